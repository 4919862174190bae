/*
 * Binding code for EvaluatingListItemView. bind looks up each annotated child by id in source and
 * assigns it to the matching package-private field of the target, and unbind sets those fields
 * back to null. bind must run before the fields are used, and unbind drops the view references.
 */
package com.fenmevo.foodest.myview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class EvaluatingListItemView$$ViewBinder<T extends EvaluatingListItemView> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws an exception naming the field when an id is absent, and castView
   * throws when the found view is not of the field's type. A layout missing any of these seven ids
   * therefore cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
    target.flHead = (FrameLayout) finder.castView(view, R.id.fl_head, "field 'flHead'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
    target.mIvPraise = (ImageView) finder.castView(view, R.id.iv_praise, "field 'mIvPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    target.mTvPraiseNum = (TextView) finder.castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = (RelativeLayout) finder.castView(view, R.id.parent, "field 'parent'");
  }

  @Override public void unbind(T target) {
    target.mIvBackground = null;
    target.flHead = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvPraise = null;
    target.mTvPraiseNum = null;
    target.parent = null;
  }
}
