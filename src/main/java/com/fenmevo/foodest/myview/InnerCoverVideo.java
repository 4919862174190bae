/*
 * Inline video player with a cover image, a share button and a badge image, all looked up from
 * view_video_inner in init. The show/hide overrides keep share and the badge hidden in fullscreen
 * and show share inline. startWindowFullscreen hides both before creating the fullscreen player,
 * then reloads the same cover into it from mUrl and mDefaultRes, which loadCoverImage saved.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenmevo.foodest.R;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 自定义视频播放
 */
public class InnerCoverVideo extends BaseVideoPlayer {


    ImageView mCoverImage;
    ImageView mShare;
    ImageView ivJingPin;
    String mUrl;
    /**
     * Only changeUiToNormal reads this flag; changeUiToPauseShow shows share inline regardless of
     * it.
     */
    private boolean isShareVisibile = true;

    int mDefaultRes;

    public boolean isShareVisibile() {
        return isShareVisibile;
    }

    public void setShareVisibile(boolean shareVisibile) {
        isShareVisibile = shareVisibile;
    }

    public ImageView getmShare() {
        return mShare;
    }


    @Override
    public ImageView getIvJingPin() {
        return ivJingPin;
    }


    public ImageView getmCoverImage() {
        return mCoverImage;
    }

    //<editor-fold desc="重写基类需要实现的方法">

    public InnerCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public InnerCoverVideo(Context context) {
        super(context);
    }

    public InnerCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Looked up after super.init. An id missing from the layout leaves its field null.
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mShare = (ImageView) findViewById(R.id.share);
        ivJingPin = (ImageView) findViewById(R.id.iv_jingpin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_inner;
    }
    //</editor-fold>


    //<editor-fold desc="对外提供方法">

    public void loadCoverImage(String url, int res) {
        // url and res are kept so startWindowFullscreen can hand them to the fullscreen copy. The
        // image is loaded with the application context, and res is not applied as a placeholder.
        mUrl = url;
        mDefaultRes = res;
        Glide.with(getContext().getApplicationContext())
                .load(url)

                .into(getCoverImage());
    }

    //</editor-fold>

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Hides share and the badge only in fullscreen, after the base completion handling.
        if (isIfCurrentIsFullscreen()) {
            if (mShare != null) {
                mShare.setVisibility(GONE);
            }
            if (ivJingPin != null)
                ivJingPin.setVisibility(GONE);
        }

    }


    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (isIfCurrentIsFullscreen()) {
            mShare.setVisibility(GONE);
        } else {
            if (isShareVisibile()) {
                mShare.setVisibility(VISIBLE);
            } else {
                mShare.setVisibility(GONE);
            }

        }

    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (isIfCurrentIsFullscreen()) {
            mShare.setVisibility(GONE);
        } else {
            mShare.setVisibility(VISIBLE);

        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {

        if (mShare != null) {
            mShare.setVisibility(GONE);
        }
        if (ivJingPin != null)
            ivJingPin.setVisibility(GONE);
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast requires the fullscreen player built by the base class to be an
        // InnerCoverVideo.
        InnerCoverVideo gsyVideoPlayer = (InnerCoverVideo) gsyBaseVideoPlayer;
        gsyVideoPlayer.loadCoverImage(mUrl, mDefaultRes);
        return gsyBaseVideoPlayer;
    }
}
