/*
 * Base for the app's activities. onCreate records screen size, version name and status-bar height,
 * sets the subclass's layout, reads whether the status bar is translucent and binds views. It then
 * calls initView, initSubscription, initData and initListener in that order and registers a
 * connectivity receiver. Subclasses add bus subscriptions through addSubscription. onDestroy
 * unregisters the receiver, unsubscribes each subscription and unbinds views. The class also
 * routes content types to detail screens, runs permission requests with per-request callbacks, and
 * holds shared image-loading options.
 */
package com.fenmevo.foodest.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import rx.Subscription;

/**
 * Base of every activity. Subclasses give the layout id and the init hooks; this class binds
 * views, holds the bus and the subscriptions, opens detail pages, asks for permissions and keeps
 * the login state and screen size that the whole app reads.
 */
public abstract class Aty_Base extends SupportActivity implements View.OnClickListener {

    /**
     * Layout resource that onCreate passes to setContentView before any view lookup or binding.
     */
    protected abstract int getContentViewSourceId();

    // 初始化view
    protected abstract void initView();

    // 初始化data
    protected abstract void initData();

    /**
     * Runs after initView and before initData; subscriptions made here should go through
     * addSubscription so that onDestroy releases them.
     */
    protected abstract void initSubscription();

    /**
     * Set by login, auto login and register, cleared by logout and by an invalid token. Starts
     * false: a saved token counts only after auto login has succeeded.
     */
    public static boolean isUserOnline = false;
    public static boolean isMsgShowed = false;
    /**
     * Screen size from CommonUtil, rewritten in every onCreate; because the fields are static, any
     * class reads the value set by the latest screen.
     */
    public static int mScreenWidth;
    public static int mScreenHeight;
    /**
     * Stays at its last value, empty at first, when the package lookup fails.
     */
    public static String mVersionName = "";

    /**
     * True when the theme makes the status bar translucent; the content then starts under it and
     * screens push their top views down by mStatusHeight (px).
     */
    protected boolean isTranslucentTheme;
    /**
     * Stays 0 when the platform dimension status_bar_height is not found.
     */
    protected int mStatusHeight;
    /**
     * 标题栏高度(dp)
     */
    protected int mNewHeight = 48;

    protected RxBus mBus = RxBus.getInstance();
    /**
     * onDestroy unsubscribes every entry in this list and skips null entries.
     */
    protected List<Subscription> subList = new ArrayList<Subscription>();
    protected ImageLoader imageLoader = MyApplication.getImageLoader();
    protected GSYVideoOptionBuilder mGsyVideoOptionBuilder = new GSYVideoOptionBuilder();

    /**
     * Callbacks are keyed by request code, so several requests can be pending at once; reusing a
     * code replaces the earlier callback.
     */
    private Map<Integer, Runnable> allowablePermissionRunnables = new HashMap<>();
    private Map<Integer, Runnable> disallowablePermissionRunnables = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Automatic per-activity duration tracking is off; instead, onResume and onPause report
        // page start and end under the class's simple name.
        MobclickAgent.openActivityDurationTrack(false);

        mScreenWidth = CommonUtil.getScreenWidth(this);
        mScreenHeight = CommonUtil.getScreenHeight(this);
        try {
            mVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Looks up the status bar height by name among the platform's dimension resources; a resId
        // of 0 means the resource was not found.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            mStatusHeight = getResources().getDimensionPixelSize(resId);
        }

        setContentView(getContentViewSourceId());
        // The theme's window flags are applied once the decor exists, that is after setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isTranslucentTheme = (getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        }
        // Binding comes after setContentView, so bound fields are filled by the time initView
        // runs.
        ButterKnife.bind(this);
        // Subscriptions come before initData: offline requests post their cached answer on the
        // bus at once, and a PublishSubject drops events nobody is subscribed to yet.
        initView();
        initSubscription();
        initData();
        initListener();

        // Registered after all init hooks, so onNetChange cannot run before they finish; onDestroy
        // unregisters it.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void initListener() {
    }

    /**
     * Network changes, with the codes of CommonUtil.getNetType: -1 none, 1 wifi, 2 wap, 3 mobile.
     */
    public void onNetChange(int netMobile) {
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast is turned into a net type code and passed to the
            // subclass hook.
            onNetChange(CommonUtil.getNetType(context));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered first, so no network callback reaches a screen that is
        // being torn down.
        unregisterReceiver(netReceiver);
        for (Subscription sub : subList) {
            if (sub != null) {
                sub.unsubscribe();
            }
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    protected void addSubscription(Subscription sub) {
        subList.add(sub);
    }

    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so any view attached to this window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**********************
     * 跳转到详情*
     **************/
    public void goDstPage(String contentType, String textType, String contentId, String topicType,
                          String title, String abs, String imgCoverUrl) {
        // A null intent comes from an unknown content type, and the call then does nothing.
        Intent intent = getDstIntent(contentType, textType, contentId, topicType, title, abs, imgCoverUrl);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * From one detail page to another: a page of the same kind on top is reused (onNewIntent)
     * instead of stacking a copy.
     */
    public void jumpToPage(String contentType, String textType, String contentId, String topicType,
                           String title, String abs, String imgCoverUrl) {
        Intent intent = getDstIntent(contentType, textType, contentId, topicType, title, abs, imgCoverUrl);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * 专题内的文章，不再显示推荐
     */
    public void goAlbumDstPage(String contentType, String textType, String contentId) {
        Intent intent = getDstIntent(contentType, textType, contentId, "", "", "", "");
        if (intent != null) {
            intent.putExtra("isRecommendNeed", false);
            startActivity(intent);
        }
    }

    /**
     * Same routing as Frg_Base.goDstPage. Unknown content types give null.
     */
    private Intent getDstIntent(String contentType, String textType, String contentId, String topicType,
                                String title, String abs, String imgCoverUrl) {
        Intent intent = null;
        // Constant-first equals lets a null contentType fall through to null, but textType is
        // compared the other way round, so textType must be non-null for INFORMATION, VIDEO and
        // non-album TOPIC.
        if ("INFORMATION".equals(contentType)) {
            if (textType.equals("RECIPE")) {
                intent = new Intent(this, AtyCookBookImgDetail.class);
            } else if (textType.equals("RESTAURANT")) {
                intent = new Intent(this, AtyShopDisImgDetail.class);
            } else if (textType.equals("EVALUATE")) {
                intent = new Intent(this, AtyEvaluatingImgDetail.class);
            } else {
                intent = new Intent(this, AtyArticleDetail.class);
            }
            intent.putExtra("contentId", contentId);
        } else if ("VIDEO".equals(contentType)) {
            // For example, VIDEO with RESTAURANT opens AtyShopDisVideoDetail carrying only
            // contentId.
            if (textType.equals("RECIPE")) {
                intent = new Intent(this, AtyCookBookVideoDetail.class);
            } else if (textType.equals("RESTAURANT")) {
                intent = new Intent(this, AtyShopDisVideoDetail.class);
            } else if (textType.equals("EVALUATE")) {
                intent = new Intent(this, AtyEvaluatingVideoDetail.class);
            } else {
                intent = new Intent(this, AtyVideoDetail.class);
            }
            intent.putExtra("contentId", contentId);
        } else if ("TOPIC".equals(contentType)) {
            // 专题
            if ("1".equals(topicType)) {
                // A topicType of "1" returns early with the album's title, abstract, cover and id;
                // any other topic opens as a single recipe or article with recommendations turned
                // off.
                intent = new Intent(this, AtySpecialAlbum.class);
                intent.putExtra("title", title);
                intent.putExtra("abs", abs);
                intent.putExtra("imgCover", imgCoverUrl);
                intent.putExtra("contentId", contentId);
                return intent;
            }
            if (textType.equals("RECIPE")) {
                intent = new Intent(this, AtyCookBookImgDetail.class);
            } else {
                intent = new Intent(this, AtyArticleDetail.class);
            }
            intent.putExtra("contentId", contentId);
            intent.putExtra("isRecommendNeed", false);
        }
        return intent;
    }

    /**
     * 请求权限，所有权限都已允许时执行allowableRunnable
     */
    protected void requestPermission(int requestCode, Runnable allowableRunnable,
                                     Runnable disallowableRunnable, String... permissions) {
        // The allow callback is stored even when it runs at once below, so a later result with the
        // same code runs it again.
        allowablePermissionRunnables.put(requestCode, allowableRunnable);
        if (disallowableRunnable != null) {
            disallowablePermissionRunnables.put(requestCode, disallowableRunnable);
        }
        List<String> denied = new ArrayList<>();
        // Before M the denied list stays empty, so every permission counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (denied.size() > 0) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), requestCode);
        } else {
            // allowableRunnable must not be null, because it runs directly here.
            allowableRunnable.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which comes back when the request is interrupted, counts as
        // denied, and any single refusal denies the whole request. For example, camera granted and
        // storage refused gives false, so the disallow callback runs.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            // Callbacks are not removed after they run, so they stay in the maps for the life of
            // the activity.
            Runnable allowRun = allowablePermissionRunnables.get(requestCode);
            if (allowRun != null) {
                allowRun.run();
            }
        } else {//拒绝权限申请
            Runnable disallowRun = disallowablePermissionRunnables.get(requestCode);
            if (disallowRun != null) {
                disallowRun.run();
            }
        }
    }

    /**
     * Created while the activity is built on the main thread, so the delayed hide runs on that
     * thread.
     */
    private Handler mDelayHandler = new Handler();

    /**
     * Hides the loading placeholder after 500 ms and stops its animation.
     */
    public void updateLoadingView(final View srcView) {
        // The 500 ms delay keeps the placeholder visible for a moment even when content arrives at
        // once.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                srcView.setVisibility(View.GONE);
                if (srcView instanceof LoadingView) {
                    ((LoadingView) srcView).cancelLoadingAnim();
                }
            }
        }, 500);
    }

    /**
     * Default image options: RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, images are
     * cached in memory only, and an empty URI or a failed load shows a fallback drawable.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.default_img)
            .showImageOnFail(R.mipmap.load_pic_fail)
            .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .delayBeforeLoading(100).cacheOnDisk(false)
            .build();

    /**
     * 圆形头像
     */
    protected DisplayImageOptions options1 = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.mipmap.default_avatar)
            .showImageOnFail(R.mipmap.default_avatar)
            .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .delayBeforeLoading(100).cacheOnDisk(false)
            .displayer(new RoundedBitmapDisplayer(1000)).build();
}
