/*
 * Binds the five views of the collected-shows layout onto the fragment's fields, and clears them
 * on unbind. bind looks up each id in source with findRequiredView and casts it with castView. The
 * quoted field description is what ButterKnife puts in its error when a view is missing or has the
 * wrong type.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyGridView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class FrgMyCollectShow$$ViewBinder<T extends FrgMyCollectShow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for each lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_load_without_data, "field 'ivLoadWithoutData'");
    target.ivLoadWithoutData = (ImageView) finder.castView(view, R.id.iv_load_without_data, "field 'ivLoadWithoutData'");
    view = finder.findRequiredView(source, R.id.tv_without_data, "field 'tvWithoutData'");
    target.tvWithoutData = (TextView) finder.castView(view, R.id.tv_without_data, "field 'tvWithoutData'");
    view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
    target.llWithoutData = (LinearLayout) finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");
    view = finder.findRequiredView(source, R.id.mgv_content, "field 'mgvContent'");
    target.mgvContent = (MyGridView) finder.castView(view, R.id.mgv_content, "field 'mgvContent'");
    view = finder.findRequiredView(source, R.id.prsv_content, "field 'prsvContent'");
    target.prsvContent = (PullToRefreshScrollView) finder.castView(view, R.id.prsv_content, "field 'prsvContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields that bind set, so the fragment holds no view references once its
    // view is torn down.
    target.ivLoadWithoutData = null;
    target.tvWithoutData = null;
    target.llWithoutData = null;
    target.mgvContent = null;
    target.prsvContent = null;
  }
}
