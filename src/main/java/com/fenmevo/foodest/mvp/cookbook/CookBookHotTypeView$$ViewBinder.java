/*
 * Looks up the required view with id rv in source and assigns it to the target's mRv, failing if
 * it is missing; unbind sets mRv back to null.
 */
package com.fenmevo.foodest.mvp.cookbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class CookBookHotTypeView$$ViewBinder<T extends CookBookHotTypeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
