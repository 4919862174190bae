// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared "media player" (current player, tag, position).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer mListener;
    private String mPlayTag = "";
    private int mPlayPosition = -22;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void onPause() {
        if (INSTANCE.mListener != null) {
            INSTANCE.mListener.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.mListener != null) {
            INSTANCE.mListener.onVideoResume();
        }
    }

    public GSYVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYVideoPlayer listener) {
        mListener = listener;
    }

    public void setLastListener(GSYVideoPlayer lastListener) {
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setNeedMute(boolean needMute) {
    }

    /**
     * This only resets the fields here; the library's manager also releases its underlying media
     * player.
     */
    public void releaseMediaPlayer() {
        mListener = null;
        mPlayTag = "";
        mPlayPosition = -22;
    }
}
