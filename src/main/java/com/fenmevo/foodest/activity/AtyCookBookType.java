/*
 * Shows cookbook categories in two linked lists: first-level categories on the left and, on the
 * right, one row per category holding its second-level items. initData asks for the first level;
 * the bus subscription stores that result, then asks for the second level and groups those items
 * under their parent category by id. The right list has one row per left entry in the same order,
 * so the right list's scroll position picks the highlighted left entry, and a tap on the left
 * scrolls the right list. Running totals decide when the empty-state layouts are shown.
 */
package com.fenmevo.foodest.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterFirst;
import com.fenmevo.foodest.Adapter.AdapterSecondContent;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.model.bean.CookBookSecond;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCookBookFirst;
import com.fenmevo.foodest.model.response.ResCookBookSecond;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyCookBookType extends AtyAnimBase {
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
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.mlv_type)
    MyListView mlvType;
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;
    @Bind(R.id.lv_content)
    ListView lvContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.lv)
    LoadingView lv;

    /**
     * Shared with AdapterFirst, which is built from this list, and its selected flags are
     * rewritten by onLeftChange.
     */
    private List<ResCookBookFirst> firstClassList = new ArrayList<>();
    /**
     * Holds every second-level item received so far, across all events.
     */
    private List<ResCookBookSecond> secondItemClassList = new ArrayList<>();
    /**
     * Rebuilt on each second-level event with one entry per first-level category, at the same
     * index as firstClassList.
     */
    private List<CookBookSecond> secondClassList = new ArrayList<>();
    AdapterFirst firstAdapter;
    AdapterSecondContent secondAdapter;
    /**
     * Last first-visible row of the right list, which is also the index of the highlighted left
     * category.
     */
    private int oldFirstVisibleItem = 0;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_cookbook_type;
    }

    private AbsListView.OnScrollListener rightOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // onScroll fires many times per scroll, so the left list is only refreshed when the
            // top row actually changes. For example, a scroll from row 2 to row 3 selects category
            // 3 once.
            if (firstVisibleItem != oldFirstVisibleItem) {
                oldFirstVisibleItem = firstVisibleItem;
                onLeftChange(firstVisibleItem);
            }
        }
    };

    /**
     * Marks only index pos as selected; a pos outside the list leaves nothing selected. It creates
     * the left adapter if none exists yet.
     */
    private void onLeftChange(int pos) {
        for (int i = 0; i < firstClassList.size(); i++) {
            ResCookBookFirst cookBookFirst = firstClassList.get(i);
            if (i == pos) {
                cookBookFirst.setSelected(true);
            } else {
                cookBookFirst.setSelected(false);
            }
        }
        if (firstAdapter != null) {
            firstAdapter.notifyDataSetChanged();
        } else {
            firstAdapter = new AdapterFirst(this, firstClassList);
            mlvType.setAdapter(firstAdapter);
        }
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText(getResources().getText(R.string.cookbook_diff));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));

        llLeft.setOnClickListener(this);
        lvContent.setOnScrollListener(rightOnScrollListener);
        tvHeadRight.setVisibility(View.GONE);
        // Kept hidden until second-level data has been grouped and shown.
        llParent.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // The reply is handled in initSubscription as a MyList tagged ResCookBookFirst.class.
        BizBanner.getCategory("1", ResCookBookFirst.class);
    }

    @Override
    protected void initSubscription() {
        // Results are observed on the main thread because the handler changes views.
        Subscription subCookBook = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                if (list.getClazz().equals(ResCookBookFirst.class)) {
                    // The total adds up across events, so the empty view shows only while nothing
                    // has arrived. If a first event brings 0 items, the view is shown; a later
                    // event with 5 items makes the total 5, and setFirstClassData hides it again.
                    firstClassLength = firstClassLength + list.getList().size();
                    if (firstClassLength == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                    }
                    setFirstClassData(list.getList());
                    // The second level is requested only after first-level categories are stored,
                    // because grouping needs them.
                    BizBanner.getCategory("2", ResCookBookSecond.class);
                } else if (list.getClazz().equals(ResCookBookSecond.class)) {
                    // Same running total for second-level items, which switches the right pane to
                    // its empty layout.
                    secondClassLength = secondClassLength + list.getList().size();
                    if (secondClassLength == 0) {
                        lv.setVisibility(View.INVISIBLE);
                        llWithoutData.setVisibility(View.VISIBLE);
                        lvContent.setVisibility(View.GONE);
                    }
                    setSecondClassData(list.getList());
                }
            }
        });
        addSubscription(subCookBook);
    }

    private int firstClassLength = 0;
    private int secondClassLength = 0;

    private void setFirstClassData(List<ResCookBookFirst> list) {
        // An empty batch changes no data; it only refreshes an existing adapter.
        if (list == null || list.size() == 0) {
            if (firstAdapter != null) {
                firstAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (llNoData.getVisibility() == View.VISIBLE) {
            llNoData.setVisibility(View.GONE);
        }
        if (llContent.getVisibility() == View.GONE) {
            llContent.setVisibility(View.VISIBLE);
        }
        // Appends, so each event adds to the categories already held.
        firstClassList.addAll(list);
        if (firstAdapter == null) {
            firstAdapter = new AdapterFirst(this, firstClassList);
        } else {
            firstAdapter.notifyDataSetChanged();
        }
        // Tapping a category highlights it and scrolls the right list to the row at the same
        // index.
        firstAdapter.setOnItemClickListener(new AdapterFirst.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                onLeftChange(position);
                lvContent.setSelection(position);
            }
        });

        // Highlights the first category after every successful load.
        onLeftChange(0);

        mlvType.setAdapter(firstAdapter);
    }

    /**
     * Top offset of each right-list row, summed from the heights of the rows before it.
     */
    int[] listHeights;

    public void initMlvHeight() {
        int delt = 0;
        listHeights = new int[secondClassList.size()];
        for (int i = 0; i < secondClassList.size(); i++) {
            listHeights[i] = delt;
            // A null convertView makes the adapter build a fresh view, and measure(0, 0) measures
            // it with both sizes unspecified. If rows measure 100 and 200, the offsets are 0 and
            // 146.
            View view = secondAdapter.getView(i, null, lvContent);
            view.measure(0, 0);
            delt += view.getMeasuredHeight() + 46;// item height plus fixed spacing
        }
    }

    private void setSecondClassData(List<ResCookBookSecond> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (llWithoutData.getVisibility() == View.VISIBLE) {
            llWithoutData.setVisibility(View.GONE);
        }
        if (lvContent.getVisibility() == View.GONE) {
            lvContent.setVisibility(View.VISIBLE);
        }
        secondItemClassList.addAll(list);
        // Grouping is redone from all stored items, so items from earlier events stay under their
        // category; an item whose parent id matches no category is left out.
        secondClassList.clear();
        for (int i = 0; i < firstClassList.size(); i++) {
            CookBookSecond cookBookType = new CookBookSecond();
            List<ResCookBookSecond> secondTemp = new ArrayList<>();
            for (ResCookBookSecond second : secondItemClassList) {
                if (firstClassList.get(i).getId().equals(second.getParentId())) {
                    secondTemp.add(second);
                }
            }
            cookBookType.setTypeName(firstClassList.get(i).getTitle());
            cookBookType.setSencondList(secondTemp);
            secondClassList.add(cookBookType);
        }
        if (secondAdapter == null) {
            secondAdapter = new AdapterSecondContent(this, secondClassList);
            lvContent.setAdapter(secondAdapter);
        } else {
            secondAdapter.notifyDataSetChanged();
        }
        // The loading view is hidden and the whole content shown once both levels are in place.
        lv.setVisibility(View.INVISIBLE);
        llParent.setVisibility(View.VISIBLE);
        //先请求完一个界面，然后再来计算控件的高度
        initMlvHeight();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key closes the screen here, and the event is still passed on to the
                // base class.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                // Tapping the left header area closes the screen through the base class's
                // atyFinish.
                atyFinish();
                break;
        }
    }
}
