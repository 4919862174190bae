/*
 * Fills the five view fields of AdapterFirst.ViewHolder from an item_cookbook_type row: the normal
 * and selected background layouts, the icon, the name text and the clickable frame. It sets all
 * five back to null in unbind, and ButterKnife.bind in the holder's constructor runs it.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterFirst$ViewHolder$$ViewBinder<T extends AdapterFirst.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted text when an id is missing, and castView converts to
    // the field's declared type, so a view of another type fails here at bind time.
    view = finder.findRequiredView(source, R.id.ll_bg_normal, "field 'llBgNormal'");
    target.llBgNormal = finder.castView(view, R.id.ll_bg_normal, "field 'llBgNormal'");
    view = finder.findRequiredView(source, R.id.ll_bg_selected, "field 'llBgSelected'");
    target.llBgSelected = finder.castView(view, R.id.ll_bg_selected, "field 'llBgSelected'");
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.fl_item, "field 'flItem'");
    target.flItem = finder.castView(view, R.id.fl_item, "field 'flItem'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields that bind assigned.
    target.llBgNormal = null;
    target.llBgSelected = null;
    target.ivItem = null;
    target.tvName = null;
    target.flItem = null;
  }
}
