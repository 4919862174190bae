/*
 * Binds the three views FrgFindFocus uses with ButterKnife. bind looks each one up by id in
 * source, casts it and stores it in the fragment's package-visible fields, and unbind sets the
 * same fields back to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgFindFocus$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgFindFocus> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing from
    // source, so a layout without these views stops binding instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.mlv_focus, "field 'mlvFocus'");
    target.mlvFocus = (PullToRefreshListView) finder.castView(view, R.id.mlv_focus, "field 'mlvFocus'");
    view = (View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.iv_top, "field 'ivTop'");
  }

  @Override public void unbind(T target) {
    target.llNoData = null;
    target.mlvFocus = null;
    target.ivTop = null;
  }
}
