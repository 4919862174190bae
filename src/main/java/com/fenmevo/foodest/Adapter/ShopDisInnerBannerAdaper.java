/*
 * Banner pager over caller-built ShopDisBannerInnerView pages, inheriting all paging behaviour
 * from AdapterViewPagerViewNoDestory2.
 */
package com.fenmevo.foodest.Adapter;

import com.fenmevo.foodest.myview.ShopDisBannerInnerView;

import java.util.ArrayList;

/**
 * 商户排名轮播的适配器，页面由调用者创建并保存在列表中
 */
public class ShopDisInnerBannerAdaper extends AdapterViewPagerViewNoDestory2 {

    public ShopDisInnerBannerAdaper(ArrayList<ShopDisBannerInnerView> dataList) {
        super(dataList);
    }
}
