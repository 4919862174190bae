/*
 * Attaches the three views of a secretary message row to an AdapterSecretary.ViewHolder, and
 * detaches them again. bind looks up each id in the source through the ButterKnife finder and
 * casts the view to the field's declared type. The finder requires each view to be present. unbind
 * nulls the same three fields, so the holder stops referencing the row's views.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSecretary$ViewHolder$$ViewBinder<T extends AdapterSecretary.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text the finder reports when the id is absent or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  @Override public void unbind(T target) {
    target.rivAvatar = null;
    target.tvContent = null;
    target.parent = null;
  }
}
