/*
 * Looks up each view that AtyFocus relies on by its resource id and stores it in the target's
 * field of the same name, cast to that field's type. unbind later sets the same ten fields back to
 * null. bind has to run after the target's layout is in place, because every lookup is required
 * and fails if its id is missing from the view tree.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The generic bound lets one binder fill any AtyFocus subclass, since the fields are reached
 * through the target parameter.
 */
public class AtyFocus$$ViewBinder<T extends AtyFocus> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws when the id is absent, and the quoted field name
        // is what its error message reports; castView does the same for a view of the wrong class.
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
        target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
        target.ivHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
        // headLine, vUser and vColumn are declared as plain View, so the found view is assigned
        // without a cast.
        target.headLine = view;
        view = finder.findRequiredView(source, R.id.v_user, "field 'vUser'");
        target.vUser = view;
        view = finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
        target.rlUser = (RelativeLayout) finder.castView(view, R.id.rl_user, "field 'rlUser'");
        view = finder.findRequiredView(source, R.id.v_column, "field 'vColumn'");
        target.vColumn = view;
        view = finder.findRequiredView(source, R.id.rl_column, "field 'rlColumn'");
        target.rlColumn = (RelativeLayout) finder.castView(view, R.id.rl_column, "field 'rlColumn'");
        view = finder.findRequiredView(source, R.id.vp_focus, "field 'vpFocus'");
        target.vpFocus = (ViewPager) finder.castView(view, R.id.vp_focus, "field 'vpFocus'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the target holds no views once it is
        // unbound.
        target.llLeft = null;
        target.tvHeadRight = null;
        target.ivHeadRight = null;
        target.tvHeadTitle = null;
        target.headLine = null;
        target.vUser = null;
        target.rlUser = null;
        target.vColumn = null;
        target.rlColumn = null;
        target.vpFocus = null;
    }
}
