/*
 * Looks up each widget of the cookbook image detail screen by its resource id and stores it in a
 * field of the target, so the activity can use those fields without its own lookups. The bind
 * method pairs a required lookup with a typed cast for each field, reusing one local view
 * variable, and the unbind method clears the same fields in the same order. The two calls must run
 * in order: bind first to fill the fields, and unbind once the views are no longer wanted. Between
 * the two calls every field listed here holds a non-null view.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The type bound on T lets this binder write straight into fields of AtyCookBookImgDetail or any
 * subclass. Those fields must be visible from this package, so none of them can be private.
 */
public class AtyCookBookImgDetail$$ViewBinder<T extends AtyCookBookImgDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each castView call must read it before the next
    // findRequiredView overwrites it.
    View view;
    // A required lookup throws instead of returning null when the id is absent. The quoted
    // description names the target field so the error message points at it.
    view = finder.findRequiredView(source, R.id.iv_item_head, "field 'ivItemHead'");
    // The cast checks the found view against the field's declared type. On a mismatch it throws
    // with the same field description rather than failing later when the field is used.
    target.ivItemHead = finder.castView(view, R.id.iv_item_head, "field 'ivItemHead'");
    view = finder.findRequiredView(source, R.id.item_rec_title, "field 'itemRecTitle'");
    target.itemRecTitle = finder.castView(view, R.id.item_rec_title, "field 'itemRecTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.tv_story, "field 'tvStory'");
    target.tvStory = finder.castView(view, R.id.tv_story, "field 'tvStory'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.ll_story, "field 'llStory'");
    target.llStory = finder.castView(view, R.id.ll_story, "field 'llStory'");
    view = finder.findRequiredView(source, R.id.tv_story_all, "field 'tvStoryAll'");
    target.tvStoryAll = finder.castView(view, R.id.tv_story_all, "field 'tvStoryAll'");
    view = finder.findRequiredView(source, R.id.tv_hide, "field 'tvHide'");
    target.tvHide = finder.castView(view, R.id.tv_hide, "field 'tvHide'");
    view = finder.findRequiredView(source, R.id.ll_story_all, "field 'llStoryAll'");
    target.llStoryAll = finder.castView(view, R.id.ll_story_all, "field 'llStoryAll'");
    // The id and the field name differ here: the duration widget is stored in tvTime. Code that
    // reads tvTime therefore gets the view whose id is tv_duration, so renaming either one needs
    // this pair kept in step.
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_duration, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_diffculty, "field 'tvDiffculty'");
    target.tvDiffculty = finder.castView(view, R.id.tv_diffculty, "field 'tvDiffculty'");
    view = finder.findRequiredView(source, R.id.tv_taste, "field 'tvTaste'");
    target.tvTaste = finder.castView(view, R.id.tv_taste, "field 'tvTaste'");
    view = finder.findRequiredView(source, R.id.rl_material, "field 'rlMaterial'");
    target.rlMaterial = finder.castView(view, R.id.rl_material, "field 'rlMaterial'");
    view = finder.findRequiredView(source, R.id.iv_material, "field 'ivMaterial'");
    target.ivMaterial = finder.castView(view, R.id.iv_material, "field 'ivMaterial'");
    view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
    target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
    view = finder.findRequiredView(source, R.id.rl_tips, "field 'rlTips'");
    target.rlTips = finder.castView(view, R.id.rl_tips, "field 'rlTips'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
    target.llTips = finder.castView(view, R.id.ll_tips, "field 'llTips'");
    view = finder.findRequiredView(source, R.id.ll_story_content, "field 'llStoryContent'");
    target.llStoryContent = finder.castView(view, R.id.ll_story_content, "field 'llStoryContent'");
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tvTipsContent'");
    target.tvTipsContent = finder.castView(view, R.id.tv_tips_content, "field 'tvTipsContent'");
    view = finder.findRequiredView(source, R.id.mtv_image, "field 'mtvImage'");
    target.mtvImage = finder.castView(view, R.id.mtv_image, "field 'mtvImage'");
    view = finder.findRequiredView(source, R.id.ll_comment_area, "field 'llCommentArea'");
    target.llCommentArea = finder.castView(view, R.id.ll_comment_area, "field 'llCommentArea'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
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
    view = finder.findRequiredView(source, R.id.iv_mask, "field 'ivMask'");
    target.ivMask = finder.castView(view, R.id.iv_mask, "field 'ivMask'");
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    // This is another pair whose id and field differ: the article share id fills ivShare. The
    // description string follows the field name, so error messages show ivShare.
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
    // No cast is made because the value goes in exactly as the finder returned it, a plain View.
    // If vLine is ever given a narrower widget type, a castView step must be added or this
    // assignment will no longer compile.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
    target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
    view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.ll_support, "field 'llSupport'");
    target.llSupport = finder.castView(view, R.id.ll_support, "field 'llSupport'");
    view = finder.findRequiredView(source, R.id.ll_nutrition, "field 'llNutrition'");
    target.llNutrition = finder.castView(view, R.id.ll_nutrition, "field 'llNutrition'");
    view = finder.findRequiredView(source, R.id.rl_step, "field 'rlStep'");
    target.rlStep = finder.castView(view, R.id.rl_step, "field 'rlStep'");
    view = finder.findRequiredView(source, R.id.ll_nutrition_item, "field 'llNutritionItem'");
    target.llNutritionItem = finder.castView(view, R.id.ll_nutrition_item, "field 'llNutritionItem'");
    // The share view is looked up like any other widget, so the layout must contain share_view
    // even on screens where sharing is never shown, or bind throws.
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.mlv_main, "field 'mlvMain'");
    target.mlvMain = finder.castView(view, R.id.mlv_main, "field 'mlvMain'");
    view = finder.findRequiredView(source, R.id.mlv_support, "field 'mlvSupport'");
    target.mlvSupport = finder.castView(view, R.id.mlv_support, "field 'mlvSupport'");
    view = finder.findRequiredView(source, R.id.mlv_nutrition, "field 'mlvNutrition'");
    target.mlvNutrition = finder.castView(view, R.id.mlv_nutrition, "field 'mlvNutrition'");
    view = finder.findRequiredView(source, R.id.mlv_step, "field 'mlvStep'");
    target.mlvStep = finder.castView(view, R.id.mlv_step, "field 'mlvStep'");
    // The short id mhsv fills myHorizontalScrollView. The field type decides the class the cast
    // checks against, not the id.
    view = finder.findRequiredView(source, R.id.mhsv, "field 'myHorizontalScrollView'");
    target.myHorizontalScrollView = finder.castView(view, R.id.mhsv, "field 'myHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // As with vLine, vBg takes the raw View with no cast, so any view class with this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_jingpin, "field 'ivJingpin'");
    target.ivJingpin = finder.castView(view, R.id.iv_jingpin, "field 'ivJingpin'");
    view = finder.findRequiredView(source, R.id.tv_release_time, "field 'tvReleaseTime'");
    target.tvReleaseTime = finder.castView(view, R.id.tv_release_time, "field 'tvReleaseTime'");
    // The browse-count id fills the field tvReadTotal, which is another place where search by id
    // and search by field name lead to different lines.
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'tvReadTotal'");
    target.tvReadTotal = finder.castView(view, R.id.tv_browse_num, "field 'tvReadTotal'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
    target.rlHeadAvatar = finder.castView(view, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
    // The float variants repeat the avatar, badge, name, time and browse count with their own ids.
    // Each one is a separate view from its non-float twin and needs its own entry in the layout.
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
    // The id lv fills mLoadingView. The cast fails at bind time if the layout puts a different
    // widget class under that id.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
    // The field mTvComment is bound to tv_comment, which is a different id from
    // tv_item_comment_num and tv_comment_send above. All three must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    // This is the final lookup, so reaching the end of the method means every required id was
    // found and cast. A new field added here also needs a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
  }

  /**
   * Setting each field to null drops the activity's references to its views so they can be
   * collected. The method reads nothing from the views, so calling it twice only repeats the null
   * writes.
   */
  @Override public void unbind(T target) {
    // The clearing order matches the bind order field for field, which makes a missing or extra
    // entry easy to spot when the two lists are compared.
    target.ivItemHead = null;
    target.itemRecTitle = null;
    target.ivAvatar = null;
    target.tvAuthorName = null;
    target.tvStory = null;
    target.tvShow = null;
    target.llStory = null;
    target.tvStoryAll = null;
    target.tvHide = null;
    target.llStoryAll = null;
    target.tvTime = null;
    target.tvDiffculty = null;
    target.tvTaste = null;
    target.rlMaterial = null;
    target.ivMaterial = null;
    target.tvCalorie = null;
    target.rlTips = null;
    target.llTips = null;
    target.llStoryContent = null;
    target.tvTipsContent = null;
    target.mtvImage = null;
    target.llCommentArea = null;
    target.llNoData = null;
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
    target.ivMask = null;
    target.ivItemBack = null;
    target.ivShare = null;
    // The plain View fields are cleared the same way as the cast ones, because unbind does not
    // care about their types.
    target.vLine = null;
    target.rlItemArticle = null;
    target.flCover = null;
    target.llMain = null;
    target.llSupport = null;
    target.llNutrition = null;
    target.rlStep = null;
    target.llNutritionItem = null;
    target.shareView = null;
    target.mlvMain = null;
    target.mlvSupport = null;
    target.mlvNutrition = null;
    target.mlvStep = null;
    target.myHorizontalScrollView = null;
    target.llContent = null;
    // After unbind, any code that still touches these fields, such as a late callback, will get a
    // NullPointerException instead of working on a stale view.
    target.vBg = null;
    target.ivJingpin = null;
    target.tvReleaseTime = null;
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
    // This is the last field bound in bind, so its clearing closes the mirror of that sequence.
    target.llRecommend = null;
  }
}
