/*
 * Resolves the fragment's three views by resource id from the given source, casts each to its
 * field type and stores it in the fragment's package-visible field. The finder is given a field
 * description to use when a view is missing or has the wrong type. unbind nulls the same three
 * fields, so the fragment no longer holds those views.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgFindFresh$$ViewBinder<T extends FrgFindFresh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = (View) finder.findRequiredView(source, R.id.mlv_fresh, "field 'mlvFresh'");
    target.mlvFresh = (PullToRefreshListView) finder.castView(view, R.id.mlv_fresh, "field 'mlvFresh'");
  }

  @Override
  public void unbind(T target) {
    target.llNoData = null;
    target.ivTop = null;
    target.mlvFresh = null;
  }
}
