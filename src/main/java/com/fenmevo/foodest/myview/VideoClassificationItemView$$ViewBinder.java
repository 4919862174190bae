/*
 * Wires the bound fields of VideoClassificationItemView. bind finds each required view by id in
 * source, fails with the quoted field name if it is absent, and casts it into the target's field.
 * unbind sets the same three fields back to null.
 */
package com.fenmevo.foodest.myview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class VideoClassificationItemView$$ViewBinder<T extends VideoClassificationItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
view = finder.findRequiredView(source, R.id.ll_parent, "field 'mLlParent'");
    target.mLlParent = finder.castView(view, R.id.ll_parent, "field 'mLlParent'");
  }

  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mTvAuthor = null;
    target.mLlParent = null;
  }
}
