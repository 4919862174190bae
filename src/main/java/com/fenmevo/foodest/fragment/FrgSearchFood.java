/*
 * Runs the food search screen, which switches between a search panel (history list and tag cloud)
 * and a pull-to-refresh result list. Each onResume reloads the tags from BizBanner and the history
 * from shared preferences. Choosing a history entry or a tag sends a stat and calls getResultPage,
 * which hides the panel, saves the keyword and loads results. Tags and result rows both arrive as
 * MyList events on the bus and are told apart by element type. Results are paged by time: refresh
 * sends an empty cursor, and loadMore sends the release date of the last row held.
 */
package com.fenmevo.foodest.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterSearchFood;
import com.fenmevo.foodest.Adapter.AdapterSearchItem;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemSearch;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.myview.MyTagView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgSearchFood extends Frg_Base implements MyTagView.OnTagClickListener, AdapterSearchFood.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.my_tag_view)
    MyTagView myTagView;
    @Bind(R.id.tv_clean)
    TextView tvClean;
    @Bind(R.id.rl_record)
    RelativeLayout rlRecord;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.mlv_food)
    MyListView mlvFood;
    @Bind(R.id.prsv_food)
    PullToRefreshScrollView prsvFood;
    @Bind(R.id.ll_no_data)
    LinearLayout llWithoutData;

    private OnKeywordListener onKeywordListener;
    private AdapterSearchItem adapterHistory;
    private AdapterSearchFood adapterSearchFood;
    private List<ResLabelBase> labelList = new ArrayList<>();
    private List<ResItemSearch> foodList = new ArrayList<>();
    /**
     * History keywords in stored order, rebuilt by each initDataSource. The history click handler
     * indexes it by list position, and it is the same array the history adapter is built from.
     */
    private String[] mHistorys;
    private String mKeyWord;
    private String timeStamp;
    /**
     * The pending result request, cancelled before each refresh or load-more sends a new one.
     */
    private Call foodeCall;
    /**
     * Flag sent with every stat upload from this screen; matching ResString events are only
     * logged.
     */
    private String strCountSuccess = "FrgSearchFoodCount";
    /**
     * Result rows received since the last resetResultPage; when an empty list arrives it decides
     * whether the no-data view shows. Neither getResultPage nor a pull-down resets it.
     */
    private int length = 0;

    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_search_food;
    }

    @Override
    protected void initView(View view) {
        prsvFood.setOnRefreshListener(this);
        prsvFood.setMode(PullToRefreshBase.Mode.BOTH);
        // Results stay hidden until a keyword is chosen, and loadMore checks this visibility.
        prsvFood.setVisibility(View.GONE);
        tvClean.setOnClickListener(this);
        myTagView.setOnTagClickListener(this);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BizUser.countStat("1.6.3."+position, "历史记录", "", strCountSuccess);
                getResultPage(mHistorys[position]);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the tag list, whose answer comes back on the bus, and rebuilds the history list
     * from storage. Splitting an empty stored value gives one empty string, which the mHistorys[0]
     * check treats as no history. A stored "rice,tea," gives two entries because split drops
     * trailing empty strings.
     */
    private void initDataSource() {
        BizBanner.getLabelList("", ResLabelBase.class);
        String historys = SpUtil.getSpString("search_history", "sp_search_key", "");
        String pattern = ",";
        Pattern pat=Pattern.compile(pattern);
        mHistorys = pat.split(historys);
        if (mHistorys != null && mHistorys.length > 0 && !"".equals(mHistorys[0])) {
            rlRecord.setVisibility(View.VISIBLE);
            lvSearch.setVisibility(View.VISIBLE);
            adapterHistory = new AdapterSearchItem(getActivity(), mHistorys);
            lvSearch.setAdapter(adapterHistory);
            adapterHistory.notifyDataSetChanged();
            if(llWithoutData.getVisibility() == View.VISIBLE){
                llWithoutData.setVisibility(View.GONE);
            }
        } else {
            lvSearch.setVisibility(View.GONE);
            rlRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initDataSource();
    }

    @Override
    protected void initSubscription() {
        // An empty list of any type takes the first branch. Non-empty lists go to the tag cloud or
        // the results by element type, and only result rows add to length.
        Subscription subSearchLabel= mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getList().size() == 0) {
                            if (prsvFood.isRefreshing()) {
                                prsvFood.onRefreshComplete();
                                HJToast.showShort("没有更多的数据了");
                            }
                            if(length == 0){
                                llWithoutData.setVisibility(View.VISIBLE);
                            }
                        } else if (list.getClazz().equals(ResLabelBase.class)) {
                            setLabelListData(list.getList());
                        } else if (list.getClazz().equals(ResItemSearch.class)) {
                            length += list.getList().size();
                            if(length == 0){
                                llWithoutData.setVisibility(View.VISIBLE);
                            }
                            setFoodData(list.getList());
                        }
                    }
                });
        addSubscription(subSearchLabel);

        Subscription subMsg= RxBus.getInstance().toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if(res.getFlag().equals(strCountSuccess)){
                            LogUtils.d("## count info: FrgSearchFood "+"统计数据上传成功");
                        }
                    }
                });
        addSubscription(subMsg);

    }

    private void setFoodData(List<ResItemSearch> list){
        if(list == null || list.size() == 0){
            if(prsvFood.isRefreshing()){
                prsvFood.onRefreshComplete();
            }
            HJToast.showShort("没有更多数据了");
            if(adapterSearchFood != null) adapterSearchFood.notifyDataSetChanged();
        }else{
            if(llWithoutData.getVisibility() == View.VISIBLE) llWithoutData.setVisibility(View.GONE);
            if(prsvFood.isRefreshing()){
               prsvFood.onRefreshComplete();
            }
            foodList.addAll(list);
            // Cursor for the next page: the last row's release date as a string, e.g. a date value
            // of 1500 becomes "1500", which loadMore sends.
            timeStamp = foodList.get(foodList.size() - 1).getReleaseDate() + "";
            if(adapterSearchFood == null){
                adapterSearchFood = new AdapterSearchFood(getActivity(), foodList);
                adapterSearchFood.setOnItemClickListener(this);
                mlvFood.setAdapter(adapterSearchFood);
            }else{
                adapterSearchFood.notifyDataSetChanged();
            }
        }
    }


    /**
     * Starts the results over: clears the rows, cancels any pending request, then sends an empty
     * cursor with the current keyword.
     */
    private void refresh() {
        foodList.clear();
        if(adapterSearchFood != null) adapterSearchFood.notifyDataSetChanged();
        if(foodeCall != null){
            foodeCall.cancel();
        }
        foodeCall = BizBanner.getSearchList("RECOMMEND", "", mKeyWord);
    }

    /**
     * Sends nothing while the result view is hidden.
     */
    private void loadMore() {
        if (prsvFood.getVisibility() == View.VISIBLE) {
            if(foodeCall != null){
                foodeCall.cancel();
            }
            foodeCall = BizBanner.getSearchList("RECOMMEND", timeStamp, mKeyWord);
        }
    }

    /**
     * Replaces the tags and numbers each one by its index, which onClick puts into the stat code,
     * e.g. the first tag gives 1.6.2.0. A null or empty list keeps the current tags.
     */
    private void setLabelListData(List<ResLabelBase> list) {
        if (list != null && list.size() != 0) {
            labelList.clear();
            labelList.addAll(list);
            for(int i=0; i<labelList.size(); i++){
                labelList.get(i).setOrderValue(i);
            }
            myTagView.setTagList(labelList);
        }
    }

    @Override
    public void onClick(ResLabelBase model) {
        BizUser.countStat("1.6.2."+model.getOrderValue(), "标签", "", strCountSuccess);
        getResultPage(model.getTitle());
    }

    /**
     * Uses the same preference keys and rule as the column search: the keyword is prepended only
     * if no stored entry equals it, so both screens share one history.
     */
    private void saveHistory() {
        if (!TextUtils.isEmpty(mKeyWord)) {
            String oldText = SpUtil.getSpString("search_history", "sp_search_key", "");
            StringBuilder builder = new StringBuilder(mKeyWord);
            builder.append("," + oldText);
            String[] history = oldText.split(",");
            for (String s : history) {
                if (mKeyWord.equals(s)) {
                    return;
                }
            }
            SpUtil.setSpString("search_history", "sp_search_key", builder.toString());
        }
    }

    private void cleanHistory() {
        SpUtil.clearSpData("search_history");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clean:
                // After clearing, initDataSource finds no history and keeps the list hidden; it
                // also requests the tags again.
                cleanHistory();
                lvSearch.setVisibility(View.GONE);
                rlRecord.setVisibility(View.GONE);
                initDataSource();
                break;
        }
    }

    /**
     * Returns to the search panel and resets the row count for the next search. The bound views
     * are null before binding and after unbind, and a call at those times does nothing.
     */
    public void resetResultPage() {
        if (prsvFood == null || llSearch == null) {
            return;
        } else {
            length = 0;
            initDataSource();
            prsvFood.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The keyword is saved before initDataSource so the rebuilt history already shows it, and
     * refresh then uses the new mKeyWord. The listener is used without a null check, so
     * setOnKeywordListener must be called first.
     */
    public void getResultPage(String keyWord) {
        if (prsvFood == null || llSearch == null) {
            return;
        } else {
            llSearch.setVisibility(View.GONE);
            prsvFood.setVisibility(View.VISIBLE);
            onKeywordListener.onKeywordListener(keyWord);
            mKeyWord = keyWord;
            saveHistory();
            initDataSource();
            refresh();
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // position indexes foodList, the list the result adapter was given; a null row shows a
        // toast instead of opening a page.
        ResItemSearch item = foodList.get(position);
        if (item == null) {
            HJToast.showShort("数据不存在");
        } else {
            goDstPage(item.getContentType(), item.getTextType(), item.getContentId(), item.getTopicType()+"",
                    item.getTitle(), item.getSummary(), item.getBgImg());
        }
    }

    public void setOnKeywordListener(OnKeywordListener onKeywordListener){
        this.onKeywordListener = onKeywordListener;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    public interface OnKeywordListener{
        void onKeywordListener(String keyword);
    }
}
