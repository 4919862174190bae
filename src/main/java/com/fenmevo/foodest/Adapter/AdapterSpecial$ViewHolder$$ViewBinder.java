/*
 * Binds each view field of an AdapterSpecial.ViewHolder to the view with the matching id in a
 * row's view tree, and clears them again. bind does a required lookup followed by a cast for each
 * of the nine fields, and unbind sets the same nine to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * Only fields declared on AdapterSpecial.ViewHolder are touched, so any subtype of it can be
 * bound.
 */
public class AdapterSpecial$ViewHolder$$ViewBinder<T extends AdapterSpecial.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView takes the view with each id under source, and castView converts it to the
   * field's type. When an id is absent or its view has the wrong type, ButterKnife raises an error
   * naming the quoted field. Every id below must therefore exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_unlimited, "field 'tvUnLimited'");
    target.tvUnLimited = finder.castView(view, R.id.tv_unlimited, "field 'tvUnLimited'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_label, "field 'ivLabel'");
    target.ivLabel = finder.castView(view, R.id.iv_label, "field 'ivLabel'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Clears every view reference that bind set, so the holder no longer keeps the row's views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvUnLimited = null;
    target.llTime = null;
    target.tvTime = null;
    target.ivLabel = null;
    target.tvLabel = null;
    target.llTitle = null;
    target.ivCover = null;
    target.parent = null;
  }
}
