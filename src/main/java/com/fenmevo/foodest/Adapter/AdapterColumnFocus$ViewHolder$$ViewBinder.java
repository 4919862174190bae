/*
 * Attaches the widgets of an AdapterColumnFocus row to the fields of its ViewHolder and clears
 * them again. bind finds each id in the source with findRequiredView, casts it with castView to
 * the field's type, and assigns it. This covers ten fields, the label and the follow button among
 * them, and unbind nulls the same ten. The quoted field names appear only in the error raised when
 * a view is missing.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterColumnFocus$ViewHolder$$ViewBinder<T extends AdapterColumnFocus.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the holder constructor via ButterKnife.bind. Because every view is required, a
   * layout without one of these ids fails at bind time rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tv_article_num, "field 'tvArticleNum'");
    target.tvArticleNum = finder.castView(view, R.id.tv_article_num, "field 'tvArticleNum'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // vSep is typed as View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.v_sep, "field 'vSep'");
    target.vSep = view;
  }

  /**
   * Sets all ten fields to null so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivV = null;
    target.tvName = null;
    target.tvLabel = null;
    target.tvSign = null;
    target.tvArticleNum = null;
    target.tvFansNum = null;
    target.tvFocus = null;
    target.parent = null;
    target.vSep = null;
  }
}
