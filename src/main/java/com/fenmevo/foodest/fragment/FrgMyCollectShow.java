/*
 * Shows the list returned by BizUser.getCollectedShowList in a pull-to-refresh grid. Results do
 * not come from the returned Call; they arrive on the mBus event bus as a MyList tagged with its
 * element class. refreshData runs on every onResume and pull-down: it empties the list and
 * requests with an empty timestamp. loadMore requests with mTimestamp, the release date of the
 * last loaded item. Non-empty pages are appended through setContentListData, and the empty-state
 * layout is shown when nothing has arrived since the last refresh. Tapping a post opens a detail
 * activity for a result; if the post comes back uncollected, it is removed from contentList.
 */
package com.fenmevo.foodest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterMyCollectShow;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityCollect;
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

public class FrgMyCollectShow extends Frg_Base implements AdapterMyCollectShow.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.iv_load_without_data)
    ImageView ivLoadWithoutData;
    @Bind(R.id.tv_without_data)
    TextView tvWithoutData;
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;
    @Bind(R.id.mgv_content)
    MyGridView mgvContent;

    /**
     * The adapter is built over this same list object, so clearing or appending here changes what
     * the grid shows once notifyDataSetChanged or setDatas is called.
     */
    List<ResCommunityCollect> contentList = new ArrayList<>();
    AdapterMyCollectShow adapter;
    /**
     * Paging cursor for loadMore, set only by a non-empty page; it stays null until the first such
     * page arrives.
     */
    private String mTimestamp;
    /**
     * Holds the latest request only so that it can be cancelled before the next one is issued by
     * refreshData or loadMore.
     */
    private Call collectCall;

    /**
     * Number of items received since the last refreshData; 0 means nothing has arrived yet, which
     * decides whether the empty-state layout is shown.
     */
    private int length = 0;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_my_show;
    }

    @Override
    protected void initView(View view) {
        ivLoadWithoutData.setImageResource(R.drawable.no_collect_default);
        tvWithoutData.setText(getResources().getText(R.string.no_collcet));
        prsvContent.setOnRefreshListener(this);
        // BOTH lets pull-down trigger onPullDownToRefresh (refreshData) and pull-up trigger
        // onPullUpToRefresh (loadMore).
        prsvContent.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, including the return from a detail screen,
        // which Android delivers after onActivityResult.
        refreshData();
    }

    @Override
    protected void initSubscription() {
        Subscription subQuery = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {

                    @Override
                    public void call(MyList list) {
                        // The bus carries MyList events for several element classes, so anything
                        // not tagged ResCommunityCollect is ignored here.
                        if (!ResCommunityCollect.class.equals(list.getClazz())) {
                            return;
                        }
                        // On an empty page, the "no more data" toast is shown only if a pull was
                        // in progress. The empty layout appears only when nothing has been loaded
                        // since refresh: a refresh that returns 0 items shows it, while a pull-up
                        // that returns 0 after 20 loaded items only toasts.
                        if (list.getList().size() == 0) {
                            if (prsvContent.isRefreshing()) {
                                prsvContent.onRefreshComplete();
                                HJToast.showShort("没有更多的数据了");
                            }

                            if (length == 0) {
                                llWithoutData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (list.getClazz().equals(ResCommunityCollect.class)) {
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
        // A separate String event "NODATA" shows the empty layout directly, whatever length is.
        Subscription subNoData = mBus.toObserverable(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {
                        if (s.equals("NODATA")) {
                            llWithoutData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(subNoData);
    }

    /**
     * Appends a non-empty page, hides the empty layout, ends any pull spinner and moves the cursor
     * forward. A null or empty page only stops the spinner and redraws.
     */
    private void setContentListData(List<ResCommunityCollect> list) {
        if (list != null && list.size() != 0) {
            if (llWithoutData != null && llWithoutData.getVisibility() == View.VISIBLE) {
                llWithoutData.setVisibility(View.GONE);
            }
            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }
            contentList.addAll(list);

            // Stamps every item, old and new, with the "Frg" source, which onItemClickListener
            // passes on to the detail screen.
            for (ResCommunityCollect collect : contentList)
                collect.setActionSource("Frg");

            // The cursor is the last item's release date as a string; for example, a last item
            // with releaseDate 1500 gives "1500" for the next loadMore.
            mTimestamp = contentList.get(contentList.size() - 1).getReleaseDate() + "";


            // The adapter is created on the first non-empty page and wired to this click listener;
            // later pages only need a notify because it shares contentList.
            if (adapter == null) {
                adapter = new AdapterMyCollectShow(getActivity(), contentList);
                adapter.setOnItemClickListener(this);
                mgvContent.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        } else {
            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The list is cleared and the grid notified before the new request, so old rows disappear at
     * once. length is reset so the empty-state check starts over, and the empty timestamp asks for
     * the first page.
     */
    private void refreshData() {
        contentList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        length = 0;

        if (collectCall != null) {
            collectCall.cancel();
        }

        collectCall = BizUser.getCollectedShowList("");
    }

    /**
     * Cancels any pending request and asks for items after mTimestamp; results reach the grid
     * through the bus handler.
     */
    private void loadMore() {
        if (collectCall != null)
            collectCall.cancel();
        collectCall = BizUser.getCollectedShowList(mTimestamp);
    }

    /**
     * Redraws a single cell by handing its existing child view to getView as the convertView.
     * Positions off screen are skipped because they are rebound when scrolled in. For example, if
     * the first visible position is 4, position 6 maps to child index 2.
     */
    private void updateItem(int position) {
        int firstVisiblePosition = mgvContent.getFirstVisiblePosition();
        int lastVisiblePosition = mgvContent.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mgvContent.getChildAt(position - firstVisiblePosition);
            adapter.getView(position, view, mgvContent);
        }
    }

    /**
     * Request code shared by both detail activities, so onActivityResult can recognise their
     * results.
     */
    private final int itemRefresh = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a RESULT_OK from a detail screen, whose extras must carry "position", "id"
        // and "isCollected".
        if (requestCode == itemRefresh && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            int position = b.getInt("position");
            String id = b.getString("id");
            boolean isCollected = b.getBoolean("isCollected");

            // When the post was uncollected, every entry with that id is removed from a copy, so
            // the list being indexed is not changed during the loop. contentList is then refilled
            // from the copy and given to the adapter.
            if (!isCollected) {
                List<ResCommunityCollect> tempList = new ArrayList<>();
                tempList.addAll(contentList);
                for (int i = 0; i < contentList.size(); i++) {
                    if (contentList.get(i).getId().equals(id)) {
                        tempList.remove(contentList.get(i));
                    }
                }
                contentList.clear();
                contentList.addAll(tempList);
                adapter.setDatas(contentList);
                // Redraws the cell at the old position, which now holds the item that moved up
                // into it.
                updateItem(position);
            }
        }
    }

    /**
     * Copies the tapped item's fields into extras. showType 1 opens the image detail screen and 2
     * opens the video detail screen; any other type opens nothing.
     */
    @Override
    public void onItemClickListener(int showType, ResCommunityCollect item) {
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

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }
}
