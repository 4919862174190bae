/*
 * Binds the three row views of an AdapterGridViewShow holder to its fields by id, and clears them
 * again. bind runs when the holder's constructor calls ButterKnife.bind, and unbind drops the
 * references.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterGridViewShow$ViewHolder$$ViewBinder<T extends AdapterGridViewShow.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout missing iv_cover, rl_des or iv_delete fails
   * with the quoted field description. The view is then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.rl_des, "field 'rlDes'");
    target.rlDes = finder.castView(view, R.id.rl_des, "field 'rlDes'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
  }

  /**
   * Nulls every bound field so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.rlDes = null;
    target.ivDelete = null;
  }
}
