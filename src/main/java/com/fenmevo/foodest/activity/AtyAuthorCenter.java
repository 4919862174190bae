/*
 * Shows another user's profile page: a header with name, signature, avatar, follow and fan counts,
 * a follow toggle, a share menu, and a pager holding one FrgAuthorShow list of that user's posts.
 * The user id comes from the "userId" intent extra in initData or onNewIntent. Both methods build
 * the share link, ask BizUser for the profile and reload the fragment. Replies arrive over mBus:
 * ResOtherUserInfoAccount fills the header and mShareInfo, and ResString flags report follow
 * results and events from other screens. Pulling the scroll view drives the fragment's refresh and
 * load-more, and the fragment reports its height so the pager can be sized inside the scroll view.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.listener.OnFragmentMeasureListener;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.ResOtherUserInfoAccount;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ImagPagerUtil;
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
 * The activity is passed as the click listener in initView, so onClick below has to handle every
 * view registered there.
 */
public class AtyAuthorCenter extends AtyAnimBase implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Created in initData; onNewIntent creates it only if it is still null and otherwise reuses
     * it.
     */
    private AdapterViewpagerFrgDestroy adapter;
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.tv_focus_num)
    TextView tvFocusNum;
    @Bind(R.id.ll_focus)
    LinearLayout llFocus;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;
    @Bind(R.id.ll_fans)
    LinearLayout llFans;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.vp_author)
    ViewPager vpAuthor;
    @Bind(R.id.prsv_author)
    PullToRefreshScrollView prsvAuthor;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.iv_item_back)
    ImageView ivItemBack;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.rl_item_article)
    RelativeLayout rlItemArticle;
    @Bind(R.id.v_bg)
    View vBg;
    // 要分享的数据
    private ShareInfo mShareInfo = new ShareInfo();

    /**
     * The id of the profile being shown. It is used for the profile request, the share URL, the
     * fragment's author id, the follow calls and the fans/follow screens.
     */
    private String userId;
    private String userName;//记录用户名，便于分享到第三方平台时候使用
    /**
     * Avatar URL from the last profile reply that had one; a reply without an image leaves the
     * previous value in place.
     */
    private String userAvatarImg;
    /**
     * Set from the server's focus status, but also flipped locally as soon as a follow or unfollow
     * request is sent, before any reply; the ResString handler reads it to pick the toast and the
     * direction of the fan count change.
     */
    private boolean isFocused = false;//是否已关注该用户
    /**
     * Page list for the pager; only the one FrgAuthorShow from initData is added to it.
     */
    private List<Frg_Base> vpData = new ArrayList<>();
    FrgAuthorShow frgAuthorShow;
    /**
     * Passed to BizShow.addFans and compared with ResString.getFlag(), so only follow replies for
     * this screen take the success branch.
     */
    private String strSuccess = "AtyAuthorCenterFocus";
    /**
     * Set in onClick when a request goes out and cleared only in the strSuccess branch of the
     * ResString handler; tvFocus is unclickable in between.
     */
    private boolean isFocusLocked = false;//表示关注/取关这个动作是否处于正在请求过程中，防止重复操作。
    /**
     * Rebuilt from the base URL plus userId on each intent; its string becomes the share
     * destination URL.
     */
    private StringBuilder shareStr;


    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_author_center;
    }

    /**
     * Mode.BOTH enables both pull directions, so onPullDownToRefresh and onPullUpToRefresh can
     * each be called.
     */
    @Override
    protected void initView() {
        prsvAuthor.setOnRefreshListener(this);
        prsvAuthor.setMode(PullToRefreshBase.Mode.BOTH);
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(onShareClick);
        ivShare.setOnClickListener(this);
        ivItemBack.setOnClickListener(this);
        tvFocus.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFocus.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvFocus.setClickable(true);
    }

    @Override
    protected void initData() {
        // A missing extra leaves userId null; onClick then treats the profile as the viewer's own
        // and refuses to follow.
        userId = getIntent().getStringExtra("userId");
        shareStr = new StringBuilder();
        shareStr.append("http://m.share.example/");
        shareStr.append("othercenter/");
        shareStr.append(userId);
        mShareInfo.setDstUrl(shareStr.toString());
        // Sends the viewer's own id when logged in and an empty string otherwise; the reply is
        // handled by the ResOtherUserInfoAccount subscription in initSubscription.
        if (MyApplication.getUserInfo() != null) {
            BizUser.getOtherUserInfo(MyApplication.getUserInfo().getId(), userId, ResOtherUserInfoAccount.class);
        } else {
            BizUser.getOtherUserInfo("", userId, ResOtherUserInfoAccount.class);
        }
        //看点
        frgAuthorShow = new FrgAuthorShow();
        // Set before refreshData so the fragment's height reports and refresh-complete calls reach
        // this activity.
        frgAuthorShow.setOnFragmentMeasureListener(showListener);
        frgAuthorShow.setAuthorId(userId);
        vpData.add(frgAuthorShow);
        adapter = new AdapterViewpagerFrgDestroy(getSupportFragmentManager(), vpData);
        vpAuthor.setAdapter(adapter);
        // Loads the posts directly, without a pull gesture.
        frgAuthorShow.refreshData();
    }

    /**
     * Runs when an intent is delivered to the existing instance. It repeats the initData steps for
     * the new userId but reuses the fragment and adapter when present, so vpData is not appended
     * to again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Undoes the disabled state that a self-profile tap in onClick may have left on the
        // button.
        tvFocus.setClickable(true);
        userId = intent.getStringExtra("userId");
        shareStr = new StringBuilder();
        shareStr.append("http://m.share.example/");
        shareStr.append("othercenter/");
        shareStr.append(userId);
        mShareInfo.setDstUrl(shareStr.toString());
        if (MyApplication.getUserInfo() != null) {
            BizUser.getOtherUserInfo(MyApplication.getUserInfo().getId(), userId, ResOtherUserInfoAccount.class);
        } else {
            BizUser.getOtherUserInfo("", userId, ResOtherUserInfoAccount.class);
        }
        //看点
        if (frgAuthorShow == null) {
            frgAuthorShow = new FrgAuthorShow();
            frgAuthorShow.setOnFragmentMeasureListener(showListener);
        }
        frgAuthorShow.setAuthorId(userId);
        //添加数据
        if (adapter == null) {
            adapter = new AdapterViewpagerFrgDestroy(getSupportFragmentManager(), vpData);
            vpAuthor.setAdapter(adapter);
        } else {
            // The page list is unchanged; the pager is only told to refresh around the same
            // fragment, whose author id was updated above.
            adapter.notifyDataSetChanged();
        }
        frgAuthorShow.refreshData();
    }

    /**
     * Back finishes the activity and still passes the key on to the superclass; other keys go
     * straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch ((keyCode)) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 头像点击监听
     */
    private void onAvatarClick() {
        // The viewer gets a one-item list holding either the avatar URL or the default avatar
        // resource id written as decimal text, and it opens at index 0.
        List<String> imgList = new ArrayList<String>();
        if (!TextUtils.isEmpty(userAvatarImg)) {
            imgList.add(userAvatarImg);
        } else {
            imgList.add(R.mipmap.default_avatar + "");
        }
        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(this, imgList, 0, true, getResources().getString(R.string.head_back),
                getResources().getString(R.string.head_userinfo));
        imagPagerUtil.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                onAvatarClick();
                break;
            case R.id.tv_focus:
                // isUserOnline comes from the base class. A logged-out tap calls
                // ScreenShootUtils.shoot and opens AtyLogin with actionSource "AtyAuthor" instead
                // of sending a follow request.
                if (isUserOnline) {
                    // Following is allowed only when both ids are non-empty and differ. Otherwise
                    // the toast is shown and the button stays disabled until onNewIntent
                    // re-enables it.
                    if (!(TextUtils.isEmpty(userId)) && !TextUtils.isEmpty(MyApplication.getUserInfo().getId()) && !(userId.equals(MyApplication.getUserInfo().getId()))) {
                        // Taps made while a request is in flight are ignored. The current
                        // isFocused picks CANCEL or CONFIRM, and the flag is flipped right away,
                        // so the reply handler already sees the new state.
                        if (!isFocusLocked) {
                            isFocusLocked = true;
                            tvFocus.setClickable(!isFocusLocked);
                            if (isFocused) {
                                BizShow.addFans(userId, "CANCEL", strSuccess);
                                isFocused = false;
                            } else {
                                BizShow.addFans(userId, "CONFIRM", strSuccess);
                                isFocused = true;
                            }
                        }
                    } else {
                        HJToast.showShort("用户不可关注自己");
                        tvFocus.setClickable(false);
                    }
                } else {
                    ScreenShootUtils.shoot(this);
                    Intent intent = new Intent(this, AtyLogin.class);
                    intent.putExtra("actionSource", "AtyAuthor");
                    startActivity(intent);
                }
                break;
            case R.id.iv_item_back:
                atyFinish();
                break;
            case R.id.rl_show://点击看点，跳转到看点的界面
                vpAuthor.setCurrentItem(0);
                break;
            case R.id.rl_live://点击直播，跳转到直播的界面
                vpAuthor.setCurrentItem(1);
                break;
            // Both list screens receive this author's id and the same actionSource value.
            case R.id.ll_fans: {
                Intent intentFans = new Intent(this, AtyFans.class);
                intentFans.putExtra("actionSource", "AtyFocus");
                intentFans.putExtra("AuthorId", userId);
                intentFans.putExtra("userName", "他");
                startActivity(intentFans);
            }
            break;
            case R.id.ll_focus: {
                Intent intentFocus = new Intent(this, AtyFocus.class);
                intentFocus.putExtra("actionSource", "AtyFocus");
                intentFocus.putExtra("AuthorId", userId);
                intentFocus.putExtra("userName", "他");
                startActivity(intentFocus);
            }
            break;
            case R.id.iv_item_article_share://点击分享按钮触发弹出分享菜单
                // A getNetType result of -1 is treated as no connection: a toast is shown and the
                // menu is not opened.
                if (CommonUtil.getNetType(MyApplication.context) == -1) {
                    HJToast.showShort("您已断开网络连接");
                    return;
                } else {
                    shareView.show(ivShare);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initSubscription() {
        // Work is subscribed on the io scheduler and observed on the main thread, so the header
        // views are updated on the UI thread. Each profile reply refills the header, the share
        // data and the follow button.
        Subscription subUserInfo = mBus.toObserverable(ResOtherUserInfoAccount.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResOtherUserInfoAccount>() {
            @Override
            public void call(ResOtherUserInfoAccount resUserInfo) {
                // An empty cover image shows the default avatar but still stores the empty value
                // as the share image, and userAvatarImg keeps its previous value.
                if (!TextUtils.isEmpty(resUserInfo.getCoverImg())) {
                    userAvatarImg = resUserInfo.getCoverImg();
                    imageLoader.displayImage(resUserInfo.getCoverImg(), ivAvatar, options1);
                    mShareInfo.setImageUrl(resUserInfo.getCoverImg());
                } else {
                    ivAvatar.setImageResource(R.mipmap.default_avatar);
                    mShareInfo.setImageUrl(resUserInfo.getCoverImg());
                }
                // A missing name falls back to the unknown-author string, so userName is non-null
                // when the share title is built.
                if (!TextUtils.isEmpty(resUserInfo.getName())) {
                    tvName.setText(resUserInfo.getName());
                    userName = resUserInfo.getName();
                } else {
                    userName = getResources().getString(R.string.account_unknow_author);
                    tvName.setText(getResources().getString(R.string.account_unknow_author));
                }
                mShareInfo.setTitle("分享" + userName + "的个人主页");
                if (!TextUtils.isEmpty(resUserInfo.getPersonalSignature())) {
                    tvSign.setText(resUserInfo.getPersonalSignature());
                } else {
                    tvSign.setText(getResources().getString(R.string.account_sign_unset));
                }
                // The share text is read back from tvSign, so it is either the signature or the
                // unset placeholder, trimmed.
                mShareInfo.setContent(tvSign.getText().toString().trim());
                mShareInfo.setAppName(getResources().getString(R.string.app_name));
                // Counts are formatted with CommonUtil.convertTimes; the follow branch below
                // parses tvFansNum back with Long.valueOf.
                tvFocusNum.setText(CommonUtil.convertTimes(resUserInfo.getFocusNum(), ""));
                tvFansNum.setText(CommonUtil.convertTimes(resUserInfo.getFansNum(), ""));
                // Any other status leaves isFocused as it was, but the button is redrawn in every
                // case.
                if (resUserInfo.getFocusStatus().equals("USER_UNFOCUS")) {
                    isFocused = false;
                } else if (resUserInfo.getFocusStatus().equals("USER_FOCUSED")) {
                    isFocused = true;
                }
                refreshTvFocus();
            }
        });
        addSubscription(subUserInfo);
        // One ResString stream carries flags from many screens, so each reply is routed by its
        // flag.
        Subscription subFocus = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                // The branch is chosen by isFocused, which onClick already flipped, and not by any
                // field of the reply. For example, a shown count of 12 becomes 13 after a follow
                // or 11 after an unfollow. The lock is then released.
                if (res.getFlag().equals(strSuccess)) {
                    if (isFocused) {
                        HJToast.showShort("关注成功");
                        long fansNum = Long.valueOf(tvFansNum.getText().toString());
                        tvFansNum.setText(CommonUtil.convertTimes(fansNum + 1, ""));
                    } else {
                        HJToast.showShort("已取消关注");
                        long fansNum = Long.valueOf(tvFansNum.getText().toString());
                        tvFansNum.setText(CommonUtil.convertTimes(fansNum - 1, ""));
                    }
                    refreshTvFocus();
                    //所有关注/取关动作处理完成后，需要执行下面步骤：
                    isFocusLocked = false;
                    tvFocus.setClickable(!isFocusLocked);

                } else if ("UN_REGISTED".equals(res.getFlag())) {
                    // Only the header text changes; isFocused and the follow button are left as
                    // they were.
                    HJToast.showShort("该用户已被后台删除");
                    tvName.setText("该用户已被删除");
                    tvSign.setText("无");
                    tvFansNum.setText("0");
                    tvFocusNum.setText("0");

                } else if (res.getFlag().equals("AtyFocusFocusStateChg")
                        || res.getFlag().equals("AtyCommunityImageDetailFocus")
                        || res.getFlag().equals("AtyCommunityVideoDetailFocus")) {
                    // Follow changes made on other screens, and the MUTUAL and frgMyFocusUserFocus
                    // flags below, only re-request the profile, so the counts and focus status
                    // come from the next server reply.
                    if (MyApplication.getUserInfo() != null) {
                        BizUser.getOtherUserInfo(MyApplication.getUserInfo().getId(), userId, ResOtherUserInfoAccount.class);
                    } else {
                        BizUser.getOtherUserInfo("", userId, ResOtherUserInfoAccount.class);
                    }
                } else if (res.getFlag().equals("MUTUAL")) {
                    if (MyApplication.getUserInfo() != null) {
                        BizUser.getOtherUserInfo(MyApplication.getUserInfo().getId(), userId, ResOtherUserInfoAccount.class);
                    } else {
                        BizUser.getOtherUserInfo("", userId, ResOtherUserInfoAccount.class);
                    }
                } else if (res.getFlag().equals("INVALID_TOKEN")) {
                    // Only the first INVALID_TOKEN while online shows the offline toast and opens
                    // AtyLogin; clearing isUserOnline makes later ones do nothing.
                    if (isUserOnline) {
                        HJToast.showShort(getResources().getText(R.string.offline_alert));
                        isUserOnline = false;
                        ScreenShootUtils.shoot(AtyAuthorCenter.this);
                        Intent intent = new Intent(AtyAuthorCenter.this, AtyLogin.class);
                        startActivity(intent);
                    }
                } else if (res.getFlag().equals("frgMyFocusUserFocus")) {
                    if (MyApplication.getUserInfo() != null) {
                        BizUser.getOtherUserInfo(MyApplication.getUserInfo().getId(), userId, ResOtherUserInfoAccount.class);
                    } else {
                        BizUser.getOtherUserInfo("", userId, ResOtherUserInfoAccount.class);
                    }
                }
            }
        });
        addSubscription(subFocus);
    }

    /**
     * 刷新关注按钮状态，根据isFocused确定关注按钮的状态
     */
    private void refreshTvFocus() {
        if (isFocused) {//若已关注，则显示取消关注
            tvFocus.setText(getResources().getString(R.string.foc_rv));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_block_rec_cbcbcb));
        } else {
            tvFocus.setText(getResources().getString(R.string.foc_add));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.shape_block_rec_blackgary));
        }
    }

    //测量控件
    OnFragmentMeasureListener showListener = new OnFragmentMeasureListener() {
        // The fragment reports its content height. The pager gets that height plus a 15dp top
        // margin, and parent gets the same height; pos is not read.
        @Override
        public void measure(int pos, int height) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.topMargin = DensityUtils.dp2px(AtyAuthorCenter.this, 15);
            vpAuthor.setLayoutParams(params);
            // parent is given FrameLayout params, so its own container in the layout has to be a
            // FrameLayout.
            FrameLayout.LayoutParams paramsParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            parent.setLayoutParams(paramsParent);
        }

        @Override
        public void onRefreshComplete() {
            // Ends the pull indicator only when a pull started it, because refreshData is also
            // called without a pull from initData and onNewIntent.
            if (prsvAuthor.isRefreshing()) {
                prsvAuthor.onRefreshComplete();
            }
        }
    };

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull down reloads the author's posts from the start, while a pull up asks the fragment
        // for its next page.
        frgAuthorShow.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        frgAuthorShow.loadMore();
    }

    // 点击分享图标后的回调
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        @Override
        public void wechat() {
            // Both WeChat targets send a web-page share built from mShareInfo. Until the first
            // profile reply arrives, only the destination URL is filled in.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());//网络图片url
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtyAuthorCenter.this);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());//网络图片url
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtyAuthorCenter.this);
        }

        @Override
        public void qq() {
            // QQ and QZone receive title, link, image and text, with no share type set.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtyAuthorCenter.this);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtyAuthorCenter.this);
        }

        @Override
        public void sinaWeibo() {
            // Weibo gets no link field; formatSinaShareContentInfo places the app name, title and
            // URL in the text instead.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(CommonUtil.formatSinaShareContentInfo(getResources().getString(R.string.app_name), mShareInfo.getTitle(), mShareInfo.getDstUrl()));
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtyAuthorCenter.this);
        }
    };
    /**
     * 延时隐藏分享菜单的暗色背景
     */
    private Handler bgChgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled: it hides the overlay and makes the header bar transparent
            // again. The vBg check skips this when the views have already been cleared.
            if (msg.what == 1) {//隐藏背景，背景透明色还原
                if (vBg != null) {//避免在界面会销毁的时候出错
                    vBg.setVisibility(View.GONE);
                    rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        }
    };
    /**
     * 分享菜单弹出时背景变暗，收起时还原
     */
    ShareView.OnShareClick onShareClick = new ShareView.OnShareClick() {
        @Override
        public void onShareClick() {
            // Each share tap toggles the dim state. Showing dims the header and reveals vBg at
            // once, while hiding is posted 400 ms later. During that window vBg is still visible,
            // so another tap posts a second hide instead of dimming.
            if (vBg.getVisibility() == View.VISIBLE) {//隐藏背景，背景透明色还原
                bgChgHandler.sendEmptyMessageDelayed(1, 400);
            } else {//显示背景，背景透明色暗一点
                rlItemArticle.setBackgroundColor(getResources().getColor(R.color.transparent_b2));
                vBg.setVisibility(View.VISIBLE);
            }
        }
    };
}
