/*
 * Shows a full-screen overlay with a message and an optional background image taken from a
 * CusMsgInfo, and fades it in or out each time show() is called. show() sends a message to a
 * Handler, which starts one of two alpha animators on the inflated frame. The fade-in sets this
 * view VISIBLE when it starts, and the fade-out sets it GONE when it ends, so the current
 * visibility decides which direction the next show() takes. Tapping the frame calls show() again,
 * and the overlay consumes other touches.
 */
package com.fenmevo.foodest.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.CusMsgInfo;

/**
 * 自定义消息提示对话框
 * <p>
 * 可以根据不同的信息提供不同的消息提示
 */
public class CusMsgDialog extends RelativeLayout {


    private Context mContext;
    private CusMsgInfo mCusMsgInfo;

    /**
     * Length in milliseconds shared by both fade animators; it is read once, in
     * initShareAnimation().
     */
    private int duration = 400;

    private FrameLayout parent;
    private ImageView ivBg;
    private ImageView ivClose;
    private TextView tvContent;

    private ObjectAnimator loadAnimation, hideAnimation;

    /**
     * The message code picks the animation: 0 fades in and 1 fades out. show() picks the code from
     * the current visibility.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadAnimation.start();
                    break;
                case 1:
                    hideAnimation.start();
                    break;
            }
        }
    };

    public CusMsgDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CusMsgDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CusMsgDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The argument must be non-null. Text is applied only when non-empty, and the background only
     * when the id is nonzero, so an empty field keeps whatever was shown before.
     */
    public void setmCusMsgInfo(CusMsgInfo mCusMsgInfo) {
        this.mCusMsgInfo = mCusMsgInfo;
        if (tvContent != null && !TextUtils.isEmpty(mCusMsgInfo.getMsgContent())) {
            if (tvContent.getVisibility() != View.VISIBLE) {
                tvContent.setVisibility(View.VISIBLE);
            }
            tvContent.setText(mCusMsgInfo.getMsgContent());
        }
        if (ivBg != null && mCusMsgInfo.getBgImgId() != 0) {
            ivBg.setImageResource(mCusMsgInfo.getBgImgId());
        }
    }

    private void initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cusmsg, this);

        parent = (FrameLayout) mView.findViewById(R.id.parent);
        ivBg = (ImageView) mView.findViewById(R.id.iv_bg);
        ivClose = (ImageView) mView.findViewById(R.id.iv_close);
        tvContent = (TextView) mView.findViewById(R.id.tv_content);

        // Clicking the frame calls show(); while the overlay is visible, this fades it out.
        parent.setOnClickListener(myOnClickListener);

        //屏蔽下面的点击事件
        setClickable(false);

        initShareAnimation();

        // Returning true consumes every touch that reaches this view itself, so touches on the
        // overlay do not fall through to views beneath it. Children such as the frame still
        // receive their events first, because a ViewGroup dispatches to its children before its
        // own listener.
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    private void initShareAnimation() {

        // Both animators target the frame's alpha, so fading in takes it from 0 to 1 and fading
        // out takes it from 1 back to 0.
        loadAnimation = ObjectAnimator.ofFloat(parent, "alpha", 0f, 1.0f);
        loadAnimation.setDuration(duration);

        hideAnimation = ObjectAnimator.ofFloat(parent, "alpha", 1.0f, 0f);
        hideAnimation.setDuration(duration);

        loadAnimation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility changes at the start of the fade-in, so the view is drawn while its
                // alpha rises from 0.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadAnimation.cancel();
            }
        });


        hideAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideAnimation.cancel();
                // GONE is set only after the fade-out ends; until then show() still sees VISIBLE
                // and would start another fade-out.
                setVisibility(GONE);
            }
        });
    }


    private OnClickListener myOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.parent:
                    show();
                    break;
            }
        }
    };


    /**
     * 设置是否显示
     */
    public void show() {
        // Example: if the overlay is GONE, code 0 runs the fade-in; a second call after it
        // finishes finds VISIBLE and sends 1.
        if (this.getVisibility() != View.VISIBLE) {
            animHandler.sendEmptyMessage(0);
        } else {
            animHandler.sendEmptyMessage(1);
        }
    }

}
