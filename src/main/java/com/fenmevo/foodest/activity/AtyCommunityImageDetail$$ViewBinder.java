/*
 * Fills the image detail activity's view fields from its layout and empties them again. bind runs
 * one required lookup per id in a fixed sequence, 34 in all, and assigns each result to the
 * matching field of the target. unbind nulls exactly those 34 fields. The activity can use these
 * fields only between the two calls. An id missing from the layout stops binding at that lookup
 * with a failure naming the field, leaving the later fields unset.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

/**
 * Generic over T, so the binder also serves subclasses of AtyCommunityImageDetail. The fields are
 * written directly from this class, so they cannot be private in the activity.
 */
public class AtyCommunityImageDetail$$ViewBinder<T extends AtyCommunityImageDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each result is cast and stored before the next
        // lookup overwrites it.
        View view;
        // The pager and its container rl_vp come first. The ids after them cover the author row
        // (avatar, name, time, focus) and the text body.
        view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
        target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
        view = finder.findRequiredView(source, R.id.rl_vp, "field 'rlVp'");
        target.rlVp = finder.castView(view, R.id.rl_vp, "field 'rlVp'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
        target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // The empty-list panel, the MyListView and the PullToRefreshScrollView around it are bound
        // as separate fields, the same trio the comment screen uses.
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.mlv_item_rec, "field 'mlvItemRec'");
        target.mlvItemRec = finder.castView(view, R.id.mlv_item_rec, "field 'mlvItemRec'");
        view = finder.findRequiredView(source, R.id.prsv_item_article, "field 'prsvItemArticle'");
        target.prsvItemArticle = finder.castView(view, R.id.prsv_item_article, "field 'prsvItemArticle'");
        // Next come the input field and three icon-and-count pairs for comment, praise and
        // collect. Each icon and its number are separate fields, so a count can be changed without
        // touching its icon.
        view = finder.findRequiredView(source, R.id.et_item_rec, "field 'etItemRec'");
        target.etItemRec = finder.castView(view, R.id.et_item_rec, "field 'etItemRec'");
        view = finder.findRequiredView(source, R.id.iv_item_comment, "field 'ivItemComment'");
        target.ivItemComment = finder.castView(view, R.id.iv_item_comment, "field 'ivItemComment'");
        view = finder.findRequiredView(source, R.id.tv_item_comment_num, "field 'tvItemCommentNum'");
        target.tvItemCommentNum = finder.castView(view, R.id.tv_item_comment_num, "field 'tvItemCommentNum'");
        view = finder.findRequiredView(source, R.id.iv_item_praise, "field 'ivItemPraise'");
        target.ivItemPraise = finder.castView(view, R.id.iv_item_praise, "field 'ivItemPraise'");
        view = finder.findRequiredView(source, R.id.tv_item_praise_num, "field 'tvItemPraiseNum'");
        target.tvItemPraiseNum = finder.castView(view, R.id.tv_item_praise_num, "field 'tvItemPraiseNum'");
        view = finder.findRequiredView(source, R.id.iv_item_collect, "field 'ivItemCollect'");
        target.ivItemCollect = finder.castView(view, R.id.iv_item_collect, "field 'ivItemCollect'");
        view = finder.findRequiredView(source, R.id.tv_item_collect_num, "field 'tvItemCollectNum'");
        target.tvItemCollectNum = finder.castView(view, R.id.tv_item_collect_num, "field 'tvItemCollectNum'");
        view = finder.findRequiredView(source, R.id.ll_item_num, "field 'llItemNum'");
        target.llItemNum = finder.castView(view, R.id.ll_item_num, "field 'llItemNum'");
        // From here some field names do not echo their ids: iv_item_article_share goes to ivShare,
        // mhsv to myHorizontalScrollView, and lv to mLoadingView. The quoted string follows the
        // field, so renaming a field should carry over into it.
        view = finder.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend'");
        target.tvCommentSend = finder.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'");
        view = finder.findRequiredView(source, R.id.iv_item_back, "field 'ivItemBack'");
        target.ivItemBack = finder.castView(view, R.id.iv_item_back, "field 'ivItemBack'");
        view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.rl_item_article, "field 'rlItemArticle'");
        target.rlItemArticle = finder.castView(view, R.id.rl_item_article, "field 'rlItemArticle'");
        // The ShareView from the share package is bound like any other view.
        view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
        target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
        // ll_main_content and ll_no_content are bound as two separate containers, which lets the
        // activity show one or the other.
        view = finder.findRequiredView(source, R.id.ll_main_content, "field 'llMainContent'");
        target.llMainContent = finder.castView(view, R.id.ll_main_content, "field 'llMainContent'");
        view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
        target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
        view = finder.findRequiredView(source, R.id.rl_comment_area, "field 'rlCommentArea'");
        target.rlCommentArea = finder.castView(view, R.id.rl_comment_area, "field 'rlCommentArea'");
        view = finder.findRequiredView(source, R.id.fl_load, "field 'flLoad'");
        target.flLoad = finder.castView(view, R.id.fl_load, "field 'flLoad'");
        // mtv_img, bound a few lines below, is the MyTagView-typed field; the horizontal scroll
        // view and ll_content are bound just before it.
        view = finder.findRequiredView(source, R.id.mhsv, "field 'myHorizontalScrollView'");
        target.myHorizontalScrollView = finder.castView(view, R.id.mhsv, "field 'myHorizontalScrollView'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.mtv_img, "field 'mtvImg'");
        target.mtvImg = finder.castView(view, R.id.mtv_img, "field 'mtvImg'");
        view = finder.findRequiredView(source, R.id.ll_index, "field 'llIndex'");
        target.llIndex = finder.castView(view, R.id.ll_index, "field 'llIndex'");
        // v_bg is the only view stored without castView: the View is assigned as found, so no type
        // check is made for it.
        view = finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vBg = view;
        view = finder.findRequiredView(source, R.id.lv, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.lv, "field 'mLoadingView'");
        // The last lookup; if any earlier id is missing, this field is never set.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all 34 fields bound above, in the same order. A field added to bind needs a
        // matching line here, or the activity keeps holding that view after unbind.
        target.vpBanner = null;
        target.rlVp = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvFocus = null;
        target.tvContent = null;
        target.llNoData = null;
        target.mlvItemRec = null;
        target.prsvItemArticle = null;
        target.etItemRec = null;
        target.ivItemComment = null;
        target.tvItemCommentNum = null;
        target.ivItemPraise = null;
        target.tvItemPraiseNum = null;
        target.ivItemCollect = null;
        target.tvItemCollectNum = null;
        target.llItemNum = null;
        target.tvCommentSend = null;
        target.ivItemBack = null;
        target.ivShare = null;
        target.rlItemArticle = null;
        target.shareView = null;
        target.llMainContent = null;
        target.llNoContent = null;
        target.rlCommentArea = null;
        target.flLoad = null;
        target.myHorizontalScrollView = null;
        target.llContent = null;
        target.mtvImg = null;
        target.llIndex = null;
        // vBg is cleared like the others, even though it was bound without a cast.
        target.vBg = null;
        target.mLoadingView = null;
        target.mTvComment = null;
    }
}
