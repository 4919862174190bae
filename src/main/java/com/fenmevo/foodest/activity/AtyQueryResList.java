/*
 * An activity lists search results or the user's liked, collected or viewed items, chosen by the
 * "actionSource" extra. initData and onNewIntent read the extras and set the header and
 * empty-state artwork, and getData asks BizUser or BizBanner for the first page. Replies arrive as
 * MyList events on mBus, which initSubscription subscribes to on the main thread, and they are fed
 * into setContentListData. That method appends to contentList, the list the adapter shows.
 * Pull-down clears the list and reloads. Pull-up asks for the next page, passing as a cursor the
 * release date of the last loaded item.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterQueryItem;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemBase;
import com.fenmevo.foodest.model.response.ResItemCollect;
import com.fenmevo.foodest.model.response.ResItemPraise;
import com.fenmevo.foodest.model.response.ResItemSearch;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

// 搜索页面
public class AtyQueryResList extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2, AdapterQueryItem.OnItemClickListener{

    @Bind(R.id.ll_left)
    LinearLayout llLeft;                    // 返回按钮
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;                   // 右侧按钮
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;                   // 标题
    @Bind(R.id.mlv_query_res_list)
    MyListView mlvQueryResList;             // 搜索结果列表
    @Bind(R.id.prsv_query_res_list)
    PullToRefreshScrollView prsvQueryResList;   // 搜索结果列表
    @Bind(R.id.iv_load_without_data)
    ImageView ivLoadWithoutData;            // 无数据
    @Bind(R.id.ll_without_data)
    LinearLayout llWithoutData;             // 无数据layout
    @Bind(R.id.tv_without_data)
    TextView tvWithoutData;                 // 无数据展示内容

    /**
     * setContentListData gives this list to the adapter and afterwards only calls
     * notifyDataSetChanged, so it is changed in place and never reassigned.
     */
    private List<ResItemBase> contentList = new ArrayList<>();      // 列表数据
    private AdapterQueryItem itemAdapter;                           // Item展示
    private String actionSource;                                    // 来源
    private String blockType;                                       // 板块类型
    private String key;                                             // 搜索的内容
    /**
     * Holds the release date of the last loaded item as text and is the paging cursor for
     * onPullUpToRefresh; it stays null until the first non-empty page.
     */
    private String mTimestamp;
    /**
     * A running total of the items received in accepted MyList events; for example, replies of 0
     * items give 0 and show the empty view, while replies of 6 and then 0 give 6, so it stays
     * hidden.
     */
    private int length = 0;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_query_res_list;
    }

    @Override
    protected void initView() {
       tvHeadRight.setVisibility(View.GONE);
        prsvQueryResList.setOnRefreshListener(this);
        // BOTH turns on pulling down, which calls onPullDownToRefresh, and pulling up, which calls
        // onPullUpToRefresh.
        prsvQueryResList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
        actionSource = getIntent().getStringExtra("actionSource");       // 来源
        blockType = getIntent().getStringExtra("blockType");            // 板块类型
        key = getIntent().getStringExtra("key");
        // Each literal is compared first, so a missing extra matches no branch and the header and
        // empty state keep their layout defaults.
        if("myPraise".equals(actionSource)) {
            tvHeadTitle.setText(getResources().getText(R.string.account_praise));
            ivLoadWithoutData.setImageResource(R.drawable.no_praise_default);
            tvWithoutData.setText(getResources().getText(R.string.no_praise));
        } else if("myCollect".equals(actionSource)) {
            tvHeadTitle.setText(getResources().getText(R.string.account_collect));
            ivLoadWithoutData.setImageResource(R.drawable.no_collect_default);
            tvWithoutData.setText(getResources().getText(R.string.no_collcet));
        } else if("myHistory".equals(actionSource)) {
            tvHeadTitle.setText(getResources().getText(R.string.account_history));
            ivLoadWithoutData.setImageResource(R.drawable.no_content_default);
            tvWithoutData.setText(getResources().getText(R.string.hold_on));
        } else if("AtySearch".equals(actionSource)) {
            tvHeadTitle.setText(key);
            ivLoadWithoutData.setImageResource(R.drawable.no_search_default);
            tvWithoutData.setText(getResources().getText(R.string.no_data));
        }

        // The title size and colour are set whatever the source is, including an unknown one.
        tvHeadTitle.setTextSize(14);
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        llLeft.setOnClickListener(this);
        // The list is emptied before the first request so earlier items are not shown again.
        contentList.clear();
        getData();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getData() {

        // The first page passes an empty cursor, while onPullUpToRefresh sends the same "6" with
        // mTimestamp.
        if("myPraise".equals(actionSource)) {
            // 我点赞的
            BizUser.getPraisedList("6", "");
        } else if("myCollect".equals(actionSource)){
            // 我收藏的
            BizUser.getCollectedList("6", "");
        } else if("myHistory".equals(actionSource)){
            // 浏览历史不加载数据: no reply will end a pull, so it ends here
            prsvQueryResList.onRefreshComplete();
        } else if("AtySearch".equals(actionSource)) {
            // An empty or missing blockType is sent as "" so the search call never gets null for
            // it.
            if(!TextUtils.isEmpty(blockType))
                BizBanner.getSearchList(blockType, "", key);
            else
                BizBanner.getSearchList("", "", key);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back finishes the activity here and the event is still passed on to the superclass.
            if (keyCode== KeyEvent.KEYCODE_BACK) {
                finish();
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                atyFinish ();
                break;
        }
    }

    @Override
    protected void initSubscription() {
        // 分页查询列表
        Subscription subQuery = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList myList) {
                        // The bus carries MyList events for other item classes too, and only
                        // search, praise and collect pages are handled here.
                        if(myList.getClazz().equals(ResItemSearch.class)
                                || myList.getClazz().equals(ResItemPraise.class)
                                || myList.getClazz().equals(ResItemCollect.class)) {
                            length = length + myList.getList().size();
                            if(length == 0) {
                                llWithoutData.setVisibility(View.VISIBLE);
                            }
                            // Empty pages are passed on as well, so a running pull still ends.
                            setContentListData(myList.getList());
                        }
                    }
                });
        addSubscription(subQuery);
    }

    private void setContentListData(List<ResItemBase> list) {
        // A null or empty page adds nothing but still ends the pull, and it refreshes the adapter
        // so a list cleared by pull-down shows as empty.
        if(null == list || list.size() == 0) {
            // This is checked before onRefreshComplete below, because after that call the view no
            // longer reports that it is refreshing and the toast would not show.
            if(prsvQueryResList.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            if(prsvQueryResList.isRefreshing()) {
                prsvQueryResList.onRefreshComplete();
            }
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        } else {
            // The empty-state layout is hidden as soon as any item arrives.
            if(llWithoutData.getVisibility() == View.VISIBLE) {
                llWithoutData.setVisibility(View.GONE);
            }
            if(prsvQueryResList.isRefreshing()) {
                prsvQueryResList.onRefreshComplete();
            }
            contentList.addAll(list);
            // Every item in the list is tagged, not just the new ones, with the current source and
            // key, which onItemClickListener later puts into the detail intent.
            for(ResItemBase item : contentList) {
                item.setActionSource(actionSource);
                item.setKey(key);
            }
            // Concatenating with "" turns whatever getReleaseDate returns into text, and the last
            // item is used because new pages are appended at the end.
            mTimestamp = contentList.get(contentList.size()-1).getReleaseDate() + "";
            // The adapter is created on the first non-empty page; before that, an empty reply only
            // updates the empty state.
            if (itemAdapter == null) {
                itemAdapter = new AdapterQueryItem(this, contentList);
                itemAdapter.setOnItemClickListener(this);
                mlvQueryResList.setAdapter(itemAdapter);
            } else {
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reusing this activity replaces the intent and the header settings, and the new extras steer
     * later getData and pull-up calls; this method does not clear or reload the list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        actionSource = intent.getStringExtra("actionSource");       // 来源
        blockType = intent.getStringExtra("blockType");            // 板块类型
        key = intent.getStringExtra("key");
        if("myPraise".equals(actionSource)) {
            tvHeadTitle.setText(getResources().getText(R.string.account_praise));
            ivLoadWithoutData.setImageResource(R.drawable.no_praise_default);
            tvWithoutData.setText(getResources().getText(R.string.no_praise));
        } else if("myCollect".equals(actionSource)) {
            tvHeadTitle.setText(getResources().getText(R.string.account_collect));
            ivLoadWithoutData.setImageResource(R.drawable.no_collect_default);
            tvWithoutData.setText(getResources().getText(R.string.no_collcet));
        } else if("myHistory".equals(actionSource)) {
            tvHeadTitle.setText(getResources().getText(R.string.account_history));
            ivLoadWithoutData.setImageResource(R.drawable.no_content_default);
            tvWithoutData.setText(getResources().getText(R.string.hold_on));
        }else if("AtySearch".equals(actionSource)) {
            tvHeadTitle.setText(key);
            ivLoadWithoutData.setImageResource(R.drawable.no_search_default);
            tvWithoutData.setText(getResources().getText(R.string.no_data));
        }

        tvHeadTitle.setTextSize(14);
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        llLeft.setOnClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down clears the list and reloads from the first page with an empty cursor.
        contentList.clear();
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The routing matches getData, except that mTimestamp is sent as the cursor so the next
        // page follows the last loaded item.
        if("myPraise".equals(actionSource)) {
            // 我点赞的
            BizUser.getPraisedList("6", mTimestamp);
        } else if("myCollect".equals(actionSource)){
            // 我收藏的
            BizUser.getCollectedList("6", mTimestamp);
        } else if("myHistory".equals(actionSource)){
            // 浏览历史不加载数据: no reply will end a pull, so it ends here
            prsvQueryResList.onRefreshComplete();
        } else if("AtySearch".equals(actionSource)) {
            if(!TextUtils.isEmpty(blockType))
                BizBanner.getSearchList(blockType, mTimestamp, key);
            else
                BizBanner.getSearchList("", mTimestamp, key);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // The position indexes contentList directly because the adapter was built on this same
        // list.
        ResItemBase item = contentList.get(position);
        // INFORMATION items open AtyCookBookImgDetail for RECIPE and AtyArticleDetail otherwise.
        // VIDEO items open AtyCookBookVideoDetail for RECIPE and AtyVideoDetail otherwise. TOPIC
        // items open AtyArticleDetail, and any other content type does nothing.
        if("INFORMATION".equals(item.getContentType())) {
            // 资讯
            if(item.getTextType().equals("GRAPHIC")) {
                // 资讯图文
                Intent intent = new Intent(this, AtyArticleDetail.class);
                // Each target receives contentId plus the key and actionSource set on the item in
                // setContentListData.
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("key", item.getKey());
                intent.putExtra("actionSource", item.getActionSource());
                startActivity(intent);
            } else if(item.getTextType().equals("RECIPE")) {
                // 资讯菜谱图文
                Intent intent = new Intent(this, AtyCookBookImgDetail.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("key", item.getKey());
                intent.putExtra("actionSource", item.getActionSource());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AtyArticleDetail.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("actionSource", item.getActionSource());
                intent.putExtra("key", item.getKey());
                startActivity(intent);
            }
        } else if("VIDEO".equals(item.getContentType())) {
            // 视频
            if(item.getTextType().equals("GRAPHIC")) {
                // 资讯视频
                Intent intent = new Intent(this, AtyVideoDetail.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("key", item.getKey());
                intent.putExtra("actionSource", item.getActionSource());
                startActivity(intent);
            } else if(item.getTextType().equals("RECIPE")) {
                // 资讯菜谱视频
                Intent intent = new Intent(this, AtyCookBookVideoDetail.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("key", item.getKey());
                intent.putExtra("actionSource", item.getActionSource());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AtyVideoDetail.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("actionSource", item.getActionSource());
                intent.putExtra("key", item.getKey());
                startActivity(intent);
            }

        } else if("TOPIC".equals(item.getContentType())) {
            Intent intent = new Intent(this, AtyArticleDetail.class);
            intent.putExtra("contentId", item.getContentId());
            intent.putExtra("actionSource", item.getActionSource());
            intent.putExtra("key", item.getKey());
            startActivity(intent);
        }
    }
}
