/*
 * Shows one food-evaluation video article: a video player, the HTML body in a WebView, author
 * info, praise and collect buttons, a share panel and a horizontal strip of recommendations. Each
 * onResume reads contentId from the intent and sends requests through BizBanner and BizUser. Their
 * replies come back as typed events on mBus, which initSubscription handles on the main thread by
 * calling initContent and setRecData or updating the praise, collect and share state. The shared
 * state lives in fields: contentId, the share link, the praise and collect flags with their locks,
 * and the playback flags that onPause, onConfigurationChanged and onDestroy check.
 */
package com.fenmevo.foodest.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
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
import com.fenmevo.foodest.myview.InnerCoverVideo;
import com.fenmevo.foodest.myview.MyHorizontalGridView;
import com.fenmevo.foodest.myview.MyHorizontalScrollView;
import com.fenmevo.foodest.myview.VideoListItemView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 美食评测视频详情页
 */
public class AtyEvaluatingVideoDetail extends AtySwipeBack {

    /**
     * These fields are set by the matching ViewBinder's bind and nulled by its unbind, so they can
     * only be used between those two calls.
     */
    @Bind(R.id.ll_no_content)
    ViewStub llNoContent;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.video_player)
    InnerCoverVideo videoPlayer;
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
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.wv_content)
    WebView wvContent;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_youzan)
    TextView tvYouzan;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;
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
    @Bind(R.id.tv_title_head)
    TextView mTvTitleHead;
    @Bind(R.id.ll_shop_head)
    LinearLayout mLlShopHead;
    @Bind(R.id.ll_go_to_youzan)
    LinearLayout mLlGoToYouzan;

    /**
     * Holds the recommended items shown by recAdapter. onResume empties it, setRecData appends
     * each list that arrives, and onItemClickListener reads it by the tapped position.
     */
    private List<ResItemRecommend> recList = new ArrayList<>();
    /**
     * Holds the share link for the current contentId, rebuilt in each onResume that has a
     * contentId. initContent copies it into mShareInfo as the destination URL.
     */
    private StringBuffer shareStr;
    private boolean isJingPin = false;
    /**
     * Becomes true in mSamplePlayListener.onPrepared and is not reset. After that,
     * onConfigurationChanged forwards rotations to the player and onDestroy releases all videos.
     */
    private boolean isPlay;
    /**
     * Set true in onPause and false in onResume, so rotations are passed to the player only while
     * the page is in the foreground.
     */
    private boolean isPause;
    /**
     * Set only by the scroll listener when scrolling past the player pauses a video whose state is
     * 2. It lets the scroll listener resume the video that it paused itself, and nothing else.
     */
    private boolean isScrollPaused;

    /**
     * Filled field by field in initContent, and every share callback reads from it. A share sent
     * before the content reply arrives uses whatever values it already held.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    private AdapterGridViewRecommend recAdapter;
    /**
     * The recommendation, content, praise-state and collect-state requests from the latest
     * onResume. Each one is cancelled before its replacement is sent, so a reply still pending for
     * an earlier resume is not also delivered.
     */
    private Call recommendCall;
    /**
     * Read from the intent extras. When it equals "Frg", a back press in the small player posts
     * mItem on RxBus with the current praise state.
     */
    private String actionSource;
    private Call contentCall;
    private String contentId;
    private Call praiseCall;
    /**
     * Read from the extras together with contentId and copied into mItem, so the screen that
     * receives mItem can tell which of its entries it refers to.
     */
    private int position;
    private String authorName;
    private String urlType;
    private Call collectCall;
    /**
     * Each lock is set when a praise or collect request is sent and cleared by the matching
     * success event, or when a request fails or is refused for an expired login, so taps are
     * ignored while a request is pending. Going to login resets the lock.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;
    /**
     * These flag strings are what the ResString handler in initSubscription compares against. The
     * removal requests send theirs to BizBanner so that the reply comes back as a ResString
     * carrying that flag.
     */
    private String strSuccessRmPraise = "AtyEvaluatingDetailRmPraise";
    private String strSuccessCollect = "AtyEvaluatingDetailCollect";
    private String strSuccessRmCollect = "AtyEvaluatingDetailRmCollect";
    private boolean isUserCollected;
    private boolean isUserPraised;
    /**
     * Carries contentId, position, the praise flag and the like total. onKeyDown posts it on RxBus
     * when the page was opened with actionSource "Frg".
     */
    private ResEvaluatingContent mItem = new ResEvaluatingContent();
    /**
     * The player's height in pixels, measured once after the first layout. The scroll listener
     * uses it both as the distance over which the head bar fades in and as the point where the
     * video pauses.
     */
    private int mVideoPlayerHeight;
    /**
     * Set by initContent from the content reply. The tv_youzan tap reads these three fields to
     * choose between the shop page, a web page and the cusDlg notice.
     */
    private boolean isYouzanEnable;
    private String youzanUrl;
    private String authorId;
    /**
     * Created in initView with rotation disabled and enabled once playback is prepared. It is also
     * switched off while the player's lock is on, and its listener is released in onDestroy.
     */
    private OrientationUtils mOrientationUtils;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_evaluating_video_detail;
    }

    @Override
    protected void initView() {
        parent.requestFocus();
        // Pull-to-refresh is disabled; the scroll view is used only for its scroll-change
        // callback, which drives the head bar and the video pause.
        prsvContent.setMode(PullToRefreshBase.Mode.DISABLED);
        prsvContent.setOnRefreshScrollChangedListener(onRefreshScrollChangedListener);
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(onShareClick);
        ivBack.setOnClickListener(myOnClickListener);
        ivShare.setOnClickListener(myOnClickListener);
        ivPraise.setOnClickListener(myOnClickListener);
        ivCollect.setOnClickListener(myOnClickListener);
        ivAvatar.setOnClickListener(myOnClickListener);
        tvName.setOnClickListener(myOnClickListener);
        tvYouzan.setOnClickListener(myOnClickListener);

        videoPlayer.setFocusableInTouchMode(true);
        // The embedded player hides its own title, back and share controls, because the page's
        // head bar provides back and share.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getmShare().setVisibility(View.GONE);
        videoPlayer.setShareVisibile(false);

        //精品逻辑
        videoPlayer.getIvJingPin().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsg(R.layout.dialog_jingpin);
            }
        });
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(videoPlayer);
            }
        });


        myHorizontalScrollView.setOnMyScrollChangeListener(myOnMyScrollChangeListener);

        mOrientationUtils = new OrientationUtils(this, videoPlayer);

        //是否旋转
        mOrientationUtils.setEnable(false);

        // This listener replaces the one set a few lines above. A tap first lets OrientationUtils
        // handle the rotation, then opens the player's full-screen window with both flags true,
        // whereas resolveFullBtn passes false as the first flag.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOrientationUtils.resolveByClick();

                videoPlayer.startWindowFullscreen(AtyEvaluatingVideoDetail.this, true, true);
            }
        });


        // The back button reaches onBackPressed, which restores orientation and leaves the
        // full-screen window before finishing the page.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        videoPlayer.setStandardVideoAllCallBack(mSamplePlayListener);

        //锁屏时禁止旋转
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (mOrientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    mOrientationUtils.setEnable(!lock);
                }
            }
        });

        GSYVideoType.setShowType(4);

        // Registered once here; the listener removes itself after its first call, so the height is
        // not remeasured on later layouts.
        videoPlayer.getViewTreeObserver().addOnGlobalLayoutListener(videoPlayerGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener videoPlayerGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Until this runs, mVideoPlayerHeight is 0. In that case any positive scroll offset
            // fails the t <= mVideoPlayerHeight test and the scroll listener takes the
            // past-the-player branch.
            mVideoPlayerHeight = videoPlayer.getHeight();
            videoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(videoPlayerGlobalLayoutListener);
        }
    };

    /**
     * Set on the player in initView and again when initContent builds it. Rotation is enabled only
     * once a video is prepared, so rotating before playback does not open full screen.
     */
    private VideoListItemView.SampleListener mSamplePlayListener = new VideoListItemView.SampleListener() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            //开始播放了才能旋转和全屏
            mOrientationUtils.setEnable(true);
            isPlay = true;
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            if (mOrientationUtils != null) {
                // Leaving full screen from inside the player hands back to
                // OrientationUtils.backToProtVideo, the same call onBackPressed makes first.
                mOrientationUtils.backToProtVideo();
            }
        }
    };

    /**
     * Receives the vertical offset t of the page and the previous offset oldt. Within the player's
     * height it fades the head bar in; past it, the bar becomes opaque, the title and shop head
     * show and a state-2 video is paused. Scrolling back to the top makes the bar transparent
     * again.
     */
    PullToRefreshScrollView.OnRefreshScrollChangedListener onRefreshScrollChangedListener = new PullToRefreshScrollView.OnRefreshScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (t > 0) {
                if (t <= mVideoPlayerHeight) {
                    mTvTitleHead.setVisibility(View.GONE);
                    if (mLlShopHead.getVisibility() == View.VISIBLE) {
                        mLlShopHead.setVisibility(View.GONE);
                    }
                    //滑动渐变
                    float alpha = (float) t / (float) mVideoPlayerHeight * 255;

                    // Truncating 127.5 gives 127, which is hex "7f", so the color string becomes
                    // "#7f1e0f02". Because t is at most the height here, the value stays within 0
                    // to 255 and fits two hex digits.
                    int intAlpha = (int) alpha;
                    StringBuffer hAlpha = new StringBuffer();
                    hAlpha.append("#");
                    // Values below 16 have a single hex digit and are zero-padded. For example, t
                    // = 10 with a 600 px player gives 4, which becomes "04" and yields
                    // "#041e0f02", a valid #AARRGGBB string for Color.parseColor.
                    if (intAlpha >= 0) {
                        if (intAlpha >= 16) {
                            hAlpha.append(Integer.toHexString(intAlpha));
                        } else {
                            hAlpha.append("0");
                            hAlpha.append(Integer.toHexString(intAlpha));
                        }
                    }
                    // These six hex digits are the fixed RGB part; only the alpha byte in front of
                    // them changes with scrolling.
                    hAlpha.append("1e0f02");

                    LogUtils.e("## color:" + hAlpha.toString() + ", t:" + t + ", alpha" + alpha);
                    mRlHead.setBackgroundColor(Color.parseColor(hAlpha.toString()));
                    // This undoes the pause below when the user scrolls back up.
                    if (isScrollPaused) {
                        isScrollPaused = false;
                        GSYVideoManager.onResume();
                    }
                } else {
                    mTvTitleHead.setVisibility(View.VISIBLE);
                    if (mLlShopHead.getVisibility() != View.VISIBLE) {
                        mLlShopHead.setVisibility(View.VISIBLE);
                    }
                    mRlHead.setBackgroundColor(getResources().getColor(R.color.black_gray));
                    // The video is paused only when the player reports state 2, and the flag is
                    // set so that scrolling back within the player's height resumes it.
                    if (videoPlayer.getCurrentState() == 2) {
                        GSYVideoManager.onPause();
                        isScrollPaused = true;
                    }
                }

                // The go-to-shop bar shows when the page moves up or stays put (t <= oldt), and
                // hides while scrolling down.
                if (t <= oldt) {
                    if (mLlGoToYouzan.getVisibility() != View.VISIBLE) {
                        mLlGoToYouzan.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mLlGoToYouzan.getVisibility() == View.VISIBLE) {
                        mLlGoToYouzan.setVisibility(View.GONE);
                    }
                }
            } else if (t <= 0) {
                if (mLlShopHead.getVisibility() == View.VISIBLE) {
                    mLlShopHead.setVisibility(View.GONE);
                }
                mRlHead.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            if (shareView.isShow()) {
                shareView.show(ivShare);
            }
        }
    };


    /**
     * A null entry or an unknown text type shows a toast instead of navigating. Otherwise
     * goDstPage opens the item, with topicType passed as text through string concatenation.
     */
    private AdapterGridViewRecommend.OnItemClickListener onItemClickListener = new AdapterGridViewRecommend.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            ResItemRecommend item = recList.get(position);
            if (item == null) {
                HJToast.showShort("目标文章不存在");
                return;
            }

            if (item.getTextType() == null) {
                HJToast.showShort("文章类型未知，跳转失败");
            } else {
                goDstPage(item.getContentType(), item.getTextType(), item.getContentId(),
                        item.getTopicType() + "", item.getTitle(), item.getSummary(), item.getBgImg());
            }
        }
    };

    private VideoListItemView.SampleListener sampleListener = new VideoListItemView.SampleListener() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            if (!videoPlayer.isIfCurrentIsFullscreen()) {
                GSYVideoManager.instance().setNeedMute(false);
            }
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            GSYVideoManager.instance().setNeedMute(false);
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            GSYVideoManager.instance().setNeedMute(false);
        }

    };

    /**
     * One click handler serves back, share, avatar and name, collect, praise and the shop link,
     * and dispatches on the view id.
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    atyFinish();
                    break;
                case R.id.iv_share:
                    // When CommonUtil reports network type -1, only a toast appears and the share
                    // panel is not opened.
                    if (CommonUtil.getNetType(MyApplication.context) == -1) {
                        HJToast.showShort("您已断开网络连接");
                    } else {
                        shareView.show(ivShare);
                    }
                    break;
                case R.id.iv_avatar:
                case R.id.tv_name:
                    // The avatar and the name open the author's column with authorId and
                    // authorName. authorId is set only when the content reply carries one;
                    // otherwise a toast appears.
                    if (!TextUtils.isEmpty(authorId)) {
                        Intent intent = new Intent(AtyEvaluatingVideoDetail.this, AtyColumn.class);
                        intent.putExtra("authorId", authorId);
                        intent.putExtra("title", authorName);
                        startActivity(intent);
                    } else {
                        HJToast.showShort("抱歉，专栏已下架");
                    }
                    break;
                case R.id.iv_collect:
                    // When the user is logged out, the page takes a screenshot, opens AtyLogin and
                    // clears the lock, so the first tap after returning is not ignored.
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyEvaluatingVideoDetail.this);
                        Intent intent = new Intent(AtyEvaluatingVideoDetail.this, AtyLogin.class);
                        startActivity(intent);
                        isCollectLocked = false;
                    } else {
                        if (!isCollectLocked) {
                            isCollectLocked = true;
                            // The current isUserCollected state decides whether the tap removes or
                            // adds the collection. The lock set above stays on until a handler in
                            // initSubscription clears it.
                            if (isUserCollected) {
                                BizBanner.removeCollection("", contentId, "INFORMATION", strSuccessRmCollect);
                            } else if (!isUserCollected) {
                                // The response class chooses which subscriber handles the reply.
                                // ResMissionCollection shows the mission score on the first
                                // collection; ResMissionCollection2 shows a plain toast once the
                                // mission is done.
                                if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                                    BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection.class);
                                } else {
                                    BizBanner.addCollection("", contentId, "INFORMATION", ResMissionCollection2.class);
                                }
                            }
                        }
                    }
                    break;
                case R.id.iv_praise:
                    if (!isUserOnline) {
                        ScreenShootUtils.shoot(AtyEvaluatingVideoDetail.this);
                        Intent intent = new Intent(AtyEvaluatingVideoDetail.this, AtyLogin.class);
                        startActivity(intent);
                        isPraiseLocked = false;
                    } else {
                        if (!isPraiseLocked) {
                            isPraiseLocked = true;
                            if (isUserPraised) {
                                BizBanner.removePraise("", contentId, "", "", "INFORMATION", "", "", strSuccessRmPraise);
                            } else if (!isUserPraised) {
                                // As with collect, ResMissionPraiseInfo shows the praise-mission
                                // score and ResOperationPraiseInfo a plain toast. Both replies set
                                // the praise count from getFreshTotal.
                                if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                                    BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResMissionPraiseInfo.class);
                                } else {
                                    BizBanner.addPraise("", contentId, "", "", "INFORMATION", "", "", ResOperationPraiseInfo.class);
                                }
                            }
                        }
                    }
                    break;
                case R.id.tv_youzan:
                    if (shareView.getVisibility() == View.VISIBLE) {
                        shareView.show(ivShare);
                    }
                    // When the shop is enabled, urlType "COMMON" opens youzanUrl in AtyWebView and
                    // "YOUZAN" opens it in AtyYouzanShop. Any other or empty urlType does nothing.
                    // When the shop is disabled, the in-layout cusDlg is shown instead.
                    if (isYouzanEnable) {
                        if (!TextUtils.isEmpty(urlType)) {
                            if (urlType.equals("COMMON")) {
                                Intent intent = new Intent(AtyEvaluatingVideoDetail.this, AtyWebView.class);
                                intent.putExtra("url", youzanUrl);
                                startActivity(intent);
                            } else if (urlType.equals("YOUZAN")) {
                                Intent intent = new Intent(AtyEvaluatingVideoDetail.this, AtyYouzanShop.class);
                                intent.putExtra("shopUrl", youzanUrl);
                                startActivity(intent);
                            }
                        }
                    } else {
                        cusDlg.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Swipe-back is allowed only while the recommendation strip is at its left edge (l <= 0). Once
     * the strip has been scrolled, horizontal drags stay with the strip instead.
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
     * MyOneKeyShare receives this tag with every share, and the String subscriber in
     * initSubscription counts a SHARE when the same tag comes back.
     */
    private String shareSuccessStr = "AtyEvaluatingVideoDetailShareSuccess";

    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            // The WeChat and Moments shares are sent as a web page, with the link in the url, site
            // and title-URL fields.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyEvaluatingVideoDetail.this, shareSuccessStr);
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
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyEvaluatingVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            // QQ and QZone get only the title, the title link, the image and the summary text.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyEvaluatingVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyEvaluatingVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            // Weibo gets no separate link field; CommonUtil.formatSinaShareContentInfo writes the
            // app name, title and link into the text.
            sp.setText(CommonUtil.formatSinaShareContentInfo(AtyEvaluatingVideoDetail.this.getResources().getString(R.string.app_name),
                    mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyEvaluatingVideoDetail.this, shareSuccessStr);
        }
    };

    private ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {
        @Override
        public void onShareClick() {

        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A page opened from this one's recommendations arrives here; onResume, which follows,
        // reads its extras from getIntent.
        setIntent(intent);
    }

    /**
     * Runs on every return to the page, including after onNewIntent. It clears the
     * recommendations, reloads content, recommendations and praise and collect state for the
     * current contentId, rebuilds the share link and records a READ.
     */
    @Override
    protected void onResume() {
        // GSYVideoManager resumes before super.onResume, and isPause is cleared so that rotations
        // are forwarded again.
        GSYVideoManager.onResume();
        isPause = false;
        super.onResume();

        Bundle bundle = getIntent().getExtras();
        // The old recommendations are cleared and the adapter is notified, so the strip empties
        // before the new list arrives and setRecData's addAll does not add to the old items.
        recList.clear();
        if (recAdapter != null) {
            recAdapter.notifyDataSetChanged();
        }

        // When the extras carry a non-empty contentId, actionSource and position are taken too and
        // copied into mItem. Otherwise only contentId is read, and the other two keep their
        // earlier values.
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
            if (praiseCall != null) {
                praiseCall.cancel();
            }
            praiseCall = BizBanner.getIsPraised(contentId);

            if (collectCall != null) {
                collectCall.cancel();
            }
            collectCall = BizBanner.getIsCollected(contentId);

            // initContent needs this link when the content reply arrives. The reply is delivered
            // on the main thread after onResume returns, so the link is already built by then.
            shareStr = new StringBuffer();
            shareStr.append("http://m.share-site.example/");
            shareStr.append("content/");
            shareStr.append(contentId);
            shareStr.append("&share=1");
        }
        if (!TextUtils.isEmpty(contentId)) {
            // A READ is counted on every onResume with a contentId, not just the first one; its
            // reply is only logged.
            BizUser.countContent(contentId, "READ", ResScoreRead.class);
        }
    }

    @Override
    protected void onPause() {
        // GSYVideoManager pauses before super.onPause, and isPause then blocks rotation handling
        // while the page is in the background.
        GSYVideoManager.onPause();
        super.onPause();
        isPause = true;
    }

    /**
     * Every subscription observes on the main thread, so the handlers may touch views, and each
     * one is registered with addSubscription. Replies are matched by event type, plus the flag
     * string for ResString and String events.
     */
    @Override
    protected void initSubscription() {
        Subscription subContent = mBus.toObserverable(ResContentEvaluate.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResContentEvaluate>() {
                    @Override
                    public void call(ResContentEvaluate resItemContent) {
                        // An empty contentId in the reply means the article was not found. Making
                        // the ViewStub visible inflates the empty-content view, and the page body
                        // and head bar are hidden.
                        if (TextUtils.isEmpty(resItemContent.getContentId())) {
                            llNoContent.setVisibility(View.VISIBLE);
                            prsvContent.setVisibility(View.GONE);
                            mRlHead.setVisibility(View.GONE);
                        } else {
                            initContent(resItemContent);
                        }
                    }
                });
        addSubscription(subContent);

        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        // Both collect-success handlers set the collected icon and flag and clear
                        // the lock. They differ only in showing the mission score or a plain
                        // toast.
                        if (mission != null) {
                            CommonUtil.showScore(AtyEvaluatingVideoDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivCollect.setImageResource(R.drawable.yishoucang);
                            isUserCollected = true;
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
                            ivCollect.setImageResource(R.drawable.yishoucang);
                            isUserCollected = true;
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);

        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        // The praise count comes from the server's fresh total; the count view is
                        // made visible first because initContent may have hidden it.
                        if (mission != null) {
                            CommonUtil.showScore(AtyEvaluatingVideoDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            ivPraise.setImageResource(R.drawable.yidianzan);
                            if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                                tvPraiseNum.setVisibility(View.VISIBLE);
                            }
                            tvPraiseNum.setText(mission.getFreshTotal() + "");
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
                            HJToast.showShort("已加入我的点赞");
                            ivPraise.setImageResource(R.drawable.yidianzan);
                            if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                                tvPraiseNum.setVisibility(View.VISIBLE);
                            }
                            tvPraiseNum.setText(mission.getFreshTotal() + "");
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);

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

        Subscription subShareCount = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyEvaluatingVideoDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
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

        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // The two GET_IS_… flags answer the praise-state and collect-state queries
                        // from onResume. They only set the icon and flag and leave the locks
                        // alone, because no tap set them.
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
                        } else if (strSuccessCollect.equals(s.getFlag())) {
                            HJToast.showShort("已加入我的收藏");
                            ivCollect.setImageResource(R.drawable.yishoucang);
                            isUserCollected = true;
                            isCollectLocked = false;
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            HJToast.showShort("取消收藏");
                            ivCollect.setImageResource(R.drawable.weishoucan);
                            isUserCollected = false;
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            // The refused request gets no success reply, so its lock is released,
                            // also when another screen has already taken the user to login.
                            isPraiseLocked = false;
                            isCollectLocked = false;
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtyEvaluatingVideoDetail.this);
                                Intent intent = new Intent(AtyEvaluatingVideoDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
        addSubscription(subStr);

        Subscription subList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // Only lists of ResItemRecommend are taken; MyList events of other item
                        // classes pass through here unused.
                        if (list.getClazz().equals(ResItemRecommend.class)) {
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
                        // A share reply tagged shareSuccessStr records a SHARE. The response class
                        // tells the server reply's subscriber whether to show the share-mission
                        // score.
                        if (s.equals(shareSuccessStr)) {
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
     * Fills the page from the content reply: the HTML body, the player cover and video, author and
     * date, title, like count, shop-link settings and the share info. It ends by setting the share
     * link built in onResume.
     */
    private void initContent(ResContentEvaluate item) {
        if (!TextUtils.isEmpty(item.getNewsContent())) {
            wvContent.loadDataWithBaseURL(null, CommonUtil.resizeNewsContent(item.getNewsContent()), "text/html", "utf-8", null);
            // Returning true for ACTION_MOVE consumes drag events, so the WebView's own touch
            // handling never sees them. Other actions pass through to the WebView.
            wvContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
        }

        LogUtils.e("## evaluate item:" + item.toString());
        isJingPin = item.isRecommend();

        // The video is built only when both a cover and a video URL are present. The cover image
        // is loaded into a new full-size ImageView that the player uses as its thumbnail.
        if (!TextUtils.isEmpty(item.getVideoCover())) {
            mShareInfo.setImageUrl(item.getVideoCover());
            ImageView imageView = new ImageView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            Glide.with(this)
                    .load(item.getVideoCover())
                    .into(imageView);

            if (!TextUtils.isEmpty(item.getVideoUrl())) {
                mGsyVideoOptionBuilder
                        .setThumbImageView(imageView)
                        .setUrl(item.getVideoUrl())
                        .setStandardVideoAllCallBack(mSamplePlayListener)
                        .build(videoPlayer);
            }
        }

        if (!TextUtils.isEmpty(item.getAuthorCoverImg())) {
            Glide.with(this)
                    .load(item.getAuthorCoverImg())
                    .bitmapTransform(new CircleTransformation(this))
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(ivAvatar);
        }

        // Author level 0 gets the v_nor badge; any other level gets v_sp.
        if (item.getAuthorLeve() == 0) {
            Glide.with(this).load(R.drawable.v_nor).into(ivV);
        } else {
            Glide.with(this).load(R.drawable.v_sp).into(ivV);
        }

        if (!TextUtils.isEmpty(item.getAuthorName())) {
            tvName.setText(item.getAuthorName());
            authorName = item.getAuthorName();
        } else {
            authorName = "";
            tvName.setText("未知作者");
        }

        if (!TextUtils.isEmpty(item.getAuthorId())) {
            authorId = item.getAuthorId();
        }

        if (!TextUtils.isEmpty(item.getReleaseDate() + "")) {
            tvTime.setText(CommonUtil.getReleaseTime(item.getReleaseDate()));
        } else {
            tvTime.setText("发布时间暂无");
        }

        if (!TextUtils.isEmpty(item.getSummary())) {
            mShareInfo.setContent(item.getSummary());
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
            mShareInfo.setTitle(item.getTitle());
        }

        if (!TextUtils.isEmpty(item.getLikeTotal() + "")) {
            if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                tvPraiseNum.setVisibility(View.VISIBLE);
            }
            // CommonUtil.convertTimes formats the like total for display. onKeyDown later parses
            // this text back with Long.valueOf.
            tvPraiseNum.setText(CommonUtil.convertTimes(item.getLikeTotal(), ""));
        } else {
            tvPraiseNum.setVisibility(View.INVISIBLE);
        }

        // Only the values "ENABLE" and "UNABLE" change isYouzanEnable; any other status leaves its
        // previous value.
        if (item.getYouzhanStatus().equals("ENABLE")) {
            isYouzanEnable = true;
        } else if (item.getYouzhanStatus().equals("UNABLE")) {
            isYouzanEnable = false;
        }

        if (!TextUtils.isEmpty(item.getUrlType())) {
            urlType = item.getUrlType();
        }

        if (!TextUtils.isEmpty(item.getYouzhanUrl())) {
            youzanUrl = item.getYouzhanUrl();
        }

        mShareInfo.setAppName(getResources().getString(R.string.app_name));

        mShareInfo.setDstUrl(shareStr.toString().trim());

        mTvTitleHead.setText(item.getTitle());
    }

    /**
     * Appends an incoming recommendation list to recList. The adapter and column width are set up
     * on the first non-empty list; later lists only update the column count and notify the
     * adapter.
     */
    private void setRecData(List<ResItemRecommend> list) {
        // An empty or null list adds nothing but still notifies an existing adapter, so the strip
        // reflects the clear done in onResume.
        if (list == null || list.size() == 0) {
            if (recAdapter != null) {
                recAdapter.notifyDataSetChanged();
            }
            return;
        }

        recList.addAll(list);
        if (recAdapter == null) {
            recAdapter = new AdapterGridViewRecommend(this, recList);
            recAdapter.setOnItemClickListener(onItemClickListener);
            myHorizontalGridView.setAdapter(recAdapter);
            // One column per item makes the grid a single horizontal row.
            myHorizontalGridView.setNumColumns(recList.size());

            // Screens exactly 540 dp-equivalents wide get 220 dp columns; 360 and every other
            // width get 159 dp. For example, a 1080 px screen at density 2 equals dp2px(540) and
            // gets 440 px columns.
            if (mScreenWidth == (DensityUtils.dp2px(this, 360))) {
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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 4 is KeyEvent.KEYCODE_BACK. In the small player the page posts mItem when
            // needed, finishes and still passes the key to super. In full screen it only leaves
            // full screen and consumes the key.
            case 4:
                if (!videoPlayer.isIfCurrentIsFullscreen()) {
                    if (!TextUtils.isEmpty(actionSource) && "Frg".equals(actionSource)) {
                        mItem.setPraised(isUserPraised);
                        // The posted like total is parsed from the count text, so it matches
                        // whatever initContent or a praise handler last wrote there.
                        mItem.setLikeTotal(Long.valueOf(tvPraiseNum.getText().toString()));
                        RxBus.getInstance().post(mItem);
                    }
                    finish();
                } else {
                    videoPlayer.onBackFullscreen();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(AtyEvaluatingVideoDetail.this, false, true);
    }

    /**
     * Shows a borderless AlertDialog using the given layout. The layout must contain iv_close and
     * parent, because tapping either one dismisses the dialog.
     */
    private void showMsg(int layoutId) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because the dialog installs its own layout when it is
        // shown; setting the content afterwards replaces that layout.
        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setContentView(layoutId);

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
    public void onBackPressed() {
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it closed a full-screen player window. In that case
        // the back press ends here and the page stays open.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Videos are released only if one was ever prepared; the orientation listener is released
        // whenever one exists.
        if (isPlay) {
            GSYVideoPlayer.releaseAllVideos();
        }
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils);
        }
    }
}
