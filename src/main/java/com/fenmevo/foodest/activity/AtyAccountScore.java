/*
 * Shows the user's point balance above a three-page pager of score fragments, with a tab strip
 * whose indicators follow the selected page. initView wires the header back button and the tab
 * clicks and builds the pager. Tapping a tab moves the pager, and the pager's selection callback
 * then updates the indicators. Each onResume asks BizUser for the current points, and the reply
 * reaches this screen as a ResEffective event on mBus, which the subscription writes into tvScore.
 */
package com.fenmevo.foodest.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgNoDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.fragment.FrgScoreCharge;
import com.fenmevo.foodest.fragment.FrgScoreDetail;
import com.fenmevo.foodest.fragment.FrgScoreEarn;
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.model.response.ResEffective;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyAccountScore extends AtyAnimBase {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_back_white)
    ImageView ivBackWhite;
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
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.v_earn)
    View vEarn;
    @Bind(R.id.ll_earn)
    LinearLayout llEarn;
    @Bind(R.id.v_charge)
    View vCharge;
    @Bind(R.id.ll_charge)
    LinearLayout llCharge;
    @Bind(R.id.v_detail)
    View vDetail;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.vp_score)
    ViewPager vpScore;

    /**
     * Created once in initFragment and held in vpData at indices 0, 1 and 2; the tab click handler
     * and selectTab both rely on that order.
     */
    FrgScoreEarn frgScoreEarn;
    FrgScoreCharge frgScoreCharge;
    FrgScoreDetail frgScoreDetail;

    private AdapterViewpagerFrgNoDestroy adapter;
    private List<Frg_Base> vpData = new ArrayList<>();
    /**
     * Flag that a ResString event must carry for the log line in initSubscription to be written.
     */
    private String strCountSuccess = "atyAccountScoreCount";
    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_account_score;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvHeadRight.setVisibility(View.GONE);
        tvHeadTitle.setText(R.string.account_score);
        llLeft.setOnClickListener(onClickListener);
        llEarn.setOnClickListener(onClickListener);
        llCharge.setOnClickListener(onClickListener);
        llDetail.setOnClickListener(onClickListener);
        initFragment();
    }

    /**
     * The order of the add calls fixes the page positions: earn is 0, charge is 1, detail is 2.
     */
    private void initFragment() {
        frgScoreEarn = new FrgScoreEarn();
        frgScoreCharge = new FrgScoreCharge();
        frgScoreDetail = new FrgScoreDetail();

        vpData.add(frgScoreEarn);
        vpData.add(frgScoreCharge);
        vpData.add(frgScoreDetail);

        // The adapter receives the support fragment manager and vpData, filled just above.
        adapter = new AdapterViewpagerFrgNoDestroy(getSupportFragmentManager(), vpData);
        vpScore.setAdapter(adapter);
        // Indicators are updated only through this listener, so pages reached by swiping and by
        // tapping a tab both move them.
        vpScore.addOnPageChangeListener(onPageChangeListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tab taps only change the pager's current item; for example tapping ll_charge selects
            // item 1, and the resulting onPageSelected(1) shows vCharge and hides the other two
            // indicators.
            switch (view.getId()) {
                case R.id.ll_earn:
                    vpScore.setCurrentItem(0);
                    break;
                case R.id.ll_charge:
                    vpScore.setCurrentItem(1);
                    break;
                case R.id.ll_detail:
                    vpScore.setCurrentItem(2);
                    break;
                case R.id.ll_left:
                    atyFinish();
                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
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
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume so the balance refreshes when the screen comes back; the
        // answer arrives asynchronously through the ResEffective subscription.
        BizUser.getPointEffective();
    }

    @Override
    protected void initSubscription() {
        Subscription subMsg = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // Only a ResString carrying strCountSuccess produces the debug log; other
                        // flags are ignored.
                        if (res.getFlag().equals(strCountSuccess)) {
                            LogUtils.d("## count info: AtyAccountScore 统计数据上传成功");
                        }
                    }
                });
        addSubscription(subMsg);
        Subscription subPoint = mBus.toObserverable(ResEffective.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResEffective>() {
                    @Override
                    public void call(ResEffective model) {
                        // The point value arrives as a string: a null or empty value shows 0,
                        // otherwise it is parsed with Long.valueOf and passed to
                        // CommonUtil.convertTimes with an empty second argument for display.
                        mScore = model.getPoint();
                        if (!TextUtils.isEmpty(mScore)) {
                            tvScore.setText(CommonUtil.convertTimes(Long.valueOf(mScore), ""));
                        } else {
                            tvScore.setText("0");
                        }
                    }
                });
        addSubscription(subPoint);

    }

    /**
     * Last point string received from the ResEffective event.
     */
    private String mScore;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes the activity directly and still forwards the event to the
            // superclass handler.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //选中的Tab页
    private void selectTab(int pos) {
        // Exactly one of the three indicator views is visible for positions 0 to 2; any other
        // position leaves them unchanged.
        switch (pos) {
            case 0:
                vEarn.setVisibility(View.VISIBLE);
                vCharge.setVisibility(View.INVISIBLE);
                vDetail.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vEarn.setVisibility(View.INVISIBLE);
                vCharge.setVisibility(View.VISIBLE);
                vDetail.setVisibility(View.INVISIBLE);
                break;
            case 2:
                vEarn.setVisibility(View.INVISIBLE);
                vCharge.setVisibility(View.INVISIBLE);
                vDetail.setVisibility(View.VISIBLE);
                break;
        }
    }
}
