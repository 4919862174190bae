/*
 * Looks up the cover image, title text and clickable container of an AdapterSecondItem row by id,
 * and casts each into the ViewHolder field of the same name. Binding fails if any of them is
 * missing. unbind nulls all three fields.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSecondItem$ViewHolder$$ViewBinder<T extends AdapterSecondItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvName = null;
    target.parent = null;
  }
}
