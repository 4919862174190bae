/*
 * Binds the eight views that AtyQueryResList uses to its fields, and releases them again. bind
 * looks up each id in the source through ButterKnife's Finder and casts the result to the field's
 * type. The quoted field name is the text used in the error when a lookup or cast fails. unbind
 * sets the same fields back to null so the activity no longer refers to the views.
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

public class AtyQueryResList$$ViewBinder<T extends AtyQueryResList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with an error naming the field instead of returning null, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.mlv_query_res_list, "field 'mlvQueryResList'");
    target.mlvQueryResList = finder.castView(view, R.id.mlv_query_res_list, "field 'mlvQueryResList'");
    view = finder.findRequiredView(source, R.id.prsv_query_res_list, "field 'prsvQueryResList'");
    target.prsvQueryResList = finder.castView(view, R.id.prsv_query_res_list, "field 'prsvQueryResList'");
    view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
    target.llWithoutData = finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");
    view = finder.findRequiredView(source, R.id.tv_without_data, "field 'tvWithoutData'");
    target.tvWithoutData = finder.castView(view, R.id.tv_without_data, "field 'tvWithoutData'");
    view = finder.findRequiredView(source, R.id.iv_load_without_data, "field 'ivLoadWithoutData'");
    target.ivLoadWithoutData = finder.castView(view, R.id.iv_load_without_data, "field 'ivLoadWithoutData'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is reset here, so a new binding needs a matching line in both
    // methods.
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.mlvQueryResList = null;
    target.prsvQueryResList = null;
    target.llWithoutData = null;
    target.tvWithoutData = null;
    target.ivLoadWithoutData = null;
  }
}
