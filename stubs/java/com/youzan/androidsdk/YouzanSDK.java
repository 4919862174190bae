// Stand-in for the Youzan shop SDK entry point.
package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

import com.youzan.androidsdk.hybrid.YouzanHybridSDKAdapter;

public class YouzanSDK {

    /**
     * Ignores all its arguments, so no SDK setup happens in this stub.
     */
    public static void init(Context context, String clientId, YouzanHybridSDKAdapter adapter) {
    }

    public static void userLogout(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
