/*
 * Share overlay that slides a row of platform buttons (llShare) in and out while rotating an icon
 * supplied by the caller. show() toggles the overlay. When the view is hidden, show() makes it
 * visible and, 100 ms later through animHandler, starts the slide-in and a 0 to 90 degree icon
 * turn. When it is visible, show() plays the reverse, and translateback's end listener hides both
 * views. hide() skips all animation, and button clicks go to OnShareClickListener.
 */
package com.fenmevo.foodest.share;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.CommonUtil;

/**
 * 分享弹窗
 *
 */
public class ShareView extends RelativeLayout implements View.OnClickListener {

    /**
     * Length in milliseconds of every rotation and slide except the zero-length snap-back.
     */
    private int duration = 400;
    private ImageView shareIcon;
    private Animation rotateStart;
    private Animation rotateBack;
    private Animation rotateBackImmediately;

    private ObjectAnimator translateStart;
    private ObjectAnimator translateback;
    /**
     * Slide distance, set once in initShareAnimation from the measured llShare.
     */
    private int translateY;
    private OnShareClick onShareClick;
    private ViewGroup llShare;


    /**
     * Handles message 1, posted by show() 100 ms after the view turns visible; hide() removes it
     * so a pending slide-in cannot reopen a panel that was just hidden.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            llShare.setVisibility(VISIBLE);
            if (shareIcon != null) {
                shareIcon.startAnimation(rotateStart);
            }
            translateStart.start();
            super.handleMessage(msg);
        }
    };

    public ShareView(Context context) {
        super(context);
        initView();

    }
    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_pop_share, this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.iv_wechat_moments).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.iv_qzone).setOnClickListener(this);
        findViewById(R.id.iv_sinaWeibo).setOnClickListener(this);
        findViewById(R.id.view_mask).setOnClickListener(this);

        llShare= (ViewGroup) findViewById(R.id.ll_share);

        // Clicks on child buttons and the mask still work because each has its own listener.
        setClickable(false);

        // Must run after llShare is looked up, since it measures llShare and binds both
        // translation animators to it.
        initShareAnimation();

        // Returning true consumes any touch that reaches this view itself, so taps outside the
        // buttons never fall through to views underneath.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored, including the mask, so tapping it then
        // does not close the panel.
        if(onShareClickListener==null){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_wechat:
                onShareClickListener.wechat();
                break;

            // Calling show() while visible runs the slide-out and reverse rotation, so the mask
            // acts as a close tap.
            case R.id.view_mask:
                show(shareIcon);
                break;

            case R.id.iv_wechat_moments:
                onShareClickListener.wechatMoments();
                break;

            case R.id.iv_qq:
                onShareClickListener.qq();
                break;


            case R.id.iv_qzone:
                onShareClickListener.qZone();
                break;

            case R.id.iv_sinaWeibo:
                onShareClickListener.sinaWeibo();
                break;

            default:
                break;
        }
    }

    /**
     * The icon is stored for later mask taps and hide(); a null icon just skips rotation. GONE or
     * INVISIBLE leads to the animated open, and VISIBLE leads to the animated close.
     */
    public void show(ImageView shareIcon) {
        this.shareIcon = shareIcon;
        if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
            setVisibility(VISIBLE);
            animHandler.sendEmptyMessageDelayed(1, 100);
        } else {
            if (shareIcon != null) {
                shareIcon.startAnimation(rotateBack);
            }
            translateback.start();
        }
        if (onShareClick != null) {
            onShareClick.onShareClick();
        }
    }

    /**
     * 直接隐藏
     */
    public void hide() {
        // Cancelling the pending message and both animators first stops any in-flight motion
        // before the view is forced to GONE.
        animHandler.removeMessages(1);
        translateStart.cancel();
        translateback.cancel();
        setVisibility(GONE);
        llShare.setVisibility(GONE);
        llShare.setTranslationY(-translateY);
        if(shareIcon!=null){
            // Zero-duration reverse rotation with fill-after snaps the icon straight back to 0
            // degrees.
            shareIcon.startAnimation(rotateBackImmediately);
        }
        if (onShareClick != null) {
            onShareClick.onShareClick();
        }
    }

    private void initShareAnimation() {
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f turns the icon about its own centre;
        // fill-after holds the end angle after the animation stops.
        rotateStart = new RotateAnimation(0, 90, 1, 0.5f, 1, 0.5f);
        rotateStart.setDuration(duration);
        rotateStart.setFillAfter(true);
        rotateStart.setFillEnabled(true);
        rotateStart.setInterpolator(accelerateInterpolator);

        rotateBack = new RotateAnimation(90, 0, 1, 0.5f, 1, 0.5f);
        rotateBack.setDuration(duration);
        rotateBack.setFillAfter(true);
        rotateBack.setFillEnabled(true);
        rotateBack.setInterpolator(accelerateInterpolator);

        rotateBackImmediately = new RotateAnimation(90, 0, 1, 0.5f, 1, 0.5f);
        rotateBackImmediately.setDuration(0);
        rotateBackImmediately.setFillAfter(true);
        rotateBackImmediately.setFillEnabled(true);
        rotateBackImmediately.setInterpolator(accelerateInterpolator);

        // 测量llShare
        translateY = CommonUtil.mesureView(llShare).y;
        // Slide-in moves TranslationY from translateY to 0, slide-out from 0 back; e.g. with
        // translateY 300 the panel rises 300 pixels over 400 ms.
        translateStart = ObjectAnimator.ofFloat(llShare, "TranslationY", translateY, 0).setDuration(duration);

        translateback = ObjectAnimator.ofFloat(llShare, "TranslationY", 0, translateY).setDuration(duration);

        translateback.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            // Only the slide-out ends by hiding; the slide-in has no end listener.
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                llShare.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

    }

    /**
     * Fired by every show() and hide() without saying which way. In show() it runs as the
     * animation begins; in hide() the view is already GONE.
     */
    public interface OnShareClick {
        void onShareClick();
    }


    private OnShareClickListener onShareClickListener;

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void wechat();

        void wechatMoments();

        void qq();

        void qZone();

        void sinaWeibo();


    }


    /**
     * Still true while a slide-out runs, since GONE is set only when translateback ends.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }


    public void setOnShareClick(OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }


}
