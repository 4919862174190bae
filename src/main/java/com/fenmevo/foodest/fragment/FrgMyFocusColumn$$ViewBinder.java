/*
 * Binds the list fragment's empty-state layout and pull-to-refresh list view to its fields using
 * required lookups, and nulls both fields on unbind so no view references outlive the fragment's
 * view.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgMyFocusColumn$$ViewBinder<T extends FrgMyFocusColumn> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.prlv_content, "field 'prlvContent'");
    target.prlvContent = (PullToRefreshListView) finder.castView(view, R.id.prlv_content, "field 'prlvContent'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the two fields set in bind.
    target.llNoData = null;
    target.prlvContent = null;
  }
}
