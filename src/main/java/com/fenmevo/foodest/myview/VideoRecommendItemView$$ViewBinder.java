/*
 * Fills the five bound views of VideoRecommendItemView from source by id: the theme, browse count
 * and total time texts and the cover and play images. It fails with the quoted field name if any
 * one is missing.
 */
package com.fenmevo.foodest.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class VideoRecommendItemView$$ViewBinder<T extends VideoRecommendItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'mTvTheme'");
    target.mTvTheme = finder.castView(view, R.id.tv_theme, "field 'mTvTheme'");
view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'mTvBrowseNum'");
    target.mTvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'mTvBrowseNum'");
view = finder.findRequiredView(source, R.id.tv_video_total_time, "field 'mTvVideoTotalTime'");
    target.mTvVideoTotalTime = finder.castView(view, R.id.tv_video_total_time, "field 'mTvVideoTotalTime'");
view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
  }

  /**
   * unbind nulls the same five fields, so the item no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mTvTheme = null;
    target.mTvBrowseNum = null;
    target.mTvVideoTotalTime = null;
    target.mIvCover = null;
    target.mIvPlay = null;
  }
}
