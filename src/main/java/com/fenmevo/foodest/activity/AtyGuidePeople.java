/*
 * Final onboarding step that lets a new user pick recommended users to follow. initData requests a
 * batch of ResRecommendUser, and the bus subscriber hands it to setPeopleData for display. Taps
 * toggle the selection, and the switch control reloads a fresh batch while keeping earlier
 * choices. Next and skip send the selected ids in one follow call. Its success event records that
 * the guide is finished, posts a registration-finished bus message and opens MainActivity.
 */
package com.fenmevo.foodest.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterGuidePeople;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResRecommendUser;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.myview.MyGridView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.HJToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyGuidePeople extends AtyAnimBase implements AdapterGuidePeople.OnItemClickListener, AdapterGuidePeople.OnSwitchClickListener{

    @Bind(R.id.mgv_people)
    MyGridView mgvPeople;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_skip)
    TextView tvSkip;

    @Bind(R.id.tv_focus_hot)
    TextView mTvFocusHot;
    /**
     * Guards onResume so the status-bar offset is added to the title margin at most once per
     * instance.
     */
    private boolean mIsDealed = false;

    private AdapterGuidePeople adapterGuide;
    /**
     * User ids to follow. It persists across batch reloads, so earlier selections are still
     * submitted.
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Ids the user deselected, so reloaded batches show those users unselected.
     */
    private ArrayList<String> rmList = new ArrayList<>();
    /**
     * List shared with the adapter, ending in a blank placeholder after each non-empty batch.
     */
    private List<ResRecommendUser> peopleList = new ArrayList<>();
    /**
     * Flag echoed back on a ResString event, letting the subscriber recognize this screen's follow
     * result.
     */
    private String strFocusSuccess = "atyGuidePeopleFocusSuccess";

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_guide_people;
    }

    @Override
    protected void initView() {
        btnNext.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        BizUser.getRecommendUser("7");
    }

    @Override
    protected void initSubscription() {
        // Only ResRecommendUser lists are taken from the shared MyList stream. They are delivered
        // on the main thread for grid updates. Every such result unlocks the switch, including an
        // empty one, which undoes the lock set in onSwitchClickListener.
        Subscription subRecPeople = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if(list.getClazz().equals(ResRecommendUser.class)){
                            setPeopleData(list.getList());
                            if(adapterGuide!=null){
                                adapterGuide.setSwitchLocked(false);
                            }
                        }
                    }
                });
        addSubscription(subRecPeople);

        Subscription subMsg = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // The finished marker is written to the registInfo preferences with
                        // commit, which writes synchronously before the screen changes.
                        // MainActivity receives page 3 and an actionSource naming this screen. The
                        // "Regist Finished" string is posted on the shared RxBus before the new
                        // activity starts and this one finishes.
                        if(res.getFlag().equals(strFocusSuccess)){
                            HJToast.showShort("批量关注热门推荐用户成功");
                            //存储已完成注册导航
                            SharedPreferences info = getSharedPreferences("registInfo", Context.MODE_PRIVATE);
                            SharedPreferences.Editor infoEdit = info.edit();
                            infoEdit.putString("is_guide_finished","guideFinished");
                            infoEdit.commit();
                            //进入首页
                            Intent intent = new Intent(AtyGuidePeople.this,MainActivity.class);
                            intent.putExtra("page",3);
                            intent.putExtra("actionSource","AtyGuidePeople");
                            //发送注册完成通知
                            RxBus.getInstance().post("Regist Finished");
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        addSubscription(subMsg);
    }

    /**
     * The for-each loops read items as ResUserInfo, which ResRecommendUser extends. New items
     * start selected unless their id is in rmList. Then each selected id across the whole list is
     * added to selectedList once. Example: with rmList=[u2], a batch [u1,u2] leaves only u1
     * selected.
     */
    private void setPeopleData(List<ResRecommendUser> list){
        if(list!=null && list.size()!=0){
            //增加是否选中标志位
            for(ResUserInfo item:list){
                item.setSelected(true);
                for(String authId : rmList){
                    if(item.getId().equals(authId)){
                        item.setSelected(false);
                    }
                }
            }
            peopleList.addAll(list);
            //选中
            for(ResUserInfo people:peopleList){
                if(people.isSelected()){
                    if(!selectedList.contains(people.getId())){
                        selectedList.add(people.getId());
                    }
                }
            }
            //追加末尾占位项
            ResRecommendUser item = new ResRecommendUser();
            // The placeholder goes last. The adapter is created on the first batch and only
            // notified afterwards, since it shares peopleList.
            peopleList.add(item);
            if(adapterGuide==null){
                adapterGuide = new AdapterGuidePeople(this,peopleList);
                adapterGuide.setOnItemClickListener(this);
                adapterGuide.setOnSwitchClickListener(this);
                mgvPeople.setAdapter(adapterGuide);
            }else{
                adapterGuide.notifyDataSetChanged();
            }
        }else{
            // An empty result after a switch leaves peopleList empty, so the grid is refreshed to
            // show that, and a "no more data" toast is shown.
            if(adapterGuide!=null){
                adapterGuide.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多数据了");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
            case R.id.tv_skip:
                //跳转下一步
                StringBuffer userIds = new StringBuffer();
                // Builds a comma-separated id string with no trailing comma. For [x,y],
                // indexOf("y") is 1, which equals size-1, giving "x,y". An empty selection sends
                // an empty string, and skip sends the same selection as next.
                if(selectedList.size()>0){
                    for(String str:selectedList){
                        userIds.append(str);
                        if(selectedList.indexOf(str)!=selectedList.size()-1){
                            userIds.append(",");
                        }
                    }
                }
                BizShow.addFansByGroup(userIds.toString().trim(),strFocusSuccess);
                break;
        }
    }

    /**
     * Rebinds just one visible cell through getView with its existing child view. Positions
     * outside the visible range return early. Example: with firstPos 3, position 5 maps to child
     * 2.
     */
    private void updateItem(int position){
        int firstPos = mgvPeople.getFirstVisiblePosition();
        int lastPos = mgvPeople.getLastVisiblePosition();
        if(position<firstPos||position>lastPos){return;}
        View view = mgvPeople.getChildAt(position-firstPos);
        adapterGuide.getView(position,view,mgvPeople);
    }

    @Override
    public void onItemClickListener(int position) {
        // Flips the tapped item. A selected id moves to rmList and out of selectedList, and an
        // unselected id moves the other way. The cell is then redrawn in place.
        ResRecommendUser item = peopleList.get(position);
        //选中和取消选中
        if(item!=null){
            if(item.isSelected()){
                rmList.add(item.getId());
                selectedList.remove(item.getId());
                item.setSelected(item.isSelected()?false:true);
            }else{
                rmList.remove(item.getId());
                selectedList.add(item.getId());
                item.setSelected(item.isSelected()?false:true);
            }
            updateItem(position);
        }
    }

    @Override
    public void onSwitchClickListener() {
        // Only the adapter triggers this, so adapterGuide is set. The list is emptied before the
        // reload, and the switch stays locked until the subscriber receives the next
        // ResRecommendUser result.
        peopleList.clear();
        BizUser.getRecommendUser("7");
        adapterGuide.setSwitchLocked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Under a translucent theme the title's top margin grows by the status-bar height once,
        // for example from 16 to 40 with a height of 24.
        if(isTranslucentTheme && !mIsDealed){
            mIsDealed = true;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvFocusHot.getLayoutParams();
            params.topMargin += mStatusHeight;
            mTvFocusHot.setLayoutParams(params);
        }
    }
}
