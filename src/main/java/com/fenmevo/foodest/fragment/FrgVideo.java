/*
 * Hosts a two-page ViewPager whose page 0 is a FrgVideoList and page 1 a FrgVideoClassification,
 * with two header areas above it that switch pages when tapped. Page changes from a swipe or a tap
 * reach selectTab through onPageSelected, which shows the indicator view under the chosen header
 * and hides the other. initSubscription builds the pages before it listens on the bus, so the
 * pager already has its adapter when a String event moves it. The subscription is passed to
 * addSubscription.
 */
package com.fenmevo.foodest.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgDestroy;
import com.fenmevo.foodest.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgVideo extends Frg_Base implements ViewPager.OnPageChangeListener {

    @Bind(R.id.rl_video)
    RelativeLayout rlVideo;
    @Bind(R.id.rl_classification)
    RelativeLayout mRlClassification;
    @Bind(R.id.vp_video)
    ViewPager vpVideo;
    @Bind(R.id.v_video)
    View vVideo;
    @Bind(R.id.v_classification)
    View vClassification;

    private FrgVideoList mFrgVideoList;
    private FrgVideoClassification mFrgVideoClassification;
    private List<Frg_Base> vpData = new ArrayList<>();
    private AdapterViewpagerFrgDestroy adapter;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_video_layout;
    }

    @Override
    protected void initView(View v) {
        // The fragment itself is the click listener, and onClick maps each header id to a page
        // index.
        rlVideo.setOnClickListener(this);
        mRlClassification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_video:
                // Index 0 is the FrgVideoList page and index 1 the classification page, matching
                // the order in which initFragment fills vpData.
                vpVideo.setCurrentItem(0);
                break;
            case R.id.rl_classification:
                vpVideo.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    private void initFragment() {
        // If the child manager already holds a FrgVideoList, the existing pages are reused instead
        // of created again. Either way the new ViewPager gets the pages, an adapter and a page
        // listener.
        FrgVideoList frgFirst = findChildFragment(FrgVideoList.class);
        if (frgFirst == null) {
            mFrgVideoList = new FrgVideoList();
            mFrgVideoClassification = new FrgVideoClassification();
        } else {
            mFrgVideoList = frgFirst;
            // The classification page is looked up in the same child manager, so both pages come
            // back as the pair that was shown before.
            mFrgVideoClassification = findChildFragment(FrgVideoClassification.class);
        }
        // Cleared first so that a second call puts two pages in the list, not four.
        vpData.clear();
        vpData.add(mFrgVideoList);
        vpData.add(mFrgVideoClassification);
        // The adapter uses the child fragment manager, which makes the pages child fragments of
        // this one and lets findChildFragment find them on a later call.
        adapter = new AdapterViewpagerFrgDestroy(getChildFragmentManager(), vpData);
        vpVideo.setAdapter(adapter);
        vpVideo.setOnPageChangeListener(this);
    }

    @Override
    protected void initSubscription() {
        initFragment();
        // Work is subscribed on the io scheduler but observed on the main thread, because the
        // callback changes the pager and the indicator views.
        Subscription subStr = mBus.toObserverable(String.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String str) {
                // Only this exact string acts here; any other String on the bus is ignored.
                if (str.equals("FrgScoreEarn Danmu")) {
                    vpVideo.setCurrentItem(0);//设置切换开后是哪个选项处于可用状态
                    // selectTab is called directly because setCurrentItem(0) on a pager already at
                    // page 0 fires no onPageSelected, so the indicators would not be reset
                    // otherwise.
                    selectTab(0);//设置切换后开关切换成什么后的UI变化
                }
            }
        });
        addSubscription(subStr);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only positions 0 and 1 change anything; any other position leaves both indicators as they
     * are.
     */
    private void selectTab(int pos) {
        switch (pos) {
            case 0:
                vVideo.setVisibility(View.VISIBLE);
                vClassification.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vVideo.setVisibility(View.INVISIBLE);
                vClassification.setVisibility(View.VISIBLE);
                break;
        }
    }
}
