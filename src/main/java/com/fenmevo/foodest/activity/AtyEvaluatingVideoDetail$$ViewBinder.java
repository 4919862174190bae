/*
 * Connects each view field of AtyEvaluatingVideoDetail to its view in the inflated layout, and
 * later clears those fields again. bind looks up every id through the ButterKnife Finder from the
 * given source and casts the view to the field's declared type. unbind sets the same twenty-four
 * fields back to null. The two methods list exactly the same fields, so a view field added to the
 * activity must be added to both.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.CusMsgDialog;
import com.fenmevo.foodest.myview.InnerCoverVideo;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

public class AtyEvaluatingVideoDetail$$ViewBinder<T extends AtyEvaluatingVideoDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each of these ids must exist in the layout the activity
   * inflated. ButterKnife's Finder fails with the quoted field description when an id is missing,
   * or when castView finds a view of another type. Fields are assigned in the order listed here,
   * and the activity's initView relies on all of them being set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view local is reused for each field: the first line of a pair finds the id and the
    // second casts that same view. Here the layout must declare ll_no_content as a ViewStub,
    // because the activity later makes it visible to inflate the empty-content page.
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    target.llNoContent = (ViewStub) finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = (RelativeLayout) finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    // The cast requires the layout to declare the custom InnerCoverVideo class at video_player. A
    // plain GSY player there would fail at this cast, even though the activity only calls methods
    // from the standard player type.
    target.videoPlayer = (InnerCoverVideo) finder.castView(view, R.id.video_player, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = (ImageView) finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = (TextView) finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = (WebView) finder.castView(view, R.id.wv_content, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_youzan, "field 'tvYouzan'");
    target.tvYouzan = (TextView) finder.castView(view, R.id.tv_youzan, "field 'tvYouzan'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
    target.shareView = (ShareView) finder.castView(view, R.id.share_view, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.prsv_content, "field 'prsvContent'");
    target.prsvContent = (PullToRefreshScrollView) finder.castView(view, R.id.prsv_content, "field 'prsvContent'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = (FrameLayout) finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.my_horizontal_scrollview, "field 'myHorizontalScrollView'");
    target.myHorizontalScrollView = (MyHorizontalScrollView) finder.castView(view, R.id.my_horizontal_scrollview, "field 'myHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.my_horizontal_gridview, "field 'myHorizontalGridView'");
    target.myHorizontalGridView = (MyHorizontalGridView) finder.castView(view, R.id.my_horizontal_gridview, "field 'myHorizontalGridView'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = (ImageView) finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.msg_dlg, "field 'cusDlg'");
    // msg_dlg is a view inside the layout, cast to CusMsgDialog, and not a separate window. The
    // activity shows it in place when the shop link is disabled.
    target.cusDlg = (CusMsgDialog) finder.castView(view, R.id.msg_dlg, "field 'cusDlg'");
    view = finder.findRequiredView(source, R.id.tv_title_head, "field 'mTvTitleHead'");
    target.mTvTitleHead = (TextView) finder.castView(view, R.id.tv_title_head, "field 'mTvTitleHead'");
    view = finder.findRequiredView(source, R.id.ll_shop_head, "field 'mLlShopHead'");
    target.mLlShopHead = (LinearLayout) finder.castView(view, R.id.ll_shop_head, "field 'mLlShopHead'");
    view = finder.findRequiredView(source, R.id.ll_go_to_youzan, "field 'mLlGoToYouzan'");
    target.mLlGoToYouzan = (LinearLayout) finder.castView(view, R.id.ll_go_to_youzan, "field 'mLlGoToYouzan'");
  }

  /**
   * Nulls each field bound above so the activity holds no references to its views after unbinding.
   * Any code that reads these fields after this call will find null.
   */
  @Override public void unbind(T target) {
    target.llNoContent = null;
    target.mRlHead = null;
    target.videoPlayer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivCollect = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.tvTitle = null;
    target.wvContent = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvYouzan = null;
    target.shareView = null;
    target.prsvContent = null;
    target.parent = null;
    target.myHorizontalScrollView = null;
    target.myHorizontalGridView = null;
    target.ivV = null;
    target.cusDlg = null;
    target.mTvTitleHead = null;
    target.mLlShopHead = null;
    target.mLlGoToYouzan = null;
  }
}
