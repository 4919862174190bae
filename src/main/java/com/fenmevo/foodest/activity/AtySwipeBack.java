/*
 * Base activity that adds swipe-to-close and uniform open and close animations for its subclasses.
 * onCreate inflates a SwipeBackLayout and attaches it to the activity. startActivity, the back key
 * and onBackPressed each pick a fade on API 21 and above, or slide animations below it. onResume
 * records the display height, and scrollToComment uses it to centre a view, while etRequest and
 * atyFinish are helpers for focusing input and closing through the back-key path.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.SwipeBackLayout;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;

public abstract class AtySwipeBack extends Aty_Base {

    SwipeBackLayout layout;
    protected int mWindowHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, because attachToActivity is what places it in the window.
        layout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
                R.layout.aty_swipe_back, null);
        layout.attachToActivity(this);
    }

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_swipe_back;
    }

    /**
     * 设置是否可以侧滑关闭
     *
     * @param avaliable
     */
    protected void setSlideOutAvaliable(boolean avaliable) {
        // Does nothing until onCreate has created layout.
        if (layout != null) {
            layout.setSlidOutAvaliable(avaliable);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Window transitions exist only from API 21, so older devices get the slide-in animation
        // instead.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Fade().setDuration(200));
        } else {
            overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the back key changes the exit animation, and the event still reaches super
                // afterwards.
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setExitTransition(new Fade().setDuration(200));
                } else {
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void scrollToComment(View commentView, View containerView, PullToRefreshBase scrollView) {

        int[] c = new int[2];
        commentView.getLocationInWindow(c);
        int cy = c[1];

        int t[] = new int[2];
        containerView.getLocationInWindow(t);
        int ty = t[1];

        // Scrolls so the comment view sits at half the window height. For example, a container at
        // -300, a comment at 900 and a window 1600 high give 300 + 900 - 800 = 400. Before the
        // first onResume, mWindowHeight is 0.
        int scrollY = Math.abs(ty) + cy - mWindowHeight / 2;
        scrollView.getRefreshableView().scrollTo(0, scrollY);

    }


    public void etRequest(EditText et) {
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // The field is made focusable in touch mode first, so requestFocus can succeed before the
        // keyboard opens.
        CommonUtil.openInputMethod(et);
    }


    protected void atyFinish() {
        // Closing goes through onKeyDown with a synthetic back press, so any override of it, and
        // the exit animation set there, runs exactly as for a real back key.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed, which is when Android applies
        // overridePendingTransition to the closing activity.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setExitTransition(new Fade().setDuration(200));
        } else {
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowManager wm = this.getWindowManager();
        // The display height is read again on every resume, which keeps scrollToComment's centring
        // current.
        @SuppressWarnings("deprecation")
        int windowHeight = wm.getDefaultDisplay().getHeight();
        mWindowHeight = windowHeight;
    }
}
