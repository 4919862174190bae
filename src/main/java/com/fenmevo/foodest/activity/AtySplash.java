/*
 * Launch screen that ends by opening MainActivity. getContentViewSourceId reads the stored
 * is_first_use flag and picks the splash layout or the first-launch guide layout. initView relies
 * on isFirstUse having been set there. If the device is online and the flag is not USED, initView
 * builds a three-page guide with indicator dots and saves the flag as USED. Otherwise initData
 * routes on its own, either by starting auto-login with the saved token or by opening MainActivity
 * at once. The login outcome comes back on mBus as a ResUserInfo or as a ResString flagged
 * INVALID_TOKEN, and both handlers open MainActivity and finish.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenmevo.foodest.Adapter.AdapterIndexViewPager;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.RegInfo;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtySplash extends Aty_Base {
    /**
     * viewPager is non-null only when the guide was built. initData checks this to leave routing
     * to the guide.
     */
    private ViewPager viewPager;
    private List<ImageView> imgList = new ArrayList<>();
    private AdapterIndexViewPager adapter;
    private List<ImageView> tips = new ArrayList<>();
    private ViewGroup vpIndex;
    /**
     * The previous positionOffsetPixels. It starts at -1, which no real offset equals, so the very
     * first scroll callback cannot trigger the jump to MainActivity.
     */
    private int lastValue = -1;
    private String isFirstUse;


    @Override
    protected int getContentViewSourceId() {
        isFirstUse = SpUtil.getSpString("registInfo", "is_first_use", "");
        // Only the exact value USED counts as a returning user. An empty or any other value shows
        // the first-launch layout.
        return !TextUtils.isEmpty(isFirstUse) && isFirstUse.equals("USED") ? R.layout.aty_splash : R.layout.aty_first_launch;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mScreenWidth = CommonUtil.getScreenWidth(this);
        mScreenHeight = CommonUtil.getScreenHeight(this);
        LogUtils.e("## mScreenWidth:" + mScreenWidth + ", mScreenHeight:" + mScreenHeight);

        // When getNetType returns -1 the no-network toast is shown and MainActivity opens
        // immediately, so no guide or login is attempted.
        if (CommonUtil.getNetType(this) == -1) {
            HJToast.showShort("没有网络，再好吃的美食资讯也加载不出来，请检查您的网络连接");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (TextUtils.isEmpty(isFirstUse) || !isFirstUse.equals("USED")) {
                viewPager = (ViewPager) findViewById(R.id.vp);
                vpIndex = (ViewGroup) findViewById(R.id.ll_index);
                ImageView imageView;
                ImageView imageViewTip;
                // Builds three guide pages, each paired with an indicator dot. Only dot 0 starts
                // checked, to match page 0.
                for (int i = 0; i < 3; i++) {
                    imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (i == 0) {
                        imageView.setImageResource(R.mipmap.yindaoye1);
                    } else if (i == 1) {
                        imageView.setImageResource(R.mipmap.yindaoye2);
                    } else if (i == 2) {
                        imageView.setImageResource(R.mipmap.yindaoye3);
                    }
                    imgList.add(imageView);

                    imageViewTip = new ImageView(this);
                    // addView below applies its own wrap-content params with 5px side margins, and
                    // those replace these 10x10 params.
                    imageViewTip.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                    tips.add(imageViewTip);
                    if (i == 0) {
                        tips.get(i).setBackgroundResource(R.mipmap.banner_checked_icon);
                    } else {
                        tips.get(i).setBackgroundResource(R.mipmap.banner_unchecked_icon);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layoutParams.leftMargin = 5;
                    layoutParams.rightMargin = 5;
                    vpIndex.addView(imageViewTip, layoutParams);

                    // The tag stores the page index, so tapping a dot jumps the pager to that
                    // page.
                    tips.get(i).setTag(i);
                    tips.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem((int) v.getTag());
                        }
                    });
                }

                if (adapter == null) {
                    adapter = new AdapterIndexViewPager(imgList, this);
                    viewPager.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The flag is saved as soon as the guide is built, so the next launch shows the
                // splash layout even if the guide is left unfinished.
                RegInfo regInfo = new RegInfo();
                regInfo.setIsFirstUse("USED");
                BizUser.saveRegistTag(this, regInfo);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // On the last page, two scroll callbacks in a row with the same offset end
                        // the guide. For example, dragging further right on page 2 reports 0 and
                        // then 0 again. The isFinishing check stops a second MainActivity from
                        // starting once the first has finished this activity.
                        if (position == (imgList.size() - 1)) {
                            if (lastValue == positionOffsetPixels && !isFinishing()) {
                                Intent intent = new Intent(AtySplash.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        lastValue = positionOffsetPixels;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (imgList.size() > 0) {
                            // The modulo keeps the index within the dot list.
                            setImageBackground(position % imgList.size());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                viewPager.setCurrentItem(0);

            }
        }

        setTheme(R.style.AppTheme);
    }

    @Override
    protected void initData() {
        // With a saved token the login result arrives on the bus. Without one, MainActivity opens
        // immediately. The first-run guide opens it itself, once swiped past its last page.
        if (isFinishing() || viewPager != null) return; // 无网络时initView已打开MainActivity
        String token = SpUtil.getSpString("userInfo", "token", "");
        if (!TextUtils.isEmpty(token)) {
            // Nothing here finishes the activity on this path. One of the two bus handlers below
            // opens MainActivity when the login result arrives.
            BizUser.autoLogin();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void initSubscription() {
        Subscription subUserInfo = mBus.toObserverable(ResUserInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResUserInfo>() {
                    @Override
                    public void call(ResUserInfo resUserInfo) {
                        // Marks the user online, and the INVALID_TOKEN handler reads this flag to
                        // decide whether to warn about being signed out elsewhere.
                        isUserOnline = true;
                        if (!TextUtils.isEmpty(resUserInfo.getMissionValue())) {
                            CommonUtil.showScore(AtySplash.this, resUserInfo.getMissionValue(), R.string.account_score_login);
                        }
                        // The user info is stored both in local storage and in the
                        // application-wide holder before two Umeng login events are recorded.
                        BizUser.saveUserInfo(getApplicationContext(), resUserInfo);
                        MyApplication.setUserInfo(resUserInfo);

                        HashMap<String, String> map = new HashMap<>();
                        map.put("mac/uuid", CommonUtil.getMac());
                        map.put("username", resUserInfo.getName());
                        MobclickAgent.onEvent(AtySplash.this, "login_num", map);   //登录统计
                        MobclickAgent.onEvent(AtySplash.this, "login_times");   //登录次数统计


                        Intent intent = new Intent(AtySplash.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        addSubscription(subUserInfo);

        Subscription subLogin = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString resString) {
                        // Only INVALID_TOKEN is acted on. Any other flag leaves the splash open.
                        if (resString.getFlag().equals("INVALID_TOKEN")) {
                            // The offline alert is shown only if a login had already succeeded.
                            // MainActivity opens either way.
                            if (isUserOnline) {
                                LogUtils.e("## 账号被挤下线");
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                            }
                            Intent intent = new Intent(AtySplash.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        addSubscription(subLogin);
    }

    /**
     * Marks only the selected index as checked and every other dot as unchecked.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.size(); i++) {
            if (i == selectItems) {
                tips.get(i).setBackgroundResource(R.mipmap.banner_checked_icon);
            } else {
                tips.get(i).setBackgroundResource(R.mipmap.banner_unchecked_icon);
            }
        }
    }


}
