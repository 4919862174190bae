/*
 * Handles each incoming push message by logging its body through LogUtils; nothing else is done
 * with it here.
 */
package com.fenmevo.foodest.broadcastreciever;

import android.content.Context;
import android.content.Intent;

import com.fenmevo.foodest.utils.LogUtils;
import com.umeng.message.UmengMessageService;

/**
 * 友盟推送消息的接收服务，消息体在intent的"body"里
 */
public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("body");
        LogUtils.e("## umeng push message: " + message);
    }
}
