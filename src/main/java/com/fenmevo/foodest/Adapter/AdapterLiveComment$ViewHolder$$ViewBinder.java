/*
 * Binds the one text field of an AdapterLiveComment row holder to the row's tv_content view,
 * failing if that id is absent, and sets it back to null in unbind.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterLiveComment$ViewHolder$$ViewBinder<T extends AdapterLiveComment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
