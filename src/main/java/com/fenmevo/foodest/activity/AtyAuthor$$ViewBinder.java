/*
 * Binds every view field of AtyAuthor to its view inside the given source, and clears them again
 * on unbind. bind looks each id up with the finder and then casts it to the field's declared type.
 * The description string passed with each lookup names the field in the error ButterKnife raises
 * when the id is missing or the cast fails. unbind simply nulls the same fields, so bind has to
 * run again before the activity touches any of them.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

/**
 * ViewBinder for AtyAuthor and its subclasses; ButterKnife picks it through the target's type and
 * calls bind once the layout is set, then unbind when the binding is released.
 */
public class AtyAuthor$$ViewBinder<T extends AtyAuthor> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a single missing id aborts binding with an exception
   * rather than leaving a null field. The fields after the failing one then stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines is the same step: find the view by id, then castView to the field's type.
    // castView fails with the field's description if the layout holds a different widget class
    // under that id.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
    target.tvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    // vShow, vLive and vLine are declared as plain View, so the found view is stored directly with
    // no cast.
    view = finder.findRequiredView(source, R.id.v_show, "field 'vShow'");
    target.vShow = view;
    view = finder.findRequiredView(source, R.id.rl_show, "field 'rlShow'");
    target.rlShow = finder.castView(view, R.id.rl_show, "field 'rlShow'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'");
    target.tvLive = finder.castView(view, R.id.tv_live, "field 'tvLive'");
    view = finder.findRequiredView(source, R.id.v_live, "field 'vLive'");
    target.vLive = view;
    view = finder.findRequiredView(source, R.id.rl_live, "field 'rlLive'");
    target.rlLive = finder.castView(view, R.id.rl_live, "field 'rlLive'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.vp_author, "field 'vpAuthor'");
    target.vpAuthor = finder.castView(view, R.id.vp_author, "field 'vpAuthor'");
    view = finder.findRequiredView(source, R.id.iv_mask, "field 'ivMask'");
    target.ivMask = finder.castView(view, R.id.iv_mask, "field 'ivMask'");
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg'");
    target.flBg = finder.castView(view, R.id.fl_bg, "field 'flBg'");
    // The field name and the id differ here: ivShare is bound to iv_item_article_share.
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
    target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.ll_focus_num, "field 'llFocusNum'");
    target.llFocusNum = finder.castView(view, R.id.ll_focus_num, "field 'llFocusNum'");
    view = finder.findRequiredView(source, R.id.prsv_show, "field 'prsvShow'");
    target.prsvShow = finder.castView(view, R.id.prsv_show, "field 'prsvShow'");
    // The last binding is the view with id parent, which the activity resizes when a fragment
    // reports its height.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Nulls every bound field in the same order as bind. Any later access to these fields in
   * AtyAuthor throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSign = null;
    target.llName = null;
    target.ivAvatar = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.tvFocus = null;
    target.llAvatar = null;
    target.tvShow = null;
    target.vShow = null;
    target.rlShow = null;
    target.tvLive = null;
    target.vLive = null;
    target.rlLive = null;
    target.llContainer = null;
    target.vpAuthor = null;
    target.ivMask = null;
    target.ivItemBack = null;
    target.ivBg = null;
    target.flBg = null;
    target.ivShare = null;
    target.vLine = null;
    target.rlItemArticle = null;
    target.shareView = null;
    target.llHead = null;
    target.llFocusNum = null;
    target.prsvShow = null;
    target.parent = null;
  }
}
