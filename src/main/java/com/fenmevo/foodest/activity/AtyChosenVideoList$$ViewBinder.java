/*
 * Looks up the five views of the chosen-video-list screen and assigns them to the activity's
 * fields, then clears the same fields again on unbind. Each lookup goes through findRequiredView
 * and then castView to the field's declared type; the quoted field name is the label used if that
 * lookup or cast fails.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView;

public class AtyChosenVideoList$$ViewBinder<T extends AtyChosenVideoList> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout exists, so every field the activity reads in initView is set before it is
   * touched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.ptr_chosen_video_list, "field 'mPtrChosenVideoList'");
    target.mPtrChosenVideoList = finder.castView(view, R.id.ptr_chosen_video_list, "field 'mPtrChosenVideoList'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
  }

  /**
   * Nulls exactly the five fields bind assigned, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.mPtrChosenVideoList = null;
    target.mLlNoData = null;
  }
}
