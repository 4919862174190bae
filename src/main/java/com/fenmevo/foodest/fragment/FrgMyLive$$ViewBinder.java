/*
 * Looks up FrgMyLive's empty view, live list and coming-soon panel by id in bind and assigns them
 * to its fields; unbind nulls the same three fields so the fragment no longer holds the views.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;

public class FrgMyLive$$ViewBinder<T extends FrgMyLive> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails if the id is missing from source or the view has another type, naming the
   * field in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.mlv_live, "field 'mlvLive'");
    target.mlvLive = (MyListView) finder.castView(view, R.id.mlv_live, "field 'mlvLive'");
    view = (View) finder.findRequiredView(source, R.id.ll_coming_soon, "field 'llComingSoon'");
    target.llComingSoon = (LinearLayout) finder.castView(view, R.id.ll_coming_soon, "field 'llComingSoon'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
    target.mlvLive = null;
    target.llComingSoon = null;
  }
}
