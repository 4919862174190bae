/*
 * Connects each view field of AtyAuthorCenter to the view with the matching id inside the given
 * source, and clears those fields again in unbind. bind has to run before the activity touches any
 * of these fields, and after unbind every one of them is null again.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class AtyAuthorCenter$$ViewBinder<T extends com.fenmevo.foodest.activity.AtyAuthorCenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each view it finds is then cast to the
    // type of the field it fills.
    View view;
    // The description string lets a missing id be reported by field name; ButterKnife's
    // findRequiredView throws rather than returning null, so a layout without one of these ids
    // fails here instead of later.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
    target.tvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
    view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus'");
    target.llFocus = finder.castView(view, R.id.ll_focus, "field 'llFocus'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.vp_author, "field 'vpAuthor'");
    target.vpAuthor = finder.castView(view, R.id.vp_author, "field 'vpAuthor'");
    view = finder.findRequiredView(source, R.id.prsv_author, "field 'prsvAuthor'");
    target.prsvAuthor = finder.castView(view, R.id.prsv_author, "field 'prsvAuthor'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
    target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
    view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
    target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
    // vBg is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.vBg = view;
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here must match the ones filled in bind, so a field added to one method
    // belongs in the other as well.
    target.parent = null;
    target.tvFocusNum = null;
    target.llFocus = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.tvName = null;
    target.tvSign = null;
    target.ivAvatar = null;
    target.tvFocus = null;
    target.vpAuthor = null;
    target.prsvAuthor = null;
    target.shareView = null;
    target.ivItemBack = null;
    target.ivShare = null;
    target.rlItemArticle = null;
    target.vBg = null;
  }
}
