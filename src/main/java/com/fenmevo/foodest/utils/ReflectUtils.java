/*
 * Uses reflection to reach the private tab container of a design-library TabLayout and make each
 * tab only as wide as its content.
 */
package com.fenmevo.foodest.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * 去掉TabLayout每个tab的最小宽度和内边距，使tab按内容宽度排列
     */
    public static void modifyTabItemWidth(TabLayout tabLayout) {
        try {
            // Reads the private field that holds the tab container and casts it to LinearLayout;
            // if no field by this name exists, the exception is caught and the tabs stay as they
            // were.
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout tabStrip = (LinearLayout) field.get(tabLayout);
            // Changes only tab views that already exist, so call it after the tabs are added.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                tabView.setMinimumWidth(0);
                // Keeps the vertical padding and zeroes only left and right.
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                // WRAP_CONTENT with zero weight stops the strip from stretching tabs to share its
                // width equally.
                params.weight = 0;
                tabView.setLayoutParams(params);
            }
            // Re-measures the strip once, after all tabs have changed.
            tabStrip.requestLayout();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
