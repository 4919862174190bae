/*
 * Callback for scroll changes of an ObservableScrollView, reporting the new and previous x/y
 * offsets.
 */
package com.fenmevo.foodest.listener;

import com.fenmevo.foodest.myview.ObservableScrollView;

public interface MyScrollViewListener {

    /**
     * 滑动事件监听
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                         int oldx, int oldy);

}
