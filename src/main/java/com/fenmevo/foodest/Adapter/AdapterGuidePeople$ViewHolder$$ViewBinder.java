/*
 * Binds the three tile views of an AdapterGuidePeople holder to its fields by id, and clears them
 * again. The holder's constructor triggers bind through ButterKnife.bind.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterGuidePeople$ViewHolder$$ViewBinder<T extends AdapterGuidePeople.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout without iv_item, fl_selected or tv_item fails with the
   * quoted field description. Each view is cast to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.fl_selected, "field 'flSelected'");
    target.flSelected = finder.castView(view, R.id.fl_selected, "field 'flSelected'");
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
  }

  /**
   * Nulls the fields so the holder no longer references the tile's views.
   */
  @Override public void unbind(T target) {
    target.ivItem = null;
    target.flSelected = null;
    target.tvItem = null;
  }
}
