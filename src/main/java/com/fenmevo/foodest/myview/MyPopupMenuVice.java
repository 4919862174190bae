/*
 * Keeps one shared two-item floating menu in a full-screen PopupWindow built from popup_menu_vice.
 * The add button rotates while the llImg and llVideo rows fly out to mirrored offsets, and the
 * reverse plays to close. show() builds the views on first use or after close(), then opens the
 * menu when it is hidden or starts closing it when it is showing. Closing rotates the button back
 * and returns the rows, then dismisses the window after the animation time and drops the views,
 * keeping the offset arrays in the singleton. Taps on the rows and on the background reach one
 * listener as an index.
 */
package com.fenmevo.foodest.myview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.util_module.common.DensityUtils;

public class MyPopupMenuVice {

    private PopupWindow popupWindow;
    private View rootVew;
    private LinearLayout parent;
    private ImageView ivBtn;
    private LinearLayout llImg;
    private LinearLayout llVideo;
    private FrameLayout flContainer;
    /**
     * From/to translation pairs in pixels for each row's opening move; the End arrays hold the
     * same values reversed.
     */
    float[] animatorImgY = null;
    float[] animatorImgX = null;
    float[] animatorVideoY = null;
    float[] animatorVideoX = null;
    float[] animatorImgEndY = null;
    float[] animatorImgEndX = null;
    float[] animatorVideoEndY = null;
    float[] animatorVideoEndX = null;
    /**
     * Milliseconds for every animation and for the delay before dismissal.
     */
    private int mDuration = 500;
    OnMyPopupMenuClickListener onMyPopupMenuClickListener;

    /**
     * The one instance is made when MenuUtilHolder loads, which happens once and thread-safely.
     */
    public static MyPopupMenuVice getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private static class MenuUtilHolder {
        public static MyPopupMenuVice INSTANCE = new MyPopupMenuVice();
    }

    private void createView(Context context) {
        rootVew = LayoutInflater.from(context).inflate(
                R.layout.popup_menu_vice, null);
        // Covers the full screen without taking focus.
        popupWindow
                = new PopupWindow(rootVew,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // The order matters, because initPosition uses flContainer, which initLayout finds.
        initLayout(context);
        initPosition(context);
    }

    private void openPopupWindowAction(Context context) {
        // The end angle is a fixed 68 degrees, the same on every screen density.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 0, 68f);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
        // Both rows rise 54 dp; llImg moves 76 dp left and llVideo 76 dp right, so they sit evenly
        // on either side of the button.
        startAnimation(llImg, mDuration, animatorImgX, animatorImgY);
        startAnimation(llVideo, mDuration, animatorVideoX, animatorVideoY);
    }

    private void initLayout(Context context) {
        parent = (LinearLayout) rootVew.findViewById(R.id.parent);
        ivBtn = (ImageView) rootVew.findViewById(R.id.add);
        llImg = (LinearLayout) rootVew.findViewById(R.id.ll_img);
        llVideo = (LinearLayout) rootVew.findViewById(R.id.ll_video);
        flContainer = (FrameLayout) rootVew.findViewById(R.id.fl_container);
        // Index 0 closes the menu, while 1 (llImg), 2 (llVideo) and 4 (background) go to the
        // listener, which must be set first. No view uses index 3 here.
        parent.setOnClickListener(new MViewClick(4, context));
        ivBtn.setOnClickListener(new MViewClick(0, context));
        llImg.setOnClickListener(new MViewClick(1, context));
        llVideo.setOnClickListener(new MViewClick(2, context));
    }

    public void setOnMyPopupMenuClickListener(OnMyPopupMenuClickListener onMyPopupMenuClickListener) {
        this.onMyPopupMenuClickListener = onMyPopupMenuClickListener;
    }

    private class MViewClick implements View.OnClickListener {
        public int index;
        public Context context;

        public MViewClick(int index, Context context) {
            this.index = index;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (index == 0) {
                rlClickAction(context);
            } else {
                onMyPopupMenuClickListener.onMyPopupMenuClickListener(index);
            }
        }

    }

    public interface OnMyPopupMenuClickListener {
        void onMyPopupMenuClickListener(int index);
    }

    private void initPosition(Context context) {
        // The container is 222 dp tall, converted with DensityUtils.dp2px.
        LinearLayout.LayoutParams lpFlContainer = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 222));
        flContainer.setLayoutParams(lpFlContainer);
        // Filled only once per process, since the singleton keeps the arrays across close(); their
        // pixel values follow the density of the first Context.
        if (animatorImgY == null || animatorImgX == null) {
            animatorImgX = new float[]{0, DensityUtils.dp2px(context, -76)};
            animatorImgY = new float[]{0, DensityUtils.dp2px(context, -54)};
        }
        if (animatorVideoX == null || animatorVideoY == null) {
            animatorVideoX = new float[]{0, DensityUtils.dp2px(context, 76)};
            animatorVideoY = new float[]{0, DensityUtils.dp2px(context, -54)};
        }
        if (animatorImgEndY == null || animatorImgEndX == null) {
            animatorImgEndX = new float[]{DensityUtils.dp2px(context, -76), 0};
            animatorImgEndY = new float[]{DensityUtils.dp2px(context, -54), 0};
        }
        if (animatorVideoEndX == null || animatorVideoEndY == null) {
            animatorVideoEndX = new float[]{DensityUtils.dp2px(context, 76), 0};
            animatorVideoEndY = new float[]{DensityUtils.dp2px(context, -54), 0};
        }

    }

    public void rlClickAction(Context context) {
        // Before the first show, or after close(), there are no views and nothing runs.
        if (ivBtn != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 68f, 0);
            objectAnimator.setDuration(mDuration);
            objectAnimator.start();
            startAnimation(llImg, mDuration, animatorImgEndX, animatorImgEndY);
            startAnimation(llVideo, mDuration, animatorVideoEndX, animatorVideoEndY);
            // dismiss once the closing animations have finished
            ivBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, mDuration);
        }
    }

    public void show(Context context, View parent) {
        // Lazy build; close() resets popupWindow, so each reopen inflates a new tree.
        if (popupWindow == null) {
            createView(context);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            openPopupWindowAction(context);
        } else if (popupWindow.isShowing()) {
            rlClickAction(context);
        }
    }

    public void close() {
        // The showing check means any extra posted close call does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // After this, the singleton no longer refers to the window or its views until the next
            // show().
            popupWindow = null;
            rootVew = null;
            parent = null;
            ivBtn = null;
            llImg = null;
            llVideo = null;
            flContainer = null;
        }
    }

    public boolean isShowing() {
        // False if nothing has been built, or after close().
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    private void closeAnimation(View view, int duration, int next) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0, next);
        anim.setDuration(duration);
        anim.start();
    }

    private void startAnimation(View view, int duration, float[] distance) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", distance);
        anim.setDuration(10000);
        anim.start();
    }

    /**
     * One animator moves translationX and translationY together, each from its array's first value
     * to its second.
     */
    private void startAnimation(View view, int duration, float[] distanceX, float[] distanceY) {
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("translationX", distanceX);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("translationY", distanceY);
        ObjectAnimator.ofPropertyValuesHolder(view, pvh1, pvh2).setDuration(duration).start();
    }
}
