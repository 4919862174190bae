/*
 * Looks up each of FrgSearchFood's eight view fields by id in the bound source and casts it to the
 * field's type. Unbind sets all eight back to null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class FrgSearchFood$$ViewBinder<T extends FrgSearchFood> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = (View) finder.findRequiredView(source, R.id.my_tag_view, "field 'myTagView'");
    target.myTagView = (MyTagView) finder.castView(view, R.id.my_tag_view, "field 'myTagView'");
    view = (View) finder.findRequiredView(source, R.id.tv_clean, "field 'tvClean'");
    target.tvClean = (TextView) finder.castView(view, R.id.tv_clean, "field 'tvClean'");
    view = (View) finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = (RelativeLayout) finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view = (View) finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = (ListView) finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = (View) finder.findRequiredView(source, R.id.mlv_food, "field 'mlvFood'");
    target.mlvFood = (MyListView) finder.castView(view, R.id.mlv_food, "field 'mlvFood'");
    view = (View) finder.findRequiredView(source, R.id.prsv_food, "field 'prsvFood'");
    target.prsvFood = (PullToRefreshScrollView) finder.castView(view, R.id.prsv_food, "field 'prsvFood'");
    // The field llWithoutData is bound to the view with id ll_no_data, so here the field name and
    // the id differ.
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llWithoutData'");
    target.llWithoutData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llWithoutData'");
  }

  /**
   * After this runs every field is null. FrgSearchFood's resetResultPage and getResultPage check
   * prsvFood and llSearch for null and return early, so they touch no views in that state.
   */
  @Override public void unbind(T target) {
    target.llSearch = null;
    target.myTagView = null;
    target.tvClean = null;
    target.rlRecord = null;
    target.lvSearch = null;
    target.mlvFood = null;
    target.prsvFood = null;
    target.llWithoutData = null;
  }
}
