/*
 * Shows the detail screen for one recipe item: cover, author, story, ingredients, nutrition,
 * steps, tags, recommendations and a paged comment list, with praise, collect, comment, reply and
 * share actions. onResume and onNewIntent read contentId from the launch extras, cancel earlier
 * requests through the stored Call handles and start new ones. Typed results arrive through
 * mBus.toObserverable subscriptions set up in initSubscription, and each subscription hands its
 * type to a setter such as setContentData, setCommentData, setRecData or setResData. Lock flags
 * hold praise and collect taps until a result event clears them. Reply state set by the comment
 * adapter callbacks is used when the send button is pressed.
 */
package com.fenmevo.foodest.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.fenmevo.foodest.model.response.ResCookDetailImg;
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
import com.fenmevo.foodest.myview.LinearLayoutForListView;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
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
 * Acts as the listener for every callback it implements: view clicks registered in initView,
 * pull-to-refresh, tag clicks, recommendation clicks, the comment adapter's content, praise,
 * reply, avatar and comment callbacks, and the share panel. All of these work on the same fields,
 * so a reply started in one callback is sent later from onClick.
 */
public class AtyCookBookImgDetail extends AtySwipeBack implements PullToRefreshBase.OnRefreshListener2, MyTagView.OnTagClickListener, AdapterGridViewRecommend.OnItemClickListener, AdapterCommentItem.OnContentClickListener, AdapterCommentItem.OnPraiseClickListener, AdapterCommentItem.OnReplyClickListener, AdapterCommentItem.OnAvatarClickListener, ShareView.OnShareClick, AdapterCommentItem.OnCommentClickListener {
    /**
     * Frame passed to prsvItemArticle.setZoomView once the cover image is in place. Offline this
     * happens right after the cached file is shown; online it happens only in the load-complete
     * callback.
     */
    @Bind(R.id.fl_cover)
    FrameLayout flCover;
    /**
     * Id of the item on screen. onResume and onNewIntent set it from the extras, and it is used
     * for every request, the share link, the read and share counts and the analytics maps.
     */
    private String contentId;
    @Bind(R.id.iv_item_head)
    ImageView ivItemHead;
    @Bind(R.id.prsv_item_article)
    PullToRefreshHeadZoomScrollView prsvItemArticle;
    @Bind(R.id.item_rec_title)
    TextView itemRecTitle;
    @Bind(R.id.tv_author_name)
    TextView tvAuthorName;
    @Bind(R.id.iv_v)
    ImageView ivV;
    /**
     * Bound to the browse-count view; setContentData shows the server read total plus one here and
     * in the floating copy.
     */
    @Bind(R.id.tv_browse_num)
    TextView tvReadTotal;
    @Bind(R.id.tv_release_time)
    TextView tvReleaseTime;
    @Bind(R.id.tv_story)
    TextView tvStory;
    @Bind(R.id.ll_story)
    LinearLayout llStory;
    @Bind(R.id.tv_story_all)
    TextView tvStoryAll;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.tv_hide)
    TextView tvHide;
    @Bind(R.id.ll_story_all)
    LinearLayout llStoryAll;
    @Bind(R.id.ll_story_content)
    LinearLayout llStoryContent;
    /**
     * Shows cooking time followed by its unit name, both taken from recipeFeature in
     * setContentData.
     */
    @Bind(R.id.tv_duration)
    TextView tvTime;

    @Bind(R.id.tv_diffculty)
    TextView tvDiffculty;
    @Bind(R.id.tv_taste)
    TextView tvTaste;
    @Bind(R.id.tv_calorie)
    TextView tvCalorie;
    @Bind(R.id.iv_material)
    ImageView ivMaterial;
    @Bind(R.id.mlv_main)
    MyListView mlvMain;
    @Bind(R.id.mlv_support)
    MyListView mlvSupport;
    @Bind(R.id.mlv_nutrition)
    MyListView mlvNutrition;
    /**
     * Step rows go in a LinearLayoutForListView instead of a list view, so setStepData calls
     * bindLinearLayout after setting its adapter.
     */
    @Bind(R.id.mlv_step)
    LinearLayoutForListView mlvStep;
    @Bind(R.id.mtv_image)
    MyTagView mtvImage;
    @Bind(R.id.mlv_item_rec)
    MyListView mlvItemRec;
    @Bind(R.id.et_item_rec)
    EditText etItemRec;
    @Bind(R.id.iv_item_comment)
    ImageView ivItemComment;
    @Bind(R.id.iv_item_praise)
    ImageView ivItemPraise;
    @Bind(R.id.iv_item_collect)
    ImageView ivItemCollect;
    @Bind(R.id.tv_tips_content)
    TextView tvTipsContent;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.tv_item_comment_num)
    TextView tvItemCommentNum;
    @Bind(R.id.tv_item_praise_num)
    TextView tvItemPraiseNum;
    @Bind(R.id.tv_item_collect_num)
    TextView tvItemCollectNum;

    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.iv_jingpin)
    ImageView ivJingpin;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_author_name_float)
    TextView tvAuthorNameFloat;
    @Bind(R.id.tv_time_float)
    TextView tvTimeFloat;
    @Bind(R.id.tv_browse_num_float)
    TextView tvBrowseNumFloat;
    @Bind(R.id.iv_v_float)
    ImageView ivVFloat;
    @Bind(R.id.iv_avatar_float)
    ImageView ivAvatarFloat;
    @Bind(R.id.iv_mask)
    ImageView ivMask;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mhsv)
    MyHorizontalScrollView myHorizontalScrollView;
    /**
     * Not bound by annotation: setRecData looks it up with findViewById the first time a non-empty
     * recommendation list arrives.
     */
    MyHorizontalGridView myHorizontalGridView;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.ll_support)
    LinearLayout llSupport;
    @Bind(R.id.ll_nutrition_item)
    LinearLayout llNutritionItem;
    @Bind(R.id.ll_nutrition)
    LinearLayout llNutrition;
    @Bind(R.id.rl_step)
    RelativeLayout rlStep;
    @Bind(R.id.rl_tips)
    RelativeLayout rlTips;
    @Bind(R.id.ll_tips)
    LinearLayout llTips;
    @Bind(R.id.rl_material)
    RelativeLayout rlMaterial;
    /**
     * Set from the GET_IS_COLLECTIONED_SUCCESS result, on collect success and on removal; returned
     * to the caller as "isCollected" when the screen is left with an action.
     */
    private boolean isUserCollected;
    /**
     * Picks between removePraise and addPraise on the praise icon; set by the
     * GET_IS_PRAISED_SUCCESS result, praise success events and the removal flag.
     */
    private boolean isUserPraised;
    /**
     * Filled only on back, by parsing the collect count text, e.g. "12" becomes 12, and put in the
     * result bundle as "collectedNum".
     */
    private long collectedNum;
    @Bind(R.id.ll_comment_area)
    LinearLayout llCommentArea;
    /**
     * Read in onResume with a default of true. It only decides whether llRecommend is shown in
     * setRecData; recommendations are still requested and stored when it is false.
     */
    private boolean isRecommendNeed;
    private String title;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.share_view)
    ShareView shareView;
    /**
     * True while the send button should post a reply instead of a top-level comment; set by
     * onContentClickListener, onReplyClickListener and onCommentClick and cleared by
     * resetEtComment and after a reply is sent.
     */
    private boolean isReply = false;
    /**
     * Parent and child indexes of the comment being answered, handed to
     * commentAdapter.updateSpecificItem when a reply succeeds; -1 as the child index marks a reply
     * to a top-level comment.
     */
    private int mParentPosition;
    private int mChildPosition;
    /**
     * Target of a reply with mReplyType 0. It is the same object held in commentList, so the
     * setters called on it in the reply callbacks change that list entry.
     */
    private ResComment mRepInfo;
    private String mReplyContent;
    /**
     * Target of a reply with mReplyType 1, set by onCommentClick.
     */
    private ResComment mItemComment;
    /**
     * One lock shared by article praise and comment praise: while a request of either kind is
     * pending, taps on both are ignored. Praise success events, the two removal flags in
     * setResData and the login redirect release it.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;
    private String authorId;
    /**
     * Share data filled by setContentData (image, summary, title, link, app name) and read by
     * every share platform handler; fields stay as they were when the content has no cover,
     * summary or title.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    /**
     * Share link built in onResume and onNewIntent from a fixed base, "content/", contentId and
     * "&share=1", e.g. contentId 42 ends in "content/42&share=1"; setContentData copies it into
     * mShareInfo.
     */
    private StringBuffer shareStr;
    /**
     * Launch extra "action"; when it is non-empty, leaving the screen sets a RESULT_OK result
     * carrying position, collect count and collect state.
     */
    private String action;
    /**
     * Flags passed to removePraise and removeCollection and matched against ResString.getFlag in
     * setResData, so each removal success can be told apart from the others.
     */
    private String strSuccessCommentRmPraise = "AtyCBImgDetailCommentRmPraise";
    private String strSuccessRmPraise = "AtyCookBookImgDetailRmPraise";
    private String strSuccessRmCollect = "AtyCookBookImgDetailRmCollect";
    /**
     * Handles of the requests started on entry, kept so a later onResume, onNewIntent or login
     * notice can cancel the pending call before issuing a new one.
     */
    private Call commentCall;
    private Call recommendCall;
    private Call praiseCall;
    private Call collectCall;
    private Call contentCall;
    /**
     * Hint saved before a reply overwrites it with the replied user's name; restored when the box
     * loses focus and after a mReplyType 1 reply is sent.
     */
    private String mLastHint = "";
    /**
     * List position of this item in the caller, read from the extras and sent back in the result
     * bundle.
     */
    private int position;
    /**
     * Paging cursor: createTime of the last comment in commentList, set in setCommentData and
     * passed to getCommentList by onPullUpToRefresh. It is null until the first page has loaded.
     */
    private String mTimeStamp;
    private String token;
    /**
     * Chooses the reply target on send: 1 means mItemComment (set by onCommentClick), any other
     * value means mRepInfo (set by onContentClickListener or onReplyClickListener). Reset to 0
     * after a reply succeeds.
     */
    private int mReplyType = 0;
    /**
     * These lists are passed to their adapters by reference, so clearing them in onResume and
     * appending in the set methods followed by notifyDataSetChanged is how each section is
     * refreshed.
     */
    private List<ResComment> commentList = new ArrayList<>();
    private AdapterCommentItem commentAdapter;
    private List<ResCookMajor> mainList = new ArrayList<>();
    AdapterCookMain adapterMain;
    private List<ResCookSupport> supportList = new ArrayList<>();
    AdapterCookSupport adapterSupport;
    private List<ResCookNutrition> nutritionList = new ArrayList<>();
    AdapterCookNutrition adapterNutrition;
    private List<ResCookStep> stepList = new ArrayList<>();
    AdapterCookStep adapterStep;
    private List<ResItemRecommend> recList = new ArrayList<>();
    private AdapterGridViewRecommend recAdapter;
    private recipeFeature mRecipeFeature;
    /**
     * Filled by getLocationOnScreen with the header avatar's x and y; a negative y (index 1) means
     * the avatar has scrolled above the screen, which is when the floating avatar bar may be
     * shown.
     */
    private int[] avatarWH = {0, 0};

    @Bind(R.id.rl_comment_area)
    RelativeLayout rlCommentArea;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Message 1 removes the dim backdrop and makes the top bar transparent; onShareClick posts it
     * with a 400 ms delay when vBg is already showing. The vBg null check guards a message
     * arriving after views are unbound.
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
    /**
     * Reports true to setSlideOutAvaliable only when the recommendation strip is at its left edge
     * (l is 0 or less); any positive offset reports false.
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
    @Bind(R.id.lv)
    LoadingView mLoadingView;
    /**
     * Only afterTextChanged does work: the first non-empty text while the counters are showing
     * swaps them for the send button.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && llItemNum.getVisibility() == View.VISIBLE) {
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
            }
            // Box height follows the text up to five lines, e.g. three lines gives setLines(3); at
            // six or more lines setLines is not called, so the last height set is kept.
            if (etItemRec.getLineCount() <= 5) {
                etItemRec.setLines(etItemRec.getLineCount());
            }
        }

    };
    /**
     * True while the top bar is in its transparent, white-icon state over the cover (scroll offset
     * up to 220dp or at the top); read by onShareClick and resetShareBgHandler.
     */
    private boolean isHeadVisible = true;
    /**
     * Runs on each scroll of the page. It closes the share panel, reads the avatar's screen y,
     * then restyles the top bar and shows or hides the comment bar and floating avatar by scroll
     * direction, and finally drops an empty draft and hides the keyboard.
     */
    private PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener myOnRefreshScrollChangedListener = new PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (shareView.isShow()) {
                shareView.hide();
            }
            // measure(0, 0) runs before getLocationOnScreen; avatarWH[1] then decides the floating
            // avatar for both scroll directions below.
            ivAvatar.measure(0, 0);
            ivAvatar.getLocationOnScreen(avatarWH);
            if (t > 0) {
                // Scrolling back up (old offset larger): both bars come back, and the floating
                // avatar shows only while the header avatar is above the screen.
                if (oldt > t) {
                    rlItemArticle.setVisibility(View.VISIBLE);
                    rlCommentArea.setVisibility(View.VISIBLE);
                    if (avatarWH[1] < 0) {
                        rlHeadAvatar.setVisibility(View.VISIBLE);
                    } else {
                        rlHeadAvatar.setVisibility(View.GONE);
                    }
                    // The 220dp threshold is converted to pixels, e.g. 660 px at density 3: at t =
                    // 500 the bar is transparent with white icons and no title, at t = 700 it is
                    // white with black icons and the title.
                    if (t <= DensityUtils.dp2px(AtyCookBookImgDetail.this, 220)) {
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
                    if (t <= DensityUtils.dp2px(AtyCookBookImgDetail.this, 220)) {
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
                    if (avatarWH[1] < 0) {
                        rlHeadAvatar.setVisibility(View.GONE);
                    }
                    rlCommentArea.setVisibility(View.GONE);
                }
            } else {
                // At offset 0 or above the top both bars are shown and the icons go back to white;
                // the title visibility is left as it was.
                if (t <= 0) {
                    rlCommentArea.setVisibility(View.VISIBLE);
                    rlItemArticle.setVisibility(View.VISIBLE);
                    ivItemBack.setBackgroundResource(R.mipmap.back_white);
                    ivShare.setBackgroundResource(R.mipmap.share);
                    isHeadVisible = true;
                }
            }
            // A blank draft is cleared through resetEtComment, which also ends reply mode; a
            // non-empty draft is kept and only the keyboard is hidden.
            if (TextUtils.isEmpty(etItemRec.getText().toString().trim())) {
                resetEtComment();
            }
            hideKeyBoard(etItemRec);
        }
    };

    /**
     * Toggle for a tap on the content area: the comment bar flips between shown and hidden, and
     * the floating avatar flips only while the header avatar is above the screen (avatarWH[1]
     * negative); otherwise the avatar bar is left alone.
     */
    private void resetFloat() {
        if (rlHeadAvatar.getVisibility() != View.VISIBLE) {
            if (avatarWH[1] < 0) {
                rlHeadAvatar.setVisibility(View.VISIBLE);
            }
        } else {
            if (avatarWH[1] < 0) {
                rlHeadAvatar.setVisibility(View.GONE);
            }
        }
        if (rlCommentArea.getVisibility() != View.VISIBLE) {
            rlCommentArea.setVisibility(View.VISIBLE);
        } else {
            rlCommentArea.setVisibility(View.GONE);
        }
    }

    @Bind(R.id.rl_head_avatar)
    RelativeLayout rlHeadAvatar;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    /**
     * Gaining focus swaps the counters for the send button; losing focus clears the box, ends
     * reply mode and puts mLastHint back as the hint.
     */
    private View.OnFocusChangeListener myOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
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
     * Running total of comments received through the MyList subscription; zero means none loaded
     * yet, which is when an empty result shows llNoData. It is never reduced.
     */
    private int commentLength = 0;

    /**
     * Returns the input bar to its idle state: counters shown, send hidden, text cleared, touch
     * focus off, reply mode off, keyboard hidden. mReplyType and the reply targets are not cleared
     * here; the next reply callback overwrites them.
     */
    private void resetEtComment() {
        llItemNum.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        etItemRec.setText("");
        // initTag is where touch focus is turned back on, after the tag list has been set.
        etItemRec.setFocusableInTouchMode(false);
        isReply = false;
        hideKeyBoard(etItemRec);
    }

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_cookbook_img_detail;
    }

    /**
     * Wires the views: all click handling goes through onClick(View), the box gets the focus and
     * text listeners, and the page gets the scroll listener.
     */
    @Override
    protected void initView() {
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(this);
        ivShare.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        ivItemBack.setOnClickListener(this);
        llStory.setOnClickListener(this);
        tvShow.setOnClickListener(this);
        tvHide.setOnClickListener(this);
        ivItemComment.setOnClickListener(this);
        ivItemPraise.setOnClickListener(this);
        ivItemCollect.setOnClickListener(this);
        tvCommentSend.setOnClickListener(this);
        llContent.setOnClickListener(this);
        ivJingpin.setOnClickListener(this);
        ivAvatarFloat.setOnClickListener(this);
        tvAuthorNameFloat.setOnClickListener(this);
        prsvItemArticle.setOnRefreshListener(this);
        // PULL_FROM_END means only pulling up at the bottom triggers a refresh, which
        // onPullUpToRefresh uses to load the next comment page.
        prsvItemArticle.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        etItemRec.setFocusableInTouchMode(false);
        myHorizontalScrollView.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        etItemRec.setOnFocusChangeListener(myOnFocusChangeListener);
        etItemRec.addTextChangedListener(myTextWatcher);
        etItemRec.setOnClickListener(this);
        prsvItemArticle.setOnRefreshScrollChangedListener(myOnRefreshScrollChangedListener);
        rlHeadAvatar.setVisibility(View.GONE);
        tvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads everything each time the screen resumes: reads the launch extras, logs two analytics
     * events, clears all section lists, and when online cancels and restarts the detail, comment,
     * praise, collect and recommendation requests before rebuilding the share link and reporting a
     * READ count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        action = bundle.getString("action");

        // contentId comes from the extras bundle, falling back to getStringExtra; isRecommendNeed
        // is read alongside it with a default of true.
        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
            isRecommendNeed = bundle.getBoolean("isRecommendNeed", true);
        } else {
            contentId = getIntent().getStringExtra("contentId");
            isRecommendNeed = getIntent().getBooleanExtra("isRecommendNeed", true);
        }
        LogUtils.e("## contentId:" + contentId);
        position = bundle.getInt("position");
        HashMap<String, String> map = new HashMap<>();
        map.put("mac/uuid", CommonUtil.getMac());
        map.put("contentId", contentId);
        MobclickAgent.onEvent(this, "article_num", map);
        MobclickAgent.onEvent(this, "article_times");
        token = SpUtil.getSpString("userInfo", "token", "");
        // Clearing before refetching keeps addAll in the set methods from duplicating rows on
        // every resume.
        commentList.clear();
        mainList.clear();
        supportList.clear();
        nutritionList.clear();
        stepList.clear();
        recList.clear();

        // A network type of -1 is treated as offline: no requests are made and a toast is shown,
        // while the cached-image paths in setContentData still work.
        if (CommonUtil.getNetType(this) != -1) {
            if (contentCall != null) {
                contentCall.cancel();
            }
            // Each response class passed here matches the type of a subscription in
            // initSubscription (ResCookDetailImg, MyList and ResString here).
            contentCall = BizBanner.getCookDetail(contentId, ResCookDetailImg.class);
            if (commentCall != null) {
                commentCall.cancel();
            }
            // Signed-in users pass their user id to the comment request; anonymous users pass an
            // empty string.
            if (isUserOnline) {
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
        } else {
            HJToast.showShort("离线状态暂无数据");
        }
        updateLoadingView(mLoadingView);
        shareStr = new StringBuffer();
        shareStr.append("http://m.recipes.example/").append("content/").append(contentId).append("&share=1");
        if (CommonUtil.getNetType(this) != -1) {
            // The READ count result arrives as ResScoreRead, whose subscription only logs it.
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }
    }

    /**
     * Handles a new launch while the screen already exists: stores the intent so getIntent returns
     * it, then restarts the same five requests for the new contentId and rebuilds the share link.
     * Lists and isRecommendNeed are not touched here; Android calls onResume afterwards, and
     * onResume clears the lists and starts the requests again through the stored handles.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        action = bundle.getString("action");
        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
        } else {
            contentId = getIntent().getStringExtra("contentId");
        }
        position = bundle.getInt("position");
        if (contentCall != null) {
            contentCall.cancel();
        }
        contentCall = BizBanner.getCookDetail(contentId, ResCookDetailImg.class);
        if (commentCall != null) {
            commentCall.cancel();
        }
        if (isUserOnline) {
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
        LogUtils.e("## contentId:" + contentId);
        shareStr = new StringBuffer();
        shareStr.append("http://m.recipes.example/").append("content/").append(contentId).append("&share=1");
        if (CommonUtil.getNetType(this) != -1) {
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }
    }

    /**
     * An empty or null list only refreshes an existing adapter and leaves the section's visibility
     * unchanged. Otherwise the rows are appended, and the grid is set up the first time with one
     * column per item.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list == null || list.size() == 0) {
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
        recList.addAll(list);
        if (recAdapter == null) {
            recAdapter = new AdapterGridViewRecommend(this, recList);
            recAdapter.setOnItemClickListener(this);
            myHorizontalGridView = (MyHorizontalGridView) findViewById(R.id.mhgv);
            myHorizontalGridView.setAdapter(recAdapter);
            // The column count is the list size at creation; later lists only notify the adapter,
            // so the count stays at that first size.
            myHorizontalGridView.setNumColumns(recList.size());
            // Column width is 220dp when the screen width equals 540dp and 159dp otherwise, e.g. a
            // 1080 px screen at density 3 matches 360dp and gets 159dp, which is 477 px.
            if (mScreenWidth == DensityUtils.dp2px(this, 360)) {
                myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 159));
            } else if (mScreenWidth == DensityUtils.dp2px(this, 540)) {
                myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 220));
            } else {
                myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 159));
            }
        } else {
            recAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers one subscription per result type, each delivering on the main thread and handed to
     * addSubscription. Mission and Operation (or numbered "2") pairs cover the same action: the
     * first shows a score with CommonUtil.showScore, the second a toast or log line.
     */
    @Override
    protected void initSubscription() {
        Subscription subArticle = mBus.toObserverable(ResCookDetailImg.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResCookDetailImg>() {
                    @Override
                    public void call(ResCookDetailImg resItemContent) {
                        if (resItemContent != null) {
                            setContentData(resItemContent);
                        }
                    }
                });
        addSubscription(subArticle);
        // Comment pages and recommendation lists both arrive as MyList and are told apart by
        // getClazz. Because an empty list is handled before that check, an empty recommendation
        // list with no comments loaded also shows llNoData.
        Subscription subCommentList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getList().size() == 0) {
                            if (prsvItemArticle.isRefreshing()) {
                                prsvItemArticle.onRefreshComplete();
                                HJToast.showShort("没有更多的评论了");
                            }
                            if (commentLength == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (list.getClazz().equals(ResComment.class)) {
                                // Adds this page's size to the running total, e.g. a first page of
                                // 10 then a second of 5 gives 15.
                                commentLength = commentLength + list.getList().size();
                                if (commentLength <= 0) {
                                    llCommentArea.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(list.getList().size() > 0 ? View.GONE : View.VISIBLE);
                                }
                                setCommentData(list.getList());
                            } else if (list.getClazz().equals(ResItemRecommend.class)) {
                                setRecData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subCommentList);
        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        setResData(s);
                    }
                });
        addSubscription(subStr);
        // Share completion arrives as the plain string shareSuccessStr; a SHARE count is then
        // reported, with ResScoreShare (score toast) while the share mission is open and
        // ResScoreShare2 (log only) once it is done.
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
        // Article praise success: shows the score, sets the count from getFreshTotal, switches to
        // the praised icon, logs a praise_num event and releases isPraiseLocked. The Operation
        // variant below does the same with a toast instead of a score.
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookImgDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "praise_num", map);
                            LogUtils.e("## isPraiseLocked:" + isPraiseLocked);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);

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
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "praise_num", map);
                            LogUtils.e("## isPraiseLocked:" + isPraiseLocked);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);

        // Comment praise success only releases the lock (and shows a score or toast); the row was
        // already changed in onPraiseClickListener before the request.
        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseComment>() {
                    @Override
                    public void call(ResMissionPraiseComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookImgDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseComment);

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

        // A new top-level comment succeeded: the box is reset, the list is emptied and the first
        // page requested again without a cursor, the comment count comes from getFreshTotal, and
        // the page scrolls to the comment heading.
        Subscription subMissionCommentInfo = mBus.toObserverable(ResMissionComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment>() {
                    @Override
                    public void call(ResMissionComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookImgDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            commentList.clear();
                            if (commentAdapter != null) {
                                commentAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                BizBanner.getCommentList(contentId, "", "", "", "");
                            }
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);
                        }
                    }
                });
        addSubscription(subMissionCommentInfo);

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
                            if (isUserOnline) {
                                BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                BizBanner.getCommentList(contentId, "", "", "", "");
                            }
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);
                        }
                    }
                });
        addSubscription(subMissionComment2Info);

        // A reply succeeded: instead of reloading, the reply text is placed into the answered row
        // with updateSpecificItem, then mParentPosition, mReplyContent and mReplyType are reset.
        Subscription subMissionCommentReplyInfo = mBus.toObserverable(ResMissionCommentReply.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply>() {
                    @Override
                    public void call(ResMissionCommentReply mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookImgDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "comment_num", map);
                            commentAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);
                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReplyInfo);
        Subscription subMissionCommentReply2Info = mBus.toObserverable(ResMissionCommentReply2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply2>() {
                    @Override
                    public void call(ResMissionCommentReply2 mission) {
                        if (mission != null) {
                            resetEtComment();
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "comment_num", map);
                            commentAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);
                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReply2Info);

        // Collect success: collected icon, count from getFreshTotal, collect_num event, and the
        // collect lock released.
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookImgDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            tvItemCollectNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "collect_num", map);
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);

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
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyCookBookImgDetail.this, "collect_num", map);
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);

        // The read count result is only logged.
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
        Subscription subShare = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyCookBookImgDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });
        addSubscription(subShare);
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
    }

    /**
     * Routes ResString results by flag: initial praise and collect status ("true" as text marks
     * the user as having done it), removal successes that carry the new count as text, an invalid
     * token, and a login notice.
     */
    private void setResData(ResString s) {
        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {
            if (s.getValue().equals("true")) {
                isUserPraised = true;
                ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
            } else {
                isUserPraised = false;
                ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
            }
        } else if (strSuccessRmPraise.equals(s.getFlag())) {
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
            if (isUserOnline) {
                HJToast.showShort(getResources().getText(R.string.offline_alert));
                isUserOnline = false;
                ScreenShootUtils.shoot(this);
                Intent intent = new Intent(this, AtyLogin.class);
                startActivity(intent);
            }
        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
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

    /**
     * Copies one detail response into the views, share info and section lists. Each optional part
     * that is missing or blank hides its own section instead of showing empty rows.
     */
    private void setContentData(ResCookDetailImg resItemContent) {
        if (!TextUtils.isEmpty(resItemContent.getReleaseDate() + "")) {
            tvReleaseTime.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
            tvTimeFloat.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
        }
        // The read count shown is the server total plus one, e.g. 99 becomes 100 before
        // convertTimes formats it.
        tvReadTotal.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));
        tvBrowseNumFloat.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));
        if (resItemContent.isRecommend()) {
            ivJingpin.setVisibility(View.VISIBLE);
        } else {
            ivJingpin.setVisibility(View.GONE);
        }
        // Author level 0 gets the normal badge; every other level gets the special badge.
        if (resItemContent.getAuthorLeve() == 0) {
            ivV.setImageResource(R.drawable.v_nor);
            ivVFloat.setImageResource(R.drawable.v_nor);
        } else {
            ivV.setImageResource(R.drawable.v_sp);
            ivVFloat.setImageResource(R.drawable.v_sp);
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
        // Without an author id the avatar click is turned off, since AtyColumn is opened with
        // authorId.
        if (!TextUtils.isEmpty(resItemContent.getAuthorId())) {
            authorId = resItemContent.getAuthorId();
        } else {
            ivAvatar.setClickable(false);
        }
        // Offline, avatars load from the local cache path as a file URI; online the header avatar
        // loads a URL fitted to 40 x 40 and saves the bitmap to the cache on completion, while the
        // floating avatar is not cached.
        if (!TextUtils.isEmpty(resItemContent.getAuthorCoverImg())) {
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

        // The cover follows the same cache rule at 330 x 220, and the zoom view is attached only
        // once the image is showing, so it stays unattached if the online load never completes.
        if (!TextUtils.isEmpty(resItemContent.getCoverImg())) {
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getCoverImg()), ivItemHead, options);
                if (prsvItemArticle != null && flCover != null) {
                    prsvItemArticle.setZoomView(flCover);
                }
            } else {
                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getCoverImg(), 330, 220), ivItemHead, options, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                        if (prsvItemArticle != null && flCover != null) {
                            prsvItemArticle.setZoomView(flCover);
                        }
                    }
                });
            }
            mShareInfo.setImageUrl(resItemContent.getCoverImg());
        }
        if (!TextUtils.isEmpty(resItemContent.getSummary())) {
            mShareInfo.setContent(resItemContent.getSummary());
        }
        mShareInfo.setDstUrl(shareStr.toString().trim());
        if (!TextUtils.isEmpty(resItemContent.getTitle())) {
            mShareInfo.setTitle(resItemContent.getTitle());
        }
        mShareInfo.setAppName(getResources().getString(R.string.app_name));
        tvItemCommentNum.setText("" + resItemContent.getCommentTotal());
        tvItemPraiseNum.setText("" + resItemContent.getLikeTotal());
        tvItemCollectNum.setText("" + resItemContent.getCollectionTotal());
        if (resItemContent.getRecipeFeature() != null) {
            mRecipeFeature = resItemContent.getRecipeFeature();
            if (!TextUtils.isEmpty(mRecipeFeature.getStory())) {
                // "\\\n" in Java source is a backslash then a newline; in a replaceAll replacement
                // the backslash escapes the next character, so each "</br>" becomes a line break,
                // e.g. "a</br>b" becomes "a", newline, "b".
                tvStory.setText(mRecipeFeature.getStory().replaceAll("</br>", "\\\n"));
                tvStoryAll.setText(mRecipeFeature.getStory().replaceAll("</br>", "\\\n"));
            } else {
                llStoryContent.setVisibility(View.GONE);
                tvShow.setVisibility(View.GONE);
            }
            // If the full story measures two lines or fewer at this screen width and 14dp text,
            // the expand link is hidden and the short story no longer opens on tap.
            if (CommonUtil.measureTextViewHeight(this, mScreenWidth, tvStoryAll.getText().toString(), DensityUtils.dp2px(this, 14)) <= 2) {
                tvShow.setVisibility(View.INVISIBLE);
                llStory.setClickable(false);
                tvStory.setClickable(false);
            }
            tvTime.setText(mRecipeFeature.getCookingTime() + mRecipeFeature.getTimeUnitName());
            tvDiffculty.setText(mRecipeFeature.getCookingDifficultyName());
            tvTaste.setText(mRecipeFeature.getCookingTaste());
            if (!TextUtils.isEmpty(mRecipeFeature.getCookingTips())) {
                tvTipsContent.setText(mRecipeFeature.getCookingTips().replaceAll("</br>", "\\\n"));
            } else {
                rlTips.setVisibility(View.GONE);
                llTips.setVisibility(View.GONE);
            }
            // Calories are shown with the unit string only when greater than zero; zero or less
            // hides the whole nutrition block.
            if (!TextUtils.isEmpty(mRecipeFeature.getCalories() + "")&& mRecipeFeature.getCalories()>0) {
                tvCalorie.setText(mRecipeFeature.getCalories() + getResources().getString(R.string.cookbook_nutri_unit));
            } else {
                llNutrition.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mRecipeFeature.getIngredientsImage())) {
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
        // Each list section is hidden when it is empty or holds a single row with blank fields;
        // the rows are still passed to the set method, so a lone blank row goes into the adapter
        // of a hidden view.
        if (resItemContent.getMajorIngredientsList() != null) {
            if (resItemContent.getMajorIngredientsList().size() == 0) {
                llMain.setVisibility(View.GONE);
                mlvMain.setVisibility(View.GONE);
            }
            if (resItemContent.getMajorIngredientsList().size() == 1 && TextUtils.isEmpty(resItemContent.getMajorIngredientsList().get(0).getMiName()) && TextUtils.isEmpty(resItemContent.getMajorIngredientsList().get(0).getMiComponent())) {
                llMain.setVisibility(View.GONE);
                mlvMain.setVisibility(View.GONE);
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
            if (resItemContent.getIngredientsList().size() == 1 && TextUtils.isEmpty(resItemContent.getIngredientsList().get(0).getIName()) && TextUtils.isEmpty(resItemContent.getIngredientsList().get(0).getIComponent())) {
                llSupport.setVisibility(View.GONE);
                mlvSupport.setVisibility(View.GONE);
            }
            setSupportData(resItemContent.getIngredientsList());
        } else {
            llSupport.setVisibility(View.GONE);
            mlvSupport.setVisibility(View.GONE);
        }
        if (resItemContent.getNutrientList() != null) {
            if (resItemContent.getNutrientList().size() == 0) {
                llNutritionItem.setVisibility(View.GONE);
                mlvNutrition.setVisibility(View.GONE);
            }
            // For nutrients a row counts as blank only when name and component are empty and the
            // proportion is 0.
            if (resItemContent.getNutrientList().size() == 1 && TextUtils.isEmpty(resItemContent.getNutrientList().get(0).getNName()) && resItemContent.getNutrientList().get(0).getNProportion() == 0 && TextUtils.isEmpty(resItemContent.getNutrientList().get(0).getNComponent())) {
                llNutritionItem.setVisibility(View.GONE);
                mlvNutrition.setVisibility(View.GONE);
            }
            setNutritionData(resItemContent.getNutrientList());
        } else {
            llNutrition.setVisibility(View.GONE);
            mlvNutrition.setVisibility(View.GONE);
        }
        if (resItemContent.getStepList() != null) {
            if (resItemContent.getStepList().size() == 0) {
                rlStep.setVisibility(View.GONE);
                mlvStep.setVisibility(View.GONE);
            }
            if (resItemContent.getStepList().size() == 1 && TextUtils.isEmpty(resItemContent.getStepList().get(0).getSDescription()) && TextUtils.isEmpty(resItemContent.getStepList().get(0).getSImageUrl())) {
                rlStep.setVisibility(View.GONE);
                mlvStep.setVisibility(View.GONE);
            }
            setStepData(resItemContent.getStepList());
        } else {
            rlStep.setVisibility(View.GONE);
            mlvStep.setVisibility(View.GONE);
        }
        // modelList is cleared before initTag so reloading the content does not repeat earlier
        // tags.
        modelList.clear();
        initTag(resItemContent.getLabel());
    }


    /**
     * Appends one page of comments. An empty page stops the refresh spinner, shows a toast if it
     * was a pull-up, and refreshes the adapter. A non-empty page shows the comment area, appends
     * the rows and moves mTimeStamp to the last row's createTime, e.g. a page ending at createTime
     * 12345 makes the next pull-up request comments after cursor "12345".
     */
    private void setCommentData(List<ResComment> list) {
        if (list == null || list.size() == 0) {
            if (prsvItemArticle.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvItemArticle.onRefreshComplete();
            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
            }
            return;
        }
        llNoData.setVisibility(View.GONE);
        llCommentArea.setVisibility(View.VISIBLE);
        prsvItemArticle.onRefreshComplete();
        commentList.addAll(list);
        mTimeStamp = "" + commentList.get(commentList.size() - 1).getCreateTime();
        // The adapter is created once with the shared list and this activity as its content,
        // praise, reply, comment and avatar listener; later pages only notify it.
        if (commentAdapter == null) {
            commentAdapter = new AdapterCommentItem(this, commentList);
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

    /**
     * Same append-then-notify pattern as the other sections: an empty list leaves mainList
     * untouched, and the adapter is built on first data and notified afterwards.
     */
    private void setMainData(List<ResCookMajor> list) {
        if ((list == null) || (list.size() == 0)) {
            if (adapterMain != null) {
                adapterMain.notifyDataSetChanged();
            }
            return;
        }
        mainList.addAll(list);
        if (adapterMain == null) {
            adapterMain = new AdapterCookMain(this, mainList);
            mlvMain.setAdapter(adapterMain);
        } else {
            adapterMain.notifyDataSetChanged();
        }
    }

    private void setSupportData(List<ResCookSupport> list) {
        if ((list == null) || (list.size() == 0)) {
            if (adapterSupport != null) {
                adapterSupport.notifyDataSetChanged();
            }
            return;
        }
        supportList.addAll(list);
        if (adapterSupport == null) {
            adapterSupport = new AdapterCookSupport(this, supportList);
            mlvSupport.setAdapter(adapterSupport);
        } else {
            adapterSupport.notifyDataSetChanged();
        }
    }

    private void setNutritionData(List<ResCookNutrition> list) {
        if ((list == null) || (list.size() == 0)) {
            if (adapterNutrition != null) {
                adapterNutrition.notifyDataSetChanged();
            }
            return;
        }
        nutritionList.addAll(list);
        if (adapterNutrition == null) {
            adapterNutrition = new AdapterCookNutrition(this, nutritionList);
            mlvNutrition.setAdapter(adapterNutrition);
        } else {
            adapterNutrition.notifyDataSetChanged();
        }
    }

    private void setStepData(List<ResCookStep> list) {
        if ((list == null) || (list.size() == 0)) {
            if (adapterStep != null) {
                adapterStep.notifyDataSetChanged();
            }
            return;
        }
        stepList.addAll(list);
        if (adapterStep == null) {
            adapterStep = new AdapterCookStep(this, stepList);
            mlvStep.setAdapter(adapterStep);
            // bindLinearLayout runs only when the adapter is first attached; later step lists go
            // through notifyDataSetChanged.
            mlvStep.bindLinearLayout();
        } else {
            adapterStep.notifyDataSetChanged();
        }
    }

    private List<ResLabelBase> modelList = new ArrayList<>();

    /**
     * Turns a comma-separated label string into tag models, e.g. "soup,quick" gives two tags.
     * Empty parts between commas become empty tags, trailing ones are dropped by split, and an
     * empty string returns before the tag view or the comment box is touched.
     */
    private void initTag(String labels) {
        if (TextUtils.isEmpty(labels)) {
            return;
        }
        String[] params = labels.split(",");
        for (int i = 0; i < params.length; i++) {
            ResLabelBase model = new ResLabelBase();
            model.setTitle(params[i]);
            modelList.add(model);
        }
        mtvImage.setTagList(modelList);
        mtvImage.setOnTagClickListener(this);
        etItemRec.setFocusableInTouchMode(true);
    }

    /**
     * The dialog is shown before its window content is set, then the window is given the dialog
     * layout; tapping the close icon or the background dismisses it.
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


    /**
     * Handles clicks on every view registered in initView. The login checks open AtyLogin with an
     * actionSource and return before any request is sent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Avatar, floating avatar and floating name all open the author column, passing the
            // shown author name and authorId (null if the content had none).
            case R.id.iv_avatar:
            case R.id.iv_avatar_float:
            case R.id.tv_author_name_float:
                Intent intent = new Intent(this, AtyColumn.class);
                intent.putExtra("title", tvAuthorName.getText().toString());
                intent.putExtra("authorId", authorId);
                startActivity(intent);
                break;
            // With an action, the caller gets position, the collect count parsed from its text
            // view and the collect state as a RESULT_OK result; without one the screen just
            // closes.
            case R.id.iv_item_back:
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim()).longValue();
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    Intent intent1 = new Intent(this, MainActivity.class);
                    intent1.putExtras(bundle);
                    setResult(RESULT_OK, intent1);
                    atyFinish();
                } else {
                    atyFinish();
                }

                break;
            case R.id.tv_show:
            case R.id.ll_story:
                llStory.setVisibility(View.GONE);
                llStoryAll.setVisibility(View.VISIBLE);
                break;
            case R.id.et_item_rec:
                etRequest(etItemRec);
                break;
            case R.id.iv_item_praise:
                LogUtils.e("## isUserPraised:" + isUserPraised);
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyCookBookImgDetail");
                    startActivity(i);
                    isPraiseLocked = false;
                    return;
                }
                // The lock is set before the request, so taps that come before a success event do
                // nothing. Adding praise picks ResMissionPraiseInfo while the praise mission is
                // open and ResOperationPraiseInfo once it is done, which selects which success
                // handler runs.
                if (!isPraiseLocked) {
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
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyCookBookImgDetail");
                    startActivity(i);
                    isCollectLocked = false;
                    return;
                }
                // Collect follows the same lock rule as praise; removal is matched in setResData
                // by strSuccessRmCollect, and adding uses ResMissionCollection or
                // ResMissionCollection2 by the collect mission state.
                if (!isCollectLocked) {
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
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyCookBookImgDetail");
                    startActivity(i);
                    return;
                }
                // Reply mode sends the raw text with type "2" and the target's comment id;
                // mReplyType 1 answers mItemComment, any other value answers mRepInfo. If the text
                // is blank nothing is sent and reply mode stays on.
                if (isReply) {
                    String content = etItemRec.getText().toString();
                    etItemRec.setHint("");
                    // The "回复:" prefix lives only in the hint, so the text is sent as typed.
                    if (!TextUtils.isEmpty(content.trim())) {
                        // The sent text is kept so the reply success handler can insert it into
                        // the answered row without reloading.
                        mReplyContent = content;
                        if (mReplyType == 1) {
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                BizBanner.addComment(mItemComment.getUserId(), content, contentId, "2", mItemComment.getCommentId(), "INFORMATION", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply.class);
                            } else {
                                BizBanner.addComment(mItemComment.getUserId(), content, contentId, "2", mItemComment.getCommentId(), "INFORMATION", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply2.class);
                            }
                            etItemRec.setHint(mLastHint);
                        } else {
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                BizBanner.addComment(mRepInfo.getUserId(), content, contentId, "2", mRepInfo.getCommentId(), "INFORMATION", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply.class);
                            } else {
                                BizBanner.addComment(mRepInfo.getUserId(), content, contentId, "2", mRepInfo.getCommentId(), "INFORMATION", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply2.class);
                            }
                        }
                        isReply = false;
                        mRepInfo = null;
                    }
                } else {
                    // A top-level comment is trimmed before sending; blank input shows a toast
                    // instead of a request.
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
                break;
            // Opens the box for a new comment and swaps the counters for the send button without
            // waiting for focus.
            case R.id.iv_item_comment:
                etRequest(etItemRec);
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
                break;
            // A tap on the content area toggles the floating bars and, if the box has focus, drops
            // the draft and ends reply mode.
            case R.id.ll_content:
                resetFloat();
                if (etItemRec.isFocused()) {
                    resetEtComment();
                }
                break;
            case R.id.iv_jingpin:
                showJingpin();
                break;
            // Sharing needs a connection; the floating avatar bar is hidden so the share panel
            // opened under ivShare is not covered.
            case R.id.iv_item_article_share:

                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    HJToast.showShort("您已断开网络连接");
                    return;
                }
                if (rlHeadAvatar.getVisibility() == View.VISIBLE) {
                    rlHeadAvatar.setVisibility(View.GONE);
                }
                shareView.show(ivShare);
                break;
            case R.id.tv_hide:
                llStoryAll.setVisibility(View.GONE);
                llStory.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Loads the next comment page after mTimeStamp; the draft is cleared first. The handle
     * replaces commentCall without cancelling the earlier one.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        resetEtComment();
        if (isUserOnline) {
            commentCall = BizBanner.getCommentList(contentId, mTimeStamp, "", "", MyApplication.getUserInfo().getId());
        } else {
            commentCall = BizBanner.getCommentList(contentId, mTimeStamp, "", "", "");
        }
    }

    /**
     * A tag tap opens search with the tag text as "key" and position 0.
     */
    @Override
    public void onClick(ResLabelBase model) {
        if (model != null) {
            Intent intent = new Intent(this, AtySearch.class);
            intent.putExtra("key", model.getTitle());
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * Recommendation taps open the item through jumpToPage; a missing item or a null text type
     * shows a toast instead.
     */
    @Override
    public void onItemClickListener(int position) {
        ResItemRecommend item = recList.get(position);
        if (item == null) {
            HJToast.showShort("目标文章不存在");
            return;
        } else if (item.getTextType() == null) {
            HJToast.showShort("文章类型未知，跳转失败");
            return;
        }
        jumpToPage(item.getContentType(), item.getTextType(), item.getContentId(), item.getTopicType() + "", item.getTitle(), item.getSummary(), item.getBgImg());
    }

    /**
     * Rebinds only a row that is on screen, by asking the adapter for the view at that position
     * with the existing child, e.g. first visible 3, last visible 8, position 5 uses child index
     * 2; rows outside the window pick up the change when next bound.
     */
    private void updateItem(int position) {
        // 得到第一个可显示控件的位置，
        int visiblePosition = mlvItemRec.getFirstVisiblePosition();
        // 只有当要更新的view在可见位置的时候才更新，不可见时，跳过不更新
        if (position - visiblePosition >= 0
                && position <= mlvItemRec.getLastVisiblePosition()) {
            //得到要更新的item的view
            View view = mlvItemRec.getChildAt(position
                    - visiblePosition);
            //调用adapter更新界面
            commentAdapter.getView(position, view, mlvItemRec);
        }

    }

    /**
     * Starts a reply to the tapped comment (mReplyType 0): the replied-user fields are cleared on
     * the list entry itself, the child index is -1, and the box is emptied and the caret moved to
     * its end.
     */
    @Override
    public void onContentClickListener(int position) {
        ResComment item = commentList.get(position);
        if (item != null) {
            mRepInfo = item;
            mRepInfo.setRepliedUserId(null);
            mRepInfo.setRepliedUserName(null);
            isReply = true;
            mReplyType = 0;
            mParentPosition = position;
            mChildPosition = -1;
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
            etItemRec.setText("");
            etItemRec.setSelection(etItemRec.getText().toString().length());
            etRequest(etItemRec);
        }
    }

    /**
     * Changes the row at once, flipping its liked flag and moving its like total by one, e.g. 7
     * becomes 8 on like, then sends the matching request and rebinds the row. The shared praise
     * lock stops a second tap until the result arrives.
     */
    @Override
    public void onPraiseClickListener(int position) {
        if (!isUserOnline) {
            ScreenShootUtils.shoot(this);
            Intent i = new Intent(this, AtyLogin.class);
            i.putExtra("actionSource", "AtyArticleDetail");
            startActivity(i);
            return;
        }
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

    /**
     * Starts a reply to a nested reply: the hint shows the replied user's name, and commentId from
     * the callback is written onto resComment so the send uses the parent thread's id. mLastHint
     * is not updated here.
     */
    @Override
    public void onReplyClickListener(int parentPosition, String commentId, ResComment resComment, int childPosition) {
        if (resComment != null) {
            etRequest(etItemRec);
            etItemRec.setHint("回复:" + resComment.getUserName());
            rlCommentArea.setVisibility(View.VISIBLE);
            mParentPosition = parentPosition;
            mChildPosition = childPosition;
            mRepInfo = resComment;
            mRepInfo.setCommentId(commentId);
            isReply = true;
            mReplyType = 0;
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the commenter's author page with their user id.
     */
    @Override
    public void onAvatarClickListener(int position) {
        ResComment item = commentList.get(position);
        if (item != null) {
            Intent intent = new Intent(this, AtyAuthorCenter.class);
            intent.putExtra("userId", item.getUserId());
            startActivity(intent);
        }
    }

    /**
     * Passed to MyOneKeyShare with each share and compared in the String subscription to trigger
     * the SHARE count.
     */
    private String shareSuccessStr = "AtyCookBookImgDetailShareSuccess";
    /**
     * Each platform handler builds ShareParams from mShareInfo. Both WeChat handlers use the
     * webpage share type, QQ sends title, link, image and text, QZone also sets the site fields,
     * and Sina Weibo puts app name, title and link into the text through
     * formatSinaShareContentInfo.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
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
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyCookBookImgDetail.this, shareSuccessStr);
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
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyCookBookImgDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            final Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyCookBookImgDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            final Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setSite(mShareInfo.getTitle());
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyCookBookImgDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyCookBookImgDetail.this, shareSuccessStr);
        }
    };
    /**
     * Posted 400 ms after each share click: when the bar is in its white state and the share panel
     * is no longer visible, the bar goes back to opaque white.
     */
    private Handler resetShareBgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isHeadVisible && shareView.getVisibility() != View.VISIBLE) {
                rlItemArticle.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    };

    /**
     * Toggles the dim backdrop with the share panel. Opening from the transparent state dims the
     * bar and shows vBg; the next click finds vBg visible and hides it 400 ms later. When the bar
     * is white and the panel is visible it turns grey, and resetShareBgHandler restores white
     * after 400 ms if the panel has closed.
     */
    @Override
    public void onShareClick() {
        if (vBg.getVisibility() == View.VISIBLE) {
            bgChgHandler.sendEmptyMessageDelayed(1, 400);
        } else {
            if (isHeadVisible) {
                rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent_b2));
                vBg.setVisibility(View.VISIBLE);
            }
        }
        if (shareView.getVisibility() == View.VISIBLE && !isHeadVisible) {
            rlItemArticle.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
        }
        resetShareBgHandler.sendEmptyMessageDelayed(1, 400);
    }

    /**
     * Starts a reply to a top-level comment (mReplyType 1, sent with mItemComment). Outside reply
     * mode the current hint is saved in mLastHint so it can be restored when the box loses focus or the reply is
     * sent. The size check keeps a stale position from indexing past the list.
     */
    @Override
    public void onCommentClick(int position) {
        if (commentList != null && commentList.size() > position) {
            etRequest(etItemRec);
            ResComment comment = commentList.get(position);
            rlCommentArea.setVisibility(View.VISIBLE);
            mItemComment = comment;
            if (!isReply) {
                // Saving only outside reply mode keeps a second tap from storing the reply hint,
                // which would then be restored instead of the original hint.
                mLastHint = etItemRec.getHint().toString();
            }
            etItemRec.setHint("回复:" + comment.getUserName());
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
            //表示到了回复评论
            mReplyType = 1;
            isReply = true;
            mParentPosition = position;
            mChildPosition = -1;
        }

    }

    /**
     * Back key gives the caller the same result as the back icon when an action is set, then
     * closes with finish instead of atyFinish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim()).longValue();
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
