// Stand-in for AutoLayout's AutoUtils: rescales a freshly inflated row from the 720 px design width to the screen.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    /**
     * Fixed here, whereas AutoLayout reads the design size from the manifest meta-data.
     */
    private static final float DESIGN_WIDTH = 720f;

    public static void auto(View view) {
        float scale = view.getContext().getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        autoTree(view, scale);
    }

    private static void autoTree(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = scaled(lp.width, scale);
            // Heights are scaled by the width ratio here, not by the screen-to-design height ratio
            // that AutoLayout uses.
            if (lp.height > 0) lp.height = scaled(lp.height, scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = scaled(mlp.leftMargin, scale);
                mlp.topMargin = scaled(mlp.topMargin, scale);
                mlp.rightMargin = scaled(mlp.rightMargin, scale);
                mlp.bottomMargin = scaled(mlp.bottomMargin, scale);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scaled(view.getPaddingLeft(), scale), scaled(view.getPaddingTop(), scale),
                scaled(view.getPaddingRight(), scale), scaled(view.getPaddingBottom(), scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                autoTree(group.getChildAt(i), scale);
            }
        }
    }

    private static int scaled(int px, float scale) {
        return px == 0 ? 0 : Math.max(1, Math.round(px * scale));
    }
}
