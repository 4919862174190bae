/*
 * Looks up each view that FrgIndexEvaluating reads by its layout id, casts it to the field's type
 * and stores it on the fragment; unbind sets the same six fields back to null. bind has to run
 * after the fragment's layout is inflated and before any of those fields is used.
 */
package com.fenmevo.foodest.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.RightSlideView;

/**
 * 相关的注解处理代码，由APT生成
 */
public class FrgIndexEvaluating$$ViewBinder<T extends FrgIndexEvaluating> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view has another type. The quoted field name is what such an error reports, so binding
        // fails at once rather than leaving a field null.
        view = (View) finder.findRequiredView(source, R.id.iv_whole_background, "field 'mIvWholeBackground'");
        target.mIvWholeBackground = (ImageView) finder.castView(view, R.id.iv_whole_background, "field 'mIvWholeBackground'");
        view = (View) finder.findRequiredView(source, R.id.iv_bottom_background, "field 'mIvBottomBackground'");
        target.mIvBottomBackground = (ImageView) finder.castView(view, R.id.iv_bottom_background, "field 'mIvBottomBackground'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.pull_to_refresh_scrollview, "field 'mParent'");
        target.mParent = (FrameLayout) finder.castView(view, R.id.pull_to_refresh_scrollview, "field 'mParent'");
        view = (View) finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
        target.ivMenu = (ImageView) finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
        view = (View) finder.findRequiredView(source, R.id.rsv, "field 'rightSlideView'");
        target.rightSlideView = (RightSlideView) finder.castView(view, R.id.rsv, "field 'rightSlideView'");
    }

    @Override
    public void unbind(T target) {
        // With every reference dropped, the view tree can be released while the fragment object
        // lives on; the fields stay null until bind runs again.
        target.mIvWholeBackground = null;
        target.mIvBottomBackground = null;
        target.mRecyclerView = null;
        target.mParent = null;
        target.ivMenu = null;
        target.rightSlideView = null;
    }
}
