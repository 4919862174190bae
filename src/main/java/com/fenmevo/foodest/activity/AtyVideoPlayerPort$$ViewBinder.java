/*
 * ButterKnife binder for the portrait player: bind looks up the required evp_player view in
 * source, casts it to EmptyFullVideoPlayer and stores it in mEvpPlayer, and unbind nulls that
 * field.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.EmptyFullVideoPlayer;

public class AtyVideoPlayerPort$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyVideoPlayerPort> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evp_player, "field 'mEvpPlayer'");
    target.mEvpPlayer = finder.<EmptyFullVideoPlayer>castView(view, R.id.evp_player, "field 'mEvpPlayer'");
  }

  @Override
  public void unbind(T target) {
    target.mEvpPlayer = null;
  }
}
