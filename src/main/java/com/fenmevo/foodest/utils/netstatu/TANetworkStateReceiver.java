/*
 * Keeps one process-wide connectivity receiver and a static observer list.
 * registerNetworkStateReceiver adds the context as an observer when it implements the observer
 * interface, and registers the receiver once on the application context. Each connectivity
 * broadcast then refreshes the static availability and type and calls onConnect or onDisConnect on
 * every listed observer. Unregistering drops only the receiver, so the observers stay listed.
 */
package com.fenmevo.foodest.utils.netstatu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * 监听网络变化并通知注册的TANetChangeObserver。
 * registerNetworkStateReceiver传入的Context若本身是观察者(如MyApplication)，同时注册为观察者。
 */
public class TANetworkStateReceiver extends BroadcastReceiver {

    private static TANetworkStateReceiver receiver;

    private static ArrayList<TANetChangeObserver> netChangeObserverArrayList = new ArrayList<TANetChangeObserver>();

    private static boolean networkAvailable = false;

    private static TANetWorkUtil.netType netType;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        networkAvailable = TANetWorkUtil.isNetworkAvailable(context);
        netType = TANetWorkUtil.getAPNType(context);
        notifyObserver();
    }

    private void notifyObserver() {
        // Iterates over a copy, so an observer can register another one during its callback
        // without a ConcurrentModificationException.
        for (TANetChangeObserver observer : new ArrayList<TANetChangeObserver>(netChangeObserverArrayList)) {
            if (networkAvailable) {
                observer.onConnect(netType);
            } else {
                observer.onDisConnect();
            }
        }
    }

    public static void registerNetworkStateReceiver(Context mContext) {
        if (mContext instanceof TANetChangeObserver) {
            registerObserver((TANetChangeObserver) mContext);
        }
        // The null check stops repeated calls from registering a second receiver.
        if (receiver == null) {
            receiver = new TANetworkStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registering on the application context keeps the receiver from being tied to the
            // caller's lifetime, and unregistering goes through the same context.
            mContext.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public static void unRegisterNetworkStateReceiver(Context mContext) {
        if (receiver != null) {
            mContext.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void registerObserver(TANetChangeObserver observer) {
        if (!netChangeObserverArrayList.contains(observer)) {
            netChangeObserverArrayList.add(observer);
        }
    }
}
