/*
 * Binds the six ViewHolder fields of AdapterCookQueryItem to their views in a search result row,
 * and clears them on unbind. Each lookup fails, naming the field, when the id is absent. castView
 * converts the found view to the field's declared type.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterCookQueryItem$ViewHolder$$ViewBinder<T extends AdapterCookQueryItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_background, "field 'ivItemBackground'");
    target.ivItemBackground = finder.castView(view, R.id.iv_item_background, "field 'ivItemBackground'");
    view = finder.findRequiredView(source, R.id.iv_item_rec, "field 'ivItemRec'");
    target.ivItemRec = finder.castView(view, R.id.iv_item_rec, "field 'ivItemRec'");
    view = finder.findRequiredView(source, R.id.tv_item_rec, "field 'tvItemRec'");
    target.tvItemRec = finder.castView(view, R.id.tv_item_rec, "field 'tvItemRec'");
    view = finder.findRequiredView(source, R.id.fl_type, "field 'flType'");
    target.flType = finder.castView(view, R.id.fl_type, "field 'flType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The id parent is stored in rlItemQueryParent. The error text names the field, not the id.
    view = finder.findRequiredView(source, R.id.parent, "field 'rlItemQueryParent'");
    target.rlItemQueryParent = finder.castView(view, R.id.parent, "field 'rlItemQueryParent'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, all six fields are null until bind runs again.
    target.ivItemBackground = null;
    target.ivItemRec = null;
    target.tvItemRec = null;
    target.flType = null;
    target.tvType = null;
    target.rlItemQueryParent = null;
  }
}
