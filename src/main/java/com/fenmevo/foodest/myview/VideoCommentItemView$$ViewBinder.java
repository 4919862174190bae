/*
 * Fills the single bound field of VideoCommentItemView, the ll_parent layout, from source by id
 * and fails with the quoted field name if it is missing; unbind clears it.
 */
package com.fenmevo.foodest.myview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class VideoCommentItemView$$ViewBinder<T extends VideoCommentItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
  }

  @Override public void unbind(T target) {
    target.mLlParent = null;
  }
}
