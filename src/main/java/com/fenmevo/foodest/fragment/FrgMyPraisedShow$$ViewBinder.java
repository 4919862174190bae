/*
 * Generated ButterKnife binder for FrgMyPraisedShow. bind finds the no-data layout, the grid and
 * the pull-to-refresh scroll view by their ids and stores them in the fragment's fields. unbind
 * sets those fields back to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgMyPraisedShow$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgMyPraisedShow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
    target.llWithoutData = finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");
    view = finder.findRequiredView(source, R.id.mgv_content, "field 'mgvContent'");
    target.mgvContent = finder.castView(view, R.id.mgv_content, "field 'mgvContent'");
    view = finder.findRequiredView(source, R.id.prsv_content, "field 'prsvContent'");
    target.prsvContent = finder.castView(view, R.id.prsv_content, "field 'prsvContent'");
  }

  @Override public void unbind(T target) {
    target.llWithoutData = null;
    target.mgvContent = null;
    target.prsvContent = null;
  }
}
