/*
 * ButterKnife binder for AtySysSetting: bind looks up fourteen views in the source by resource id
 * and assigns each to the matching package-private field of the activity, and unbind clears those
 * same fourteen fields. Each lookup is paired with a cast to the field's declared type, and the
 * quoted field name is the description reported if either step fails. The ids and types here must
 * stay in step with the @Bind annotations on the activity.
 */
package com.fenmevo.foodest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.share.ShareView;

public class AtySysSetting$$ViewBinder<T extends AtySysSetting> implements ButterKnife.ViewBinder<T>{

    /**
     * Every view is required: findRequiredView fails when the id is absent from the source, so a
     * layout missing any of these ids cannot be bound, and castView fails when the found view is
     * not of the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field is assigned right after its own
        // lookup, so the order of the pairs does not matter.
        View view;
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight'");
        target.tvHeadRight = finder.castView(view, R.id.tv_head_right, "field 'tvHeadRight'");
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        view = finder.findRequiredView(source, R.id.iv_clear_goto, "field 'ivClearGoto'");
        target.ivClearGoto = finder.castView(view, R.id.iv_clear_goto, "field 'ivClearGoto'");
        view = finder.findRequiredView(source, R.id.tv_extra_memory, "field 'tvExtraMemory'");
        target.tvExtraMemory = finder.castView(view, R.id.tv_extra_memory, "field 'tvExtraMemory'");
        view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear'");
        target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
        view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
        target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
        view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback'");
        target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
        view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
        target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
        view = finder.findRequiredView(source, R.id.pb_refresh, "field 'pbRefresh'");
        target.pbRefresh = finder.castView(view, R.id.pb_refresh, "field 'pbRefresh'");
        // The field name differs from the id here, so the description string names the field
        // ivShare rather than the id.
        view = finder.findRequiredView(source, R.id.iv_item_article_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_item_article_share, "field 'ivShare'");
        // The view under this id must be an instance of the app's own ShareView class for the cast
        // to succeed.
        view = finder.findRequiredView(source, R.id.share_view, "field 'shareView'");
        target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
        view = finder.findRequiredView(source, R.id.rl_account_bind, "field 'rlAccountBind'");
        target.rlAccountBind = finder.castView(view, R.id.rl_account_bind, "field 'rlAccountBind'");
        view = finder.findRequiredView(source, R.id.rl_exit, "field 'rlExit'");
        target.rlExit = finder.castView(view, R.id.rl_exit, "field 'rlExit'");
    }

    /**
     * Nulls exactly the fields bind set, dropping the activity's references to its views; the
     * views themselves are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.llLeft = null;
        target.tvHeadRight = null;
        target.tvHeadTitle = null;
        target.ivClearGoto = null;
        target.tvExtraMemory = null;
        target.rlClear = null;
        target.rlAbout = null;
        target.rlFeedback = null;
        target.rlShare = null;
        target.pbRefresh = null;
        target.ivShare = null;
        target.shareView = null;
        target.rlAccountBind = null;
        target.rlExit = null;
    }
}
