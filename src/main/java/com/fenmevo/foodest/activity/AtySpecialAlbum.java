/*
 * Shows one topic album: a header with the title, summary and cover passed in the intent extras,
 * and a paged list of ResItemTopicAlbum items below it. initData fills the header, starts the
 * first page through refreshData and reports a read count. Pages are requested with
 * BizBanner.getTopicList, and the items are consumed from MyList events on mBus in
 * initSubscription, which append them to mDatas for the adapter. Pull-down restarts the list from
 * empty, while pull-up asks for the page after lastIndex. Only one request is kept, because
 * albumCall is cancelled before each new one.
 */
package com.fenmevo.foodest.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.Adapter.AdapterSpecialAlbum;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResItemTopicAlbum;
import com.fenmevo.foodest.model.response.ResScoreRead;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyListView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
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

public class AtySpecialAlbum extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2, AdapterSpecialAlbum.OnSpecialAlbumItemClickListener {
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
    @Bind(R.id.ll_no_content)
    LinearLayout llNoContent;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_abs)
    TextView tvAbs;
    @Bind(R.id.mlv_special)
    MyListView mlvSpecial;
    @Bind(R.id.prsv_content)
    PullToRefreshScrollView prsvContent;
    @Bind(R.id.lv)
    LoadingView mLoadingView;

    /**
     * The single list the adapter displays. It is cleared on refresh and appended to for each
     * page, so the adapter never needs a new list.
     */
    private List<ResItemTopicAlbum> mDatas = new ArrayList<>();
    private AdapterSpecialAlbum adapter;
    /**
     * The most recent page request, kept only so it can be cancelled before the next one is
     * issued.
     */
    private Call albumCall;
    /**
     * lastIndex holds the tcSequence of the last loaded item as a string, and onPullUpToRefresh
     * sends it to fetch the following page.
     */
    private String title, summary, coverImgUrl, lastIndex, contentId;
    private String strCountReadSuccess = "AtySpecialAlbumCountRead";
    /**
     * Running total of items received since the last refresh. It is reset in refreshData and
     * summed in the MyList handler.
     */
    private int length = 0;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_special_album;
    }

    @Override
    protected void initView() {
        llLeft.setOnClickListener(this);
        tvHeadRight.setVisibility(View.GONE);
        prsvContent.setOnRefreshListener(this);
        // BOTH enables pull-down, which reloads from the start, and pull-up, which loads the next
        // page.
        prsvContent.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        summary = getIntent().getStringExtra("abs");
        coverImgUrl = getIntent().getStringExtra("imgCover");
        contentId = getIntent().getStringExtra("contentId");

        if (!TextUtils.isEmpty(title)) {
            tvHeadTitle.setText(title);
            tvHeadTitle.setMaxEms(100);
        } else {
            // Falls back to the generic album title when the intent carries none.
            tvHeadTitle.setText(getResources().getText(R.string.special_aty));
        }

        //设置头部内容
        initAlbumHead(summary, coverImgUrl);
        // Starts loading but returns nothing. The items arrive later through the MyList
        // subscription.
        refreshData();

        //专题合集阅读量统计接口
        BizUser.countContent(contentId, "READ", ResScoreRead.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLoadingView(mLoadingView);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Clearing the list and the counter first makes the next page replace the old data, and
        // the empty-view check counts from zero again.
        mDatas.clear();
        length = 0;
        if (albumCall != null) {
            albumCall.cancel();
        }
        if (!TextUtils.isEmpty(contentId)) {
            // The first page is requested without a lastIndex. Assigning albumCall lets a later
            // refresh or pull-up cancel it.
            albumCall = BizBanner.getTopicList("", contentId);
        } else {
            HJToast.showShort("目标专题不存在，拉取数据失败");
            // With no contentId no request is made, so the refresh header has to be closed here or
            // it would keep spinning.
            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }
        }
    }

    @Override
    protected void initSubscription() {
        // Handlers run on the main thread through observeOn, because they touch views. The
        // getClazz check picks out the lists meant for this screen from other MyList events.
        Subscription subSpecial = mBus.toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    @Override
                    public void call(MyList list) {
                        if (list.getClazz() != null) {
                            length = length + list.getList().size();
                            // The empty view is shown only while the total is still zero. For
                            // example, a first page of 0 items shows it, but 10 items followed by
                            // an empty page leaves it hidden.
                            if (length == 0) {
                                llNoContent.setVisibility(View.VISIBLE);
                            }
                            if (list.getClazz().equals(ResItemTopicAlbum.class)) {
                                setSpecialData(list.getList());
                            }
                        }
                    }
                });
        addSubscription(subSpecial);

        //专题合集阅读量统计接口
        Subscription subStr = mBus.toObserverable(ResScoreRead.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreRead>() {
                    @Override
                    public void call(ResScoreRead s) {
                        LogUtils.d("## 专题合集阅读统计上传成功");
                    }
                });
        addSubscription(subStr);
    }

    /**
     * 初始化专题合集内容
     *
     * @param abs
     * @param bannerUrl
     */
    private void initAlbumHead(String abs, String bannerUrl) {
        //设置专题合集封面摘要
        tvAbs.setText(abs);

        //设置专题合集封面图片
        if (!TextUtils.isEmpty(bannerUrl)) {
            imageLoader.displayImage(CommonUtil.getFitableUrl(this, bannerUrl, 360, 225), ivCover, options, new MyImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Once the cover loads, the bitmap is stored through LocalCacheUtil under its
                    // image URI.
                    LocalCacheUtil.saveImg(imageUri, loadedImage);
                }
            });
        } else {
            // With no cover URL a local default image is shown instead.
            ivCover.setImageResource(R.drawable.default_img);
        }

    }

    /**
     * 设置专题数据
     *
     * @param dt
     */
    private void setSpecialData(List<ResItemTopicAlbum> dt) {
        //加载到的数据为空
        if (dt == null || dt.size() == 0) {
            // For an empty page the adapter is still notified, so after a pull-down, whose
            // refreshData cleared mDatas, the list redraws empty. The refresh header is also
            // closed before the toast.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }
            HJToast.showShort("没有更多的数据了");
            return;
        }

        if (prsvContent.isRefreshing()) {
            prsvContent.onRefreshComplete();
        }

        // Any page with items hides the empty view that an earlier empty result may have shown.
        if (llNoContent.getVisibility() == View.VISIBLE) {
            llNoContent.setVisibility(View.GONE);
        }
        mDatas.addAll(dt);
        // Takes the cursor from the last item in the whole list, not just this page. For example,
        // items ending with sequence 20 make the next pull-up send "20".
        lastIndex = mDatas.get(mDatas.size() - 1).getTcSequence() + "";
        // The adapter is built once over mDatas itself. Later pages only change that list, so a
        // notify is enough.
        if (adapter == null) {
            adapter = new AdapterSpecialAlbum(this, mDatas);
            adapter.setOnSpecialAlbumItemClickListener(this);
            mlvSpecial.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The activity is finished first, and the key event still goes on to super
                // afterwards.
                finish();
                break;
            default:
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
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Unlike refreshData, mDatas and length are kept, so the returned items are appended after
        // the current ones.
        if (albumCall != null) {
            albumCall.cancel();
        }
        if (!TextUtils.isEmpty(contentId)) {
            albumCall = BizBanner.getTopicList(lastIndex, contentId);
        } else {
            HJToast.showShort("没有更多的数据了");
            if (prsvContent.isRefreshing()) {
                prsvContent.onRefreshComplete();
            }
        }
    }

    @Override
    public void onSpecialAlbumItemClickListener(int position) {
        // position indexes mDatas, the same list the adapter shows.
        ResItemTopicAlbum item = mDatas.get(position);
        LogUtils.e("## album item: " + item.toString());
        if (item != null) {
            // Navigation needs a text type. Without one the user gets a toast and nothing opens.
            if (item.getTextType() == null) {//文章类型
                HJToast.showShort("文章类型未知，跳转失败");
            } else {
                goAlbumDstPage(item.getContentType(), item.getTextType(), item.getContentId());
            }

        }
    }
}
