/*
 * Lets the user pick labels and hands the selection back as one comma-separated string, with
 * additions capped at five. Labels passed in under "labels" start out selected. Hot labels and
 * keyword search pages arrive later on mBus as MyList events, and add-label replies arrive as
 * ResString events; all of them are handled on the main thread. listResult holds the selection,
 * while listHot and listSearch are the pick lists. updateData keeps each label's selected flag in
 * step across all three lists by title. Search pages use the modify time of the last loaded result
 * as a cursor, and confirming joins the selection through myHandler.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResLabelHot;
import com.fenmevo.foodest.model.response.ResLabelSearch;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyResultTagView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The scroll view's refresh listener only does work on pull-up, which loads the next search page,
 * because initView sets the mode to PULL_FROM_END.
 */
public class AtyLabel extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2{
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.prsv_label)
    PullToRefreshScrollView prsvLabel;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.ll_no_search_data)
    LinearLayout llNoSearchData;
    @Bind(R.id.mtv_result)
    MyResultTagView mtvResult;
    @Bind(R.id.mtv_hot)
    MyTagView mtvHot;
    @Bind(R.id.mtv_search)
    MyTagView mtvSearch;
    @Bind(R.id.pb_load)
    ProgressBar pbLoad;

    /**
     * This is the comma-separated label string from the launching intent, and labelsAdded is its
     * split form. labelsAdded is set only when this string is non-empty, so every read of
     * labelsAdded is guarded by an emptiness check on labelStr.
     */
    String labelStr;
    String[] labelsAdded;
    /**
     * Holds the current selection, which is shown by mtvResult and joined into the returned
     * string.
     */
    List<ResLabelBase> listResult = new ArrayList<>();
    /**
     * In the hot and search pick lists, each item's selected flag is synced by title with
     * listResult through setSearchHotSelected.
     */
    List<ResLabelBase> listHot = new ArrayList<>();
    List<ResLabelBase> listSearch = new ArrayList<>();
    /**
     * A reused buffer for the joined result; it is emptied with setLength(0) before each join.
     */
    private StringBuffer labels = new StringBuffer();
    /**
     * The paging cursor sent with each search request. It starts at the current time in
     * milliseconds and then becomes the modify time of the last loaded search item, so the next
     * request continues after that item.
     */
    private String mLastItemDate;
    /**
     * Only the text watcher installed after a non-empty search result sets this flag. When it is
     * true, the next search clears old results and starts again from the first page.
     */
    private boolean keyWordChanged = false;
    private boolean canNotAddLabel = false;//是否禁止添加标签
    /**
     * Holds the title sent with the last add request; both reply branches take the label title
     * from here.
     */
    private String addingLabelName;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_label;
    }

    @Override
    protected void initView() {
        llLeft.setOnClickListener(this);
        tvHeadRight.setText(getResources().getString(R.string.confirm));
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setTextColor(getResources().getColor(R.color.black));
        tvHeadRight.setOnClickListener(this);
        tvHeadTitle.setVisibility(View.INVISIBLE);

        prsvLabel.setOnRefreshListener(this);
        prsvLabel.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ivAdd.setOnClickListener(this);
        mLastItemDate = System.currentTimeMillis() + "";
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the editor action. With an empty field the method
                // returns false and no search is made.
                boolean ok = false;
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    // Action id 0 (IME_NULL) is accepted as well as the search action, which
                    // covers an enter key press.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            // A changed keyword empties the old results and resets the cursor to
                            // now, so paging starts over. Otherwise the request fetches the page
                            // after mLastItemDate.
                            if (keyWordChanged) {
                                listSearch.clear();
                                mLastItemDate = System.currentTimeMillis() + "";
                            }
                            BizShow.getLabelList(mLastItemDate, etSearch.getText().toString().trim());
                            // Remembered so the text watcher can tell whether the field text later
                            // differs from the last searched keyword.
                            oldKeyWord = etSearch.getText().toString().trim();
                        } else {
                            HJToast.showShort("搜索关键字不能为空");
                        }

                    }
                    ok = true;
                }
                return ok;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyBoard(v);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Emptying all three lists first means a repeated initData does not duplicate entries.
        listHot.clear();
        listSearch.clear();
        listResult.clear();
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras() returns null and this line fails.
        // A missing canNotAddLabel reads as false, which leaves adding allowed.
        labelStr = bundle.getString("labels");
        canNotAddLabel = bundle.getBoolean("canNotAddLabel");
        if (!TextUtils.isEmpty(labelStr)) {
            // For example, "a,b" produces two selected entries, a and b, in listResult. The hot
            // and search handlers later mark matching titles as selected too.
            labelsAdded = labelStr.split(",");
            for (int i = 0; i < labelsAdded.length; i++) {
                ResLabelBase label = new ResLabelBase();
                label.setTitle(labelsAdded[i]);
                label.setSelected(true);
                listResult.add(label);
            }
        }
        // The reply comes back asynchronously as a MyList whose clazz is ResLabelHot, and
        // subHotLabel handles it.
        BizBanner.getLabelList("SHOW", ResLabelHot.class);
        mtvResult.setTagList(listResult);
        mtvHot.setOnTagClickListener(onTagClickListener);
        mtvSearch.setOnTagClickListener(onTagClickListener);
        // Taps on tags in both pick lists, and taps or delete taps in the selected view, all go
        // through updateData, which toggles a label according to its selected flag.
        mtvResult.setOnTagClickListener(onResultClickListener);
        mtvResult.setOnDeleteClickListener(onDeleteClickListener);
        if (!canNotAddLabel) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initSubscription() {
        // Both MyList subscriptions receive every MyList event, and each one acts only on its own
        // clazz. Delivery is on the main thread, so the handlers can touch views directly.
        Subscription subSearch = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                if (list.getClazz().equals(ResLabelSearch.class)) {
                    // length totals the items across all pages of the current keyword and goes
                    // back to 0 when the keyword changes. Example: a first page of 0 items leaves
                    // 0, so the no-data view shows. Ten items and then an empty page leave 10, so
                    // the empty page goes to setSearchLabelData, which ends the refresh.
                    length += list.getList().size();
                    if (length == 0) {
                        llNoSearchData.setVisibility(View.VISIBLE);
                        mtvSearch.setVisibility(View.GONE);
                        prsvLabel.onRefreshComplete();
                    } else {
                        mtvSearch.setVisibility(View.VISIBLE);
                        setSearchLabelData(list.getList());
                        // Message 2 installs the keyword-change watcher, so detection starts only
                        // after a search has returned results.
                        refreshSearchResult.sendEmptyMessage(2);
                    }
                }
            }
        });
        AtyLabel.this.addSubscription(subSearch);

        Subscription subLabel = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                // Reply to BizShow.addLabel. The title is the one sent with the request.
                if (res.getFlag().equals("ADD_LABEL")) {
                    HJToast.showShort("新建标签成功!");
                    pbLoad.setVisibility(View.INVISIBLE);
                    if (mtvResult.getVisibility() == View.GONE) {
                        mtvResult.setVisibility(View.VISIBLE);
                    }
                    ResLabelBase label = new ResLabelBase();
                    label.setSelected(true);
                    label.setTitle(addingLabelName);
                    listResult.add(label);
                    mtvResult.setTagList(listResult);
                    // Clearing the field fires the keyword watcher, if it is installed. The empty
                    // text differs from oldKeyWord, so keyWordChanged is set and length is zeroed.
                    etSearch.setText("");

                } else if (res.getFlag().equals("LABEL_ALREADY_EXIST")) {
                    // The search results are dropped, so the search view ends up showing only the
                    // existing label added below.
                    listSearch.clear();
                    HJToast.showShort("标签已存在，请直接应用");
                    pbLoad.setVisibility(View.INVISIBLE);
                    if (mtvResult.getVisibility() == View.GONE) {
                        mtvResult.setVisibility(View.VISIBLE);
                    }
                    ResLabelBase label = new ResLabelBase();
                    label.setSelected(true);
                    label.setTitle(addingLabelName);
                    // This local count shadows the length field. Because the loop breaks at the
                    // first title match, the count reaches listResult.size() only when no title
                    // matched. With [a,b] and label c it ends at 2, so c is added; with label a it
                    // stops at 0.
                    int length = 0;

                    //将选中列表中没有的标签添加进去
                    for (int i = 0; i < listResult.size(); i++) {
                        if (listResult.get(i).getTitle().equals(label.getTitle())) {
                            break;
                        } else {
                            length += 1;
                        }
                    }
                    if (length == listResult.size()) {
                        listResult.add(label);
                    }

                    //将搜索标签列表中没有的标签添加进去
                    if (listSearch != null && listSearch.size() > 0) {
                        for (ResLabelBase labelItem : listSearch) {
                            if (!labelItem.getTitle().equals(label.getTitle())) {
                                listSearch.add(label);
                            }
                        }
                    } else {
                        listSearch.add(label);
                    }

                    // Both views are redrawn so they show the updated lists.
                    mtvResult.setTagList(listResult);
                    mtvSearch.setTagList(listSearch);

                }
            }
        });
        AtyLabel.this.addSubscription(subLabel);

        // Each ResLabelHot batch is appended to listHot; initData sends the only request shown.
        Subscription subHotLabel = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                if (list.getClazz().equals(ResLabelHot.class)) {
                    setHotLabelData(list.getList());
                }
            }
        });
        AtyLabel.this.addSubscription(subHotLabel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides a progress bar left showing from a request in flight when the screen paused, and
        // puts focus back on the search field.
        if (pbLoad.getVisibility() == View.VISIBLE) {
            pbLoad.setVisibility(View.INVISIBLE);
        }
        etSearch.requestFocus();
    }

    private void setHotLabelData(List<ResLabelHot> list) {
        // Only labels passed in by the intent are pre-marked as selected, matched by exact title.
        // Selections made on this screen reach the pick lists through setSearchHotSelected.
        if (list != null && list.size() != 0) {
            if (!TextUtils.isEmpty(labelStr)) {
                for (int i = 0; i < labelsAdded.length; i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getTitle().equals(labelsAdded[i])) {
                            list.get(j).setSelected(true);
                        }
                    }
                }
            }
            listHot.addAll(list);
            mtvHot.setTagList(listHot);
        }
    }

    /**
     * A running count of search results for the current keyword, updated in the MyList search
     * handler.
     */
    private int length = 0;

    /**
     * Message 2 attaches a watcher that compares the trimmed text with oldKeyWord. A different
     * keyword sets keyWordChanged and zeroes length, so the next search starts fresh. Typing the
     * same keyword again clears the flag.
     */
    private Handler refreshSearchResult = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                etSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        currentKeyWord = etSearch.getText().toString().trim();
                        if (currentKeyWord.equals(oldKeyWord)) {
                            keyWordChanged = false;
                        } else {
                            keyWordChanged = true;
                            length = 0;
                        }
                    }
                });

            }
        }
    };

    /**
     * A non-empty page is pre-marked from the intent labels, appended, and used to advance the
     * cursor. An empty page means there are no more results.
     */
    private void setSearchLabelData(List<ResLabelBase> list) {
        if (list != null && list.size() != 0) {
            llNoSearchData.setVisibility(View.GONE);
            prsvLabel.onRefreshComplete();
            if (!TextUtils.isEmpty(labelStr)) {
                for (int i = 0; i < labelsAdded.length; i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getTitle().equals(labelsAdded[i])) {
                            list.get(j).setSelected(true);
                        }
                    }
                }
            }
            listSearch.addAll(list);

            // The last item's modify time becomes the cursor for the next pull-up request.
            mLastItemDate = listSearch.get(listSearch.size() - 1).getModifyTime() + "";
            mtvSearch.setTagList(listSearch);
        } else {
            // The "no more data" toast shows only when the empty page came from a pull-up.
            if (prsvLabel.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvLabel.onRefreshComplete();
        }
    }

    /**
     * Confirming runs in two messages: 1 joins the selected titles into labels, and 0 returns
     * them. For example, [a,b,c] builds "a,b,c". With nothing selected, the screen closes without
     * setting a result.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                labels.setLength(0);
                if (listResult != null && listResult.size() > 0) {
                    for (ResLabelBase res : listResult
                            ) {
                        // Position comes from indexOf, so the first entry gets no leading comma.
                        // Reaching the last entry queues message 0, which runs only after this
                        // loop finishes.
                        if (listResult.indexOf(res) == 0) {
                            labels.append(res.getTitle());
                        } else {
                            labels.append(",");
                            labels.append(res.getTitle());
                        }
                        if (listResult.indexOf(res) == listResult.size() - 1) {
                            myHandler.sendEmptyMessage(0);
                        }
                    }
                } else {
                    atyFinish();
                }
            } else if (msg.what == 0) {
                pbLoad.setVisibility(View.GONE);
                // The joined string goes back to the starting activity as the "key" extra with
                // RESULT_OK.
                final Intent i = new Intent(AtyLabel.this, AtyCommunityEdit.class);
                i.putExtra("key", labels.toString());
                setResult(RESULT_OK, i);
                atyFinish();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls finish() directly and still passes the key on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                this.atyFinish();
                break;
            case R.id.tv_head_right:
                // The progress bar becomes visible before message 1 is handled, and message 0
                // hides it again.
                myHandler.sendEmptyMessage(1);
                pbLoad.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_add:
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    // A new label is refused once five are selected, so the add reply can append
                    // without checking the count.
                    if (listResult.size() == 5) {
                        HJToast.showShort("最多添加五个标签");
                        break;
                    }
                    String labelName = etSearch.getText().toString().trim();
                    addingLabelName = labelName;
                    pbLoad.setVisibility(View.VISIBLE);
                    BizShow.addLabel(labelName, "SHOW");
                } else {
                    HJToast.showShort("新增标签内容为空");
                    etSearch.requestFocus();
                }

                break;
        }
    }


    /**
     * A scratch copy used for removals, so that listResult is not modified while it is being
     * iterated.
     */
    private List<ResLabelBase> resultList = new ArrayList<>();

    /**
     * Below five selected, a selected label is removed by title and an unselected one is marked
     * and appended. At five, only removal is allowed. The label whose title equals the
     * aty_show_labels string can never be removed. After a change, the flag is synced into the hot
     * and search lists, and the result view is hidden when the selection is empty.
     */
    private void updateData(ResLabelBase model) {
        if (listResult.size() < 5) {
            if (model.isSelected()) {
                // With an empty selection, a selected label only has its flag cleared in the pick
                // lists.
                if (listResult.size() > 0) {
                    if (!model.getTitle().equals(getResources().getString(R.string.aty_show_labels))) {
                        resultList.clear();
                        resultList.addAll(listResult);
                        for (ResLabelBase label : listResult
                                ) {
                            // Removal goes by title, so every entry with that title is removed,
                            // not just this object.
                            if (label.getTitle().equals(model.getTitle())) {
                                resultList.remove(label);
                            }
                        }
                        listResult.clear();
                        listResult.addAll(resultList);
                    } else {
                        HJToast.showShort("活动标签，不可移除");
                        return;
                    }

                }
                setSearchHotSelected(model.getTitle(), false);

            } else {
                if (mtvResult.getVisibility() == View.GONE) {
                    mtvResult.setVisibility(View.VISIBLE);
                }
                model.setSelected(true);
                // The tapped model object itself is added, so listResult and the pick list share
                // it.
                listResult.add(model);
                setSearchHotSelected(model.getTitle(), true);

            }
        } else {
            if (model.isSelected()) {
                if (model.getTitle().equals(getResources().getString(R.string.aty_show_labels))) {
                    HJToast.showShort("活动标签，不可移除");
                    return;
                }
                resultList.clear();
                resultList.addAll(listResult);
                for (ResLabelBase label : listResult
                        ) {
                    if (label.getTitle().equals(model.getTitle())) {
                        resultList.remove(label);
                    }
                }
                listResult.clear();
                listResult.addAll(resultList);
                setSearchHotSelected(model.getTitle(), false);
            } else {
                HJToast.showShort("最多添加五个标签");
            }

        }
        // An empty selection hides the result view. Adding a label, or either add reply, shows it
        // again.
        if (listResult.size() == 0) {
            mtvResult.setVisibility(View.GONE);
        } else {
            mtvResult.setTagList(listResult);
        }

    }


    /**
     * Sets the flag on every hot and search entry with this title, and redraws each list that is
     * non-empty.
     */
    private void setSearchHotSelected(String title, boolean isSelected) {
        if (listHot.size() > 0) {
            for (ResLabelBase label : listHot
                    ) {
                if (label.getTitle().equals(title)) {
                    label.setSelected(isSelected);
                }
            }
            mtvHot.setTagList(listHot);
        }

        if (listSearch.size() > 0) {
            for (ResLabelBase label : listSearch
                    ) {
                if (label.getTitle().equals(title)) {
                    label.setSelected(isSelected);
                }
            }
            mtvSearch.setTagList(listSearch);
        }
    }

    //点击tag是添加或移除
    private MyTagView.OnTagClickListener onTagClickListener = new MyTagView.OnTagClickListener() {
        @Override
        public void onClick(ResLabelBase model) {
            updateData(model);
        }
    };

    //点击select区域的tag即刻就移除
    private MyResultTagView.OnTagClickListener onResultClickListener = new MyResultTagView.OnTagClickListener() {
        @Override
        public void onClick(ResLabelBase model) {
            updateData(model);
        }
    };

    //点击select区域的tag即刻就移除
    private MyResultTagView.OnDeleteClickListener onDeleteClickListener = new MyResultTagView.OnDeleteClickListener() {
        @Override
        public void onDeleteClickListener(ResLabelBase model) {
            updateData(model);
        }
    };
    private String currentKeyWord;
    private String oldKeyWord;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests the next page for the current text using the last page's cursor, and the MyList
        // handler ends the refresh. If the field is empty, the refresh stops and focus returns to
        // the field.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            if (mLastItemDate != null) {
                BizShow.getLabelList(mLastItemDate, etSearch.getText().toString().trim());
            } else {
                if (prsvLabel.isRefreshing()) {
                    HJToast.showShort("没有更多的搜索结果了");
                    prsvLabel.onRefreshComplete();
                }
            }
        } else {
            HJToast.showShort("标签搜索关键字为空");
            if (prsvLabel.isRefreshing()) {
                prsvLabel.onRefreshComplete();
            }
            etSearch.requestFocus();
        }
    }
}
