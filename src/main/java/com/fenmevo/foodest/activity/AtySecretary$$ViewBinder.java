/*
 * Wires the six @Bind fields of AtySecretary to their views by resource id when bind runs, and
 * clears them again in unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtySecretary$$ViewBinder<T extends com.fenmevo.foodest.activity.AtySecretary> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched with findRequiredView, which fails with the quoted field name if the id
   * is absent under source. castView then casts it to the field's declared type, so a layout view
   * of a different type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.mlv_secretary, "field 'mlvSecretary'");
    target.mlvSecretary = finder.castView(view, R.id.mlv_secretary, "field 'mlvSecretary'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.prsv_secretary, "field 'prsvSecretary'");
    target.prsvSecretary = finder.castView(view, R.id.prsv_secretary, "field 'prsvSecretary'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views; bind must run again before
   * any of them are touched.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.mlvSecretary = null;
    target.llNoData = null;
    target.prsvSecretary = null;
  }
}
