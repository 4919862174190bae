/*
 * ButterKnife binder for the full-screen player: bind looks up the required video_player view in
 * source, casts it to InnerCoverVideo and stores it in videoPlayer, and unbind clears that field
 * again.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.InnerCoverVideo;

public class AtyVideoFullScreen$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyVideoFullScreen> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    target.videoPlayer = finder.<InnerCoverVideo>castView(view, R.id.video_player, "field 'videoPlayer'");
  }

  @Override
  public void unbind(T target) {
    target.videoPlayer = null;
  }
}
