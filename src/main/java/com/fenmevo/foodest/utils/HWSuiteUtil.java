/*
 * Keeps a view's height equal to the visible height of its window. The constructor registers a
 * global layout listener. On each layout pass, the listener reads the visible display frame and
 * writes that height into the view's layout params, but only when it differs from the last height
 * applied.
 */
package com.fenmevo.foodest.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/*********************** HWSuite Method *********************/
/**
 * 根据可见区域高度调整view高度
 */
public class HWSuiteUtil {
    private View mView;
    private ViewGroup.LayoutParams mParams;
    private int mOldHeight;

    public static void assistActivity(View contentview){
        // No reference to the new instance is kept here. The listener registered on the view's
        // tree observer keeps it alive.
        new HWSuiteUtil(contentview);
    }
    public HWSuiteUtil(View contentview) {
        mView = contentview;
        //给view视图设置监听
        mView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        //获取view的布局参数
        mParams =  mView.getLayoutParams();
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            resetLayoutByOldHeight(computeUseableHeight());
        }
    };

    private void resetLayoutByOldHeight(int height) {
        if (mOldHeight != height ) {
            /**
             * 如果高度有变化，才需要重置
             */
            mParams.height = height;
            mView.requestLayout();
            // mOldHeight starts at 0, so the first nonzero measurement is always applied.
            mOldHeight = height;
        }
    }

    private int computeUseableHeight() {
        Rect rect = new Rect();
        mView.getWindowVisibleDisplayFrame(rect);
        // For example, a visible frame from 75px to 1920px gives 1845.
        return rect.bottom - rect.top;
    }

}
