/*
 * Wires FrgMyCollectFood's five layout views into its fields by resource id: the empty-state
 * image, its text, the panel holding them, the content grid and the pull-to-refresh scroll view.
 * Each lookup uses findRequiredView and castView, so a missing view or one of the wrong type fails
 * during bind rather than later; the quoted field name appears only in that error. unbind nulls
 * all five fields, so the fragment holds no views afterwards.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyGridView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class FrgMyCollectFood$$ViewBinder<T extends FrgMyCollectFood> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_load_without_data, "field 'ivLoadWithoutData'");
        target.ivLoadWithoutData = (ImageView) finder.castView(view, R.id.iv_load_without_data, "field 'ivLoadWithoutData'");

        view = (View) finder.findRequiredView(source, R.id.tv_without_data, "field 'tvWithoutData'");
        target.tvWithoutData = (TextView) finder.castView(view, R.id.tv_without_data, "field 'tvWithoutData'");

        view = (View) finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
        target.llWithoutData = (LinearLayout) finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");

        // The grid is bound separately from the scroll view that wraps it; the fragment sets its
        // adapter on the grid and its refresh listener on the scroll view.
        view = (View) finder.findRequiredView(source, R.id.mgv_content, "field 'mgvContent'");
        target.mgvContent = (MyGridView) finder.castView(view, R.id.mgv_content, "field 'mgvContent'");

        view = (View) finder.findRequiredView(source, R.id.prsv_content, "field 'prsvContent'");
        target.prsvContent = (PullToRefreshScrollView) finder.castView(view, R.id.prsv_content, "field 'prsvContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivLoadWithoutData = null;
        target.tvWithoutData = null;
        target.llWithoutData = null;
        target.mgvContent = null;
        target.prsvContent = null;
    }
}
