// Stand-in for GSYVideoPlayer's GSYPreViewManager: the seek-preview player (none is created here).
package com.shuyu.gsyvideoplayer;

public class GSYPreViewManager {

    private static final GSYPreViewManager INSTANCE = new GSYPreViewManager();

    public static GSYPreViewManager instance() {
        return INSTANCE;
    }

    public void releaseMediaPlayer() {
    }
}
