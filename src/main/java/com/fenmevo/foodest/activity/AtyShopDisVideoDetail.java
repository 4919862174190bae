/*
 * Drives a shop detail page that plays a video, renders an HTML article in a WebView and shows
 * shop facts, tags, recommended items, user shows and praise or collect state. onResume reads
 * contentId from the current intent, and refreshData cancels and reissues the content,
 * recommendation and show-list requests. Their results come back as typed events on mBus, and the
 * handlers registered in initSubscription pass them on the main thread to initContentData,
 * setRecData and setCommentData. Delayed Handler messages redraw the avatar rows, size the WebView
 * and record section positions once layout has run. The scroll listener fades the header, shrinks
 * the player frame, picks the active guide tab and pauses or resumes the video, while shopOnClick
 * routes most taps through one switch on the view id.
 */
package com.fenmevo.foodest.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenmevo.foodest.Adapter.AdapterShopComment;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.PopupInfo;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.bean.ShopMessageBean;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityMyShow;
import com.fenmevo.foodest.model.response.ResItemContent;
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResMissionCollection;
import com.fenmevo.foodest.model.response.ResMissionCollection2;
import com.fenmevo.foodest.model.response.ResMissionPraiseInfo;
import com.fenmevo.foodest.model.response.ResOperationPraiseInfo;
import com.fenmevo.foodest.model.response.ResScoreRead;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.InnerCoverVideo;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyPopDialog;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.myview.RatingBar;
import com.fenmevo.foodest.myview.VideoListItemView;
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fills the hooks of AtySwipeBack: getContentViewSourceId names the layout, initView wires the
 * views and the player, and initSubscription registers the bus handlers that apply network results
 * to the views. The ButterKnife-bound fields below are only valid after the layout is inflated and
 * bound, so no handler here should run earlier than that.
 */
public class AtyShopDisVideoDetail extends AtySwipeBack {

    /**
     * Doubles as the play tag handed to the video option builder in initContentData, so the player
     * library can tell which page owns the playing video.
     */
    public static final String TAG = "AtyShopDisVideoDetail";

    /**
     * Built in initView and used to inflate avatar items for both avatar rows, so the avatar
     * methods must not run before initView.
     */
    private LayoutInflater inflater;

    @Bind(R.id.tv_recommend)
    TextView tvRecommend;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.iv_bg_top)
    ImageView ivBgTop;
    @Bind(R.id.v_bg_top)
    View vBgTop;

    @Bind(R.id.mpd_top)
    MyPopDialog mpdTop;

    @Bind(R.id.v_vp)
    View vVp;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_title_head)
    TextView tvTitleHead;
    @Bind(R.id.ll_shop_head)
    LinearLayout llShopHead;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.iv_praise)
    ImageView ivPraise;
    @Bind(R.id.iv_praise_bottom)
    ImageView ivPraiseBottom;
    @Bind(R.id.iv_welfare)
    ImageView ivWelfare;

    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;

    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;

    @Bind(R.id.video_player)
    InnerCoverVideo videoPlayer;

    @Bind(R.id.fl_play)
    FrameLayout flPlay;

    @Bind(R.id.wv_article)
    WebView wvArticle;

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_author_name)
    TextView tvAuthorName;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.tv_recommend_slogan)
    TextView tvRecommendSlogan;
    @Bind(R.id.tv_recommend_des)
    TextView tvRecommendDes;
    @Bind(R.id.tv_cook_type)
    TextView tvCookType;
    @Bind(R.id.mtv)
    MyTagView mtv;
    @Bind(R.id.tv_tips_short)
    TextView tvTipsShort;
    @Bind(R.id.tv_tips_all)
    TextView tvTipsAll;
    @Bind(R.id.tv_show_all)
    TextView tvShowAll;

    @Bind(R.id.fl_welfare)
    FrameLayout flWelfare;
    @Bind(R.id.v_welfare_bg)
    View vWelfareBg;
    @Bind(R.id.ll_add_praise)
    LinearLayout llAddPraise;
    @Bind(R.id.ll_show)
    LinearLayout llShow;

    private long currentPosition = 0;
    /**
     * isPlay becomes true once the player reports onPrepared; onConfigurationChanged forwards
     * rotation to the player only while isPlay is true and isPause is false, and onDestroy
     * releases all videos only when isPlay is true.
     */
    private boolean isPlay;
    private boolean isPause;

    @Bind(R.id.tv_praise_num)
    TextView tvPraiseNum;

    @Bind(R.id.ll_praise)
    LinearLayout llPraise;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;

    @Bind(R.id.ll_write_comment)
    LinearLayout llWriteComment;
    @Bind(R.id.mhsv_recommend)
    MyHorizontalScrollView mhsvRecommend;
    @Bind(R.id.mhgv_recommend)
    MyHorizontalGridView mhgvRecommend;
    @Bind(R.id.mhsv_show)
    MyHorizontalScrollView mhsvShow;
    @Bind(R.id.mhgv_show)
    MyHorizontalGridView mhgvShow;

    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivItemArticleShare;
    @Bind(R.id.share_view)
    ShareView shareView;

    @Bind(R.id.ll_comment_bottom)
    LinearLayout llCommentBottom;
    @Bind(R.id.ll_praise_bottom)
    LinearLayout llPraiseBottom;
    @Bind(R.id.ll_collect_bottom)
    LinearLayout llCollectBottom;

    @Bind(R.id.ll_guide)
    LinearLayout llGuide;

    @Bind(R.id.tv_show_content_all)
    TextView tvShowContentAll;

    @Bind(R.id.parent)
    FrameLayout parent;
    @Bind(R.id.iv_gift)
    ImageView ivGift;

    @Bind(R.id.iv_mask)
    ImageView ivMask;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.tv_shop_recommend)
    TextView tvShopRecommend;
    @Bind(R.id.tv_shop_note)
    TextView tvShopNote;
    @Bind(R.id.v_recommend)
    View vRecommend;
    @Bind(R.id.v_comment)
    View vComment;
    @Bind(R.id.v_note)
    View vNote;
    @Bind(R.id.iv_gradual)
    ImageView ivGradual;

    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.iv_title_show)
    ImageView ivTitleShow;
    @Bind(R.id.fl_top_avatar)
    FrameLayout flTopAvatar;
    @Bind(R.id.fl_bottom_avatar)
    FrameLayout flBottomAvatar;
    /**
     * Pixel sizes for the avatar rows: headOut is the 27dp square of each avatar and overlap is
     * the 5dp each avatar slides under its neighbour. They stay 0 until initTopAvatars or
     * initBottomAvatars runs, which is why refreshData calls those before the redraw message is
     * sent.
     */
    private int headOut;
    private int headIn;
    private int overlap;

    /**
     * Shop facts copied from the content response, each only when the response value is non-empty,
     * so a later response with an empty field leaves the earlier value in place. locate and dial
     * read them when the popup buttons are tapped.
     */
    private String mLat, mLng, mAddress, mWorkTime, mPhone, mAuthorName, mAuthorId;
    private String mPrice;
    private String contentId;
    /**
     * Rebuilt on every initContentData call and handed to mpdTop when the shop head is tapped, so
     * the popup shows the facts of the latest content.
     */
    private PopupInfo mPopupInfo;
    /**
     * Created in refreshData only for a non-empty contentId; initContentData and every share
     * callback write or read it, so they depend on refreshData having run first with a real id.
     */
    private ShareInfo mShareInfo;
    /**
     * Mirror the server's praise and collect state for this user; they are set by the query
     * responses and by the add or remove responses, and they decide whether the next tap adds or
     * removes.
     */
    private boolean isUserPraised = false;
    private boolean isUserCollected = false;

    /**
     * Fade pairs for the popup background: the Start animators take ivBgTop and vBgTop from opaque
     * to clear, the End animators do the reverse. All four are built once in initView and reused.
     */
    private ObjectAnimator alphaIvStart;
    private ObjectAnimator alphaIvEnd;
    private ObjectAnimator alphaVStart;
    private ObjectAnimator alphaVEnd;

    /**
     * The fades run for 250ms. Hiding is posted after largerDuration (400ms), so the fade-out has
     * finished before the views go GONE; showing is posted after shortestDuration (200ms), while
     * the fade-in is still running.
     */
    private int animDuration = 250;
    private int shortestDuration = 200;
    private int largerDuration = 400;
    /**
     * Each array holds {x, y} from getLocationOnScreen, filled by measurePosHandler. The guide
     * tabs scroll to y minus a fixed offset, and the tab highlight in the scroll listener compares
     * the scroll against these y values.
     */
    private int[] recWH = {0, 0};
    private int[] noteWH = {0, 0};
    private int[] commentWH = {0, 0};

    /**
     * Pixels of article content hidden by the collapsed 250dp WebView, set by loadHandler.
     * Expanding or collapsing the article shifts commentWH[1] by this amount so the comment tab
     * still lands on its section.
     */
    private float mWebHeight = 0f;

    @Override
    protected int getContentViewSourceId() {
        // Layout inflated for this page; every @Bind field above must exist in it.
        return R.layout.aty_shop_video_detail;
    }

    @Override
    protected void initView() {

        // Inflater for the avatar item layout used by the avatar row methods.
        inflater = LayoutInflater.from(this);

        // Pull-to-refresh is turned off; the container is kept for its scroll view and the
        // scroll-change callback that drives the header effects.
        prsvContent.setMode(PullToRefreshBase.Mode.DISABLED);
        prsvContent.setOnRefreshScrollChangedListener(onRefreshScrollChangedListener);
        // All of these views share shopOnClick, which branches on the view id, so a new clickable
        // view needs both a listener here and a case there.
        tvShowContentAll.setOnClickListener(shopOnClick);
        tvShowAll.setOnClickListener(shopOnClick);
        ivItemBack.setOnClickListener(shopOnClick);
        ivItemArticleShare.setOnClickListener(shopOnClick);
        vWelfareBg.setOnClickListener(shopOnClick);

        llPraise.setOnClickListener(shopOnClick);
        llPraiseBottom.setOnClickListener(shopOnClick);
        llComment.setOnClickListener(shopOnClick);
        llCommentBottom.setOnClickListener(shopOnClick);
        llCollectBottom.setOnClickListener(shopOnClick);

        ivWelfare.setOnClickListener(shopOnClick);
        ivGift.setOnClickListener(shopOnClick);

        llMore.setOnClickListener(shopOnClick);
        llShopHead.setOnClickListener(shopOnClick);
        tvRecommend.setOnClickListener(shopOnClick);
        tvNote.setOnClickListener(shopOnClick);
        tvComment.setOnClickListener(shopOnClick);
        ivAvatar.setOnClickListener(shopOnClick);
        tvAuthorName.setOnClickListener(shopOnClick);

        // The compact shop header starts hidden; the scroll listener shows it once the page has
        // scrolled past 170dp.
        llShopHead.setVisibility(View.GONE);

        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(onShareClick);

        videoPlayer.setShrinkImageRes(R.mipmap.shrink);
        videoPlayer.setEnlargeImageRes(R.mipmap.full_screen);

        // Both horizontal grids share one listener that calls setSlideOutAvaliable(false) on each
        // horizontal scroll.
        mhsvShow.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        mhsvRecommend.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        // Popup buttons for map and dialing go to onPopClickListener; onHideListener fades the
        // background out when the popup hides itself.
        mpdTop.setOnPopClickListener(onPopClickListener);
        mpdTop.setOnHideListener(onHideListener);

        // The article HTML needs JavaScript and network images; zoom is enabled with the built-in
        // controls.
        wvArticle.getSettings().setBlockNetworkImage(false);
        wvArticle.getSettings().setJavaScriptEnabled(true);
        wvArticle.getSettings().setLoadsImagesAutomatically(true);
        wvArticle.getSettings().setSupportZoom(true);
        wvArticle.getSettings().setBuiltInZoomControls(true);

        // The animators bind to the alpha property of each view; setDuration returns the animator,
        // so the chained calls give ready-to-start objects.
        alphaIvStart = ObjectAnimator.ofFloat(ivBgTop, "alpha", 1f, 0f).setDuration(animDuration);
        alphaIvEnd = ObjectAnimator.ofFloat(ivBgTop, "alpha", 0f, 1f).setDuration(animDuration);

        alphaVStart = ObjectAnimator.ofFloat(vBgTop, "alpha", 1f, 0f).setDuration(animDuration);
        alphaVEnd = ObjectAnimator.ofFloat(vBgTop, "alpha", 0f, 1f).setDuration(animDuration);

        //外部辅助的旋转，帮助全屏
        mOrientationUtils = new OrientationUtils(this, videoPlayer);

        // Automatic rotation stays off until onPrepared enables it, so the page does not turn
        // sideways before a video is ready.
        mOrientationUtils.setEnable(false);

        // Default fullscreen handler. initContentData replaces it with resolveFullBtn whenever it
        // builds a video, so this one is in force only until a video is built.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                mOrientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(AtyShopDisVideoDetail.this, true, true);
            }
        });

        // Routed to onBackPressed so the player's own back button also returns to portrait and
        // leaves window fullscreen first.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The same listener is passed to the option builder in initContentData, so onPrepared and
        // onQuitFullscreen reach this page for each built video.
        videoPlayer.setStandardVideoAllCallBack(mSamplePlayListener);

        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (mOrientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    mOrientationUtils.setEnable(!lock);
                }
            }
        });


        // A static setting in GSYVideoType, so it applies to every player in the process, not just
        // this page.
        GSYVideoType.setShowType(4);

    }

    /**
     * Nothing loads here; all fetching starts from onResume through refreshData.
     */
    @Override
    protected void initData() {

    }

    /**
     * Kept so each refresh can cancel the previous request of the same kind before starting a new
     * one, leaving at most one of each in flight.
     */
    private Call contentCall;
    private Call recommendCall;
    private Call showCall;

    /**
     * Starts the three page requests and resets the avatar rows and share link for contentId.
     * Results are not returned here; they arrive later as bus events handled in initSubscription.
     * The requests are issued even for an empty contentId, but the share state is only rebuilt for
     * a non-empty one.
     */
    private void refreshData(String contentId) {

        if (contentCall != null) {
            contentCall.cancel();
        }
        contentCall = BizBanner.getContentData(contentId, ResItemContent.class);
        if (recommendCall != null) {
            recommendCall.cancel();
        }
        recommendCall = BizBanner.getRecommendList(contentId);
        if (showCall != null) {
            showCall.cancel();
        }
        // The show list gets the user id only while the user is online; offline it passes an empty
        // id.
        if (Aty_Base.isUserOnline) {
            showCall = BizShow.getShowList("TIME", "", "", "", "", MyApplication.getUserInfo().getId(),
                    contentId, ResCommunityMyShow.class);
        } else {
            showCall = BizShow.getShowList("TIME", "", "", "", "", "",
                    contentId, ResCommunityMyShow.class);
        }

        // These set headOut and overlap and add one avatar item to each row before data exists;
        // the redraw sent 200ms later removes those items with removeAllViews and draws the real
        // avatars.
        initTopAvatars();
        initBottomAvatars();
        avatarUpdateHandler.sendEmptyMessageDelayed(1001, 200);
        // Positions are measured 300ms later so the layout has settled; the content handler
        // repeats this after filling the page.
        measurePosHandler.sendEmptyMessageDelayed(1, 300);

        if (!TextUtils.isEmpty(contentId)) {
            this.contentId = contentId;
            // The share link is a fixed base followed by "content/", the id and "&share=1"; for id
            // 42 the tail reads content/42&share=1. initContentData trims it into the share info.
            shareStr = new StringBuffer();
            shareStr.append("http://m.shop-video.example/");
            shareStr.append("content/");
            shareStr.append(contentId);
            shareStr.append("&share=1");

            // Starts empty; initContentData fills title, text, image and link from the content
            // response.
            mShareInfo = new ShareInfo();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A page opened from this one's recommendations arrives here; onResume, which follows,
        // reads its extras from getIntent.
        setIntent(intent);
    }

    /**
     * GSYVideoManager is resumed before super so playback restarts as the page returns. Every
     * resume, including a return from login, comment editing or a new intent, refetches the page
     * and counts a READ.
     */
    @Override
    protected void onResume() {
        if (videoPlayer != null) {
            GSYVideoManager.onResume();
        }
        isPause = false;
        super.onResume();

        // Reads the id from whatever intent is current, which onNewIntent may have replaced.
        String contentId = getIntent().getStringExtra("contentId");
        refreshData(contentId);

        // recList is appended to by setRecData, so it is emptied on each resume to avoid doubling
        // the recommendations. Bus results are delivered on the main thread after this method
        // returns, so the clear comes before any new list is added.
        recList.clear();

        // The READ count result comes back as ResScoreRead, which only logs.
        BizUser.countContent(contentId, "READ", ResScoreRead.class);


    }

    /**
     * isPause is set after super so onConfigurationChanged stops forwarding rotation while the
     * page is in the background.
     */
    @Override
    protected void onPause() {
        if (videoPlayer != null) {
            GSYVideoManager.onPause();
        }
        super.onPause();
        isPause = true;
    }

    /**
     * Each subscription listens for one event type on mBus, is delivered on the main thread so it
     * can touch views, and is registered through addSubscription.
     */
    @Override
    protected void initSubscription() {

        Subscription subArticle = mBus.toObserverable(ResItemContent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResItemContent>() {
                    @Override
                    public void call(ResItemContent resItemContent) {
                        // A response without a contentId means the content is gone: the no-content
                        // view replaces the whole page.
                        if (TextUtils.isEmpty(resItemContent.getContentId())) {
                            llNoContent.setVisibility(View.VISIBLE);
                            parent.setVisibility(View.GONE);
                        } else {
                            // After filling, positions are measured again 300ms later because the
                            // new text and lists move the sections. The praise and collect queries
                            // use the contentId field set in refreshData; their answers arrive as
                            // ResString events.
                            initContentData(resItemContent);
                            measurePosHandler.sendEmptyMessageDelayed(1, 300);
                            if (praiseCall != null) {
                                praiseCall.cancel();
                            }
                            praiseCall = BizBanner.getIsPraised(contentId);
                            if (collectCall != null) {
                                collectCall.cancel();
                            }
                            collectCall = BizBanner.getIsCollected(contentId);
                        }
                    }
                });
        addSubscription(subArticle);

        // MyList carries its element class, which picks the handler: recommendations go to
        // setRecData and user shows to setCommentData.
        Subscription subList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getClazz().equals(ResItemRecommend.class)) {
                            setRecData(list.getList());
                        } else if (list.getClazz().equals(ResCommunityMyShow.class)) {
                            // commentLength adds up the sizes of every show list received by this
                            // page, so the show section is hidden only while no list so far has
                            // held any item.
                            commentLength = commentLength + list.getList().size();
                            if (commentLength == 0) {
                                llShow.setVisibility(View.GONE);
                            }
                            setCommentData(list.getList());
                        }

                    }
                });
        addSubscription(subList);

        // Praise added while the praise mission is still open: the earned score is shown and the
        // counts come from the response.
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (null != mission) {
                            CommonUtil.showScore(AtyShopDisVideoDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            ivPraise.setImageResource(R.drawable.praised);
                            ivPraiseBottom.setImageResource(R.drawable.praised);

                            // The count comes from getFreshTotal in the response rather than from
                            // adding one locally.
                            tvPraiseNum.setText("等" + mission.getFreshTotal() + "人想吃");

                            isUserPraised = true;
                            isPraiseLocked = false;
                            boolean isAvatarExisted = false;
                            // The user's avatar is moved to the end of topAvatarList, or appended
                            // if absent, because notifyTopHeadImgChange shows the last five
                            // entries with the last one on top at the left. The loop breaks right
                            // after changing the list, so the for-each iterator is not advanced
                            // over a modified list.
                            if (topAvatarList.size() > 0) {
                                for (String avatarUrl : topAvatarList
                                        ) {
                                    if (!TextUtils.isEmpty(avatarUrl)
                                            && !TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg())
                                            && avatarUrl.equals(MyApplication.getUserInfo().getCoverImg())) {
                                        isAvatarExisted = true;
                                        topAvatarList.remove(topAvatarList.indexOf(avatarUrl));
                                        topAvatarList.add(MyApplication.getUserInfo().getCoverImg());
                                        break;
                                    }
                                }
                            }
                            // If the user's avatar is empty it never matches above, so an empty
                            // entry is appended here.
                            if (!isAvatarExisted) {
                                topAvatarList.add(MyApplication.getUserInfo().getCoverImg());
                            }
                            // The praise row may have been hidden when the count was 0; it is
                            // shown again now that the user has praised.
                            if (llAddPraise.getVisibility() != View.VISIBLE) {
                                llAddPraise.setVisibility(View.VISIBLE);
                            }
                            notifyTopHeadImgChange();
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);

        // Same update as the mission handler above, for a praise made after the praise mission is
        // done: a toast is shown instead of a score.
        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        if (null != mission) {
                            HJToast.showShort("已加入我的点赞");
                            ivPraise.setImageResource(R.drawable.praised);
                            ivPraiseBottom.setImageResource(R.drawable.praised);

                            tvPraiseNum.setText("等" + mission.getFreshTotal() + "人想吃");

                            isUserPraised = true;
                            isPraiseLocked = false;
                            boolean isAvatarExisted = false;
                            if (topAvatarList.size() > 0) {
                                for (String avatarUrl : topAvatarList
                                        ) {
                                    if (!TextUtils.isEmpty(avatarUrl)
                                            && !TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg())
                                            && avatarUrl.equals(MyApplication.getUserInfo().getCoverImg())) {
                                        isAvatarExisted = true;
                                        topAvatarList.remove(topAvatarList.indexOf(avatarUrl));
                                        topAvatarList.add(MyApplication.getUserInfo().getCoverImg());
                                        break;
                                    }
                                }
                            }
                            if (!isAvatarExisted) {
                                topAvatarList.add(MyApplication.getUserInfo().getCoverImg());
                            }
                            if (llAddPraise.getVisibility() != View.VISIBLE) {
                                llAddPraise.setVisibility(View.VISIBLE);
                            }
                            notifyTopHeadImgChange();
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);

        // Collect added while the collect mission is open: shows the score, marks the item
        // collected and releases the collect lock taken in shopOnClick.
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (null != mission) {
                            CommonUtil.showScore(AtyShopDisVideoDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivCollect.setImageResource(R.drawable.collected);

                            isUserCollected = true;
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);

        // Collect added after the mission is done: a toast replaces the score, otherwise the same
        // state change as above.
        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        if (null != mission) {
                            HJToast.showShort("已加入我的收藏");
                            ivCollect.setImageResource(R.drawable.collected);

                            isUserCollected = true;
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);

        // READ counts from onResume only log on success.
        Subscription subReadCount = mBus.toObserverable(ResScoreRead.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreRead>() {
                    @Override
                    public void call(ResScoreRead mission) {
                        if (null != mission) {
                            LogUtils.d("## read count success");
                        }
                    }
                });
        addSubscription(subReadCount);

        // Share counted while the share mission is open shows the score; the mission-done variant
        // below only logs.
        Subscription subShareCount = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (null != mission) {
                            CommonUtil.showScore(AtyShopDisVideoDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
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
                        if (null != mission) {
                            LogUtils.d("## share count success, task finished");
                        }
                    }
                });
        addSubscription(subShare2Count);

        // ResString events are told apart by their flag; the remove flags are the tags this page
        // passes to removePraise and removeCollection.
        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // The value is compared with the literal "true"; any other value counts as
                        // not praised.
                        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserPraised = true;
                                ivPraise.setImageResource(R.drawable.praised);
                                ivPraiseBottom.setImageResource(R.drawable.praised);
                            } else {
                                isUserPraised = false;
                                ivPraise.setImageResource(R.drawable.praise);
                                ivPraiseBottom.setImageResource(R.drawable.praise);
                            }
                        } else if (strSuccessRmPraise.equals(s.getFlag())) {
                            // After a praise is removed, the value holds the new count; the user's
                            // avatar leaves the top row, and a count of "0" hides the praise row.
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            ivPraise.setImageResource(R.drawable.praise);
                            ivPraiseBottom.setImageResource(R.drawable.praise);
                            tvPraiseNum.setText("等" + s.getValue() + "人想吃");
                            isPraiseLocked = false;
                            // List.remove(Object) drops only the first entry equal to the user's
                            // avatar URL.
                            topAvatarList.remove(MyApplication.getUserInfo().getCoverImg());
                            if (s.getValue().equals("0")) {
                                if (llAddPraise.getVisibility() == View.VISIBLE) {
                                    llAddPraise.setVisibility(View.GONE);
                                }
                            }
                            notifyTopHeadImgChange();
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) {
                            // Same rule as the praise query: only the literal "true" marks the
                            // item collected.
                            if (s.getValue().equals("true")) {
                                isUserCollected = true;
                                ivCollect.setImageResource(R.drawable.collected);
                            } else {
                                isUserCollected = false;
                                ivCollect.setImageResource(R.drawable.collect);
                            }
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            // Clears the collect lock so the next tap can collect again.
                            HJToast.showShort("取消收藏");
                            ivCollect.setImageResource(R.drawable.collect);
                            isUserCollected = false;
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            // The online flag is cleared the first time, so later INVALID_TOKEN
                            // events in the same session do not open the login page again. A
                            // screenshot is taken before the login page opens.
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtyShopDisVideoDetail.this);
                                Intent intent = new Intent(AtyShopDisVideoDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
                            // After a login, praise and collect state are queried again for the
                            // user now signed in.
                            if (praiseCall != null) {
                                praiseCall.cancel();
                            }
                            praiseCall = BizBanner.getIsPraised(contentId);
                            if (collectCall != null) {
                                collectCall.cancel();
                            }
                            collectCall = BizBanner.getIsCollected(contentId);
                        }
                    }
                });
        addSubscription(subStr);

        // Plain String events: one reports a newly published show, the other is the share tag this
        // page passes to MyOneKeyShare.shareTo.
        Subscription subString = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A new show changes both the content totals and the show list, so both
                        // are refetched, and both show sections are made visible again.
                        if ("AtyShop Show Published".equals(s)) {
                            if (contentCall != null) {
                                contentCall.cancel();
                            }
                            contentCall = BizBanner.getContentData(contentId, ResItemContent.class);
                            if (showCall != null) {
                                showCall.cancel();
                            }
                            if (isUserOnline) {
                                showCall = BizShow.getShowList("TIME", "", "", "", "",
                                        MyApplication.getUserInfo().getId(), contentId, ResCommunityMyShow.class);
                            } else {
                                showCall = BizShow.getShowList("TIME", "", "", "", "",
                                        "", contentId, ResCommunityMyShow.class);
                            }
                            if (llWriteComment.getVisibility() != View.VISIBLE) {
                                llWriteComment.setVisibility(View.VISIBLE);
                            }
                            if (llShow.getVisibility() != View.VISIBLE) {
                                llShow.setVisibility(View.VISIBLE);
                            }
                        } else if (s.equals(shareSuccessStr)) {
                            // The response class picks the handler: ResScoreShare shows the earned
                            // score, ResScoreShare2 only logs.
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare.class);
                            } else {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare2.class);
                            }
                        }


                    }

                });
        addSubscription(subString);

    }


    /**
     * Starts the video that the option builder configured in initContentData.
     */
    private void startPlay() {
        videoPlayer.startPlayLogic();
    }

    /**
     * Flags follow the initView note: the action bar is kept and the status bar hidden. Unlike the
     * initView handler, no orientation change is requested first.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(AtyShopDisVideoDetail.this, false, true);
    }

    /**
     * Created in initView; the listener, lock handler, back handling and onDestroy all check or
     * use it.
     */
    private OrientationUtils mOrientationUtils;

    /**
     * Shared by initView and the option builder: onPrepared turns on automatic rotation and marks
     * the page as playing, onQuitFullscreen sends the screen back to portrait.
     */
    private VideoListItemView.SampleListener mSamplePlayListener = new VideoListItemView.SampleListener() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            mOrientationUtils.setEnable(true);
            isPlay = true;
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            // mOrientationUtils is null-checked here, while onPrepared uses it directly; both rely
            // on initView having created it.
            super.onQuitFullscreen(url, objects);
            if (mOrientationUtils != null) {
                mOrientationUtils.backToProtVideo();
            }
        }
    };

    /**
     * Applies one content response to the page. A null item or a null video URL shows the
     * no-content view and changes nothing else. An empty but non-null URL still fills the page,
     * with the player controls hidden.
     */
    private void initContentData(ResItemContent item) {
        if (null != item && null != item.getVideoUrl()) {
            llNoContent.setVisibility(View.GONE);

            mAuthorName = item.getAuthorName();
            mAuthorId = item.getAuthorId();

            if (!TextUtils.isEmpty(item.getNewsContent())) {
                // A null base URL makes the WebView load the resized HTML as inline data in UTF-8.
                wvArticle.loadDataWithBaseURL(null,
                        CommonUtil.resizeNewsContent(item.getNewsContent()), "text/html", "utf-8", null);
                // Returning true for ACTION_MOVE keeps the WebView from handling drags, so its
                // content does not scroll inside the collapsed box; taps and other events still
                // reach it.
                wvArticle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            // 表示即将进入WebView滑动事件
                            return true;
                        }
                        return false;
                    }
                });

                // The rendered height is read 200ms later, giving the WebView time to lay out the
                // HTML. If it is still 0 then, loadHandler changes nothing and nothing posts it
                // again.
                loadHandler.sendEmptyMessageDelayed(1, 200);
            }

            // A one-shot pre-draw listener; it removes itself on the first pass.
            if (wvArticle != null) {
                ViewTreeObserver vto = wvArticle.getViewTreeObserver();
                vto.addOnPreDrawListener(onPreDrawListener);
            }

            // A fresh PopupInfo, so facts from earlier content do not carry over into the popup.
            mPopupInfo = new PopupInfo();

            // With no network a toast is shown and the player is not built. For net types 2 and 3
            // it is also not built or started. Any other type builds the player with a cover thumb
            // and starts playback unless that URL is already loaded, and only then is videoUrl
            // stored.
            if (!TextUtils.isEmpty(item.getVideoUrl())) {
                if (CommonUtil.getNetType(this) == -1) {
                    HJToast.showShort("网络不可用，请检查您的设备的网络连接");
                } else if (CommonUtil.getNetType(this) != 2 && CommonUtil.getNetType(this) != 3
                        && !item.getVideoUrl().equals(videoUrl)) {
                    //设置 thumb，避免出现缩放的问题

                    ImageView imageView = new ImageView(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(params);

                    // Glide fills the thumb view with the cover image while the video loads.
                    Glide.with(this).load(item.getCoverImg()).into(imageView);

                    // The builder configures the player with the title, cover thumb, URL, play tag
                    // and callback listener before playback starts.
                    mGsyVideoOptionBuilder.setVideoTitle(item.getTitle())
                            .setThumbImageView(imageView).setUrl(item.getVideoUrl())
                            .setPlayTag(TAG)
                            .setStandardVideoAllCallBack(mSamplePlayListener)
                            .build(videoPlayer);

                    startPlay();

                    // The inline player hides its title, back and share controls; this page has
                    // its own header for those.
                    videoPlayer.getTitleTextView().setVisibility(View.GONE);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getmShare().setVisibility(View.GONE);


                    // Replaces the fullscreen handler set in initView with one that enters window
                    // fullscreen without rotating first.
                    videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resolveFullBtn(videoPlayer);
                        }
                    });

                    // Each onResume refetches the content and comes back here; with the URL
                    // stored, the same URL is not rebuilt or restarted, so playback continues.
                    videoUrl = item.getVideoUrl();
                }
            } else {
                // With an empty URL only the player's title, back and share controls are hidden;
                // no video is built.
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                videoPlayer.getmShare().setVisibility(View.GONE);
            }

            // Shop images arrive comma-separated and the first one becomes the share image;
            // "a.jpg,b.jpg" gives "a.jpg".
            if (!TextUtils.isEmpty(item.getShopImg())) {
                String[] bannerArr = item.getShopImg().split(",");
                if (null != bannerArr && null != bannerArr[0]) {
                    mShareInfo.setImageUrl(bannerArr[0]);
                }
            }

            // Summary, image, title and link fill mShareInfo, which must already exist from
            // refreshData.
            if (!TextUtils.isEmpty(item.getSummary())) {
                mShareInfo.setContent(item.getSummary());
            }
            if (!TextUtils.isEmpty(item.getShopName())) {
                tvTitleHead.setText(item.getShopName());
                // shopName also feeds the map screen, the search for more items and the hashtag
                // put on a new comment.
                shopName = item.getShopName();
            }

            // imageLoader and options1 load the author avatar; an empty URL falls back to the
            // default avatar.
            if (!TextUtils.isEmpty(item.getAuthorCoverImg())) {
                imageLoader.displayImage(item.getAuthorCoverImg(), ivAvatar, options1);
            } else {
                ivAvatar.setImageResource(R.mipmap.default_avatar);
            }
            // Any non-zero author level shows the badge; level 0 leaves the badge image unchanged.
            if (item.getAuthorLeve() != 0) {
                ivV.setImageResource(R.drawable.v_sp);
            }
            if (!TextUtils.isEmpty(item.getAuthorName())) {
                tvAuthorName.setText(item.getAuthorName());
            }

            // An empty name hides the label; this method never makes it visible again.
            if (!TextUtils.isEmpty(item.getAuthenticateName())) {
                tvLabel.setText(item.getAuthenticateName());
            } else {
                tvLabel.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
                mShareInfo.setTitle(item.getTitle());
            }
            // The share link is trimmed before use.
            mShareInfo.setAppName(getResources().getString(R.string.app_name));
            mShareInfo.setDstUrl(shareStr.toString().trim());
            // reLevel is parsed as a float, so "4.5" gives 4.5 stars; a non-numeric string makes
            // Float.valueOf throw NumberFormatException. The rating bar is then made non-clickable
            // so it only displays.
            if (!TextUtils.isEmpty(item.getReLevel())) {
                float stars = Float.valueOf(item.getReLevel());
                ratingbar.setStar(stars);
                ratingbar.setClickable(false);
            }
            // Empty fields reset the text to "" so values from earlier content do not linger after
            // a refresh.
            if (!TextUtils.isEmpty(item.getReComment())) {
                tvRecommendSlogan.setText(item.getReComment());
            } else {
                tvRecommendSlogan.setText("");
            }
            if (!TextUtils.isEmpty(item.getReContent())) {
                tvRecommendDes.setText(item.getReContent());
            } else {
                tvRecommendDes.setText("");
            }
            if (!TextUtils.isEmpty(item.getSpecial())) {
                tvCookType.setText(item.getSpecial());
                mPopupInfo.setCookType(item.getSpecial());
            } else {
                tvCookType.setText("");
            }
            // Labels are comma-separated and empty pieces are skipped, so "spicy,,noodles" gives
            // two tags; tapping a tag opens search with position 0.
            if (!TextUtils.isEmpty(item.getLabel())) {
                List<ResLabelBase> labelList = new ArrayList<>();
                String[] labels = item.getLabel().split(",");
                for (int i = 0; i < labels.length; i++) {
                    if (!TextUtils.isEmpty(labels[i])) {
                        labelList.add(new ResLabelBase(labels[i]));
                    }
                }
                mtv.setTagList(labelList);
                mtv.setOnTagClickListener(myOnTagClickListener);
            }

            // Short and full tips get the same text; the toggle in shopOnClick switches which one
            // is visible.
            if (!TextUtils.isEmpty(item.getTips())) {
                tvTipsShort.setText(item.getTips());
                tvTipsAll.setText(item.getTips());

                // The tips are measured at 215dp width and 13dp text size; the toggle appears only
                // when the result exceeds 3.
                int tipsHeight = CommonUtil.measureTextViewHeight(this,
                        DensityUtils.dp2px(this, 215), tvTipsAll.getText().toString(), DensityUtils.dp2px(this, 13));

                if (tipsHeight > 3) {
                    tvShowAll.setVisibility(View.VISIBLE);
                } else {
                    tvShowAll.setVisibility(View.GONE);
                }
            } else {
                tvTipsShort.setText("");
                tvShowAll.setVisibility(View.GONE);
            }

            // A gift image shows the gift icon and preloads the welfare image, which stays hidden
            // until the gift icon is tapped.
            if (!TextUtils.isEmpty(item.getGiftImgUrl())) {
                ivGift.setVisibility(View.VISIBLE);
                imageLoader.displayImage(item.getGiftImgUrl(), ivWelfare, options);
            } else {
                ivGift.setVisibility(View.GONE);
            }

            // Coordinates are kept as strings and parsed only when the map is opened.
            if (!TextUtils.isEmpty(item.getLat())) {
                mLat = item.getLat();
            }
            if (!TextUtils.isEmpty(item.getLng())) {
                mLng = item.getLng();
            }

            // Phone, price, address and work time go both to the fields and to the popup info.
            if (!TextUtils.isEmpty(item.getPhone())) {
                mPhone = item.getPhone();
                mPopupInfo.setPhone(mPhone);
            }
            if (!TextUtils.isEmpty(item.getPrice())) {
                mPrice = item.getPrice();
                mPopupInfo.setPrice(mPrice);
            }
            if (!TextUtils.isEmpty(item.getAddress())) {
                mAddress = item.getAddress();
                mPopupInfo.setAddress(mAddress);
            }
            if (!TextUtils.isEmpty(item.getWorkTime())) {
                mWorkTime = item.getWorkTime();
                mPopupInfo.setWorkTime(mWorkTime);
            }

            // The likers list is replaced only when the response has entries. A total of 0, or no
            // likers at all, hides the praise row.
            if (item.getUserLikedModel() != null &&
                    item.getUserLikedModel().getUserLikedModel() != null &&
                    item.getUserLikedModel().getUserLikedModel().size() > 0) {
                userLikedModelBeanList.clear();
                userLikedModelBeanList.addAll(item.getUserLikedModel().getUserLikedModel());
                tvPraiseNum.setText("等" + item.getUserLikedModel().getLikeTotal() + "人想吃");
                if (0 == item.getUserLikedModel().getLikeTotal()) {
                    llAddPraise.setVisibility(View.GONE);
                }
            } else {
                llAddPraise.setVisibility(View.GONE);
            }

            // Same rule for user shows: no entries or a total of 0 hides the write-comment row.
            if (item.getUserShowModel() != null &&
                    item.getUserShowModel().getUserShowModel() != null &&
                    item.getUserShowModel().getUserShowModel().size() > 0) {
                userShowModelBeanList.clear();
                userShowModelBeanList.addAll(item.getUserShowModel().getUserShowModel());
                tvCommentNum.setText("等" + item.getUserShowModel().getShowTotal() + "人吃过");
                if (0 == item.getUserShowModel().getShowTotal()) {
                    llWriteComment.setVisibility(View.GONE);
                }
            } else {
                llWriteComment.setVisibility(View.GONE);
            }

            // Both rows take at most the first five users; with eight likers, entries 0 to 4 are
            // used. A later praise appends the user's avatar, and the top row then shows the last
            // five.
            topAvatarList.clear();
            if (userLikedModelBeanList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    topAvatarList.add(userLikedModelBeanList.get(i).getUserCover());
                }
            } else {
                for (int i = 0; i < userLikedModelBeanList.size(); i++) {
                    topAvatarList.add(userLikedModelBeanList.get(i).getUserCover());
                }
            }

            // The bottom row keeps list order; notifyBottomHeadImgChange shows these entries from
            // index 0.
            bottomAvatarList.clear();
            if (userShowModelBeanList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    bottomAvatarList.add(userShowModelBeanList.get(i).getUserCover());
                }
            } else {
                for (int i = 0; i < userShowModelBeanList.size(); i++) {
                    bottomAvatarList.add(userShowModelBeanList.get(i).getUserCover());
                }
            }

        } else {
            // Reached for a null item or a null video URL; the rest of the page is left as it was.
            llNoContent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the blurred popup background, but only while ivBgTop is hidden, which is the state
     * before the popup opens.
     */
    private void setPopBg(ImageView iv, MyPopDialog mpd) {
        if (ivBgTop.getVisibility() != View.VISIBLE) {
            // measure(0, 0) uses unspecified specs so the popup reports its own size before its
            // screen position is read.
            mpd.measure(0, 0);
            int[] mpdWH = {0, 0};
            mpd.getLocationOnScreen(mpdWH);
            // The popup's y position is handed to ScreenShootUtils.getPopBg, and the image file it
            // writes is decoded on the next line.
            ScreenShootUtils.getPopBg(this, mpdWH[1]);
            // If the file is missing or cannot be decoded, the bitmap is null and the background
            // image stays as it was.
            Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/pop.jpg");
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is recompressed as JPEG at quality 1 on the 0 to 100 scale, then
                // Glide applies a blur with radius 25 and sampling 3 before setting it on the
                // view.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
                Glide.with(this).load(baos.toByteArray()).bitmapTransform(new BlurTransformation(this, 25, 3)).into(iv);
            }
        }
    }

    /**
     * A null or empty list leaves the previous shows on screen.
     */
    private void setCommentData(List<ResCommunityMyShow> list) {
        if (list != null && list.size() != 0) {
            commentDatas.clear();
            // At most eight shows are kept; a list of 12 keeps indices 0 to 7.
            if (list.size() > 8) {
                for (int i = 0; i <= 7; i++) {
                    commentDatas.add(list.get(i));
                }
            } else {
                commentDatas.addAll(list);
            }
            // The adapter is built once over commentDatas and later only notified, so commentDatas
            // must be changed in place rather than replaced.
            if (commentAdapter == null) {
                commentAdapter = new AdapterShopComment(this, commentDatas);
                commentAdapter.setOnItemClickListener(commentItemClickListener);
                mhgvShow.setAdapter(commentAdapter);
                // One column per item makes the grid a single horizontal row; the column width is
                // 220dp when the screen width equals 540dp in pixels and 159dp otherwise.
                mhgvShow.setNumColumns(commentDatas.size());
                if (mScreenWidth == DensityUtils.dp2px(this, 360)) {
                    mhgvShow.setMyColumnWidth(DensityUtils.dp2px(this, 159));
                } else if (mScreenWidth == DensityUtils.dp2px(this, 540)) {
                    mhgvShow.setMyColumnWidth(DensityUtils.dp2px(this, 220));
                } else {
                    mhgvShow.setMyColumnWidth(DensityUtils.dp2px(this, 159));
                }
            } else {
                // The column count is updated before notifying so the single row matches the new
                // item count.
                mhgvShow.setNumColumns(commentDatas.size());
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends to recList rather than replacing it; onResume clears the list before each refresh. A
     * null or empty list changes nothing.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list != null && list.size() != 0) {
            recList.addAll(list);
            if (recAdapter == null) {
                recAdapter = new AdapterGridViewRecommend(this, recList);
                recAdapter.setOnItemClickListener(recItemClickListener);
                mhgvRecommend.setAdapter(recAdapter);
                // Columns equal the item count for a single row; the width is 200dp when the
                // screen width equals 540dp in pixels and 150dp otherwise.
                mhgvRecommend.setNumColumns(recList.size());
                if (mScreenWidth == DensityUtils.dp2px(this, 360)) {
                    mhgvRecommend.setMyColumnWidth(DensityUtils.dp2px(this, 150));
                } else if (mScreenWidth == DensityUtils.dp2px(this, 540)) {
                    mhgvRecommend.setMyColumnWidth(DensityUtils.dp2px(this, 200));
                } else {
                    mhgvRecommend.setMyColumnWidth(DensityUtils.dp2px(this, 150));
                }
            } else {
                recAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Running total of show items received; it is never reset in this class.
     */
    private int commentLength = 0;
    /**
     * Captures screen coordinates used by the guide tabs. what = 1 records all three sections
     * with the current scroll added, 2 skips the recommend section, and 3 records only the comment
     * anchor. When the show section is hidden, the comment anchor falls back to the shop recommend
     * title.
     */
    private Handler measurePosHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    llRecommend.getLocationOnScreen(recWH);
                    tvShopNote.getLocationOnScreen(noteWH);
                    if (llShow.getVisibility() == View.VISIBLE) {
                        llShow.getLocationOnScreen(commentWH);
                    } else {
                        tvShopRecommend.getLocationOnScreen(commentWH);
                    }
                    // getLocationOnScreen gives screen-relative y, so adding the current scroll
                    // turns it into a content offset; at scroll 300 a section shown at y 900 is
                    // stored as 1200.
                    int scrollY = prsvContent.getScrollView().getScrollY();
                    recWH[1] += scrollY;
                    noteWH[1] += scrollY;
                    commentWH[1] += scrollY;
                    break;
                case 2:
                    tvShopNote.getLocationOnScreen(noteWH);
                    if (llShow.getVisibility() == View.VISIBLE) {
                        llShow.getLocationOnScreen(commentWH);
                    } else {
                        tvShopRecommend.getLocationOnScreen(commentWH);
                    }
                    break;
                case 3:
                    if (llShow.getVisibility() == View.VISIBLE) {
                        llShow.getLocationOnScreen(commentWH);
                    } else {
                        tvShopRecommend.getLocationOnScreen(commentWH);
                    }
                    break;
                default:
                    break;
            }
            LogUtils.e("## wh; recWH:" + recWH[0] + ", " + recWH[1] + "; noteWH:" + noteWH[0] + ", " + noteWH[1] + "; commentWH:" + commentWH[0] + ", " + commentWH[1]);
        }
    };
    /**
     * Sizes the article box once the WebView has rendered. getContentHeight is multiplied by
     * getScale to get screen pixels.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (wvArticle != null) {
                float height = wvArticle.getContentHeight() * wvArticle.getScale();
                if (0f != height) {
                    // Content taller than 500px is cut to 250dp and the show-all button appears.
                    // At density 2 a 1200px article gives mWebHeight 1200 - 500 = 700.
                    if (height > 500f) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                DensityUtils.dp2px(AtyShopDisVideoDetail.this, 250));
                        wvArticle.setLayoutParams(params);
                        tvShowContentAll.setVisibility(View.VISIBLE);
                        mWebHeight = height - DensityUtils.dp2px(AtyShopDisVideoDetail.this, 250);
                        LogUtils.e("## mWebHeight:" + mWebHeight);
                    } else {
                        // Shorter content gets height / 2 passed through dp2px; a 400px article
                        // becomes 200dp, which at density 2 is 400px again.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                DensityUtils.dp2px(AtyShopDisVideoDetail.this, height / 2));
                        wvArticle.setLayoutParams(params);
                        tvShowContentAll.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Returning false cancels the current draw pass; the listener removes itself first, so only
     * one pass is skipped.
     */
    private ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            wvArticle.getMeasuredHeight();
            wvArticle.getViewTreeObserver().removeOnPreDrawListener(this);
            return false;
        }
    };

    /**
     * What 1001, sent 200ms after refreshData, redraws both avatar rows from their lists, clearing
     * the items added by the init methods.
     */
    private Handler avatarUpdateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1001) {

                notifyTopHeadImgChange();
                notifyBottomHeadImgChange();
            }

        }
    };

    /**
     * Tag passed to MyOneKeyShare.shareTo by every share target; the String bus handler matches it
     * to count a share.
     */
    private String shareSuccessStr = "AtyShopDisVideoDetailShareSuccess";
    /**
     * Each target builds its ShareParams from mShareInfo, so a share before refreshData has
     * created it fails on a null share info.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            // The two chat targets share as a web page with URL, site URL and title URL all set to
            // the share link.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyShopDisVideoDetail.this, shareSuccessStr);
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
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyShopDisVideoDetail.this, shareSuccessStr);
        }

        // The QQ and QZone targets send title, title link, image and text, with no share type set.
        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyShopDisVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyShopDisVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {

            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            // For this target the app name, title and link are combined into the post text by
            // formatSinaShareContentInfo, and no link field is set.
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources()
                    .getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyShopDisVideoDetail.this, shareSuccessStr);
        }

    };
    private ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {

        @Override
        public void onShareClick() {
        }

    };

    /**
     * position indexes commentDatas, which is the list the comment adapter shows.
     */
    AdapterShopComment.OnItemClickListener commentItemClickListener = new AdapterShopComment.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            // A null entry gets a toast and an adapter refresh; otherwise the show detail opens
            // with the show's id.
            ResCommunityMyShow item = commentDatas.get(position);
            if (item == null) {
                HJToast.showShort("晒物数据已被删除");
                if (null != commentAdapter) {
                    commentAdapter.notifyDataSetChanged();
                }
            } else {
                Intent intent = new Intent(AtyShopDisVideoDetail.this, AtyCommunityImageDetail.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };
    /**
     * position indexes recList, the list backing the recommendation adapter.
     */
    AdapterGridViewRecommend.OnItemClickListener recItemClickListener = new AdapterGridViewRecommend.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            ResItemRecommend item = recList.get(position);
            if (item == null) {
                HJToast.showShort("目标文章不存在");
            } else if (item.getTextType() == null) {
                HJToast.showShort("文章类型未知，跳转失败");
            } else {
                // topicType is turned into a string by concatenating it with ""; jumpToPage picks
                // the destination from the content and text types.
                jumpToPage(item.getContentType(), item.getTextType(), item.getContentId(),
                        item.getTopicType() + "", item.getTitle(), item.getSummary(),
                        item.getBgImg());
            }
        }
    };
    /**
     * Backing lists for the two grid adapters; both are changed in place so the adapters keep
     * seeing them.
     */
    private List<ResCommunityMyShow> commentDatas = new ArrayList<>();
    private AdapterShopComment commentAdapter;
    private AdapterGridViewRecommend recAdapter;
    private List<ResItemRecommend> recList = new ArrayList<>();
    /**
     * The likers and show users from the last content response that had entries; the avatar rows
     * are built from them.
     */
    private List<ResItemContent.UserLikedModelBeanX.UserLikedModelBean> userLikedModelBeanList = new ArrayList<>();
    private List<ResItemContent.UserShowModelBeanX.UserShowModelBean> userShowModelBeanList = new ArrayList<>();
    /**
     * Avatar URLs actually drawn; the top list also changes when the user praises or removes a
     * praise.
     */
    private List<String> topAvatarList = new ArrayList<>();
    private List<String> bottomAvatarList = new ArrayList<>();
    private List<String> userNames = new ArrayList<>();
    /**
     * Built in refreshData, read in initContentData as the share link.
     */
    private StringBuffer shareStr;
    MyHorizontalScrollView.OnMyScrollChangeListener myOnMyScrollChangeListener = new MyHorizontalScrollView.OnMyScrollChangeListener() {

        @Override
        public void onMyScrollChangeListener(int l, int t, int oldl, int oldt) {
            setSlideOutAvaliable(false);
        }
    };
    /**
     * What 1 hides both popup background views and 2 shows them; the delays are chosen so hiding
     * comes after the fade-out.
     */
    private Handler msgBgHideHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    ivBgTop.setVisibility(View.GONE);
                    vBgTop.setVisibility(View.GONE);
                    break;
                case 2:
                    ivBgTop.setVisibility(View.VISIBLE);
                    vBgTop.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };
    /**
     * When the popup hides itself, the background fades out and goes GONE after 400ms.
     */
    MyPopDialog.OnHideListener onHideListener = new MyPopDialog.OnHideListener() {
        @Override
        public void onHide() {
            startAlphaAnim();
            msgBgHideHandler.sendEmptyMessageDelayed(1, largerDuration);
            // If the popup is still visible, show() is called on it, the same call the scroll
            // listener and share button make when the popup is visible, and the arrow returns to
            // the down icon.
            if (mpdTop.getVisibility() == View.VISIBLE) {
                mpdTop.show();
                ivTitleShow.setImageResource(R.drawable.pop_down);
            }
        }
    };
    /**
     * locate copies the stored shop facts into a ShopMessageBean and opens the map; unset fields
     * are left unset in the bean.
     */
    MyPopDialog.OnPopClickListener onPopClickListener = new MyPopDialog.OnPopClickListener() {
        @Override
        public void locate() {
            ShopMessageBean shopMessageBean = new ShopMessageBean();
            // Double.valueOf throws NumberFormatException on a non-numeric coordinate string.
            if (!TextUtils.isEmpty(mLat)) {
                shopMessageBean.setLatitude(Double.valueOf(mLat));
            }
            if (!TextUtils.isEmpty(mLng)) {
                shopMessageBean.setLongitude(Double.valueOf(mLng));
            }
            if (!TextUtils.isEmpty(mAddress)) {
                shopMessageBean.setShopAddress(mAddress);
            }
            if (!TextUtils.isEmpty(mWorkTime)) {
                shopMessageBean.setShopRunTime(mWorkTime);
            }
            if (!TextUtils.isEmpty(shopName)) {
                shopMessageBean.setShopName(shopName);
            }
            Intent intent = new Intent(AtyShopDisVideoDetail.this, AtyMap.class);
            intent.putExtra("shop_message", shopMessageBean);
            startActivity(intent);
        }

        // ACTION_DIAL only fills in the number in the dialer; nothing happens when no phone number
        // was stored.
        @Override
        public void dial() {
            if (!TextUtils.isEmpty(mPhone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };
    /**
     * Central click handler for the views registered in initView, switching on the view id.
     */
    private View.OnClickListener shopOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Author avatar and name open the author's column with id and name from the last
                // content.
                case R.id.iv_avatar:
                case R.id.tv_author_name:
                    Intent intent2 = new Intent(AtyShopDisVideoDetail.this, AtyColumn.class);
                    intent2.putExtra("authorId", mAuthorId);
                    intent2.putExtra("title", mAuthorName);
                    startActivity(intent2);
                    break;
                case R.id.iv_item_back:
                    atyFinish();
                    break;
                // The comment tab scrolls to the stored comment y less 180dp; with y 2000 and
                // density 3 that is 2000 - 540 = 1460.
                case R.id.tv_comment:
                    prsvContent.getScrollView().smoothScrollTo(commentWH[0], commentWH[1] - DensityUtils.dp2px(AtyShopDisVideoDetail.this, 180));
                    break;
                case R.id.iv_item_article_share:
                    // Network type -1 means no connection: a toast is shown and the share panel
                    // stays closed.
                    if (CommonUtil.getNetType(MyApplication.context) == -1) {
                        HJToast.showShort("您已断开网络连接");
                        return;
                    }
                    shareView.show(ivItemArticleShare);
                    // Opening the share panel closes an open popup with the same fade-out and
                    // delayed hide used elsewhere.
                    if (mpdTop.getVisibility() == View.VISIBLE) {
                        mpdTop.show();
                        ivTitleShow.setImageResource(R.drawable.pop_down);
                        startAlphaAnim();
                        msgBgHideHandler.sendEmptyMessageDelayed(1, largerDuration);
                    }
                    break;
                // Writing a comment needs a login; offline, a screenshot is taken and the login
                // page opens with this page as its action source.
                case R.id.ll_comment:
                case R.id.ll_comment_bottom:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisVideoDetail.this);
                        Intent i = new Intent(AtyShopDisVideoDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisVideoDetail");
                        startActivity(i);
                    } else {
                        Intent intent = new Intent(AtyShopDisVideoDetail.this, AtyCommunityEdit.class);
                        intent.putExtra("contentId", contentId);
                        intent.putExtra("actionSource", "atyShop");
                        intent.putExtra("uploadType", "IMAGE");
                        // The editor starts with the shop name as a hashtag, so shop Noodle House
                        // gives #Noodle House#, and with an empty photo list.
                        intent.putExtra("des", "#" + shopName + "#");
                        intent.putStringArrayListExtra("photos", new ArrayList<String>());
                        startActivity(intent);
                    }
                    break;
                case R.id.ll_shop_head:
                    // The popup receives the latest facts before opening, and the blurred
                    // background is only built when the popup is not visible yet.
                    mpdTop.setmPopupInfo(mPopupInfo);
                    if (mpdTop.getVisibility() != View.VISIBLE) {
                        setPopBg(ivBgTop, mpdTop);
                    }
                    // ivBgTop being hidden means the popup is opening: fade the background in and
                    // show the up arrow; otherwise fade it out and hide after 400ms.
                    if (ivBgTop.getVisibility() != View.VISIBLE) {
                        endAplhaAnim();
                        msgBgHideHandler.sendEmptyMessageDelayed(2, shortestDuration);
                        ivTitleShow.setImageResource(R.drawable.pop_up);
                    } else {
                        startAlphaAnim();
                        msgBgHideHandler.sendEmptyMessageDelayed(1, largerDuration);
                        ivTitleShow.setImageResource(R.drawable.pop_down);
                    }
                    mpdTop.show();
                    // An open share panel is closed so only one overlay is up.
                    if (shareView.getVisibility() == View.VISIBLE) {
                        shareView.show(ivItemArticleShare);
                    }
                    break;
                // Praise toggles between add and remove. isPraiseLocked blocks further taps until
                // a response handler clears it, so a double tap sends one request.
                case R.id.ll_praise:
                case R.id.ll_praise_bottom:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisVideoDetail.this);
                        Intent i = new Intent(AtyShopDisVideoDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisVideoDetail");
                        startActivity(i);
                        isPraiseLocked = false;
                    } else {
                        if (!isPraiseLocked) {
                            isPraiseLocked = true;
                            if (isUserPraised) {
                                BizBanner.removePraise("", contentId, "", "", "INFORMATION", "", "", strSuccessRmPraise);
                            } else if (!isUserPraised) {
                                // The response class decides which bus handler runs:
                                // ResMissionPraiseInfo shows the mission score,
                                // ResOperationPraiseInfo shows a toast.
                                if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                                    BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResMissionPraiseInfo.class);
                                } else {
                                    BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResOperationPraiseInfo.class);
                                }
                            }
                        }
                    }
                    break;
                // Switches between the short and full tips and updates the toggle text.
                case R.id.tv_show_all:
                    if (tvTipsShort.getVisibility() == View.VISIBLE) {
                        tvTipsShort.setVisibility(View.GONE);
                        tvTipsAll.setVisibility(View.VISIBLE);
                        tvShowAll.setText(getResources().getString(R.string.shop_content_hide));
                    } else if (tvTipsAll.getVisibility() == View.VISIBLE) {
                        tvTipsAll.setVisibility(View.GONE);
                        tvTipsShort.setVisibility(View.VISIBLE);
                        tvShowAll.setText(getResources().getString(R.string.shop_content_show));
                    }
                    break;
                // Expanding switches the article to WRAP_CONTENT with 14dp side margins;
                // collapsing returns it to 250dp. The comment anchor moves by mWebHeight in the
                // same direction, so with 700px hidden it shifts down 700 when expanded and back
                // when collapsed.
                case R.id.tv_show_content_all:
                    if (!isContentAllShowed) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = DensityUtils.dp2px(AtyShopDisVideoDetail.this, 14);
                        params.rightMargin = DensityUtils.dp2px(AtyShopDisVideoDetail.this, 14);
                        wvArticle.setLayoutParams(params);
                        isContentAllShowed = true;
                        tvShowContentAll.setText("收起全文");
                        commentWH[1] = commentWH[1] + (int) mWebHeight;
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                DensityUtils.dp2px(AtyShopDisVideoDetail.this, 250));
                        params.leftMargin = DensityUtils.dp2px(AtyShopDisVideoDetail.this, 14);
                        params.rightMargin = DensityUtils.dp2px(AtyShopDisVideoDetail.this, 14);
                        wvArticle.setLayoutParams(params);
                        isContentAllShowed = false;
                        tvShowContentAll.setText("查看全文");
                        commentWH[1] = commentWH[1] - (int) mWebHeight;
                    }
                    break;
                // Searches for more items from this shop, using the shop name as the key and
                // position 1.
                case R.id.ll_more:
                    Intent intent = new Intent(AtyShopDisVideoDetail.this, AtySearch.class);
                    intent.putExtra("key", shopName);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                    break;
                // The recommend tab scrolls to its stored y less 117dp, the note tab to its y less
                // 60dp.
                case R.id.tv_recommend:
                    prsvContent.getScrollView().smoothScrollTo(recWH[0], recWH[1] - DensityUtils.dp2px(AtyShopDisVideoDetail.this, 117));
                    break;
                case R.id.tv_note:
                    prsvContent.getScrollView().smoothScrollTo(noteWH[0], noteWH[1] - DensityUtils.dp2px(AtyShopDisVideoDetail.this, 60));
                    break;
                // Collect follows the same lock and mission rules as praise, with
                // ResMissionCollection for the open mission and ResMissionCollection2 otherwise.
                case R.id.ll_collect_bottom:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisVideoDetail.this);
                        Intent i = new Intent(AtyShopDisVideoDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisVideoDetail");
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
                // Tapping the welfare image or its dim background dismisses both.
                case R.id.v_welfare_bg:
                case R.id.iv_welfare:
                    if (ivWelfare.getVisibility() == View.VISIBLE) {
                        ivWelfare.setVisibility(View.GONE);
                        vWelfareBg.setVisibility(View.GONE);
                    }
                    break;
                // The gift icon needs a login; once online, it shows or hides the welfare image
                // and its background together.
                case R.id.iv_gift:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisVideoDetail.this);
                        Intent i = new Intent(AtyShopDisVideoDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisVideoDetail");
                        startActivity(i);
                        isPraiseLocked = false;
                    } else {
                        if (ivWelfare.getVisibility() != View.VISIBLE) {
                            ivWelfare.setVisibility(View.VISIBLE);
                            vWelfareBg.setVisibility(View.VISIBLE);
                        } else {
                            ivWelfare.setVisibility(View.GONE);
                            vWelfareBg.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * t is the vertical scroll offset in pixels. Up to 170dp the header fades in and the player
     * frame shrinks; past it the compact header and guide tabs appear; at 0 or above the top the
     * header goes transparent.
     */
    PullToRefreshScrollView.OnRefreshScrollChangedListener onRefreshScrollChangedListener = new PullToRefreshScrollView.OnRefreshScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (t > 0) {
                if (t <= DensityUtils.dp2px(AtyShopDisVideoDetail.this, 170)) {
                    if (ivGradual.getVisibility() != View.VISIBLE) {
                        ivGradual.setVisibility(View.VISIBLE);
                    }
                    if (llShopHead.getVisibility() == View.VISIBLE) {
                        llShopHead.setVisibility(View.GONE);
                    }
                    if (llGuide.getVisibility() == View.VISIBLE) {
                        llGuide.setVisibility(View.GONE);
                    }
                    // The alpha grows with scroll: at density 2, 170dp is 340px, so t = 85 gives
                    // 85 / 340 * 255 = 63.75, truncated to 63.
                    int intAlpha = (int) ((float) t / (float) DensityUtils.dp2px(AtyShopDisVideoDetail.this, 170) * 255f);
                    StringBuffer hAlpha = new StringBuffer();
                    hAlpha.append("#");
                    // Values below 16 are padded so the alpha is always two hex digits: 7 becomes
                    // "07" and 63 becomes "3f".
                    if (intAlpha >= 0) {
                        if (intAlpha < 16) {
                            hAlpha.append("0");
                            hAlpha.append(Integer.toHexString(intAlpha));
                        } else {
                            hAlpha.append(Integer.toHexString(intAlpha));
                        }
                    }
                    // Appending the colour digits gives an #AARRGGBB string such as "#3f1e0f02",
                    // which Color.parseColor reads with the alpha first.
                    hAlpha.append("1e0f02");
                    vVp.setBackgroundColor(Color.parseColor(hAlpha.toString()));
                    rlHead.setBackgroundColor(Color.parseColor(hAlpha.toString()));
                    // Inside the first 170dp of scroll the video is resumed if the branch below
                    // paused it once the header was fully collapsed.
                    if (isScrollPaused) {
                        isScrollPaused = false;
                        GSYVideoManager.onResume();
                    }
                    ViewGroup.LayoutParams params = flPlay.getLayoutParams();
                    // The player frame shrinks as the page scrolls. At t = 0 it is the full 220dp,
                    // and it loses t / 2 pixels as t grows, up to t = 170dp where this branch
                    // stops.
                    params.height = DensityUtils.dp2px(AtyShopDisVideoDetail.this, 220) - t / 2;
                    flPlay.setLayoutParams(params);
                } else {
                    if (ivGradual.getVisibility() == View.VISIBLE) {
                        ivGradual.setVisibility(View.INVISIBLE);
                    }
                    // The tab highlight compares t with dp2px of half each stored y. At density 2,
                    // recWH[1] = 1600 gives dp2px(800) = 1600, so t up to 1600 selects the
                    // recommend tab.
                    if (t <= DensityUtils.dp2px(AtyShopDisVideoDetail.this, recWH[1] / 2)) {
                        showGuideUnderline(1);
                    } else if (t > DensityUtils.dp2px(AtyShopDisVideoDetail.this, recWH[1] / 2)
                            && t < DensityUtils.dp2px(AtyShopDisVideoDetail.this, noteWH[1] / 2)) {
                        showGuideUnderline(2);
                    } else {
                        showGuideUnderline(3);
                    }
                    // The compact header gets a solid colour instead of the fading one.
                    rlHead.setBackgroundColor(getResources().getColor(R.color.black_gray));
                    if (llShopHead.getVisibility() != View.VISIBLE) {
                        llShopHead.setVisibility(View.VISIBLE);
                    }
                    if (llGuide.getVisibility() != View.VISIBLE) {
                        llGuide.setVisibility(View.VISIBLE);
                    }
                    // When the player reports state 2, it is paused and isScrollPaused is set, so
                    // scrolling back under 170dp resumes it.
                    if (videoPlayer.getCurrentState() == 2) {
                        GSYVideoManager.onPause();
                        isScrollPaused = true;
                    }
                }
                // Scrolling up, or an event without movement, shows the bottom action bar;
                // scrolling down hides it.
                if (t <= oldt) {
                    if (llPraiseBottom.getVisibility() != View.VISIBLE) {
                        llPraiseBottom.setVisibility(View.VISIBLE);
                    }
                    if (llCommentBottom.getVisibility() != View.VISIBLE) {
                        llCommentBottom.setVisibility(View.VISIBLE);
                    }
                    if (llCollectBottom.getVisibility() != View.VISIBLE) {
                        llCollectBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (llPraiseBottom.getVisibility() == View.VISIBLE) {
                        llPraiseBottom.setVisibility(View.GONE);
                    }
                    if (llCommentBottom.getVisibility() == View.VISIBLE) {
                        llCommentBottom.setVisibility(View.GONE);
                    }
                    if (llCollectBottom.getVisibility() == View.VISIBLE) {
                        llCollectBottom.setVisibility(View.GONE);
                    }
                }
            } else if (t <= 0) {
                // At the top, the header and status-bar backing go transparent and the compact
                // header and guide tabs are hidden.
                if (ivGradual.getVisibility() != View.VISIBLE) {
                    ivGradual.setVisibility(View.VISIBLE);
                }
                rlHead.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (llShopHead.getVisibility() == View.VISIBLE) {
                    llShopHead.setVisibility(View.GONE);
                }
                if (llGuide.getVisibility() == View.VISIBLE) {
                    llGuide.setVisibility(View.GONE);
                }
                vVp.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            // Any scroll closes an open share panel or popup, using the same calls that toggle
            // them from their buttons.
            if (shareView.isShow()) {
                shareView.show(ivItemArticleShare);
            }
            if (mpdTop.getVisibility() == View.VISIBLE) {
                mpdTop.show();
                ivTitleShow.setImageResource(R.drawable.pop_down);
            }
        }
    };
    /**
     * Tapping a tag searches for its title with position 0; the more-items button uses position 1.
     */
    MyTagView.OnTagClickListener myOnTagClickListener = new MyTagView.OnTagClickListener() {
        @Override
        public void onClick(ResLabelBase model) {
            Intent intent = new Intent(AtyShopDisVideoDetail.this, AtySearch.class);
            intent.putExtra("key", model.getTitle());
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    };

    private boolean isPlaying = false;
    /**
     * Set when scrolling past the header pauses playback, cleared when scrolling back resumes it.
     */
    private boolean isScrollPaused = false;

    private String shopName;

    /**
     * Praise and collect queries, cancelled before each new query so only the latest is in flight.
     */
    private Call praiseCall;
    private Call collectCall;

    /**
     * Tags passed to removePraise and removeCollection; the ResString handler compares response
     * flags against them.
     */
    private String strSuccessRmPraise = "AtyShopDisVideoDetailRmPraise";
    private String strSuccessRmCollect = "AtyShopDisVideoDetailRmCollect";

    /**
     * URL of the video last built; compared in initContentData to avoid rebuilding the same video.
     */
    private String videoUrl;

    /**
     * Rotation reaches the player only after a video is prepared and while the page is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils);
        }
    }

    /**
     * Returns to portrait first; if the player was in window fullscreen, leaving it consumes the
     * back press and the page stays open.
     */
    @Override
    public void onBackPressed() {

        if (mOrientationUtils != null)
            mOrientationUtils.backToProtVideo();

        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pending avatar and measurement messages are removed so they cannot run against a destroyed
     * page. Videos are released only if one was prepared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        avatarUpdateHandler.removeCallbacksAndMessages(null);
        measurePosHandler.removeCallbacksAndMessages(null);

        if (isPlay) {
            GSYVideoPlayer.releaseAllVideos();
        }
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
    }

    /**
     * The back key finishes the page when the player is not fullscreen and still goes on to super;
     * in fullscreen the player leaves fullscreen and the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (!videoPlayer.isIfCurrentIsFullscreen()) {
                    finish();
                } else {
                    videoPlayer.onBackFullscreen();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the shared avatar sizes and adds one avatar item with no image to the top row before
     * data arrives. Each call adds another item, and the next redraw clears them all.
     */
    private void initTopAvatars() {
        headOut = DensityUtils.dp2px(this, 27);
        headIn = DensityUtils.dp2px(this, 25);
        overlap = DensityUtils.dp2px(this, 5);
        View item = inflater.inflate(R.layout.item_shopdis_avatar, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(headOut, headOut);
        flTopAvatar.addView(item, params);
    }

    /**
     * Same as initTopAvatars for the bottom row; it sets the same shared size fields.
     */
    private void initBottomAvatars() {
        headOut = DensityUtils.dp2px(this, 27);
        headIn = DensityUtils.dp2px(this, 25);
        overlap = DensityUtils.dp2px(this, 5);
        View item = inflater.inflate(R.layout.item_shopdis_avatar, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(headOut, headOut);
        flBottomAvatar.addView(item, params);
    }

    /**
     * Redraws the praise avatar row from topAvatarList, showing at most the last 5 entries. The
     * left margin is (count - 1 - i) * (headOut - overlap), so index 0 sits furthest right. The
     * last entry sits at the left edge and, being added last to the FrameLayout, is drawn on top.
     * With count 5 the margins run 88, 66, 44, 22, 0 dp-equivalents (27 - 5 = 22 per step).
     * headOut and overlap must already be set by initTopAvatars or initBottomAvatars, or every
     * avatar collapses to zero size.
     */
    private void notifyTopHeadImgChange() {
        flTopAvatar.removeAllViews();
        int count = topAvatarList.size() > 5 ? 5 : topAvatarList.size();
        for (int i = 0; i < count; i++) {
            View item = inflater.inflate(R.layout.item_shopdis_avatar, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(headOut, headOut);
            params.leftMargin = (count - 1 - i) * (headOut - overlap);
            flTopAvatar.addView(item, params);
            ImageView ivHead = (ImageView) item.findViewById(R.id.iv_head);
            // The last count entries are drawn in order; with seven URLs and count 5, i = 0 reads
            // index 2 and i = 4 reads index 6.
            imageLoader.displayImage(topAvatarList.get(topAvatarList.size() - count + i), ivHead, options1);
        }
    }

    /**
     * Redraws the show avatar row from the first five entries of bottomAvatarList. Index 0 gets
     * the largest left margin, so it sits furthest right and the last drawn sits on top at the
     * left; with count 3 the margins are 2 and 1 steps of headOut - overlap, then 0.
     */
    private void notifyBottomHeadImgChange() {
        flBottomAvatar.removeAllViews();
        int count = bottomAvatarList.size() > 5 ? 5 : bottomAvatarList.size();
        for (int i = 0; i < count; i++) {
            View item = inflater.inflate(R.layout.item_shopdis_avatar, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(headOut, headOut);
            params.leftMargin = (count - 1 - i) * (headOut - overlap);
            flBottomAvatar.addView(item, params);
            ImageView ivHead = (ImageView) item.findViewById(R.id.iv_head);
            // Unlike the top row, entries are read from the start of the list, not the end.
            imageLoader.displayImage(bottomAvatarList.get(i), ivHead, options1);
        }
    }

    /**
     * True while the article WebView is expanded to its full height; the show-all button flips it.
     */
    private boolean isContentAllShowed = false;
    /**
     * Locks against repeated praise or collect taps while a request is pending; the response
     * handlers clear them.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;

    /**
     * Fades both popup background views out; the caller posts the delayed hide.
     */
    private void startAlphaAnim() {
        alphaIvStart.start();
        alphaVStart.start();
    }

    /**
     * Fades both popup background views in; the caller posts the delayed show.
     */
    private void endAplhaAnim() {
        alphaIvEnd.start();
        alphaVEnd.start();
    }

    /**
     * Marks one guide tab active: 1 recommend, 2 note, 3 comment. The active tab is bold with its
     * underline visible; the others become normal weight with underlines INVISIBLE, so the tab
     * widths do not change. Other values change nothing.
     */
    private void showGuideUnderline(int pos) {
        switch (pos) {
            case 1:
                tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNote.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (vRecommend.getVisibility() != View.VISIBLE) {
                    vRecommend.setVisibility(View.VISIBLE);
                }
                if (vNote.getVisibility() == View.VISIBLE) {
                    vNote.setVisibility(View.INVISIBLE);
                }
                if (vComment.getVisibility() == View.VISIBLE) {
                    vComment.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNote.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (vRecommend.getVisibility() == View.VISIBLE) {
                    vRecommend.setVisibility(View.INVISIBLE);
                }
                if (vNote.getVisibility() != View.VISIBLE) {
                    vNote.setVisibility(View.VISIBLE);
                }
                if (vComment.getVisibility() == View.VISIBLE) {
                    vComment.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvNote.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (vRecommend.getVisibility() == View.VISIBLE) {
                    vRecommend.setVisibility(View.INVISIBLE);
                }
                if (vNote.getVisibility() == View.VISIBLE) {
                    vNote.setVisibility(View.INVISIBLE);
                }
                if (vComment.getVisibility() != View.VISIBLE) {
                    vComment.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
