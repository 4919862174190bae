/*
 * Shows hot cookbook types in a horizontal RecyclerView. init inflates the layout, binds mRv and
 * makes an adapter around mDataList. updateView then refills that same list and either attaches
 * the adapter or notifies it.
 */
package com.fenmevo.foodest.mvp.cookbook;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.response.ResCookBookHot;

import java.util.ArrayList;
import java.util.List;

public class CookBookHotTypeView extends LinearLayout {

    private List<ResCookBookHot> mDataList;
    private Context mContext;
    @Bind(R.id.rv)
    RecyclerView mRv;

    AdapterRecyclerViewCookBook mTypeAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    public CookBookHotTypeView(Context context) {
        this(context, null);
    }

    public CookBookHotTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CookBookHotTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_cookbook_hot_type, this, true);
        // With attachToRoot true, inflate returns this view, so binding it fills this view's mRv.
        ButterKnife.bind(view);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataList = new ArrayList<>();
        // The adapter holds mDataList itself, so updateView can refill that list in place.
        mTypeAdapter = new AdapterRecyclerViewCookBook(mDataList);
    }

    /**
     * A null list is ignored and keeps the current items. The first call attaches the adapter, and
     * later calls only notify it, because it already reads the refilled mDataList.
     */
    public void updateView(List<ResCookBookHot> cookBookTypeList) {
        if (cookBookTypeList != null) {
            mDataList.clear();
            mDataList.addAll(cookBookTypeList);
            mRv.setLayoutManager(mLinearLayoutManager);
            if (mRv.getAdapter() == null) {
                mRv.setAdapter(mTypeAdapter);
            } else {
                mTypeAdapter.notifyDataSetChanged();
            }
        }
    }
}
