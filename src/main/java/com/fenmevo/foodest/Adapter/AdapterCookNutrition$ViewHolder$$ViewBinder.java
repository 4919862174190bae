/*
 * Binds the three TextViews of AdapterCookNutrition.ViewHolder to tv_item, tv_per and tv_refer in
 * a nutrition row, and fails if any id is missing. unbind sets all three back to null.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterCookNutrition$ViewHolder$$ViewBinder<T extends AdapterCookNutrition.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.tv_per, "field 'tvPer'");
    target.tvPer = finder.castView(view, R.id.tv_per, "field 'tvPer'");
    view = finder.findRequiredView(source, R.id.tv_refer, "field 'tvRefer'");
    target.tvRefer = finder.castView(view, R.id.tv_refer, "field 'tvRefer'");
  }

  @Override
  public void unbind(T target) {
    target.tvItem = null;
    target.tvPer = null;
    target.tvRefer = null;
  }
}
