/*
 * Hosts three tab fragments (fresh, hot and focus) in a pager, with tab headers whose indicator
 * views mark the selected page. A header tap, a "Show Published" string event or an AtyShareModel
 * event moves the pager. Each page change goes through selectTab, which queues getData for that
 * tab on a handler and updates the indicators. The focus tab needs Aty_Base.isUserOnline,
 * otherwise the login screen opens instead. Pull gestures are forwarded to the current tab, and
 * header taps report a statistic whose reply comes back as a ResString on RxBus.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgNoDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.AtySearch;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.AtyShareModel;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyViewPager;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgFind extends Frg_Base implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.v_hot)
    View vHot;
    @Bind(R.id.rl_hot)
    RelativeLayout rlHot;
    @Bind(R.id.v_fresh)
    View vFresh;
    @Bind(R.id.rl_fresh)
    RelativeLayout rlFresh;
    @Bind(R.id.v_focus)
    View vFocus;
    @Bind(R.id.rl_focus)
    RelativeLayout rlFocus;

    @Bind(R.id.vp_find)
    MyViewPager vpFind;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Page order is index 0 fresh, 1 hot, 2 focus; onClick, selectTab, the handler and both pull
     * callbacks all rely on these indices.
     */
    private List<Frg_Base> vpData = new ArrayList<>();
    private AdapterViewpagerFrgNoDestroy adapter;

    FrgFindFresh frgFindFresh;
    FrgFindHot frgFindHot;
    FrgFindFocus frgFindFocus;

    /**
     * Passed as the flag to countStat and compared with the ResString flag to recognise replies to
     * these statistics calls.
     */
    private String strCountSuccess = "frgFindCount";

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_find;
    }

    @Override
    protected void initView(View contentView) {

        rlHot.setOnClickListener(this);
        rlFresh.setOnClickListener(this);
        rlFocus.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        ivSearch.setOnClickListener(this);

        initFragment();

        vpFind.setCanScroll(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSubscription() {
        Subscription subStr = mBus.toObserverable(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Only the exact "Show Published" string switches to the fresh page; any
                        // other string on the bus is ignored.
                        if (s.equals("Show Published")) {
                            vFocus.setVisibility(View.INVISIBLE);
                            vHot.setVisibility(View.INVISIBLE);
                            vFresh.setVisibility(View.VISIBLE);
                            vpFind.setCurrentItem(0);
                        }
                    }
                });
        addSubscription(subStr);

        Subscription subAty = mBus.toObserverable(AtyShareModel.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AtyShareModel>() {
                    @Override
                    public void call(AtyShareModel atyShareModel) {
                        // Any AtyShareModel event switches to the fresh page, whatever its
                        // content.
                        vFocus.setVisibility(View.INVISIBLE);
                        vHot.setVisibility(View.INVISIBLE);
                        vFresh.setVisibility(View.VISIBLE);
                        vpFind.setCurrentItem(0);
                    }
                });
        addSubscription(subAty);

        // This subscription goes through RxBus.getInstance() rather than mBus, and its handler
        // only logs.
        Subscription subMsg = RxBus.getInstance().toObserverable(ResString.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(ResAction1);
        addSubscription(subMsg);
    }

    Action1<ResString> ResAction1 = new Action1<ResString>() {
        @Override
        public void call(ResString res) {
            // Replies with any other flag are ignored here.
            if (res.getFlag().equals(strCountSuccess)) {
                LogUtils.d("## count info: FrgFind 统计数据上传成功");
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_hot:
                // 热门
                BizUser.countStat("3.2","最热","",strCountSuccess);

                vpFind.setCurrentItem(1);
                break;
            case R.id.rl_fresh:
                // 最新
                BizUser.countStat("3.1","最新","",strCountSuccess);

                vpFind.setCurrentItem(0);
                break;
            case R.id.rl_focus:
                // Offline, the pager is not moved; the screen is captured with ScreenShootUtils
                // and then AtyLogin is started.
                if (Aty_Base.isUserOnline) {
                    // 关注
                    BizUser.countStat("3.3","关注","",strCountSuccess);

                    vpFind.setCurrentItem(2);
                } else {
                    ScreenShootUtils.shoot(getActivity());
                    intent = new Intent(getActivity(), AtyLogin.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_search:
                // The search screen is opened with an empty keyword and position 1.
                intent = new Intent(getActivity(), AtySearch.class);
                intent.putExtra("keyWord","");
                intent.putExtra("position",1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Whether FrgFindFresh is found decides the branch. If it exists, the child fragment manager
     * already holds the tabs, so they are looked up instead of created (the focus tab is created
     * if it was never shown). Either way the pager then gets the three tabs, its adapter and its
     * page listener.
     */
    private void initFragment() {
        FrgFindFresh frgFind = findChildFragment(FrgFindFresh.class);
        if (frgFind == null) {
            frgFindFresh = new FrgFindFresh();
            frgFindHot = new FrgFindHot();
            frgFindFocus = new FrgFindFocus();
        } else {
            // reuse the child fragments that were restored
            frgFindFresh = frgFind;
            frgFindHot = findChildFragment(FrgFindHot.class);
            frgFindFocus = findChildFragment(FrgFindFocus.class);
            if (frgFindFocus == null) {
                frgFindFocus = new FrgFindFocus();
            }
        }
        // Clearing first keeps exactly three entries if this runs again on the same instance; the
        // adapter gets this same list, so the add order below is the page order.
        vpData.clear();
        vpData.add(frgFindFresh);
        vpData.add(frgFindHot);
        vpData.add(frgFindFocus);

        adapter = new AdapterViewpagerFrgNoDestroy(getChildFragmentManager(), vpData);
        vpFind.setAdapter(adapter);

        vpFind.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onDestroyView() {
        // Drops queued getData messages, some delayed by 400 ms, so none of them runs after this
        // view is gone.
        getDataHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    private Handler getDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the page index; the bounds check keeps an index outside vpData from
            // reaching get.
            if (msg.what < vpData.size()) {
                vpData.get(msg.what).getData();
            }
        }
    };

    /**
     * Page 0 loads at once, pages 1 and 2 after 400 ms; for example, tapping the hot header
     * selects page 1 and its getData runs 400 ms later.
     */
    private void selectTab(int position) {
        if (position == 0) {
            getDataHandler.sendEmptyMessage(position);
        }else{
            getDataHandler.sendEmptyMessageDelayed(position,400);
        }
        switch (position) {
            case 0:
                vHot.setVisibility(View.INVISIBLE);
                vFresh.setVisibility(View.VISIBLE);
                vFocus.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vHot.setVisibility(View.VISIBLE);
                vFresh.setVisibility(View.INVISIBLE);
                vFocus.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // Offline, the indicators are left as they were and login opens, though getData
                // for page 2 was already queued above.
                if (Aty_Base.isUserOnline) {
                    vHot.setVisibility(View.INVISIBLE);
                    vFresh.setVisibility(View.INVISIBLE);
                    vFocus.setVisibility(View.VISIBLE);
                } else {
                    ScreenShootUtils.shoot(getActivity());
                    // jump to login
                    Intent intent = new Intent(getActivity(), AtyLogin.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the refresh to whichever tab is current, mapping indices 0 to 2 to the three tab
     * fields.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉刷新
        if (vpFind.getCurrentItem() == 0) {
            frgFindFresh.refreshData();
        } else if (vpFind.getCurrentItem() == 1) {
            frgFindHot.refreshData();
        } else if (vpFind.getCurrentItem() == 2) {
            frgFindFocus.refreshData();
        }
    }

    /**
     * Dispatches the same way as the pull-down handler, but asks the current tab for more items
     * with loadMore.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 上拉刷新
        if (vpFind.getCurrentItem() == 0) {
            frgFindFresh.loadMore();
        } else if (vpFind.getCurrentItem() == 1) {
            frgFindHot.loadMore();
        } else if (vpFind.getCurrentItem() == 2) {
            frgFindFocus.loadMore();
        }
    }
}
