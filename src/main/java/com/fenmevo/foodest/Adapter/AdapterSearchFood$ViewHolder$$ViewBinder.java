/*
 * Binds the six view fields of the search-food row holder from source by id, and unbind clears
 * them again. Each lookup reports an error naming the quoted field if the view is missing or has
 * another type.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AdapterSearchFood$ViewHolder$$ViewBinder<T extends AdapterSearchFood.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView finds each id under source, and castView converts it to the field's declared
   * type, such as FrameLayout for flTag.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.fl_tag, "field 'flTag'");
    target.flTag = finder.castView(view, R.id.fl_tag, "field 'flTag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Drops the references bind set, so the holder no longer keeps the row views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvType = null;
    target.flTag = null;
    target.tvTitle = null;
    target.ivPlay = null;
    target.parent = null;
  }
}
