/*
 * Fills the twenty-four view fields of an AtyColumn, or a subclass of it, from a layout, and
 * clears them again. ButterKnife calls bind with a Finder and a source to search. Each field is
 * looked up by its R.id and cast to the field's declared type. unbind sets the same fields back to
 * null, so the activity keeps no view references after teardown. The two methods must stay in
 * step: a field added to only one of them would either never be set or would keep its view after
 * unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

/**
 * The type bound lets one binder serve AtyColumn and any subclass, because it only touches fields
 * declared on AtyColumn.
 */
public class AtyColumn$$ViewBinder<T extends AtyColumn> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails at bind
     * time with the quoted field description in the error, rather than leaving a null field that
     * fails later. castView then converts the found View to the field's type, so a view of the
     * wrong class under one of these ids also fails here.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The source is whatever root the Finder searches, such as the activity or an inflated
        // view, depending on which Finder ButterKnife passes in.
        view = finder.findRequiredView(source, R.id.v_mask, "field 'vMask'");
        target.vMask = finder.castView(view, R.id.v_mask, "field 'vMask'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
        target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.tv_article_num, "field 'tvArticleNum'");
        target.tvArticleNum = finder.castView(view, R.id.tv_article_num, "field 'tvArticleNum'");
        view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
        target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
        view = finder.findRequiredView(source, R.id.ll_nums, "field 'llNums'");
        target.llNums = finder.castView(view, R.id.ll_nums, "field 'llNums'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
        target.llWithoutData = finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");
        view = finder.findRequiredView(source, R.id.mlv_column, "field 'mlvColumn'");
        target.mlvColumn = finder.castView(view, R.id.mlv_column, "field 'mlvColumn'");
        view = finder.findRequiredView(source, R.id.prsv_column, "field 'prsvColumn'");
        target.prsvColumn = finder.castView(view, R.id.prsv_column, "field 'prsvColumn'");
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = finder.castView(view, R.id.parent, "field 'parent'");
        view = finder.findRequiredView(source, R.id.iv_head_avatar, "field 'ivHeadAvatar'");
        target.ivHeadAvatar = finder.castView(view, R.id.iv_head_avatar, "field 'ivHeadAvatar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
        target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
        view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
        target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        // vBg is declared as a plain View, so the found view is assigned directly without a cast.
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
        target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
        view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
        target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
        view = finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
        target.flHead = finder.castView(view, R.id.fl_head, "field 'flHead'");
    }

    /**
     * Nulls every field that bind set, in the same order, so views of a destroyed layout are not
     * held through the target.
     */
    @Override public void unbind(T target) {
        target.vMask = null;
        target.ivAvatar = null;
        target.ivV = null;
        target.tvLabel = null;
        target.tvAuthor = null;
        target.tvDes = null;
        target.tvArticleNum = null;
        target.tvFansNum = null;
        target.tvFocus = null;
        target.llNums = null;
        target.llItem = null;
        target.llWithoutData = null;
        target.mlvColumn = null;
        target.prsvColumn = null;
        target.parent = null;
        target.ivHeadAvatar = null;
        target.tvTitle = null;
        target.llHead = null;
        target.ivItemBack = null;
        target.ivShare = null;
        target.vBg = null;
        target.rlItemArticle = null;
        target.shareView = null;
        target.flHead = null;
    }
}
