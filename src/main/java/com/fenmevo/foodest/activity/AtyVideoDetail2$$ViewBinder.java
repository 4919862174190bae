/*
 * Connects each view field of the video detail screen to its view in the inflated layout, and
 * later disconnects it. bind looks up every id as a required view and casts it to the field's
 * declared type, so a layout missing any of these ids fails inside bind with the quoted field name
 * in the error. unbind clears exactly the same 28 fields, so the screen stops holding those views.
 * bind has to run after the layout is inflated and before any field is read, and unbind comes
 * after the screen is done with its views.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The type parameter accepts the video detail activity or any subclass, so the same binder fills
 * the inherited fields of a subclass.
 */
public class AtyVideoDetail2$$ViewBinder<T extends AtyVideoDetail2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup, and each result is copied into its
        // field before the next lookup replaces it.
        View view;
        // Each pair of lines looks up the id first and then casts the result to the field's type;
        // the string names the field so a missing id or wrong type can be traced to it.
        view = finder.findRequiredView(source, R.id.view_danmu_player, "field 'mDetailDanmuVideoPlayer'");
        target.mDetailDanmuVideoPlayer = finder.castView(view, R.id.view_danmu_player, "field 'mDetailDanmuVideoPlayer'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
        // The two tab indicator fields are declared as plain View, so no cast is needed and the
        // view found is assigned directly.
        view = finder.findRequiredView(source, R.id.v_comment, "field 'mVComment'");
        target.mVComment = view;
        view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
        target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
        view = finder.findRequiredView(source, R.id.tv_recommend_video, "field 'mTvRecommendVideo'");
        target.mTvRecommendVideo = finder.castView(view, R.id.tv_recommend_video, "field 'mTvRecommendVideo'");
        view = finder.findRequiredView(source, R.id.v_recommend_video, "field 'mVRecommendVideo'");
        target.mVRecommendVideo = view;
        view = finder.findRequiredView(source, R.id.rl_recommend_video, "field 'mRlRecommendVideo'");
        target.mRlRecommendVideo = finder.castView(view, R.id.rl_recommend_video, "field 'mRlRecommendVideo'");
        view = finder.findRequiredView(source, R.id.vp_video_detail, "field 'mVpVideoDetail'");
        target.mVpVideoDetail = finder.castView(view, R.id.vp_video_detail, "field 'mVpVideoDetail'");
        // The short id sv backs the share panel field that the activity opens from the player's
        // share button.
        view = finder.findRequiredView(source, R.id.sv, "field 'mShareView'");
        target.mShareView = finder.castView(view, R.id.sv, "field 'mShareView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.ll_user_message, "field 'mLlUserMessage'");
        target.mLlUserMessage = finder.castView(view, R.id.ll_user_message, "field 'mLlUserMessage'");
        view = finder.findRequiredView(source, R.id.ll_slide, "field 'mLlSlide'");
        target.mLlSlide = finder.castView(view, R.id.ll_slide, "field 'mLlSlide'");
        view = finder.findRequiredView(source, R.id.iv_author_icon, "field 'mIvAuthorIcon'");
        target.mIvAuthorIcon = finder.castView(view, R.id.iv_author_icon, "field 'mIvAuthorIcon'");
        view = finder.findRequiredView(source, R.id.iv_author_level, "field 'mIvAuthorLevel'");
        target.mIvAuthorLevel = finder.castView(view, R.id.iv_author_level, "field 'mIvAuthorLevel'");
        view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
        target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
        view = finder.findRequiredView(source, R.id.et_item_rec, "field 'mEtItemRec'");
        target.mEtItemRec = finder.castView(view, R.id.et_item_rec, "field 'mEtItemRec'");
        view = finder.findRequiredView(source, R.id.iv_item_praise, "field 'mIvItemPraise'");
        target.mIvItemPraise = finder.castView(view, R.id.iv_item_praise, "field 'mIvItemPraise'");
        view = finder.findRequiredView(source, R.id.tv_item_praise_num, "field 'mTvItemPraiseNum'");
        target.mTvItemPraiseNum = finder.castView(view, R.id.tv_item_praise_num, "field 'mTvItemPraiseNum'");
        view = finder.findRequiredView(source, R.id.iv_item_collect, "field 'mIvItemCollect'");
        target.mIvItemCollect = finder.castView(view, R.id.iv_item_collect, "field 'mIvItemCollect'");
        view = finder.findRequiredView(source, R.id.tv_item_collect_num, "field 'mTvItemCollectNum'");
        target.mTvItemCollectNum = finder.castView(view, R.id.tv_item_collect_num, "field 'mTvItemCollectNum'");
        view = finder.findRequiredView(source, R.id.ll_item_num, "field 'mLlItemNum'");
        target.mLlItemNum = finder.castView(view, R.id.ll_item_num, "field 'mLlItemNum'");
        view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'mTvCommentSend'");
        target.mTvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'mTvCommentSend'");
        view = finder.findRequiredView(source, R.id.fl_comment, "field 'mFlComment'");
        target.mFlComment = finder.castView(view, R.id.fl_comment, "field 'mFlComment'");
        view = finder.findRequiredView(source, R.id.rl_comment_area, "field 'mRlCommentArea'");
        target.mRlCommentArea = finder.castView(view, R.id.rl_comment_area, "field 'mRlCommentArea'");
        // The root layout bound here is the view whose global layout callback the activity uses to
        // measure heights once.
        view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
        view = finder.findRequiredView(source, R.id.rl_user_icon_area, "field 'mRlUserIconArea'");
        target.mRlUserIconArea = finder.castView(view, R.id.rl_user_icon_area, "field 'mRlUserIconArea'");
        view = finder.findRequiredView(source, R.id.ll_video_detail, "field 'mLlVideoDetail'");
        target.mLlVideoDetail = finder.castView(view, R.id.ll_video_detail, "field 'mLlVideoDetail'");
        view = finder.findRequiredView(source, R.id.ll_no_content, "field 'mLlNoContent'");
        target.mLlNoContent = finder.castView(view, R.id.ll_no_content, "field 'mLlNoContent'");
    }

    @Override
    public void unbind(T target) {
        target.mDetailDanmuVideoPlayer = null;
        target.mTvComment = null;
        target.mVComment = null;
        target.mRlComment = null;
        target.mTvRecommendVideo = null;
        target.mVRecommendVideo = null;
        target.mRlRecommendVideo = null;
        target.mVpVideoDetail = null;
        target.mShareView = null;
        target.mTvTitle = null;
        target.mLlUserMessage = null;
        target.mLlSlide = null;
        target.mIvAuthorIcon = null;
        target.mIvAuthorLevel = null;
        target.mTvAuthor = null;
        target.mEtItemRec = null;
        target.mIvItemPraise = null;
        target.mTvItemPraiseNum = null;
        target.mIvItemCollect = null;
        target.mTvItemCollectNum = null;
        target.mLlItemNum = null;
        target.mTvCommentSend = null;
        target.mFlComment = null;
        target.mRlCommentArea = null;
        target.mRoot = null;
        target.mRlUserIconArea = null;
        target.mLlVideoDetail = null;
        target.mLlNoContent = null;
    }
}
