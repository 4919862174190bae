/*
 * Shows the users a given author follows, with pull-down refresh and pull-up paging, and lets the
 * viewer follow or unfollow each one. Requests go out through BizShow.getFocus with mAuthorId and
 * a paging cursor; pages come back as MyList events on mBus, and the subscription appends them to
 * focusList, which the adapter shares by reference. actionType records whether the last request
 * was a refresh or a load-more, and Length counts items received since the last refresh to decide
 * when the empty view shows. A follow toggle changes the item's status locally, calls
 * BizShow.addFans tagged with strSuccess, and a ResString event carrying that flag produces the
 * toast.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterFocus;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyAuthorCenter;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResFansBase;
import com.fenmevo.foodest.model.response.ResFansFocus;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgMyFocusUser extends Frg_Base
        implements PullToRefreshBase.OnRefreshListener2, AdapterFocus.OnFocusClickListener,
        AdapterFocus.OnAvatarClickListener {

    @Bind(R.id.tv_no_data)
    TextView tvNoData;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.prlv_content)
    PullToRefreshListView prlvContent;
    private AdapterFocus adapter;
    private List<ResFansFocus> focusList = new ArrayList<>();
    /**
     * Phone of the last item in focusList, sent as the cursor by loadMore; refresh passes ""
     * instead.
     */
    private String mLastItemPhone = "";
    /**
     * Must be set through setmAuthorId before onResume, because refresh sends no request while it
     * is null or empty.
     */
    private String mAuthorId;
    /**
     * Tag passed to addFans and compared against incoming ResString flags, so only replies to this
     * fragment's follow requests produce the success toast.
     */
    private String strSuccess = "frgMyFocusUserFocus";
    /**
     * Running count of items received since the last refresh; refresh resets it to 0 before
     * requesting.
     */
    private int Length = 0;
    /**
     * Direction of the latest toggle, read when the reply arrives to choose between the follow and
     * unfollow toast.
     */
    private boolean isFocused;
    /**
     * 0 after refresh, 1 after loadMore; decides whether the arriving page replaces or extends
     * focusList.
     */
    private int actionType = 0;
    /**
     * Once true, the warning toasts in onFocusClickListener are not shown again; nothing here sets
     * it back to false.
     */
    private boolean isFocusedLocked = false;
    public void setmAuthorId(String mAuthorId) {
        this.mAuthorId = mAuthorId;
    }

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_myfocus_user;
    }

    @Override
    protected void initView(View view) {

        prlvContent.setOnRefreshListener(this);
        // BOTH turns on pull-down, routed to onPullDownToRefresh, and pull-up, routed to
        // onPullUpToRefresh.
        prlvContent.setMode(PullToRefreshBase.Mode.BOTH);
        tvNoData.setText(getResources().getString(R.string.no_focus));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded each time the fragment resumes.
        refresh();
    }

    @Override
    protected void initSubscription() {
        // Receives every MyList posted on the bus; the non-empty branch only accepts pages whose
        // clazz is ResFansFocus.
        Subscription subFans = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList myList) {

                        // On an empty page, the spinner and toast apply only if a pull is active;
                        // when nothing has arrived since the last refresh (Length 0), the list is
                        // emptied and the empty view is shown.
                        if (myList.getList().size() == 0) {
                            if(prlvContent.isRefreshing()){
                                prlvContent.onRefreshComplete();
                                HJToast.showShort("没有更多的用户了");
                            }
                            if (Length == 0) {
                                focusList.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (myList.getClazz().equals(ResFansFocus.class)) {
                                // Example: a refresh page of 10 makes Length 10, and a following
                                // load-more page of 5 makes it 15.
                                Length = Length + myList.getList().size();
                                if (Length == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                // After a refresh the old rows are dropped only now, so they stay
                                // visible while the request is pending.
                                if(actionType ==0){
                                    focusList.clear();
                                }

                                setFocusData(myList.getList());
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
                    public void call(ResString resString) {
                        if (resString.getFlag().equals(strSuccess)) {

                            if (isFocused) {
                                HJToast.showShort("关注成功");
                            } else {

                                HJToast.showShort("已取消关注");
                            }
                            // Redraws the row whose status onFocusClickListener already flipped
                            // before the request.
                            if(adapter != null){
                                adapter.notifyDataSetChanged();
                            }
                        }else if(resString.getFlag().equals("FOCUS_SELF")){
                            HJToast.showShort("不可关注自己");
                        }
                    }

                });
        addSubscription(subFocus);
    }

    /**
     * Appends a page to focusList, ends any active pull, hides the empty view, and creates the
     * adapter on the first non-empty page.
     */
    private void setFocusData(List<ResFansFocus> focusDataList) {
        if (focusDataList == null || focusDataList.size() == 0) {
            if(prlvContent.isRefreshing()){
                prlvContent.onRefreshComplete();
                HJToast.showShort("没有更多的数据了");
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (llNoData.getVisibility() == View.VISIBLE) {
            llNoData.setVisibility(View.GONE);
        }
        if (prlvContent.isRefreshing()) {
            prlvContent.onRefreshComplete();
        }
        focusList.addAll(focusDataList);

        // The cursor is taken after appending, so it always points at the newest last row.
        mLastItemPhone = focusList.get(focusList.size() - 1).getPhone();
        // The adapter keeps the focusList reference, so later pages only need
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new AdapterFocus(getActivity(), focusList);
            adapter.setOnFocusClickListener(this);
            adapter.setOnAvatarClickListener(this);
            prlvContent.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    private void refresh() {
        actionType =0;
        // When the empty view is showing and a pull is active, the pull only stops its spinner and
        // no request is sent.
        if (llNoData.getVisibility() == View.VISIBLE && prlvContent.isRefreshing()) {
            prlvContent.onRefreshComplete();
            return;
        }else {
            Length = 0;
            if (!TextUtils.isEmpty(mAuthorId))
                BizShow.getFocus(mAuthorId, "");
        }
    }

    private void loadMore() {
        actionType =1;
        if (llNoData.getVisibility() == View.VISIBLE && prlvContent.isRefreshing()) {
            prlvContent.onRefreshComplete();
            return;
        }else {
            // Sends the last item's phone so the server returns the page after it; mAuthorId is
            // not checked here as it is in refresh.
            BizShow.getFocus(mAuthorId, mLastItemPhone);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    @Override
    public void onAvatarClickListener(int position) {
        // position indexes focusList directly, the same list the adapter displays.
        ResFansBase command = focusList.get(position);
        if (command != null) {
            Intent intent = new Intent(getActivity(),
                    AtyAuthorCenter.class);
            intent.putExtra("userId", command.getUserId());
            startActivity(intent);
        }
    }

    @Override
    public void onFocusClickListener(int position) {

        // Ignores clicks while the list is empty, so get(position) is not reached.
        if (focusList.size()==0){
            return;
        }
        ResFansFocus fansBase = focusList.get(position);
        if (fansBase == null) {
            if(!isFocusedLocked){
                HJToast.showShort("关注对象不存在!");
                isFocusedLocked = true;
            }
            return;
        }

        // Logged-out users get a screenshot taken and the login screen opened; no toggle happens.
        if (Aty_Base.isUserOnline) {
            if (MyApplication.getUserInfo().getId().equals(fansBase.getUserId())){
                if(!isFocusedLocked){
                    HJToast.showShort("不可进行自我关注!");
                    isFocusedLocked = true;
                }
                return;
            }
            // The status is flipped before the request so the row changes at once; any status
            // other than the two handled values does nothing.
            if (fansBase.getFocusStatus().equals("USER_UNFOCUS")) {
                isFocused = true;
                fansBase.setFocusStatus("USER_FOCUSED");
                BizShow.addFans(fansBase.getUserId(), "CONFIRM", strSuccess);
            }else if(fansBase.getFocusStatus().equals("USER_FOCUSED")){
                fansBase.setFocusStatus("USER_UNFOCUS");
                isFocused = false;
                BizShow.addFans(fansBase.getUserId(), "CANCEL", strSuccess);
            }
        } else {
            ScreenShootUtils.shoot(getActivity());
            Intent intent = new Intent(getActivity(), AtyLogin.class);
            startActivity(intent);
        }
    }
}
