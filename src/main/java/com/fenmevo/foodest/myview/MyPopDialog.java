/*
 * Shows a full-size overlay whose panel llPop slides down into view and back up, with its text
 * filled from a PopupInfo. setmPopupInfo must come before show() for the text to change. show()
 * toggles: on a hidden overlay it slides the panel in, and on a visible one it slides the panel
 * out, after which the end listener sets both views to GONE. Clicks on the panel, the mask or the
 * info button slide it out and call OnHideListener, while the address and phone rows go to
 * OnPopClickListener. hide() hides both views at once, with no animation.
 */
package com.fenmevo.foodest.myview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.PopupInfo;
import com.fenmevo.foodest.utils.CommonUtil;

public class MyPopDialog extends RelativeLayout {

    private Context mContext;
    private PopupInfo mPopupInfo;
    /**
     * Length in milliseconds of both slide animations.
     */
    private int duration = 400;
    /**
     * Distance the panel travels; -translateY is its hidden position, set once in
     * initShareAnimation.
     */
    private int translateY;

    private ObjectAnimator translateStart;
    private ObjectAnimator translateback;
    private TextView tvCookType;
    private TextView tvWorkTime;
    private TextView tvAddress;
    private TextView tvCost;
    private TextView tvPhone;
    private ViewGroup llPop;
    private OnPopClickListener onPopClickListener;
    private OnHideListener onHideListener;

    public MyPopDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MyPopDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MyPopDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void setmPopupInfo(PopupInfo popupInfo) {
        mPopupInfo = popupInfo;
    }

    private void initView() {
        // Inflating with this layout as root attaches the layout to it and returns this layout
        // itself, so the lookups below search its children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_pop, this);
        tvCookType = (TextView) inflate.findViewById(R.id.tv_cook_type);
        tvCost = (TextView) inflate.findViewById(R.id.tv_cost);
        tvAddress = (TextView) inflate.findViewById(R.id.tv_address);
        tvPhone = (TextView) inflate.findViewById(R.id.tv_phone);
        tvWorkTime = (TextView) inflate.findViewById(R.id.tv_work_time);
        inflate.findViewById(R.id.tv_show_shopinfo).setOnClickListener(myOnClickListener);
        inflate.findViewById(R.id.ll_address).setOnClickListener(myOnClickListener);
        inflate.findViewById(R.id.ll_phone).setOnClickListener(myOnClickListener);
        inflate.findViewById(R.id.view_mask).setOnClickListener(myOnClickListener);
        llPop = (ViewGroup) inflate.findViewById(R.id.ll_pop);
        llPop.setOnClickListener(myOnClickListener);


        // Touches that no child takes are consumed by the listener below, so they never reach
        // views behind the overlay.
        setClickable(false);
        initShareAnimation();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initShareAnimation() {
        // Measured once, in the constructor, before any layout pass; the y value that
        // CommonUtil.mesureView gives for llPop sets how far the panel moves.
        translateY = CommonUtil.mesureView(llPop).y;
        // Slide-in runs from -translateY, above the panel's place, down to 0.
        translateStart = ObjectAnimator.ofFloat(llPop,
                "TranslationY",
                new float[]{-translateY, 0}).
                setDuration(duration);
        translateback = ObjectAnimator.ofFloat(llPop,
                "TranslationY",
                new float[]{0, -translateY}).
                setDuration(duration);

        // Only the slide-out hides the overlay, and only once it ends, so the panel stays visible
        // while it moves.
        translateback.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(View.GONE);
                llPop.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    public void show() {
        // With no PopupInfo set, the text views keep whatever they last showed.
        if (mPopupInfo != null) {
            tvCookType.setText(mPopupInfo.getCookType());
            tvCost.setText(mPopupInfo.getPrice());
            tvPhone.setText(mPopupInfo.getPhone());
            tvAddress.setText(mPopupInfo.getAddress());
            tvWorkTime.setText(mPopupInfo.getWorkTime());
        }
        // Visibility picks the direction: a hidden overlay is made visible and slides in, while a
        // visible one slides out and its end listener hides it.
        if (getVisibility() != VISIBLE) {
            setVisibility(View.VISIBLE);
            llPop.setVisibility(View.VISIBLE);
            translateStart.start();
        } else {
            translateback.start();
        }

    }


    public void hide() {
        setVisibility(View.GONE);
        llPop.setVisibility(View.GONE);
        // Puts the panel back at its hidden offset, matching the start value of the next slide-in.
        llPop.setTranslationY(-translateY);
    }


    private OnClickListener myOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The whole switch runs only when an OnPopClickListener is set, even for the cases
            // that use only onHideListener.
            if (onPopClickListener != null)
                switch (v.getId()) {
                    case R.id.tv_show_shopinfo:
                        // On a visible overlay, show() starts the slide-out. onHideListener is
                        // then called at once, before the animation ends, and must already be set.
                        if (getVisibility() == VISIBLE)
                            show();
                        onHideListener.onHide();
                        break;
                    case R.id.ll_address:
                        onPopClickListener.locate();
                        break;
                    case R.id.ll_phone:
                        onPopClickListener.dial();
                        break;
                    case R.id.view_mask:
                    case R.id.ll_pop:
                        // Same as the info button: slide out if visible, then call onHideListener.
                        if (getVisibility() == VISIBLE)
                            show();
                        onHideListener.onHide();
                        break;
                }
        }
    };

    public void setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public interface OnPopClickListener {
        void locate();

        void dial();
    }

    public interface OnHideListener {
        void onHide();
    }
}
