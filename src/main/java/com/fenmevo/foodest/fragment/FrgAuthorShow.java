/*
 * Lists one author's show posts in a list that is stretched to its full content height, so that an
 * enclosing view does the scrolling. initData, refreshData and loadMore request the list from
 * BizShow, filtered by authorId. Results come back on the event bus as a MyList tagged with
 * ResCommunityAuthorFresh and are appended by setShowData. initMlvHeight then measures every row
 * and reports the total height through OnFragmentMeasureListener. Opening an item starts a detail
 * screen for a result, and the returned state is written back into that item. A delete takes
 * effect only when its success flag comes back on the bus, which triggers a full reload.
 */
package com.fenmevo.foodest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterAuthorShow;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.listener.OnFragmentMeasureListener;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityAuthorFresh;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.HJToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgAuthorShow extends Frg_Base implements AdapterAuthorShow.OnCoverClickListener, AdapterAuthorShow.OnDeleteClickListener {

    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.mlv_show)
    MyListView mlvShow;
    /**
     * Passed as-is to every list request, so it must be set before the first request is made.
     */
    private String authorId;
    /**
     * Holds the text of the last item's release date. It stays null until a non-empty page
     * arrives, and loadMore sends it as the date argument.
     */
    private String mLastItemDate;//最后一项加载的日期
    List<ResCommunityAuthorFresh> mDatas = new ArrayList<>();//作者的所有晒物
    /**
     * Built over mDatas itself. Adding to or clearing mDatas followed by notifyDataSetChanged is
     * therefore enough to update the list.
     */
    AdapterAuthorShow showAdapter;
    /**
     * The one pending list request. Each new request cancels it first, so at most one list request
     * from this fragment is in flight.
     */
    private Call showCall;
    /**
     * Sent with every delete request and compared with incoming ResString flags, so only this
     * fragment's delete results trigger a reload.
     */
    private String  strSuccessDelete="FrgAuthorShowDelete";
    private OnFragmentMeasureListener onFragmentMeasureListener;
    /**
     * Request code for the detail screens. onActivityResult handles only results that carry it.
     */
    private final int itemRefresh=1006;
    /**
     * Running count of items received since the last refreshData. It stays 0 only while every page
     * received so far was empty.
     */
    private int length = 0;
    /**
     * Suppresses the "no more data" toast for the first empty result only. Nothing sets it back to
     * true, so later empty results always toast, even after a refresh.
     */
    private boolean isFirstShow = true;
    /**
     * These three snapshots are taken when an item is opened and compared with the detail screen's
     * result when it returns.
     */
    private boolean oriCollected; //是否收藏过的状态
    private boolean oriPraised; //当前item是否点赞
    private int oriCommentNum;//当前item评论数量


    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_account_show;
    }

    @Override
    protected void initView(View view) {

    }
    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    /**
     * Cancels any pending request and asks for the first page. The date argument is empty here,
     * whereas loadMore passes mLastItemDate.
     */
    @Override
    protected void initData() {
        if(showCall != null){
            showCall.cancel();
        }
        showCall = BizShow.getShowList("TIME", "", "", "", authorId, "", "",ResCommunityAuthorFresh.class);
    }



    @Override
    protected void initSubscription() {
        // Results are delivered on the main thread because the handler touches views. MyList
        // events tagged with any other class are ignored.
        Subscription subShow= mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getClazz().equals(ResCommunityAuthorFresh.class)) {
                            // For example, if the first page arrives empty, length stays 0 and the
                            // empty layout is shown before setShowData runs.
                            length = length + list.getList().size();
                            if (length == 0) {
                                llWithoutData.setVisibility(View.VISIBLE);
                            }
                            setShowData(list.getList());
                        }
                    }
                });
        addSubscription(subShow);
        // A delete success arrives as a ResString whose flag matches strSuccessDelete. It shows a
        // toast and reloads the whole list instead of removing a single row.
        Subscription subDelelte= mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if (res.getFlag().equals(strSuccessDelete)){
                            HJToast.showShort("晒物删除成功");
                            refreshData();
                        }
                    }
                });
        addSubscription(subDelelte);
    }


    /**
     * A non-empty page is appended, moves the date cursor forward and resizes the list. An empty
     * page only refreshes and re-measures. Both branches end the listener's refresh state.
     */
    private void setShowData(List<ResCommunityAuthorFresh> list) {
        if (list != null && list.size() != 0) {

            //数据不为空的时候，隐藏无数据的布局
            if (llWithoutData.getVisibility() == View.VISIBLE) {
                llWithoutData.setVisibility(View.GONE);
            }
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.onRefreshComplete();
            }
            mDatas.addAll(list);
            // The cursor always comes from the last element of the combined list, which is the
            // newest page's last item, turned into text by concatenation.
            mLastItemDate = "" + mDatas.get(mDatas.size() - 1).getReleaseDate();
            // The adapter is created once, with the click listeners attached; later pages only
            // notify it.
            if (showAdapter == null) {
                showAdapter = new AdapterAuthorShow(getActivity(), mDatas);
                showAdapter.setOnCoverClickListener(this);
                showAdapter.setOnDeleteClickListener(this);
                mlvShow.setAdapter(showAdapter);
            } else {
                showAdapter.notifyDataSetChanged();
            }
            // The list has a fixed pixel height, so it must be re-measured after every append or
            // the new rows would be cut off.
            initMlvHeight();
        } else {
            if (showAdapter != null) {
                showAdapter.notifyDataSetChanged();
            }
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.onRefreshComplete();
            }
            if (!isFirstShow) {
                HJToast.showShort("没有更多数据了");
            }
            isFirstShow = false;
            initMlvHeight();
        }
    }

    /**
     * 设置晒物ListView的高度
     */

    public void initMlvHeight() {
        // Sums each row's natural height plus a 3dp gap per row. For example, three rows of 200px
        // at a density where 3dp is 6px give 3 × (200 + 6) = 618px. This relies on showAdapter
        // existing whenever mDatas is non-empty, which holds because setShowData creates it right
        // after the first append.
        int height = 0;
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                View view = showAdapter.getView(i, null, mlvShow);
                //测量item的高度
                view.measure(0, 0);
                //累加值
                height += view.getMeasuredHeight();
                //得到设定divider的高度
                int dividerHeight =  DensityUtils.dp2px(getActivity(),3.0F);
                //累加值
                height += dividerHeight;
            }
            // Full width and the summed height, so every row is laid out and the list itself never
            // needs to scroll.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            /**
             * 将高度赋予ListView
             */
            mlvShow.setLayoutParams(layoutParams);
            // Reports the new content height to the host, which can size itself to match.
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.measure(0, height);
            }
        } else {
            // With no data, the empty layout is shown and its own measured height is reported
            // instead.
            llWithoutData.setVisibility(View.VISIBLE);
            llWithoutData.measure(0, 0);
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.measure(0, llWithoutData.getMeasuredHeight());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the extras without a null check, so this relies on the detail screens always
        // returning data with RESULT_OK.
        if (requestCode == itemRefresh && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            int position = b.getInt("position");  //取出Item回来的position
            boolean isCollected = b.getBoolean("isCollected"); //是否收藏
            boolean isPraised = b.getBoolean("isPraised"); //是否点赞
            int commentNum = b.getInt("commentNum"); //评论数量
            long videoPlayTimes = b.getLong("videoPlayTimes"); //视频播放次数

            // The position comes back from the extras and must still index mDatas. A reload while
            // the detail screen is open could shift it.
            ResCommunityBase friendBase = mDatas.get(position);

            // Counts change only when the returned state differs from the snapshot. For example,
            // false to true sets collected and adds 1, true to false subtracts 1, and no change
            // leaves the total alone, so reopening an item without acting does not double-count.
            if (oriCollected != isCollected) {
                if (isCollected) {
                    friendBase.setCollected(true);
                } else {
                    friendBase.setCollected(false);
                }
                friendBase.setCollectionTotal(friendBase.getCollectionTotal() + (isCollected ? 1 : -1));
            }

            if (oriPraised != isPraised) {
               if (isPraised) {
                    friendBase.setLiked(true);
                } else {
                    friendBase.setLiked(false);
                }
                friendBase.setLikeTotal(friendBase.getLikeTotal() + (isPraised ? 1 : -1));
            }
            // The comment total is only ever raised, never lowered.
            if (commentNum > oriCommentNum) {
                friendBase.setCommentTotal(commentNum);
            }
            // Overwritten unconditionally. Bundle.getLong yields 0 if the extra is missing.
            friendBase.setVideoViewsTotal(videoPlayTimes);
            // Redraws only this row, and only if it is currently on screen, by passing its
            // existing child view back to the adapter's getView.
            updateItem(position);//局部刷新

        }
    }

    /**
     * 局部刷新的方法
     *
     * @param position
     */
    private void updateItem(int position) {
        //得到第一个可显示控件的位置，
        int visiblePosition = mlvShow.getFirstVisiblePosition();
        //只有当要更新的位置item在可见的位置的时候才更新，不可见时，跳过不更新
        if (position >= visiblePosition && position <= mlvShow.getLastVisiblePosition()) {
            //得到要更新的item的view
            View view = mlvShow.getChildAt(position - visiblePosition);
            //调用adapter更新界面
            showAdapter.getView(position, view, mlvShow);
        }
    }

    /**
     * Empties the list on screen at once and resets the item count before asking for the first
     * page again. isFirstShow is not reset, so an empty reload still shows the "no more data"
     * toast.
     */
    public void refreshData() {
        mDatas.clear();
        if (showAdapter != null) {
            showAdapter.notifyDataSetChanged();
        }
        length = 0;
        if (showCall != null) {
            showCall.cancel();
        }
        showCall = BizShow.getShowList("TIME", "", "", "", authorId, "", "",ResCommunityAuthorFresh.class);
    }
    /**
     * Same request as refreshData, but with mLastItemDate as the date argument, and without
     * clearing mDatas, so the result is appended.
     */
    public void loadMore(){
        if (showCall != null) {
            showCall.cancel();
        }
        showCall = BizShow.getShowList("TIME", mLastItemDate, "", "", authorId, "", "",ResCommunityAuthorFresh.class);
    }

    /**
     * The branch uses item.getShowType() rather than the showType argument. 1 opens the image
     * detail, 2 opens the video detail, and any other value opens nothing although the snapshots
     * are still taken.
     */
    @Override
    public void onCoverClickListener(int showType, ResCommunityBase item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("actionSource", item.getActionSource());
        bundle.putInt("position", position); //带着当前item的位置传过去
        bundle.putBoolean("liked", item.isLiked());
        bundle.putBoolean("collected", item.isCollected());

        oriCollected = item.isCollected(); //起始收藏状态
        oriPraised = item.isLiked(); //起始赞状态
        oriCommentNum = item.getCommentTotal(); //起始评论数量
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

    /**
     * Optional; every use checks it for null first.
     */
    public void setOnFragmentMeasureListener(OnFragmentMeasureListener onFragmentMeasureListener) {
        this.onFragmentMeasureListener = onFragmentMeasureListener;
    }

    /**
     * Only sends the request. mDatas is left untouched until the success flag arrives and
     * refreshData runs.
     */
    @Override
    public void onDeleteClickListener(String id) {
        BizShow.deleteShow(id,strSuccessDelete);
    }
}
