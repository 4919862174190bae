/*
 * Shows a cookbook list in a pull-to-refresh RecyclerView and exchanges data with a
 * CookbookPresenter. Pull gestures set mActionType and then call the presenter, which hands
 * results back through bindData. bindData either builds the adapter or forwards mActionType to it.
 * A saved click position makes onStart ask the presenter for an update, and updateItem then
 * refreshes that row. Separately, an RxBus subscription only logs when a count-success flag
 * arrives.
 */
package com.fenmevo.foodest.mvp.cookbook

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenmevo.foodest.Adapter.AdapterCookBook
import com.fenmevo.foodest.R
import com.fenmevo.foodest.model.response.ResString
import com.fenmevo.foodest.mvp.base.MvpCommonFragment
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView
import com.fenmevo.foodest.rxandroid.rxbus.RxBus
import com.fenmevo.foodest.util_module.common.DensityUtils
import com.fenmevo.foodest.utils.LogUtils
import com.fenmevo.foodest.utils.MyDividerItemDecoration
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase
import com.bumptech.glide.Glide
import kotlin.jvm.JvmField
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FrgIndexCookBook : MvpCommonFragment<CookbookDataBean, CookbookView<CookbookDataBean>, CookbookPresenter>(), View.OnClickListener, CookbookView<CookbookDataBean> {

    companion object {

        @JvmField
        val CB_STR_SUCCESS_COLLECT = "FrgCookBookFreshCollect"
        @JvmField
        val CB_STR_SUCCESS_RM_COLLECT = "FrgCookBookFreshRmCollect"
        @JvmField
        var CB_STR_COUNT_SUCCESS = "frgIndexCookBookCount"
        @JvmField
        var ACTION_INIT = -3
        @JvmField
        var ACTION_LOAD_MORE = -2
        @JvmField
        var ACTION_REFRESH = -1

        /**
         * Shared by every instance and set only through getInstance, so getInstance must run
         * before initView reads these sizes.
         */
        private var sWidth: Int = 0
        private var sTabLlHeight: Int = 0
        private var sHeight: Int = 0

        fun getInstance(width: Int, height: Int, tabLlHeight: Int): FrgIndexCookBook {
            sWidth = width
            sTabLlHeight = tabLlHeight
            sHeight = height
            return FrgIndexCookBook()
        }
    }

    private var mDataList: CookbookDataBean? = null

    private var mAdapter: AdapterCookBook? = null
    /**
     * Tells the adapter which kind of load produced the latest bindData call; it starts as
     * ACTION_INIT and each pull gesture overwrites it.
     */
    private var mActionType = ACTION_INIT
    /**
     * -1 means no item is pending; saveClickPosition sets it and updateItem clears it.
     */
    private var mClickPosition = -1

    private var mSubscription: Subscription? = null

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRecyclerViewLayoutManager: LinearLayoutManager

    internal var mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Glide image requests are paused during any drag or fling and resumed only once
            // scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(this@FrgIndexCookBook).resumeRequests()
            } else {
                Glide.with(this@FrgIndexCookBook).pauseRequests()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastVisibleItemPosition = mRecyclerViewLayoutManager.findLastVisibleItemPosition()
            // The back-to-top button appears once the last visible position reaches 8 and hides
            // again whenever it drops below that.
            if (lastVisibleItemPosition >= 8) {
                if (view!!.findViewById<ImageView>(R.id.mIvTop)!!.visibility == View.GONE) {
                    view!!.findViewById<ImageView>(R.id.mIvTop)!!.visibility = View.VISIBLE
                }
            } else {
                view!!.findViewById<ImageView>(R.id.mIvTop)!!.visibility = View.GONE

            }
        }
    }

    private val onRefreshListener2: PullToRefreshBase.OnRefreshListener2<RecyclerView> = object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
        override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            // The mode is set before the presenter is called, so the later bindData call passes
            // ACTION_REFRESH to the adapter.
            mActionType = ACTION_REFRESH
            initDataList()
            presenter!!.pullToRefresh()


        }

        override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
            mActionType = ACTION_LOAD_MORE
            // Load-more passes the adapter's isFresh flag through to the presenter.
            presenter!!.loadMore(mAdapter!!.isFresh)


        }
    }

    override val contentViewSouceId: Int get() {
        return R.layout.frg_index_cook_book
    }

    override fun initView() {

        // Extra height added to the parent frame on top of sHeight from getInstance.
        val l = DensityUtils.dp2px(context, resources.getDimensionPixelOffset(R.dimen.height_1))
        val layoutParams = FrameLayout.LayoutParams(sWidth, sHeight + l)
        view!!.findViewById<FrameLayout>(R.id.mParent)!!.layoutParams = layoutParams

        mRecyclerViewLayoutManager = LinearLayoutManager(context)
        mRecyclerViewLayoutManager.orientation = RecyclerView.VERTICAL
        val myDividerItemDecoration = MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        mRecyclerView = view!!.findViewById<PullToRefreshRecyclerView>(R.id.mPullRecycler)!!.recyclerView
        mRecyclerView.layoutManager = mRecyclerViewLayoutManager
        mRecyclerView.addItemDecoration(myDividerItemDecoration)
        mRecyclerView.setHasFixedSize(true)

        view!!.findViewById<PullToRefreshRecyclerView>(R.id.mPullRecycler)!!.mode = PullToRefreshBase.Mode.BOTH
        // The view id is changed here, so every later lookup of this widget must use
        // simulation_id4; initListener and bindData depend on initView having run first.
        view!!.findViewById<PullToRefreshRecyclerView>(R.id.mPullRecycler)!!.id = R.id.simulation_id4
    }

    override fun initData() {
        // Same calls as a pull-down refresh, minus setting mActionType, which stays ACTION_INIT.
        presenter!!.initData()
        presenter!!.pullToRefresh()
    }

    override fun initListener() {
        view!!.findViewById<PullToRefreshRecyclerView>(R.id.simulation_id4)!!.setOnRefreshListener(onRefreshListener2)

        view!!.findViewById<ImageView>(R.id.mIvTop)!!.setOnClickListener(this)

        mRecyclerView.addOnScrollListener(mOnScrollListener)
    }

    override fun onClick(v: View) {
        // Scrolls to position 3 rather than position 0.
        mRecyclerView.smoothScrollToPosition(3)
    }

    override fun initSubscription() {
        // Any earlier subscription is dropped first, so repeated calls never stack duplicate RxBus
        // listeners.
        mSubscription?.unsubscribe()
        mSubscription = RxBus.getInstance().toObserverable(ResString::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { res ->
                    if (res.getFlag() == CB_STR_COUNT_SUCCESS) {
                        LogUtils.d("## count info: FrgIndexCookBook 统计数据上传成功")
                    }
                }
    }

    private fun initDataList() {
        presenter!!.initData()
    }

    fun saveClickPosition(clickPosition: Int) {
        mClickPosition = clickPosition
    }

    override fun onStart() {
        super.onStart()
        LogUtils.e("执行了onStart")
        // On return to this screen with a saved click and an existing adapter, the presenter is
        // asked to update that entry, which can lead to updateItem.
        if (mClickPosition != -1 && mAdapter != null) {
            //点击了某一管菜谱
            presenter!!.updateView(mAdapter!!.isFresh, mClickPosition)
        }
    }

    override fun onDestroy() {
        mSubscription?.unsubscribe()
        mSubscription = null
        super.onDestroy()
    }

    override fun createPresenter(): CookbookPresenter {
        return CookbookPresenter(activity!!)
    }

    override fun createView(): FrgIndexCookBook {
        return this
    }

    override fun bindData(data: CookbookDataBean) {

        LogUtils.e("设置内容")
        mDataList = data
        // The first delivery builds the adapter from the data's lists; later deliveries keep that
        // adapter and only end any refresh in progress and call its updateView.
        if (mAdapter == null) {
            mAdapter = AdapterCookBook(data.bannerList, data.hotCategoryList, data.freshList, data.labelList, data.hotList, true, sWidth, this)
            mRecyclerView.adapter = mAdapter

        } else {
            // The refresh indicator is stopped only if it is still showing.
            if (view!!.findViewById<PullToRefreshRecyclerView>(R.id.simulation_id4)!!.isRefreshing) {
                //判断是否在刷新 ，发挥不在刷新状态
                view!!.findViewById<PullToRefreshRecyclerView>(R.id.simulation_id4)!!.onRefreshComplete()
            }

            mAdapter!!.updateView(mActionType)
        }
    }

    override fun updateItem(index: Int) {
        // The adapter row is offset by 5 from the saved click position, so a saved position of 2
        // notifies row 7.
        mAdapter!!.notifyItemChanged(mClickPosition + 5)
        // Resetting to -1 stops onStart from requesting the same update again.
        mClickPosition = -1
    }
}
