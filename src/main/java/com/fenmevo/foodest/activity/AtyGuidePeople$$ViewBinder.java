/*
 * Binds four views from the people-guide layout into an AtyGuidePeople instance and releases them.
 * bind resolves each id from the source and assigns the matching field. unbind sets those same
 * fields back to null.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyGridView;

public class AtyGuidePeople$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyGuidePeople> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required. The lookup fails with the quoted field name if the id is absent, and
   * the view is cast to the field's type before assignment.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mgv_people, "field 'mgvPeople'");
    target.mgvPeople = finder.castView(view, R.id.mgv_people, "field 'mgvPeople'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    view = finder.findRequiredView(source, R.id.tv_focus_hot, "field 'mTvFocusHot'");
    target.mTvFocusHot = finder.castView(view, R.id.tv_focus_hot, "field 'mTvFocusHot'");
  }

  /**
   * Drops every view reference that bind stored in the target.
   */
  @Override public void unbind(T target) {
    target.mgvPeople = null;
    target.btnNext = null;
    target.tvSkip = null;
    target.mTvFocusHot = null;
  }
}
