/*
 * Converts dp to pixels using the screen density, rounding by adding 0.5 before truncating.
 */
package com.fenmevo.foodest.util_module.common;

import android.content.Context;

public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 供Kotlin传Int调用
     */
    public static int dp2px(Context context, int dpValue) {
        return dp2px(context, (float) dpValue);
    }
}
