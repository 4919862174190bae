/*
 * Shows one article with a zooming cover header, author block, tags, recommended articles and a
 * paged comment list, and lets the user praise, collect, comment, reply and share it. onResume and
 * onNewIntent read contentId from the intent and start several BizBanner requests, keeping each
 * returned Call so a later load can cancel the earlier one. Results never come back as return
 * values: they arrive on the mBus event bus, and the subscriptions made in initSubscription send
 * each response type on the main thread to setContentData, setCommentData, setRecData, setResData
 * or a dedicated handler. isPraiseLocked and isCollectLocked are set when a request goes out and
 * cleared by the matching response event, so repeated taps are ignored meanwhile. One EditText
 * serves direct comments and replies; isReply, mReplyType, mItemComment, mRepInfo and the stored
 * positions name the reply target until the send succeeds or resetEtComment runs.
 */
package com.fenmevo.foodest.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.fenmevo.foodest.Adapter.AdapterGridViewRecommend;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResComment;
import com.fenmevo.foodest.model.response.ResItemContent;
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
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.myview.MyWebView;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.AssetsUtil;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshHeadZoomScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The activity is passed as the listener to the tag view, the recommendation adapter, the comment
 * adapter, the share view and the pull-to-refresh view, so their callbacks all land on methods of
 * this class and share its fields.
 */
public class AtyArticleDetail extends AtySwipeBack implements PullToRefreshBase.OnRefreshListener2,
        MyTagView.OnTagClickListener,
        AdapterGridViewRecommend.OnItemClickListener,
        AdapterCommentItem.OnContentClickListener,
        AdapterCommentItem.OnPraiseClickListener,
        AdapterCommentItem.OnReplyClickListener,
        AdapterCommentItem.OnAvatarClickListener,
        ShareView.OnShareClick,
        AdapterCommentItem.OnCommentClickListener {

    /* 1.1 视图 */
    @Bind(R.id.prsv_item_article)
    PullToRefreshHeadZoomScrollView prsvItemArticle;
    @Bind(R.id.iv_item_head)
    ImageView ivItemHead;
    @Bind(R.id.wv_article)
    MyWebView wvArticle;
    @Bind(R.id.mlv_item_rec)
    MyListView mlvItemRec;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.rl_content)
    LinearLayout rlContent;
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;
    @Bind(R.id.et_item_rec)
    EditText etItemRec;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.iv_avatar_float)
    ImageView ivAvatarFloat;
    @Bind(R.id.iv_jingpin)
    ImageView ivJingpin;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.iv_v_float)
    ImageView ivVFloat;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_time_float)
    TextView tvTimeFloat;
    @Bind(R.id.tv_author_name)
    TextView tvAuthorName;
    @Bind(R.id.tv_author_name_float)
    TextView tvAuthorNameFloat;
    @Bind(R.id.tv_browse_num)
    TextView tvReadTotal;
    @Bind(R.id.tv_browse_num_float)
    TextView tvBrowseNumFloat;
    @Bind(R.id.iv_item_comment)
    ImageView ivItemComment;
    @Bind(R.id.iv_item_praise)
    ImageView ivItemPraise;
    @Bind(R.id.iv_item_collect)
    ImageView ivItemCollect;
    @Bind(R.id.tv_item_comment_num)
    TextView tvItemCommentNum;
    @Bind(R.id.tv_item_praise_num)
    TextView tvItemPraiseNum;
    @Bind(R.id.tv_item_collect_num)
    TextView tvItemCollectNum;
    @Bind(R.id.item_rec_title)
    TextView itemRecTitle;
    @Bind(R.id.fl_cover)
    FrameLayout flCover;
    @Bind(R.id.mtv_article)
    MyTagView mtvArticle;
    @Bind(R.id.mhsv)
    MyHorizontalScrollView myHorizontalScrollView;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.lv)
    LoadingView mLoadingView;
    @Bind(R.id.fl_share)
    FrameLayout flShare;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.rl_head_avatar)
    RelativeLayout rlHeadAvatar;
    @Bind(R.id.rl_comment_area)
    RelativeLayout rlCommentArea;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    /*   1.2 Data */
    private List<ResComment> commentList = new ArrayList<>();
    /**
     * Backing list that recAdapter is built on; setRecData appends to it and onResume clears it,
     * so the adapter only needs notifyDataSetChanged and never a new list.
     */
    private List<ResItemRecommend> recList = new ArrayList<>();
    /**
     * Top-level comment picked in onCommentClick; when mReplyType is 1, the send handler takes the
     * target user id, name and comment id from this object.
     */
    private ResComment mItemComment;

    /**
     * Created on the first non-empty comment page over commentList itself, so later clear and
     * addAll calls show up after notifyDataSetChanged without rebuilding the adapter.
     */
    private AdapterCommentItem itemAdapter;
    private AdapterGridViewRecommend recAdapter;

    /**
     * title and authorId stay null until setContentData sees non-empty values; title feeds the
     * analytics maps and authorId the column page opened from the author views.
     */
    private String contentId, title, authorId;
    /**
     * mReplyContent holds the sent reply text until the reply success event hands it to the
     * adapter; mTimeStamp is the createTime of the last loaded comment and serves as the paging
     * cursor for pull-up; mLastHint is the field's default hint that resetEtComment puts back.
     */
    private String mReplyContent, mTimeStamp, mLastHint;

    /**
     * Each request's Call is kept so the same request can be cancelled before it is issued again,
     * which keeps a stale response from a previous load from being the only one in flight.
     */
    private Call contentCall, commentCall, praiseCall, collectCall, recommendCall;
    /**
     * Mirror the server state for the article; they are set by the GET_IS_ responses and the
     * success events, and decide whether a tap adds or removes the praise or collection.
     */
    private boolean isUserPraised, isUserCollected;
    /**
     * True from the moment a comment is chosen as the reply target until the reply is sent or
     * resetEtComment runs; while true, the send button takes the reply branch.
     */
    private boolean isReply = false;
    private int position; // 该条item在列表中的位置

    /**
     * mReplyType 1 means the reply targets a top-level comment (mItemComment), 0 means it targets
     * a nested reply (mRepInfo); the two positions tell the adapter where to insert the reply text
     * after success, with mChildPosition -1 for a top-level target.
     */
    private int mReplyType = 0, mParentPosition, mChildPosition;

    /**
     * Nested reply chosen in onReplyClickListener; its commentId has been overwritten with the
     * main comment id so the reply is filed under that thread.
     */
    private ResComment mRepInfo;
    /**
     * Looked up only once recommendations arrive, inside setRecData, rather than in initView.
     */
    MyHorizontalGridView myHorizontalGridView;

    /**
     * Rebuilt from contentId on every load, so the share link always points at the article being
     * shown.
     */
    private StringBuffer shareStr;
    /**
     * Filled piece by piece in setContentData and read by every share callback; fields whose
     * source values are empty keep whatever they held before.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    /**
     * isCounted makes setContentData send the article_nums analytics event only for the first
     * content response of this activity instance, even after refreshes or new intents.
     */
    private boolean isPraiseLocked = false, isCollectLocked = false, isCounted = false;

    /**
     * Parsed from the collect counter text when leaving, because that text is what the collection
     * and removal responses keep up to date.
     */
    private long collectedNum;
    /**
     * When the starting intent carries a non-empty action, leaving the screen returns position,
     * collectedNum and isCollected to the caller with RESULT_OK.
     */
    private String action;
    /**
     * Read from the intent with a default of true; false keeps the recommendation section hidden
     * even when recommendations arrive.
     */
    private boolean isRecommendNeed;
    /**
     * These three flag strings are passed to the BizBanner removal calls and compared in
     * setResData, so a ResString response can be matched to the removal that produced it.
     */
    private String strSuccessCommentRmPraise = "AtyArticleDetailCommentRmPraise";
    private String strSuccessRmPraise = "AtyArticleDetailRmPraise";
    private String strSuccessRmCollect = "AtyArticleDetailRmCollect";

    /**
     * Message 1 hides the dimming view vBg and makes the top bar transparent again; onShareClick
     * posts it 400 ms after a click made while vBg was showing.
     */
    private Handler bgChgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The null check covers a message that is still queued after the bound views have
                // been released.
                if (vBg != null) {
                    vBg.setVisibility(View.GONE);
                    rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent));
                }

            }
        }
    };
    /**
     * Filled by getLocationOnScreen as x then y; a negative y means the inline author avatar has
     * scrolled above the top of the screen, which is when the floating header avatar is allowed to
     * appear.
     */
    private int[] avatarWH = new int[]{0, 0};
    /**
     * True while the top bar is transparent over the cover image (scroll offset at most 220 dp);
     * onShareClick and resetShareBgHandler use it to pick the bar colour.
     */
    private boolean isHeadVisible = true;
    /**
     * Drives the top bar and bottom comment bar from the vertical scroll offset t of the article:
     * moving back toward the top shows both bars, moving further into the article hides them, and
     * the 220 dp mark switches the top bar between transparent-over-cover and opaque white.
     */
    PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener myOnRefreshScrollChangedListener = new PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // The avatar position is read again on every scroll event so avatarWH always reflects
            // the current layout.
            ivAvatar.measure(0,0);
            ivAvatar.getLocationOnScreen(avatarWH);
            // t greater than zero means the article has been scrolled away from its very top; t at
            // or below zero is handled separately.
            if (t > 0) {
                // oldt greater than t means the offset shrank, for example from 500 to 480 px, so
                // the content is moving back toward the top.
                if (oldt > t) { //上拉
                    rlItemArticle.setVisibility(View.VISIBLE);
                    rlCommentArea.setVisibility(View.VISIBLE);
                    // Once the inline avatar is above the screen (negative y), the floating avatar
                    // in the top bar takes its place; otherwise the floating one is hidden.
                    if (avatarWH[1] < 0){
                        rlHeadAvatar.setVisibility(View.VISIBLE);
                    } else {
                        rlHeadAvatar.setVisibility(View.GONE);
                    }
                    // The threshold is 220 dp in pixels; on a density of 3 that is 660 px, so t =
                    // 600 keeps a transparent bar with white icons and a hidden title, while t =
                    // 700 gives an opaque white bar with dark icons and the title shown.
                    if (t <= DensityUtils.dp2px(AtyArticleDetail.this, 220)) {
                        // #00ffffff has a zero alpha byte, so the bar is fully transparent over
                        // the cover.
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
                } else if (oldt < t) { //下拉
                    rlItemArticle.setVisibility(View.GONE);
                    rlCommentArea.setVisibility(View.GONE);
                    if (t <= DensityUtils.dp2px(AtyArticleDetail.this, 220)) {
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
                    // The floating avatar is only hidden here, never shown, so reading onward
                    // removes it together with the bars.
                    if (avatarWH[1] < 0){
                        rlHeadAvatar.setVisibility(View.GONE);
                    }
                }
            } else if (t <= 0) {
                rlCommentArea.setVisibility(View.VISIBLE);
                rlItemArticle.setVisibility(View.VISIBLE);
                ivItemBack.setBackgroundResource(R.mipmap.back_white);
                ivShare.setBackgroundResource(R.mipmap.share);
                isHeadVisible = true;
            }
            // While the share panel is open it is shown again against ivShare after the bar state
            // has changed.
            if (shareView.isShow()){
                shareView.show(ivShare);
            }
            // Every scroll event ends any comment in progress: the typed text is cleared, the
            // reply target flag dropped and the keyboard hidden.
            resetEtComment();
        }
    };

    /**
     * Swipe-back is enabled only while the horizontal row is scrolled fully to its left edge (l at
     * or below 0), so a horizontal swipe inside the row scrolls the row instead of closing the
     * page.
     */
    MyHorizontalScrollView.OnMyScrollChangeListener myOnMyScrollChangeListener = new MyHorizontalScrollView.OnMyScrollChangeListener() {
        @Override
        public void onMyScrollChangeListener(int l, int t, int oldl, int oldt) {
            if (l <= 0) {
                setSlideOutAvaliable(true);
            } else {
                setSlideOutAvaliable(false);
            }
        }
    };
    /**
     * Gaining focus swaps the counters row for the send button; losing focus runs resetEtComment,
     * which also discards any typed text.
     */
    View.OnFocusChangeListener myFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
            } else if (!hasFocus) {
                resetEtComment();
            }
        }
    };

    /**
     * A touch on the article body toggles the floating bars and, if the comment field was being
     * edited, abandons that input.
     */
    MyWebView.OnTouchScreenListener myWebViewOnTouchScreenListener = new MyWebView.OnTouchScreenListener() {
        @Override
        public void onTouchScreen() {
            resetFloat();
            if (etItemRec.isFocused()) {
                resetEtComment();
            }
        }

        @Override
        public void onReleaseScreen() {
        }
    };

    @Override
    protected int getContentViewSourceId() {
        // Layout inflated by the base class before the Butterknife-bound fields are used.
        return R.layout.aty_article;
    }

    @Override
    protected void initView() {
        // onShareClickListener receives the chosen platform, while setOnShareClick(this) delivers
        // onShareClick so the header background can follow the panel.
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(this);

        // All these views share the activity's onClick(View), which tells them apart by view id.
        ivShare.setOnClickListener(this);
        ivItemBack.setOnClickListener(this);
        ivItemComment.setOnClickListener(this);
        ivItemPraise.setOnClickListener(this);
        ivItemCollect.setOnClickListener(this);
        tvCommentSend.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        ivJingpin.setOnClickListener(this);
        ivAvatarFloat.setOnClickListener(this);
        tvAuthorNameFloat.setOnClickListener(this);
        llContent.setOnClickListener(this);

        prsvItemArticle.setOnRefreshListener(this);

        // Only pulling at the end of the scroll view starts a refresh, and that pull loads the
        // next page of comments through onPullUpToRefresh.
        prsvItemArticle.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        wvArticle.setOnTouchScreenListener(myWebViewOnTouchScreenListener);
        myHorizontalScrollView.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        etItemRec.setOnFocusChangeListener(myFocusChangeListener);
        etItemRec.addTextChangedListener(myTextWatcher);
        etItemRec.setOnClickListener(this);
        prsvItemArticle.setOnRefreshScrollChangedListener(myOnRefreshScrollChangedListener);

        // Start state for a page at the top: no floating author avatar and no title in the
        // transparent bar.
        rlHeadAvatar.setVisibility(View.GONE);
        tvTitle.setVisibility(View.INVISIBLE);
    }


    /**
     * Toggles the floating chrome on a tap: the header avatar flips only while the inline avatar
     * is off screen, and the bottom comment bar flips between visible and gone on every call.
     */
    private void resetFloat(){
        if (rlHeadAvatar.getVisibility() != View.VISIBLE){
            if (avatarWH[1] < 0){
                rlHeadAvatar.setVisibility(View.VISIBLE);
            }
        } else {
            if (avatarWH[1] < 0){
                rlHeadAvatar.setVisibility(View.GONE);
            }
        }
        if (rlCommentArea.getVisibility() != View.VISIBLE){
            rlCommentArea.setVisibility(View.VISIBLE);
        } else {
            rlCommentArea.setVisibility(View.GONE);
        }
    }
    /**
     * Keeps the bottom bar in input mode once text appears and grows the field with its content.
     */
    TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // 只有在评论区域输入状态改变才需要处理bottom view
            if (!TextUtils.isEmpty(s.toString())
                    && llItemNum.getVisibility() == View.VISIBLE) {
                // Typing into the field while the counters row is still showing switches it to the
                // send button, mirroring what gaining focus does.
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
            }
            // The field follows its own line count up to five lines: at 3 lines setLines(3) is
            // applied, and at 6 lines nothing changes so the height stays at five.
            if (etItemRec.getLineCount() <= 5)
                etItemRec.setLines(etItemRec.getLineCount());
        }
    };

    /**
     * Returns the comment bar to its idle state: counters shown, send button hidden, text cleared,
     * default hint restored and reply mode left; mItemComment, mRepInfo and the stored positions
     * are not touched here.
     */
    private void resetEtComment() {
        llItemNum.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        etItemRec.setText("");
        // Focus in touch mode is switched off so a plain tap does not refocus the field; the
        // comment icon and the field click both go through etRequest to start input again.
        etItemRec.setFocusableInTouchMode(false);
        etItemRec.setHint(mLastHint);
        isReply = false;
        hideKeyBoard(etItemRec);
    }

    /**
     * The back key builds the same result bundle as the on-screen back button before finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The result is only set when the caller passed an action, so other callers get no
                // result data.
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // The collect count is read back from the counter text because the collection
                    // responses write the new total there.
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim());
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    // The result intent names MainActivity, but setResult delivers it to whichever
                    // activity started this one for a result.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Running total of comments received across all pages; while it is zero, an empty page makes
     * the no-comments view visible.
     */
    private int commentLength = 0;
    /**
     * Tag models shown by mtvArticle; setContentData clears it before initTag so a reload does not
     * duplicate tags.
     */
    private List<ResLabelBase> modelList = new ArrayList<>();
    /**
     * Passed to MyOneKeyShare with every share and compared in the String subscription, which then
     * records the share for scoring.
     */
    private String shareSuccessStr = "AtyArticleDetailShareSuccess";

    /**
     * Single click handler for the views registered in initView, dispatched on view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Same result bundle as the back key, then atyFinish instead of finish.
            case R.id.iv_item_back:
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim());
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                atyFinish();
                break;

            // The comment icon starts input on the field and switches the bottom bar to the send
            // button.
            case R.id.iv_item_comment:
                etRequest(etItemRec);
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);

                break;

            // Praising needs a logged-in user; otherwise the screen is captured, login is opened
            // with this page as the source, and the lock is released.
            case R.id.iv_item_praise:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyArticleDetail");
                    startActivity(i);
                    isPraiseLocked = false;
                    return;
                }
                // The lock blocks further taps until a response event or removal flag clears it.
                if (!isPraiseLocked) {
                    isPraiseLocked = true;
                    // The current isUserPraised decides the direction: a praised article is
                    // un-praised, otherwise it is praised.
                    if (isUserPraised) { // 取消点赞
                        BizBanner.removePraise("",
                                contentId, "", "", "INFORMATION", "", "",
                                strSuccessRmPraise);
                    } else if (!isUserPraised) { // 点赞，第一次是任务，点赞任务完成之后都是操作
                        // Until the praise mission is done the request is tagged with
                        // ResMissionPraiseInfo, whose handler shows earned score; afterwards
                        // ResOperationPraiseInfo is used and its handler shows a plain toast. The
                        // class only selects which subscriber receives the response.
                        if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                            BizBanner.addPraise("",
                                    contentId, "", "", "INFORMATION", "", "", ResMissionPraiseInfo.class);
                        } else {
                            BizBanner.addPraise("",
                                    contentId, "", "", "INFORMATION", "","",
                                    ResOperationPraiseInfo.class);
                        }
                    }
                }

                break;

            // Collection follows the praise pattern: login check, lock, then removal or an add
            // whose response class depends on whether the collect mission is done.
            case R.id.iv_item_collect:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyArticleDetail");
                    startActivity(i);
                    isCollectLocked = false;
                    return;
                }
                if (!isCollectLocked) {
                    isCollectLocked = true;
                    if (isUserCollected) {
                        BizBanner.removeCollection("",
                                contentId, "INFORMATION",
                                strSuccessRmCollect);
                    } else if (!isUserCollected) { // 加入收藏
                        if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                            BizBanner.addCollection("",
                                    contentId, "INFORMATION", ResMissionCollection.class);
                        } else {
                            BizBanner.addCollection("",
                                    contentId, "INFORMATION", ResMissionCollection2.class);
                        }
                    }
                }
                break;

            // A network type of -1 is treated as no connection, and the panel is not opened.
            case R.id.iv_item_article_share:
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    HJToast.showShort("您已断开网络连接");
                    return;
                }
                // The floating avatar is hidden so it does not sit alongside the open share panel.
                if (rlHeadAvatar.getVisibility() == View.VISIBLE){
                    rlHeadAvatar.setVisibility(View.GONE);
                }
                shareView.show(ivShare);

                break;

            // A tap on the content container behaves like a tap on the article body: chrome
            // toggles and unfinished input is dropped.
            case R.id.ll_content:
                resetFloat();
                if (etItemRec.isFocused()){
                    resetEtComment();
                }
                return;
            // All author views open the column page for authorId, titled with the author name
            // currently shown; before content loads authorId is still null.
            case R.id.iv_avatar_float:
            case R.id.tv_author_name_float:
            case R.id.iv_avatar:
                Intent intent = new Intent(this, AtyColumn.class);
                intent.putExtra("authorId", authorId);
                intent.putExtra("title", tvAuthorName.getText().toString());
                startActivity(intent);

                break;

            case R.id.tv_comment_send:
                // Sending requires login, like praise and collect.
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent i = new Intent(this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyArticleDetail");
                    startActivity(i);
                    return;
                }

                // The reply branch sends the text as typed.
                if (isReply) { // 回复评论
                    String content1 = etItemRec.getText().toString();
                    etItemRec.setHint("");
                    // The name prefix lives only in the hint, so the text is sent as typed.
                    if (!TextUtils.isEmpty(content1.trim())) {
                        mReplyContent = content1;
                        // mReplyType 1 targets a top-level comment, so user id, name and comment
                        // id come from mItemComment set in onCommentClick.
                        if (mReplyType == 1) { // 评论
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) { // 评论任务

                                BizBanner.addComment(mItemComment.getUserId(),
                                        content1, contentId, "2", mItemComment.getCommentId(),
                                        "INFORMATION", mItemComment.getUserId(), mItemComment.getUserName(),
                                        ResMissionCommentReply.class);
                            } else { // 评论任务已完成、评论操作
                                BizBanner.addComment(mItemComment.getUserId(),
                                        content1, contentId, "2", mItemComment.getCommentId(),
                                        "INFORMATION", mItemComment.getUserId(), mItemComment.getUserName(),
                                        ResMissionCommentReply2.class);
                            }
                            // The hint was blanked before sending; it is put back now for a
                            // top-level reply, and for a nested reply the success handler's
                            // resetEtComment restores it.
                            etItemRec.setHint(mLastHint);
                        } else { // 回复
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) { // 评论任务
                                BizBanner.addComment(mRepInfo.getUserId(),
                                        content1, contentId, "2", mRepInfo.getCommentId(),
                                        "INFORMATION", mRepInfo.getUserId(), mRepInfo.getUserName(),
                                        ResMissionCommentReply.class);
                            } else { // 评论任务已完成、评论操作
                                BizBanner.addComment(mRepInfo.getUserId(),
                                        content1, contentId, "2", mRepInfo.getCommentId(),
                                        "INFORMATION", mRepInfo.getUserId(), mRepInfo.getUserName(),
                                        ResMissionCommentReply2.class);
                            }
                        }
                        // Only the target flags are cleared here; mReplyContent and the positions
                        // stay until the success event has updated the list.
                        isReply = false;
                        mRepInfo = null;
                    }

                } else { // 直接评论
                    String content = etItemRec.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        // As with praise, the response class only chooses the handler:
                        // ResMissionComment shows score, ResMissionComment2 shows a toast.
                        if (!MyApplication.getUserInfo().isCommentMissionDone()) { // 评论任务

                            BizBanner.addComment("",
                                    content, contentId, "", "", "INFORMATION", "", "",
                                    ResMissionComment.class);
                        } else { // 评论任务已完成、评论操作

                            BizBanner.addComment("",
                                    content, contentId, "", "", "INFORMATION", "", "",
                                    ResMissionComment2.class);
                        }
                    } else {
                        HJToast.showShort("评论内容不能为空！");
                    }
                }

                break;

            case R.id.iv_jingpin:
                showJingpin();
                return;

            // A tap on the field itself re-enables input through etRequest, which resetEtComment
            // had switched off.
            case R.id.et_item_rec:
                etRequest(etItemRec);
                break;
            default:
                break;
        }
    }

    /**
     * All loading happens in onResume and onNewIntent, so nothing is needed here.
     */
    @Override
    protected void initData() {
    }

    /**
     * Reuses this activity for another article; setIntent matters because onResume, which runs
     * next, reads getIntent() for the content id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        // getExtras() is used without a null check, so the intent must carry extras.
        action = bundle.getString("action");

        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
        } else {
            contentId = getIntent().getStringExtra("contentId");
        }
        // A missing position extra reads as 0.
        position = bundle.getInt("position");

        // Old comments are cleared so the new article's first page does not append to the previous
        // one.
        commentList.clear();
        updateLoadingView(mLoadingView);

        // The share link is rebuilt with the new contentId.
        shareStr = new StringBuffer();

        shareStr.append("http://m.share.example/");
        shareStr.append("content/");
        shareStr.append(contentId);
        shareStr.append("&share=1");

        if (!TextUtils.isEmpty(contentId)) {
            // Each request cancels its previous Call first so a response for an earlier article is
            // not left in flight alongside the new one.
            if (contentCall != null){
                contentCall.cancel();
            }
            contentCall = BizBanner.getContentData(contentId, ResItemContent.class);

            if (commentCall != null){
                commentCall.cancel();
            }
            // The user id is sent with the comment request only when logged in; otherwise an empty
            // string goes in its place.
            if (isUserOnline) {

                commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", "");
            }

            if (praiseCall != null){
                praiseCall.cancel();
            }
            praiseCall = BizBanner.getIsPraised(contentId);

            if (collectCall != null){
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);

            if (recommendCall != null){
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            // Reports a read of this article; the response is handled by the ResScoreRead
            // subscription, which only logs.
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }


    }

    /**
     * Runs on every return to the screen, so the article, comments, praise and collect state and
     * recommendations are fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        action = bundle.getString("action");

        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
            // isRecommendNeed defaults to true whether it is read from the extras bundle or from
            // the intent.
            isRecommendNeed = bundle.getBoolean("isRecommendNeed", true);
        } else {
            contentId = getIntent().getStringExtra("contentId");
            isRecommendNeed = getIntent().getBooleanExtra("isRecommendNeed", true);
        }
        position = bundle.getInt("position");


        // Analytics map keyed by device identifier and article id.
        HashMap<String, String> map = new HashMap<>();
        map.put("mac/uuid", CommonUtil.getMac());
        map.put("contentId", contentId);

        // 记录哪篇文章被看过多少次
        MobclickAgent.onEvent(AtyArticleDetail.this, "article_num", map);

        // 在内容页面停留时统计
        MobclickAgent.onEvent(AtyArticleDetail.this, "article_times");

        updateLoadingView(mLoadingView);

        shareStr = new StringBuffer();

        shareStr.append("http://m.share.example/");
        shareStr.append("content/");
        shareStr.append(contentId);
        shareStr.append("&share=1");

        if (!TextUtils.isEmpty(contentId)) {
            // JavaScript is on and DOM storage off; the client below takes over every link the
            // article tries to follow.
            wvArticle.getSettings().setJavaScriptEnabled(true);
            wvArticle.getSettings().setDomStorageEnabled(false);
            wvArticle.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // A URL containing keyWord opens the search page with the text after the first
                    // '=' URL-decoded; a URL ending in keyWord=bread%20rolls gives the search key
                    // bread rolls.
                    if (url.contains("keyWord")) {
                        Intent intent = new Intent(AtyArticleDetail.this, AtySearch.class);
                        String s = url.substring(url.indexOf("=") + 1);
                        try {
                            intent.putExtra("key", URLDecoder.decode(s, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    } else {
                        view.stopLoading();
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    // Returning true means the WebView never navigates away from the article HTML.
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
        }

        // Both lists are cleared before the new requests so results from this resume replace,
        // rather than append to, the previous ones.
        recList.clear();
        commentList.clear();
        if (!TextUtils.isEmpty(contentId)) {

            if (contentCall != null){
                contentCall.cancel();
            }
            contentCall = BizBanner.getContentData(contentId, ResItemContent.class);

            if (commentCall != null){
                commentCall.cancel();
            }
            if (isUserOnline) {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", "");
            }

            if (praiseCall != null){
                praiseCall.cancel();
            }

            praiseCall = BizBanner.getIsPraised(contentId);

            if (collectCall != null){
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);

            if (recommendCall != null){
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }

        // The default hint is captured after every resume, while no reply hint is set, so
        // resetEtComment has a value to restore.
        mLastHint = etItemRec.getHint().toString();
    }

    /**
     * Appends recommendations: an empty list only refreshes the adapter and leaves the section as
     * it is, while a non-empty one shows or hides the section per isRecommendNeed before being
     * added.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list == null || list.size() == 0) { // 没有更多推荐内容
            if (recAdapter != null) {
                recAdapter.notifyDataSetChanged();
            }
            return;
        } else { // 有推荐内容，展现区域
            if (isRecommendNeed) {
                if (llRecommend.getVisibility() != View.VISIBLE) {
                    llRecommend.setVisibility(View.VISIBLE);
                }
            } else {
                if (llRecommend.getVisibility() == View.VISIBLE) {
                    llRecommend.setVisibility(View.GONE);
                }
            }
        }
        recList.addAll(list);
        // The grid is set up once, with one column per recommendation so the items lie in a single
        // horizontal row.
        if (recAdapter == null) {
            recAdapter = new AdapterGridViewRecommend(this, recList);
            recAdapter.setOnItemClickListener(this);
            myHorizontalGridView = (MyHorizontalGridView) findViewById(R.id.mhgv);
            myHorizontalGridView.setAdapter(recAdapter);
            myHorizontalGridView.setNumColumns(recList.size());
            // Column width depends on an exact screen width match: a 360 dp screen gets 159 dp
            // columns, a 540 dp screen gets 220 dp, and any other width falls back to 159 dp.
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
     * Fills the whole page from one content response: header texts, badges, author, cover, article
     * HTML, share info, counters and tags.
     */
    private void setContentData(ResItemContent resItemContent) {
        if (!isCounted) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mac/uuid", CommonUtil.getMac());
            map.put("title", resItemContent.getTitle());

            // 统计内容列表阅读数
            MobclickAgent.onEvent(AtyArticleDetail.this, "article_nums", map);
        }
        tvTitle.setText(resItemContent.getTitle());
        // Set after the first response, so the article_nums event above fires only once.
        isCounted = true;

        if (!TextUtils.isEmpty(resItemContent.getReleaseDate() + "")) {
            // The same release time goes to the inline author block and to the floating header.
            tvTime.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
            tvTimeFloat.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
        }
        // One is added to the server's read total to include the current view; a total of 99 is
        // shown as convertTimes(100).
        tvReadTotal.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));
        tvBrowseNumFloat.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));

        if (resItemContent.isRecommend()) { // 精品标识展现
            ivJingpin.setVisibility(View.VISIBLE);
        } else {
            ivJingpin.setVisibility(View.GONE);
        }

        // Author level 0 gets the normal badge; any other level gets the expert badge.
        if (resItemContent.getAuthorLeve() == 0) { // 普通用户
            ivV.setImageResource(R.drawable.v_nor);
            ivVFloat.setImageResource(R.drawable.v_nor);
        } else { // 食品专家
            ivV.setImageResource(R.drawable.v_sp);
            ivVFloat.setImageResource(R.drawable.v_sp);
        }

        // 内容是否存在
        if (TextUtils.isEmpty(resItemContent.getContentId())) {
            // An empty contentId in the response hides the article and the share button and shows
            // the no-content view instead.
            rlContent.setVisibility(View.GONE);
            flShare.setVisibility(View.GONE);
            llNoContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(resItemContent.getTitle())) {
            itemRecTitle.setText(resItemContent.getTitle());
            title = resItemContent.getTitle();
        }
        if (!TextUtils.isEmpty(resItemContent.getAuthorName())) {
            tvAuthorName.setText(resItemContent.getAuthorName());
            tvAuthorNameFloat.setText(resItemContent.getAuthorName());
        }
        if (!TextUtils.isEmpty(resItemContent.getAuthorCoverImg())) {
            // Offline, the avatar is read from the local file that an earlier online load saved;
            // online, a 40x40 sized URL is loaded and the bitmap is saved to the local cache for
            // later offline use.
            if (CommonUtil.getNetType(MyApplication.context) == -1) { // 断网时加载本地数据
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                        ivAvatar, options1);

                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                        ivAvatarFloat, options1);
            } else {
                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getAuthorCoverImg(), 40, 40),
                        ivAvatar, options1, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            }
                        });

                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getAuthorCoverImg(), 40, 40),
                        ivAvatarFloat, options1, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                            }
                        });
            }
        } else {
            // With no avatar URL the local cache path for the empty value is loaded into both
            // avatar views.
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                    ivAvatar, options1);
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                    ivAvatarFloat, options1);
        }
        if (!TextUtils.isEmpty(resItemContent.getAuthorId())) {
            authorId = resItemContent.getAuthorId();
        }

        if (!TextUtils.isEmpty(resItemContent.getCoverImg())) {
            // The cover follows the same offline/online split at 330x220; the header zoom view is
            // attached only once an image is in place, directly offline or in the load callback
            // online.
            if (CommonUtil.getNetType(MyApplication.context) == -1) { // 断网时加载本地数据
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getCoverImg()),
                        ivItemHead, options);
                if (prsvItemArticle != null && flCover != null)
                    prsvItemArticle.setZoomView(flCover);
            } else {
                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getCoverImg(), 330, 220),
                        ivItemHead, options, new MyImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LocalCacheUtil.saveBitmap(imageUri, loadedImage);
                                if (prsvItemArticle != null && flCover != null)
                                    prsvItemArticle.setZoomView(flCover);
                            }
                        });
            }

            // The share image is set only when a cover exists, so shares of an article without a
            // cover carry no image.
            mShareInfo.setImageUrl(resItemContent.getCoverImg());
        }
        if (!TextUtils.isEmpty(resItemContent.getSummary())) {
            mShareInfo.setContent(resItemContent.getSummary());
        }
        if (!TextUtils.isEmpty(resItemContent.getNewsContent())) {
            // Inline CSS is put before the article HTML: a 60 px bottom padding on body followed
            // by the public_h5.css asset.
            String cssCode = "<style type=\"text/css\">\n" +
                    "body{ padding-bottom:60px;}" +
                    AssetsUtil.getString(this, "public_h5.css") + "</style>";

            String url = resItemContent.getNewsContent();

            // With a null base URL, relative links in the article have no base to resolve against.
            wvArticle.loadDataWithBaseURL(null, cssCode + url, "text/html", "utf-8", null);
        }

        // The share link comes from shareStr, so it matches contentId rather than anything in the
        // response.
        mShareInfo.setDstUrl(shareStr.toString().trim());
        if (!TextUtils.isEmpty(resItemContent.getTitle())) {
            mShareInfo.setTitle(resItemContent.getTitle());
        }
        mShareInfo.setAppName(getResources().getString(R.string.app_name));

        // Counters are shown as the raw totals; later praise, collect and comment responses
        // overwrite them with fresh totals.
        tvItemCommentNum.setText("" + resItemContent.getCommentTotal());
        tvItemPraiseNum.setText("" + resItemContent.getLikeTotal());
        tvItemCollectNum.setText("" + resItemContent.getCollectionTotal());


        modelList.clear();
        // Tags arrive as one comma-separated string and are split by initTag.
        initTag(resItemContent.getLabel());
    }

    /**
     * Dispatches a ResString response on its flag: praise and collect status queries, the three
     * removal flags defined as fields, an expired login, and a login notice.
     */
    private void setResData(ResString s) {
        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) { // 是否被赞过
            // The status value is compared with the string "true"; any other value counts as not
            // praised or not collected.
            if (s.getValue().equals("true")) {
                isUserPraised = true;
                ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
            } else {
                isUserPraised = false;
                ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
            }
        } else if (strSuccessRmPraise.equals(s.getFlag())) { // 取消点赞
            HJToast.showShort("取消点赞");
            isUserPraised = false;
            ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
            // The removal response's value is the new praise total, shown directly.
            tvItemPraiseNum.setText(s.getValue());
            isPraiseLocked = false;
        } else if (strSuccessCommentRmPraise.equals(s.getFlag())) { // 取消点赞评论
            HJToast.showShort("取消点赞评论");
            isPraiseLocked = false;
        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) { // 是否收藏过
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
            // As with praise, the response value is the new collect total.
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

            if (praiseCall != null){
                praiseCall.cancel();
            }

            praiseCall = BizBanner.getIsPraised(contentId);

            if (collectCall != null){
                collectCall.cancel();
            }

            collectCall = BizBanner.getIsCollected(contentId);

            if (commentCall != null){
                commentCall.cancel();
            }

            commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
        }
    }

    /**
     * Registers every bus subscription and hands it to addSubscription; observeOn the main thread
     * lets each handler update views directly.
     */
    @Override
    protected void initSubscription() {
        Subscription subArticle = mBus.toObserverable(ResItemContent.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResItemContent>() {
                    @Override
                    public void call(ResItemContent resItemContent) {
                        setContentData(resItemContent);
                    }
                });
        addSubscription(subArticle);

        // One MyList stream carries both comments and recommendations, told apart by getClazz();
        // an empty list cannot be told apart and goes to the shared empty branch.
        Subscription subList = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                if (list.getList().size() == 0) { // 没有数据加载
                    // On an empty page during a pull the refresh indicator is stopped and a
                    // no-more-comments toast shown.
                    if (prsvItemArticle.isRefreshing()) {
                        prsvItemArticle.onRefreshComplete();
                        HJToast.showShort("没有更多的评论了");
                    }
                    if (commentLength == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (list.getClazz().equals(ResComment.class)) {
                        // Pages add up, so two pages of 10 give commentLength 20; the total only
                        // decides whether the no-comments view may appear.
                        commentLength = commentLength + list.getList().size();
                        setCommentData(list.getList());
                    } else if (list.getClazz().equals(ResItemRecommend.class)) {
                        setRecData(list.getList());
                    }
                }
            }
        });
        addSubscription(subList);

        Subscription subStr = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        setResData(s);
                    }
                });
        addSubscription(subStr);

        // Plain String events are matched against shareSuccessStr; a share then counts toward the
        // share mission with ResScoreShare, or afterwards toward the plain share score with
        // ResScoreShare2.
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

        // A new top-level comment succeeded while the comment mission was open: score is shown,
        // the input reset, the list cleared and its first page fetched again so the new comment
        // appears, the count updated and the page scrolled to the comment header.
        Subscription subMissionCommentInfo = mBus.toObserverable(ResMissionComment.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment>() {
                    @Override
                    public void call(ResMissionComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyArticleDetail.this, mission.getMissionValue(),
                                    R.string.account_score_comment_done);
                            resetEtComment();
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                BizBanner.getCommentList(contentId, "", "", "", "");
                            }
                            // getFreshTotal is the comment total after this comment, replacing the
                            // old counter text.
                            tvItemCommentNum.setText(mission.getFreshTotal() + "");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);

                        }

                    }
                });
        addSubscription(subMissionCommentInfo);

        // Same as the mission case above, with a toast in place of the score display.
        Subscription subMissionComment2Info = mBus.toObserverable(ResMissionComment2.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment2>() {
                    @Override
                    public void call(ResMissionComment2 mission) {
                        if (mission != null) {
                            HJToast.showShort("评论成功");
                            resetEtComment();
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                BizBanner.getCommentList(contentId, "", "", "", "");
                            }
                            tvItemCommentNum.setText(mission.getFreshTotal() + "");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);

                        }

                    }
                });
        addSubscription(subMissionComment2Info);

        // A reply succeeded: rather than reloading the list, the adapter inserts mReplyContent at
        // the stored parent and child positions, then the reply state is reset.
        Subscription subMissionCommentReplyInfo = mBus.toObserverable(ResMissionCommentReply.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply>() {
                    @Override
                    public void call(ResMissionCommentReply mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyArticleDetail.this, mission.getMissionValue(),
                                    R.string.account_score_comment_done);
                            resetEtComment();
                            tvItemCommentNum.setText(mission.getFreshTotal() + "");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "comment_num", map);
                            // itemAdapter exists here because a reply target can only be chosen
                            // from its rows.
                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);
                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }

                    }
                });
        addSubscription(subMissionCommentReplyInfo);

        // Same as the reply handler above, minus the score display.
        Subscription subMissionCommentReply2Info = mBus.toObserverable(ResMissionCommentReply2.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply2>() {
                    @Override
                    public void call(ResMissionCommentReply2 mission) {
                        if (mission != null) {
                            resetEtComment();
                            tvItemCommentNum.setText(mission.getFreshTotal() + "");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "comment_num", map);
                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);
                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }

                    }
                });
        addSubscription(subMissionCommentReply2Info);

        // Collecting succeeded: icon, state and count are updated and the collect lock released so
        // the next tap can remove the collection.
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyArticleDetail.this, mission.getMissionValue(),
                                    R.string.account_score_collect_done);
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            tvItemCollectNum.setText(mission.getFreshTotal() + "");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "collect_num", map);
                            isCollectLocked = false;

                        }

                    }
                });
        addSubscription(subMissionCollectInfo);

        // Same as the collect mission handler, with a toast in place of the score display.
        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        if (mission != null) {
                            HJToast.showShort("已加入我的收藏");
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            tvItemCollectNum.setText(mission.getFreshTotal() + "");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "collect_num", map);
                            isCollectLocked = false;
                        }

                    }
                });
        addSubscription(subMissionCollect2Info);

        // Praising the article succeeded: count, icon and state are updated and the lock released.
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyArticleDetail.this, mission.getMissionValue(),
                                    R.string.account_score_praise_done);
                            tvItemPraiseNum.setText(mission.getFreshTotal() + "");
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;

                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "praise_num", map);
                            isPraiseLocked = false;

                        }

                    }
                });
        addSubscription(subMissionPraiseInfo);

        // Same as the praise mission handler, with a toast in place of the score display.
        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        if (mission != null) {
                            HJToast.showShort("点赞成功");
                            tvItemPraiseNum.setText(mission.getFreshTotal() + "");
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;

                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyArticleDetail.this, "praise_num", map);
                            LogUtils.e("## isPraiseLocked:" + isPraiseLocked);
                            isPraiseLocked = false;
                        }

                    }
                });
        addSubscription(subOperationPraiseInfo);

        // A comment praise succeeded; the row already shows it, so only score and the lock remain.
        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseComment.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseComment>() {
                    @Override
                    public void call(ResMissionPraiseComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyArticleDetail.this, mission.getMissionValue(),
                                    R.string.account_score_praise_done);
                            isPraiseLocked = false;
                        }

                    }
                });
        addSubscription(subMissionPraiseComment);

        // Same as above for a comment praise sent after the praise mission was done.
        Subscription subOperationPraiseComment = mBus.toObserverable(ResOperationPraiseComment.class).subscribeOn(Schedulers.io())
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


        // The read count response is only logged.
        Subscription subReadCount = mBus.toObserverable(ResScoreRead.class).subscribeOn(Schedulers.io())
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

        // A share counted toward the share mission, so the earned score is shown.
        Subscription subShare = mBus.toObserverable(ResScoreShare.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyArticleDetail.this, mission.getMissionValue(),
                                    R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }

                    }
                });
        addSubscription(subShare);

        // A share counted after the share mission was done; only logged.
        Subscription subShare2Count = mBus.toObserverable(ResScoreShare2.class).subscribeOn(Schedulers.io())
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
     * Appends one page of comments and moves the paging cursor; an empty or null page only stops
     * the refresh indicator, with a toast if a pull was in progress.
     */
    private void setCommentData(List<ResComment> list) {
        if (list == null || list.size() == 0) {
            if (prsvItemArticle.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            prsvItemArticle.onRefreshComplete();
            return;
        }

        // Any comment received removes the no-comments view.
        if (llNoData.getVisibility() == View.VISIBLE) {
            llNoData.setVisibility(View.GONE);
        }

        prsvItemArticle.onRefreshComplete();

        commentList.addAll(list);
        // The cursor is the createTime of the last comment now in the list; if that comment has
        // createTime 1700, the next pull-up sends "1700".
        mTimeStamp = commentList.get(commentList.size() - 1).getCreateTime() + "";

        // The adapter is built on the first page and wired to all five comment callbacks; later
        // pages only notify it.
        if (itemAdapter == null) {
            itemAdapter = new AdapterCommentItem(this, commentList);
            itemAdapter.setOnContentClickListener(this);
            itemAdapter.setOnPraiseClickListener(this);
            itemAdapter.setOnReplyClickListener(this);
            itemAdapter.setOnAvatarClickListener(this);
            itemAdapter.setOnCommentClickListener(this);
            mlvItemRec.setAdapter(itemAdapter);
        } else {
            itemAdapter.notifyDataSetChanged();
        }

    }


    /**
     * The dialog is shown first and its window content then replaced with dialog_jingpin; both the
     * close icon and the dialog's root layout dismiss it.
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
     * Splits the label string on commas, so "bread,cake,tea" becomes three tags; an empty string
     * adds nothing and leaves the tag view as it was.
     */
    private void initTag(String str) {
        if (!TextUtils.isEmpty(str)) {
            String[] params = str.split(",");
            for (int i = 0; i < params.length; i++) {
                ResLabelBase model = new ResLabelBase();
                model.setTitle(params[i]);
                modelList.add(model);
            }

            mtvArticle.setTagList(modelList);
            mtvArticle.setOnTagClickListener(this);
        }
    }

    /**
     * Reloads only the article content after clearing the comment list; comments are not requested
     * here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        resetEtComment();
        commentList.clear();
        if (contentCall != null){
            contentCall.cancel();
        }
        contentCall = BizBanner.getContentData(contentId, ResItemContent.class);
    }

    /**
     * Requests the comments that follow the mTimeStamp cursor, with the user id only when logged
     * in; the result is appended by setCommentData.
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
     * A tag tap opens the search page with the tag title as key and position 0, as keyword links
     * in the article do.
     */
    @Override
    public void onClick(ResLabelBase model) {
        if (model != null) {
            Intent intent = new Intent(AtyArticleDetail.this, AtySearch.class);
            intent.putExtra("key", model.getTitle());
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * 更新某一条目
     *
     * @param position
     */
    private void updateItem(int position) {
        // 要更新item的在可视区的位置
        int firstVisiblePosition = mlvItemRec.getFirstVisiblePosition();
        // Only a row in the visible range is redrawn; with first visible 4 and position 6, child 2
        // is passed to getView, which rebinds that existing row instead of refreshing the whole
        // list.
        int lastVisiblePosition = mlvItemRec.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            // 获取需要更新的item对应的view
            View view = mlvItemRec.getChildAt(position - firstVisiblePosition);
            // 更新这个item
            itemAdapter.getView(position, view, mlvItemRec);
        }
    }


    /**
     * A recommendation with no item or no text type shows a toast; otherwise jumpToPage opens it
     * with the item's fields.
     */
    @Override
    public void onItemClickListener(int position) {
        ResItemRecommend item = recList.get(position);
        if (item == null) {
            HJToast.showShort("目标文章不存在");
            return;
        }

        if (item.getTextType() == null) {
            HJToast.showShort("文章类型未知，跳转失败");
            return;
        }

        jumpToPage(item.getContentType(), item.getTextType(), item.getContentId(),
                item.getTopicType() + "", item.getTitle(), item.getSummary(), item.getBgImg());
    }

    /**
     * Praises or un-praises a comment and updates the row at once, adding or removing one like,
     * before any response arrives; the shared isPraiseLocked is released by the comment praise
     * events or the comment removal flag.
     */
    @Override
    public void onPraiseClickListener(final int position) {
        if (!isUserOnline) {
            ScreenShootUtils.shoot(this);
            Intent i = new Intent(this, AtyLogin.class);
            i.putExtra("actionSource", "AtyArticleDetail");
            startActivity(i);
            return;
        }
        // The position comes from the adapter and is used to index commentList directly.
        ResComment item = commentList.get(position);
        if (item == null) {
            return;
        }
        // The lock is shared with the article praise button, so a pending article praise also
        // blocks comment praise.
        if (isPraiseLocked) {
            return;
        }
        isPraiseLocked = true;
        if (item.isLiked()) { // 取消点赞
            BizBanner.removePraise("",
                    item.getCommentId(), "", "", "COMMENT", item.getUserId(), "",
                    strSuccessCommentRmPraise);
            item.setLiked(false);
            item.setLikeTotal(item.getLikeTotal() - 1);
        } else { // 点赞
            if (!MyApplication.getUserInfo().isPraiseMissionDone()) { // 点赞任务
                BizBanner.addPraise(item.getUserId(),
                        item.getCommentId(), "", "", "COMMENT",
                        item.getUserId(), "", ResMissionPraiseComment.class);
            } else {
                BizBanner.addPraise(item.getUserId(),
                        item.getCommentId(), "", "", "COMMENT", item.getUserId(), "",
                        ResOperationPraiseComment.class);
            }

            item.setLiked(true);
            item.setLikeTotal(item.getLikeTotal() + 1);
        }

        updateItem(position);
    }


    /**
     * Makes a nested reply the target: the hint names its author, the adapter's ResComment gets
     * the main comment id written into it, and mReplyType 0 sends the reply through mRepInfo.
     */
    @Override
    public void onReplyClickListener(final int parentPosition, String mainCommentId, final ResComment resComment, final int childPosition) {
        if (resComment == null) {
            return;
        } else {
            etRequest(etItemRec);
            etItemRec.setHint("回复:" + resComment.getUserName());
            rlCommentArea.setVisibility(View.VISIBLE);
            mRepInfo = resComment;
            mRepInfo.setCommentId(mainCommentId);
            isReply = true;
            mReplyType = 0;
            mParentPosition = parentPosition;
            mChildPosition = childPosition;
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the commenter's author page; a null item does nothing.
     */
    @Override
    public void onAvatarClickListener(int position) {
        ResComment item = commentList.get(position);
        if (item == null) {


        } else {
            Intent intent = new Intent(this, AtyAuthorCenter.class);
            intent.putExtra("userId", item.getUserId());
            startActivity(intent);
        }
    }

    /**
     * Each platform builds its share parameters from mShareInfo and passes shareSuccessStr, which
     * the String subscription matches to record the share.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() { // 分享到微信好友

            // Shared as a web page, with the article link set as URL, site URL and title link.
            Platform.ShareParams sp = new Platform.ShareParams();

            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyArticleDetail.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() { // 分享到微信朋友圈
            Platform.ShareParams sp = new Platform.ShareParams();

            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyArticleDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            // QQ and QZone get title, title link, image and summary, without a page share type.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyArticleDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyArticleDetail.this, shareSuccessStr);
        }


        @Override
        public void sinaWeibo() { // 分享到新浪微博


            // Weibo gets no URL fields; formatSinaShareContentInfo combines app name, title and
            // link into the text instead.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name),
                    mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyArticleDetail.this, shareSuccessStr);
        }

    };

    /**
     * Keeps the top bar colour in step with the share panel: a visible vBg is removed after 400
     * ms, otherwise a transparent header is dimmed with vBg, and an opaque header turns grey while
     * the panel is visible.
     */
    @Override
    public void onShareClick() {
        if (vBg.getVisibility() == View.VISIBLE){
            bgChgHandler.sendEmptyMessageDelayed(1, 400);
        } else {
            if (isHeadVisible){
                rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent_b2));
                vBg.setVisibility(View.VISIBLE);
            }
        }
        if (shareView.getVisibility() == View.VISIBLE && !isHeadVisible){
            // #ffb3b3b3 is an opaque grey that matches the dimmed look while the panel covers the
            // page.
            rlItemArticle.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
        }
        // Checked again 400 ms later, once the panel has settled, by resetShareBgHandler.
        resetShareBgHandler.sendEmptyMessageDelayed(1,400);
    }

    /**
     * Puts the opaque header back to white once the share panel is no longer visible; the
     * transparent header is left to bgChgHandler.
     */
    private Handler resetShareBgHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (!isHeadVisible && shareView.getVisibility() != View.VISIBLE){
                rlItemArticle.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    };
    /**
     * Makes a top-level comment the reply target; positions past the end of commentList are
     * ignored.
     */
    @Override
    public void onCommentClick(int position) {
        if (commentList == null || commentList.size() <= position) return;
        etRequest(etItemRec);
        ResComment comment = commentList.get(position);
        rlCommentArea.setVisibility(View.VISIBLE);
        mItemComment = comment;
        // The default hint is saved before a reply hint replaces it, so resetEtComment can put it back.
        if (!isReply) {
            mLastHint = etItemRec.getHint().toString();
        }
        etItemRec.setHint("回复:" + comment.getUserName());
        llItemNum.setVisibility(View.GONE);
        tvCommentSend.setVisibility(View.VISIBLE);
        // 评论：1  回复：0
        mReplyType = 1;
        isReply = true;
        // A top-level comment has no child index, so -1 is stored.
        mChildPosition = -1;
        mParentPosition = position;
    }

    /**
     * A tap on a comment's text behaves like a tap on the comment itself.
     */
    @Override
    public void onContentClickListener(int position) {
        onCommentClick(position);
    }
}
