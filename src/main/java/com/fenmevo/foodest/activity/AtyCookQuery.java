/*
 * Shows a paged list of cookbook search results for an id and title passed in the launching
 * Intent. onResume and pull-down both clear the list and request the first page with an empty
 * timestamp. Pull-up requests the next page, using the last loaded item's release date as the
 * cursor. Results come from MyList events on mBus, not from the returned Call. The subscription
 * keeps only events whose class is ResItemCookBookSearch, appends their items, toggles the empty
 * view and creates or refreshes the adapter.
 */
package com.fenmevo.foodest.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterCookQueryItem;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemCookBookSearch;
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

public class AtyCookQuery extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.head_line)
    View headLine;
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.mlv_query)
    MyListView mlvQuery;
    @Bind(R.id.prsv_res)
    PullToRefreshScrollView prsvRes;
    /**
     * Holds only the most recent request, and it is cancelled before each new request is started.
     */
    private Call contentCall;
    /**
     * Release date of the last loaded item, kept as a string and sent as the cursor for the next
     * page; it stays null until a non-empty page arrives.
     */
    private String mTimeStamp;
    private AdapterCookQueryItem itemAdapter;
    private List<ResItemCookBookSearch> contentList = new ArrayList<>();
    private String id;
    private String title;
    /**
     * Running count of items received since the last reset; it is zero only while every response
     * so far was empty.
     */
    private int length = 0;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_cook_query_list;
    }

    @Override
    protected void initView() {
        tvHeadRight.setVisibility(View.GONE);
        prsvRes.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads from the first page, and pull-up, which loads the
        // next page.
        prsvRes.setMode(PullToRefreshBase.Mode.BOTH);
        llLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // id is sent with every request, and title is only shown in the header.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        tvHeadTitle.setText(title);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from scratch, and the adapter is notified right after
        // clearing so the list stops showing the removed items.
        contentList.clear();
        length = 0;
        if (itemAdapter != null)
            itemAdapter.notifyDataSetChanged();
        if (contentCall != null)
            contentCall.cancel();
        contentCall = BizBanner.getCookList("", id, ResItemCookBookSearch.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
        }
        // The key still reaches the superclass after finish().
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
        }

    }

    @Override
    protected void initSubscription() {
        Subscription subQuery = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList myList) {
                        if (myList.getClazz().equals(ResItemCookBookSearch.class)) {
                            // Example: a first page of 0 items leaves length at 0 and shows the
                            // empty view. A page of 10 makes it 10, and a later empty page keeps
                            // it at 10, so the empty view stays hidden.
                            length += myList.getList().size();
                            if (length == 0)
                                llWithoutData.setVisibility(View.VISIBLE);
                            setContentListData(myList.getList());
                        }
                    }
                });
        addSubscription(subQuery);
    }

    private void setContentListData(List<ResItemCookBookSearch> list) {
        if (list != null && list.size() != 0) {
            if (llWithoutData.getVisibility()==View.VISIBLE)
                llWithoutData.setVisibility(View.GONE);

            prsvRes.onRefreshComplete();
            contentList.addAll(list);
            // After two pages of 10, this is the 20th item's release date, and the next pull-up
            // continues from it.
            mTimeStamp = contentList.get(contentList.size() - 1).getReleaseDate() + "";
            // The adapter is created once, on the first non-empty page, over the same contentList
            // instance, so later appends need only a notify.
            if (itemAdapter == null) {
                itemAdapter = new AdapterCookQueryItem(this, contentList);
                mlvQuery.setAdapter(itemAdapter);
            } else
                itemAdapter.notifyDataSetChanged();

        } else {

            // An empty page shows the "no more data" toast only while a pull gesture is still
            // refreshing, and it ends that refresh.
            if (prsvRes.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
                prsvRes.onRefreshComplete();

            }
            if (itemAdapter != null)
                itemAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Same reset as onResume: clear, zero the count, notify, cancel, then request the first
        // page.
        contentList.clear();
        length = 0;
        if (itemAdapter != null)
            itemAdapter.notifyDataSetChanged();
        if (contentCall != null)
            contentCall.cancel();
        contentCall = BizBanner.getCookList("", id, ResItemCookBookSearch.class);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (contentCall != null)
            contentCall.cancel();
        // Continues from the last loaded release date, so any item that arrived before this call
        // stays in the list.
        contentCall = BizBanner.getCookList(mTimeStamp, id, ResItemCookBookSearch.class);
    }


}
