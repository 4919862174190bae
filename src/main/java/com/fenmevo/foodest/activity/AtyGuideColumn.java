/*
 * Onboarding step that lets a new user pick recommended columns (authors) to follow. initData
 * requests a batch, and the bus subscriber feeds it to setColumnData, which marks items selected
 * by default and shows them in the grid. Item taps toggle the selection, and the switch control
 * clears the grid and fetches a fresh batch. selectedList and rmList survive these reloads. Next
 * and skip both submit the selected author ids. The matching success event shows a toast, opens
 * AtyGuidePeople and finishes this screen.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterGuideColumn;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResColumnRecommend;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyGridView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyGuideColumn extends AtyAnimBase implements AdapterGuideColumn.OnItemClickListener, AdapterGuideColumn.OnSwitchClickListener{

    @Bind(R.id.mgv_column)
    MyGridView mgvColumn;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_skip)
    TextView tvSkip;

    @Bind(R.id.tv_focus_column)
    TextView mTvFocusColumn;
    /**
     * Set in onResume once the status-bar offset has been applied, so the margin is not added
     * again on later resumes.
     */
    private boolean mIsDealed = false;

    private AdapterGuideColumn adapterGuide;
    /**
     * Author ids that will be submitted. It is not cleared when a new batch is loaded, so
     * selections from earlier batches are still sent.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Author ids the user deselected. setColumnData consults it so a reloaded batch keeps those
     * authors unselected.
     */
    private ArrayList<String> rmList = new ArrayList<>();
    /**
     * Backing list shared with the adapter. It is cleared in onSwitchClickListener and refilled by
     * setColumnData, with a blank placeholder item last.
     */
    private List<ResColumnRecommend> columnList = new ArrayList<>();
    /**
     * Flag passed to focusColumns and checked on returned ResString events, so only this screen's
     * follow result triggers navigation.
     */
    private String strSuccess = "atyGuideColumnFocusSuccess";

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_guide_column;
    }

    @Override
    protected void initView() {
        btnNext.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        BizBanner.getRecommendColumn("7",ResColumnRecommend.class);
    }

    @Override
    protected void initSubscription() {
        // The bus carries MyList results for several item types. Only ResColumnRecommend lists are
        // handled, and they are observed on the main thread because the grid is updated. Unlocking
        // the switch after every such result, empty or not, reenables it after
        // onSwitchClickListener locked it.
        Subscription subRecColumn = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if(list.getClazz().equals(ResColumnRecommend.class)){
                            setColumnData(list.getList());
                            if(adapterGuide!=null){
                                adapterGuide.setSwitchLocked(false);
                            }
                        }
                    }
                });
        addSubscription(subRecColumn);

        Subscription subMsg = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // Any other ResString flag on the bus is ignored here.
                        if(res.getFlag().equals(strSuccess)){
                            HJToast.showShort("批量关注热门推荐专栏成功");
                            Intent intent = new Intent(AtyGuideColumn.this,AtyGuidePeople.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        addSubscription(subMsg);
    }

    /**
     * Every new item starts selected unless its author id is in rmList. Then each selected item's
     * id goes into selectedList without duplicates. Example: the user deselects B from batch
     * [A,B], so rmList=[B] and selectedList=[A]. A switch then loads [C,B]; C is selected, B is
     * not, and selectedList becomes [A,C].
     */
    private void setColumnData(List<ResColumnRecommend> list){
        if(list!=null && list.size()!=0){
            //增加是否选中标志位
            for(ResColumnRecommend item:list){
                item.setSelected(true);
                for(String authId : rmList){
                    if(item.getAuthorId().equals(authId)){
                        item.setSelected(false);
                    }
                }
            }
            columnList.addAll(list);
            //选中
            for(ResColumnRecommend column:columnList){
                if(column.isSelected()){
                    if(!selectedList.contains(column.getAuthorId())){
                        selectedList.add(column.getAuthorId());
                    }
                }
            }
            //追加末尾占位项
            ResColumnRecommend item = new ResColumnRecommend();
            // A blank trailing item is appended after each non-empty batch. The adapter is built
            // once and later only notified, because it holds this same list.
            columnList.add(item);
            if(adapterGuide==null){
                adapterGuide = new AdapterGuideColumn(this,columnList);
                adapterGuide.setOnItemClickListener(this);
                adapterGuide.setOnSwitchClickListener(this);
                mgvColumn.setAdapter(adapterGuide);
            }else{
                adapterGuide.notifyDataSetChanged();
            }
        }else{
            // For an empty or null result the list may already have been cleared by a switch, so
            // the adapter is still notified to redraw, and a "no more data" toast is shown.
            if(adapterGuide!=null){
                adapterGuide.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多数据了");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        //屏蔽返回键
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
            case R.id.tv_skip:
                //跳转下一步
                StringBuffer authorIds = new StringBuffer();
                // Ids are joined with commas, and a comma is skipped after the last one. For
                // [a,b,c], indexOf("c") is 2, which equals size-1, giving "a,b,c". With nothing
                // selected an empty string is sent. The token comes from the userInfo preferences
                // and defaults to empty.
                if(selectedList.size()>0){
                    for(String str:selectedList){
                        authorIds.append(str);
                        if(selectedList.indexOf(str)!=selectedList.size()-1){
                            authorIds.append(",");
                        }
                    }
                }
                //注册引导-批量关注专栏
                BizBanner.focusColumns(SpUtil.getSpString("userInfo","token",""),
                        authorIds.toString().trim(),"CONFIRM",strSuccess);

                break;
        }
    }

    /**
     * Redraws only the tapped cell by handing its current child view to getView, instead of
     * notifying the whole adapter. Cells off screen are skipped. Example: firstPos 4 and position
     * 6 reuse child 2.
     */
    private void updateItem(int position){
        int firstPos = mgvColumn.getFirstVisiblePosition();
        int lastPos = mgvColumn.getLastVisiblePosition();
        if(position<firstPos||position>lastPos){return;}
        View view = mgvColumn.getChildAt(position-firstPos);
        adapterGuide.getView(position,view,mgvColumn);
    }

    @Override
    public void onItemClickListener(int position) {
        // Toggles the item and keeps both lists in step. Deselecting adds the id to rmList and
        // removes it from selectedList, and selecting does the reverse. The flip expression always
        // inverts the current state.
        ResColumnRecommend item = columnList.get(position);
        //选中和取消选中
        if(item!=null){
            if(item.isSelected()){
                rmList.add(item.getAuthorId());
                selectedList.remove(item.getAuthorId());
                item.setSelected(item.isSelected()?false:true);
            }else{
                rmList.remove(item.getAuthorId());
                selectedList.add(item.getAuthorId());
                item.setSelected(item.isSelected()?false:true);
            }
            updateItem(position);
        }
    }

    @Override
    public void onSwitchClickListener() {
        // Only the adapter calls this, so adapterGuide exists here. The switch stays locked until
        // the next ResColumnRecommend result unlocks it in the subscriber.
        columnList.clear();
        BizBanner.getRecommendColumn("7",ResColumnRecommend.class);
        adapterGuide.setSwitchLocked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a translucent theme the title is pushed below the status bar by adding its height
        // to the top margin once. For example, a margin of 20 plus a status height of 24 gives 44.
        if(isTranslucentTheme && !mIsDealed){
            mIsDealed = true;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvFocusColumn.getLayoutParams();
            params.topMargin += mStatusHeight;
            mTvFocusColumn.setLayoutParams(params);
        }
    }
}
