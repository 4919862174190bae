/*
 * Fragment that shows a list of ResItemShopDis items in a ListView from the
 * frg_shopdis_content_item layout. The list comes in through setmDatas and is wrapped in an
 * AdapterShopDis when initData runs.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterShopDis;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResItemShopDis;

import java.util.ArrayList;
import java.util.List;

public class FrgShopDisContentItem extends Frg_Base {


    @Bind(R.id.lv_content)
    ListView lvContent;
    private List<ResItemShopDis> mDatas = new ArrayList<>();

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_shopdis_content_item;
    }

    /**
     * Call this before initData, because the adapter is built from whatever list mDatas refers to
     * at that moment.
     */
    public void setmDatas(List<ResItemShopDis> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    protected void initView(View view) {
        // Passing false leaves the list's parent free to intercept touch events again.
        lvContent.getParent().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    protected void initData() {
        AdapterShopDis adapter = new AdapterShopDis(getActivity(), mDatas);
        lvContent.setAdapter(adapter);
    }

    @Override
    protected void initSubscription() {

    }

}
