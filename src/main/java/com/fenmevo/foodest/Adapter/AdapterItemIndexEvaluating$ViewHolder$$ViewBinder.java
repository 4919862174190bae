/*
 * Copies the evaluating row's child views into its ViewHolder fields and clears them again later.
 * bind looks up each id in the source with findRequiredView, so a row layout that lacks any of the
 * seven ids makes binding fail, and the quoted field name says which one is missing. castView then
 * turns each view into the field's declared type. unbind sets the same seven fields back to null
 * so the holder no longer points at the row's views.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterItemIndexEvaluating$ViewHolder$$ViewBinder<T extends AdapterItemIndexEvaluating.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
        target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
        target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = finder.castView(view, R.id.parent, "field 'parent'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
        target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    }

    @Override
    public void unbind(T target) {
        // This nulls exactly the fields that bind assigns, so a field added to bind needs a
        // matching line here.
        target.ivCover = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvCommentNum = null;
        target.tvPraiseNum = null;
        target.parent = null;
        target.ivPlay = null;
    }
}
