/*
 * Shows a paged list of columns requested through BizBanner.searchColumns with the "HOT" argument,
 * reloading on pull-down and loading the next page on pull-up. The call itself returns nothing to
 * read. Results reach this fragment as MyList events on mBus, filtered to those tagged
 * ResSearchColumnHot and passed to setColumnData, which appends them to mDatas behind an adapter
 * made on first data. The page number advances only when a reply holds items, and every new
 * request first cancels the one still pending. Tapping a row opens AtyColumn for that column's
 * author.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterColumnAll;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResSearchColumnHot;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgColumnHot extends Frg_Base implements PullToRefreshBase.OnRefreshListener2,AdapterColumnAll.OnColumnItemClickListener {

    @Bind(R.id.prlv_content)
    PullToRefreshListView prlvContent;
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;

    /**
     * Shared with the adapter as its backing list; it is only cleared or appended, never replaced,
     * so notifying the adapter shows the change.
     */
    private List<ResSearchColumnHot> mDatas = new ArrayList<>();
    private AdapterColumnAll adapter;

    /**
     * page holds the last page that came back with items and requestPage the last one requested;
     * length totals the items received since the last refresh.
     */
    private int page = 0;
    private int requestPage = 0;
    private int length = 0;
    private Call columnCall;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_column_default;
    }

    @Override
    protected void initView(View contentView) {
        prlvContent.setOnRefreshListener(this);
        prlvContent.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * Everything goes back to page 0 and the list is emptied before the new request, so fresh
     * results do not stack on old ones; the adapter is notified so the list clears at once.
     */
    private void refreshData(){
        page = 0;
        requestPage = 0;
        length = 0;
        mDatas.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        if (columnCall != null){
            columnCall.cancel();
        }
        columnCall = BizBanner.searchColumns("","HOT","" + page,ResSearchColumnHot.class);
    }

    /**
     * Events are delivered on the main thread, which lets the handler change view visibility.
     */
    @Override
    protected void initSubscription() {
        // length adds up the sizes of the MyList events for this fragment's class.
        // The empty view is shown while that total is still 0 after a refresh.
        Subscription subColumn = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // The null check on getClazz comes before equals, so events without a
                        // class tag are skipped.
                        if (list.getClazz() != null && list.getClazz().equals(ResSearchColumnHot.class)){
                            length = length + list.getList().size();
                            if (length == 0){
                                llNoContent.setVisibility(View.VISIBLE);
                            }
                            if (list.getClazz().equals(ResSearchColumnHot.class)){
                                setColumnData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subColumn);
    }


    /**
     * A null or empty list means nothing came back for the request: the spinner stops and a toast
     * appears, and page is unchanged, so the next pull up requests that page again.
     */
    private void setColumnData(List<ResSearchColumnHot> list){
        if (list == null || list.size() == 0){
            if (prlvContent.isRefreshing()){
                prlvContent.onRefreshComplete();
            }
            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多的数据了");
        }else {
            if (llNoContent.getVisibility() == View.VISIBLE){
                llNoContent.setVisibility(View.GONE);
            }
            if (prlvContent.isRefreshing()){
                prlvContent.onRefreshComplete();
            }
            // Example: a refresh leaves page at 0; pulling up requests page 1, and if it returns
            // items page becomes 1, so the next pull up requests 2.
            page = requestPage;
            mDatas.addAll(list);
            // The adapter is made with the first non-empty reply and this fragment becomes its
            // item-tap listener; later replies just notify it.
            if (adapter == null){
                adapter = new AdapterColumnAll(getActivity(),mDatas);
                adapter.setOnColumnItemClickListener(this);
                prlvContent.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉刷新
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //上拉刷新
        if (columnCall != null){
            columnCall.cancel();
        }
        // page only advances once the requested page arrives with data. After a refresh (page 0),
        // the first pull up asks for page "1".
        requestPage = page + 1;
        columnCall = BizBanner.searchColumns("","HOT","" + requestPage,ResSearchColumnHot.class);
    }

    /**
     * position is used as an index into mDatas, so it must follow the adapter's row order; a
     * column with an empty author id shows a toast instead of opening AtyColumn.
     */
    @Override
    public void onColumnItemClickListener(int position) {
        ResSearchColumnHot bean = mDatas.get(position);
        if (bean != null){
            if (!TextUtils.isEmpty(bean.getAuthorId())){
                Intent intent = new Intent(getActivity(), AtyColumn.class);
                intent.putExtra("authorId",bean.getAuthorId());
                intent.putExtra("title",bean.getAuthorName());
                startActivity(intent);
            }else{
                HJToast.showShort("专栏不存在");
            }
        }
    }
}
