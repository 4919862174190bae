/*
 * A fragment that only supplies the frg_account_live layout to Frg_Base; its view, data and
 * subscription hooks are all empty.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import com.fenmevo.foodest.R;

public class FrgAuthorLive extends Frg_Base {


    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_account_live;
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
