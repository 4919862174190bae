/*
 * Looks up the fragment's list view by id in the bound source, casts it and stores it on the
 * fragment; unbind sets that field back to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;

public class FrgSearchLive$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgSearchLive> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with this field name in its message when the id is missing.
    view = (View) finder.findRequiredView(source, R.id.mlv_live, "field 'mlvLive'");
    target.mlvLive = (MyListView) finder.castView(view, R.id.mlv_live, "field 'mlvLive'");
  }

  @Override
  public void unbind(T target) {
    target.mlvLive = null;
  }
}
