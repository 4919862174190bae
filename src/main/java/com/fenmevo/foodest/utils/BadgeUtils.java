/*
 * Sends the badge-count broadcast with the count, this package's name and its launch activity's
 * class name. resetBadgeCount sends zero.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：以BADGE_COUNT_UPDATE广播通知支持的桌面
 */
public class BadgeUtils {

    public static void setBadgeCount(Context context, int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is no class name to send, so nothing is broadcast.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launchIntent.getComponent().getClassName());
        context.sendBroadcast(intent);
    }

    public static void resetBadgeCount(Context context) {
        setBadgeCount(context, 0);
    }
}
