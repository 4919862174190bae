/*
 * Callback pair reporting a measured width and height, and the end of a refresh.
 */
package com.fenmevo.foodest.listener;

public interface OnFragmentMeasureListener {
    void measure(int width, int height);
    void onRefreshComplete();
}
