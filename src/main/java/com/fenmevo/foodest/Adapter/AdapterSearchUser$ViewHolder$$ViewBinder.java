/*
 * Binds the three fields of AdapterSearchUser.ViewHolder (avatar, name and follow button) to their
 * ids in a row view, casting each view found to the field's type. unbind clears all three. Each
 * lookup is required, so a missing id makes binding fail.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSearchUser$ViewHolder$$ViewBinder<T extends AdapterSearchUser.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvFocus = null;
  }
}
