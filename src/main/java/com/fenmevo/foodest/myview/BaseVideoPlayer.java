/*
 * Abstract base shared by the app's video players, on top of StandardGSYVideoPlayer. The three
 * constructors pass straight through to the library. Two getters look up the iv_jingpin and
 * thumbImage views by id in whatever layout the subclass inflates, and showNetDialog makes
 * playback wait for a confirmation.
 */
package com.fenmevo.foodest.myview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenmevo.foodest.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放器基类：封面图、精品标记、非WiFi网络播放提示
 */
public abstract class BaseVideoPlayer extends StandardGSYVideoPlayer {

    public BaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BaseVideoPlayer(Context context) {
        super(context);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null if the subclass layout has no iv_jingpin view, as findViewById does.
     */
    public ImageView getIvJingPin() {
        return (ImageView) findViewById(R.id.iv_jingpin);
    }

    /**
     * 封面图（布局中的 thumbImage）
     */
    public ImageView getCoverImage() {
        // Returns null when the layout lacks thumbImage, so subclasses must keep that id in their
        // layouts.
        return (ImageView) findViewById(R.id.thumbImage);
    }

    /**
     * 非WiFi网络下，确认后才开始播放
     */
    public void showNetDialog() {
        // Only the positive button calls startPlayLogic; cancelling just dismisses the dialog, so
        // nothing plays. A caller wanting this check calls this method instead of starting
        // playback itself.
        new AlertDialog.Builder(getContext())
                .setMessage("当前为非WiFi网络，播放将消耗手机流量，是否继续播放？")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startPlayLogic();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
