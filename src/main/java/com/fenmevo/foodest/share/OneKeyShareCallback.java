/*
 * ShareSDK action listener that shows a toast with the platform name plus a cancel, done or failed
 * message; on error it also logs the throwable's message.
 */
package com.fenmevo.foodest.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {

    @Override
    public void onCancel(Platform platform, int i) {
        HJToast.showShort(platform.getName() + "   分享取消");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The result map is ignored; only the platform name is shown.
        HJToast.showShort(platform.getName() + "   分享完成");

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        HJToast.showShort(platform.getName() + "   分享失败");
        LogUtils.d(throwable.getMessage());

    }

}
