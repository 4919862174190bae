/*
 * Shows the users found for a search keyword in a pull-to-refresh list and lets a logged-in user
 * follow or unfollow them. getSearchData stores the keyword, resets the received count, starts a
 * first-page query through BizUser.searchUsers, notifies the OnKeywordListener and saves the
 * keyword to the search history. Pages are taken from MyList events on mBus and appended by
 * setUserData; pull-down repeats the first page and pull-up asks for the page after mTimeStamp.
 * Follow clicks call BizShow.addFans with a flag string that the ResString subscription matches to
 * show the outcome and release isFocusLocked.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterSearchUser;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyAuthorCenter;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgSearchUser extends Frg_Base implements
        AdapterSearchUser.OnFocusClickListener,
        PullToRefreshBase.OnRefreshListener2,
        AdapterSearchUser.OnUserItemClickListener {

    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.prsv_user)
    PullToRefreshScrollView prsvUser;
    @Bind(R.id.mlv_user)
    MyListView mlvUser;

    /**
     * Backing list handed to the adapter itself; refreshData clears it and setUserData appends to
     * it, and the adapter only redraws after notifyDataSetChanged.
     */
    private List<ResUserInfo> mDatas = new ArrayList<>();
    private AdapterSearchUser adapter;
    /**
     * Latest search request; refreshData and loadMore cancel it before starting another, so only
     * the newest request is held here.
     */
    private Call userCall;
    private String mKeyword;
    /**
     * Paging cursor: the release date of the last user in mDatas as a string, which loadMore sends
     * to fetch the following page.
     */
    private String mTimeStamp;
    /**
     * Set when a follow or unfollow request is sent. The two success flags and the invalid-token
     * flag below clear it, as does a click that sends no request, and while it is set, further
     * follow clicks are ignored.
     */
    private boolean isFocusLocked = false;
    /**
     * Flags given to BizShow.addFans and compared in the ResString subscription to tell a follow
     * success from an unfollow success.
     */
    private String strSuccess = "frgSearchUserFocusSuccess";
    private String strSuccessCancel = "frgSearchUserFocusCancelSuccess";
    /**
     * Users received since the last getSearchData; while it is 0, an empty page shows the no-data
     * view.
     */
    private int length = 0;
    private OnKeywordListener onKeywordListener;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_search_user;
    }

    @Override
    protected void initView(View view) {
        prsvUser.setOnRefreshListener(this);
        // BOTH turns on pull-down, handled by refreshData, and pull-up, handled by loadMore.
        prsvUser.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {
        // An empty list ends a running refresh and shows the no-data view only if nothing has
        // arrived since the last getSearchData, and this branch runs for an empty list of any
        // class. Non-empty lists are used only when their element class is ResUserInfo.
        Subscription subShow = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                if (list.getList().size() == 0) {
                    if (prsvUser.isRefreshing()) {
                        prsvUser.onRefreshComplete();
                        HJToast.showShort("没有更多的数据了");
                    }
                    if (length == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else if (list.getClazz().equals(ResUserInfo.class)) {
                    // Example: pages of 10 and then 5 users leave length at 15.
                    length += list.getList().size();
                    if (length == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    setUserData(list.getList());
                }
            }
        });
        addSubscription(subShow);
        Subscription subFocus = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                // The two success flags, the deleted-user refusal and the invalid-token flag
                // release isFocusLocked; other flags leave it as it is.
                if (res.getFlag().equals(strSuccess)) {
                    HJToast.showShort("关注成功");
                    isFocusLocked = false;
                } else if (res.getFlag().equals(strSuccessCancel)) {
                    HJToast.showShort("已取消关注");
                    isFocusLocked = false;
                } else if ("UN_REGISTED".equals(res.getFlag())) {
                    HJToast.showShort("该用户已被后台删除");
                    isFocusLocked = false;
                } else if (res.getFlag().equals("NOTIFY_LOGOUT")) {
                    // Login or logout reloads the first page for the current keyword.
                    refreshData();
                } else if (res.getFlag().equals("NOTIFY_LOGIN")) {
                    refreshData();
                } else if (res.getFlag().equals("INVALID_TOKEN")) {
                    isFocusLocked = false;
                    refreshData();
                }
            }
        });
        addSubscription(subFocus);
    }

    /**
     * Resetting length before refreshData lets an empty first page show the no-data view.
     * setOnKeywordListener must have been called first, because the listener is called without a
     * null check.
     */
    public void getSearchData(String keyword) {
        mKeyword = keyword;
        length = 0;
        refreshData();
        onKeywordListener.onKeywordListener(keyword);
        saveHistory();
    }

    /**
     * Prepends the keyword to the comma-joined history kept through SpUtil, unless the keyword is
     * already one of its entries. Example: history "b,c" with keyword "a" stores "a,b,c", while
     * keyword "c" stores nothing.
     */
    private void saveHistory() {
        if (!TextUtils.isEmpty(mKeyword)) {
            String oldText = SpUtil.getSpString("search_history", "sp_search_key", "");
            StringBuilder builder = new StringBuilder(mKeyword);
            builder.append("," + oldText);
            String[] history = oldText.split(",");
            for (String s : history) {
                if (mKeyword.equals(s)) {
                    return;
                }
            }
            SpUtil.setSpString("search_history", "sp_search_key", builder.toString());
        }
    }

    /**
     * Appends a non-empty page, hides the no-data view, ends the refresh and creates the adapter
     * on the first page. A null or empty list only toasts, ends the refresh and redraws.
     */
    private void setUserData(List<ResUserInfo> list) {
        if (list == null || list.size() == 0) {
            HJToast.showShort("没有更多的数据了");
            if(prsvUser.isRefreshing()){
                prsvUser.onRefreshComplete();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            if (prsvUser.isRefreshing()) {
                prsvUser.onRefreshComplete();
            }
                mDatas.addAll(list);
                // Taken after appending, so the cursor is the last user of the whole list rather
                // than of the page just received.
                mTimeStamp = mDatas.get(mDatas.size() - 1).getReleaseDate() + "";
            if (adapter == null) {
                adapter = new AdapterSearchUser(getActivity(), mDatas);
                adapter.setOnFocusClickListener(this);
                adapter.setOnUserItemClickListener(this);
                mlvUser.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears and redraws first so old results vanish at once, cancels the running query, then asks
     * for the first page with an empty cursor. Without a keyword nothing is requested and only the
     * pull-down spinner stops. It does not reset length.
     */
    public void refreshData() {
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (userCall != null) {
            userCall.cancel();
        }
        if (TextUtils.isEmpty(mKeyword)) {
            if (prsvUser.isRefreshing()) {
                prsvUser.onRefreshComplete();
            }
        } else {
            userCall = BizUser.searchUsers("", mKeyword);
        }
    }

    /**
     * Works like refreshData but keeps mDatas and sends mTimeStamp, so the reply is appended after
     * the users already shown.
     */
    public void loadMore() {
        if (userCall != null) {
            userCall.cancel();
        }
        if (TextUtils.isEmpty(mKeyword)) {
            if (prsvUser.isRefreshing()) {
                prsvUser.onRefreshComplete();
            }
        } else {
            userCall = BizUser.searchUsers(mTimeStamp, mKeyword);
        }
    }

    /**
     * A logged-out tap takes a screenshot and opens AtyLogin, and tapping one's own entry only
     * toasts. Otherwise the status is flipped in the local item and redrawn before the server
     * replies, so the button changes at once.
     */
    @Override
    public void onFocusClickListener(int position) {
        if (Aty_Base.isUserOnline) {
            ResUserInfo userinfo = mDatas.get(position);
            if (!userinfo.getId().equals(MyApplication.getUserInfo().getId())) {
                if (!isFocusLocked) {
                    isFocusLocked = true;
                    if (userinfo.getFocusStatus().equals("USER_FOCUSED")) {
                        // CANCEL is paired with strSuccessCancel and CONFIRM with strSuccess,
                        // which decides which toast the reply produces.
                        BizShow.addFans(userinfo.getId(), "CANCEL", strSuccessCancel);
                        userinfo.setFocusStatus("USER_UNFOCUS");
                    } else if (userinfo.getFocusStatus().equals("USER_UNFOCUS")) {
                        BizShow.addFans(userinfo.getId(), "CONFIRM", strSuccess);
                        userinfo.setFocusStatus("USER_FOCUSED");
                    } else {
                        isFocusLocked = false;
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                HJToast.showShort("用户不可关注自己");
            }
        } else {
            ScreenShootUtils.shoot(getActivity());
            Intent intent = new Intent(getActivity(), AtyLogin.class);
            startActivity(intent);
        }

    }

    @Override
    public void onUserItemClickListener(int position) {
        // Opens AtyAuthorCenter for the tapped user with its id as the userId extra; entries
        // without an id do nothing.
        ResUserInfo resUserInfo = mDatas.get(position);
        if (resUserInfo != null && !TextUtils.isEmpty(resUserInfo.getId())) {
            Intent intent = new Intent(getActivity(), AtyAuthorCenter.class);
            intent.putExtra("userId", resUserInfo.getId());
            startActivity(intent);
        }
    }

    public void setOnKeywordListener(OnKeywordListener onKeywordListener) {
        this.onKeywordListener = onKeywordListener;
    }

    /**
     * Implemented by the host to learn each searched keyword; getSearchData calls it on every
     * search.
     */
    public interface OnKeywordListener {
        void onKeywordListener(String keyword);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }
}
