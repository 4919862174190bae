/*
 * Shows a paged list of NOTICE messages inside a pull-to-refresh scroll view. initData requests
 * the first page, and each reply arrives as a MyList event on the bus, handled on the main thread
 * and appended through setSecretaryData. Pulling down clears the list and the running count and
 * requests the first page again. Pulling up asks for the next page, using the createTime of the
 * last loaded item as a cursor. msgList, length and mTimeStamp are shared between the bus handler
 * and the refresh callbacks, and tapping a URL-type item opens AtyDetail with its id.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterSecretary;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResMsgSecretary;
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

public class AtySecretary extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2, AdapterSecretary.OnItemClickListener {

    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.mlv_secretary)
    MyListView mlvSecretary;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.prsv_secretary)
    PullToRefreshScrollView prsvSecretary;
    private AdapterSecretary adapter;
    private List<ResMsgSecretary> msgList = new ArrayList<ResMsgSecretary>();
    /**
     * Paging cursor: the createTime of the last loaded message, as a string. It stays null until
     * the first non-empty page arrives, and pull-up treats that as nothing to continue from.
     */
    private String mTimeStamp;
    /**
     * Running count of messages received since the last pull-down reset; while it is zero, an
     * empty reply shows the no-data view.
     */
    private int length = 0;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_secretary;
    }

    @Override
    protected void initView() {
        llLeft.setOnClickListener(this);
        tvHeadRight.setVisibility(View.INVISIBLE);
        tvHeadTitle.setText(getResources().getText(R.string.secretary));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.tv_gray));
        llNoData.setVisibility(View.GONE);
        prsvSecretary.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads from the start, and pull-up, which loads the next
        // page.
        prsvSecretary.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
        // An empty timestamp asks for the first page; the result comes back through the MyList
        // subscription, not a return value.
        BizUser.getMsgList("NOTICE", "", ResMsgSecretary.class);
    }

    @Override
    protected void initSubscription() {
        Subscription subAty = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                // On an empty page, a running refresh is ended with a toast. The no-data view
                // appears only if nothing has loaded since the last reset.
                if (list.getList().size() == 0) {
                    if (prsvSecretary.isRefreshing()) {
                        prsvSecretary.onRefreshComplete();
                        HJToast.showShort("没有更多的数据了");
                    }
                    if (length == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-empty pages for other classes are ignored here.
                    if (list.getClazz().equals(ResMsgSecretary.class)) {
                        // For example, a first page of 10 followed by a second page of 10 brings
                        // length to 20.
                        length = length + list.getList().size();
                        if (length == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            setSecretaryData(list.getList());
                        }
                    }
                }
            }
        });
        addSubscription(subAty);
        Subscription subState = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                // The flag must match exactly; this handler only logs the new state value.
                if (res.getFlag().equals("NOTIFY_CHG_MSGSTATE_SUCCESS")) {
                    LogUtils.d("修改消息未读状态-->" + res.getValue());
                }
            }
        });
        addSubscription(subState);
    }

    /**
     * Appends a page to msgList and refreshes the list. The adapter is created on the first
     * non-empty page and then holds msgList itself, so later pages only need notifyDataSetChanged.
     */
    private void setSecretaryData(List<ResMsgSecretary> list) {
        if (list == null || list.size() == 0) {
            if (prsvSecretary.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvSecretary.onRefreshComplete();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            BizUser.updateUserMessage("NOTICE", "");
            prsvSecretary.onRefreshComplete();
            msgList.addAll(list);
            // The last item's createTime becomes the cursor for the next pull-up. For example, a
            // list ending at createTime 1500 sends "1500".
            mTimeStamp = "" + msgList.get(msgList.size() - 1).getCreateTime();
            if (adapter == null) {
                adapter = new AdapterSecretary(this, msgList);
                adapter.setOnItemClickListener(this);
                mlvSecretary.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, and the event is still passed on to the superclass
        // afterwards.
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
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloads only when items are loaded: it clears the items and the count, and notifies the
        // adapter so the list empties at once, before requesting the first page.
        if (msgList != null && msgList.size() != 0) {
            msgList.clear();
            length = 0;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            BizUser.getMsgList("NOTICE", "", ResMsgSecretary.class);
        } else {
            // With nothing loaded, no request is sent: the spinner is stopped and the no-data view
            // is shown.
            HJToast.showShort("没有更多的数据了");
            if (prsvSecretary.isRefreshing()) {
                prsvSecretary.onRefreshComplete();
            }
            if (llNoData.getVisibility() == View.GONE) {
                llNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // No cursor means no page has arrived yet, so there is nothing to continue from.
        if (TextUtils.isEmpty(mTimeStamp)) {
            HJToast.showShort("没有更多的数据了");
            if (prsvSecretary.isRefreshing()) {
                prsvSecretary.onRefreshComplete();
            }
            if (llNoData.getVisibility() == View.GONE) {
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            BizUser.getMsgList("NOTICE", mTimeStamp, ResMsgSecretary.class);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // position indexes msgList, the same list the adapter was built with, so the two stay in
        // step.
        ResMsgSecretary item = msgList.get(position);
        if (item != null && item.getNoticeType() != null) {
            // Only URL notices open the detail screen; clicks on any other type do nothing.
            if (item.getNoticeType().equals("URL")) {
                Intent i = new Intent(this, AtyDetail.class);
                i.putExtra("messageId", item.getId());
                startActivity(i);
            }
        }
    }
}
