/*
 * Adds a danmu overlay and a playback-position feed to the shared player. Entering the playing
 * state posts mTickRunnable. Every TICK ms it reads the position, lets showDanmuUntil release each
 * danmu whose time fell since the previous tick, and reports the position while registered. Any
 * other state change, close or detaching removes the tick. Each released danmu becomes a TextView
 * on one of DANMU_LINES rows, animated from the right edge until it is fully off the left, then
 * removed. Going full screen passes the list and the cursor along, and completion and the user's
 * own danmu are posted on RxBus.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.response.ResDanmuBase;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情页播放器：弹幕从右向左飘过，右上角分享，播放进度回调给页面
 */
public class DetailDanmuVideoPlayer extends BaseVideoPlayer {

    /**
     * Four rows are cycled, each danmu crosses in 6000 ms, and the tick runs every 500 ms, so a
     * danmu shows up to about half a second after its appearTime.
     */
    private static final int DANMU_LINES = 4;
    private static final long DANMU_DURATION = 6000;
    private static final long TICK = 500;

    FrameLayout mDanmakuView;
    ImageView mShare;

    /**
     * This list belongs to the player: setDanmuData replaces it, addDanmuToPlayer appends to it
     * and close empties it.
     */
    private List<ResDanmuBase> mDanmuList = new ArrayList<>();
    /**
     * A cursor in milliseconds; danmu at or before it are treated as already released. The value
     * -1 lets a danmu at 0 s pass the strict greater-than test.
     */
    private long mLastDanmuPosition = -1;
    /**
     * The counter only grows; only its value modulo DANMU_LINES picks a row.
     */
    private int mDanmuLine;
    /**
     * Both this flag and a listener must be set for currentPosition to be called.
     */
    private boolean mObservePosition;
    private OnShareClickListener mOnShareClickListener;
    private OnObservePlayPositionListener mOnObservePlayPositionListener;
    /**
     * Bound to the looper of the thread that constructs the view; the tick and its view changes
     * run there.
     */
    private Handler mHandler = new Handler();

    /**
     * 播放中每 500ms：放出到时的弹幕，并把进度告诉页面
     */
    private Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPositionWhenPlaying();
            showDanmuUntil(position);
            if (mObservePosition && mOnObservePlayPositionListener != null) {
                mOnObservePlayPositionListener.currentPosition(position);
            }
            // Reposts itself, so the loop runs until setStateAndUi, close or onDetachedFromWindow
            // removes it.
            mHandler.postDelayed(this, TICK);
        }
    };

    public DetailDanmuVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DetailDanmuVideoPlayer(Context context) {
        super(context);
    }

    public DetailDanmuVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mDanmakuView = (FrameLayout) findViewById(R.id.danmaku_view);
        mShare = (ImageView) findViewById(R.id.share);
        // The full-screen instance hides the share button, so clickShare comes only from the
        // inline player.
        if (mIfCurrentIsFullscreen) {
            mShare.setVisibility(GONE);
        }
        mShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShareClickListener != null) {
                    mOnShareClickListener.clickShare(mShare);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_detail_danmu_video_player;
    }

    @Override
    protected void setStateAndUi(int state) {
        // Read before super changes mCurrentState, so the branch below can tell a fresh start from
        // a resume.
        int oldState = mCurrentState;
        super.setStateAndUi(state);
        // Removing the tick first on every state change keeps at most one pending, and leaves it
        // stopped in any state other than playing.
        mHandler.removeCallbacks(mTickRunnable);
        if (state == CURRENT_STATE_PLAYING) {
            // 从头（或 seekOnStart 处）开始时，之前时间点的弹幕不再放出
            if (oldState != CURRENT_STATE_PLAYING && oldState != CURRENT_STATE_PAUSE) {
                // On a fresh start the cursor goes just below the current position: starting at
                // 30000 ms sets 29999, so a danmu at 30 s still shows but earlier ones do not. A
                // resume from pause keeps the cursor.
                mLastDanmuPosition = getCurrentPositionWhenPlaying() - 1;
            }
            mHandler.post(mTickRunnable);
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        //通知评论列表：播放完成
        RxBus.getInstance().post("DetailDanmuVideoPlayer onAutoComplete");
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        DetailDanmuVideoPlayer fullPlayer = (DetailDanmuVideoPlayer) player;
        // The full-screen player gets its own copy of the list and this player's cursor.
        fullPlayer.setDanmuData(mDanmuList);
        fullPlayer.mLastDanmuPosition = mLastDanmuPosition;
        return player;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop once the view leaves the window.
        mHandler.removeCallbacks(mTickRunnable);
    }

    //<editor-fold desc="对外提供方法">

    /**
     * 开始播放
     */
    public void startPlay() {
        startPlayLogic();
    }

    /**
     * 设置弹幕数据（appearTime 单位为秒）
     */
    public void setDanmuData(List<ResDanmuBase> danmuList) {
        // Copies the list, so later changes to the caller's list do not reach the player; a null
        // argument makes this constructor throw.
        mDanmuList = new ArrayList<>(danmuList);
    }

    /**
     * 自己发送的弹幕：立即显示，并通知评论列表
     */
    public void addDanmuToPlayer(String content, long appearTime) {
        ResDanmuBase danmu = new ResDanmuBase();
        danmu.setContent(content);
        danmu.setAppearTime(appearTime);
        danmu.setUserName(MyApplication.getUserInfo().getName());
        danmu.setUserPicture(MyApplication.getUserInfo().getCoverImg());
        // Shown at once in the highlight colour instead of waiting for a tick, then posted on
        // RxBus as the ResDanmuBase itself.
        mDanmuList.add(danmu);
        showDanmu(content, true);
        RxBus.getInstance().post(danmu);
    }

    public View getDanmakuView() {
        return mDanmakuView;
    }

    /**
     * 释放弹幕
     */
    public void close() {
        mHandler.removeCallbacks(mTickRunnable);
        // Clears the views and the list but keeps the cursor and listeners; setDanmuData must be
        // called again before danmu can show.
        mDanmakuView.removeAllViews();
        mDanmuList.clear();
    }

    public void setOnShareClick(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    public void setOnObservePlayPositionListener(OnObservePlayPositionListener listener) {
        mOnObservePlayPositionListener = listener;
    }

    public void registerPlayPositionListener() {
        mObservePosition = true;
    }

    public void unregisterPlayPositionListener() {
        mObservePosition = false;
    }

    //</editor-fold>

    private void showDanmuUntil(long position) {
        for (ResDanmuBase danmu : mDanmuList) {
            // Converts seconds to milliseconds: 12 s becomes 12000. With the cursor at 11800 and
            // the position at 12300, that danmu is released.
            long appearPosition = danmu.getAppearTime() * 1000L;
            if (appearPosition > mLastDanmuPosition && appearPosition <= position) {
                showDanmu(danmu.getContent(), false);
            }
        }
        // Moving the cursor up to the position releases each danmu once as playback passes its
        // time.
        mLastDanmuPosition = position;
    }

    private void showDanmu(String content, boolean isMine) {
        final TextView tv = new TextView(getContext());
        tv.setText(content);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(isMine ? Color.parseColor("#ffc600") : Color.WHITE);
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        // Measured with UNSPECIFIED before layout to get the natural one-line size, used for the
        // row height and the distance the animation travels to the left.
        tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int lineHeight = tv.getMeasuredHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Rows cycle 0, 1, 2, 3, 0: with a 40 px line the fifth danmu gets topMargin 0 again.
        lp.topMargin = lineHeight * (mDanmuLine++ % DANMU_LINES);
        mDanmakuView.addView(tv, lp);
        // Starts at the container's right edge and ends at minus its own width, fully off the
        // left, at constant speed.
        tv.setTranslationX(mDanmakuView.getWidth());
        tv.animate()
                .translationX(-tv.getMeasuredWidth())
                .setDuration(DANMU_DURATION)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the view at the end keeps finished danmu from piling up in
                        // mDanmakuView.
                        mDanmakuView.removeView(tv);
                    }
                });
    }

    /**
     * Called with the share ImageView when it is tapped, and only if a listener was set.
     */
    public interface OnShareClickListener {
        void clickShare(ImageView view);
    }

    /**
     * Called on each tick with the position in milliseconds while registered.
     */
    public interface OnObservePlayPositionListener {
        void currentPosition(long currentPosition);
    }
}
