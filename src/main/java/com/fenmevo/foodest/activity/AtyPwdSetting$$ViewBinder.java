/*
 * Connects AtyPwdSetting's view fields to the views of its inflated layout. bind looks up each id
 * through the finder in the given source, casts the found view to the field's declared type and
 * assigns it on the target. unbind sets the same fields back to null. The ids here match the @Bind
 * annotations on AtyPwdSetting, so a field added there needs a matching lookup and reset here.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyLoginEditText;

public class AtyPwdSetting$$ViewBinder<T extends AtyPwdSetting> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout missing any of these ids makes bind fail rather
   * than leave a field null. The description string names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_back_white, "field 'ivBackWhite'");
    target.ivBackWhite = (ImageView) finder.castView(view, R.id.iv_back_white, "field 'ivBackWhite'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    // headLine is typed as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.met_phone, "field 'metPhone'");
    target.metPhone = (MyLoginEditText) finder.castView(view, R.id.met_phone, "field 'metPhone'");
    view = finder.findRequiredView(source, R.id.met_pwd, "field 'metPwd'");
    target.metPwd = (MyLoginEditText) finder.castView(view, R.id.met_pwd, "field 'metPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
  }

  /**
   * Clearing every field drops the target's references to the old views, so any access before the
   * next bind sees null.
   */
  @Override public void unbind(T target) {
    target.ivBackground = null;
    target.ivBack = null;
    target.ivBackWhite = null;
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.metPhone = null;
    target.metPwd = null;
    target.tvLogin = null;
  }
}
