/*
 * Binds each annotated field of AdapterItemRec.ViewHolder to its view inside a row, and clears
 * them again. ButterKnife.bind in the holder's constructor reaches this class by its name and
 * calls bind with the inflated row as source. unbind is the reverse of bind, so the two methods
 * must name the same six fields.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * Butterknife生成的ViewBinder
 */
public class AdapterItemRec$ViewHolder$$ViewBinder<T extends AdapterItemRec.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given field text when the row lacks the id,
    // so every one of these ids must exist in the layout; castView then assigns the view as the
    // field's declared widget type.
    view = finder.findRequiredView(source, R.id.tv_item_rec, "field 'tv_item_rec'");
    target.tv_item_rec = finder.castView(view, R.id.tv_item_rec, "field 'tv_item_rec'");
    view = finder.findRequiredView(source, R.id.iv_item_rec, "field 'iv_item_rec'");
    target.iv_item_rec = finder.castView(view, R.id.iv_item_rec, "field 'iv_item_rec'");
    view = finder.findRequiredView(source, R.id.iv_item_background, "field 'iv_item_background'");
    target.iv_item_background = finder.castView(view, R.id.iv_item_background, "field 'iv_item_background'");
    view = finder.findRequiredView(source, R.id.rl_rec_title, "field 'rlRecTitle'");
    target.rlRecTitle = finder.castView(view, R.id.rl_rec_title, "field 'rlRecTitle'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
  }

  @Override public void unbind(T target) {
    target.tv_item_rec = null;
    target.iv_item_rec = null;
    target.iv_item_background = null;
    target.rlRecTitle = null;
    target.rlBanner = null;
    target.ivType = null;
  }
}
