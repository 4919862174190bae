/*
 * Binds the activity's bottom bar container, version dialog and upload icon from the inflated view
 * tree by id, and sets those three fields back to null on unbind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class MainActivity$$ViewBinder<T extends com.fenmevo.foodest.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, whose last argument names the field in the error
   * raised when the id is missing, and is then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    target.mLlBottomContainer = finder.castView(view, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    view = finder.findRequiredView(source, R.id.version_dialog, "field 'versionDialog'");
    target.versionDialog = finder.castView(view, R.id.version_dialog, "field 'versionDialog'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload'");
    target.ivUpload = finder.castView(view, R.id.iv_upload, "field 'ivUpload'");
  }

  @Override public void unbind(T target) {
    target.mLlBottomContainer = null;
    target.versionDialog = null;
    target.ivUpload = null;
  }
}
