/*
 * Drives the screen that shows one video recipe. Each resume reads the content id from the
 * launching intent and fires requests for the recipe, its comments, the user's praise and collect
 * state, and recommendations. Typed results then arrive on the shared event bus subscribed in
 * initSubscription and fill the views. Rows for ingredients, nutrition, steps, comments and
 * recommendations are appended to list fields that back adapters; each adapter is created on first
 * data and only notified after that. Praise, collect, comment and reply taps post requests whose
 * result type selects the bus handler, and lock flags hold off repeat taps until a handler clears
 * them.
 */
package com.fenmevo.foodest.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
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

import com.fenmevo.foodest.Adapter.AdapterCommentItem;
import com.fenmevo.foodest.Adapter.AdapterCookMain;
import com.fenmevo.foodest.Adapter.AdapterCookNutrition;
import com.fenmevo.foodest.Adapter.AdapterCookStep;
import com.fenmevo.foodest.Adapter.AdapterCookSupport;
import com.fenmevo.foodest.Adapter.AdapterGridViewRecommend;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResComment;
import com.fenmevo.foodest.model.response.ResCookDetailVideo;
import com.fenmevo.foodest.model.response.ResCookMajor;
import com.fenmevo.foodest.model.response.ResCookNutrition;
import com.fenmevo.foodest.model.response.ResCookStep;
import com.fenmevo.foodest.model.response.ResCookSupport;
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResMissionCollection;
import com.fenmevo.foodest.model.response.ResMissionCollection2;
import com.fenmevo.foodest.model.response.ResMissionComment;
import com.fenmevo.foodest.model.response.ResMissionComment2;
import com.fenmevo.foodest.model.response.ResMissionCommentReply;
import com.fenmevo.foodest.model.response.ResMissionCommentReply2;
import com.fenmevo.foodest.model.response.ResMissionPraiseComment;
import com.fenmevo.foodest.model.response.ResMissionPraiseInfo;
import com.fenmevo.foodest.model.response.ResOperationPraiseComment;
import com.fenmevo.foodest.model.response.ResOperationPraiseInfo;
import com.fenmevo.foodest.model.response.ResScoreRead;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.recipeFeature;
import com.fenmevo.foodest.myview.InnerCoverVideo;
import com.fenmevo.foodest.myview.LinearLayoutForListView;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.myview.VideoListItemView;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshHeadZoomScrollView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the listener interfaces of the pull-to-refresh view, tag view, recommendation grid,
 * comment adapter and share view, so this one instance receives all their callbacks. The
 * setOnClickListener(this) calls in initView rely on onClick(View) below; View.OnClickListener is
 * not listed here, so it must come through the AtySwipeBack superclass.
 */
@SuppressWarnings("ALL")
public class AtyCookBookVideoDetail extends AtySwipeBack implements PullToRefreshBase.OnRefreshListener2, MyTagView.OnTagClickListener, AdapterGridViewRecommend.OnItemClickListener, AdapterCommentItem.OnContentClickListener, AdapterCommentItem.OnPraiseClickListener, AdapterCommentItem.OnReplyClickListener, AdapterCommentItem.OnAvatarClickListener, ShareView.OnShareClick, AdapterCommentItem.OnCommentClickListener {

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_author_name)
    TextView tvAuthorName;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_release_time)
    TextView tvReleaseTime;
    @Bind(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @Bind(R.id.ll_story)
    LinearLayout llStory;
    @Bind(R.id.tv_story)
    TextView tvStory;
    @Bind(R.id.ll_story_all)
    LinearLayout llStoryAll;
    @Bind(R.id.tv_story_all)
    TextView tvStoryAll;     //全部故事
    @Bind(R.id.iv_jingpin_video)
    ImageView ivJingpin;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_diffculty)
    TextView tvDiffculty;
    @Bind(R.id.tv_taste)
    TextView tvTaste;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.iv_material)
    ImageView ivMaterial;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    /**
     * Player for the recipe video. initContent builds its URL, title and thumbnail through
     * mGsyVideoOptionBuilder, and a tap on fl_cover reveals it in place of the cover.
     */
    @Bind(R.id.video_player)
    InnerCoverVideo videoPlayer;


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.mhsv)
    MyHorizontalScrollView myHorizontalScrollView;

    @Bind(R.id.mhgv)
    MyHorizontalGridView myHorizontalGridView;

    @Bind(R.id.mtv_video)
    MyTagView mtvVideo;


    //食材
    @Bind(R.id.mlv_main)
    MyListView mlvMain;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.tv_main)
    TextView tvMain;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.mlv_support)
    MyListView mlvSupport;
    @Bind(R.id.mlv_nutrition)
    MyListView mlvNutrition;
    @Bind(R.id.tv_calorie)
    TextView tvCalorie;

    @Bind(R.id.ll_support)
    LinearLayout llSupport;
    @Bind(R.id.ll_nutrition)
    LinearLayout llNutrition;

    /**
     * Step rows are held in a LinearLayout-based list; setStepData calls bindLinearLayout once,
     * right after the adapter is first attached.
     */
    @Bind(R.id.mlv_step)
    LinearLayoutForListView mlvStep;

    @Bind(R.id.tv_tips_content)
    TextView tvTipsContent;
    @Bind(R.id.tv_step)
    TextView tvStep;

    /**
     * Second copy of the author avatar, name, time and read count, shown in the floating
     * rl_head_avatar bar; initContent writes the same values into both copies.
     */
    @Bind(R.id.iv_avatar_float)
    ImageView ivAvatarFloat;
    @Bind(R.id.tv_author_name_float)
    TextView tvAuthorNameFloat;
    @Bind(R.id.tv_time_float)
    TextView tvTimeFloat;
    @Bind(R.id.tv_browse_num_float)
    TextView tvBrowseNumFloat;
    @Bind(R.id.iv_v_float)
    ImageView ivVFloat;

    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;


    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.tv_hide)
    TextView tvHide;
    @Bind(R.id.tv_comment)
    TextView mTvComment;


    @Bind(R.id.iv_item_comment)
    ImageView ivItemComment;
    @Bind(R.id.iv_item_praise)
    ImageView ivItemPraise;
    @Bind(R.id.iv_item_collect)
    ImageView ivItemCollect;
    @Bind(R.id.tv_item_collect_num)
    TextView tvItemCollectNum;
    @Bind(R.id.tv_item_praise_num)
    TextView tvItemPraiseNum;
    @Bind(R.id.tv_item_comment_num)
    TextView tvItemCommentNum;

    @Bind(R.id.ll_nutrition_item)
    LinearLayout llNutritionItem;
    @Bind(R.id.rl_tips)
    RelativeLayout rlTips;
    @Bind(R.id.ll_tips)
    LinearLayout llTips;
    @Bind(R.id.rl_step)
    RelativeLayout rlStep;
    @Bind(R.id.rl_material)
    RelativeLayout rlMaterial;

    @Bind(R.id.et_item_rec)
    EditText etItemRec;
    @Bind(R.id.item_rec_title)
    TextView itemRecTitle;

    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;

    /**
     * Scroll container for the whole page. It is set to PULL_FROM_END, so only pulling up from the
     * bottom fires a refresh, and onPullUpToRefresh uses that to page in more comments.
     */
    @Bind(R.id.prsv_item_article)
    PullToRefreshHeadZoomScrollView prsvItemArticle;

    @Bind(R.id.ll_item_rec)
    LinearLayout llItemRec;
    @Bind(R.id.mlv_item_rec)
    MyListView mlvItemRec;
    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;
    @Bind(R.id.ll_item_rec_abstract)
    LinearLayout llItemRecAbstract;
    /**
     * Shown by the comment-list handler when an empty page arrives while commentLength is still 0;
     * setCommentData hides it again once rows arrive.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.lv)
    LoadingView mLoadingView;

    @Bind(R.id.rl_head_avatar)
    RelativeLayout rlHeadAvatar;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.fl_cover)
    FrameLayout flCover;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_comment_area)
    LinearLayout llCommentArea;

    @Bind(R.id.share_view)
    ShareView shareView;

    @Bind(R.id.fl_comment)
    FrameLayout flComment;

    @Bind(R.id.iv_mask)
    ImageView ivMask;
    @Bind(R.id.rl_comment_area)
    RelativeLayout rlCommentArea;
    @Bind(R.id.rl_content)
    LinearLayout rlContent;
    @Bind(R.id.ll_avatar_float)
    LinearLayout llAvatarFloat;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Replaces the body when the detail response has no contentId.
     */
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;

    private recipeFeature mRecipeFeature;

    /**
     * Each adapter is created the first time its list gets rows and is then reused. The matching
     * list field below is the adapter's backing list, so new rows are added to the field and the
     * adapter is only notified.
     */
    private AdapterCookStep adapterStep;
    private AdapterCookNutrition adapterNutrition;
    private AdapterCookSupport adapterSupport;
    private AdapterCookMain adapterMain;
    private AdapterCommentItem commentAdapter;
    private AdapterGridViewRecommend recAdapter;
    /**
     * True while the comment box is in reply mode. The send button then posts a reply to
     * mItemComment or mRepInfo instead of a top-level comment; resetEtComment turns it off.
     */
    private boolean isReply = false;
    /**
     * These lists are cleared in onResume before the requests go out, so the append-only set*Data
     * methods start from empty each time the screen comes back.
     */
    private List<ResComment> commentList = new ArrayList<>();
    private List<ResCookMajor> mainList = new ArrayList<>();
    private List<ResCookSupport> supportList = new ArrayList<>();
    private List<ResCookNutrition> nutritionList = new ArrayList<>();
    private List<ResCookStep> stepList = new ArrayList<>();
    private List<ResItemRecommend> recList = new ArrayList<>();
    /**
     * Target of a nested reply started in onReplyClickListener (mReplyType 0). Its commentId is
     * overwritten there with the main comment's id, and a successful send sets it back to null.
     */
    private ResComment mRepInfo;
    /**
     * Set when a praise or collect request is sent, and cleared by the matching success handler.
     * While a flag is set, further taps on that button are ignored. The praise lock is shared
     * between the content and the comment rows.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;
    /**
     * Target of a reply to a top-level comment, set in onCommentClick (mReplyType 1).
     */
    private ResComment mItemComment;
    /**
     * Handles of the load requests. Each new load cancels the previous call of its kind before
     * replacing the handle.
     */
    private Call contentCall;
    private Call commentCall;
    private Call collectCall;
    private Call praiseCall;
    private Call recommendCall;

    /**
     * Filled in initContent from the detail response: image, summary, share link, title and app
     * name. Every share platform reads from it.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    /**
     * Flags passed to the removal requests and matched again in the ResString handler to tell
     * which removal finished. They must stay distinct from each other and from the other flags
     * tested there.
     */
    private String strSuccessCommentRmPraise = "AtyCBVideoDetailCommentRmPraise";
    private String strSuccessRmPraise = "AtyCookBookVideoDetailRmPraise";
    private String strSuccessRmCollect = "AtyCookBookVideoDetailRmCollect";
    /**
     * Share link built from contentId in both onNewIntent and onResume; initContent copies it into
     * mShareInfo as the destination URL.
     */
    private StringBuffer shareStr;

    /**
     * When non-empty, leaving through back returns position, the collect count and the collect
     * state to the caller via setResult.
     */
    private String action;
    private String contentId;
    private String token;
    private String title;
    /**
     * createTime of the last comment loaded, kept as text. Paging passes it to getCommentList to
     * fetch the rows after it; while it is null, pull-up has nothing to page from.
     */
    private String mTimeStamp;
    private int position;
    private long collectedNum;
    private boolean isUserCollected;
    private boolean isUserPraised;
    private String authorId;

    /**
     * Hint saved by onCommentClick before the reply hint replaces it. It is restored when the box
     * loses focus and right after a type-1 reply is sent. Starts empty.
     */
    private String mLastHint = "";
    /**
     * 0 means a reply begun from onReplyClickListener, targeting mRepInfo; 1 means one begun from
     * onCommentClick, targeting mItemComment. The send branch picks the target from this value,
     * and the reply success handlers reset it to 0.
     */
    private int mReplyType = 0;
    /**
     * Text of the reply being sent. When the reply succeeds it goes to
     * commentAdapter.updateSpecificItem together with mParentPosition and mChildPosition, so the
     * new row appears without reloading the list.
     */
    private String mReplyContent;
    private int mParentPosition;
    private int mChildPosition;

    /**
     * getLocationOnScreen fills this with the avatar's on-screen x and y. Only index 1 is read: a
     * negative y means the inline avatar has scrolled above the top of the screen, which decides
     * whether the floating author bar may show.
     */
    private int[] avatarWH = {0, 0};
    /**
     * This starting value is overwritten in initView with the measured player height minus the
     * header height.
     */
    private int drawableHeight = 120;


    /**
     * Message 1 is sent 400 ms after a share tap while the dim layer v_bg is showing. It hides
     * that layer and makes the header transparent again.
     */
    private Handler bgChgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && vBg != null) {
                vBg.setVisibility(View.GONE);
                rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }
    };

    /*
    * 播放器
     */
    private String mVideoAddress;
    /**
     * Set once the player reports onPrepared. onDestroy releases the videos only when it is true,
     * and onConfigurationChanged forwards rotation only when it is true.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume; while it is set, rotation is not forwarded to the player.
     */
    private boolean isPause;
    private OrientationUtils orientationUtils;
    /**
     * Passed to the player twice: directly in initView, and again through the option builder in
     * initContent.
     */
    private VideoListItemView.SampleListener mSamplePlayListener = new VideoListItemView.SampleListener() {

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            //开始播放了才能旋转和全屏
            orientationUtils.setEnable(true);
            isPlay = true;
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
        }
    };


    /**
     * The screen's slide-out gesture is enabled only while the horizontal strip is at its left
     * edge (l <= 0). Once the strip is scrolled away from its start, the gesture is switched off.
     */
    private MyHorizontalScrollView.OnMyScrollChangeListener myOnMyScrollChangeListener = new MyHorizontalScrollView.OnMyScrollChangeListener() {
        @Override
        public void onMyScrollChangeListener(int l, int t, int oldl, int oldt) {
            if (l <= 0) {
                setSlideOutAvaliable(true);
            } else {
                setSlideOutAvaliable(false);
            }
        }
    };

    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text swaps the count bar for the send button. Empty text leaves the
            // bar as it is; resetEtComment restores it.
            if (!TextUtils.isEmpty(s.toString())) {
                if (llItemNum.getVisibility() == View.VISIBLE) {
                    llItemNum.setVisibility(View.GONE);
                    tvCommentSend.setVisibility(View.VISIBLE);
                }
            }

            // The box grows with its text up to five lines, e.g. three lines of text give
            // setLines(3). From six lines on, setLines is not called, so the box keeps the last
            // height set.
            if (etItemRec.getLineCount() <= 5) {
                etItemRec.setLines(etItemRec.getLineCount());
            }
        }
    };

    /**
     * True while the header is in its transparent state over the cover, that is, with the scroll
     * at or above the 220 dp mark. onShareClick and resetShareBgHandler read it to pick the header
     * background.
     */
    private boolean isHeadVisible = true;

    private PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener myOnRefreshScrollChangedListener = new PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Any scroll closes an open share panel.
            if (shareView.isShow()) {
                shareView.hide();
            }

            // The avatar position is read again on every scroll event, so avatarWH[1] is current
            // for the floating-bar choices below and in resetFloat.
            ivAvatar.measure(0, 0);
            ivAvatar.getLocationOnScreen(avatarWH);
            // t is the new vertical offset and oldt the previous one. oldt > t means the content
            // moved back toward the top; equal values with t > 0 change nothing in this block.
            if (t > 0) {
                if (oldt > t) {
                    //向上滑动
                    if (flCover.getVisibility() == View.VISIBLE) {
                        // While the cover is showing, the header bar stays visible, and the
                        // floating author bar shows only once the inline avatar is above the
                        // screen (y < 0). Once the video has replaced the cover, both bars are
                        // hidden.
                        rlItemArticle.setVisibility(View.VISIBLE);
                        if (avatarWH[1] < 0) {
                            rlHeadAvatar.setVisibility(View.VISIBLE);
                        } else {
                            rlHeadAvatar.setVisibility(View.GONE);
                        }
                    } else {
                        rlHeadAvatar.setVisibility(View.GONE);
                        rlItemArticle.setVisibility(View.GONE);
                    }

                    // Moving toward the top brings the bottom comment bar back; moving the other
                    // way hides it.
                    rlCommentArea.setVisibility(View.VISIBLE);

                    // Up to 220 dp of scroll, the header is transparent with white icons and no
                    // title. Past that mark it turns opaque white with black icons and shows the
                    // title. For example, if dp2px returns 660 for 220 dp, t = 700 takes the
                    // opaque branch.
                    if (t <= DensityUtils.dp2px(AtyCookBookVideoDetail.this, 220f)) {
                        rlItemArticle.setBackgroundColor(Color.parseColor("#00ffffff"));
                        ivItemBack.setBackgroundResource(R.mipmap.back_white);
                        ivShare.setBackgroundResource(R.mipmap.share);
                        tvTitle.setVisibility(View.INVISIBLE);
                        isHeadVisible = true;
                    } else {
                        rlItemArticle.setBackgroundColor(Color.parseColor("#ffffffff"));
                        ivItemBack.setBackgroundResource(R.mipmap.back_black);
                        ivShare.setBackgroundResource(R.mipmap.share_black);
                        tvTitle.setVisibility(View.VISIBLE);
                        isHeadVisible = false;
                    }
                } else if (oldt < t) {
                    //向下滑动
                    if (flCover.getVisibility() == View.VISIBLE) {
                        // On the way down, the header bar stays only while the cover is showing.
                        rlItemArticle.setVisibility(View.VISIBLE);
                    } else {
                        rlHeadAvatar.setVisibility(View.GONE);
                        rlItemArticle.setVisibility(View.GONE);
                    }
                    if (t <= DensityUtils.dp2px(AtyCookBookVideoDetail.this, 220f)) {
                        rlItemArticle.setBackgroundColor(Color.parseColor("#00ffffff"));
                        ivItemBack.setBackgroundResource(R.mipmap.back_white);
                        ivShare.setBackgroundResource(R.mipmap.share);
                        tvTitle.setVisibility(View.INVISIBLE);
                        isHeadVisible = true;
                    } else {
                        rlItemArticle.setBackgroundColor(Color.parseColor("#ffffffff"));
                        ivItemBack.setBackgroundResource(R.mipmap.back_black);
                        ivShare.setBackgroundResource(R.mipmap.share_black);
                        tvTitle.setVisibility(View.VISIBLE);
                        isHeadVisible = false;
                    }

                    // Moving away from the top only ever hides the floating author bar, never
                    // shows it, and it hides the comment bar as well.
                    if (avatarWH[1] < 0) {
                        rlHeadAvatar.setVisibility(View.GONE);
                    }
                    rlCommentArea.setVisibility(View.GONE);
                }
            } else if (t <= 0) {
                //滑到顶部
                if (flCover.getVisibility() == View.VISIBLE) {
                    // At the top, only the icons are reset to white; the header background keeps
                    // whatever the last scroll event set.
                    rlItemArticle.setVisibility(View.VISIBLE);
                } else {
                    rlHeadAvatar.setVisibility(View.GONE);
                    rlItemArticle.setVisibility(View.GONE);
                }
                rlCommentArea.setVisibility(View.VISIBLE);
                ivItemBack.setBackgroundResource(R.mipmap.back_white);
                ivShare.setBackgroundResource(R.mipmap.share);
                isHeadVisible = true;
            }
            // An empty comment box is reset on every scroll, which also ends reply mode. Typed
            // text survives, but the keyboard is hidden either way.
            if (TextUtils.isEmpty(etItemRec.getText().toString().trim())) {
                resetEtComment();
            }
            hideKeyBoard(etItemRec);
        }
    };

    /**
     * Called when the content area is tapped. While the cover is showing and the inline avatar is
     * above the screen, it toggles the floating author bar; when the avatar is on screen, the bar
     * is left as it is. Without the cover, the bar is forced off. The bottom comment bar flips on
     * each call.
     */
    private void resetFloat() {
        if (flCover.getVisibility() == View.VISIBLE) {
            if (rlHeadAvatar.getVisibility() != View.VISIBLE) {
                if (avatarWH[1] < 0) {
                    rlHeadAvatar.setVisibility(View.VISIBLE);
                }
            } else {
                if (avatarWH[1] < 0) {
                    rlHeadAvatar.setVisibility(View.GONE);
                }
            }
        } else {
            rlHeadAvatar.setVisibility(View.GONE);
        }
        if (rlCommentArea.getVisibility() != View.VISIBLE) {
            rlCommentArea.setVisibility(View.VISIBLE);
        } else {
            rlCommentArea.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the bottom bar back to idle: counts shown, send hidden, text cleared, reply mode off.
     * Turning off focusable-in-touch-mode means the next tap on the box goes to onClick and
     * etRequest instead of focusing it directly.
     */
    private void resetEtComment() {
        llItemNum.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        etItemRec.setText("");
        etItemRec.setFocusableInTouchMode(false);
        isReply = false;
        hideKeyBoard(etItemRec);
    }

    private View.OnFocusChangeListener myOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus switches to the send button. Losing focus resets the box and restores
            // mLastHint, which replaces any reply hint.
            if (hasFocus) {
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
            } else if (!hasFocus) {
                resetEtComment();
                etItemRec.setHint(mLastHint);
            }
        }
    };
    /**
     * Running total of comments received through the comment-list bus events. While it is 0, an
     * empty page shows llNoData.
     */
    private int commentLength = 0;
    /**
     * Tag passed to every share call and compared in the String bus handler to count a successful
     * share; both places must use this same value.
     */
    private String shareSuccessStr = "AtyCookBookImgDetailShareSuccess";
    /**
     * Each method builds a ShareSDK ShareParams from mShareInfo and hands it to MyOneKeyShare with
     * the platform name and shareSuccessStr. WeChat and Moments share a web page with URL, image
     * and text. QQ uses the title link. QZone also fills the site fields.
     */
    ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyCookBookVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyCookBookVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyCookBookVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setSite(mShareInfo.getTitle());
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyCookBookVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            // Weibo gets no URL field. The app name, title and link are put into the text by
            // formatSinaShareContentInfo instead.
            sp.setText(
                    CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyCookBookVideoDetail.this, shareSuccessStr);
        }
    };
    /**
     * Runs 400 ms after each share tap. If the header is in its opaque state and the share panel
     * has closed, it sets the header back to white, undoing the grey that onShareClick may have
     * applied.
     */
    private Handler resetShareBgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isHeadVisible) {
                if (shareView.getVisibility() != View.VISIBLE) {
                    rlItemArticle.setBackgroundColor(Color.parseColor("#ffffffff"));
                }
            }
        }
    };

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_cookbook_video_detail;
    }

    /**
     * Wires every listener and player option once. Data arrives later, through onResume and the
     * bus handlers. orientationUtils is created here, before any player callback that reads it can
     * fire.
     */
    @Override
    protected void initView() {
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(this);
        ivShare.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        ivAvatarFloat.setOnClickListener(this);
        tvAuthorNameFloat.setOnClickListener(this);
        ivItemBack.setOnClickListener(this);
        llStory.setOnClickListener(this);
        tvShow.setOnClickListener(this);
        tvHide.setOnClickListener(this);

        ivItemComment.setOnClickListener(this);
        ivItemPraise.setOnClickListener(this);
        ivItemCollect.setOnClickListener(this);
        tvCommentSend.setOnClickListener(this);

        flCover.setOnClickListener(this);
        llContent.setOnClickListener(this);


        ivJingpin.setOnClickListener(this);
        prsvItemArticle.setOnRefreshListener(this);
        // Only pull-up is enabled, and it pages comments; onPullDownToRefresh is empty.
        prsvItemArticle.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // The comment box starts non-focusable in touch mode, so the first tap reaches onClick and
        // etRequest. initTag turns focus-in-touch back on once labels arrive.
        etItemRec.setFocusableInTouchMode(false);

        videoPlayer.setShrinkImageRes(R.mipmap.shrink);
        videoPlayer.setEnlargeImageRes(R.mipmap.full_screen);

        myHorizontalScrollView.setOnMyScrollChangeListener(myOnMyScrollChangeListener);

        // The two heights are measured through CommonUtil.mesureView before layout, and their
        // difference is kept in drawableHeight.
        drawableHeight = CommonUtil.mesureView(videoPlayer).y - CommonUtil.mesureView(rlItemArticle).y;
        //焦点变化监听
        etItemRec.setOnFocusChangeListener(myOnFocusChangeListener);
        etItemRec.addTextChangedListener(myTextWatcher);
        etItemRec.setOnClickListener(this);
        //滑动监听
        prsvItemArticle.setOnRefreshScrollChangedListener(myOnRefreshScrollChangedListener);
        // The floating author bar and the header title start hidden; the scroll listener reveals
        // them as the page moves.
        rlHeadAvatar.setVisibility(View.GONE);

        tvTitle.setVisibility(View.INVISIBLE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(AtyCookBookVideoDetail.this, true, true);
            }
        });

        // Sends the player's back button through onBackPressed, so a tap first tries to leave
        // fullscreen. initContent later replaces this listener with the activity itself.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //播放回调监听
        videoPlayer.setStandardVideoAllCallBack(mSamplePlayListener);

        // Locking the player's controls turns automatic rotation off, and unlocking turns it back
        // on.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // A static call on GSYVideoType, so the setting is not tied to this player instance.
        GSYVideoType.setShowType(4);
    }

    @Override
    protected void onPause() {
        // The video is paused before the activity pauses. isPause then stops
        // onConfigurationChanged from forwarding rotation until onResume clears it.
        GSYVideoManager.onPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume, which follows, reads the extras from getIntent.
        setIntent(intent);
        // Assumes the new intent carries extras. contentId comes from the bundle, with
        // getStringExtra used when the bundle value is empty.
        Bundle bundle = intent.getExtras();
        action = bundle.getString("action");
        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
        } else {
            contentId = intent.getStringExtra("contentId");
        }
        position = bundle.getInt("position");

        actionSource = intent.getStringExtra("actionSource");
        key = intent.getStringExtra("key");
        LogUtils.e("## contentId:" + contentId);

        // The share link is rebuilt for the new contentId; onResume builds it again the same way.
        shareStr = new StringBuffer();
        shareStr.append("http://m.cookapp.example/");
        shareStr.append("content/");
        shareStr.append(contentId);
        shareStr.append("&share=1");

        // getNetType returning -1 is treated as offline: nothing is requested and a toast is
        // shown.
        if (CommonUtil.getNetType(this) != -1) {
            //加载数据

            if (contentCall != null) {
                // Each earlier call of a kind is cancelled before its handle is replaced, so only
                // the newest request of each kind stays tracked.
                contentCall.cancel();
            }
            contentCall = BizBanner.getCookDetail(contentId, ResCookDetailVideo.class);

            if (commentCall != null) {
                commentCall.cancel();
            }
            // A logged-in user's id is sent with the comment query; otherwise an empty string is
            // sent.
            if (Aty_Base.isUserOnline) {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", "");
            }

            if (praiseCall != null) {
                praiseCall.cancel();
            }
            praiseCall = BizBanner.getIsPraised(contentId);

            if (collectCall != null) {
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);

            if (recommendCall != null) {
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            //阅读
            BizUser.countContent(contentId, "READ", ResScoreRead.class);

        } else {
            HJToast.showShort("离线状态暂无数据");
        }
    }


    /**
     * Left empty. Loading happens in onResume, which repeats it each time the screen returns.
     */
    @Override
    protected void initData() {

    }

    private String actionSource;
    private String key;

    /**
     * Each resume re-reads the current intent, clears every list and reissues every request, so
     * state changed elsewhere, such as a login, shows up on return. isRecommendNeed is read only
     * here and defaults to true.
     */
    @Override
    protected void onResume() {
        GSYVideoManager.onResume();
        isPause = false;
        super.onResume();

        Bundle bundle = getIntent().getExtras();
        action = bundle.getString("action");
        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
            // isRecommendNeed comes from the same source that supplied contentId: the bundle, or
            // the intent's extras as the fallback.
            isRecommendNeed = bundle.getBoolean("isRecommendNeed", true);
        } else {
            contentId = getIntent().getStringExtra("contentId");
            isRecommendNeed = getIntent().getBooleanExtra("isRecommendNeed", true);
        }
        position = bundle.getInt("position");
        actionSource = getIntent().getStringExtra("actionSource");
        key = getIntent().getStringExtra("key");
        LogUtils.e("## contentId:" + contentId);

        shareStr = new StringBuffer();
        shareStr.append("http://m.cookapp.example/");
        shareStr.append("content/");
        shareStr.append(contentId);
        shareStr.append("&share=1");

        // The stored token is read here on each resume, with an empty default.
        token = SpUtil.getSpString("userInfo", "token", "");
        // Clearing before the new requests keeps the append-only set*Data methods from doubling
        // rows when responses arrive again.
        commentList.clear();
        mainList.clear();
        supportList.clear();
        nutritionList.clear();
        stepList.clear();
        recList.clear();


        if (CommonUtil.getNetType(this) != -1) {
            //加载数据

            if (contentCall != null) {
                contentCall.cancel();
            }
            contentCall = BizBanner.getCookDetail(contentId, ResCookDetailVideo.class);

            if (commentCall != null) {
                commentCall.cancel();
            }
            if (Aty_Base.isUserOnline) {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", "");
            }

            if (praiseCall != null) {
                praiseCall.cancel();
            }
            praiseCall = BizBanner.getIsPraised(contentId);

            if (collectCall != null) {
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);

            if (recommendCall != null) {
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            //阅读
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        } else {

            HJToast.showShort("离线状态暂无数据");
        }

        // Two Umeng events per resume: video_num with the device identifier and content id, and
        // video_times with no parameters.
        HashMap<String, String> map = new HashMap<>();
        map.put("mac/uuid", CommonUtil.getMac());
        map.put("contentId", contentId);
        MobclickAgent.onEvent(this, "video_num", map);
        MobclickAgent.onEvent(this, "video_times");
        updateLoadingView(mLoadingView);
    }

    /**
     * When false, the recommendation block stays hidden even if items arrive.
     */
    private boolean isRecommendNeed;

    /**
     * Appends a recommendation page and shows or hides the block according to isRecommendNeed. A
     * null or empty page only notifies an existing adapter and leaves the block's visibility
     * unchanged.
     */
    private void setRecData(List<ResItemRecommend> recList) {
        if (recList == null || recList.size() == 0) {
            if (recAdapter != null) {
                recAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (isRecommendNeed) {
            if (llRecommend.getVisibility() != View.VISIBLE) {
                llRecommend.setVisibility(View.VISIBLE);
            }
        } else {
            if (llRecommend.getVisibility() == View.VISIBLE) {
                llRecommend.setVisibility(View.GONE);
            }
        }
        this.recList.addAll(recList);
        if (recAdapter == null) {
            recAdapter = new AdapterGridViewRecommend(this, this.recList);
            recAdapter.setOnItemClickListener(this);
            // Looks up the grid again by the same id as the bound field before attaching the
            // adapter.
            myHorizontalGridView = (MyHorizontalGridView) findViewById(R.id.mhgv);
            myHorizontalGridView.setAdapter(recAdapter);
            // One column per item, so the grid lays out as a single horizontal row; e.g. 6 items
            // give 6 columns. The count is set only when the adapter is first created.
            myHorizontalGridView.setNumColumns(this.recList.size());
            // Column width is 220 dp when the screen width equals 540 dp in pixels, and 159 dp for
            // every other width, including 360 dp.
            if (mScreenWidth == DensityUtils.dp2px(this, 360f)) {
                myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 159f));
            } else if (mScreenWidth == DensityUtils.dp2px(this, 540f)) {
                myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 220f));
            } else {
                myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 159f));
            }

        } else {
            recAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Fills the whole page from one detail response: header and floating-bar texts, share info,
     * counts, recipe features, the ingredient, nutrition and step lists, and the tags. Sections
     * with no data are hidden rather than left blank. Images load from the local cache file when
     * offline, or from a sized URL online, where the downloaded bitmap is saved to the cache.
     */
    private void initContent(ResCookDetailVideo resItemContent) {

        //发布时间
        if (!TextUtils.isEmpty("" + resItemContent.getReleaseDate())) {
            tvReleaseTime.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
            tvTimeFloat.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
        }

        // Shows the server's read total plus one, e.g. 99 reads display as convertTimes(100, "").
        tvBrowseNum.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));
        tvBrowseNumFloat.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));

        //精品文章
        if (resItemContent.isRecommend()) {
            ivJingpin.setVisibility(View.VISIBLE);
        } else {
            ivJingpin.setVisibility(View.GONE);
        }

        //作者是否认证(0:普通)

        if (resItemContent.getAuthorLeve() == 0) {
            // Both the inline and the floating badge follow the same test: level 0 gets v_nor and
            // any other level gets v_sp.
            ivV.setImageResource(R.drawable.v_nor);
            ivVFloat.setImageResource(R.drawable.v_nor);
        } else {
            ivV.setImageResource(R.drawable.v_sp);
            ivVFloat.setImageResource(R.drawable.v_sp);
        }
        // A response without contentId swaps the body for the no-content view and hides sharing.
        // The rest of this method still runs on the same response.
        if (resItemContent.getContentId() == null) {
            llNoContent.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            ivItemBack.setBackgroundResource(R.mipmap.back_black);
            ivShare.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(resItemContent.getTitle())) {
            itemRecTitle.setText(resItemContent.getTitle());
            title = resItemContent.getTitle();
            tvTitle.setText(resItemContent.getTitle());
        }

        if (!TextUtils.isEmpty(resItemContent.getAuthorName())) {
            tvAuthorName.setText(resItemContent.getAuthorName());
            tvAuthorNameFloat.setText(resItemContent.getAuthorName());
        }
        // Without an author id, only the inline avatar stops taking taps; the floating avatar and
        // name keep their listeners, and authorId keeps its previous value.
        if (!TextUtils.isEmpty(resItemContent.getAuthorId())) {
            authorId = resItemContent.getAuthorId();
        } else {
            ivAvatar.setClickable(false);
        }
        //设置分享图片和描述信息
        if (!TextUtils.isEmpty(resItemContent.getCoverImg())) {
            mShareInfo.setImageUrl(resItemContent.getCoverImg());
        }
        if (!TextUtils.isEmpty(resItemContent.getSummary())) {
            mShareInfo.setContent(resItemContent.getSummary());
        }


        //作者头像
        if (!TextUtils.isEmpty(resItemContent.getAuthorCoverImg())) {
            // Offline, both avatars read the cached file. Online, both load a 40x40 sized URL, but
            // only the inline avatar's bitmap is saved to the cache. An empty avatar URL still
            // tries the local cache path.
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()), ivAvatar, options1);
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()), ivAvatarFloat, options1);
            } else {
                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getAuthorCoverImg(), 40, 40), ivAvatar, options1, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    }
                });
                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getAuthorCoverImg(), 40, 40), ivAvatarFloat, options1);
            }
        } else {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()), ivAvatar, options1);
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()), ivAvatarFloat, options1);
        }
        // flCover is registered as the scroll view's zoom view. Offline this happens right away;
        // online it waits until the cover image has loaded.
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getCoverImg()), ivCover, options);
            if (prsvItemArticle != null && flCover != null) {
                prsvItemArticle.setZoomView(flCover);
            }
        } else {
            imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getCoverImg(), 330, 220), ivCover, options, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                    if (prsvItemArticle != null && flCover != null) {
                        prsvItemArticle.setZoomView(flCover);
                    }
                }
            });
        }

        //播放视频
        if (!TextUtils.isEmpty(resItemContent.getVideoUrl())) {
            // The address is stored whenever a URL exists, but the player is built only when
            // online; offline, a toast is shown and the player is left unconfigured.
            mVideoAddress = resItemContent.getVideoUrl();
            if (CommonUtil.getNetType(this) == -1) {
                HJToast.showShort("网络不可用，请检查您的设备的网络连接");
            } else {
                // The thumbnail view is built in code and filled by Glide from the cover URL. It
                // then goes to the option builder with the title, URL and the shared callback, and
                // build applies all of them to videoPlayer.
                ImageView imageView = new ImageView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                Glide.with(this).load(resItemContent.getCoverImg()).into(imageView);
                mGsyVideoOptionBuilder.setVideoTitle(resItemContent.getTitle())
                        .setThumbImageView(imageView)
                        .setUrl(resItemContent.getVideoUrl())
                        .setStandardVideoAllCallBack(mSamplePlayListener)
                        .build(videoPlayer);
                // The player's title is hidden, and its back button now reaches this activity's
                // onClick(View), replacing the listener set in initView.
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setOnClickListener(this);
                // The player's own share button opens the same share panel as the header button,
                // anchored to the player button, and first hides the floating author bar.
                videoPlayer.getmShare().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtil.getNetType(MyApplication.context) == -1) {
                            HJToast.showShort("您已断开网络连接");
                        } else {
                            if (rlHeadAvatar.getVisibility() == View.VISIBLE) {
                                rlHeadAvatar.setVisibility(View.GONE);
                            }
                            shareView.show(videoPlayer.getmShare());
                        }
                    }
                });
            }

        }

        // Set here so the link reflects the contentId read in onResume; the title is copied only
        // when present.
        mShareInfo.setDstUrl(shareStr.toString().trim());

        if (!TextUtils.isEmpty(resItemContent.getTitle())) {
            mShareInfo.setTitle(resItemContent.getTitle());
        }
        mShareInfo.setAppName(getResources().getString(R.string.app_name));

        //评论数和点赞数和收藏数
        tvItemCommentNum.setText("" + resItemContent.getCommentTotal());
        tvItemPraiseNum.setText("" + resItemContent.getLikeTotal());
        tvItemCollectNum.setText("" + resItemContent.getCollectionTotal());

        if (resItemContent.getRecipeFeature() != null) {
            mRecipeFeature = resItemContent.getRecipeFeature();

            //简介
            if (mRecipeFeature.getStory() != null && mRecipeFeature.getStory().contains("</br>")) {
                // Each </br> tag becomes a newline and the result is stored back, e.g. "a</br>b"
                // becomes two lines.
                String story = mRecipeFeature.getStory().replaceAll("</br>", "\n");
                mRecipeFeature.setStory(story);
            }
            // An empty story hides the short text and the show-all link, but llStory itself stays
            // visible.
            if (!TextUtils.isEmpty(mRecipeFeature.getStory())) {
                tvStory.setText(mRecipeFeature.getStory());
                tvStoryAll.setText(mRecipeFeature.getStory());
            } else {
                tvStory.setVisibility(View.GONE);
                tvShow.setVisibility(View.GONE);
            }
            //显示全文
            if (CommonUtil.measureTextViewHeight(this, mScreenWidth, tvStoryAll.getText().toString(), DensityUtils.dp2px(this, 14f)) <= 2) {
                // If measureTextViewHeight returns 2 or less for the full story at 14 dp across
                // the screen width, there is nothing to expand: the show-all link becomes
                // invisible and the story no longer takes taps.
                tvShow.setVisibility(View.INVISIBLE);
                llStory.setClickable(false);
                tvStory.setClickable(false);
            }
            //制作时间
            tvTime.setText("" + mRecipeFeature.getCookingTime() + mRecipeFeature.getTimeUnitName());

            //制作难度
            tvDiffculty.setText(mRecipeFeature.getCookingDifficultyName());

            //口味
            tvTaste.setText(mRecipeFeature.getCookingTaste());
            //tips
            if (!TextUtils.isEmpty(mRecipeFeature.getCookingTips())) {
                // In the replacement string the escaped backslash makes the following newline
                // literal, so each </br> becomes a line break, as with the story.
                tvTipsContent.setText(mRecipeFeature.getCookingTips().replaceAll("</br>", "\\\n"));
            } else {
                rlTips.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
            }
            //营养学
            if (TextUtils.isEmpty("" + mRecipeFeature.getCalories()) || mRecipeFeature.getCalories() <= 0) {
                // A calorie value of zero or below hides the nutrition block; otherwise the value
                // is shown with the unit string appended.
                llNutrition.setVisibility(View.GONE);
            } else {
                tvCalorie.setText(mRecipeFeature.getCalories() + getResources().getString(R.string.cookbook_nutri_unit));
            }

            //主材料
            if (!TextUtils.isEmpty(mRecipeFeature.getIngredientsImage())) {
                // Same offline/online split as the cover, at 345x220. Without an ingredients
                // image, both the image and its header row are hidden.
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(mRecipeFeature.getIngredientsImage()), ivMaterial, options);
                } else {
                    imageLoader.displayImage(CommonUtil.getFitableUrl(this, mRecipeFeature.getIngredientsImage(), 345, 220), ivMaterial, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        }
                    });
                }
            } else {
                ivMaterial.setVisibility(View.GONE);
                rlMaterial.setVisibility(View.GONE);
            }
        }

        // A null list, an empty list, or a single row whose name and component are both empty
        // hides the section. For example, one ingredient with a blank name and blank component
        // hides both views. The list is still passed to setMainData, which adds nothing when it is
        // empty.
        if (resItemContent.getMajorIngredientsList() != null) {
            if (resItemContent.getMajorIngredientsList().size() == 0) {
                llMain.setVisibility(View.GONE);
                mlvMain.setVisibility(View.GONE);
            }

            if (resItemContent.getMajorIngredientsList().size() == 1) {
                if (TextUtils.isEmpty(resItemContent.getMajorIngredientsList().get(0).getMiName())) {
                    if (TextUtils.isEmpty(resItemContent.getMajorIngredientsList().get(0).getMiComponent())) {
                        llMain.setVisibility(View.GONE);
                        mlvMain.setVisibility(View.GONE);
                    }
                }
            }

            setMainData(resItemContent.getMajorIngredientsList());
        } else {
            llMain.setVisibility(View.GONE);
            mlvMain.setVisibility(View.GONE);
        }
        if (resItemContent.getIngredientsList() != null) {
            if (resItemContent.getIngredientsList().size() == 0) {
                llSupport.setVisibility(View.GONE);
                mlvSupport.setVisibility(View.GONE);
            }

            if (resItemContent.getIngredientsList().size() == 1) {
                if (TextUtils.isEmpty(resItemContent.getIngredientsList().get(0).getIName())) {
                    if (TextUtils.isEmpty(resItemContent.getIngredientsList().get(0).getIComponent())) {
                        llSupport.setVisibility(View.GONE);
                        mlvSupport.setVisibility(View.GONE);
                    }
                }
            }

            setSupportData(resItemContent.getIngredientsList());
        } else {
            llSupport.setVisibility(View.GONE);
            mlvSupport.setVisibility(View.GONE);
        }
        if (resItemContent.getNutrientList() != null && resItemContent.getNutrientList().size() > 0) {
            // A single nutrient row hides only llNutritionItem, and only when its name, component
            // and proportion are all blank or 0. A null or empty list hides the outer llNutrition
            // instead.
            if (resItemContent.getNutrientList().size() <= 1) {

                if (TextUtils.isEmpty(resItemContent.getNutrientList().get(0).getNName())) {
                    if (resItemContent.getNutrientList().get(0).getNProportion() == 0) {
                        if (TextUtils.isEmpty(resItemContent.getNutrientList().get(0).getNComponent())) {
                            llNutritionItem.setVisibility(View.GONE);
                            mlvNutrition.setVisibility(View.GONE);
                        }
                    }
                }

            }
            setNutritionData(resItemContent.getNutrientList());
        } else {
            llNutrition.setVisibility(View.GONE);
            mlvNutrition.setVisibility(View.GONE);
        }

        // A single step hides the section only when it has neither a description nor an image.
        if (resItemContent.getStepList() != null) {
            if (resItemContent.getStepList().size() == 0) {
                rlStep.setVisibility(View.GONE);
                mlvStep.setVisibility(View.GONE);
            }
            if (resItemContent.getStepList().size() == 1) {
                if (TextUtils.isEmpty(resItemContent.getStepList().get(0).getSDescription())) {
                    if (TextUtils.isEmpty(resItemContent.getStepList().get(0).getSImageUrl())) {
                        rlStep.setVisibility(View.GONE);
                        mlvStep.setVisibility(View.GONE);
                    }
                }
            }
            setStepData(resItemContent.getStepList());
        } else {
            rlStep.setVisibility(View.GONE);
            mlvStep.setVisibility(View.GONE);
        }
        // Tags come last, from a comma-separated label string.
        initTag(resItemContent.getLabel());
    }


    /**
     * Registers one bus subscription per response type. The requests sent from onResume and from
     * the click handlers post their results as these types, so the class passed to a request
     * decides which handler runs. Every handler observes on the main thread and may touch views,
     * and each subscription goes to addSubscription.
     */
    @Override
    protected void initSubscription() {

        /**厨房详情*/
        Subscription subVideo = mBus.toObserverable(ResCookDetailVideo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResCookDetailVideo>() {
                    @Override
                    public void call(ResCookDetailVideo resItemContent) {
                        initContent(resItemContent);
                    }
                });

        /**评论及推荐列表*/
        Subscription subCommentList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {

                        if (list.getClazz() != null) {
                            // An empty page of either kind stops a running pull-up with a toast,
                            // and shows llNoData while no comment has arrived yet. An empty
                            // recommendation page also takes this path.
                            if (list.getList().size() == 0) {
                                if (prsvItemArticle.isRefreshing()) {
                                    prsvItemArticle.onRefreshComplete();
                                    HJToast.showShort("没有更多的评论了");
                                }
                                if (commentLength == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                return;
                            } else {

                                if (list.getClazz().equals(ResComment.class)) {
                                    // commentLength grows by each page's size, e.g. pages of 10
                                    // and then 5 give 15.
                                    commentLength += list.getList().size();
                                    if (commentLength <= 0) {
                                        llNoData.setVisibility(list.getList().size() > 0 ? View.GONE : View.VISIBLE);
                                    }
                                    setCommentData(list.getList());

                                } else if (list.getClazz().equals(ResItemRecommend.class)) {
                                    setRecData(list.getList());
                                }

                            }
                        }
                    }
                });
        addSubscription(subCommentList);

        /**积分*/
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookVideoDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);
        /**积分计数*/
        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        if (mission != null) {
                            HJToast.showShort("点赞成功");
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);

        /**评论的积分*/
        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseComment>() {
                    @Override
                    public void call(ResMissionPraiseComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookVideoDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseComment);
        /**评论的积分计数*/
        Subscription subOperationPraiseComment = mBus.toObserverable(ResOperationPraiseComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseComment>() {
                    @Override
                    public void call(ResOperationPraiseComment mission) {
                        if (mission != null) {
                            HJToast.showShort("点赞评论成功");
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseComment);

        /**评论的积分*/
        Subscription subMissionCommentInfo = mBus.toObserverable(ResMissionComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment>() {
                    @Override
                    public void call(ResMissionComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookVideoDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            // Clearing before the refetch makes the returning page replace the
                            // list instead of extending it.
                            commentList.clear();
                            if (commentAdapter != null) {
                                commentAdapter.notifyDataSetChanged();
                            }

                            if (Aty_Base.isUserOnline) {
                                BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                BizBanner.getCommentList(contentId, "", "", "", "");
                            }

                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            //友盟评论数
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookVideoDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);
                        }
                    }
                });
        addSubscription(subMissionCommentInfo);
        /**评论计数*/
        Subscription subMissionComment2Info = mBus.toObserverable(ResMissionComment2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment2>() {
                    @Override
                    public void call(ResMissionComment2 mission) {
                        if (mission != null) {
                            HJToast.showShort("评论成功");
                            resetEtComment();
                            commentList.clear();
                            if (commentAdapter != null) {
                                commentAdapter.notifyDataSetChanged();
                            }

                            if (Aty_Base.isUserOnline) {
                                BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                BizBanner.getCommentList(contentId, "", "", "", "");
                            }
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            //友盟评论数
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookVideoDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);
                        }
                    }
                });
        addSubscription(subMissionComment2Info);

        /**评论回复计分*/
        Subscription subMissionCommentReplyInfo = mBus.toObserverable(ResMissionCommentReply.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply>() {
                    @Override
                    public void call(ResMissionCommentReply mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookVideoDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            //友盟评论数
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookVideoDetail.this, "comment_num", map);

                            // Not null-checked here; a reply can only begin from a row of this
                            // adapter, so it exists by then.
                            commentAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);

                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReplyInfo);
        /**评论回复计数*/
        Subscription subMissionCommentReply2Info = mBus.toObserverable(ResMissionCommentReply2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply2>() {
                    @Override
                    public void call(ResMissionCommentReply2 mission) {
                        if (mission != null) {
                            resetEtComment();
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            //友盟评论数
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookVideoDetail.this, "comment_num", map);

                            commentAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);

                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReply2Info);

        /**收藏*/
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookVideoDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            tvItemCollectNum.setText("" + mission.getFreshTotal());
                            //友盟
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookVideoDetail.this, "collect_num", map);
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);
        /**收藏的积分计数*/
        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        if (mission != null) {
                            HJToast.showShort("已加入我的收藏");
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            tvItemCollectNum.setText("" + mission.getFreshTotal());
                            //友盟
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookVideoDetail.this, "collect_num", map);
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);


        // ResString carries a flag naming which request finished, plus a value.
        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {
                            // Praise and collect state requested in onResume: the value "true"
                            // sets the filled icon, and any other value the empty one.
                            if (s.getValue().equals("true")) {
                                isUserPraised = true;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            } else {
                                isUserPraised = false;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            }
                        } else if (strSuccessRmPraise.equals(s.getFlag())) {
                            // Removal results carry the new total as their value, which goes
                            // straight into the count text.
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            tvItemPraiseNum.setText(s.getValue());
                            isPraiseLocked = false;
                        } else if (strSuccessCommentRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞评论");
                            isPraiseLocked = false;
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserCollected = true;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            } else {
                                isUserCollected = false;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            }

                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            HJToast.showShort("取消收藏");
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            isUserCollected = false;
                            tvItemCollectNum.setText(s.getValue());
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            // An invalid token while marked online logs the user out locally,
                            // takes a screenshot and opens login. Once isUserOnline is false,
                            // further INVALID_TOKEN flags do nothing.
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                Aty_Base.isUserOnline = false;
                                ScreenShootUtils.shoot(AtyCookBookVideoDetail.this);
                                Intent intent = new Intent(AtyCookBookVideoDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
                            // After a login elsewhere, the per-user state is fetched again, and
                            // the comment query now carries the user id.
                            if (praiseCall != null) {
                                praiseCall.cancel();
                            }
                            praiseCall = BizBanner.getIsPraised(contentId);
                            if (collectCall != null) {
                                collectCall.cancel();
                            }
                            collectCall = BizBanner.getIsCollected(contentId);

                            if (commentCall != null) {
                                commentCall.cancel();
                            }
                            commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                        }
                    }
                });
        // A successful share arrives as a plain String equal to shareSuccessStr. It is counted on
        // the server, with the result type chosen by whether the share mission is done.
        Subscription subShareCount = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        if (str.equals(shareSuccessStr)) {
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare.class);
                            } else {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare2.class);
                            }
                        }
                    }
                });
        addSubscription(subShareCount);
        /**订阅字符串*/
        addSubscription(subStr);


        addSubscription(subVideo);

    }

    /**
     * Appends a comment page to commentList and keeps the last row's createTime as the paging
     * cursor; e.g. rows created at 300, 200 and 100 leave mTimeStamp as "100". The adapter and its
     * five listeners are set up on the first non-empty page.
     */
    private void setCommentData(List<ResComment> commentList) {

        if (commentList == null || commentList.size() == 0) {
            if (prsvItemArticle.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            // Called in both branches, so any running pull-up indicator stops whether or not rows
            // came back.
            prsvItemArticle.onRefreshComplete();
            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            if (llCommentArea.getVisibility() == View.GONE || llCommentArea.getVisibility() == View.INVISIBLE) {
                llCommentArea.setVisibility(View.VISIBLE);
            }
            prsvItemArticle.onRefreshComplete();
            this.commentList.addAll(commentList);
            mTimeStamp = "" + this.commentList.get(this.commentList.size() - 1).getCreateTime();
            if (commentAdapter == null) {
                commentAdapter = new AdapterCommentItem(this, this.commentList);
                commentAdapter.setOnContentClickListener(this);
                commentAdapter.setOnPraiseClickListener(this);
                commentAdapter.setOnReplyClickListener(this);
                commentAdapter.setOnCommentClickListener(this);
                commentAdapter.setOnAvatarClickListener(this);
                mlvItemRec.setAdapter(commentAdapter);
            } else {
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Main ingredients use the same pattern: append, then create the adapter or notify it. Rows
     * accumulate across calls until onResume clears mainList.
     */
    private void setMainData(List<ResCookMajor> commentList) {

        if (commentList == null || commentList.size() == 0) {
            if (adapterMain != null) {
                adapterMain.notifyDataSetChanged();
            }
        } else {
            this.mainList.addAll(commentList);
            if (adapterMain == null) {
                adapterMain = new AdapterCookMain(this, mainList);
                mlvMain.setAdapter(adapterMain);
            } else {
                adapterMain.notifyDataSetChanged();
            }
        }
    }

    /**
     * Supporting ingredients, same append-then-create-or-notify pattern as setMainData.
     */
    private void setSupportData(List<ResCookSupport> commentList) {

        if (commentList == null || commentList.size() == 0) {
            if (adapterSupport != null) {
                adapterSupport.notifyDataSetChanged();
            }
        } else {
            this.supportList.addAll(commentList);
            if (adapterSupport == null) {
                adapterSupport = new AdapterCookSupport(this, supportList);
                mlvSupport.setAdapter(adapterSupport);
            } else {
                adapterSupport.notifyDataSetChanged();
            }
        }
    }

    /**
     * Nutrients, same append-then-create-or-notify pattern as setMainData.
     */
    private void setNutritionData(List<ResCookNutrition> commentList) {

        if (commentList == null || commentList.size() == 0) {
            if (adapterNutrition != null) {
                adapterNutrition.notifyDataSetChanged();
            }
        } else {
            this.nutritionList.addAll(commentList);
            if (adapterNutrition == null) {
                adapterNutrition = new AdapterCookNutrition(this, nutritionList);
                mlvNutrition.setAdapter(adapterNutrition);
            } else {
                adapterNutrition.notifyDataSetChanged();
            }
        }
    }

    private void setStepData(List<ResCookStep> commentList) {

        if (commentList == null || commentList.size() == 0) {
            if (adapterStep != null) {
                adapterStep.notifyDataSetChanged();
            }
        } else {
            this.stepList.addAll(commentList);
            if (adapterStep == null) {
                adapterStep = new AdapterCookStep(this, stepList);
                mlvStep.setAdapter(adapterStep);
                // Called only once, when the step adapter is first attached; later pages only
                // notify.
                mlvStep.bindLinearLayout();
            } else {
                adapterStep.notifyDataSetChanged();
            }
        }
    }

    /**
     * Splits the labels on commas into one tag model per piece, e.g. "soup,easy" gives two tags.
     * An inner empty piece, as in "a,,b", becomes an empty tag, while split drops trailing empty
     * pieces. It also lets the comment box take focus on touch again.
     */
    private void initTag(String labels) {
        if (!TextUtils.isEmpty(labels)) {
            String[] params = labels.split(",");
            final List<ResLabelBase> modelList = new ArrayList<>();
            for (int i = 0; i < params.length; i++) {
                ResLabelBase model = new ResLabelBase();
                model.setTitle(params[i]);
                modelList.add(model);
            }
            mtvVideo.setTagList(modelList);

            mtvVideo.setOnTagClickListener(this);
            etItemRec.setFocusableInTouchMode(true);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With an action set, back returns the position, the collect count parsed from its
                // text and the collect flag to the caller.
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // Parses the displayed count, e.g. "12" gives 12; the text must be a plain
                    // number, or valueOf throws.
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim());
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                }

                // In fullscreen, back only leaves fullscreen and the event is consumed. Otherwise
                // finish is called and the key still goes on to super.
                if (!videoPlayer.isIfCurrentIsFullscreen()) {
                    finish();
                } else {
                    videoPlayer.onBackFullscreen();
                    return true;
                }

                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a dialog whose window content is set after show. Both the close icon and the outer
     * frame dismiss it.
     */
    private void showJingpin() {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_jingpin);

        ImageView close = (ImageView) window.findViewById(R.id.iv_close);
        FrameLayout parent = (FrameLayout) window.findViewById(R.id.parent);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_back:
            case R.id.back:
                // Back from the header or the player returns the same result as onKeyDown. With
                // actionSource set, it first reopens the search result list with the saved key,
                // then finishes.
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim());
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    atyFinish();
                }

                if (!TextUtils.isEmpty(actionSource)) {
                    Intent i = new Intent(this, AtyQueryResList.class);
                    i.putExtra("actionSource", actionSource);
                    i.putExtra("key", key);
                    startActivity(i);
                }
                atyFinish();
                break;

            case R.id.tv_show:
            // The short and full story views swap, and tv_hide swaps them back.
            case R.id.ll_story:
                llStory.setVisibility(View.GONE);
                llStoryAll.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_hide:

                llStoryAll.setVisibility(View.GONE);
                llStory.setVisibility(View.VISIBLE);
                break;

            case R.id.et_item_rec:
                etRequest(etItemRec);
                break;
            case R.id.iv_item_praise:
                // Logged out: a screenshot is taken and login opens. Logged in: the lock drops
                // taps until a result handler clears it. Praised content sends a removal tagged
                // strSuccessRmPraise; otherwise an add is sent whose result type depends on the
                // praise mission.
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(AtyCookBookVideoDetail.this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyCookBookVideoDetail");
                    startActivity(i);
                    isPraiseLocked = false;
                } else if (!isPraiseLocked) {
                    isPraiseLocked = true;
                    if (isUserPraised) {
                        BizBanner.removePraise("", contentId, "", "", "INFORMATION", "", "", strSuccessRmPraise);
                    } else if (!isUserPraised) {
                        if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                            BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResMissionPraiseInfo.class);
                        } else {
                            BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResOperationPraiseInfo.class);
                        }
                    }
                }

                break;

            case R.id.iv_item_collect:
                // Same login and lock rules as praise. Removal is tagged strSuccessRmCollect, and
                // the add's result type follows the collect mission.
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(AtyCookBookVideoDetail.this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyCookBookVideoDetail");
                    startActivity(i);
                    isCollectLocked = false;
                } else if (!isCollectLocked) {
                    isCollectLocked = true;
                    if (isUserCollected) {
                        BizBanner.removeCollection("", contentId, "INFORMATION", strSuccessRmCollect);
                    } else if (!isUserCollected) {
                        if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                            BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection.class);
                        } else {
                            BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection2.class);
                        }
                    }
                }

                break;

            case R.id.tv_comment_send:
                if (isUserOnline) {
                    // Reply mode sends type "2" with the target comment's id, user id and name.
                    // Top-level mode sends the trimmed text with an empty type and target. In
                    // reply mode the target is mItemComment when mReplyType is 1, and mRepInfo
                    // otherwise.
                    if (isReply) {
                        String msg = etItemRec.getText().toString();
                        // The hint is cleared before sending; a type-1 reply puts mLastHint back
                        // right away.
                        etItemRec.setHint("");
                        // The "回复:" prefix lives only in the hint, so the text is sent as typed.
                        if (!TextUtils.isEmpty(msg.trim())) {
                            mReplyContent = msg;
                            if (mReplyType == 1) {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mItemComment.getUserId(), msg, contentId, "2", mItemComment.getCommentId(), "INFORMATION", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply.class);
                                } else {
                                    BizBanner.addComment(mItemComment.getUserId(), msg, contentId, "2", mItemComment.getCommentId(), "INFORMATION", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply2.class);
                                }
                                etItemRec.setHint(mLastHint);
                            } else {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mRepInfo.getUserId(), msg, contentId, "2", mRepInfo.getCommentId(), "INFORMATION", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply.class);
                                } else {
                                    BizBanner.addComment(mRepInfo.getUserId(), msg, contentId, "2", mRepInfo.getCommentId(), "INFORMATION", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply2.class);
                                }

                            }
                            // Reply mode ends only when the text was non-blank; a blank reply
                            // keeps the target for another try.
                            isReply = false;
                            mRepInfo = null;
                        }
                    } else {
                        String comment = etItemRec.getText().toString().trim();
                        if (!TextUtils.isEmpty(comment)) {
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                BizBanner.addComment("", comment, contentId, "", "", "INFORMATION", "", "", ResMissionComment.class);
                            } else {
                                BizBanner.addComment("", comment, contentId, "", "", "INFORMATION", "", "", ResMissionComment2.class);
                            }
                        } else {
                            HJToast.showShort("评论内容不能为空！");
                        }
                    }
                } else {
                    ScreenShootUtils.shoot(AtyCookBookVideoDetail.this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyCookBookVideoDetail");
                    startActivity(i);
                }
                break;

            case R.id.iv_item_comment:
                etRequest(etItemRec);
                // Opens the box and switches the bottom bar to the send button at once, without
                // waiting for focus.
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_content:
                // A tap on the content toggles the floating bars, and clears the comment box if it
                // had focus.
                resetFloat();
                if (etItemRec.isFocused()) {
                    resetEtComment();
                }

                break;

            case R.id.iv_avatar:
            case R.id.iv_avatar_float:
            case R.id.tv_author_name_float:
                // Opens the author's column with the displayed name and authorId, which keeps its
                // earlier value when the detail had no author id.
                Intent intent = new Intent(this, AtyColumn.class);
                intent.putExtra("title", tvAuthorName.getText().toString());
                intent.putExtra("authorId", this.authorId);

                startActivity(intent);
                break;

            case R.id.fl_cover:
                    // getNetType 1 starts playback at once, while 2 or 3 show the player's network
                    // dialog first. -1 shows a toast. Any other value does nothing, and the cover
                    // stays in place.
                    if (CommonUtil.getNetType(this) == 1) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        flCover.setVisibility(View.GONE);
                        rlItemArticle.setVisibility(View.GONE);
                        startPlay();
                    } else if (CommonUtil.getNetType(this) == 2 || CommonUtil.getNetType(this) == 3) {
                        videoPlayer.setVisibility(View.VISIBLE);
                        flCover.setVisibility(View.GONE);
                        rlItemArticle.setVisibility(View.GONE);
                        videoPlayer.showNetDialog();
                    } else if (-1 == CommonUtil.getNetType(this)) {
                        HJToast.showShort("当前网络不可用，请先检查你的设备的网络连接");
                    }
                break;
            case R.id.iv_jingpin_video:
                showJingpin();
                break;
            case R.id.iv_item_article_share:
                // Offline shows a toast. Otherwise the floating author bar is hidden and the share
                // panel opens, anchored to the header share icon.
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    HJToast.showShort("您已断开网络连接");
                } else {
                    if (rlHeadAvatar.getVisibility() == View.VISIBLE) {
                        rlHeadAvatar.setVisibility(View.GONE);
                    }
                    shareView.show(ivShare);
                }
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Requests the comments after mTimeStamp; the page comes back as a MyList and is appended by
     * setCommentData. With no cursor, meaning no comment loaded yet, it stops the indicator at
     * once with a toast.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        if (mTimeStamp != null) {
            if (isUserOnline == true) {
                commentCall = BizBanner.getCommentList(contentId, mTimeStamp, "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(contentId, mTimeStamp, "", "", "");
            }
        } else {
            if (prsvItemArticle.isRefreshing()) {
                HJToast.showShort("没有评论内容");
                prsvItemArticle.onRefreshComplete();
            }
        }
    }


    private void startPlay() {
        videoPlayer.startPlayLogic();
    }

    /**
     * 热词推荐
     */
    @Override
    public void onClick(ResLabelBase model) {
        // A tag tap opens search with the tag text as the key and position 0.
        if (model != null) {
            Intent intent = new Intent(AtyCookBookVideoDetail.this, AtySearch.class);
            intent.putExtra("key", model.getTitle());
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Opens the tapped recommendation through jumpToPage. A null entry, or one with no text
        // type, shows a toast instead.
        ResItemRecommend item = recList.get(position);
        if (item == null) {
            HJToast.showShort("目标文章不存在");
        } else if (item.getTextType() == null) {
            HJToast.showShort("文章类型未知，跳转失败");
        } else {
            jumpToPage(item.getContentType(), item.getTextType(), item.getContentId(), "" + item.getTopicType(), item.getTitle(), item.getSummary(),item.getBgImg());
        }
    }

    @Override
    public void onContentClickListener(int position) {
        onCommentClick(position);
    }

    /**
     * Redraws one comment row in place when it is on screen. ListView children are indexed from
     * the first visible row, so position 7 with row 5 first visible is child 2. Rows off screen
     * are left for their next normal bind.
     */
    private void updateItem(int position) {
        int visiblePosition = mlvItemRec.getFirstVisiblePosition();
        int lastVisiblePosition = mlvItemRec.getLastVisiblePosition();

        if (position >= visiblePosition && position <= lastVisiblePosition) {
            View view = mlvItemRec.getChildAt(position - visiblePosition);
            commentAdapter.getView(position, view, mlvItemRec);
        }
    }

    @Override
    public void onPraiseClickListener(int position) {
        // A logged-out tap opens login. Logged in, the row is updated before the request returns:
        // liked flips and likeTotal moves by one, e.g. 4 becomes 5, and then the row is redrawn.
        // The shared isPraiseLocked means a pending content praise also blocks comment praise, and
        // the reverse.
        if (!isUserOnline) {
            ScreenShootUtils.shoot(AtyCookBookVideoDetail.this);
            Intent i = new Intent(this, AtyLogin.class);
            i.putExtra("actionSource", "AtyArticleDetail");
            startActivity(i);
        } else {
            ResComment item = commentList.get(position);
            if (item != null) {
                if (!isPraiseLocked) {
                    isPraiseLocked = true;
                    if (item.isLiked()) {
                        BizBanner.removePraise("", item.getCommentId(), "", "", "COMMENT", item.getUserId(), "", strSuccessCommentRmPraise);
                        item.setLiked(false);
                        item.setLikeTotal(item.getLikeTotal() - 1);
                    } else {
                        if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                            BizBanner.addPraise("", item.getCommentId(), "", "", "COMMENT", item.getUserId(), "", ResMissionPraiseComment.class);
                        } else {
                            BizBanner.addPraise("", item.getCommentId(), "", "", "COMMENT", item.getUserId(), "", ResOperationPraiseComment.class);
                        }
                        item.setLiked(true);
                        item.setLikeTotal(item.getLikeTotal() + 1);
                    }
                    updateItem(position);
                }
            }
        }
    }

    @Override
    public void onReplyClickListener(int parentPosition, String mainCommentId, ResComment resComment, int childPosition) {
        // Starts reply mode 0 for a nested reply. It stores both positions and the target, and
        // writes mainCommentId into the target so the send uses the main comment's id. Unlike
        // onCommentClick, it does not save mLastHint.
        if (resComment != null) {
            etRequest(etItemRec);
            etItemRec.setHint("回复:" + resComment.getUserName());
            rlCommentArea.setVisibility(View.VISIBLE);
            mParentPosition = parentPosition;
            mChildPosition = childPosition;
            mRepInfo = resComment;
            mRepInfo.setCommentId(mainCommentId);
            isReply = true;
            mReplyType = 0;
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAvatarClickListener(int position) {
        ResComment item = commentList.get(position);
        if (item != null) {
            Intent intent = new Intent(this, AtyAuthorCenter.class);
            intent.putExtra("userId", item.getUserId());
            startActivity(intent);
        }
    }

    @Override
    public void onShareClick() {
        // Runs on each share-panel tap. If the dim layer is up, it is removed after 400 ms;
        // otherwise, with the header transparent, the header is darkened and the dim layer shown.
        // An opaque header under a visible panel turns grey, and resetShareBgHandler may restore
        // white 400 ms later.
        if (vBg.getVisibility() == View.VISIBLE) {
            bgChgHandler.sendEmptyMessageDelayed(1, 400);
        } else {
            if (isHeadVisible) {
                rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent_b2));
                vBg.setVisibility(View.VISIBLE);
            }
        }

        if (shareView.getVisibility() == View.VISIBLE) {
            if (!isHeadVisible) {
                rlItemArticle.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
            }
        }
        resetShareBgHandler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void onCommentClick(int position) {
        // Starts reply mode 1 for a top-level comment, with the child position set to 0. Positions
        // outside commentList are ignored. The current hint is saved in mLastHint before the reply
        // hint replaces it.
        if (this.commentList != null && this.commentList.size() > position) {
            etRequest(etItemRec);
            ResComment comment = this.commentList.get(position);
            rlCommentArea.setVisibility(View.VISIBLE);
            mItemComment = comment;
            //进入页面文本框的hint
            mLastHint = etItemRec.getHint().toString();
            etItemRec.setHint("回复:" + comment.getUserName());
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
            mReplyType = 1;
            isReply = true;
            mParentPosition = position;
            mChildPosition = 0;

        }
    }


    //播放视频时
    @Override
    public void onBackPressed() {
        // The orientation helper is turned back first, then the player closes its fullscreen
        // window if one is open. Only when none was open does the activity's own back run.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Videos are released only if one was prepared; the orientation listener is always
        // released when orientationUtils exists.
        if (isPlay) {
            GSYVideoPlayer.releaseAllVideos();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation reaches the player only after a video has been prepared and while the screen is
        // not paused.
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }
}
