/*
 * Shows the user's praised items on two swipeable pages, with the food fragment at index 0 and the
 * show fragment at index 1, under a header with a back button and two tab rows. Tapping a tab row
 * moves the pager to that page. When a page is selected, the pager calls onPageSelected, which
 * calls selectTab. selectTab uploads a statistic through BizUser.countStat and shows the indicator
 * under the chosen tab. A bus subscription listens for ResString events and logs the reply to
 * those uploads.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.fragment.FrgMyPraisedFood;
import com.fenmevo.foodest.fragment.FrgMyPraisedShow;
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyMyPraise extends AtyAnimBase implements ViewPager.OnPageChangeListener {

    /**
     * The order of this list fixes the page positions: onClick and selectTab both assume index 0
     * is the food fragment and index 1 is the show fragment.
     */
    private List<Frg_Base> vpData = new ArrayList<>();

    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.v_food)
    View vFood;
    @Bind(R.id.rl_food)
    RelativeLayout rlFood;
    @Bind(R.id.v_show)
    View vShow;
    @Bind(R.id.rl_show)
    RelativeLayout rlShow;
    @Bind(R.id.vp_account)
    ViewPager vpAccount;

    /**
     * Both fragments are created once in initView and held here as well as in vpData.
     */
    FrgMyPraisedFood frgMyPraisedFood;
    FrgMyPraisedShow frgMyPraisedShow;
    private AdapterViewpagerFrgDestroy adapter;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_my_praise;
    }

    @Override
    protected void initView() {
        tvHeadRight.setVisibility(View.GONE);
        tvHeadTitle.setText(getResources().getText(R.string.account_praise));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        llLeft.setOnClickListener(this);
        rlFood.setOnClickListener(this);
        rlShow.setOnClickListener(this);
        // The fragments must be added in this order, because the adapter serves pages by list
        // index.
        frgMyPraisedFood = new FrgMyPraisedFood();
        frgMyPraisedShow = new FrgMyPraisedShow();
        vpData.add(frgMyPraisedFood);
        vpData.add(frgMyPraisedShow);
        adapter = new AdapterViewpagerFrgDestroy(getSupportFragmentManager(), vpData);
        vpAccount.setAdapter(adapter);
        // The pager does not report the page it starts on. Neither indicator is set and no
        // statistic is sent until the user changes page.
        vpAccount.setOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSubscription() {
        // The bus carries ResString events from many sources, so the flag is compared with the
        // same resource string that selectTab passes as countStat's last argument. Only replies to
        // this screen's uploads are logged. Observing on the main thread keeps the callback on the
        // UI thread.
        Subscription subMsg = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                if (res.getFlag().equals(getString(R.string.aty_my_praise_count_success))) {
                    LogUtils.d("## count info: AtyMyPraise 统计数据上传成功");
                }
            }
        });
        addSubscription(subMsg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Tab rows only change the pager's page. The statistic and indicator update come through
        // onPageSelected, and only when the page actually changes, so tapping the already-shown
        // tab does nothing further.
        switch (v.getId()) {
            case R.id.rl_food:
                vpAccount.setCurrentItem(0);
                break;
            case R.id.rl_show:
                vpAccount.setCurrentItem(1);
                break;
            case R.id.ll_left:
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
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Positions other than 0 and 1 match no case and change nothing. INVISIBLE hides the
     * unselected indicator but keeps its space, so the tab layout does not shift. Each case sends
     * that tab's id and name, an empty third argument, and the success flag the subscription
     * checks for.
     */
    private void selectTab(int pos) {
        switch (pos) {
            case 0:
                BizUser.countStat(getString(R.string.aty_my_praise_delicious_food_id), getString(R.string.aty_my_praise_delicious_food), "", getString(R.string.aty_my_praise_count_success));
                vFood.setVisibility(View.VISIBLE);
                vShow.setVisibility(View.INVISIBLE);
                break;
            case 1:
                BizUser.countStat(getString(R.string.aty_my_praise_community_id), getString(R.string.aty_my_praise_community), "", getString(R.string.aty_my_praise_count_success));
                vFood.setVisibility(View.INVISIBLE);
                vShow.setVisibility(View.VISIBLE);
                break;
        }
    }
}
