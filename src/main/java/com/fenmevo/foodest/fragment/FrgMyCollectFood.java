/*
 * Shows the user's collected items in a grid inside a pull-to-refresh scroll view. Requests go
 * through BizUser.getCollectedList, and the replies arrive on the event bus. MyList pages are
 * appended by setContentListData, and the string "NODATA" shows the empty state. Tapping an item
 * requests its full content, which returns as ResItemCollectFood and opens the destination page.
 * The list is reloaded on every onResume rather than in initData, so returning to the screen
 * refetches the collection.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterMyCollect;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemCollect;
import com.fenmevo.foodest.model.response.ResItemCollectFood;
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

public class FrgMyCollectFood extends Frg_Base implements AdapterMyCollect.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.iv_load_without_data)
    ImageView ivLoadWithoutData;
    @Bind(R.id.tv_without_data)
    TextView tvWithoutData;
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.mgv_content)
    MyGridView mgvContent;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;

    /**
     * The request in flight; it is cancelled before every refresh or load-more so only one is
     * outstanding.
     */
    private Call collectCall;
    private String mTimestamp;
    AdapterMyCollect adapter;
    List<ResItemCollect> contentList = new ArrayList<>();

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_my_show;
    }

    @Override
    protected void initView(View view) {
        prsvContent.setOnRefreshListener(this);
        prsvContent.setMode(PullToRefreshBase.Mode.BOTH);
        // The empty-state image and text are set in code to the collection ones.
        ivLoadWithoutData.setImageResource(R.drawable.no_collect_default);
        tvWithoutData.setText(getResources().getText(R.string.no_collcet));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, not in initData, refetches the list each time the fragment comes back to
        // the foreground.
        refreshData();
    }

    @Override
    protected void initSubscription() {
        Subscription sub = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // This branch does not check the list's class, so any empty MyList on this
                        // bus ends the spinner. The toast shows only when a pull was active, and
                        // the empty panel shows only when nothing has arrived since the last
                        // refresh.
                        if (list.getList().size() == 0) {
                            if (prsvContent.isRefreshing()) {
                                prsvContent.onRefreshComplete();
                                HJToast.showShort("没有更多的数据了");
                            }
                            if (length == 0) {
                                llWithoutData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (list.getClazz().equals(ResItemCollect.class)) {
                                // length counts the items received since refreshData reset it.
                                length += list.getList().size();
                                if (length == 0) {
                                    llWithoutData.setVisibility(View.VISIBLE);
                                }
                                setContentListData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(sub);
        Subscription sub2 = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A "NODATA" string on the bus shows the empty panel directly, whatever
                        // length holds.
                        if (s.equals("NODATA")) {
                            llWithoutData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(sub2);
        Subscription sub3 = mBus.toObserverable(ResItemCollectFood.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResItemCollectFood>() {
                    @Override
                    public void call(final ResItemCollectFood resItemContent) {
                        // Navigation needs both a content type and a text type. Otherwise a toast
                        // is shown and the list is reloaded from the first page.
                        if (resItemContent != null && resItemContent.getContentType() != null && resItemContent.getTextType() != null) {
                            goDstPage(resItemContent.getContentType(), resItemContent.getTextType(), resItemContent.getContentId(), resItemContent.getTopicType() + "", resItemContent.getTitle(), resItemContent.getSummary(), resItemContent.getBgImg());
                        } else {
                            HJToast.showShort("数据已被删除");
                            refreshData();
                        }
                    }
                });
        addSubscription(sub3);
    }

    private int length = 0;

    /**
     * An empty or null page only ends the spinner and notifies the adapter; the cursor and the
     * list stay as they are.
     */
    private void setContentListData(List<ResItemCollect> list) {
        if (list == null || list.size() == 0) {
            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // The null check guards a bus message arriving while the view fields are not bound.
        if (llWithoutData != null && llWithoutData.getVisibility() == View.VISIBLE) {
            llWithoutData.setVisibility(View.GONE);
        }
        if (prsvContent.isRefreshing()) {
            prsvContent.onRefreshComplete();
        }
        contentList.addAll(list);
        // The next-page cursor is the release date of the last collected item, turned into text;
        // loadMore passes it.
        mTimestamp = contentList.get(contentList.size() - 1).getReleaseDate() + "";
        // The adapter wraps contentList itself, so later pages only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = new AdapterMyCollect(getActivity(), contentList);
            adapter.setOnItemClickListener(this);
            mgvContent.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshData() {
        contentList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        length = 0;
        if (collectCall != null) collectCall.cancel();
        // The empty second argument asks for the first page; loadMore passes mTimestamp there
        // instead.
        collectCall = BizUser.getCollectedList("6", "");
    }

    private void loadMore() {
        if (collectCall != null) collectCall.cancel();
        // Until a non-empty page has arrived, mTimestamp is still null and is passed as it is.
        collectCall = BizUser.getCollectedList("6", mTimestamp);
    }

    @Override
    public void onItemClickListener(int position) {
        // Only the id is sent here; the full content comes back as a ResItemCollectFood bus event,
        // handled by the third subscription.
        ResItemCollect item = contentList.get(position);
        BizBanner.getContentData(item.getContentId(), ResItemCollectFood.class);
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
