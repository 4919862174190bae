/*
 * Binds AtyOfficialAty's header, empty-state view, list and pull-to-refresh container by resource
 * id into the activity's fields, and clears them on unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * AtyOfficialAty$$ViewBinder
 */
public class AtyOfficialAty$$ViewBinder<T extends AtyOfficialAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is not in the layout, and castView
   * converts each view to its field's type, including the custom list and refresh views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.mlv_aty, "field 'mlvAty'");
    target.mlvAty = finder.castView(view, R.id.mlv_aty, "field 'mlvAty'");
    view = finder.findRequiredView(source, R.id.prsv_aty, "field 'prsvAty'");
    target.prsvAty = finder.castView(view, R.id.prsv_aty, "field 'prsvAty'");
  }

  /**
   * Nulls every bound field so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.llNoData = null;
    target.mlvAty = null;
    target.prsvAty = null;
  }
}
