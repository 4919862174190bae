/*
 * Binds the one label button of a label cell to btnLabel, failing with that field's name if
 * btn_label is absent, and clears it in unbind.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterGridViewLabel$ViewHolder$$ViewBinder<T extends AdapterGridViewLabel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_label, "field 'btnLabel'");
    target.btnLabel = finder.castView(view, R.id.btn_label, "field 'btnLabel'");
  }

  @Override public void unbind(T target) {
    target.btnLabel = null;
  }
}
