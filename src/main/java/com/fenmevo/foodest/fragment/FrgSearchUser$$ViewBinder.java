/*
 * Looks up the three views FrgSearchUser binds by id in the given source, casts each to its field
 * type and assigns it, while unbind sets the same three fields back to null. findRequiredView
 * fails when an id is absent and names the field in its message, so every id must exist in the
 * layout.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class FrgSearchUser$$ViewBinder<T extends FrgSearchUser> implements ButterKnife.ViewBinder<T> {
    public FrgSearchUser$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.ll_no_data, "field \'llNoData\'");
        target.llNoData = (LinearLayout)finder.castView(view, R.id.ll_no_data, "field \'llNoData\'");
        view = (View)finder.findRequiredView(source, R.id.prsv_user, "field \'prsvUser\'");
        target.prsvUser = (PullToRefreshScrollView)finder.castView(view, R.id.prsv_user, "field \'prsvUser\'");
        view = (View)finder.findRequiredView(source, R.id.mlv_user, "field \'mlvUser\'");
        target.mlvUser = (MyListView)finder.castView(view, R.id.mlv_user, "field \'mlvUser\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the old view tree.
        target.llNoData = null;
        target.prsvUser = null;
        target.mlvUser = null;
    }
}
