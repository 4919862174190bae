/*
 * Serves a fixed list of prebuilt fragments to a ViewPager by position. destroyItem is overridden
 * with an empty body, so the base class never detaches pages that scroll away and they keep their
 * views.
 */
package com.fenmevo.foodest.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenmevo.foodest.fragment.Frg_Base;

import java.util.List;

/**
 * 首页 FragmentPagerAdapter
 */
public class AdapterIndexFrg extends FragmentPagerAdapter {
    private List<Frg_Base> FrgList;

    public AdapterIndexFrg(FragmentManager fm, List<Frg_Base> date) {
        super(fm);
        this.FrgList = date;
    }

    @Override
    public int getCount() {
        return FrgList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return FrgList.get(position);
    }

    //重写销毁，不移除Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
