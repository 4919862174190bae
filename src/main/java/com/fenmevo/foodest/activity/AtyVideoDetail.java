/*
 * Shows one piece of video content by its id: a cover image that gives way to an inline player, an
 * HTML description in a WebView, tags, a horizontal recommendation strip, a paged comment list and
 * a bottom bar for commenting, praising and collecting. onResume and onNewIntent fire the requests
 * through BizBanner and BizUser. Each answer comes back as a typed event on mBus, and the
 * subscriptions built in initSubscription route it to initContent, setCommentData, setRecData or
 * to small handlers that update counts and icons. For each write, the response class it is given
 * decides which subscription answers, and the class is picked by whether the user's matching
 * mission is done. State shared across these paths includes commentList, recList, the reply
 * fields, and the praise and collect lock flags that block further taps until a result handler
 * clears them.
 */
package com.fenmevo.foodest.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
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
import com.fenmevo.foodest.myview.InnerCoverVideo;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.myview.MyWebView;
import com.fenmevo.foodest.myview.VideoListItemView;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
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
 * View clicks from every widget registered with setOnClickListener(this) land in the single
 * onClick(View) switch below. The comment adapter, tag view, recommendation grid and share view
 * call back into this same instance through the interfaces listed here.
 */
public class AtyVideoDetail extends AtySwipeBack implements MyTagView.OnTagClickListener, AdapterGridViewRecommend.OnItemClickListener,
        AdapterCommentItem.OnContentClickListener, AdapterCommentItem.OnPraiseClickListener,
        AdapterCommentItem.OnReplyClickListener, AdapterCommentItem.OnAvatarClickListener,
        ShareView.OnShareClick, AdapterCommentItem.OnCommentClickListener {
    @Bind(R.id.rl_head_avatar)
    RelativeLayout rlHeadAvatar;
    /**
     * Dim layer shown behind the header while the share panel opens; bgChgHandler hides it again
     * 400 ms after the next share click.
     */
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.share_view)
    ShareView shareView;

    /**
     * Built lazily by setRecData on the first non-empty recommendation list; until then it is null
     * and empty lists only skip the refresh.
     */
    private AdapterGridViewRecommend recAdapter;
    /**
     * Built lazily by setCommentData on the first non-empty comment page. The reply success
     * handlers call it without a null check, which holds because a reply can only start from one
     * of its own row callbacks.
     */
    private AdapterCommentItem itemAdapter;

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Each "Float" view mirrors the main author row inside rlHeadAvatar, and initContent writes
     * the same value to both copies.
     */
    @Bind(R.id.iv_avatar_float)
    ImageView ivAvatarFloat;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.iv_v_float)
    ImageView ivVFloat;
    /**
     * Shown only when the content reports isRecommend; tapping it opens the dialog built in
     * showJingpin.
     */
    @Bind(R.id.iv_jingpin_video)
    ImageView ivJingpin;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.item_rec_title)
    TextView itemRecTitle;
    @Bind(R.id.tv_author_name)
    TextView tvAuthorName;
    @Bind(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @Bind(R.id.tv_browse_num_float)
    TextView tvBrowseNumFloat;
    @Bind(R.id.tv_time_float)
    TextView tvTimeFloat;
    @Bind(R.id.tv_author_name_float)
    TextView tvAuthorNameFloat;
    @Bind(R.id.tv_release_time)
    TextView tvReleaseTime;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.mtv_video)
    MyTagView mtvVideo;

    /**
     * Top bar holding back, share and the title. It is transparent with light icons over the cover
     * and turns white with dark icons once the scroll offset passes 220 dp.
     */
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;

    /**
     * Pulling at its end loads the next comment page through onRefreshListener2. initContent also
     * hands it flCover as the view to zoom.
     */
    @Bind(R.id.prsv_item_video)
    PullToRefreshHeadZoomScrollView prsvItemVideo;
    /**
     * Reassigned by findViewById in setRecData before the adapter is attached, so it points at the
     * same R.id.mhgv view either way.
     */
    @Bind(R.id.mhgv)
    MyHorizontalGridView myHorizontalGridView;
    @Bind(R.id.mlv_item_rec)
    MyListView mlvItemRec;
    @Bind(R.id.tv_item_praise_num)
    TextView tvItemPraiseNum;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.rl_content)
    LinearLayout rlContent;
    /**
     * Backing list handed to AdapterCommentItem, so adding to it or clearing it changes what the
     * adapter shows once notified. setCommentData appends pages to it, and onResume and the
     * new-comment handlers clear it before asking for the first page again.
     */
    private List<ResComment> commentList = new ArrayList<>();
    /**
     * Backing list handed to AdapterGridViewRecommend. setRecData appends to it and onResume
     * clears it, and onItemClickListener indexes into it by grid position.
     */
    private List<ResItemRecommend> recList = new ArrayList<>();
    @Bind(R.id.mhsv)
    MyHorizontalScrollView myHorizontalScrollView;
    /**
     * Focusable in touch mode only after initTag has loaded at least one tag; resetEtComment turns
     * that off again.
     */
    @Bind(R.id.et_item_rec)
    EditText etItemRec; //底部评论栏
    @Bind(R.id.tv_item_comment_num)
    TextView tvItemCommentNum;
    @Bind(R.id.iv_item_comment)
    ImageView ivItemComment;
    @Bind(R.id.iv_item_praise)
    ImageView ivItemPraise;
    @Bind(R.id.iv_item_collect)
    ImageView ivItemCollect;
    @Bind(R.id.tv_item_collect_num)
    TextView tvItemCollectNum;
    /**
     * Visible while the cover is showing and gone once playback starts from it. The scroll
     * listener and resetFloat check it to decide whether the header and floating author bar may
     * appear.
     */
    @Bind(R.id.fl_cover)
    FrameLayout flCover;
    /**
     * Counts row for comments, praise and collect. It swaps with tvCommentSend whenever the
     * comment box is in use, and resetEtComment brings it back.
     */
    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    @Bind(R.id.rl_comment_area)
    RelativeLayout rlCommentArea;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    /**
     * Shown when no comments have arrived: by the MyList handler when commentLength is still 0,
     * and hidden again by setCommentData once a page has items.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Replaces rlContent when the loaded content has an empty content id.
     */
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;

    /**
     * True while the send button should post a reply rather than a new comment.
     * onReplyClickListener and onCommentClick set it; resetEtComment and a non-blank reply send
     * clear it.
     */
    private boolean isReply = false;

    @Bind(R.id.video_player)
    InnerCoverVideo videoPlayer;
    /**
     * Start position read from the "currentPosition" extra in onNewIntent, defaulting to 0.
     */
    private long currentPosition = 0;

    private boolean isPlaying = false;
    /**
     * Filled field by field in initContent and read by each share callback in
     * onShareClickListener. Fields whose source is empty keep their previous value.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    /**
     * Flag strings handed to the remove requests. The ResString subscription compares getFlag()
     * against them to tell which removal finished.
     */
    private String strSuccessCommentRmPraise = "AtyVideoDetailCommentRmPraise";

    private String strSuccessRmPraise = "AtyVideoDetailRmPraise";
    private String strSuccessRmCollect = "AtyVideoDetailRmCollect";

    /**
     * Hint saved by onCommentClick before it writes the reply hint. The focus listener and a sent
     * comment reply restore it.
     */
    private String mLastHint = "";
    /**
     * onCommentClick sets 1 and fills mItemComment; onReplyClickListener sets 0 and fills
     * mRepInfo. The reply success handlers put it back to 0.
     */
    private int mReplyType = 0; //0: reply to previous reply; 1: reply to comment

    private ResComment mItemComment;
    /**
     * mParentPosition and mChildPosition locate the row that itemAdapter.updateSpecificItem
     * patches with mReplyContent when a reply succeeds. A child position of -1 marks a reply to
     * the top-level comment.
     */
    private int mParentPosition;
    private int mChildPosition;
    private String mReplyContent;
    private ResComment mRepInfo;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_video;
    }

    /**
     * A non-empty action means the caller wants a result. On back, position, collectedNum and
     * isCollected are packed into RESULT_OK.
     */
    private String action;
    private String contentId;
    private int position;

    /**
     * Read from the extras in onResume with default true. setRecData shows the recommendation
     * section when it is true and hides it when false.
     */
    private boolean isRecommendNeed;

    /**
     * Rebuilt in onNewIntent and onResume from the current contentId. initContent copies it into
     * mShareInfo as the link every share target receives.
     */
    private StringBuffer shareStr;
    /**
     * Created in initView with rotation disabled. onPrepared enables it, and the lock button
     * toggles it off while the player is locked.
     */
    private OrientationUtils mOrientationUtils;

    /**
     * Player callbacks attached both in initView and in the option builder in initContent, so both
     * player setups share one orientation policy.
     */
    private VideoListItemView.SampleListener mSamplePlayListener = new VideoListItemView.SampleListener() {

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            //开始播放了才能旋转和全屏
            mOrientationUtils.setEnable(true);
            // isPlay gates the rotation forwarding in onConfigurationChanged and the
            // releaseAllVideos call in onDestroy.
            isPlay = true;
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            // Null-checked because callbacks may arrive after onDestroy has released the helper's
            // listener.
            if (mOrientationUtils != null) {
                mOrientationUtils.backToProtVideo();
            }
        }
    };

    /**
     * l is the strip's horizontal offset. Swipe-out is allowed only at the left edge: l = 0
     * enables it, while any positive offset, e.g. l = 30, disables it.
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

    TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing any non-blank text swaps the counts row for the send button. The visibility
            // check means later keystrokes find it already gone and do nothing.
            if (!TextUtils.isEmpty(s.toString())) {
                if (llItemNum.getVisibility() == View.VISIBLE) {
                    llItemNum.setVisibility(View.GONE);
                    tvCommentSend.setVisibility(View.VISIBLE);
                }
            }
            // Grows the box one line per wrapped line up to five. At a sixth line setLines is
            // skipped, so the box keeps the last value it set, 5.
            if (etItemRec.getLineCount() <= 5) {
                etItemRec.setLines(etItemRec.getLineCount());
            }
        }
    };

    /**
     * getLocationOnScreen writes x into index 0 and y into index 1. A negative y means the inline
     * avatar has scrolled above the top of the screen, which is the cue for the floating author
     * bar. resetFloat reads the last stored value.
     */
    private int[] avatarWH = new int[]{0, 0};
    /**
     * True while the header is in its transparent state, i.e. the offset is at most 220 dp or at
     * the top. onShareClick and resetShareBgHandler read it to pick the bar background.
     */
    private boolean isHeadVisible = true;
    /**
     * Runs on every scroll of the main scroll view. It decides the header style and whether the
     * header, floating author bar and comment bar show, from the offset t and its direction
     * against oldt.
     */
    PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener myOnRefreshScrollChangeListener = new PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Measuring first so the location read below reflects the avatar's current layout.
            ivAvatar.measure(0, 0);
            ivAvatar.getLocationOnScreen(avatarWH);
            if (t > 0) {
                // oldt > t means the offset is shrinking, i.e. scrolling back toward the top. In
                // that direction the comment bar is shown and the floating author bar follows the
                // avatar's y.
                if (oldt > t) {
                    if (flCover.getVisibility() == View.VISIBLE) {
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
                    rlCommentArea.setVisibility(View.VISIBLE);
                    // The 220 dp threshold is turned into pixels per device. With density 3 it is
                    // 660 px, so t = 500 keeps the transparent bar, light icons and hidden title,
                    // while t = 700 gives the white bar, dark icons and visible title.
                    if (t <= DensityUtils.dp2px(AtyVideoDetail.this, 220)) {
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
                    if (flCover.getVisibility() == View.VISIBLE) {
                        rlItemArticle.setVisibility(View.VISIBLE);
                    } else {
                        rlHeadAvatar.setVisibility(View.GONE);
                        rlItemArticle.setVisibility(View.GONE);
                    }
                    if (t <= DensityUtils.dp2px(AtyVideoDetail.this, 220)) {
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
            } else if (t <= 0) {
                if (flCover.getVisibility() == View.VISIBLE) {
                    rlItemArticle.setVisibility(View.VISIBLE);
                } else {
                    rlHeadAvatar.setVisibility(View.GONE);
                    rlItemArticle.setVisibility(View.GONE);
                }
                isHeadVisible = true;
                rlCommentArea.setVisibility(View.VISIBLE);
                ivItemBack.setBackgroundResource(R.mipmap.back_white);
                ivShare.setBackgroundResource(R.mipmap.share);
            }

            // Whatever the direction, a scroll closes the share panel and hides the keyboard. It
            // also resets the comment box when the box holds only whitespace, so a half-started
            // reply with no text is dropped.
            if (shareView.isShow()) {
                shareView.hide();
            }
            if (TextUtils.isEmpty(etItemRec.getText().toString().trim())) {
                resetEtComment();
            }
            hideKeyBoard(etItemRec);
        }
    };
    View.OnFocusChangeListener myOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus swaps in the send button. Losing it resets the box and restores the
            // hint saved before a reply, discarding any typed text.
            if (hasFocus) {
                //获得焦点
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
            } else if (!hasFocus) {
                //失去焦点
                resetEtComment();
                etItemRec.setHint(mLastHint);
            }
        }
    };
    /**
     * A touch on the description WebView toggles the bars and drops an active comment edit, the
     * same as a tap on ll_content in onClick.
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

    @Bind(R.id.wv_article)
    MyWebView wvArticle;
    private String authorId; //作者id
    private String videoUrl; //视频地址
    private String actionSource;
    private String key;
    /**
     * Handles of the outstanding requests. The next batch cancels each before reissuing, so only
     * the newest of each kind stays live; their results still arrive through mBus.
     */
    private Call contentCall;
    private Call praisedCall;
    private Call collectCall;
    private Call commentCall;
    private Call recommendCall;
    private String title; //标题

    /**
     * Parsed from the collect-count label at back time. The label must hold a plain integer, as
     * initContent and the collect handlers write it, or Long.valueOf throws NumberFormatException.
     */
    private long collectedNum;
    /**
     * Mirrors the server's collected state. The collect button uses it to choose between add and
     * remove, and the back result returns it.
     */
    private boolean isUserCollected;
    private boolean isUserPraised;

    private String tagStr;

    /**
     * Intercepts every link in the description. A URL containing "keyWord" opens AtySearch with
     * the text after its first '='; for a URL ending in "?keyWord=rice" the key is "rice". Any
     * other URL is handed to the system viewer.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("keyWord")) {
                Intent intent = new Intent(AtyVideoDetail.this, AtySearch.class);
                String keyWordValue = url.substring(url.indexOf("=") + 1);
                try {
                    // URLDecoder turns percent-escapes into characters and '+' into a space. UTF-8
                    // is a charset every Java runtime must support, so the catch is not reached in
                    // practice.
                    intent.putExtra("key", URLDecoder.decode(keyWordValue, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent.putExtra("position", 0);
                startActivity(intent);
            } else {// 跳转网页的操作
                // Stops the WebView's own load and opens the URL with ACTION_VIEW; returning true
                // tells the WebView it should not load it itself.
                view.stopLoading();
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            }
            return true;
        }
    };
    /**
     * Set false in onResume and true in onPause. onConfigurationChanged forwards rotation to the
     * player only while it is false and a video has been prepared.
     */
    private boolean isPause;
    private boolean isPlay;
    /**
     * Running total of comments received across pages. The no-data view appears only while it is
     * 0.
     */
    private int commentLength = 0;
    /**
     * Token given to MyOneKeyShare.shareTo. When this string comes back on mBus as a String event,
     * the share is counted with the server.
     */
    private String shareSuccessStr = "AtyVideoDetailShareSuccess";

    /**
     * Wires every click, scroll, focus and touch listener and sets up the player's shrink and
     * enlarge icons, orientation helper, back button and lock handling. The WebView's settings and
     * scroll-changed listener are set later, in onResume.
     */
    @Override
    protected void initView() {
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(this);
        ivShare.setOnClickListener(this);
        ivItemBack.setOnClickListener(this);
        ivItemComment.setOnClickListener(this);
        ivItemPraise.setOnClickListener(this);
        ivItemCollect.setOnClickListener(this);
        tvCommentSend.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        ivAvatarFloat.setOnClickListener(this);
        tvAuthorNameFloat.setOnClickListener(this);
        flCover.setOnClickListener(this);
        ivJingpin.setOnClickListener(this);
        llContent.setOnClickListener(this);
        prsvItemVideo.setOnRefreshListener(onRefreshListener2);
        // Only pulling at the end is enabled, which drives onPullUpToRefresh to fetch the next
        // comment page.
        prsvItemVideo.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The comment box cannot take focus by touch yet, and focus is parked on rlContent.
        // Together these keep the keyboard from opening when the screen appears.
        etItemRec.setFocusableInTouchMode(false);
        rlContent.setFocusable(true);
        rlContent.setFocusableInTouchMode(true);
        rlContent.requestFocus();

        videoPlayer.setShrinkImageRes(R.mipmap.shrink);
        videoPlayer.setEnlargeImageRes(R.mipmap.full_screen);

        myHorizontalScrollView.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        etItemRec.setOnFocusChangeListener(myOnFocusChangeListener);
        etItemRec.addTextChangedListener(myTextWatcher);
        etItemRec.setOnClickListener(this);
        wvArticle.setOnTouchScreenListener(myWebViewOnTouchScreenListener);

        rlHeadAvatar.setVisibility(View.GONE);
        tvTitle.setVisibility(View.INVISIBLE);

        //外部的辅助类，处理是否横屏
        mOrientationUtils = new OrientationUtils(AtyVideoDetail.this, videoPlayer);
        //初始化不打开外部的旋转
        mOrientationUtils.setEnable(false);


        //设置旋转
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper rotates first, then the player enters its fullscreen window.
                // initContent replaces this listener with resolveFullBtn once a video URL is set.
                mOrientationUtils.resolveByClick();
                //初始化横屏播放
                videoPlayer.startWindowFullscreen(AtyVideoDetail.this, true, true);
            }
        });

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoPlayer.setStandardVideoAllCallBack(mSamplePlayListener);
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables sensor rotation; unlocking enables it again, and
                // onConfigurationChanged depends on that state.
                if (mOrientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    mOrientationUtils.setEnable(!lock);
                }
            }
        });
        GSYVideoType.setShowType(4);
    }

    /**
     * Toggles the overlay bars on a tap. With the cover visible and the avatar last seen above the
     * screen (y < 0), the floating author bar flips between shown and gone; without the cover it
     * is hidden. The comment bar flips each call, so a visible bar goes gone and vice versa.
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
     * Returns the bottom bar to its idle state: counts row shown, text cleared, touch focus off,
     * reply mode off and keyboard hidden. The hint is left as is, so callers restore mLastHint
     * themselves when needed.
     */
    private void resetEtComment() {
        llItemNum.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        etItemRec.setText("");
        etItemRec.setFocusableInTouchMode(false);
        isReply = false;
        hideKeyBoard(etItemRec);
    }

    /**
     * Empty because loading is done in onResume, which also runs after onNewIntent.
     */
    @Override
    protected void initData() {
    }

    /**
     * Re-reads the extras of an intent delivered to the running instance and issues the same
     * request batch as onResume. The intent must carry extras, since bundle is read without a null
     * check.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume, which follows, reads the extras from getIntent.
        setIntent(intent);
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

        shareStr = new StringBuffer();
        shareStr.append("http://m.share.example/");
        shareStr.append("content/");
        shareStr.append(contentId);
        shareStr.append("&share=1");

        currentPosition = bundle.getLong("currentPosition", 0);
        videoUrl = bundle.getString("videoAddress");
        isPlaying = bundle.getBoolean("isPlaying");
        // Only a non-empty id triggers requests. Each held call is cancelled before its
        // replacement is issued, and a READ count is sent for the content.
        if (!TextUtils.isEmpty(contentId)) {
            if (contentCall != null) {
                contentCall.cancel();
            }
            contentCall = BizBanner.getContentData(contentId, ResItemContent.class);
            if (commentCall != null) {
                commentCall.cancel();
            }
            // The comment list is asked for with the user's id when logged in and with an empty id
            // otherwise.
            if (isUserOnline) {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", "");
            }

            if (praisedCall != null) {
                praisedCall.cancel();
            }
            praisedCall = BizBanner.getIsPraised(contentId);
            if (collectCall != null) {
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);
            if (recommendCall != null) {
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }
    }

    /**
     * An empty or null list only refreshes an existing adapter. Otherwise the section visibility
     * follows isRecommendNeed, the items are appended to recList, and on first use the grid gets
     * its adapter, one column per item and a width chosen by screen size.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list == null || list.size() == 0) {
            if (recAdapter != null) {
                recAdapter.notifyDataSetChanged();
            }
        } else {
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

                // 获取numColumns的数量
                myHorizontalGridView.setNumColumns(recList.size());

                // Screen widths matching 360 dp or anything other than 540 dp get 150 dp columns;
                // a screen exactly 540 dp wide gets 200 dp columns.
                if (mScreenWidth == DensityUtils.dp2px(this, 360)) {
                    myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 150));
                } else if (mScreenWidth == DensityUtils.dp2px(this, 540)) {
                    myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 200));
                } else {
                    myHorizontalGridView.setMyColumnWidth(DensityUtils.dp2px(this, 150));
                }
            } else {
                recAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Resets the lists and re-reads the launch extras, sets up the description WebView, then fires
     * the full request batch, so returning to the screen reloads content, comments, praise and
     * collect state and recommendations. getIntent().getExtras() must not be null here.
     */
    @Override
    protected void onResume() {
        // Resumes the shared video manager before the base class runs its own resume.
        GSYVideoManager.onResume();
        isPause = false;
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        action = bundle.getString("action");
        // Cleared because setRecData and setCommentData append, and the recommendation list and
        // the first comment page are requested again below.
        recList.clear();
        commentList.clear();
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(bundle.getString("contentId"))) {
            contentId = bundle.getString("contentId");
            // Missing extras default to showing the recommendation section.
            isRecommendNeed = bundle.getBoolean("isRecommendNeed", true);
        } else {
            contentId = getIntent().getStringExtra("contentId");
            isRecommendNeed = getIntent().getBooleanExtra("isRecommendNeed", true);
        }
        position = bundle.getInt("position");
        actionSource = getIntent().getStringExtra("actionSource");
        key = getIntent().getStringExtra("key");
        shareStr = new StringBuffer();
        shareStr.append("http://m.share.example/");
        shareStr.append("content/");
        shareStr.append(contentId);
        shareStr.append("&share=1");
        if (!TextUtils.isEmpty(contentId)) {
            wvArticle.getSettings().setJavaScriptEnabled(true);
            wvArticle.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wvArticle.getSettings().setBuiltInZoomControls(true);
            wvArticle.setWebViewClient(webViewClient);
        }
        prsvItemVideo.setOnRefreshScrollChangedListener(myOnRefreshScrollChangeListener);
        // After onNewIntent this runs again, cancelling the calls it just stored and issuing a
        // fresh batch with the same contentId.
        if (!TextUtils.isEmpty(contentId)) {
            if (contentCall != null) {
                contentCall.cancel();
            }
            contentCall = BizBanner.getContentData(contentId, ResItemContent.class);
            if (commentCall != null) {
                commentCall.cancel();
            }
            if (isUserOnline) {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(contentId, "", "", "", "");
            }
            if (praisedCall != null) {
                praisedCall.cancel();
            }
            praisedCall = BizBanner.getIsPraised(contentId);
            if (collectCall != null) {
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);
            if (recommendCall != null) {
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }

        // Analytics event keyed by device id and content id, plus a plain view-count event, sent
        // on each resume.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mac/uuid", CommonUtil.getMac());
        map.put("contentId", contentId);
        MobclickAgent.onEvent(this, "video_num", map);
        MobclickAgent.onEvent(this, "video_times");

        updateLoadingView(mLoadingView);
    }

    /**
     * Pauses the shared video manager and marks the screen paused so rotation is no longer
     * forwarded to the player.
     */
    @Override
    protected void onPause() {
        GSYVideoManager.onPause();
        super.onPause();
        isPause = true;
    }

    /**
     * Each subscription listens on the shared mBus for one event class, switching to the main
     * thread so handlers can touch views; each is handed to addSubscription. Comment, praise,
     * collect and share writes carry a response class picked by mission state: the "Mission"
     * variants show the score earned, while the "2" and "Operation" variants show a plain toast.
     */
    @Override
    protected void initSubscription() {
        Subscription subVideo = mBus.toObserverable(ResItemContent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResItemContent>() {
                    @Override
                    public void call(ResItemContent resItemContent) {
                        initContent(resItemContent);
                    }
                });
        // Comment pages and recommendation lists both arrive as MyList and are told apart by
        // getClazz(). An empty list of either kind takes the first branch, because the size is
        // checked before the class.
        Subscription subCommentList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // An empty page while pulling ends the spinner with a no-more-comments
                        // toast. If no comment has arrived at all, the no-data view shows.
                        if (list.getList().size() == 0) {
                            if (prsvItemVideo.isRefreshing()) {
                                prsvItemVideo.onRefreshComplete();
                                HJToast.showShort("没有更多的评论了");
                            }

                            if (commentLength == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (list.getClazz().equals(ResComment.class)) {
                                // Pages add up, e.g. 10 then 5 comments give commentLength 15.
                                // Being inside the non-empty branch, the zero check that follows
                                // cannot pass.
                                commentLength += list.getList().size();
                                if (commentLength == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                setCommentData(list.getList());
                            } else if (list.getClazz().equals(ResItemRecommend.class)) {
                                setRecData(list.getList());
                            }
                        }

                    }
                });
        addSubscription(subCommentList);
        // A new top-level comment succeeded while the comment mission was open. The box is reset,
        // the list is cleared and the first page is requested again, so the new comment appears.
        // The counter shows the server's fresh total, and the view scrolls to the comment header.
        Subscription subMissionCommentInfo = mBus.toObserverable(ResMissionComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment>() {
                    @Override
                    public void call(ResMissionComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail.this, mission.getMissionValue(),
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

                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyVideoDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemVideo);

                        }
                    }
                });
        addSubscription(subMissionCommentInfo);
        // Same flow as the mission variant, but with a plain success toast instead of the score
        // popup.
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
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }

                            if (isUserOnline) {
                                BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                BizBanner.getCommentList(contentId, "", "", "", "");
                            }

                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyVideoDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemVideo);
                        }
                    }
                });
        addSubscription(subMissionComment2Info);
        // A reply succeeded. The list is not reloaded; the affected row is patched in place from
        // the cached positions and text, and then the cache is reset.
        Subscription subMissionCommentReplyInfo = mBus.toObserverable(ResMissionCommentReply.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply>() {
                    @Override
                    public void call(ResMissionCommentReply mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail.this, mission.getMissionValue(),
                                    R.string.account_score_comment_done);
                            resetEtComment();
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyVideoDetail.this, "comment_num", map);

                            // itemAdapter exists here because a reply can only start from an
                            // adapter row callback.
                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);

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
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyVideoDetail.this, "comment_num", map);

                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition, mReplyContent);

                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReply2Info);
        // Collect succeeded: the icon, flag and count follow the server's fresh total, analytics
        // records it, and the collect lock is released so the button works again.
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail.this, mission.getMissionValue(),
                                    R.string.account_score_collect_done);
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            tvItemCollectNum.setText("" + mission.getFreshTotal());
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyVideoDetail.this, "collect_num", map);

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
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("title", title);
                            map.put("contentId", contentId);
                            MobclickAgent.onEvent(AtyVideoDetail.this, "collect_num", map);

                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);
        // Praise on the content succeeded: the count, icon and flag are updated and the praise
        // lock is released.
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail.this, mission.getMissionValue(),
                                    R.string.account_score_praise_done);
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;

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

                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);
        // Praise on a comment succeeded. The row was already updated optimistically in
        // onPraiseClickListener, so only the score is shown and the lock released.
        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseComment>() {
                    @Override
                    public void call(ResMissionPraiseComment mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail.this, mission.getMissionValue(),
                                    R.string.account_score_praise_done);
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
        // A READ count was acknowledged; only logged.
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
        // A SHARE count was acknowledged while the share mission was open, so the score is shown.
        Subscription subShareCount = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail.this, mission.getMissionValue(),
                                    R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });
        addSubscription(subShareCount);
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
        // String results are told apart by flag. Praise and collect lookups set the icons from a
        // value of "true" or anything else. Removals update icon, flag and count and release their
        // lock. INVALID_TOKEN logs the user out and opens the login screen. NOTIFY_LOGIN refetches
        // praise, collect and comment state.
        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString resString) {
                        if ("GET_IS_PRAISED_SUCCESS".equals(resString.getFlag())) {
                            // The value must be non-null, since equals is called on it.
                            if (resString.getValue().equals("true")) {
                                isUserPraised = true;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            } else {
                                isUserPraised = false;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            }
                        } else if (strSuccessRmPraise.equals(resString.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            // For a removal the value carries the new total as text, e.g. "11"
                            // after one praise is removed from 12.
                            tvItemPraiseNum.setText(resString.getValue());
                            isPraiseLocked = false;
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(resString.getFlag())) {
                            if (resString.getValue().equals("true")) {
                                isUserCollected = true;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            } else {
                                isUserCollected = false;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            }
                        } else if (strSuccessCommentRmPraise.equals(resString.getFlag())) {
                            HJToast.showShort("取消点赞评论");
                            isPraiseLocked = false;
                        } else if (strSuccessRmCollect.equals(resString.getFlag())) {
                            HJToast.showShort("取消收藏");

                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            isUserCollected = false;
                            tvItemCollectNum.setText(resString.getValue());

                            isCollectLocked = false;
                        } else if (resString.getFlag().equals("INVALID_TOKEN")) {
                            // Only the first invalid-token event while online acts, since
                            // isUserOnline is set false here and later events skip the block.
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtyVideoDetail.this);
                                Intent intent = new Intent(AtyVideoDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (resString.getFlag().equals("NOTIFY_LOGIN")) {
                            if (praisedCall != null) {
                                praisedCall.cancel();
                            }
                            praisedCall = BizBanner.getIsPraised(contentId);

                            if (collectCall != null) {
                                collectCall.cancel();
                            }
                            collectCall = BizBanner.getIsCollected(contentId);

                            if (commentCall != null) {
                                commentCall.cancel();
                            }
                            // After login the comment list is requested with the user's id.
                            commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                        }
                    }
                });
        // Plain String events are matched against shareSuccessStr. A match sends a SHARE count,
        // with a response class chosen by whether the share mission is done.
        Subscription subShare = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String message) {
                        if (message.equals(shareSuccessStr)) {
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare.class);
                            } else {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare2.class);
                            }
                        }
                    }
                });
        addSubscription(subShare);

        addSubscription(subStr);
        addSubscription(subVideo);
    }


    /**
     * Empty or null pages end the pull spinner, with a toast if a pull was in progress. Non-empty
     * pages hide the no-data view, are appended, move the paging cursor to the last comment's
     * createTime and create or refresh the adapter.
     */
    private void setCommentData(List<ResComment> list) {
        if (list == null || list.size() == 0) {
            if (prsvItemVideo.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvItemVideo.onRefreshComplete();
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        } else {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            prsvItemVideo.onRefreshComplete();

            commentList.addAll(list);
            // If the last appended comment has createTime 42, mTimeStamp becomes "42", and the
            // next pull-up passes it as the second argument of getCommentList.
            mTimeStamp = "" + commentList.get(commentList.size() - 1).getCreateTime();
            if (itemAdapter == null) {
                itemAdapter = new AdapterCommentItem(AtyVideoDetail.this, commentList);
                itemAdapter.setOnContentClickListener(this);
                itemAdapter.setOnPraiseClickListener(this);
                itemAdapter.setOnReplyClickListener(this);
                itemAdapter.setOnCommentClickListener(this);
                itemAdapter.setOnAvatarClickListener(this);
                mlvItemRec.setAdapter(itemAdapter);
            } else {
                itemAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Splits the comma-separated label into tag models appended to modelList, which initContent
     * clears first. String.split keeps inner empty pieces but drops trailing ones, so "a,,b,"
     * gives "a", "" and "b"; tapping the empty tag hits the toast in onClick(ResLabelBase).
     */
    private void initTag(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            String[] params = tags.split(",");
            for (int i = 0; i < params.length; i++) {
                ResLabelBase model = new ResLabelBase();
                model.setTitle(params[i]);
                modelList.add(model);
            }

            mtvVideo.setTagList(modelList);
            mtvVideo.setOnTagClickListener(this);
            // The comment box becomes touch-focusable only when there is at least one tag.
            etItemRec.setFocusableInTouchMode(true);
        }

    }

    /**
     * Back key: sends the result when action is set. In fullscreen it leaves fullscreen and
     * consumes the key; otherwise it finishes and passes the key on to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!TextUtils.isEmpty(action)) {
                    LogUtils.e(action);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim());
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    Intent intent = new Intent(AtyVideoDetail.this, MainActivity.class);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }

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
     * Routes clicks from every view registered with this listener. Praise, collect and send
     * require a logged-in user and open the login screen otherwise, tagged with this screen as the
     * source.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.iv_avatar_float:
            case R.id.tv_author_name_float:
                Intent intent = new Intent(this, AtyColumn.class);
                intent.putExtra("authorId", authorId);
                intent.putExtra("title", tvAuthorName.getText().toString());
                startActivity(intent);
                break;
            // With action set, the result is sent and the screen finished. With actionSource set,
            // the query-results screen is reopened with the saved key. atyFinish follows in either
            // case.
            case R.id.iv_item_back:
            case R.id.back:
                if (!TextUtils.isEmpty(action)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    collectedNum = Long.valueOf(tvItemCollectNum.getText().toString().trim());
                    bundle.putLong("collectedNum", collectedNum);
                    bundle.putBoolean("isCollected", isUserCollected);
                    Intent intent1 = new Intent(AtyVideoDetail.this, MainActivity.class);
                    intent1.putExtras(bundle);
                    setResult(RESULT_OK, intent1);
                    atyFinish();
                }
                if (!TextUtils.isEmpty(actionSource)) {
                    Intent i = new Intent(AtyVideoDetail.this, AtyQueryResList.class);
                    i.putExtra("actionSource", actionSource);
                    i.putExtra("key", key);
                    startActivity(i);
                }
                atyFinish();
                break;
            case R.id.et_item_rec:
                etRequest(etItemRec);
                break;
            // While the praise lock is set, taps are ignored until a result handler clears it. The
            // request removes or adds praise depending on isUserPraised, and the add's response
            // class depends on the praise mission.
            case R.id.iv_item_praise:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(AtyVideoDetail.this);
                    Intent i = new Intent(AtyVideoDetail.this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyVideoDetail");
                    startActivity(i);

                    // Offline taps release the lock so the button works after logging in.
                    isPraiseLocked = false;
                } else {
                    if (!isPraiseLocked) {
                        isPraiseLocked = true;
                        if (isUserPraised) {
                            BizBanner.removePraise("", contentId, "", "",
                                    "INFORMATION", "", "",
                                    strSuccessRmPraise);
                        } else if (!isUserPraised) {
                            if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                                BizBanner.addPraise("", contentId, "", "",
                                        "INFORMATION", "", "",
                                        ResMissionPraiseInfo.class);
                            } else {
                                BizBanner.addPraise("", contentId, "", "",
                                        "INFORMATION", "", "",
                                        ResOperationPraiseInfo.class);
                            }
                        }
                    }
                }
                break;
            // Mirrors the praise flow for collection, guarded by isCollectLocked and driven by
            // isUserCollected.
            case R.id.iv_item_collect:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(AtyVideoDetail.this);
                    Intent i = new Intent(AtyVideoDetail.this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyVideoDetail");
                    startActivity(i);

                    isCollectLocked = false;
                } else {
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
                }
                break;
            case R.id.tv_comment_send:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(AtyVideoDetail.this);
                    Intent i = new Intent(AtyVideoDetail.this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyVideoDetail");
                    startActivity(i);
                } else {
                    if (isReply) {
                        // For a reply, the typed text is sent as it is; the "回复:" prefix lives
                        // only in the hint. If the text is blank, nothing is sent and isReply
                        // stays true, but the hint has already been cleared.
                        String content = etItemRec.getText().toString();

                        etItemRec.setHint("");

                        // Only non-blank replies are sent. The raw text, not trimmed, is cached so
                        // the success handler can show it in the row.
                        if (!TextUtils.isEmpty(content.trim())) {
                            // cache reply content
                            mReplyContent = content;

                            // Replies to a top-level comment take the target user, comment id and
                            // name from mItemComment.
                            if (mReplyType == 1) { // user replies to the comment rather than the reply
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mItemComment.getUserId(), content,
                                            contentId, "2", mItemComment.getCommentId(),
                                            "INFORMATION", mItemComment.getUserId(),
                                            mItemComment.getUserName(), ResMissionCommentReply.class);
                                } else {
                                    BizBanner.addComment(mItemComment.getUserId(), content,
                                            contentId, "2", mItemComment.getCommentId(),
                                            "INFORMATION", mItemComment.getUserId(),
                                            mItemComment.getUserName(), ResMissionCommentReply2.class);
                                }
                                // Restores the hint onCommentClick saved, since the reply hint was
                                // cleared above.
                                etItemRec.setHint(mLastHint);
                            } else {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mRepInfo.getUserId(),
                                            content, contentId, "2",
                                            mRepInfo.getCommentId(),
                                            "INFORMATION",
                                            mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply.class);
                                } else {

                                    BizBanner.addComment(mRepInfo.getUserId(),
                                            content, contentId, "2",
                                            mRepInfo.getCommentId(),
                                            "INFORMATION",
                                            mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply2.class);
                                }

                            }
                            isReply = false;
                            mRepInfo = null;
                        }

                    } else {
                        // A new top-level comment is sent trimmed. Blank input gets an error toast
                        // and sends nothing.
                        String comment = etItemRec.getText().toString().trim();
                        if (!TextUtils.isEmpty(comment)) {
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                BizBanner.addComment("", comment, contentId,
                                        "", "", "INFORMATION", "", "", ResMissionComment.class);
                            } else {

                                BizBanner.addComment("", comment, contentId,
                                        "", "", "INFORMATION", "", "", ResMissionComment2.class);
                            }
                        } else {
                            HJToast.showShort("评论内容不能为空！");
                        }
                    }
                }

                break;
            // The comment icon opens the box for a new comment and swaps the counts row for the
            // send button.
            case R.id.iv_item_comment:
                etRequest(etItemRec);
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_content:
                resetFloat();

                if (etItemRec.isFocused()) {
                    resetEtComment();
                }

                break;
            // Tapping the cover checks CommonUtil.getNetType. Code 1 swaps in the player and
            // starts at once; codes 2 or 3 swap it in and show the player's network dialog; -1
            // shows an offline toast; any other code does nothing.
            case R.id.fl_cover:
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
            // Sharing needs a connection. The floating author bar is hidden so the panel opening
            // from the share icon is not covered.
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
            case R.id.iv_jingpin_video:
                showJingpin();
                break;

        }
    }

    /**
     * Opens a dialog from R.layout.dialog_jingpin. Its content view is set after show(), once the
     * dialog window exists. A tap on the close icon or anywhere on the parent layout dismisses it.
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
     * A tag tap opens AtySearch with the tag text as the key. An empty tag title shows a toast
     * instead.
     */
    @Override
    public void onClick(ResLabelBase model) {
        if (model != null) {
            if (TextUtils.isEmpty(model.getTitle())) {
                HJToast.showShort("标签内容不能为空！");
            } else {
                Intent intent = new Intent(AtyVideoDetail.this, AtySearch.class);
                intent.putExtra("key", model.getTitle());
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * Tag models for mtvVideo, cleared in initContent before initTag refills them, so a reload
     * does not duplicate tags.
     */
    List<ResLabelBase> modelList = new ArrayList<>();
    /**
     * Set when a praise or collect request is sent and cleared by the matching success handler or
     * by an offline tap; while set, further taps on that button are ignored.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;

    /**
     * Fills the whole page from one content response: times, read count, author badge and avatars,
     * recommend mark, cover, share info, player, description HTML, counters and tags. Offline,
     * images come from LocalCacheUtil paths; online, they load at fitted sizes and the loaded
     * bitmaps are saved to that cache.
     */
    private void initContent(ResItemContent resItemContent) {
        if (!TextUtils.isEmpty("" + resItemContent.getReleaseDate())) {
            tvReleaseTime.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
            tvTimeFloat.setText(CommonUtil.getReleaseTime(resItemContent.getReleaseDate()));
        }
        // Shows the read total plus one, e.g. a total of 99 is passed to convertTimes as 100.
        tvBrowseNum.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));
        tvBrowseNumFloat.setText(CommonUtil.convertTimes(resItemContent.getReadTotal() + 1L, ""));


        // Level 0 gets the v_nor badge; any other level gets v_sp.
        if (resItemContent.getAuthorLeve() == 0) {
            ivV.setImageResource(R.drawable.v_nor);
            ivVFloat.setImageResource(R.drawable.v_nor);
        } else {
            ivV.setImageResource(R.drawable.v_sp);
            ivVFloat.setImageResource(R.drawable.v_sp);
        }

        // An empty content id replaces the content area with the no-content view; the rest of the
        // method still runs.
        if (TextUtils.isEmpty(resItemContent.getContentId())) {
            rlContent.setVisibility(View.GONE);
            llNoContent.setVisibility(View.VISIBLE);
        }

        if (resItemContent.isRecommend()) {
            ivJingpin.setVisibility(View.VISIBLE);
        } else {
            ivJingpin.setVisibility(View.GONE);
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
        // Only the main avatar's load listener saves its bitmap; the floating copy loads the same
        // fitted URL without saving.
        if (!TextUtils.isEmpty(resItemContent.getAuthorCoverImg())) {
            if (CommonUtil.getNetType(MyApplication.context) == -1) {
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                        ivAvatar, options1);
                imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                        ivAvatarFloat, options1);
            } else {
                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getAuthorCoverImg(), 40, 40), ivAvatar, options1, new MyImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                        LocalCacheUtil.saveBitmap(imageUrl, loadedImage);
                    }
                });
                imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getAuthorCoverImg(), 40, 40), ivAvatarFloat, options1);
            }
        } else {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                    ivAvatar, options1);
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getAuthorCoverImg()),
                    ivAvatarFloat, options1);
        }

        // Offline, the cover comes from the cache and becomes the zoom view at once. Online, the
        // zoom view is set only after the cover has loaded.
        if (CommonUtil.getNetType(MyApplication.context) == -1) {
            imageLoader.displayImage("file://" + LocalCacheUtil.getLocalImageUrl(resItemContent.getCoverImg()),
                    ivCover, options);
            if (prsvItemVideo != null && flCover != null) {
                prsvItemVideo.setZoomView(flCover);
            }
        } else {
            imageLoader.displayImage(CommonUtil.getFitableUrl(this, resItemContent.getCoverImg(), 330, 220),
                    ivCover, options, new MyImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                            LocalCacheUtil.saveBitmap(imageUrl, loadedImage);
                            if (prsvItemVideo != null && flCover != null) {
                                prsvItemVideo.setZoomView(flCover);
                            }
                        }
                    });
        }


        if (!TextUtils.isEmpty(resItemContent.getAuthorId())) {
            authorId = resItemContent.getAuthorId();
        }

        if (!TextUtils.isEmpty(resItemContent.getCoverImg())) {
            mShareInfo.setImageUrl(resItemContent.getCoverImg());
        }

        if (!TextUtils.isEmpty(resItemContent.getSummary())) {
            mShareInfo.setContent(resItemContent.getSummary());
        }

        // With a video URL and a connection, the player is built with the title, a Glide-loaded
        // thumbnail and the shared callbacks. Its back button then routes to onClick, its share
        // button opens the share panel, and its fullscreen button uses resolveFullBtn. Offline,
        // only a toast is shown.
        if (!TextUtils.isEmpty(resItemContent.getVideoUrl())) {
            mVideoAddress = resItemContent.getVideoUrl();
            if (CommonUtil.getNetType(AtyVideoDetail.this) == -1) {
                HJToast.showShort("网络不可用，请检查您的设备的网络连接");
            } else {
                final ImageView imageView = new ImageView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                Glide.with(this).load(resItemContent.getCoverImg()).into(imageView);
                mGsyVideoOptionBuilder
                        .setVideoTitle(resItemContent.getTitle())
                        .setThumbImageView(imageView)
                        .setUrl(resItemContent.getVideoUrl())
                        .setStandardVideoAllCallBack(mSamplePlayListener)
                        .build(videoPlayer);
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setOnClickListener(this);
                videoPlayer.getmShare().setVisibility(View.VISIBLE);
                videoPlayer.getmShare().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtil.getNetType(MyApplication.context) == -1) {
                            HJToast.showShort("您已断开网络连接");
                            return;
                        }
                        if (rlHeadAvatar.getVisibility() == View.VISIBLE) {
                            rlHeadAvatar.setVisibility(View.GONE);
                        }

                        shareView.show(videoPlayer.getmShare());
                    }
                });
                //设置全屏按键功能
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resolveFullBtn(videoPlayer);
                    }
                });

                GSYVideoManager.onPause();

            }
        }

        // The news body is preferred; the video description is loaded only when there is no body.
        if (!TextUtils.isEmpty(resItemContent.getNewsContent())) {
            wvArticle.loadDataWithBaseURL(null, CommonUtil.resizeNewsContent(resItemContent.getNewsContent()), "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(resItemContent.getVideoDescription())) {
            wvArticle.loadDataWithBaseURL(null, CommonUtil.resizeNewsContent(resItemContent.getVideoDescription()), "text/html", "utf-8", null);
        }

        mShareInfo.setDstUrl(shareStr.toString().trim());

        if (!TextUtils.isEmpty(resItemContent.getTitle())) {
            mShareInfo.setTitle(resItemContent.getTitle());
        }
        mShareInfo.setAppName(getResources().getString(R.string.app_name));

        // Counters are written as plain integer text, which onKeyDown and the back button later
        // parse with Long.valueOf.
        tvItemCommentNum.setText("" + resItemContent.getCommentTotal());
        tvItemPraiseNum.setText("" + resItemContent.getLikeTotal());
        tvItemCollectNum.setText("" + resItemContent.getCollectionTotal());

        modelList.clear();
        tagStr = resItemContent.getLabel();
        initTag(tagStr);
    }


    private void startPlay() {
        videoPlayer.startPlayLogic();
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(this, false, true);
    }

    /**
     * Re-binds one comment row in place when it is on screen. With the first visible row at 3,
     * position 5 is child 2 of the list view. Rows off screen pick up the change when next bound.
     */
    private void updateItem(int position) {
        int firstVisiblePosition = mlvItemRec.getFirstVisiblePosition();
        int lastVisiblePosition = mlvItemRec.getLastVisiblePosition();

        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mlvItemRec.getChildAt(position - firstVisiblePosition);
            itemAdapter.getView(position, view, mlvItemRec);
        }
    }

    /**
     * Each target builds share parameters from mShareInfo. The first two share as a web page with
     * the link set as url, site url and title url; the last sends formatted text containing the
     * app name, title and link. Every call passes shareSuccessStr so a completed share comes back
     * through mBus.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());//缩略图
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());//缩略图
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();

            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(),
                    mShareInfo.getDstUrl()));

            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyVideoDetail.this, shareSuccessStr);
        }
    };

    /**
     * A tapped recommendation opens through jumpToPage. Missing items or a null text type give a
     * toast, and an item with the current content id is ignored.
     */
    @Override
    public void onItemClickListener(int position) {
        ResItemRecommend item = recList.get(position);
        if (item == null) {
            HJToast.showShort("目标文章不存在");
        } else if (item.getTextType() == null) {
            HJToast.showShort("文章类型未知，跳转失败");
        } else if (contentId != null && !contentId.equals(item.getContentId())) {
            jumpToPage(item.getContentType(), item.getTextType(), item.getContentId(), "" + item.getTopicType(),
                    item.getTitle(), item.getSummary(),
                    item.getBgImg());

        }
    }

    @Override
    public void onContentClickListener(int position) {
        onCommentClick(position);
    }

    /**
     * Updates the comment row before the server answers: liked flips and likeTotal moves by one (4
     * becomes 5 on praise, 5 becomes 4 on removal), then the visible row is redrawn. The lock is
     * released by the success handler.
     */
    @Override
    public void onPraiseClickListener(int position) {
        if (!isUserOnline) {
            ScreenShootUtils.shoot(AtyVideoDetail.this);
            Intent i = new Intent(AtyVideoDetail.this, AtyLogin.class);
            i.putExtra("actionSource", "AtyArticleDetail");
            startActivity(i);
        } else {
            ResComment item = commentList.get(position);
            if (item != null) {
                if (!isPraiseLocked) {
                    isPraiseLocked = true;
                    if (item.isLiked()) {
                        BizBanner.removePraise("", item.getCommentId(), "", "",
                                "COMMENT", item.getUserId(), "", strSuccessCommentRmPraise);
                        item.setLiked(false);
                        item.setLikeTotal(item.getLikeTotal() - 1);
                    } else {
                        if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                            BizBanner.addPraise(item.getUserId(), item.getCommentId(), "", "",
                                    "COMMENT", item.getUserId(), "", ResMissionPraiseComment.class);
                        } else {
                            BizBanner.addPraise(item.getUserId(), item.getCommentId(), "", "",
                                    "COMMENT", item.getUserId(), "", ResOperationPraiseComment.class);
                        }

                        item.setLiked(true);
                        item.setLikeTotal(item.getLikeTotal() + 1);
                    }
                    updateItem(position);
                }
            }
        }
    }

    /**
     * Prepares a reply to a nested reply: opens the box with a reply hint, caches both positions
     * and the target, and sets reply mode 0 so send uses mRepInfo.
     */
    @Override
    public void onReplyClickListener(int parentPosition, String mainCommentId, ResComment resComment, int childPosition) {
        if (resComment != null) {
            etRequest(etItemRec);
            etItemRec.setHint("回复:" + resComment.getUserName());
            rlCommentArea.setVisibility(View.VISIBLE);
            mParentPosition = parentPosition;
            mChildPosition = childPosition;
            mRepInfo = resComment;
            // This overwrites commentId on the object passed in by the adapter. mReplyType is set
            // to 0, so the send handler uses mRepInfo.
            mRepInfo.setCommentId(mainCommentId); // reset comment id to main comment's id
            isReply = true;
            mReplyType = 0;
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the commenter's author page for the tapped row.
     */
    @Override
    public void onAvatarClickListener(int position) {
        ResComment item = commentList.get(position);
        if (item != null) {
            Intent intent1 = new Intent(this, AtyAuthorCenter.class);
            intent1.putExtra("userId", item.getUserId());
            startActivity(intent1);
        }
    }

    /**
     * Adjusts the header behind the share panel. If the dim layer is already up, it is hidden 400
     * ms later; if not and the header is transparent, it is tinted and the dim layer shown. A
     * visible panel over a white header gets a grey bar, and 400 ms later resetShareBgHandler
     * restores white once the panel has closed.
     */
    @Override
    public void onShareClick() {
        if (vBg.getVisibility() == View.VISIBLE) {
            bgChgHandler.sendEmptyMessageDelayed(1, 400); //延时400毫秒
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
     * Prepares a reply to a top-level comment. Positions past the end of commentList are ignored.
     */
    @Override
    public void onCommentClick(int position) {
        if (commentList != null && commentList.size() > position) {
            etRequest(etItemRec);

            ResComment comment = commentList.get(position);
            rlCommentArea.setVisibility(View.VISIBLE);

            mItemComment = comment;
            // The current hint is saved so it can be restored; the box must have a non-null hint,
            // as toString is called on it.
            mLastHint = etItemRec.getHint().toString();
            etItemRec.setHint("回复:" + comment.getUserName());
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);

            mReplyType = 1;
            isReply = true;
            mParentPosition = position;
            // A child position of -1 marks the reply as belonging to the comment itself rather
            // than to one of its replies.
            mChildPosition = -1;
        }
    }

    /**
     * Paging cursor: null until the first non-empty comment page, and while null a pull-up ends
     * with a no-comments toast.
     */
    private String mTimeStamp;
    private String mVideoAddress;

    /**
     * Returns the orientation helper to portrait first. If the player was in window fullscreen,
     * that exit consumes the back press.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases all videos only if one was prepared here, then detaches the orientation helper's
     * listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            GSYVideoPlayer.releaseAllVideos();
        }

        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
    }

    /**
     * Rotation reaches the player only after a video was prepared and while the screen is not
     * paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils);
        }
    }

    /**
     * Created at field setup on the main thread, so messages run there. Message 1 hides the dim
     * layer and returns the header to transparent.
     */
    private Handler bgChgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (vBg != null) {
                        vBg.setVisibility(View.GONE);
                        rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any message restores the white header, but only when the header is in its white state and
     * the share panel is no longer visible.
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
     * Pull-down clears the comments and requests the content again; pull-up requests the next
     * comment page from mTimeStamp.
     */
    PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            commentList.clear();

            BizBanner.getContentData(contentId, ResItemContent.class);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (null != mTimeStamp) {
                if (isUserOnline) {
                    BizBanner.getCommentList(contentId, mTimeStamp, "", "", MyApplication.getUserInfo().getId());
                } else {
                    BizBanner.getCommentList(contentId, mTimeStamp, "", "", "");
                }

            } else {
                if (prsvItemVideo.isRefreshing()) {
                    HJToast.showShort("没有评论内容");
                    prsvItemVideo.onRefreshComplete();
                }
            }
        }
    };
    /**
     * Loading indicator passed to updateLoadingView at the end of onResume.
     */
    @Bind(R.id.lv)
    LoadingView mLoadingView;

    /**
     * Player callbacks that keep the shared GSYVideoManager unmuted when a video is prepared
     * outside fullscreen and when fullscreen is entered or left.
     */
    private VideoListItemView.SampleListener sampleListener =new VideoListItemView.SampleListener() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            if (!videoPlayer.isIfCurrentIsFullscreen()) {
                //不静音
                GSYVideoManager.instance().setNeedMute(false);
            }
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            //全屏不静音
            GSYVideoManager.instance().setNeedMute(false);
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            GSYVideoManager.instance().setNeedMute(false);
        }
    };
}
