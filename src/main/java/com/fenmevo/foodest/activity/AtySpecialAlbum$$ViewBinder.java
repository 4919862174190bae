/*
 * Binds each view field of AtySpecialAlbum to the layout view with the matching id, and clears
 * those fields again. bind looks up each id through ButterKnife's required-view finder and casts
 * the result to the field's declared type. unbind nulls the same eleven fields, so after it runs
 * the activity object holds no references to its views.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class AtySpecialAlbum$$ViewBinder<T extends AtySpecialAlbum> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The quoted field name in each call only
        // labels the lookup in the finder's error message if the view is missing or has the wrong
        // type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
        target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
        target.ivHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
        // headLine is declared as a plain View, so it takes the found view without a castView
        // step.
        target.headLine = view;
        view = (View) finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
        target.llNoContent = (LinearLayout) finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_abs, "field 'tvAbs'");
        target.tvAbs = (TextView) finder.castView(view, R.id.tv_abs, "field 'tvAbs'");
        view = (View) finder.findRequiredView(source, R.id.mlv_special, "field 'mlvSpecial'");
        target.mlvSpecial = (MyListView) finder.castView(view, R.id.mlv_special, "field 'mlvSpecial'");
        view = (View) finder.findRequiredView(source, R.id.prsv_content, "field 'prsvContent'");
        target.prsvContent = (PullToRefreshScrollView) finder.castView(view, R.id.prsv_content, "field 'prsvContent'");
        // The id lv feeds mLoadingView. The id and the field name differ, and the description
        // string carries the field name.
        view = (View) finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
        target.mLoadingView = (LoadingView) finder.castView(view, R.id.lv, "field 'mLoadingView'");
    }

    @Override
    public void unbind(T target) {
        target.llLeft = null;
        target.tvHeadRight = null;
        target.ivHeadRight = null;
        target.tvHeadTitle = null;
        target.headLine = null;
        target.llNoContent = null;
        target.ivCover = null;
        target.tvAbs = null;
        target.mlvSpecial = null;
        target.prsvContent = null;
        target.mLoadingView = null;
    }

}
