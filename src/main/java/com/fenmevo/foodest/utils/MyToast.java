/*
 * Wraps one Android Toast built at creation; makeText mirrors Toast.makeText, and show displays
 * that toast, so each MyToast shows one fixed message.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast的封装
 */
public class MyToast {
    private Toast mToast;

    private MyToast(Context context, CharSequence text, int duration) {
        mToast = Toast.makeText(context, text, duration);
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        return new MyToast(context, text, duration);
    }

    public void show() {
        mToast.show();
    }
}
