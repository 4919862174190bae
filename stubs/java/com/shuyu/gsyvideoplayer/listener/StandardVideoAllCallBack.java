// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (the callback type StandardGSYVideoPlayer takes).
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack extends VideoAllCallBack {
}
