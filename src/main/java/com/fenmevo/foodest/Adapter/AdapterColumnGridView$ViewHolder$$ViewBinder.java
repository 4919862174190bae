/*
 * Fills the six view fields of the grid adapter's ViewHolder from a row view and clears them
 * again. bind looks up each id through the ButterKnife Finder as a required view, then casts it to
 * the field's declared type. unbind sets the same fields back to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterColumnGridView$ViewHolder$$ViewBinder<T extends AdapterColumnGridView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing or wrongly typed view is
    // reported against that field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
    target.tvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.ll_mgv_item, "field 'llMgvItem'");
    target.llMgvItem = finder.castView(view, R.id.ll_mgv_item, "field 'llMgvItem'");
  }

  /**
   * Clears the fields in the same order bind filled them, so the holder keeps no references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivV = null;
    target.tvName = null;
    target.tvFocusNum = null;
    target.tvFocus = null;
    target.llMgvItem = null;
  }
}
