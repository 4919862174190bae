/*
 * Shows community posts matching a search keyword in a pull-to-refresh list. getSearchResult
 * stores the keyword and asks BizShow for the first page, but results do not come back from that
 * call: they arrive later as bus events handled in initSubscription, which passes them to
 * setShowData to be appended. Pulling up requests the next page, using the release date of the
 * last loaded post as a cursor. Praise and collect clicks change the post locally, send a request
 * and hold a lock flag that the matching bus reply or onResume clears. Opening a post's detail
 * records its prior state so that onActivityResult can apply whatever changed there.
 */
package com.fenmevo.foodest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterCommunity;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyAuthorCenter;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.activity.AtyVideoPlayerPort;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityBase;
import com.fenmevo.foodest.model.response.ResMissionCollection;
import com.fenmevo.foodest.model.response.ResMissionCollection2;
import com.fenmevo.foodest.model.response.ResMissionPraiseInfo;
import com.fenmevo.foodest.model.response.ResOperationPraiseInfo;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ImagPagerUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FrgSearchShow extends Frg_Base implements AdapterCommunity.OnDeleteClickListener,
        AdapterCommunity.OnPraiseClickListener,AdapterCommunity.OnCollectClickListener,
        AdapterCommunity.OnTagListener,AdapterCommunity.OnAvatarClickListener,
        AdapterCommunity.OnCoverClickListener,AdapterCommunity.OnMeasureHeight,
        AdapterCommunity.onPicsClickListener, PullToRefreshBase.OnRefreshListener2{
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.prlv_show)
    PullToRefreshListView prlvShow;

    /**
     * Current search term. When it is empty, refreshData and loadMore send no request and only end
     * the refresh indicator.
     */
    private String mKeyword;
    /**
     * Release date of the last post in mDatas, as a string. setShowData sets it and loadMore sends
     * it as the paging argument.
     */
    private String mTimeStamp;
    /**
     * Request currently in flight. It is cancelled before each new request is issued.
     */
    private Call searchCall;
    private AdapterCommunity adapter;
    /**
     * Mutated in place with clear and addAll, and the same list is handed to the adapter's
     * constructor, so notifyDataSetChanged is enough after each change.
     */
    private List<ResCommunityBase> mDatas = new ArrayList<>();
    /**
     * These three flags are passed along with requests and compared against ResString.getFlag() in
     * the replies, to tell which operation finished.
     */
    private String strSuccessRmPraise = "FrgSearchShowRmPraise";
    private String strSuccessRmCollect = "FrgSearchShowRmCollect";
    private String strDeleteSuccess="FrgSearchShowDelete";
    /**
     * Running count of results received since the last getSearchResult, which is the only place it
     * is reset. Zero means the no-data view is shown.
     */
    private int length = 0;
    /**
     * Request code for detail screens opened from a cover. onActivityResult reacts only to this
     * code.
     */
    private final int itemRefresh=1000;
    /**
     * The three ori fields are snapshots taken in onCoverClickListener. onActivityResult compares
     * the detail screen's result against them.
     */
    private boolean oriCollected;
    private boolean oriPraised;
    private int oriCommentNum;
    /**
     * Set while a praise or collect request is pending, so repeated taps send nothing. They are
     * cleared by the reply handlers and by onResume.
     */
    private boolean isPraiseLocked=false;
    private boolean isCollectLocked=false;
    /**
     * Number of onMeasureHeight calls so far. It only grows, so measuring stops once it reaches
     * the list size.
     */
    private int count=0;
    public FrgSearchShow() {
        // Required empty public constructor
    }


    @Override
    protected int getContentViewSouceId() {
        return R.layout.frg_search_show;
    }

    @Override
    protected void initView(View view) {
        prlvShow.setOnRefreshListener(this);
        // BOTH enables pull-down, which calls refreshData, and pull-up, which calls loadMore.
        prlvShow.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSubscription() {
        // observeOn the main thread lets every handler below touch views directly.
        Subscription subShow = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // An empty list ends any running refresh. It shows the no-data view only
                        // if nothing has been received since the last search. This test runs
                        // before the class check, so an empty list of any element class takes this
                        // path.
                        if (list.getList().size() == 0) {
                            if (prlvShow.isRefreshing()) {
                                prlvShow.onRefreshComplete();
                                HJToast.showShort("没有更多的数据了");
                            }
                            if (length == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (list.getClazz().equals(ResCommunityBase.class)) {
                            LogUtils.d("## list:"+list.getList().size());
                            length += list.getList().size();
                            if (length == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                            setShowData(list.getList());
                        }
                    }
                });
        addSubscription(subShow);

        Subscription subDelete = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // ResString events also reach subStr below. This handler reacts only to
                        // the delete flag and to "INVALID_TOKEN", and both reload from the first
                        // page.
                        if (res.getFlag().equals(strDeleteSuccess)) {
                            HJToast.showShort("晒物删除成功");
                            refreshData();
                        } else if (res.getFlag().equals("INVALID_TOKEN")) {
                            refreshData();
                        }
                    }
                });
        addSubscription(subDelete);

        // 点赞任务
        Subscription subMissionPraiseInfo = mBus.toObserverable(ResMissionPraiseInfo.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionPraiseInfo>() {
                    @Override
                    public void call(ResMissionPraiseInfo mission) {
                        if (mission != null) {
                            // The reply to a praise that counts toward the unfinished praise
                            // mission shows the score gained, reports the praise_num event and
                            // releases the praise lock.
                            CommonUtil.showScore(getActivity(),mission.getMissionValue(), R.string.account_score_praise_done);
                            MobclickAgent.onEvent(getActivity(),"praise_num");
                            isPraiseLocked=false;
                        }
                    }
                });
        addSubscription(subMissionPraiseInfo);

        // 点赞任务已完成后的点赞结果
        Subscription subOperationPraiseInfo = mBus.toObserverable(ResOperationPraiseInfo.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOperationPraiseInfo>() {
                    @Override
                    public void call(ResOperationPraiseInfo mission) {
                        if (mission != null) {
                            // The reply for a praise made after the mission was done shows a plain
                            // toast instead of a score.
                            HJToast.showShort("点赞成功");
                            MobclickAgent.onEvent(getActivity(),"praise_num");
                            isPraiseLocked=false;
                        }
                    }
                });
        addSubscription(subOperationPraiseInfo);

        // 收藏晒物任务
        Subscription subMissionCollectInfo = mBus.toObserverable(ResMissionCollection.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection>() {
                    @Override
                    public void call(ResMissionCollection mission) {
                        if (mission != null) {
                            // The collect replies mirror the praise ones: a score for the mission
                            // reply, a plain toast otherwise. Both release the collect lock.
                            CommonUtil.showScore(getActivity(),mission.getMissionValue(), R.string.account_score_collect_done);
                            isCollectLocked=false;
                        }
                    }
                });
        addSubscription(subMissionCollectInfo);


        // 收藏任务已完成后的收藏结果
        Subscription subMissionCollect2Info = mBus.toObserverable(ResMissionCollection2.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionCollection2>() {
                    @Override
                    public void call(ResMissionCollection2 mission) {
                        if (mission != null) {
                            HJToast.showShort("已加入我的收藏");
                            isCollectLocked=false;
                        }
                    }
                });
        addSubscription(subMissionCollect2Info);


        // This subscription sees the same ResString stream as subDelete. Calling equals on the
        // constant keeps a null flag from throwing here.
        Subscription subStr = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {

                    @Override
                    public void call(ResString s) {
                        if (strSuccessRmPraise.equals(s.getFlag())) {
                            HJToast.showShort("取消点赞");
                            isPraiseLocked=false;
                        } else if (strSuccessRmCollect.equals(s.getFlag())) {
                            HJToast.showShort("取消收藏");
                            isCollectLocked=false;
                        }
                    }
                });
        addSubscription(subStr);

        Subscription subNoData = mBus.toObserverable(String.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A "NODATA" string event shows the empty view whatever length holds.
                        if (s.equals("NODATA")){
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        addSubscription(subNoData);
    }

    public void getSearchResult(String keyword){
        // length is reset before refreshData so that the empty-state test counts from zero for the
        // new keyword. The keyword listener is called without a null check.
        mKeyword=keyword;
        length=0;
        refreshData();
        onKeywordListener.onKeywordListener(keyword);
        saveHistory();
    }

    /**
     * Prepends the keyword to the comma-separated history in shared preferences and leaves it
     * unchanged if the keyword is already there. For example, stored "b,a" with keyword "c"
     * becomes "c,b,a", while keyword "a" leaves it as it is. With nothing stored, the result is
     * "c,".
     */
    private void saveHistory(){
        if (!TextUtils.isEmpty(mKeyword)){
            String oldText = SpUtil.getSpString("search_history", "sp_search_key", "");
            String[] oldArray = oldText.split(",");
            StringBuilder newText = new StringBuilder(mKeyword);
            newText.append("," + oldText);
            for (String s : oldArray) {
                if (mKeyword.equals(s)) {
                    return;
                }
            }
            SpUtil.setSpString("search_history", "sp_search_key", newText.toString());
        }
    }

    private void setShowData(List<ResCommunityBase> list){

        // An empty page still notifies the adapter, because refreshData may have cleared mDatas
        // just before.
        if (list==null||list.size()==0){
            if (prlvShow.isRefreshing()){
                prlvShow.onRefreshComplete();
            }
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
            HJToast.showShort("没有更多数据了");
            return;
        }
        llNoData.setVisibility(View.GONE);
        if (prlvShow.isRefreshing()){
            prlvShow.onRefreshComplete();
        }
        mDatas.addAll(list);
        // The cursor is the last appended post's release date turned into a string. For example, a
        // long of 1500 gives "1500".
        mTimeStamp = ""+mDatas.get(mDatas.size()-1).getReleaseDate();
        // Loops over all of mDatas, not just the new page, so earlier posts are tagged "Frg" again
        // on every page.
        for (ResCommunityBase base : mDatas) {
            base.setActionSource("Frg");
        }
        // The adapter and its listeners are set up on the first non-empty page only. refreshData
        // clears the list but keeps the adapter, so later pages only notify it.
        if (adapter==null){
            adapter = new AdapterCommunity(getActivity(),mDatas);
            adapter.setOnDeleteClickListener(this);
            adapter.setOnCollectClickListener(this);
            adapter.setOnPraiseClickListener(this);
            adapter.setOnTagListener(this);
            adapter.setOnAvatarClickListener(this);
            adapter.setOnPicsClickListener(this);
            adapter.setOnCoverClickListener(this);
            adapter.setOnMeasureHeight(this);
            prlvShow.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Applies the detail screen's result to the post at the returned position. Like and
        // collect fields change only when they differ from the snapshot, and the comment total
        // only when it grew. For example, with oriPraised false, a returned isPraised of true and
        // praisedNum of 8, the post becomes liked with a likeTotal of 8. The view count is always
        // copied.
        switch (requestCode) {
            case itemRefresh:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle b = data.getExtras();
                    int position = b.getInt("position");
                    boolean isCollected = b.getBoolean("isCollected");
                    boolean isPraised = b.getBoolean("isPraised");
                    int commentNum = b.getInt("commentNum");
                    int praisedNum = b.getInt("praisedNum");
                    // The "collectedNum" extra is read into commentedNum and becomes the
                    // collection total.
                    int commentedNum = b.getInt("collectedNum");
                    long videoPlayTimes=b.getLong("videoPlayTimes");
                    // position is the index the post had when its detail was opened.
                    ResCommunityBase item = mDatas.get(position);
                    if (oriCollected!=isCollected) {
                        item.setCollected(isCollected);
                        item.setCollectionTotal(commentedNum);
                    }
                    if (oriPraised!=isPraised){
                        item.setLiked(isPraised);
                        item.setLikeTotal(praisedNum);
                    }
                    if (commentNum>oriCommentNum) {
                        item.setCommentTotal(commentNum);
                    }
                    item.setVideoViewsTotal(videoPlayTimes);
                    if (adapter!=null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private void refreshData() {
        // Clearing and notifying first empties the screen at once. The pending request is then
        // cancelled and the first page requested with an empty cursor. A user id is sent only when
        // Aty_Base.isUserOnline is set.
        mDatas.clear();
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        if (searchCall!=null){
            searchCall.cancel();
        }
        if (TextUtils.isEmpty(mKeyword)){
            if (prlvShow.isRefreshing()){
                prlvShow.onRefreshComplete();
            }
            return;
        }
        if (Aty_Base.isUserOnline) {
            searchCall=BizShow.getShowList("TIME", "", "", mKeyword, "", MyApplication.getUserInfo().getId(), "", ResCommunityBase.class);
        }else {
            searchCall=BizShow.getShowList("TIME", "", "", mKeyword, "", "", "", ResCommunityBase.class);
        }
    }

    /**
     * Same request as refreshData but with the mTimeStamp cursor, and mDatas is not cleared, so
     * the page is appended. The user id is chosen by whether getUserInfo() returns non-null, not
     * by isUserOnline.
     */
    private void loadMore() {
        if (searchCall!=null){
            searchCall.cancel();
        }
        if (TextUtils.isEmpty(mKeyword)){
            if (prlvShow.isRefreshing()){
                prlvShow.onRefreshComplete();
            }
            return;
        }
        if (MyApplication.getUserInfo()!=null) {
            searchCall=BizShow.getShowList("TIME", mTimeStamp, "", mKeyword, "", MyApplication.getUserInfo().getId(), "", ResCommunityBase.class);
        }else {
            searchCall=BizShow.getShowList("TIME", mTimeStamp, "", mKeyword, "", "", "", ResCommunityBase.class);
        }
    }

    @Override
    public void onAvatarClickListener(String userId) {
        Intent intent = new Intent(getActivity(),AtyAuthorCenter.class);
        intent.putExtra("userId",userId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing both locks keeps a lock left set without a reply, for example while another
        // screen was open, from blocking further clicks.
        isCollectLocked=false;
        isPraiseLocked=false;
    }
    @Override
    public void onCollectClickListener(String id, boolean isCollected, int position) {
        // When online, taps are ignored while a collect request is pending. Otherwise the post is
        // toggled locally before any reply. Adding picks the reply class by whether the collect
        // mission is done, which decides which subscription handles the answer. When offline, the
        // detail screen opens with the post's full data and no result is expected.
        final ResCommunityBase item = mDatas.get(position);
        if (Aty_Base.isUserOnline) {
            if (isCollectLocked){
                return;
            }
            isCollectLocked=true;
            if (isCollected) {
                BizBanner.removeCollection(item.getAuthorId(), id, "SHOW", strSuccessRmCollect);
                item.setCollected(false);
                // For example, a collected post with 5 collections becomes uncollected with 4.
                item.setCollectionTotal(mDatas.get(position).getCollectionTotal() - 1);
            } else {
                if (!MyApplication.getUserInfo().isCollectMissionDone()) {
                    BizBanner.addCollection(item.getAuthorId(), id, "SHOW", ResMissionCollection.class);
                } else {
                    BizBanner.addCollection(item.getAuthorId(), id, "SHOW", ResMissionCollection2.class);
                }
                item.setCollected(true);
                item.setCollectionTotal(mDatas.get(position).getCollectionTotal() + 1);
            }
            if (adapter!=null) {
                adapter.notifyDataSetChanged();
            }
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("imgUrls", item.getImgUrls());
            bundle.putString("authorImg", item.getAuthorImg());
            bundle.putString("authorId", item.getAuthorId());
            bundle.putString("authorName", item.getAuthorName());
            bundle.putLong("releaseDate", item.getReleaseDate());
            bundle.putString("showDescription", item.getShowDescription());
            bundle.putInt("showType", item.getShowType());
            bundle.putString("labels", item.getLabels());
            bundle.putString("videoUrl",item.getVideoUrl());
            bundle.putLong("videoViewsTotal",item.getVideoViewsTotal());
            bundle.putString("actionSource", item.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", item.isLiked());
            bundle.putInt("likeTotal", item.getLikeTotal());
            bundle.putInt("commentTotal", item.getCommentTotal());
            bundle.putBoolean("collected", item.isCollected());
            bundle.putInt("collectionTotal", item.getCollectionTotal());
            // showType 1 opens the image detail and 2 the video detail; any other value opens
            // nothing.
            if (item.getShowType()==1){
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if (item.getShowType()==2){
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCoverClickListener(int position) {
        // Only the id, position and flags are passed, and the current state is snapshotted so
        // onActivityResult can tell what the detail screen changed.
        ResCommunityBase item = mDatas.get(position);
        if (item!=null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("actionSource",item.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", item.isLiked());
            bundle.putBoolean("collected", item.isCollected());
            oriCollected=item.isCollected();
            oriPraised=item.isLiked();
            oriCommentNum=item.getCommentTotal();
            if (item.getShowType()==1){
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            }else if (item.getShowType()==2){
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, itemRefresh);
            }
        }
    }

    @Override
    public void onDeleteClickListener(String id) {
        // The reply carries strDeleteSuccess, which subDelete turns into a toast and a reload.
        BizShow.deleteShow(id, strDeleteSuccess);
    }

    @Override
    public void onMeasureHeight() {
        // Sums the heights of all rows, each built with adapter.getView and a null convertView and
        // measured with measure(0,0), which is UNSPECIFIED. The list's height is then set to that
        // sum. The test uses count before incrementing it, so with 3 posts the first three calls
        // measure and later ones do nothing.
        if (count++<mDatas.size()){
            int mlvHeight = 0;
            if (mDatas != null && mDatas.size() > 0) {
                for (int i = 0; i < mDatas.size(); i++) {
                    View itemView = adapter.getView(i, null, prlvShow);
                    itemView.measure(0, 0);
                    mlvHeight += itemView.getMeasuredHeight();
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mlvHeight);
                prlvShow.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onPraiseClickListener(String id, boolean isPraised, int position) {
        // Same pattern as onCollectClickListener: a lock while a request is pending, a local
        // toggle before the reply, and a reply class chosen by whether the praise mission is done.
        // Offline, the detail screen opens instead.
        ResCommunityBase item = mDatas.get(position);
        if (Aty_Base.isUserOnline) {
            if (isPraiseLocked){
                return;
            }
            isPraiseLocked=true;
            if (isPraised) {
                BizBanner.removePraise(item.getAuthorId(), id, "", "", "SHOW", "", "", strSuccessRmPraise);
                item.setLiked(false);
                // For example, a liked post with a likeTotal of 10 becomes unliked with 9.
                item.setLikeTotal(mDatas.get(position).getLikeTotal() -1);
            } else {
                if (!MyApplication.getUserInfo().isPraiseMissionDone()) {
                    BizBanner.addPraise(item.getAuthorId(), id, "", "", "SHOW", "", "", ResMissionPraiseInfo.class);
                } else {
                    BizBanner.addPraise(item.getAuthorId(), id, "", "", "SHOW", "", "", ResOperationPraiseInfo.class);
                }
                item.setLiked(true);
                item.setLikeTotal(mDatas.get(position).getLikeTotal() + 1);
            }
            if (adapter!=null) {
                adapter.notifyDataSetChanged();
            }
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("imgUrls", item.getImgUrls());
            bundle.putString("authorImg", item.getAuthorImg());
            bundle.putString("authorId", item.getAuthorId());
            bundle.putString("authorName", item.getAuthorName());
            bundle.putLong("releaseDate", item.getReleaseDate());
            bundle.putString("showDescription", item.getShowDescription());
            bundle.putInt("showType", item.getShowType());
            bundle.putString("labels", item.getLabels());
            bundle.putString("videoUrl",item.getVideoUrl());
            bundle.putLong("videoViewsTotal",item.getVideoViewsTotal());
            bundle.putString("actionSource", item.getActionSource());
            bundle.putInt("position", position);
            bundle.putBoolean("liked", item.isLiked());
            bundle.putInt("likeTotal", item.getLikeTotal());
            bundle.putInt("commentTotal", item.getCommentTotal());
            bundle.putBoolean("collected", item.isCollected());
            bundle.putInt("collectionTotal", item.getCollectionTotal());
            if (item.getShowType()==1){
                Intent intent = new Intent(getActivity(), AtyCommunityImageDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if (item.getShowType()==2){
                Intent intent = new Intent(getActivity(), AtyCommunityVideoDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onTagListener(String keyWord) {
        // A tag starts a new search with its text, with the same reset, listener call and history
        // save.
        getSearchResult(keyWord);
    }

    @Override
    public void onPicsClickListener(int index, int position) {
        // Image posts split imgUrls on commas and open a pager at the tapped index. Video posts
        // open the portrait player with the video address, or show a toast when it is empty.
        if (mDatas!=null&&mDatas.size()!=0){
            ResCommunityBase item = mDatas.get(position);
            if (item!=null) {
                if (item.getShowType() == 1) {
                    List<String> imgList = new ArrayList<>();
                    String[] imgArr = item.getImgUrls().split(",");
                    if (imgArr != null && imgArr.length > 0) {
                        for (int i = 0; i < imgArr.length; i++) {
                            imgList.add(imgArr[i]);
                        }
                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(getActivity(), imgList, index);
                        imagPagerUtil.setContentText("");
                        imagPagerUtil.show();
                    }
                } else if (item.getShowType() == 2) {
                    if (!TextUtils.isEmpty(item.getVideoUrl())) {
                        Intent intent = new Intent(getActivity(), AtyVideoPlayerPort.class);
                        Bundle bundle = new Bundle();
                        // The player receives "FrgFindHot" as its action source.
                        bundle.putString("actionSource", "FrgFindHot");
                        bundle.putString("playAddress", item.getVideoUrl());
                        bundle.putBoolean("isPlaying", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        HJToast.showShort("视频内容为空！");
                    }
                }
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadMore();
    }

    /**
     * Reports each searched keyword. getSearchResult calls it unconditionally, so set it before
     * the first search.
     */
    public  interface OnKeywordListener{
        public void onKeywordListener(String keyword);
    }
    private OnKeywordListener onKeywordListener;

    public void setOnKeywordListener(OnKeywordListener onKeywordListener) {
        this.onKeywordListener = onKeywordListener;
    }
}
