/*
 * Wires FrgColumnDefault's two view fields. bind finds ll_no_content and prlv_content in the
 * source, failing if either is missing, and casts each to its field type. unbind clears both
 * fields to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import com.fenmevo.foodest.R;

public class FrgColumnDefault$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgColumnDefault> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
		target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
		view = finder.findRequiredView(source, R.id.prlv_content, "field 'prlvContent'");
		target.prlvContent = finder.castView(view, R.id.prlv_content, "field 'prlvContent'");
	}

	@Override public void unbind(T target) {
		target.llNoContent = null;
		target.prlvContent = null;
	}
}
