/*
 * Looks up the three views of FrgMyFocusUser by resource id in bind and assigns them to the
 * fragment's fields, then nulls the same fields in unbind so the fragment stops holding them.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgMyFocusUser$$ViewBinder<T extends FrgMyFocusUser> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source and castView checks the view's type;
   * the quoted field name is what those failure messages report.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.prlv_content, "field 'prlvContent'");
    target.prlvContent = (PullToRefreshListView) finder.castView(view, R.id.prlv_content, "field 'prlvContent'");
  }

  /**
   * After this, the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvNoData = null;
    target.llNoData = null;
    target.prlvContent = null;
  }
}
