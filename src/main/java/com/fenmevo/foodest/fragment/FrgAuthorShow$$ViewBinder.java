/*
 * Wires FrgAuthorShow's two view fields. bind finds ll_without_data and mlv_show in the source,
 * failing if either is absent, and casts each to its field type. unbind sets both fields back to
 * null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import com.fenmevo.foodest.R;

public class FrgAuthorShow$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgAuthorShow> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
		target.llWithoutData = finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");
		view = finder.findRequiredView(source, R.id.mlv_show, "field 'mlvShow'");
		target.mlvShow = finder.castView(view, R.id.mlv_show, "field 'mlvShow'");
	}

	@Override public void unbind(T target) {
		target.llWithoutData = null;
		target.mlvShow = null;
	}
}
