/*
 * Binds the four view fields of FrgIndex from its layout and clears them again. bind looks up each
 * id in source, fails if a required view is absent, casts it to the field's type and stores it;
 * unbind nulls the same fields.
 */
package com.fenmevo.foodest.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.LoadingView;

public class FrgIndex$$ViewBinder<T extends FrgIndex> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string names the target field, so a missing or mistyped view reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'mTlTab'");
    target.mTlTab = finder.castView(view, R.id.tl_tab, "field 'mTlTab'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references once unbound keeps the fragment from holding views of a destroyed
    // layout.
    target.mFlContainer = null;
    target.ivSearch = null;
    target.mLoadingView = null;
    target.mTlTab = null;
  }
}
