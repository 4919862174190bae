/*
 * Binds the article detail screen's layout views to the fields of an AtyArticleDetail instance,
 * and releases them again. bind looks up each view by its resource id in the given source, casts
 * it to the field's declared type, and stores it on the target. unbind sets those same fields back
 * to null. The two methods must cover the same fields, so a field added to one needs the matching
 * line in the other.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyArticleDetail$$ViewBinder<T extends AtyArticleDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order: one find-and-cast pair per field. The finder decides how to
   * search the source object. Because every lookup is required, a layout that lacks any of these
   * ids fails the whole bind. Fields that come before the missing id will already have been
   * assigned by then.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each found view only until it is cast and assigned. It is then reused
    // for the next id.
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted text names the
    // field in that error. castView fails when the view's type does not match the field's type.
    // Keep the quoted name in line with the field actually assigned, so that errors point at the
    // right place.
    view = finder.findRequiredView(source, R.id.iv_item_head, "field 'ivItemHead'");
    target.ivItemHead = finder.castView(view, R.id.iv_item_head, "field 'ivItemHead'");
    view = finder.findRequiredView(source, R.id.item_rec_title, "field 'itemRecTitle'");
    target.itemRecTitle = finder.castView(view, R.id.item_rec_title, "field 'itemRecTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.wv_article, "field 'wvArticle'");
    target.wvArticle = finder.castView(view, R.id.wv_article, "field 'wvArticle'");
    view = finder.findRequiredView(source, R.id.mtv_article, "field 'mtvArticle'");
    target.mtvArticle = finder.castView(view, R.id.mtv_article, "field 'mtvArticle'");
    view = finder.findRequiredView(source, R.id.mlv_item_rec, "field 'mlvItemRec'");
    target.mlvItemRec = finder.castView(view, R.id.mlv_item_rec, "field 'mlvItemRec'");
    view = finder.findRequiredView(source, R.id.prsv_item_article, "field 'prsvItemArticle'");
    target.prsvItemArticle = finder.castView(view, R.id.prsv_item_article, "field 'prsvItemArticle'");
    view = finder.findRequiredView(source, R.id.et_item_rec, "field 'etItemRec'");
    target.etItemRec = finder.castView(view, R.id.et_item_rec, "field 'etItemRec'");
    view = finder.findRequiredView(source, R.id.iv_item_comment, "field 'ivItemComment'");
    target.ivItemComment = finder.castView(view, R.id.iv_item_comment, "field 'ivItemComment'");
    view = finder.findRequiredView(source, R.id.tv_item_comment_num, "field 'tvItemCommentNum'");
    target.tvItemCommentNum = finder.castView(view, R.id.tv_item_comment_num, "field 'tvItemCommentNum'");
    view = finder.findRequiredView(source, R.id.iv_item_praise, "field 'ivItemPraise'");
    target.ivItemPraise = finder.castView(view, R.id.iv_item_praise, "field 'ivItemPraise'");
    view = finder.findRequiredView(source, R.id.tv_item_praise_num, "field 'tvItemPraiseNum'");
    target.tvItemPraiseNum = finder.castView(view, R.id.tv_item_praise_num, "field 'tvItemPraiseNum'");
    view = finder.findRequiredView(source, R.id.iv_item_collect, "field 'ivItemCollect'");
    target.ivItemCollect = finder.castView(view, R.id.iv_item_collect, "field 'ivItemCollect'");
    view = finder.findRequiredView(source, R.id.tv_item_collect_num, "field 'tvItemCollectNum'");
    target.tvItemCollectNum = finder.castView(view, R.id.tv_item_collect_num, "field 'tvItemCollectNum'");
    view = finder.findRequiredView(source, R.id.ll_item_num, "field 'llItemNum'");
    target.llItemNum = finder.castView(view, R.id.ll_item_num, "field 'llItemNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend'");
    target.tvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'");
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    // The field name differs from the id here (iv_item_article_share goes into ivShare). The
    // description string follows the field, not the id.
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
    target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
    view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.fl_share, "field 'flShare'");
    target.flShare = finder.castView(view, R.id.fl_share, "field 'flShare'");
    // vBg is declared as a plain View, so the found view is stored directly without a castView
    // type check.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_jingpin, "field 'ivJingpin'");
    target.ivJingpin = finder.castView(view, R.id.iv_jingpin, "field 'ivJingpin'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The id tv_browse_num is bound to a field named tvReadTotal. Renaming either side means
    // changing both the id and the quoted description.
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'tvReadTotal'");
    target.tvReadTotal = finder.castView(view, R.id.tv_browse_num, "field 'tvReadTotal'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
    target.rlHeadAvatar = finder.castView(view, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
    // These ids are a second set of author header views (avatar, badge, name, time, browse count),
    // each with a _float suffix. Each is bound to its own field, separate from the ones above.
    view = finder.findRequiredView(source, R.id.iv_avatar_float, "field 'ivAvatarFloat'");
    target.ivAvatarFloat = finder.castView(view, R.id.iv_avatar_float, "field 'ivAvatarFloat'");
    view = finder.findRequiredView(source, R.id.iv_v_float, "field 'ivVFloat'");
    target.ivVFloat = finder.castView(view, R.id.iv_v_float, "field 'ivVFloat'");
    view = finder.findRequiredView(source, R.id.tv_author_name_float, "field 'tvAuthorNameFloat'");
    target.tvAuthorNameFloat = finder.castView(view, R.id.tv_author_name_float, "field 'tvAuthorNameFloat'");
    view = finder.findRequiredView(source, R.id.tv_time_float, "field 'tvTimeFloat'");
    target.tvTimeFloat = finder.castView(view, R.id.tv_time_float, "field 'tvTimeFloat'");
    view = finder.findRequiredView(source, R.id.tv_browse_num_float, "field 'tvBrowseNumFloat'");
    target.tvBrowseNumFloat = finder.castView(view, R.id.tv_browse_num_float, "field 'tvBrowseNumFloat'");
    view = finder.findRequiredView(source, R.id.rl_comment_area, "field 'rlCommentArea'");
    target.rlCommentArea = finder.castView(view, R.id.rl_comment_area, "field 'rlCommentArea'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The short id lv maps to mLoadingView, and mhsv further down maps to myHorizontalScrollView.
    // Search by id, not by field name, when tracing these.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.mhsv, "field 'myHorizontalScrollView'");
    target.myHorizontalScrollView = finder.castView(view, R.id.mhsv, "field 'myHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the target keeps no view
   * references after unbinding. It does not touch the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivItemHead = null;
    target.itemRecTitle = null;
    target.ivAvatar = null;
    target.tvAuthorName = null;
    target.wvArticle = null;
    target.mtvArticle = null;
    target.mlvItemRec = null;
    target.prsvItemArticle = null;
    target.etItemRec = null;
    target.ivItemComment = null;
    target.tvItemCommentNum = null;
    target.ivItemPraise = null;
    target.tvItemPraiseNum = null;
    target.ivItemCollect = null;
    target.tvItemCollectNum = null;
    target.llItemNum = null;
    target.tvCommentSend = null;
    target.ivItemBack = null;
    target.ivShare = null;
    target.rlItemArticle = null;
    target.flCover = null;
    target.llNoData = null;
    target.shareView = null;
    target.llContent = null;
    target.llNoContent = null;
    target.rlContent = null;
    target.flShare = null;
    target.vBg = null;
    target.ivJingpin = null;
    target.tvTime = null;
    target.tvReadTotal = null;
    target.ivV = null;
    target.rlHeadAvatar = null;
    target.ivAvatarFloat = null;
    target.ivVFloat = null;
    target.tvAuthorNameFloat = null;
    target.tvTimeFloat = null;
    target.tvBrowseNumFloat = null;
    target.rlCommentArea = null;
    target.tvTitle = null;
    target.mLoadingView = null;
    target.mTvComment = null;
    target.myHorizontalScrollView = null;
    target.llRecommend = null;
  }
}
