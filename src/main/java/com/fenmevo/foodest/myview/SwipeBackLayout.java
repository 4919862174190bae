/*
 * Lets the user close an activity by dragging its content from the left screen edge.
 * attachToActivity moves the decor view's first child into this layout and puts this layout in the
 * decor, and a ViewDragHelper then moves that child sideways. On release the child settles either
 * fully out or back at 0, and computeScroll drives that animation. Once the child reaches the full
 * width, the activity finishes with no transition. setSlidOutAvaliable(false) turns off both touch
 * handling and new captures.
 */
package com.fenmevo.foodest.myview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑关闭：wraps the activity's window content; a drag from the left edge moves the content
 * right, and releasing past half the width (or flinging right) slides it out and finishes the
 * activity.
 */
public class SwipeBackLayout extends FrameLayout {

    private Activity mActivity;
    private View mContentView;
    private ViewDragHelper mDragHelper;
    private boolean mSlidOutAvaliable = true;

    public SwipeBackLayout(Context context) {
        super(context);
        init();
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Direct touches never capture the view; only onEdgeDragStarted does, so a drag
                // must begin at the left edge.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (mSlidOutAvaliable && mContentView != null) {
                    mDragHelper.captureChildView(mContentView, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper treat the content as draggable sideways.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the content between 0 and the layout width, so it never moves left of
                // where it started.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any rightward fling, or a drop past the middle, slides the content out: with
                // width 1080, a still release at 600 passes 540 and settles at 1080, while one at
                // 500 settles back at 0.
                int left = (xvel > 0 || releasedChild.getLeft() > getWidth() / 2) ? getWidth() : 0;
                mDragHelper.settleCapturedViewAt(left, 0);
                // Starts the redraws that make computeScroll run the settle steps.
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // isFinishing keeps later callbacks at full width from finishing the activity
                // again; the zero transition avoids animating content that is already off screen.
                if (left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the window's content into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // Takes the decor's first child as the content; until this runs, mContentView is null and
        // edge drags capture nothing.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        mContentView = content;
        decor.addView(this);
    }

    public void setSlidOutAvaliable(boolean avaliable) {
        mSlidOutAvaliable = avaliable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSlidOutAvaliable && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSlidOutAvaliable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here after ACTION_DOWN.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation by one frame and schedules another, until the helper
        // reports it is done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
