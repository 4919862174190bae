/*
 * Shows the signed-in user's own show posts in a list, along with an empty-state layout. Requests
 * go out through BizShow, and their results arrive later on the event bus, where they are appended
 * to showList and pushed into the adapter. After every change, each row is measured and the list
 * view is set to the total height, which is also reported to an optional
 * OnFragmentMeasureListener. Paging uses the release date of the last loaded item as a cursor.
 * Detail screens are opened for a result, and on return the item's counts are adjusted against a
 * snapshot taken when it was clicked.
 */
package com.fenmevo.foodest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterMyShow;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.listener.OnFragmentMeasureListener;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResCommunityMyShow;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgMyShow extends Frg_Base implements AdapterMyShow.OnCoverClickListener,AdapterMyShow.OnDeleteClickListener {

    @Bind(R.id.mlv_show)
    MyListView mlvShow;
    @Bind(R.id.ll_without_data)
    LinearLayout llNoData;
    private AdapterMyShow showAdapter;
    private List<ResCommunityMyShow> showList = new ArrayList<>();
    private String userId;
    private String mTimeStampShow;
    private Call showCall;
    /**
     * Sent with each delete request and matched against the flag of ResString events, so that only
     * this fragment's delete results trigger a toast and a reload.
     */
    private String strSuccessDelete = "FrgMyShowDelete";
    /**
     * Running total of items received since the last refresh. A zero after a response means
     * nothing came back at all.
     */
    private int showLength = 0;
    /**
     * Request code shared by both detail screens so that onActivityResult can recognise their
     * replies.
     */
    private  final int itemRefresh = 1004;
    /**
     * Snapshot of the clicked item's collected, liked and comment state, compared with what the
     * detail screen returns.
     */
    private boolean oriCollected;
    private boolean oriPraised;
    private int oriCommentNum;
    private OnFragmentMeasureListener onFragmentMeasureListener;
    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_account_show;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        if(Aty_Base.isUserOnline){
            showList.clear();
            userId = MyApplication.getUserInfo().getId();
            // Cancels any request still running before a new one starts, so at most one call is
            // held in showCall.
            if (showCall != null) {
                showCall.cancel();
            }
            // loadMore passes mTimeStampShow in the second slot; here that slot is left blank.
            showCall = BizShow.getShowList("TIME","","","" ,userId ,"","", ResCommunityMyShow.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initSubscription() {
        Subscription subShow = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())// 执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())// 执行在ui线程
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // The bus carries MyList events for other screens too, so only lists
                        // tagged with ResCommunityMyShow are handled.
                        if (list.getClazz()!=null&&list.getClazz().equals(ResCommunityMyShow.class)) {
                            // Example: after a refresh sets showLength to 0, an empty first page
                            // keeps it at 0 and shows the empty view. A first page of 5 followed
                            // by an empty next page leaves it at 5, so the empty view stays
                            // hidden.
                            showLength = showLength + list.getList().size();
                            if(showLength==0){
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            setMyShowData(list.getList());
                            initMlvHeight();
                        }
                    }
                });
        addSubscription(subShow);
        Subscription subDelelte = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())// 执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())// 执行在ui线程
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if(res.getFlag().equals(strSuccessDelete)){
                            HJToast.showShort("晒物删除成功");
                            refreshData();
                        }
                    }
                });
        addSubscription(subDelelte);
    }
    /**
     * An empty page only ends the refresh and re-measures. A non-empty page hides the empty view,
     * appends the rows, moves the paging cursor and creates the adapter on first use.
     */
    private void setMyShowData(List<ResCommunityMyShow> list) {
        if(list == null || list.size() ==0 ){
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.onRefreshComplete();
                HJToast.showShort("数据已刷新");
            }
            if (showAdapter != null) {
                showAdapter.notifyDataSetChanged();
            }
            initMlvHeight();
        }else{
            if(llNoData != null && llNoData.getVisibility() == View.VISIBLE){
                llNoData.setVisibility(View.GONE);
            }
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.onRefreshComplete();
            }
            showList.addAll(list);
            // The cursor is the release date of the last row in the whole list, and it is sent by
            // the next loadMore.
            mTimeStampShow = "" + showList.get(showList.size()-1).getReleaseDate();
            if (showAdapter == null) {
                // The adapter keeps the showList reference, so later pages need only addAll plus
                // notifyDataSetChanged.
                showAdapter = new AdapterMyShow(getActivity(), showList);
                showAdapter.setOnCoverClickListener(this);
                showAdapter.setOnDeleteClickListener(this);
                mlvShow.setAdapter(showAdapter);
            } else {
                showAdapter.notifyDataSetChanged();
            }
            initMlvHeight();
        }
    }
    /**
     * Inflates every row through the adapter and measures it with an unspecified MeasureSpec, then
     * sums the heights. Example: three rows of 200px give 600, which becomes the list's height and
     * is reported to the listener. With no rows, the empty layout's measured height is reported
     * instead. The adapter is present whenever showList has rows, because rows are only added
     * where the adapter is created.
     */
    private void initMlvHeight(){
        int mlvHeight = 0;
        if(showList != null && showList.size()>0){
            for (int i = 0; i < showList.size(); i++) {
                View itemView = showAdapter.getView(i, null,mlvShow );
                itemView.measure(0, 0);
                mlvHeight += itemView.getMeasuredHeight();
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, mlvHeight);
            mlvShow.setLayoutParams(params);
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.measure(0,mlvHeight);
            }
        }else{
            llNoData.setVisibility(View.VISIBLE);
            llNoData.measure(0, 0);
            if (onFragmentMeasureListener != null) {
                onFragmentMeasureListener.measure(0,llNoData.getMeasuredHeight());
            }
        }
    }

    /**
     * Clears the counter and the rows, and notifies the adapter so the old rows vanish at once. A
     * new first-page request is sent only when the user id is non-empty.
     */
    public void refreshData() {
        if(MyApplication.getUserInfo() != null ){
            showLength = 0;
            showList.clear();
            if (showAdapter != null) {
                showAdapter.notifyDataSetChanged();
            }
            userId = MyApplication.getUserInfo().getId();
            if (showCall != null) {
                showCall.cancel();
            }
            if (!TextUtils.isEmpty(userId)) {
                showCall = BizShow.getShowList("TIME","","","" ,userId ,"","", ResCommunityMyShow.class);
            }
        }
    }
    /**
     * Requests the page after the current cursor. It does not clear showList, so the results are
     * appended.
     */
    public void loadMore() {
        if(MyApplication.getUserInfo() != null){
            userId = MyApplication.getUserInfo().getId();
            if (showCall != null) {
                showCall.cancel();
            }
            showCall = BizShow.getShowList("TIME",mTimeStampShow ,"","" , userId ,"","", ResCommunityMyShow.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Expects the detail screen to return extras with position, isCollected, isPraised,
        // commentNum and videoPlayTimes.
        if (requestCode == itemRefresh  && resultCode == Activity.RESULT_OK){
            Bundle extras = data.getExtras();
            int position        = extras.getInt("position");
            boolean isCollected = extras.getBoolean("isCollected");
            boolean isPraised   = extras.getBoolean("isPraised");
            int commentNum      = extras.getInt("commentNum");
            long videoPlayTimes = extras.getLong("videoPlayTimes");
            ResCommunityMyShow item = showList.get(position);
            // Example: if the item was not collected at click time and the screen returns true, it
            // becomes collected and collectionTotal goes up by 1. Toggling back gives -1.
            if(oriCollected != isCollected ){
                if(isCollected){
                    item.setCollected(true);
                }else{
                    item.setCollected(false);
                }
                item.setCollectionTotal(showList.get(position).getCollectionTotal() + (isCollected ? 1 : -1));
            }
            if(oriPraised != isPraised ){
                if(isPraised){
                    item.setLiked(true);
                }else{
                    item.setLiked(false);
                }
                item.setLikeTotal(showList.get(position).getLikeTotal() + (isPraised ? 1 : -1));
            }
            // The comment total is only raised, never lowered, from the returned count.
            if(commentNum > oriCommentNum){
                item.setCommentTotal(commentNum);
            }
            // The play count is overwritten whatever it was before.
            item.setVideoViewsTotal(videoPlayTimes);
            updateItem(position);
        }
    }

    /**
     * Only a row that is on screen is rebound in place, by giving its current child view to
     * getView as the convertView. Rows off screen pick up the new values when the adapter next
     * draws them.
     */
    private void updateItem(int position) {
        int firstVisiblePosition = mlvShow.getFirstVisiblePosition();
        int lastVisiblePosition = mlvShow.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mlvShow.getChildAt(position - firstVisiblePosition);
            showAdapter.getView(position, view, mlvShow);
        }
    }

    @Override
    public void onCoverClickListener(int showType, ResCommunityBase item,int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id"           , item.getId());
        bundle.putString("actionSource" , item.getActionSource());
        bundle.putInt("position"        , position);
        bundle.putBoolean("liked"       , item.isLiked());
        bundle.putBoolean("collected"   , item.isCollected());
        oriCollected                    = item.isCollected();
        oriPraised                      = item.isLiked();
        oriCommentNum                   = item.getCommentTotal();
        if (item.getShowType() == 1) {
            Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, itemRefresh);
        }else if( item.getShowType() == 2){
            Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, itemRefresh);
        }
    }
    public void setOnFragmentMeasureListener(OnFragmentMeasureListener onFragmentMeasureListener) {
        this.onFragmentMeasureListener = onFragmentMeasureListener;
    }
    @Override
    public void onDeleteClickListener(String id) {
        BizShow.deleteShow(id,strSuccessDelete);
    }
}
