/*
 * Connects each view field of ShopDisItem to the child with the matching id, and later clears
 * those references. bind receives the view tree to search (source) and the item to fill (target),
 * and resolves the ids one by one through the Finder. unbind sets every field that bind filled
 * back to null, so the item no longer holds the child views. The fields written here must stay in
 * step with the @Bind annotations in ShopDisItem, because each pair of lines writes a
 * package-visible field of the target directly.
 */
package com.fenmevo.foodest.myview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * ButterKnife 数据绑定
 */
public class ShopDisItem$$ViewBinder<T extends ShopDisItem> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id goes through findRequiredView, which fails the bind if the id is absent from source,
     * and then through castView, which casts the view to the field's type. The quoted string names
     * the field, so a failure message points at it. One local view reference is reused for all
     * sixteen lookups.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {


        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_foodest_recommend, "field 'mTvFoodestRecommend'");
        target.mTvFoodestRecommend = (TextView) finder.castView(view, R.id.tv_foodest_recommend, "field 'mTvFoodestRecommend'");

        view = (View) finder.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic'");
        target.ivUserPic = (ImageView) finder.castView(view, R.id.iv_user_pic, "field 'ivUserPic'");

        view = (View) finder.findRequiredView(source, R.id.tv_author_alis, "field 'tvAuthorAlis'");
        target.tvAuthorAlis = (TextView) finder.castView(view, R.id.tv_author_alis, "field 'tvAuthorAlis'");

        view = (View) finder.findRequiredView(source, R.id.vp, "field 'mVp'");
        target.mVp = (ViewPager) finder.castView(view, R.id.vp, "field 'mVp'");

        view = (View) finder.findRequiredView(source, R.id.tv_author_recommend, "field 'tvAuthorRecommend'");
        target.tvAuthorRecommend = (TextView) finder.castView(view, R.id.tv_author_recommend, "field 'tvAuthorRecommend'");

        view = (View) finder.findRequiredView(source, R.id.tv_second_title, "field 'tvSecondTitle'");
        target.tvSecondTitle = (TextView) finder.castView(view, R.id.tv_second_title, "field 'tvSecondTitle'");

        view = (View) finder.findRequiredView(source, R.id.tv_recommend_figure, "field 'tvRecommendFigure'");
        target.tvRecommendFigure = (TextView) finder.castView(view, R.id.tv_recommend_figure, "field 'tvRecommendFigure'");

        // ratingbar and mtv have custom view types, so the layout entries for these ids must be of
        // those types or the cast in castView fails.
        view = (View) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'ratingbar'");

        view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");

        view = (View) finder.findRequiredView(source, R.id.tv_style_of_cooking, "field 'tvStyleOfCooking'");
        target.tvStyleOfCooking = (TextView) finder.castView(view, R.id.tv_style_of_cooking, "field 'tvStyleOfCooking'");

        view = (View) finder.findRequiredView(source, R.id.mtv, "field 'mtv'");
        target.mtv = (MyTagView) finder.castView(view, R.id.mtv, "field 'mtv'");

        view = (View) finder.findRequiredView(source, R.id.iv_anthor_level, "field 'mIvAnthorLevel'");
        target.mIvAnthorLevel = (ImageView) finder.castView(view, R.id.iv_anthor_level, "field 'mIvAnthorLevel'");

        view = (View) finder.findRequiredView(source, R.id.tv_current_index, "field 'mTvCurrentIndex'");
        target.mTvCurrentIndex = (TextView) finder.castView(view, R.id.tv_current_index, "field 'mTvCurrentIndex'");

        view = (View) finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
        target.mTvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'mTvTotal'");

        view = (View) finder.findRequiredView(source, R.id.ll_indicator, "field 'mLlIndicator'");
        target.mLlIndicator = (LinearLayout) finder.castView(view, R.id.ll_indicator, "field 'mLlIndicator'");

        view = (View) finder.findRequiredView(source, R.id.iv_surprise, "field 'mIvSurprise'");
        target.mIvSurprise = (ImageView) finder.castView(view, R.id.iv_surprise, "field 'mIvSurprise'");
    }

    /**
     * Nulls the same sixteen fields that bind filled, in the same order, so the target drops its
     * references to the inflated children. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {

        target.mTvFoodestRecommend = null;
        target.ivUserPic = null;
        target.tvAuthorAlis = null;
        target.mVp = null;
        target.tvAuthorRecommend = null;
        target.tvSecondTitle = null;
        target.tvRecommendFigure = null;
        target.ratingbar = null;
        target.tvComment = null;
        target.tvStyleOfCooking = null;
        target.mtv = null;
        target.mIvAnthorLevel = null;
        target.mTvCurrentIndex = null;
        target.mTvTotal = null;
        target.mLlIndicator = null;
        target.mIvSurprise = null;
    }
}
