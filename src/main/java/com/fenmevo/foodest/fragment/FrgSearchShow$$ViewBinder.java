/*
 * Connects FrgSearchShow to its layout. bind looks up the no-data container and the
 * pull-to-refresh list by id in the source and stores them in the target's fields, failing with
 * the quoted field name if a view is missing or has the wrong type. unbind clears both fields.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgSearchShow$$ViewBinder<T extends FrgSearchShow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.prlv_show, "field 'prlvShow'");
    target.prlvShow = (PullToRefreshListView) finder.castView(view, R.id.prlv_show, "field 'prlvShow'");
  }

  @Override
  public void unbind(T target) {
    target.llNoData = null;
    target.prlvShow = null;
  }
}
