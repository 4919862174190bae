/*
 * Wraps a ScrollView created in the base constructor and exposes two hooks. The ScrollView's
 * scroll changes are forwarded to a scroll listener. Every setY on this layout, including
 * animations of its Y property, is reported to a position listener.
 */
package com.fenmevo.foodest.utils.pulltorefreshlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Pull-to-refresh around a ScrollView. The child declared in XML goes into the ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public interface OnRefreshScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnPositionChangeListener {
        void changeY(float y);
    }

    private OnRefreshScrollChangedListener mOnRefreshScrollChangedListener;
    private OnPositionChangeListener mOnPositionChangeListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context) {
        // An anonymous subclass is used because ScrollView offers outside code no scroll-change
        // callback before API 23. The listener field is read at scroll time, so it can be set
        // after construction.
        return new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (mOnRefreshScrollChangedListener != null) {
                    mOnRefreshScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
                }
            }
        };
    }

    public ScrollView getScrollView() {
        return getRefreshableView();
    }

    public void setOnRefreshScrollChangedListener(OnRefreshScrollChangedListener listener) {
        mOnRefreshScrollChangedListener = listener;
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        mOnPositionChangeListener = listener;
    }

    /**
     * Moving the whole view (setY, or an animator on "Y") reports the new Y.
     */
    @Override
    public void setY(float y) {
        // The listener receives the new Y after the view has moved.
        super.setY(y);
        if (mOnPositionChangeListener != null) {
            mOnPositionChangeListener.changeY(y);
        }
    }
}
