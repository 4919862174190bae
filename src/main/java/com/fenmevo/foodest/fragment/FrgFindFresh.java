/*
 * Shows a time-ordered community feed in a pull-to-refresh list. It loads the first page on data
 * init or pull-down, and the next page on pull-up, using the last item's release date as the
 * cursor. Requests go out through BizShow and results return as bus events: the MyList subscriber
 * keeps only ResCommunityFresh lists and passes them to setShowData, which appends to mDatas, the
 * list the single adapter reads. Praise and collect taps change the item locally at once and set a
 * lock that stays until a matching bus response arrives. Opening an item from its cover first
 * records its collect, praise and comment state, so onActivityResult can merge only what the
 * detail screen changed.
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
import com.fenmevo.foodest.model.response.ResCommunityFresh;
import com.fenmevo.foodest.model.response.ResMissionCollectionFresh;
import com.fenmevo.foodest.model.response.ResMissionCollectionFresh2;
import com.fenmevo.foodest.model.response.ResMissionPraiseFresh;
import com.fenmevo.foodest.model.response.ResMissionPraiseFresh2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ImagPagerUtil;
import com.fenmevo.foodest.utils.LogUtils;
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
 * Implements the adapter's seven item callbacks and the two-way refresh listener; setShowData
 * registers the item callbacks and initView registers the refresh listener.
 */
public class FrgFindFresh extends Frg_Base implements AdapterCommunity.OnDeleteClickListener,
        AdapterCommunity.OnPraiseClickListener,
        AdapterCommunity.OnCollectClickListener, AdapterCommunity.OnTagListener, AdapterCommunity.OnAvatarClickListener, AdapterCommunity.OnCoverClickListener, AdapterCommunity.onPicsClickListener, PullToRefreshBase.OnRefreshListener2 {
    /**
     * Filled by the matching view binder, so these fields must stay non-private; they are null
     * after unbind.
     */
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.mlv_fresh)
    PullToRefreshListView mlvFresh;
    /**
     * Built once, on the first non-empty result, and kept. It shares mDatas, so later changes to
     * that list only need notifyDataSetChanged.
     */
    private AdapterCommunity adapter;
    /**
     * Cleared on every first-page request and appended to on each result.
     */
    private List<ResCommunityBase> mDatas = new ArrayList<>();
    /**
     * Flags sent with remove and delete requests; they come back in ResString events so the
     * subscriber can tell which request finished.
     */
    private String strSuccessRmPraise = "FrgFindFreshRmPraise";
    private String strSuccessRmCollect = "FrgFindFreshRmCollect";
    private String strDeleteSuccess = "FrgFindFreshDelete";
    /**
     * Release date of the last loaded item, kept as text; loadMore passes it as the paging cursor.
     */
    private String mLastItemDate;
    /**
     * Id and author id of the first item from the previous result, used to detect that a new video
     * of the signed-in user now heads the list.
     */
    private String mOldLastItemId;
    private String mLastItemAuthorId;
    /**
     * Handle to the most recent list request, cancelled before a new one is issued.
     */
    private Call freshCall;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_find_fresh;
    }

    AbsListView.OnScrollListener myOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Shows the back-to-top button once the first visible position is 9 or more, meaning
            // the tenth position or further, and hides it otherwise.
            if (firstVisibleItem >= 9) {
                ivTop.setVisibility(View.VISIBLE);
            } else {
                ivTop.setVisibility(View.GONE);
            }
        }
    };

    View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_top:
                    // Scrolls the inner list, not the pull-to-refresh wrapper, back to the first
                    // position.
                    mlvFresh.getRefreshableView().smoothScrollToPosition(0);
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(View view) {
        mlvFresh.setOnRefreshListener(this);
        // BOTH enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls
        // onPullUpToRefresh.
        mlvFresh.setMode(PullToRefreshBase.Mode.BOTH);
        mlvFresh.setOnScrollListener(myOnScrollListener);
        ivTop.setOnClickListener(myOnClickListener);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void getData() {
        // Empties the list and notifies the adapter before the request, so old rows vanish at
        // once; the new page is appended later by setShowData when its bus event arrives.
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (freshCall != null) {
            freshCall.cancel();
        }
        // The user id is passed only when user info exists; otherwise that argument is empty.
        if (MyApplication.getUserInfo() != null) {
            freshCall = BizShow.getShowList("TIME", "", "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityFresh.class);
        } else {
            freshCall = BizShow.getShowList("TIME", "", "", "", "", "", "", ResCommunityFresh.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sum of item counts over every result received. The no-data view is shown here only while
     * that sum is 0, as after a first empty result, and not for an empty later page.
     */
    private int length = 0;

    @Override
    protected void initSubscription() {
        // Each subscription is subscribed on an io thread but delivers on the main thread, since
        // the handlers touch views; addSubscription hands it to the base class.
        Subscription subShow = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // The bus carries MyList for other screens too, so only lists tagged with
                        // ResCommunityFresh are taken.
                        if (list.getClazz() != null && list.getClazz().equals(ResCommunityFresh.class)) {
                            length = length + list.getList().size();
                            if (length == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            setShowData(list.getList());
                        }
                    }
                });
        addSubscription(subShow);

        Subscription subDelete = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // After this fragment's own delete succeeds, it announces
                        // strFreshDeleteSuccess to other listeners and reloads from the first
                        // page. A delete announced under FrgMyShowDelete also reloads.
                        if (res.getFlag().equals(strDeleteSuccess)) {
                            HJToast.showShort("晒物删除成功");
                            RxBus.getInstance().post(strFreshDeleteSuccess);
                            getData();
                        } else if (res.getFlag().equals("FrgMyShowDelete")) {
                            getData();
                        } else if (res.getFlag().equals("INVALID_TOKEN")) {
                            refreshData();
                        } else if (strSuccessRmPraise.equals(res.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isPraiseLocked = false;
                        } else if (strSuccessRmCollect.equals(res.getFlag())) {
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
                        // A NODATA string shows the empty view without touching the list.
                        if (s.equals("NODATA")) {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(subNoData);

        Subscription subMissionPraiseComment = mBus.toObserverable(ResMissionPraiseFresh.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseFresh>() {
                    @Override
                    public void call(ResMissionPraiseFresh mission) {
                        // First-time praise reply: shows the score reward and releases the praise
                        // lock.
                        if (mission != null) {
                            CommonUtil.showScore(getActivity(), mission.getMissionValue(), R.string.account_score_praise_done);
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subMissionPraiseComment);

        Subscription subOperationPraiseComment = mBus.toObserverable(ResMissionPraiseFresh2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseFresh2>() {
                    @Override
                    public void call(ResMissionPraiseFresh2 mission) {
                        // Later praise reply: plain toast, then unlock.
                        if (mission != null) {
                            HJToast.showShort("点赞成功");
                            isPraiseLocked = false;
                        }
                    }
                });
        addSubscription(subOperationPraiseComment);

        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollectionFresh.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollectionFresh>() {
                    @Override
                    public void call(ResMissionCollectionFresh mission) {
                        // Collect replies mirror the praise ones: a score reward for the first
                        // collect and a toast afterwards, each releasing the collect lock.
                        if (mission != null) {
                            CommonUtil.showScore(getActivity(), mission.getMissionValue(), R.string.account_score_collect_done);
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);

        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollectionFresh2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollectionFresh2>() {
                    @Override
                    public void call(ResMissionCollectionFresh2 mission) {
                        if (mission != null) {
                            HJToast.showShort("已加入我的收藏");
                            isCollectLocked = false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);
    }

    /**
     * 设置晒物数据集合
     *
     * @param list
     */
    private void setShowData(List<ResCommunityBase> list) {
        // A null or empty result still ends the refresh animation and notifies the adapter; the
        // list keeps what it held.
        if (list == null || list.size() == 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (mlvFresh != null) {
                mlvFresh.onRefreshComplete();
            }
            HJToast.showShort("没有更多数据了");
        } else {
            llNoData.setVisibility(View.GONE);
            if (mlvFresh != null) {
                mlvFresh.onRefreshComplete();
            }

            // New items are appended, then every item in the list, old and new, is tagged with the
            // action source Frg.
            mDatas.addAll(list);
            for (ResCommunityBase item : mDatas) {
                item.setActionSource("Frg");
                LogUtils.e("## show item:" + item.toString());
            }

            ResCommunityBase currentLast = mDatas.get(mDatas.size() - 1);
            ResCommunityBase currentFirst = mDatas.get(0);
            // Becomes the cursor for the next loadMore: a release date of 1500 gives the string
            // "1500".
            mLastItemDate = "" + currentLast.getReleaseDate();
            // Posts "Show Video updated" only when the list holds exactly 6 items, a previous
            // first id exists and differs from the new first id, the previous first item's author
            // is the signed-in user, and the new first item has showType 2. Example: the user's
            // own post headed the last 6-item load; after a reload, a different showType 2 item is
            // first, so the event fires.
            if (mDatas.size() == 6 &&
                    !TextUtils.isEmpty(mOldLastItemId) &&
                    !mOldLastItemId.equals(currentFirst.getId()) &&
                    !TextUtils.isEmpty(mLastItemAuthorId) &&
                    MyApplication.getUserInfo() != null &&
                    !TextUtils.isEmpty(MyApplication.getUserInfo().getId()) &&
                    mLastItemAuthorId.equals(MyApplication.getUserInfo().getId()) &&
                    currentFirst.getShowType() == 2) {
                RxBus.getInstance().post("Show Video updated");
            }
            // Saved after the check, so the next result is compared against this one.
            mOldLastItemId = currentFirst.getId();
            mLastItemAuthorId = currentFirst.getAuthorId();

            // The first non-empty result builds the adapter and registers this fragment for all
            // seven item callbacks; later results only notify.
            if (adapter == null) {
                adapter = new AdapterCommunity(getActivity(), mDatas);
                adapter.setOnDeleteClickListener(FrgFindFresh.this);
                adapter.setOnCollectClickListener(FrgFindFresh.this);
                adapter.setOnPraiseClickListener(FrgFindFresh.this);
                adapter.setOnTagListener(FrgFindFresh.this);
                adapter.setOnAvatarClickListener(FrgFindFresh.this);
                adapter.setOnPicsClickListener(FrgFindFresh.this);
                adapter.setOnCoverClickListener(FrgFindFresh.this);
                mlvFresh.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same first-page request as getData, public so the token event and pull-down can reuse it.
     */
    public void refreshData() {
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (freshCall != null) {
            freshCall.cancel();
        }
        if (MyApplication.getUserInfo() != null) {
            freshCall = BizShow.getShowList("TIME", "", "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityFresh.class);
        } else {
            freshCall = BizShow.getShowList("TIME", "", "", "", "", "", "", ResCommunityFresh.class);
        }
    }

    /**
     * Keeps the current list and asks for items after mLastItemDate; setShowData appends the
     * results.
     */
    public void loadMore() {
        if (freshCall != null) {
            freshCall.cancel();
        }
        if (MyApplication.getUserInfo() != null) {
            freshCall = BizShow.getShowList("TIME", mLastItemDate, "", "", "", MyApplication.getUserInfo().getId(), "", ResCommunityFresh.class);
        } else {
            freshCall = BizShow.getShowList("TIME", mLastItemDate, "", "", "", "", "", ResCommunityFresh.class);
        }
    }

    /**
     * Request code that onCoverClickListener starts detail screens with, so onActivityResult can
     * recognise their results.
     */
    private final int itemRefresh = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == itemRefresh && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            // position is used as an index into mDatas as it stands when the result returns.
            int position = b.getInt("position");
            boolean isCollected = b.getBoolean("isCollected");
            boolean isPraised = b.getBoolean("isPraised");
            int commentNum = b.getInt("commentNum");
            int praisedNum = b.getInt("praisedNum");
            // The collection total arrives under the key collectedNum.
            int commentedNum = b.getInt("collectedNum");
            long videoPlayTimes = b.getLong("videoPlayTimes");

            ResCommunityBase item = mDatas.get(position);
            // Collect and praise values are copied only when the state differs from what was
            // recorded when the item was opened. The comment count is copied only when it grew: 3
            // recorded and 5 returned sets 5, while 5 recorded and 3 returned keeps the item's
            // value. The video view count is always copied.
            if (oriCollected != isCollected) {
                item.setCollected(isCollected);
                item.setCollectionTotal(commentedNum);
            }
            if (oriPraised != isPraised) {
                item.setLiked(isPraised);
                item.setLikeTotal(praisedNum);
            }
            if (commentNum > oriCommentNum) {
                item.setCommentTotal(commentNum);
            }
            item.setVideoViewsTotal(videoPlayTimes);

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDeleteClickListener(String id) {
        // The flag returns in a ResString event, where the delete subscriber reloads the list.
        BizShow.deleteShow(id, strDeleteSuccess);
    }

    /**
     * Set by each signed-in collect tap and cleared only by a collect reply event; while it is
     * set, further collect taps are ignored.
     */
    private boolean isCollectLocked = false;


    @Override
    public void onCollectClickListener(String id, boolean isCollected, int position) {
        ResCommunityBase item = mDatas.get(position);
        // Signed-in taps update the item at once. Otherwise the tap opens the item's detail screen
        // with its data instead.
        if (Aty_Base.isUserOnline) {
            if (!isCollectLocked) {
                isCollectLocked = true;
                if (isCollected) {// 已收藏，移除收藏
                    BizBanner.removeCollection(item.getAuthorId(), id, "SHOW", strSuccessRmCollect);
                    item.setCollected(false);
                    // The count is adjusted locally without waiting for the server: 5 becomes 4 on
                    // removal, or 6 on add.
                    item.setCollectionTotal(mDatas.get(position).getCollectionTotal() - 1);
                } else {
                    // The response class picks the subscriber that handles the reply:
                    // ResMissionCollectionFresh shows a score reward for the first collect,
                    // ResMissionCollectionFresh2 a plain toast.
                    if (!MyApplication.getUserInfo().isCollectMissionDone()) {// 首次收藏
                        BizBanner.addCollection(item.getAuthorId(), id, "SHOW", ResMissionCollectionFresh.class);
                    } else {
                        BizBanner.addCollection(item.getAuthorId(), id, "SHOW", ResMissionCollectionFresh2.class);
                    }
                    item.setCollected(true);
                    item.setCollectionTotal(mDatas.get(position).getCollectionTotal() + 1);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // The bundle carries every displayed field. showType 1 opens the image detail, 2 the
            // video detail, and any other type opens nothing.
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("imgUrls", item.getImgUrls());
            bundle.putString("authorImg", item.getAuthorImg());
            bundle.putString("authorId", item.getAuthorId());
            bundle.putString("authorName", item.getAuthorName());
            bundle.putLong("releaseDate", item.getReleaseDate());
            bundle.putString("showDescription", item.getShowDescription());
            bundle.putInt("showType", item.getShowType());
            bundle.putString("labels", item.getLabels());
            bundle.putString("videoUrl", item.getVideoUrl());
            bundle.putLong("videoViewsTotal", item.getVideoViewsTotal());
            bundle.putString("actionSource", item.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", item.isLiked());
            bundle.putInt("likeTotal", item.getLikeTotal());
            bundle.putInt("commentTotal", item.getCommentTotal());
            bundle.putBoolean("collected", item.isCollected());
            bundle.putInt("collectionTotal", item.getCollectionTotal());

            if (item.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (item.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Praise counterpart of isCollectLocked, cleared by the praise reply events.
     */
    private boolean isPraiseLocked = false;

    @Override
    public void onPraiseClickListener(String id, boolean isPraised, int position) {
        ResCommunityBase item = mDatas.get(position);
        if (Aty_Base.isUserOnline) {
            if (!isPraiseLocked) {
                isPraiseLocked = true;
                if (isPraised) {// 已点赞，取消点赞
                    // The removal reply carries strSuccessRmPraise back in a ResString event.
                    BizBanner.removePraise(item.getAuthorId(), id, "", "", "SHOW", "", "", strSuccessRmPraise);
                    item.setLiked(false);
                    item.setLikeTotal(mDatas.get(position).getLikeTotal() - 1);
                } else {
                    // As with collect, the response class picks the reward popup for the first
                    // praise or a plain toast afterwards.
                    if (!MyApplication.getUserInfo().isPraiseMissionDone()) {// 首次点赞
                        BizBanner.addPraise(item.getAuthorId(), id, "", "", "SHOW", "", "", ResMissionPraiseFresh.class);
                    } else {
                        BizBanner.addPraise(item.getAuthorId(), id, "", "", "SHOW", "", "", ResMissionPraiseFresh2.class);
                    }
                    item.setLiked(true);
                    item.setLikeTotal(mDatas.get(position).getLikeTotal() + 1);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Same detail launch as the signed-out collect path; it is started without a request
            // code, so onActivityResult does not merge its changes.
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("imgUrls", item.getImgUrls());
            bundle.putString("authorImg", item.getAuthorImg());
            bundle.putString("authorId", item.getAuthorId());
            bundle.putString("authorName", item.getAuthorName());
            bundle.putLong("releaseDate", item.getReleaseDate());
            bundle.putString("showDescription", item.getShowDescription());
            bundle.putInt("showType", item.getShowType());
            bundle.putString("labels", item.getLabels());
            bundle.putString("videoUrl", item.getVideoUrl());
            bundle.putLong("videoViewsTotal", item.getVideoViewsTotal());
            bundle.putString("actionSource", item.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", item.isLiked());
            bundle.putInt("likeTotal", item.getLikeTotal());
            bundle.putInt("commentTotal", item.getCommentTotal());
            bundle.putBoolean("collected", item.isCollected());
            bundle.putInt("collectionTotal", item.getCollectionTotal());

            if (item.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (item.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onTagListener(String keyWord) {
        // A null tag opens nothing; position 1 is passed to the search screen as given.
        if (keyWord != null) {
            Intent intent = new Intent(getActivity(), AtySearch.class);
            intent.putExtra("key", keyWord);
            intent.putExtra("position", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onAvatarClickListener(String userId) {
        LogUtils.e("## authorId:" + userId);
        Intent intent = new Intent(getActivity(), AtyAuthorCenter.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    @Override
    public void onCoverClickListener(int position) {
        // Unlike the signed-out paths, only id, source, position and the two flags are sent, and
        // the screen is started for a result.
        ResCommunityBase item = mDatas.get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("actionSource", item.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", item.isLiked());
            bundle.putBoolean("collected", item.isCollected());

            // The recorded state is what onActivityResult compares against; each cover tap
            // overwrites it.
            oriCollected = item.isCollected();
            oriPraised = item.isLiked();
            oriCommentNum = item.getCommentTotal();

            if (item.getShowType() == 1) {
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            } else if (item.getShowType() == 2) {
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            }
        }
    }


    /**
     * Flag announced to other listeners after a successful delete.
     */
    private String strFreshDeleteSuccess = "FrgShowDelete";
    private boolean oriCollected;
    private boolean oriPraised;
    private int oriCommentNum;


    @Override
    public void onPicsClickListener(int index, int position) {
        ResCommunityBase item = mDatas.get(position);
        if (item != null) {
            // Image posts split imgUrls on commas and open a pager at the tapped index: "a,b" with
            // index 1 opens on the second image.
            if (item.getShowType() == 1) {
                List<String> imgList = new ArrayList<>();
                if (!TextUtils.isEmpty(item.getImgUrls())) {
                    String[] imgArr = item.getImgUrls().split(",");
                    if (imgArr != null && imgArr.length > 0) {
                        for (int i = 0; i < imgArr.length; i++) {
                            imgList.add(imgArr[i]);
                        }

                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(getActivity(), imgList, index);
                        imagPagerUtil.setContentText("");
                        imagPagerUtil.show();
                    }
                }
            } else if (item.getShowType() == 2) {
                // Video posts open the portrait player, told the source FrgFindHot and to start
                // playing; an empty video url only shows a toast.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    Intent intent = new Intent(getActivity(), AtyVideoPlayerPort.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("actionSource", "FrgFindHot");
                    bundle.putString("playAddress", item.getVideoUrl());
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
        loadMore();
    }
}
