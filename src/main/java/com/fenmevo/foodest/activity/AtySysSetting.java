/*
 * Settings screen that lets the user clear a local image cache, open the about, feedback and
 * account-binding screens, share the app and log out. initView hooks every row to the activity's
 * own onClick, which dispatches on the view id, and shows the current cache size; the clear row
 * hands the deletion to clearHandler. initData asks BizUser for version info, and a ResVersion
 * event arriving on the bus is kept in mVersion, which the share listener reads for its image.
 * Logging out replaces the global user record with a fresh one that keeps only the device token.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.model.response.ResVersion;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareView;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.FileUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.youzan.androidsdk.YouzanSDK;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtySysSetting extends AtyAnimBase {
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.iv_clear_goto)
    ImageView ivClearGoto;
    @Bind(R.id.tv_extra_memory)
    TextView tvExtraMemory;
    @Bind(R.id.rl_clear)
    RelativeLayout rlClear;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.pb_refresh)
    ProgressBar pbRefresh;
    @Bind(R.id.iv_item_article_share)
    ImageView ivShare;
    @Bind(R.id.share_view)
    ShareView shareView;
    @Bind(R.id.rl_account_bind)
    RelativeLayout rlAccountBind;
    /**
     * Formatted size of the bmps folder, computed in initView and reused in the toast after
     * clearing; stays null if sizing threw before it was assigned.
     */
    private String cacheSize;
    @Bind(R.id.rl_exit)
    RelativeLayout rlExit;
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so its
     * messages are handled on that thread's looper; onClick only queues message 1, so the deletion
     * runs after the click handler has returned.
     */
    private Handler clearHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The boolean from deleteFile picks the branch: true reports the size read in
                    // initView and resets the label to 0M, false reports that there is no local
                    // cache.
                    if (LocalCacheUtil.deleteFile("data/data/com.fenmevo.foodest/bmps")) {
                        HJToast.showShort("清理了" + cacheSize + "本地缓存");
                        tvExtraMemory.setText("0M");
                    } else {
                        HJToast.showShort("暂无本地缓存");
                    }
                    // Hidden in both branches, so the progress bar shown by the clear row is
                    // always hidden again once this message is handled.
                    pbRefresh.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Latest version info from the bus; null until a non-null ResVersion arrives, and until then
     * each share method passes a null image URL.
     */
    private ResVersion mVersion;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_sys_setting;
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText("系统设置");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        // Each row and the header's left area route to onClick below, which tells them apart by
        // view id.
        llLeft.setOnClickListener(this);
        tvHeadRight.setVisibility(View.GONE);
        tvHeadTitle.setText(getResources().getText(R.string.aty_settings_set_title));
        rlClear.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        rlAccountBind.setOnClickListener(this);
        rlExit.setOnClickListener(this);

        // The share panel calls back into onShareClickListener with the platform the user picks.
        shareView.setOnShareClickListener(onShareClickListener);
        shareView.setOnShareClick(new ShareView.OnShareClick() {
            @Override
            public void onShareClick() {

            }
        });
        FileUtil fileUtil = null;
        // Any exception in this block is only printed, leaving the label unchanged and cacheSize
        // null if it had not yet been set.
        try {
            fileUtil = FileUtil.getInstance();
            cacheSize = fileUtil.FormatFileSize(fileUtil.getFileSize(new File("data/data/com.fenmevo.foodest/bmps")));
            // The folder size is read a second time for this test; a size of 0 shows the no-cache
            // text instead of a formatted zero.
            if (0 == fileUtil.getFileSize(new File("data/data/com.fenmevo.foodest/bmps"))){
                tvExtraMemory.setText("暂无本地缓存");
            }else {
                tvExtraMemory.setText(cacheSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, and the key event is still passed on to the base
        // class.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Every row except exit and the header's left area first records a statistic through
        // BizUser.countStat, passing the count-success string as the last argument, the same
        // string the ResString subscription below matches.
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_account_bind:
                BizUser.countStat(getString(R.string.aty_settings_set_bind_id),getString(R.string.aty_settings_set_bind),"",getString(R.string.aty_settings_count_success));
               intent =new Intent(this,AtyAccountBind.class);
                startActivity(intent);
                break;

            case R.id.rl_clear:
                BizUser.countStat(getString(R.string.aty_settings_set_clear_id),getString(R.string.aty_settings_set_clear),"",getString(R.string.aty_settings_count_success));
                pbRefresh.setVisibility(View.VISIBLE);
                clearHandler.sendEmptyMessage(1);
                break;
            case R.id.rl_about:
                BizUser.countStat(getString(R.string.aty_settings_set_about_id),getString(R.string.aty_settings_set_about),"",getString(R.string.aty_settings_count_success));
                intent =new Intent(this,AtyAboutUs.class);
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                BizUser.countStat(getString(R.string.aty_settings_set_feedback_id),getString(R.string.aty_settings_set_feedback),"",getString(R.string.aty_settings_count_success));
                // Feedback needs a logged-in user; otherwise a screenshot is taken and the login
                // screen opens with this activity named as actionSource.
                if (isUserOnline){
                    Intent intentFeedBack = new Intent(this,AtyFeedBack.class);
                    startActivity(intentFeedBack);
                }else {
                    ScreenShootUtils.shoot(this);
                    intent = new Intent(this,AtyLogin.class);
                    intent.putExtra("actionSource","AtySysSetting");
                    startActivity(intent);
                }

                break;
            case R.id.rl_share:
                BizUser.countStat(getString(R.string.aty_settings_account_share_id),getString(R.string.aty_settings_account_share),"",getString(R.string.aty_settings_count_success));
                // -1: no network connection
                if (CommonUtil.getNetType(MyApplication.context) == -1){
                    HJToast.showShort("您已断开网络连接");
                    return;
                }
                // Sharing also needs login and is checked only after the network test passes; a
                // logged-in user gets the share panel shown with ivShare, others go to login with
                // a different actionSource tag than the feedback path.
                if (isUserOnline){
                    shareView.show(ivShare);
                }else {
                    ScreenShootUtils.shoot(this);
                    intent = new Intent(this,AtyLogin.class);
                    intent.putExtra("actionSource","MainActivity frgAccount share");
                    startActivity(intent);
                }

                break;
            case R.id.rl_exit:
                // Logging out opens the login screen first, then clears the saved userInfo
                // preferences and rebuilds the in-memory user before finishing this activity.
                ScreenShootUtils.shoot(this);
                Intent i = new Intent(this,AtyLogin.class);
                i.putExtra("actionSource","AtySysSetting");
                startActivity(i);
                SpUtil.clearSpData("userInfo");
                // The token must be read before setUserInfo(null) below, because it is the only
                // field carried over to the new record.
                String deviceToken =  MyApplication.getUserInfo().getDeviceToken();
                MyApplication.setUserInfo(null);
                // Every mission flag is set to false on the fresh record, so the next user starts
                // with none marked done.
                ResUserInfo userInfo = new ResUserInfo();
                userInfo.setDeviceToken(deviceToken);
                userInfo.setPraiseMissionDone(false);
                userInfo.setCollectMissionDone(false);
                userInfo.setCommentMissionDone(false);
                userInfo.setShareMissionDone(false);
                userInfo.setDanmuMissionDone(false);
                userInfo.setShowMissionDone(false);
                userInfo.setInfoMissionDone(false);
                MyApplication.setUserInfo(userInfo);
                // 退出有赞的用户系统
                YouzanSDK.userLogout(this);
                isUserOnline = false;
                finish();
                break;
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Link used as both URL and title URL for QQ, QZone and the two WeChat variants, and appended
     * to the Weibo text.
     */
    private String apkQQDownloadUrl = "http://app.qq.com/#id=detail&appid=YOUR_QQ_APP_ID&share=1";
    private void showShare() {
        // Uses the version logo as the image once a version with a logo URL has arrived, otherwise
        // a fixed image URL; the title, text, link and app name are the same in both branches.
        if (mVersion != null && mVersion.getLogoImageUrl() != null){
            MyOneKeyShare.showShare(this, "foodest-你的美食指南针","" + mVersion.getLogoImageUrl(),
                    "不负烂漫好春光，这是一个美食内容聚合平台，没有什么你吃不到，只有你想不到的。",
                    apkQQDownloadUrl, getString(R.string.app_name));
        }else {
            MyOneKeyShare.showShare(this, "foodest-你的美食指南针","http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg",
                    "不负烂漫好春光，这是一个美食内容聚合平台，没有什么你吃不到，只有你想不到的。",
                    apkQQDownloadUrl, getString(R.string.app_name));
        }

    }

    @Override
    protected void initData() {
        // Any return value is ignored; mVersion is set only by the ResVersion subscription in
        // initSubscription.
        BizUser.getVersionInfo();
    }

    @Override
    protected void initSubscription() {
        // Both subscriptions are registered through addSubscription; each is subscribed on the io
        // scheduler and observed on the main thread, so mVersion and the views are touched only on
        // the main thread.
        Subscription subVersion = mBus.toObserverable(ResVersion.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResVersion>() {
                    @Override
                    public void call(ResVersion version) {
                        // Null events are skipped, so an earlier version stays in mVersion.
                        if (version != null){
                            mVersion = version;
                            LogUtils.e("## mVersion:" + mVersion.toString());
                            CommonUtil.getVersion(AtySysSetting.this);
                        }

                    }
                });
        addSubscription(subVersion);
        Subscription subMsg = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // Only results whose flag equals the count-success string are logged,
                        // which ties them to the countStat calls in onClick; other ResString
                        // events are ignored here.
                        if (res.getFlag().equals(getString(R.string.aty_settings_count_success))){
                            LogUtils.d("## count info: AtySysSetting 统计数据上传成功");
                        }

                    }
                });
        addSubscription(subMsg);
    }

    /**
     * 分享跳转所在的Activity 标示
     */
    private String shareSuccessStr = "atySysSettingShare";
    /**
     * 功能描述：分享图标和文字设置
     */
    private ShareView.OnShareClickListener onShareClickListener = new ShareView.OnShareClickListener() {
        // Every platform takes its image from mVersion's logo URL once a version has arrived.
        // Only the two WeChat variants set a share type.
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mVersion != null ? mVersion.getLogoImageUrl() : null);
            sp.setUrl(apkQQDownloadUrl);
            sp.setShareType(4);
            sp.setTitle("Foodest 应用分享");
            sp.setTitleUrl(apkQQDownloadUrl);
            // Each platform method ends with the same shareTo call, differing only in the platform
            // NAME passed alongside shareSuccessStr.
            MyOneKeyShare.shareTo(sp, Wechat.NAME, AtySysSetting.this, shareSuccessStr);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mVersion != null ? mVersion.getLogoImageUrl() : null);
            sp.setUrl(apkQQDownloadUrl);
            sp.setShareType(4);
            sp.setTitle("Foodest 应用分享");
            sp.setTitleUrl(apkQQDownloadUrl);
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, AtySysSetting.this, shareSuccessStr);
        }

        // QQ and QZone build the same parameters as WeChat minus the share type.
        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mVersion != null ? mVersion.getLogoImageUrl() : null);
            sp.setUrl(apkQQDownloadUrl);
            sp.setTitle("Foodest 应用分享");
            sp.setTitleUrl(apkQQDownloadUrl);
            MyOneKeyShare.shareTo(sp, QQ.NAME, AtySysSetting.this, shareSuccessStr);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mVersion != null ? mVersion.getLogoImageUrl() : null);
            sp.setUrl(apkQQDownloadUrl);
            sp.setTitle("Foodest 应用分享");
            sp.setTitleUrl(apkQQDownloadUrl);
            MyOneKeyShare.shareTo(sp, QZone.NAME, AtySysSetting.this, shareSuccessStr);
        }

        @Override
        public void sinaWeibo() {
            // Weibo gets no URL or title URL; the link is appended to the text instead.
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mVersion != null ? mVersion.getLogoImageUrl() : null);
            sp.setTitle("Foodest 应用分享");
            sp.setText("Foodest 应用分享,"+apkQQDownloadUrl);
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, AtySysSetting.this, shareSuccessStr);
        }

    };

}
