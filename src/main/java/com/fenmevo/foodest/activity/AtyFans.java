/*
 * Shows one author's fans in a pull-to-refresh list, paged by the phone of the last loaded fan,
 * and lets the user follow or unfollow each fan or open their profile. Requests go out through
 * BizShow and BizUser, and results come back on the event bus. The handlers set up in
 * initSubscription run on the main thread and route those results by event class. Loaded pages are
 * appended to fansList, the list the adapter draws from, so clearing or extending it and then
 * calling notifyDataSetChanged is how the screen updates. A fresh load (onResume or pull-down)
 * resets the list and count and requests with an empty cursor, while pull-up requests with
 * mLastItemPhone.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterFans;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResFansBase;
import com.fenmevo.foodest.model.response.ResFansFans;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyFans extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2,AdapterFans.OnFocusClickListener,AdapterFans.OnAvatarClickListener {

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
    @Bind(R.id.mlv_fans)
    MyListView mlvFans;
    @Bind(R.id.prsv_fans)
    PullToRefreshScrollView prsvFans;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    private AdapterFans adapter;
    /**
     * The adapter created in setFansData is given this list, so it must be changed in place, not
     * replaced.
     */
    private List<ResFansFans> fansList=new ArrayList<>();
    private String mAuthorId;
    private String mUserName;
    /**
     * Direction of the last follow toggle, read later when the MUTUAL result arrives to choose the
     * toast text.
     */
    private boolean isFocused=false;
    /**
     * Paging cursor: the phone of the last fan loaded, sent to BizShow.getFans to fetch the next
     * page; when it is empty, no further page is requested.
     */
    private String mLastItemPhone;
    /**
     * Running count of fans received since the last reset, used to decide whether the no-data view
     * is shown.
     */
    private int length=0;
    /**
     * Once set, the self-follow and missing-item toasts are not shown again, and nothing in this
     * class clears it.
     */
    private boolean isFocusedLocked=false;
    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_fans;
    }

    @Override
    protected void initView() {
        // Both extras come from the launching Intent; the title is the user name followed by a
        // fixed suffix.
        mAuthorId = getIntent().getStringExtra("AuthorId");
        mUserName = getIntent().getStringExtra("userName");
        tvHeadTitle.setText(mUserName+"的粉丝");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black));
        tvHeadRight.setVisibility(View.INVISIBLE);
        llLeft.setOnClickListener(this);
        prsvFans.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads from the start, and pull-up, which loads the next
        // page.
        prsvFans.setMode(PullToRefreshBase.Mode.BOTH );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the foreground, clearing the
        // rows first so a stale list is not shown while waiting.
        length = 0;
        fansList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        BizShow.getFans(mAuthorId, "");
    }

    @Override
    protected void initSubscription() {
        Subscription subFans = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // The empty check runs before the class check, so an empty MyList of any
                        // element class ends refreshing and, when nothing has been loaded yet,
                        // shows the no-data view.
                        if (list.getList().size() == 0) {
                            if (prsvFans.isRefreshing()) {
                                prsvFans.onRefreshComplete();
                                HJToast.showShort("没有更多的粉丝了");
                            }
                            if (length == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }else if (list.getClazz().equals(ResFansFans.class)){
                            length += list.getList().size();
                            if (length == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                setFansData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subFans);
        Subscription subFocus = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // MUTUAL confirms a follow request. isFocused still holds the direction
                        // chosen in onFocusClickListener, so following a fan who was unfollowed
                        // leads to the success toast.
                        if (res.getFlag().equals("MUTUAL")){
                            if (isFocused){
                                HJToast.showShort("关注成功");
                            }else {
                                HJToast.showShort("已取消关注");
                            }
                        }else if (res.getFlag().equals("INVALID_TOKEN")&&isUserOnline){
                            HJToast.showShort(getResources().getText(R.string.offline_alert));
                            isUserOnline=false;
                            ScreenShootUtils.shoot(AtyFans.this);
                            Intent intent=new Intent(AtyFans.this,AtyLogin.class);
                            startActivity(intent);
                        }
                    }
                });
        addSubscription(subFocus);
        Subscription subNoData = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s.equals("NODATA")) {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(subNoData);
        // A second ResString subscriber: every ResString event reaches both handlers, and each one
        // checks only its own flag.
        Subscription subState = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if (res.getFlag().equals("NOTIFY_CHG_MSGSTATE_SUCCESS")){
                            LogUtils.d("修改消息未读状态-->"+res.getValue());
                        }
                    }
                });
        addSubscription(subState);
    }

    /**
     * A null or empty page only ends refreshing. The first non-empty page creates the adapter over
     * fansList and registers this activity for focus and avatar clicks, and later pages only
     * notify it.
     */
    private void setFansData(List<ResFansFans> list) {
        if (list == null || list.size() == 0) {
            if (prsvFans.isRefreshing()) {
                prsvFans.onRefreshComplete();
                HJToast.showShort("没有更多的数据了");
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            prsvFans.onRefreshComplete();
            BizUser.updateUserMessage("FUNS","");
            fansList.addAll(list);
            // Worked example: after a page whose last fan has phone P, the next pull-up calls
            // getFans(mAuthorId, P).
            mLastItemPhone=fansList.get(fansList.size()-1).getPhone();
            if (adapter==null){
                adapter=new AdapterFans(this,fansList);
                adapter.setOnFocusClickListener(this);
                adapter.setOnAvatarClickListener(this);
                mlvFans.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and still passes the event on to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                break;
            }
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Unlike onResume, this also clears the cursor, so a pull-up before the first page arrives
        // only ends refreshing.
        length = 0;
        mLastItemPhone = null;
        fansList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        BizShow.getFans(mAuthorId, "");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no cursor there is nothing to continue from, so the pull-up just ends.
        if (TextUtils.isEmpty(mLastItemPhone)){
            if (prsvFans.isRefreshing()){
                prsvFans.onRefreshComplete();
            }
        }else {
            BizShow.getFans(mAuthorId, mLastItemPhone);
        }
    }
    /**
     * 只更新屏幕中存在的item
     * @param position
     */
    private void updateItem(int position){
        // Positions map to child indexes relative to the first visible row: if the first visible
        // is 5 and position is 7, child 2 is passed to getView as the view to reuse, so its
        // contents are redrawn in place.
        int firstVisiblePosition = mlvFans.getFirstVisiblePosition();
        int lastVisiblePosition = mlvFans.getLastVisiblePosition();
        if (position>=firstVisiblePosition&&position<=lastVisiblePosition){
            View view=mlvFans.getChildAt(position-firstVisiblePosition);
            adapter.getView(position, view, mlvFans);
        }
    }
    /**
     * FansActivity中关注使用
     *
     * @param position
     */
    @Override
    public void onFocusClickListener(int position) {

        // Logged-out users get a screenshot taken and are sent to the login screen instead of
        // toggling.
        if (isUserOnline) {
            ResFansFans item = fansList.get(position);
            if (item == null) {
                if (!isFocusedLocked) {
                    HJToast.showShort("关注对象不存在!");
                    isFocusedLocked = true;
                }
            } else if (MyApplication.getUserInfo().getId().equals(item.getUserId())) {
                if (!isFocusedLocked) {
                    HJToast.showShort("不可进行自我关注!");
                    isFocusedLocked = true;
                }
            } else {
                // The status is changed locally before the server answers, so the row flips at
                // once. A status other than the two known values sends nothing, but the row is
                // still redrawn.
                if (item.getFocusStatus().equals("USER_UNFOCUS")) {
                    BizShow.mutualOther(item.getId(), item.getUserId(), "CONFIRM");
                    item.setFocusStatus("USER_FOCUSED");
                    isFocused = true;
                } else if (item.getFocusStatus().equals("USER_FOCUSED")) {
                    BizShow.mutualOther(item.getId(), item.getUserId(), "CANCEL");
                    item.setFocusStatus("USER_UNFOCUS");
                    isFocused = false;
                }
                updateItem(position);
            }
        } else {
            ScreenShootUtils.shoot(this);
            Intent intent = new Intent(this, AtyLogin.class);
            startActivity(intent);
        }
    }

    @Override
    public void onAvatarClickListener(int position) {
        // Opens the author centre for the tapped fan's userId; a null item does nothing.
        ResFansBase item=fansList.get(position);
        if (item!=null){
            Intent intent=new Intent(this,AtyAuthorCenter.class);
            intent.putExtra("userId",item.getUserId());
            startActivity(intent);
        }
    }
}
