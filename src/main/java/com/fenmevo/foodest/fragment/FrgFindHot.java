/*
 * Shows a paged, pull-to-refresh list of hot community posts and lets the user like, collect,
 * delete, open or view each one. Requests go out through BizShow and BizBanner, and their outcomes
 * arrive as events on the bus, where the handlers set up in initSubscription append rows, release
 * the like and collect locks, or reload the list. Rows live in mDatas, which the adapter reads
 * directly, so each change to that list is followed by notifyDataSetChanged. Opening a post's
 * cover records its liked, collected and comment state, so onActivityResult can merge back only
 * what the detail screen changed.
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
import com.fenmevo.foodest.model.response.ResCommunityHot;
import com.fenmevo.foodest.model.response.ResMissionCollectionHot;
import com.fenmevo.foodest.model.response.ResMissionCollectionHot2;
import com.fenmevo.foodest.model.response.ResMissionPraiseHot;
import com.fenmevo.foodest.model.response.ResMissionPraiseHot2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ImagPagerUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 热榜
 */
public class FrgFindHot extends Frg_Base implements AdapterCommunity.OnDeleteClickListener, AdapterCommunity.OnPraiseClickListener,
        AdapterCommunity.OnCollectClickListener, AdapterCommunity.OnTagListener, AdapterCommunity.OnAvatarClickListener,
        AdapterCommunity.OnCoverClickListener, AdapterCommunity.onPicsClickListener, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Assigned by FrgFindHot$$ViewBinder, which is why the three bound fields are package-private
     * rather than private.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.mlv_hot)
    PullToRefreshListView mlvHot;
    @Bind(R.id.iv_top)
    ImageView ivTop;

    /**
     * Snapshot of the opened post's collected, liked and comment count, taken in
     * onCoverClickListener and compared against the returned values in onActivityResult.
     */
    private boolean oriCollected;
    private boolean oriPraised;
    private int oriCommentNum;

    private AdapterCommunity adapter;
    /**
     * The latest list request. Each new request cancels the previous call first, so at most one
     * list call started here is still live.
     */
    private Call hotCall;

    /**
     * Hot score of the last loaded row, which loadMore sends as the paging cursor. It stays null
     * until the first non-empty page arrives.
     */
    private String mLastItemScore;
    private List<ResCommunityBase> mDatas = new ArrayList<>();

    /**
     * strSuccessRmPraise, strSuccessRmCollect and strDeleteSuccess are passed as tags with the
     * remove and delete requests. All four strings are matched against ResString flags in
     * initSubscription to tell which action finished.
     */
    private String strSuccessRmPraise = "FrgFindHotRmPraise";
    private String strSuccessCollect = "FrgFindHotCollect";
    private String strSuccessRmCollect = "FrgFindHotRmCollect";
    private String strDeleteSuccess = "FrgFindHotDelete";

    AbsListView.OnScrollListener myOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Shows the back-to-top button once the first visible index is 9 or more, that is from
            // the tenth row on, and hides it again nearer the top.
            if (firstVisibleItem >= 9)
                ivTop.setVisibility(View.VISIBLE);
            else
                ivTop.setVisibility(View.GONE);
        }
    };

    View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_top:
                    // Scrolls the inner list view, not the pull-to-refresh wrapper, back to row 0.
                    mlvHot.getRefreshableView().smoothScrollToPosition(0);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_find_hot;
    }

    @Override
    protected void initView(View v) {
        // BOTH mode lets a pull down reach onPullDownToRefresh, which calls refreshData, and a
        // pull up reach onPullUpToRefresh, which calls loadMore.
        mlvHot.setOnRefreshListener(this);
        mlvHot.setMode(PullToRefreshBase.Mode.BOTH);
        mlvHot.setOnScrollListener(myOnScrollListener);
        ivTop.setOnClickListener(myOnClickListener);
    }

    /**
     * Running total of rows received in hot-list events. getData and refreshData do not reset it,
     * so the handler shows the empty view from this count only while no row has arrived at all.
     */
    private int length = 0;

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void getData() {
        // Clears the rows and redraws before requesting, so the list shows empty while the first
        // page loads.
        mDatas.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (hotCall != null)
            hotCall.cancel();
        // The sixth argument carries the user id when someone is logged in and an empty string
        // otherwise. ResCommunityHot.class is also the class the MyList handler checks for, and
        // that check is how a returned page reaches setShowData.
        if (MyApplication.getUserInfo() != null)
            hotCall = BizShow.getShowList("HOT", "", "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityHot.class);
        else
            hotCall = BizShow.getShowList("HOT", "", "", "", "", "", "", ResCommunityHot.class);
    }

    /**
     * Posted to RxBus after a delete from this screen succeeds.
     */
    private String strHotDeleteSuccess = "FrgShowDelete";
    /**
     * Request code shared by startActivityForResult in onCoverClickListener and the check in
     * onActivityResult.
     */
    private final int itemRefresh = 1000;
    /**
     * Each lock is set when a like or collect request starts and cleared by its reply event. While
     * a lock is set, further taps of that kind are ignored.
     */
    private boolean isPraiseLocked = false;
    private boolean isCollectLocked = false;

    @Override
    protected void initSubscription() {
        // Events are delivered on the main thread, so every handler below can touch views
        // directly.
        final Subscription subShow = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList myList) {
                        if (myList.getClazz() != null) {
                            // Only list events tagged ResCommunityHot are taken. For example, a
                            // first page with no rows leaves length at 0, so the empty view
                            // appears, and setShowData then shows its no-more-data toast.
                            if (myList.getClazz().equals(ResCommunityHot.class)) {
                                length = length + myList.getList().size();
                                if (length == 0)
                                    llNoData.setVisibility(View.VISIBLE);
                                setShowData(myList.getList());
                            }
                        }

                    }
                });
        addSubscription(subShow);

        final Subscription subDelete = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString resString) {
                        // A delete started here shows a toast, broadcasts strHotDeleteSuccess and
                        // reloads. The "FrgMyShowDelete" flag only reloads, and "INVALID_TOKEN"
                        // reloads through refreshData.
                        if (resString.getFlag().equals(strDeleteSuccess)) {
                            HJToast.showShort("晒物删除成功");
                            RxBus.getInstance().post(strHotDeleteSuccess);
                            getData();
                        } else if (resString.getFlag().equals("FrgMyShowDelete")) {
                            getData();
                        } else if (resString.getFlag().equals("INVALID_TOKEN")) {
                            refreshData();
                        } else if (strSuccessRmPraise.equals(resString.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isPraiseLocked = false;
                        } else if (strSuccessCollect.equals(resString.getFlag())) {
                            HJToast.showShort("收藏成功");
                            MobclickAgent.onEvent(getActivity(), "collect_num");
                            isCollectLocked = false;
                        } else if (strSuccessRmCollect.equals(resString.getFlag())) {
                            HJToast.showShort("取消收藏");
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subDelete);

        Subscription subNoData = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A plain "NODATA" string shows the empty view and leaves the list
                        // untouched.
                        if (s.equals("NODATA"))
                            llNoData.setVisibility(View.VISIBLE);
                    }
                });
        addSubscription(subNoData);

        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseHot.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseHot>() {
                    @Override
                    public void call(ResMissionPraiseHot resMissionPraiseHot) {
                        // This reply class is requested while the praise mission is not done. It
                        // shows the mission value with the praise-done text and releases the lock.
                        if (resMissionPraiseHot != null) {
                            CommonUtil.showScore(getActivity(), resMissionPraiseHot.getMissionValue(), R.string.account_score_praise_done);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseComment);

        Subscription subOperationPraiseComment = mBus.toObserverable(ResMissionPraiseHot2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseHot2>() {
                    @Override
                    public void call(ResMissionPraiseHot2 resMissionPraiseHot2) {
                        // Requested once the praise mission is done, this reply only shows a toast
                        // before releasing the lock.
                        if (resMissionPraiseHot2 != null) {
                            HJToast.showShort("点赞成功");
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseComment);

        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollectionHot.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollectionHot>() {
                    @Override
                    public void call(ResMissionCollectionHot resMissionCollectionHot) {
                        // Collect reply while the collect mission is not done: it shows the
                        // mission value with the collect-done text.
                        if (resMissionCollectionHot != null) {
                            CommonUtil.showScore(getActivity(), resMissionCollectionHot.getMissionValue(), R.string.account_score_collect_done);
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);

        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollectionHot2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollectionHot2>() {
                    @Override
                    public void call(ResMissionCollectionHot2 resMissionCollectionHot2) {
                        // Collect reply once the mission is done: it shows a toast only.
                        if (resMissionCollectionHot2 != null) {
                            HJToast.showShort("已加入我的收藏");
                            isCollectLocked = false;
                        }

                    }
                });
        addSubscription(subMissionCollect2Info);

    }

    private void setShowData(List<ResCommunityBase> list) {
        if (list != null && list.size() != 0) {
            llNoData.setVisibility(View.GONE);
            // Ends the refresh indicator in both branches, so a pull in either direction always
            // completes.
            if (mlvHot.isRefreshing())
                mlvHot.onRefreshComplete();

            // Pages are appended, never replaced. Only getData and refreshData empty the list
            // first.
            mDatas.addAll(list);
            // For example, with 20 rows loaded, the 20th row's getHot becomes the cursor for the
            // next loadMore.
            mLastItemScore = mDatas.get(mDatas.size() - 1).getHot();

            // Every row, old and new, is stamped "Frg". That value travels in the bundles sent to
            // the detail screens.
            for (ResCommunityBase resCommunityBase : mDatas) {
                resCommunityBase.setActionSource("Frg");
            }

            // The adapter is created once over mDatas itself, so later appends only need
            // notifyDataSetChanged. This fragment registers itself for all seven adapter
            // callbacks.
            if (adapter == null) {
                adapter = new AdapterCommunity(getActivity(), mDatas);
                adapter.setOnDeleteClickListener(this);
                adapter.setOnCollectClickListener(this);
                adapter.setOnPraiseClickListener(this);
                adapter.setOnTagListener(this);
                adapter.setOnAvatarClickListener(this);
                adapter.setOnPicsClickListener(this);
                adapter.setOnCoverClickListener(this);
                mlvHot.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (mlvHot.isRefreshing())
                mlvHot.onRefreshComplete();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Reached for a null or empty page, whether it is the first page or comes from
            // loadMore.
            HJToast.showShort("没有更多数据了");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from a cover opening, with code itemRefresh and RESULT_OK, are merged. The
        // extras read below are expected in data.
        if (requestCode == itemRefresh && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            int position = bundle.getInt("position");
            boolean isCollected = bundle.getBoolean("isCollected");
            boolean isPraised = bundle.getBoolean("isPraised");
            int commentNum = bundle.getInt("commentNum");
            int praisedNum = bundle.getInt("praisedNum");
            int commentedNum = bundle.getInt("collectedNum");
            long videoPlayTimes = bundle.getLong("videoPlayTimes");
            // position is the value onCoverClickListener put in the bundle, so it points at the
            // same row as long as mDatas has not been reloaded in between.
            ResCommunityBase resPersonalShow = mDatas.get(position);
            // Collected and liked values are applied only when they differ from the snapshot. For
            // example, a post opened uncollected and returned collected takes the collected flag
            // and the collectedNum total.
            if (oriCollected != isCollected) {
                resPersonalShow.setCollected(isCollected);
                resPersonalShow.setCollectionTotal(commentedNum);
            }
            if (oriPraised != isPraised) {
                resPersonalShow.setLiked(isPraised);
                resPersonalShow.setLikeTotal(praisedNum);
            }
            // The comment count is only raised. Opened with 3 and returned with 5 gives 5;
            // returned with 3 leaves it unchanged.
            if (commentNum > oriCommentNum)
                resPersonalShow.setCommentTotal(commentNum);

            // The view count is always overwritten, with no comparison.
            resPersonalShow.setVideoViewsTotal(videoPlayTimes);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void refreshData() {
        // Same steps as getData: clear, redraw, cancel the pending call, then request the first
        // page. It is reached by pull-down and by the INVALID_TOKEN event.
        mDatas.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (hotCall != null)
            hotCall.cancel();
        if (MyApplication.getUserInfo() != null)
            hotCall = BizShow.getShowList("HOT", "", "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityHot.class);
        else
            hotCall = BizShow.getShowList("HOT", "", "", "", "", "", "", ResCommunityHot.class);
    }

    public void loadMore() {
        // Keeps existing rows and passes mLastItemScore as the third argument to ask for the page
        // after it. setShowData appends the result.
        if (hotCall != null)
            hotCall.cancel();
        if (MyApplication.getUserInfo() != null)
            hotCall = BizShow.getShowList("HOT", "", mLastItemScore, "", "", MyApplication.getUserInfo().getId(), "", ResCommunityHot.class);
        else
            hotCall = BizShow.getShowList("HOT", "", mLastItemScore, "", "", "", "", ResCommunityHot.class);
    }

    @Override
    public void onDeleteClickListener(String id) {
        // Tagged with strDeleteSuccess so the ResString handler recognises the completion and
        // reloads.
        BizShow.deleteShow(id, strDeleteSuccess);
    }

    @Override
    public void onCollectClickListener(String id, boolean isCollected, int position) {
        ResCommunityBase showListBean = mDatas.get(position);
        // Online users toggle the collect state at once. Users who are not online are instead sent
        // to the post's detail screen with a full copy of the row's fields.
        if (Aty_Base.isUserOnline) {
            if (!isCollectLocked) {
                isCollectLocked = true;
                // The row is updated before the reply arrives. For example, a collected post with
                // total 8 becomes uncollected with 7.
                if (isCollected) {
                    BizBanner.removeCollection(showListBean.getAuthorId(), id, "SHOW", strSuccessRmCollect);
                    showListBean.setCollected(false);
                    showListBean.setCollectionTotal(mDatas.get(position).getCollectionTotal() - 1);
                } else {
                    // The reply class depends on whether the collect mission is done, which picks
                    // the score handler or the toast handler. getUserInfo must be non-null
                    // whenever isUserOnline is true.
                    if (!MyApplication.getUserInfo().isCollectMissionDone())
                        BizBanner.addCollection(showListBean.getAuthorId(), id, "SHOW", ResMissionCollectionHot.class);
                    else
                        BizBanner.addCollection(showListBean.getAuthorId(), id, "SHOW", ResMissionCollectionHot2.class);
                    showListBean.setCollected(true);
                    showListBean.setCollectionTotal(mDatas.get(position).getCollectionTotal() + 1);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", showListBean.getId());
            bundle.putString("imgUrls", showListBean.getImgUrls());
            bundle.putString("authorImg", showListBean.getAuthorImg());
            bundle.putString("authorId", showListBean.getAuthorId());
            bundle.putString("authorName", showListBean.getAuthorName());
            bundle.putLong("releaseDate", showListBean.getReleaseDate());
            bundle.putString("showDescription", showListBean.getShowDescription());
            bundle.putInt("showType", showListBean.getShowType());
            bundle.putString("labels", showListBean.getLabels());
            bundle.putString("videoUrl", showListBean.getVideoUrl());
            bundle.putLong("videoViewsTotal", showListBean.getVideoViewsTotal());
            bundle.putString("actionSource", showListBean.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", showListBean.isLiked());
            bundle.putInt("likeTotal", showListBean.getLikeTotal());
            bundle.putInt("commentTotal", showListBean.getCommentTotal());
            bundle.putBoolean("collected", showListBean.isCollected());
            bundle.putInt("collectionTotal", showListBean.getCollectionTotal());
            // Only showType 1 (image) and 2 (video) open a screen, and other types do nothing.
            // startActivity is used here without a result, so nothing is merged back afterwards.
            if (showListBean.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (showListBean.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPraiseClickListener(String id, boolean isPraised, int position) {
        ResCommunityBase resCommunityBase = mDatas.get(position);
        if (Aty_Base.isUserOnline) {
            // While a like request is pending, further like taps are ignored until one of the
            // three praise replies releases the lock.
            if (!isPraiseLocked) {
                isPraiseLocked = true;
                // Mirrors the collect path. For example, a liked post with 12 likes becomes
                // unliked with 11, and an unliked post with 12 becomes liked with 13.
                if (isPraised) {
                    BizBanner.removePraise(resCommunityBase.getAuthorId(), id, "", "", "SHOW", "", "", strSuccessRmPraise);
                    resCommunityBase.setLiked(false);
                    resCommunityBase.setLikeTotal(mDatas.get(position).getLikeTotal() - 1);
                } else {
                    // Picks ResMissionPraiseHot while the praise mission is not done and
                    // ResMissionPraiseHot2 after, which selects which handler answers.
                    if (!MyApplication.getUserInfo().isPraiseMissionDone())
                        BizBanner.addPraise(resCommunityBase.getAuthorId(), id, "", "", "SHOW", "", "", ResMissionPraiseHot.class);
                    else
                        BizBanner.addPraise(resCommunityBase.getAuthorId(), id, "", "", "SHOW", "", "", ResMissionPraiseHot2.class);
                    resCommunityBase.setLiked(true);
                    resCommunityBase.setLikeTotal(mDatas.get(position).getLikeTotal() + 1);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } else {
            // Same full-field bundle as the collect path, so the detail screen can draw the post
            // without reloading it.
            Bundle bundle = new Bundle();
            bundle.putString("id", resCommunityBase.getId());
            bundle.putString("imgUrls", resCommunityBase.getImgUrls());
            bundle.putString("authorImg", resCommunityBase.getAuthorImg());
            bundle.putString("authorId", resCommunityBase.getAuthorId());
            bundle.putString("authorName", resCommunityBase.getAuthorName());
            bundle.putLong("releaseDate", resCommunityBase.getReleaseDate());
            bundle.putString("showDescription", resCommunityBase.getShowDescription());
            bundle.putInt("showType", resCommunityBase.getShowType());
            bundle.putString("labels", resCommunityBase.getLabels());
            bundle.putString("videoUrl", resCommunityBase.getVideoUrl());
            bundle.putLong("videoViewsTotal", resCommunityBase.getVideoViewsTotal());
            bundle.putString("actionSource", resCommunityBase.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", resCommunityBase.isLiked());
            bundle.putInt("likeTotal", resCommunityBase.getLikeTotal());
            bundle.putInt("commentTotal", resCommunityBase.getCommentTotal());
            bundle.putBoolean("collected", resCommunityBase.isCollected());
            bundle.putInt("collectionTotal", resCommunityBase.getCollectionTotal());
            if (resCommunityBase.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (resCommunityBase.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onTagListener(String labels) {
        // Null labels are ignored. Otherwise the search screen opens with the labels as key and
        // position 1.
        if (labels != null) {
            Intent intent = new Intent(getActivity(), AtySearch.class);
            intent.putExtra("key", labels);
            intent.putExtra("position", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onAvatarClickListener(String authorId) {
        Intent intent = new Intent(getActivity(), AtyAuthorCenter.class);
        intent.putExtra("userId", authorId);
        startActivity(intent);
    }

    @Override
    public void onCoverClickListener(int position) {
        ResCommunityBase showListBean = mDatas.get(position);
        if (showListBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", showListBean.getId());
            bundle.putString("actionSource", showListBean.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", showListBean.isLiked());
            bundle.putBoolean("collected", showListBean.isCollected());

            // Snapshot taken just before opening, so onActivityResult can tell which values the
            // detail screen changed.
            oriCollected = showListBean.isCollected();
            oriPraised = showListBean.isLiked();
            oriCommentNum = showListBean.getCommentTotal();

            // Both screens are started for result with itemRefresh, so their changes come back to
            // this row.
            if (showListBean.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            } else if (showListBean.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            }
        }
    }

    @Override
    public void onPicsClickListener(int selectedIndex, int position) {
        ResCommunityBase showListBean = mDatas.get(position);
        if (showListBean != null) {
            // imgUrls is a comma-separated list; for example, "a,b,c" gives three pages, opened at
            // selectedIndex.
            if (showListBean.getShowType() == 1) {  //show图片
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(showListBean.getImgUrls())) {
                    String[] images = showListBean.getImgUrls().split(",");
                    if (images != null && images.length > 0) {
                        for (int i = 0; i < images.length; i++) {
                            list.add(images[i]);
                        }
                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(getActivity(), list, selectedIndex);
                        imagPagerUtil.setContentText("");
                        imagPagerUtil.show();
                    }
                }
            } else if (showListBean.getShowType() == 2) {  //show视屏
                // Video posts play in the portrait player tagged "FrgFindHot"; an empty url shows
                // a toast instead.
                if (!TextUtils.isEmpty(showListBean.getVideoUrl())) {
                    Intent intent = new Intent(getActivity(), AtyVideoPlayerPort.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("actionSource", "FrgFindHot");
                    bundle.putString("playAddress", showListBean.getVideoUrl());
                    bundle.putBoolean("isPlaying", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    HJToast.showShort("视频内容为空！");
                }
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Appends the next page after the current cursor rather than clearing the list.
        loadMore();
    }
}
