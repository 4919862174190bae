/*
 * Fills FrgFindHot's three bound view fields from the inflated layout when bind runs, and sets
 * them back to null when unbind runs, so those fields hold views only between the two calls.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgFindHot$$ViewBinder<T extends FrgFindHot> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with a message naming the field if the
   * id is missing from source. A layout without any one of these ids therefore cannot bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.mlv_hot, "field 'mlvHot'");
    target.mlvHot = (PullToRefreshListView) finder.castView(view, R.id.mlv_hot, "field 'mlvHot'");
    view = (View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.iv_top, "field 'ivTop'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
    target.mlvHot = null;
    target.ivTop = null;
  }
}
