/*
 * Shows one evaluation article: its HTML body in a WebView, a cover header, author details, praise
 * and collect state, and a horizontal row of recommended articles, with sharing to several
 * platforms. onResume and onNewIntent read contentId from the intent and start requests through
 * BizBanner and BizUser. Each request is given a response class or flag string, and
 * initSubscription listens on mBus for those same types, updating views and flags on the main
 * thread. contentId, shareStr, mShareInfo, the praise and collect flags and the lock flags are
 * shared between these request paths, the click handlers and the bus handlers. shareStr must be
 * built before the content reply reaches initContent, which reads it.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenmevo.foodest.Adapter.AdapterGridViewRecommend;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.bean.CusMsgInfo;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyCallBack;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResContentEvaluate;
import com.fenmevo.foodest.model.response.ResEvaluatingContent;
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.fenmevo.foodest.model.response.ResMissionCollection;
import com.fenmevo.foodest.model.response.ResMissionCollection2;
import com.fenmevo.foodest.model.response.ResMissionPraiseInfo;
import com.fenmevo.foodest.model.response.ResOperationPraiseInfo;
import com.fenmevo.foodest.model.response.ResScoreRead;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.CusMsgDialog;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 评测精选图文
 */
public class AtyEvaluatingImgDetail extends AtySwipeBack{

    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.iv_praise)
    ImageView ivPraise;
    @Bind(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;//下拉刷新ScrollView
    @Bind(R.id.wv_content)
    WebView wvContent;
    @Bind(R.id.tv_youzan)
    TextView tvYouzan;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.parent)
    FrameLayout parent;
    @Bind(R.id.my_horizontal_scrollview)
    MyHorizontalScrollView myHorizontalScrollView;
    @Bind(R.id.my_horizontal_gridview)
    MyHorizontalGridView myHorizontalGridView;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.msg_dlg)
    CusMsgDialog cusDlg;
    @Bind(R.id.msg_jp_dlg)
    CusMsgDialog cusJpDlg;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.iv_jingpin)
    ImageView ivJingpin;
    @Bind(R.id.tv_shop_recommend)
    TextView tvShopRecommend;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivItemArticleShare;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.fl_top_img)
    FrameLayout mFlTopImg;
    /**
     * Height of the top image frame, recorded once by mFlTopImgGlobalListener after the first
     * layout and zero before that. The scroll listener uses it as the distance over which the
     * header fades in.
     */
    private int mFlTopImgHeight;
    @Bind(R.id.rl_item_article)
    RelativeLayout mRlItemArticle;

    /**
     * Id of the shown article, read from the intent extras. Every request, the share link and the
     * read and share counts use it.
     */
    private String contentId;
    private String actionSource;
    private int position;
    /**
     * The same list instance is handed to the recommendation adapter, so clearing it and calling
     * notifyDataSetChanged empties the grid.
     */
    private List<ResItemRecommend> recList = new ArrayList<>();
    /**
     * Filled by initContent (image, summary, title, app name, link) and read by each share method
     * when the user picks a platform.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    private String authorId;
    private String authorName;
    /**
     * Taken from the content's isRecommend flag; it decides whether the ivJingpin badge is shown.
     */
    private boolean isJingPin = false;
    /**
     * Set only when the content's status is exactly "ENABLE" or "UNABLE". The tvYouzan click opens
     * a page when this is true and shows cusDlg when it is false.
     */
    private boolean isYouzanEnable;
    /**
     * Chooses the screen the tvYouzan click opens: "COMMON" goes to AtyWebView and "YOUZAN" goes
     * to AtyYouzanShop, each with youzanUrl.
     */
    private String urlType;
    private String youzanUrl;
    /**
     * Mirrors the server's praise state for this user. A tap on the praise icon sends a removal
     * when this is true and an add when it is false.
     */
    private boolean isUserPraised;
    /**
     * Mirrors the server's collect state. It picks removeCollection or addCollection on a tap, and
     * the bus handlers update it on each reply.
     */
    private boolean isUserCollected;
    /**
     * Set before a praise request is sent and cleared by a praise success handler, or when the
     * request fails or is refused for an expired login. Until then, further taps on the praise
     * icon are ignored.
     */
    private boolean isPraiseLocked = false;
    /**
     * Same scheme as isPraiseLocked, for the collect icon. It is released by the collect handlers,
     * the removal flag, INVALID_TOKEN or STOP_QUERY.
     */
    private boolean isCollectLocked = false;
    /**
     * Passed to removePraise as its reply tag. The ResString handler recognises a finished removal
     * only by this exact string, so both uses must stay equal.
     */
    private String strSuccessRmPraise = "AtyEvaluatingDetailRmPraise";
    /**
     * Passed to removeCollection as its reply tag and matched in the ResString handler, so the two
     * must stay equal.
     */
    private String strSuccessRmCollect = "AtyEvaluatingDetailRmCollect";
    private ResEvaluatingContent mItem = new ResEvaluatingContent();
    /**
     * Each pending request is kept so that a later load can cancel it before issuing a new one.
     * That way a reply meant for an earlier contentId does not overwrite the current state.
     */
    private Call praiseCall;
    private Call collectCall;
    private Call contentCall;
    private Call recommendCall;
    /**
     * Share link for the current contentId, rebuilt on every load. initContent copies it into
     * mShareInfo.
     */
    private StringBuffer shareStr;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_evaluating_img_detail;
    }

    @Override
    protected void initView() {
        parent.requestFocus();
        // Pull-to-refresh is turned off. The view still serves as the outer scroll container and
        // reports scroll offsets to onRefreshScrollChangedListener.
        prsvContent.setMode(PullToRefreshBase.Mode.DISABLED);
        prsvContent.setOnRefreshScrollChangedListener(onRefreshScrollChangedListener);
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(onShareClick);
        // The header starts over a background drawable with tvTitle hidden. The scroll listener
        // later swaps tvTitle and tvHeadTitle and recolours mRlItemArticle.
        vBg.setVisibility(View.VISIBLE);
        vBg.setBackgroundResource(R.drawable.eva_bg);
        tvTitle.setVisibility(View.INVISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivItemBack.setOnClickListener(myOnClickListener);
        ivItemArticleShare.setOnClickListener(myOnClickListener);
        ivPraise.setOnClickListener(myOnClickListener);
        ivCollect.setOnClickListener(myOnClickListener);
        ivAvatar.setOnClickListener(myOnClickListener);
        tvName.setOnClickListener(myOnClickListener);
        tvYouzan.setOnClickListener(myOnClickListener);
        ivJingpin.setOnClickListener(myOnClickListener);
        //精品弹框
        CusMsgInfo jpCusMsgInfo = new CusMsgInfo();
        // The badge dialog gets the outside-touch flag and a background image. Only ivJingpin
        // opens it.
        jpCusMsgInfo.setOutTouchable(true);
        jpCusMsgInfo.setBgImgId(R.drawable.evaluate_bg);
        cusJpDlg.setmCusMsgInfo(jpCusMsgInfo);

        // Lets the recommendation row decide whether swipe-back is allowed, depending on its
        // horizontal position.
        myHorizontalScrollView.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        // The top frame's height is not known until layout, so it is read in a one-shot global
        // layout listener.
        mFlTopImg.getViewTreeObserver().addOnGlobalLayoutListener(mFlTopImgGlobalListener);
    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads the screen on every resume. It empties the recommendation list, takes contentId from
     * the extras, cancels pending calls and issues new ones, and reports a read. Because
     * onNewIntent calls setIntent, a resume after a new intent reads the new extras.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        // The list is cleared and the adapter notified before the new recommendation reply
        // arrives; otherwise setRecData would append the new items to the old ones.
        recList.clear();
        if (recAdapter != null) {
            recAdapter.notifyDataSetChanged();
        }
        // When the extras carry a contentId, actionSource and position come along with it and are
        // stored in mItem.
        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
            actionSource = bundle.getString("actionSource");
            position = bundle.getInt("position");
            mItem.setContentId(contentId);
            mItem.setPosition(position);
        } else {
            contentId = getIntent().getStringExtra("contentId");
        }

        if (!TextUtils.isEmpty(contentId)) {
            //请求评测精选文章详情
            if (contentCall != null) {
                contentCall.cancel();
            }
            contentCall = BizBanner.getContentData(contentId, ResContentEvaluate.class);
            if (recommendCall != null) {
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
        }

        if (!TextUtils.isEmpty(contentId)) {
            //查询点赞
            if (praiseCall != null) {
                praiseCall.cancel();
            }
            praiseCall = BizBanner.getIsPraised(contentId);
            //查询收藏
            if (collectCall != null) {
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);

            // The link is built before any content reply can arrive. initContent reads
            // shareStr.toString(), so the link has to exist by then.
            shareStr = new StringBuffer();
            shareStr.append("http://m.sample-share.example/");
            shareStr.append("content/");
            shareStr.append(contentId);
            shareStr.append("&share=1");
        }

        if (!TextUtils.isEmpty(contentId)) {
            // Each resume reports a READ event for the article. Its ResScoreRead reply is only
            // logged by its handler.
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }
    }

    /**
     * Handles a new article sent to this existing screen: it stores the intent, reads the ids and
     * starts the same requests as onResume.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so the onResume that follows reads this intent's
        // extras rather than the first one's.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
            actionSource = bundle.getString("actionSource");
            position = bundle.getInt("position");
            mItem.setContentId(contentId);
            mItem.setPosition(position);
        } else {
            contentId = getIntent().getStringExtra("contentId");
        }

        if (!TextUtils.isEmpty(contentId)) {
            //请求评测精选文章详情
            if (contentCall != null) {
                contentCall.cancel();
            }
            contentCall = BizBanner.getContentData(contentId, ResContentEvaluate.class);
            //查询点赞
            if (praiseCall != null) {
                praiseCall.cancel();
            }
            praiseCall = BizBanner.getIsPraised(contentId);
            //查询收藏
            if (collectCall != null) {
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);
            //推荐列表
            if (recommendCall != null) {
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            shareStr = new StringBuffer();
            shareStr.append("http://m.sample-share.example/");
            shareStr.append("content/");
            shareStr.append(contentId);
            shareStr.append("&share=1");
        }

        // A one-shot pre-draw listener logs the WebView's measured height and then removes itself.
        // Returning false cancels that one drawing pass.
        if (wvContent != null) {
            ViewTreeObserver vto = wvContent.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int height = wvContent.getMeasuredHeight();
                    LogUtils.e("## wvheight:" + height);
                    wvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }

    }

    /**
     * Registers one bus subscription per reply type. Each filters mBus by class, observes on the
     * main thread so handlers can touch views, and is passed to addSubscription.
     */
    @Override
    protected void initSubscription() {
        //内容
        Subscription subContent = mBus.toObserverable(ResContentEvaluate.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResContentEvaluate>() {
                    @Override
                    public void call(ResContentEvaluate resItemContent) {
                        // A content reply with no contentId counts as a missing article. The empty
                        // view replaces the scroll content, and the back bar is hidden.
                        if (TextUtils.isEmpty(resItemContent.getContentId())) {
                            llNoContent.setVisibility(View.VISIBLE);
                            prsvContent.setVisibility(View.GONE);
                            llBack.setVisibility(View.GONE);
                        } else {
                            initContent(resItemContent);
                        }
                    }
                });
        addSubscription(subContent);
        //字符串
        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // ResString replies are told apart by their flag. The two state queries
                        // carry "true" or another string in value, and the removal replies carry
                        // the new praise count.
                        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserPraised = true;
                                ivPraise.setImageResource(R.drawable.yidianzan);
                            } else {
                                isUserPraised = false;
                                ivPraise.setImageResource(R.drawable.weizan);
                            }
                        } else if (strSuccessRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            ivPraise.setImageResource(R.drawable.weizan);
                            if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                                tvPraiseNum.setVisibility(View.VISIBLE);
                            }
                            // After a praise removal the reply value is shown as the new count,
                            // and the lock is released so the icon responds again.
                            tvPraiseNum.setText(s.getValue());
                            isPraiseLocked = false;
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserCollected = true;
                                ivCollect.setImageResource(R.drawable.yishoucang);
                            } else {
                                isUserCollected = false;
                                ivCollect.setImageResource(R.drawable.weishoucan);
                            }
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            // Collect removal confirmed: the icon and flag flip to not collected,
                            // and the lock is released.
                            HJToast.showShort("取消收藏");
                            ivCollect.setImageResource(R.drawable.weishoucan);
                            isUserCollected = false;
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            // The refused request gets no success reply, so its lock is released,
                            // also when another screen has already taken the user to login.
                            isPraiseLocked = false;
                            isCollectLocked = false;
                            // isUserOnline is set to false on the first INVALID_TOKEN, so later
                            // replies with the same flag do not open the login screen again. The
                            // screenshot is taken before the login screen is started.
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                //截屏
                                ScreenShootUtils.shoot(AtyEvaluatingImgDetail.this);
                                // 跳转到登录界面
                                Intent intent = new Intent(AtyEvaluatingImgDetail.this,
                                        AtyLogin.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
        addSubscription(subStr);
        //首次收藏成功
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        // First collect, which finishes the collect task: the earned score is
                        // shown, the state flips to collected and the lock is released.
                        if (mission != null) {
                            CommonUtil.showScore(AtyEvaluatingImgDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivCollect.setImageResource(R.drawable.yishoucang);
                            isUserCollected = true;
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);
        //再次收藏成功
        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        // A later collect gives no score, only a toast, then sets the same state
                        // as the first collect.
                        if (mission != null) {
                            HJToast.showShort("已加入我的收藏");
                            ivCollect.setImageResource(R.drawable.yishoucang);
                            isUserCollected = true;
                            isCollectLocked = false;

                        }
                    }
                });
        addSubscription(subMissionCollect2Info);
        //首次点赞成功
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {

                        // First praise: the score is shown, and getFreshTotal becomes the
                        // displayed count. The count view is made visible in case initContent hid
                        // it.
                        if (mission != null) {
                            CommonUtil.showScore(AtyEvaluatingImgDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            ivPraise.setImageResource(R.drawable.yidianzan);
                            if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                                tvPraiseNum.setVisibility(View.VISIBLE);
                            }
                            tvPraiseNum.setText("" + mission.getFreshTotal());
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);
        //再次点赞成功
        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        // A later praise mirrors the first without a score, still taking the count
                        // from getFreshTotal.
                        if (mission != null) {
                            HJToast.showShort("已加入我的点赞");
                            ivPraise.setImageResource(R.drawable.yidianzan);
                            if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                                tvPraiseNum.setVisibility(View.VISIBLE);
                            }
                            tvPraiseNum.setText("" + mission.getFreshTotal());
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);
        //阅读得阅币
        Subscription subReadCount = mBus.toObserverable(ResScoreRead.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreRead>() {
                    @Override
                    public void call(ResScoreRead mission) {
                        if (mission != null) {
                            LogUtils.d("## read count success");
                        }
                    }
                });
        addSubscription(subReadCount);
        //分享得阅币首次
        Subscription subShareCount = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        // First share, which finishes the share task: the earned score is shown.
                        if (mission != null) {
                            CommonUtil.showScore(AtyEvaluatingImgDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });
        addSubscription(subShareCount);
        //分享得阅币再次
        Subscription subShare2Count = mBus.toObserverable(ResScoreShare2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare2>() {
                    @Override
                    public void call(ResScoreShare2 mission) {
                        if (mission != null) {
                            LogUtils.d("## share count success, task finished");
                        }
                    }
                });
        addSubscription(subShare2Count);
        //推荐列表
        Subscription subList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // MyList carries the class of its items, and only ResItemRecommend lists
                        // are passed to setRecData.
                        if (list.getClazz().equals(ResItemRecommend.class)) {
                            //recommend
                            setRecData(list.getList());
                        }
                    }
                });
        addSubscription(subList);
        Subscription subString = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // shareSuccessStr is the tag given to MyOneKeyShare.shareTo. On that tag
                        // the share is counted, with ResScoreShare as the reply type while the
                        // share task is not yet done and ResScoreShare2 after it.
                        if (s.equals(shareSuccessStr)) {
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {//首次分享完成任务1
                                BizUser.countContent(contentId, "SHARE", ResScoreShare.class);
                            } else {//再次分享完成任务2
                                BizUser.countContent(contentId, "SHARE", ResScoreShare2.class);
                            }
                        } else if (MyCallBack.STOP_QUERY.equals(s)) {
                            // A request that failed gets no reply, so the locks are released.
                            isPraiseLocked = false;
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subString);
    }


    /**
     * Writes a content reply into the views and completes mShareInfo. Fields that are empty in the
     * reply mostly leave the current view text or share value unchanged.
     */
    private void initContent(ResContentEvaluate item) {
        //内容
        if (!TextUtils.isEmpty(item.getNewsContent())) {
            wvContent.loadDataWithBaseURL(null, CommonUtil.resizeNewsContent(item.getNewsContent()), "text/html", "utf-8", null);
            // The touch listener consumes ACTION_MOVE, so the WebView never scrolls on its own and
            // drags are left to the outer scroll view; taps and other actions still reach it.
            wvContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE)
                        return true;
                    else
                        return false;
                }
            });
        }

        LogUtils.e("## evaluate item:" + item.toString());
        isJingPin = item.isRecommend();
        //封面
        if (!TextUtils.isEmpty(item.getVideoCover())) {
            Glide.with(this).load(item.getVideoCover()).into(ivCover);
            mShareInfo.setImageUrl(item.getVideoCover());
        } else if (!TextUtils.isEmpty(item.getCoverImg())) {
            Glide.with(this).load(item.getCoverImg()).into(ivCover);
            mShareInfo.setImageUrl(item.getCoverImg());
        }
        if (isJingPin) {
            ivJingpin.setVisibility(View.VISIBLE);
        } else {
            ivJingpin.setVisibility(View.GONE);
        }
        //头像
        if (!TextUtils.isEmpty(item.getAuthorCoverImg())) {
            Glide.with(this).load(item.getAuthorCoverImg()).
                    bitmapTransform(new CircleTransformation(this)).
                    placeholder(R.mipmap.default_avatar).
                    error(R.mipmap.default_avatar).
                    into(ivAvatar);
        }
        //v
        if (item.getAuthorLeve() == 0) {
            Glide.with(this).load(R.drawable.v_nor).into(ivV);
        } else {
            Glide.with(this).load(R.drawable.v_sp).into(ivV);
        }
        //名字
        if (!TextUtils.isEmpty(item.getAuthorName())) {
            tvName.setText(item.getAuthorName());
            authorName = item.getAuthorName();
        } else {
            // With no author name, authorName becomes empty, which is the title passed to
            // AtyColumn, while the view shows a placeholder text.
            authorName = "";
            tvName.setText("未知作者");
        }
        // authorId is only overwritten when present. The avatar and name clicks open the column
        // screen only when it is non-empty.
        if (!TextUtils.isEmpty(item.getAuthorId())) {
            authorId = item.getAuthorId();
        }
        //时间
        if (!TextUtils.isEmpty(item.getReleaseDate() + "")) {
            tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
        } else {
            tvTime.setText("发布时间暂无");
        }
        //描述
        if (!TextUtils.isEmpty(item.getSummary())) {
            mShareInfo.setContent(item.getSummary());
        }
        //标题
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
            tvHeadTitle.setText(item.getTitle());
            mShareInfo.setTitle(item.getTitle());
        }
        //点赞量
        if (!TextUtils.isEmpty(item.getLikeTotal() + "")) {
            if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                tvPraiseNum.setVisibility(View.VISIBLE);
            }
            // convertTimes formats getLikeTotal for display; the praise reply handlers later
            // replace this text with their own counts.
            tvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(), ""));
        } else {
            tvPraiseNum.setVisibility(View.INVISIBLE);
        }
        //有赞开关
        if (item.getYouzhanStatus().equals("ENABLE")) {
            isYouzanEnable = true;
        } else if (item.getYouzhanStatus().equals("UNABLE")) {
            isYouzanEnable = false;
        }
        //有赞url
        if (!TextUtils.isEmpty(item.getUrlType())) {
            urlType = item.getUrlType();
        }
        if (!TextUtils.isEmpty(item.getYouzhanUrl())) {
            youzanUrl = item.getYouzhanUrl();
        }
        mShareInfo.setAppName(getResources().getString(R.string.app_name));
        // shareStr must already exist here; onResume and onNewIntent build it whenever contentId
        // is non-empty.
        mShareInfo.setDstUrl(shareStr.toString().trim());
    }

    /**
     * The adapter is created on the first non-empty list, and later lists append, reset the column
     * count and notify.
     * The column count equals the item count, so the items lie in one horizontal row.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list != null && list.size() != 0) {
            recList.addAll(list);
            if (recAdapter == null) {
                recAdapter = new AdapterGridViewRecommend(AtyEvaluatingImgDetail.this, recList);
                recAdapter.setOnItemClickListener(onItemClickListener);
                myHorizontalGridView.setAdapter(recAdapter);
                myHorizontalGridView.setNumColumns(recList.size());
                // The column width depends on the screen width. On a screen exactly 540dp wide,
                // columns are 220dp; at 360dp or any other width they are 159dp, so each item
                // keeps the same width and the row scrolls horizontally.
                if (mScreenWidth == DensityUtils.dp2px(this, 360)) {
                    myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 159));
                } else if (mScreenWidth == DensityUtils.dp2px(this, 540)) {
                    myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 220));
                } else {
                    myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 159));
                }
            } else {
                myHorizontalGridView.setNumColumns(recList.size());
                recAdapter.notifyDataSetChanged();
            }
        } else {
            // For an empty or null list, nothing is appended; an existing adapter is only
            // notified, which repaints it from the current recList.
            if (recAdapter != null)
                recAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Records the top frame's height once, then removes itself so later layouts do not repeat the
     * work.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mFlTopImgGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mFlTopImgHeight = mFlTopImg.getMeasuredHeight();
            mFlTopImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    //scroll
    private PullToRefreshScrollView.OnRefreshScrollChangedListener onRefreshScrollChangedListener = new PullToRefreshScrollView.OnRefreshScrollChangedListener() {

        // t is the vertical scroll offset. Between 0 and mFlTopImgHeight, the header bar's
        // background alpha rises with t and tvHeadTitle is shown. At or past that height, the bar
        // turns solid and tvTitle takes over. At 0 or less it is transparent.
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (t > 0) {
                if (t < mFlTopImgHeight) {
                    if (tvTitle.getVisibility() == View.VISIBLE) {
                        tvTitle.setVisibility(View.INVISIBLE);
                    }
                    if (tvHeadTitle.getVisibility() != View.VISIBLE) {
                        tvHeadTitle.setVisibility(View.VISIBLE);
                    }
                    //判断透明度
                    float alpha = (float) t / (float) mFlTopImgHeight * 255;
                    int intAlpha = (int) alpha;
                    StringBuffer hAlpha = new StringBuffer();
                    hAlpha.append("#");
                    // Values under 16 need a leading zero so the colour keeps its two alpha
                    // digits. For example, t = 10 and height 400 give intAlpha 6, written "06".
                    // Without the zero, "#61e0f02" would have the wrong length for
                    // Color.parseColor.
                    if (intAlpha >= 0 && intAlpha < 16) {
                        hAlpha.append("0");
                        hAlpha.append(Integer.toHexString(intAlpha));
                    } else if (intAlpha >= 16) {
                        hAlpha.append(Integer.toHexString(intAlpha));
                    }
                    hAlpha.append("1e0f02");

                    LogUtils.e("## color:" + hAlpha.toString() + ", t:" + t + ", alpha" + alpha);

                    mRlItemArticle.setBackgroundColor(Color.parseColor(hAlpha.toString()));
                } else if (t >= mFlTopImgHeight) {
                    if (tvHeadTitle.getVisibility() == View.VISIBLE) {
                        tvHeadTitle.setVisibility(View.INVISIBLE);
                    }
                    if (tvTitle.getVisibility() != View.VISIBLE) {
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                    mRlItemArticle.setBackgroundColor(getResources().getColor(R.color.black_gray));
                }


                // When oldt > t the offset is shrinking, so the user is scrolling back toward the
                // top and the back bar is shown; a growing offset hides it.
                if (oldt > t) {//上滑
                    if (llBack.getVisibility() != View.VISIBLE) {
                        llBack.setVisibility(View.VISIBLE);
                    }
                } else {//下拉
                    if (llBack.getVisibility() == View.VISIBLE) {
                        llBack.setVisibility(View.GONE);
                    }
                }
            } else {
                mRlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }
    };

    private AdapterGridViewRecommend recAdapter;

    private AdapterGridViewRecommend.OnItemClickListener onItemClickListener = new AdapterGridViewRecommend.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            // position comes from the adapter and indexes recList, the same list it displays. An
            // item without a textType is refused before goDstPage is called.
            ResItemRecommend item = recList.get(position);
            if (item == null) {
                HJToast.showShort("目标文章不存在");
            } else {
                if (item.getTextType() == null) {
                    HJToast.showShort("文章类型未知，跳转失败");
                } else {
                    goDstPage(item.getContentType(), item.getTextType(), item.getContentId(), item.getTopicType() + "",
                            item.getTitle(), item.getSummary(), item.getBgImg());
                }
            }
        }

    };

    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // All clickable views share this listener, which branches on the view id.
            switch (v.getId()) {
                case R.id.iv_item_back:
                    atyFinish();
                    break;
                case R.id.iv_jingpin:
                    cusJpDlg.show();
                    break;
                case R.id.iv_item_article_share:
                    // A network type of -1 is treated as no connection, so the share panel is not
                    // opened.
                    if (CommonUtil.getNetType(MyApplication.context) == -1) {
                        HJToast.showShort("您已断开网络连接");
                    } else {
                        shareView.show(ivItemArticleShare);
                    }
                    break;
                case R.id.iv_collect:
                    // A logged-out user is sent to the login screen after a screenshot, and no
                    // request is sent.
                    if (!isUserOnline) {
                        //截屏
                        ScreenShootUtils.shoot(AtyEvaluatingImgDetail.this);
                        // 跳转到登录界面
                        Intent intent = new Intent(AtyEvaluatingImgDetail.this,
                                AtyLogin.class);
                        startActivity(intent);
                        isCollectLocked = false;

                    } else {
                        // The lock lets only one collect request be pending at a time. The reply
                        // class passed to addCollection depends on whether the collect task is
                        // done, and it decides which bus handler confirms the add.
                        if (!isCollectLocked) {
                            isCollectLocked = true;
                            if (isUserCollected) {
                                BizBanner.removeCollection("", contentId, "INFORMATION", strSuccessRmCollect);
                            } else if (!isUserCollected) {
                                if (!MyApplication.getUserInfo().isCollectMissionDone()) {//首次收藏
                                    BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection.class);
                                } else {//再次收藏
                                    BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection2.class);
                                }
                            }
                        }
                    }
                    break;
                case R.id.iv_praise:
                    if (!isUserOnline) {
                        //截屏
                        ScreenShootUtils.shoot(AtyEvaluatingImgDetail.this);
                        // 跳转到登录界面
                        Intent intent = new Intent(AtyEvaluatingImgDetail.this,
                                AtyLogin.class);
                        startActivity(intent);
                        isPraiseLocked = false;
                    } else {
                        // Same locking as collect. The praise removal replies under
                        // strSuccessRmPraise, and adds reply as ResMissionPraiseInfo or
                        // ResOperationPraiseInfo depending on the praise task state.
                        if (!isPraiseLocked) {
                            isPraiseLocked = true;
                            if (isUserPraised) {
                                BizBanner.removePraise("", contentId, "", "", "INFORMATION", "", "", strSuccessRmPraise);
                            } else if (!isUserPraised) {
                                if (!MyApplication.getUserInfo().isPraiseMissionDone()) {//首次点赞
                                    BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResMissionPraiseInfo.class);
                                } else {//再次点赞
                                    BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResOperationPraiseInfo.class);
                                }
                            }
                        }
                    }
                    break;
                case R.id.iv_avatar:
                case R.id.tv_name:
                    // The avatar and name both open the author's column, with authorId and
                    // authorName from the last content reply.
                    if (!TextUtils.isEmpty(authorId)) {
                        Intent intent = new Intent(AtyEvaluatingImgDetail.this, AtyColumn.class);
                        intent.putExtra("authorId", authorId);
                        intent.putExtra("title", authorName);
                        startActivity(intent);
                    } else {
                        HJToast.showShort("抱歉，专栏已下架");
                    }
                    break;
                case R.id.tv_youzan:
                    if (shareView.getVisibility() == View.VISIBLE) {
                        shareView.show(ivItemArticleShare);
                    }
                    // When enabled, only the urlType values "COMMON" and "YOUZAN" open a screen;
                    // any other value, or an empty one, does nothing. When disabled, the message
                    // dialog is shown instead.
                    if (isYouzanEnable) {
                        if (!TextUtils.isEmpty(urlType)) {
                            if (urlType.equals("COMMON")) {//常规
                                Intent intent = new Intent(AtyEvaluatingImgDetail.this, AtyWebView.class);
                                intent.putExtra("url", youzanUrl);
                                startActivity(intent);
                            } else if (urlType.equals("YOUZAN")) {//有赞
                                Intent intent = new Intent(AtyEvaluatingImgDetail.this, AtyYouzanShop.class);
                                intent.putExtra("shopUrl", youzanUrl);
                                startActivity(intent);
                            }
                        }
                    } else {
                        cusDlg.show();
                    }
                    break;
            }
        }
    };

    /**
     * l is the row's horizontal offset. Swipe-back is only allowed when the row is at its left
     * edge, so dragging through the recommendations does not close the screen.
     */
    MyHorizontalScrollView.OnMyScrollChangeListener myOnMyScrollChangeListener = new MyHorizontalScrollView.OnMyScrollChangeListener() {
        @Override
        public void onMyScrollChangeListener(int l, int t, int oldl, int oldt) {
            if (l <= 0) {//可滑出
                setSlideOutAvaliable(true);
            } else {
                setSlideOutAvaliable(false);
            }
        }
    };
    /**
     * Tag handed to every share call and compared in the String bus handler, where it triggers the
     * share count.
     */
    private String shareSuccessStr = "AtyEvaluatingImgDetailShareSuccess";
    /**
     * The two WeChat methods send a webpage share with the link set as url, site URL and title
     * URL. QQ and QZone send only title, title URL, image and text.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyEvaluatingImgDetail.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyEvaluatingImgDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyEvaluatingImgDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyEvaluatingImgDetail.this, shareSuccessStr);
        }

        // The Weibo share has no separate URL field; the link is built into the text by
        // formatSinaShareContentInfo along with the app name and title.
        @Override
        public void sinaWeibo() {
            cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyEvaluatingImgDetail.this, shareSuccessStr);
        }
    };

    /**
     * The share view is given this listener, but its callback takes no action.
     */
    private ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {
        @Override
        public void onShareClick() {
        }
    };

    /**
     * Back calls finish and then still passes the event to the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
