/*
 * Looks up the twelve views of the all-columns screen and assigns them to the activity's fields,
 * then clears all twelve on unbind. Most views are cast to their field type through castView. The
 * header line and the three tab indicators (vDefault, vHot, vFresh) are stored as plain View
 * references without a cast, since their fields are declared as View. Each lookup uses
 * findRequiredView with the quoted field name as the label used when the id is not found.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

public class AtyColumnAll$$ViewBinder<T extends AtyColumnAll> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before initView, which sets listeners on these fields and reads them from selectTab.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
    target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
    view = finder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight'");
    target.ivHeadRight = finder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
    view = finder.findRequiredView(source, R.id.v_default, "field 'vDefault'");
    target.vDefault = view;
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'llHot'");
    target.llHot = finder.castView(view, R.id.ll_hot, "field 'llHot'");
    view = finder.findRequiredView(source, R.id.v_hot, "field 'vHot'");
    target.vHot = view;
    view = finder.findRequiredView(source, R.id.ll_fresh, "field 'llFresh'");
    target.llFresh = finder.castView(view, R.id.ll_fresh, "field 'llFresh'");
    view = finder.findRequiredView(source, R.id.v_fresh, "field 'vFresh'");
    target.vFresh = view;
    view = finder.findRequiredView(source, R.id.vp_column, "field 'vpColumn'");
    target.vpColumn = finder.castView(view, R.id.vp_column, "field 'vpColumn'");
  }

  /**
   * Nulls every field that bind assigned, including the four plain View references.
   */
  @Override public void unbind(T target) {
    target.llLeft = null;
    target.tvHeadRight = null;
    target.ivHeadRight = null;
    target.tvHeadTitle = null;
    target.headLine = null;
    target.llDefault = null;
    target.vDefault = null;
    target.llHot = null;
    target.vHot = null;
    target.llFresh = null;
    target.vFresh = null;
    target.vpColumn = null;
  }
}
