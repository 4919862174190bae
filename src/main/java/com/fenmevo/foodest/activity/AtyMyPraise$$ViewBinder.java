/*
 * Binds AtyMyPraise's header, tab and pager views by resource id into the activity's fields, and
 * clears those fields again on unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * AtyMyPraise$$ViewBinder
 */
public class AtyMyPraise$$ViewBinder<T extends AtyMyPraise> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first looked up with findRequiredView and then converted to the field's declared
   * type with castView. The quoted field name is used in the error if the id is absent or the type
   * does not match, so a missing view fails here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    // vFood is declared as a plain View, so the found view is stored without a cast; vShow below
    // is handled the same way.
    view = finder.findRequiredView(source, R.id.v_food, "field 'vFood'");
    target.vFood = view;
    view = finder.findRequiredView(source, R.id.rl_food, "field 'rlFood'");
    target.rlFood = finder.castView(view, R.id.rl_food, "field 'rlFood'");
    view = finder.findRequiredView(source, R.id.v_show, "field 'vShow'");
    target.vShow = view;
    view = finder.findRequiredView(source, R.id.rl_show, "field 'rlShow'");
    target.rlShow = finder.castView(view, R.id.rl_show, "field 'rlShow'");
    view = finder.findRequiredView(source, R.id.vp_account, "field 'vpAccount'");
    target.vpAccount = finder.castView(view, R.id.vp_account, "field 'vpAccount'");
  }

  /**
   * Sets every bound field back to null so the activity keeps no references to its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.vFood = null;
    target.rlFood = null;
    target.vShow = null;
    target.rlShow = null;
    target.vpAccount = null;
  }
}
