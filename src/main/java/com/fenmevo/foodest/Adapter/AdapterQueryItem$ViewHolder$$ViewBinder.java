/*
 * Connects the six views of a query-result row to the holder's fields by resource id and releases
 * them on unbind.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterQueryItem$ViewHolder$$ViewBinder<T extends AdapterQueryItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails, naming the quoted field, when the id is absent from the row.
   * castView then casts to the field's declared type, such as ImageView for the two image ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_background, "field 'ivItemBackground'");
    target.ivItemBackground = finder.castView(view, R.id.iv_item_background, "field 'ivItemBackground'");
    view = finder.findRequiredView(source, R.id.iv_item_rec, "field 'ivItemRec'");
    target.ivItemRec = finder.castView(view, R.id.iv_item_rec, "field 'ivItemRec'");
    view = finder.findRequiredView(source, R.id.tv_item_rec, "field 'tvItemRec'");
    target.tvItemRec = finder.castView(view, R.id.tv_item_rec, "field 'tvItemRec'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // fl_type is cast to FrameLayout and parent to LinearLayout, so the row layout must use those
    // view types for these ids or the cast fails.
    view = finder.findRequiredView(source, R.id.fl_type, "field 'flType'");
    target.flType = finder.castView(view, R.id.fl_type, "field 'flType'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Drops every reference so the holder no longer holds on to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivItemBackground = null;
    target.ivItemRec = null;
    target.tvItemRec = null;
    target.tvType = null;
    target.flType = null;
    target.parent = null;
  }
}
