package com.fenmevo.foodest.Adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * Pager over the caller's list of image views (guide pages, banners).
 */
public class AdapterIndexViewPager extends AdapterViewPagerViewNoDestory2 {

    public AdapterIndexViewPager(List<ImageView> list, Context context) {
        super(list);
    }
}
