/*
 * Shows the EXPLORE shop feed as a paged, pull-to-refresh list built from a banner list and a
 * content list, plus a back-to-top button. getInstance sets the static sizes, onAttach reads the
 * bottom bar height from MainActivity, and initView then adds the list and the button to fl_parent
 * in code. initData and the refresh listener request banners and content through BizBanner; both
 * return as MyList events, and mActionType, set before each request, decides whether content
 * replaces or extends mContentList. Other subscriptions open tapped banners, send click statistics
 * through BizUser.countStat and log their success.
 */
package com.fenmevo.foodest.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.FrgShopDis2Adapter;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.MainActivity;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerRec;
import com.fenmevo.foodest.model.response.ResBannerShop;
import com.fenmevo.foodest.model.response.ResItemShopBanner;
import com.fenmevo.foodest.model.response.ResShopItem;
import com.fenmevo.foodest.model.response.ResStringShopDis;
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.HWSuiteUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.MyDividerItemDecoration;
import com.fenmevo.foodest.utils.PagingScrollHelper;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgShopDis extends Frg_Base {

    /**
     * Static, so every instance shares the values of the last getInstance call; both stay 0 if it
     * was never called.
     */
    private static int sFragmentHeight;
    private static int sTlTabHeight;

    @Bind(R.id.fl_parent)
    FrameLayout mFlParent;
    PullToRefreshRecyclerView mPtrrv;
    ImageView mIvTop;
    private RecyclerView mRecyclerView;

    private Call bannerCall;
    private FrgShopDis2Adapter mAdapter;
    private int mLlBottomContainerHeight;
    private String mTimeStamp;

    /**
     * Kind of the last content request; saveContentList reads it to replace the list on init or
     * refresh and to append on load more.
     */
    private final int ACTION_INIT = 0;
    private final int ACTION_LOAD_MORE = 1;
    private final int ACTION_REFRESH = 2;
    /**
     * Reports page changes to the listener set in initView, which shows or hides mIvTop by page
     * index.
     */
    PagingScrollHelper mScrollHelper = new PagingScrollHelper();
    private List<ResShopItem> mContentList = new ArrayList<>();
    private List<ResBannerShop> mBannerList = new ArrayList<>();
    private int mActionType = ACTION_INIT;
    /**
     * Flag given to BizUser.countStat and matched in the String subscription to log a successful
     * upload.
     */
    private String strCountSuccess = "frgShopDisCount";

    /**
     * The list takes sFragmentHeight as its height, and the top button sits sTlTabHeight plus the
     * bottom bar height above the container bottom.
     */
    public static FrgShopDis getInstance(int fragmentHeight, int tlTabHeight) {
        sFragmentHeight = fragmentHeight;
        sTlTabHeight = tlTabHeight;
        FrgShopDis myFragment = new FrgShopDis();
        return myFragment;
    }


    @Override
    protected int getContentViewSouceId() {
        return R.layout.fragment_shop_dis;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be MainActivity or the cast throws; the height is kept for the top
        // button's bottom margin.
        mLlBottomContainerHeight = ((MainActivity) activity).getLlBottomContainerHeight();
    }

    @Override
    protected void initView(View view) {
        // The list is created in code, not inflated, with a fixed height of sFragmentHeight.
        mPtrrv = new PullToRefreshRecyclerView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sFragmentHeight);
        mPtrrv.setLayoutParams(params);
        mFlParent.addView(mPtrrv);

        mIvTop = new ImageView(getContext());
        mIvTop.setImageResource(R.drawable.top);
        mIvTop.setScaleType(ImageView.ScaleType.FIT_XY);
        mIvTop.setVisibility(View.GONE);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.rightMargin = 28;
        // Example: a 150 px bottom bar and a 100 px tab row put the button 250 px above the
        // bottom, 28 px from the right edge.
        params1.bottomMargin = mLlBottomContainerHeight + sTlTabHeight;
        params1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mIvTop.setLayoutParams(params1);
        mFlParent.addView(mIvTop);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyDividerItemDecoration decoration = new MyDividerItemDecoration(getContext(), 1);
        mPtrrv.setLayoutManager(manager);
        mPtrrv.addItemDecoration(decoration);
        mRecyclerView = mPtrrv.getRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        // Glide loads pause in any scroll state but idle and resume when scrolling stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    Glide.with(FrgShopDis.this).resumeRequests();
                }else {
                    Glide.with(FrgShopDis.this).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        mPtrrv.setMode(PullToRefreshBase.Mode.BOTH);
        mPtrrv.setOnRefreshListener(onRefreshListener2);

        mScrollHelper.setUpRecycleView(mRecyclerView);
        mScrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                mRecyclerView.scrollToPosition(index);
                // Pages 0 to 4 hide the top button, and page 5 onward shows it.
                if (index > 4) {
                    LogUtils.e(index + "可见");
                    mIvTop.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.e(index + "不可见");
                    mIvTop.setVisibility(View.GONE);
                }
            }
        });

        mPtrrv.setId(R.id.simulation_id);
        // Routes taps on the button to onClick below.
        mIvTop.setOnClickListener(this);

    }

    /**
     * Scrolls back to the first item, has the paging helper update its layout manager state, and
     * hides the button. The same runs for any view given this fragment as its click listener.
     */
    @Override
    public void onClick(View v) {
        mRecyclerView.smoothScrollToPosition(0);
        mScrollHelper.updateLayoutManger();
        mIvTop.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // ACTION_INIT makes the first content page replace the list; banners and content are
        // requested together, and updateView waits until both are non-empty.
        mActionType = ACTION_INIT;
        BizBanner.getContentList("", "", "EXPLORE", ResShopItem.class, "", "TIME");
        BizBanner.getBannerData("EXPLORE", ResBannerShop.class);
    }

    @Override
    protected void initSubscription() {
        // Content and banners share this subscription and are told apart by element class. Every
        // event with a class calls updateView, so whichever list arrives second shows the feed;
        // events without a class are ignored.
        Subscription shopContentList = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                if (list.getClazz() != null) {
                    if (list.getClazz().equals(ResShopItem.class)) {
                        saveContentList(list.getList());
                    } else if (list.getClazz().equals(ResBannerShop.class)) {
                        saveBannerList(list.getList());
                    }
                    updateView();
                }
            }
        });
        addSubscription(shopContentList);
        Subscription subContent = mBus.toObserverable(ResItemShopBanner.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResItemShopBanner>() {
            @Override
            public void call(ResItemShopBanner resItemContent) {
                // A tap event missing a content or text type is treated as deleted: it toasts and
                // requests RECOMMEND banners, cancelling the previous such request, while a
                // complete event opens its target page.
                if (resItemContent == null || resItemContent.getContentType() == null || resItemContent.getTextType() == null) {
                    HJToast.showShort("数据已被删除");
                    if (bannerCall != null) {
                        bannerCall.cancel();
                    }
                    bannerCall = BizBanner.getBannerData("RECOMMEND", ResBannerRec.class);
                } else {
                    onBannerItemClick(resItemContent);
                }
            }
        });
        addSubscription(subContent);

        Subscription subResString = mBus.toObserverable(ResStringShopDis.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResStringShopDis>() {
            @Override
            public void call(ResStringShopDis res) {
                if (res.getFlag().equals("ShopDisBanner")) {
                    String[] bannerArr = res.getValue().split("#");
                    BizUser.countStat("1.2.1." + bannerArr[0], "轮播图", bannerArr[1], strCountSuccess);
                } else if (res.getFlag().equals("ShopDisItem")) {
                    String[] itemArr = res.getValue().split("#");
                    BizUser.countStat("1.2.2." + itemArr[0], "探店文章", itemArr[1], strCountSuccess);
                }
            }
        });
        addSubscription(subResString);

        Subscription subCount = mBus.toObserverable(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String message) {
                if (message.equals(strCountSuccess)) {
                    LogUtils.d("## count info: FrgShopDis 统计数据上传成功");
                }
            }
        });
        addSubscription(subCount);
    }

    /**
     * Passes the banner's fields to goDstPage, turning the topic type into a string; a null banner
     * does nothing.
     */
    private void onBannerItemClick(ResItemShopBanner resItemShopBanner) {
        if (resItemShopBanner != null) {
            goDstPage(resItemShopBanner.getContentType(), resItemShopBanner.getTextType(), resItemShopBanner.getContentId(), resItemShopBanner.getTopicType() + "",
                    resItemShopBanner.getTitle(), resItemShopBanner.getSummary(), resItemShopBanner.getBgImg());
        }
    }

    /**
     * Replaces mContentList on init or refresh and appends on load more, then sets mTimeStamp from
     * the last item for the next pull-up. A null or empty page only ends the refresh, redraws and
     * toasts, so the existing content stays, even after a pull-down.
     */
    public void saveContentList(List<ResShopItem> datalist) {

        if (datalist != null && datalist.size() != 0) {
            if (mPtrrv.isRefreshing()) {
                mPtrrv.onRefreshComplete();
            }
            if (mActionType == ACTION_INIT || mActionType == ACTION_REFRESH) {
                mContentList.clear();
                mContentList.addAll(datalist);
            } else if (mActionType == ACTION_LOAD_MORE) {
                mContentList.addAll(datalist);
            }
            ResShopItem item=mContentList.get(mContentList.size() - 1);
            mTimeStamp = item.getReleaseDate() + "";
            HWSuiteUtil.assistActivity(getView());
        } else {
            if (mPtrrv.isRefreshing()) {
                mPtrrv.onRefreshComplete();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多的数据了");
        }

    }

    /**
     * Banners have no paging: each reply replaces the whole list.
     */
    public void saveBannerList(List<ResBannerShop> datalist) {
        mBannerList.clear();
        mBannerList.addAll(datalist);
    }


    /**
     * Creates the adapter the first time both lists have items and gives it the list objects
     * themselves, so later changes need only notifyDataSetChanged; every item is logged on each
     * call.
     */
    private void updateView() {
        if (mContentList.size() != 0 && mBannerList.size() != 0) {
            for (int i = 0; i < mContentList.size(); i++) {
                LogUtils.e("Content:    " + mContentList.get(i).toString());
            }
            for (int i = 0; i < mBannerList.size(); i++) {
                LogUtils.e("Banner:     " + mBannerList.get(i).toString());
            }
            if (mAdapter == null) {
                mAdapter = new FrgShopDis2Adapter(sFragmentHeight, mBannerList, mContentList);
                mPtrrv.setAdapter(mAdapter);
            } else if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Pull-down marks a refresh and requests banners and the first content page. Pull-up marks
     * load more and asks only for content after mTimeStamp, leaving the banners as they are.
     */
    PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            mActionType = ACTION_REFRESH;
            BizBanner.getBannerData("EXPLORE", ResBannerShop.class);
            BizBanner.getContentList("", "", "EXPLORE", ResShopItem.class, "", "TIME");
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            mActionType = ACTION_LOAD_MORE;
            BizBanner.getContentList(mTimeStamp, "", "EXPLORE", ResShopItem.class, "", "TIME");
        }
    };


}
