/*
 * Connects the fresh recipe row's ViewHolder to its layout. bind looks up thirteen views by id in
 * the source. Each is a required view, and a missing one fails with an error naming its field.
 * Each view is cast to its field's type and stored on the target. unbind sets every one of those
 * fields back to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyTagView;

public class AdapterCookBookFresh$ViewHolder$$ViewBinder<T extends AdapterCookBookFresh.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one id and assigns one field. Adding a field to the holder needs a
   * matching pair here and a matching reset in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mtv_cookbook, "field 'mtvCookbook'");
    target.mtvCookbook = finder.castView(view, R.id.mtv_cookbook, "field 'mtvCookbook'");
    // vTag is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    target.vTag = view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Mirrors bind field for field, dropping the target's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mtvCookbook = null;
    target.vTag = null;
    target.ivCover = null;
    target.ivPlay = null;
    target.ivAvatar = null;
    target.ivV = null;
    target.tvName = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.flCover = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.parent = null;
  }
}
