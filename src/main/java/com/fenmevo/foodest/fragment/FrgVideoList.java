/*
 * Shows a paged, pull-to-refresh list of chosen videos and auto-plays the first fully visible
 * item. Requests go out through BizVideo with a page number. Results come back on the event bus as
 * a MyList and reach setContentData, which merges them into mDataList and then calls continuePlay.
 * continuePlay installs MyOnScrollListener, whose every scroll first releases a video that has
 * left the screen and then starts the new first fully visible one. scrollForAutoPlay nudges the
 * list so that this listener fires. Lifecycle callbacks pause playback, detach the listener and
 * reload page 0 on resume.
 */
package com.fenmevo.foodest.fragment;

import android.content.res.Configuration;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterVideoList;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.business.BizVideo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerVideo;
import com.fenmevo.foodest.model.response.ResItemVideoBanner;
import com.fenmevo.foodest.model.response.ResStringVideo;
import com.fenmevo.foodest.model.response.ResVideoContent;
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView;
import com.fenmevo.foodest.myview.VideoListItemView;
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

/**
 * 列表，非轮播条
 */
public class FrgVideoList extends Frg_Base {
    private static final String TAG = "FrgVideoList";
    @Bind(R.id.ptr_video_list)
    PullToRefreshRecyclerView mPtrVideoList;
    /**
     * Created during field initialisation, so it posts to the thread that constructs the fragment;
     * continuePlay uses it for its delayed start.
     */
    private Handler mHandler = new Handler();

    private LinearLayoutManager mLayoutManager;
    private RecyclerView mInnerRecyclerView;

    private List<ResVideoContent> mDataList;
    private AdapterVideoList mAdapterVideoList;
    /**
     * Passed to countStat as a marker and matched on the String bus, so only count uploads started
     * here are logged as successful.
     */
    private String strCountSuccess = "FrgVideoListCount";
    /**
     * True while the screen is in landscape; releaseOldPlay skips releasing videos while it is
     * set.
     */
    boolean mFull = false;
    /**
     * Visible range cached by autoPlay. releaseOldPlay runs before autoPlay on each scroll, so it
     * compares against the range from the previous scroll event.
     */
    int mFirstVisibleItem;
    int mLastVisibleItem;
    /**
     * Adapter position of the item last started, or -1; it stops each scroll event from restarting
     * the same video.
     */
    private int mLastPlayIndex = -1;
    /**
     * Page index sent as a decimal string; page 0 replaces mDataList, and later pages are
     * appended.
     */
    private int mPage=0;
    /**
     * When true, an empty result shows no "no more data" toast; only a pull-up clears it, and
     * showing the toast sets it again.
     */
    private boolean mIsAutoRefresh;
    /**
     * Child index computed by autoPlay; pause only pauses the player once this is no longer -1.
     */
    private int mCurrentPlayPosition=-1; //正在放视频的位置下标,默认为-1

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_video_list;
    }

    @Override
    protected void initView(View view) {
        mDataList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPtrVideoList.setLayoutManager(mLayoutManager);
        mInnerRecyclerView = mPtrVideoList.getRecyclerView();
        // BOTH enables pull-down (reload page 0) and pull-up (next page), handled by
        // onRefreshListener2.
        mPtrVideoList.setMode(PullToRefreshBase.Mode.BOTH);
        mPtrVideoList.setOnRefreshListener(onRefreshListener2);
        mPtrVideoList.setId(R.id.simulation_id2);
    }

    @Override
    protected void initData() {
        BizVideo.getChosenVideoList(""+mPage);
    }

    @Override
    protected void initSubscription() {
        Subscription subVideo = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                // The same MyList event type carries lists of other classes, so only
                // ResVideoContent lists are taken here.
                if (list.getClazz()!=null && list.getClazz().equals(ResVideoContent.class)){
                    setContentData(list.getList());
                }
            }
        });
        addSubscription(subVideo);

        Subscription subContent = mBus.toObserverable(ResItemVideoBanner.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResItemVideoBanner>() {
            @Override
            public void call(ResItemVideoBanner resItemContent) {
                // A banner item without content or text type cannot be opened, so the user is told
                // and the banner data is requested again.
                if (resItemContent != null && resItemContent.getContentType() != null && resItemContent.getTextType() != null) {
                    onBannerItemClick(resItemContent);
                }else {
                    HJToast.showShort("数据已被删除");
                    BizBanner.getBannerData("RECOMMEND", ResBannerVideo.class);
                }
            }
        });
        addSubscription(subContent);

        Subscription subMsg = RxBus.getInstance().toObserverable(ResStringVideo.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResStringVideo>() {
            @Override
            public void call(ResStringVideo res) {
                if (res.getFlag().equals("videoListItemView")) {
                    LogUtils.e(res.getValue());
                    // The value must be exactly two '#'-separated parts, the first appended to the
                    // "2.1." stat code and the second passed as the third argument; any other
                    // shape is ignored.
                    String[] split = res.getValue().split("#");
                    if (split != null && split.length == 2) {
                        BizUser.countStat("2.1." + split[0], "视频精选", split[1], strCountSuccess);
                    }
                }
            }
        });
        addSubscription(subMsg);

        //计数上传成功
        Subscription subInfo = RxBus.getInstance().toObserverable(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals(strCountSuccess)) {
                    LogUtils.e("## count info: FrgVideoList 统计数据上传成功");
                }
            }
        });
        addSubscription(subInfo);

    }

    private void setContentData(List list) {
        // Ends the refresh spinner first, so even an empty result stops the pull gesture.
        if (mPtrVideoList.isRefreshing()) {
            mPtrVideoList.onRefreshComplete();
        }

        if (list == null || list.size() == 0) {
            // The toast shows once per pull-up: a pull-up sets the flag to false, and the first
            // empty page sets it back to true.
            if (!mIsAutoRefresh){
                Toast.makeText(mContext, getContext().getResources().getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                mIsAutoRefresh=true;
            }
            return;
        }
        if (mPage == 0) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        // The first result creates the adapter over mDataList itself; later results only change
        // that list and notify.
        if (mAdapterVideoList == null) {
            mAdapterVideoList = new AdapterVideoList(mDataList);
            mPtrVideoList.setAdapter(mAdapterVideoList);
        }else {
            mAdapterVideoList.notifyDataSetChanged();
            scrollForAutoPlay();
        }
        for (ResVideoContent item : mDataList) {
            LogUtils.e("## item -->:" + item.toString());
        }

        //用户只有一个视频的情况，直接播放
        if (mDataList.size() == 1) {
            VideoListItemView childAt = (VideoListItemView) mInnerRecyclerView.getChildAt(0);
            if (childAt != null) {
                int netType = CommonUtil.getNetType(getContext());
                if (netType == 1) {
                    childAt.startPlay();
                }
            }
        }
        // Runs on every non-empty result, so the scroll listener is in place and an auto-play
        // nudge follows.
        continuePlay();
    }

    private void onBannerItemClick(ResItemVideoBanner resItemContent) {
        if (resItemContent != null) {
            goDstPage(resItemContent.getContentType(), resItemContent.getTextType(), resItemContent.getContentId()
                    , resItemContent.getTopicType() + "", resItemContent.getTitle()
                    , resItemContent.getSummary(), resItemContent.getBgImg());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull=false;
        } else {
            // mFull simply follows the orientation: landscape sets it, any other orientation
            // clears it.
            if (mFull!=true){
                mFull=true;
            }
        }
    }


    private PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            //下拉刷新
            mLastPlayIndex=-1;
            mPage = 0;
            BizVideo.getChosenVideoList(""+mPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            //上拉加载
            mLastPlayIndex=-1;
            mIsAutoRefresh=false;
            mPage++;
            BizVideo.getChosenVideoList(""+mPage);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        if (mInnerRecyclerView != null) {
            mInnerRecyclerView.removeOnScrollListener(mMyRecyclerviewScrollListener);
            // Nulled so continuePlay creates and adds a fresh listener instead of leaving none
            // attached.
            mMyRecyclerviewScrollListener = null;
        }
        mLastPlayIndex = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back reloads the list from its first page, which replaces it.
        mIsAutoRefresh=true;
        mPage = 0;
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        continuePlay();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        pause();
    }

    private void continuePlay() {
        if (mInnerRecyclerView != null) {
            // Waits 100 ms before resuming the player, attaching the listener and nudging the
            // list.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GSYVideoManager.onResume();
                    // The null check keeps repeated calls from adding a second listener.
                    if (mMyRecyclerviewScrollListener == null) {
                        mMyRecyclerviewScrollListener = new MyOnScrollListener();
                        mInnerRecyclerView.addOnScrollListener(mMyRecyclerviewScrollListener);
                    }
                    scrollForAutoPlay();
                }
            }, 100);
        }
    }

    /**
     * 滑动一下子以便触发滚动事件，从而触发 autoPlay(),从而实现自动播放
     */
    private void scrollForAutoPlay() {
        // Scrolls by height_6 and straight back so the net position is unchanged but onScrolled
        // fires. At the bottom a downward scroll has no room to move, so the upward step goes
        // first.
        if (CommonUtil.isSlideToBottom(mInnerRecyclerView)) {
            mInnerRecyclerView.scrollBy(0, -(int) getResources().getDimension(R.dimen.height_6));
            mInnerRecyclerView.scrollBy(0, (int) getResources().getDimension(R.dimen.height_6));
        } else {
            mInnerRecyclerView.scrollBy(0, (int) getResources().getDimension(R.dimen.height_6));
            mInnerRecyclerView.scrollBy(0, -(int) getResources().getDimension(R.dimen.height_6));
        }
    }

    private void pause() {
        if (mCurrentPlayPosition!=-1){
            GSYVideoManager.onPause();
        }
    }

    RecyclerView.OnScrollListener mMyRecyclerviewScrollListener ;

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

    private void releaseOldPlay() {
        // Acts only when a video is playing under the "AdapterVideoList" tag and its position lies
        // outside the cached visible range. For example, with range 3..5 and playing position 1,
        // every video is released unless mFull is set.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            //当前播放的位置
            int position = GSYVideoManager.instance().getPlayPosition();
            //对应的播放列表TAG
            if (GSYVideoManager.instance().getPlayTag().equals("AdapterVideoList") && (position < mFirstVisibleItem || position > mLastVisibleItem)) {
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
        int findFirstCompletelyVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();

        if (mAdapterVideoList != null) {
            if (findFirstCompletelyVisibleItemPosition != -1) {
                // The first child's Integer tag is subtracted to turn an adapter position into a
                // child index. For example, tag 4 and first fully visible position 5 give child 1.
                mCurrentPlayPosition = findFirstCompletelyVisibleItemPosition - (Integer) mLayoutManager.getChildAt(0).getTag();
                VideoListItemView view = (VideoListItemView) mInnerRecyclerView.getChildAt(mCurrentPlayPosition);
                if (view != null) {
                    // Starts playback only when the fully visible item changes and getNetType
                    // returns 1; otherwise scroll events repeat without restarting.
                    if (mLastPlayIndex != findFirstCompletelyVisibleItemPosition) {
                        mLastPlayIndex = findFirstCompletelyVisibleItemPosition;
                        int netType2 = CommonUtil.getNetType(getContext());
                        if (netType2 == 1) {
                            view.startPlay();
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("执行FrgVideoList的onDestroy");
    }
}
