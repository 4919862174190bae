/*
 * Shows the user's comment messages and loads them in pages through a shared event bus. Requests
 * go out through BizUser.getMsgList with a timestamp cursor, which is empty for the first page.
 * The pages come back later as MyList events, handled on the main thread by the subscription made
 * in initSubscription, and are appended through setCommentData. Pulling down clears the list and
 * asks for the first page again, while pulling up asks for the page after the last item's create
 * time. Tapping a comment opens the matching image, video or activity detail; an information item
 * is requested first and opened when its ResItemRecBanner event arrives.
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

import com.fenmevo.foodest.Adapter.AdapterComment;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerRec;
import com.fenmevo.foodest.model.response.ResItemRecBanner;
import com.fenmevo.foodest.model.response.ResMsgComment;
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

/**
 * 评论
 */
public class AtyComment extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * Filled by AtyComment$$ViewBinder. The first four fields make up the header, where only
     * ll_left reacts and the two right-hand views are hidden in initView.
     */
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.mlv_comment)
    MyListView mlvComment;
    @Bind(R.id.prsv_comment)
    PullToRefreshScrollView prsvComment;

    /**
     * The same list object is handed to AdapterComment and is only cleared or appended to, never
     * reassigned, so notifyDataSetChanged reflects its changes.
     */
    private List<ResMsgComment> commentList = new ArrayList<>();
    private AdapterComment adapter;
    /**
     * Cursor for the next page: the last loaded comment's create time as text, so a last item
     * created at 1500 gives "1500". It stays null until the first non-empty page, and until then
     * pull-up reports that there is no more data.
     */
    private String mTimeStamp;
    /**
     * Kept so that a newer banner request can cancel the pending one.
     */
    private Call bannerCall;
    /**
     * Running total of comments received across all pages. It is reset on pull-down, so it stays 0
     * only while every response since the last reload has been empty.
     */
    private int length = 0;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_comment;
    }

    @Override
    protected void initView() {
        // The activity handles the click itself in onClick, which only reacts to ll_left.
        llLeft.setOnClickListener(this);
        tvHeadTitle.setText(getResources().getText(R.string.msg_comment));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        ivHeadRight.setVisibility(View.INVISIBLE);
        tvHeadRight.setVisibility(View.INVISIBLE);

        prsvComment.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads, and pull-up, which fetches the next page; the two
        // callbacks at the end decide which request is sent.
        prsvComment.setMode(PullToRefreshBase.Mode.BOTH);
        // Starts visible and is hidden by setCommentData when the first non-empty page arrives.
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // An empty timestamp asks for the first page. Nothing is returned here; the result comes
        // back later as a MyList event on the bus.
        BizUser.getMsgList("COMMENT", "", ResMsgComment.class);
    }

    @Override
    protected void initSubscription() {
        //获取评论列表
        Subscription subComment = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList myList) {
                // MyList events are filtered by the element class they carry, so only lists of
                // ResMsgComment are handled here.
                if (myList.getClazz().equals(ResMsgComment.class)) {
                    // For example, a page of 10 followed by an empty page leaves length at 10, so
                    // the empty page still goes to setCommentData.
                    length = length + myList.getList().size();
                    // The empty view is shown only when nothing has arrived since the last reload.
                    // An empty page after earlier data goes to setCommentData, which reports that
                    // there is no more.
                    if (length == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        // The spinner has to be stopped here because this path never reaches
                        // setCommentData.
                        prsvComment.onRefreshComplete();
                    } else {
                        setCommentData(myList.getList());
                    }
                }
            }
        });
        addSubscription(subComment);
        //修改消息未读状态
        Subscription subState = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString resString) {
                if (resString.getFlag().equals("NOTIFY_CHG_MSGSTATE_SUCCESS")) {
                    LogUtils.d("修改消息未读状态-->" + resString.getValue());
                }
            }
        });
        addSubscription(subState);
        //跳转到内容详情
        Subscription subContent = mBus.toObserverable(ResItemRecBanner.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResItemRecBanner>() {
            @Override
            public void call(ResItemRecBanner resItemContent) {
                // The content counts as deleted when the event is null or lacks a content type or
                // text type. In that case the user is told, and the RECOMMEND banner data is
                // requested again.
                if (resItemContent == null || resItemContent.getContentType() == null || resItemContent.getTextType() == null) {
                    HJToast.showShort("数据已被删除");
                    // Cancelling first keeps at most one banner request from this screen in
                    // flight.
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

    private void onBannerItemClick(ResItemRecBanner item) {
        if (item != null)
            goDstPage(item.getContentType(), item.getTextType(), item.getContentId(), item.getTopicType() + "", item.getTitle(), item.getSummary(), item.getBgImg());
    }

    /**
     * Handles one page. A null or empty page means the end was reached: the spinner stops, and the
     * toast shows only while a pull is active. A non-empty page hides the empty panel, is
     * appended, and moves the cursor.
     */
    private void setCommentData(List<ResMsgComment> list) {
        if (list == null || list.size() == 0) {
            if (prsvComment.isRefreshing()) {
                HJToast.showShort("没有更多数据了");
            }
            prsvComment.onRefreshComplete();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (llNoData.getVisibility() == View.VISIBLE) {
                llNoData.setVisibility(View.GONE);
            }
            // Each non-empty page also calls updateUserMessage for COMMENT; its reply is the
            // ResString event that initSubscription logs.
            BizUser.updateUserMessage("COMMENT", "");
            prsvComment.onRefreshComplete();
            commentList.addAll(list);
            // Read after appending, so it always points at the last item of all loaded pages.
            // Pages of 10 and 5 give the create time of item 15.
            mTimeStamp = commentList.get(commentList.size() - 1).getCreateTime() + "";
            // The adapter is built on the first non-empty page and reused afterwards, so the click
            // listener is attached only once.
            if (adapter == null) {
                adapter = new AdapterComment(this, commentList);
                adapter.setOnCommentItemClickListener(onCommentItemClickListener);
                mlvComment.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    AdapterComment.OnCommentItemClickListener onCommentItemClickListener = new AdapterComment.OnCommentItemClickListener() {
        @Override
        public void onCommentItemClickListener(int position) {
            // Taps outside the current list are ignored; with 3 items loaded, position 3 does
            // nothing.
            if (commentList != null && commentList.size() > position) {
                ResMsgComment resMsg = commentList.get(position);
                if (resMsg == null) {
                    HJToast.showShort("该评论已被删除");
                } else {
                    String resourceBlock = resMsg.getResourceBlock();//来源
                    // resourceBlock picks the target. SHOW opens image or video detail by content
                    // type, INFORMATION fetches the content first, and ACTIVITY opens the activity
                    // detail. Any other value, or any other content type, does nothing. The
                    // null-tolerant comparisons let missing fields fall through quietly.
                    if (TextUtils.equals("SHOW", resourceBlock)) {
                        if ("IMAGE".equals(resMsg.getContentType())) {
                            Intent intent = new Intent(AtyComment.this, AtyCommunityImageDetail.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", resMsg.getContentId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("VIDEO".equals(resMsg.getContentType())) {
                            Intent intent = new Intent(AtyComment.this, AtyCommunityVideoDetail.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", resMsg.getContentId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (TextUtils.equals("INFORMATION", resourceBlock)) {
                        // No screen opens here; the reply arrives as a ResItemRecBanner event, and
                        // the subContent handler in initSubscription opens it.
                        BizBanner.getContentData(resMsg.getContentId(), ResItemRecBanner.class);
                    } else if (TextUtils.equals("ACTIVITY", resourceBlock)) {
                        Intent intent = new Intent(AtyComment.this, AtyActivityDetail.class);
                        // The activity detail receives the id under "atyId", while the two
                        // community detail screens receive it under "id".
                        intent.putExtra("atyId", resMsg.getContentId());
                        startActivity(intent);
                    }
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen here, and the key is still passed on to super.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With nothing loaded, a pull-down sends no request; it only shows the no-more toast and
        // stops the spinner.
        if (commentList == null || commentList.size() == 0) {
            HJToast.showShort("没有更多的数据了");
            if (prsvComment.isRefreshing()) {
                prsvComment.onRefreshComplete();
            }
        } else {
            // The list is cleared before the request so the first page replaces the old items
            // instead of following them. The count restarts; mTimeStamp is left unchanged.
            commentList.clear();
            length = 0;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The same request as initData; its page lands in the emptied list through the MyList
            // subscription.
            BizUser.getMsgList("COMMENT", "", ResMsgComment.class);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // No cursor means no page has loaded yet, so there is nothing to fetch after.
        if (TextUtils.isEmpty(mTimeStamp)) {
            HJToast.showShort("没有更多的数据了");
            if (prsvComment.isRefreshing()) {
                prsvComment.onRefreshComplete();
            }
        } else {
            // Asks for the items after the last loaded one. An empty reply reaches setCommentData
            // because length is already above 0, and setCommentData shows the no-more toast.
            BizUser.getMsgList("COMMENT", mTimeStamp, ResMsgComment.class);
        }
    }
}
