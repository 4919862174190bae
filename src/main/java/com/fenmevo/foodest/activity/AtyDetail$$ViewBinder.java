/*
 * Wires the views of the activity-detail screen into the fields of an AtyDetail target through
 * ButterKnife. bind looks up each view by its resource id in source and casts it to the field's
 * type, and unbind sets those same twelve fields back to null. Any field added to one method needs
 * a matching line in the other, or unbinding leaves a view reference behind.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

  /**
   * Generic over T, so a subclass of AtyDetail reuses the same binding. It writes package-visible
   * fields, so it has to stay in AtyDetail's package.
   */
  public class AtyDetail$$ViewBinder<T extends AtyDetail> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the given description if source lacks the id. A layout without
      // any of these ids therefore breaks binding instead of leaving a field null.
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
      target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
      view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
      target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
      view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
      target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
      view = finder.findRequiredView(source, R.id.wv_detail, "field 'wvDetail'");
      target.wvDetail = finder.castView(view, R.id.wv_detail, "field 'wvDetail'");
      view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
      target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
      view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
      target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
      view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
      target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
      view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
      target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
      view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
      target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
      view = finder.findRequiredView(source, R.id.prsv_aty, "field 'prsvAty'");
      target.prsvAty = finder.castView(view, R.id.prsv_aty, "field 'prsvAty'");
      // vBg is declared as a plain View, so the found view is stored without a cast.
      view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
      target.vBg = view;
    }

    /**
     * Clears every bound field so the views can be released. After this, code in AtyDetail that
     * still runs sees null, which the vBg check in its delayed handler allows for.
     */
    @Override public void unbind(T target) {
      target.tvTitle = null;
      target.tvAuthor = null;
      target.tvTime = null;
      target.ivCover = null;
      target.wvDetail = null;
      target.ivItemBack = null;
      target.ivShare = null;
      target.shareView = null;
      target.llNoData = null;
      target.rlItemArticle = null;
      target.prsvAty = null;
      target.vBg = null;
    }
  }
