/*
 * Shows one shop recommendation: a banner pager, rating, tips, a folded web article, avatar rows
 * of likers and diners, a strip of user shows and a strip of related content, plus praise,
 * collect, comment and share actions. Each onResume reads the content id from the intent and
 * starts requests through BizBanner, BizShow and BizUser. The replies arrive on mBus, and the
 * subscriptions made in initSubscription apply them to the views on the main thread. Delayed
 * handler messages order the follow-up work: the show list at 100 ms, the avatar redraw at 200 ms
 * and position measurement at 300 ms. Praise and collect each keep a lock that blocks repeat taps
 * until a success reply, a token failure or a stopped query clears it.
 */
package com.fenmevo.foodest.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenmevo.foodest.Adapter.AdapterViewPagerViewNoDestory2;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.PopupInfo;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.bean.ShopMessageBean;
import com.fenmevo.foodest.model.response.MyCallBack;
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
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.MyPopDialog;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.myview.RatingBar;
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

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyShopDisImgDetail extends AtySwipeBack {
    /**
     * Id of the shown content. refreshData sets it only when the intent carries a non-empty id,
     * and the praise, collect, show-list and comment-edit requests all read it.
     */
    private String contentId;
    /**
     * Backing list of the show strip's adapter. setCommentData refills it with at most eight
     * items, and item clicks index into it by position.
     */
    private List<ResCommunityMyShow> commentDatas = new ArrayList<>();
    @Bind(R.id.mhgv_show)
    MyHorizontalGridView mhgvShow;
    @Bind(R.id.mhgv_recommend)
    MyHorizontalGridView mhgvRecommend;
    @Bind(R.id.iv_title_show)
    ImageView ivTitleShow;
    @Bind(R.id.tv_title_head)
    TextView tvTitleHead;
    @Bind(R.id.mtv)
    com.fenmevo.foodest.myview.MyTagView mtv;
    @Bind(R.id.wv_article)
    WebView wvArticle;
    @Bind(R.id.tv_shop_note)
    TextView tvShopNote;
    @Bind(R.id.tv_shop_recommend)
    TextView tvShopRecommend;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_author_name)
    TextView tvAuthorName; // 专栏按钮
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.tv_recommend_slogan)
    TextView tvRecommendSlogan; // 推荐语
    @Bind(R.id.tv_recommend_des)
    TextView tvRecommendDes; // 推荐语描述
    @Bind(R.id.tv_cook_type)
    TextView tvCookType;
    @Bind(R.id.tv_tips_all)
    TextView tvTipsAll; // 长tips
    @Bind(R.id.tv_tips_short)
    TextView tvTipsShort; // 短tips
    @Bind(R.id.tv_show_all)
    TextView tvShowAll; // 显示更多tips
    @Bind(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @Bind(R.id.tv_comment_num)
    TextView tvCommentNum;
    @Bind(R.id.tv_recommend)
    TextView tvRecommend;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar; // 评分
    @Bind(R.id.mhsv_show)
    MyHorizontalScrollView mhsvShow;
    @Bind(R.id.mhsv_recommend)
    MyHorizontalScrollView mhsvRecommend;
    @Bind(R.id.fl_top_avatar)
    FrameLayout flTopAvatar;
    @Bind(R.id.fl_bottom_avatar)
    FrameLayout flBottomAvatar;
    @Bind(R.id.fl_welfare)
    FrameLayout flWelfare;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    @Bind(R.id.tv_show_content_all)
    TextView tvShowContentAll;
    @Bind(R.id.iv_mask)
    ImageView ivMask;
    @Bind(R.id.iv_welfare)
    ImageView ivWelfare;
    @Bind(R.id.ll_write_comment)
    LinearLayout llWriteComment;
    @Bind(R.id.v_welfare_bg)
    View vWelfareBg;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    @Bind(R.id.iv_item_article_share)
    ImageView ivItemArticleShare;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.ll_guide)
    LinearLayout llGuide;
    @Bind(R.id.ll_shop_head)
    LinearLayout llShopHead;
    @Bind(R.id.iv_praise_bottom)
    ImageView ivPraiseBottom;
    @Bind(R.id.ll_praise_bottom)
    LinearLayout llPraiseBottom;
    @Bind(R.id.ll_comment_bottom)
    LinearLayout llCommentBottom;
    @Bind(R.id.ll_collect_bottom)
    LinearLayout llCollectBottom;
    @Bind(R.id.v_comment)
    View vComment;
    @Bind(R.id.v_recommend)
    View vRecommend;
    @Bind(R.id.v_note)
    View vNote;
    @Bind(R.id.ll_add_praise)
    LinearLayout llAddPraise;
    @Bind(R.id.ll_recommend)
    LinearLayout llRecommend;
    @Bind(R.id.ll_index)
    LinearLayout llIndex;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;
    @Bind(R.id.parent)
    FrameLayout parent;
    @Bind(R.id.ll_praise)
    LinearLayout llPraise;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.iv_gift)
    ImageView ivGift;
    @Bind(R.id.iv_gradual)
    ImageView ivGradual;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_vp)
    RelativeLayout rlVp;
    @Bind(R.id.v_vp)
    View vVp;
    @Bind(R.id.vp_banner)
    ViewPager vpBanner;
    @Bind(R.id.tv_index)
    TextView tvIndex;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.mpd_top)
    MyPopDialog mpdTop;
    @Bind(R.id.v_bg_top)
    View vBgTop;
    @Bind(R.id.iv_bg_top)
    ImageView ivBgTop;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.iv_praise)
    ImageView ivPraise;

    private LayoutInflater inflater;
    /**
     * Whether the web body is expanded. The show-content toggle flips it and moves the comment
     * anchor by mWebHeight in the matching direction.
     */
    private boolean isContentAllShowed = false;
    /**
     * Created on the first non-empty show reply and reused afterwards with notifyDataSetChanged.
     */
    private AdapterShopComment commentAdapter;
    /**
     * Shop facts handed to the top pop dialog. A new one is made per content reply, so fields the
     * reply lacks stay unset in it.
     */
    private PopupInfo mPopupInfo;
    /**
     * Created on the first non-empty recommend reply; later replies only notify it.
     */
    private AdapterGridViewRecommend recAdapter;
    /**
     * Backing list of the recommend strip. setRecData only appends to it, so onResume clears it
     * before each new request.
     */
    private List<ResItemRecommend> recList = new ArrayList<>();
    /**
     * Liker models copied from the content reply; only the first five covers feed the top avatar
     * row.
     */
    private List<ResItemContent.UserLikedModelBeanX.UserLikedModelBean> userLikedModelBeanList = new ArrayList<>();
    /**
     * Show-author models copied from the content reply; only the first five covers feed the bottom
     * avatar row.
     */
    private List<ResItemContent.UserShowModelBeanX.UserShowModelBean> userShowModelBeanList = new ArrayList<>();
    /**
     * In-flight request handles, kept so a new request of the same kind cancels the older one
     * before it is replaced.
     */
    private Call showCall;
    private Call contentCall;
    private Call recommendCall;
    private Call praiseCall;
    private Call collectCall;
    private boolean isUserPraised; // 用户是否已点赞
    private boolean isUserCollected; // 用户是否已收藏
    /**
     * Set when a praise request is sent and cleared by its reply, a token failure or a stopped
     * query; while it is set, further praise taps send nothing.
     */
    private boolean isPraiseLocked = false;
    /**
     * Same rule as the praise lock, for collect requests.
     */
    private boolean isCollectLocked = false;
    /**
     * Tags passed with the remove requests and matched against ResString flags, so the reply to a
     * removal can be told apart from other string replies.
     */
    private String strSuccessRmPraise = "AtyShopDisImgDetailRmPraise";
    private String strSuccessRmCollect = "AtyShopDisImgDetailRmCollect";
    /**
     * Each array holds an x and a y filled by getLocationOnScreen; the guide tabs scroll to these
     * y values.
     */
    private int[] recWH = {0, 0};
    private int[] noteWH = {0, 0};
    private int[] commentWH = {0, 0};
    /**
     * Records the screen positions of the recommend, note and comment sections, which the guide
     * tabs later use as scroll targets. Case 1 records all three anchors, with the current scroll
     * added; cases 2 and 3 re-record only the later ones.
     */
    private Handler measurePosHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 记录坐标
                    llRecommend.getLocationOnScreen(recWH);
                    tvShopNote.getLocationOnScreen(noteWH);
                    // The comment anchor is the show strip when it is visible, otherwise the shop
                    // recommend text view.
                    if (llShow.getVisibility() == View.VISIBLE) {
                        llShow.getLocationOnScreen(commentWH);
                    } else {
                        tvShopRecommend.getLocationOnScreen(commentWH);
                    }
                    // getLocationOnScreen gives screen positions, so the current scroll offset is
                    // added to get a position within the scroll content. E.g. a screen y of 900
                    // while scrolled by 300 stores 1200.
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
            }
            LogUtils.e("## wh; " + "recWH:" + recWH[0] + ", " + recWH[1]
                    + "; noteWH:" + noteWH[0] + ", " + noteWH[1]
                    + "; commentWH:" + commentWH[0] + ", " + commentWH[1]);
        }
    };
    /**
     * Fetches the show list for contentId on message 1002, cancelling an earlier fetch first. The
     * reply comes back on mBus as a MyList of ResCommunityMyShow.
     */
    private Handler showUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    if (showCall != null) {
                        showCall.cancel();
                    }
                    // Signed-in users send their own id with the request; guests send an empty
                    // string in its place.
                    if (isUserOnline) {
                        showCall = BizShow.getShowList("TIME", "", "", "", "", MyApplication.getUserInfo().getId(), contentId, ResCommunityMyShow.class);
                    } else {
                        showCall = BizShow.getShowList("TIME", "", "", "", "", "", contentId, ResCommunityMyShow.class);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_shopdis_img_detail;
    }

    /**
     * Running total of show items received. It is only ever added to, so the show strip is hidden
     * only while no reply so far has carried an item.
     */
    private int commentLength = 0;
    /**
     * Checks the web body's height 200 ms after content is loaded and folds a long body to 250 dp
     * with a show-all button.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (wvArticle != null) {
                // The content height is multiplied by the WebView's current scale before it is
                // compared.
                float scale = wvArticle.getScale();
                float height = wvArticle.getContentHeight() * scale;

                LogUtils.e("##");
                // A height of 0 ends the check here; the message is not sent again, so the body is
                // not folded in that case.
                if (0 == height) {
                    return;
                }
                LogUtils.e("## height:" + height);
                // Bodies over 500 px are clamped to 250 dp, and mWebHeight keeps the cut-off part
                // for the expand toggle. E.g. a 1200 px body at density 3, where 250 dp is 750 px,
                // leaves mWebHeight at 450.
                if (height > 500) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(AtyShopDisImgDetail.this, 250));
                    wvArticle.setLayoutParams(params);
                    tvShowContentAll.setVisibility(View.VISIBLE);
                    mWebHeight = height - DensityUtils.dp2px(AtyShopDisImgDetail.this, 250);
                } else {
                    tvShowContentAll.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Pixel height hidden by folding; the expand and fold taps add it to or subtract it from the
     * comment anchor's y.
     */
    private float mWebHeight = 0;

    /**
     * Redraws both avatar rows on message 1001, which refreshData sends 200 ms after adding the
     * placeholder cells.
     */
    private Handler avatarUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    notifyTopHeadImgChange();
                    notifyBottomHeadImgChange();
                    break;
            }
        }
    };

    /**
     * Tag handed to MyOneKeyShare; when it comes back on mBus as a String, the share is counted.
     */
    private String shareSuccessStr = "AtyShopDisImgDetailShareSuccess";
    /**
     * Built in refreshData from the content id, and copied into mShareInfo as the destination URL
     * when the content reply arrives.
     */
    private StringBuffer shareStr;
    /**
     * Made new in refreshData and filled from the content reply; the share callbacks read whatever
     * it holds at tap time.
     */
    private ShareInfo mShareInfo;
    /**
     * Builds share parameters from mShareInfo for each platform. Both WeChat targets share a web
     * page with URL and site URL; QQ and QZone send title, title link, image and text; Sina Weibo
     * folds the app name, title and link into its text through formatSinaShareContentInfo.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());//缩略图
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());//标题
            sp.setTitleUrl(mShareInfo.getDstUrl());//标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());//网络图片rul
            sp.setText(mShareInfo.getContent());
            // The success tag passed here is what the String subscription matches to count the
            // share.
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyShopDisImgDetail.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());//缩略图
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());//标题
            sp.setTitleUrl(mShareInfo.getDstUrl());//标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());//网络图片rul
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyShopDisImgDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());  //标题
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl()); // 网络图片
            sp.setText(mShareInfo.getContent()); // 文字
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyShopDisImgDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());  //标题
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl()); // 网络图片
            sp.setText(mShareInfo.getContent()); // 文字
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyShopDisImgDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());  //标题
            sp.setImageUrl(mShareInfo.getImageUrl()); // 网络图片
            // Sina Weibo gets no separate link field; the link travels inside the formatted text.
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyShopDisImgDetail.this, shareSuccessStr);
        }
    };

    private ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {
        @Override
        public void onShareClick() {
        }
    };
    /**
     * Keeps the page index in step with the banner; the index is shown only when there is more
     * than one image.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // ViewPager positions start at 0, so page 0 is shown as 1.
            int currentPage = position + 1;
            if (imgList != null && imgList.size() > 1) {
                if (llIndex.getVisibility() != View.VISIBLE) {
                    llIndex.setVisibility(View.VISIBLE);
                }
                tvIndex.setText("" + currentPage);
            } else {
                if (llIndex.getVisibility() == View.VISIBLE) {
                    llIndex.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected void initView() {
        inflater = LayoutInflater.from(this);
        prsvContent.setMode(PullToRefreshBase.Mode.DISABLED);
        prsvContent.setOnRefreshScrollChangedListener(onRefreshScrollChangedListener);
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
        // The compact shop header stays hidden until the scroll passes 170 dp.
        llShopHead.setVisibility(View.GONE);
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(onShareClick);
        mhsvShow.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        mhsvRecommend.setOnMyScrollChangeListener(myOnMyScrollChangeListener);
        mpdTop.setOnPopClickListener(onPopClickListener);
        mpdTop.setOnHideListener(onHideListener);
        wvArticle.getSettings().setBlockNetworkImage(false);
        wvArticle.getSettings().setJavaScriptEnabled(true);// 启用JS
        wvArticle.getSettings().setLoadsImagesAutomatically(true);
        wvArticle.getSettings().setSupportZoom(true);
        wvArticle.getSettings().setBuiltInZoomControls(true);
        // Field initialisers run before initView, so animDuration is already 250 ms here. The
        // Start animators fade from opaque to clear and the End ones from clear to opaque.
        alphaIvStart = ObjectAnimator.ofFloat(ivBgTop, "alpha", 1f, 0f).setDuration(animDuration);
        alphaIvEnd = ObjectAnimator.ofFloat(ivBgTop, "alpha", 0f, 1f).setDuration(animDuration);
        alphaVStart = ObjectAnimator.ofFloat(vBgTop, "alpha", 1f, 0f).setDuration(animDuration);
        alphaVEnd = ObjectAnimator.ofFloat(vBgTop, "alpha", 0f, 1f).setDuration(animDuration);
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts a full reload: share URL, content, recommend and show requests, placeholder avatars,
     * then the delayed avatar redraw and measurement. With an empty id only the placeholders and
     * delayed messages run, and the earlier contentId and share info are left as they were.
     */
    private void refreshData(String contentId) {
        // 请求数据及个人数据，请求回复成功后会开始关联个人数据
        if (!TextUtils.isEmpty(contentId)) {
            this.contentId = contentId;
            // A new ShareInfo per load keeps values set for earlier content out of the next share.
            shareStr = new StringBuffer();
            shareStr.append("http://m.dishshare.example/");
            shareStr.append("content/");
            shareStr.append(contentId);
            shareStr.append("&share=1");
            mShareInfo = new ShareInfo();
        }
        if (!TextUtils.isEmpty(contentId)) {
            if (contentCall != null) {
                contentCall.cancel();
            }
            // The content reply arrives as a ResItemContent on mBus, where initContentData applies
            // it.
            contentCall = BizBanner.getContentData(contentId, ResItemContent.class);
            if (recommendCall != null) {
                recommendCall.cancel();
            }
            recommendCall = BizBanner.getRecommendList(contentId);
            // The show list is requested 100 ms later through showUpdateHandler rather than here.
            showUpdateHandler.sendEmptyMessageDelayed(1002, 100);
        }
        // These also set headOut, headIn and overlap, which the avatar redraw at 200 ms uses, so
        // they must run before that message.
        initTopAvatars();
        initBottomAvatars();
        avatarUpdateHandler.sendEmptyMessageDelayed(1001, 200);
        // Measures section positions 300 ms later; the content reply schedules another measurement
        // once its data is in the views.
        measurePosHandler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A page opened from this one's recommendations arrives here; onResume, which follows,
        // reads its extras from getIntent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        // Runs on each resume, including returns from login, the comment editor and other pages,
        // so the page reloads and a read is counted each time.
        super.onResume();
        // Cleared because setRecData appends; without this the strip would repeat its items after
        // each resume.
        recList.clear();
        String contentId = getIntent().getStringExtra("contentId");
        refreshData(contentId);
        BizUser.countContent(contentId, "READ", ResScoreRead.class);
    }

    @Override
    protected void onDestroy() {
        // Removes pending delayed messages of these four handlers so they do not reach views after
        // the activity is destroyed.
        super.onDestroy();
        avatarUpdateHandler.removeCallbacksAndMessages(null);
        measurePosHandler.removeCallbacksAndMessages(null);
        showUpdateHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initSubscription() {
        Subscription subArticle = mBus.toObserverable(ResItemContent.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResItemContent>() {
                    @Override
                    public void call(ResItemContent resItemContent) {
                        // A reply with an empty content id swaps the whole page for the empty
                        // view.
                        if (TextUtils.isEmpty(resItemContent.getContentId())) {
                            llNoContent.setVisibility(View.VISIBLE);
                            parent.setVisibility(View.GONE);
                        } else {
                            initContentData(resItemContent);
                            // Positions are measured again after the new content changes the
                            // layout, then the praise and collect status for this content are
                            // queried.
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

        Subscription subList = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // A MyList is routed by its element class: recommendations go to the
                        // recommend strip and shows to the show strip.
                        if (list.getClazz().equals(ResItemRecommend.class)) {
                            setRecData(list.getList());
                        } else if (list.getClazz().equals(ResCommunityMyShow.class)) {
                            // Only while the total is still 0 is the show strip hidden;
                            // setCommentData makes it visible again once a non-empty list arrives.
                            commentLength += list.getList().size();
                            if (commentLength == 0) {
                                llShow.setVisibility(View.GONE);
                            }
                            setCommentData(list.getList());
                        }
                    }
                });
        addSubscription(subList);
        // Reply to a praise sent while the praise mission was unfinished: shows the earned score,
        // then marks the content praised, releases the lock and puts the user's cover at the end
        // of the liker list.
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyShopDisImgDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            ivPraise.setImageResource(R.drawable.praised);
                            ivPraiseBottom.setImageResource(R.drawable.praised);
                            tvPraiseNum.setText("等" + mission.getFreshTotal() + "人想吃");
                            isUserPraised = true;
                            isPraiseLocked = false;
                            boolean isAvatarExisted = false;
                            // A cover already in the list is moved to the end rather than added
                            // twice. The loop breaks right after removing from the list it
                            // iterates, so iteration never continues over the changed list.
                            if (topAvatarList.size() > 0) {
                                for (String avatarUrl : topAvatarList) {
                                    if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg()) && avatarUrl.equals(MyApplication.getUserInfo().getCoverImg())) {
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
                            // The liker row may have been hidden for a zero count; a praise makes
                            // it visible again.
                            if (llAddPraise.getVisibility() != View.VISIBLE) {
                                llAddPraise.setVisibility(View.VISIBLE);
                            }
                            // The cover now at the end of the list is drawn leftmost and on top by
                            // the redraw.
                            notifyTopHeadImgChange();
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);
        // Same update as the mission reply, for a praise sent once the mission was done, with a
        // toast instead of the score display.
        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        if (mission != null) {
                            HJToast.showShort("已加入我的点赞");
                            ivPraise.setImageResource(R.drawable.praised);
                            ivPraiseBottom.setImageResource(R.drawable.praised);
                            tvPraiseNum.setText("等" + mission.getFreshTotal() + "人想吃");
                            isUserPraised = true;
                            isPraiseLocked = false;
                            boolean isAvatarExisted = false;
                            if (topAvatarList.size() > 0) {
                                for (String avatarUrl : topAvatarList) {
                                    if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg()) && avatarUrl.equals(MyApplication.getUserInfo().getCoverImg())) {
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
        // Reply to a collect sent while the collect mission was unfinished: shows the score, marks
        // the content collected and releases the collect lock.
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyShopDisImgDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivCollect.setImageResource(R.drawable.collected);
                            isUserCollected = true;
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);
        // Reply to a collect sent once the mission was done; it differs from the mission reply
        // only in showing a toast.
        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        if (mission != null) {
                            HJToast.showShort("已加入我的收藏");
                            ivCollect.setImageResource(R.drawable.collected);
                            isUserCollected = true;
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);
        // The read count reply is only logged.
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
        // A share counted while the share mission was unfinished shows its score; the follow-on
        // ResScoreShare2 type below only logs.
        Subscription subShareCount = mBus.toObserverable(ResScoreShare.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyShopDisImgDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });
        addSubscription(subShareCount);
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
        // Routes string replies by flag: the praise and collect status queries, the removal
        // replies tagged with this activity's flags, an invalid token and a login notice.
        Subscription subStr = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {
                            // The status value is compared as text, so anything other than "true"
                            // counts as not praised.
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
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            ivPraise.setImageResource(R.drawable.praise);
                            ivPraiseBottom.setImageResource(R.drawable.praise);
                            tvPraiseNum.setText("等" + s.getValue() + "人想吃");
                            isPraiseLocked = false;
                            // remove(Object) deletes the first entry equal to the user's cover.
                            // The value carried is the new like total; at "0" the liker row is
                            // hidden.
                            topAvatarList.remove(MyApplication.getUserInfo().getCoverImg());
                            if (s.getValue().equals("0") && llAddPraise.getVisibility() == View.VISIBLE) {
                                llAddPraise.setVisibility(View.GONE);
                            }
                            notifyTopHeadImgChange();
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) {
                            // As with praise, only the text "true" marks the content collected.
                            if (s.getValue().equals("true")) {
                                isUserCollected = true;
                                ivCollect.setImageResource(R.drawable.collected);
                            } else {
                                isUserCollected = false;
                                ivCollect.setImageResource(R.drawable.collect);
                            }
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            HJToast.showShort("取消收藏");
                            ivCollect.setImageResource(R.drawable.collect);
                            isUserCollected = false;
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            // The refused request gets no success reply, so its lock is released.
                            isPraiseLocked = false;
                            isCollectLocked = false;
                            // Only the first token failure while marked online prompts for login;
                            // isUserOnline is cleared before the login page opens, so later
                            // failures do not open it again.
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtyShopDisImgDetail.this);
                                Intent intent = new Intent(AtyShopDisImgDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
                            // After a login the praise and collect status are queried again so the
                            // icons match the signed-in user.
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
        // Plain string events: a published show reloads content and shows, the share tag triggers
        // a share count, and STOP_QUERY releases both locks.
        Subscription subString = mBus.toObserverable(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if ("AtyShop Show Published".equals(s)) {
                            // Content is fetched again so the totals and avatar lists refresh, and
                            // the show list is refetched with the same online and guest rule as
                            // showUpdateHandler.
                            if (contentCall != null) {
                                contentCall.cancel();
                            }
                            contentCall = BizBanner.getContentData(contentId, ResItemContent.class);
                            if (showCall != null) {
                                showCall.cancel();
                            }
                            if (isUserOnline) {
                                showCall = BizShow.getShowList("TIME", "", "", "", "", MyApplication.getUserInfo().getId(), contentId, ResCommunityMyShow.class);
                            } else {
                                showCall = BizShow.getShowList("TIME", "", "", "", "", "", contentId, ResCommunityMyShow.class);
                            }

                            // The write-comment row and show strip are forced visible here, even
                            // if an earlier reply hid them.
                            if (llWriteComment.getVisibility() != View.VISIBLE) {
                                llWriteComment.setVisibility(View.VISIBLE);
                            }
                            if (llShow.getVisibility() != View.VISIBLE) {
                                llShow.setVisibility(View.VISIBLE);
                            }
                        } else if (s.equals(shareSuccessStr)) {
                            // The reply type chosen here decides which subscription handles the
                            // count: ResScoreShare shows a score, ResScoreShare2 only logs.
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(contentId, "SHARE", ResScoreShare.class);
                            } else {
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
     * Copies a content reply into the views, the share info, the pop-dialog info and the fields
     * used by later taps and the avatar rows. Text fields are applied only when non-empty; some
     * views are blanked or hidden otherwise, while the remaining fields keep their earlier values.
     */
    private void initContentData(ResItemContent item) {
        if (!TextUtils.isEmpty(item.getNewsContent())) {
            // The HTML is passed through resizeNewsContent and loaded with no base URL as UTF-8
            // text/html.
            wvArticle.loadDataWithBaseURL(null, CommonUtil.resizeNewsContent(item.getNewsContent()), "text/html", "utf-8", null);
            // Consuming move events keeps drags from reaching the WebView; down, up and other
            // actions still reach it.
            wvArticle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 只有触发移动的时候才返回true
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
            // The height check runs in loadHandler 200 ms after loading starts.
            loadHandler.sendEmptyMessageDelayed(1, 200);
        }
        mAuthorName = item.getAuthorName();
        mAuthorId = item.getAuthorId();
        if (!TextUtils.isEmpty(item.getShopImg())) {
            // The shop images are a comma-separated list; the first entry also becomes the share
            // thumbnail.
            String[] bannerArr = item.getShopImg().split(",");
            setBannerData(item.getShopImg());
            if (bannerArr != null && bannerArr.length > 0 && bannerArr[0] != null) {
                mShareInfo.setImageUrl(bannerArr[0]);
            }
        } else {
            // With no images the banner gets one local default image through a new adapter; this
            // path adds no page-change listener.
            ImageView tempIv = new ImageView(AtyShopDisImgDetail.this);
            tempIv.setScaleType(ImageView.ScaleType.FIT_XY);
            tempIv.setImageResource(R.drawable.default_img);
            imgList.clear();
            imgList.add(tempIv);
            adapterVp = new AdapterViewPagerViewNoDestory2(imgList);
            vpBanner.setAdapter(adapterVp);
        }
        if (!TextUtils.isEmpty(item.getSummary())) {
            mShareInfo.setContent(item.getSummary());
        }
        if (!TextUtils.isEmpty(item.getShopName())) {
            tvTitleHead.setText(item.getShopName());
            shopName = item.getShopName();
        }
        if (!TextUtils.isEmpty((item.getAuthorCoverImg()))) {
            // Shown with options1, the same options used for the avatar rows.
            imageLoader.displayImage(item.getAuthorCoverImg(), ivAvatar, options1);
        } else {
            ivAvatar.setImageResource(R.mipmap.default_avatar);
        }
        // A non-zero author level sets the badge image; level 0 leaves the badge as it was.
        if (item.getAuthorLeve() != 0) {
            ivV.setImageResource(R.drawable.v_sp);
        }
        if (!TextUtils.isEmpty(item.getAuthorName())) {
            tvAuthorName.setText(item.getAuthorName());
        }
        if (!TextUtils.isEmpty(item.getAuthenticateName())) {
            tvLabel.setText(item.getAuthenticateName());
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
            mShareInfo.setTitle(item.getTitle());
        }
        // The app name and destination URL are set on every content reply, even when the title or
        // summary is missing.
        mShareInfo.setAppName(getResources().getString(R.string.app_name));
        mShareInfo.setDstUrl(shareStr.toString().trim());
        if (!TextUtils.isEmpty(item.getReLevel())) {
            // The level text must parse as a float, or Float.valueOf throws NumberFormatException.
            // The bar is made non-clickable so it only displays the score.
            float stars = Float.valueOf(item.getReLevel());
            ratingbar.setStar(stars);
            ratingbar.setClickable(false);
        }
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
        // A new PopupInfo per reply; the cook type, phone, price, address and hours are set only
        // when present.
        mPopupInfo = new PopupInfo();
        if (!TextUtils.isEmpty(item.getSpecial())) {
            tvCookType.setText(item.getSpecial());
            mPopupInfo.setCookType(item.getSpecial());
        } else {
            tvCookType.setText("");
        }
        if (!TextUtils.isEmpty(item.getLabel())) {
            List<ResLabelBase> labelList = new ArrayList<>();
            // Empty entries are skipped, so "a,,b" gives two tags.
            String[] labels = item.getLabel().split(",");
            for (int i = 0; i < labels.length; i++) {
                if (!TextUtils.isEmpty(labels[i])) {
                    labelList.add(new ResLabelBase(labels[i]));
                }
            }
            mtv.setTagList(labelList);
            mtv.setOnTagClickListener(myOnTagClickListener);
        }
        if (!TextUtils.isEmpty(item.getTips())) {
            tvTipsShort.setText(item.getTips());
            tvTipsAll.setText(item.getTips());

            // measureTextViewHeight gets a 215 dp width and a 13 dp text size; a result above 3
            // shows the toggle for the full tips.
            if (CommonUtil.measureTextViewHeight(this, DensityUtils.dp2px(this, 215), tvTipsAll.getText().toString(), DensityUtils.dp2px(this, 13)) > 3) {
                tvShowAll.setVisibility(View.VISIBLE);
                // 文字超过三行的话，则显示全部点击
            } else {
                tvShowAll.setVisibility(View.GONE);
            }
        } else {
            tvTipsShort.setText("");
            tvShowAll.setVisibility(View.GONE);
        }
        // A gift image URL shows the gift icon and loads the welfare image, which stays hidden
        // until the gift icon is tapped.
        if (!TextUtils.isEmpty(item.getGiftImgUrl())) {
            ivGift.setVisibility(View.VISIBLE);
            imageLoader.displayImage(item.getGiftImgUrl(), ivWelfare, options);
        } else {
            ivGift.setVisibility(View.GONE);
        }
        // Location, phone, price, address and hours are kept only when present, so a reply without
        // one leaves the earlier value for the map and dial actions.
        if (!TextUtils.isEmpty(item.getLat())) {
            mLat = item.getLat();
        }
        if (!TextUtils.isEmpty(item.getLng())) {
            mLng = item.getLng();
        }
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
        // The like total is shown only when the reply lists likers; a total of 0 or no liker list
        // hides the liker row.
        if (item.getUserLikedModel() != null && item.getUserLikedModel().getUserLikedModel() != null && item.getUserLikedModel().getUserLikedModel().size() > 0) {
            userLikedModelBeanList.clear();
            userLikedModelBeanList.addAll(item.getUserLikedModel().getUserLikedModel());
            tvPraiseNum.setText("等" + item.getUserLikedModel().getLikeTotal() + "人想吃");
            if (0L == item.getUserLikedModel().getLikeTotal()) {
                llAddPraise.setVisibility(View.GONE);
            }
        } else {
            llAddPraise.setVisibility(View.GONE);
        }
        // Same rule for diners: a show total of 0 or no show list hides the write-comment row.
        if (item.getUserShowModel() != null && item.getUserShowModel().getUserShowModel() != null && item.getUserShowModel().getUserShowModel().size() > 0) {
            userShowModelBeanList.clear();
            userShowModelBeanList.addAll(item.getUserShowModel().getUserShowModel());
            tvCommentNum.setText("等" + item.getUserShowModel().getShowTotal() + "人吃过");
            if (0L == item.getUserShowModel().getShowTotal()) {
                llWriteComment.setVisibility(View.GONE);
            }
        } else {
            llWriteComment.setVisibility(View.GONE);
        }
        // Both avatar lists take at most the first five covers; e.g. eight likers give covers 0 to
        // 4. Nothing is redrawn here; the notify methods do that on their next call.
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
    }

    /**
     * Reacts to the vertical scroll t in pixels. Up to 170 dp the header background fades in;
     * beyond that the compact shop header and guide tabs show and the tab for the current position
     * is highlighted. Scrolling up shows the bottom action bar and scrolling down hides it.
     */
    PullToRefreshScrollView.OnRefreshScrollChangedListener onRefreshScrollChangedListener = new PullToRefreshScrollView.OnRefreshScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (t > 0) {
                if (t <= DensityUtils.dp2px(AtyShopDisImgDetail.this, 170)) {
                    if (ivGradual.getVisibility() != View.VISIBLE) {
                        ivGradual.setVisibility(View.VISIBLE);
                    }
                    if (llShopHead.getVisibility() == View.VISIBLE) {
                        llShopHead.setVisibility(View.GONE);
                    }
                    if (llGuide.getVisibility() == View.VISIBLE) {
                        llGuide.setVisibility(View.GONE);
                    }
                    // Alpha grows linearly with scroll. At density 3, 170 dp is 510 px, so t = 255
                    // gives 127 (hex 7f), and t = 10 gives 5, padded to 05 so the color keeps
                    // eight hex digits.
                    int intAlpha = (int) (((float) t) / DensityUtils.dp2px(AtyShopDisImgDetail.this, 170) * 255);
                    StringBuffer hAlpha = new StringBuffer();
                    hAlpha.append("#");
                    if (intAlpha >= 0) {
                        if (intAlpha >= 16) {
                            hAlpha.append(Integer.toHexString(intAlpha));
                        } else {
                            hAlpha.append("0");
                            hAlpha.append(Integer.toHexString(intAlpha));
                        }
                    }
                    // The fixed six-digit RGB follows the alpha byte, giving an #AARRGGBB string
                    // for Color.parseColor.
                    hAlpha.append("1e0f02");
                    vVp.setBackgroundColor(Color.parseColor(hAlpha.toString()));
                    rlHead.setBackgroundColor(Color.parseColor(hAlpha.toString()));
                    ivItemBack.setBackgroundResource(R.mipmap.back_white);
                    ivItemArticleShare.setBackgroundResource(R.mipmap.share);
                } else {
                    if (ivGradual.getVisibility() == View.VISIBLE) {
                        ivGradual.setVisibility(View.INVISIBLE);
                    }
                    // The tab is chosen by comparing t with dp2px of half the recorded recommend
                    // and note y values: up to the first threshold the recommend tab, between the
                    // two the note tab, otherwise the comment tab.
                    if (t <= DensityUtils.dp2px(AtyShopDisImgDetail.this, recWH[1] / 2)) {
                        showGuideUnderline(1);
                    } else if (t > DensityUtils.dp2px(AtyShopDisImgDetail.this, recWH[1] / 2) &&
                            t < DensityUtils.dp2px(AtyShopDisImgDetail.this, noteWH[1] / 2)
                            ) {
                        showGuideUnderline(2);
                    } else {
                        showGuideUnderline(3);
                    }
                    // Past 170 dp the header switches from the fading color to a solid one.
                    rlHead.setBackgroundColor(getResources().getColor(R.color.black_gray));
                    if (llShopHead.getVisibility() != View.VISIBLE) {
                        llShopHead.setVisibility(View.VISIBLE);
                    }
                    if (llGuide.getVisibility() != View.VISIBLE) {
                        llGuide.setVisibility(View.VISIBLE);
                    }
                }
                // t <= oldt means the view moved toward the top or stayed put, which shows the
                // bottom bar.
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
                // At the very top the header turns transparent and the compact header and tabs
                // hide; the bottom bar keeps its state.
                if (ivGradual.getVisibility() != View.VISIBLE) {
                    ivGradual.setVisibility(View.VISIBLE);
                }
                rlHead.setBackgroundColor(getResources().getColor(R.color.transparent));
                ivItemBack.setBackgroundResource(R.mipmap.back_white);
                ivItemArticleShare.setBackgroundResource(R.mipmap.share);
                if (llShopHead.getVisibility() == View.VISIBLE) {
                    llShopHead.setVisibility(View.GONE);
                }
                if (llGuide.getVisibility() == View.VISIBLE) {
                    llGuide.setVisibility(View.GONE);
                }
                vVp.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            // Any scroll sends show to an open share panel or pop dialog, the same call the click
            // handlers pair with the down arrow when closing.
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
     * Opens the tapped show's detail page by its id; a null entry gets a toast and an adapter
     * refresh instead.
     */
    AdapterShopComment.OnItemClickListener commentItemClickListener = new AdapterShopComment.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            ResCommunityMyShow item = commentDatas.get(position);
            if (item == null) {
                HJToast.showShort("晒物数据已被删除");
                if (commentAdapter != null) {
                    commentAdapter.notifyDataSetChanged();
                }
            } else {
                Intent intent = new Intent(AtyShopDisImgDetail.this, AtyCommunityImageDetail.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };
    /**
     * Opens the tapped recommendation through jumpToPage; an item without a text type is refused
     * with a toast.
     */
    AdapterGridViewRecommend.OnItemClickListener recItemClickListener = new AdapterGridViewRecommend.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            ResItemRecommend item = recList.get(position);
            if (item == null) {
                HJToast.showShort("目标文章不存在");
            } else {
                if (item.getTextType() == null) {
                    HJToast.showShort("文章类型未知，跳转失败");
                } else {
                    jumpToPage(item.getContentType(), item.getTextType(), item.getContentId(), "" + item.getTopicType(), item.getTitle(), item.getSummary(), item.getBgImg());
                }
            }
        }
    };

    /**
     * Shows at most the first eight shows, indices 0 to 7, in a one-row grid whose column count
     * equals the item count. A null or empty list changes nothing, so the earlier items stay.
     */
    private void setCommentData(List<ResCommunityMyShow> list) {
        if (list != null && list.size() != 0) {
            if (llShow.getVisibility() != View.VISIBLE) {
                llShow.setVisibility(View.VISIBLE);
            }
            commentDatas.clear();
            if (list.size() > 8) {
                for (int i = 0; i <= 7; i++) {
                    commentDatas.add(list.get(i));
                }
            } else {
                commentDatas.addAll(list);
            }
            if (commentAdapter == null) {
                commentAdapter = new AdapterShopComment(AtyShopDisImgDetail.this, commentDatas);
                commentAdapter.setOnItemClickListener(commentItemClickListener);
                mhgvShow.setAdapter(commentAdapter);
                mhgvShow.setNumColumns(commentDatas.size());
                // Column width depends on an exact screen-width match: 360 dp screens get 159 dp
                // columns, 540 dp screens 220 dp, any other width 159 dp. E.g. 1080 px at density
                // 3 matches 360 dp.
                if (mScreenWidth == DensityUtils.dp2px(this, 360)) {
                    mhgvShow.setMyColumnWidth(DensityUtils.dp2px(this, 159));
                } else if (mScreenWidth == DensityUtils.dp2px(this, 540)) {
                    mhgvShow.setMyColumnWidth(DensityUtils.dp2px(this, 220));
                } else {
                    mhgvShow.setMyColumnWidth(DensityUtils.dp2px(this, 159));
                }
            } else {
                // Later replies reuse the adapter; the column count is reset because the list size
                // may have changed.
                mhgvShow.setNumColumns(commentDatas.size());
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends recommendations and builds the grid on the first non-empty reply; the column count
     * and width are set only at that moment.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list != null && list.size() != 0) {
            recList.addAll(list);
            if (recAdapter == null) {
                recAdapter = new AdapterGridViewRecommend(AtyShopDisImgDetail.this, recList);
                recAdapter.setOnItemClickListener(recItemClickListener);
                mhgvRecommend.setAdapter(recAdapter);
                mhgvRecommend.setNumColumns(recList.size());
                // Same exact-width rule as the show strip, with 150 dp or 200 dp columns.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Avatar cell size, inner size and overlap in px, set by the two init methods; until they run
     * they are 0, and cells laid out with them would have no size.
     */
    private int headOut;
    private int headIn;
    private int overlap;

    /**
     * Computes the avatar sizes and adds one empty placeholder cell to the top row; the next
     * redraw removes it with all other cells.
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
     * Same as the top row's setup, for the bottom row.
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
     * Rebuilds the liker row from the end of topAvatarList. Each cell is offset by headOut minus
     * overlap: at density 2 (54 px cells, 10 px overlap) three covers sit at 88, 44 and 0 px, and
     * the last one added, the newest cover, is drawn on top at the left.
     */
    private void notifyTopHeadImgChange() {
        flTopAvatar.removeAllViews();

        int count;
        // At most five avatars are drawn, the last five of the list, however long it grows.
        if (topAvatarList.size() <= 5) {
            count = topAvatarList.size();
        } else {
            count = 5;
        }
        for (int i = 0; i < count; i++) {
            View item = inflater.inflate(R.layout.item_shopdis_avatar, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(headOut, headOut);
            params.leftMargin = (count - 1 - i) * (headOut - overlap);
            flTopAvatar.addView(item, params);
            ImageView ivHead = (ImageView) item.findViewById(R.id.iv_head);
            // size − count + i reads the last count entries: with 7 covers, i = 0 to 4 reads
            // indices 2 to 6.
            imageLoader.displayImage(topAvatarList.get(topAvatarList.size() - count + i), ivHead, options1); // 设置头像
        }
    }

    /**
     * Same layout as the liker row, but it reads the first covers of the list, so index 0 sits
     * rightmost and the last shown cover leftmost and on top.
     */
    private void notifyBottomHeadImgChange() {
        flBottomAvatar.removeAllViews();

        int count;
        if (bottomAvatarList.size() <= 5) {
            count = bottomAvatarList.size();
        } else {
            count = 5;
        }
        for (int i = 0; i < count; i++) {
            View item = inflater.inflate(R.layout.item_shopdis_avatar, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(headOut, headOut);
            params.leftMargin = (count - 1 - i) * (headOut - overlap);
            flBottomAvatar.addView(item, params);
            ImageView ivHead = (ImageView) item.findViewById(R.id.iv_head);
            imageLoader.displayImage(bottomAvatarList.get(i), ivHead, options1); // 设置头像
        }
    }

    /**
     * Created once on the first image list and reused, since it holds the same imgList that later
     * loads refill.
     */
    private AdapterViewPagerViewNoDestory2 adapterVp;
    /**
     * Banner page views; the adapter holds this same list, so clearing, refilling and notifying
     * updates the pager.
     */
    private List<ImageView> imgList = new ArrayList<>();
    /**
     * Cover URLs for the liker row; the praise replies append the user's cover or move it to the
     * end, and the removal reply deletes it.
     */
    private List<String> topAvatarList = new ArrayList<>();
    /**
     * Cover URLs for the bottom row, refilled only by initContentData.
     */
    private List<String> bottomAvatarList = new ArrayList<>();
    private List<String> userNames = new ArrayList<>();

    /**
     * Makes one ImageView per non-empty URL, asking getFitableUrl for a 360 by 216 fit. The
     * adapter and page listener are created on first use, then reused with notifyDataSetChanged.
     */
    private void setBannerData(String imgUrls) {
        if (!TextUtils.isEmpty(imgUrls)) {
            String[] bannerArr = imgUrls.split(",");
            imgList.clear();
            for (int i = 0; i < bannerArr.length; i++) {
                if (!TextUtils.isEmpty(bannerArr[i])) {
                    ImageView tempIv = new ImageView(AtyShopDisImgDetail.this);
                    tempIv.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageLoader.displayImage(CommonUtil.getFitableUrl(this, bannerArr[i], 360, 216), tempIv, options);
                    imgList.add(tempIv);
                }
            }
            if (adapterVp == null) {
                adapterVp = new AdapterViewPagerViewNoDestory2(imgList);
                vpBanner.setAdapter(adapterVp);
                vpBanner.addOnPageChangeListener(onPageChangeListener);
            } else {
                adapterVp.notifyDataSetChanged();
            }
            // With two or more images the index starts at 1 of n; with one it becomes invisible
            // and keeps its space.
            if (imgList != null && imgList.size() > 1) {
                llIndex.setVisibility(View.VISIBLE);
                tvCount.setText("" + imgList.size());
                tvIndex.setText("1");
            } else {
                llIndex.setVisibility(View.INVISIBLE);
            }
        }
    }

    private ObjectAnimator alphaIvStart;
    private ObjectAnimator alphaIvEnd;
    private ObjectAnimator alphaVStart;
    private ObjectAnimator alphaVEnd;
    private int duration = 300;
    /**
     * Fade length. A hide message after largerDuration (400 ms) fires once a 250 ms fade-out has
     * ended; a show message after shortestDuration (200 ms) makes the views visible before a
     * fade-in ends.
     */
    private int animDuration = 250;
    private int shortestDuration = 200;
    private int largerDuration = 400;

    /**
     * Message 1 removes the blurred backdrop and its overlay view after a fade-out; message 2
     * makes them visible during a fade-in.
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

    private void startAlphaAnim() {
        alphaIvStart.start();
        alphaVStart.start();
    }

    private void endAplhaAnim() {
        alphaIvEnd.start();
        alphaVEnd.start();
    }

    /**
     * When the pop dialog reports hiding, the backdrop fades out and is removed 400 ms later; if
     * the dialog is still visible it is sent show again and the title arrow points down.
     */
    private MyPopDialog.OnHideListener onHideListener = new MyPopDialog.OnHideListener() {

        @Override
        public void onHide() {
            startAlphaAnim();
            msgBgHideHandler.sendEmptyMessageDelayed(1, largerDuration);
            if (mpdTop.getVisibility() == View.VISIBLE) {
                mpdTop.show();
                ivTitleShow.setImageResource(R.drawable.pop_down);
            }
        }
    };

    /**
     * Builds a blurred backdrop for the pop dialog, only while the backdrop is hidden. It measures
     * the dialog, passes its screen y to ScreenShootUtils.getPopBg, then decodes an image file
     * from the app's data directory. The bitmap is re-encoded as JPEG at quality 1 and loaded
     * through Glide with BlurTransformation radius 25 and sampling 3; if decoding gives null the
     * backdrop keeps its old image.
     */
    private void setPopBg(ImageView iv, MyPopDialog mpd) {
        if (iv.getVisibility() != View.VISIBLE) {
            // measure(0, 0) passes UNSPECIFIED specs, so the dialog reports its unconstrained
            // size.
            mpd.measure(0, 0);
            int[] mpdWH = {0, 0};
            mpd.getLocationOnScreen(mpdWH);
            ScreenShootUtils.getPopBg(this, mpdWH[1]);
            Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/pop.jpg");
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
                Glide.with(this).load(baos.toByteArray()).bitmapTransform(new BlurTransformation(this, 25, 3)).into(iv);
            }
        }
    }

    /**
     * Shop details from the content replies, kept only when non-empty, for the map, dial, search
     * and comment-edit actions.
     */
    private String mLat, mLng, mAddress, mWorkTime, shopName;
    private String mAuthorId;
    private String mAuthorName;
    private String mPhone;
    private String mPrice;
    /**
     * locate copies the known shop details into a ShopMessageBean for the map page; details never
     * received stay at the bean's defaults. Latitude and longitude must parse as doubles, or
     * Double.valueOf throws NumberFormatException.
     */
    MyPopDialog.OnPopClickListener onPopClickListener = new MyPopDialog.OnPopClickListener() {
        @Override
        public void locate() {
            ShopMessageBean shopMessageBean = new ShopMessageBean();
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
            Intent intent = new Intent(AtyShopDisImgDetail.this, AtyMap.class);
            intent.putExtra("shop_message", shopMessageBean);
            startActivity(intent);
        }

        @Override
        public void dial() {
            // ACTION_DIAL only opens the dialer with the number filled in; with no phone number
            // nothing happens.
            if (!TextUtils.isEmpty(mPhone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };
    /**
     * Handles taps for the page. The comment, praise, collect and gift actions first send guests
     * to the login page with actionSource set to this activity's name.
     */
    private View.OnClickListener shopOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_author_name:
                    Intent intent2 = new Intent(AtyShopDisImgDetail.this, AtyColumn.class);
                    intent2.putExtra("authorId", mAuthorId);
                    intent2.putExtra("title", mAuthorName);
                    startActivity(intent2);
                    break;
                case R.id.iv_item_back:
                    atyFinish();
                    break;
                case R.id.tv_comment:
                    // Scrolls so the comment anchor sits 180 dp below the scroll view's top; the
                    // recommend and note tabs do the same with 117 dp and 60 dp.
                    prsvContent.getScrollView().smoothScrollTo(commentWH[0], commentWH[1] - DensityUtils.dp2px(AtyShopDisImgDetail.this, 180));
                    break;
                case R.id.iv_item_article_share:
                    // A net type of -1 is treated as offline and the share panel is not opened.
                    if (CommonUtil.getNetType(MyApplication.context) == -1) {
                        HJToast.showShort("您已断开网络连接");
                    } else {
                        shareView.show(ivItemArticleShare);
                        // Opening the share panel also closes an open pop dialog and fades out its
                        // backdrop.
                        if (mpdTop.getVisibility() == View.VISIBLE) {
                            mpdTop.show();
                            ivTitleShow.setImageResource(R.drawable.pop_down);
                            startAlphaAnim();
                            msgBgHideHandler.sendEmptyMessageDelayed(1, largerDuration);
                        }
                    }
                    break;
                case R.id.ll_comment:
                case R.id.ll_comment_bottom: {
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisImgDetail.this);
                        Intent i = new Intent(AtyShopDisImgDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisImgDetail");
                        startActivity(i);
                        break;
                    }
                    Intent intent = new Intent(AtyShopDisImgDetail.this, AtyCommunityEdit.class);
                    intent.putExtra("contentId", contentId);
                    intent.putExtra("actionSource", "atyShop");
                    intent.putExtra("uploadType", "IMAGE");
                    // The shop name is pre-filled between # marks as the comment description.
                    intent.putExtra("des", "#" + shopName + "#");
                    startActivity(intent);
                    break;
                }
                case R.id.ll_shop_head:
                    // The dialog gets the latest PopupInfo each time; the backdrop is built only
                    // while the dialog is not visible.
                    mpdTop.setmPopupInfo(mPopupInfo);
                    if (mpdTop.getVisibility() != View.VISIBLE) {
                        setPopBg(ivBgTop, mpdTop);
                    }
                    // A hidden backdrop is treated as the dialog opening: fade in, show after 200
                    // ms, arrow up. Otherwise it fades out, hides after 400 ms and the arrow
                    // points down.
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
                    if (shareView.getVisibility() == View.VISIBLE) {
                        shareView.show(ivItemArticleShare);
                    }
                    break;
                case R.id.ll_praise:
                case R.id.ll_praise_bottom:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisImgDetail.this);
                        Intent i = new Intent(AtyShopDisImgDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisImgDetail");
                        startActivity(i);
                        isPraiseLocked = false;
                        break;
                    }
                    // The lock lets one request through until its reply arrives, so a double tap
                    // sends only one.
                    if (!isPraiseLocked) {
                        isPraiseLocked = true;
                        // Removal replies come back as a ResString tagged with strSuccessRmPraise;
                        // additions come back as one of two types chosen by whether the praise
                        // mission is done, which decides if a score is shown.
                        if (isUserPraised) { // 已点赞，发起取消点赞请求
                            BizBanner.removePraise("", contentId, "", "", "INFORMATION", "", "", strSuccessRmPraise);
                        } else if (!isUserPraised) { // 未点赞，发起添加点赞请求
                            if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                                BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResMissionPraiseInfo.class);
                            } else {
                                BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResOperationPraiseInfo.class);
                            }
                        }
                    }
                    break;
                case R.id.tv_show_all:
                    // 更多tips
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
                case R.id.tv_show_content_all:
                    // 显示全部内容
                    if (!isContentAllShowed) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = DensityUtils.dp2px(AtyShopDisImgDetail.this, 14);
                        params.rightMargin = DensityUtils.dp2px(AtyShopDisImgDetail.this, 14);
                        wvArticle.setLayoutParams(params);
                        isContentAllShowed = true;
                        tvShowContentAll.setText("收起全文");
                        commentWH[1] += (int) mWebHeight;
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(AtyShopDisImgDetail.this, 250));
                        params.leftMargin = DensityUtils.dp2px(AtyShopDisImgDetail.this, 14);
                        params.rightMargin = DensityUtils.dp2px(AtyShopDisImgDetail.this, 14);
                        wvArticle.setLayoutParams(params);
                        isContentAllShowed = false;
                        tvShowContentAll.setText("查看全文");
                        commentWH[1] -= (int) mWebHeight;
                    }
                    break;
                case R.id.ll_more:
                    // Searches by shop name on the search page's position 1; tag taps use position
                    // 0.
                    Intent intent = new Intent(AtyShopDisImgDetail.this, AtySearch.class);
                    intent.putExtra("key", shopName);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                    break;
                case R.id.tv_recommend:
                    prsvContent.getScrollView().smoothScrollTo(recWH[0], recWH[1] - DensityUtils.dp2px(AtyShopDisImgDetail.this, 117));
                    break;
                case R.id.tv_note:
                    prsvContent.getScrollView().smoothScrollTo(noteWH[0], noteWH[1] - DensityUtils.dp2px(AtyShopDisImgDetail.this, 60));
                    break;
                case R.id.ll_collect_bottom:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisImgDetail.this);
                        Intent i = new Intent(AtyShopDisImgDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisImgDetail");
                        startActivity(i);
                        isCollectLocked = false;
                        break;
                    }
                    // Same lock and reply rules as praise, with removal replies tagged
                    // strSuccessRmCollect.
                    if (!isCollectLocked) {
                        isCollectLocked = true;
                        if (isUserCollected) { // 已收藏，发起取消收藏请求
                            BizBanner.removeCollection("", contentId, "INFORMATION", strSuccessRmCollect);
                        } else if (!isUserCollected) { // 未收藏，发起添加收藏请求
                            if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                                BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection.class);
                            } else {
                                BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection2.class);
                            }
                        }
                    }
                    break;
                case R.id.v_welfare_bg:
                case R.id.iv_welfare:
                    // Tapping the welfare image or its background closes both.
                    if (ivWelfare.getVisibility() == View.VISIBLE) {
                        ivWelfare.setVisibility(View.GONE);
                        vWelfareBg.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_gift:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyShopDisImgDetail.this);
                        Intent i = new Intent(AtyShopDisImgDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyShopDisImgDetail");
                        startActivity(i);
                        isPraiseLocked = false;
                        break;
                    }
                    // For signed-in users the gift icon toggles the welfare image and its
                    // background together.
                    if (ivWelfare.getVisibility() != View.VISIBLE) {
                        ivWelfare.setVisibility(View.VISIBLE);
                        vWelfareBg.setVisibility(View.VISIBLE);
                    } else {
                        ivWelfare.setVisibility(View.GONE);
                        vWelfareBg.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * Any scroll of the show or recommend strip calls setSlideOutAvaliable(false); nothing in this
     * class sets it back to true.
     */
    MyHorizontalScrollView.OnMyScrollChangeListener myOnMyScrollChangeListener = new MyHorizontalScrollView.OnMyScrollChangeListener() {
        @Override
        public void onMyScrollChangeListener(int l, int t, int oldl, int oldt) {
            setSlideOutAvaliable(false);
        }
    };
    /**
     * A tag tap searches for the tag's title on the search page's position 0.
     */
    MyTagView.OnTagClickListener myOnTagClickListener = new MyTagView.OnTagClickListener() {
        @Override
        public void onClick(ResLabelBase model) {
            Intent intent = new Intent(AtyShopDisImgDetail.this, AtySearch.class);
            intent.putExtra("key", model.getTitle());
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    };

    /**
     * Highlights guide tab pos (1 recommend, 2 note, 3 comment) in bold with its underline; the
     * other tabs turn normal and their underlines become invisible, keeping their space. Other
     * values change nothing.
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
