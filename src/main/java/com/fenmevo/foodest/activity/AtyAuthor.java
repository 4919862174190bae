/*
 * Shows another user's profile screen. initData reads the target user id from the intent, builds
 * the share URL, and asks BizUser for that user's info; the reply arrives on the event bus, and
 * initSubscription uses it to fill the header (avatar, cropped background, name, signature,
 * counts, follow state) and the share data. Below the header, a two-page ViewPager holds a shows
 * fragment at index 0 and a live fragment at index 1. It sits inside a pull-to-refresh scroll view
 * that forwards pulls to whichever page is current, while each fragment reports its content height
 * so the pager can be resized. The follow button sends BizShow.addFans and stays locked until a
 * ResString tagged with strSuccessFocus comes back. Each share callback builds platform parameters
 * from mShareInfo.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.fenmevo.foodest.Adapter.AdapterViewpagerFrgDestroy;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.fragment.FrgAuthorShow;
import com.fenmevo.foodest.fragment.FrgMyLive;
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.listener.OnFragmentMeasureListener;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.ResOtherUserInfoAccount;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 作者的个人主页Activity
 */

public class AtyAuthor extends AtyAnimBase implements ViewPager.OnPageChangeListener,PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_focus_num)
    TextView tvFocusNum;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;
    @Bind(R.id.ll_fans)
    LinearLayout llFans;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.ll_avatar)
    LinearLayout llAvatar;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.v_show)
    View vShow;
    @Bind(R.id.rl_show)
    RelativeLayout rlShow;
    @Bind(R.id.tv_live)
    TextView tvLive;
    @Bind(R.id.v_live)
    View vLive;
    @Bind(R.id.rl_live)
    RelativeLayout rlLive;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.vp_author)
    ViewPager vpAuthor;
    @Bind(R.id.iv_mask)
    ImageView ivMask;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.fl_bg)
    FrameLayout flBg;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.ll_focus_num)
    LinearLayout llFocusNum;
    @Bind(R.id.prsv_show)
    PullToRefreshScrollView prsvShow;
    @Bind(R.id.parent)
    LinearLayout parent;

    /**
     * Filled in two stages: initData sets the destination URL, and the user-info reply later adds
     * image, title, content and app name. A share made before that reply carries only the URL.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    private AdapterViewpagerFrgDestroy adapter;
    /**
     * Set from the server's focus status, then flipped immediately on each follow click before the
     * server answers; the success reply reads this already-flipped value to choose its toast.
     */
    private boolean isFocused = false;
    private String userId;
    private List<Frg_Base> vpData = new ArrayList<>();
    /**
     * Page order matters: frgAuthorShow is added first (index 0) and frgMyLive second (index 1).
     * The tab clicks, selectTab and both pull handlers all assume these indexes.
     */
    FrgAuthorShow frgAuthorShow;
    FrgMyLive frgMyLive;

    /**
     * Tag passed with every addFans request and compared with ResString.getFlag, so only replies
     * to this screen's follow requests unlock the button.
     */
    private String strSuccessFocus = "AtyAuthorFocus";
    /**
     * Set on a follow click and cleared only by the matching ResString reply; while set, further
     * clicks return early and the button is unclickable.
     */
    private boolean isFocusLocked = false;// 是否执行了关注请求后,并且网络处于慢网不能快速连续点击的状态
    private StringBuilder shareStr;
    /**
     * Holds the fetched name or the unknown-author fallback; it feeds the share title and the Sina
     * Weibo text.
     */
    private String userName;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_author;

    }

    @Override
    protected void initView() {
        // Mode.BOTH enables both gestures: pulling down calls onPullDownToRefresh and pulling up
        // calls onPullUpToRefresh, which route to the current page's fragment.
        prsvShow.setOnRefreshListener(this);
        prsvShow.setMode(PullToRefreshBase.Mode.BOTH);

        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(new ShareView.OnShareClick() {
            @Override
            public void onShareClick() {

            }
        });
        // All these views share one listener, this activity's onClick, which dispatches on the
        // view id.
        ivShare.setOnClickListener(this);
        ivItemBack.setOnClickListener(this);
        tvFocus.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFocusNum.setOnClickListener(this);
        rlShow.setOnClickListener(this);
        rlLive.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // The id comes from the intent extra "userId". It is used for the share URL, the user-info
        // request, the shows fragment, the follow request and the focus/fans screens.
        userId = getIntent().getStringExtra("userId");

        shareStr = new StringBuilder();
        shareStr.append("http://m.sharesite.example/");
        shareStr.append("othersCenter/");
        shareStr.append(userId);
        mShareInfo.setDstUrl(shareStr.toString());
        // The logged-in user's id goes along when one exists, otherwise an empty string. The reply
        // is not returned here; it arrives on mBus as ResOtherUserInfoAccount.
        if (MyApplication.getUserInfo() != null) {
            BizUser.getOtherUserInfo(MyApplication.getUserInfo().getId(), userId, ResOtherUserInfoAccount.class);
        } else {
            BizUser.getOtherUserInfo("", userId, ResOtherUserInfoAccount.class);
        }

        frgAuthorShow = new FrgAuthorShow();
        frgAuthorShow.setOnFragmentMeasureListener(showListener);
        frgAuthorShow.setAuthorId(userId);
        vpData.add(frgAuthorShow);


        frgMyLive = new FrgMyLive();
        frgMyLive.setOnFragmentMeasureListener(liveListener);
        vpData.add(frgMyLive);
        // Adapter pages follow vpData's order, so the indexes set above carry into the ViewPager.
        adapter = new AdapterViewpagerFrgDestroy(getSupportFragmentManager(), vpData);
        vpAuthor.setAdapter(adapter);
        vpAuthor.setOnPageChangeListener(this);
        // Only the live page is asked for data here; the shows fragment gets the author id but is
        // not refreshed at this point.
        frgMyLive.refreshData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_focus:
                // With no logged-in user, a screenshot is taken and the login screen opens with
                // actionSource "AtyAuthor"; break skips the follow logic entirely.
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent = new Intent(this, AtyLogin.class);
                    intent.putExtra("actionSource", "AtyAuthor");
                    startActivity(intent);
                    break;
                }

                // Reached only when the user is online, where MyApplication.getUserInfo() is
                // expected to be non-null. On one's own profile, the button is disabled for the
                // rest of this screen's life.
                if (userId.equals(MyApplication.getUserInfo().getId())) {
                    HJToast.showShort("用户不可关注自己");
                    tvFocus.setClickable(false);//用户不可关注自己
                    return;
                }

                if (isFocusLocked) {
                    return;
                }
                // Locks the button before sending, so a slow network can't queue a second request
                // in the opposite direction.
                isFocusLocked = true;
                tvFocus.setClickable(!isFocusLocked);
                // If already followed, CANCEL is sent, otherwise CONFIRM; the flag is flipped at
                // once, and the label is redrawn only when the reply arrives.
                if (isFocused) {
                    //已关注
                    BizShow.addFans(userId, "CANCEL",strSuccessFocus);
                    isFocused = false;
                } else {
                    BizShow.addFans(userId, "CONFIRM",strSuccessFocus);
                    isFocused = true;
                }
                break;
            case R.id.iv_item_back:
                atyFinish();
                break;
            // setCurrentItem fires onPageSelected, which moves the tab indicator, so the tab
            // clicks need no extra indicator code.
            case R.id.rl_show:
                vpAuthor.setCurrentItem(0);
                break;
            case R.id.rl_live:
                vpAuthor.setCurrentItem(1);
                break;
            // Both the focus-count and fans-count screens receive the same extras: actionSource
            // "AtyFocus", this author's id, and a fixed userName.
            case R.id.ll_focus_num:
                Intent intentFocus = new Intent(this, AtyFocus.class);
                intentFocus.putExtra("actionSource", "AtyFocus");
                intentFocus.putExtra("AuthorId", userId);
                intentFocus.putExtra("userName", "他");
                startActivity(intentFocus);
                break;
            case R.id.ll_fans:
                Intent intentFans = new Intent(this, AtyFans.class);
                intentFans.putExtra("actionSource", "AtyFocus");
                intentFans.putExtra("AuthorId", userId);
                intentFans.putExtra("userName", "他");
                startActivity(intentFans);
                break;
            case R.id.iv_item_article_share:
                // Opens the share panel anchored to the share icon; the chosen platform comes back
                // through onShareClickListener.
                shareView.show(ivShare);
                break;
        }
    }

    @Override
    protected void initSubscription() {
        // 用户信息
        Subscription subUserInfo = mBus.toObserverable(ResOtherUserInfoAccount.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOtherUserInfoAccount>() {

                    @Override
                    public void call(ResOtherUserInfoAccount resUserInfo) {
                        // The cover image is both the avatar and the share image; when it is
                        // empty, the share image stays unset.
                        if (!TextUtils.isEmpty(resUserInfo.getCoverImg())) {
                            imageLoader.displayImage(resUserInfo.getCoverImg(),ivAvatar,options1);
                            mShareInfo.setImageUrl(resUserInfo.getCoverImg());
                        }

                        if (!TextUtils.isEmpty(resUserInfo.getImgBg())) {
                            // 背景
                            flBg.setVisibility(View.VISIBLE);
                            imageLoader.loadImage(resUserInfo.getImgBg(),new MyImageLoadingListener(){
                                @Override
                                public void onLoadingComplete(String imageUri,View view,Bitmap loadedImage){
                                    // Scales to screen width while keeping the aspect ratio, then
                                    // keeps only the top strip of at most 162dp. Example: a
                                    // 720x480 image on a 1080px screen becomes
                                    // 1080x(480*1080/720)=1080x720; at density 3, 162dp is 486px,
                                    // so the crop is 1080x486.
                                    Bitmap bp = Bitmap.createScaledBitmap(loadedImage,
                                            mScreenWidth, loadedImage.getHeight() * mScreenWidth / loadedImage.getWidth(), true);
                                    if (bp != null) {
                                        Bitmap cropped = Bitmap.createBitmap(bp,0,0,mScreenWidth, Math.min(bp.getHeight(), DensityUtils.dp2px(AtyAuthor.this,162)));
                                        ivBg.setImageBitmap(cropped);
                                        // createBitmap can return the same object when the crop
                                        // covers the whole bitmap, so bp is recycled only when it
                                        // is a separate bitmap from the one now shown.
                                        if (cropped != bp) {
                                            bp.recycle();
                                        }
                                    }
                                }
                            });
                        }
                        // 姓名
                        if (!TextUtils.isEmpty(resUserInfo.getName())) {
                            tvName.setText(resUserInfo.getName());
                            userName = resUserInfo.getName();
                        } else {
                            userName = getResources().getString(R.string.account_unknow_author);
                            tvName.setText(getResources().getString(R.string.account_unknow_author));
                        }
                        // The title always uses userName, so the fallback name appears in shares
                        // when the real name is empty.
                        mShareInfo.setTitle("分享" + userName + "的个人主页");
                        // 签名
                        if (!TextUtils.isEmpty(resUserInfo.getPersonalSignature())) {
                            tvSign.setText(resUserInfo.getPersonalSignature());
                        } else {
                            tvSign.setText(getResources().getString(R.string.account_sign_unset));
                        }
                        // Content is read back from tvSign, so it is either the signature or the
                        // "sign unset" fallback text.
                        mShareInfo.setContent(tvSign.getText().toString().trim());
                        mShareInfo.setAppName(getResources().getString(R.string.app_name));

                        // 关注数
                        tvFocusNum.setText(CommonUtil.convertTimes(resUserInfo.getFocusNum(), ""));

                        // 粉丝数
                        tvFansNum.setText(CommonUtil.convertTimes(resUserInfo.getFansNum(), ""));

                        // Only these two statuses change isFocused; any other value keeps the
                        // current state before the button is redrawn.
                        if (resUserInfo.getFocusStatus().equals("USER_UNFOCUS")) {
                            // 未关注
                            isFocused = false;
                        } else if (resUserInfo.getFocusStatus().equals("USER_FOCUSED")) {
                            // 已关注
                            isFocused = true;
                        }
                        refreshTvFocus();

                    }
                });
        addSubscription(subUserInfo);
        // Handles each ResString on the bus and reacts only to two flags: this screen's follow tag
        // and "UN_REGISTED".
        Subscription subFocus = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {

                    @Override
                    public void call(ResString res) {
                        // On the follow reply, the toast reports the state already flipped in
                        // onClick; the button is then redrawn and unlocked.
                        if (res.getFlag().equals(strSuccessFocus)) {
                            if (isFocused) {
                                // 关注
                                HJToast.showShort("关注成功");
                            } else {
                                // 取消关注
                                HJToast.showShort("已取消关注");
                            }
                            refreshTvFocus();
                            isFocusLocked = false;
                            tvFocus.setClickable(!isFocusLocked);
                        }
                        // The user no longer exists: a toast is shown and the header is
                        // overwritten with placeholder text and zero counts.
                        if ("UN_REGISTED".equals(res.getFlag())) {
                            //该用户已被删除
                            HJToast.showShort("该用户已被后台删除");
                            tvName.setText("该用户已被删除");
                            tvSign.setText("无");
                            tvFansNum.setText("0");
                            tvFocusNum.setText("0");
                        }
                    }
                });
        addSubscription(subFocus);
    }

    /**
     * Draws the follow button for isFocused: the followed label on a white_gray background, or the
     * add label on black_gray. Text is white either way.
     */
    private void refreshTvFocus() {
        if (isFocused) {
            tvFocus.setText(getResources().getString(R.string.foc_rv));
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackgroundColor(getResources().getColor(R.color.white_gray));
        } else {
            tvFocus.setText(getResources().getString(R.string.foc_add));
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackgroundColor(getResources().getColor(R.color.black_gray));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only positions 0 and 1 change anything; the indicator state before the first page change
     * comes from the layout.
     */
    private void selectTab(int pos) {
        switch (pos) {
            case 0:
                vShow.setVisibility(View.VISIBLE);
                vLive.setVisibility(View.INVISIBLE);
                break;
            case 1:
                vShow.setVisibility(View.INVISIBLE);
                vLive.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (vpAuthor.getCurrentItem() == 0) {
            frgAuthorShow.refreshData();
        } else if (vpAuthor.getCurrentItem() == 1) {
            frgMyLive.refreshData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (vpAuthor.getCurrentItem() == 0) {
            frgAuthorShow.loadMore();
        } else if (vpAuthor.getCurrentItem() == 1) {
            frgMyLive.loadMore();
        }
    }

    /**
     * The shows fragment reports its content height here. The pager is set to that height with a
     * 15dp top margin, and the parent view is given the same fixed height, so the outer scroll
     * view scrolls over the real content.
     */
    OnFragmentMeasureListener showListener = new OnFragmentMeasureListener() {
        @Override
        public void measure(int pos, int height) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            params.topMargin = DensityUtils.dp2px(AtyAuthor.this, 15);
            vpAuthor.setLayoutParams(params);
            FrameLayout.LayoutParams paramsParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            parent.setLayoutParams(paramsParent);
            llHead.requestFocus();
        }

        @Override
        public void onRefreshComplete() {
            if (prsvShow.isRefreshing()) {
                prsvShow.onRefreshComplete();
            }
        }
    };

    /**
     * Same resize as showListener, except the parent is set back to MATCH_PARENT instead of the
     * reported height.
     */
    OnFragmentMeasureListener liveListener = new OnFragmentMeasureListener() {
        @Override
        public void measure(int pos, int height) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            params.topMargin = DensityUtils.dp2px(AtyAuthor.this, 15);
            vpAuthor.setLayoutParams(params);
            FrameLayout.LayoutParams paramsParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            parent.setLayoutParams(paramsParent);
            llHead.requestFocus();
        }

        @Override
        public void onRefreshComplete() {
            if (prsvShow.isRefreshing()) {
                prsvShow.onRefreshComplete();
            }
        }
    };

    /**
     * Each callback builds fresh ShareParams from mShareInfo and passes them, with the platform
     * name, to MyOneKeyShare.shareTo. The WeChat variants share as a webpage with URL fields, QQ
     * sends only title, link, image and text, and Sina Weibo folds the link into its text.
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyAuthor.this);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyAuthor.this);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyAuthor.this);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setSite(mShareInfo.getTitle());
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl()); // 标题的超链接

            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyAuthor.this);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            // Weibo gets no URL fields; the author name and destination URL are combined into the
            // text by CommonUtil.formatSinaShareContentAuthor.
            sp.setText(CommonUtil.formatSinaShareContentAuthor(userName,mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyAuthor.this);
        }
    };
}
