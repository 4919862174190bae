/*
 * Connects the comment screen's header, empty-state panel, comment list and pull-to-refresh
 * container to their layout views, and later clears those references. bind looks up each id in the
 * source and casts it to the field's type. unbind sets the same seven fields back to null, so the
 * activity must not read them after unbinding.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class AtyComment$$ViewBinder<T extends AtyComment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every lookup is required: a missing id or a view of the wrong type makes binding fail,
        // and the quoted field name is what that failure reports.
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
        target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
        view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
        target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.mlv_comment, "field 'mlvComment'");
        target.mlvComment = finder.castView(view, R.id.mlv_comment, "field 'mlvComment'");
        view = finder.findRequiredView(source, R.id.prsv_comment, "field 'prsvComment'");
        target.prsvComment = finder.castView(view, R.id.prsv_comment, "field 'prsvComment'");
    }

    @Override
    public void unbind(T target) {
        // After this the views are no longer held through these fields, and reading any of them
        // yields null.
        target.llLeft = null;
        target.tvHeadRight = null;
        target.ivHeadRight = null;
        target.tvHeadTitle = null;
        target.llNoData = null;
        target.mlvComment = null;
        target.prsvComment = null;
    }
}
