/*
 * Binds AtyAccountShow's empty-state layout, list, pull-to-refresh scroll view and header views by
 * resource ID, and nulls them again on unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyAccountShow$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyAccountShow> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups are required, so a layout missing any of these IDs makes bind fail with the quoted
   * field description; castView also reports that description when a view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_without_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.mlv_show, "field 'mlvShow'");
    target.mlvShow = finder.castView(view, R.id.mlv_show, "field 'mlvShow'");
    view = finder.findRequiredView(source, R.id.prsv_show, "field 'prsvShow'");
    target.prsvShow = finder.castView(view, R.id.prsv_show, "field 'prsvShow'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    // headLine is a plain View and needs no cast.
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.headLine = view;
  }

  /**
   * Clears each field set in bind so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llNoData = null;
    target.mlvShow = null;
    target.prsvShow = null;
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
  }
}
