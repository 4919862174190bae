/*
 * Shows a paged list of videos for a category key taken from the launching intent, with pull-down
 * to reload page 0 and pull-up to fetch the next page. Requests go out through
 * BizVideo.getVideoByCategory and the results come back on the bus as MyList events; the
 * subscriber clears the list on page 0, appends the rest, and calls setContentData, which creates
 * or refreshes the adapter. Autoplay is driven by a scroll listener attached 100 ms after onResume
 * and detached in onPause. Each scroll releases a video that has left the visible range and starts
 * the first fully visible item when the network type is 1.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterChosenVideoList;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizVideo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerVideo;
import com.fenmevo.foodest.model.response.ResChosenVideoContent;
import com.fenmevo.foodest.model.response.ResItemVideoBanner;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.ChosenVideoListItemView;
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyChosenVideoList extends Aty_Base {

    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.ptr_chosen_video_list)
    PullToRefreshRecyclerView mPtrChosenVideoList;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    /**
     * Created once in initView and only changed in place after that; this same list is handed to
     * the adapter, so every change must be followed by notifyDataSetChanged.
     */
    private List<ResChosenVideoContent> mDataList;
    private String mFilterKey;
    private AdapterChosenVideoList mAdapterChosenVideoList;
    private Handler mHandler = new Handler();
    private LinearLayoutManager mLayoutManager;
    /**
     * Flag compared against incoming ResString events to recognise a successful count upload.
     */
    private String strCountSuccess = "FrgVideoListCount";
    private RecyclerView mInnerRecyclerView;
    private static final String TAG = "AtyChosenVideoList";
    /**
     * True while the device is in landscape; when true, releaseOldPlay leaves a video playing even
     * if it scrolled out of view.
     */
    boolean mFull = false;
    /**
     * Visible range written by autoPlay and read by releaseOldPlay. Because onScrolled releases
     * before it autoplays, the release check sees the range saved on the previous scroll event.
     */
    int mFirstVisibleItem;
    int mLastVisibleItem;
    /**
     * Adapter position of the last item autoplay started, or -1 for none. It is reset whenever the
     * list reloads or the screen pauses, so that the same position can start again.
     */
    private int mLastPlayIndex = -1;
    private int mCurrentPlayPosition = -1;
    /**
     * Zero-based page index sent with each request. The bus handler reads it when a response
     * arrives to decide whether to replace the list or append to it.
     */
    private int mPage = 0;
    private PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // A pull-down restarts at page 0, so the next response replaces the list instead of
            // extending it.
            mLastPlayIndex = -1;
            mPage=0;
            BizVideo.getVideoByCategory(mFilterKey,""+mPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // A pull-up asks for the following page; for example, after pages 0 and 1 the request
            // carries "2" and the response is appended.
            mLastPlayIndex = -1;
            mPage++;
            BizVideo.getVideoByCategory(mFilterKey,""+mPage);
        }
    };

    @Override
    protected int getContentViewSourceId() {
        return R.layout.activity_chosen_video_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mFilterKey = intent.getStringExtra("key");
        }
        mDataList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPtrChosenVideoList.setLayoutManager(mLayoutManager);

        // Inner view kept for child lookups and for the scroll listener, which is attached later
        // in continuePlay rather than here.
        mInnerRecyclerView = mPtrChosenVideoList.getRecyclerView();
        mPtrChosenVideoList.setMode(PullToRefreshBase.Mode.BOTH);
        mPtrChosenVideoList.setOnRefreshListener(onRefreshListener2);
        tvHeadTitle.setText(mFilterKey);
        tvHeadRight.setVisibility(View.GONE);

        llLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        BizVideo.getVideoByCategory(mFilterKey,""+mPage);
    }

    @Override
    protected void initSubscription() {
        Subscription subVideo = mBus.toObserverable(MyList.class).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // Lists of any other element class share the same bus event type and are
                        // ignored here.
                        if (list.getClazz() != null && list.getClazz().equals(ResChosenVideoContent.class)) {
                            if (mPage == 0) {
                                mDataList.clear();
                            }
                            mDataList.addAll(list.getList());
                            setContentData();
                        }
                    }
                });
        addSubscription(subVideo);

        Subscription subContent = mBus.toObserverable(ResItemVideoBanner.class).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResItemVideoBanner>() {
                    @Override
                    public void call(ResItemVideoBanner resItemContent) {
                        // An item lacking a content type or text type is treated as deleted: a
                        // toast says so and the recommend banner data is requested again.
                        if (resItemContent != null && resItemContent.getContentType() != null &&
                                resItemContent.getTextType() != null) {
                            onBannerItemClick(resItemContent);
                        } else {
                            HJToast.showShort("数据已被删除");
                            BizBanner.getBannerData("RECOMMEND", ResBannerVideo.class);
                        }
                    }
                });
        addSubscription(subContent);

        Subscription subMsg = RxBus.getInstance().
                toObserverable(ResString.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                if (res.getFlag().equals(strCountSuccess)) {
                    LogUtils.d("## count info: AtyChosenVideoList 统计数据上传成功");
                }
            }
        });
        addSubscription(subMsg);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    private void setContentData() {
        for (int i = 0; i < mDataList.size(); i++) {
            ResChosenVideoContent resChosenVideoContent = mDataList.get(i);
            Log.e(TAG, "setContentData: " + resChosenVideoContent.toString());
        }
        // Ends the pull indicator for both pull directions once a response has been applied.
        if (mPtrChosenVideoList.isRefreshing()) {
            mPtrChosenVideoList.onRefreshComplete();
        }

        // An empty result shows the no-data view; an adapter that already exists is still notified
        // so that it drops the rows it showed before.
        if (mDataList.size() == 0) {
            mLlNoData.setVisibility(View.VISIBLE);
            if (mAdapterChosenVideoList != null) {
                mAdapterChosenVideoList.notifyDataSetChanged();
            }
        } else {
            mLlNoData.setVisibility(View.GONE);

            // The adapter is built on the first non-empty result. Later results only notify it and
            // then nudge the list so the scroll listener re-runs autoplay.
            if (mAdapterChosenVideoList == null) {
                mAdapterChosenVideoList = new AdapterChosenVideoList(mDataList);
                mPtrChosenVideoList.setAdapter(mAdapterChosenVideoList);
            } else {
                mAdapterChosenVideoList.notifyDataSetChanged();
                scrollForAutoPlay();
            }

            // With a single item there is no nudge on the first load, so playback is started
            // directly on child 0. That child may not be laid out yet right after setAdapter,
            // hence the null check.
            if (mDataList.size() == 1) {
                ChosenVideoListItemView view =
                        (ChosenVideoListItemView) mInnerRecyclerView.getChildAt(0);
                if (view != null) {
                    int netType = CommonUtil.getNetType(AtyChosenVideoList.this);
                    if (netType == 1) {
                        view.startPlay();
                    }
                }
            }
        }
    }

    private void onBannerItemClick(ResItemVideoBanner resItemContent) {
        if (resItemContent != null) {
            // The topic type is turned into a string by concatenation before being passed to
            // goDstPage together with the other item fields.
            goDstPage(resItemContent.getContentType(), resItemContent.getTextType(),
                    resItemContent.getContentId(),
                    resItemContent.getTopicType() + "", resItemContent.getTitle(),
                    resItemContent.getSummary(), resItemContent.getBgImg());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            mFilterKey = intent.getStringExtra("key");
        }
        mLastPlayIndex = -1;
        mPage=0;
        BizVideo.getVideoByCategory(mFilterKey,""+mPage);
        tvHeadTitle.setText(mFilterKey);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending continuePlay runnable so that it cannot attach a listener or resume
        // playback after the pause.
        mHandler.removeCallbacksAndMessages(null);
        GSYVideoManager.onPause();
        if (mInnerRecyclerView != null) {
            mInnerRecyclerView.removeOnScrollListener(mMyRecyclerviewScrollListener);
            // Nulling the listener lets continuePlay attach a fresh one on resume, so exactly one
            // listener is attached at a time.
            mMyRecyclerviewScrollListener = null;
        }
        mLastPlayIndex = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        continuePlay();
    }

    private void continuePlay() {
        // Only acts once initView has fetched the inner RecyclerView.
        if (mInnerRecyclerView != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GSYVideoManager.onResume();
                    // The null check keeps a second resume from attaching a duplicate listener.
                    if (mMyRecyclerviewScrollListener == null) {
                        mMyRecyclerviewScrollListener = new MyOnScrollListener();
                        mInnerRecyclerView.addOnScrollListener(mMyRecyclerviewScrollListener);
                    }
                    // Nudges the list so that autoplay runs for the current position without
                    // waiting for the user to scroll.
                    scrollForAutoPlay();
                }
            }, 100);
        }
    }

    RecyclerView.OnScrollListener mMyRecyclerviewScrollListener;

    class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            releaseOldPlay();
            autoPlay();
        }
    }

    /**
     * 释放旧被播放的项
     */
    private void releaseOldPlay() {

        // A negative position means nothing is playing.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            //当前播放的position
            int position = GSYVideoManager.instance().getPlayPosition();
            //对应的播放列表TAG
            if (GSYVideoManager.instance().getPlayTag().equals("AdapterVideoList")
                    && (position < mFirstVisibleItem || position > mLastVisibleItem)) {
                if (!mFull) {
                    Log.e(TAG, "releaseOldPlay: 释放旧播放项");
                    GSYVideoPlayer.releaseAllVideos();
                }
            }
        }
    }

    private void autoPlay() {
        mFirstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        mLastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (mAdapterChosenVideoList != null && position != -1) {
            // Turns the adapter position into a child index by subtracting the adapter position
            // stored in child 0's tag. For example, if the first fully visible position is 5 and
            // child 0's tag is 4, the view used is child 1.
            mCurrentPlayPosition = position - (int) mLayoutManager.getChildAt(0).getTag();
            ChosenVideoListItemView view =
                    (ChosenVideoListItemView) mInnerRecyclerView.getChildAt(mCurrentPlayPosition);
            // Comparing against the last started position keeps each scroll event from restarting
            // the same video.
            if (view != null && mLastPlayIndex != position) {
                mLastPlayIndex = position;
                //网络类型为1时自动播放视频
                if (CommonUtil.getNetType(this) == 1) {
                    view.startPlay();
                }
            }
        }
    }

    private void scrollForAutoPlay() {
        // Scrolls by the same amount in both directions so the net offset is zero but onScrolled
        // still fires. At the bottom the list cannot go further down, so it moves up first;
        // elsewhere it moves down first.
        if (CommonUtil.isSlideToBottom(mInnerRecyclerView)) {
            mInnerRecyclerView.scrollBy(0, -(int) getResources().getDimension(R.dimen.height_6));
            mInnerRecyclerView.scrollBy(0, (int) getResources().getDimension(R.dimen.height_6));
        } else {
            mInnerRecyclerView.scrollBy(0, (int) getResources().getDimension(R.dimen.height_6));
            mInnerRecyclerView.scrollBy(0, -(int) getResources().getDimension(R.dimen.height_6));
        }
    }

}
