/*
 * Binds FrgSearchColumn's two view fields to the views with ids ll_no_data and prlv_column in the
 * bound source, failing if either is absent or of another type. Unbind sets both fields back to
 * null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgSearchColumn$$ViewBinder<T extends FrgSearchColumn> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.prlv_column, "field 'prlvColumn'");
    target.prlvColumn = (PullToRefreshListView) finder.castView(view, R.id.prlv_column, "field 'prlvColumn'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
    target.prlvColumn = null;
  }
}
