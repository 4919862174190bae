/*
 * Binds the preview cell's image and page label to ivCover and tvPage, and nulls both in unbind so
 * the holder no longer refers to the cell's views.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterGridViewPreview$ViewHolder$$ViewBinder<T extends AdapterGridViewPreview.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either id is absent from the cell, binding stops with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvPage = null;
  }
}
