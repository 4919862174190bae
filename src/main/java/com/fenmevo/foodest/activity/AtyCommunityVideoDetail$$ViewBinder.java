/*
 * Connects an AtyCommunityVideoDetail screen to the views of its layout through ButterKnife. bind
 * looks up each of thirty view ids in the given source, casts each found view to the type of its
 * matching field and stores it on the target. unbind sets the same thirty fields back to null. The
 * ids must already exist in the source's view hierarchy when bind runs, and the fields are only
 * usable between bind and unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The bound T admits AtyCommunityVideoDetail or any subclass. Because the binder assigns the
 * fields directly, each field must be visible from this package rather than private.
 */
public class AtyCommunityVideoDetail$$ViewBinder<T extends AtyCommunityVideoDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local holds each lookup in turn and is reassigned before every cast, so each pair of
        // lines stands alone.
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // Field names do not always follow the id: tv_time fills tvDate, and the description text
        // names the field, so an error here mentions tvDate rather than tv_time.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_time, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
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
        view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
        target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
        // Likewise iv_item_article_share fills ivShare.
        view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
        target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
        view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
        target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
        view = finder.findRequiredView(source, R.id.tv_play_times, "field 'tvPlayTimes'");
        target.tvPlayTimes = finder.castView(view, R.id.tv_play_times, "field 'tvPlayTimes'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
        target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
        // mhsv fills myHorizontalScrollView. castView casts to the declared field type, so a
        // layout that puts a different view class under this id fails here with an error naming
        // the field.
        view = finder.findRequiredView(source, R.id.mhsv, "field 'myHorizontalScrollView'");
        target.myHorizontalScrollView = finder.castView(view, R.id.mhsv, "field 'myHorizontalScrollView'");
        view = finder.findRequiredView(source, R.id.mtv_video, "field 'mtvVideo'");
        target.mtvVideo = finder.castView(view, R.id.mtv_video, "field 'mtvVideo'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        // tv_comment fills mTvComment, which is separate from tvItemCommentNum and ivItemComment
        // above.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
        view = finder.findRequiredView(source, R.id.rl_comment_area, "field 'rlCommentArea'");
        target.rlCommentArea = finder.castView(view, R.id.rl_comment_area, "field 'rlCommentArea'");
        // The short id lv fills mLoadingView. This is the last lookup, so if an earlier id is
        // missing, the exception leaves this field and every later one unassigned.
        view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
    }

    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvFocus = null;
        target.tvContent = null;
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
        target.ivItemBack = null;
        target.ivShare = null;
        target.rlItemArticle = null;
        target.shareView = null;
        target.tvPlayTimes = null;
        target.ivCover = null;
        target.flCover = null;
        target.myHorizontalScrollView = null;
        target.mtvVideo = null;
        target.llContent = null;
        target.mTvComment = null;
        target.rlCommentArea = null;
        // The list mirrors bind's order. A field added to bind must also be cleared here, or the
        // target keeps that view after unbinding.
        target.mLoadingView = null;
    }
}
