/*
 * Connects the views of the FrgScoreEarn layout to the fragment's fields, and clears them again.
 * bind looks up each of the 32 views by id inside source, casts it to the field's declared type
 * and stores it on target. unbind nulls the same 32 fields, so the fragment stops holding views
 * after its layout is gone. bind can only succeed on a source whose hierarchy already contains
 * every id below. unbind is meant to follow a bind on the same target.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;

/**
 * The generic bound T accepts FrgScoreEarn or a subclass, so the package-private fields assigned
 * below are reachable from this class in the same package.
 */
public class FrgScoreEarn$$ViewBinder<T extends com.fenmevo.foodest.fragment.FrgScoreEarn> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each found view is immediately cast and
    // stored on target, and only the field keeps it.
    View view;
    // A required lookup fails instead of returning null when the id is missing from source. The
    // quoted description names the field in the resulting error, so a layout edit that drops
    // tv_signed shows up here by field name.
    view = finder.findRequiredView(source, R.id.tv_signed, "field 'tvSigned'");
    // castView converts the found View to the field's type (TextView for tvSigned), and reports
    // the same description if the layout's view has another type.
    target.tvSigned = finder.castView(view, R.id.tv_signed, "field 'tvSigned'");
    // Views come in triples per mission: a "done" label (tv...ed), an icon (iv...) and the row
    // layout (ll_score_...). The fragment uses the row layout as the click target.
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    // The row layouts are the views the fragment hands its click listener to. Renaming one of
    // these ids in the layout breaks both this lookup and the fragment's switch on view id.
    view = finder.findRequiredView(source, R.id.ll_score_sign, "field 'llScoreSign'");
    target.llScoreSign = finder.castView(view, R.id.ll_score_sign, "field 'llScoreSign'");
    view = finder.findRequiredView(source, R.id.tv_commented, "field 'tvCommented'");
    target.tvCommented = finder.castView(view, R.id.tv_commented, "field 'tvCommented'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.ll_score_comment, "field 'llScoreComment'");
    target.llScoreComment = finder.castView(view, R.id.ll_score_comment, "field 'llScoreComment'");
    view = finder.findRequiredView(source, R.id.tv_shared, "field 'tvShared'");
    target.tvShared = finder.castView(view, R.id.tv_shared, "field 'tvShared'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.ll_score_share, "field 'llScoreShare'");
    target.llScoreShare = finder.castView(view, R.id.ll_score_share, "field 'llScoreShare'");
    // The danmu triple follows the same pattern as sign, comment and share: label, icon, row.
    view = finder.findRequiredView(source, R.id.tv_danmued, "field 'tvDanmued'");
    target.tvDanmued = finder.castView(view, R.id.tv_danmued, "field 'tvDanmued'");
    view = finder.findRequiredView(source, R.id.iv_danmu, "field 'ivDanmu'");
    target.ivDanmu = finder.castView(view, R.id.iv_danmu, "field 'ivDanmu'");
    view = finder.findRequiredView(source, R.id.ll_score_danmu, "field 'llScoreDanmu'");
    target.llScoreDanmu = finder.castView(view, R.id.ll_score_danmu, "field 'llScoreDanmu'");
    view = finder.findRequiredView(source, R.id.tv_showed, "field 'tvShowed'");
    target.tvShowed = finder.castView(view, R.id.tv_showed, "field 'tvShowed'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.ll_score_show, "field 'llScoreShow'");
    target.llScoreShow = finder.castView(view, R.id.ll_score_show, "field 'llScoreShow'");
    // The profile-fill row uses the ids tv_info_filled, iv_info_fill and ll_score_fill_info, which
    // do not follow the naming of the other rows. Keep these three ids in step with the layout.
    view = finder.findRequiredView(source, R.id.tv_info_filled, "field 'tvInfoFilled'");
    target.tvInfoFilled = finder.castView(view, R.id.tv_info_filled, "field 'tvInfoFilled'");
    view = finder.findRequiredView(source, R.id.iv_info_fill, "field 'ivInfoFill'");
    target.ivInfoFill = finder.castView(view, R.id.iv_info_fill, "field 'ivInfoFill'");
    view = finder.findRequiredView(source, R.id.ll_score_fill_info, "field 'llScoreFillInfo'");
    target.llScoreFillInfo = finder.castView(view, R.id.ll_score_fill_info, "field 'llScoreFillInfo'");
    view = finder.findRequiredView(source, R.id.tv_collected, "field 'tvCollected'");
    target.tvCollected = finder.castView(view, R.id.tv_collected, "field 'tvCollected'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll_score_collect, "field 'llScoreCollect'");
    target.llScoreCollect = finder.castView(view, R.id.ll_score_collect, "field 'llScoreCollect'");
    view = finder.findRequiredView(source, R.id.tv_praised, "field 'tvPraised'");
    target.tvPraised = finder.castView(view, R.id.tv_praised, "field 'tvPraised'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.ll_score_praise, "field 'llScorePraise'");
    target.llScorePraise = finder.castView(view, R.id.ll_score_praise, "field 'llScorePraise'");
    // The last eight lookups are the mission description labels, one per row. They have no layout
    // or icon of their own; the fragment recolours them according to mission status.
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_danmu, "field 'tvDanmu'");
    target.tvDanmu = finder.castView(view, R.id.tv_danmu, "field 'tvDanmu'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
  }

  @Override
  public void unbind(T target) {
    target.tvSigned = null;
    target.ivSign = null;
    target.llScoreSign = null;
    target.tvCommented = null;
    target.ivComment = null;
    target.llScoreComment = null;
    target.tvShared = null;
    target.ivShare = null;
    target.llScoreShare = null;
    target.tvDanmued = null;
    target.ivDanmu = null;
    target.llScoreDanmu = null;
    target.tvShowed = null;
    target.ivShow = null;
    target.llScoreShow = null;
    target.tvInfoFilled = null;
    target.ivInfoFill = null;
    target.llScoreFillInfo = null;
    target.tvCollected = null;
    target.ivCollect = null;
    target.llScoreCollect = null;
    target.tvPraised = null;
    target.ivPraise = null;
    target.llScorePraise = null;
    // The eight description labels are released last, matching their position at the end of bind.
    target.tvSign = null;
    target.tvComment = null;
    target.tvShare = null;
    target.tvDanmu = null;
    target.tvShow = null;
    target.tvInfo = null;
    target.tvCollect = null;
    target.tvPraise = null;
  }
}
