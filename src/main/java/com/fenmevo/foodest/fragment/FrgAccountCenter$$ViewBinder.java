/*
 * Copies each view from the fragment's layout into the matching field of a FrgAccountCenter, and
 * clears those fields again. bind looks up every id in the source through the ButterKnife Finder,
 * casts the view to the field's declared type and assigns it. unbind sets the same fields back to
 * null. Both methods have to name the same fields, because a field that is bound but never cleared
 * keeps its view reachable after unbind.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * Generic over T, so the same binder serves FrgAccountCenter and any subclass, writing straight
 * into its package-visible fields.
 */
public class FrgAccountCenter$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgAccountCenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines is independent, so their
    // order does not matter as long as every id is present in the source.
    View view;
    // findRequiredView throws with the quoted field description when the id is missing from
    // source. A layout lacking any of these 24 ids therefore stops the whole bind instead of
    // leaving that one field null.
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
    target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
    // vMsg is declared as a plain View, so it is assigned directly, without the castView step the
    // other fields go through.
    view = finder.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
    target.vMsg = view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, R.id.ll_user_info, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
    target.tvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.tv_show_num, "field 'tvShowNum'");
    target.tvShowNum = finder.castView(view, R.id.tv_show_num, "field 'tvShowNum'");
    view = finder.findRequiredView(source, R.id.fl_shop_car, "field 'flShopCar'");
    target.flShopCar = finder.castView(view, R.id.fl_shop_car, "field 'flShopCar'");
    view = finder.findRequiredView(source, R.id.fl_order, "field 'flOrder'");
    target.flOrder = finder.castView(view, R.id.fl_order, "field 'flOrder'");
    view = finder.findRequiredView(source, R.id.fl_coupon, "field 'flCoupon'");
    target.flCoupon = finder.castView(view, R.id.fl_coupon, "field 'flCoupon'");
    view = finder.findRequiredView(source, R.id.fl_my_praise, "field 'flMyPraise'");
    target.flMyPraise = finder.castView(view, R.id.fl_my_praise, "field 'flMyPraise'");
    view = finder.findRequiredView(source, R.id.fl_my_collect, "field 'flMyCollect'");
    target.flMyCollect = finder.castView(view, R.id.fl_my_collect, "field 'flMyCollect'");
    // The field named parent holds the view with id parent. initView reads and replaces its layout
    // params, so it must be bound before that runs.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
    target.llSign = finder.castView(view, R.id.ll_sign, "field 'llSign'");
    view = finder.findRequiredView(source, R.id.fl_score, "field 'flScore'");
    target.flScore = finder.castView(view, R.id.fl_score, "field 'flScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.tv_sign_str, "field 'tvSignStr'");
    target.tvSignStr = finder.castView(view, R.id.tv_sign_str, "field 'tvSignStr'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the fragment outlive its views without holding on to them. Any code
    // that touches these fields after unbind sees null.
    target.ivSet = null;
    target.ivMsg = null;
    target.vMsg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSign = null;
    target.llUserInfo = null;
    target.tvFans = null;
    target.tvFansNum = null;
    target.tvFocus = null;
    target.tvFocusNum = null;
    target.tvShow = null;
    target.tvShowNum = null;
    target.flShopCar = null;
    target.flOrder = null;
    target.flCoupon = null;
    target.flMyPraise = null;
    target.flMyCollect = null;
    target.parent = null;
    target.llSign = null;
    target.flScore = null;
    target.tvScore = null;
    target.ivSign = null;
    target.tvSignStr = null;
  }
}
