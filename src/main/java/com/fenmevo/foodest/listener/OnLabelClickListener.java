/*
 * Single-method callback that receives the Label that was clicked.
 */
package com.fenmevo.foodest.listener;

import com.fenmevo.foodest.model.bean.Label;

public interface OnLabelClickListener {

    void onLabelClick(Label label);

}
