package com.fenmevo.foodest.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevo.foodest.myview.ShopDisBannerInnerView;

import java.util.ArrayList;

/**
 * 商户排名轮播的适配器，页面由调用者创建并保存在列表中
 */
public class ShopDisInnerBannerAdaper extends PagerAdapter {
    private ArrayList<ShopDisBannerInnerView> mDataList;

    public ShopDisInnerBannerAdaper(ArrayList<ShopDisBannerInnerView> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShopDisBannerInnerView view = mDataList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
