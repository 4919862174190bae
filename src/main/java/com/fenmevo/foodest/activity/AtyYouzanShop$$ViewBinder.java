/*
 * Binds the shop screen's hybrid web view, loading view, share panel, header icons, title and
 * divider into the target activity's fields, and clears them all on unbind. Each lookup uses
 * findRequiredView, which throws if the id is absent. The divider is kept as a plain View, so it
 * needs no cast.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyYouzanShop$$ViewBinder<T extends AtyYouzanShop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yzh_view, "field 'yzhView'");
    target.yzhView = finder.castView(view, R.id.yzh_view, "field 'yzhView'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The field type is View, so the found view is stored without castView.
    target.vLine = view;
  }

  @Override public void unbind(T target) {
    target.yzhView = null;
    target.mLoadingView = null;
    target.shareView = null;
    target.ivItemBack = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.vLine = null;
  }
}
