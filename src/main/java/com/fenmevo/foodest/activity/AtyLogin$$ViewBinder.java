/*
 * Copies the login screen's views into the fields of an AtyLogin. bind looks up each view by its
 * resource id in the given source and casts it to the field's type, and unbind sets the same
 * fields back to null. Each lookup carries a description string that names the field, so a layout
 * that lacks an id, or holds a view of another type, fails during bind with that field named. bind
 * must run after the layout exists and before any code reads these fields; after unbind, every
 * field listed here is null again.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * T is bounded by AtyLogin so the binder can assign the activity's package-private view fields
 * directly; those fields must not be private for these assignments to compile.
 */
public class AtyLogin$$ViewBinder<T extends AtyLogin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of steps first finds the view under the id and then casts it to the field's
    // declared type. Both calls get the same description text, so an error from either one names
    // the field being bound.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_login_logo, "field 'ivLoginLogo'");
    target.ivLoginLogo = finder.castView(view, R.id.iv_login_logo, "field 'ivLoginLogo'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    // headLine is declared as a plain View, so the found view is stored as it is and needs no cast
    // step.
    target.headLine = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    view = finder.findRequiredView(source, R.id.head_container, "field 'headContainer'");
    target.headContainer = finder.castView(view, R.id.head_container, "field 'headContainer'");
    view = finder.findRequiredView(source, R.id.met_login, "field 'metLogin'");
    target.metLogin = finder.castView(view, R.id.met_login, "field 'metLogin'");
    view = finder.findRequiredView(source, R.id.met_pwd, "field 'metPwd'");
    target.metPwd = finder.castView(view, R.id.met_pwd, "field 'metPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tvRegist'");
    target.tvRegist = finder.castView(view, R.id.tv_regist, "field 'tvRegist'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view = finder.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin'");
    target.ivQqLogin = finder.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'");
    view = finder.findRequiredView(source, R.id.iv_weixin_login, "field 'ivWeixinLogin'");
    target.ivWeixinLogin = finder.castView(view, R.id.iv_weixin_login, "field 'ivWeixinLogin'");
    view = finder.findRequiredView(source, R.id.iv_weibo_login, "field 'ivWeiboLogin'");
    target.ivWeiboLogin = finder.castView(view, R.id.iv_weibo_login, "field 'ivWeiboLogin'");
    view = finder.findRequiredView(source, R.id.ll_login_bottom, "field 'llLoginBottom'");
    target.llLoginBottom = finder.castView(view, R.id.ll_login_bottom, "field 'llLoginBottom'");
    view = finder.findRequiredView(source, R.id.met_login_top, "field 'metLoginTop'");
    target.metLoginTop = finder.castView(view, R.id.met_login_top, "field 'metLoginTop'");
    view = finder.findRequiredView(source, R.id.met_pwd_top, "field 'metPwdTop'");
    target.metPwdTop = finder.castView(view, R.id.met_pwd_top, "field 'metPwdTop'");
    view = finder.findRequiredView(source, R.id.tv_login_top, "field 'tvLoginTop'");
    target.tvLoginTop = finder.castView(view, R.id.tv_login_top, "field 'tvLoginTop'");
    view = finder.findRequiredView(source, R.id.tv_regist_top, "field 'tvRegistTop'");
    target.tvRegistTop = finder.castView(view, R.id.tv_regist_top, "field 'tvRegistTop'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd_top, "field 'tvForgetPwdTop'");
    target.tvForgetPwdTop = finder.castView(view, R.id.tv_forget_pwd_top, "field 'tvForgetPwdTop'");
    view = finder.findRequiredView(source, R.id.ll_login_top, "field 'llLoginTop'");
    target.llLoginTop = finder.castView(view, R.id.ll_login_top, "field 'llLoginTop'");
    // Each lookup is independent of the others, so the order only matters in that the first
    // missing id stops the bind.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Clears all twenty-five references bound above, so the activity no longer holds its views. Any
   * listener or callback that still reads these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.ivBackground = null;
    target.ivBack = null;
    target.ivLoginLogo = null;
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.headContainer = null;
    target.metLogin = null;
    target.metPwd = null;
    target.tvLogin = null;
    target.tvRegist = null;
    target.tvForgetPwd = null;
    target.ivQqLogin = null;
    target.ivWeixinLogin = null;
    target.ivWeiboLogin = null;
    target.llLoginBottom = null;
    target.metLoginTop = null;
    target.metPwdTop = null;
    target.tvLoginTop = null;
    target.tvRegistTop = null;
    target.tvForgetPwdTop = null;
    target.llLoginTop = null;
    target.parent = null;
  }
}
