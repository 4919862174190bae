/*
 * Hosts four bottom tabs (index, video, find, account) as fragments and switches between them on
 * tab clicks, new intents and event-bus messages, using refreshHandler's message codes 1 to 4.
 * Events from mBus are handled on the main thread. They drive the unread-message dot, the forced
 * login on INVALID_TOKEN, redirects to the guide screens, the version-update dialog, point-mission
 * flags on the shared user info and the share panel. The upload button opens a popup menu that
 * starts the image picker or the video list, and both results go on to AtyCommunityEdit. Back
 * presses go through a two-press exit that ends the process.
 */
package com.fenmevo.foodest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fenmevo.foodest.fragment.FrgAccountCenter;
import com.fenmevo.foodest.fragment.FrgFind;
import com.fenmevo.foodest.fragment.FrgIndex;
import com.fenmevo.foodest.fragment.FrgVideo;
import com.fenmevo.foodest.fragment.Frg_Base;
import com.fenmevo.foodest.model.bean.AtyShareModel;
import com.fenmevo.foodest.model.bean.RegInfo;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResPointMissions;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResVersion;
import com.fenmevo.foodest.myview.MyPopupMenuVice;
import com.fenmevo.foodest.myview.VersionUpdateDialog;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.share.ShareViewShow;
import com.fenmevo.foodest.utils.BadgeUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends AtyAnimBase implements MyPopupMenuVice.OnMyPopupMenuClickListener {

    /**
     * Parallel per-tab arrays share one order: index 0 is the ll_index/iv_index tab, 1 video, 2
     * find, 3 account, and every highlight loop below depends on that order.
     */
    private ImageView[] menuImages = new ImageView[4];
    private TextView[] menuTexts = new TextView[4];
    private int[] menuImageIds = new int[]{R.id.iv_index, R.id.iv_video, R.id.iv_find, R.id.iv_account};
    /**
     * Click-target ids per tab, compared with the clicked view's id at the end of onClick to pick
     * the highlighted tab; ll_upload and iv_start have no entry here.
     */
    private int[] ll_menu_ids = new int[]{R.id.ll_index, R.id.ll_video, R.id.ll_find, R.id.fl_account};
    /**
     * Icons for unselected tabs; select_on holds the selected icon at the same index.
     */
    private int[] select_off = new int[]{R.mipmap.home_line,
            R.mipmap.video_line, R.mipmap.find_line, R.mipmap.personal_line};
    private int[] select_on = new int[]{R.mipmap.home_solid,
            R.mipmap.video_solid, R.mipmap.find_solid, R.mipmap.personal_solid};
    /**
     * Filled by the generated ViewBinder, together with ivUpload and versionDialog.
     */
    @Bind(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;
    @Bind(R.id.iv_upload)
    ImageView ivUpload;
    private FrgIndex frgIndex;
    private FrgVideo frgVideo;
    private FrgAccountCenter frgUser;
    private ImageView ivShare;
    private ImageView ivStart;
    private FrameLayout flStart;
    private FrgFind frgFind;
    /**
     * Taken from the start intent in initData; the INVALID_TOKEN branch of subMsg only acts when
     * it is empty.
     */
    private String actionSource;
    private MyPopupMenuVice myPopupMenu;
    /**
     * True during the 2000 ms after a first back press; a second press in that window exits.
     */
    private boolean isExit;
    /**
     * Images from the last pick; cleared in onResume and replaced by the picker's result in
     * onActivityResult.
     */
    private List<ImageItem> photos = new ArrayList<>();
    /**
     * Request code for ImageGridActivity; onActivityResult only accepts picker items returned
     * under it.
     */
    private static final int IMAGE_PICKER = 100;
    private ShareViewShow shareView;
    /**
     * Flag handed to BizUser.isExistUnReadMsg in onResume and compared with ResString flags in
     * subMsg to spot the unread-count reply.
     */
    private String mainAtyGetUnReadMsgSuccess = "mainAtyGetUnReadMsgSuccess";
    /**
     * Unread-message dot; subMsg shows it for a positive count and hides it otherwise or on
     * logout.
     */
    private View vMsg;
    /**
     * Read from preferences once in initData; when it equals guideFinished, the catch-all branch
     * of subMsg does not redirect to the guide screens.
     */
    private String isGuideFinished;
    /**
     * Passed to every countStat call; a ResString carrying this flag is only logged in subMsg.
     */
    private String strCountSuccess = "strMainAtyCountSuccess";

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_main;
    }

    /**
     * The bar's height is still 0 before layout, so it is read when the window gains or loses
     * focus rather than in initView.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mLlBottomContainerHeight = mLlBottomContainer.getHeight();
    }

    /**
     * Bottom bar height in pixels; 0 until onWindowFocusChanged first runs.
     */
    private int mLlBottomContainerHeight;

    /**
     * Sets up click targets, the share panel, the start overlay, the popup menu and the version
     * dialog listener, then marks tab 0 as selected and creates or restores the fragments.
     */
    @Override
    protected void initView() {
        findViewById(R.id.ll_index).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);
        findViewById(R.id.ll_upload).setOnClickListener(this);
        findViewById(R.id.ll_find).setOnClickListener(this);
        findViewById(R.id.fl_account).setOnClickListener(this);

        ivShare = (ImageView) findViewById(R.id.iv_share);
        // The share panel sends its own clicks to onClick (no case matches it) and its platform
        // buttons to onShareClickListener.
        shareView = (ShareViewShow) findViewById(R.id.share_view);
        shareView.setOnClickListener(this);
        shareView.setOnShareClickListener(onShareClickListener);
        menuTexts[0] = (TextView) findViewById(R.id.tv_index);
        menuTexts[1] = (TextView) findViewById(R.id.tv_video);
        menuTexts[2] = (TextView) findViewById(R.id.tv_find);
        menuTexts[3] = (TextView) findViewById(R.id.tv_account);

        flStart = (FrameLayout) findViewById(R.id.fl_start);
        ivStart = (ImageView) findViewById(R.id.iv_start);
        vMsg = findViewById(R.id.v_msg);
        ivStart.setOnClickListener(this);

        // Fills menuImages by menuImageIds and greys every label; the next two lines then show tab
        // 0 as selected, matching the fragment loaded first in initFragment.
        for (int i = 0; i < menuImages.length; i++) {
            menuImages[i] = (ImageView) findViewById(menuImageIds[i]);
            menuTexts[i].setTextColor(getResources().getColor(R.color.tv_gray));
        }
        menuImages[0].setImageResource(select_on[0]);
        menuTexts[0].setTextColor(getResources().getColor(R.color.black));
        // The popup comes from getInstance, and this activity registers as its listener so
        // onMyPopupMenuClickListener receives the item index.
        myPopupMenu = MyPopupMenuVice.getInstance();
        myPopupMenu.setOnMyPopupMenuClickListener(this);
        versionDialog.setOnVersionClickListener(onVersionClickListener);
        initFragment();
    }

    /**
     * When FrgIndex is not yet attached, all four fragments go into rl_fragment with index 0
     * (frgIndex) shown. When it is already found, as when the activity is recreated, the new
     * instances are dropped and the tab fields point at the restored fragments instead.
     */
    private void initFragment() {
        frgIndex = new FrgIndex();
        frgVideo = new FrgVideo();
        frgUser = new FrgAccountCenter();
        frgFind = new FrgFind();
        FrgIndex fragment = findFragment(FrgIndex.class);
        if (fragment == null) {
            loadMultipleRootFragment(R.id.rl_fragment, 0,
                    frgIndex, frgVideo, frgFind, frgUser);
        } else {
            // Fragment已恢复，取回各Fragment的引用
            frgIndex = fragment;
            frgVideo = findFragment(FrgVideo.class);
            frgUser = findFragment(FrgAccountCenter.class);
            frgFind = findFragment(FrgFind.class);
        }
    }

    @Override
    protected void initData() {
        actionSource = getIntent().getStringExtra("actionSource");
        // The guide finished the instance that opened it, so AtyGuidePeople's page and its
        // "Regist Finished" overlay reach this new one through its start intent.
        if ("AtyGuidePeople".equals(actionSource)) {
            // With no page extra this defaults to 3, the account tab in refreshHandler, and the
            // start overlay is shown above it.
            refreshHandler.sendEmptyMessage(getIntent().getIntExtra("page", 3));
            flStart.setVisibility(View.VISIBLE);
        }
        BadgeUtils.resetBadgeCount(getApplicationContext());//重置角标计数
        // subMissions passes a MyList of ResPointMissions from the bus on to initMissions.
        BizUser.getPointMissions();
        isGuideFinished = SpUtil.getSpString("registInfo", "is_guide_finished", "");
    }

    /**
     * Every subscription below observes on the main thread, so its handler can change views
     * directly, and each is registered with addSubscription.
     */
    @Override
    protected void initSubscription() {
        Subscription subMsg = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString res) {
                if (res.getFlag().equals(mainAtyGetUnReadMsgSuccess)) {
                    // The value is the unread count as a decimal string: "3" shows the dot, "0" or
                    // a negative number hides it.
                    int msgCount = Integer.valueOf(res.getValue());
                    if (msgCount > 0) {
                        vMsg.setVisibility(View.VISIBLE);
                    } else {
                        vMsg.setVisibility(View.INVISIBLE);
                    }

                } else if (res.getFlag().equals("NOTIFY_LOGOUT")) {
                    // Logout sends message 1 to return to the tab at index 0 and clears the unread
                    // dot.
                    refreshHandler.sendEmptyMessage(1);
                    vMsg.setVisibility(View.INVISIBLE);
                } else if (res.getFlag().equals(strCountSuccess)) {
                    LogUtils.d("## count info: MainActivity 统计数据上传成功");
                } else if (res.getFlag().equals("INVALID_TOKEN")) {
                    // Only acts when the activity was started without an actionSource.
                    // isUserOnline is set false before AtyLogin starts, so repeated INVALID_TOKEN
                    // events give a single toast and a single login screen.
                    if (TextUtils.isEmpty(actionSource) && !"AtyGuidePeople".equals(actionSource)) {
                        if (Aty_Base.isUserOnline) {
                            HJToast.showShort(getResources().getText(R.string.offline_alert));
                            Aty_Base.isUserOnline = false;
                            ScreenShootUtils.shoot(MainActivity.this);
                            Intent intent = new Intent(MainActivity.this, AtyLogin.class);
                            startActivity(intent);
                        }
                    }

                } else if (res.getFlag().equals("GET_YOUZAN_TOKEN_FAILED")) {
                    HJToast.showShort("获取有赞Token失败，请稍后重试");
                } else {
                    // Catch-all for any other ResString flag. Unless the guide is finished, an
                    // online user with recommendStatus 0 goes to AtyGuideColumn and one with 1
                    // goes to AtyGuidePeople, and this activity finishes; any other status does
                    // nothing.
                    if ("guideFinished".equals(isGuideFinished)) {

                    } else {
                        if (Aty_Base.isUserOnline) {
                            if (MyApplication.getUserInfo().getRecommendStatus() == 0) {
                                Intent intent = new Intent(MainActivity.this, AtyGuideColumn.class);
                                startActivity(intent);
                                MainActivity.this.finish();
                            } else if (MyApplication.getUserInfo().getRecommendStatus() == 1) {
                                Intent intent = new Intent(MainActivity.this, AtyGuidePeople.class);
                                startActivity(intent);
                                MainActivity.this.finish();
                            }
                        }
                    }

                }
            }
        });
        addSubscription(subMsg);
        Subscription subToken = mBus.toObserverable(String.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // String events map to tabs: "Show Published" to find (2), "Regist Finished" to
                // account (3) plus the start overlay, "FrgScoreEarn" to index (1), "FrgScoreEarn
                // Danmu" to video (4); other strings are ignored.
                if (s.equals("Show Published")) {
                    refreshHandler.sendEmptyMessage(2);//去发现fragment
                } else if (s.equals("Regist Finished")) {
                    refreshHandler.sendEmptyMessage(3);
                    flStart.setVisibility(View.VISIBLE);
                } else if (s.equals("FrgScoreEarn")) {
                    refreshHandler.sendEmptyMessage(1);
                } else if (s.equals("FrgScoreEarn Danmu")) {
                    refreshHandler.sendEmptyMessage(4);
                }
            }
        });
        addSubscription(subToken);
        Subscription subAty = mBus.toObserverable(AtyShareModel.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AtyShareModel>() {
            @Override
            public void call(AtyShareModel model) {
                // Switches to the find tab, shows the share panel with ivShare and fills
                // mShareInfo, which the share buttons read when tapped later.
                refreshHandler.sendEmptyMessage(2);
                shareView.show(ivShare);
                initShareInfo(model);
            }
        });
        addSubscription(subAty);
        Subscription subVersion = mBus.toObserverable(ResVersion.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResVersion>() {
            @Override
            public void call(ResVersion version) {
                if (version != null) {
                    String isUpdateShowed = SpUtil.getSpString("userInfo", "is_update_showed", "");
                    int localVersionCode = CommonUtil.getVersion(MainActivity.this);
                    // Example: a server clientVersion of "12" against local version 10 gives 2, so
                    // the dialog is offered; an equal or lower server version gives 0 or less and
                    // no dialog.
                    int versionIncrement = Integer.valueOf(version.getClientVersion()) - localVersionCode;
                    // setUpdateInfo sets is_update_showed and exit clears it, so although onResume
                    // asks for version info each time, the dialog shows at most once between those
                    // points.
                    if (versionIncrement > 0 && TextUtils.isEmpty(isUpdateShowed)) {
                        setUpdateInfo(version);
                    }
                    // The download URL is saved whenever it is present, whether or not the dialog
                    // was shown.
                    if (!TextUtils.isEmpty(version.getApkDownloadUrl())) {
                        SpUtil.setSpString("userInfo", "apk_download_url", version.getApkDownloadUrl());
                    }
                }
            }
        });
        addSubscription(subVersion);
        Subscription subMissions = mBus.toObserverable(MyList.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MyList>() {
            @Override
            public void call(MyList list) {
                // getClazz says which element type the MyList carries; only ResPointMissions lists
                // are handled here.
                if (ResPointMissions.class.equals(list.getClazz())) {
                    initMissions(list.getList());
                }
            }
        });
        addSubscription(subMissions);
    }

    /**
     * Copies each mission's state onto the shared user info by matching its action against string
     * resources. Status 0 sets the matching flag false and 1 sets it true; any other status leaves
     * the flag unchanged. firstregister, dailylogin and unmatched actions change nothing, and an
     * empty list does nothing.
     */
    private void initMissions(List<ResPointMissions> list) {
        for (ResPointMissions item : list) {
            if (item.getAction().equals(getResources().getString(R.string.firstregister))
                    || item.getAction().equals(getResources().getString(R.string.dailylogin))) {

            } else if (item.getAction().equals(getResources().getString(R.string.dailysignin))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setSignInDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setSignInDone(true);
                        break;
                }

            } else if (item.getAction().equals(getResources().getString(R.string.completeprofile))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setInfoMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setInfoMissionDone(true);
                        break;
                }

            } else if (item.getAction().equals(getResources().getString(R.string.dailycomment))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setCommentMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setCommentMissionDone(true);
                        break;
                }

            } else if (item.getAction().equals(getResources().getString(R.string.firstcollect))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setCollectMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setCollectMissionDone(true);
                        break;
                }

            } else if (item.getAction().equals(getResources().getString(R.string.dailyshare))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setShareMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setShareMissionDone(true);
                        break;
                }

            } else if (item.getAction().equals(getResources().getString(R.string.firstlike))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setPraiseMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setPraiseMissionDone(true);
                        break;
                }

            } else if (item.getAction().equals(getResources().getString(R.string.dailydanmu))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setDanmuMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setDanmuMissionDone(true);
                        break;
                }

            } else if (item.getAction().equals(getResources().getString(R.string.dailyshow))) {
                switch (item.getUserMission().getStatus()) {
                    case 0:
                        MyApplication.getUserInfo().setShowMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setShowMissionDone(true);
                        break;
                }
            }
        }
    }

    /**
     * Shows the dialog for the given version and records is_update_showed, which stops subVersion
     * from showing it again until exit clears the preference.
     */
    private void setUpdateInfo(ResVersion resVersion) {
        if (resVersion != null) {
            versionDialog.setResVersion(resVersion);
            versionDialog.setVisibility(View.VISIBLE);
            SpUtil.setSpString("userInfo", "is_update_showed", "updateShowed");
        }
    }

    @Bind(R.id.version_dialog)
    VersionUpdateDialog versionDialog;
    /**
     * Both buttons hide the dialog if it is visible; update first calls CommonUtil.goToMarket with
     * this app's package name.
     */
    private VersionUpdateDialog.OnVersionClickListener onVersionClickListener = new VersionUpdateDialog.OnVersionClickListener() {

        @Override
        public void onUpdateClick() {
            CommonUtil.goToMarket(MainActivity.this, getPackageName());
            if (versionDialog.getVisibility() == View.VISIBLE) {
                versionDialog.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancelClick() {
            if (versionDialog.getVisibility() == View.VISIBLE) {
                versionDialog.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on every return to the foreground, so the version request, the reset of the live-stream
     * notice, the clearing of photos and the unread-message check all repeat each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BizUser.getVersionInfo();
        isMsgShowed = false;
        if (photos != null && photos.size() > 0) {
            photos.clear();
        }

        // Calls show again when the popup is already showing, as is also done before tab switches
        // and on back presses.
        if (myPopupMenu.isShowing()) {
            myPopupMenu.show(MainActivity.this, ivUpload);
        }
        //已登录时查询是否有未读消息
        if (isUserOnline)
            BizUser.isExistUnReadMsg(mainAtyGetUnReadMsgSuccess);
    }

    /**
     * Picks a tab with refreshHandler's codes from the page extra, or 1 when it is absent.
     * Example: page 4 shows the video tab; a page outside 1 to 4 changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int page = intent.getIntExtra("page", -1);
        if (page != -1) {
            refreshHandler.sendEmptyMessage(page);
        } else {
            refreshHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Message codes choose tabs: 1 is frgIndex (tab 0), 2 frgFind (tab 2), 3 frgUser (tab 3), 4
     * frgVideo (tab 1). Each greys all four tabs and then highlights the chosen one; only codes 1
     * and 2 also call show on a popup that is showing.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showFragment(frgIndex);
                for (int i = 0; i < menuImages.length; i++) {
                    menuImages[i].setImageResource(select_off[i]);
                    menuTexts[i].setTextColor(getResources().getColor(R.color.tv_gray));
                    if (0 == i) {
                        menuImages[i].setImageResource(select_on[i]);
                        menuTexts[i].setTextColor(getResources().getColor(R.color.black));
                    }
                }
                if (myPopupMenu.isShowing()) {
                    myPopupMenu.show(MainActivity.this, ivUpload);
                }
            } else if (msg.what == 2) {
                showFragment(frgFind);
                for (int i = 0; i < menuImages.length; i++) {
                    menuImages[i].setImageResource(select_off[i]);
                    menuTexts[i].setTextColor(getResources().getColor(R.color.tv_gray));
                    if (2 == i) {
                        menuImages[i].setImageResource(select_on[i]);
                        menuTexts[i].setTextColor(getResources().getColor(R.color.black));
                    }
                }
                if (myPopupMenu.isShowing()) {
                    myPopupMenu.show(MainActivity.this, ivUpload);
                }
            } else if (msg.what == 3) {
                showFragment(frgUser);
                for (int i = 0; i < menuImages.length; i++) {
                    menuImages[i].setImageResource(select_off[i]);
                    menuTexts[i].setTextColor(getResources().getColor(R.color.tv_gray));
                    if (3 == i) {
                        menuImages[i].setImageResource(select_on[i]);
                        menuTexts[i].setTextColor(getResources().getColor(R.color.black));
                    }
                }
            } else if (msg.what == 4) {
                showFragment(frgVideo);
                for (int i = 0; i < menuImages.length; i++) {
                    menuImages[i].setImageResource(select_off[i]);
                    menuTexts[i].setTextColor(getResources().getColor(R.color.tv_gray));
                    if (1 == i) {
                        menuImages[i].setImageResource(select_on[i]);
                        menuTexts[i].setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        }
    };


    /**
     * Each tab click shows its fragment and sends countStat with that tab's code. Upload, account
     * and the start overlay need a logged-in user; otherwise ScreenShootUtils.shoot runs and
     * AtyLogin opens with actionSource MainActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_index:
                showFragment(frgIndex);
                BizUser.countStat("1", "首页", "", strCountSuccess);
                break;
            case R.id.ll_video:
                showFragment(frgVideo);
                BizUser.countStat("2", "视频", "", strCountSuccess);
                break;
            case R.id.ll_upload:
                BizUser.countStat("5", "晒物", "", strCountSuccess);
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent = new Intent(MainActivity.this, AtyLogin.class);
                    intent.putExtra("actionSource", "MainActivity");
                    startActivity(intent);
                } else
                    myPopupMenu.show(MainActivity.this, ivUpload);
                break;
            case R.id.ll_find:
                BizUser.countStat("3", "发现", "", strCountSuccess);
                showFragment(frgFind);
                break;
            case R.id.fl_account:
                BizUser.countStat("4", "个人中心", "", strCountSuccess);
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent = new Intent(MainActivity.this, AtyLogin.class);
                    intent.putExtra("actionSource", "MainActivity");
                    startActivity(intent);
                    // Returns early, so the highlight loop below is skipped and the bottom bar
                    // keeps its previous selection while the login screen opens.
                    return;
                } else
                    showFragment(frgUser);
                break;
            case R.id.iv_start:
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent = new Intent(MainActivity.this, AtyLogin.class);
                    intent.putExtra("actionSource", "MainActivity");
                    startActivity(intent);
                    // Uses break rather than return, so the highlight loop still runs after the
                    // login screen starts.
                    break;
                }
                myPopupMenu.show(MainActivity.this, ivUpload);
                RegInfo regInfo = new RegInfo();
                // Only a logged-in user saves the REGISTED tag and hides the overlay; while
                // flStart stays visible, onKeyDown swallows every key.
                regInfo.setRegistTag("REGISTED");
                BizUser.saveRegistTag(this, regInfo);
                flStart.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Highlights the tab whose ll_menu_ids entry equals the clicked id; for ll_upload or
        // iv_start no entry matches, so all four tabs end grey.
        for (int i = 0; i < menuImages.length; i++) {
            menuImages[i].setImageResource(select_off[i]);
            menuTexts[i].setTextColor(getResources().getColor(R.color.tv_gray));
            if (view.getId() == ll_menu_ids[i]) {
                menuImages[i].setImageResource(select_on[i]);
                menuTexts[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Delegates to showHideFragment and does not touch the bottom bar highlight, so callers must
     * update the icons themselves.
     */
    public void showFragment(Frg_Base fragment) {
        showHideFragment(fragment);
    }

    /**
     * The first press sets isExit, shows a toast and starts a Timer that clears isExit after 2000
     * ms and cancels itself. A second press inside that window exits. Example: presses at 0 ms and
     * 1500 ms exit; presses at 0 ms and 2500 ms only show the toast twice.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            HJToast.showShort("再按一次退出程序");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // Clearing the flag lets the update dialog be offered again the next time the app
            // starts.
            SpUtil.setSpString("userInfo", "is_update_showed", "");
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * While the start overlay is visible every key is consumed. Otherwise back calls show on a
     * showing popup and runs exit. The method never calls super and returns false in every other
     * case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (flStart.getVisibility()==View.VISIBLE){
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (myPopupMenu.isShowing()) {
                myPopupMenu.show(MainActivity.this, ivUpload);
            }
            exit();
        }
        return false;
    }

    /**
     * Every index first sends countStat code 5. Index 1 opens the image picker (5.1), 2 the video
     * list (5.2) and 3 shows a toast at most once per resume (5.3). Index 4 calls show on the
     * popup again when it is showing; any other index only logs.
     */
    @Override
    public void onMyPopupMenuClickListener(int index) {
        BizUser.countStat("5", "晒物", "", strCountSuccess);
        if (index == 1) {
            BizUser.countStat("5.1", "图片", "", strCountSuccess);
            choseHeadImageFromPhoto();
        } else if (index == 2) {
            BizUser.countStat("5.2", "视频", "", strCountSuccess);
            choseVideoFromFile();
        } else if (index == 3) {
            BizUser.countStat("5.3", "直播", "", strCountSuccess);
            if (!isMsgShowed) {
                HJToast.showShort("直播上传正在开发中，敬请期待");
                isMsgShowed = true;
            }
        } else if (index == 4) {
            if (myPopupMenu.isShowing()) {
                myPopupMenu.show(MainActivity.this, ivUpload);
            }
        }
    }

    /**
     * Reset in onResume, so the index 3 toast shows once per resume.
     */
    private boolean isMsgShowed = false;

    private void choseHeadImageFromPhoto() {
        Intent intent = new Intent(MainActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * Request code used by choseVideoFromFile to start AtyVideoList; onActivityResult matches on
     * it.
     */
    private static final int PHOTO_CAMERA = 1002;

    private void choseVideoFromFile() {
        Intent intent = new Intent(MainActivity.this, AtyVideoList.class);
        startActivityForResult(intent, PHOTO_CAMERA);
    }

    /**
     * Video path from the last AtyVideoList result, passed on to AtyCommunityEdit.
     */
    private String videoUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands results of screens that a fragment opened on to that fragment.
        super.onActivityResult(requestCode, resultCode, data);
        // A video pick with RESULT_OK sends its videoUrl extra to AtyCommunityEdit with uploadType
        // VIDEO.
        if (requestCode == PHOTO_CAMERA && resultCode == Activity.RESULT_OK) {
            videoUrl = data.getExtras().getString("videoUrl");
            Intent intent = new Intent(MainActivity.this, AtyCommunityEdit.class);
            intent.putExtra("uploadType", "VIDEO");
            intent.putExtra("videoUrl", videoUrl);
            startActivity(intent);
        }

        //处理图片选择器返回的选中图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The picker reports a selection with its own result code, not RESULT_OK; a null
            // intent, or another request code with that result code, only shows a toast.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // photos is replaced rather than appended, and the image paths go to
                    // AtyCommunityEdit with uploadType IMAGE; an empty selection starts nothing.
                    photos.clear();
                    photos.addAll(images);
                    ArrayList<String> imgUrls = new ArrayList<String>();
                    for (ImageItem imageItem : photos) {
                        imgUrls.add(imageItem.path);
                    }
                    //传递所有本机选取的照片地址给社区编辑
                    Intent intent = new Intent(MainActivity.this, AtyCommunityEdit.class);
                    intent.putExtra("uploadType", "IMAGE");
                    intent.putStringArrayListExtra("photos", imgUrls);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Set only by initShareInfo when an AtyShareModel event arrives; every share button below
     * reads it.
     */
    private ShareInfo mShareInfo;

    /**
     * WeChat and Moments send a webpage share with URL, site URL, title, title URL, image and
     * text. QQ and QZone send title, title URL, image and text. Sina Weibo sends title and image,
     * with the title and destination URL joined as its text.
     */
    private ShareViewShow.OnShareClickListener onShareClickListener = new ShareViewShow.OnShareClickListener() {
        @Override
        public void wechat() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, Wechat.NAME, MainActivity.this);
        }

        @Override
        public void wechatMoments() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setUrl(mShareInfo.getDstUrl());
            sp.setSiteUrl(mShareInfo.getDstUrl());
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, WechatMoments.NAME, MainActivity.this);
        }

        @Override
        public void qq() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QQ.NAME, MainActivity.this);
        }

        @Override
        public void qZone() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setTitleUrl(mShareInfo.getDstUrl());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getContent());
            MyOneKeyShare.shareTo(sp, QZone.NAME, MainActivity.this);
        }

        @Override
        public void sinaWeibo() {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(mShareInfo.getTitle());
            sp.setImageUrl(mShareInfo.getImageUrl());
            sp.setText(mShareInfo.getTitle()+mShareInfo.getDstUrl());
            MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, MainActivity.this);
        }
    };

    /**
     * Builds the share info from a fixed title and destination URL plus the model's description.
     * The image is the first entry of the comma-separated getImgUrls, e.g. "a.jpg,b.jpg" gives
     * "a.jpg", and a value with no comma is used whole.
     */
    private void initShareInfo(AtyShareModel model) {
        mShareInfo = new ShareInfo();
        mShareInfo.setTitle("我在参加tastyland的动漫美食回忆活动，一起来看看吧！");
        mShareInfo.setContent(model.getShowDes());
        mShareInfo.setDstUrl("http://www.app-site.example/activity/memories/");
        String[] arr = model.getImgUrls().split(",");
        mShareInfo.setImageUrl(arr[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the bottom bar height saved in onWindowFocusChanged; 0 if focus has not changed yet.
     */
    public int getLlBottomContainerHeight() {
        return mLlBottomContainerHeight;
    }
}
