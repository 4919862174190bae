/*
 * Supplies ButterKnife with the view binding for AdapterItemEvaluating.ViewHolder. bind takes each
 * of six required views from source by resource id and casts it into the holder field of the same
 * name. unbind clears every one of those fields to null, so the holder stops referencing the row.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterItemEvaluating$ViewHolder$$ViewBinder<T extends AdapterItemEvaluating.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id looked up here must exist in the inflated row, since findRequiredView treats its
   * absence as an error labelled with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_rec, "field 'tv_item_rec'");
    target.tv_item_rec = finder.castView(view, R.id.tv_item_rec, "field 'tv_item_rec'");
    view = finder.findRequiredView(source, R.id.iv_item_rec, "field 'iv_item_rec'");
    target.iv_item_rec = finder.castView(view, R.id.iv_item_rec, "field 'iv_item_rec'");
    view = finder.findRequiredView(source, R.id.iv_item_background, "field 'iv_item_background'");
    target.iv_item_background = finder.castView(view, R.id.iv_item_background, "field 'iv_item_background'");
    view = finder.findRequiredView(source, R.id.rl_rec_title, "field 'rlRecTitle'");
    target.rlRecTitle = finder.castView(view, R.id.rl_rec_title, "field 'rlRecTitle'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
  }

  @Override public void unbind(T target) {
    target.tv_item_rec = null;
    target.iv_item_rec = null;
    target.iv_item_background = null;
    target.rlRecTitle = null;
    target.rlBanner = null;
    target.ivType = null;
  }
}
