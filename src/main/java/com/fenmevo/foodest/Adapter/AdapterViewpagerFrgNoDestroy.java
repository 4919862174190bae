package com.fenmevo.foodest.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.fenmevo.foodest.fragment.Frg_Base;

import java.util.List;

/**
 * Fragment pager that keeps every page: destroyItem is left empty, so pages scrolled away stay
 * attached with their views.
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
