/*
 * Connects the video detail activity to its layout. bind looks up 45 view ids in source in a fixed
 * order, casts each view to the declared type of the matching field on the target and assigns it.
 * unbind sets the same 45 fields back to null, so the activity no longer holds the views. The
 * bound T extends AtyVideoDetail, which lets the binder write the activity's package-visible
 * fields directly. Every lookup is required, so a layout missing one id makes bind throw at that
 * lookup, and the fields after it stay unset.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyVideoDetail$$ViewBinder<T extends AtyVideoDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and is overwritten before each cast, so nothing carries
    // over from one field to the next.
    View view;
    // findRequiredView throws when the id is absent. castView throws when the view is not of the
    // field's type. Both put the quoted field name into their error message.
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    // The cast target is whatever type videoPlayer is declared with in AtyVideoDetail. If the
    // layout puts a different view class at video_player while the field type stays the same, bind
    // fails here.
    target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.item_rec_title, "field 'itemRecTitle'");
    target.itemRecTitle = finder.castView(view, R.id.item_rec_title, "field 'itemRecTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.tv_release_time, "field 'tvReleaseTime'");
    target.tvReleaseTime = finder.castView(view, R.id.tv_release_time, "field 'tvReleaseTime'");
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'tvBrowseNum'");
    target.tvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'tvBrowseNum'");
    view = finder.findRequiredView(source, R.id.wv_article, "field 'wvArticle'");
    // wvArticle is bound like every other field. Only its declared field type decides which view
    // class the layout must provide at wv_article.
    target.wvArticle = finder.castView(view, R.id.wv_article, "field 'wvArticle'");
    view = finder.findRequiredView(source, R.id.mtv_video, "field 'mtvVideo'");
    target.mtvVideo = finder.castView(view, R.id.mtv_video, "field 'mtvVideo'");
    // Here the field names do not follow the ids: mhgv fills myHorizontalGridView and mhsv fills
    // myHorizontalScrollView. Each id and field are paired only through the activity's @Bind
    // annotation and this line, so renaming one side means changing both.
    view = finder.findRequiredView(source, R.id.mhgv, "field 'myHorizontalGridView'");
    target.myHorizontalGridView = finder.castView(view, R.id.mhgv, "field 'myHorizontalGridView'");
    view = finder.findRequiredView(source, R.id.mhsv, "field 'myHorizontalScrollView'");
    target.myHorizontalScrollView = finder.castView(view, R.id.mhsv, "field 'myHorizontalScrollView'");
    // tv_comment fills mTvComment. This is a different view from tvItemCommentNum, which is bound
    // later from tv_item_comment_num.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.mlv_item_rec, "field 'mlvItemRec'");
    target.mlvItemRec = finder.castView(view, R.id.mlv_item_rec, "field 'mlvItemRec'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.prsv_item_video, "field 'prsvItemVideo'");
    target.prsvItemVideo = finder.castView(view, R.id.prsv_item_video, "field 'prsvItemVideo'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // etItemRec and tvCommentSend are bound from separate ids, so the text box and the send view
    // are separate fields.
    view = finder.findRequiredView(source, R.id.et_item_rec, "field 'etItemRec'");
    target.etItemRec = finder.castView(view, R.id.et_item_rec, "field 'etItemRec'");
    // The comment, praise and collect entries each bind an icon and a number view under separate
    // ids. Any one of these six fields can therefore be used without the others.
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
    view = finder.findRequiredView(source, R.id.rl_comment_area, "field 'rlCommentArea'");
    target.rlCommentArea = finder.castView(view, R.id.rl_comment_area, "field 'rlCommentArea'");
    // The fields ending in Float have their own ids, separate from ivAvatar, ivV, tvAuthorName,
    // tvReleaseTime and tvBrowseNum. Both sets must exist in the layout at the same time, or the
    // required lookup throws.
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
    view = finder.findRequiredView(source, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
    target.rlHeadAvatar = finder.castView(view, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    // The short id lv fills mLoadingView. Searching the layout for the field name will not find
    // it.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    // iv_jingpin_video fills ivJingpin. The field name lacks the id's trailing part, so searches
    // by either name need the other as well.
    view = finder.findRequiredView(source, R.id.iv_jingpin_video, "field 'ivJingpin'");
    target.ivJingpin = finder.castView(view, R.id.iv_jingpin_video, "field 'ivJingpin'");
    view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
    target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
    // vBg is declared as a plain View, so no castView is done. Any view class at v_bg is accepted,
    // and the error message for this field can only come from a missing id.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    // iv_item_article_share fills ivShare, another field whose name differs from its id.
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // llRecommend is the last lookup, so it is the field left unset if any earlier required lookup
    // throws.
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
  }

  /**
   * unbind clears the fields in the same order bind sets them. It only drops the references and
   * does not reset any state on the views. Code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.llNoContent = null;
    target.videoPlayer = null;
    target.itemRecTitle = null;
    target.ivAvatar = null;
    target.ivV = null;
    target.tvAuthorName = null;
    target.tvReleaseTime = null;
    target.tvBrowseNum = null;
    target.wvArticle = null;
    target.mtvVideo = null;
    target.myHorizontalGridView = null;
    target.myHorizontalScrollView = null;
    target.mTvComment = null;
    target.llNoData = null;
    target.mlvItemRec = null;
    target.llContent = null;
    target.prsvItemVideo = null;
    target.rlContent = null;
    target.etItemRec = null;
    target.ivItemComment = null;
    target.tvItemCommentNum = null;
    target.ivItemPraise = null;
    target.tvItemPraiseNum = null;
    target.ivItemCollect = null;
    target.tvItemCollectNum = null;
    target.llItemNum = null;
    target.tvCommentSend = null;
    target.rlCommentArea = null;
    target.ivAvatarFloat = null;
    target.ivVFloat = null;
    target.tvAuthorNameFloat = null;
    target.tvTimeFloat = null;
    target.tvBrowseNumFloat = null;
    target.rlHeadAvatar = null;
    target.shareView = null;
    target.mLoadingView = null;
    target.flCover = null;
    target.ivCover = null;
    target.ivJingpin = null;
    target.rlItemArticle = null;
    target.vBg = null;
    target.ivItemBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    // Every field bound above, including the plain View vBg, is cleared here. A field added to
    // bind needs a matching line in unbind, or the activity keeps holding that view.
    target.llRecommend = null;
  }
}
