/*
 * Shows toasts from a string or a string resource, short or of a chosen length, using the Context
 * stored in ContextHolder, so ContextHolder.init must have run first.
 */
package com.fenmevo.foodest.util_module.framework.util;

import android.widget.Toast;

public class ToastUtils {

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        Toast.makeText(ContextHolder.getContext(), resId, duration).show();
    }

    public static void show(String text) {
        Toast.makeText(ContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
