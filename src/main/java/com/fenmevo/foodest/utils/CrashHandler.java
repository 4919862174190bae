/*
 * Installs one process-wide handler for uncaught exceptions. It logs the crashing thread's name
 * and stack trace, then passes the exception to the default handler that was in place before init
 * ran, so the platform's usual crash handling still follows.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;
import android.util.Log;

/**
 * 未捕获异常：记录日志后交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static CrashHandler instance = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Skips capturing when this handler is already the default, so a second init call cannot
        // make the handler forward to itself and recurse.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "应用崩溃, 线程: " + thread.getName(), ex);
        // Null when there was no default handler before init; then the exception stops here after
        // logging.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
