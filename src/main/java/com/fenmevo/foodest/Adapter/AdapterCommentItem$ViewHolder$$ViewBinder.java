/*
 * Connects each field of AdapterCommentItem's row ViewHolder to its view in an inflated
 * item_comment row, including the nested MyListView that shows replies, and releases them again.
 * bind finds each id with findRequiredView and assigns it through castView. The quoted field name
 * is the text used when a view is absent or has another type. unbind sets all eleven fields back
 * to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;

public class AdapterCommentItem$ViewHolder$$ViewBinder<T extends AdapterCommentItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from the holder's constructor. Every lookup is required, so
   * the row layout must contain all eleven ids, and each view must be castable to its declared
   * field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.mlv_comment, "field 'mlvComment'");
    target.mlvComment = finder.castView(view, R.id.mlv_comment, "field 'mlvComment'");
    view = finder.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore'");
    target.tvShowMore = finder.castView(view, R.id.tv_show_more, "field 'tvShowMore'");
    view = finder.findRequiredView(source, R.id.fl_reply, "field 'flReply'");
    target.flReply = finder.castView(view, R.id.fl_reply, "field 'flReply'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
  }

  /**
   * After unbind the holder's fields are null, so the holder's views cannot be used until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvLikeNum = null;
    target.ivPraise = null;
    target.tvContent = null;
    target.tvTime = null;
    target.mlvComment = null;
    target.tvShowMore = null;
    target.flReply = null;
    target.parent = null;
    target.mIvComment = null;
  }
}
