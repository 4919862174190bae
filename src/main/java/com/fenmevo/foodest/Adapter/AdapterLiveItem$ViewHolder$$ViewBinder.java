/*
 * Fills the six view fields of an AdapterLiveItem row holder, including its MyTagView, from an
 * inflated row and clears them again. bind looks each id up in the source view and casts it to the
 * field's type; unbind sets every field to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyTagView;

public class AdapterLiveItem$ViewHolder$$ViewBinder<T extends AdapterLiveItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If the row layout lacks any of these ids, or holds another widget type under one, the lookup
   * fails with the quoted field text in its message. Layout and holder fields must therefore
   * change together.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_watch_num, "field 'tvWatchNum'");
    target.tvWatchNum = (TextView) finder.castView(view, R.id.tv_watch_num, "field 'tvWatchNum'");
    view = (View) finder.findRequiredView(source, R.id.mtv_item, "field 'mtvItem'");
    target.mtvItem = (MyTagView) finder.castView(view, R.id.mtv_item, "field 'mtvItem'");
    view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tvTag'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvWatchNum = null;
    target.mtvItem = null;
    target.ivCover = null;
    target.tvTag = null;
  }
}
