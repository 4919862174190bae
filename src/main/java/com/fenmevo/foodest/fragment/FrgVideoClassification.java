/*
 * Shows video categories in a two-column pull-to-refresh grid. initData and each pull-down call
 * BizVideo.getVideoCategory, and the result arrives later as a MyList on the bus. Its contents
 * replace mDataList, then setContentData ends any refresh and either creates the adapter or
 * notifies it. ResString events flagged videoClassificationItemView are split and passed to
 * BizUser.countStat, and a String equal to strCountSuccess is only logged. The handlers rely on
 * mDataList, which initView creates.
 */
package com.fenmevo.foodest.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterVideoClassificatoin;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.business.BizVideo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCategoryVideo;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgVideoClassification extends Frg_Base {
    private static final String TAG = "FrgVideoClassification";

    /**
     * Cleared and refilled in place by the MyList handler, and this same object is given to the
     * adapter when it is created.
     */
    private List<ResCategoryVideo> mDataList;

    @Bind(R.id.ptrrv_video_classification)
    PullToRefreshRecyclerView mPtrrvVideoClassification;
    private RecyclerView mRvVideoClassification;
    private AdapterVideoClassificatoin mAdapter;
    private final int GRID_SIZE = 2;
    /**
     * The decoration's span count equals the grid's column count, so spacing is worked out for two
     * columns.
     */
    private final int SPAN_COUNT = GRID_SIZE;
    private final int SPACING = -24;
    private String strCountSuccess = "frgVideoClassificationCount";


    @Override
    protected int getContentViewSouceId() {
        return R.layout.fragment_video_classification;
    }

    @Override
    protected void initView(View view) {

        mRvVideoClassification = mPtrrvVideoClassification.getRefreshableView();
        mRvVideoClassification.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The cast requires the refreshable view to sit in a FrameLayout; any other parent makes
        // this line throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRvVideoClassification.getLayoutParams();
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = -4;
        mRvVideoClassification.setLayoutParams(layoutParams);

        mPtrrvVideoClassification.setOnRefreshListener(onRefreshListener2);
        GridLayoutManager mgr = new GridLayoutManager(getContext(), GRID_SIZE);
        mPtrrvVideoClassification.setLayoutManager(mgr);
        mRvVideoClassification.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, SPACING, false));

        mDataList = new ArrayList<>();
        // Left null so that the first data delivery creates and attaches the adapter in
        // setContentData.
        mAdapter = null;
        mPtrrvVideoClassification.setId(R.id.simulation_id3);
    }

    @Override
    protected void initData() {
        BizVideo.getVideoCategory();
    }

    @Override
    protected void initSubscription() {
        Subscription subList = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                // The bus carries MyList events for other item types too, so only lists of
                // ResCategoryVideo replace the grid's data.
                if (list.getClazz().equals(ResCategoryVideo.class)) {
                    mDataList.clear();
                    mDataList.addAll(list.getList());
                    setContentData();
                }
            }
        });
        addSubscription(subList);

        Subscription subCount = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                if (res.getFlag().equals("videoClassificationItemView")) {
                    LogUtils.e("## class:" + res.getValue());
                    // The value is expected as "a#b": for "3#x", str[0] is "3" and str[1] is "x",
                    // giving countStat("2.2.3", "视频分类", "x", strCountSuccess).
                    String[] str = res.getValue().split("#");
                    // strCountSuccess is passed along and is the same string that subResult waits
                    // for below.
                    BizUser.countStat("2.2." + str[0], "视频分类", str[1], strCountSuccess);
                }
            }
        });
        addSubscription(subCount);

        Subscription subResult = mBus.toObserverable(String.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String str) {
                if (str.equals(strCountSuccess)) {
                    LogUtils.d("## " + strCountSuccess + " success");
                }
            }
        });
        addSubscription(subResult);
    }

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            BizVideo.getVideoCategory();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }
    };

    private void setContentData() {
        // The first load from initData also arrives here without a refresh in progress, so the
        // refresh is ended only when one is running.
        if (mPtrrvVideoClassification.isRefreshing()) {
            mPtrrvVideoClassification.onRefreshComplete();
        }
        // The first delivery creates and attaches the adapter; later ones only notify it, relying
        // on mDataList having been refilled in place.
        if (mAdapter == null) {
            mAdapter = new AdapterVideoClassificatoin(mDataList);
            mPtrrvVideoClassification.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

}
