/*
 * Implements the ButterKnife view binder for FrgMyShow. It looks up the list view and the
 * empty-state layout by resource id, and each lookup fails through the finder if the view is
 * absent. Unbinding nulls both fields so the fragment no longer holds views.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;

public class FrgMyShow$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgMyShow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mlv_show, "field 'mlvShow'");
    target.mlvShow = finder.castView(view, R.id.mlv_show, "field 'mlvShow'");
    view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_without_data, "field 'llNoData'");
  }

  @Override public void unbind(T target) {
    target.mlvShow = null;
    target.llNoData = null;
  }
}
