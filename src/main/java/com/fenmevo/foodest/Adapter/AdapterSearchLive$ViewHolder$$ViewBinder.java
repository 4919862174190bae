/*
 * Connects each view field of AdapterSearchLive.ViewHolder to its widget in an inflated row, and
 * disconnects it again. bind looks up nine ids in the source view through the ButterKnife finder,
 * one field at a time, and casts each view to the field's declared type. unbind sets the same nine
 * fields back to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSearchLive$ViewHolder$$ViewBinder<T extends AdapterSearchLive.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses findRequiredView, so binding fails at the first id missing from the row layout instead of
   * leaving that field null. The quoted string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.mtv_item, "field 'mtvItem'");
    target.mtvItem = finder.castView(view, R.id.mtv_item, "field 'mtvItem'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
  }

  /**
   * Releases the holder's references in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.mtvItem = null;
    target.ivCover = null;
    target.tvTag = null;
    target.tvNum = null;
    target.ivPlay = null;
    target.flCover = null;
  }
}
