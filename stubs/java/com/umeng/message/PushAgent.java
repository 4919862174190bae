// Stand-in for Umeng push's PushAgent: register answers a made-up device token on the main looper; it keeps the notification click handler.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    /**
     * The handler is dropped, so this stub builds and shows no notification. Umeng's SDK calls it
     * for each incoming message.
     */
    public void setMessageHandler(UmengMessageHandler messageHandler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> clazz) {
    }
}
