/*
 * Binds the twelve view fields of AtyLabel to their views through ButterKnife's Finder, and clears
 * them again on unbind. bind finds each required view by resource id under source and casts it to
 * the field's declared type. unbind nulls the same fields. bind must run before any AtyLabel code
 * reads these fields.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyResultTagView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class AtyLabel$$ViewBinder<T extends AtyLabel> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is resolved in two steps: findRequiredView looks the id up, then castView casts the
   * view to the field's type. The quoted text names the field in the error ButterKnife raises when
   * the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch holder is reused for every lookup; only the typed fields on target keep the
    // views.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = (ImageView) finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.prsv_label, "field 'prsvLabel'");
    target.prsvLabel = (PullToRefreshScrollView) finder.castView(view, R.id.prsv_label, "field 'prsvLabel'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_search_data, "field 'llNoSearchData'");
    target.llNoSearchData = (LinearLayout) finder.castView(view, R.id.ll_no_search_data, "field 'llNoSearchData'");
    view = (View) finder.findRequiredView(source, R.id.mtv_result, "field 'mtvResult'");
    target.mtvResult = (MyResultTagView) finder.castView(view, R.id.mtv_result, "field 'mtvResult'");
    view = (View) finder.findRequiredView(source, R.id.mtv_hot, "field 'mtvHot'");
    target.mtvHot = (MyTagView) finder.castView(view, R.id.mtv_hot, "field 'mtvHot'");
    view = (View) finder.findRequiredView(source, R.id.mtv_search, "field 'mtvSearch'");
    target.mtvSearch = (MyTagView) finder.castView(view, R.id.mtv_search, "field 'mtvSearch'");
    view = (View) finder.findRequiredView(source, R.id.pb_load, "field 'pbLoad'");
    target.pbLoad = (ProgressBar) finder.castView(view, R.id.pb_load, "field 'pbLoad'");
  }

  /**
   * Nulls the same twelve fields that bind set, so the activity no longer holds its views after
   * unbinding. Code that runs later must not read these fields.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.prsvLabel = null;
    target.etSearch = null;
    target.ivAdd = null;
    target.llNoSearchData = null;
    target.mtvResult = null;
    target.mtvHot = null;
    target.mtvSearch = null;
    target.pbLoad = null;
  }
}
