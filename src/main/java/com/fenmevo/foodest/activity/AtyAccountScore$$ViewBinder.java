/*
 * Binds AtyAccountScore's header, score text, three tab buttons with their indicator views, and
 * the pager to views looked up by resource ID, then clears those fields on unbind. Every lookup is
 * required, so bind must run after the layout containing all these IDs is in place.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyAccountScore$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyAccountScore> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the ID is absent, and
   * castView converts the found view to the field's declared type, reporting the same description
   * on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_back_white, "field 'ivBackWhite'");
    target.ivBackWhite = finder.castView(view, R.id.iv_back_white, "field 'ivBackWhite'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    // headLine, vEarn, vCharge and vDetail are plain View fields, so they are assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.v_earn, "field 'vEarn'");
    target.vEarn = view;
    view = finder.findRequiredView(source, R.id.ll_earn, "field 'llEarn'");
    target.llEarn = finder.castView(view, R.id.ll_earn, "field 'llEarn'");
    view = finder.findRequiredView(source, R.id.v_charge, "field 'vCharge'");
    target.vCharge = view;
    view = finder.findRequiredView(source, R.id.ll_charge, "field 'llCharge'");
    target.llCharge = finder.castView(view, R.id.ll_charge, "field 'llCharge'");
    view = finder.findRequiredView(source, R.id.v_detail, "field 'vDetail'");
    target.vDetail = view;
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // vpScore must resolve to a ViewPager, since the activity sets its adapter and page listener
    // on it.
    view = finder.findRequiredView(source, R.id.vp_score, "field 'vpScore'");
    target.vpScore = finder.castView(view, R.id.vp_score, "field 'vpScore'");
  }

  /**
   * Nulls every field set in bind, so the target keeps no references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivBackWhite = null;
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.tvScore = null;
    target.vEarn = null;
    target.llEarn = null;
    target.vCharge = null;
    target.llCharge = null;
    target.vDetail = null;
    target.llDetail = null;
    target.vpScore = null;
  }
}
