// Stand-in for GSYVideoPlayer's OrientationUtils: sensor rotation on/off, click toggles landscape/portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    private boolean mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) return;
                if (rotation <= 30 || rotation >= 330) {
                    if (mIsLand) setLand(false);
                } else if ((rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300)) {
                    if (!mIsLand) setLand(true);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setLand(boolean land) {
        mIsLand = land;
        mActivity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void resolveByClick() {
        setLand(!mIsLand);
    }

    public int backToProtVideo() {
        if (mIsLand) {
            setLand(false);
        }
        // This is always 0 here; the library returns a positive delay when it rotates back from
        // landscape.
        return 0;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
