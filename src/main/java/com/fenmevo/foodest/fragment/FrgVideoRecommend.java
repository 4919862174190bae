/*
 * Shows a vertical list of recommendations for the content open in the host detail screen.
 * initView reads the content id from the host activity, initData asks BizBanner for
 * recommendations with that id, and the bus subscription receives the resulting list.
 * setContentData then replaces mDataList and attaches a new adapter each time. The subscription is
 * kept in mSubList and ended in onPause.
 */
package com.fenmevo.foodest.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterVideoRecommend;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyVideoDetail2;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemRecommend;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 播放页 推荐列表
 */

public class FrgVideoRecommend extends Frg_Base {

    private static final String TAG = "FrgVideoRecommend+++";
    @Bind(R.id.rv_video_recommend)
    RecyclerView mRvVideoRecommend;
    private Subscription mSubList;
    private List<ResItemRecommend> mDataList=new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private FragmentActivity mActivity;
    private String mContentId;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_video_recommend;
    }

    @Override
    protected void initView(View view) {
        mActivity = getActivity();
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvVideoRecommend.setLayoutManager(mLayoutManager);
        // The host activity must be AtyVideoDetail2, or this cast throws.
        mContentId = ((AtyVideoDetail2) getActivity()).getContentId();
    }

    @Override
    protected void initData() {
        BizBanner.getRecommendList(mContentId);
    }

    @Override
    protected void initSubscription() {
        mSubList = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                // Only lists of ResItemRecommend are taken; other lists on the same bus are
                // ignored.
                if (list.getClazz().equals(ResItemRecommend.class)){
                    mDataList.clear();
                    mDataList.addAll(list.getList());
                    setContentData();
                }
            }
        });
    }

    private void setContentData() {
        for (int i=0; i<mDataList.size();i++){
            ResItemRecommend resItemRecommend=mDataList.get(i);
            Log.e(TAG, "setContentData: "+resItemRecommend.toString());
        }
        if (mRvVideoRecommend!=null){
            // Builds a new adapter on every update instead of notifying the old one; it is skipped
            // while the view is unbound.
            mRvVideoRecommend.setAdapter(new AdapterVideoRecommend(mDataList,mActivity));
        }
    }


    @Override
    public void onPause() {
        // The subscription is not passed to addSubscription, so it is ended here, before
        // super.onPause.
        if ((mSubList != null) && (mSubList.isUnsubscribed() == false)) {
            mSubList.unsubscribe();
        }
        super.onPause();
    }
}
