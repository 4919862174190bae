/*
 * Fills the view fields of AtyAccountSign from its layout and clears them again. bind looks up
 * each id through the Butter Knife finder, which fails if a required view is absent. It then casts
 * the view to the field's widget type and stores it on the target. unbind sets the same eleven
 * fields back to null, so the activity no longer holds its views after unbinding.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The type bound is AtyAccountSign or a subclass, so the package-visible fields written here exist
 * on every target.
 */
public class AtyAccountSign$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyAccountSign> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the activity itself; each quoted string names
   * the field and is used only in the error raised when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = (TextView) finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = (TextView) finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    // headLine is declared as a plain View, so the found view is stored directly with no castView
    // step.
    view = (View) finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.headLine = view;
    view = (View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = (LinearLayout) finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = (View) finder.findRequiredView(source, R.id.tv_signed_days, "field 'tvSignedDays'");
    target.tvSignedDays = (TextView) finder.castView(view, R.id.tv_signed_days, "field 'tvSignedDays'");
    view = (View) finder.findRequiredView(source, R.id.tv_signed_hint, "field 'tvSignedHint'");
    target.tvSignedHint = (TextView) finder.castView(view, R.id.tv_signed_hint, "field 'tvSignedHint'");
    view = (View) finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = (ImageView) finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = (TextView) finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = (View) finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
    target.llSign = (LinearLayout) finder.castView(view, R.id.ll_sign, "field 'llSign'");
    view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
  }

  /**
   * Clears exactly the fields set in bind; a field added to bind must also be nulled here, or the
   * activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.llParent = null;
    target.tvSignedDays = null;
    target.tvSignedHint = null;
    target.ivSign = null;
    target.tvSign = null;
    target.llSign = null;
    target.mLlRoot = null;
  }
}
