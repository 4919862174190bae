/*
 * Copies the views of the inflated AtyActivityDetail layout into the target's fields and clears
 * them again. bind looks up each view by resource id through the Finder and casts it to the
 * field's declared type. unbind sets the same fields to null. A new bound field needs a matching
 * pair of lines in bind and a line in unbind, or it stays unset or keeps holding its view.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The type parameter lets this binder fill AtyActivityDetail or any subclass, since it only
 * touches fields that class declares.
 */
public class AtyActivityDetail$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyActivityDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the assignment that follows
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_area, "field 'llCommentArea'");
    target.llCommentArea = finder.castView(view, R.id.ll_comment_area, "field 'llCommentArea'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.mlv_item_rec, "field 'mlvItemRec'");
    target.mlvItemRec = finder.castView(view, R.id.mlv_item_rec, "field 'mlvItemRec'");
    view = finder.findRequiredView(source, R.id.et_item_rec, "field 'etItemRec'");
    target.etItemRec = finder.castView(view, R.id.et_item_rec, "field 'etItemRec'");
    view = finder.findRequiredView(source, R.id.iv_item_comment, "field 'ivItemComment'");
    target.ivItemComment = finder.castView(view, R.id.iv_item_comment, "field 'ivItemComment'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_num, "field 'tvItemCommentNum'");
    target.tvItemCommentNum = finder.castView(view, R.id.tv_item_comment_num, "field 'tvItemCommentNum'");
    view = finder.findRequiredView(source, R.id.ll_item_num, "field 'llItemNum'");
    target.llItemNum = finder.castView(view, R.id.ll_item_num, "field 'llItemNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend'");
    target.tvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'");
    view = finder.findRequiredView(source, R.id.rl_comment_area, "field 'rlCommentArea'");
    target.rlCommentArea = finder.castView(view, R.id.rl_comment_area, "field 'rlCommentArea'");
    // vBg is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivItemArticleShare'");
    target.ivItemArticleShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivItemArticleShare'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
    target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.fl_share, "field 'flShare'");
    target.flShare = finder.castView(view, R.id.fl_share, "field 'flShare'");
    view = finder.findRequiredView(source, R.id.mwv, "field 'mwv'");
    target.mwv = finder.castView(view, R.id.mwv, "field 'mwv'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    view = finder.findRequiredView(source, R.id.prsv_aty, "field 'prsvAty'");
    target.prsvAty = finder.castView(view, R.id.prsv_aty, "field 'prsvAty'");
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the target no longer references the
   * views after unbinding; the two methods must list the same fields.
   */
  @Override
  public void unbind(T target) {
    target.tvComment = null;
    target.llCommentArea = null;
    target.llNoData = null;
    target.mlvItemRec = null;
    target.etItemRec = null;
    target.ivItemComment = null;
    target.tvItemCommentNum = null;
    target.llItemNum = null;
    target.tvCommentSend = null;
    target.rlCommentArea = null;
    target.vBg = null;
    target.ivItemBack = null;
    target.ivItemArticleShare = null;
    target.tvTitle = null;
    target.rlItemArticle = null;
    target.shareView = null;
    target.flShare = null;
    target.mwv = null;
    target.btnGo = null;
    target.prsvAty = null;
    target.llNoContent = null;
  }
}
