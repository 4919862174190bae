/*
 * Copies the 32 views that FrgIndexRecommend uses out of its inflated layout into the fragment's
 * fields, and clears those fields again. bind looks up each id through ButterKnife's Finder and
 * casts the view to the field's type. If a view is absent, the Finder fails with the quoted field
 * name in its message. unbind sets every one of those fields back to null. The fields hold views
 * only between the two calls, and code reading them after unbind sees null.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The type parameter lets one binder serve FrgIndexRecommend or any subclass. Because this class
 * assigns the target's fields directly, each bound field must stay at least package-visible.
 * Renaming a field in the fragment without renaming it here breaks compilation.
 */
public class FrgIndexRecommend$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgIndexRecommend> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is passed unchanged to the Finder for every lookup. The ids are resolved one after
   * another, so the first missing or mistyped view stops binding and leaves every later field
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text only describes the field in an error message. The id used here must be the
    // same one the fragment's @Bind annotation gives for that field.
    view = finder.findRequiredView(source, R.id.vp_index_recommend, "field 'indexViewPager'");
    // castView returns whatever type the assignment expects, so a layout view of the wrong class
    // fails at this point rather than at its first use.
    target.indexViewPager = finder.castView(view, R.id.vp_index_recommend, "field 'indexViewPager'");
    view = finder.findRequiredView(source, R.id.index_viewgroup, "field 'group'");
    target.group = finder.castView(view, R.id.index_viewgroup, "field 'group'");
    view = finder.findRequiredView(source, R.id.prsv_index_rec, "field 'prsv_index_rec'");
    target.prsv_index_rec = finder.castView(view, R.id.prsv_index_rec, "field 'prsv_index_rec'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.v_inner, "field 'vInner'");
    target.vInner = finder.castView(view, R.id.v_inner, "field 'vInner'");
    view = finder.findRequiredView(source, R.id.rl_vp, "field 'rlVp'");
    target.rlVp = finder.castView(view, R.id.rl_vp, "field 'rlVp'");
    view = finder.findRequiredView(source, R.id.tv_hot_column, "field 'tvHotColumn'");
    target.tvHotColumn = finder.castView(view, R.id.tv_hot_column, "field 'tvHotColumn'");
    view = finder.findRequiredView(source, R.id.tv_focused_column, "field 'tvFocusedColumn'");
    target.tvFocusedColumn = finder.castView(view, R.id.tv_focused_column, "field 'tvFocusedColumn'");
    view = finder.findRequiredView(source, R.id.ll_column_more, "field 'llColumnMore'");
    target.llColumnMore = finder.castView(view, R.id.ll_column_more, "field 'llColumnMore'");
    view = finder.findRequiredView(source, R.id.mlv_cookbook, "field 'mlvCookBook'");
    target.mlvCookBook = finder.castView(view, R.id.mlv_cookbook, "field 'mlvCookBook'");
    view = finder.findRequiredView(source, R.id.ll_cook_more, "field 'llCookMore'");
    target.llCookMore = finder.castView(view, R.id.ll_cook_more, "field 'llCookMore'");
    view = finder.findRequiredView(source, R.id.ll_cook_no_data, "field 'llNoCookData'");
    target.llNoCookData = finder.castView(view, R.id.ll_cook_no_data, "field 'llNoCookData'");
    view = finder.findRequiredView(source, R.id.mgv_shopdis, "field 'mgvShopdis'");
    target.mgvShopdis = finder.castView(view, R.id.mgv_shopdis, "field 'mgvShopdis'");
    view = finder.findRequiredView(source, R.id.ll_shopdis_no_data, "field 'llShopdisNodata'");
    target.llShopdisNodata = finder.castView(view, R.id.ll_shopdis_no_data, "field 'llShopdisNodata'");
    view = finder.findRequiredView(source, R.id.ll_shopdis_more, "field 'llShopdisMore'");
    target.llShopdisMore = finder.castView(view, R.id.ll_shopdis_more, "field 'llShopdisMore'");
    view = finder.findRequiredView(source, R.id.mgv_evaluating, "field 'mgvEvaluating'");
    target.mgvEvaluating = finder.castView(view, R.id.mgv_evaluating, "field 'mgvEvaluating'");
    view = finder.findRequiredView(source, R.id.ll_evaluating_no_data, "field 'llEvaluatingNodata'");
    target.llEvaluatingNodata = finder.castView(view, R.id.ll_evaluating_no_data, "field 'llEvaluatingNodata'");
    view = finder.findRequiredView(source, R.id.ll_evaluating_more, "field 'llEvaluatingMore'");
    target.llEvaluatingMore = finder.castView(view, R.id.ll_evaluating_more, "field 'llEvaluatingMore'");
    view = finder.findRequiredView(source, R.id.mlv_index_show, "field 'mlvIndexShow'");
    target.mlvIndexShow = finder.castView(view, R.id.mlv_index_show, "field 'mlvIndexShow'");
    view = finder.findRequiredView(source, R.id.mgv_rec_inner, "field 'gridViewInner'");
    target.gridViewInner = finder.castView(view, R.id.mgv_rec_inner, "field 'gridViewInner'");
    view = finder.findRequiredView(source, R.id.ll_cookbook_inner, "field 'llCookbookInner'");
    target.llCookbookInner = finder.castView(view, R.id.ll_cookbook_inner, "field 'llCookbookInner'");
    view = finder.findRequiredView(source, R.id.ll_shop_inner, "field 'llShopInner'");
    target.llShopInner = finder.castView(view, R.id.ll_shop_inner, "field 'llShopInner'");
    view = finder.findRequiredView(source, R.id.ll_evaluating_inner, "field 'llEvaluatingInner'");
    target.llEvaluatingInner = finder.castView(view, R.id.ll_evaluating_inner, "field 'llEvaluatingInner'");
    view = finder.findRequiredView(source, R.id.tv_top_title_left, "field 'tvTopTitleLeft'");
    target.tvTopTitleLeft = finder.castView(view, R.id.tv_top_title_left, "field 'tvTopTitleLeft'");
    view = finder.findRequiredView(source, R.id.ll_top_title, "field 'llTopTitle'");
    target.llTopTitle = finder.castView(view, R.id.ll_top_title, "field 'llTopTitle'");
    view = finder.findRequiredView(source, R.id.ll_top_title_right, "field 'llTopTitleRight'");
    target.llTopTitleRight = finder.castView(view, R.id.ll_top_title_right, "field 'llTopTitleRight'");
    view = finder.findRequiredView(source, R.id.ll_near_update, "field 'llNearUpdate'");
    target.llNearUpdate = finder.castView(view, R.id.ll_near_update, "field 'llNearUpdate'");
    view = finder.findRequiredView(source, R.id.tv_cook_book_text, "field 'tvCookBookText'");
    target.tvCookBookText = finder.castView(view, R.id.tv_cook_book_text, "field 'tvCookBookText'");
    view = finder.findRequiredView(source, R.id.tv_shop_text, "field 'tvShopText'");
    target.tvShopText = finder.castView(view, R.id.tv_shop_text, "field 'tvShopText'");
    view = finder.findRequiredView(source, R.id.tv_evaluating_text, "field 'tvEvaluatingText'");
    target.tvEvaluatingText = finder.castView(view, R.id.tv_evaluating_text, "field 'tvEvaluatingText'");
    view = finder.findRequiredView(source, R.id.tv_near_update_text, "field 'tvNearUpdateText'");
    target.tvNearUpdateText = finder.castView(view, R.id.tv_near_update_text, "field 'tvNearUpdateText'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
  }

  /**
   * Nulls the same 32 fields in the same order bind filled them, so the fragment stops referencing
   * its views. Any callback that runs after this and reads one of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.indexViewPager = null;
    target.group = null;
    target.prsv_index_rec = null;
    target.parent = null;
    target.vInner = null;
    target.rlVp = null;
    target.tvHotColumn = null;
    target.tvFocusedColumn = null;
    target.llColumnMore = null;
    target.mlvCookBook = null;
    target.llCookMore = null;
    target.llNoCookData = null;
    target.mgvShopdis = null;
    target.llShopdisNodata = null;
    target.llShopdisMore = null;
    target.mgvEvaluating = null;
    target.llEvaluatingNodata = null;
    target.llEvaluatingMore = null;
    target.mlvIndexShow = null;
    target.gridViewInner = null;
    target.llCookbookInner = null;
    target.llShopInner = null;
    target.llEvaluatingInner = null;
    target.tvTopTitleLeft = null;
    target.llTopTitle = null;
    target.llTopTitleRight = null;
    target.llNearUpdate = null;
    target.tvCookBookText = null;
    target.tvShopText = null;
    target.tvEvaluatingText = null;
    target.tvNearUpdateText = null;
    target.ivTop = null;
  }
}
