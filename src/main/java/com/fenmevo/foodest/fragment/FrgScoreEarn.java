/*
 * Shows a screen of point-earning missions, each a clickable row with a description label, a
 * "done" label and an icon. While a user is online, each time the fragment becomes visible it
 * calls BizUser.getPointMissions. Mission lists arrive as MyList events on the shared bus. Events
 * whose clazz is ResPointMissions are handed on the main thread to initMissions, which matches
 * each mission's action against string resources and restyles the matching row with
 * setMissionsView. One shared listener dispatches row clicks by view id: some rows open another
 * screen, and others post a string on the bus and close the host activity.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyAccountManagement;
import com.fenmevo.foodest.activity.AtyAccountSign;
import com.fenmevo.foodest.activity.AtyCommunityEdit;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResPointMissions;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgScoreEarn extends Frg_Base {
    /**
     * The view fields are filled by the companion view binder after the layout from
     * getContentViewSouceId is inflated. Each mission has a row layout (ll), an icon shown while
     * unfinished (iv), a "done" label (tv...ed) and a description label (tv...).
     */
    @Bind(R.id.ll_score_sign)
    LinearLayout llScoreSign;
    @Bind(R.id.iv_sign)
    ImageView ivSign;
    @Bind(R.id.tv_signed)
    TextView tvSigned;
    @Bind(R.id.tv_commented)
    TextView tvCommented;
    @Bind(R.id.iv_comment)
    ImageView ivComment;
    @Bind(R.id.ll_score_comment)
    LinearLayout llScoreComment;
    @Bind(R.id.tv_shared)
    TextView tvShared;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.ll_score_share)
    LinearLayout llScoreShare;
    @Bind(R.id.tv_danmued)
    TextView tvDanmued;
    @Bind(R.id.iv_danmu)
    ImageView ivDanmu;
    @Bind(R.id.ll_score_danmu)
    LinearLayout llScoreDanmu;
    @Bind(R.id.tv_showed)
    TextView tvShowed;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.ll_score_show)
    LinearLayout llScoreShow;
    @Bind(R.id.tv_info_filled)
    TextView tvInfoFilled;
    @Bind(R.id.iv_info_fill)
    ImageView ivInfoFill;
    @Bind(R.id.ll_score_fill_info)
    LinearLayout llScoreFillInfo;
    @Bind(R.id.tv_collected)
    TextView tvCollected;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.ll_score_collect)
    LinearLayout llScoreCollect;
    @Bind(R.id.tv_praised)
    TextView tvPraised;
    @Bind(R.id.iv_praise)
    ImageView ivPraise;
    @Bind(R.id.ll_score_praise)
    LinearLayout llScorePraise;
    /**
     * The description labels have no click role. setMissionsView only changes their text colour to
     * reflect status.
     */
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_danmu)
    TextView tvDanmu;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_praise)
    TextView tvPraise;


    /**
     * Layout resource inflated for this fragment. All ids bound above must exist in it.
     */
    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_score_earn;
    }

    @Override
    protected void initView(View view) {
        // All eight rows share one listener that switches on the clicked view's id. On Android,
        // setting a click listener also makes a view clickable. Setting listeners here, before any
        // mission data arrives, lets setMissionsView's later setClickable(false) stick for
        // completed rows. Re-attaching listeners after that would make completed rows clickable
        // again.
        llScoreSign.setOnClickListener(onClickListener);
        llScoreComment.setOnClickListener(onClickListener);
        llScoreShare.setOnClickListener(onClickListener);
        llScoreCollect.setOnClickListener(onClickListener);
        llScorePraise.setOnClickListener(onClickListener);
        llScoreDanmu.setOnClickListener(onClickListener);
        llScoreShow.setOnClickListener(onClickListener);
        llScoreFillInfo.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Aty_Base.isUserOnline is a static flag. When it is false, no request is made and the
        // rows keep whatever state they already show. The request repeats on every visibility
        // change, so returning from the sign or profile screens can refresh the rows.
        if (Aty_Base.isUserOnline) {
            //login status
            BizUser.getPointMissions();
        }
    }

    @Override
    protected void initSubscription() {
        // Subscribes to every MyList on the bus. Results are observed on the Android main thread
        // because initMissions changes views. The subscription is passed to addSubscription so the
        // base class holds it alongside its other subscriptions.
        Subscription subMissions = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList o) {
                        // MyList carries lists of different element types, and the clazz tag tells
                        // them apart. Any list not tagged ResPointMissions is ignored here.
                        if (ResPointMissions.class.equals(o.getClazz())) {
                            initMissions(o.getList());
                        }
                    }
                });
        addSubscription(subMissions);
    }

    /**
     * 设置任务完成情况
     *
     * @param missions
     */
    private void initMissions(List<ResPointMissions> missions) {
        // A null or empty list is treated as "all missions completed". It is only logged, and no
        // row is restyled, so rows keep their previous state.
        if (missions != null && missions.size() != 0) {
            //有未完成任务
            for (ResPointMissions missions1 : missions) {
                // Actions are compared with localized string resources, and the first match wins.
                // firstregister and dailylogin have no row on this screen and are skipped. An
                // action matching none of the resources is silently ignored.
                if (missions1.getAction().equals(getResources().getString(R.string.firstregister))
                        || missions1.getAction().equals(getResources().getString(R.string.dailylogin))) {
                    continue;
                } else if (missions1.getAction().equals(getResources().getString(R.string.dailysignin))) {
                    setMissionsView(missions1, llScoreSign, tvSign, tvSigned, ivSign);
                } else if (missions1.getAction().equals(getResources().getString(R.string.completeprofile))) {
                    setMissionsView(missions1, llScoreFillInfo, tvInfo, tvInfoFilled, ivInfoFill);
                } else if (missions1.getAction().equals(getResources().getString(R.string.dailycomment))) {
                    setMissionsView(missions1, llScoreComment, tvComment, tvCommented, ivComment);
                } else if (missions1.getAction().equals(getResources().getString(R.string.firstcollect))) {
                    setMissionsView(missions1, llScoreCollect, tvCollect, tvCollected, ivCollect);
                } else if (missions1.getAction().equals(getResources().getString(R.string.dailyshare))) {
                    setMissionsView(missions1, llScoreShare, tvShare, tvShared, ivShare);
                } else if (missions1.getAction().equals(getResources().getString(R.string.firstlike))) {
                    setMissionsView(missions1, llScorePraise, tvPraise, tvPraised, ivPraise);
                } else if (missions1.getAction().equals(getResources().getString(R.string.dailydanmu))) {
                    setMissionsView(missions1, llScoreDanmu, tvDanmu, tvDanmued, ivDanmu);
                } else if (missions1.getAction().equals(getResources().getString(R.string.dailyshow))) {
                    setMissionsView(missions1, llScoreShow, tvShow, tvShowed, ivShow);
                }
            }

        } else {
            //全部任务已完成
            LogUtils.d("## all missions completed");
        }


    }

    /**
     * Status 0 means unfinished: the row is clickable, the description is black_gray, the done
     * label is GONE and the icon is VISIBLE. Status 1 reverses all four. For example, a dailyshare
     * mission with status 1 makes llScoreShare unclickable, colours tvShare common_color_5, shows
     * tvShared and hides ivShare. Any other status leaves the row as it was.
     */
    private void setMissionsView(ResPointMissions mission, LinearLayout llMission, TextView tvMissionDes, TextView tvComplete, ImageView ivUnComplete) {
        if (mission.getUserMission().getStatus() == 0) {
            //未完成
            //未完成设置成可点击状态
            llMission.setClickable(true);
            tvMissionDes.setTextColor(getResources().getColor(R.color.black_gray));
            // Visibility is only written when it differs from the target state, so repeated
            // refreshes with the same status leave the views unchanged.
            if (tvComplete.getVisibility() == View.VISIBLE) {
                tvComplete.setVisibility(View.GONE);
            }
            if (ivUnComplete.getVisibility() != View.VISIBLE) {
                ivUnComplete.setVisibility(View.VISIBLE);
            }
        } else if (1 == mission.getUserMission().getStatus()) {
            //已完成
            //已完成设置成不可点击状态
            llMission.setClickable(false);
            tvMissionDes.setTextColor(getResources().getColor(R.color.common_color_5));
            if (tvComplete.getVisibility() != View.VISIBLE) {
                tvComplete.setVisibility(View.VISIBLE);
            }
            if (ivUnComplete.getVisibility() == View.VISIBLE) {
                ivUnComplete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clicks are dispatched by the clicked view's id, so each case label must match the ll_score_
     * id of the row the listener was attached to in initView.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_score_sign://签到
                    Intent intent = new Intent(getActivity(), AtyAccountSign.class);
                    startActivity(intent);
                    break;
                case R.id.ll_score_comment://评论
                    // The comment, share, collect and praise rows all post the same plain string
                    // on the shared bus and then finish the host activity. Whatever subscribes to
                    // that string decides where the user goes next.
                    RxBus.getInstance().post("FrgScoreEarn");
                    getActivity().finish();
                    break;
                case R.id.ll_score_share://分享
                    RxBus.getInstance().post("FrgScoreEarn");
                    getActivity().finish();
                    break;
                case R.id.ll_score_collect://收藏
                    RxBus.getInstance().post("FrgScoreEarn");
                    getActivity().finish();
                    break;
                case R.id.ll_score_praise://点赞
                    RxBus.getInstance().post("FrgScoreEarn");
                    getActivity().finish();
                    break;
                case R.id.ll_score_danmu://弹幕
                    // The danmu row posts a different string from the other four bus-posting rows,
                    // so a subscriber can tell a danmu request apart. The host activity is
                    // finished afterwards in the same way.
                    RxBus.getInstance().post("FrgScoreEarn Danmu");
                    getActivity().finish();
                    break;
                case R.id.ll_score_show://晒图
                    Intent intentShow = new Intent(getActivity(), AtyCommunityEdit.class);
                    // The "uploadType" extra with value "IMAGE" is read by AtyCommunityEdit. This
                    // row keeps the current activity open, unlike the bus-posting rows.
                    intentShow.putExtra("uploadType", "IMAGE");
                    startActivity(intentShow);
                    break;
                case R.id.ll_score_fill_info://填充基本资料
                    Intent in = new Intent(getActivity(), AtyAccountManagement.class);
                    startActivity(in);
                    break;
            }
        }
    };
}
