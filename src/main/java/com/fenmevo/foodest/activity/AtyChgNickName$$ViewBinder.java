/*
 * Binds the four header and input views of the nickname screen to AtyChgNickName's fields by id,
 * and clears them on unbind. Each lookup is required and type-checked, so a layout missing one of
 * these ids, or using a different view type, fails the bind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyChgNickName$$ViewBinder<T extends AtyChgNickName> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nickname, "field 'etNickName'");
  }

  /**
   * Clears exactly the four fields set in bind. A field added there needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.etNickName = null;
  }
}
