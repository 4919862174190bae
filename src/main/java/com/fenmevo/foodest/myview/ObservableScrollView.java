/*
 * Forwards each scroll change of a ScrollView to one optional MyScrollViewListener, passing this
 * view along with the new and old offsets.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.fenmevo.foodest.listener.MyScrollViewListener;

/**
 * ScrollView that reports its scroll offsets to a MyScrollViewListener.
 */
public class ObservableScrollView extends ScrollView {

    private MyScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(MyScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Passing this lets one listener tell several scroll views apart.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
