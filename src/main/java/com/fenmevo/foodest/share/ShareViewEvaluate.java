/*
 * Share overlay like ShareView, built from the evaluate layout, whose button panel slides over
 * nearly the full screen height instead of its own size. show() toggles between a delayed slide-in
 * with a 0 to 90 degree icon turn and a reverse slide-out whose end listener hides the view.
 * hide() stops everything and hides at once. Button clicks go to OnShareClickListener, and
 * OnShareClick is called on each show and hide.
 */
package com.fenmevo.foodest.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;

/**
 * 分享弹窗
 *
 */
public class ShareViewEvaluate extends RelativeLayout implements View.OnClickListener {

    /**
     * Milliseconds for each rotation and slide except the zero-length snap-back.
     */
    private int duration = 400;
    private ImageView shareIcon;
    private Animation rotateStart;
    private Animation rotateBack;
    private Animation rotateBackImmediately;

    private ObjectAnimator translateStart;
    private ObjectAnimator translateback;
    private int translateY;
    private OnShareClick onShareClick;
    private ViewGroup llShare;

    /**
     * Needed by initShareAnimation for the screen size and the dp conversion.
     */
    private Context mContext;
    /**
     * Handles message 1, posted by show() 100 ms after the view turns visible; hide() removes it
     * so a queued slide-in cannot reopen a closed panel.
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

    public ShareViewEvaluate(Context context) {
        super(context);
        mContext=context;
        initView();

    }
    public ShareViewEvaluate(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public ShareViewEvaluate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_pop_share_evaluate, this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.iv_wechat_moments).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.iv_qzone).setOnClickListener(this);
        findViewById(R.id.iv_sinaWeibo).setOnClickListener(this);
        findViewById(R.id.view_mask).setOnClickListener(this);

        llShare= (ViewGroup) findViewById(R.id.ll_share);

        setClickable(false);

        // Must follow the llShare lookup, since the animators target llShare.
        initShareAnimation();

        // Consumes any touch reaching this view itself, so taps outside the buttons never reach
        // views beneath.
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is dropped, including the mask, which then does not close
        // the panel.
        if(onShareClickListener==null){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_wechat:
                onShareClickListener.wechat();
                break;

            // show() while visible plays the slide-out, so the mask works as a close tap.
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
     * The icon is stored for later mask taps and hide(); null skips rotation. GONE or INVISIBLE
     * opens with animation, VISIBLE closes with animation.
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
        // Clearing the queued slide-in and cancelling both animators stops all motion before
        // forcing GONE.
        animHandler.removeMessages(1);
        translateStart.cancel();
        translateback.cancel();
        setVisibility(GONE);
        llShare.setVisibility(GONE);
        // translateY is used only here in this class, since both animators use the screen-based
        // distance.
        llShare.setTranslationY(-translateY);
        if(shareIcon!=null){
            // Zero-duration rotation with fill-after snaps the icon back to 0 degrees.
            shareIcon.startAnimation(rotateBackImmediately);
        }
        if (onShareClick != null) {
            onShareClick.onShareClick();
        }
    }

    private void initShareAnimation() {
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f turns the icon about its centre;
        // fill-after keeps the final angle.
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

        // 屏幕高度，用于计算滑入滑出距离
        int height = CommonUtil.getScreenWH(mContext)[1];

        // Measured from llShare but read only by hide(); the slides below ignore it.
        translateY = CommonUtil.mesureView(llShare).y;
        // Slide-in starts at screen height minus DensityUtils.dp2px(mContext, 47f) and ends at 0;
        // e.g. a 1920-pixel height with that call returning 141 starts the panel 1779 pixels down.
        translateStart = ObjectAnimator.ofFloat(llShare, "TranslationY", height-DensityUtils.dp2px(mContext,47f), 0).setDuration(duration);

        translateback = ObjectAnimator.ofFloat(llShare, "TranslationY", 0, height-DensityUtils.dp2px(mContext,47f)).setDuration(duration);

        // Only the slide-out hides the view when it finishes, so isShow() stays true until then.
        translateback.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                llShare.setVisibility(GONE);
            }
        });

    }

    /**
     * Gives no direction: in show() it fires as animation starts, in hide() after the view is
     * GONE.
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
     * True while a slide-out is still running, because GONE is set only at its end.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }


    public void setOnShareClick(OnShareClick onShareClick) {
        this.onShareClick = onShareClick;
    }


}
