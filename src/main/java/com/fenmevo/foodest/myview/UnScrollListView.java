/*
 * A ListView that swallows every ACTION_MOVE in dispatchTouchEvent, so drags never reach the list
 * or its rows while downs and ups still do; moving the list is left to setSelection.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 不能手动滑动的ListView，只通过setSelection翻页
 */
public class UnScrollListView extends ListView {

    public UnScrollListView(Context context) {
        super(context);
    }

    public UnScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 拦截滑动，点击照常传给条目
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks the move as handled, so it is not passed down.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
