/*
 * Ties each widget field of an AdapterColumnAll row holder to its view in an inflated row, and
 * later lets those references go. bind looks up every id in the source with findRequiredView,
 * casts it to the field's declared type with castView, and stores it on the target. unbind sets
 * the same nine fields back to null. The quoted field names are used only in the error raised when
 * a view is absent.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterColumnAll$ViewHolder$$ViewBinder<T extends AdapterColumnAll.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the holder constructor through ButterKnife.bind. Every lookup is required, so a
   * layout lacking any of these ids makes binding fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tv_article_num, "field 'tvArticleNum'");
    target.tvArticleNum = finder.castView(view, R.id.tv_article_num, "field 'tvArticleNum'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_abs, "field 'tvAbs'");
    target.tvAbs = finder.castView(view, R.id.tv_abs, "field 'tvAbs'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // The separator is stored as a plain View, so it needs no castView step.
    view = finder.findRequiredView(source, R.id.v_sep, "field 'vSep'");
    target.vSep = view;
  }

  /**
   * Nulls every view reference so the holder keeps no row views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivV = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvArticleNum = null;
    target.tvFansNum = null;
    target.tvAbs = null;
    target.parent = null;
    target.vSep = null;
  }
}
