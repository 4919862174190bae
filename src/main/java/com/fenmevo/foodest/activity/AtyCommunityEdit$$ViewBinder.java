/*
 * Connects the edit screen's fields to views in its layout. bind looks up each required view by
 * resource ID in the source, casts it to the field's type and stores it on the target. unbind
 * clears the same fourteen fields. The text passed with each lookup names the field in the error
 * the finder raises when a required view is absent.
 */
package com.fenmevo.foodest.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyCommunityEdit$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyCommunityEdit> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each pair finds the view and then casts it, so
    // a missing ID or a view of the wrong type fails here rather than later in the screen.
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_add_tag, "field 'ivAddTag'");
    target.ivAddTag = finder.castView(view, R.id.iv_add_tag, "field 'ivAddTag'");
    view = finder.findRequiredView(source, R.id.my_tag_view, "field 'myTagView'");
    target.myTagView = finder.castView(view, R.id.my_tag_view, "field 'myTagView'");
    view = finder.findRequiredView(source, R.id.ck_syn, "field 'ckSyn'");
    target.ckSyn = finder.castView(view, R.id.ck_syn, "field 'ckSyn'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload'");
    target.ivUpload = finder.castView(view, R.id.iv_upload, "field 'ivUpload'");
    view = finder.findRequiredView(source, R.id.mgv_show, "field 'mgvShow'");
    target.mgvShow = finder.castView(view, R.id.mgv_show, "field 'mgvShow'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.fl_video, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover'");
    target.ivVideoCover = finder.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // The layout ID lv is stored in the field named mLoadingView. The description uses the field
    // name, so an error points at the Java field.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null drops the screen's references to its views. The list matches the
    // assignments in bind one for one.
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.etContent = null;
    target.ivAddTag = null;
    target.myTagView = null;
    target.ckSyn = null;
    target.ivUpload = null;
    target.mgvShow = null;
    target.flVideo = null;
    target.ivVideoCover = null;
    target.ivDelete = null;
    target.mLoadingView = null;
  }
}
