/*
 * Holds the application Context in a static field for code that has no Context of its own. init
 * must run first, because getContext returns null until then.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;

import com.fenmevo.foodest.app.MyApplication;

public class HJLibrary {
	private static Context context;

	private HJLibrary() {
	}

	private static HJLibrary mInstance = new HJLibrary();

	public static HJLibrary getInstance() {
		return mInstance;
	}

	public static void init(MyApplication context) {
		HJLibrary.context = context;
	}

	public static Context getContext() {
		return context;
	}

}
