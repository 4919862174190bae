/*
 * Forwards each scroll change of a HorizontalScrollView to one optional listener after the
 * superclass has handled it, passing the new and old left and top offsets unchanged.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scroll offsets to a listener.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnMyScrollChangeListener {
        void onMyScrollChangeListener(int l, int t, int oldl, int oldt);
    }

    /**
     * Holds a single listener: setting a new one replaces the old, and null turns reporting off.
     */
    private OnMyScrollChangeListener onMyScrollChangeListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMyScrollChangeListener(OnMyScrollChangeListener onMyScrollChangeListener) {
        this.onMyScrollChangeListener = onMyScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the change is handled by the superclass alone.
        if (onMyScrollChangeListener != null) {
            onMyScrollChangeListener.onMyScrollChangeListener(l, t, oldl, oldt);
        }
    }
}
