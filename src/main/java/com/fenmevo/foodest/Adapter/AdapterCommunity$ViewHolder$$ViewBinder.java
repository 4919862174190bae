/*
 * Looks up each view of one community list row by resource id, stores it in the matching field of
 * an AdapterCommunity.ViewHolder, and clears those fields again on unbind. ButterKnife uses this
 * class when the holder's constructor calls ButterKnife.bind, passing a Finder and the row view as
 * the source. Binding must finish before the adapter reads any holder field. The fields assigned
 * in bind are the same fields cleared in unbind, so a field added to or removed from the holder
 * has to change in both lists.
 */
package com.fenmevo.foodest.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.MyTagView;

/**
 * The type bound lets bind write the holder's package-private fields directly; this works because
 * the binder and the holder share a package. Any subclass of the holder can reuse the same binder.
 */
public class AdapterCommunity$ViewHolder$$ViewBinder<T extends AdapterCommunity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one id under source and then casts the view to the field's
   * declared type. The quoted text names the target field and appears only in the error
   * ButterKnife raises when the id is missing or the view has an incompatible type. Because every
   * lookup is required, a layout that lacks any of these ids fails here, when the holder is built,
   * rather than later when getView touches the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_abs, "field 'tvAbs'");
    target.tvAbs = finder.castView(view, R.id.tv_abs, "field 'tvAbs'");
    // The iv_NM ids form six picture grids: the first digit is how many pictures the grid holds
    // and the second is the slot within it. The adapter's setShowData shows this pattern; for
    // example, iv_43 is the third slot of the four-picture grid.
    view = finder.findRequiredView(source, R.id.iv_11, "field 'iv11'");
    target.iv11 = finder.castView(view, R.id.iv_11, "field 'iv11'");
    view = finder.findRequiredView(source, R.id.iv_21, "field 'iv21'");
    target.iv21 = finder.castView(view, R.id.iv_21, "field 'iv21'");
    view = finder.findRequiredView(source, R.id.iv_22, "field 'iv22'");
    target.iv22 = finder.castView(view, R.id.iv_22, "field 'iv22'");
    view = finder.findRequiredView(source, R.id.iv_31, "field 'iv31'");
    target.iv31 = finder.castView(view, R.id.iv_31, "field 'iv31'");
    view = finder.findRequiredView(source, R.id.iv_32, "field 'iv32'");
    target.iv32 = finder.castView(view, R.id.iv_32, "field 'iv32'");
    view = finder.findRequiredView(source, R.id.iv_33, "field 'iv33'");
    target.iv33 = finder.castView(view, R.id.iv_33, "field 'iv33'");
    view = finder.findRequiredView(source, R.id.iv_41, "field 'iv41'");
    target.iv41 = finder.castView(view, R.id.iv_41, "field 'iv41'");
    view = finder.findRequiredView(source, R.id.iv_42, "field 'iv42'");
    target.iv42 = finder.castView(view, R.id.iv_42, "field 'iv42'");
    view = finder.findRequiredView(source, R.id.iv_43, "field 'iv43'");
    target.iv43 = finder.castView(view, R.id.iv_43, "field 'iv43'");
    view = finder.findRequiredView(source, R.id.iv_44, "field 'iv44'");
    target.iv44 = finder.castView(view, R.id.iv_44, "field 'iv44'");
    view = finder.findRequiredView(source, R.id.iv_51, "field 'iv51'");
    target.iv51 = finder.castView(view, R.id.iv_51, "field 'iv51'");
    view = finder.findRequiredView(source, R.id.iv_52, "field 'iv52'");
    target.iv52 = finder.castView(view, R.id.iv_52, "field 'iv52'");
    view = finder.findRequiredView(source, R.id.iv_53, "field 'iv53'");
    target.iv53 = finder.castView(view, R.id.iv_53, "field 'iv53'");
    view = finder.findRequiredView(source, R.id.iv_54, "field 'iv54'");
    target.iv54 = finder.castView(view, R.id.iv_54, "field 'iv54'");
    view = finder.findRequiredView(source, R.id.iv_55, "field 'iv55'");
    target.iv55 = finder.castView(view, R.id.iv_55, "field 'iv55'");
    view = finder.findRequiredView(source, R.id.iv_61, "field 'iv61'");
    target.iv61 = finder.castView(view, R.id.iv_61, "field 'iv61'");
    view = finder.findRequiredView(source, R.id.iv_62, "field 'iv62'");
    target.iv62 = finder.castView(view, R.id.iv_62, "field 'iv62'");
    view = finder.findRequiredView(source, R.id.iv_63, "field 'iv63'");
    target.iv63 = finder.castView(view, R.id.iv_63, "field 'iv63'");
    view = finder.findRequiredView(source, R.id.iv_64, "field 'iv64'");
    target.iv64 = finder.castView(view, R.id.iv_64, "field 'iv64'");
    view = finder.findRequiredView(source, R.id.iv_65, "field 'iv65'");
    target.iv65 = finder.castView(view, R.id.iv_65, "field 'iv65'");
    view = finder.findRequiredView(source, R.id.iv_66, "field 'iv66'");
    target.iv66 = finder.castView(view, R.id.iv_66, "field 'iv66'");
    // The play badge, the tag row and the comment, praise and collect icons with their counters
    // follow. The adapter reads and writes all of these through the holder on every bind.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.mtv_item, "field 'mtvItem'");
    target.mtvItem = finder.castView(view, R.id.mtv_item, "field 'mtvItem'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_total, "field 'tvCommentTotal'");
    target.tvCommentTotal = finder.castView(view, R.id.tv_comment_total, "field 'tvCommentTotal'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise_total, "field 'tvPraiseTotal'");
    target.tvPraiseTotal = finder.castView(view, R.id.tv_praise_total, "field 'tvPraiseTotal'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.tv_collect_total, "field 'tvCollectTotal'");
    target.tvCollectTotal = finder.castView(view, R.id.tv_collect_total, "field 'tvCollectTotal'");
    view = finder.findRequiredView(source, R.id.ll_cover, "field 'llCover'");
    target.llCover = finder.castView(view, R.id.ll_cover, "field 'llCover'");
    view = finder.findRequiredView(source, R.id.rl_cover, "field 'rlCover'");
    target.rlCover = finder.castView(view, R.id.rl_cover, "field 'rlCover'");
    // ll_show_1 to ll_show_6 are the six grid containers. The adapter shows at most one of them,
    // the one whose number equals the post's picture count, and hides the rest.
    view = finder.findRequiredView(source, R.id.ll_show_1, "field 'llShow1'");
    target.llShow1 = finder.castView(view, R.id.ll_show_1, "field 'llShow1'");
    view = finder.findRequiredView(source, R.id.ll_show_2, "field 'llShow2'");
    target.llShow2 = finder.castView(view, R.id.ll_show_2, "field 'llShow2'");
    view = finder.findRequiredView(source, R.id.ll_show_3, "field 'llShow3'");
    target.llShow3 = finder.castView(view, R.id.ll_show_3, "field 'llShow3'");
    view = finder.findRequiredView(source, R.id.ll_show_4, "field 'llShow4'");
    target.llShow4 = finder.castView(view, R.id.ll_show_4, "field 'llShow4'");
    view = finder.findRequiredView(source, R.id.ll_show_5, "field 'llShow5'");
    target.llShow5 = finder.castView(view, R.id.ll_show_5, "field 'llShow5'");
    view = finder.findRequiredView(source, R.id.ll_show_6, "field 'llShow6'");
    target.llShow6 = finder.castView(view, R.id.ll_show_6, "field 'llShow6'");
    // The adapter attaches the whole-item click, which reports only the list position, to this
    // view.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.fl_show, "field 'flShow'");
    target.flShow = finder.castView(view, R.id.fl_show, "field 'flShow'");
  }

  /**
   * Drops every view reference set in bind, so a holder kept after its row is discarded no longer
   * pins those views in memory. After this call, every field listed here is null, so code that
   * reads the holder afterwards must not assume its views still exist.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivDelete = null;
    target.llTop = null;
    target.tvAbs = null;
    target.iv11 = null;
    target.iv21 = null;
    target.iv22 = null;
    target.iv31 = null;
    target.iv32 = null;
    target.iv33 = null;
    target.iv41 = null;
    target.iv42 = null;
    target.iv43 = null;
    target.iv44 = null;
    target.iv51 = null;
    target.iv52 = null;
    target.iv53 = null;
    target.iv54 = null;
    target.iv55 = null;
    target.iv61 = null;
    target.iv62 = null;
    target.iv63 = null;
    target.iv64 = null;
    target.iv65 = null;
    target.iv66 = null;
    target.ivPlay = null;
    target.mtvItem = null;
    target.ivComment = null;
    target.tvCommentTotal = null;
    target.ivPraise = null;
    target.tvPraiseTotal = null;
    target.ivCollect = null;
    target.tvCollectTotal = null;
    target.llCover = null;
    target.rlCover = null;
    target.llShow1 = null;
    target.llShow2 = null;
    target.llShow3 = null;
    target.llShow4 = null;
    target.llShow5 = null;
    target.llShow6 = null;
    target.parent = null;
    target.flShow = null;
  }
}
