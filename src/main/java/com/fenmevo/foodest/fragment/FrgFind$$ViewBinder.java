/*
 * Looks up the eight views of FrgFind by resource id: the three tab headers with their indicator
 * views, the search icon and the pager. It stores each in the target's field, and unbind nulls all
 * eight.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgFind$$ViewBinder<T extends FrgFind> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_hot, "field 'vHot'");
    // The three indicator fields are plain View, so they are stored without castView; the others
    // are cast to their declared types.
    target.vHot = view;
    view = finder.findRequiredView(source, R.id.rl_hot, "field 'rlHot'");
    target.rlHot = finder.castView(view, R.id.rl_hot, "field 'rlHot'");
    view = finder.findRequiredView(source, R.id.v_fresh, "field 'vFresh'");
    target.vFresh = view;
    view = finder.findRequiredView(source, R.id.rl_focus, "field 'rlFocus'");
    target.rlFocus = finder.castView(view, R.id.rl_focus, "field 'rlFocus'");
    view = finder.findRequiredView(source, R.id.v_focus, "field 'vFocus'");
    target.vFocus = view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.rl_fresh, "field 'rlFresh'");
    target.rlFresh = finder.castView(view, R.id.rl_fresh, "field 'rlFresh'");
    view = finder.findRequiredView(source, R.id.vp_find, "field 'vpFind'");
    target.vpFind = finder.castView(view, R.id.vp_find, "field 'vpFind'");
  }

  @Override
  public void unbind(T target) {
    target.vHot = null;
    target.rlHot = null;
    target.vFresh = null;
    target.rlFocus = null;
    target.vFocus = null;
    target.ivSearch = null;
    target.rlFresh = null;
    target.vpFind = null;
  }
}
