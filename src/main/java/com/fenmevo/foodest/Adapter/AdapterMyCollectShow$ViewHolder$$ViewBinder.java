/*
 * Looks up the eleven child views of a collect-show row, stores them on an
 * AdapterMyCollectShow.ViewHolder, and clears them on unbind. bind fills every field once, when
 * the holder is created. unbind nulls the same fields, so both lists have to stay in step with the
 * holder's fields.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterMyCollectShow$ViewHolder$$ViewBinder<T extends AdapterMyCollectShow.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fetches the child with the given id from source and raises an
   * error naming the quoted field if it is missing. castView then converts that child to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Like the other fields, llAvatar, llContent and rlAvatar are required, so the inflated layout
    // must define these ids or bind fails.
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
  }

  /**
   * Drops each reference to the row's views so the holder no longer keeps them.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.llAvatar = null;
    target.tvTitle = null;
    target.llContent = null;
    target.parent = null;
    target.ivPlay = null;
    target.flCover = null;
    target.rlAvatar = null;
    target.ivV = null;
  }
}
