/*
 * Binds AtyAccountSignShare's view fields to the inflated layout. bind looks up each id in the
 * given source, casts it to the field's widget type and stores it on the target. unbind nulls the
 * same fourteen fields, so the target stops holding the views. bind needs the layout to exist, and
 * the two lists must stay in step with the @Bind fields.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyAccountSignShare$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyAccountSignShare> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required. The finder fails with the quoted field description if an id is
   * absent, and castView reports that description if the view has the wrong type. A layout change
   * that drops or retypes a view therefore fails here instead of leaving a null field for later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so it is stored without a cast.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = (ImageView) finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = (TextView) finder.castView(view, R.id.tv_days, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
    target.ivWeixin = (ImageView) finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq'");
    target.ivQq = (ImageView) finder.castView(view, R.id.iv_qq, "field 'ivQq'");
    view = finder.findRequiredView(source, R.id.iv_sina, "field 'ivSina'");
    target.ivSina = (ImageView) finder.castView(view, R.id.iv_sina, "field 'ivSina'");
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = (ImageView) finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.iv_zone, "field 'ivZone'");
    target.ivZone = (ImageView) finder.castView(view, R.id.iv_zone, "field 'ivZone'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrCode'");
    target.ivQrCode = (ImageView) finder.castView(view, R.id.iv_qrcode, "field 'ivQrCode'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. A field added to bind needs a
   * matching line here, or the target keeps a reference to its view.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.ivBanner = null;
    target.tvDays = null;
    target.ivWeixin = null;
    target.ivQq = null;
    target.ivSina = null;
    target.ivCircle = null;
    target.ivZone = null;
    target.llShare = null;
    target.ivQrCode = null;
  }
}
