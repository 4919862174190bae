/*
 * Loads the cookbook home screen. Five requests fill five lists, and after each response the whole
 * shared CookbookDataBean is bound to the view again. The bean is built once in init over the
 * presenter's own lists, so each request appends in place and the view keeps getting the same
 * object. The fresh and hot lists page by a cursor taken from their last item. A request with page
 * size 1 instead re-reads one clicked item and patches its collection fields. Responses can arrive
 * in any order, and only initData empties the lists.
 */
package com.fenmevo.foodest.mvp.cookbook

import android.app.Activity
import com.fenmevo.foodest.model.response.ResBannerCookBook
import com.fenmevo.foodest.model.response.ResCookBookHot
import com.fenmevo.foodest.model.response.ResItemCookBookFresh
import com.fenmevo.foodest.model.response.ResItemCookBookHot
import com.fenmevo.foodest.model.response.ResLabelBase
import com.fenmevo.foodest.model.response.ResLabelCookBook
import com.fenmevo.foodest.service.ServiceCookieManager
import com.fenmevo.foodest.service.ServiceManager
import com.fenmevo.foodest.util_module.extension.threadSwitch
import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter
import com.fenmevo.foodest.util_module.framework.network.DefaultObserver
import com.fenmevo.foodest.utils.SpUtil

class CookbookPresenter(val mActivity: Activity) : MvpBasePresenter<CookbookView<CookbookDataBean>>() {
    /**
     * Wraps the same list instances declared below, so writing through mDataList.freshList and the
     * other fields changes those lists directly.
     */
    private var mDataList: CookbookDataBean
    private val mBannerList = ArrayList<ResBannerCookBook>()
    private val mCookBookTypeList = ArrayList<ResCookBookHot>()
    private val mFreshList = ArrayList<ResItemCookBookFresh>()
    private val mLabelList = ArrayList<ResLabelBase>()
    private val mHotList = ArrayList<ResItemCookBookHot>()
    /**
     * Items per normal page. A page size of 1 is not paging: the callbacks treat it as the
     * single-item refresh started by updateView.
     */
    private val PAGE_SIZE=6

    init {
        mDataList = CookbookDataBean(mBannerList, mCookBookTypeList, mFreshList, mLabelList, mHotList)
    }

    /**
     * Starts five independent requests, and each one rebinds the view when it returns. Nothing is
     * cleared here, so a repeat call without initData appends onto what is already loaded.
     */
    fun pullToRefresh() {
        getHotCategory()
        getBanner()
        getLabel()
        getFresh()
        getHot()
    }

    /**
     * Pages on from the last loaded item: its releaseDate is the cursor, plus its collectionNum
     * for the hot list. An empty list has no cursor: nothing is requested and the view is bound
     * again, which ends the pull.
     */
    fun loadMore(isFresh: Boolean) {
        if (isFresh) {
            if (mDataList.freshList.isEmpty()) {
                view?.bindData(mDataList)
                return
            }
            // The fresh list pages by time, so the last item's releaseDate alone is the cursor and
            // the collect-number argument stays empty.
            var timeStamp = mDataList.freshList[mDataList.freshList.size - 1].releaseDate.toString()
            getFresh(timeStamp, "")
        } else {
            if (mDataList.hotList.isEmpty()) {
                view?.bindData(mDataList)
                return
            }
            var timeStamp = mDataList.hotList[mDataList.hotList.size - 1].releaseDate.toString()
            // The hot cursor is the pair of the last item's releaseDate and collectionNum, both
            // passed on as strings.
            var lastItemCollectNum = mDataList.hotList[mDataList.hotList.size - 1].collectionNum.toString()
            getHot(timeStamp, lastItemCollectNum)
        }
    }

    /**
     * Index of the item that updateView is re-reading, or -1 when none is pending. One index
     * serves both lists, so a second updateView made before the first response arrives overwrites
     * it.
     */
    internal var mClickIndex:Int= -1

    fun updateView(isFresh: Boolean, clickPosition: Int) {
        mClickIndex = clickPosition
        if (isFresh) {
            //刷新单个条目，分为两种情况，刷新第一个需传空，也就是第0个的releaseDate
            var timeStamp = ""
            // Example: clickPosition 3 sends item 2's releaseDate as the cursor, so the one-item
            // page returned is item 3. Position 0, or a position past the end, keeps the cursor
            // empty.
            if (clickPosition > 0 && clickPosition < mDataList.freshList.size) {
                timeStamp += mDataList.freshList[clickPosition - 1].releaseDate.toString()
            }
            getFresh(timeStamp, "", 1)
        } else {
            //刷新单个条目，分为两种情况，刷新第一个需传空，也就是第0个的releaseDate
            var timeStamp = ""
            var lastItemCollectNum = ""
            // Same as the fresh case, except the hot cursor also carries the previous item's
            // collectionNum.
            if (clickPosition > 0 && clickPosition < mDataList.hotList.size) {
                timeStamp += mDataList.hotList[clickPosition - 1].releaseDate.toString()
                lastItemCollectNum += mDataList.hotList[clickPosition - 1].collectionNum.toString()
            }
            getHot(timeStamp, lastItemCollectNum, 1)

        }
    }

    /**
     * Because the bean shares these lists, clearing them and binding shows an empty screen until
     * new responses append.
     */
    fun initData() {
        mDataList.bannerList.clear()
        mDataList.hotCategoryList.clear()
        mDataList.freshList.clear()
        mDataList.hotList.clear()
        mDataList.labelList.clear()
        view?.bindData(mDataList)
    }


    /**
     * The token is read from the "userInfo" preferences, with an empty default, and sent as a
     * "token=" cookie. The request asks for hot-ordered menu items.
     */
    private fun getHot(lastItemDate: String, lastItemCollectNum: String, pageSize: Int) {
        ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", "")).service
                .getCookbookHotData("MENU", pageSize.toString(), lastItemDate, lastItemCollectNum, "", "HOT")
                .threadSwitch()
                .subscribe(object : DefaultObserver<List<ResItemCookBookHot>>(mActivity) {
                    override fun onSuccess(t: List<ResItemCookBookHot>?) {
                        if (t != null) {
                            // A single-item refresh copies only collectionNum and isCollected from
                            // the first result into the clicked item, then asks the view to redraw
                            // that row.
                            if (pageSize == 1) {
                                // The list may have been cleared, or the index reset to -1, while
                                // the request was in flight. In that case the response is dropped.
                                if (mClickIndex !in mDataList.hotList.indices) {
                                    mClickIndex = -1
                                    return
                                }
                                mDataList.hotList[mClickIndex].collectionNum = t[0].collectionNum
                                mDataList.hotList[mClickIndex].isCollected = t[0].isCollected
                                // With no view attached, this throws NullPointerException instead
                                // of skipping.
                                view?.updateItem(mClickIndex)?:throw NullPointerException()
                                mClickIndex = -1
                            } else {
                                // A page is appended after the existing items, then the whole bean
                                // is bound again.
                                mDataList.hotList.addAll(t)
                                view?.bindData(mDataList)?:throw NullPointerException()
                            }
                        }

                    }
                })

    }

    /**
     * Pages after the given cursor, using PAGE_SIZE.
     */
    private fun getHot(lastItemDate: String, lastItemCollectNum: String) {
        getHot(lastItemDate, lastItemCollectNum,PAGE_SIZE)

    }

    /**
     * First page: empty cursors request from the top of the list.
     */
    private fun getHot() {
        getHot("", "",PAGE_SIZE)

    }


    /**
     * Same flow as getHot, but it requests time-ordered items and writes into freshList.
     */
    private fun getFresh(lastItemDate: String, lastItemCollectNum: String, pageSize: Int) {
        ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", "")).service
                .getCookbookFreshData("MENU", pageSize.toString(), lastItemDate, lastItemCollectNum, "", "TIME")
                .threadSwitch()
                .subscribe(object : DefaultObserver<List<ResItemCookBookFresh>>(mActivity) {
                    override fun onSuccess(t: List<ResItemCookBookFresh>?) {
                        if (t != null) {
                            // Single-item refresh of the clicked fresh item. Only collectionNum
                            // and isCollected are taken from the first result.
                            if (pageSize == 1) {
                                if (mClickIndex !in mDataList.freshList.indices) {
                                    mClickIndex = -1
                                    return
                                }
                                mDataList.freshList[mClickIndex].collectionNum = t[0].collectionNum
                                mDataList.freshList[mClickIndex].isCollected = t[0].isCollected
                                view?.updateItem(mClickIndex)?:throw NullPointerException()
                                mClickIndex = -1
                            } else {
                                mDataList.freshList.addAll(t)
                                view?.bindData(mDataList)?:throw NullPointerException()
                            }
                        }

                    }
                })

    }

    private fun getFresh(lastItemDate: String, lastItemCollectNum: String) {
        getFresh(lastItemDate, lastItemCollectNum,PAGE_SIZE)

    }

    private fun getFresh() {
        getFresh("", "",PAGE_SIZE)
    }

    /**
     * Uses ServiceManager, with no token cookie. ResLabelCookBook results are added into the
     * ResLabelBase list.
     */
    private fun getLabel() {
        ServiceManager.getInstance().service
                .getCookbookLabelData("MENU")
                .threadSwitch()
                .subscribe(object : DefaultObserver<List<ResLabelCookBook>>(mActivity) {
                    override fun onSuccess(t: List<ResLabelCookBook>?) {
                        if (t != null) {
                            mDataList.labelList.addAll(t)
                            view?.bindData(mDataList)?:throw NullPointerException()
                        }

                    }
                })

    }

    @JvmOverloads
    fun getBanner(blockType: String="MENU") {
        ServiceManager.getInstance().service
                .getCookbookBannerData(blockType)
                .threadSwitch()
                .subscribe(object : DefaultObserver<List<ResBannerCookBook>>(mActivity) {
                    override fun onSuccess(t: List<ResBannerCookBook>?) {
                        if (t != null) {
                            mDataList.bannerList.addAll(t)
                            view?.bindData(mDataList)?:throw NullPointerException()
                        }

                    }
                })
    }

    /**
     * Sends no paging or cursor arguments. Results are appended to hotCategoryList and the whole
     * bean is rebound.
     */
    private fun getHotCategory() {
        ServiceManager.getInstance().service
                .cookBookHotCategoryData
                .threadSwitch()
                .subscribe(object : DefaultObserver<List<ResCookBookHot>>(mActivity) {
                    override fun onSuccess(t: List<ResCookBookHot>?) {
                        if (t != null) {
                            mDataList.hotCategoryList.addAll(t)
                            view?.bindData(mDataList)?:throw NullPointerException()
                        }
                    }
                })
    }

}
