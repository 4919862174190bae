/*
 * Shows one video content item: a danmaku video player, the author row, praise and collect counts,
 * a comment and danmaku input box, and a two-page pager with comment and recommendation fragments.
 * initData reads the content id and start offset from the intent and starts several requests.
 * Their results come back as typed events on the bus subscribed in initSubscription; those
 * handlers update the views, the shared isUserPraised and isUserCollected flags and the click
 * locks. The danmaku list and the video setup can arrive in either order, and the flags
 * mIsVideoInit and mIsDanmuInit decide which of the two hands the list to the player. The player
 * reports its play position here; that position timestamps new danmaku and is re-posted on the
 * bus. The lifecycle methods pause, resume, re-register and release the player.
 */
package com.fenmevo.foodest.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.business.BizVideo;
import com.fenmevo.foodest.fragment.FrgVideoComment;
import com.fenmevo.foodest.fragment.FrgVideoRecommend;
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.glide.CircleTransformation;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResDanmuBase;
import com.fenmevo.foodest.model.response.ResMissionCollection;
import com.fenmevo.foodest.model.response.ResMissionCollection2;
import com.fenmevo.foodest.model.response.ResMissionPraiseInfo;
import com.fenmevo.foodest.model.response.ResOperationPraiseInfo;
import com.fenmevo.foodest.model.response.ResScoreDanmu;
import com.fenmevo.foodest.model.response.ResScoreDanmu2;
import com.fenmevo.foodest.model.response.ResScoreRead;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResVideoComment;
import com.fenmevo.foodest.model.response.ResVideoItemContent;
import com.fenmevo.foodest.myview.DetailDanmuVideoPlayer;
import com.fenmevo.foodest.myview.VideoListItemView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One object handles clicks, pager page changes, the player's share button, play position updates,
 * the one-time layout measurement and the player's lock button, so every listener set in initView
 * points back to this activity.
 */
public class AtyVideoDetail2 extends AtySwipeBack implements View.OnClickListener, ViewPager.OnPageChangeListener, DetailDanmuVideoPlayer.OnShareClickListener, DetailDanmuVideoPlayer.OnObservePlayPositionListener, ViewTreeObserver.OnGlobalLayoutListener, LockClickListener {

    public static final String PLAY_FINISH = "play_finish";
    private static final String TAG = "AtyVideoDetail2";
    @Bind(R.id.view_danmu_player)
    DetailDanmuVideoPlayer mDetailDanmuVideoPlayer;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.v_comment)
    View mVComment;
    @Bind(R.id.rl_comment)
    RelativeLayout mRlComment;
    @Bind(R.id.tv_recommend_video)
    TextView mTvRecommendVideo;
    @Bind(R.id.v_recommend_video)
    View mVRecommendVideo;
    @Bind(R.id.rl_recommend_video)
    RelativeLayout mRlRecommendVideo;
    @Bind(R.id.vp_video_detail)
    ViewPager mVpVideoDetail;
    @Bind(R.id.sv)
    ShareView mShareView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_user_message)
    LinearLayout mLlUserMessage;//整个用户消息的布局
    @Bind(R.id.ll_slide)
    LinearLayout mLlSlide;

    @Bind(R.id.iv_author_icon)
    ImageView mIvAuthorIcon;
    @Bind(R.id.iv_author_level)
    ImageView mIvAuthorLevel;
    @Bind(R.id.tv_author)
    TextView mTvAuthor;
    @Bind(R.id.et_item_rec)
    EditText mEtItemRec;

    @Bind(R.id.iv_item_praise)
    ImageView mIvItemPraise;//点赞
    @Bind(R.id.tv_item_praise_num)
    TextView mTvItemPraiseNum;

    @Bind(R.id.iv_item_collect)
    ImageView mIvItemCollect;//收藏
    @Bind(R.id.tv_item_collect_num)
    TextView mTvItemCollectNum;

    @Bind(R.id.ll_item_num)
    LinearLayout mLlItemNum;//点赞和收藏的布局

    @Bind(R.id.tv_comment_send)
    TextView mTvCommentSend;//评论发送按钮
    @Bind(R.id.fl_comment)
    FrameLayout mFlComment;
    @Bind(R.id.rl_comment_area)
    RelativeLayout mRlCommentArea;
    @Bind(R.id.root)
    RelativeLayout mRoot;
    @Bind(R.id.rl_user_icon_area)
    RelativeLayout mRlUserIconArea;//用户头像区域
    @Bind(R.id.ll_video_detail)
    LinearLayout mLlVideoDetail;//内容详情布局
    @Bind(R.id.ll_no_content)
    LinearLayout mLlNoContent;//无文章内容时的布局

    /**
     * Used only to delay automatic playback by 300 ms after the video is set up.
     */
    private Handler mHandler = new Handler();

    private AdapterViewpagerFrgDestroy mAdapter;
    /**
     * The order of this list fixes the pager indices: 0 is the comment page and 1 is the
     * recommendation page. onClick and selectTab both depend on those indices.
     */
    private List<Frg_Base> mVpData = new ArrayList<>();

    private FrgVideoComment mFrgVideoComment;
    private FrgVideoRecommend mFrgVideoRecommend;

    private OrientationUtils mOrientationUtils;
    private ResVideoItemContent mResItemContent;
    private ShareInfo mShareInfo = new ShareInfo();

    /**
     * Filled in initData from the content id; setShareInfo reads it as the share target address.
     */
    private StringBuffer shareStr;
    private String mContentId;
    /**
     * These three flag strings travel with a request and come back with its result. The share flag
     * returns as a plain String event, and the two removal flags return as ResString flags, so
     * each handler can tell which action completed.
     */
    private String shareSuccessStr = "AtyVideoDetail2ShareSuccess";
    private String strSuccessRmPraise = "AtyVideoDetail2RmPraise";
    private String strSuccessRmCollect = "AtyVideoDetail2RmCollect";

    /**
     * isPlay becomes true in onPrepared and gates position re-registration in onStart, player
     * release in onDestroy and configuration forwarding. isPause follows onPause and onResume.
     */
    private boolean isPlay;
    private boolean isPause;

    /**
     * Mirror the server state of the praise and collect icons. Each one decides whether the next
     * tap adds or removes.
     */
    private boolean isUserPraised;
    private boolean isUserCollected;
    /**
     * A lock is set just before a praise or collect request and cleared by the matching result
     * handler, so taps made while a request is outstanding are ignored.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;


    /**
     * Animators used to grow and shrink the slide bar. Each is discarded when it ends so the next
     * run is rebuilt from the current measured height.
     */
    private ValueAnimator mShowAnimator, mHideAnimator;
    /**
     * Measured once in onGlobalLayout. The slide bar height is the full height the animations
     * expand to, and the player height is the touch threshold in dispatchTouchEvent.
     */
    private int mLlSlideHeight, mVideoPlayerHeight;


    /**
     * mIsVideoInit turns true once a playable video is set up, and mIsDanmuInit once the danmaku
     * list has been given to the player. Together they let the list go to the player after the
     * video setup, whichever of the two arrives first.
     */
    private boolean mIsVideoInit = false;
    private boolean mIsDanmuInit = false;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.activity_video_detail2;
    }

    @Override
    protected void initView() {
        mDetailDanmuVideoPlayer.setShrinkImageRes(R.mipmap.shrink);
        mDetailDanmuVideoPlayer.setEnlargeImageRes(R.mipmap.full_screen);
        mOrientationUtils = new OrientationUtils(this, mDetailDanmuVideoPlayer);
        // Rotation stays off until onPrepared turns it on, so the device cannot rotate into
        // fullscreen before the video is ready.
        mOrientationUtils.setEnable(false);
        mDetailDanmuVideoPlayer.setIsTouchWiget(true);
        mDetailDanmuVideoPlayer.setRotateViewAuto(false);
        mDetailDanmuVideoPlayer.setLockLand(false);
        mDetailDanmuVideoPlayer.setShowFullAnimation(false);
        mDetailDanmuVideoPlayer.setNeedLockFull(true);

        //设置全屏按键功能
        mDetailDanmuVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrientationUtils.resolveByClick();
                mDetailDanmuVideoPlayer.startWindowFullscreen(AtyVideoDetail2.this, true, true);
            }
        });
        // Routed through onBackPressed so the player's back button also restores portrait and
        // closes a fullscreen window before the activity itself finishes.
        mDetailDanmuVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //信号注册
        mDetailDanmuVideoPlayer.setStandardVideoAllCallBack(mSamplePlayListener);
        //锁屏监听
        mDetailDanmuVideoPlayer.setLockClickListener(this);

        //观察视频播放进度监听器
        mDetailDanmuVideoPlayer.setOnObservePlayPositionListener(this);
        mRlComment.setOnClickListener(this);
        mRlRecommendVideo.setOnClickListener(this);
        mDetailDanmuVideoPlayer.setOnShareClick(this);
        mShareView.setOnShareClickListener(onShareClickListener);
        // Removed again after the first layout pass in onGlobalLayout; it exists only to measure
        // the slide bar and the player.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);

        mIvItemPraise.setOnClickListener(this);
        mIvItemCollect.setOnClickListener(this);
        // The focus listener and the text watcher together swap the count row for the send button
        // while the user is typing.
        mEtItemRec.setOnFocusChangeListener(mMyFocusChangeListener);
        mEtItemRec.addTextChangedListener(mMyTextWatcher);
        mEtItemRec.setOnClickListener(this);
        mTvCommentSend.setOnClickListener(this);

        mRlUserIconArea.setOnClickListener(this);
        mTvAuthor.setOnClickListener(this);
        // Must run after the views are bound, because it sets the adapter on the bound pager.
        initFragment();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_author:
            case R.id.rl_user_icon_area:
                gotoAtyColumn();
                break;
            case R.id.et_item_rec:
                clickBottomCommentEt();
                break;
            case R.id.iv_item_praise:
                clickBottomPraise();
                break;
            case R.id.iv_item_collect:
                clickBottomCollect();
                break;
            case R.id.tv_comment_send:
                sendDanmu();
                break;
            case R.id.rl_comment:
                mVpVideoDetail.setCurrentItem(0);
                break;
            case R.id.rl_recommend_video:
                mVpVideoDetail.setCurrentItem(1);
                break;
        }
    }

    /**
     * 跳转到个人专栏
     */
    private void gotoAtyColumn() {
        // Reads the author from mResItemContent, which is only set once the content result has
        // arrived through setContentData.
        Intent intent = new Intent(this, AtyColumn.class);
        intent.putExtra("authorId", mResItemContent.getAuthorId());
        intent.putExtra("title", mResItemContent.getAuthorName());
        startActivity(intent);
    }


    /**
     * Sends the typed text as a danmaku at the current play second. mCurrentPosition holds
     * milliseconds from the position listener and is converted to seconds first. A logged-out user
     * gets a screenshot taken and is sent to the login screen, and the text is kept. Blank text
     * after trimming sends nothing. The response class is chosen by whether the danmaku mission is
     * done: ResScoreDanmu reaches a handler that shows the score, and ResScoreDanmu2 reaches one
     * that only logs. The danmaku is added to the player at the same second right away, without
     * waiting for the server reply.
     */
    private void sendDanmu() {
        //当前播放的位置
        long currentSeconds = CommonUtil.millisecondToSecond(mCurrentPosition);
        String danmuContent = mEtItemRec.getText().toString().trim();
        if (!isUserOnline) {
            ScreenShootUtils.shoot(this);
            Intent i = new Intent(this, AtyLogin.class);
            startActivity(i);
        } else {
            if (TextUtils.isEmpty(danmuContent)) {
                return;
            }
            if (!MyApplication.getUserInfo().isDanmuMissionDone()) {
                BizVideo.addDanmu("", currentSeconds + "", danmuContent, "", "", mContentId, ResScoreDanmu.class);
            } else {
                BizVideo.addDanmu("", currentSeconds + "", danmuContent, "", "", mContentId, ResScoreDanmu2.class);
            }
            resetEtComment();
            mDetailDanmuVideoPlayer.addDanmuToPlayer(danmuContent, currentSeconds);
        }
    }

    /**
     * Hands the input box to etRequest, which is defined in the base activity.
     */
    private void clickBottomCommentEt() {
        etRequest(mEtItemRec);
    }

    /**
     * Toggles collection. Removal carries the removal flag and comes back as a ResString. An add
     * picks ResMissionCollection, whose handler shows mission points, until the collect mission is
     * done, and ResMissionCollection2 after that. Both add handlers and the removal handler clear
     * isCollectLocked.
     */
    private void clickBottomCollect() {
        if (!isUserOnline) {
            ScreenShootUtils.shoot(this);
            Intent i = new Intent(this, AtyLogin.class);
            startActivity(i);
            isCollectLocked = false;
        } else {
            if (!isCollectLocked) {
                isCollectLocked = true;

                if (isUserCollected) {
                    BizBanner.removeCollection("", mContentId, "INFORMATION", strSuccessRmCollect);
                } else {
                    if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                        BizBanner.addCollection("", mContentId, "INFORMATION", ResMissionCollection.class);
                    } else {
                        BizBanner.addCollection("", mContentId, "INFORMATION", ResMissionCollection2.class);
                    }
                }
            }
        }
    }

    /**
     * Same toggle as collection but for praise. The login intent also tells the login screen the
     * request came from the video detail screen. Adds pick ResMissionPraiseInfo or
     * ResOperationPraiseInfo by mission state; each of those handlers and the removal handler
     * clears isPraiseLocked.
     */
    private void clickBottomPraise() {
        if (!isUserOnline) {
            ScreenShootUtils.shoot(this);
            Intent i = new Intent(this, AtyLogin.class);
            i.putExtra("actionSource", "AtyVideoDetail");
            startActivity(i);
            isPraiseLocked = false;
        } else {
            if (!isPraiseLocked) {
                isPraiseLocked = true;

                if (isUserPraised) {
                    BizBanner.removePraise("", mContentId, "", "", "INFORMATION", "", "", strSuccessRmPraise);
                } else {
                    if (!isUserPraised) {
                        if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                            BizBanner.addPraise("", mContentId, "", "", "INFORMATION", "", "", ResMissionPraiseInfo.class);
                        } else {
                            BizBanner.addPraise("", mContentId, "", "", "INFORMATION", "", "", ResOperationPraiseInfo.class);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStartPosition = bundle.getLong("playOffset", 0);
            mContentId = bundle.getString("contentId");
            shareStr = new StringBuffer();
            shareStr.append("http://m.video-app.example/");
            shareStr.append("content/");
            shareStr.append(mContentId);
            shareStr.append("&share=1");
        }
        requestData();
    }

    /**
     * Starts five independent requests: content, praised state, collected state, danmaku list and
     * a read count. Their results arrive on the bus in any order.
     */
    private void requestData() {
        BizBanner.getContentData(mContentId, ResVideoItemContent.class);
        BizBanner.getIsPraised(mContentId);
        BizBanner.getIsCollected(mContentId);
        BizVideo.getDanmuList(mContentId);
        BizUser.countContent(mContentId, "READ", ResScoreRead.class);
    }

    @Override
    protected void initSubscription() {
        Subscription subList = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // MyList events carry their element class, and only danmaku lists are
                        // handled here. The list replaces mDanmuList and is re-posted to the
                        // comment fragment as a ResVideoComment. It goes straight to the player
                        // only if the video is already set up; otherwise setContentData hands it
                        // over later.
                        if (list.getClazz().equals(ResDanmuBase.class)) {
                            mDanmuList.clear();
                            mDanmuList.addAll(list.getList());

                            ResVideoComment resVideoComment = new ResVideoComment();
                            resVideoComment.setCommentList(mDanmuList);
                            mBus.post(resVideoComment);
                            if (mIsVideoInit) {
                                Log.e(TAG, "mIsVideoInit: ");
                                mIsDanmuInit = true;
                                initDanmuData();
                            }
                        }
                    }
                });
        addSubscription(subList);


        // Praise added while the mission was still open: shows the mission points, shows the
        // refreshed total, selects the icon and releases the lock.
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail2.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            mTvItemPraiseNum.setText(mission.getFreshTotal() + "");
                            mIvItemPraise.setSelected(true);
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);

        // Praise added after the mission was done: a short toast replaces the points display, and
        // the rest matches the mission case.
        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        if (mission != null) {
                            HJToast.showShort("点赞成功");
                            mTvItemPraiseNum.setText(mission.getFreshTotal() + "");
                            mIvItemPraise.setSelected(true);
                            isUserPraised = true;
                            LogUtils.e("## isPraiseLocked:" + isPraiseLocked);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);


        // Collection added while the mission was still open: shows the points, selects the icon,
        // shows the refreshed total and releases the lock.
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail2.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            mIvItemCollect.setSelected(true);
                            isUserCollected = true;
                            mTvItemCollectNum.setText(mission.getFreshTotal() + "");
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);

        // Collection added after the mission was done: the same updates with a toast in place of
        // the points.
        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        if (mission != null) {
                            HJToast.showShort("收藏成功");
                            mIvItemCollect.setSelected(true);
                            isUserCollected = true;
                            mTvItemCollectNum.setText(mission.getFreshTotal() + "");
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);

        // Danmaku sent while the mission was still open, so the mission points are shown. The
        // danmaku itself was already added locally in sendDanmu.
        Subscription subMissionDanmuInfo = mBus.toObserverable(ResScoreDanmu.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreDanmu>() {
                    @Override
                    public void call(ResScoreDanmu mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail2.this, mission.getMissionValue(), R.string.account_score_danmu_done);
                            LogUtils.e("发送弹幕成功");
                        }
                    }
                });
        addSubscription(subMissionDanmuInfo);

        Subscription subMissionDanmu2Info = mBus.toObserverable(ResScoreDanmu2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreDanmu2>() {
                    @Override
                    public void call(ResScoreDanmu2 mission) {
                        if (mission != null) {
                            LogUtils.e("发送弹幕成功");
                        }
                    }
                });
        addSubscription(subMissionDanmu2Info);

        // The read count sent from requestData; only logged.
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

        // Share counted while the share mission was still open, so the points are shown.
        // ResScoreShare2 below covers a share after the mission is done and only logs.
        Subscription subShareCount = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            CommonUtil.showScore(AtyVideoDetail2.this, mission.getMissionValue(), R.string.account_score_share_done);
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


        // ResString events are told apart by their flag. The praised and collected queries treat
        // only the value "true" as set, and any other value as not set. The removal results carry
        // the new total as the value. INVALID_TOKEN logs the user out and opens login only while
        // still marked online, so repeated token failures open the login screen just once.
        // NOTIFY_LOGIN queries both states again after the user logs in.
        Subscription subStr = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserPraised = true;
                                mIvItemPraise.setSelected(true);
                            } else {
                                isUserPraised = false;
                                mIvItemPraise.setSelected(false);
                            }
                        } else if (strSuccessRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            mIvItemPraise.setSelected(false);
                            mTvItemPraiseNum.setText(s.getValue());
                            isPraiseLocked = false;
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) {
                            if (s.getValue().equals("true")) {
                                isUserCollected = true;
                                mIvItemCollect.setSelected(true);
                            } else {
                                isUserCollected = false;
                                mIvItemCollect.setSelected(false);
                            }
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            HJToast.showShort("取消收藏");
                            mIvItemCollect.setSelected(false);
                            isUserCollected = false;
                            mTvItemCollectNum.setText(s.getValue());
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            if (Aty_Base.isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                Aty_Base.isUserOnline = false;
                                ScreenShootUtils.shoot(AtyVideoDetail2.this);
                                Intent intent = new Intent(AtyVideoDetail2.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
                            BizBanner.getIsPraised(mContentId);
                            BizBanner.getIsCollected(mContentId);
                        }
                    }
                });
        addSubscription(subStr);


        // Share info is filled only for a non-null result, but setContentData is called even for
        // null so that the no-content layout can be shown.
        Subscription subVideo = mBus.toObserverable(ResVideoItemContent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResVideoItemContent>() {
                    @Override
                    public void call(ResVideoItemContent resItemContent) {
                        if (resItemContent != null) {
                            setShareInfo(resItemContent);
                        }
                        setContentData(resItemContent);
                    }
                });
        addSubscription(subVideo);

        // A String event equal to shareSuccessStr comes back from MyOneKeyShare after a share. The
        // share is then counted with a response class chosen by the share mission state, and any
        // other string is ignored.
        Subscription subShare = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        if (str.equals(shareSuccessStr)) {
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(mContentId, "SHARE", ResScoreShare.class);
                            } else {
                                BizUser.countContent(mContentId, "SHARE", ResScoreShare2.class);
                            }
                        }
                    }
                });
        addSubscription(subShare);


    }

    /**
     * Only non-empty title, summary and cover values overwrite what mShareInfo already holds. The
     * target address and the app name are always set.
     */
    private void setShareInfo(ResVideoItemContent resItemContent) {
        if (!TextUtils.isEmpty(resItemContent.getCoverImg())) {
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
    }

    /**
     * Passes the shared mDanmuList to the player. The bus handler and setContentData both call
     * this, each only after checking its init flags.
     */
    private void initDanmuData() {
        Log.e(TAG, "initDanmuData: 弹幕初始化成功");
        mDetailDanmuVideoPlayer.setDanmuData(mDanmuList);
    }

    /**
     * A null result or an empty video address shows the no-content layout and leaves mIsVideoInit
     * false, so a danmaku list that arrives later is kept but not given to the player.
     */
    private void setContentData(ResVideoItemContent resItemContent) {
        Log.e(TAG, "setContentData: " + resItemContent);
        mResItemContent = resItemContent;

        if (mResItemContent != null && !TextUtils.isEmpty(mResItemContent.getVideoUrl())) {

            mLlNoContent.setVisibility(View.GONE);
            mLlVideoDetail.setVisibility(View.VISIBLE);

            mIsVideoInit = true;
            mTvTitle.setText(resItemContent.getTitle());

            Glide.with(this).load(resItemContent.getAuthorCoverImg()).placeholder(R.mipmap.default_avatar).bitmapTransform(new CircleTransformation(this))
                    .error(R.mipmap.default_avatar).into(mIvAuthorIcon);
            mTvAuthor.setText(resItemContent.getAuthorName());
            // Level 0 shows the normal badge, and any other level shows the special one.
            if (resItemContent.getAuthorLeve() == 0) {
                mIvAuthorLevel.setImageResource(R.drawable.v_nor);
            } else

            {
                mIvAuthorLevel.setImageResource(R.drawable.v_sp);
            }


            // The player starts at the offset passed in the intent, which is 0 when none was
            // given.
            mDetailDanmuVideoPlayer.setUp(resItemContent.getVideoUrl(), true, null, resItemContent.getTitle());
            mDetailDanmuVideoPlayer.setSeekOnStart(mStartPosition);

            //设置视频封面图
            String videoCover;
            // Evaluation content uses its dedicated video cover as the thumbnail, and other
            // content uses the general cover image.
            if (resItemContent.getTextType().equals("EVALUATE")) {
                videoCover = resItemContent.getVideoCover();
            } else {
                videoCover = resItemContent.getCoverImg();
            }
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(this).load(videoCover).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(imageView);
            mDetailDanmuVideoPlayer.setThumbImageView(imageView);
            Log.e(TAG, "setContentData: " + resItemContent.getVideoCover());
            mTvItemPraiseNum.setText(resItemContent.getLikeTotal() + "");
            mTvItemCollectNum.setText(resItemContent.getCollectionTotal() + "");

            // Covers the case where the danmaku list arrived before the content. An empty list is
            // not handed over here, so a later list event still can be.
            if (!mIsDanmuInit) {
                if (mDanmuList.size() > 0) {
                    mIsDanmuInit = true;
                    initDanmuData();
                }
            }

            // Only network type 1 starts playback on its own. Any other value shows the player's
            // network dialog, so the user has to confirm playback.
            int netType = CommonUtil.getNetType(this);
            // 1 为 WiFi 网络，自动开始播放
            if (netType == 1) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the view has been unbound, hence the null
                        // check.
                        if (mDetailDanmuVideoPlayer != null) {
                            mDetailDanmuVideoPlayer.startPlay();
                        }
                    }
                }, 300);
            } else

            {
                mDetailDanmuVideoPlayer.showNetDialog();
            }
        } else

        {
            mLlNoContent.setVisibility(View.VISIBLE);
            mLlVideoDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Page order fixes the pager indices used by onClick and selectTab.
     */
    private void initFragment() {
        mFrgVideoComment = new FrgVideoComment();
        mVpData.add(mFrgVideoComment);

        mFrgVideoRecommend = new FrgVideoRecommend();
        mVpData.add(mFrgVideoRecommend);

        mAdapter = new AdapterViewpagerFrgDestroy(getSupportFragmentManager(), mVpData);
        mVpVideoDetail.setAdapter(mAdapter);

        mVpVideoDetail.setOnPageChangeListener(this);
    }


    @Override
    public void onBackPressed() {
        if (mOrientationUtils != null) mOrientationUtils.backToProtVideo();
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) return;
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // getCurPlay pauses the fullscreen window player when one is showing, instead of the
        // hidden inline player.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onStop() {
        if (mDetailDanmuVideoPlayer != null) {
            Log.e(TAG, "注销监听器");
            // Position callbacks stop while the screen is hidden. onStart, onPrepared or leaving
            // fullscreen registers them again.
            mDetailDanmuVideoPlayer.unregisterPlayPositionListener();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers only after playback has started and while no fullscreen window is showing,
        // because onEnterFullscreen unregisters the listener on purpose.
        if (isPlay && mDetailDanmuVideoPlayer != null && mDetailDanmuVideoPlayer.getFullWindowPlayer() == null) {
            mDetailDanmuVideoPlayer.registerPlayPositionListener();
        }
    }

    @Override
    protected void onResume() {
        // Like onPause, this resumes whichever player is currently visible.
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The current player is released only once it has been prepared. The preview manager, the
        // orientation listener and the danmaku view are released in every case.
        if (isPlay) {
            GSYVideoPlayer curPlay = getCurPlay();
            if (curPlay != null)
                curPlay.release();
        }
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
        if (mDetailDanmuVideoPlayer != null &&
                mDetailDanmuVideoPlayer.getDanmakuView() != null) {
            mDetailDanmuVideoPlayer.close();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only while playback is running and not paused, so rotation handling does not
        // start fullscreen for a video that is not playing.
        if (isPlay && !isPause) {
            //配置变化
            mDetailDanmuVideoPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils);
        }
    }

    /**
     * Returns the fullscreen window player while one exists, otherwise the inline player; may
     * return null if the inline field has been cleared.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mDetailDanmuVideoPlayer != null && mDetailDanmuVideoPlayer.getFullWindowPlayer() != null) {
            return mDetailDanmuVideoPlayer.getFullWindowPlayer();
        }
        return mDetailDanmuVideoPlayer;
    }

    /**
     * 视频播放相关的生命周期回调
     */
    private VideoListItemView.SampleListener mSamplePlayListener = new VideoListItemView.SampleListener() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            Log.e(TAG, "onPrepared: 开始播放");
            mOrientationUtils.setEnable(true);
            isPlay = true;
            if (mFrgVideoComment != null) mFrgVideoComment.initComment();
            if (mDetailDanmuVideoPlayer != null && !mDetailDanmuVideoPlayer.isIfCurrentIsFullscreen()) {
                mDetailDanmuVideoPlayer.registerPlayPositionListener();
            }
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            if (mOrientationUtils != null) mOrientationUtils.backToProtVideo();
            if (mDetailDanmuVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                if (mDetailDanmuVideoPlayer != null) {
                    mDetailDanmuVideoPlayer.registerPlayPositionListener();
                }
            }
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            super.onClickStop(url, objects);
            if (mDetailDanmuVideoPlayer != null) {
                mDetailDanmuVideoPlayer.onVideoPause();
            }
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            super.onClickResume(url, objects);
            if (mDetailDanmuVideoPlayer != null) {
                mDetailDanmuVideoPlayer.onVideoResume();
            }
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            if (mDetailDanmuVideoPlayer != null) {
                mDetailDanmuVideoPlayer.unregisterPlayPositionListener();
            }
        }
    };


    /**
     * While the input has focus, the send button replaces the praise and collect counts. Losing
     * focus clears the text, restores the counts and hides the keyboard through resetEtComment.
     */
    private View.OnFocusChangeListener mMyFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (mLlItemNum != null && mTvCommentSend != null) {
                    mLlItemNum.setVisibility(View.GONE);
                    mTvCommentSend.setVisibility(View.VISIBLE);
                }
            } else {
                if (!hasFocus) {
                    resetEtComment();
                }
            }
        }

    };

    private TextWatcher mMyTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Non-empty text also swaps in the send button if the counts are still showing. The box
        // grows with its text up to 5 lines: 3 lines of text set 3 lines, and a sixth line leaves
        // the height at 5.
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && mLlItemNum.getVisibility() == View.VISIBLE) {
                mLlItemNum.setVisibility(View.GONE);
                mTvCommentSend.setVisibility(View.VISIBLE);
            }
            if (mEtItemRec.getLineCount() <= 5) {
                mEtItemRec.setLines(mEtItemRec.getLineCount());
            }
        }

    };


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows the indicator under the active tab and hides the other. Positions other than 0 and 1
     * change nothing.
     */
    private void selectTab(int pos) {
        switch (pos) {
            case 0:
                mVComment.setVisibility(View.VISIBLE);
                mVRecommendVideo.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mVComment.setVisibility(View.INVISIBLE);
                mVRecommendVideo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void clickShare(ImageView view) {
        mShareView.show(view);
    }


    /**
     * The last play position from the player in milliseconds; sendDanmu converts it to seconds.
     */
    private long mCurrentPosition;
    private long mStartPosition;

    @Override
    public void currentPosition(long currentPosition) {
        mCurrentPosition = currentPosition;
        RxBus.getInstance().post(currentPosition);
    }

    @Override
    public void onGlobalLayout() {
        mLlSlideHeight = mLlSlide.getHeight();
        mVideoPlayerHeight = mDetailDanmuVideoPlayer.getHeight();
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private int mLastedX, mLastedY;

    /**
     * 滑动显示和隐藏用户头像和评论按钮栏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 更新开始按下的坐标
                mLastedX = x;
                mLastedY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastedY;//竖轴的偏移量
                int deleaX = x - mLastedX;//横轴的偏移量
                // 只处理播放器下方的竖向滑动
                if (y >= mVideoPlayerHeight && Math.abs(deleaX) < Math.abs(deltaY)) {
                    int visibility = mLlSlide.getVisibility();
                    if (deltaY > 0) {// 向下滑
                        if (visibility == View.INVISIBLE) {//这样可以防止重复绘制动画
                            show(mLlSlide);//显示头像
                        }
                    } else {
                        if (visibility == View.VISIBLE) {
                            hide(mLlSlide);//隐藏头像
                        }
                    }
                }

                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 通过属性动画隐藏 LinearLayout
     */
    private void hide(final View view) {
        if (mHideAnimator == null) {
            mHideAnimator = ValueAnimator.ofInt(mLlSlideHeight, 0);
            mHideAnimator.setDuration(500);
            mHideAnimator
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            Integer value = (Integer) valueAnimator.getAnimatedValue();
                            // 获得当前动画的进度值，整型
                            ViewGroup.LayoutParams layoutParams = view
                                    .getLayoutParams();
                            layoutParams.height = value;
                            view.setLayoutParams(layoutParams);
                        }
                    });

            mHideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                    // Discarding the animator makes the next hide build a new one from the current
                    // mLlSlideHeight.
                    mHideAnimator.cancel();
                    mHideAnimator = null;
                }
            });
        }

        if (!mHideAnimator.isStarted()) {
            mHideAnimator.start();
        }
    }

    /**
     * 通过属性动画显示 LinearLayout
     */
    private void show(final View view) {
        view.setVisibility(View.VISIBLE);
        if (mShowAnimator == null) {
            mShowAnimator = ValueAnimator.ofInt(0, mLlSlideHeight);
            mShowAnimator.setDuration(500);
            mShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Integer value = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = value;
                    view.setLayoutParams(layoutParams);
                }
            });

            mShowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mShowAnimator.cancel();
                    mShowAnimator = null;
                }
            });
        }
        if (!mShowAnimator.isStarted()) {
            mShowAnimator.start();
        }
    }


    @Override
    public void onClick(View view, boolean lock) {
        if (mOrientationUtils != null) {
            //配置屏幕旋转
            mOrientationUtils.setEnable(!lock);
        }
    }

    /**
     * Filled by the danmaku list handler. It is the same list given to the player and wrapped in
     * the ResVideoComment sent to the comment fragment.
     */
    private List<ResDanmuBase> mDanmuList = new ArrayList<>();

    /**
     * Restores the idle input row: counts shown, send button hidden, text cleared and keyboard
     * hidden. Turning off focus in touch mode stops a tap from focusing the box again by itself.
     */
    private void resetEtComment() {
        if (mLlItemNum != null && mTvCommentSend != null && mEtItemRec != null) {
            mLlItemNum.setVisibility(View.VISIBLE);
            mTvCommentSend.setVisibility(View.GONE);
            mEtItemRec.setText("");
            mEtItemRec.setFocusableInTouchMode(false);
            hideKeyBoard(mEtItemRec);
        }
    }

    /**
     * 分享相关的回调
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(4);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyVideoDetail2.this, shareSuccessStr);

        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(4);
            sp.setTitle(mShareInfo.getTitle()); // 标题
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题连接
            sp.setImageUrl(mShareInfo.getImageUrl()); // 小图标
            sp.setText(mShareInfo.getContent()); // 描述
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyVideoDetail2.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyVideoDetail2.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyVideoDetail2.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            // This target puts the app name, title and address into the text through a formatter,
            // instead of using separate address fields.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyVideoDetail2.this, shareSuccessStr);
        }
    };

    /**
     * Returns null until initData has read the content id from the intent extras.
     */
    public String getContentId() {
        return mContentId;
    }

}
