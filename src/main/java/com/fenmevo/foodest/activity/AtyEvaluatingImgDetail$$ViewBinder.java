/*
 * Copies view references from an inflated layout into the matching fields of an
 * AtyEvaluatingImgDetail, and clears them again. bind looks up each id in source through the
 * finder and casts the result to the field's declared type. unbind sets every one of those fields
 * back to null. Because each lookup is required, a missing id stops bind at that point, and the
 * fields after it stay unassigned.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyEvaluatingImgDetail$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyEvaluatingImgDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each looked-up view until it is cast and stored in its field.
    View view;
    // findRequiredView fails when the id is not present in source. The quoted description names
    // the field in that error, so a broken layout can be traced to the field that needed the view.
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    // castView converts the found view to the field's declared type, here LinearLayout. It reuses
    // the id and description to report a type mismatch.
    target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wv_content, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.tv_youzan, "field 'tvYouzan'");
    target.tvYouzan = finder.castView(view, R.id.tv_youzan, "field 'tvYouzan'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.prsv_content, "field 'prsvContent'");
    target.prsvContent = finder.castView(view, R.id.prsv_content, "field 'prsvContent'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.my_horizontal_scrollview, "field 'myHorizontalScrollView'");
    target.myHorizontalScrollView = finder.castView(view, R.id.my_horizontal_scrollview, "field 'myHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.my_horizontal_gridview, "field 'myHorizontalGridView'");
    target.myHorizontalGridView = finder.castView(view, R.id.my_horizontal_gridview, "field 'myHorizontalGridView'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    // The id and the field name differ here (msg_dlg goes to cusDlg, and msg_jp_dlg below goes to
    // cusJpDlg), so a search by either name alone misses this pairing.
    view = finder.findRequiredView(source, R.id.msg_dlg, "field 'cusDlg'");
    target.cusDlg = finder.castView(view, R.id.msg_dlg, "field 'cusDlg'");
    view = finder.findRequiredView(source, R.id.msg_jp_dlg, "field 'cusJpDlg'");
    target.cusJpDlg = finder.castView(view, R.id.msg_jp_dlg, "field 'cusJpDlg'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_jingpin, "field 'ivJingpin'");
    target.ivJingpin = finder.castView(view, R.id.iv_jingpin, "field 'ivJingpin'");
    view = finder.findRequiredView(source, R.id.tv_shop_recommend, "field 'tvShopRecommend'");
    target.tvShopRecommend = finder.castView(view, R.id.tv_shop_recommend, "field 'tvShopRecommend'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivItemArticleShare'");
    target.ivItemArticleShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivItemArticleShare'");
    // vLine and vBg are declared as plain View, so the found view is stored without a castView
    // step.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.fl_top_img, "field 'mFlTopImg'");
    target.mFlTopImg = finder.castView(view, R.id.fl_top_img, "field 'mFlTopImg'");
    view = finder.findRequiredView(source, R.id.rl_item_article, "field 'mRlItemArticle'");
    target.mRlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'mRlItemArticle'");
  }

  /**
   * Every field assigned in bind is nulled here, so the target no longer holds views from the
   * layout after teardown. A field added to bind needs a matching line in this method.
   */
  @Override
  public void unbind(T target) {
    target.llNoContent = null;
    target.llBack = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivCollect = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.tvHeadTitle = null;
    target.wvContent = null;
    target.tvYouzan = null;
    target.shareView = null;
    target.prsvContent = null;
    target.parent = null;
    target.myHorizontalScrollView = null;
    target.myHorizontalGridView = null;
    target.ivV = null;
    target.cusDlg = null;
    target.cusJpDlg = null;
    target.ivCover = null;
    target.ivJingpin = null;
    target.tvShopRecommend = null;
    target.tvTitle = null;
    target.ivItemBack = null;
    target.ivItemArticleShare = null;
    target.vLine = null;
    target.vBg = null;
    target.mFlTopImg = null;
    target.mRlItemArticle = null;
  }
}
