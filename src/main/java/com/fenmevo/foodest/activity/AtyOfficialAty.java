/*
 * Shows a paged list of "RECOMMEND" messages inside a pull-to-refresh scroll view. initData asks
 * BizUser for the first page with an empty timestamp, and results come back later as MyList events
 * on the bus. For each non-empty result, setAtyData appends the items and stores the last item's
 * creation time in mTimeStamp. Pulling up sends that timestamp to fetch the next page. Pulling
 * down clears the list and counters and requests the first page again. A second subscription only
 * logs a message-state change event.
 */
package com.fenmevo.foodest.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterOfficialAty;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResMsgAty;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyOfficialAty extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.mlv_aty)
    MyListView mlvAty;
    @Bind(R.id.prsv_aty)
    PullToRefreshScrollView prsvAty;

    /**
     * Created on the first non-empty page and built on atyList itself, so later appends only need
     * notifyDataSetChanged.
     */
    private AdapterOfficialAty adapter;
    private List<ResMsgAty> atyList = new ArrayList<ResMsgAty>();
    /**
     * Paging cursor: the createTime of the last loaded item, as a string. It is null before any
     * page arrives and after a pull-down reset, and then pull-up sends no request.
     */
    private String mTimeStamp;
    /**
     * Running count of ResMsgAty items received. It is reset on pull-down, so the no-data view
     * appears only if nothing has arrived since the last reload.
     */
    private int length = 0;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_official_aty;
    }

    @Override
    protected void initView() {
        prsvAty.setOnRefreshListener(this);
        // BOTH enables pulling in both directions, which routes gestures to onPullDownToRefresh
        // and onPullUpToRefresh.
        prsvAty.setMode(PullToRefreshBase.Mode.BOTH);
        llLeft.setOnClickListener(this);
        tvHeadTitle.setText(getResources().getString(R.string.msg_aty));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        tvHeadRight.setVisibility(View.GONE);
        // Stays hidden until a response or a pull shows there is nothing to display.
        llNoData.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // An empty timestamp asks for the first page; later pages pass mTimeStamp instead.
        BizUser.getMsgList("RECOMMEND", "", ResMsgAty.class);
    }

    @Override
    protected void initSubscription() {
        // The class check is made only for non-empty lists, so an empty MyList of any class takes
        // the empty branch. Example: a first page of 10 items sets length to 10 and shows the
        // list. A later empty page stops the spinner and shows a toast, and the no-data view stays
        // hidden because length is 10. After a pull-down resets length to 0, an empty reply shows
        // the no-data view.
        Subscription subAty = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                if (list.getList().size() == 0) {
                    // The toast appears only when the empty reply answers a pull gesture, not the
                    // initial load.
                    if (prsvAty.isRefreshing()) {
                        prsvAty.onRefreshComplete();
                        HJToast.showShort("没有更多的数据了");
                    }
                    if (length == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (list.getClazz().equals(ResMsgAty.class)) {
                        length += list.getList().size();
                        if (length == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            setAtyData(list.getList());
                        }
                    }
                }
            }
        });
        addSubscription(subAty);
        Subscription subState = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                if (res.getFlag().equals("NOTIFY_CHG_MSGSTATE_SUCCESS")) {
                    LogUtils.d("修改消息未读状态-->" + res.getValue());
                }
            }
        });
        addSubscription(subState);
    }

    /**
     * Given a non-empty list, this appends it and moves the cursor to the last element's
     * createTime; concatenating with "" turns that value into a string. If the list is null or
     * empty, it only ends the refresh, showing a toast if a pull was in progress.
     */
    private void setAtyData(List<ResMsgAty> list) {
        if (list != null && list.size() != 0) {
            BizUser.updateUserMessage("RECOMMEND", "");
            prsvAty.onRefreshComplete();
            atyList.addAll(list);
            mTimeStamp = atyList.get(atyList.size() - 1).getCreateTime() + "";
            // On the first page the adapter is created; on later pages the existing adapter is
            // told its shared list grew.
            if (adapter == null) {
                adapter = new AdapterOfficialAty(this, atyList);
            } else {
                adapter.notifyDataSetChanged();
            }
            mlvAty.setAdapter(adapter);
        } else {
            if (prsvAty.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvAty.onRefreshComplete();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }


    /**
     * When nothing has been loaded, a pull-down does not request again; it ends the gesture and
     * shows the empty state. Otherwise it resets the paging state and reloads from the start.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (atyList == null || atyList.size() == 0) {
            HJToast.showShort("没有更多的数据了");
            if (prsvAty.isRefreshing()) {
                prsvAty.onRefreshComplete();
            }
            if (llNoData.getVisibility() == View.GONE) {
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // Cleared before requesting so the first page replaces the old items instead of
            // following them. mTimeStamp and length are reset until that page arrives.
            atyList.clear();
            // The adapter is null until the first non-empty page, so it is only notified of the
            // cleared list if it exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            mTimeStamp = null;
            length = 0;
            BizUser.getMsgList("RECOMMEND", "", ResMsgAty.class);
        }
    }

    /**
     * Pull-up continues from the last item's timestamp. With no cursor it sends no request, ends
     * the gesture, and shows the empty state.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (TextUtils.isEmpty(mTimeStamp)) {
            HJToast.showShort("没有更多的数据了");
            if (prsvAty.isRefreshing()) {
                prsvAty.onRefreshComplete();
            }
            if (llNoData.getVisibility() == View.GONE) {
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            BizUser.getMsgList("RECOMMEND", mTimeStamp, ResMsgAty.class);
        }
    }
}
