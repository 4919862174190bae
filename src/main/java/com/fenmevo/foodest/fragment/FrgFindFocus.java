/*
 * Shows a pull-to-refresh feed of community posts requested with the "FOCUS" list type, and lets
 * the user like, collect and open them. getData, refreshData and loadMore each start a BizShow
 * request and keep it in focusCall. The response comes back as a MyList on mBus, and setShowData
 * appends it to mDatas, records the last row's release date as the cursor for the next page, and
 * creates or refreshes the adapter. Like and collect taps update the row at once and hold a lock
 * flag until a matching result event arrives on the bus. Opening a post snapshots its state so
 * that onActivityResult can merge what changed on the detail screen back into the row.
 */
package com.fenmevo.foodest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterCommunity;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyAuthorCenter;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.activity.AtySearch;
import com.fenmevo.foodest.activity.AtyVideoPlayerPort;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResCommunityFocus;
import com.fenmevo.foodest.model.response.ResMissionCollectionFocus;
import com.fenmevo.foodest.model.response.ResMissionCollectionFocus2;
import com.fenmevo.foodest.model.response.ResMissionPraiseFocus;
import com.fenmevo.foodest.model.response.ResMissionPraiseFocus2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ImagPagerUtil;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的关注
 */

public class FrgFindFocus extends Frg_Base implements AdapterCommunity.OnDeleteClickListener,
        AdapterCommunity.OnPraiseClickListener,
        AdapterCommunity.OnCollectClickListener,
        AdapterCommunity.OnTagListener,
        AdapterCommunity.OnAvatarClickListener,
        AdapterCommunity.OnCoverClickListener,
        AdapterCommunity.onPicsClickListener,
        PullToRefreshBase.OnRefreshListener2 {

    /**
     * These three fields are filled by FrgFindFocus$$ViewBinder.bind and nulled by its unbind, so
     * they can be null outside that window, which is why several methods check them before use.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.mlv_focus)
    PullToRefreshListView mlvFocus;
    @Bind(R.id.iv_top)
    ImageView ivTop;

    /**
     * Backing rows for the adapter. The list is cleared on a full reload and appended to on each
     * page, and the position values from adapter callbacks and from detail results are indexes
     * into it.
     */
    private List<ResCommunityBase> mDatas = new ArrayList<>();
    private AdapterCommunity adapter;
    /**
     * Paging cursor: the release date of the last row in mDatas as a string, sent by loadMore as
     * the second argument of getShowList.
     */
    private String mLastItemDate;
    /**
     * Login token read in onResume. When it is empty, the like and collect handlers open the
     * detail screen instead of calling the server.
     */
    private String token;
    /**
     * oriCollected, oriPraised and oriCommentNum are a snapshot taken in onCoverClickListener just
     * before a detail screen opens. onActivityResult compares against them to decide which row
     * fields to overwrite.
     */
    private boolean oriCollected;
    private boolean oriPraised;
    private int oriCommentNum;
    /**
     * The outstanding list request. Each new request cancels the previous one first, so only the
     * latest call started here is kept.
     */
    private Call focusCall;
    /**
     * These two flags are passed to removePraise and removeCollection, and the ResString
     * subscription matches them to know that an unlike or uncollect finished and the matching lock
     * can be released.
     */
    private String strSuccessRmPraise = "FrgFindFocusRmPraise";
    private String strSuccessRmCollect = "FrgFindFocusRmCollect";

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_find_focus;
    }

    /**
     * Mode.BOTH enables both gestures: pulling down calls refreshData through onPullDownToRefresh,
     * and pulling up calls loadMore through onPullUpToRefresh.
     */
    @Override
    protected void initView(View view) {
        mlvFocus.setOnRefreshListener(this);
        mlvFocus.setMode(PullToRefreshBase.Mode.BOTH);
        mlvFocus.setOnScrollListener(myOnScrollListener);
        ivTop.setOnClickListener(myOnClickListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is re-read on every resume, so a login or logout done on another screen
        // changes how the next like or collect tap behaves.
        token = SpUtil.getSpString("userInfo", "token", "");
    }

    public void setNoData() {
        if (llNoData != null) {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a fresh first page. It empties the list and the adapter view, cancels any pending
     * call and requests without a cursor. A user flagged online but without cached user info is
     * requested with an empty user id. A user not flagged online gets the empty-state view and no
     * request.
     */
    @Override
    protected void getData() {
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (focusCall != null) {
            focusCall.cancel();
        }
        if (Aty_Base.isUserOnline) {
            if (MyApplication.getUserInfo() != null) {
                focusCall = BizShow.getShowList("FOCUS", "", "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityFocus.class);
            } else {
                focusCall = BizShow.getShowList("FOCUS", "", "", "", "", "", "", ResCommunityFocus.class);
            }
        } else {
            // If binding has not filled llNoData yet, the view is looked up in the activity's
            // hierarchy so the empty state can still be shown.
            if (llNoData == null) {
                llNoData = (LinearLayout) getActivity().findViewById(R.id.ll_no_data);
            }
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initSubscription() {
        // List responses are delivered on the main thread. Only a MyList whose class is
        // ResCommunityFocus is handled here; lists carrying any other class are ignored.
        Subscription subShow = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getClazz() != null && list.getClazz().equals(ResCommunityFocus.class)) {
                            // length is a running total of rows received across responses, and the
                            // empty view is shown only while that total is still 0. For example, a
                            // first page of 0 rows shows it. A first page of 10 rows makes length
                            // 10, and a later empty page then leaves the view hidden and only gets
                            // the "no more data" toast from setShowData.
                            length = length + list.getList().size();
                            if(length==0){
                                setNoData();
                            }
                            setShowData(list.getList());
                        }
                    }
                });
        addSubscription(subShow);

        // Unlike and uncollect confirmations are recognised by this fragment's own flags and
        // release the matching lock. A logout event hides the list, and a login event reloads it
        // through getData.
        Subscription subStr = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        if (strSuccessRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isPraiseLocked = false;
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            HJToast.showShort("取消收藏");
                            isCollectLocked = false;
                        } else if (s.getFlag().equals("NOTIFY_LOGOUT")) {
                            mlvFocus.setVisibility(View.GONE);
                        } else if (s.getFlag().equals("NOTIFY_LOGIN")) {
                            getData();
                        }
                    }
                });
        addSubscription(subStr);

        // A plain "NODATA" string event on the bus shows the empty-state view.
        Subscription subNoData = mBus.toObserverable(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s.equals("NODATA")) {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(subNoData);

        //体验积分任务
        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseFocus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionPraiseFocus>() {
            @Override
            public void call(ResMissionPraiseFocus mission) {
                // This event arrives when a like was sent while the like mission was still open.
                // The response class chosen in onPraiseClickListener routes it here, so the score
                // reward is shown. ResMissionPraiseFocus2 below is the plain toast path, and both
                // paths release isPraiseLocked.
                if (mission != null) {
                    CommonUtil.showScore(getActivity(), mission.getMissionValue(), R.string.account_score_praise_done);
                    isPraiseLocked = false;
                }
            }
        });
        addSubscription(subMissionPraiseComment);

        Subscription subOperationPraiseComment = mBus.toObserverable(ResMissionPraiseFocus2.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionPraiseFocus2>() {
            @Override
            public void call(ResMissionPraiseFocus2 mission) {
                if (mission != null) {
                    HJToast.showShort("点赞成功");
                    isPraiseLocked = false;
                }
            }
        });
        addSubscription(subOperationPraiseComment);

        //社区收藏--体验积分任务
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollectionFocus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionCollectionFocus>() {
            @Override
            public void call(ResMissionCollectionFocus mission) {
                // This collect result carries a mission score; ResMissionCollectionFocus2 below is
                // the plain toast path. Both release isCollectLocked.
                if (mission != null) {
                    CommonUtil.showScore(getActivity(), mission.getMissionValue(), R.string.account_score_collect_done);
                    isCollectLocked = false;
                }
            }
        });
        addSubscription(subMissionCollectInfo);

        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollectionFocus2.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResMissionCollectionFocus2>() {
            @Override
            public void call(ResMissionCollectionFocus2 mission) {
                if (mission != null) {
                    HJToast.showShort("已加入我的收藏");
                    isCollectLocked = false;
                }
            }
        });
        addSubscription(subMissionCollect2Info);
    }

    /**
     * 加载数据
     */
    private void setShowData(List<ResCommunityBase> list) {
        // For a null or empty page, the method only ends the refresh spinner, refreshes the
        // adapter and shows a toast. mDatas, the cursor and the empty-state view stay as they
        // were.
        if (list == null || list.size() == 0) {
            if (mlvFocus != null) {
                mlvFocus.onRefreshComplete();
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // 提示没有数据了
            HJToast.showShort("没有更多数据了");
            return;
        } else {
            // A non-empty page hides the empty view and makes the list visible again, which undoes
            // the hiding done on a logout event.
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            if (mlvFocus.getVisibility() != View.VISIBLE) {
                mlvFocus.setVisibility(View.VISIBLE);
            }

            if (mlvFocus != null) {
                mlvFocus.onRefreshComplete();
            }

            // Rows are appended rather than replaced. getData and refreshData clear mDatas before
            // requesting, so a first page lands in an empty list, while a loadMore page extends
            // it.
            mDatas.addAll(list);
            // The cursor is taken from the last row after appending. Concatenating with "" turns
            // the long release date into its decimal string for the next getShowList call.
            mLastItemDate = mDatas.get(mDatas.size() - 1).getReleaseDate() + "";
            // Every row, including rows from earlier pages, is marked with actionSource "Frg". The
            // like and collect handlers copy this value into the bundles they send to the detail
            // screens.
            for (ResCommunityBase bean : mDatas) {
                bean.setActionSource("Frg");
            }

            // The adapter is created on the first non-empty page and this fragment is registered
            // for every row action. Later pages only call notifyDataSetChanged, so they show up
            // only as long as the adapter reads from mDatas.
            if (adapter == null) {
                adapter = new AdapterCommunity(getActivity(), mDatas);
                adapter.setOnDeleteClickListener(this);
                adapter.setOnCollectClickListener(this);
                adapter.setOnPraiseClickListener(this);
                adapter.setOnTagListener(this);
                adapter.setOnAvatarClickListener(this);
                adapter.setOnPicsClickListener(this);
                adapter.setOnCoverClickListener(this);
                mlvFocus.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //结束activity时回调刷新adapter界面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ITEM_REFRESH is the request code used in onCoverClickListener. The position extra indexes
        // mDatas, so the list must not have changed in between.
        if (requestCode == ITEM_REFRESH && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            int position = bundle.getInt("position");
            boolean isCollected = bundle.getBoolean("isCollected");
            boolean isPraised = bundle.getBoolean("isPraised");
            int commentNum = bundle.getInt("commentNum");
            int praisedNum = bundle.getInt("praisedNum");
            int commentedNum = bundle.getInt("collectedNum");
            long videoPlayTimes = bundle.getLong("videoPlayTimes");

            ResCommunityBase bean = mDatas.get(position);
            //判断是否收藏和点赞
            //更新上一界面的数据--收藏
            if (oriCollected != isCollected) {
                // Collection state and count are overwritten only when the detail screen ended in
                // a different collected state than the snapshot. For example, a snapshot of false,
                // a returned value of true and a collectedNum of 5 set the row to collected with a
                // total of 5. Likes below follow the same rule.
                bean.setCollected(isCollected);
                bean.setCollectionTotal(commentedNum);
            }
            //更新上一界面的数据--点赞
            if (oriPraised != isPraised) {
                bean.setLiked(isPraised);
                bean.setLikeTotal(praisedNum);
            }
            //评论数
            if (commentNum > oriCommentNum) {
                // The comment total is only ever raised. A returned 4 over a snapshot of 3 is
                // applied, and a returned 2 is ignored.
                bean.setCommentTotal(commentNum);
            }
            //视频播放次数
            bean.setVideoViewsTotal(videoPlayTimes);
            //刷新界面
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //下拉刷新、上拉加载的逻辑控制
    private int length = 0;
    private boolean isRefreshShowed = false;
    private boolean isLoadMoreShowed = false;


    /**
     * Pull-down handler. While the empty view is visible it sends no request and only ends the
     * spinner. The toast appears only the first time, since nothing here sets isRefreshShowed back
     * to false. Otherwise it reloads like getData, but a user who is not logged in still gets a
     * request, sent with an empty user id.
     */
    public void refreshData() {
        if (llNoData.getVisibility() == View.VISIBLE) {
            if (!isRefreshShowed) {
                HJToast.showShort("数据已刷新");
                isRefreshShowed = true;
            }
            if (mlvFocus != null) {
                mlvFocus.onRefreshComplete();
            }
        } else {
            mDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (focusCall != null) {
                focusCall.cancel();
            }
            if (Aty_Base.isUserOnline && MyApplication.getUserInfo() != null) {
                focusCall = BizShow.getShowList("FOCUS", "", "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityFocus.class);
            } else {
                focusCall = BizShow.getShowList("FOCUS", "", "", "", "", "", "", ResCommunityFocus.class);
            }
        }
    }

    /**
     * Pull-up handler. It passes mLastItemDate as the cursor and keeps mDatas, so setShowData
     * appends the next page. While the empty view is visible it only ends the spinner and shows
     * its toast once.
     */
    public void loadMore() {
        if (llNoData.getVisibility() == View.VISIBLE) {
            if (!isLoadMoreShowed) {
                HJToast.showShort("没有更多的数据了");
                isLoadMoreShowed = true;
            }
            mlvFocus.onRefreshComplete();
        } else {
            if (focusCall != null) {
                focusCall.cancel();
            }
            if (Aty_Base.isUserOnline && MyApplication.getUserInfo() != null) {
                focusCall = BizShow.getShowList("FOCUS", mLastItemDate, "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityFocus.class);
            } else {
                focusCall = BizShow.getShowList("FOCUS", mLastItemDate, "", "", "", "", "", ResCommunityFocus.class);
            }
        }
    }

    /**
     * Set on a like or unlike tap and cleared by one of three bus results: the unlike flag,
     * ResMissionPraiseFocus or ResMissionPraiseFocus2. While it is true, further like taps are
     * dropped, so only one like request is in progress at a time.
     */
    private boolean isPraiseLocked = false;

    @Override
    public void onDeleteClickListener(String id) {

    }

    /**
     * Same rule for collect taps. It is cleared by the uncollect flag, ResMissionCollectionFocus
     * or ResMissionCollectionFocus2.
     */
    private boolean isCollectLocked = false;

    /**
     * With a token, the tap toggles the state the adapter reported and updates the row before the
     * server answers. For example, an uncollected row with collectionTotal 4 becomes collected
     * with 5. While the collect mission is not done, the request asks for
     * ResMissionCollectionFocus, so the score dialog handles the result; otherwise it asks for the
     * toast variant.
     */
    @Override
    public void onCollectClickListener(String id, boolean isCollected, final int position) {
        final ResCommunityBase bean = mDatas.get(position);
        if (!TextUtils.isEmpty(token)) {
            if (isCollectLocked) {

            } else {
                isCollectLocked = true;
                //判断之前是收藏还是没有收藏
                if (isCollected) {
                    BizBanner.removeCollection(bean.getAuthorId(), id, "SHOW", strSuccessRmCollect);
                    bean.setCollected(false);
                    bean.setCollectionTotal(mDatas.get(position).getCollectionTotal() - 1);
                } else {
                    if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                        BizBanner.addCollection(bean.getAuthorId(), id, "SHOW", ResMissionCollectionFocus.class);
                    } else {
                        BizBanner.addCollection(bean.getAuthorId(), id, "SHOW", ResMissionCollectionFocus2.class);
                    }
                    bean.setCollected(true);
                    bean.setCollectionTotal(mDatas.get(position).getCollectionTotal() + 1);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {//没有登录
            // Without a token, the image detail screen (showType 1) or the video detail screen
            // (showType 2) opens with the full row in the bundle; any other showType does nothing.
            // The screen is started without a request code, so nothing from it is merged back.
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("imgUrls", bean.getImgUrls());
            bundle.putString("authorImg", bean.getAuthorImg());
            bundle.putString("authorId", bean.getAuthorId());
            bundle.putString("authorName", bean.getAuthorName());
            bundle.putLong("releaseDate", bean.getReleaseDate());
            bundle.putString("showDescription", bean.getShowDescription());
            bundle.putInt("showType", bean.getShowType());
            bundle.putString("labels", bean.getLabels());
            bundle.putString("videoUrl", bean.getVideoUrl());
            bundle.putLong("videoViewsTotal", bean.getVideoViewsTotal());
            bundle.putString("actionSource", bean.getActionSource());

            bundle.putInt("position", position);
            bundle.putBoolean("liked", bean.isLiked());
            bundle.putInt("likeTotal", bean.getLikeTotal());
            bundle.putInt("commentTotal", bean.getCommentTotal());
            bundle.putBoolean("collected", bean.isCollected());
            bundle.putInt("collectionTotal", bean.getCollectionTotal());
            if (bean.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (bean.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Mirrors the collect handler for likes. For example, a liked row with likeTotal 7 sends
     * removePraise with strSuccessRmPraise, then becomes unliked with 6 at once, and the lock is
     * released when the ResString with that flag comes back.
     */
    @Override
    public void onPraiseClickListener(String id, boolean isPraised, final int position) {
        final ResCommunityBase bean = mDatas.get(position);
        if (!TextUtils.isEmpty(token)) {
            if (isPraiseLocked) {

            } else {
                isPraiseLocked = true;
                //已经点赞
                if (isPraised) {
                    BizBanner.removePraise(bean.getAuthorId(), id, "", "", "SHOW", "", "", strSuccessRmPraise);
                    bean.setLiked(false);
                    bean.setLikeTotal(mDatas.get(position).getLikeTotal() - 1);
                } else {
                    if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                        BizBanner.addPraise(bean.getAuthorId(), id, "", "", "SHOW", "", "", ResMissionPraiseFocus.class);
                    } else {//任务完成--点赞
                        BizBanner.addPraise(bean.getAuthorId(), id, "", "", "SHOW", "", "", ResMissionPraiseFocus2.class);
                    }
                    bean.setLiked(true);
                    bean.setLikeTotal(mDatas.get(position).getLikeTotal() + 1);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            //没有登录，跳转到详情页面
            Bundle bundle = new Bundle();
            // The bundle has the same keys as the one built in the not-logged-in branch of
            // onCollectClickListener, so both taps open the detail screen with the same data.
            bundle.putString("id", bean.getId());
            bundle.putString("imgUrls", bean.getImgUrls());
            bundle.putString("authorImg", bean.getAuthorImg());
            bundle.putString("authorId", bean.getAuthorId());
            bundle.putString("authorName", bean.getAuthorName());
            bundle.putLong("releaseDate", bean.getReleaseDate());
            bundle.putString("showDescription", bean.getShowDescription());
            bundle.putInt("showType", bean.getShowType());
            bundle.putString("labels", bean.getLabels());
            bundle.putString("videoUrl", bean.getVideoUrl());
            bundle.putLong("videoViewsTotal", bean.getVideoViewsTotal());
            bundle.putString("actionSource", bean.getActionSource());

            bundle.putInt("position", position);
            bundle.putBoolean("liked", bean.isLiked());
            bundle.putInt("likeTotal", bean.getLikeTotal());
            bundle.putInt("commentTotal", bean.getCommentTotal());
            bundle.putBoolean("collected", bean.isCollected());
            bundle.putInt("collectionTotal", bean.getCollectionTotal());
            if (bean.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (bean.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * A tag tap opens search with the keyword and position 1; a null keyword is ignored.
     */
    @Override
    public void onTagListener(String keyWord) {
        if (keyWord != null) {
            Intent intent = new Intent(getActivity(), AtySearch.class);
            intent.putExtra("key", keyWord);
            intent.putExtra("position", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onAvatarClickListener(String userId) {
        Intent intent = new Intent(getActivity(), AtyAuthorCenter.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Only the id, the source, the position and the two flags are sent. The snapshot has to be
     * taken before launching, because onActivityResult compares against it, and the next cover tap
     * overwrites it.
     */
    @Override
    public void onCoverClickListener(int position) {
        ResCommunityBase bean = mDatas.get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("actionSource", bean.getActionSource());

            bundle.putInt("position", position);
            bundle.putBoolean("liked", bean.isLiked());
            bundle.putBoolean("collected", bean.isCollected());

            oriCollected = bean.isCollected();
            oriPraised = bean.isLiked();
            oriCommentNum = bean.getCommentTotal();
            if (bean.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, ITEM_REFRESH);
            } else if (bean.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, ITEM_REFRESH);
            }
        }
    }

    /**
     * For image posts, imgUrls is split on commas and the viewer opens at the tapped index:
     * "a,b,c" with index 1 opens on the second of three images. For video posts, the player starts
     * directly with actionSource "FrgFindHot", or a toast appears when the URL is empty.
     */
    @Override
    public void onPicsClickListener(int index, int position) {
        ResCommunityBase bean = mDatas.get(position);
        if (bean != null) {
            if (bean.getShowType() == 1) {
                List<String> imgList = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getImgUrls())) {
                    String[] imgArr = bean.getImgUrls().split(",");
                    if (imgArr != null && imgArr.length > 0) {
                        for (int i = 0; i < imgArr.length; i++) {
                            imgList.add(imgArr[i]);
                        }
                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(getActivity(), imgList, index);
                        imagPagerUtil.setContentText("");
                        imagPagerUtil.show();
                    }
                }
            } else if (bean.getShowType() == 2) {
                if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                    //播放视频
                    Intent intent = new Intent(getActivity(), AtyVideoPlayerPort.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("actionSource", "FrgFindHot");
                    bundle.putString("playAddress", bean.getVideoUrl());
                    bundle.putBoolean("isPlaying", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    HJToast.showShort("视频内容为空！");
                }
            }
        }
    }

    AbsListView.OnScrollListener myOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The back-to-top button shows once the first visible position is 9 or more, and hides
            // again as soon as it drops below 9.
            if (firstVisibleItem >= 9) {
                ivTop.setVisibility(View.VISIBLE);
            } else {
                ivTop.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_top:
                    // Scrolls the inner list view returned by getRefreshableView back to the first
                    // row.
                    mlvFocus.getRefreshableView().smoothScrollToPosition(0);
                    break;
            }
        }
    };

    /**
     * Request code for the detail screens launched from onCoverClickListener. onActivityResult
     * handles only results that carry this code together with RESULT_OK.
     */
    private final int ITEM_REFRESH = 1000;

}
