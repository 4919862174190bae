/*
 * Looks up each of the twelve views that AtyChgPhone uses and stores them in that activity's
 * fields, then clears the same fields again in unbind. For every id, bind calls findRequiredView
 * and then castView, so a view missing from the layout or of the wrong type fails through
 * ButterKnife with an error naming the quoted field.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyLoginEditText;

public class AtyChgPhone$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyChgPhone> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result goes straight into its target field
    // before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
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
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View in the activity, so it is stored without going through
    // castView.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.met_phone, "field 'metPhone'");
    target.metPhone = finder.castView(view, R.id.met_phone, "field 'metPhone'");
    view = finder.findRequiredView(source, R.id.met_code, "field 'metCode'");
    target.metCode = finder.castView(view, R.id.met_code, "field 'metCode'");
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
  }

  /**
   * Nulls every reference that bind set, in the same order, so the activity stops holding the view
   * tree once it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.ivBackground = null;
    target.ivBack = null;
    target.ivBackWhite = null;
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.metPhone = null;
    target.metCode = null;
    target.tvGetCheckcode = null;
    target.tvLogin = null;
  }
}
