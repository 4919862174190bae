/*
 * Binds the views of one recipe row to AdapterItemIndexCookBook.ViewHolder: bind finds each
 * required view by id in source, casts it to the field's type and stores it, and unbind clears the
 * fields again. The holder's constructor reaches this through ButterKnife.bind, so every field is
 * set before getView reads it.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterItemIndexCookBook$ViewHolder$$ViewBinder<T extends AdapterItemIndexCookBook.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up and casts the ten fields in turn; a required lookup fails instead of returning null,
   * so a layout lacking any id stops holder creation at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The parent view becomes the row-wide click target in getView.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'tvBrowseNum'");
    target.tvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'tvBrowseNum'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
    target.tvCollectNum = finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
  }

  /**
   * Clears all ten references so the holder stops keeping the row's views; it must be bound again
   * before any further use.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.tvTheme = null;
    target.tvBrowseNum = null;
    target.tvCollectNum = null;
    target.tvPraiseNum = null;
    target.ivCover = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.ivV = null;
    target.ivPlay = null;
  }
}
