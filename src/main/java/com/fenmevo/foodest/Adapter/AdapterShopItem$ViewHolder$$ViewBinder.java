/*
 * Binds each view field of an AdapterShopItem.ViewHolder to the view with the matching id in a
 * row's view tree, and clears those fields again. bind runs one lookup-and-cast pair per field,
 * and unbind nulls the same twelve fields.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.myview.RatingBar;

/**
 * The type parameter lets the same binder fill any ViewHolder subtype, because only the fields
 * declared on AdapterShopItem.ViewHolder are touched.
 */
public class AdapterShopItem$ViewHolder$$ViewBinder<T extends AdapterShopItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up under source, and castView converts the
   * result to the field's declared type. The quoted text names the field in the error ButterKnife
   * raises when the id is missing from the layout or the view has the wrong type, so every id here
   * must exist in the inflated row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup. Each found view is stored in its field
    // before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_foodest_recommend, "field 'tvFoodestRecommend'");
    target.tvFoodestRecommend = finder.castView(view, R.id.tv_foodest_recommend, "field 'tvFoodestRecommend'");
    view = finder.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic'");
    target.ivUserPic = finder.castView(view, R.id.iv_user_pic, "field 'ivUserPic'");
    view = finder.findRequiredView(source, R.id.tv_author_alis, "field 'tvAuthorAlis'");
    target.tvAuthorAlis = finder.castView(view, R.id.tv_author_alis, "field 'tvAuthorAlis'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tv_author_recommend, "field 'tvAuthorRecommend'");
    target.tvAuthorRecommend = finder.castView(view, R.id.tv_author_recommend, "field 'tvAuthorRecommend'");
    view = finder.findRequiredView(source, R.id.tv_second_title, "field 'tvSecondTitle'");
    target.tvSecondTitle = finder.castView(view, R.id.tv_second_title, "field 'tvSecondTitle'");
    view = finder.findRequiredView(source, R.id.tv_recommend_figure, "field 'tvRecommendFigure'");
    target.tvRecommendFigure = finder.castView(view, R.id.tv_recommend_figure, "field 'tvRecommendFigure'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_style_of_cooking, "field 'tvStyleOfCooking'");
    target.tvStyleOfCooking = finder.castView(view, R.id.tv_style_of_cooking, "field 'tvStyleOfCooking'");
    view = finder.findRequiredView(source, R.id.mtv, "field 'mtv'");
    target.mtv = finder.castView(view, R.id.mtv, "field 'mtv'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Drops every view reference set by bind, so the holder stops keeping the row's views reachable
   * after it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvFoodestRecommend = null;
    target.ivUserPic = null;
    target.tvAuthorAlis = null;
    target.vp = null;
    target.tvAuthorRecommend = null;
    target.tvSecondTitle = null;
    target.tvRecommendFigure = null;
    target.ratingbar = null;
    target.tvComment = null;
    target.tvStyleOfCooking = null;
    target.mtv = null;
    target.parent = null;
  }
}
