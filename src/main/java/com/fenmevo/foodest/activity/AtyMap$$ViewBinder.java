/*
 * Binds the seven views AtyMap uses to its fields and clears them again. bind looks up each
 * resource id in the source, casts the view to the field's declared type and assigns it to the
 * target. unbind sets the same seven fields back to null, so bind and unbind must stay in step
 * whenever a field is added or removed.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.baidu.mapapi.map.MapView;

public class AtyMap$$ViewBinder<T extends AtyMap> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses findRequiredView, so a layout missing any of these ids makes ButterKnife throw rather
   * than leave a null field. The "field '...'" text only labels that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'mTvHeadRight'");
    target.mTvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'mTvHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'mTvHeadTitle'");
    target.mTvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'mTvHeadTitle'");
    view = finder.findRequiredView(source, R.id.mv, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mv, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress'");
    target.mTvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_runtime, "field 'mTvShopRuntime'");
    target.mTvShopRuntime = finder.castView(view, R.id.tv_shop_runtime, "field 'mTvShopRuntime'");
  }

  /**
   * Clears only the references held by the target. It does not detach the views from their parent
   * or stop the map view.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvHeadRight = null;
    target.mTvHeadTitle = null;
    target.mMapView = null;
    target.mTvShopName = null;
    target.mTvShopAddress = null;
    target.mTvShopRuntime = null;
  }
}
