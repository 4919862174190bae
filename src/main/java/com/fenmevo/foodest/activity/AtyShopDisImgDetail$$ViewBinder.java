/*
 * Fills the view fields of an AtyShopDisImgDetail instance from its layout and clears them again.
 * bind runs one find-then-assign step per field, using the ButterKnife Finder to look each view up
 * by its R.id in the given source. unbind sets the same 70 fields back to null in the same order.
 * Each field that bind writes is cleared in unbind, so a field added to one method needs a
 * matching line in the other. Nothing else is stored here: all state lives on the target.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * T is bounded by AtyShopDisImgDetail so the fields can be written directly on target. That only
 * compiles while those fields are at least package-visible, since this binder shares the
 * activity's package rather than its class.
 */
public class AtyShopDisImgDetail$$ViewBinder<T extends AtyShopDisImgDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source by id and stores it on target in one fixed sequence. Every lookup
   * is required: if an id is not found, findRequiredView throws IllegalStateException and the rest
   * of the sequence is skipped. For example, if R.id.mtv were missing, the 20 fields before mtv
   * would already be set and mtv plus the 49 after it would stay as they were. The quoted string
   * in each call is used only to build that error message, so renaming a field means updating its
   * assignment, its string and its unbind line together.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is copied into its field right after it is
    // found, so overwriting it on the next step loses nothing.
    View view;
    // source is whatever the caller passes with the Finder, typically the activity or a root view.
    // The Finder decides how the id is resolved against it, so the same sequence works for either
    // kind of source.
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    // castView takes its type from the field it is assigned to. If the layout puts a view of a
    // different class under this id, the cast fails and ButterKnife throws IllegalStateException
    // naming the field, not a bare ClassCastException.
    target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivItemArticleShare'");
    target.ivItemArticleShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivItemArticleShare'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_show, "field 'ivTitleShow'");
    target.ivTitleShow = finder.castView(view, R.id.iv_title_show, "field 'ivTitleShow'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    // Each pair follows the same pattern: look up by id, then cast into the field. Changing a
    // field's declared type only needs the layout view under that id to match; this line does not
    // change.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_index, "field 'llIndex'");
    target.llIndex = finder.castView(view, R.id.ll_index, "field 'llIndex'");
    view = finder.findRequiredView(source, R.id.rl_vp, "field 'rlVp'");
    target.rlVp = finder.castView(view, R.id.rl_vp, "field 'rlVp'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tv_title_head, "field 'tvTitleHead'");
    target.tvTitleHead = finder.castView(view, R.id.tv_title_head, "field 'tvTitleHead'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_recommend_slogan, "field 'tvRecommendSlogan'");
    target.tvRecommendSlogan = finder.castView(view, R.id.tv_recommend_slogan, "field 'tvRecommendSlogan'");
    view = finder.findRequiredView(source, R.id.tv_recommend_des, "field 'tvRecommendDes'");
    target.tvRecommendDes = finder.castView(view, R.id.tv_recommend_des, "field 'tvRecommendDes'");
    view = finder.findRequiredView(source, R.id.tv_cook_type, "field 'tvCookType'");
    target.tvCookType = finder.castView(view, R.id.tv_cook_type, "field 'tvCookType'");
    view = finder.findRequiredView(source, R.id.mtv, "field 'mtv'");
    target.mtv = finder.castView(view, R.id.mtv, "field 'mtv'");
    view = finder.findRequiredView(source, R.id.tv_tips_short, "field 'tvTipsShort'");
    target.tvTipsShort = finder.castView(view, R.id.tv_tips_short, "field 'tvTipsShort'");
    view = finder.findRequiredView(source, R.id.tv_tips_all, "field 'tvTipsAll'");
    target.tvTipsAll = finder.castView(view, R.id.tv_tips_all, "field 'tvTipsAll'");
    view = finder.findRequiredView(source, R.id.tv_show_all, "field 'tvShowAll'");
    target.tvShowAll = finder.castView(view, R.id.tv_show_all, "field 'tvShowAll'");
    // Casting here checks the class of the view instance against the field's type, so the layout
    // can hold a subclass of the declared type without breaking the bind.
    view = finder.findRequiredView(source, R.id.wv_article, "field 'wvArticle'");
    target.wvArticle = finder.castView(view, R.id.wv_article, "field 'wvArticle'");
    view = finder.findRequiredView(source, R.id.tv_show_content_all, "field 'tvShowContentAll'");
    target.tvShowContentAll = finder.castView(view, R.id.tv_show_content_all, "field 'tvShowContentAll'");
    view = finder.findRequiredView(source, R.id.fl_top_avatar, "field 'flTopAvatar'");
    target.flTopAvatar = finder.castView(view, R.id.fl_top_avatar, "field 'flTopAvatar'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'llPraise'");
    target.llPraise = finder.castView(view, R.id.ll_praise, "field 'llPraise'");
    view = finder.findRequiredView(source, R.id.ll_add_praise, "field 'llAddPraise'");
    target.llAddPraise = finder.castView(view, R.id.ll_add_praise, "field 'llAddPraise'");
    view = finder.findRequiredView(source, R.id.fl_bottom_avatar, "field 'flBottomAvatar'");
    target.flBottomAvatar = finder.castView(view, R.id.fl_bottom_avatar, "field 'flBottomAvatar'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.ll_write_comment, "field 'llWriteComment'");
    target.llWriteComment = finder.castView(view, R.id.ll_write_comment, "field 'llWriteComment'");
    view = finder.findRequiredView(source, R.id.mhgv_show, "field 'mhgvShow'");
    target.mhgvShow = finder.castView(view, R.id.mhgv_show, "field 'mhgvShow'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.mhsv_show, "field 'mhsvShow'");
    target.mhsvShow = finder.castView(view, R.id.mhsv_show, "field 'mhsvShow'");
    view = finder.findRequiredView(source, R.id.mhgv_recommend, "field 'mhgvRecommend'");
    target.mhgvRecommend = finder.castView(view, R.id.mhgv_recommend, "field 'mhgvRecommend'");
    view = finder.findRequiredView(source, R.id.mhsv_recommend, "field 'mhsvRecommend'");
    target.mhsvRecommend = finder.castView(view, R.id.mhsv_recommend, "field 'mhsvRecommend'");
    view = finder.findRequiredView(source, R.id.prsv_content, "field 'prsvContent'");
    target.prsvContent = finder.castView(view, R.id.prsv_content, "field 'prsvContent'");
    view = finder.findRequiredView(source, R.id.iv_praise_bottom, "field 'ivPraiseBottom'");
    target.ivPraiseBottom = finder.castView(view, R.id.iv_praise_bottom, "field 'ivPraiseBottom'");
    view = finder.findRequiredView(source, R.id.ll_praise_bottom, "field 'llPraiseBottom'");
    target.llPraiseBottom = finder.castView(view, R.id.ll_praise_bottom, "field 'llPraiseBottom'");
    view = finder.findRequiredView(source, R.id.ll_comment_bottom, "field 'llCommentBottom'");
    target.llCommentBottom = finder.castView(view, R.id.ll_comment_bottom, "field 'llCommentBottom'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll_collect_bottom, "field 'llCollectBottom'");
    target.llCollectBottom = finder.castView(view, R.id.ll_collect_bottom, "field 'llCollectBottom'");
    // Six fields, vWelfareBg, vBgTop, vRecommend, vNote, vComment and vVp, take the found view
    // without castView. Those fields must accept a plain View, so no class check is made for them.
    // Any view under their ids is accepted.
    view = finder.findRequiredView(source, R.id.v_welfare_bg, "field 'vWelfareBg'");
    // Direct assignment: if this field were later given a narrower type, this line would need a
    // castView call like its neighbours to compile.
    target.vWelfareBg = view;
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
    target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
    view = finder.findRequiredView(source, R.id.fl_welfare, "field 'flWelfare'");
    target.flWelfare = finder.castView(view, R.id.fl_welfare, "field 'flWelfare'");
    view = finder.findRequiredView(source, R.id.iv_welfare, "field 'ivWelfare'");
    target.ivWelfare = finder.castView(view, R.id.iv_welfare, "field 'ivWelfare'");
    view = finder.findRequiredView(source, R.id.iv_mask, "field 'ivMask'");
    target.ivMask = finder.castView(view, R.id.iv_mask, "field 'ivMask'");
    view = finder.findRequiredView(source, R.id.iv_bg_top, "field 'ivBgTop'");
    target.ivBgTop = finder.castView(view, R.id.iv_bg_top, "field 'ivBgTop'");
    // Another uncast View field; any view class under R.id.v_bg_top is accepted.
    view = finder.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop'");
    target.vBgTop = view;
    view = finder.findRequiredView(source, R.id.mpd_top, "field 'mpdTop'");
    target.mpdTop = finder.castView(view, R.id.mpd_top, "field 'mpdTop'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    // The field is literally named parent and looks up R.id.parent. It is a field on the target,
    // separate from any View's own getParent.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.ll_shop_head, "field 'llShopHead'");
    target.llShopHead = finder.castView(view, R.id.ll_shop_head, "field 'llShopHead'");
    view = finder.findRequiredView(source, R.id.ll_guide, "field 'llGuide'");
    target.llGuide = finder.castView(view, R.id.ll_guide, "field 'llGuide'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    // vRecommend, vNote and vComment below are uncast, so each stays a plain View. Their
    // neighbours tvRecommend, tvNote and tvComment are cast.
    view = finder.findRequiredView(source, R.id.v_recommend, "field 'vRecommend'");
    target.vRecommend = view;
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.v_note, "field 'vNote'");
    target.vNote = view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.v_comment, "field 'vComment'");
    target.vComment = view;
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.tv_shop_note, "field 'tvShopNote'");
    target.tvShopNote = finder.castView(view, R.id.tv_shop_note, "field 'tvShopNote'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'");
    view = finder.findRequiredView(source, R.id.tv_shop_recommend, "field 'tvShopRecommend'");
    target.tvShopRecommend = finder.castView(view, R.id.tv_shop_recommend, "field 'tvShopRecommend'");
    // Uncast like the other five plain View fields; any view class under R.id.v_vp is accepted.
    view = finder.findRequiredView(source, R.id.v_vp, "field 'vVp'");
    target.vVp = view;
    // Last step of bind. If execution reaches the end of this line, all 70 fields hold non-null
    // views, because a failed lookup throws instead of returning null.
    view = finder.findRequiredView(source, R.id.iv_gradual, "field 'ivGradual'");
    target.ivGradual = finder.castView(view, R.id.iv_gradual, "field 'ivGradual'");
  }

  /**
   * Drops the target's references to its views so they can be collected once the layout is gone.
   * It only writes null; it does not detach, hide or otherwise touch the views. After this call,
   * any target code that dereferences one of these fields throws NullPointerException until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared one per line in bind's order, which makes a missing or extra line easy to
    // spot by comparing the two lists side by side.
    target.llNoContent = null;
    target.ivItemBack = null;
    target.ivItemArticleShare = null;
    target.tvTitle = null;
    target.ivTitleShow = null;
    target.rlHead = null;
    target.vpBanner = null;
    target.tvIndex = null;
    target.tvCount = null;
    target.llIndex = null;
    target.rlVp = null;
    target.ivAvatar = null;
    target.ivV = null;
    target.tvAuthorName = null;
    target.tvLabel = null;
    target.tvTitleHead = null;
    target.ratingbar = null;
    target.tvRecommendSlogan = null;
    target.tvRecommendDes = null;
    target.tvCookType = null;
    target.mtv = null;
    target.tvTipsShort = null;
    target.tvTipsAll = null;
    target.tvShowAll = null;
    target.wvArticle = null;
    target.tvShowContentAll = null;
    target.flTopAvatar = null;
    target.tvPraiseNum = null;
    target.ivPraise = null;
    target.llPraise = null;
    target.llAddPraise = null;
    target.flBottomAvatar = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.llWriteComment = null;
    target.mhgvShow = null;
    target.llMore = null;
    target.mhsvShow = null;
    target.mhgvRecommend = null;
    target.mhsvRecommend = null;
    target.prsvContent = null;
    target.ivPraiseBottom = null;
    target.llPraiseBottom = null;
    target.llCommentBottom = null;
    target.ivCollect = null;
    target.llCollectBottom = null;
    // Uncast View fields are cleared the same way as the cast ones; their type makes no difference
    // here.
    target.vWelfareBg = null;
    target.ivGift = null;
    target.flWelfare = null;
    target.ivWelfare = null;
    target.ivMask = null;
    target.ivBgTop = null;
    target.vBgTop = null;
    target.mpdTop = null;
    target.shareView = null;
    target.parent = null;
    target.llShopHead = null;
    target.llGuide = null;
    target.tvRecommend = null;
    target.vRecommend = null;
    target.tvNote = null;
    target.vNote = null;
    target.tvComment = null;
    target.vComment = null;
    target.llRecommend = null;
    target.tvShopNote = null;
    target.llShow = null;
    target.tvShopRecommend = null;
    target.vVp = null;
    // Last of the 70 fields. Calling unbind twice is harmless, because setting a field that is
    // already null to null again changes nothing.
    target.ivGradual = null;
  }
}
