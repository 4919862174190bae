/*
 * Video player view that, on natural completion, only records a flag and shows the completed
 * controls, and leaves teardown until the next play request. onAutoCompletion sets mIsCompletion.
 * startPlay checks the flag, runs resetPlayer once to release the previous session's views, audio
 * focus, screen-on flag and listeners, and then calls startPlayLogic. The flag is the only state
 * these steps share.
 */
package com.fenmevo.foodest.myview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.fenmevo.foodest.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import moe.codeest.enviews.ENDownloadView;

/**
 * 自定义视频播放
 */
public class EmptyFullVideoPlayer extends BaseVideoPlayer {
    /**
     * Set only by onAutoCompletion and cleared by startPlay, so resetPlayer runs at most once per
     * completion.
     */
    private boolean mIsCompletion = false;


    public EmptyFullVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyFullVideoPlayer(Context context) {
        super(context);
    }

    public EmptyFullVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_empty_video_player;
    }


    @Override
    public void onAutoCompletion() {
        // The base completion handling is not called here; cleanup waits until startPlay is
        // called.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mIsCompletion = true;

    }

    @Override
    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock button is shown only in fullscreen with locking enabled, and is GONE otherwise.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
    }

    /**
     * 重置视频播放
     */
    private void resetPlayer() {

        mSaveChangeViewTIme = 0;

        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }

        if (!mIfCurrentIsFullscreen) {
            GSYVideoManager.instance().setLastListener(null);
        }

        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        releaseNetWorkState();

        // The onAutoComplete callback fires here, when replay starts, and only if this player is
        // the manager's current listener.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }

        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(View.GONE);
        }
    }


    //<editor-fold desc="对外提供方法">

    /**
     * 播放
     */
    public void startPlay() {
        // Clears the flag before resetting, so a repeated startPlay call skips the reset.
        if (mIsCompletion) {
            mIsCompletion = !mIsCompletion;
            resetPlayer();
        }
        startPlayLogic();
    }


    //</editor-fold>
}
