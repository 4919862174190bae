/*
 * Binds the four views of AtyAboutUs for ButterKnife. bind looks up each id in source as a
 * required view and casts it to the field's type. unbind sets the same four fields back to null.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyAboutUs$$ViewBinder<T extends AtyAboutUs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_about_us, "field 'ivAboutUs'");
    target.ivAboutUs = finder.castView(view, R.id.iv_about_us, "field 'ivAboutUs'");
  }

  /**
   * After unbind the fields are null, so code using them must run between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.ivAboutUs = null;
  }
}
