/*
 * Finds the comment RecyclerView and the no-data LinearLayout in the source view, casts each and
 * stores it in FrgVideoComment's fields, failing if either is absent; unbind sets both fields back
 * to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgVideoComment$$ViewBinder<T extends FrgVideoComment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_video_comment, "field 'mRvVideoComment'");
    target.mRvVideoComment = finder.castView(view, R.id.rv_video_comment, "field 'mRvVideoComment'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
    target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
  }

  @Override public void unbind(T target) {
    target.mRvVideoComment = null;
    target.mLlNoData = null;
  }
}
