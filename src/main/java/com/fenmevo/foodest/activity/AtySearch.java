/*
 * Hosts a four-tab search screen whose ViewPager pages are food, show, column and user search
 * fragments, indexed 0 to 3 in the order initFragment adds them. An intent's position and key
 * extras go through switchDstPage, which posts a delayed message to a Handler. The handler either
 * runs the keyword search on that tab via goSearchResultPage or only switches to it. Tab clicks,
 * page swipes and the search button all end in selectTab or goSearchResultPage, which take the
 * trimmed text of etSearch and call the matching fragment's search method. An RxBus subscription
 * watches ResString events for the statistics flag and for an invalid token, which opens the login
 * screen.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgNoDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.fragment.FrgSearchColumn;
import com.fenmevo.foodest.fragment.FrgSearchFood;
import com.fenmevo.foodest.fragment.FrgSearchShow;
import com.fenmevo.foodest.fragment.FrgSearchUser;
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索页面(包括 用户,频道,话题,美食)
 */
public class AtySearch extends AtyAnimBase implements ViewPager.OnPageChangeListener {

    @Bind(R.id.v_food)
    View vFood;
    @Bind(R.id.v_show)
    View vShow;
    @Bind(R.id.v_column)
    View vColumn;
    @Bind(R.id.v_user)
    View vUser;
    @Bind(R.id.rl_food)
    RelativeLayout rlFood;
    @Bind(R.id.rl_show)
    RelativeLayout rlShow;
    @Bind(R.id.rl_column)
    RelativeLayout rlColumn;
    @Bind(R.id.rl_user)
    RelativeLayout rlUser;
    @Bind(R.id.rl_search_container)
    RelativeLayout mRlSearchContainer;

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * Not bound by ButterKnife; it is looked up in initFragment or, if still null, in
     * switchDstPage, and the handler and click paths dereference it.
     */
    ViewPager vpSearch;

    private AdapterViewpagerFrgNoDestroy adapter;
    private List<Frg_Base> vpData = new ArrayList<>();
    private FrgSearchFood frgSearchFood;
    private FrgSearchShow frgSearchShow;
    private FrgSearchColumn frgSearchColumn;
    private FrgSearchUser frgSearchUser;
    /**
     * Flag passed to BizUser.countStat on each search press; the RxBus subscriber compares
     * incoming ResString flags against it to recognise this screen's upload result.
     */
    private String strCountSuccess = "AtySearchCount";
    private int position;                                    // Tab的初始位置
    /**
     * Keyword from the intent's key extra, read by the handler when its delayed message arrives.
     */
    private String mKeyword;
    private boolean isTopMarginAdjusted;                     // 状态栏高度只需加一次

    /**
     * msg.what carries the target tab index, not a message type. A null or empty keyword only
     * switches to that tab, so no empty-key toast appears.
     */
    private Handler getResultDataHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Example: switchDstPage(2, "cake") posts what=2, which here becomes
            // goSearchResultPage("cake", 2); with a null key the pager only moves to page 2.
            if(!TextUtils.isEmpty(mKeyword)){
                goSearchResultPage(mKeyword, msg.what);
            } else {
                vpSearch.setCurrentItem(msg.what);
            }
        }
    };

    @Override
    protected int getContentViewSourceId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // All six clicks go to this activity's onClick, which dispatches on view id.
        ivSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlFood.setOnClickListener(this);
        rlShow.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlUser.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the food tab reacts: clearing the box, or leaving just spaces, while page 0
                // is shown resets its result page, and the other tabs keep their results. vpSearch
                // and frgSearchFood are dereferenced here, so initFragment must have run before
                // the text first changes.
                if(vpSearch.getCurrentItem() == 0 && TextUtils.isEmpty(s.toString().trim())){
                    frgSearchFood.resetResultPage();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both extras are optional: position defaults to tab 0 and key may be null, in which case
        // the delayed message only switches tabs.
        position = getIntent().getIntExtra("position", 0);
        mKeyword = getIntent().getStringExtra("key");
        LogUtils.e("## position:" + position + ", mKeyword:"+mKeyword);
        switchDstPage(position, mKeyword);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance takes the new intent's extras and schedules the same delayed switch;
        // getIntent() still returns the old intent, so only these fields carry the new values.
        super.onNewIntent(intent);
        position = intent.getIntExtra("position", 0);
        mKeyword = intent.getStringExtra("key");
        switchDstPage(position, mKeyword);
    }

    /**
     * Each of the four listeners writes the keyword into the search box and puts the cursor at its
     * end; goSearchResultPage also calls them directly so the box shows the term that was
     * searched.
     */
    private FrgSearchFood.OnKeywordListener foodKeywordListener = new FrgSearchFood.OnKeywordListener() {
        @Override
        public void onKeywordListener(String keyword) {
            // setText fires the TextWatcher, and a non-empty keyword never takes its reset branch.
            etSearch.setText(keyword);
            etSearch.setSelection(etSearch.getText().toString().length());
        }
    };
    private FrgSearchShow.OnKeywordListener showKeywordListener = new FrgSearchShow.OnKeywordListener() {
        @Override
        public void onKeywordListener(String keyword) {
            etSearch.setText(keyword);
            etSearch.setSelection(etSearch.getText().toString().length());
        }
    };
    private FrgSearchColumn.OnKeywordListener columnKeywordListener = new FrgSearchColumn.OnKeywordListener() {
        @Override
        public void onKeywordListener(String keyword) {
            etSearch.setText(keyword);
            etSearch.setSelection(etSearch.getText().toString().length());
        }
    };
    private FrgSearchUser.OnKeywordListener userKeywordListener = new FrgSearchUser.OnKeywordListener() {
        @Override
        public void onKeywordListener(String keyword) {
            etSearch.setText(keyword);
            etSearch.setSelection(etSearch.getText().toString().length());
        }
    };

    /**
     * The add order fixes the page indices 0 food, 1 show, 2 column, 3 user that onClick,
     * selectTab and goSearchResultPage hard-code, so reordering here means changing all of those
     * too.
     */
    private void initFragment() {
        frgSearchFood = new FrgSearchFood();
        frgSearchFood.setOnKeywordListener(foodKeywordListener);
        vpData.add(frgSearchFood);
        frgSearchShow = new FrgSearchShow();
        frgSearchShow.setOnKeywordListener(showKeywordListener);
        vpData.add(frgSearchShow);
        frgSearchColumn = new FrgSearchColumn();
        frgSearchColumn.setOnKeywordListener(columnKeywordListener);
        vpData.add(frgSearchColumn);
        frgSearchUser = new FrgSearchUser();
        frgSearchUser.setOnKeywordListener(userKeywordListener);
        vpData.add(frgSearchUser);
        adapter = new AdapterViewpagerFrgNoDestroy(getSupportFragmentManager(), vpData);
        // Assigned before setAdapter; switchDstPage may already have looked up the same view.
        vpSearch = (ViewPager) findViewById(R.id.vp_search);
        vpSearch.setAdapter(adapter);
        vpSearch.addOnPageChangeListener(this);
    }

    @Override
    protected void initSubscription() {
        // Fragments and pager are created here; the handler message posted by switchDstPage needs
        // them by the time it fires 400 ms later.
        initFragment();

        // Subscribed on the io scheduler but observed on the main thread, since the callback shows
        // toasts and starts an activity; the Subscription is handed to the base class through
        // addSubscription.
        Subscription subMsg = RxBus.getInstance().toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if(res.getFlag().equals(strCountSuccess)){
                            LogUtils.d("## count info: AtySearch 统计数据上传成功");
                        }else if(res.getFlag().equals("INVALID_TOKEN")){
                            // isUserOnline is cleared before login opens, so later INVALID_TOKEN
                            // events do nothing until it is set true again; a screenshot of this
                            // screen is taken just before the login activity starts.
                            if(isUserOnline){
                                HJToast.showShort(getResources().getText(R.string.offline_alert));
                                isUserOnline = false;
                                ScreenShootUtils.shoot(AtySearch.this);
                                Intent intent = new Intent(AtySearch.this, AtyLogin.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
        addSubscription(subMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus returns to the search box on every resume.
        etSearch.requestFocus();
        // isTopMarginAdjusted makes this run once per instance; without it each resume would push
        // the container down by another status-bar height. The cast requires the container's
        // parent to be a LinearLayout.
        if (isTranslucentTheme && !isTopMarginAdjusted) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mRlSearchContainer.getLayoutParams();
            layoutParams.topMargin += mStatusHeight;
            mRlSearchContainer.setLayoutParams(layoutParams);
            isTopMarginAdjusted = true;
        }
    }

    /**
     * 切换到目标Tab
     * @param pos
     */
    private void switchDstPage(int pos, String keyword) {
        // vpSearch can still be null if this runs before initFragment, so it is fetched straight
        // from the layout.
        LogUtils.e("## position: vpSearch" + vpSearch);
        if (vpSearch == null) vpSearch = (ViewPager) findViewById(R.id.vp_search);
        // Stored for the handler to read on arrival; a second call within 400 ms overwrites it, so
        // both pending messages search with the latest keyword.
        mKeyword = keyword;
        // 延迟执行搜索，tab位置通过msg.what传递
        getResultDataHandler.sendEmptyMessageDelayed(pos, 400);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                atyFinish();
                break;
            case R.id.iv_search:
                // Searches on whichever tab is showing, using the trimmed box text; an empty box
                // ends in the toast inside goSearchResultPage. The stat is counted on every press,
                // empty or not.
                String key = etSearch.getText().toString().trim();
                goSearchResultPage(key, vpSearch.getCurrentItem());
                BizUser.countStat("1.6.1.0", "搜索框", "", strCountSuccess);
                break;
            case R.id.rl_food:
                // If the page changes, onPageSelected runs selectTab, which also searches with the
                // box text; the call below searches whether or not the page changed.
                vpSearch.setCurrentItem(0);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchFood.getResultPage(etSearch.getText().toString().trim());
                }
                break;
            case R.id.rl_show:
                vpSearch.setCurrentItem(1);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchShow.getSearchResult(etSearch.getText().toString().trim());
                }
                break;
            case R.id.rl_column:
                vpSearch.setCurrentItem(2);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchColumn.getSearchData(etSearch.getText().toString().trim());
                }
                break;
            case R.id.rl_user:
                vpSearch.setCurrentItem(3);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchUser.getSearchData(etSearch.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed messages are dropped, so a tab switch posted by switchDstPage cannot run
        // once the activity is destroyed.
        if(getResultDataHandler != null){
            getResultDataHandler.removeCallbacksAndMessages(null);
            getResultDataHandler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and still passes the event on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 进入搜索结果页面
     * @param key
     * @param pos
     */
    private void goSearchResultPage(String key, int pos){
        // Empty means null or zero length; onClick passes trimmed text, so a box holding only
        // spaces also lands here and is cleared.
        if(TextUtils.isEmpty(key)){
            HJToast.showShort("搜索关键字不能为空！");
            etSearch.setText("");
            etSearch.requestFocus();
        } else {
            // A pos outside 0 to 3 runs no search and no listener, and selectTab ignores it as
            // well.
            if(0 == pos){
                frgSearchFood.getResultPage(key);
                foodKeywordListener.onKeywordListener(key);
            } else if(1 == pos){
                frgSearchShow.getSearchResult(key);
                showKeywordListener.onKeywordListener(key);
            } else if(2 == pos){
                frgSearchColumn.getSearchData(key);
                columnKeywordListener.onKeywordListener(key);
            } else if(3 == pos){
                frgSearchUser.getSearchData(key);
                userKeywordListener.onKeywordListener(key);
            }
            // Selecting a different page triggers onPageSelected and so selectTab, which searches
            // again with the text the listener just set. The explicit selectTab updates the
            // underline even when pos is already current, because ViewPager reports no page
            // selection in that case.
            vpSearch.setCurrentItem(pos);
            selectTab(pos);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and programmatic page changes both land here, so the underline and the search
        // follow the visible page.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows only the underline view of tab pos and hides the other three with INVISIBLE, which
     * keeps their space in the layout. If the box holds text, that tab's fragment is asked to
     * search it. Example: pos 1 with text " tea " shows vShow and calls
     * frgSearchShow.getSearchResult("tea").
     */
    private void selectTab(int pos){
        switch (pos) {
            case 0:
                vFood.setVisibility(View.VISIBLE);
                vShow.setVisibility(View.INVISIBLE);
                vColumn.setVisibility(View.INVISIBLE);
                vUser.setVisibility(View.INVISIBLE);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchFood.getResultPage(etSearch.getText().toString().trim());
                }
                break;
            case 1:
                vFood.setVisibility(View.INVISIBLE);
                vShow.setVisibility(View.VISIBLE);
                vColumn.setVisibility(View.INVISIBLE);
                vUser.setVisibility(View.INVISIBLE);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchShow.getSearchResult(etSearch.getText().toString().trim());
                }
                break;
            case 2:
                vFood.setVisibility(View.INVISIBLE);
                vShow.setVisibility(View.INVISIBLE);
                vColumn.setVisibility(View.VISIBLE);
                vUser.setVisibility(View.INVISIBLE);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchColumn.getSearchData(etSearch.getText().toString().trim());
                }
                break;
            case 3:
                vFood.setVisibility(View.INVISIBLE);
                vShow.setVisibility(View.INVISIBLE);
                vColumn.setVisibility(View.INVISIBLE);
                vUser.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    frgSearchUser.getSearchData(etSearch.getText().toString().trim());
                }
                break;
        }
    }



}
