/*
 * Tells an optional listener when the first finger touches down and the last finger lifts, then
 * lets the WebView handle every event as usual.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that tells a listener when a finger touches it and when it is lifted.
 */
public class MyWebView extends WebView {

    public interface OnTouchScreenListener {
        void onTouchScreen();

        void onReleaseScreen();
    }

    private OnTouchScreenListener onTouchScreenListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener onTouchScreenListener) {
        this.onTouchScreenListener = onTouchScreenListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchScreenListener != null) {
            // Compares the unmasked action, so the extra fingers' ACTION_POINTER_DOWN and
            // ACTION_POINTER_UP events are not reported.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onTouchScreenListener.onTouchScreen();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                onTouchScreenListener.onReleaseScreen();
            }
        }
        // The listener never consumes the event; the return value is always the WebView's own.
        return super.onTouchEvent(event);
    }
}
