/*
 * Implements pull-to-refresh by scrolling this layout, not the content, around a view that
 * subclasses supply through createRefreshableView. The touch handlers decide whether a vertical
 * drag starts at the top or the bottom edge of that view. pullEvent turns finger travel into a
 * scroll offset and a pull or release state. setState updates the header or footer label, animates
 * back or to the loading position, and fires the refresh listener. While a refresh runs, touches
 * are ignored until the caller invokes onRefreshComplete.
 */
package com.fenmevo.foodest.utils.pulltorefreshlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenmevo.foodest.utils.pulltorefreshlibrary.internal.LoadingLayout;

/**
 * A vertical LinearLayout of header, refreshable view and footer. The header and footer sit
 * outside the bounds (negative padding); pulling scrolls this layout to show them, and a pull
 * longer than the header height refreshes on release.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Finger travel is divided by this, so a 200 px drag scrolls the layout 100 px.
     */
    static final float FRICTION = 2.0f;
    static final int SMOOTH_SCROLL_DURATION_MS = 200;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * mMode is the allowed direction. mCurrentMode records which edge the current or last drag
     * started from, and setState uses it to pick the header or the footer.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    /**
     * Height of the header and footer, which is also the pull distance that arms a refresh: 60 dp,
     * for example 180 px at density 3.
     */
    private int mLoadingHeight;
    private int mTouchSlop;
    /**
     * mInitialMotionY is the down position that pullEvent measures from. mLastMotionX and
     * mLastMotionY hold the previous sample for the slop test and, once dragging, the current
     * finger position.
     */
    private float mLastMotionX, mLastMotionY, mInitialMotionY;
    private boolean mIsBeingDragged;
    private ValueAnimator mScrollAnimator;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context, false);
        mFooterLayout = new LoadingLayout(context, true);
        // createRefreshableView runs inside this superclass constructor, so the subclass field
        // initialisers have not run yet when it is called.
        mRefreshableView = createRefreshableView(context);
        // super.addView bypasses this class's override, which would otherwise route the header
        // into the refreshable view.
        super.addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        // Wrapped in a FrameLayout as in the library: callers cast its layout params to FrameLayout's.
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A height of 0 with weight 1 gives the content all the space left after the two
        // fixed-height loading layouts.
        super.addView(wrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        // Negative top and bottom padding equal to the loading height pushes the header and footer
        // outside the visible area. Scrolling to -mLoadingHeight reveals the header, and
        // +mLoadingHeight reveals the footer.
        setPadding(0, -mLoadingHeight, 0, -mLoadingHeight);
    }

    protected abstract T createRefreshableView(Context context);

    /**
     * Children declared in XML go into the refreshable view.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRefreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Setting one kind of listener clears the other, so at most one is present when a refresh
     * fires.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    /**
     * Only leaves REFRESHING; a call in any other state does nothing.
     */
    public void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, nothing is intercepted, so touches still reach the content but no new
        // pull can begin.
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = event.getX();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    checkStartDrag(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Once a drag starts, returning true takes the rest of the gesture from the child, so
        // later moves arrive at onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = event.getX();
                // Claiming the down event keeps move events coming here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    checkStartDrag(event);
                } else {
                    mLastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A pull past the threshold refreshes only when a listener exists. Without
                    // one, or when released short of the threshold, the layout springs back.
                    if (mState == State.RELEASE_TO_REFRESH
                            && (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
                        setState(State.REFRESHING);
                    } else {
                        setState(State.RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void checkStartDrag(MotionEvent event) {
        float y = event.getY();
        float dy = y - mLastMotionY;
        // A drag starts only when vertical travel exceeds both the touch slop and the horizontal
        // travel, so sideways swipes stay with the child.
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(event.getX() - mLastMotionX)) {
            // canScrollVertically(-1) being false means the content is at its top, so a downward
            // move reveals the header. The footer branch needs the content at its bottom and an
            // upward move.
            if (mMode.showHeaderLoadingLayout() && dy > 0 && !mRefreshableView.canScrollVertically(-1)) {
                mCurrentMode = Mode.PULL_FROM_START;
                mLastMotionY = y;
                mIsBeingDragged = true;
            } else if (mMode.showFooterLoadingLayout() && dy < 0 && !mRefreshableView.canScrollVertically(1)) {
                mCurrentMode = Mode.PULL_FROM_END;
                mLastMotionY = y;
                mIsBeingDragged = true;
            }
        }
    }

    private void pullEvent() {
        // Caps the offset at half the layout height. Example with height 1200 and density 2
        // (loading height 120): a down at y=100 and a finger at 300 give min(-200,0)/2 = -100, so
        // PULL_TO_REFRESH; at 360 the offset is -130, so RELEASE_TO_REFRESH.
        int max = Math.round(getHeight() / FRICTION);
        int newScroll;
        if (mCurrentMode == Mode.PULL_FROM_END) {
            // Clamping at 0 keeps a reversed move from scrolling toward the opposite edge.
            newScroll = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
            newScroll = Math.min(newScroll, max);
        } else {
            newScroll = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
            newScroll = Math.max(newScroll, -max);
        }
        scrollTo(0, newScroll);
        // At offset 0 the state is left unchanged, so moving back to the start of the pull does
        // not reset it.
        if (newScroll != 0) {
            State state = Math.abs(newScroll) >= mLoadingHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            if (state != mState) {
                setState(state);
            }
        }
    }

    private void setState(State state) {
        mState = state;
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        switch (state) {
            case RESET:
                mIsBeingDragged = false;
                // Both layouts are reset because the other edge may still show text from an
                // earlier drag.
                mHeaderLayout.reset();
                mFooterLayout.reset();
                smoothScrollTo(0);
                break;
            case PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case REFRESHING:
                layout.refreshing();
                // Scrolls to exactly the loading height, so the spinner stays in view while the
                // listener works.
                smoothScrollTo(mCurrentMode == Mode.PULL_FROM_END ? mLoadingHeight : -mLoadingHeight);
                // OnRefreshListener2 is told which edge was pulled.
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh(this);
                } else if (mOnRefreshListener2 != null) {
                    if (mCurrentMode == Mode.PULL_FROM_END) {
                        mOnRefreshListener2.onPullUpToRefresh(this);
                    } else {
                        mOnRefreshListener2.onPullDownToRefresh(this);
                    }
                }
                break;
        }
    }

    private void smoothScrollTo(int y) {
        // Cancelling first stops an older animation from fighting this one over scrollY.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        if (getScrollY() == y) {
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(getScrollY(), y).setDuration(SMOOTH_SCROLL_DURATION_MS);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScrollAnimator.start();
    }
}
