/*
 * Collections screen with two fragment pages in a pager. initView creates the food and show
 * fragments, adds them in order to vpData, and hands that list to a state-saving fragment adapter.
 * A tap on either tab row sets the pager's current item. Any page selection, by tap or swipe, then
 * runs selectTab to move the underline. The list order and the indices in onClick and selectTab
 * must agree.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.fragment.FrgMyCollectFood;
import com.fenmevo.foodest.fragment.FrgMyCollectShow;
import com.fenmevo.foodest.fragment.Frg_Base;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: page 0 is the food list and page 1 is the show list. The underline views v_food and
 * v_show mark which page is selected.
 */
public class AtyMyCollect extends AtyAnimBase implements ViewPager.OnPageChangeListener {

    /**
     * The order here fixes the page indices: food is 0 and show is 1.
     */
    private List<Frg_Base> vpData = new ArrayList<>();

    LinearLayout llLeft;
    TextView tvHeadRight;
    TextView tvHeadTitle;
    View vFood;
    RelativeLayout rlFood;
    View vShow;
    RelativeLayout rlShow;
    ViewPager vpCollect;

    FrgMyCollectFood frgMyCollectFood;
    FrgMyCollectShow frgMyCollectShow;
    private AdapterViewpagerFrgDestroy adapter;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_my_collect;
    }

    @Override
    protected void initView() {
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        tvHeadRight = (TextView) findViewById(R.id.tv_head_right);
        tvHeadTitle = (TextView) findViewById(R.id.tv_head_title);
        vFood = findViewById(R.id.v_food);
        rlFood = (RelativeLayout) findViewById(R.id.rl_food);
        vShow = findViewById(R.id.v_show);
        rlShow = (RelativeLayout) findViewById(R.id.rl_show);
        vpCollect = (ViewPager) findViewById(R.id.vp_collect);

        tvHeadRight.setVisibility(View.GONE);
        tvHeadTitle.setText(getResources().getText(R.string.account_collect));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        llLeft.setOnClickListener(this);
        rlFood.setOnClickListener(this);
        rlShow.setOnClickListener(this);
        frgMyCollectFood = new FrgMyCollectFood();
        frgMyCollectShow = new FrgMyCollectShow();
        vpData.add(frgMyCollectFood);
        vpData.add(frgMyCollectShow);
        // The support fragment manager owns the pages, so pages away from the current one may be
        // destroyed and later rebuilt from saved state.
        adapter = new AdapterViewpagerFrgDestroy(getSupportFragmentManager(), vpData);
        vpCollect.setAdapter(adapter);
        // Selection events drive the underline, so setCurrentItem in onClick reaches selectTab
        // through this listener as well.
        vpCollect.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSubscription() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with finish before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_food:
                vpCollect.setCurrentItem(0);
                break;
            case R.id.rl_show:
                vpCollect.setCurrentItem(1);
                break;
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Only the settled selection matters, so scroll progress and scroll state are ignored.
     */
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

    private void selectTab(int pos) {
        // Positions other than 0 and 1 change nothing; a third page would need its own case and
        // underline view.
        switch (pos) {
            case 0:
                vFood.setVisibility(View.VISIBLE);
                vShow.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vFood.setVisibility(View.INVISIBLE);
                vShow.setVisibility(View.VISIBLE);
                break;
        }
    }
}
