/*
 * Binds the web screen's header views, WebView and loading view by resource id into the target
 * activity's fields, and nulls the same fields on unbind. Each lookup uses findRequiredView, which
 * throws when the id is missing. The loading view comes from the id lv, which is stored in
 * mLoadingView.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyWebView$$ViewBinder<T extends AtyWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
  }

  /**
   * Clears all five fields that bind assigned, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.webview = null;
    target.mLoadingView = null;
  }
}
