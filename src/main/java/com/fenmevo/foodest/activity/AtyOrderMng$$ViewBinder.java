/*
 * Binds AtyOrderMng's header views, divider line and five menu rows by resource id into the
 * activity's fields, and clears them on unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * AtyOrderMng$$ViewBinder
 */
public class AtyOrderMng$$ViewBinder<T extends AtyOrderMng> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which reports the quoted field name if the view is
   * absent. castView then converts the view to the field's declared type, so a layout that lacks
   * any of these ids, or uses a different view type, fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    // headLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar'");
    target.llShopCar = finder.castView(view, R.id.ll_shop_car, "field 'llShopCar'");
    view = finder.findRequiredView(source, R.id.ll_order_mng, "field 'llOrderMng'");
    target.llOrderMng = finder.castView(view, R.id.ll_order_mng, "field 'llOrderMng'");
    view = finder.findRequiredView(source, R.id.ll_dst_address, "field 'llDstAddress'");
    target.llDstAddress = finder.castView(view, R.id.ll_dst_address, "field 'llDstAddress'");
    view = finder.findRequiredView(source, R.id.ll_transport_info, "field 'llTransportInfo'");
    target.llTransportInfo = finder.castView(view, R.id.ll_transport_info, "field 'llTransportInfo'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
  }

  /**
   * Nulls all nine bound fields so the activity keeps no references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.headLine = null;
    target.llShopCar = null;
    target.llOrderMng = null;
    target.llDstAddress = null;
    target.llTransportInfo = null;
    target.llCoupon = null;
  }
}
