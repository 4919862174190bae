/*
 * Application subclass that sets up the app's third-party SDKs and shared singletons at startup
 * and hands them out through static getters. onCreate runs the SDK setups in sequence and creates
 * an empty user-info object, which push registration later fills with a device token. It also
 * wires the push message and click handlers. The message handler adds each incoming push to a list
 * whose size sets the launcher badge. The click handler routes a message's custom string to a web,
 * shop or detail screen. The class also observes network changes and remembers the last state, so
 * a reconnect after a loss posts a resume event on the RxBus.
 */
package com.fenmevo.foodest.app;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;

import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyEvaluatingVideoDetail;
import com.fenmevo.foodest.activity.AtyWebView;
import com.fenmevo.foodest.activity.AtyYouzanShop;
import com.fenmevo.foodest.broadcastreciever.UmengNotificationService;
import com.fenmevo.foodest.imagePick.GlideImageLoader;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.util_module.framework.util.ContextHolder;
import com.fenmevo.foodest.utils.BadgeUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.CrashHandler;
import com.fenmevo.foodest.utils.GalleryFinalUtil;
import com.fenmevo.foodest.utils.HJLibrary;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.fenmevo.foodest.utils.VirtualBarUtil;
import com.fenmevo.foodest.utils.netstatu.TANetChangeObserver;
import com.fenmevo.foodest.utils.netstatu.TANetWorkUtil;
import com.fenmevo.foodest.utils.netstatu.TANetworkStateReceiver;
import com.baidu.mapapi.SDKInitializer;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.common.COSEndPoint;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.hybrid.YouzanHybrid;
import com.youzan.androidsdk.hybrid.YouzanHybridSDKAdapter;
import com.youzan.androidsdk.hybrid.image.adapter.glide.GlideFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;

import org.json.JSONObject;

public class MyApplication extends Application implements TANetChangeObserver {

    /**
     * Set by initImageloader during onCreate; getImageLoader returns null before then.
     */
    private static ImageLoader imageLoader;
    /**
     * Built in onCreate and handed out by getCos.
     */
    private static COSClient cos;
    /**
     * Starts as an empty object in onCreate so the push registration callback has somewhere to
     * store the device token; setUserInfo swaps in a whole new object.
     */
    private static ResUserInfo userInfo;
    /**
     * Assigned only in onCreate, so LocalCacheUtil.init and getmNetWorkState depend on that
     * assignment having run first.
     */
    public static Context context;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that loads this
     * class.
     */
    private static Handler mHandler = new Handler();
    /**
     * Null until the first connect or disconnect callback; onConnect compares it with noneNet to
     * tell a reconnect apart from a network type change.
     */
    private TANetWorkUtil.netType lastNetType;

    /**
     * Recreated when push registration succeeds. Its size drives the launcher badge count.
     */
    private List<UMessage> uMsgList = new ArrayList<>();
    public static boolean mHasVirtualBar;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
        LogUtils.initLogConfig(true);
        GalleryFinalUtil.initPhotoConfig(this);
        initImageloader();
        HJLibrary.init(this);
        SpUtil.init(this);
        CrashHandler.getInstance().init(this);
        COSConfig config = new COSConfig();
        config.setEndPoint(COSEndPoint.COS_GZ);
        String appid = "YOUR_COS_APP_ID";
        String peristenceId = "123456";
        cos = new COSClient(getApplicationContext(), appid, config, peristenceId);
        //有赞初始化
        YouzanSDK.init(this, "YOUR_YOUZAN_CLIENT_ID", new YouzanHybridSDKAdapter());
         YouzanHybrid.setImageLoaderFactory(new GlideFactory());
        // Created before push registration so that onSuccess can write the token onto it.
        userInfo = new ResUserInfo();
        // 注册网络改变监听
        TANetworkStateReceiver.registerNetworkStateReceiver(this);

        ShareSDK.initSDK(this);
        // Must stay before LocalCacheUtil.init, which is passed this field and would otherwise get
        // null.
        context = this;
        LocalCacheUtil.init(context);
        initImagePicker();
        //初始化百度地图SDK
        SDKInitializer.initialize(getApplicationContext());

        //手机是否有虚拟按键
        mHasVirtualBar = VirtualBarUtil.checkDeviceHasNavigationBar(this)
                && VirtualBarUtil.getVirtualBarHeigh(this) > 0;

        Fragmentation.builder().install();
        //友盟推送服务
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.e("deviceToken:" + deviceToken);
                userInfo.setDeviceToken(deviceToken);

                // Replaces the badge list with an empty one, so messages counted before
                // registration succeeded no longer add to the badge count.
                uMsgList = new ArrayList<>();
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged; the user info keeps no device token.
                LogUtils.e("deviceToken 推送失败 " + s + ", 原因：" + s1);

            }
        });

        // The handlers are instance field initializers, which run during construction, so they are
        // already non-null when onCreate reaches here.
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode(true);
    }

    /**
     * 消息点击监听
     */
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        /**
         * 用户自定义点击动作, 点击后app的动作由自己控制
         * @param context
         * @param uMessage
         */
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            // Clearing the list empties the badge count source, but the badge itself is only
            // updated when getNotification runs for the next message.
            super.dealWithCustomAction(context, uMessage);

            LogUtils.e("## url: " + uMessage.custom);
            uMsgList.clear();
        }

        // Shared by all callbacks in this handler; each one overwrites it before starting an
        // activity.
        Intent intent;

        /**
         * 打开网页, app处理打开网页的行为
         * @param context
         * @param uMessage
         */
        @Override
        public void openUrl(Context context, UMessage uMessage) {
            super.openUrl(context, uMessage);

            LogUtils.e("## url: " + uMessage.custom);

            //有赞链接
            if (uMessage.custom.contains("https://h5.youzan.com")) {
                intent = new Intent(context, AtyYouzanShop.class);
                intent.putExtra("shopUrl", uMessage.custom);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // Application context, not from an Activity.
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                intent = new Intent(context, AtyWebView.class);
                intent.putExtra("url", uMessage.custom);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        /**
         * 打开应用内页面
         * @param context
         * @param uMessage
         */
        @Override
        public void openActivity(Context context, UMessage uMessage) {
            //custom 格式：页面路径#内容ID

            LogUtils.e("## path: " + uMessage.custom);

            // Only custom strings that mention the app's activity package are routed; any other
            // value opens nothing.
            if (uMessage.custom.contains("com.fenmevo.foodest.activity")) {
                // Expected form is "page path#content id". For example,
                // "com.fenmevo.foodest.activity.AtyArticleDetail#42" gives result[0] as the path and
                // result[1] as "42".
                String[] result = uMessage.custom.split("#");
                // split drops trailing empty strings, so both "…AtyArticleDetail" and
                // "…AtyArticleDetail#" give one element and nothing opens.
                if (result.length < 2) {
                    return;
                }

                // Branches are checked in order using contains, so the first matching name wins.
                // Only the article branch rejects an empty id, which "…AtyArticleDetail##42"
                // produces because result[1] is "".
                if (result[0].contains("AtyArticleDetail")) {
                    if (!TextUtils.isEmpty(result[1])) {
                        intent = new Intent(context, AtyArticleDetail.class);
                        intent.putExtra("contentId", result[1]);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                } else if (result[0].contains("AtyYouzanShop")) {
                    intent = new Intent(context, AtyYouzanShop.class);
                    intent.putExtra("shopUrl", result[1]);
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (result[0].contains("AtyEvaluatingVideoDetail")) {
                    intent = new Intent(context, AtyEvaluatingVideoDetail.class);
                    intent.putExtra("contentId", result[1]);
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }

        /**
         * 指定启动app页
         * @param context
         * @param uMessage
         */
        @Override
        public void launchApp(Context context, UMessage uMessage) {
            // The superclass launch runs first; after that, the same path#id parsing as
            // openActivity may start a detail screen.
            super.launchApp(context, uMessage);
            LogUtils.e("## path: " + uMessage.custom);
            // Same format and checks as openActivity, covering only the article and shop targets.
            if (uMessage.custom.contains("com.fenmevo.foodest.activity")) {
                String[] result = uMessage.custom.split("#");
                if (result.length < 2) {
                    return;
                }
                if (result[0].contains("AtyArticleDetail")) {
                    if (!TextUtils.isEmpty(result[1])) {
                        intent = new Intent(context, AtyArticleDetail.class);
                        intent.putExtra("contentId", result[1]);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                } else if (result[0].contains("AtyYouzanShop")) {
                    intent = new Intent(context, AtyYouzanShop.class);
                    intent.putExtra("shopUrl", result[1]);
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }


    };

    /**
     * 处理自定义消息
     */
    UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {
        // Builds a JSON object from the message's extra data and only logs three fields; optString
        // and optInt give an empty string or 0 for missing keys instead of throwing.
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {

            JSONObject obj = new JSONObject(uMessage.extra);
            String message = obj.optString("message");
            String messageWhere = obj.optString("message_where");
            int messageType = obj.optInt("type");

            LogUtils.e("## message:" + message + ", messageWhere:" + messageWhere + ", messageType:" + messageType);



        }

    };


    /**
     * Called for each incoming message to build its notification. The message is counted first, so
     * the badge shows how many arrived since the list was last replaced or cleared.
     */
    UmengMessageHandler messageHandler = new UmengMessageHandler() {

        @Override
        public Notification getNotification(Context context, UMessage uMessage) {

            LogUtils.e("## umeng u got a msg");
            uMsgList.add(uMessage);

            if (uMsgList.size() > 0) {
                // For example, three messages with no custom-action click in between set the badge
                // to 3.
                BadgeUtils.setBadgeCount(context, uMsgList.size());
            } else {
                BadgeUtils.resetBadgeCount(context);
            }
            // The notification itself is the superclass default; only the badge is changed here.
            return super.getNotification(context, uMessage);
        }
    };


    /*
     * 初始化图片选择器
     * */
    public void initImagePicker() {

        // Display size is read from the window service to size the crop frame.
        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Using the shorter side makes the crop frame and the saved image a square that fits
        // either orientation; for example, 1080x1920 gives a 1080x1080 crop and output.
        int min = Math.min(width, height);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);       //允许裁剪
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状

        imagePicker.setFocusWidth(min);                  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(min);                 //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(min);              //保存文件的宽度。单位像素
        imagePicker.setOutPutY(min);             //保存文件的高度。单位像素
        // Single-image selection only, with multi-select turned off below.
        imagePicker.setSelectLimit(1);
        imagePicker.setMultiMode(false);

    }

    private void initImageloader() {

        // Disk cache folder used by the UnlimitedDiskCache in the configuration below.
        File cacheDir = StorageUtils.getOwnCacheDirectory(this,
                "imageloader/Cache");

        // Uses a weakly referenced memory cache, 3 loader threads below normal priority and LIFO
        // processing, so the most recently requested images load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(5 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)) // connectTimeout (5s), readTimeout (30s)
                .writeDebugLogs()
                .build();
        // Initialize ImageLoader with configuration.
        imageLoader = ImageLoader.getInstance();
        // Must run before any getImageLoader caller displays images; onCreate calls this early for
        // that reason.
        imageLoader.init(config);
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static COSClient getCos() {
        return cos;
    }

    public static void setUserInfo(ResUserInfo userInfo) {
        MyApplication.userInfo = userInfo;
    }

    public static ResUserInfo getUserInfo() {
        return userInfo;
    }


    /**
     * Delegates to CommonUtil.getNetType using the static context, so calling it before onCreate
     * passes null.
     */
    public static int getmNetWorkState() {
        return CommonUtil.getNetType(context);
    }

    public static Handler getHandler() {
        return mHandler;
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {
        // Recovery is detected only when the previous state was noneNet; on the first call
        // lastNetType is null, so that call counts as a type change.
        if (lastNetType == TANetWorkUtil.netType.noneNet) {
            HJToast.showDebugLong("已恢复网络连接");
            // Subscribers listening for this tag can reload after the connection returns.
            RxBus.getInstance().post(Constants.NETWORKRESUME);
        } else {
            LogUtils.e("网络类型改变 当前为: " + type.name());
            HJToast.showDebugLong("网络类型改变 当前为: " + type.name());
        }
        // Recorded after the comparison so the next callback sees this state as the previous one.
        lastNetType = type;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Removes the receiver registered in onCreate.
        TANetworkStateReceiver.unRegisterNetworkStateReceiver(this);
    }

    @Override
    public void onDisConnect() {
        // Marking noneNet makes the next onConnect report a recovery and post the resume event.
        lastNetType = TANetWorkUtil.netType.noneNet;
        HJToast.showLong("当前网络不可用，请检查您的网络环境");
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files are loadable
        // when onCreate sets up the SDKs.
        MultiDex.install(this);
    }
}
