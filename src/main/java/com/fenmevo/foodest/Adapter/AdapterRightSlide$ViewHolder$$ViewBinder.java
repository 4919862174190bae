/*
 * Finds the single tv_item text view of a category row for the holder and nulls it on unbind.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterRightSlide$ViewHolder$$ViewBinder<T extends AdapterRightSlide.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails with the quoted field name if tv_item is missing from the row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
  }

  @Override public void unbind(T target) {
    target.tvItem = null;
  }
}
