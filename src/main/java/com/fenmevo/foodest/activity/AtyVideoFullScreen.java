/*
 * Plays one video, named by the videoUrl extra, in an InnerCoverVideo player after switching the
 * screen orientation once through a short-lived OrientationUtils. initView wires the player's
 * buttons, lock callback and a second, initially disabled rotation helper. initData then builds
 * the player from the URL and starts it, unless the URL is empty or there is no network. onPause
 * and onResume keep isPause current, so onConfigurationChanged forwards rotations only while a
 * prepared video is in the foreground. onBackPressed leaves window full screen before closing, and
 * onDestroy releases the players and the helper's listener.
 */
package com.fenmevo.foodest.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.InnerCoverVideo;
import com.fenmevo.foodest.myview.VideoListItemView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class AtyVideoFullScreen extends Aty_Base {

    @Bind(R.id.video_player)//圈子视频播放控件
            InnerCoverVideo videoPlayer;

    /**
     * Stays disabled from initView until mSamplePlayListener.onPrepared enables it; after that the
     * lock button switches it off and on.
     */
    private OrientationUtils mOrientationUtils;//半屏切换成全屏的工具类

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_video_fullscreen;
    }

    @Override
    protected void initView() {
        //半屏切换为全屏
        OrientationUtils orientationUtils = new OrientationUtils(this, videoPlayer);
        // This helper performs only this one switch: its listener is released at once, so
        // mOrientationUtils handles rotation from here on.
        orientationUtils.resolveByClick();
        orientationUtils.releaseListener();
        videoPlayer.setShrinkImageRes(R.mipmap.shrink);//设置全屏状态的图标
        videoPlayer.setEnlargeImageRes(R.mipmap.full_screen);//设置半屏状态图标
        mOrientationUtils = new OrientationUtils(this, videoPlayer);
        //设置旋转
        mOrientationUtils.setEnable(false);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates first, then opens window full screen. If initData finds a playable URL
                // it sets a new click listener on this button, and that one replaces this listener
                // because a View keeps a single OnClickListener.
                mOrientationUtils.resolveByClick();//点击切换屏幕
                videoPlayer.startWindowFullscreen(AtyVideoFullScreen.this, true, true);//进入全屏
            }
        });
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();//退出全屏//这个用来控制半屏
            }
        });
        videoPlayer.setStandardVideoAllCallBack(mSamplePlayListener);
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking turns sensor-driven rotation off; unlocking turns it back on.
                if (mOrientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    mOrientationUtils.setEnable(!lock);
                }
            }
        });
        GSYVideoType.setShowType(4);//设置视频模式
    }

    @Override
    protected void onResume() {
        // The manager is resumed before super.onResume and isPause is cleared, so rotations are
        // forwarded again from this point.
        GSYVideoManager.onResume();
        isPause = false;
        super.onResume();
    }

    @Override
    protected void initData() {
        String videoUrl = getIntent().getStringExtra("videoUrl");
        LogUtils.e("## videoUrl:" + videoUrl);
        // A null or empty URL leaves the player unconfigured, and nothing is played.
        if (!TextUtils.isEmpty(videoUrl)) {
            // A network type of -1 counts as no connection: the toast is the only result, and
            // playback is not started.
            if (CommonUtil.getNetType(this) == -1) {
                HJToast.showShort("网络不可用，请检查您的设备的网络连接");
            } else {
                //增加封面
                ImageView imageView = new ImageView(this);
                // The cover fills the player and stretches with FIT_XY; no image is loaded into it
                // here.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                String title = "";
                //标题
                mGsyVideoOptionBuilder.setVideoTitle(title)
                        .setThumbImageView(imageView)
                        .setUrl(videoUrl)
                        .setStandardVideoAllCallBack(mSamplePlayListener)
                        .build(videoPlayer);
                // With the back button hidden, initView's back listener cannot be tapped; the
                // system back key still goes through onBackPressed.
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                videoPlayer.getmShare().setVisibility(View.GONE);
                // Replaces initView's fullscreen listener; this one skips the rotation helper and
                // goes straight to resolveFullBtn.
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolveFullBtn(videoPlayer);
                    }
                });
                // Playback starts only on this path, after build() has given the player its URL.
                startPlay();
            }
        }
    }

    @Override
    protected void initSubscription() {

    }

    @Override
    protected void onPause() {
        GSYVideoManager.onPause();
        super.onPause();
        // isPause is set after super.onPause; from here until onResume, onConfigurationChanged
        // ignores rotations.
        isPause = true;
    }

    /**
     * Set to true once onPrepared fires and never reset in this class.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * This is the listener registered on the player. onPrepared sets isPlay, which enables
     * rotation.
     */
    private VideoListItemView.SampleListener mSamplePlayListener = new VideoListItemView.SampleListener() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            mOrientationUtils.setEnable(true);
            isPlay = true;
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            if (mOrientationUtils != null) {
                // Leaving full screen returns the screen to portrait through the same helper.
                mOrientationUtils.backToProtVideo();
            }
        }
    };

    /*播放视频*/
    private void startPlay() {
        videoPlayer.startPlayLogic();
    }

    //移动到全屏
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(this, false, true);
    }

    @Override
    public void onBackPressed() {
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        // backFromWindowFull reports whether it closed a window full-screen player; if so, the
        // activity stays open and only that layer is dismissed.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The global player is released whether or not playback reached onPrepared.
        GSYVideoPlayer.releaseAllVideos();
        if (mOrientationUtils != null) mOrientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Reached only when isPlay is true and isPause is false, that is after onPrepared and
            // while resumed. Before preparation or while paused, only super handles the change.
            videoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils);
        }
    }

    private VideoListItemView.SampleListener sampleListener = new VideoListItemView.SampleListener() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            if (!videoPlayer.isIfCurrentIsFullscreen()) {
                //取消静音
                GSYVideoManager.instance().setNeedMute(false);
            }

        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            //全屏不静音
            GSYVideoManager.instance().setNeedMute(false);

        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            //设置非静音
            GSYVideoManager.instance().setNeedMute(false);
        }
    };
}
