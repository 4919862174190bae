/*
 * Builds an IService whose requests all carry the given cookie strings as Cookie headers. Each
 * constructor makes its own OkHttpClient with AddCookiesInterceptor and sets the base URL, call
 * adapter and converter. It also points the callback executor at the main looper, so enqueued
 * callbacks run on the UI thread. The single-cookie form also sets a ten-second connect timeout.
 */
package com.fenmevo.foodest.service;

import android.os.Handler;
import android.os.Looper;

import com.fenmevo.foodest.app.Constants;
import com.fenmevo.foodest.rxandroid.io.FastJsonConverterFactory;
import com.fenmevo.foodest.rxandroid.rxjava.RxJavaCallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Desc : 服务接口管理
 */
public class ServiceCookieManager {

    /**
     * Assigned once per constructor, then used directly by callers.
     */
    public IService service;
    private OkHttpClient client;
    /**
     * The interceptor reads this array on every request, so it must not be null, or the for-each
     * loop throws.
     */
    private String[] cookies;

    public ServiceCookieManager(String[] cookies) {
        this.cookies = cookies;
        client = new OkHttpClient.Builder().addInterceptor(new AddCookiesInterceptor()).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        service = retrofit.create(IService.class);
    }

    public ServiceCookieManager(String cookie) {
        // Wraps the single cookie in a one-element array so both constructors share one
        // interceptor loop.
        this.cookies = new String[]{cookie};
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new AddCookiesInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        service = retrofit.create(IService.class);
    }

    /**
     * Non-static so it can read the enclosing instance's cookies.
     */
    class AddCookiesInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // Uses addHeader rather than header, so each cookie becomes its own Cookie line, and
            // two cookies give two headers.
            for (String cookie : cookies) {
                builder.addHeader("Cookie", cookie);
            }
            return chain.proceed(builder.build());
        }
    }
}
