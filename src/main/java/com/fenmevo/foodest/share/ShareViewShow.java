/*
 * Drop-down share panel that sits over a screen: it inflates five share buttons and a mask, and
 * passes button taps to an OnShareClickListener. show toggles the panel. When hidden, it makes
 * this view visible, then after a 100 ms handler delay slides llShare down from -translateY to 0
 * while rotating the caller's icon from 0 to 90 degrees. When shown, it reverses both and hides
 * once the slide ends. hide skips the animation and resets everything at once.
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
 * Describe :分享 弹出的button
 *
 */
public class ShareViewShow extends RelativeLayout implements View.OnClickListener
{

    /**
     * Receives share-button taps; while null, onClick ignores every click, the mask included.
     */
    private OnShareClickListener onShareClickListener;
    private Animation rotateStart;
    private Animation rotateBack;
    private Animation rotateBackImmediately;
    private ObjectAnimator translateStart;
    /**
     * Slide distance in pixels for llShare, read once from CommonUtil.mesureView(llShare).y; the
     * panel starts at -translateY, above its laid-out place, and rests at 0.
     */
    private int translateY;
    private ObjectAnimator translateback;
    /**
     * Length in milliseconds shared by rotateStart, rotateBack and both slide animators.
     */
    private int duration = 400;
    private ViewGroup llShare;
    /**
     * Icon last passed to show; it is rotated along with the panel and may be null.
     */
    private ImageView shareIcon;

    public ShareViewShow(Context context)
    {
        super(context);
        initView();
    }

    public ShareViewShow(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public ShareViewShow(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.item_pop_share_show, this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.iv_wechat_moments).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.iv_qzone).setOnClickListener(this);
        findViewById(R.id.iv_sinaWeibo).setOnClickListener(this);
        findViewById(R.id.view_mask).setOnClickListener(this);
        llShare = (ViewGroup) findViewById(R.id.ll_share);
        setClickable(false);
        // Must come after the llShare lookup, since the animators target llShare and translateY is
        // read from it.
        initShareAnimation();

        // Consumes every touch that no child takes, so while the panel is shown nothing beneath
        // this layout receives touches.
        setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        if (onShareClickListener != null)
        {
            switch (v.getId())
            {
                case R.id.iv_wechat:
                    onShareClickListener.wechat();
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
                // A tap outside the panel goes through show, which runs the closing animation
                // because the view is already visible.
                case R.id.view_mask:
                    show(shareIcon);
                    break;
            }
        }
    }


    public void show(ImageView shareIcon)
    {
        this.shareIcon = shareIcon;
        // Hidden means reveal now and animate later; visible means animate closed, so repeated
        // calls toggle the panel.
        if (getVisibility() == View.GONE || getVisibility() == View.INVISIBLE)
        {
            setVisibility(View.VISIBLE);
            // The 100 ms delay lets the view become visible before animHandler starts the slide;
            // hide removes this pending message if the panel is closed in between.
            animHandler.sendEmptyMessageDelayed(1, 100);

        }
        else
        {
            if (shareIcon != null)
            {
                shareIcon.startAnimation(rotateBack);
            }
            // translateback's end listener sets this view and llShare to GONE, so isShow stays
            // true until the slide finishes.
            translateback.start();

        }

    }

    public void hide()
    {
        // Cancels a pending reveal first so it cannot reopen the panel after this returns.
        animHandler.removeMessages(1);
        translateStart.cancel();
        translateback.cancel();
        setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
        // Puts llShare back at its start offset so the next show slides in from the same place.
        llShare.setTranslationY(-translateY);
        if (shareIcon != null)
        {
            // A zero-length rotation snaps the icon back to 0 degrees with no visible motion.
            shareIcon.startAnimation(rotateBackImmediately);
        }
    }

    private void initShareAnimation()
    {
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        rotateStart = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateStart.setDuration(duration);
        // setFillAfter keeps the icon at 90 degrees after the rotation ends instead of springing
        // back.
        rotateStart.setFillAfter(true);
        rotateStart.setFillEnabled(true);
        rotateStart.setInterpolator(interpolator);

        rotateBack = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateBack.setDuration(duration);
        rotateBack.setFillAfter(true);
        rotateBack.setFillEnabled(true);
        rotateBack.setInterpolator(interpolator);

        rotateBackImmediately = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateBackImmediately.setDuration(0);
        rotateBackImmediately.setFillAfter(true);
        rotateBackImmediately.setFillEnabled(true);
        rotateBackImmediately.setInterpolator(interpolator);

        translateY = CommonUtil.mesureView(llShare).y;

        // Example: if translateY is 300, the panel slides from -300 to 0 over 400 ms, and
        // translateback runs from 0 to -300.
        translateStart = ObjectAnimator.ofFloat(llShare, "TranslationY", -translateY, 0).setDuration(duration);

        translateback = ObjectAnimator.ofFloat(llShare, "TranslationY", 0, -translateY).setDuration(duration);
        translateback.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {


            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });
    }

    /**
     * Bound to the thread that creates the view; it ignores msg.what, while hide relies on the
     * message being 1 to remove it.
     */
    private Handler animHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            llShare.setVisibility(View.VISIBLE);

            if (shareIcon != null)
            {
                shareIcon.startAnimation(rotateStart);
            }

            translateStart.start();
            super.handleMessage(msg);
        }
    };

    public interface OnShareClickListener
    {
        void wechat();

        void wechatMoments();

        void qq();

        void qZone();

        void sinaWeibo();
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener)
    {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * True from the moment show sets VISIBLE, through the 100 ms delay and the closing slide.
     */
    public boolean isShow()
    {
        return getVisibility() == View.VISIBLE;
    }
}
