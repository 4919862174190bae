/*
 * ButterKnife binder for the local video list screen. bind resolves each required view from source
 * by id, casts it where the field type needs it, and assigns it to the matching AtyVideoList
 * field. unbind sets the same six fields back to null.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyVideoList$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyVideoList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the quoted field description, when an id is absent from
    // the bound layout, so every id here must exist there.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.<LinearLayout>castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.<TextView>castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.<ImageView>castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.<TextView>castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    // headLine is declared as a plain View, so it is assigned without a cast.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.gv_videos, "field 'gvVideos'");
    target.gvVideos = finder.<GridView>castView(view, R.id.gv_videos, "field 'gvVideos'");
  }

  @Override
  public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.gvVideos = null;
  }
}
