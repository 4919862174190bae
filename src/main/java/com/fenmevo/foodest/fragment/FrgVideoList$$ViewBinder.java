/*
 * Binds the fragment's pull-to-refresh list field to its layout. bind finds the required view by
 * ptr_video_list and casts it into mPtrVideoList, and unbind sets that field back to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView;

public class FrgVideoList$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgVideoList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ptr_video_list, "field 'mPtrVideoList'");
    target.mPtrVideoList = (PullToRefreshRecyclerView) finder.castView(view, R.id.ptr_video_list, "field 'mPtrVideoList'");
  }

  @Override public void unbind(T target) {
    target.mPtrVideoList = null;
  }
}
