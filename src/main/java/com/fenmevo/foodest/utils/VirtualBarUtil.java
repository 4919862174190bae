/*
 * Reports whether the system shows an on-screen navigation bar and measures its height in pixels.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 虚拟按键(导航栏)
 */
public class VirtualBarUtil {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework defines no such bool, which counts as no bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    /**
     * 虚拟按键的高度(px)：屏幕实际高度减去可用高度
     */
    public static int getVirtualBarHeigh(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int realHeight = dm.heightPixels;
        // realHeight is saved before dm is refilled with the usable size; for example, a real 1920
        // minus a usable 1794 gives 126.
        display.getMetrics(dm);
        return realHeight - dm.heightPixels;
    }
}
