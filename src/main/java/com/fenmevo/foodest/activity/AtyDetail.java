/*
 * Shows the detail page of one activity message, identified by a messageId taken from the
 * launching Intent. initData asks BizUser for the message and sets an id-based share link. The
 * reply comes back on the event bus as ResMsgAty, which fills the title, author, time, cover image
 * and a WebView of HTML content, and also fills the shared ShareInfo. A ShareView offers five
 * platforms built from that ShareInfo, and each share call carries a tag string. When that tag
 * arrives on the bus it starts a score request, whose reply is ResScoreShare or ResScoreShare2. A
 * dim view and a delayed Handler drive the overlay shown behind the share panel.
 */
package com.fenmevo.foodest.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.ResMsgAty;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.AssetsUtil;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 看一看 --- 活动详情
 */
public class AtyDetail extends AtyAnimBase{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.wv_detail)
    WebView wvDetail;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.prsv_aty)
    PullToRefreshScrollView prsvAty;
    @Bind(R.id.v_bg)
    View vBg;
    /**
     * Id from the Intent extra "messageId", or null if the extra is absent. It feeds the fetch
     * request, the share link and the score request.
     */
    private String messageId;
    private String url;


    /**
     * Filled in stages: initData sets the link, then each ResMsgAty reply adds title, content and
     * cover image. The share handlers read it at click time, so a share made before the reply
     * sends whatever ShareInfo held until then.
     */
    private ShareInfo mShareInfo = new ShareInfo();

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_detail;
    }

    /**
     * Passed to every share call and compared in the String bus subscriber. Both uses must keep
     * the same value, or share scoring never starts.
     */
    private String shareSuccessStr = "atyDetailShare";

    //设置分享监听器
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {

        // WeChat and Moments share as a web page (SHARE_WEBPAGE) with link, title and cover image,
        // but no text.
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());

            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyDetail.this,shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());

            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyDetail.this,shareSuccessStr);
        }

        // QQ uses titleUrl as the link and adds content text, which the ResMsgAty handler sets to
        // the title.
        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());  //分享标题
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());   //分享文本

            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyDetail.this,shareSuccessStr);
        }

        // QZone repeats the title as site name and text, and uses the link for url, siteUrl and
        // titleUrl alike.
        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setSite(mShareInfo.getTitle());
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setText(mShareInfo.getTitle());

            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyDetail.this,shareSuccessStr);
        }

        // Weibo sends no image. Its text joins title and link, so a title "Tea Fair" with link L
        // gives "Tea Fair, L".
        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setTitle(mShareInfo.getTitle());
            sp.setText(mShareInfo.getTitle() + ", " + mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setSite(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());

            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyDetail.this,shareSuccessStr);
        }

    };

    /**
     * Handles only message 1, which hides the dim view and makes the article background
     * transparent again, undoing what onShareClick does when it shows the overlay. The vBg null
     * check skips the work once the views are no longer bound.
     */
    private Handler bgChgHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int action = msg.what;
            switch (action){
                case 1:
                    if(vBg != null){
                        vBg.setVisibility(View.GONE);
                        rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                    break;
            }
        }
    };

    /**
     * Showing the overlay is immediate, but hiding it waits 400 ms through message 1. A second
     * click within those 400 ms still finds vBg visible and queues another hide.
     */
    ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {
        @Override
        public void onShareClick() {
            //遮罩显示时延迟隐藏,否则显示遮罩
            if(vBg.getVisibility() == View.VISIBLE){
                bgChgHandler.sendEmptyMessageDelayed(1,400);
            }else{
                rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent_b2));
                vBg.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Makes this activity the click handler for back and share (see onClick) and hooks both
     * ShareView listeners. It also enables JavaScript and single-column layout in the WebView and
     * sets the scroll view's pull-to-refresh mode to DISABLED.
     */
    @Override
    protected void initView() {
        ivItemBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(onShareClick);
        //设置webview
        wvDetail.getSettings().setJavaScriptEnabled(true);
        wvDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //去掉刷新
        prsvAty.setMode(PullToRefreshBase.Mode.DISABLED);

        // A tapped link is stopped in the WebView and handed to the system as an ACTION_VIEW
        // Intent. Returning true keeps the WebView from loading it itself, and if no app can open
        // the link it is only logged.
        wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.stopLoading();
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    LogUtils.d("## no app can open link");
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Any scroll closes the share panel if it is open.
        prsvAty.setOnRefreshScrollChangedListener(new PullToRefreshScrollView.OnRefreshScrollChangedListener(){
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if(shareView.isShow()){
                    shareView.hide();
                }
            }
        });
    }

    /**
     * Removing all callbacks and messages drops a pending delayed hide, so it cannot run after the
     * activity is destroyed. The field is then set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bgChgHandler != null){
            bgChgHandler.removeCallbacksAndMessages(null);
            bgChgHandler = null;
        }
    }

    /**
     * The fetch gives no direct result here; its reply is handled by the bus subscribers in
     * initSubscription. Setting the share link now lets a share made before the reply still carry
     * the link.
     */
    @Override
    protected void initData() {
        messageId = getIntent().getStringExtra("messageId");
        BizUser.getAtyMessage(messageId);

        url = "http://www.site.example/activitylist/"+messageId;

        mShareInfo.setDstUrl(url);


    }

    /**
     * Subscribes to four bus streams. Each is observed on the main thread so its callback can
     * touch views, and each is registered through addSubscription.
     */
    @Override
    protected void initSubscription() {

        Subscription subMsg = mBus.toObserverable(ResMsgAty.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMsgAty>() {
                    @Override
                    public void call(ResMsgAty resMsgAty) {
                        // A reply hides the no-data panel if an earlier NODATA message showed it.
                        if(resMsgAty != null && llNoData.getVisibility() == View.VISIBLE)
                            llNoData.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(resMsgAty.getTitle())) {
                            tvTitle.setText(resMsgAty.getTitle());
                            mShareInfo.setTitle(resMsgAty.getTitle());
                            mShareInfo.setContent(resMsgAty.getTitle());
                        }
                        if (!TextUtils.isEmpty(resMsgAty.getUserName())) {
                            tvAuthor.setText(resMsgAty.getUserName());
                        }
                        if (!TextUtils.isEmpty(resMsgAty.getCreateTime() + "")) {
                            tvTime.setText(CommonUtil.getReleaseTime(resMsgAty.getCreateTime()));
                        }
                        //封面图
                        if (!TextUtils.isEmpty(resMsgAty.getCoverImg())) {
                            imageLoader.displayImage(resMsgAty.getCoverImg(), ivCover);
                        }

                        if (!TextUtils.isEmpty(resMsgAty.getCoverImg())) {
                            mShareInfo.setImageUrl(resMsgAty.getCoverImg());
                        }

                        //加载详情
                        if (!TextUtils.isEmpty(resMsgAty.getContent())) {
                            // Prepends a style block with 60 px of bottom padding plus the asset
                            // public_h5.css. The result is then loaded as UTF-8 HTML with no base
                            // URL.
                            String cssCode = "<style type=\"text/css\">\n" + "body{ padding-bottom:" + 60 + "px;}"
                                    + AssetsUtil.getString(AtyDetail.this, "public_h5.css") + "</style>";
                            String url = resMsgAty.getContent();
                            wvDetail.loadDataWithBaseURL(null, cssCode + url, "text/html", "utf-8",null);
                        }
                        // Sets the share link again, in the same id-based form as initData, unless
                        // the id is empty.
                        if(!TextUtils.isEmpty(messageId)){
                            mShareInfo.setDstUrl("http://www.site.example/activitylist/"+messageId);
                        }
                    }
                });
        addSubscription(subMsg);

        // One String stream serves two cases: "NODATA" shows the empty panel, and the share tag
        // starts scoring. Any other string is ignored.
        Subscription subNoData = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if(s.equals("NODATA")){
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        else if(s.equals(shareSuccessStr)){//记分逻辑 --- 分享
                            //如果当前任务没有完成
                            if(!MyApplication.getUserInfo().isShareMissionDone()){
                                BizUser.countContent(messageId, "SHARE", ResScoreShare.class);
                            }
                            //如果任务已完成
                            else{
                                BizUser.countContent(messageId, "SHARE", ResScoreShare2.class);
                            }
                        }
                    }
                });
        addSubscription(subNoData);

        //分享任务记分 --- 第一次分享
        Subscription subShare = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if(mission != null){
                            CommonUtil.showScore(AtyDetail.this, mission.getMissionValue(), R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });

        addSubscription(subShare);

        //分享后的记分逻辑
        Subscription subShare2Count = mBus.toObserverable(ResScoreShare2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare2>() {
                    @Override
                    public void call(ResScoreShare2 mission) {
                        if(mission != null){
                            LogUtils.d("## share count success, task finished");
                        }
                    }
                });

        addSubscription(subShare2Count);

    }


    /**
     * Back finishes the activity directly and still passes the key on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AtyDetail.this.finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back closes the screen through atyFinish from the base class. Share opens the panel by
     * passing the share icon to shareView.show.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_item_back:
                atyFinish();
                break;
            case R.id.iv_item_article_share:
                shareView.show(ivShare);
                break;
        }
    }
}
