/*
 * Builds and opens a share panel, tailoring the content for each platform by its name inside a
 * customize callback. showShareForWork shares a work identified by workId, and every link is
 * SHARE_URL_HEAD followed by that id. showShareWork shares plain text. Both add a copy entry that
 * writes to the clipboard and register a result listener that toasts errors and cancels. On
 * success that listener notifies the static success listener and records a platform code. The
 * prefix, the last platform code and the success listener are static and shared by every call, so
 * set the prefix before showing a panel.
 */
package cn.sharesdk.onekeyshare;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.HashMap;

public class MyOneKeyShare {
    /**
     * Prefix for every work link. The work id is appended directly with no separator. While it is
     * empty, a link is only the bare id.
     */
    public static String SHARE_URL_HEAD = "";
    /**
     * Code of the last platform that reported success: 1 for Wechat and WechatMoments, 2 for
     * SinaWeibo, 3 for QQ and QZone. It stays -1 until a share completes, and it keeps its
     * previous value when another platform succeeds.
     */
    private static int platformId = -1;
    /**
     * One success callback for the whole process, used by both show methods. A later registration
     * replaces the earlier one.
     */
    private static onShareSuccessListener listener;

    public static String getShareUrlHead() {
        return SHARE_URL_HEAD;
    }

    public static void setShareUrlHead(String mUrlHead) {
        SHARE_URL_HEAD = mUrlHead;
    }

    public static void showShareForWork(Context context, String title, String tempImageUrl, String content, final long workId, final String userName, final String appName) {
        // Every occurrence of "https" becomes "http", so a secure scheme turns into plain http.
        // tempImageUrl must not be null. The per-platform branches below use this rewritten value
        // as the image.
        final String imageUrl = tempImageUrl.replace("https", "http");
        LogUtils.e(imageUrl);


        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();// 关闭sso授权
        // Default title. For example, userName "Ann" and title "Cake" give "【Ann】Cake". QZone and
        // QQ set the same title again in their branches.
        oks.setTitle("【" + userName + "】" + title);
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        oks.setUrl("http://www.share-site.example");

        // 为指定平台添加自定义
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Weibo gets no separate link: the URL is cleared, the link is appended to the
                // text and the image is replaced. For example, prefix "p/" and workId 7 give
                // "【Ann】Cakep/7".
                if ("SinaWeibo".equals(platform.getName())) {
                    LogUtils.e("SinaWeibo  share   " + imageUrl);
                    paramsToShare.setUrl(null);
                    paramsToShare.setImageUrl("https://storage.example//Storage/Shop/382/Products/711/1_220.png");
                    paramsToShare.setText("【" + userName + "】" + title + SHARE_URL_HEAD + workId);
                }

                // Both WeChat targets receive the work link as the URL and the rewritten image,
                // and the text is reduced to the work number.
                if ("Wechat".equals(platform.getName()) || "WechatMoments".equals(platform.getName())) {
                    LogUtils.e("wechat " + workId + "   " + content + "   " + imageUrl);
                    paramsToShare.setText("作品号：" + workId);
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setUrl(SHARE_URL_HEAD + workId);
                }

                // QZone and QQ carry the link as the title's hyperlink instead of a URL field.
                // Only QZone also names appName as the site.
                if ("QZone".equals(platform.getName())) {
                    LogUtils.e("QZone");
                    paramsToShare.setSite(appName);
                    paramsToShare.setTitle("【" + userName + "】" + title);
                    paramsToShare.setTitleUrl(SHARE_URL_HEAD + workId); // 标题的超链接
                    paramsToShare.setText("作品号：" + workId);
                    paramsToShare.setImageUrl(imageUrl);
                }

                if ("QQ".equals(platform.getName())) {
                    LogUtils.e("QQ");

                    paramsToShare.setTitle("【" + userName + "】" + title);
                    paramsToShare.setTitleUrl(SHARE_URL_HEAD + workId); // 标题的超链接
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setText("作品号：" + workId);
                }
            }
        });

        // Icon for the extra copy entry in the panel, decoded from the app's mipmap resources on
        // every call.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), com.fenmevo.foodest.R
                .mipmap.media_link);
        oks.setCustomerLogo(bitmap, "复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same link the platforms receive, prefix plus id, then confirms with a
                // toast.
                clip.setText(SHARE_URL_HEAD + workId);
                HJToast.showShort("复制成功");
            }
        });

        oks.setCallback(new OneKeyShareCallback());
        // 设置分享事件回调
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int type, Throwable t) {
                // 操作失败的处理代码
                HJToast.showShort(platform.getName() + "   " + "分享失败");
                // Logs the throwable's message together with its cause.
                LogUtils.e(t.getMessage() + "  原因 " + t.getCause());
            }

            // The registered success listener, if any, is notified before the platform code is
            // recorded. A platform name that matches no case leaves platformId unchanged.
            @Override
            public void onComplete(Platform platform, int type, HashMap<String, Object> result) {
                // 操作成功的后续代码
                HJToast.showDebugShort("分享成功");
                if (listener != null) {
                    listener.onSuccess(true);
                }
                switch (platform.getName()) {
                    case "QQ":
                        platformId = 3;
                        break;
                    case "QZone":
                        platformId = 3;
                        break;

                    case "Wechat":
                        platformId = 1;
                        break;
                    case "WechatMoments":
                        platformId = 1;
                        break;
                    case "SinaWeibo":
                        platformId = 2;
                        break;
                }
            }

            @Override
            public void onCancel(Platform platform, int type) {
                // 操作取消的后续代码
                HJToast.showShort(platform.getName() + "   " + "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }


    /**
     * Text-only variant: each handled platform gets content as its text. No title, image or link
     * is set here except QZone's site fields.
     */
    public static void showShareWork(Context context, String title, String content, final String appName) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();// 关闭sso授权

        // 为指定平台添加自定义
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText(content);
                }

                if ("Wechat".equals(platform.getName()) || "WechatMoments".equals(platform.getName())) {
                    paramsToShare.setText(content);
                }

                if ("QZone".equals(platform.getName())) {
                    // QZone also gets share type 9, appName as the site and a fixed site URL.
                    paramsToShare.setShareType(9);
                    paramsToShare.setSite(appName);
                    paramsToShare.setSiteUrl("http://www.share-site.example/m-wap");
                    paramsToShare.setText(content);
                }

                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setText(content);
                }
            }
        });

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), com.fenmevo.foodest.R
                .mipmap.media_link);
        oks.setCustomerLogo(bitmap, "复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Unlike the work variant, this copy entry copies the raw content rather than a
                // link.
                clip.setText(content);
                HJToast.showShort("复制成功");
            }
        });


        oks.setCallback(new OneKeyShareCallback());
        // 设置分享事件回调
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int type, Throwable t) {
                // 操作失败的处理代码
                HJToast.showShort(platform.getName() + "   " + "分享失败");
                LogUtils.e(t.getMessage() + "  原因 " + t.getCause());
            }

            // Same success handling as in showShareWork's sibling: the listener is called first,
            // then the platform code is recorded.
            @Override
            public void onComplete(Platform platform, int type, HashMap<String, Object> result) {
                // 操作成功的后续代码
                HJToast.showDebugShort("分享成功");
                if (listener != null) {
                    listener.onSuccess(true);
                }
                switch (platform.getName()) {
                    case "QQ":
                        platformId = 3;
                        break;
                    case "QZone":
                        platformId = 3;
                        break;

                    case "Wechat":
                        platformId = 1;
                        break;
                    case "WechatMoments":
                        platformId = 1;
                        break;
                    case "SinaWeibo":
                        platformId = 2;
                        break;
                }
            }

            @Override
            public void onCancel(Platform platform, int type) {
                // 操作取消的后续代码
                HJToast.showShort(platform.getName() + "   " + "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Receives true after any platform completes a share. Errors and cancels never call it.
     */
    public interface onShareSuccessListener {
        void onSuccess(boolean success);
    }

    /**
     * Replaces the shared listener. Passing null stops the notifications.
     */
    public static void setOnShareSuccessLisenter(onShareSuccessListener lisenter) {
        listener = lisenter;
    }
}
