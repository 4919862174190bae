/*
 * Adds a stretch effect for a cover view on top of pull-to-refresh. A downward drag that begins
 * with both this layout and its ScrollView at the top is taken over here and grows the zoom view's
 * height, instead of pulling the header. On release the height animates back to its resting value.
 * Every other gesture falls through to the superclass handling.
 */
package com.fenmevo.foodest.utils.pulltorefreshlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A PullToRefreshScrollView whose zoom view (the cover at the top) grows while the content is
 * pulled down at its top, and shrinks back on release.
 */
public class PullToRefreshHeadZoomScrollView extends PullToRefreshScrollView {

    private View mZoomView;
    private int mZoomHeight;
    private float mDownY;
    private boolean mZooming;
    private int mTouchSlop;
    private ValueAnimator mShrinkAnimator;

    public PullToRefreshHeadZoomScrollView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PullToRefreshHeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
        // Zero means the resting height is read from the view on the next zoom.
        mZoomHeight = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mZoomView != null && !isRefreshing()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = event.getY();
                    mZooming = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getScrollY() checks that no header pull is showing, and the ScrollView's own
                    // scrollY checks that the content is at its top.
                    if (!mZooming && event.getY() - mDownY > mTouchSlop && getScrollY() == 0
                            && getScrollView().getScrollY() == 0) {
                        if (mZoomHeight == 0) {
                            mZoomHeight = mZoomView.getHeight();
                        }
                        if (mShrinkAnimator != null) {
                            mShrinkAnimator.cancel();
                        }
                        // Pins the layout height to a pixel value, so the following changes resize
                        // from that base.
                        setZoomHeight(mZoomHeight);
                        mZooming = true;
                    }
                    break;
            }
        }
        // Once zooming, the superclass is not consulted, so its drag tracking does not start for
        // this gesture.
        return mZooming || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZooming) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Grows by half the finger travel from the down point. Example: with a resting
                // height of 400 px, a finger 200 px below mDownY gives 500 px. A finger above
                // mDownY keeps the height at 400.
                setZoomHeight(mZoomHeight + (int) (Math.max(event.getY() - mDownY, 0) / FRICTION));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mZooming = false;
                // Animates from the current height back to the resting one. The animator is kept
                // so that a new zoom can cancel it midway.
                ValueAnimator animator = ValueAnimator.ofInt(mZoomView.getLayoutParams().height, mZoomHeight)
                        .setDuration(SMOOTH_SCROLL_DURATION_MS);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setZoomHeight((Integer) animation.getAnimatedValue());
                    }
                });
                animator.start();
                mShrinkAnimator = animator;
                break;
        }
        return true;
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = mZoomView.getLayoutParams();
        params.height = height;
        mZoomView.setLayoutParams(params);
    }
}
