/*
 * Finds the pull-to-refresh list with id ptrrv_video_classification, casts it and stores it in the
 * target's field, failing if it is absent; unbind sets that field back to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgVideoClassification$$ViewBinder<T extends FrgVideoClassification> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrrv_video_classification, "field 'mPtrrvVideoClassification'");
    target.mPtrrvVideoClassification = finder.castView(view, R.id.ptrrv_video_classification, "field 'mPtrrvVideoClassification'");
  }

  @Override public void unbind(T target) {
    target.mPtrrvVideoClassification = null;
  }
}
