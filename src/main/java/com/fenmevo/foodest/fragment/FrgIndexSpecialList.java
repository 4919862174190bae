/*
 * Shows a paged list of topic items in a pull-to-refresh list. Pages are requested through
 * BizBanner.getContentList and arrive later on the event bus as MyList messages, filtered by the
 * ResItemSpecial class. refreshData clears the list and asks for the first page. Pulling up asks
 * for the next page, using the release date of the last loaded item as a cursor. setSpecialData
 * appends each page and ends the refresh spinner. Tapping an item sends a count stat and opens the
 * item's destination page, and a back-to-top button appears after the list has scrolled.
 */
package com.fenmevo.foodest.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterSpecial;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemSpecial;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgIndexSpecialList extends Frg_Base implements PullToRefreshBase.OnRefreshListener2, AdapterSpecial.OnSpecialItemClickListener {

    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;

    @Bind(R.id.prlv_special)
    PullToRefreshListView prlvSpecial;
    @Bind(R.id.iv_top)
    ImageView ivTop;


    /**
     * The request in flight; it is cancelled before each new request so only one stays
     * outstanding.
     */
    private Call specialCall;
    private List<ResItemSpecial> mDatas = new ArrayList<>();
    /**
     * Paging cursor, taken from the last loaded item. It stays empty until a non-empty page
     * arrives, and pull-up refuses to load while it is empty.
     */
    private String mTimestamp;
    private AdapterSpecial adapter;
    AbsListView.OnScrollListener myOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // imageLoader is stopped while the list moves and resumed at rest, so loading only
            // runs while scrolling is idle.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                imageLoader.resume();
            } else {
                imageLoader.stop();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // show the "back to top" button once the list has scrolled a few items down
            if (firstVisibleItem >= 6) {
                ivTop.setVisibility(View.VISIBLE);
            } else {
                ivTop.setVisibility(View.GONE);
            }
        }
    };
    View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_top:
                    prlvSpecial.getRefreshableView().smoothScrollToPosition(0);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_index_special_list;
    }

    @Override
    protected void initView(View view) {
        prlvSpecial.setOnRefreshListener(this);
        // BOTH enables pull-down, which reaches onPullDownToRefresh, and pull-up, which reaches
        // onPullUpToRefresh.
        prlvSpecial.setMode(PullToRefreshBase.Mode.BOTH);
        prlvSpecial.setOnScrollListener(myOnScrollListener);
        ivTop.setOnClickListener(myOnClickListener);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        mDatas.clear();
        // The adapter is notified right after clearing so the list empties on screen before the
        // new page arrives; length is reset so the empty check counts from zero.
        if (adapter != null) adapter.notifyDataSetChanged();
        length = 0;
        if (specialCall != null) specialCall.cancel();
        // The empty first argument asks for results from the start, where pull-up passes
        // mTimestamp instead.
        specialCall = BizBanner.getContentList("", "", "TOPIC", ResItemSpecial.class, "", "");
    }

    @Override
    protected void initSubscription() {
        Subscription sub = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // The bus carries MyList for other item classes too, so only
                        // ResItemSpecial lists are handled. length sums the items received since
                        // the last refresh. For example, a first page of 0 items leaves length at
                        // 0 and shows the no-content panel.
                        if (ResItemSpecial.class.equals(list.getClazz())) {
                            length += list.getList().size();
                            if (length == 0) {
                                llNoContent.setVisibility(View.VISIBLE);
                            }
                            if (list.getClazz().equals(ResItemSpecial.class)) {
                                setSpecialData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(sub);

        Subscription subMsg = RxBus.getInstance().toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // The flag matches strCountSuccess, which is passed to countStat on item
                        // click, so only this fragment's stat replies are logged.
                        if (res.getFlag().equals(strCountSuccess)) {
                            LogUtils.d("## count info: FrgIndexSpecialList 统计数据上传成功");
                        }
                    }
                });
        addSubscription(subMsg);
    }

    private int length = 0;

    /**
     * An empty page means the end of the data. It ends the spinner, shows a toast and leaves
     * mTimestamp unchanged, so the next pull-up asks with the same cursor.
     */
    private void setSpecialData(List<ResItemSpecial> list) {
        if (list == null || list.size() == 0) {
            if (prlvSpecial.isRefreshing()) {
                prlvSpecial.onRefreshComplete();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多数据了");
            return;
        }
        if (prlvSpecial.isRefreshing()) {
            prlvSpecial.onRefreshComplete();
        }
        if (llNoContent.getVisibility() == View.VISIBLE) {
            llNoContent.setVisibility(View.GONE);
        }
        mDatas.addAll(list);
        // The cursor is the release date of the last item, turned into text by concatenation. The
        // next getContentList call passes it.
        mTimestamp = mDatas.get(mDatas.size() - 1).getReleaseDate() + "";
        // The adapter is built once around mDatas itself, so later pages only change that list and
        // call notifyDataSetChanged.
        if (adapter == null) {
            adapter = new AdapterSpecial(getActivity(), mDatas);
            adapter.setOnSpecialItemClickListener(this);
            prlvSpecial.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A pull-up before any page has loaded has no cursor, so it only ends the spinner.
        if (TextUtils.isEmpty(mTimestamp)) {
            HJToast.showShort("没有更多的数据了");
            if (prlvSpecial.isRefreshing()) {
                prlvSpecial.onRefreshComplete();
            }
            return;
        }
        if (specialCall != null) specialCall.cancel();
        specialCall = BizBanner.getContentList(mTimestamp, "", "TOPIC", ResItemSpecial.class, "", "");
    }

    private String strCountSuccess = "frgIndexSpecialCount";

    @Override
    public void onSpecialItemClickListener(int position) {
        // The position indexes mDatas directly, since the adapter shares that list. Position 3
        // gives the stat label "1.5.3".
        ResItemSpecial item = mDatas.get(position);
        if (item != null) {
            BizUser.countStat("1.5." + position, "专题", item.getContentId(), strCountSuccess);
            goDstPage(item.getContentType(), item.getTextType(), item.getContentId(), item.getTopicType() + "", item.getTitle(), item.getSummary(), item.getBgImg());
        }
    }
}
