/*
 * Shows three column tabs (default, hot and fresh) above a ViewPager that holds one fragment for
 * each. Clicking a tab header sets the pager page by index, and each page selection shows the
 * indicator under the matching tab and hides the other two. The order in which fragments are added
 * to vpData fixes the indices 0, 1 and 2 used by both onClick and selectTab, so the three must
 * change together.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgNoDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.fragment.FrgColumnDefault;
import com.fenmevo.foodest.fragment.FrgColumnFresh;
import com.fenmevo.foodest.fragment.FrgColumnHot;
import com.fenmevo.foodest.fragment.Frg_Base;

import java.util.ArrayList;
import java.util.List;

public class AtyColumnAll extends AtyAnimBase implements ViewPager.OnPageChangeListener {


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
    @Bind(R.id.ll_default)
    LinearLayout llDefault;
    @Bind(R.id.v_default)
    View vDefault;
    @Bind(R.id.ll_hot)
    LinearLayout llHot;
    @Bind(R.id.v_hot)
    View vHot;
    @Bind(R.id.ll_fresh)
    LinearLayout llFresh;
    @Bind(R.id.v_fresh)
    View vFresh;
    @Bind(R.id.vp_column)
    ViewPager vpColumn;
    /**
     * Pager pages in index order: default at 0, hot at 1, fresh at 2.
     */
    private List<Frg_Base> vpData = new ArrayList<>();
    private AdapterViewpagerFrgNoDestroy adapter;
    private FrgColumnDefault frgColumnDefault;
    private FrgColumnHot frgColumnHot;
    private FrgColumnFresh frgColumnFresh;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_column_all;
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText(getResources().getText(R.string.column_all));
        tvHeadRight.setVisibility(View.GONE);

        // The activity handles all four clicks in onClick, routing by view id.
        llLeft.setOnClickListener(this);
        llDefault.setOnClickListener(this);
        llHot.setOnClickListener(this);
        llFresh.setOnClickListener(this);

        frgColumnDefault = new FrgColumnDefault();
        frgColumnHot = new FrgColumnHot();
        frgColumnFresh = new FrgColumnFresh();
        vpData.add(frgColumnDefault);
        vpData.add(frgColumnHot);
        vpData.add(frgColumnFresh);
        // The adapter is given this same list of three fragments, built just above.
        adapter = new AdapterViewpagerFrgNoDestroy(getSupportFragmentManager(), vpData);
        vpColumn.setAdapter(adapter);
        vpColumn.addOnPageChangeListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSubscription() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen and is still passed on to the superclass.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;

            default:
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_default:
                // Setting the page triggers onPageSelected, which moves the indicator; the click
                // itself does not touch the indicators.
                vpColumn.setCurrentItem(0);
                break;
            case R.id.ll_hot:
                vpColumn.setCurrentItem(1);
                break;
            case R.id.ll_fresh:
                vpColumn.setCurrentItem(2);
                break;
            case R.id.ll_left:
                // The back arrow in the header leaves the screen through atyFinish rather than
                // finish.
                atyFinish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page selection drives the indicators, whether the page changed by swipe or by a tab
        // click.
        selectTab(position);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void selectTab(int pos) {
        // Positions other than 0, 1 and 2 leave the indicators unchanged.
        switch (pos) {
            case 0:
                vDefault.setVisibility(View.VISIBLE);
                vHot.setVisibility(View.INVISIBLE);
                vFresh.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vDefault.setVisibility(View.INVISIBLE);
                vHot.setVisibility(View.VISIBLE);
                vFresh.setVisibility(View.INVISIBLE);
                break;
            case 2:
                vDefault.setVisibility(View.INVISIBLE);
                vHot.setVisibility(View.INVISIBLE);
                vFresh.setVisibility(View.VISIBLE);
                break;
        }
    }
}
