/*
 * Attaches the search screen's views to an AtySearch instance through ButterKnife. bind looks up
 * each view id in source through the finder and assigns the view to the matching field. Where a
 * field is narrower than View, the view is cast first. unbind clears the same twelve fields so the
 * activity stops holding its views.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtySearch$$ViewBinder<T extends AtySearch> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, and the quoted description names the field if the id is missing. The
   * four underline views stay plain View, so only the later eight go through castView, which
   * checks each view against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_food, "field 'vFood'");
    target.vFood = view;
    view = finder.findRequiredView(source, R.id.v_show, "field 'vShow'");
    target.vShow = view;
    view = finder.findRequiredView(source, R.id.v_column, "field 'vColumn'");
    target.vColumn = view;
    view = finder.findRequiredView(source, R.id.v_user, "field 'vUser'");
    target.vUser = view;
    view = finder.findRequiredView(source, R.id.rl_food, "field 'rlFood'");
    target.rlFood = finder.castView(view, R.id.rl_food, "field 'rlFood'");
    view = finder.findRequiredView(source, R.id.rl_show, "field 'rlShow'");
    target.rlShow = finder.castView(view, R.id.rl_show, "field 'rlShow'");
    view = finder.findRequiredView(source, R.id.rl_column, "field 'rlColumn'");
    target.rlColumn = finder.castView(view, R.id.rl_column, "field 'rlColumn'");
    view = finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.rlUser = finder.castView(view, R.id.rl_user, "field 'rlUser'");
    view = finder.findRequiredView(source, R.id.rl_search_container, "field 'mRlSearchContainer'");
    target.mRlSearchContainer = finder.castView(view, R.id.rl_search_container, "field 'mRlSearchContainer'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
  }

  /**
   * Nulls exactly the fields bind filled; vpSearch is not bound here, so it is left untouched.
   */
  @Override public void unbind(T target) {
    target.vFood = null;
    target.vShow = null;
    target.vColumn = null;
    target.vUser = null;
    target.rlFood = null;
    target.rlShow = null;
    target.rlColumn = null;
    target.rlUser = null;
    target.mRlSearchContainer = null;
    target.tvCancel = null;
    target.ivSearch = null;
    target.etSearch = null;
  }
}
