/*
 * Lists the community posts the user has praised in a grid inside a pull-to-refresh scroll view,
 * paging like the praised-food list. onResume and pull-down clear the list and request the first
 * page through BizUser, while pull-up requests the page after the cursor mTimestamp. MyList events
 * carrying ResCommunityPraise arrive on mBus and are appended by setContentListData. Tapping a
 * post copies its fields into a Bundle and starts the image or video detail activity for a result.
 * When that result reports the post is no longer praised, onActivityResult removes every entry
 * with that id and redraws the returned grid position.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterMyPraiseShow;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityPraise;
import com.fenmevo.foodest.myview.MyGridView;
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

public class FrgMyPraisedShow extends Frg_Base implements AdapterMyPraiseShow.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.mgv_content)
    MyGridView mgvContent;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;
    AdapterMyPraiseShow adapter;
    /**
     * Passed to the adapter by reference; it is rebuilt in place and never replaced, so adapter
     * positions stay tied to it.
     */
    List<ResCommunityPraise> contentList = new ArrayList<>();
    private String mTimestamp;
    /**
     * Counts the items received since the last refresh; while it is zero, an empty page shows the
     * no-data view.
     */
    private int length = 0;
    private Call praiseCall;
    /**
     * Request code for both detail activities, matched in onActivityResult.
     */
    private final int itemRefresh = 1002;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_my_show;
    }

    @Override
    protected void initView(View view) {
        prsvContent.setOnRefreshListener(this);
        // BOTH enables pull-down to refreshData and pull-up to loadMore.
        prsvContent.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, which also happens after a
        // detail activity returns.
        refreshData();
    }

    @Override
    protected void initSubscription() {
        // The handlers observe on the main thread because they change views.
        Subscription subQuery = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // An empty list is handled before the class check, so it ends a running
                        // refresh whatever type it carries.
                        if (list.getList().size() == 0) {

                            if (prsvContent.isRefreshing()) {
                                prsvContent.onRefreshComplete();
                                HJToast.showShort("没有更多的数据了");
                            }

                            if (length == 0) {
                                llWithoutData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Only lists of ResCommunityPraise are taken, since other list events
                            // share the bus.
                            if (list.getClazz().equals(ResCommunityPraise.class)) {
                                length = length + list.getList().size();
                                if (length == 0) {
                                    llWithoutData.setVisibility(View.VISIBLE);
                                }
                                setContentListData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subQuery);

        Subscription subNoData = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Any String event equal to NODATA shows the empty view, whatever length
                        // holds.
                        if (s.equals("NODATA")) {
                            llWithoutData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(subNoData);
    }


    private void setContentListData(List<ResCommunityPraise> list) {
        if (list == null || list.size() == 0) {

            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (llWithoutData != null && llWithoutData.getVisibility() == View.VISIBLE) {
                llWithoutData.setVisibility(View.GONE);
            }
            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }

            contentList.addAll(list);

            // Every item held is tagged with the action source Frg, not only the new page;
            // onItemClickListener passes this tag on to the detail page.
            for (ResCommunityPraise bean : contentList) {
                bean.setActionSource("Frg");
            }
            // Example: after a page whose last release date is 2000 is appended, loadMore sends
            // 2000 as the cursor.
            mTimestamp = contentList.get(contentList.size() - 1).getReleaseDate() + "";//保存最后一条数据的时戳
            if (adapter == null) {
                adapter = new AdapterMyPraiseShow(getActivity(), contentList);
                adapter.setOnItemClickListener(this);
                mgvContent.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshData() {
        contentList.clear();
        length = 0;
        if (praiseCall != null) {
            praiseCall.cancel();
        }
        // An empty cursor asks for the first page; length and the list were reset just above, so
        // the first reply counts from zero.
        praiseCall = BizUser.getPraisedShowList("6", "");

    }

    private void loadMore() {
        if (praiseCall != null) {
            praiseCall.cancel();
        }
        praiseCall = BizUser.getPraisedShowList("6", mTimestamp);
    }

    /**
     * 修改某一item的数据
     *
     * @param index
     */
    private void updateItem(int index) {
        // 得到第一个可显示控件的位置，
        int visiblePosition = mgvContent.getFirstVisiblePosition();
        // 只有当要更新的position在当前显示的position之内的时候才去更新
        if (index >= visiblePosition && index <= mgvContent.getLastVisiblePosition()) {
            // 得到要更新的item的view
            View view = mgvContent.getChildAt(index - visiblePosition);
            // Passing the existing child as the convert view lets the adapter rebind it in place;
            // for example, with first visible position 4, index 6 maps to child 2.
            adapter.getView(index, view, mgvContent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case itemRefresh:
                // Only a result of RESULT_OK changes the list; a cancelled detail page leaves it
                // alone.
                if (resultCode == android.app.Activity.RESULT_OK) {
                    Bundle b = data.getExtras(); //data为B中回传的Intent
                    int position = b.getInt("position");
                    String id = b.getString("id");
                    boolean isPraised = b.getBoolean("isPraised");
                    // A post that is still praised needs no change, so entries are removed only on
                    // unpraising.
                    if (!isPraised) {
                        // Removal goes through a copy, so the index loop over contentList is not
                        // disturbed by items shifting down as they are removed.
                        List<ResCommunityPraise> tempList = new ArrayList<>();
                        tempList.addAll(contentList);
                        for (int i = 0; i < contentList.size(); i++) {
                            if (contentList.get(i).getId().equals(id)) {
                                tempList.remove(contentList.get(i));
                            }
                        }
                        // contentList is refilled in place rather than replaced, so the reference
                        // held by the adapter stays valid.
                        contentList.clear();
                        contentList.addAll(tempList);
                        adapter.setDatas(contentList);
                        // Redraws the grid cell at the position the detail page returned, which
                        // now holds whatever item moved into it.
                        updateItem(position);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClickListener(int showType, ResCommunityPraise item) {
        // Copies the post's fields into a Bundle, keyed by field name, for the detail activity.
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
        bundle.putBoolean("liked", item.isLiked());
        bundle.putInt("likeTotal", item.getLikeTotal());
        bundle.putInt("commentTotal", item.getCommentTotal());
        bundle.putBoolean("collected", item.isCollected());
        bundle.putInt("collectionTotal", item.getCollectionTotal());


        // showType 1 opens the image detail and 2 the video detail; any other value opens nothing.
        // Both are started for a result under itemRefresh.
        if (item.getShowType() == 1) {//图片
            Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, itemRefresh);
        } else if (item.getShowType() == 2) {//视频
            Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, itemRefresh);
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
