/*
 * Hosts a Youzan hybrid shop page and connects it to the app's login and its social sharing. The
 * page loaded is either the "shopUrl" extra or a fixed default homepage. The auth event either
 * pushes the user's stored Youzan token into the page or opens the login screen for a result. The
 * share event turns the page's goods data into mShareInfo, which each share-panel button reads to
 * build platform parameters for MyOneKeyShare. Back steps through the page's own history before
 * closing the screen.
 */
package com.fenmevo.foodest.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.hybrid.YouzanHybrid;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdk.ui.PageRequest;
import com.youzan.androidsdk.ui.YouzanRouterClient;

/**
 * 功能：有赞有货 <br>
 */
public class AtyYouzanShop extends Aty_Base {

    /**
     * Matches the login screen's result in onActivityResult.
     */
    final static int REQUEST_CODE_LOGIN = 17;

    @Bind(R.id.yzh_view)
    YouzanHybrid yzhView;
    @Bind(R.id.lv)
    LoadingView mLoadingView;

    /**分享页面*/
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_line)
    View vLine;

    /**
     * Filled only by shareEvent. The share buttons read it and do nothing until that callback has
     * run.
     */
    private ShareInfo mShareInfo;


    private String shopUrl;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_youzan_shop;
    }

    @Override
    protected void initView() {
        ivShare.setImageResource(R.mipmap.share_black);
        ivItemBack.setImageResource(R.mipmap.back);
        tvTitle.setText(getResources().getText(R.string.youzan_shop_title));

        ivItemBack.setOnClickListener(myOnClickListener);
        ivShare.setOnClickListener(myOnClickListener);

        updateLoadingView(mLoadingView);

        // Registers the shop's page-load hook, the share panel's click callback and its
        // per-platform share callbacks before any page is loaded.
        yzhView.setPageRouterClient(youzanRouterClient);
        shareView.setOnShareClick(onShareClick);
        shareView.setOnShareClickListener(onShareClickListener);
    }

    @Override
    protected void initData() {
        shopUrl = getIntent().getStringExtra("shopUrl");
        // A null or empty extra falls back to the default shop homepage.
        if(!TextUtils.isEmpty(shopUrl)){
            yzhView.loadUrl(shopUrl);
            LogUtils.e("## shopUrl:" + shopUrl);
        }else {
            shopUrl = "https://h5.youzan.com/v2/showcase/homepage?alias=SHOP_ALIAS";
            yzhView.loadUrl(shopUrl);
        }

        // Both subscriptions stay active for the page's lifetime. Auth requests and share data
        // reach the activity only through these two handlers.
        yzhView.subscribe(absAuthEvent);
        yzhView.subscribe(shareEvent);
    }

    @Override
    protected void initSubscription() {

    }

    @Override
    public void onBackPressed() {
        // pageGoBack returns false when the page has no history left. Only then does the activity
        // itself close.
        if(!yzhView.pageGoBack()){
            super.onBackPressed();
        }
    }

    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.iv_item_back:
                    onBackPressed();
                    break;
                case R.id.iv_item_article_share:
                    // sharePage asks the page for its share data, which arrives later through
                    // shareEvent. The panel opens at once. A button tapped before that callback
                    // either does nothing, while mShareInfo is null, or uses data from an earlier
                    // share.
                    yzhView.sharePage();
                    shareView.show(ivShare);
                    break;
            }
        }
    };

    private YouzanRouterClient youzanRouterClient = new YouzanRouterClient() {
        @Override
        public boolean shouldOverridePageLoading(Context context, PageRequest pageRequest) {
            LogUtils.e("## shopUrl:" + pageRequest.getUrl());
            // Returning false lets the hybrid view load every page itself. This hook only logs the
            // address.
            return false;
        }
    };

    private AbsAuthEvent absAuthEvent = new AbsAuthEvent() {
        @Override
        public void call(Context context, boolean needLogin) {
            // When the user is signed in, the token is synced without leaving the page. Otherwise
            // login opens, and its result is handled in onActivityResult.
            if(isUserOnline){
                syncUserToken();
            }else{
                Intent intent = new Intent(AtyYouzanShop.this, AtyLogin.class);
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
            }
        }
    };

    //分享事件回调
    private AbsShareEvent shareEvent = new AbsShareEvent() {
        @Override
        public void call(Context context, GoodsShareModel data) {
            LogUtils.e("## share initData");
            // A new ShareInfo replaces the previous one on each call. The image is left unset when
            // the page gives none. An empty description or title falls back to fixed text.
            mShareInfo = new ShareInfo();
            mShareInfo.setAppName(getResources().getString(R.string.app_name));
            mShareInfo.setDstUrl(data.getLink());
            if(!TextUtils.isEmpty(data.getImgUrl())){
                mShareInfo.setImageUrl(data.getImgUrl());
            }
            if(!TextUtils.isEmpty(data.getDesc())){
                mShareInfo.setContent(data.getDesc());
            }else{
                mShareInfo.setContent("Foodest 有赞商城分享");
            }
            if(!TextUtils.isEmpty(data.getTitle())){
                mShareInfo.setTitle(data.getTitle());
            }else{
                mShareInfo.setTitle(getResources().getText(R.string.youzan_shop_title).toString());
            }
        }
    };

    /**
     * The panel's general click callback does nothing here. Sharing is handled per platform below.
     */
    private ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {
        @Override
        public void onShareClick() {

        }
    };

    private String shareSuccessStr = "AtyYouzanShopShareSuccess";
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            // Each button does nothing until shareEvent has filled mShareInfo.
            if(mShareInfo == null) return;
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 网友点进链接后，可以看到分享的详情
            sp.setText(mShareInfo.getContent());

            // shareSuccessStr is passed with every share from this screen.
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyYouzanShop.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            if(mShareInfo == null) return;
            Platform.ShareParams sp = new Platform.ShareParams();
            // Moments gets the same fields and webpage type as the WeChat share.
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 网友点进链接后，可以看到分享的详情
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyYouzanShop.this, shareSuccessStr);
        }

        @Override
        public void qq() {
            if(mShareInfo == null) return;
            // QQ sets no share type or plain url. The link travels only as the title URL.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 网友点进链接后，可以看到分享的详情
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyYouzanShop.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            if(mShareInfo == null) return;
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 网友点进链接后，可以看到分享的详情
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());

            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyYouzanShop.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            if(mShareInfo == null) return;
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            // The Weibo text is built from the app name, title and link. No title URL is set, so
            // the link reaches the post only through this text.
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name),
                    mShareInfo.getTitle(), mShareInfo.getDstUrl()));

            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyYouzanShop.this, shareSuccessStr);
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share panel is shown again if it was visible when another activity returned here.
        if(shareView.getVisibility() == View.VISIBLE){
            shareView.show(ivShare);
        }

        if(requestCode == REQUEST_CODE_LOGIN){
            if(resultCode == RESULT_OK){
                LogUtils.e("REQUEST_CODE_LOGIN");
                syncUserToken();
            }else{
                // When login is canceled or fails, the page steps back. If it has no history, the
                // screen closes instead.
                if(!yzhView.pageGoBack()){
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * 初始化token 同步到H5页面
     */
    private void syncUserToken() {
        // Copies the access token and cookie key and value from the stored user info. Syncing,
        // then reloading, lets the page load again with the signed-in session.
        YouzanToken token = new YouzanToken();
        token.setAccessToken(MyApplication.getUserInfo().getYouzanAccessToken());
        token.setCookieKey(MyApplication.getUserInfo().getYouzanCookieKey());
        token.setCookieValue(MyApplication.getUserInfo().getYouzanCookieValue());
        yzhView.sync(token);
        yzhView.reload();
    }
}
