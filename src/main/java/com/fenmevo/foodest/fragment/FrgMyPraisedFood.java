/*
 * Lists the food items the user has praised in a grid inside a pull-to-refresh scroll view. Pages
 * are fetched through BizUser, and the results arrive as events on mBus rather than through
 * callbacks. onResume and pull-down call refreshData, which clears the list and asks for the first
 * page with an empty cursor, while pull-up calls loadMore with the release date of the last item
 * held. MyList events carrying ResItemPraise go to setContentListData, which appends them and
 * keeps the cursor and adapter current. Tapping an item requests its content, and the
 * ResItemPraiseFood event that comes back opens the matching page through goDstPage.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterMyPraise;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemPraise;
import com.fenmevo.foodest.model.response.ResItemPraiseFood;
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

public class FrgMyPraisedFood extends Frg_Base implements AdapterMyPraise.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.mgv_content)
    MyGridView mgvContent;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;
    AdapterMyPraise adapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and appended in place, and
     * adapter positions index it directly.
     */
    List<ResItemPraise> contentList = new ArrayList<>();
    /**
     * Paging cursor: the release date of the last loaded item as text, sent by loadMore.
     */
    private String mTimestamp;
    /**
     * Counts the items received since the last refresh; zero means nothing has arrived, which
     * decides whether an empty result shows the no-data view.
     */
    private int length = 0;
    /**
     * The most recent praise list request, cancelled before a new one is made.
     */
    private Call praiseCall;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_my_show;
    }

    @Override
    protected void initView(View view) {
        prsvContent.setOnRefreshListener(this);
        // BOTH enables pull-down, routed to refreshData, and pull-up, routed to loadMore.
        prsvContent.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, for example after returning
        // from a content page.
        refreshData();
    }

    @Override
    protected void initSubscription() {
        // The handlers observe on the main thread because they touch views.
        Subscription subQuery = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // Empty lists are handled before the class check, so an empty MyList of
                        // any type ends a running refresh here with a no-more-data toast.
                        if (list.getList().size() == 0) {

                            if (prsvContent.isRefreshing()) {
                                prsvContent.onRefreshComplete();
                                HJToast.showShort("没有更多的数据了");
                            }

                            // Shows the empty view only when nothing was loaded since the last
                            // refresh; an empty page after 12 items leaves the grid as it is.
                            if (length == 0) {
                                llWithoutData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Other screens' MyList events share the bus, so only lists of
                            // ResItemPraise are taken.
                            if (list.getClazz().equals(ResItemPraise.class)) {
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

        Subscription subContent = mBus.toObserverable(ResItemPraiseFood.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResItemPraiseFood>() {
                    @Override
                    public void call(ResItemPraiseFood resItemContent) {
                        // Content that lacks a content type or a text type is reported as deleted
                        // instead of being opened.
                        if (resItemContent != null && resItemContent.getContentType() != null && resItemContent.getTextType() != null) {
                            goDstPage(resItemContent.getContentType(), resItemContent.getTextType(),resItemContent.getContentId(),resItemContent.getTopicType()+"",
                                    resItemContent.getTitle(), resItemContent.getSummary(), resItemContent.getBgImg());
                        } else {
                            HJToast.showShort("数据已被删除");
                            initData();
                        }
                    }
                });
        addSubscription(subContent);
    }

    private void setContentListData(List<ResItemPraise> list) {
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

            // Example: if the last item's release date is 1500, the next loadMore sends the cursor
            // 1500.
            mTimestamp = contentList.get(contentList.size() - 1).getReleaseDate() + "";//保存最后一条数据的时戳
            // The adapter is created on the first non-empty page and reused afterwards, only being
            // notified of appended items.
            if (adapter == null) {
                adapter = new AdapterMyPraise(getActivity(), contentList);
                adapter.setOnItemClickListener(this);
                mgvContent.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshData() {
        // The list is cleared and the grid notified before the new request, so old items vanish at
        // once and the first reply starts from an empty list.
        contentList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        length = 0;
        if (praiseCall != null) {
            praiseCall.cancel();
        }
        // An empty cursor asks for the first page.
        praiseCall = BizUser.getPraisedList("6", "");
    }

    private void loadMore() {
        if (praiseCall != null) {
            praiseCall.cancel();
        }
        praiseCall = BizUser.getPraisedList("6", mTimestamp);
    }

    @Override
    public void onItemClickListener(int position) {
        // position indexes contentList directly, since the adapter was built on this same list.
        ResItemPraise item = contentList.get(position);
        // The request names ResItemPraiseFood, the type the third bus subscription listens for.
        BizBanner.getContentData(item.getContentId(), ResItemPraiseFood.class);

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
