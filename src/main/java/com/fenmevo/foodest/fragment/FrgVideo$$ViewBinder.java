/*
 * Connects the views of the video tab layout to FrgVideo's fields. bind looks up each id in the
 * source view, fails if an id is absent, casts the typed ones and writes all five into the target.
 * unbind sets the same five fields back to null so the fragment stops holding the views.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgVideo$$ViewBinder<T extends FrgVideo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_video, "field 'vVideo'");
    target.vVideo = view;
    view = finder.findRequiredView(source, R.id.v_classification, "field 'vClassification'");
    target.vClassification = view;
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    // castView gives the found view the field's declared type; the description string names the
    // field if the lookup or the cast fails.
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.rl_classification, "field 'mRlClassification'");
    target.mRlClassification = finder.castView(view, R.id.rl_classification, "field 'mRlClassification'");
    view = finder.findRequiredView(source, R.id.vp_video, "field 'vpVideo'");
    target.vpVideo = finder.castView(view, R.id.vp_video, "field 'vpVideo'");
  }

  @Override public void unbind(T target) {
    target.vVideo = null;
    target.vClassification = null;
    target.rlVideo = null;
    target.mRlClassification = null;
    target.vpVideo = null;
  }
}
