/*
 * Holds one static Context, set by init, for code that has none at hand. getContext returns null
 * before init has run.
 */
package com.fenmevo.foodest.util_module.framework.util;

import android.content.Context;

/**
 * 保存Application的Context，供不方便拿到Context的地方使用。须先在Application中init。
 */
public class ContextHolder {

    private static Context sContext;

    public static void init(Context context) {
        // Prefers the application context and falls back to the given one.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
