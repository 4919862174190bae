/*
 * Lists the columns returned by BizUser.getFocusColumnList for an author in a pull-to-refresh
 * list, paged by page number. Responses arrive on mBus as a MyList of ResColumnFocus and are
 * appended by setColumnData, which also advances mPage. initData must read authorId from the
 * activity's intent before the first refresh. Tapping follow on a row flips that row's status and
 * count at once and sends BizBanner.focusColumns tagged with strSuccess. A ResString carrying that
 * flag on the bus then triggers a toast and a redraw.
 */
package com.fenmevo.foodest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterColumnFocus;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResColumnFocus;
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

public class FrgMyFocusColumn extends Frg_Base implements AdapterColumnFocus.OnColumnFocusClickListener, AdapterColumnFocus.OnColumnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    private List<ResColumnFocus> mDatas = new ArrayList<>();
    private AdapterColumnFocus adapter;

    @Bind(R.id.prlv_content)
    PullToRefreshListView prlvContent;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Records the direction of the last follow toggle so the bus confirmation can say followed or
     * unfollowed; one flag is shared by all rows.
     */
    private boolean isFocused = false;
    /**
     * Next page to request: it is reset to 0 on refresh and incremented per non-empty page, so
     * after two pages a pull-up asks for "2".
     */
    private int mPage = 0;
    /**
     * Tag sent with follow requests; only ResString events with this flag are handled here.
     */
    private String strSuccess = "frgMyFocusColumnFocus";
    private String authorId;

    public String getAuthorId() {
        return authorId;
    }

    /**
     * Any value set here is replaced when initData reads the "AuthorId" intent extra.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    private Call columnCall;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_myfocus_column;
    }

    @Override
    protected void initView(View view) {
        prlvContent.setOnRefreshListener(this);
        prlvContent.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
        // The extra key is "AuthorId" with a capital A, unlike the "authorId" extra that row
        // clicks send to AtyColumn.
        authorId = getActivity().getIntent().getStringExtra("AuthorId");
        refresh();
    }

    /**
     * Items received since the last refresh; 0 means the empty-state layout may be shown.
     */
    private int length = 0;

    @Override
    protected void initSubscription() {
        Subscription subColumn = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {

                        // Only ResColumnFocus lists count; lists of other classes are ignored.
                        if (ResColumnFocus.class.equals(list.getClazz())) {
                            // On an empty page, the toast is shown only if a pull was in progress,
                            // and the empty layout only if nothing has loaded since refresh.
                            if (list.getList().size() == 0) {
                                if (prlvContent.isRefreshing()) {
                                    prlvContent.onRefreshComplete();
                                    HJToast.showShort("没有更多的数据了");
                                }

                                if (length == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                length = length + list.getList().size();
                                if (length == 0) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                if (list.getClazz().equals(ResColumnFocus.class)) {
                                    LogUtils.e("## column:" + list.getList().size());
                                    setColumnData(list.getList());
                                }
                            }
                        }
                    }
                });
        addSubscription(subColumn);


        // Confirms follow toggles: redrawing picks up the status and count already changed in
        // onColumnFocusClickListener.
        Subscription subFocus = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if (res.getFlag().equals(strSuccess)) {
                            if (isFocused) {
                                HJToast.showShort("关注成功");
                            } else {
                                HJToast.showShort("已取消关注");
                            }

                            if (FrgMyFocusColumn.this.adapter != null) {
                                FrgMyFocusColumn.this.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        addSubscription(subFocus);
    }

    /**
     * Appends a non-empty page, hides the empty layout, stops the spinner and advances mPage. The
     * adapter is created once over mDatas, so later pages need only a notify.
     */
    private void setColumnData(List<ResColumnFocus> list) {
        if (list != null && list.size() != 0) {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            if (prlvContent.isRefreshing()) {
                prlvContent.onRefreshComplete();
            }

            mDatas.addAll(list);
            // The page counter moves only on a non-empty page, so a pull-up after an empty result
            // asks for the same page again.
            mPage++;
            if (adapter == null) {
                adapter = new AdapterColumnFocus(getActivity(), mDatas);
                adapter.setOnColumnItemClickListener(this);
                adapter.setOnColumnFocusClickListener(this);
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

    /**
     * Resets the data and counters, then requests page 0, cancelling any pending request first.
     */
    private void refresh() {
        mDatas.clear();
        length = 0;
        mPage = 0;
        if (columnCall != null) {
            columnCall.cancel();
        }
        columnCall = BizUser.getFocusColumnList(authorId, "" + mPage);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refresh();
    }

    /**
     * Asks for page mPage without clearing, so its result is appended after the current rows.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (columnCall != null) {
            columnCall.cancel();
        }
        columnCall = BizUser.getFocusColumnList(authorId, "" + mPage);
    }

    /**
     * Opens the column screen only when the row has an author id; otherwise a toast says the
     * column does not exist.
     */
    @Override
    public void onColumnItemClickListener(int position) {
        ResColumnFocus column = mDatas.get(position);
        if (column != null) {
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

    /**
     * Users who are not online get a screenshot and the login screen. Online users toggle between
     * USER_UNFOCUS and USER_FOCUSED; any other status is left unchanged. The status and count
     * change before the request is sent, with CONFIRM or CANCEL and the stored token, which
     * defaults to "".
     */
    @Override
    public void onColumnFocusClickListener(int position) {
        ResColumnFocus column = mDatas.get(position);
        if (column != null) {
            if (Aty_Base.isUserOnline) {
                if (column.getFocusStatus().equals("USER_UNFOCUS")) {
                    isFocused = true;
                    column.setFocusStatus("USER_FOCUSED");
                    column.setFocusNum(column.getFocusNum() + 1L);
                    BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CONFIRM", strSuccess);
                } else if (column.getFocusStatus().equals("USER_FOCUSED")) {
                    isFocused = false;
                    column.setFocusStatus("USER_UNFOCUS");
                    column.setFocusNum(column.getFocusNum() - 1L);
                    BizBanner.focusColumns(SpUtil.getSpString("userInfo", "token", ""), column.getAuthorId(), "CANCEL", strSuccess);
                }
            } else {
                ScreenShootUtils.shoot(getActivity());
                Intent intent = new Intent(getActivity(), AtyLogin.class);
                startActivity(intent);
            }

        }
    }
}
