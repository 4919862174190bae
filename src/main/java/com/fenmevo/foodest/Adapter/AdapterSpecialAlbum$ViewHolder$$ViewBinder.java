/*
 * Binds the views of an AdapterSpecialAlbum row holder by resource id. bind looks up each required
 * view inside source, casts it to the type of the holder field and stores it. The description
 * string passed with each lookup names the field, so a layout that lacks the view or has the wrong
 * type fails with a message that points at it.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSpecialAlbum$ViewHolder$$ViewBinder<T extends AdapterSpecialAlbum.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_abs, "field 'tvAbs'");
    target.tvAbs = finder.castView(view, R.id.tv_abs, "field 'tvAbs'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Clears the same five fields that bind filled, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.ivPlay = null;
    target.tvTitle = null;
    target.tvAbs = null;
    target.parent = null;
  }
}
