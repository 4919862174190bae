/*
 * Shows the default column list in a pull-to-refresh list: pulling down reloads from page 0, and
 * pulling up asks for the next page. Requests go through BizBanner.searchColumns, and results come
 * back on the event bus as a MyList tagged with ResSearchColumnDefault, which setColumnData
 * appends. page records the last page that returned data, and requestPage records the last page
 * asked for. Tapping a column opens AtyColumn for its author, or shows a toast if the column has
 * no author id.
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
import com.fenmevo.foodest.model.response.ResSearchColumnDefault;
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

public class FrgColumnDefault extends Frg_Base implements PullToRefreshBase.OnRefreshListener2, AdapterColumnAll.OnColumnItemClickListener {
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;
    @Bind(R.id.prlv_content)
    PullToRefreshListView prlvContent;
    private Call columnCall;
    private AdapterColumnAll adapter;
    private List<ResSearchColumnDefault> mDatas = new ArrayList<>();
    /**
     * Zero-based page sent as a string. Refresh resets it to 0; it advances once a pull-up's page
     * arrives with data.
     */
    private int page = 0;
    /**
     * Page number of the latest request. It is copied into page only when that request returns
     * data. For example, with page at 2, a pull-up asks for 3; if 3 comes back empty, page stays 2
     * and the next pull-up asks for 3 again.
     */
    private int requestPage = 0;
    /**
     * Items received since the last refresh. The empty layout is shown only while this is 0.
     */
    private int length = 0;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_column_default;
    }

    @Override
    protected void initView(View view) {
        prlvContent.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up, which route to onPullDownToRefresh and
        // onPullUpToRefresh.
        prlvContent.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    protected void initData() {
        refreshData();
    }

    /**
     * Resets both page counters and the item count, empties the list on screen, cancels any
     * pending request and asks for page "0".
     */
    private void refreshData() {
        page = 0;
        requestPage = 0;
        length = 0;
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (columnCall != null) {
            columnCall.cancel();
        }
        columnCall=BizBanner.searchColumns("", "DEFAULT", "" + page, ResSearchColumnDefault.class);
    }



    @Override
    protected void initSubscription() {
        Subscription subColumn = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // length counts only MyList results of class ResSearchColumnDefault.
                        if (list.getClazz() != null && list.getClazz().equals(ResSearchColumnDefault.class)) {
                            length = length + list.getList().size();
                            // This check runs before setColumnData, which hides the layout again
                            // as soon as a non-empty page arrives.
                            if (length == 0) {
                                llNoContent.setVisibility(View.VISIBLE);
                            }
                            if (list.getClazz().equals(ResSearchColumnDefault.class)) {
                                setColumnData(list.getList());
                            }
                        }

                    }
                });
        addSubscription(subColumn);

    }

    /**
     * A non-empty page commits requestPage as the current page and appends its items. An empty
     * page leaves the data as it is and shows the "no more data" toast, including when the very
     * first load returns nothing.
     */
    private void setColumnData(List<ResSearchColumnDefault> list) {
        if (list != null && list.size() != 0) {
            if (llNoContent.getVisibility() == View.VISIBLE) {
                llNoContent.setVisibility(View.GONE);
            }
            // Ends the pull animation only if one is running, since results also arrive for the
            // initial load, which is not a pull.
            if (prlvContent.isRefreshing()) {
                prlvContent.onRefreshComplete();
            }

            // The page number advances only here, after the page has actually delivered items.
            page = requestPage;
            mDatas.addAll(list);
            // The adapter is created once, over mDatas itself; later pages only notify it.
            if (adapter == null) {
                adapter = new AdapterColumnAll(getActivity(), mDatas);
                adapter.setOnColumnItemClickListener(this);
                prlvContent.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (prlvContent.isRefreshing()) {
                prlvContent.onRefreshComplete();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多的数据了");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Cancels the pending request before sending the next one, so only one request from this
        // fragment is in flight.
        if (columnCall != null) {
            columnCall.cancel();
        }
        // The next page is asked for; page only advances when it arrives with data. After page 0,
        // the first pull-up asks for "1".
        requestPage = page + 1;
        columnCall = BizBanner.searchColumns("", "DEFAULT", "" + requestPage, ResSearchColumnDefault.class);
    }

    @Override
    public void onColumnItemClickListener(int position) {
        // The position is used directly as an index into mDatas.
        ResSearchColumnDefault column = mDatas.get(position);
        if (column != null) {
            // Columns without an author id get a toast instead of navigation. A null entry does
            // nothing.
            if (!TextUtils.isEmpty(column.getAuthorId())) {
                Intent intent = new Intent(getActivity(), AtyColumn.class);
                intent.putExtra("authorId", column.getAuthorId());
                intent.putExtra("title", column.getAuthorName());
                startActivity(intent);
            } else {
                HJToast.showShort("专栏不存在");
            }
        }

    }
}
