/*
 * Binds the title, badge and row container of an AdapterIndex holder to its fields by id, and
 * clears them again. The holder's constructor triggers bind through ButterKnife.bind.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterIndex$ViewHolder$$ViewBinder<T extends AdapterIndex.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a row layout missing tv_title, iv_fresh or parent fails with the
   * quoted field description. Each view is cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_fresh, "field 'ivFresh'");
    target.ivFresh = finder.castView(view, R.id.iv_fresh, "field 'ivFresh'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Nulls the three fields so the holder drops its row views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivFresh = null;
    target.parent = null;
  }
}
