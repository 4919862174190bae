/*
 * Implements ButterKnife's ViewBinder for AdapterAccountShow.ViewHolder. bind looks up eight row
 * views by id and stores them in the holder's fields, and unbind sets the same eight fields back
 * to null. Every lookup is a required one, so a row layout missing any of these ids makes bind
 * fail.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterAccountShow$ViewHolder$$ViewBinder<T extends AdapterAccountShow.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // castView returns the view as the field's declared type.
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.fl_cover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.fl_cover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_sep_today, "field 'vSepToday'");
    // Both separator fields are declared as plain View, so they are assigned without a cast.
    target.vSepToday = view;
    view = finder.findRequiredView(source, R.id.v_sep_another_day, "field 'vSepAnotherDay'");
    target.vSepAnotherDay = view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.ivCover = null;
    target.ivPlay = null;
    target.flCover = null;
    target.tvTitle = null;
    target.vSepToday = null;
    target.vSepAnotherDay = null;
    target.parent = null;
  }
}
