/*
 * Logs messages under one fixed tag at verbose, debug and error levels. All three are gated by a
 * static flag that starts true and is changed by initLogConfig.
 */
package com.fenmevo.foodest.utils;

import android.util.Log;

/**
 * android.util.Log 的简单封装，initLogConfig(false) 后不再输出。
 */
public class LogUtils {

    private static final String TAG = "Foodest";

    private static boolean isDebug = true;

    public static void initLogConfig(boolean debug) {
        isDebug = debug;
    }

    public static void v(String msg) {
        // String.valueOf writes a null message as "null".
        if (isDebug)
            Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, String.valueOf(msg));
    }
}
