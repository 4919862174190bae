/*
 * Fills the ivCover, tvContent and vSep fields of AdapterCookStep.ViewHolder from an
 * item_cook_step row and clears them in unbind; ButterKnife.bind in the holder's constructor runs
 * it.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterCookStep$ViewHolder$$ViewBinder<T extends AdapterCookStep.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is missing from the row, so
    // every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.v_sep, "field 'vSep'");
    // vSep is declared as a plain View, so no cast is needed.
    target.vSep = view;
  }

  @Override
  public void unbind(T target) {
    target.ivCover = null;
    target.tvContent = null;
    target.vSep = null;
  }
}
