/*
 * Plays a video handed over by another screen and, on leaving, passes the playback state back to
 * it. initData reads the URL, start position, playing flag and source screen from the intent
 * extras, and initMediaPlayer seeks and starts the player. The back button, the title text and the
 * system back key all build one bundle of position, URL and playing state. actionSource decides
 * whether that bundle is returned as a result or used to start the source screen again. While this
 * screen is shown, the window stays on and the navigation bar is hidden.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.EmptyFullVideoPlayer;
import com.fenmevo.foodest.utils.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class AtyVideoPlayerPort extends AtyAnimBase {
    @Bind(R.id.evp_player)
    EmptyFullVideoPlayer mEvpPlayer;
    private long currentPosition;
    /**
     * Read from the playAddress extra but sent back under videoAddress.
     */
    private String tempUrl;
    private boolean isPlaying;
    /**
     * Only the three screen names compared on exit produce a bundle target; any other value just
     * closes the screen.
     */
    private String actionSource;//返回页面

    @Override
    protected int getContentViewSourceId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 设置不锁屏属性
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);// 隐藏导航栏
        // Whenever system UI visibility changes, the fullscreen layout flags are set again: sticky
        // immersive mode on API 19 and up, low-profile mode below. The call replaces the current
        // flags rather than adding to them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View
                .OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
                if (Build.VERSION.SDK_INT >= 19) {
                    flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    flag |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
        });
        return R.layout.aty_video_player2;
    }

    @Override
    protected void initView() {
        // The back button and the title text both run backButtonEvent; the title shows the tv_back
        // string.
        mEvpPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButtonEvent();
            }
        });

        mEvpPlayer.getTitleTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButtonEvent();
            }
        });
    }

    @Override
    protected void initData() {
        // The launching intent must carry an extras bundle; keys missing from it fall back to 0,
        // null or false.
        Bundle extras = getIntent().getExtras();
        currentPosition = extras.getLong("currentPosition", 0);
        tempUrl = extras.getString("playAddress");
        isPlaying = extras.getBoolean("isPlaying");
        actionSource = extras.getString("actionSource");
        initMediaPlayer();
    }

    @Override
    protected void initSubscription() {

    }


    /**
     * 初始化播放器
     */
    private void initMediaPlayer() {
        LogUtils.d("## == initData currentPosition -->" + currentPosition + "  isPlaying--> " + isPlaying);
        // An empty URL leaves the player idle.
        if (!TextUtils.isEmpty(tempUrl)) {
            mGsyVideoOptionBuilder
                    .setUrl(tempUrl)
                    .setVideoTitle(getString(R.string.tv_back))
                    .build(mEvpPlayer);
            // The seek is issued before startPlay. A stored position of 0 skips it, and playback
            // starts from the beginning.
            if (currentPosition != 0) {
                mEvpPlayer.seekTo(currentPosition);
            }
            mEvpPlayer.startPlay();
        }
    }

    /**
     * 返回按钮事件
     */
    private void backButtonEvent() {
        // Without actionSource, the screen only closes, and the caller gets no playback state.
        if (!TextUtils.isEmpty(actionSource)) {
            Bundle bundle = new Bundle();
            bundle.putLong("currentPosition", mEvpPlayer.getCurrentPositionWhenPlaying());
            bundle.putString("videoAddress", tempUrl);
            // True only when the state equals CURRENT_STATE_PLAYING; any other state, such as
            // paused, gives false.
            bundle.putBoolean("isPlaying", mEvpPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
            // The community detail screen receives the bundle as a result, while the video and
            // cookbook detail screens are started anew with it. For example, a paused player at
            // position 12000 with source AtyVideoDetail starts AtyVideoDetail with currentPosition
            // 12000 and isPlaying false.
            if (actionSource.equals("AtyCommunityVideoDetail")) {
                Intent intentComm = new Intent(this, AtyCommunityVideoDetail.class);
                intentComm.putExtras(bundle);
                setResult(RESULT_OK, intentComm);
            } else if (actionSource.equals("AtyVideoDetail")) {
                Intent intentVideo = new Intent(this, AtyVideoDetail.class);
                intentVideo.putExtras(bundle);
                startActivity(intentVideo);
            } else if (actionSource.equals("AtyCookBookVideoDetail")) {
                Intent intentVideo = new Intent(this, AtyCookBookVideoDetail.class);
                intentVideo.putExtras(bundle);
                startActivity(intentVideo);
            }

        }
        // Runs in every case, after any result or new screen has been set up.
        atyFinish();
    }


    @Override
    protected void onResume() {
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Builds the same bundle for the same targets as backButtonEvent, but closes with finish()
        // instead of atyFinish() and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(actionSource)) {
                Bundle bundle = new Bundle();
                bundle.putLong("currentPosition", mEvpPlayer.getCurrentPositionWhenPlaying());
                bundle.putString("videoAddress", tempUrl);
                bundle.putBoolean("isPlaying", mEvpPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
                if (actionSource.equals("AtyVideoDetail")) {
                    Intent intentVideo = new Intent(this, AtyVideoDetail.class);
                    intentVideo.putExtras(bundle);
                    startActivity(intentVideo);
                } else if (actionSource.equals("AtyCommunityVideoDetail")) {
                    Intent intentComm = new Intent(this, AtyCommunityVideoDetail.class);
                    intentComm.putExtras(bundle);
                    setResult(RESULT_OK, intentComm);
                } else if (actionSource.equals("AtyCookBookVideoDetail")) {
                    Intent intentVideo = new Intent(this, AtyCookBookVideoDetail.class);
                    intentVideo.putExtras(bundle);
                    startActivity(intentVideo);
                }
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released after super.onDestroy, whatever state playback is in.
        GSYVideoPlayer.releaseAllVideos();
    }
}
