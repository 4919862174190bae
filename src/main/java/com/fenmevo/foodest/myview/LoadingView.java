/*
 * Draws a 270-degree arc around the view's centre and spins it with a ValueAnimator that takes one
 * second per turn and repeats without end. Attaching while visible, or becoming visible while
 * attached, starts the animator; detaching or cancelLoadingAnim cancels it and clears the field.
 * Each animator update stores the angle in a field and invalidates, and onDraw reads that field as
 * the arc's start angle.
 */
package com.fenmevo.foodest.myview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fenmevo.foodest.R;

/**
 * 加载中占位视图：中间一段转动的圆弧。The animation runs while the view is shown and stops at
 * cancelLoadingAnim.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * In pixels, from 16dp: density 2 gives 32px, so the arc sits in a 64px square.
     */
    private final float radius;
    private float angle;
    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 16 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.myview_accent));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startLoadingAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelLoadingAnim();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // getWindowToken is null until the view is attached; onAttachedToWindow starts the
        // animation in that case instead.
        if (visibility == VISIBLE && getWindowToken() != null) {
            startLoadingAnim();
        }
    }

    private void startLoadingAnim() {
        // Attaching and setVisibility can both start the animation, so a running animator is kept
        // rather than a second one created.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * When no animator exists the null check makes the call return without doing anything, so
     * repeated calls do no more than the first.
     */
    public void cancelLoadingAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The sweep is fixed at 270 degrees, leaving a 90-degree gap that turns with angle; the
        // arc stays centred whatever the view's size.
        canvas.drawArc(rect, angle, 270, false, paint);
    }
}
