/*
 * Fills the six view fields of an AdapterItemVideo row holder from an inflated row and clears them
 * again. ButterKnife calls bind when the holder's constructor runs ButterKnife.bind: each id is
 * looked up in the source view and cast to the field's widget type. unbind releases the
 * references.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterItemVideo$ViewHolder$$ViewBinder<T extends AdapterItemVideo.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If the layout lacks an id, findRequiredView fails with the quoted
   * field text in its message, and castView fails the same way when the widget has another type.
   * Layout ids and field types must therefore change together.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.tv_item_rec, "field 'tv_item_rec'");
    target.tv_item_rec = (TextView) finder.castView(view, R.id.tv_item_rec, "field 'tv_item_rec'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_rec, "field 'iv_item_rec'");
    target.iv_item_rec = (ImageView) finder.castView(view, R.id.iv_item_rec, "field 'iv_item_rec'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_background, "field 'iv_item_background'");
    target.iv_item_background = (ImageView) finder.castView(view, R.id.iv_item_background, "field 'iv_item_background'");
    view = (View) finder.findRequiredView(source, R.id.rl_rec_title, "field 'rlRecTitle'");
    target.rlRecTitle = (RelativeLayout) finder.castView(view, R.id.rl_rec_title, "field 'rlRecTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = (RelativeLayout) finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = (View) finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = (ImageView) finder.castView(view, R.id.iv_type, "field 'ivType'");
  }

  /**
   * Sets every bound field back to null so the holder stops referencing the row's views; the
   * fields must be bound again before further use.
   */
  @Override public void unbind(T target) {
    target.tv_item_rec = null;
    target.iv_item_rec = null;
    target.iv_item_background = null;
    target.rlRecTitle = null;
    target.rlBanner = null;
    target.ivType = null;
  }
}
