/*
 * Fills the twelve view fields of AtyCookBookType from its inflated layout and clears them again
 * on unbind. Each field is looked up by its resource id, cast to the field's declared type where
 * needed, and assigned straight to the target.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyCookBookType$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyCookBookType> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, so any layout change that
    // drops one of these ids fails here at bind time rather than later at use. The quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    // castView converts the found View to the field's declared type and fails if the view in the
    // layout is of another class.
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so no cast is needed.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.mlv_type, "field 'mlvType'");
    target.mlvType = finder.castView(view, R.id.mlv_type, "field 'mlvType'");
    view = finder.findRequiredView(source, R.id.ll_without_data, "field 'llWithoutData'");
    target.llWithoutData = finder.castView(view, R.id.ll_without_data, "field 'llWithoutData'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset here, so the activity holds no view references after
    // unbinding and any access to them must happen between bind and unbind.
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.llNoData = null;
    target.mlvType = null;
    target.llWithoutData = null;
    target.lvContent = null;
    target.llContent = null;
    target.llParent = null;
    target.lv = null;
  }
}
