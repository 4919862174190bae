package com.fenmevo.foodest.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenmevo.foodest.fragment.Frg_Base;

import java.util.List;

/**
 * Fragment pager that keeps every page's fragment; leaving pages only lose their views.
 */
public class AdapterViewpagerFrgNoDestroy extends FragmentPagerAdapter {
    private List<Frg_Base> datas;

    public AdapterViewpagerFrgNoDestroy(FragmentManager fm, List<Frg_Base> list) {
        super(fm);
        this.datas = list;
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        return datas.size();
    }
}
