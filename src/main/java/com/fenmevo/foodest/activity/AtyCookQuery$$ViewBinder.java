/*
 * Binds the cook query screen's header, empty-state, list and pull-to-refresh views into the
 * target activity's fields by resource id, and clears those fields again on unbind. Each field is
 * looked up with findRequiredView, so an id missing from the inflated layout makes binding fail
 * with the quoted field name in the message. castView then checks the found view against the
 * field's declared type.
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

public class AtyCookQuery$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyCookQuery> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored into its field before the
    // next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so the found view is assigned without a cast.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
    target.llWithoutData = (LinearLayout) finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");
    view = finder.findRequiredView(source, R.id.mlv_query, "field 'mlvQuery'");
    target.mlvQuery = (MyListView) finder.castView(view, R.id.mlv_query, "field 'mlvQuery'");
    view = finder.findRequiredView(source, R.id.prsv_res, "field 'prsvRes'");
    target.prsvRes = (PullToRefreshScrollView) finder.castView(view, R.id.prsv_res, "field 'prsvRes'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so the activity keeps no view references after
    // unbinding.
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.llWithoutData = null;
    target.mlvQuery = null;
    target.prsvRes = null;
  }
}
