/*
 * Assigns tvGridviewItem of AdapterCookTagGridView.ViewHolder from a gridview_item cell and sets
 * it back to null in unbind.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterCookTagGridView$ViewHolder$$ViewBinder<T extends AdapterCookTagGridView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the cell has no tv_gridview_item.
    view = finder.findRequiredView(source, R.id.tv_gridview_item, "field 'tvGridviewItem'");
    target.tvGridviewItem = finder.castView(view, R.id.tv_gridview_item, "field 'tvGridviewItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvGridviewItem = null;
  }
}
