/*
 * Shows a paged list of LIKE messages in a pull-to-refresh scroll view and opens the liked content
 * when a row is tapped. Requests go out through BizUser and BizBanner, and their results come back
 * as event-bus objects that initSubscription routes either to setLikeData or to navigation.
 * praiseList is the one list the adapter reads, so each change to it is followed by
 * notifyDataSetChanged. Pages are chained through mTimeStamp: an empty timestamp asks for the
 * first page, and the last item's create time asks for the next one.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterPraise;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerRec;
import com.fenmevo.foodest.model.response.ResItemRecBanner;
import com.fenmevo.foodest.model.response.ResMsgPraise;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyPraise extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2 {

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
    @Bind(R.id.mlv_praise)
    MyListView mlvPraise;
    @Bind(R.id.prsv_praise)
    PullToRefreshScrollView prsvPraise;
    /**
     * Shared by reference with the adapter once that exists; it is only appended to and cleared in
     * place, never replaced.
     */
    private List<ResMsgPraise> praiseList = new ArrayList<>();
    private AdapterPraise adapter;
    /**
     * Running total of items received on this screen. It is reset on pull-down, so the empty
     * view appears when nothing has arrived since the last reload.
     */
    private int length = 0;
    /**
     * Paging cursor for pull-up. It is null until the first non-empty page arrives, then holds the
     * create time of the last item in praiseList.
     */
    private String mTimeStamp;
    /**
     * Latest banner request, kept so that a newer request can cancel it first.
     */
    private Call bannerCall;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_praise;
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText(getResources().getText(R.string.msg_praise));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        tvHeadRight.setVisibility(View.INVISIBLE);
        llLeft.setOnClickListener(this);
        prsvPraise.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads from the start, and pull-up, which loads the next
        // page.
        prsvPraise.setMode(PullToRefreshBase.Mode.BOTH);
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The empty timestamp asks for the first page; the reply is handled by the MyList
        // subscription below.
        BizUser.getMsgList("LIKE", "", ResMsgPraise.class);
    }

    @Override
    protected void initSubscription() {
        Subscription subPraise = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        // MyList events are filtered by their element class, so lists posted for
                        // other types are ignored here.
                        if (list.getClazz().equals(ResMsgPraise.class)) {
                            length += list.getList().size();
                            // Example: a first load of 0 items keeps length at 0, so the empty
                            // view shows and the spinner stops. After 10 items, a pull-up
                            // returning 0 leaves length at 10, so setLikeData gets the empty list
                            // and shows the no-more toast instead.
                            if (length == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                prsvPraise.onRefreshComplete();
                            } else {
                                setLikeData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subPraise);

        Subscription subState = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if (res.getFlag().equals("NOTIFY_CHG_MSGSTATE_SUCCESS")) {
                            LogUtils.d("修改消息未读状态-->" + res.getValue());
                        }
                    }
                });
        addSubscription(subState);

        Subscription subContent = mBus.toObserverable(ResItemRecBanner.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResItemRecBanner>() {
                    @Override
                    public void call(ResItemRecBanner resItemContent) {
                        // A null reply, or one missing its content or text type, is treated as
                        // deleted content. Any banner request still pending is cancelled before a
                        // new one replaces bannerCall.
                        if (resItemContent == null || resItemContent.getContentType() == null || resItemContent.getTextType() == null) {
                            HJToast.showShort("数据已被删除");
                            if (bannerCall != null) {
                                bannerCall.cancel();
                            }
                            bannerCall = BizBanner.getBannerData("RECOMMEND", ResBannerRec.class);
                        } else {
                            onBannerItemClick(resItemContent);
                        }
                    }
                });
        addSubscription(subContent);
    }


    /**
     * 点赞监听
     */
    AdapterPraise.OnPraiseClickListener onPraiseClickListener = new AdapterPraise.OnPraiseClickListener() {
        @Override
        public void onPraiseClickListener(int position) {
            // Positions outside the current list are ignored, for instance after a pull-down has
            // cleared it.
            if (praiseList != null && praiseList.size() > position) {
                ResMsgPraise resMsgPraise = praiseList.get(position);
                if (resMsgPraise == null) {
                    HJToast.showShort("点赞已被删除");
                    return;
                }
                String resourceBlock = resMsgPraise.getResourceBlock();
                // resourceBlock picks the target. SHOW opens image or video detail by content
                // type, with the id in an "id" extra. ACTIVITY passes the id as "atyId". Any other
                // value, or a SHOW item of another content type, does nothing.
                if (TextUtils.equals("SHOW", resourceBlock)) {
                    if ("IMAGE".equals(resMsgPraise.getContentType())) {
                        //图文
                        Intent intent = new Intent(AtyPraise.this, AtyCommunityImageDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", resMsgPraise.getContentId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ("VIDEO".equals(resMsgPraise.getContentType())) {
                        //视频
                        Intent intent = new Intent(AtyPraise.this, AtyCommunityVideoDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", resMsgPraise.getContentId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if (TextUtils.equals("INFORMATION", resourceBlock)) {
                    // The content is fetched first, and navigation happens later in the
                    // ResItemRecBanner subscription.
                    BizBanner.getContentData(resMsgPraise.getContentId(), ResItemRecBanner.class);
                } else if (TextUtils.equals("ACTIVITY", resourceBlock)) {
                    Intent intent = new Intent(AtyPraise.this, AtyActivityDetail.class);
                    intent.putExtra("atyId", resMsgPraise.getContentId());
                    startActivity(intent);
                }
            }
        }
    };

    private void onBannerItemClick(ResItemRecBanner resItemContent) {
        if (resItemContent != null)
            goDstPage(resItemContent.getContentType()
                    , resItemContent.getTextType()
                    , resItemContent.getContentId()
                    , resItemContent.getTopicType() + ""
                    , resItemContent.getTitle()
                    , resItemContent.getSummary()
                    , resItemContent.getBgImg());
    }

    private void setLikeData(List<ResMsgPraise> list) {
        // An empty page ends the refresh; the toast only appears while a pull gesture is still
        // refreshing.
        if (list == null || list.size() == 0) {
            if (prsvPraise.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvPraise.onRefreshComplete();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        if (llNoData.getVisibility() == View.VISIBLE) {
            llNoData.setVisibility(View.GONE);
        }
        // Called on each non-empty page; the ResString subscription above only logs a
        // NOTIFY_CHG_MSGSTATE_SUCCESS reply.
        BizUser.updateUserMessage("LIKE", "");

        prsvPraise.onRefreshComplete();
        praiseList.addAll(list);
        //取分页器时间戳
        mTimeStamp = "" + praiseList.get(praiseList.size() - 1).getCreateTime();
        // Built on the first non-empty page around praiseList itself, so later pages only need a
        // notify.
        if (adapter == null) {
            adapter = new AdapterPraise(this, praiseList);
            adapter.setOnPraiseClickListener(onPraiseClickListener);
            mlvPraise.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 重写返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is finished, and the key is still passed to super so the base handling
            // runs too.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Only the header's left button is handled; other clicks have no effect.
        switch (view.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With nothing loaded, the gesture is just ended and the initial request is not repeated.
        if (praiseList == null || praiseList.size() == 0) {
            HJToast.showShort("没有更多的数据了");
            if (prsvPraise.isRefreshing()) {
                prsvPraise.onRefreshComplete();
            }
        } else {
            // Clearing and notifying before the request keeps the adapter from showing rows that
            // are gone; the empty timestamp then fetches the first page again.
            praiseList.clear();
            length = 0;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            BizUser.getMsgList("LIKE", "", ResMsgPraise.class);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Before any non-empty page, mTimeStamp is null, so pull-up only ends the gesture.
        if (TextUtils.isEmpty(mTimeStamp)) {
            HJToast.showShort("没有更多的数据了");
            if (prsvPraise.isRefreshing()) {
                prsvPraise.onRefreshComplete();
            }
        } else {
            // The results are appended to praiseList through the same MyList subscription.
            BizUser.getMsgList("LIKE", mTimeStamp, ResMsgPraise.class);
        }
    }
}
