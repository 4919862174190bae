/*
 * Runs the detail screen for one activity: HTML content in a web view, an action button, a share
 * sheet and a paged comment list with replies and likes. Requests go out through BizBanner and
 * BizUser, keyed by the activity id from the intent. Results are picked off mBus by type in
 * initSubscription and applied to the views on the main thread. Paging keeps a timestamp cursor
 * taken from the last loaded comment. Click listeners record who is being replied to and at which
 * list position, and the reply-success handlers read that state back to patch one item.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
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
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResActivity;
import com.fenmevo.foodest.model.response.ResComment;
import com.fenmevo.foodest.model.response.ResMissionComment;
import com.fenmevo.foodest.model.response.ResMissionComment2;
import com.fenmevo.foodest.model.response.ResMissionCommentReply;
import com.fenmevo.foodest.model.response.ResMissionCommentReply2;
import com.fenmevo.foodest.model.response.ResMissionPraiseComment;
import com.fenmevo.foodest.model.response.ResOperationPraiseComment;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyWebView;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements OnCommentClickListener so the comment adapter can call onCommentClick directly on the
 * activity.
 */
public class AtyActivityDetail extends AtySwipeBack implements AdapterCommentItem.OnCommentClickListener {
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.ll_comment_area)
    LinearLayout llCommentArea;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.mlv_item_rec)
    MyListView mlvItemRec;
    @Bind(R.id.et_item_rec)
    EditText etItemRec;
    @Bind(R.id.iv_item_comment)
    ImageView ivItemComment;
    @Bind(R.id.tv_item_comment_num)
    TextView tvItemCommentNum;
    @Bind(R.id.ll_item_num)
    LinearLayout llItemNum;
    @Bind(R.id.tv_comment_send)
    TextView tvCommentSend;
    @Bind(R.id.rl_comment_area)
    RelativeLayout rlCommentArea;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivItemArticleShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.fl_share)
    FrameLayout flShare;
    @Bind(R.id.mwv)
    MyWebView mwv;
    @Bind(R.id.btn_go)
    Button btnGo;
    @Bind(R.id.prsv_aty)
    PullToRefreshScrollView prsvAty;
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;

    /**
     * Accumulates comments across pages. It is handed to the adapter when the adapter is created,
     * and every later clear or addAll is followed by notifyDataSetChanged.
     */
    private List<ResComment> commentList = new ArrayList<>(); //评论列表

    /**
     * Read from the "atyId" intent extra. It is sent with every comment, praise, share-count and
     * content request and forms the end of the share URL.
     */
    private String mAtyId;
    /**
     * Paging cursor: the createTime of the last comment in commentList, stored as a string and
     * sent on pull-up to fetch older comments.
     */
    private String mTimeStamp;
    /**
     * Kept so a pending activity-content request can be cancelled before a new one is issued.
     */
    private Call atyCall;
    /**
     * Holds the latest comment-list request so a refresh or reload can cancel the previous one
     * first.
     */
    private Call commentCall;
    private AdapterCommentItem itemAdapter;
    private ShareInfo mShareInfo = new ShareInfo(); //分享信息
    /**
     * Rebuilt in initAtyData each time activity data arrives, then copied into mShareInfo as the
     * destination URL.
     */
    private StringBuffer shareStr;

    /**
     * Reply target when mReplyType is 0, set by the content and reply callbacks. Cleared right
     * after a reply is sent.
     */
    private ResComment mRepInfo; //记录回复谁
    /**
     * Reply target when mReplyType is 1, set by onCommentClick.
     */
    private ResComment mItemComment; //记录当前回复
    /**
     * The comment box's original hint. Restored by resetEtComment after a reply hint such as
     * "回复:name" has replaced it.
     */
    private String mLastHint;
    /**
     * Set when a like or unlike request starts and cleared by its success handlers. While set,
     * further taps on like do nothing.
     */
    private boolean isPraiseLocked = false; // 点赞广播锁
    /**
     * Chooses the reply branch over the new-comment branch when the send button is tapped.
     */
    private boolean isReply = false;
    /**
     * Passed to removePraise as the success flag and matched against ResString flags to confirm an
     * unlike.
     */
    private String strSuccessCommentRmPraise = "AtyActivityDetailCommentRmPraise";
    /**
     * Set from the activity data in initAtyData: 0 opens a web page, 1 the image post editor, 2
     * the shop. Any other value makes the button do nothing.
     */
    private int mBtnType;
    private String mBtnUrl;
    /**
     * 1 means the reply was started by onCommentClick and uses mItemComment; 0 means it uses
     * mRepInfo.
     */
    private int mReplyType = 0;
    /**
     * mParentPosition, mChildPosition and mReplyContent are stashed when a reply is sent. The
     * reply-success handlers use them to update that one item, then reset them to 0, 0 and "".
     */
    private int mParentPosition;
    private int mChildPosition;
    private String mReplyContent;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_activity_detail;
    }

    @Override
    protected void initView() {
        // BOTH enables pull-down, which reloads the first page, and pull-up, which loads older
        // comments.
        prsvAty.setMode(PullToRefreshBase.Mode.BOTH);
        prsvAty.setOnRefreshListener(onRefreshListener2);

        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(onShareClick);

        ivItemBack.setOnClickListener(myOnClickListener);
        ivItemArticleShare.setOnClickListener(myOnClickListener);
        ivItemComment.setOnClickListener(myOnClickListener);
        tvCommentSend.setOnClickListener(myOnClickListener);
        btnGo.setOnClickListener(myOnClickListener);
        etItemRec.addTextChangedListener(myTextWatcher);
        etItemRec.setOnFocusChangeListener(myFocusChangeListener);
        // The comment box starts untouchable; setCommentData re-enables touch focus once a comment
        // page has been handled, and resetEtComment disables it again.
        etItemRec.setFocusableInTouchMode(false);
        ivItemBack.setBackgroundResource(R.mipmap.back_black);
        ivItemArticleShare.setBackgroundResource(R.mipmap.share_black);
        ivItemArticleShare.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        mAtyId = getIntent().getStringExtra("atyId");
        LogUtils.e("## aty:" + mAtyId);
        // With no activity id nothing is requested, and the page stays without content or
        // comments.
        if (!TextUtils.isEmpty(mAtyId)) {
            if (atyCall != null) {
                atyCall.cancel();
            }
            atyCall = BizBanner.getActivityData(mAtyId);

            if (commentCall != null) {
                commentCall.cancel();
            }
//        提供lastParentTimeStamp 参数，为空，返回第一页数据。否则返回比lastParentTimeStamp时间更早进行评论，并且size更早的评论
            if (isUserOnline) {
                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", "");
            }
        }
        // Captures the layout's default hint before any reply flow changes it.
        mLastHint = etItemRec.getHint().toString();

    }

    @Override
    protected void initSubscription() {

        // Every subscription below filters mBus by one class, subscribes on the io scheduler and
        // observes on the main thread, so each handler may touch views. Each is passed to
        // addSubscription.
        Subscription subAty = mBus.toObserverable(ResActivity.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResActivity>() {
                    @Override
                    public void call(ResActivity item) {
                        LogUtils.e("## aty item:" + item.toString());
                        if (item != null) {
                            initAtyData(item);
                        }
                    }
                });
        addSubscription(subAty);

        //分享完成,计数
        Subscription subShareCount = mBus.toObserverable(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // Only the string equal to shareSuccessStr counts as a finished share; any
                        // other String on the bus is ignored here. The response class sent to
                        // countContent depends on whether the share mission is done: ResScoreShare
                        // shows the score, ResScoreShare2 only logs.
                        if (str.equals(shareSuccessStr)) {
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(mAtyId, "SHARE", ResScoreShare.class);
                            } else {
                                BizUser.countContent(mAtyId, "SHARE", ResScoreShare2.class);
                            }
                        }
                    }
                });
        addSubscription(subShareCount);

        Subscription subStr = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // Dispatches on the flag: the unlike confirmation releases the like lock.
                        // INVALID_TOKEN logs the user out once, guarded by isUserOnline, and opens
                        // login. NO_ATY_DATA swaps the page for the empty-content view.
                        // NOTIFY_LOGIN re-requests the first comment page with the user id.
                        if (strSuccessCommentRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞评论");
//                        这里没有code，只有toast
                            isPraiseLocked = false;
                        } else if (s.getFlag().equals("INVALID_TOKEN")) {
                            if (isUserOnline) {
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtyActivityDetail.this);
                                Intent intent = new Intent(AtyActivityDetail.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        } else if (s.getFlag().equals("NO_ATY_DATA")) {
                            // Hides the scroll view, comment bar and share frame so only
                            // llNoContent remains.
                            HJToast.showShort("抱歉，活动页内容不知被谁吃掉了~~");
                            llNoContent.setVisibility(View.VISIBLE);
                            rlCommentArea.setVisibility(View.GONE);
                            flShare.setVisibility(View.GONE);
                            prsvAty.setVisibility(View.GONE);
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
                            if (commentCall != null) {
                                commentCall.cancel();
                            }
//        提供lastParentTimeStamp 参数，为空，返回第一页数据。否则返回比lastParentTimeStamp时间更早进行评论，并且size更早的评论
                            commentCall = BizBanner.getCommentList(mAtyId, "", "", "", MyApplication.getUserInfo().getId());
                        }
                    }
                });
        addSubscription(subStr);

        Subscription subList = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // An empty comment page finishes a running refresh with a "no more
                        // comments" toast. The empty view is shown only if no comments have been
                        // counted so far.
                        if (list.getClazz().equals(ResComment.class) && list.getList().size() == 0) {
                            if (prsvAty.isRefreshing()) {
                                prsvAty.onRefreshComplete();
                                HJToast.showShort("没有更多的评论了");
                            }
                            if (commentLength == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Lists of any class other than ResComment are ignored.
                            if (list.getClazz().equals(ResComment.class)) {
                                // commentLength is a running total across pages; for example,
                                // pages of 10 and then 5 comments leave it at 15.
                                commentLength += list.getList().size();
                                if (commentLength == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                setCommentData(list.getList());
                            }
                        }

                    }
                });
        addSubscription(subList);

//        评论任务未完成时的评论
        Subscription subMissionCommentInfo = mBus.toObserverable(ResMissionComment.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionComment>() {
                    @Override
                    public void call(ResMissionComment mission) {
                        // A new top-level comment succeeded: show the earned score, reset the
                        // comment box, empty the list and fetch the first page again so the new
                        // comment shows. The visible count comes from getFreshTotal.
                        if (mission != null) {
                            CommonUtil.showScore(AtyActivityDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
//                            评论后，在评论框隐藏键盘
                            resetEtComment();
//                            刷新列表
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", "");
                            }
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                        }
                    }
                });
        addSubscription(subMissionCommentInfo);

//        评论任务已完成时的评论
        Subscription subMissionComment2Info = mBus.toObserverable(ResMissionComment2.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionComment2>() {
                    @Override
                    public void call(ResMissionComment2 mission) {
                        // Same flow as the handler above, but only a "评论成功" toast is shown instead
                        // of a score.
                        if (mission != null) {
                            HJToast.showShort("评论成功");
//                            评论后，在评论框隐藏键盘
                            resetEtComment();
//                            刷新列表
                            commentList.clear();
                            if (itemAdapter != null) {
                                itemAdapter.notifyDataSetChanged();
                            }
                            if (isUserOnline) {
                                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", MyApplication.getUserInfo().getId());
                            } else {
                                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", "");
                            }
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
                        }
                    }
                });
        addSubscription(subMissionComment2Info);

//        评论任务未完成时的回复
        Subscription subMissionCommentReplyInfo = mBus.toObserverable(ResMissionCommentReply.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionCommentReply>() {
                    @Override
                    public void call(ResMissionCommentReply mission) {
                        // A reply succeeded: the stashed positions and text let the adapter patch
                        // that one item instead of reloading the list. itemAdapter is used without
                        // a null check because reply flows start from adapter callbacks, which
                        // exist only once setCommentData has created the adapter.
                        if (mission != null) {
                            CommonUtil.showScore(AtyActivityDetail.this, mission.getMissionValue(), R.string.account_score_comment_done);
//                            评论后，在评论框隐藏键盘
                            resetEtComment();
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
//                            刷新
                            itemAdapter.updateSpecificItem(mParentPosition,
                                    mChildPosition, mReplyContent);
//                            清空暂存
                            mParentPosition = 0;
                            mChildPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReplyInfo);

//        评论任务已完成时的回复
        Subscription subMissionCommentReply2Info = mBus.toObserverable(ResMissionCommentReply2.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionCommentReply2>() {
                    @Override
                    public void call(ResMissionCommentReply2 mission) {
                        // Same as the reply handler above, without the score dialog.
                        if (mission != null) {
                            resetEtComment();
                            tvItemCommentNum.setText("" + mission.getFreshTotal());
//                            刷新
                            itemAdapter.updateSpecificItem(mParentPosition,
                                    mChildPosition, mReplyContent);
//                            清空暂存
                            mParentPosition = 0;
                            mChildPosition = 0;
                            mReplyContent = "";
                            mReplyType = 0;
                        }
                    }
                });
        addSubscription(subMissionCommentReply2Info);

        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseComment.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionPraiseComment>() {
                    @Override
                    public void call(ResMissionPraiseComment mission) {
                        // Shows the like-mission score and releases the like lock.
                        if (mission != null) {
                            CommonUtil.showScore(AtyActivityDetail.this, mission.getMissionValue(), R.string.account_score_praise_done);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseComment);

        Subscription subOperationPraiseComment = mBus.toObserverable(ResOperationPraiseComment.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResOperationPraiseComment>() {
                    @Override
                    public void call(ResOperationPraiseComment mission) {
                        // Like confirmation without a score: a toast, then the lock is released.
                        if (mission != null) {
                            HJToast.showShort("点赞评论成功");
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseComment);

        /**
         * 没满足积分任务的分享
         */
        Subscription subShare = mBus.toObserverable(ResScoreShare.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        // Share counted while the share mission was still open, so the earned
                        // score is shown.
                        if (mission != null) {
                            CommonUtil.showScore(AtyActivityDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });
        addSubscription(subShare);

        /**
         * 满足积分任务的分享
         */
        Subscription subShare2Count = mBus.toObserverable(ResScoreShare2.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResScoreShare2>() {
                    @Override
                    public void call(ResScoreShare2 mission) {
                        // Share counted after the mission was complete; nothing is shown, only a
                        // log line.
                        if (mission != null) {
                            LogUtils.d("## share count success, task finished");
                        }
                    }
                });
        addSubscription(subShare2Count);

    }

    /**
     * Empty title, description or cover fields are skipped, so mShareInfo keeps whatever it held
     * before for those fields. The destination URL is the fixed share prefix plus "active/" plus
     * mAtyId; for example, id "42" gives the prefix followed by "active/42".
     */
    private void initAtyData(ResActivity resActivity) {
//        分享信息
        if (!TextUtils.isEmpty(resActivity.getTTitle()))
            mShareInfo.setTitle(resActivity.getTTitle());
        if (!TextUtils.isEmpty(resActivity.getTDescription()))
            mShareInfo.setContent(resActivity.getTDescription());
        if (!TextUtils.isEmpty(resActivity.getTImgCover()))
            mShareInfo.setImageUrl(resActivity.getTImgCover());
        mShareInfo.setAppName(getResources().getString(R.string.app_name));
        shareStr = new StringBuffer();
        shareStr.append("http://m.share.example/");
        shareStr.append("active/");
        shareStr.append(mAtyId);
        LogUtils.e("## aty share:" + shareStr.toString());
        mShareInfo.setDstUrl(shareStr.toString().trim());

        // HTML content is loaded only when non-empty, after CommonUtil.resizeNewsContent, with no
        // base URL. The touch listener and link handling are attached only in that case.
        if (!TextUtils.isEmpty(resActivity.getTContent())) {
            mwv.loadDataWithBaseURL(null, CommonUtil.resizeNewsContent(resActivity.getTContent()), "text/html", "utf-8", null);
            mwv.setOnTouchScreenListener(myWebViewOnTouchScreenListener);
            mwv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains("keyWord")) {
                        Intent intent = new Intent(AtyActivityDetail.this, AtySearch.class);
                        String s = url.substring(url.indexOf("=") + 1);
                        try {
                            intent.putExtra("key",
                                    URLDecoder.decode(s, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    } else {
                        view.stopLoading();
                        view.getContext().startActivity(
                                new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
        }
        tvItemCommentNum.setText("" + resActivity.getCommentNum());

        // Status 0 hides the action button and 1 shows it. Other values leave its visibility
        // unchanged, while the type, URL and label are stored either way.
        if (resActivity.getTBtnStatus() == 0) {
            btnGo.setVisibility(View.GONE);
        } else if (1 == resActivity.getTBtnStatus()) {
            btnGo.setVisibility(View.VISIBLE);
        }
        mBtnType = resActivity.getTBtnType();
        mBtnUrl = resActivity.getTBtnUrl();

        btnGo.setText(resActivity.getTBtnName());
    }

    /**
     * Appends a non-empty page: hides the empty view, ends any refresh and moves the paging
     * cursor. The adapter and its five listeners are created once on the first page; later pages
     * only trigger notifyDataSetChanged. Touch focus on the comment box is enabled in both
     * branches.
     */
    private void setCommentData(List<ResComment> list) {
        if (list != null && list.size() != 0) {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            if (prsvAty.isRefreshing()) {
                prsvAty.onRefreshComplete();
            }
//            提供lastParentTimeStamp 参数，为空，返回第一页数据。否则返回比lastParentTimeStamp时间更早进行评论，并且size更早的评论
            commentList.addAll(list);
            for (ResComment comment : commentList) {
                LogUtils.e("## comment:" + comment.toString());
            }

            // The cursor is the last item's createTime; for example, if the final comment has
            // createTime 1500, mTimeStamp becomes "1500" and the next pull-up asks for comments
            // before it.
            mTimeStamp = commentList.get(commentList.size() - 1).getCreateTime() + "";
            if (itemAdapter == null) {
                itemAdapter = new AdapterCommentItem(this, commentList);
                itemAdapter.setOnContentClickListener(onContentClickListener);
                itemAdapter.setOnPraiseClickListener(onPraiseClickListener);
                itemAdapter.setOnReplyClickListener(onReplyClickListener);
                itemAdapter.setOnAvatarClickListener(onAvatarClickListener);
                itemAdapter.setOnCommentClickListener(this);
                mlvItemRec.setAdapter(itemAdapter);
            } else {
                itemAdapter.notifyDataSetChanged();
            }
            etItemRec.setFocusableInTouchMode(true);
        } else {
            if (prsvAty.isRefreshing()) {
                prsvAty.onRefreshComplete();
                HJToast.showShort("没有更多数据了");
            }
            if (itemAdapter != null)
                itemAdapter.notifyDataSetChanged();
            etItemRec.setFocusableInTouchMode(true);
        }
    }

    /**
     * Redraws a single row without refreshing the whole list. It does so only when the row is on
     * screen, by passing the existing child as convertView to getView. For example, with the first
     * visible position 3 and position 5, child index 2 is rebound; off-screen rows are skipped and
     * pick up the change when scrolled in.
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
     * Toggles the floating comment bar between visible and gone; each web-view touch flips it.
     */
    private void resetFloat() {
        if (rlCommentArea.getVisibility() != View.VISIBLE) {
            rlCommentArea.setVisibility(View.VISIBLE);
        } else {
            rlCommentArea.setVisibility(View.GONE);
        }
    }

    /**
     * 失去焦点前，隐藏键盘
     */
    private void resetEtComment() {
        // Puts the bar back in its idle state: count area shown, send button hidden, text cleared,
        // touch focus off, reply mode off and hint restored. The stashed reply positions are left
        // for the success handlers.
        llItemNum.setVisibility(View.VISIBLE);
        tvCommentSend.setVisibility(View.GONE);
        etItemRec.setText("");
        etItemRec.setFocusableInTouchMode(false);
        isReply = false;
//        恢复hint
        etItemRec.setHint(mLastHint);
        hideKeyBoard(etItemRec);
    }

    @Override
    public void onCommentClick(int position) {
        if (commentList != null && commentList.size() > position) {
//                    弹出评论框
            etRequest(etItemRec);
            ResComment comment = commentList.get(position);

            rlCommentArea.setVisibility(View.VISIBLE);

            mItemComment = comment;

//            暂存hint
            if (TextUtils.isEmpty(mLastHint)) {
                mLastHint = etItemRec.getHint().toString();
            }
//            为了回复
            etItemRec.setHint("回复:" + comment.getUserName());
            llItemNum.setVisibility(View.GONE);
            tvCommentSend.setVisibility(View.VISIBLE);

            mReplyType = 1;
            isReply = true;
            // A reply to a top-level comment has no child row, so the child position is 0.
            mChildPosition = 0;
            mParentPosition = position;


        }
    }

    /**
     * Starts a reply from a comment body. It clears the replied-user fields on the list's own
     * object and resets mReplyType to 0.
     */
    private AdapterCommentItem.OnContentClickListener onContentClickListener = new AdapterCommentItem.OnContentClickListener() {
        @Override
        public void onContentClickListener(int position) {
            ResComment item = commentList.get(position);
            if (item != null) {
                mRepInfo = item;

                mRepInfo.setRepliedUserId("");
                mRepInfo.setRepliedUserName("");

                isReply = true;
                mReplyType = 0;
                mParentPosition = position;
                mChildPosition = 0;
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
                etItemRec.setText("");
                etItemRec.requestFocus();
                // The text was just cleared, so this puts the cursor at position 0.
                etItemRec.setSelection(etItemRec.getText().toString().length());

            }
        }
    };

    private AdapterCommentItem.OnPraiseClickListener onPraiseClickListener = new AdapterCommentItem.OnPraiseClickListener() {
        @Override
        public void onPraiseClickListener(int position) {
            if (isUserOnline == false) {
                //            未登录时，弹出登录框
                ScreenShootUtils.shoot(AtyActivityDetail.this);
                Intent i = new Intent(AtyActivityDetail.this, AtyLogin.class);
                i.putExtra("actionSource", "AtyActivityDetail");
                startActivity(i);
            } else {
                ResComment item = commentList.get(position);
                if (item != null && !isPraiseLocked) {
//                    点赞锁！防止连续按点赞
                    isPraiseLocked = true;
                    if (item.isLiked()) {
                        // Unlike reports success as a ResString carrying
                        // strSuccessCommentRmPraise, while like reports it as a
                        // ResMissionPraiseComment. Both are handled in initSubscription.
                        BizBanner.removePraise("", item.getCommentId(), "", "", "ACTIVITY", item.getUserId(), "", strSuccessCommentRmPraise);
                        item.setLiked(false);
                        item.setLikeTotal(item.getLikeTotal() - 1);
                    } else {
                        BizBanner.addPraise("", item.getCommentId(), "", "", "ACTIVITY", item.getUserId(), "", ResMissionPraiseComment.class);
                        item.setLiked(true);
                        item.setLikeTotal(item.getLikeTotal() + 1);
                    }
                    // Redraws only this row so the new like state and count appear without a full
                    // list refresh.
                    updateItem(position);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the event is still passed to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    private AdapterCommentItem.OnReplyClickListener onReplyClickListener = new AdapterCommentItem.OnReplyClickListener() {

        @Override
        public void onReplyClickListener(int parentPosition, String mainCommentId, ResComment resComment, int childPosition) {
            if (resComment != null) {
//                点击 回复 按钮，唤起 回复框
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
    };
    /**
     * 头像点击回调
     */
    private AdapterCommentItem.OnAvatarClickListener onAvatarClickListener = new AdapterCommentItem.OnAvatarClickListener() {
        @Override
        public void onAvatarClickListener(int position) {
            ResComment item = commentList.get(position);
            if (item != null) {
                Intent intent = new Intent(AtyActivityDetail.this, AtyAuthorCenter.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);

            }
        }
    };

    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; ids not listed fall through and do nothing.
            switch (v.getId()) { // 关闭退出当前页面
                case R.id.iv_item_back:
                    atyFinish();
                    break;
//                点击item评论框

                case R.id.et_item_rec:
                    etRequest(etItemRec);
                    break;
//                点击item，回复评论或者回复评论的回复
                case R.id.tv_comment_send:
                    // Sending needs a logged-in user; offline taps open the login screen and send
                    // nothing.
                    if (isUserOnline == false) {
                        //            评论时，弹出登录框
                        ScreenShootUtils.shoot(AtyActivityDetail.this);
                        Intent i = new Intent(AtyActivityDetail.this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyActivityDetail");
                        startActivity(i);
                    } else {
//                        回复评论或者回复评论的回复
                        if (isReply) {
                            // The reply text is checked trimmed but sent as typed, so "  hi " is
                            // sent with its spaces, while an all-blank reply sends nothing and
                            // keeps reply mode on.
                            String content = etItemRec.getText().toString();
//                            清空hint
                            etItemRec.setHint("");

                            // The "回复:" prefix lives only in the hint, so the text is sent as
                            // typed.

                            if (!TextUtils.isEmpty(content.trim())) {
//                                暂存
                                mReplyContent = content;
                                // mReplyType 1 addresses mItemComment from onCommentClick; 0
                                // addresses mRepInfo from the content or reply callbacks. Either
                                // way, the response class follows isCommentMissionDone:
                                // ResMissionCommentReply shows a score, ResMissionCommentReply2
                                // does not.
                                if (mReplyType == 1) {
                                    if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                        BizBanner.addComment(mItemComment.getUserId(),
                                                content, mAtyId, "2", mItemComment.getCommentId(),
                                                "ACTIVITY", mItemComment.getUserId(),
                                                mItemComment.getUserName(),
                                                ResMissionCommentReply.class);
                                    } else {
                                        BizBanner.addComment(mItemComment.getUserId(),
                                                content, mAtyId, "2", mItemComment.getCommentId(),
                                                "ACTIVITY", mItemComment.getUserId(),
                                                mItemComment.getUserName(),
                                                ResMissionCommentReply2.class);
                                    }
                                    etItemRec.setHint(mLastHint);
                                } else {
                                    if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                        BizBanner.addComment(mRepInfo.getUserId(),
                                                content, mAtyId, "2", mRepInfo.getCommentId(),
                                                "ACTIVITY", mRepInfo.getUserId(),
                                                mRepInfo.getUserName(),
                                                ResMissionCommentReply.class);
                                    } else {
                                        BizBanner.addComment(mRepInfo.getUserId(),
                                                content, mAtyId, "2", mRepInfo.getCommentId(),
                                                "ACTIVITY", mRepInfo.getUserId(),
                                                mRepInfo.getUserName(),
                                                ResMissionCommentReply2.class);
                                    }
                                }
                                // Reply mode and target are cleared as soon as the request is
                                // sent, before any response. The stashed positions and content
                                // stay until a reply-success handler uses them.
                                isReply = false;
                                mRepInfo = null;
                            }
                        } else {
                            // New top-level comments are trimmed before sending, and blank ones
                            // only show a toast. The response class again depends on whether the
                            // comment mission is done.
                            String comment = etItemRec.getText().toString().trim();
                            if (!TextUtils.isEmpty(comment)) {
                                if (!MyApplication.getUserInfo().isCommentMissionDone()) {
                                    BizBanner.addComment("", comment, mAtyId, "", "", "ACTIVITY", "", "", ResMissionComment.class);
                                } else {
                                    BizBanner.addComment("", comment, mAtyId, "", "", "ACTIVITY", "", "", ResMissionComment2.class);
                                }
                            } else {
                                HJToast.showShort("评论内容不能为空！");
                            }
                        }
                    }

                    break;
                case R.id.btn_go:
                    // Button type 0 opens mBtnUrl in AtyWebView, 1 opens AtyCommunityEdit for an
                    // image post, and 2 opens mBtnUrl as a shop page. Any other type does nothing.
                    if (mBtnType == 0) {
                        Intent intent = new Intent(AtyActivityDetail.this, AtyWebView.class);
                        intent.putExtra("url", mBtnUrl);
                        startActivity(intent);
                    } else if (1 == mBtnType) {
                        Intent intent = new Intent(AtyActivityDetail.this, AtyCommunityEdit.class);
                        intent.putExtra("uploadType", "IMAGE");
                        startActivity(intent);
                    } else if (2 == mBtnType) {
                        Intent intent = new Intent(AtyActivityDetail.this, AtyYouzanShop.class);
                        intent.putExtra("shopUrl", mBtnUrl);
                        startActivity(intent);
                    }

                    break;
//                点击评论按钮
                case R.id.iv_item_comment:
                    etRequest(etItemRec);
                    // Swaps the comment count area for the send button as soon as the comment box
                    // is opened.
                    llItemNum.setVisibility(View.GONE);
                    tvCommentSend.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_item_article_share:
                    // A network type of -1 is treated as disconnected: a toast is shown and the
                    // share sheet is not opened.
                    if (CommonUtil.getNetType(MyApplication.context) == -1) {
                        HJToast.showShort("您已断开网络连接");
                        return;
                    }
                    shareView.show(ivItemArticleShare);
                    break;
            }
        }
    };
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


    /**
     * Passed to every MyOneKeyShare.shareTo call and matched by the String subscription, which
     * then reports the share count.
     */
    private String shareSuccessStr = "AtyActivityDetailShareSuccess";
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
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyActivityDetail.this, shareSuccessStr);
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
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyActivityDetail.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyActivityDetail.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyActivityDetail.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyActivityDetail.this, shareSuccessStr);
        }
    };

    private ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {
        @Override
        public void onShareClick() {
            resetEtComment();
        }
    };

    TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && llItemNum.getVisibility() == View.VISIBLE) {
                llItemNum.setVisibility(View.GONE);
                tvCommentSend.setVisibility(View.VISIBLE);
            }
//            动态修改EditText行数
            if (etItemRec.getLineCount() <= 5) {
                etItemRec.setLines(etItemRec.getLineCount());
            }
        }
    };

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
     * Running total of comments received, added to in the MyList handler; it decides whether the
     * empty-comment view is shown.
     */
    private int commentLength = 0;

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            commentList.clear();
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
            if (commentCall != null) {
                commentCall.cancel();
            }
            if (isUserOnline) {
                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(mAtyId, "", "", "", "");
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (commentCall != null) {
                commentCall.cancel();
            }
            if (isUserOnline) {
                commentCall = BizBanner.getCommentList(mAtyId, mTimeStamp, "", "", MyApplication.getUserInfo().getId());
            } else {
                commentCall = BizBanner.getCommentList(mAtyId, mTimeStamp, "", "", "");
            }
        }
    };
}
