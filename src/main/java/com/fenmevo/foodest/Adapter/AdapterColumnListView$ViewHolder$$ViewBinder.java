/*
 * Fills the eight view fields of the list adapter's ViewHolder from a row view and clears them in
 * unbind. Each id goes through the Finder's required-view lookup. All fields except vBg are then
 * cast to their declared type.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterColumnListView$ViewHolder$$ViewBinder<T extends AdapterColumnListView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    // vBg is declared as a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.tv_abstract, "field 'tvAbstract'");
    target.tvAbstract = finder.castView(view, R.id.tv_abstract, "field 'tvAbstract'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Nulls the same eight fields that bind filled, releasing the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBanner = null;
    target.vBg = null;
    target.ivPlay = null;
    target.rlBanner = null;
    target.tvAbstract = null;
    target.tvTime = null;
    target.parent = null;
  }
}
