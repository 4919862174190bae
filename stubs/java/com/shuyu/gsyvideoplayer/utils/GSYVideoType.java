// Stand-in for GSYVideoPlayer's GSYVideoType: the global render scale mode (nothing is rendered).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static void setShowType(int type) {
    }
}
