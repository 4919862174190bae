/*
 * Fills the title text and grid fields of AdapterSecondContent.ViewHolder from their ids in a row
 * view, and fails if either id is absent. unbind sets both fields back to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSecondContent$ViewHolder$$ViewBinder<T extends AdapterSecondContent.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.mgv_item, "field 'mgvItem'");
    target.mgvItem = finder.castView(view, R.id.mgv_item, "field 'mgvItem'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.mgvItem = null;
  }
}
