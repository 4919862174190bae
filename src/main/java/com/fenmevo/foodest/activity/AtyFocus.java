/*
 * Shows a two-page pager of who a given author follows. The first page is a FrgMyFocusUser and the
 * second a FrgMyFocusColumn, and both receive the author id read from the launching Intent.
 * Tapping the rl_user or rl_column header moves the pager. Each page change switches which of the
 * vUser and vColumn indicator views is visible. The activity also listens on the shared bus for
 * ResString events, and an INVALID_TOKEN flag sends a user still marked online to AtyLogin.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.fragment.FrgMyFocusColumn;
import com.fenmevo.foodest.fragment.FrgMyFocusUser;
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ScreenShootUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyFocus extends AtyAnimBase implements ViewPager.OnPageChangeListener {
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.head_line)
    View headLine;
    @Bind(R.id.v_user)
    View vUser;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.v_column)
    View vColumn;
    @Bind(R.id.rl_column)
    RelativeLayout rlColumn;
    @Bind(R.id.vp_focus)
    ViewPager vpFocus;
    private AdapterViewpagerFrgDestroy adapter;
    /**
     * The order of this list fixes the page indices: 0 is the user list and 1 is the column list.
     * onClick and selectTab both rely on that order.
     */
    private List<Frg_Base> vpData = new ArrayList<Frg_Base>();
    private String mAuthorId;
    private FrgMyFocusUser frgMyFocusUser;
    private FrgMyFocusColumn frgMyFocusColumn;
    private String mUserName;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_focus;
    }

    @Override
    protected void initView() {
        // Both extras come from the starting Intent, and getStringExtra yields null for a key that
        // was not supplied.
        mAuthorId = getIntent().getStringExtra("AuthorId");
        mUserName = getIntent().getStringExtra("userName");
        refreshData();
    }

    /**
     * Uses the bound views, so it depends on binding having run first. It appends to vpData
     * without clearing it, which gives exactly two pages after the single call from initView.
     */
    private void refreshData() {
        tvHeadTitle.setText(mUserName+"的关注");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black));
        tvHeadRight.setVisibility(View.INVISIBLE);
        // The activity itself is the click listener, and onClick tells the three targets apart by
        // view id.
        llLeft.setOnClickListener(this);
        rlUser.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        frgMyFocusUser = new FrgMyFocusUser();
        frgMyFocusColumn = new FrgMyFocusColumn();
        frgMyFocusColumn.setAuthorId(mAuthorId);
        vpData.add(frgMyFocusUser);
        frgMyFocusUser.setmAuthorId(mAuthorId);
        vpData.add(frgMyFocusColumn);
        adapter = new AdapterViewpagerFrgDestroy(getSupportFragmentManager(), vpData);
        vpFocus.setAdapter(adapter);
        // Only later page changes reach selectTab, so the indicators at first show whatever the
        // layout sets.
        vpFocus.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {
        Subscription subFocus = mBus.toObserverable(ResString.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ResString>() {
                @Override
                public void call(ResString res) {
                    // Only the INVALID_TOKEN flag is handled here; every other ResString on the
                    // bus is ignored.
                    if (res.getFlag().equals("INVALID_TOKEN")){
                        // Aty_Base.isUserOnline is a static flag shared by all screens. Clearing
                        // it before opening AtyLogin means later INVALID_TOKEN events do not show
                        // the toast or open login again.
                        if (Aty_Base.isUserOnline){
                            HJToast.showShort(getResources().getText(R.string.offline_alert));
                            Aty_Base.isUserOnline = false;
                            ScreenShootUtils.shoot(AtyFocus.this);
                            Intent intent = new Intent(AtyFocus.this, AtyLogin.class);
                            startActivity(intent);
                        }
                    }
                }
            });
        addSubscription(subFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes the activity and then still returns whatever the superclass
            // returns for the event.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_column:
                // Index 1 is the column page and index 0 the user page, matching the order in
                // vpData.
                vpFocus.setCurrentItem(1);
                break;
            case R.id.rl_user:
                vpFocus.setCurrentItem(0);
                break;
            case R.id.ll_left:
                atyFinish();
                break;
        }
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
     * Positions other than 0 and 1 fall through both cases and leave the indicators unchanged.
     */
    private void selectTab(int pos) {
        switch (pos) {
            case 0:
                vUser.setVisibility(View.VISIBLE);
                vColumn.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vUser.setVisibility(View.INVISIBLE);
                vColumn.setVisibility(View.VISIBLE);
                break;
        }
    }
}
