/*
 * Lazily builds one Retrofit instance with the base URL from Constants, the RxJava call adapter
 * and the fastjson converter. It then exposes the IService proxy created from that instance.
 */
package com.fenmevo.foodest.service;

import android.os.Handler;
import android.os.Looper;

import com.fenmevo.foodest.app.Constants;
import com.fenmevo.foodest.rxandroid.io.FastJsonConverterFactory;
import com.fenmevo.foodest.rxandroid.rxjava.RxJavaCallAdapterFactory;

import retrofit2.Retrofit;

/**
 * Desc : 服务接口管理（不带 cookie 的接口）
 */
public class ServiceManager {

    /**
     * volatile, together with the double check in getInstance, makes sure only one instance is
     * built and that no thread sees a half-built one.
     */
    private static volatile ServiceManager instance;
    public IService service;

    private ServiceManager() {
        // Retrofit posts the callbacks it sends through its callback executor to a Handler on the
        // main thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        service = retrofit.create(IService.class);
    }

    public static ServiceManager getInstance() {
        if (instance == null) {
            synchronized (ServiceManager.class) {
                if (instance == null) {
                    instance = new ServiceManager();
                }
            }
        }
        return instance;
    }
}
