/*
 * Supplies only the layout frg_index_replace to Frg_Base; view setup, data loading and event
 * subscriptions are all empty, so the fragment shows that layout unchanged.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import com.fenmevo.foodest.R;

/**
 * 首页--代餐 fragment
 */

public class FrgIndexReplace extends Frg_Base {
    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_index_replace;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSubscription() {
    }
}
