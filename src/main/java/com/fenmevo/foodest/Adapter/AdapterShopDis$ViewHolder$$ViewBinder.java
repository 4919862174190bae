/*
 * Attaches the four views of a shop home list row to an AdapterShopDis.ViewHolder, and clears them
 * again. For each field, bind asks the ButterKnife finder for the required view by id and casts it
 * to the field's type: two image views, a text view and a relative layout. The quoted field
 * description appears in the finder's error if the id is missing or the type does not match.
 * unbind nulls all four fields, so the holder releases its references to the row views.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterShopDis$ViewHolder$$ViewBinder<T extends AdapterShopDis.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_background, "field 'ivItemBackground'");
    target.ivItemBackground = finder.castView(view, R.id.iv_item_background, "field 'ivItemBackground'");
    view = finder.findRequiredView(source, R.id.tv_item_rec, "field 'tvItemRec'");
    target.tvItemRec = finder.castView(view, R.id.tv_item_rec, "field 'tvItemRec'");
    view = finder.findRequiredView(source, R.id.iv_item_rec, "field 'ivItemRec'");
    target.ivItemRec = finder.castView(view, R.id.iv_item_rec, "field 'ivItemRec'");
    // rl_banner is the layout whose background AdapterShopDis resets on every bind.
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
  }

  @Override public void unbind(T target) {
    target.ivItemBackground = null;
    target.tvItemRec = null;
    target.ivItemRec = null;
    target.rlBanner = null;
  }
}
