/*
 * A VideoListItemView subclass that only changes two hooks: it tags its playback with
 * AdapterChosenVideoList.TAG and turns the info-click hook into a no-op. It defines no other
 * members.
 */
package com.fenmevo.foodest.myview;

import android.content.Context;
import android.util.AttributeSet;

import com.fenmevo.foodest.Adapter.AdapterChosenVideoList;
import com.fenmevo.foodest.model.response.ResContentBase;

/**
 * 分类视频列表条目：内嵌播放器，下方标题、作者、播放次数，点击进入视频详情
 */
public class ChosenVideoListItemView extends VideoListItemView {

    public ChosenVideoListItemView(Context context) {
        // The one-argument form chains with null attributes, for creation from code.
        this(context, null);
    }

    public ChosenVideoListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getPlayTag() {
        // Ties this view's play tag to the adapter's constant, so both sides use the same value.
        return AdapterChosenVideoList.TAG;
    }

    /**
     * 分类视频列表的点击不统计
     */
    @Override
    protected void onInfoClick(int position, ResContentBase item) {
    }
}
