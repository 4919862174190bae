/*
 * Looks up each view of an activity's layout by resource id and stores it in a same-purpose field
 * of the target, then clears those same fields again on unbind. bind walks a fixed list of
 * id-to-field pairs, letting the ButterKnife Finder resolve each id against the source object and
 * cast it to the field's declared type. unbind sets the fields bound in bind back to null, in the
 * same order. The class keeps no state of its own; both methods touch only the target's fields, so
 * a field added to or removed from one list has to be mirrored in the other. bind can only succeed
 * once the layout holding all these ids is attached to the source, because every lookup here is a
 * required one.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * 菜谱视频详情页的视图绑定
 */
public class AtyCookBookVideoDetail$$ViewBinder<T extends AtyCookBookVideoDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills the target's view fields one id at a time, in the order they appear below. The Finder
     * decides how the source is searched, so the same code serves whichever kind of source it is
     * handed. Nothing is returned; the result is the target's populated fields.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view from the lookup to
        // its cast and is never read afterwards.
        View view;
        // A required lookup: if the id is not present under the source, ButterKnife throws at this
        // point with the quoted description in the message. Fields assigned on earlier lines stay
        // set and all later fields stay unassigned, so a missing view leaves the target half
        // bound.
        view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
        // castView converts the found view to the type of the field being assigned, inferred from
        // the assignment; if the layout's view is a different class, binding fails with an error
        // naming this field rather than a raw cast failure deep in later code.
        target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
        view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
        target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        // The id and field name differ here, and the error text uses the field name, so a failure
        // report names ivJingpin, not the id; search by either when tracing a layout problem.
        view = finder.findRequiredView(source, R.id.iv_jingpin_video, "field 'ivJingpin'");
        target.ivJingpin = finder.castView(view, R.id.iv_jingpin_video, "field 'ivJingpin'");
        view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
        target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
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
        view = finder.findRequiredView(source, R.id.ll_item_rec, "field 'llItemRec'");
        target.llItemRec = finder.castView(view, R.id.ll_item_rec, "field 'llItemRec'");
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
        // tv_time is a separate id from tv_time_float bound further down; the two are distinct
        // views and each needs its own binding.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_diffculty, "field 'tvDiffculty'");
        target.tvDiffculty = finder.castView(view, R.id.tv_diffculty, "field 'tvDiffculty'");
        view = finder.findRequiredView(source, R.id.tv_taste, "field 'tvTaste'");
        target.tvTaste = finder.castView(view, R.id.tv_taste, "field 'tvTaste'");
        view = finder.findRequiredView(source, R.id.tv_main, "field 'tvMain'");
        target.tvMain = finder.castView(view, R.id.tv_main, "field 'tvMain'");
        view = finder.findRequiredView(source, R.id.rl_material, "field 'rlMaterial'");
        target.rlMaterial = finder.castView(view, R.id.rl_material, "field 'rlMaterial'");
        view = finder.findRequiredView(source, R.id.iv_material, "field 'ivMaterial'");
        target.ivMaterial = finder.castView(view, R.id.iv_material, "field 'ivMaterial'");
        // Each mlv_ id below is bound through the same cast path as plain views, so its field must
        // be declared with the exact class the layout inflates, or a subclass of what castView
        // returns.
        view = finder.findRequiredView(source, R.id.mlv_main, "field 'mlvMain'");
        target.mlvMain = finder.castView(view, R.id.mlv_main, "field 'mlvMain'");
        view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
        view = finder.findRequiredView(source, R.id.mlv_support, "field 'mlvSupport'");
        target.mlvSupport = finder.castView(view, R.id.mlv_support, "field 'mlvSupport'");
        view = finder.findRequiredView(source, R.id.ll_support, "field 'llSupport'");
        target.llSupport = finder.castView(view, R.id.ll_support, "field 'llSupport'");
        view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
        target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
        view = finder.findRequiredView(source, R.id.ll_nutrition_item, "field 'llNutritionItem'");
        target.llNutritionItem = finder.castView(view, R.id.ll_nutrition_item, "field 'llNutritionItem'");
        view = finder.findRequiredView(source, R.id.mlv_nutrition, "field 'mlvNutrition'");
        target.mlvNutrition = finder.castView(view, R.id.mlv_nutrition, "field 'mlvNutrition'");
        view = finder.findRequiredView(source, R.id.ll_nutrition, "field 'llNutrition'");
        target.llNutrition = finder.castView(view, R.id.ll_nutrition, "field 'llNutrition'");
        view = finder.findRequiredView(source, R.id.tv_step, "field 'tvStep'");
        target.tvStep = finder.castView(view, R.id.tv_step, "field 'tvStep'");
        view = finder.findRequiredView(source, R.id.rl_step, "field 'rlStep'");
        target.rlStep = finder.castView(view, R.id.rl_step, "field 'rlStep'");
        view = finder.findRequiredView(source, R.id.mlv_step, "field 'mlvStep'");
        target.mlvStep = finder.castView(view, R.id.mlv_step, "field 'mlvStep'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        view = finder.findRequiredView(source, R.id.rl_tips, "field 'rlTips'");
        target.rlTips = finder.castView(view, R.id.rl_tips, "field 'rlTips'");
        view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tvTipsContent'");
        target.tvTipsContent = finder.castView(view, R.id.tv_tips_content, "field 'tvTipsContent'");
        view = finder.findRequiredView(source, R.id.ll_tips, "field 'llTips'");
        target.llTips = finder.castView(view, R.id.ll_tips, "field 'llTips'");
        // Ids from here on include several whose names do not match their fields, so keep the
        // description string in step with the field name when renaming either.
        view = finder.findRequiredView(source, R.id.mtv_video, "field 'mtvVideo'");
        target.mtvVideo = finder.castView(view, R.id.mtv_video, "field 'mtvVideo'");
        // The short id mhgv feeds myHorizontalGridView; the description again carries the field
        // name for error messages.
        view = finder.findRequiredView(source, R.id.mhgv, "field 'myHorizontalGridView'");
        target.myHorizontalGridView = finder.castView(view, R.id.mhgv, "field 'myHorizontalGridView'");
        // Same pattern as the previous pair: id mhsv is stored in myHorizontalScrollView.
        view = finder.findRequiredView(source, R.id.mhsv, "field 'myHorizontalScrollView'");
        target.myHorizontalScrollView = finder.castView(view, R.id.mhsv, "field 'myHorizontalScrollView'");
        // tv_comment goes into mTvComment, the only field in this block with the m-prefix besides
        // the loading view near the end.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
        view = finder.findRequiredView(source, R.id.ll_comment_area, "field 'llCommentArea'");
        target.llCommentArea = finder.castView(view, R.id.ll_comment_area, "field 'llCommentArea'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.mlv_item_rec, "field 'mlvItemRec'");
        target.mlvItemRec = finder.castView(view, R.id.mlv_item_rec, "field 'mlvItemRec'");
        view = finder.findRequiredView(source, R.id.ll_item_rec_abstract, "field 'llItemRecAbstract'");
        target.llItemRecAbstract = finder.castView(view, R.id.ll_item_rec_abstract, "field 'llItemRecAbstract'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.prsv_item_article, "field 'prsvItemArticle'");
        target.prsvItemArticle = finder.castView(view, R.id.prsv_item_article, "field 'prsvItemArticle'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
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
        view = finder.findRequiredView(source, R.id.fl_comment, "field 'flComment'");
        target.flComment = finder.castView(view, R.id.fl_comment, "field 'flComment'");
        view = finder.findRequiredView(source, R.id.rl_comment_area, "field 'rlCommentArea'");
        target.rlCommentArea = finder.castView(view, R.id.rl_comment_area, "field 'rlCommentArea'");
        view = finder.findRequiredView(source, R.id.iv_mask, "field 'ivMask'");
        target.ivMask = finder.castView(view, R.id.iv_mask, "field 'ivMask'");
        // v_bg is assigned to vBg without castView, which compiles only because the field's type
        // can hold a plain View; giving the field a narrower type would need a castView call like
        // the others.
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
        target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
        view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // v_line is handled the same way as v_bg, stored straight from the lookup with no cast.
        view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine = view;
        view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
        target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
        // The _float ids are separate views from iv_avatar, iv_v, tv_author_name and tv_browse_num
        // bound earlier; both sets must exist in the layout, or this part of binding fails even
        // when the first set succeeded.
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
        view = finder.findRequiredView(source, R.id.ll_avatar_float, "field 'llAvatarFloat'");
        target.llAvatarFloat = finder.castView(view, R.id.ll_avatar_float, "field 'llAvatarFloat'");
        // rl_head_avatar is bound after the float views but is independent of them; order here
        // only affects which field is left unset when a lookup throws.
        view = finder.findRequiredView(source, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
        target.rlHeadAvatar = finder.castView(view, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
        // share_view is cast to whatever type shareView declares, so that field's type must match
        // the class used for this id in the layout.
        view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
        target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
        // The id lv is stored in mLoadingView; error messages for this pair name the field, not
        // the id.
        view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
        // Last lookup, reached only when every earlier id was found and cast; once it returns the
        // target is fully bound.
        view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
        target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    }

    /**
     * Reverses bind by dropping the target's references to the views, so the target no longer
     * keeps the view tree reachable through these fields after teardown. It does not touch the
     * views themselves and needs no source or Finder.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound; the order carries no meaning here,
        // but keeping it aligned with bind makes a missing entry easy to spot.
        target.llNoContent = null;
        // Clearing a field is just a reference reset; any player state held by the view itself is
        // untouched, so any release it needs is not done by this method.
        target.videoPlayer = null;
        target.ivCover = null;
        target.ivJingpin = null;
        target.flCover = null;
        target.itemRecTitle = null;
        target.ivAvatar = null;
        target.ivV = null;
        target.tvAuthorName = null;
        target.tvReleaseTime = null;
        target.tvBrowseNum = null;
        target.llItemRec = null;
        target.tvStory = null;
        target.tvShow = null;
        target.llStory = null;
        target.tvStoryAll = null;
        target.tvHide = null;
        target.llStoryAll = null;
        target.tvTime = null;
        target.tvDiffculty = null;
        target.tvTaste = null;
        target.tvMain = null;
        target.rlMaterial = null;
        target.ivMaterial = null;
        // The mlv_ fields are nulled like any other; any adapters attached to those views are not
        // touched here.
        target.mlvMain = null;
        target.llMain = null;
        target.mlvSupport = null;
        target.llSupport = null;
        target.tvCalorie = null;
        target.llNutritionItem = null;
        target.mlvNutrition = null;
        target.llNutrition = null;
        target.tvStep = null;
        target.rlStep = null;
        target.mlvStep = null;
        target.tvTips = null;
        target.rlTips = null;
        target.tvTipsContent = null;
        target.llTips = null;
        // Fields that followed renamed ids in bind, such as myHorizontalGridView and mTvComment,
        // are cleared by field name, so renaming an id in bind needs no change here.
        target.mtvVideo = null;
        target.myHorizontalGridView = null;
        target.myHorizontalScrollView = null;
        target.mTvComment = null;
        target.llCommentArea = null;
        target.llNoData = null;
        target.mlvItemRec = null;
        target.llItemRecAbstract = null;
        target.llContent = null;
        target.prsvItemArticle = null;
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
        target.flComment = null;
        target.rlCommentArea = null;
        target.ivMask = null;
        // vBg and vLine were assigned without a cast in bind but are cleared the same way as the
        // cast fields.
        target.vBg = null;
        target.ivItemBack = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.vLine = null;
        target.rlItemArticle = null;
        // The float copies are cleared separately from their earlier counterparts because they are
        // distinct fields holding distinct views.
        target.ivAvatarFloat = null;
        target.ivVFloat = null;
        target.tvAuthorNameFloat = null;
        target.tvTimeFloat = null;
        target.tvBrowseNumFloat = null;
        target.llAvatarFloat = null;
        target.rlHeadAvatar = null;
        // After unbind, any code that reads one of these fields gets null, so calls made after
        // teardown must check for it or must not run.
        target.shareView = null;
        target.mLoadingView = null;
        // Last field cleared, matching the last one bound; a field bound in bind but left out of
        // this list would keep its view reachable.
        target.llRecommend = null;
    }
}
