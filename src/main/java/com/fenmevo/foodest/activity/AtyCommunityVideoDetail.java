/*
 * Shows one community video post and lets the signed-in user praise it, collect it, follow its
 * author, comment, reply and share. Each onResume requests the post and a play count. Results come
 * back as typed events on mBus, and the class passed to each Biz call names the event type.
 * initSubscription registers one main-thread handler per type, and those handlers write the shared
 * fields and views. Lock flags stop a second praise, collect or follow request until the matching
 * result handler clears them. Leaving with actionSource "Frg" hands the updated counters back to
 * the caller through setResult.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerComm;
import com.fenmevo.foodest.model.response.ResComment;
import com.fenmevo.foodest.model.response.ResCommunityVideo;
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
import com.fenmevo.foodest.model.response.ResOtherUserInfoCommunityVideo;
import com.fenmevo.foodest.model.response.ResScoreRead;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.LoadingView;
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
 * This activity is itself the listener for the pager, the pull-to-refresh scroll view, the
 * recommendation grid, the comment rows, the tag view and the share view. Their callbacks land in
 * methods of this class, and those methods share the fields declared below.
 */
public class AtyCommunityVideoDetail extends AtySwipeBack implements
        ViewPager.OnPageChangeListener, PullToRefreshBase.OnRefreshListener2,
        AdapterGridViewRecommend.OnItemClickListener,
        AdapterCommentItem.OnContentClickListener,
        AdapterCommentItem.OnPraiseClickListener,
        AdapterCommentItem.OnReplyClickListener,
        AdapterCommentItem.OnAvatarClickListener, MyTagView.OnTagClickListener,
        ShareView.OnShareClick, AdapterCommentItem.OnCommentClickListener {

    /**
     * Id of the shown post, taken from the "id" extra. The status queries and share counting use
     * it, while most praise, collect and comment requests use mData.getId() instead.
     */
    private String contentId;
    /**
     * Post from the ResCommunityVideo event. It is null until that event arrives and is set to
     * null again by onNewIntent. The cover, avatar, praise, collect and send handlers read it
     * directly.
     */
    private ResCommunityVideo mData;
    /**
     * True while the input box composes a reply rather than a top-level comment.
     * onReplyClickListener and onCommentClick set it; resetEtComment and the send path clear it.
     */
    private boolean isReply = false;
    /**
     * Reply target picked from a nested reply row, with its comment id replaced by the main
     * comment id. The send path uses it when mReplyType is 0.
     */
    private ResComment mRepInfo;
    /**
     * Title, text, link and image for sharing, filled when the post arrives and read by the share
     * platform callbacks.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    /**
     * Running total of comments received across pages, used only to decide whether the empty-list
     * panel shows. Only onNewIntent resets it.
     */
    private int commentLength = 0;
    private List<ResBannerComm> bannerList = new ArrayList<>();
    /**
     * Backing list owned by itemAdapter. Pages are appended to it, and it is cleared before the
     * first page is fetched again, so every clear is followed by notifyDataSetChanged to keep the
     * list view consistent.
     */
    private List<ResComment> commentList = new ArrayList<>();
    /**
     * Indicator dots for a pager; setImageBackground marks the dot at the selected index as
     * checked.
     */
    private List<ImageView> tips = new ArrayList<>();
    /**
     * Backing list of the horizontal recommendation grid, shared with recAdapter.
     */
    private List<ResItemRecommend> recList = new ArrayList<>();
    private AdapterCommentItem itemAdapter;
    /**
     * Flag strings passed to Biz calls and echoed back in ResString events, so the ResString
     * handler can tell which request a result answers.
     */
    private String strSuccessCommentRmPraise = "AtyCommunityVideoDetailCommentRmPraise";
    private String strSuccessRmPraise = "AtyCommunityVideoDetailRmPraise";
    private String strSuccessRmCollect = "AtyCommunityVideoDetailRmCollect";
    private String strSuccessFocus = "AtyCommunityVideoDetailFocus";
    /**
     * Create time of the last comment held, sent as the paging cursor when the user pulls up for
     * more comments.
     */
    private String mTimeStamp;
    /**
     * Hint saved in onCommentClick before it is replaced by a reply prompt. It is put back when
     * the box loses focus and after a reply to a whole comment is sent.
     */
    private String mLastHint = "";
    /**
     * 0 means a reply to a nested reply, with mRepInfo as the target; 1 means a reply to a whole
     * comment, with mItemComment as the target. The reply result handlers set it back to 0.
     */
    private int mReplyType = 0;
    /**
     * Comment row chosen in onCommentClick as the target of a whole-comment reply.
     */
    private ResComment mItemComment;

    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;

    @Bind(R.id.tv_play_times)
    TextView tvPlayTimes;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.lv)
    LoadingView mLoadingView;
    @Bind(R.id.iv_item_praise)
    ImageView ivItemPraise;
    @Bind(R.id.iv_item_collect)
    ImageView ivItemCollect;
    @Bind(R.id.iv_item_comment)
    ImageView ivItemComment;
    @Bind(R.id.tv_item_comment_num)
    TextView tvItemCommentNum;
    @Bind(R.id.tv_item_praise_num)
    TextView tvItemPraiseNum;
    @Bind(R.id.tv_item_collect_num)
    TextView tvItemCollectNum;
    @Bind(R.id.prsv_item_article)
    PullToRefreshHeadZoomScrollView prsvItemArticle;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvDate;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.mlv_item_rec)
    MyListView mlvItemRec;
    @Bind(R.id.et_item_rec)
    EditText etItemRec;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;

    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;

    @Bind(R.id.mhsv)
    MyHorizontalScrollView myHorizontalScrollView;
    /**
     * Not bound by annotation; setRecData looks it up by id the first time recommendations arrive.
     */
    GridView myHorizontalGridView;
    @Bind(R.id.mtv_video)
    MyTagView mtvVideo;
    /**
     * Created on the first non-empty recommendation list and only notified after that.
     */
    private AdapterGridViewRecommend recAdapter;
    @Bind(R.id.fl_cover)
    FrameLayout flCover;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.rl_comment_area)
    RelativeLayout rlCommentArea;
    @Bind(R.id.tv_comment)
    TextView mTvComment;

    /**
     * Play count reported by the COUNT_PLAY event and returned to the caller as "videoPlayTimes".
     * It stays at its last value, or 0, until such an event arrives.
     */
    private long mPlayTimes;
    /**
     * These two flags start from the "liked" and "collected" extras. The praise and collect status
     * queries, and the add or remove results, then overwrite them.
     */
    private boolean isUserPraised;
    private boolean isUserCollected;
    /**
     * Row index supplied by the caller and handed back unchanged in the result bundle.
     */
    private int position;
    /**
     * Caller tag. When it equals "Frg", leaving through back or the back icon returns a result
     * bundle.
     */
    private String actionSource;
    /**
     * Counters reported back to the caller. They are seeded from the post's totals and then
     * replaced by the fresh total carried in each comment, praise or collect result.
     */
    private int commentNum;
    private int praisedNum;
    private int collectedNum;
    /**
     * Pending requests kept so a repeat can cancel the previous one. onResume does this for
     * infoCall and countCall, and commentCall is cancelled when the post arrives or after login.
     */
    private Call commentCall;
    private Call countCall;
    private Call infoCall;
    /**
     * Target of the current reply: the comment row, the nested reply index (-1 for the comment
     * itself) and the text sent. The reply result handlers pass them to
     * itemAdapter.updateSpecificItem.
     */
    private int mParentPosition;
    private int mChildPosition;
    private String mReplyContent;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_community_video;
    }

    /**
     * Wires click, refresh, scroll, focus and text listeners. No data is requested here; loading
     * starts in onResume.
     */
    @Override
    protected void initView() {
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(this);
        ivItemBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivItemComment.setOnClickListener(this);
        ivItemPraise.setOnClickListener(this);
        ivItemCollect.setOnClickListener(this);
        tvCommentSend.setOnClickListener(this);
        tvFocus.setOnClickListener(this);
        flCover.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        llContent.setOnClickListener(this);
        mtvVideo.setOnTagClickListener(this);

        prsvItemArticle.setOnRefreshListener(this);
        // Only pulling from the end is enabled, and that drives onPullUpToRefresh to load the next
        // comment page.
        prsvItemArticle.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Touch focus stays off until setCommentData has handled a page, and resetEtComment turns
        // it off again. While it is off, a tap on the box goes through onClick, which calls
        // etRequest.
        etItemRec.setFocusableInTouchMode(false);
        myHorizontalScrollView.setOnMyScrollChangeListener(new MyHorizontalScrollView.OnMyScrollChangeListener() {
            @Override
            public void onMyScrollChangeListener(int l, int t, int oldl, int oldt) {
                // Swipe-to-close is enabled only while the recommendation strip sits at its left
                // edge (l <= 0). Once the strip is scrolled, swiping is turned off so dragging the
                // strip back does not close the screen.
                if (l <= 0) {
                    setSlideOutAvaliable(true);
                } else {
                    setSlideOutAvaliable(false);
                }
            }
        });

        etItemRec.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus swaps the counters row for the send button. Losing focus clears
                // the box through resetEtComment and then puts back the hint saved in mLastHint.
                if (hasFocus) {
                    llItemNum.setVisibility(View.GONE);
                    tvCommentSend.setVisibility(View.VISIBLE);
                } else if (!hasFocus) {
                    resetEtComment();
                    etItemRec.setHint(mLastHint);
                }
            }
        });

        etItemRec.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {

                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 // Non-empty text hides the counters row and shows
                                                 // send, but only while the row is still visible, so
                                                 // repeated keystrokes change nothing.
                                                 if (!TextUtils.isEmpty(s.toString())&&llItemNum.getVisibility()==View.VISIBLE) {
                                                     llItemNum.setVisibility(View.GONE);
                                                     tvCommentSend.setVisibility(View.VISIBLE);
                                                 }
                                                 // Makes the box as tall as its content up to five
                                                 // lines. Past five, setLines is not called again, so
                                                 // a seven-line text keeps the last height set,
                                                 // normally five lines.
                                                 if (etItemRec.getLineCount() <= 5) {
                                                     etItemRec.setLines(etItemRec.getLineCount());
                                                 }
                                             }
                                         }

        );
        // On every scroll the share panel closes, a blank input box is reset and the keyboard is
        // hidden. The header bar hides while the content moves down and shows again when it moves
        // back.
        prsvItemArticle.setOnRefreshScrollChangedListener(new PullToRefreshHeadZoomScrollView.OnRefreshScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (shareView.isShow()) {
                    shareView.hide();
                }
                // t is the new vertical offset. oldt > t means the user is scrolling back toward
                // the top; oldt < t means the user is scrolling further down.
                if (t > 0) {
                    if (oldt > t) {
                        rlItemArticle.setVisibility(View.VISIBLE);
                        // Within 220dp of the top, the bar is transparent with white icons over
                        // the cover. Farther down it turns opaque white with black icons. For
                        // example, scrolling up at a 300dp offset shows the white bar with
                        // back_black.
                        if (t <= DensityUtils.dp2px(AtyCommunityVideoDetail.this, 220)) {
                            rlItemArticle.setBackgroundColor(Color.parseColor("#00ffffff"));
                            ivItemBack.setBackgroundResource(R.mipmap.back_white);
                            ivShare.setBackgroundResource(R.mipmap.share);
                        } else {
                            rlItemArticle.setBackgroundColor(Color.parseColor("#ffffffff"));
                            ivItemBack.setBackgroundResource(R.mipmap.back_black);
                            ivShare.setBackgroundResource(R.mipmap.share_black);
                        }
                    } else if (oldt < t) {
                        rlItemArticle.setVisibility(View.GONE);
                    }
                } else if (t <= 0) {
                    // At or above the top, the bar is shown with the white back and share icons.
                    rlItemArticle.setVisibility(View.VISIBLE);
                    ivItemBack.setBackgroundResource(R.mipmap.back_white);
                    ivShare.setBackgroundResource(R.mipmap.share);
                }
                // Only a blank box is reset on scroll, so text the user has typed survives
                // scrolling.
                if (TextUtils.isEmpty(etItemRec.getText().toString().trim())) {
                    resetEtComment();
                }
                hideKeyBoard(etItemRec);
            }
        });

        // Routes a tap on the box to the et_item_rec case of onClick.
        etItemRec.setOnClickListener(this);
    }




    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the post and the play count are requested again
        // each time. A still-pending earlier request of either kind is cancelled first, so at most
        // one of each is outstanding.
        super.onResume();
        Bundle bundle = getIntent().getExtras();

        if (infoCall != null) {
            infoCall.cancel();
        }
        // The result is delivered as a ResCommunityVideo event and handled by subVideo in
        // initSubscription.
        infoCall = BizShow.getShowData(bundle.getString("id"), ResCommunityVideo.class);


        contentId = bundle.getString("id");
        actionSource = bundle.getString("actionSource");
        position = bundle.getInt("position");
        // These extras replace any praise or collect state held from an earlier visit until the
        // status queries, sent when the post arrives, answer.
        isUserPraised = bundle.getBoolean("liked");
        isUserCollected = bundle.getBoolean("collected");

        if (countCall != null) {
            countCall.cancel();
        }
        countCall = BizShow.countPlayTimes(bundle.getString("id"));

        updateLoadingView(mLoadingView);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume, which follows, reads the extras from getIntent.
        setIntent(intent);
        // Drops the previous post's data and counters so the next onResume fills the screen from
        // empty lists.
        mData = null;
        bannerList.clear();
        commentList.clear();
        tips.clear();
        recList.clear();
        commentLength = 0;
        // The comment list is told it is empty, so a layout before the new page does not fail.
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }

        // Copies the same extras that onResume reads. onResume reads them again from the intent
        // set above, so both places must use the same keys.
        Bundle bundle = intent.getExtras();
        contentId = bundle.getString("id");
        actionSource = bundle.getString("actionSource");
        position = bundle.getInt("position");
        isUserPraised = bundle.getBoolean("liked");
        isUserCollected = bundle.getBoolean("collected");
    }

    /**
     * Appends recommendations to recList; a null or empty list only refreshes the grid. The grid
     * gets one column per item so it lays out as a single row inside the horizontal scroll view.
     * For example, six items give six columns. The column count is set only when the adapter is
     * created.
     */
    private void setRecData(List<ResItemRecommend> list) {
        if (list == null || list.size() == 0) {
            if (recAdapter != null) {
                recAdapter.notifyDataSetChanged();
            }
            return;
        }
        recList.addAll(list);
        if (recAdapter == null) {
            recAdapter = new AdapterGridViewRecommend(this, recList);
            recAdapter.setOnItemClickListener(this);
            myHorizontalGridView = (GridView) findViewById(R.id.mhgv);
            myHorizontalGridView.setAdapter(recAdapter);

            myHorizontalGridView.setNumColumns(recList.size());

        } else {
            recAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Whether the user follows the author. It is set from the focus status in
     * ResOtherUserInfoCommunityVideo, and onClick flips it before the follow request answers.
     */
    private boolean isFocused = false;

    @Override
    protected void initSubscription() {
        // Each subscription delivers its events on the main thread and is handed to
        // addSubscription, so the handlers below can touch views directly.
        Subscription subShareCount = mBus
                .toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // Share completion events carry shareSuccessStr. The share is counted with
                        // a result class chosen by whether the share mission is already done; only
                        // ResScoreShare shows a score popup.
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

        Subscription subCount = mBus
                .toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // ResString events are told apart by flag. The flags cover play count,
                        // praise and collect status, the remove and follow flags of this class,
                        // token expiry and login.
                        if (s.getFlag().equals("COUNT_PLAY")) {
                            LogUtils.e("## playtimes:" + s.toString());
                            // Long.valueOf throws NumberFormatException if the value is not a
                            // whole number.
                            mPlayTimes = Long.valueOf(s.getValue());
                            tvPlayTimes.setText(CommonUtil.convertTimes(mPlayTimes, "次"));
                        } else if ("GET_IS_PRAISED_SUCCESS".equals(s.getFlag())) {//获取点赞状态
                            // Only the exact text "true" counts as praised; any other value is
                            // treated as not praised.
                            if (s.getValue().equals("true")) {
                                isUserPraised = true;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            } else {
                                isUserPraised = false;
                                ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            }
                        } else if ("GET_IS_COLLECTIONED_SUCCESS".equals(s.getFlag())) {//获取收藏状态
                            if (s.getValue().equals("true")) {
                                isUserCollected = true;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            } else {
                                isUserCollected = false;
                                ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            }
                        } else if (strSuccessRmPraise.equals(s.getFlag())) {//取消点赞
                            HJToast.showShort("取消点赞");
                            isUserPraised = false;
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                            // Counts above 999 display as "999+", so 1000 shows "999+" and 999
                            // shows "999". The exact value is still stored in praisedNum for the
                            // result bundle.
                            if (Integer.valueOf(s.getValue()) > 999) {
                                tvItemPraiseNum.setText("999+");
                            } else {
                                tvItemPraiseNum.setText("" + s.getValue());
                            }
                            praisedNum = Integer.valueOf(s.getValue());
                            // Clearing the lock lets the praise button send again.
                            isPraiseLocked = false;
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {//取消收藏
                            HJToast.showShort("取消收藏");
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                            isUserCollected = false;
                            if (Integer.valueOf(s.getValue()) > 999) {
                                tvItemCollectNum.setText("999+");
                            } else {
                                tvItemCollectNum.setText("" + s.getValue());
                            }
                            collectedNum = Integer.valueOf(s.getValue());
                            isCollectLocked = false;
                        } else if (strSuccessCommentRmPraise.equals(s.getFlag())) {//取消点赞评论
                            HJToast.showShort("取消点赞评论");
                            // Comment praise shares isPraiseLocked with the post's praise button,
                            // so a pending request of either kind blocks the other until its
                            // result arrives.
                            isPraiseLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {//账号被挤下线
                            // The isUserOnline check, which is set to false before the login
                            // screen opens, means repeated token-expiry events open the login
                            // screen once.
                            if (isUserOnline) {
                                LogUtils.e("## 账号被挤下线");

                                HJToast.showShort(getResources().getText(R.string.offline_alert));

                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtyCommunityVideoDetail.this);
                                Intent intent = new Intent(AtyCommunityVideoDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (s.getFlag().equals(strSuccessFocus)) {
                            // onClick already flipped isFocused before sending, so here it names
                            // the new state that the toast reports.
                            if (isFocused) {
                                HJToast.showShort("关注成功");
                            } else {
                                HJToast.showShort("已取消关注");
                            }
                            refreshTvFocus();
                            isFocusLocked = false;
                            // Re-enables the follow button now that the lock is cleared.
                            tvFocus.setClickable(isFocusLocked ? false : true);
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {//登录成功
                            // After login, the per-user praise and collect state and the comment
                            // list are fetched again with the user id; the list is emptied first.
                            BizBanner.getIsPraised(contentId);
                            BizBanner.getIsCollected(contentId);
                            if (commentCall != null) {
                                commentCall.cancel();
                            }
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            // Empty cursor arguments ask for the first page.
                            commentCall = BizBanner.getCommentList(contentId, "", "", "", MyApplication.getUserInfo().getId());
                        }
                    }
                });
        addSubscription(subCount);

        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        // Post praise that completes the praise mission: shows the earned score,
                        // then shows the fresh total and stores it in praisedNum.
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityVideoDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            praisedNum = mission.getFreshTotal();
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
                            // Same update as the mission case but with a plain toast, used once
                            // the praise mission is done.
                            HJToast.showShort("点赞成功");
                            tvItemPraiseNum.setText("" + mission.getFreshTotal());
                            praisedNum = mission.getFreshTotal();
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                            isUserPraised = true;
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);

        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseComment>() {
                    @Override
                    public void call(ResMissionPraiseComment mission) {
                        // Comment praise results only show the score and clear the lock. The row
                        // was already updated locally in onPraiseClickListener.
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityVideoDetail.this,
                                    mission.getMissionValue(), R.string.account_score_praise_done);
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

        Subscription subMissionCommentInfo = mBus.toObserverable(ResMissionComment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionComment>() {
                    @Override
                    public void call(ResMissionComment mission) {
                        // New top-level comment: the box resets, the list is emptied and the first
                        // page is fetched again so the new comment shows. The counter takes the
                        // fresh total, an analytics event records the content id, and the view
                        // scrolls to the comment area.
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityVideoDetail.this,
                                    mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            // Signed-in users send their id with the comment request; guests send
                            // an empty string.
                            if (isUserOnline) {
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", "");
                            }
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }

                            commentNum = mission.getFreshTotal();

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("contentId", mData.getId());
                            // Umeng analytics event "comment_num", keyed by the content id.
                            MobclickAgent.onEvent(AtyCommunityVideoDetail.this, "comment_num", map);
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
                            // Same flow as the ResMissionComment handler, with a toast instead of
                            // the score popup.
                            HJToast.showShort("评论成功");
                            resetEtComment();
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", "");
                            }
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }

                            commentNum = mission.getFreshTotal();

                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("contentId", mData.getId());
                            MobclickAgent.onEvent(AtyCommunityVideoDetail.this, "comment_num", map);
                            scrollToComment(mTvComment, llContent, prsvItemArticle);
                        }
                    }
                });
        addSubscription(subMissionComment2Info);

        Subscription subMissionCommentReplyInfo = mBus.toObserverable(ResMissionCommentReply.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCommentReply>() {
                    @Override
                    public void call(ResMissionCommentReply mission) {
                        // A reply does not refetch the list. The row at mParentPosition is updated
                        // in place with the sent text, and then the reply position, text and type
                        // are reset. mChildPosition is set again by the next reply click.
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityVideoDetail.this,
                                    mission.getMissionValue(), R.string.account_score_comment_done);
                            resetEtComment();
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }

                            commentNum = mission.getFreshTotal();
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("contentId", mData.getId());
                            MobclickAgent.onEvent(AtyCommunityVideoDetail.this, "comment_num", map);

                            // itemAdapter exists here because a reply can only start from a
                            // comment row, which needs the adapter.
                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition,
                                    mReplyContent);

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
                            // Same update as the ResMissionCommentReply handler, without the score
                            // popup.
                            resetEtComment();
                            if (mission.getFreshTotal() > 999) {
                                tvItemCommentNum.setText("999+");
                            } else {
                                tvItemCommentNum.setText("" + mission.getFreshTotal());
                            }

                            commentNum = mission.getFreshTotal();
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("contentId", mData.getId());
                            MobclickAgent.onEvent(AtyCommunityVideoDetail.this, "comment_num", map);

                            itemAdapter.updateSpecificItem(mParentPosition, mChildPosition,
                                    mReplyContent);

                            mParentPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReply2Info);

        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        // Collect result with the collect mission pending. It shows the score,
                        // sets the icon, stores the fresh total capped at "999+" for display, and
                        // clears the lock.
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityVideoDetail.this, mission.getMissionValue(), R.string.account_score_collect_done);
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            if (mission.getFreshTotal() > 999) {
                                tvItemCollectNum.setText("999+");
                            } else {
                                tvItemCollectNum.setText("" + mission.getFreshTotal());
                            }
                            collectedNum = mission.getFreshTotal();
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
                            // Same update as the mission collect case, with a toast instead of the
                            // score popup.
                            HJToast.showShort("已加入我的收藏");
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                            isUserCollected = true;
                            isCollectLocked = false;
                            if (mission.getFreshTotal() > 999) {
                                tvItemCollectNum.setText("999+");
                            } else {
                                tvItemCollectNum.setText("" + mission.getFreshTotal());
                            }
                            collectedNum = mission.getFreshTotal();
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);

        Subscription subReadCount = mBus.toObserverable(ResScoreRead.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreRead>() {
                    @Override
                    public void call(ResScoreRead mission) {
                        // Read-count results are only logged.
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
                        // Share counted while the share mission was pending: shows the score and
                        // logs it.
                        if (mission != null) {
                            CommonUtil.showScore(AtyCommunityVideoDetail.this,
                                    mission.getMissionValue(), R.string.account_score_share_done);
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

        Subscription subCommentList = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // MyList carries both comment pages and recommendation lists, and getClazz
                        // tells them apart. An empty list of either kind falls into this branch,
                        // so it can end a pull-up refresh and show the empty panel when no
                        // comments have arrived.
                        if (list.getList().size() == 0) {
                            if (prsvItemArticle.isRefreshing()) {
                                prsvItemArticle.onRefreshComplete();
                                HJToast.showShort("没有更多的评论了");
                            }
                            if (commentLength == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (list.getClazz().equals(ResComment.class)) {
                            // Grows by each page size; for example, pages of 10 and 4 give 14.
                            commentLength = commentLength + list.getList().size();
                            if (commentLength == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            setCommentData(list.getList());
                        } else if (list.getClazz().equals(ResItemRecommend.class)) {
                            setRecData(list.getList());
                        }
                    }
                });
        addSubscription(subCommentList);

        Subscription subUserInfo = mBus
                .toObserverable(ResOtherUserInfoCommunityVideo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOtherUserInfoCommunityVideo>() {
                    @Override
                    public void call(ResOtherUserInfoCommunityVideo resUserInfo) {
                        LogUtils.e("## otherUserInfo : " + resUserInfo.toString());

                        // Any other focus status leaves isFocused as it was before refreshTvFocus
                        // restyles the button.
                        if (resUserInfo.getFocusStatus().equals("USER_UNFOCUS")) {
                            isFocused = false;
                        } else if (resUserInfo.getFocusStatus().equals("USER_FOCUSED")) {
                            isFocused = true;
                        }


                        refreshTvFocus();
                    }
                });
        addSubscription(subUserInfo);


        // Handles the loaded post. It refetches comments from the first page, queries praise and
        // collect status, and asks for the author's follow status when a user id is known. It then
        // fills the tags, counters, share data, cover, author, date, description and play count.
        Subscription subVideo = mBus.toObserverable(ResCommunityVideo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResCommunityVideo>() {
                    @Override
                    public void call(ResCommunityVideo resCommunityVideo) {
                        mData = resCommunityVideo;
                        LogUtils.e("视频" + mData.getId() + " 播放次数 +1");

                        //获取评论: the first page comes again, so the list is emptied first
                        if (commentCall != null) {
                            commentCall.cancel();
                        }
                        commentList.clear();
                        if (itemAdapter != null) {
                            itemAdapter.notifyDataSetChanged();
                        }
                        if (isUserOnline) {
                            commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", MyApplication.getUserInfo().getId());
                        } else {
                            commentCall = BizBanner.getCommentList(mData.getId(), "", "", "", "");
                        }

                        // These status queries correct the extras-based praise and collect icons
                        // set further down once their ResString results arrive.
                        BizBanner.getIsCollected(contentId);
                        BizBanner.getIsPraised(contentId);


                        // The follow status needs the current user's id, so without one it is not
                        // requested and the button keeps its last style.
                        if (MyApplication.getUserInfo() != null && MyApplication.getUserInfo().getId() != null) {

                            BizUser.getOtherUserInfo(
                                    MyApplication.getUserInfo().getId(),
                                    mData.getAuthorId(),
                                    ResOtherUserInfoCommunityVideo.class);
                        }

                        // Labels are a comma-separated string; "a,b" becomes two tags titled "a"
                        // and "b".
                        if (!TextUtils.isEmpty(mData.getLabels())) {
                            String[] labelArr = mData.getLabels().split(",");
                            List<ResLabelBase> labelList = new ArrayList<ResLabelBase>();
                            for (int i = 0; i < labelArr.length; i++) {
                                ResLabelBase label = new ResLabelBase();
                                label.setTitle(labelArr[i]);
                                labelList.add(label);
                            }
                            mtvVideo.setTagList(labelList);
                        }
                        // The counters start from the post's totals, and later result events
                        // replace them.
                        collectedNum = mData.getCollectionTotal();
                        praisedNum = mData.getLikeTotal();
                        commentNum = mData.getCommentTotal();

                        // The share link is a fixed prefix followed by "show/" and the post id.
                        StringBuffer shareStr = new StringBuffer();
                        shareStr.append("http://m.share.example/");
                        shareStr.append("show/");
                        shareStr.append(mData.getId());
                        mShareInfo.setDstUrl(shareStr.toString());
                        mShareInfo.setContent(mData.getShowDescription());
                        mShareInfo.setAppName(getResources().getString(R.string.app_name));


                        // Only the first of the comma-separated image URLs is used, both as the
                        // share image and as the cover.
                        if (mData.getImgUrls() != null) {
                            String[] imgUrlArr = mData.getImgUrls().split(",");
                            if (imgUrlArr != null && imgUrlArr.length > 0) {
                                mShareInfo.setImageUrl(imgUrlArr[0]);
                                // getNetType returning -1 means no connection. In that case the
                                // cover is loaded from the local cache file for that URL.
                                // Otherwise a 330x220 fitted URL is loaded and the bitmap is saved
                                // to the cache when loading completes.
                                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                                    imageLoader.displayImage("file://" +
                                            LocalCacheUtil.getLocalImageUrl(
                                                    imgUrlArr[0]),
                                            ivCover, AtyCommunityVideoDetail.this.options);

                                    if (prsvItemArticle != null && flCover != null) {
                                        // The cover frame becomes the zoom header of the pull
                                        // scroll view once its image load has been started.
                                        prsvItemArticle.setZoomView(flCover);
                                    }

                                } else {

                                    imageLoader.displayImage(
                                            CommonUtil.getFitableUrl(AtyCommunityVideoDetail.this,
                                                    imgUrlArr[0], 330, 220),
                                            ivCover,
                                            AtyCommunityVideoDetail.this.options,
                                            new MyImageLoadingListener() {
                                                @Override
                                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                                    LocalCacheUtil.saveBitmap(s,
                                                            bitmap);

                                                    if (prsvItemArticle != null && flCover != null) {
                                                        // In the online case, the zoom view is set only
                                                        // after the bitmap has arrived.
                                                        prsvItemArticle.setZoomView(flCover);
                                                    }

                                                }
                                            });

                                }
                            }
                        }

                        mShareInfo.setTitle("分享" + mData.getAuthorName() + "的晒物");


                        imageLoader.displayImage(mData.getAuthorImg(),
                                ivAvatar, options1);//作者头像


                        // An empty author name shows a fixed placeholder instead.
                        if (!TextUtils.isEmpty(mData.getAuthorName())) {
                            tvName.setText(mData.getAuthorName());
                        } else {
                            tvName.setText("未知作者");
                        }

                        if (!TextUtils.isEmpty("" + mData.getReleaseDate())) {
                            tvDate.setText(CommonUtil.getReleaseTime(mData.getReleaseDate()));
                        } else {
                            tvDate.setText("很久很久以前");
                        }


                        if (!TextUtils.isEmpty(mData.getShowDescription())) {
                            tvContent.setHighlightColor(getResources().getColor(R.color.colorAccent));
                            // The description is split on '#', and odd-index pieces are tag text.
                            // Each span runs from the first index of "#" + piece for piece length
                            // + 2 characters, covering both '#' marks. Java's split drops trailing
                            // empty strings, so "a#tag#" gives [a, tag] while "a#tag#b" gives [a,
                            // tag, b].
                            String[] contentArr = mData.getShowDescription().split("#");
                            SpannableString spannableString = new SpannableString(mData.getShowDescription());
                            String des = mData.getShowDescription();
                            // An even piece count means every odd-index piece is closed by a
                            // second '#', as in "a#tag#", or is an unclosed trailing one, as in
                            // "a#tag", which gets no span.
                            if (contentArr.length % 2 == 0) {
                                for (int i = 0; i < contentArr.length; i++) {
                                    // For "a#tag#" the span runs from 1 to 1 + 3 + 2 = 6, which
                                    // equals the length, so it is set. For "a#tag" the end, 6,
                                    // exceeds the length of 5, so no span is added.
                                    if (i % 2 != 0 && des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2 <= des.length()) {
                                        spannableString.setSpan(new Clickable(clickListener, contentArr[i]), des.indexOf("#" + contentArr[i]), des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            } else {
                                // Odd piece count, as in "a#tag#b" = [a, tag, b]. The last piece
                                // "b" is at index 6, and i = 1 is below it and odd, so "#tag#"
                                // gets a span from 1 to 6.
                                for (int i = 0; i < contentArr.length; i++) {
                                    if (i < des.indexOf(contentArr[contentArr.length - 1]) && i % 2 != 0) {
                                        spannableString.setSpan(new Clickable(clickListener, contentArr[i]), des.indexOf("#" + contentArr[i]), des.indexOf("#" + contentArr[i]) + contentArr[i].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }

                            }

                            tvContent.setText(spannableString);
                            // LinkMovementMethod lets the ClickableSpans receive taps; without it
                            // the tags would not respond.
                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            tvContent.setText("暂无摘要");
                        }


                        //显示播放次数
                        tvPlayTimes.setText(CommonUtil.convertTimes(mData.getVideoViewsTotal(), "次"));

                        // These icons reflect the extras or earlier results. The status queries
                        // sent above replace them when they answer.
                        if (isUserPraised) {
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_praise);
                        } else {
                            ivItemPraise.setBackgroundResource(R.mipmap.bottom_no_praise);
                        }
                        if (isUserCollected) {
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_collect);
                        } else {
                            ivItemCollect.setBackgroundResource(R.mipmap.bottom_no_collect);
                        }
                        if (mData.getCommentTotal() > 999) {
                            tvItemCommentNum.setText("999+");
                        } else {
                            tvItemCommentNum.setText("" + mData.getCommentTotal());
                        }
                        if (mData.getLikeTotal() > 999) {
                            tvItemPraiseNum.setText("999+");
                        } else {
                            tvItemPraiseNum.setText("" + mData.getLikeTotal());
                        }
                        if (mData.getCollectionTotal() > 999) {
                            tvItemCollectNum.setText("999+");
                        } else {
                            tvItemCollectNum.setText("" + mData.getCollectionTotal());
                        }
                    }
                });
        addSubscription(subVideo);
    }


    /**
     * Styles the follow button from isFocused: an outlined followed style with the foc_rv label,
     * otherwise the foc_add label in white on a dark gray fill.
     */
    private void refreshTvFocus() {
        if (isFocused) {
            tvFocus.setText(getResources().getString(R.string.foc_rv));
            tvFocus.setTextColor(getResources().getColor(R.color.tv_focused_bg));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_rec_stroke1_focusbg));
        } else {
            tvFocus.setText(getResources().getString(R.string.foc_add));
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackgroundColor(getResources().getColor(R.color.black_gray));
        }
    }

    /**
     * Returns the input bar to its idle state and ends reply mode. mRepInfo, mItemComment,
     * mReplyType and the reply positions are left untouched for the pending result handlers.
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
     * Appends a page to commentList, updates the paging cursor, creates the adapter on first use,
     * and re-enables touch focus on the box. A null or empty page only ends the refresh, shows a
     * toast if one was running, and refreshes the rows.
     */
    private void setCommentData(List<ResComment> list) {

        if (list == null || list.size() == 0) {
            if (prsvItemArticle.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvItemArticle.onRefreshComplete();
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            etItemRec.setFocusableInTouchMode(true);
            return;
        }
        if (llNoData.getVisibility() == View.VISIBLE) {
            llNoData.setVisibility(View.GONE);
        }
        prsvItemArticle.onRefreshComplete();
        commentList.addAll(list);

        // The cursor is the create time of the last comment in the whole list. After pages of 10
        // and 4 it is that of item 13, so the next pull-up asks for comments after it.
        mTimeStamp = commentList.get(commentList.size() - 1).getCreateTime() + "";

        if (itemAdapter == null) {
            // The adapter is given commentList itself, so later addAll and clear calls only need
            // notifyDataSetChanged.
            itemAdapter = new AdapterCommentItem(this, commentList);
            itemAdapter.setOnContentClickListener(this);
            itemAdapter.setOnPraiseClickListener(this);
            itemAdapter.setOnReplyClickListener(this);
            itemAdapter.setOnCommentClickListener(this);
            itemAdapter.setOnAvatarClickListener(this);
            mlvItemRec.setAdapter(itemAdapter);

        } else {
            itemAdapter.notifyDataSetChanged();
        }
        etItemRec.setFocusableInTouchMode(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with actionSource "Frg" returns a result and finishes. Back with no actionSource
        // just finishes. Either way the event still reaches super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!TextUtils.isEmpty(actionSource)) {
                    if (actionSource.equals("Frg")) {

                        Bundle bundle = new Bundle();

                        // The id is left out if the show data never arrived.
                        if (mData != null) {
                            bundle.putString("id", mData.getId());
                        }
                        bundle.putInt("position", position);
                        // The result keys "isPraised" and "isCollected" differ from the "liked"
                        // and "collected" extras read on entry.
                        bundle.putBoolean("isPraised", isUserPraised);
                        bundle.putBoolean("isCollected", isUserCollected);
                        bundle.putInt("commentNum", commentNum);
                        bundle.putInt("praisedNum", praisedNum);
                        bundle.putInt("collectedNum", collectedNum);
                        bundle.putLong("videoPlayTimes", mPlayTimes);
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtras(bundle);
                        // The caller can use "position" to update its own row.
                        this.setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    finish();
                }
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        // Dispatches clicks on the views registered in initView by their id.
        switch (view.getId()) {
            case R.id.iv_avatar:
                Intent intent = new Intent(this, AtyAuthorCenter.class);
                intent.putExtra("userId", mData.getAuthorId());
                startActivity(intent);
                break;
            // Following needs sign-in; a guest gets a screenshot taken and the login screen. The
            // lock is set before the checks and is cleared by the strSuccessFocus result handler.
            case R.id.tv_focus:
                if (isUserOnline) {
                    if (!isFocusLocked) {
                        isFocusLocked = true;
                        if (MyApplication.getUserInfo() == null || mData == null) {
                            return;
                        } else if (MyApplication.getUserInfo().getId().equals(mData.getAuthorId())) {
                            HJToast.showLong("不可关注自己");
                            tvFocus.setClickable(false);
                        } else {
                            // isFocusLocked is true at this point, so this disables the button
                            // until the result handler enables it again.
                            tvFocus.setClickable(isFocusLocked ? false : true);
                            // Sends CANCEL when already following and CONFIRM otherwise, then
                            // flips isFocused without waiting for the result.
                            if (isFocused) {
                                BizShow.addFans(mData.getAuthorId(), "CANCEL", strSuccessFocus);
                                isFocused = false;
                            } else {
                                BizShow.addFans(mData.getAuthorId(), "CONFIRM", strSuccessFocus);
                                isFocused = true;
                            }
                        }
                    }
                } else {
                    ScreenShootUtils.shoot(this);
                    Intent intent0 = new Intent(this, AtyLogin.class);
                    startActivity(intent0);
                }


                break;
            case R.id.iv_item_back:
                // Same result bundle as the back key, but the screen closes through atyFinish.
                if (!TextUtils.isEmpty(actionSource)) {
                    if (actionSource.equals("Frg")) {
                        Bundle bundle = new Bundle();

                        // The id is left out if the show data never arrived.
                        if (mData != null) {
                            bundle.putString("id", mData.getId());
                        }
                        bundle.putInt("position", position);
                        bundle.putBoolean("isPraised", isUserPraised);
                        bundle.putBoolean("isCollected", isUserCollected);
                        bundle.putInt("commentNum", commentNum);
                        bundle.putInt("praisedNum", praisedNum);
                        bundle.putInt("collectedNum", collectedNum);
                        bundle.putLong("videoPlayTimes", mPlayTimes);
                        Intent intent1 = new Intent(this, MainActivity.class);
                        intent1.putExtras(bundle);
                        this.setResult(RESULT_OK, intent1);
                        atyFinish();
                    }
                } else {
                    atyFinish();
                }


                break;
            case R.id.et_item_rec:
                etRequest(etItemRec);
                break;
            case R.id.iv_item_praise:
                // The lock is cleared for guests, who are sent to login instead.
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent1 = new Intent(this, AtyLogin.class);
                    startActivity(intent1);
                    isPraiseLocked=false;
                } else {
                    if (!isPraiseLocked) {
                        isPraiseLocked = true;
                        // Removes the praise when already praised. Otherwise it adds the praise
                        // with a result class chosen by whether the praise mission is done, and
                        // that class decides whether a score popup shows.
                        if (isUserPraised) {//已经点赞，则取消点赞
                            BizBanner.removePraise(mData.getAuthorId(), mData.getId(),
                                    "", "", "SHOW", "", "", strSuccessRmPraise);
                        } else if (!isUserPraised) {
                            if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                                BizBanner.addPraise(mData.getAuthorId(), mData.getId(),
                                        "", "", "SHOW", "", "", ResMissionPraiseInfo.class);
                            } else {
                                BizBanner.addPraise(mData.getAuthorId(), mData.getId(),
                                        "", "", "SHOW", "", "", ResOperationPraiseInfo.class);
                            }
                        }
                    }

                }
                break;
            case R.id.iv_item_collect:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent1 = new Intent(this, AtyLogin.class);
                    startActivity(intent1);
                    isCollectLocked = false;
                } else {
                    if (!isCollectLocked) {
                        isCollectLocked = true;
                        // Mirrors the praise branch: removes an existing collection, or adds one
                        // with a result class chosen by the collect mission.
                        if (isUserCollected) {//已经收藏，则取消收藏
                            BizBanner.removeCollection(mData.getAuthorId(),
                                    mData.getId(), "SHOW", strSuccessRmCollect);
                        } else if (!isUserCollected){
                            if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                                BizBanner.addCollection(mData.getAuthorId(),
                                        mData.getId(), "SHOW", ResMissionCollection.class);
                            } else {
                                BizBanner.addCollection(mData.getAuthorId(),
                                        mData.getId(), "SHOW", ResMissionCollection2.class);
                            }
                        }
                    }

                }
                break;
            case R.id.tv_comment_send:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent1 = new Intent(this, AtyLogin.class);
                    startActivity(intent1);
                } else {
                    // There are three send paths. A whole-comment reply (mReplyType 1) targets
                    // mItemComment. A nested reply targets mRepInfo. Outside reply mode the text
                    // is sent as a top-level comment. Replies pass "2", the target comment id and
                    // the target user.
                    if (isReply) {
                        String content = etItemRec.getText().toString();
                        etItemRec.setHint("");
                        // The "回复:" prefix lives only in the hint, so the text is sent as typed.
                        if (!TextUtils.isEmpty(content.trim())) {
                            mReplyContent = content;
                            if (mReplyType == 1) {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mItemComment.getUserId(), content, contentId,
                                            "2", mItemComment.getCommentId(),
                                            "SHOW", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply.class);
                                } else {
                                    BizBanner.addComment(mItemComment.getUserId(), content, contentId,
                                            "2", mItemComment.getCommentId(),
                                            "SHOW", mItemComment.getUserId(), mItemComment.getUserName(), ResMissionCommentReply2.class);
                                }
                                // Only the whole-comment path restores mLastHint; the nested reply
                                // path leaves the hint cleared.
                                etItemRec.setHint(mLastHint);
                            } else {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment(mRepInfo.getUserId(), content, contentId,
                                            "2", mRepInfo.getCommentId(),
                                            "SHOW", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply.class);
                                } else {
                                    BizBanner.addComment(mRepInfo.getUserId(), content, contentId,
                                            "2", mRepInfo.getCommentId(),
                                            "SHOW", mRepInfo.getUserId(), mRepInfo.getUserName(), ResMissionCommentReply2.class);
                                }
                            }

                            // Reply mode ends before the result arrives. mReplyType and the reply
                            // positions stay set for the reply result handler.
                            isReply = false;
                            mRepInfo = null;
                        } else {
                            HJToast.showShort("评论内容不能为空！");
                        }
                    } else {
                        // Top-level comments are trimmed before sending. Replies are sent
                        // untrimmed; the trim there only gates emptiness.
                        String comment = etItemRec.getText().toString().trim();
                        if (!TextUtils.isEmpty(comment)) {
                            if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                BizBanner.addComment(mData.getAuthorId(), comment,
                                        mData.getId(),
                                        "", "", "SHOW", "", "", ResMissionComment.class);
                            } else {
                                BizBanner.addComment(mData.getAuthorId(), comment,
                                        mData.getId(),
                                        "", "", "SHOW", "", "", ResMissionComment2.class);
                            }
                        } else {
                            HJToast.showShort("评论内容不能为空！");
                        }
                    }
                }

                break;
            case R.id.iv_item_comment:
                // Opens the box for a top-level comment without changing reply state.
                etRequest(etItemRec);
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_content:
                // Tapping the content area closes the input bar.
                resetEtComment();
                break;
            case R.id.fl_cover:
                // Opens the portrait player with the post's video URL, so it needs mData to be
                // loaded.
                Intent intent2 = new Intent(this, AtyVideoPlayerPort.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("actionSource", "FrgFindHot");
                bundle2.putString("playAddress", mData.getVideoUrl());
                bundle2.putBoolean("isPlaying", true);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.iv_item_article_share:
                // Sharing is refused when getNetType reports no connection (-1).
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    HJToast.showShort("您已断开网络连接");

                } else {
                    shareView.show(ivShare);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps a possibly wrapping pager position onto a dot index; for example, position 7 with 3
        // banners selects dot 1.
        if (bannerList != null && bannerList.size() > 0) {
            setImageBackground(position % bannerList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Marks the dot at selectItems as checked and all the others as unchecked; an index past the
     * end leaves every dot unchecked.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.size(); i++) {
            if (i == selectItems) {
                tips.get(i).setBackgroundResource(
                        R.mipmap.banner_checked_icon);
            } else {
                tips.get(i).setBackgroundResource(
                        R.mipmap.banner_unchecked_icon);
            }
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // Resets the input bar so a pull-up does not keep the keyboard open.
        resetEtComment();

        // Requests the page after mTimeStamp. The MyList handler appends it and ends the refresh.
        // This call is not stored in commentCall.
        if (isUserOnline) {
            BizBanner.getCommentList(mData.getId(), mTimeStamp, "", "", MyApplication.getUserInfo().getId());
        } else {
            BizBanner.getCommentList(mData.getId(), mTimeStamp, "", "", "");
        }
    }

    private boolean isNetWorkEnable = true;

    @Override
    public void onNetChange(int netMobile) {
        // -1 is the same value getNetType returns for no connection in this class. It shows a
        // toast and clears isNetWorkEnable. 2 and 3 set it, and any other value leaves it
        // unchanged.
        switch (netMobile) {
            case -1:
                HJToast.showShort("网络已断开");

                isNetWorkEnable = false;
                break;
            case 2:
            case 3:
                isNetWorkEnable = true;
                break;
        }
    }

    @Override
    public void onItemClickListener(int position) {

        // Opens the chosen recommendation. A null item, or one without a text type, is refused
        // with a toast before goDstPage is called.
        ResItemRecommend item = recList.get(position);
        if (item == null) {
            HJToast.showShort("目标文章不存在");
            return;

        } else if (item.getTextType() == null) {
            HJToast.showShort("文章类型未知，跳转失败");
            return;
        }

        goDstPage(item.getContentType(),
                item.getTextType(),
                item.getContentId(),
                item.getTopicType() + "",
                item.getTitle(),
                item.getSummary(),
                item.getBgImg()
        );


    }

    /**
     * Redraws one row in place. Only rows on screen have a child view, found at position minus the
     * first visible position; for example, position 12 with row 10 first visible is child 2. Rows
     * off screen are drawn fresh when scrolled into view.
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
     * Guards against duplicate requests: each flag is set when its request starts and cleared by
     * the matching result handler.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;
    private boolean isFocusLocked = false;

    @Override
    public void onContentClickListener(int position) {

        // Tapping a comment's text starts a whole-comment reply, the same as onCommentClick.
        onCommentClick(position);


    }

    @Override
    public void onPraiseClickListener(int position) {
        // Guests are sent to login with actionSource "AtyArticleDetail" and no request is made.
        if (!isUserOnline) {
            ScreenShootUtils.shoot(this);
            Intent i = new Intent(this, AtyLogin.class);
            i.putExtra("actionSource", "AtyArticleDetail");
            startActivity(i);
            return;
        }
        ResComment item = commentList.get(position);
        if (item == null || isPraiseLocked) {
            return;
        }
        // The row is changed locally before the request answers. A liked comment with a total of 5
        // becomes unliked with 4, and an unliked one with 5 becomes liked with 6. updateItem then
        // redraws it.
        isPraiseLocked = true;

        if (item.isLiked()) {//已经点赞则取消点赞
            BizBanner.removePraise("", item.getCommentId(),
                    "", "", "COMMENT", item.getUserId(), "", strSuccessCommentRmPraise);

            item.setLiked(false);
            item.setLikeTotal(item.getLikeTotal() - 1);

        } else {
            if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                BizBanner.addPraise(item.getUserId(), item.getCommentId(),
                        "", "", "COMMENT", item.getUserId(), "", ResMissionPraiseComment.class);
            } else {
                BizBanner.addPraise(item.getUserId(), item.getCommentId(),
                        "", "", "COMMENT", item.getUserId(), "", ResOperationPraiseComment.class);
            }

            item.setLiked(true);
            item.setLikeTotal(item.getLikeTotal() + 1);
        }
        updateItem(position);
    }

    @Override
    public void onReplyClickListener(int parentPosition, String mainCommentId, ResComment resComment, int childPosition) {

        // Enters nested reply mode. The row's own ResComment object becomes mRepInfo, and its
        // comment id is overwritten with mainCommentId, so the reply is filed under the main
        // comment. The current hint is not saved here.
        if (resComment != null) {
            etRequest(etItemRec);
            etItemRec.setHint("回复:" + resComment.getUserName());
            rlCommentArea.setVisibility(View.VISIBLE);
            mRepInfo = resComment;
            mRepInfo.setCommentId(mainCommentId);
            LogUtils.e("## reply mReplyInfo" + mRepInfo.toString());

            isReply = true;
            mReplyType = 0;
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);

            mParentPosition = parentPosition;
            mChildPosition = childPosition;
        }
    }

    @Override
    public void onAvatarClickListener(int position) {
        // Opens the author center for the commenter of the tapped row.
        ResComment item = commentList.get(position);
        if (item != null) {
            Intent intent = new Intent(this, AtyAuthorCenter.class);
            intent.putExtra("userId", item.getUserId());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(ResLabelBase model) {
        // Opens search with the tag title as "key" and position 1; an empty title gets a toast
        // instead.
        if (model != null) {
            if (TextUtils.isEmpty(model.getTitle())) {
                HJToast.showShort("标签内容不能为空！");
            } else {
                Intent intent = new Intent(this, AtySearch.class);
                intent.putExtra("key", model.getTitle());
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies immersive full-screen flags whenever the window regains focus, on KitKat and
        // later.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onCommentClick(int position) {
        // Enters whole-comment reply mode for the row at position, and ignores positions past the
        // end of the list. The current hint is saved to mLastHint first, and mChildPosition -1
        // marks the comment itself as the target.
        if (commentList != null && commentList.size() > position) {
            etRequest(etItemRec);

            ResComment comment = commentList.get(position);

            rlCommentArea.setVisibility(View.VISIBLE);
            mItemComment = comment;
            mLastHint = etItemRec.getHint().toString();
            etItemRec.setHint("回复:" + comment.getUserName());

            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);
            mReplyType = 1;
            isReply = true;

            mParentPosition = position;
            mChildPosition = -1;
        }
    }

    /**
     * Each platform callback builds its own ShareParams from mShareInfo. It passes
     * shareSuccessStr, which the String handler in initSubscription matches to count the share.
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
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyCommunityVideoDetail.this, shareSuccessStr);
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
            // The Moments text is read from mData rather than mShareInfo, so it needs the post to
            // be loaded.
            sp.setText(mData.getShowDescription());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyCommunityVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            // QQ gets the title, link, image and text only.
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyCommunityVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setSite(mShareInfo.getTitle());
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyCommunityVideoDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            // Weibo gets a text built from the app name and the link instead of the description,
            // and no image.
            sp.setText(CommonUtil.formatSinaShareContentShow(
                    getResources().getString(R.string.app_name), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyCommunityVideoDetail.this, shareSuccessStr);
        }
    };
    private String shareSuccessStr = "AtyCommunityVideoDetailShareSuccess";
    /**
     * Receives taps from the Clickable spans; the keyword arrives as the tapped view's tag and
     * becomes the search key.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AtyCommunityVideoDetail.this, AtySearch.class);
            intent.putExtra("key", (String) v.getTag());
            intent.putExtra("position", 1);
            startActivity(intent);
        }
    };

    /**
     * Span over a '#' tag in the description. On tap it stores its keyword as the widget's tag and
     * forwards the tap to the listener. updateDrawState sets only the color and does not call
     * super, so ClickableSpan's default underline is not applied.
     */
    class Clickable extends ClickableSpan {

        private final View.OnClickListener mListener;

        private String mKeyword;

        public Clickable(View.OnClickListener onClickListener, String keyword) {
            mListener = onClickListener;
            mKeyword = keyword;
        }

        @Override
        public void onClick(android.view.View widget) {
            widget.setTag(mKeyword);
            mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.common_color_12));
        }
    }


}
