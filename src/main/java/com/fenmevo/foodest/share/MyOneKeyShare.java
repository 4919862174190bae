/*
 * Static helpers that run ShareSDK shares and report how they end. Both shareTo overloads look up
 * a platform by name and attach a listener before sharing the given params directly. That listener
 * shows a toast on completion or cancel and logs a "share_times" analytics event on completion;
 * the four-argument form also posts a string on RxBus. showShare instead opens the OnekeyShare
 * picker and rewrites the content for the chosen platform. When that share completes, it records
 * platformId and calls the single static listener, which must be set through
 * setOnShareSuccessLisenter before the share finishes for it to be notified.
 */
package com.fenmevo.foodest.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MyOneKeyShare {


    /**
     * Platform names, passed to ShareSDK.getPlatform and compared with Platform.getName() to pick
     * per-platform content and codes.
     */
    public static final String SINA = "SinaWeibo";
    public static final String WEIXIN = "Wechat";
    public static final String QQ = "QQ";
    public static final String QZONE = "QZone";

    public static final String SHARE_URL_HEAD = "https://www.shop.example//Play/Index?id=";
    public static final String SHARE_URL_END = "&productId=";

    /**
     * Written only by showShare's completion callback; it stays -1 until a share completes for one
     * of the five names in that switch.
     */
    private static int platformId = -1;

    /**
     * Static, so one listener serves the whole process; each setOnShareSuccessLisenter call
     * replaces the previous one, which is kept until then.
     */
    private static onShareSuccessListener listener;


    /**
     * The action listener is set before share(sp) so it is in place when the result arrives;
     * context is captured for the analytics event.
     */
    public static void shareTo(Platform.ShareParams sp, String platform, final Context context) {
        Platform dstPlatform = ShareSDK.getPlatform(platform);
        dstPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                HJToast.showShort("分享成功");
                MobclickAgent.onEvent(context, "share_times");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
                HJToast.showShort("分享取消");
            }
        });
        dstPlatform.share(sp);

    }
    /**
     * Same flow as the three-argument overload, plus an RxBus post of shareSuccStr on completion
     * so subscribers can react; nothing is posted on error or cancel.
     */
    public static void shareTo(Platform.ShareParams sp, String platform, final Context context,final String shareSuccStr) {
        Platform dstPlatform = ShareSDK.getPlatform(platform);
        dstPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                HJToast.showShort("分享成功");
                MobclickAgent.onEvent(context, "share_times");
                RxBus.getInstance().post(shareSuccStr);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
                HJToast.showShort("分享取消");
            }
        });
        dstPlatform.share(sp);

    }

    /**
     * The imageUrl argument and per-platform fields are applied only in the customize callback
     * below; a platform matching none of its four branches keeps the defaults set on oks here.
     */
    public static void showShare(final Context context, final String dstTitle, final String imageUrl, final String dstContent, final String dstUrl, final String appName) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(dstTitle);
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        oks.setUrl("http://www.shop.example");

        // 按平台定制分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Sina gets no link field; the URL is appended to the text with no separator, e.g.
                // content "Try this" and url "u" give "Try thisu".
                if (SINA.equals(platform.getName())) {
                    paramsToShare.setUrl(null);
                    paramsToShare.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
                    paramsToShare.setText(dstContent + dstUrl);
                }
                // WechatMoments has no constant, so it is matched by its literal name and gets the
                // same text, image and link as Wechat.
                if (WEIXIN.equals(platform.getName()) || "WechatMoments".equals(platform.getName())) {
                    paramsToShare.setText(dstContent);
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setUrl(dstUrl);
                }
                // QZone takes dstContent as title and dstTitle as text, the reverse of the QQ
                // branch, and names appName as the source site.
                if (QZONE.equals(platform.getName())) {
                    paramsToShare.setSite(appName);
                    paramsToShare.setSiteUrl("http://www.shop.example/m-wap");

                    paramsToShare.setTitle(dstContent);
                    paramsToShare.setTitleUrl(dstUrl);
                    paramsToShare.setText(dstTitle);
                    paramsToShare.setImageUrl(imageUrl);
                }

                if (QQ.equals(platform.getName())) {
                    paramsToShare.setTitle(dstTitle);
                    paramsToShare.setTitleUrl(dstUrl);
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setText(dstContent);
                }
            }
        });

        oks.setCallback(new OneKeyShareCallback());
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 分享成功的回调
                HJToast.showDebugShort("分享成功");
                // WEIXIN + "Moments" is a compile-time constant, so it is a legal case label equal
                // to "WechatMoments". Wechat and its moments variant both map to 1, QZone and QQ
                // both map to 3, and any other name leaves platformId unchanged.
                switch (platform.getName()) {
                    case QZONE:
                        platformId = 3;
                        break;
                    case WEIXIN:
                        platformId = 1;
                        break;

                    case SINA:
                        platformId = 2;
                        break;
                    case WEIXIN + "Moments":
                        platformId = 1;
                        break;
                    case QQ:
                        platformId = 3;
                        break;
                }
                // Reached only on completion and always passes true; errors and cancels never
                // reach the listener.
                if (listener != null) {
                    listener.onSuccess(true);
                }


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 分享失败的回调
                LogUtils.d(throwable.getMessage() + "  原因 " + throwable.getCause());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 取消分享的回调
                HJToast.showShort(platform.getName() + "   分享取消");
            }
        });

        // Opens the picker and returns; all callbacks above run later, once the user picks a
        // platform and the share ends.
        oks.show(context);

    }

    public static void setOnShareSuccessLisenter(onShareSuccessListener l) {
        listener = l;
    }

    public interface onShareSuccessListener {
        public void onSuccess(boolean success);
    }
}
