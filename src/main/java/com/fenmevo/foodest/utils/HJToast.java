/*
 * Static helpers that show toasts through MyToast using the Context from HJLibrary, so
 * HJLibrary.init must have run first. The debug variants show only while isDebug is true. The
 * resource-id variants look up the string before showing it.
 */
package com.fenmevo.foodest.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class HJToast {

	public static boolean isDebug = true;

	private static Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Keeps the most recently shown toast.
	 */
	private static MyToast t;

	public static void showDebugLong(CharSequence content) {
		if (isDebug)
			showToast(content, Toast.LENGTH_LONG);
	}

	public static void showDebugShort(CharSequence content) {
		if (isDebug)
			showToast(content, Toast.LENGTH_SHORT);
	}

	public static void showLong(CharSequence content) {
		showToast(content, Toast.LENGTH_LONG);
	}

	public static void showShort(CharSequence content) {
		showToast(content, Toast.LENGTH_SHORT);
	}

	public static void showLong(int resId) {
		showToast(HJLibrary.getContext().getResources().getString(resId),
				Toast.LENGTH_LONG);
	}

	public static void showShort(int resId) {
		showToast(HJLibrary.getContext().getResources().getString(resId),
				Toast.LENGTH_SHORT);
	}

	private static void showToast(final CharSequence text, final int duration) {
		t = MyToast.makeText(HJLibrary.getContext(), text,
				duration);
		t.show();
	}
}
