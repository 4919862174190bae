/*
 * Lists the signed-in user's own shows in a pull-to-refresh list, page by page. Requests go out
 * through BizShow.getShowList, and each page returns as a MyList event on mBus, which appends the
 * items, advances the paging cursor and creates or refreshes the adapter. Pull-down clears and
 * reloads, pull-up asks for the page after the last loaded item. Deleting sends BizShow.deleteShow
 * and the matching ResString event triggers a full refresh, while opening an item starts a detail
 * screen for result whose returned like, collect, comment and view values are patched into that
 * row.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterMyShow;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResCommunityMyShow;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyAccountShow extends AtySwipeBack {
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.ll_without_data)
    LinearLayout llNoData;
    @Bind(R.id.mlv_show)
    MyListView mlvShow;
    @Bind(R.id.prsv_show)
    PullToRefreshScrollView prsvShow;
    @Bind(R.id.head_line)
    View headLine;

    /**
     * Latest list request; every new request cancels the previous one first, so only the newest
     * request stays active.
     */
    private Call showCall;
    private AdapterMyShow showAdapter;
    private List<ResCommunityMyShow> showList = new ArrayList<>();
    /**
     * Paging cursor: the release date of the last item in showList as a string, sent by loadMore
     * to fetch the next page.
     */
    private String mTimeStampShow;//展示时间戳start
    /**
     * Number of items received since the last refresh; while it is 0 an empty response shows the
     * no-data layout.
     */
    private int showLength;
    /**
     * Like, collect and comment values of the item at the moment its detail screen was opened,
     * compared with the returned values in onActivityResult.
     */
    private boolean oriPraised;
    private boolean oriCollected;
    private int oriCommentNum;
    /**
     * Used both as the flag passed to deleteShow and as the value the ResString subscription
     * matches.
     */
    private String strSuccessDelete = "FrgMyShowDelete";//删除分享成功标识符

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_account_show;
    }

    @Override
    protected void initData() {
        // Loads the first page only when Aty_Base.isUserOnline is set; the cursor argument is
        // empty here, unlike in loadMore.
        if (Aty_Base.isUserOnline) {
            showList.clear();
            if (showCall != null) {
                showCall.cancel();
            }
            showCall = BizShow.getShowList("TIME", "", "", "", MyApplication.getUserInfo().getId(), "", "", ResCommunityMyShow.class);
        }
    }

    @Override
    protected void initView() {
        tvHeadRight.setVisibility(View.GONE);
        llLeft.setOnClickListener(onClickListener);
        // Mode BOTH enables pull-down, handled by refreshData, and pull-up, handled by loadMore,
        // through onRefreshListener2.
        prsvShow.setMode(PullToRefreshBase.Mode.BOTH);
        prsvShow.setOnRefreshListener(onRefreshListener2);
        tvHeadTitle.setText(getResources().getString(R.string.my_show));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_left:
                    atyFinish();
                    break;
            }
        }
    };
    private PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            refreshData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            loadMore();
        }
    };

    @Override
    protected void initSubscription() {
        Subscription subShow = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // Events without a class are ignored. An empty page ends a running refresh
                        // with a toast and shows the no-data layout if nothing has been loaded
                        // yet; this branch runs whatever the class. A non-empty page is used only
                        // when its class is ResCommunityMyShow.
                        if (list.getClazz() != null) {
                            if (list.getList().size() == 0) {
                                if (prsvShow.isRefreshing()) {
                                    prsvShow.onRefreshComplete();
                                    HJToast.showShort("没有更多的数据了");
                                }
                                if (showLength == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (list.getClazz().equals(ResCommunityMyShow.class)) {
                                    // showLength grows by each page size, e.g. pages of 10 and 4
                                    // items give 14; refreshData resets it to 0.
                                    showLength = showLength + list.getList().size();
                                    if (showLength == 0) {
                                        llNoData.setVisibility(View.VISIBLE);
                                    }
                                    setMyShowData(list.getList());
                                }
                            }
                        }

                    }
                });
        addSubscription(subShow);

        Subscription subDelete = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // A matching flag means a delete succeeded: show a toast and reload from
                        // the first page so the deleted item disappears.
                        if (res.getFlag().equals(strSuccessDelete)) {
                            HJToast.showShort("晒物删除成功");
                            refreshData();
                        }
                    }
                });
        addSubscription(subDelete);
    }

    /**
     * Appends a page to showList, hides the no-data layout and ends any running refresh; the
     * adapter is created on the first non-empty page and wired with the cover and delete
     * listeners, and later pages only notify it.
     */
    private void setMyShowData(List<ResCommunityMyShow> list) {
        if(list == null || list.size() == 0) {
            if (prsvShow.isRefreshing()) {
                prsvShow.onRefreshComplete();
            }
            HJToast.showShort("没有更多的数据了");
            if(showAdapter != null) {
                showAdapter.notifyDataSetChanged();
            }
        } else {
            if (llNoData != null && llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            if (prsvShow.isRefreshing()) {
                prsvShow.onRefreshComplete();
            }
            showList.addAll(list);
            // The cursor always comes from the last element, e.g. after two pages it is the
            // release date of the final item of the second page.
            mTimeStampShow = showList.get(showList.size() - 1).getReleaseDate() + "";
            if (showAdapter == null) {
                showAdapter = new AdapterMyShow(AtyAccountShow.this, showList);
                showAdapter.setOnCoverClickListener(onCoverClickListener);
                showAdapter.setOnDeleteClickListener(onDeleteClickListener);
                mlvShow.setAdapter(showAdapter);
            } else {
                showAdapter.notifyDataSetChanged();
            }
        }

    }

    private AdapterMyShow.OnCoverClickListener onCoverClickListener = new AdapterMyShow.OnCoverClickListener() {
        @Override
        public void onCoverClickListener(int showType,ResCommunityBase item,int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("actionSource", item.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", item.isLiked());
            bundle.putBoolean("collected", item.isCollected());
            oriCollected = item.isCollected();
            oriPraised = item.isLiked();
            oriCommentNum = item.getCommentTotal();
            // The item's own show type picks the screen: 1 opens image detail, 2 opens video
            // detail, and any other value opens nothing, though the original values above are
            // still recorded.
            if(item.getShowType() == 1) {
                Intent intent = new Intent(AtyAccountShow.this, AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            }else if(item.getShowType() == 2) {
                Intent intent = new Intent(AtyAccountShow.this, AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            }
        }
    };

    private AdapterMyShow.OnDeleteClickListener onDeleteClickListener = new AdapterMyShow.OnDeleteClickListener() {
        @Override
        public void onDeleteClickListener(String id) {
            // Only sends the request; the list is refreshed when the ResString event carrying
            // strSuccessDelete arrives.
            BizShow.deleteShow(id,strSuccessDelete);
        }
    };

    /**
     * Resets the count, empties the list and notifies the adapter before requesting the first page
     * again, so the new page is not appended to old rows.
     */
    private void refreshData() {
        if (MyApplication.getUserInfo() != null) {
            showLength = 0;
            showList.clear();
            if (showAdapter != null) {
                showAdapter.notifyDataSetChanged();
            }
            if (showCall != null) {
                showCall.cancel();
            }
            showCall = BizShow.getShowList("TIME", "", "", "", MyApplication.getUserInfo().getId(), "", "", ResCommunityMyShow.class);
        }
    }

    /**
     * Keeps existing rows and requests the page after mTimeStampShow; nothing happens when no user
     * info is present.
     */
    private void loadMore() {
        if (MyApplication.getUserInfo() != null) {
            if (showCall != null) {
                showCall.cancel();
            }
            showCall = BizShow.getShowList("TIME", mTimeStampShow, "", "", MyApplication.getUserInfo().getId(), "", "", ResCommunityMyShow.class);
        }
    }
    /**
     * Request code shared by both detail screens and checked in onActivityResult.
     */
    private final int itemRefresh = 1004;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes the activity directly and still passes the event to the
            // superclass handler.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only results for itemRefresh with RESULT_OK are applied; the returned position indexes
        // showList directly.
        if (requestCode == itemRefresh && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int position = bundle.getInt("position");
            boolean isPraised = bundle.getBoolean("isPraised");
            boolean isCollected = bundle.getBoolean("isCollected");
            int commentNum = bundle.getInt("commentNum");
            long videoPlayTimes = bundle.getLong("videoPlayTimes");

            ResCommunityMyShow objTemp = showList.get(position);
            //收藏
            if (oriCollected != isCollected) {
                if(isCollected) {
                    objTemp.setCollected(true);
                }else {
                    objTemp.setCollected(false);
                }
                objTemp.setCollectionTotal(showList.get(position).getCollectionTotal() + (isCollected ? 1 : -1));
            }
            //点赞
            if (oriPraised != isPraised) {
                if(isPraised) {
                    objTemp.setLiked(true);
                }else {
                    objTemp.setLiked(false);
                }
                objTemp.setLikeTotal(showList.get(position).getLikeTotal() + (isPraised ? 1 : -1));
            }
            //评论
            if(commentNum > oriCommentNum) {
                objTemp.setCommentTotal(commentNum);
            }
            objTemp.setVideoViewsTotal(videoPlayTimes);
            updateItem(position);
        }
    }

    /**
     * Redraws a single row only when it is on screen, by passing its current child view back to
     * the adapter's getView; e.g. with first visible 4 and position 6, child 2 is rebound.
     * Off-screen positions are not touched here.
     */
    private void updateItem(int position) {
        int visiblePosStart = mlvShow.getFirstVisiblePosition();
        int visiblePosEnd = mlvShow.getLastVisiblePosition();
        boolean isVisible = position >= visiblePosStart && position <= visiblePosEnd;
        if (isVisible) {
            View view = mlvShow.getChildAt(position - visiblePosStart);
            showAdapter.getView(position, view, mlvShow);
        }
    }


}
