/*
 * Single-method callback that reports a selected page by its integer position.
 */
package com.fenmevo.foodest.listener;

public interface OnPageSelectListener {

    void select(int position);

}
