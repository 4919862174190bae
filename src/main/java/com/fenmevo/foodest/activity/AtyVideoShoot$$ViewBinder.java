/*
 * Binds the video-shoot screen's views by resource id into the fields of the target activity, and
 * clears the same fields on unbind. Each lookup uses findRequiredView, which throws when the id is
 * absent from the layout. The quoted field name is the description used in that error.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyVideoShoot$$ViewBinder<T extends AtyVideoShoot> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.myMovieRecorder, "field 'myMovieRecorder'");
    target.myMovieRecorder = finder.castView(view, R.id.myMovieRecorder, "field 'myMovieRecorder'");
    view = finder.findRequiredView(source, R.id.btn_shoot, "field 'btnShoot'");
    target.btnShoot = finder.castView(view, R.id.btn_shoot, "field 'btnShoot'");
  }

  /**
   * Nulls each of the five fields that bind set, so the activity keeps no reference to the old
   * view tree after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.myMovieRecorder = null;
    target.btnShoot = null;
  }
}
