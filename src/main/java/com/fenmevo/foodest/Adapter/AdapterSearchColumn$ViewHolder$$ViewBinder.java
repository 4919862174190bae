/*
 * Binds each view field of the search-column row holder by resource id and clears those fields
 * again. bind looks up every id under source through the Finder, which reports an error naming the
 * quoted field when a view is missing or has the wrong type. unbind nulls the same fields, so the
 * holder no longer keeps references to the row's views.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSearchColumn$ViewHolder$$ViewBinder<T extends AdapterSearchColumn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view by id, then castView converts it
   * to the field's declared type. The quoted text only labels the field in error messages.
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
  }

  /**
   * Nulls the nine fields that bind set.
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
  }
}
