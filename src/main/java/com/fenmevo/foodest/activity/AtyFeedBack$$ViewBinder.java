/*
 * Binds the feedback screen's header views and two input fields to AtyFeedBack by resource id, and
 * nulls them on unbind. Each lookup through findRequiredView fails with the quoted field name if
 * the id is missing. castView converts the view to the field's type, so the view at
 * et_feedback_phone must be a MyLoginEditText.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyLoginEditText;

public class AtyFeedBack$$ViewBinder<T extends AtyFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'etFeedbackContent'");
    target.etFeedbackContent = finder.castView(view, R.id.et_feedback_content, "field 'etFeedbackContent'");
    view = finder.findRequiredView(source, R.id.et_feedback_phone, "field 'etFeedbackPhone'");
    target.etFeedbackPhone = finder.castView(view, R.id.et_feedback_phone, "field 'etFeedbackPhone'");
  }

  /**
   * Clears the same five fields that bind set, so the activity keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.tvHeadTitle = null;
    target.etFeedbackContent = null;
    target.etFeedbackPhone = null;
  }
}
