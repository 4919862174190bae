/*
 * Binds seven views from the inflated layout onto ShopDisBannerInnerView's package-private fields
 * by id and clears them again on unbind. Each lookup uses findRequiredView and then castView to
 * the field's declared type, and each passes a description of the target field.
 */
package com.fenmevo.foodest.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class ShopDisBannerInnerView$$ViewBinder<T extends ShopDisBannerInnerView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // ButterKnife uses the field description in the message of the error it raises when a
        // required id is missing or its view cannot be cast.
        View view = (View)finder.findRequiredView(source,R.id.iv_banner_pic,"field 'mIvBannerPic'");
        target.mIvBannerPic = (ImageView) finder.castView(view,R.id.iv_banner_pic,"field 'mIvBannerPic'");
        View view2 = (View)finder.findRequiredView(source, R.id.tv_second_title,"field 'mTvSecondTitle'");
        target.mTvSecondTitle = (TextView) finder.castView(view2,R.id.tv_second_title,"field 'mTvSecondTitle'");
        View view3 = (View)finder.findRequiredView(source,R.id.tv_recommend_num,"field 'mTvRecommendNum'");
        target.mTvRecommendNum = (TextView) finder.castView(view3,R.id.tv_recommend_num,"field 'mTvRecommendNum'");
        View view4 = (View)finder.findRequiredView(source,R.id.ratingbar,"field 'mRatingbar'");
        target.mRatingbar = (RatingBar) finder.castView(view4,R.id.ratingbar,"field 'mRatingbar'");
        View view5 = (View)finder.findRequiredView(source,R.id.container,"field 'mContainer'");
        target.mContainer = (LinearLayout) finder.castView(view5,R.id.container,"field 'mContainer'");
        View view6 = (View)finder.findRequiredView(source,R.id.tv_label,"field 'mTvLabel'");
        target.mTvLabel = (TextView) finder.castView(view6,R.id.tv_label,"field 'mTvLabel'");
        View view7 = (View)finder.findRequiredView(source,R.id.mtv,"field 'mMtv'");
        target.mMtv = (MyTagView) finder.castView(view7,R.id.mtv,"field 'mMtv'");

    }

    @Override
    public void unbind(T target) {
        target.mIvBannerPic = null;
        target.mTvSecondTitle = null;
        target.mTvRecommendNum = null;
        target.mRatingbar = null;
        target.mContainer = null;
        target.mTvLabel = null;
        target.mMtv = null;
    }
}
