/*
 * Fragment that only inflates the score-charge layout. Its view setup, data loading and bus
 * subscriptions are all left empty.
 */
package com.fenmevo.foodest.fragment;

import android.view.View;

import com.fenmevo.foodest.R;

public class FrgScoreCharge extends Frg_Base {
    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_score_charge;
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
