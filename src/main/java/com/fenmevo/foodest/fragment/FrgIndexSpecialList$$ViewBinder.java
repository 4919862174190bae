/*
 * Wires FrgIndexSpecialList's three layout views (the no-content panel, the pull-to-refresh list
 * and the back-to-top image) into its fields by resource id, and clears them again. bind uses
 * findRequiredView and castView, so a missing view or a view of the wrong type fails at bind time;
 * the quoted field name is only used in that error text. unbind nulls the same three fields.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

public class FrgIndexSpecialList$$ViewBinder<T extends FrgIndexSpecialList> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup, because each value is cast and stored before the
        // next lookup.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_no_content,
                "field 'llNoContent'");
        target.llNoContent = (LinearLayout) finder.castView(view, R.id.ll_no_content,
                "field 'llNoContent'");

        view = (View) finder.findRequiredView(source, R.id.prlv_special,
                "field 'prlvSpecial'");
        target.prlvSpecial = (PullToRefreshListView) finder.castView(view, R.id.prlv_special,
                "field 'prlvSpecial'");

        view = (View) finder.findRequiredView(source, R.id.iv_top,
                "field 'ivTop'");
        target.ivTop = (ImageView) finder.castView(view, R.id.iv_top,
                "field 'ivTop'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field that bind set means the fragment holds no views once unbound.
        target.llNoContent = null;
        target.prlvSpecial = null;
        target.ivTop = null;
    }
}
