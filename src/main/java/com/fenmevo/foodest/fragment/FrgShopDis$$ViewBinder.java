/*
 * Finds the fl_parent view in the given source, casts it to FrameLayout and stores it in
 * mFlParent, failing if the id is absent, and unbind sets the field back to null. FrgShopDis
 * builds its list and top button inside this container.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class FrgShopDis$$ViewBinder<T extends FrgShopDis> implements ButterKnife.ViewBinder<T> {
    public FrgShopDis$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.fl_parent, "field \'mFlParent\'");
        target.mFlParent = (FrameLayout)finder.castView(view, R.id.fl_parent, "field \'mFlParent\'");
    }

    @Override
    public void unbind(T target) {
        target.mFlParent = null;
    }
}
