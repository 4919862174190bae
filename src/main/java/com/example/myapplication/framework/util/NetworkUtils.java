/*
 * Reports whether a network is available by passing the context held in ContextHolder to
 * TANetWorkUtil.
 */
package com.example.myapplication.framework.util;

import com.fenmevo.foodest.util_module.framework.util.ContextHolder;
import com.fenmevo.foodest.utils.netstatu.TANetWorkUtil;

public class NetworkUtils {

    public static boolean isConnected() {
        return TANetWorkUtil.isNetworkAvailable(ContextHolder.getContext());
    }
}
