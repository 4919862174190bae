/*
 * Shows paged search results for columns matching a keyword and lets the user follow or unfollow
 * each column's author. A search starts in getSearchData, which clears the list and asks BizBanner
 * for page 0. Rows arrive later as MyList events on the bus, and setColumnData appends them to
 * mDatas behind one adapter created on first use. Pull-down reruns page 0 and pull-up asks for the
 * next page, with page and requestPage tracking which page has actually arrived. A focus click
 * changes a row's status at once, then waits for a ResString event carrying this fragment's flag
 * before another click is accepted.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterSearchColumn;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResSearchColumn;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索栏目的页面
 *
 */
public class FrgSearchColumn extends Frg_Base implements AdapterSearchColumn.OnFocusClickListener, PullToRefreshBase.OnRefreshListener2, AdapterSearchColumn.OnColumnItemClickListener {

    @Bind(R.id.prlv_column)
    PullToRefreshListView prlvColumn;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    private AdapterSearchColumn adapter;
    private List<ResSearchColumn> mDatas = new ArrayList<ResSearchColumn>();
    /**
     * Zero-based page index. A pull-down resets it to 0; a pull-up's page sets it once it arrives
     * with data.
     */
    private int page = 0;
    /**
     * Page number of the latest request. It is copied into page only when that request returns
     * rows, so after an empty page the next pull-up asks for the same number again.
     */
    private int requestPage = 0;

    private String mKeyword;
    private OnKeywordListener onKeywordListener;
    /**
     * The pending search request, cancelled before each new one so only one search from this
     * fragment is pending at a time.
     */
    private Call columnCall;
    /**
     * Direction of the last focus request sent, true for follow; it only picks which toast the
     * success event shows.
     */
    private boolean isFocused = false;
    /**
     * Set while a focus request is pending, to block further focus clicks. The success and
     * invalid-token flags clear it, as does a click that sends no request.
     */
    private boolean isFocusLocked = false;
    /**
     * Flag sent with each focus request and compared with incoming ResString events, so only
     * events carrying it end the pending request.
     */
    private String strSuccess = "frgSearchColumnFocusSuccess";
    /**
     * Rows received since the last getSearchData, which is the only place it is reset, so a
     * pull-down keeps the count. When an empty list arrives, it decides whether the no-data view
     * appears.
     */
    private int length = 0;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_search_column;
    }

    @Override
    protected void initView(View view) {
        prlvColumn.setOnRefreshListener(this);
        prlvColumn.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {
        // An empty list takes the first branch whatever its element type. A non-empty list is used
        // only when its type is ResSearchColumn, so non-empty lists of other types are ignored
        // here.
        Subscription subShow =  mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getList().size() == 0) {
                            // The toast shows only when the empty list answers a pull. The no-data
                            // view shows only if this search has produced no rows at all.
                            if (prlvColumn.isRefreshing()) {
                                prlvColumn.onRefreshComplete();
                                HJToast.showShort("没有更多的数据了");
                            }
                            if(length == 0){
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (list.getClazz().equals(ResSearchColumn.class)) {
                                LogUtils.d("## list:"+list.getList().size());
                                length += list.getList().size();
                                if(length == 0){
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                setColumnData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subShow);

        // On INVALID_TOKEN the lock is released and the list reloads from page 0, which drops the
        // locally changed status along with the other rows.
        Subscription subFocus =  mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if(res.getFlag().equals(strSuccess)){
                            if(isFocused){
                                HJToast.showShort("关注成功");
                            }else{
                                HJToast.showShort("已取消关注");
                            }
                            isFocusLocked = false;
                        }else if(res.getFlag().equals("INVALID_TOKEN")){
                            isFocusLocked = false;
                            refreshData();
                        }
                    }
                });
        addSubscription(subFocus);
    }

    /**
     * Entry point for a new keyword: resets the row count, sends page 0, tells the listener, then
     * stores the keyword in history. The listener is used without a null check, so
     * setOnKeywordListener must be called first.
     */
    public void getSearchData(String keyword){
        mKeyword = keyword;
        length = 0;
        refreshData();
        onKeywordListener.onKeywordListener(keyword);
        //保存本地历史记录
        saveHistory();
    }

    /**
     * Prepends the keyword to the comma-separated history unless it is already stored. With stored
     * "tea," and keyword "rice" the value becomes "rice,tea,". With keyword "tea" the split gives
     * ["tea"], a match, so storage is unchanged and the keyword does not move to the front.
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
     * Appends arriving rows and confirms the requested page by copying requestPage into page. The
     * adapter is built on the first non-empty list. After that, rows are added to mDatas, the list
     * it was given, and it is told to redraw.
     */
    private void setColumnData(List<ResSearchColumn> list){
        if(list == null || list .size() == 0){
            if (prlvColumn.isRefreshing()) {
                prlvColumn.onRefreshComplete();
            }
            if(adapter != null) adapter.notifyDataSetChanged();
            HJToast.showShort("没有更多数据了");
        }else{
            llNoData.setVisibility(View.GONE);
            if(prlvColumn.isRefreshing()){
                prlvColumn.onRefreshComplete();
            }
            page = requestPage;
            mDatas.addAll(list);
            if(adapter == null){
                adapter = new AdapterSearchColumn(getActivity(), mDatas);
                adapter.setOnFocusClickListener(this);
                adapter.setOnColumnItemClickListener(this);
                prlvColumn.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Restarts from page 0: clears the rows, zeroes both page counters and cancels any pending
     * search before sending a new one. With no keyword nothing is sent and only the pull spinner
     * is stopped.
     */
    private void refreshData(){
        mDatas.clear();
        if(adapter != null) adapter.notifyDataSetChanged();
        page = 0;
        requestPage = 0;
        if(columnCall != null){
            columnCall.cancel();
        }
        if(!TextUtils.isEmpty(mKeyword)){
            columnCall = BizBanner.searchColumns(mKeyword, "DEFAULT", page + "", ResSearchColumn.class);
        }else{
            if(prlvColumn.isRefreshing()){
                prlvColumn.onRefreshComplete();
            }
        }
    }

    @Override
    public void onFocusClickListener(int position) {
        if(Aty_Base.isUserOnline){
            ResSearchColumn column = mDatas.get(position);
            if(column != null && !isFocusLocked){
                isFocusLocked = true;
                // The status changes before the server answers. Statuses other than these two
                // send nothing and release the lock.
                if(column.getFocusStatus().equals("USER_FOCUSED")){
                    BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CANCEL", strSuccess);
                    isFocused = false;
                    column.setFocusStatus("USER_UNFOCUS");
                }else if(column.getFocusStatus().equals("USER_UNFOCUS")){
                    BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CONFIRM", strSuccess);
                    isFocused = true;
                    column.setFocusStatus("USER_FOCUSED");
                }else{
                    isFocusLocked = false;
                }
                if(adapter != null) adapter.notifyDataSetChanged();
            }
        }else{
            // Offline users get a ScreenShootUtils.shoot call and are sent to the login screen; no
            // focus request is made.
            ScreenShootUtils.shoot(getActivity());
            Intent intent = new Intent(getActivity(), AtyLogin.class);
            startActivity(intent);
        }

    }

    @Override
    public void onColumnItemClickListener(int position) {
        // Opens the author's column page with the author id and name as extras. Rows without an
        // author id are ignored.
        ResSearchColumn column = mDatas.get(position);
        if(column != null && !TextUtils.isEmpty(column.getAuthorId())){
            Intent intent = new Intent(getActivity(), AtyColumn.class);
            intent.putExtra("authorId", column.getAuthorId());
            intent.putExtra("title", column.getAuthorName());
            startActivity(intent);
        }
    }

    public void setOnKeywordListener(OnKeywordListener onKeywordListener) {
        this.onKeywordListener = onKeywordListener;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Cancelling first also drops an unfinished page-0 load, so only the newest request stays
        // pending.
        if (columnCall != null) {
            columnCall.cancel();
        }
        if (!TextUtils.isEmpty(mKeyword)) {
            // The next page is sent as a string and page only advances when it arrives with data,
            // so the first pull-up asks for page "1".
            requestPage = page + 1;
            columnCall = BizBanner.searchColumns(mKeyword, "DEFAULT", "" + requestPage, ResSearchColumn.class);
        } else {
            if (prlvColumn.isRefreshing()) {
                prlvColumn.onRefreshComplete();
            }
        }
    }

    /**
     * Receives the keyword each time getSearchData starts a search.
     */
    public interface OnKeywordListener{
        void onKeywordListener(String keyword);
    }
}
