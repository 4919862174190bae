/*
 * Binds the single text view of an AdapterTagGridView cell holder: bind finds the required
 * tv_gridview_item view in source, casts it and stores it, and unbind sets the field back to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterTagGridView$ViewHolder$$ViewBinder<T extends AdapterTagGridView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gridview_item, "field 'tvGridviewItem'");
    target.tvGridviewItem = finder.castView(view, R.id.tv_gridview_item, "field 'tvGridviewItem'");
  }

  @Override public void unbind(T target) {
    target.tvGridviewItem = null;
  }
}
