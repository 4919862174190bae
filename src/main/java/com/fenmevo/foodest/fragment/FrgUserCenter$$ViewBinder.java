/*
 * Looks up each view of the user-center screen by its resource id in the given source and stores
 * it in the matching field of the target FrgUserCenter. unbind sets every one of those fields back
 * to null. Each lookup goes through findRequiredView, so a layout that lacks one of these ids
 * fails during bind instead of leaving a null field behind. The string passed with each lookup
 * names the field and is used in that failure's message.
 */
package com.fenmevo.foodest.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class FrgUserCenter$$ViewBinder<T extends FrgUserCenter> implements ButterKnife.ViewBinder<T> {
   /**
    * The single local view is reused for every lookup. Each pair of lines finds a view, then casts
    * it to the declared type of the field it fills.
    */
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
     View view;
     view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet'");
     target.ivSet = finder.<ImageView>castView(view, R.id.iv_set, "field 'ivSet'");
     view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
     target.tvFocusNum = finder.<TextView>castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
     view = finder.findRequiredView(source, R.id.ll_focus, "field 'llFocus'");
     target.llFocus = finder.<LinearLayout>castView(view, R.id.ll_focus, "field 'llFocus'");
     view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
     target.tvFansNum = finder.<TextView>castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
     view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans'");
     target.llFans = finder.<LinearLayout>castView(view, R.id.ll_fans, "field 'llFans'");
     view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
     target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
     view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
     target.tvSign = finder.<TextView>castView(view, R.id.tv_sign, "field 'tvSign'");
     view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
     target.ivAvatar = finder.<ImageView>castView(view, R.id.iv_avatar, "field 'ivAvatar'");
     view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
     target.ivCollect = finder.<ImageView>castView(view, R.id.iv_collect, "field 'ivCollect'");
     view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
     target.tvCollect = finder.<TextView>castView(view, R.id.tv_collect, "field 'tvCollect'");
     view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
     target.ivPraise = finder.<ImageView>castView(view, R.id.iv_praise, "field 'ivPraise'");
     view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
     target.tvPraise = finder.<TextView>castView(view, R.id.tv_praise, "field 'tvPraise'");
     view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
     target.ivMsg = finder.<ImageView>castView(view, R.id.iv_msg, "field 'ivMsg'");
     // vMsg is a plain View, so it is stored without a cast; vShop below is handled the same way.
     view = finder.findRequiredView(source, R.id.v_msg, "field 'vMsg'");
     target.vMsg = view;
     view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
     target.tvMsg = finder.<TextView>castView(view, R.id.tv_msg, "field 'tvMsg'");
     view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
     target.ivShop = finder.<ImageView>castView(view, R.id.iv_shop, "field 'ivShop'");
     view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
     target.tvShop = finder.<TextView>castView(view, R.id.tv_shop, "field 'tvShop'");
     view = finder.findRequiredView(source, R.id.v_shop, "field 'vShop'");
     target.vShop = view;
     // vpUser is the pager that holds FrgMyShow. FrgUserCenter later resets its height from the
     // height that page reports after measuring.
     view = finder.findRequiredView(source, R.id.vp_user, "field 'vpUser'");
     target.vpUser = finder.<ViewPager>castView(view, R.id.vp_user, "field 'vpUser'");
     view = finder.findRequiredView(source, R.id.fl_head, "field 'flHead'");
     target.flHead = finder.<FrameLayout>castView(view, R.id.fl_head, "field 'flHead'");
     // The id here is named parent. It fills the LinearLayout whose layout params FrgUserCenter
     // replaces after its page has been measured.
     view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
     target.parent = finder.<LinearLayout>castView(view, R.id.parent, "field 'parent'");
     // This pull-to-refresh scroll view is the one FrgUserCenter puts in pull-from-end mode and
     // listens to for refresh events.
     view = finder.findRequiredView(source, R.id.prsv_user, "field 'prsvUser'");
     target.prsvUser = finder.<PullToRefreshScrollView>castView(view, R.id.prsv_user, "field 'prsvUser'");
   }

   /**
    * Clears the same 22 fields that bind sets, so the fragment holds no references to views from a
    * discarded layout. Any access to them after this call finds null.
    */
   @Override
   public void unbind(T target) {
     target.ivSet = null;
     target.tvFocusNum = null;
     target.llFocus = null;
     target.tvFansNum = null;
     target.llFans = null;
     target.tvName = null;
     target.tvSign = null;
     target.ivAvatar = null;
     target.ivCollect = null;
     target.tvCollect = null;
     target.ivPraise = null;
     target.tvPraise = null;
     target.ivMsg = null;
     target.vMsg = null;
     target.tvMsg = null;
     target.ivShop = null;
     target.tvShop = null;
     target.vShop = null;
     target.vpUser = null;
     target.flHead = null;
     target.parent = null;
     target.prsvUser = null;
   }
 }
