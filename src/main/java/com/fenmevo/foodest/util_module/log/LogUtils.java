/*
 * Logs errors under one fixed tag; a null message is logged as "null".
 */
package com.fenmevo.foodest.util_module.log;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "Foodest";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
