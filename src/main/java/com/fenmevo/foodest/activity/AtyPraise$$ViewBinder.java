/*
 * Binds the praise screen's views to its fields. bind looks up each required view by resource id
 * in source, casts it to the field's type and stores it on the target. unbind clears the same
 * eight fields so the target stops holding the views; it belongs after bind, once the layout is
 * torn down.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class AtyPraise$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyPraise> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView throws with the quoted field
    // description. castView reports the same description when the view has the wrong type, so a
    // layout change surfaces as a named error at bind time.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.<LinearLayout>castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.<TextView>castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.<ImageView>castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.<TextView>castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so it is stored without a cast.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.<LinearLayout>castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.mlv_praise, "field 'mlvPraise'");
    target.mlvPraise = finder.<MyListView>castView(view, R.id.mlv_praise, "field 'mlvPraise'");
    view = finder.findRequiredView(source, R.id.prsv_praise, "field 'prsvPraise'");
    target.prsvPraise = finder.<PullToRefreshScrollView>castView(view, R.id.prsv_praise, "field 'prsvPraise'");
  }

  @Override
  public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.llNoData = null;
    target.mlvPraise = null;
    target.prsvPraise = null;
  }
}
