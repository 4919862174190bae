/*
 * Supplies the player test layout to the base activity; its view, data and subscription setup
 * hooks do nothing.
 */
package com.fenmevo.foodest.activity;

import com.fenmevo.foodest.R;

public class TestPlayerActivity extends Aty_Base{

    private String url = "http://media.example/video/sample.mp4";


    @Override
    protected int getContentViewSourceId() {
        return R.layout.activity_player_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {

    }
}
