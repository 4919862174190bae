/*
 * Keeps one shared floating menu in a full-screen PopupWindow. An add button rotates while three
 * rows fly out from it to fixed offsets, and the same moves run backwards to close it. show()
 * builds the view tree on first use or after close(), then opens the menu if it is hidden or
 * starts closing it if it is showing. Closing plays the reverse animations, then dismisses the
 * window and drops the views, while the offset arrays stay in the singleton and are reused. Taps
 * on the rows and on the background reach one listener as an index.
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

public class MyPopupMenu {

    private PopupWindow popupWindow;
    private View rootVew;
    private LinearLayout parent;
    private ImageView ivBtn;
    private LinearLayout llImg;
    private LinearLayout llVideo;
    private LinearLayout llLive;
    private FrameLayout flContainer;
    /**
     * Each array is a from/to translation pair in pixels for opening a row; the End arrays hold
     * the same values in reverse order for closing.
     */
    float[] animatorImgY = null;
    float[] animatorImgX = null;
    float[] animatorVideoY = null;
    float[] animatorVideoX = null;
    float[] animatorLiveY = null;
    float[] animatorLiveX = null;
    float[] animatorImgEndY = null;
    float[] animatorImgEndX = null;
    float[] animatorVideoEndY = null;
    float[] animatorVideoEndX = null;
    float[] animatorLiveEndY = null;
    float[] animatorLiveEndX = null;
    /**
     * Milliseconds for the rotation, for the row moves and for the delay before dismissal.
     */
    private int mDuration = 500;
    OnMyPopupMenuClickListener onMyPopupMenuClickListener;

    /**
     * Returns the one instance, created when MenuUtilHolder is first loaded, which the JVM does
     * once and thread-safely.
     */
    public static MyPopupMenu getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private static class MenuUtilHolder {
        public static MyPopupMenu INSTANCE = new MyPopupMenu();
    }

    private void createView(Context context) {
        rootVew = LayoutInflater.from(context).inflate(
                R.layout.popup_menu, null);
        // The window covers the whole screen, so taps on the background layout parent reach the
        // listener as index 4.
        popupWindow
                = new PopupWindow(rootVew,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // initLayout must run first, because initPosition sizes flContainer, which initLayout
        // looks up.
        initLayout(context);
        initPosition(context);
    }

    private void openPopupWindowAction(Context context) {
        // The end angle is a fixed 68 degrees, the same on every screen density. rlClickAction
        // rotates back from the same value.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 0, 68f);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
        // Each row moves from 0,0 to its offset; for example, llImg ends 114 dp to the left and 45
        // dp above its place.
        startAnimation(llImg, mDuration, animatorImgX, animatorImgY);
        startAnimation(llVideo, mDuration, animatorVideoX, animatorVideoY);
        startAnimation(llLive, mDuration, animatorLiveX, animatorLiveY);
    }

    private void initLayout(Context context) {
        parent = (LinearLayout) rootVew.findViewById(R.id.parent);
        ivBtn = (ImageView) rootVew.findViewById(R.id.add);
        llImg = (LinearLayout) rootVew.findViewById(R.id.ll_img);
        llVideo = (LinearLayout) rootVew.findViewById(R.id.ll_video);
        llLive = (LinearLayout) rootVew.findViewById(R.id.ll_live);
        flContainer = (FrameLayout) rootVew.findViewById(R.id.fl_container);
        // Index 0 closes the menu. Indices 1, 2 and 3 (llImg, llVideo, llLive) and 4 (background)
        // go to the listener, which must be set before any of them is tapped.
        parent.setOnClickListener(new MViewClick(4, context));
        ivBtn.setOnClickListener(new MViewClick(0, context));
        llImg.setOnClickListener(new MViewClick(1, context));
        llVideo.setOnClickListener(new MViewClick(2, context));
        llLive.setOnClickListener(new MViewClick(3, context));
    }

    public void setOnMyPopupMenuClickListener(OnMyPopupMenuClickListener onMyPopupMenuClickListener) {
        this.onMyPopupMenuClickListener = onMyPopupMenuClickListener;
    }

    /**
     * Binds one index, and the Context the views were built with, to the view it is set on.
     */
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
        LinearLayout.LayoutParams lpFlContainer = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 222));
        flContainer.setLayoutParams(lpFlContainer);
        // The null checks fill the arrays only on the first createView. Later builds reuse the
        // pixel values worked out from that first Context, because close() does not clear them.
        if (animatorImgY == null || animatorImgX == null) {
            animatorImgX = new float[]{0, DensityUtils.dp2px(context, -114)};
            animatorImgY = new float[]{0, DensityUtils.dp2px(context, -45)};
        }
        if (animatorVideoX == null || animatorVideoY == null) {
            // llVideo moves straight up, so its x pair stays at 0 to 0.
            animatorVideoX = new float[]{0, 0};
            animatorVideoY = new float[]{0, DensityUtils.dp2px(context, -64)};
        }
        if (animatorLiveX == null || animatorLiveY == null) {
            animatorLiveX = new float[]{0, DensityUtils.dp2px(context, 114)};
            animatorLiveY = new float[]{0, DensityUtils.dp2px(context, -45)};
        }
        if (animatorImgEndY == null || animatorImgEndX == null) {
            animatorImgEndX = new float[]{DensityUtils.dp2px(context, -114), 0};
            animatorImgEndY = new float[]{DensityUtils.dp2px(context, -45), 0};
        }
        if (animatorVideoEndX == null || animatorVideoEndY == null) {
            animatorVideoEndX = new float[]{0, 0};
            animatorVideoEndY = new float[]{DensityUtils.dp2px(context, -64), 0};
        }
        if (animatorLiveEndX == null || animatorLiveEndY == null) {
            animatorLiveEndX = new float[]{DensityUtils.dp2px(context, 114), 0};
            animatorLiveEndY = new float[]{DensityUtils.dp2px(context, -45), 0};
        }

    }

    public void rlClickAction(Context context) {
        // ivBtn is null before the first show and after close(), so the call then does nothing.
        if (ivBtn != null) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 68f, 0);
            objectAnimator.setDuration(mDuration);
            objectAnimator.start();
            startAnimation(llImg, mDuration, animatorImgEndX, animatorImgEndY);
            startAnimation(llVideo, mDuration, animatorVideoEndX, animatorVideoEndY);
            startAnimation(llLive, mDuration, animatorLiveEndX, animatorLiveEndY);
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
        // On the first call, or the first after close(), a new view tree is built with this
        // Context.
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
        // Runs only while a window is showing, so a repeated posted close does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the views makes the next show() inflate a fresh tree, and lets
            // rlClickAction see through ivBtn that the menu is closed.
            popupWindow = null;
            rootVew = null;
            parent = null;
            ivBtn = null;
            llImg = null;
            llVideo = null;
            llLive = null;
            flContainer = null;
        }
    }

    public boolean isShowing() {
        // False when no window has been built yet, or after close().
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
     * One animator drives both axes, so x and y keep the same timing; each array runs from its
     * first value to its second.
     */
    private void startAnimation(View view, int duration, float[] distanceX, float[] distanceY) {
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("translationX", distanceX);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("translationY", distanceY);
        ObjectAnimator.ofPropertyValuesHolder(view, pvh1, pvh2).setDuration(duration).start();
    }
}
