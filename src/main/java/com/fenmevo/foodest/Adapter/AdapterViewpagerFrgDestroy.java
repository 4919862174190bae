package com.fenmevo.foodest.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenmevo.foodest.fragment.Frg_Base;

import java.util.List;

/**
 * Fragment pager whose pages are destroyed when they leave the offscreen range; their state is
 * saved and restored by the manager.
 */
public class AdapterViewpagerFrgDestroy extends FragmentStatePagerAdapter {
    private List<Frg_Base> datas;

    public AdapterViewpagerFrgDestroy(FragmentManager fm, List<Frg_Base> list) {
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
