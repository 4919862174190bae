/*
 * Wires each view field of `AdapterColumn.ViewHolder` to the child with the matching id in the
 * source view. `unbind` releases those references. Each field is found with `findRequiredView` and
 * then cast to its declared type. `bind` and `unbind` cover the same 13 fields, so a field added
 * to the holder needs a line in both.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

// Generated code from Butter Knife. Do not modify!
public class AdapterColumn$ViewHolder$$ViewBinder<T extends AdapterColumn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the inflated `item_column` row passed to `ButterKnife.bind`. A missing id makes
   * the lookup fail with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    // `castView` converts the found view to the field's type, here `ImageView`.
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    // `vBg` is declared as a plain `View`, so it is assigned without a cast.
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_abs, "field 'tvAbs'");
    target.tvAbs = finder.castView(view, R.id.tv_abs, "field 'tvAbs'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
    target.tvCollectNum = finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'tvBrowseNum'");
    target.tvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'tvBrowseNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    // This is the row's root `LinearLayout`; `AdapterColumn.getView` attaches its click listener
    // here.
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Clearing all 13 fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivBanner = null;
    target.vBg = null;
    target.ivPlay = null;
    target.tvDuration = null;
    target.rlBanner = null;
    target.tvTitle = null;
    target.tvAbs = null;
    target.tvCommentNum = null;
    target.tvPraiseNum = null;
    target.tvCollectNum = null;
    target.tvBrowseNum = null;
    target.tvTime = null;
    target.parent = null;
  }
}
