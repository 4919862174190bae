/*
 * Binds four views from the column-guide layout into an AtyGuideColumn instance and releases them
 * again. bind resolves each id from the source and stores it in the matching field. unbind nulls
 * the same four fields.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyGridView;

public class AtyGuideColumn$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyGuideColumn> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up by id in the source, then cast to the field's declared type. A
   * missing id makes ButterKnife fail, and the quoted field name appears in the error message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mgv_column, "field 'mgvColumn'");
    target.mgvColumn = finder.castView(view, R.id.mgv_column, "field 'mgvColumn'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    view = finder.findRequiredView(source, R.id.tv_focus_column, "field 'mTvFocusColumn'");
    target.mTvFocusColumn = finder.castView(view, R.id.tv_focus_column, "field 'mTvFocusColumn'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds references to those views.
   */
  @Override public void unbind(T target) {
    target.mgvColumn = null;
    target.btnNext = null;
    target.tvSkip = null;
    target.mTvFocusColumn = null;
  }
}
