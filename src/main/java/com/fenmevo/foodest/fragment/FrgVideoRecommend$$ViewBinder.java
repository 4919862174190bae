/*
 * Binds the fragment's recommendation list field to its layout. bind finds the required view by
 * rv_video_recommend and casts it into mRvVideoRecommend, and unbind sets that field back to null.
 */
package com.fenmevo.foodest.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgVideoRecommend$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgVideoRecommend> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_video_recommend, "field 'mRvVideoRecommend'");
    target.mRvVideoRecommend = (RecyclerView) finder.castView(view, R.id.rv_video_recommend, "field 'mRvVideoRecommend'");
  }

  @Override public void unbind(T target) {
    target.mRvVideoRecommend = null;
  }
}
