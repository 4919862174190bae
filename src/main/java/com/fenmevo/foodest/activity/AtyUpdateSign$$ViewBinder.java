/*
 * Binds the six views of the signature edit screen into AtyUpdateSign's fields. bind finds each id
 * in source, casts the view to the field's type and assigns it; unbind sets the same six fields
 * back to null.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyUpdateSign$$ViewBinder<T extends AtyUpdateSign> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if ll_left is missing, so a layout without any one of these ids
    // stops bind at that lookup. The quoted text names the field in the error message.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so it is assigned without castView and any view class
    // under head_line is accepted.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.et_sign, "field 'etSign'");
    target.etSign = finder.castView(view, R.id.et_sign, "field 'etSign'");
  }

  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.etSign = null;
  }
}
