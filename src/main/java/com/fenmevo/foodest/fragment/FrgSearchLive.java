/*
 * Shows live-search results in a list. initData builds five sample items, each with a cover URL,
 * anchor name, label and the current time, and passes them to setLiveData. setLiveData appends
 * each batch to the shared liveList. On the first batch it creates the adapter and registers this
 * fragment as its tag listener; on later batches it only notifies the adapter. Tag clicks and
 * subscriptions do nothing.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterSearchLive;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResLiveItem;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：搜索：直播搜索结果
 */
public class FrgSearchLive extends Frg_Base implements AdapterSearchLive.OnTagClickListener {

    @Bind(R.id.mlv_live)
    MyListView mlvLive;
    /**
     * Stays null until setLiveData receives its first non-empty batch.
     */
    private AdapterSearchLive adapterLive;
    /**
     * The adapter is given this same list, so batches appended here show after
     * notifyDataSetChanged.
     */
    private List<ResLiveItem> liveList = new ArrayList<>();

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_search_live;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
        List<ResLiveItem> tempList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ResLiveItem item = new ResLiveItem();
            // Indices 0 to 4 each get their own cover, matching every pass of the loop.
            if (i == 0) {
                item.setAnchorCover("http://cdn.example/content/image/42c3ffffe1ea41b299aa734a2d885926.jpg");
            } else if (i == 1) {
                item.setAnchorCover("http://cdn.example/content/image/f74643b5aaff41d795a637f02c557dab.jpg");
            } else if (i == 2) {
                item.setAnchorCover("http://cdn.example/content/image/9f8dbb964a0e4f39887a7e7acf1bb314.png");
            } else if (i == 3) {
                item.setAnchorCover("http://cdn.example/content/image/1d1d5e3c7ed64bba90804afd19ae2553.jpg");
            } else if (i == 4) {
                item.setAnchorCover("http://cdn.example/content/image/979562ebad014270b5720c953aacf6be.jpg");
            }
            item.setAnchorName("主播" + i);
            item.setLabel("标签" + i);
            // The release date is the current time in milliseconds, so all five items carry nearly
            // the same value.
            item.setReleaseDate(System.currentTimeMillis());
            tempList.add(item);
        }
        setLiveData(tempList);
    }

    @Override
    protected void initSubscription() {

    }

    private void setLiveData(List<ResLiveItem> data) {
        // A null or empty batch leaves the list unchanged. It refreshes any existing adapter and
        // shows a no-more-data toast.
        if (data == null || data.size() == 0) {
            if (adapterLive != null) {
                adapterLive.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多数据了");
            return;
        }

        liveList.addAll(data);
        // The first batch creates the adapter around liveList itself, so later addAll calls reach
        // it without a new adapter.
        if (adapterLive == null) {
            adapterLive = new AdapterSearchLive(getActivity(), liveList);
            adapterLive.setOnTagClickListener(this);
            mlvLive.setAdapter(adapterLive);
        } else {
            adapterLive.notifyDataSetChanged();
        }
    }

    @Override
    public void onTagClickistener(ResLabelBase item) {

    }
}
