/*
 * Binds FrgColumnFresh's empty-state layout and pull-to-refresh list by resource id into the
 * target's fields, and sets both back to null on unbind.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgColumnFresh$$ViewBinder<T extends FrgColumnFresh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so the inflated layout must contain both views.
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
    view = finder.findRequiredView(source, R.id.prlv_content, "field 'prlvContent'");
    target.prlvContent = finder.castView(view, R.id.prlv_content, "field 'prlvContent'");
  }

  @Override
  public void unbind(T target) {
    target.llNoContent = null;
    target.prlvContent = null;
  }
}
