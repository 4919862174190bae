/*
 * Classifies the active connection for the network receiver as not connected, wifi, or a mobile
 * link split into net and wap by its extra info.
 */
package com.fenmevo.foodest.utils.netstatu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * 网络状态工具
 */
public class TANetWorkUtil {

    public enum netType {
        wifi, CMNET, CMWAP, noneNet
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型：wifi、手机net、手机wap，无网络时为noneNet
     */
    public static netType getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return netType.noneNet;
        }
        // A mobile link is CMWAP when its extra info contains "wap" in any letter case, and CMNET
        // otherwise, including when the extra info is null.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (info.getExtraInfo() != null && info.getExtraInfo().toLowerCase(Locale.getDefault()).contains("wap")) {
                return netType.CMWAP;
            }
            return netType.CMNET;
        }
        // Any other connected type, not only Wi-Fi, is reported as wifi.
        return netType.wifi;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
