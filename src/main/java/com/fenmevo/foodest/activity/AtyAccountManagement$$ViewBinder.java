/*
 * Binds the account-management screen's header, avatar, name, signature and task-tip views to the
 * matching fields of the target activity, and clears them again. bind looks up each view by
 * resource ID through the ButterKnife Finder and casts it to the field's type, and unbind sets the
 * same ten fields back to null.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyAccountManagement$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyAccountManagement>  implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in source by its ID and then cast to the declared field type. The quoted
   * text names the field in the error ButterKnife raises when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.rl_am_avatar, "field 'rlAvatar'");
    target.rlAvatar = finder.castView(view, R.id.rl_am_avatar, "field 'rlAvatar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.rl_am_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_am_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_username, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'");
    target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tv_task_tip, "field 'tvTaskTip'");
    target.tvTaskTip = finder.castView(view, R.id.tv_task_tip, "field 'tvTaskTip'");
  }

  /**
   * Nulls every field that bind assigned, so the target stops referencing the views from the bound
   * layout.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadTitle = null;
    target.tvHeadRight = null;
    target.rlAvatar = null;
    target.ivAvatar = null;
    target.rlName = null;
    target.tvUserName = null;
    target.rlSign = null;
    target.tvSign = null;
    target.tvTaskTip = null;
  }
}
