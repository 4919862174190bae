/*
 * Binds the eight views of AtyAccountBind for ButterKnife. bind looks up each id as a required
 * view, casts it to the field's type and assigns it. unbind clears the same eight fields.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyAccountBind$$ViewBinder<T extends AtyAccountBind> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so it is assigned without castView.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    // castView checks that the found view fits the field's type and names the field if it does
    // not.
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view = finder.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd'");
    target.rlPwd = finder.castView(view, R.id.rl_pwd, "field 'rlPwd'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views; the fields are
   * null until the next bind.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.rlPwd = null;
  }
}
