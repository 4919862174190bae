/*
 * Shows a video's danmu comments in a list that follows playback. A ResVideoComment from the bus
 * loads the full list into mAllDatas. Each Long position from RxBus.getInstance() runs matchTime,
 * which moves entries whose appear time has been reached into mShownDatas, and any String from
 * RxBus.getInstance() is treated as the end of playback and moves all remaining entries. While a
 * finger is on the list, timed entries wait in mCacheDatas and the adapter is not notified, so the
 * list does not jump under the finger. Local danmu are appended at once, and initComment rewinds
 * so entries replay from the start.
 */
package com.fenmevo.foodest.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterVideoComment;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResDanmuBase;
import com.fenmevo.foodest.model.response.ResVideoComment;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgVideoComment extends Frg_Base implements View.OnTouchListener {
    private static final String TAG = "FrgVideoComment";
    @Bind(R.id.rv_video_comment)
    RecyclerView mRvVideoComment;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;

    private LinearLayoutManager mLayoutManager;
    private AdapterVideoComment mAdapter;

    private List<ResDanmuBase> mAllDatas; //所有弹幕数据
    private List<ResDanmuBase> mShownDatas;  //应该显示的弹幕数据
    private List<ResDanmuBase> mCacheDatas;  //处于触摸下应该缓存的弹幕数据
    /**
     * Always one below mCurrentShowIndex: the two start at -1 and 0, move together and are reset
     * together, and the loops read size > mLastShowIndex + 1 as "entries remain".
     */
    private int mLastShowIndex = -1; //上一次显示到集合的第几个弹幕了
    private int mCurrentShowIndex;  //当前应该显示到集合的第几个弹幕
    private boolean mIsTouch; //当前是否处于用户手势触摸状态，如果是则不刷新弹幕
    /**
     * Set whenever the shown or cached lists change and cleared only after the adapter is
     * notified, so a change made during a touch is still shown at the next update without a touch.
     */
    private boolean mIsChange; //数据是否发生变化
    private Subscription mPlayerPositionSubscription;//播放器时间点
    /**
     * Compared with appearTime * 1000 in matchTime, so it counts in units a thousand times finer
     * than appear times.
     */
    private long mCurrentPosition; //播放器当前播放到的位置

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_video_comment;
    }

    @Override
    protected void initView(View view) {
        mAllDatas = new ArrayList<>();
        mShownDatas = new ArrayList<>();
        mCacheDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvVideoComment.setLayoutManager(mLayoutManager);
        mRvVideoComment.setOnTouchListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {
        Subscription subComment = mBus.toObserverable(ResVideoComment.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResVideoComment>() {
                    @Override
                    public void call(ResVideoComment item) {
                        // A null event only shows the no-data view and leaves every list as it
                        // was.
                        if (item == null) {
                            mLlNoData.setVisibility(View.VISIBLE);
                            LogUtils.e("弹幕数据数据为null");
                        } else {
                            setCommentData(item.getCommentList());
                        }
                    }
                });
        addSubscription(subComment);

        //播放器当前播放位置
        mPlayerPositionSubscription = RxBus.getInstance().toObserverable(Long.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long currentPosition) {
                        Log.e(TAG, "call: "+currentPosition );
                        mCurrentPosition = currentPosition;
                        matchTime();
                    }
                });
        addSubscription(mPlayerPositionSubscription);

        //播放完成
        Subscription playFinishSubscription = RxBus.getInstance().toObserverable(String.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String currentPosition) {
                        Log.e(TAG, "播放完成" + currentPosition);
                        if (mPlayerPositionSubscription != null && mPlayerPositionSubscription.isUnsubscribed()) {
                            mPlayerPositionSubscription.unsubscribe();
                        }
                        // The cached entries are merged first so that entries that came due during
                        // a touch stay ahead of the remaining ones.
                        if (!mCacheDatas.isEmpty()) {
                            mShownDatas.addAll(mCacheDatas);
                            mCacheDatas.clear();
                            mIsChange = true;
                        }
                        // Moves every remaining entry regardless of its appear time or of a touch
                        // in progress.
                        while (mAllDatas.size() > mLastShowIndex + 1) {
                            ResDanmuBase resDanmuBase = mAllDatas.get(mCurrentShowIndex);
                            mShownDatas.add(resDanmuBase);
                            mLastShowIndex += 1;
                            mCurrentShowIndex += 1;
                            mIsChange = true;
                        }
                        // If a finger is still down, notifyData leaves mIsChange set, and the
                        // refresh happens on a later call.
                        notifyData();
                    }
                });
        addSubscription(playFinishSubscription);

        //本地弹幕
        Subscription subLocalDanmu = mBus.toObserverable(ResDanmuBase.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResDanmuBase>() {
                    @Override
                    public void call(ResDanmuBase localDanmu) {
                        if (localDanmu != null) {
                            if (mLlNoData.getVisibility() == View.VISIBLE) {
                                mLlNoData.setVisibility(View.GONE);
                            }
                            // Added to the shown list only, not to mAllDatas, so the playback
                            // indices are unaffected; initComment removes it with the rest.
                            mShownDatas.add(localDanmu);
                            mIsChange = true;
                            notifyData();
                        }
                    }
                });
        addSubscription(subLocalDanmu);
    }

    /**
     * 将弹幕对应的时间和播放器当前时间进行配对
     */
    private void matchTime() {
        // Locks the class object, which all instances of this fragment share.
        synchronized (FrgVideoComment.class) {
            while (mAllDatas.size() > mLastShowIndex + 1) {
                ResDanmuBase resDanmuBase = mAllDatas.get(mCurrentShowIndex);
                long appearTime = resDanmuBase.getAppearTime();
                // The loop stops at the first entry not yet due, so entries must be in order of
                // appear time; with appearTime 5, position 4999 stops here and 5000 shows the
                // entry.
                if (appearTime * 1000 > mCurrentPosition) break;
                if (mIsTouch) {   //处于手指滑动中
                    mCacheDatas.add(resDanmuBase);
                } else {   //不处于手指滑动中
                    // The cache is flushed before the current entry is added so that entries keep
                    // their time order.
                    mShownDatas.addAll(mCacheDatas);
                    mCacheDatas.clear();
                    mShownDatas.add(resDanmuBase);
                }
                mLastShowIndex += 1;
                mCurrentShowIndex += 1;
                mIsChange = true;
            }
            // Called even when nothing moved; with an adapter in place and mIsChange false it does
            // nothing.
            notifyData();
        }
    }

    /**
     * 重置弹幕集合对应的位置，这样弹幕会从头开始跑
     */
    public void initComment() {
        // mAllDatas is kept, so the same entries replay as positions arrive again.
        mShownDatas.clear();
        mCacheDatas.clear();
        mIsChange = true;
        mCurrentShowIndex = 0;
        mLastShowIndex = -1;
        notifyData();
    }

    private void notifyData() {
        // The first call creates the adapter whatever mIsTouch and mIsChange are, and leaves
        // mIsChange as it is.
        if (mAdapter == null) {
            mAdapter = new AdapterVideoComment(mShownDatas);
            mRvVideoComment.setAdapter(mAdapter);
            if (mShownDatas.size() >= 1) {
                // Scrolls to the newest entry, which is the last one in mShownDatas.
                mRvVideoComment.smoothScrollToPosition(mShownDatas.size() - 1);
            }
        } else {
            // The refresh waits until no finger is down and something has changed since the last
            // one.
            if (!mIsTouch && mIsChange) {
                mAdapter.notifyDataSetChanged();
                if (mShownDatas.size() >= 1) {
                    mRvVideoComment.smoothScrollToPosition(mShownDatas.size() - 1);
                }
                mIsChange = false;
            }

        }
    }

    private void setCommentData(List<ResDanmuBase> list) {
        // A null list shows the no-data view and keeps the previous entries, unlike an empty list,
        // which clears them.
        if (list == null) {
            mLlNoData.setVisibility(View.VISIBLE);
        } else {
            if (list.size() == 0) {
                mLlNoData.setVisibility(View.VISIBLE);
            } else {
                mLlNoData.setVisibility(View.GONE);
            }
            // Only the lists are reset here, and the adapter hears of it at the next notifyData.
            mShownDatas.clear();
            mCacheDatas.clear();
            mAllDatas.clear();
            mAllDatas.addAll(list);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action is read without masking, so actions that match none of the four cases, such
        // as a second finger going down, leave mIsTouch unchanged.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mIsTouch = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsTouch = false;
                break;
        }
        // Returning false leaves the event to the RecyclerView, so it still scrolls while mIsTouch
        // is tracked.
        return false;
    }


}
