package com.fenmevo.foodest.Adapter;

import android.content.Context;

import com.fenmevo.foodest.model.response.ResCookSupport;

import java.util.List;

/**
 * Adapter for the auxiliary ingredients of a recipe: the same rows as AdapterCookMain.
 */
public class AdapterCookSupport extends AdapterCookMain {

    public AdapterCookSupport(Context mContext, List<ResCookSupport> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected String nameOf(Object item) {
        return ((ResCookSupport) item).getIName();
    }

    @Override
    protected String componentOf(Object item) {
        return ((ResCookSupport) item).getIComponent();
    }
}
