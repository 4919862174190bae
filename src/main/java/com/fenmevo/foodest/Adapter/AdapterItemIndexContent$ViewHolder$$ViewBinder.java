/*
 * Binds the views of one article row to AdapterItemIndexContent.ViewHolder: bind finds each
 * required view in source by its id, casts it to the field's declared type and stores it, and
 * unbind clears the same fields again. ButterKnife.bind in the holder's constructor leads here, so
 * bind has run before getView reads any holder field. Each lookup passes a field description that
 * the finder uses in its error when a view is missing or has the wrong type.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterItemIndexContent$ViewHolder$$ViewBinder<T extends AdapterItemIndexContent.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Pairs findRequiredView with castView for each of the fourteen holder fields. A required lookup
   * fails instead of returning null, so a layout that lacks any of these ids breaks holder
   * creation rather than leaving a null field for getView to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.rl_tag, "field 'rlTag'");
    target.rlTag = finder.castView(view, R.id.rl_tag, "field 'rlTag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
    target.tvCollectNum = finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'tvBrowseNum'");
    target.tvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'tvBrowseNum'");
    // The parent id is the row's root layout, which getView uses as the click target for the whole
    // item.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
  }

  /**
   * Nulls all fourteen references so the holder no longer keeps the row's views; a holder must be
   * bound again before getView may use it.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivV = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivCover = null;
    target.tvTag = null;
    target.rlTag = null;
    target.tvTitle = null;
    target.tvCommentNum = null;
    target.tvPraiseNum = null;
    target.tvCollectNum = null;
    target.tvBrowseNum = null;
    target.parent = null;
    target.ivPlay = null;
  }
}
