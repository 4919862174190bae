/*
 * Builds, once, the app's single Retrofit ApiService on an OkHttp client that logs each call and
 * caches replies on disk. The object's init runs on first access and reads ContextHolder's context
 * for the cache folder, so that context must be ready before apiService is first used. Calls pass
 * through a logging interceptor and through HttpCacheInterceptor. When offline, that interceptor
 * forces a cache read; when online, it copies the request's Cache-Control onto the reply. Replies
 * are parsed by Gson and delivered through RxJava.
 */
package com.fenmevo.foodest.util_module.framework.network

import com.fenmevo.foodest.util_module.framework.util.ContextHolder
import com.fenmevo.foodest.util_module.log.LogUtils
import com.example.myapplication.framework.util.NetworkUtils
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

object OkhttpUtil {
    private val TAG = "Okhttp --> "

    private val mService: ApiService

    class HttpCacheInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain?): Response? {
            var response: Response? = null
            if (chain != null) {
                var request = chain.request()
                //if no network，get cache by force，reliable to get cache data
                if (!NetworkUtils.isConnected()) {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
                    LogUtils.e("Okhttp no network")
                }
                //by interceptor，network response time processing save to cache
                val originalResponse = chain.proceed(request)
                // Connectivity is checked again after proceed, so this branch reflects the state
                // when the reply came back, not when the request left.
                if (NetworkUtils.isConnected()) {
                    val cacheControl = request.cacheControl().toString()
                    response = originalResponse.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build()
                } else {
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, so while offline a cached reply up to
                    // 28 days stale may be served.
                    response = originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)//4 weeks
                            .removeHeader("Pragma")
                            .build()
                }
            }
            return response
        }

    }

    init {
        val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            if (message != null) {
                // Decoding makes percent-encoded query text readable; a message with a malformed %
                // escape throws IllegalArgumentException and is logged unchanged.
                val text = try {
                    URLDecoder.decode(message, "utf-8")
                } catch (e: IllegalArgumentException) {
                    message
                }
                LogUtils.e(TAG + " " + text)
            }
        })
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)//display full content

        val cacheFile = File(ContextHolder.getContext().cacheDir, "cache")
        // 1024 * 1024 * 100 = 104,857,600 bytes; OkHttp evicts older entries once the cache grows
        // past this size.
        val cache = Cache(cacheFile, 1024 * 1024 * 100)//100MB

        // Read and connect timeouts are each 30 seconds, from ApiService.DEFAULT_TIMEOUT.
        // HttpCacheInterceptor is added both as an application interceptor and as a network
        // interceptor. The network one edits replies fresh from the server before OkHttp's cache
        // stores them.
        val okHttpClient = OkHttpClient.Builder()
                .readTimeout(ApiService.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(ApiService.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .addInterceptor(HttpCacheInterceptor())
                .addNetworkInterceptor(HttpCacheInterceptor())
                .cache(cache)
                .build()

        //serializeNulls：nullField also display when rotate into jason，if null then null（if no，then not display）
        val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create()

        //RxJava observer , build a gson converter
        val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ApiService.API_SERVER_URL)
                .build()

        // Retrofit.create returns a proxy that implements ApiService's declared methods against
        // the base URL and client above.
        mService = retrofit.create(ApiService::class.java!!)
    }

    /**
     * Returns the one instance built in init, so every caller shares the same client and cache.
     */
    val apiService: ApiService
        get() = mService
}
