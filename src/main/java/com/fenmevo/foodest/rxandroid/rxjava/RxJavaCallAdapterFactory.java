/*
 * Call adapter factory that hands every lookup to Retrofit's own RxJava adapter factory, so
 * service methods may return rx.Observable.
 */
package com.fenmevo.foodest.rxandroid.rxjava;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 接口返回 rx.Observable 时的适配，交给 retrofit 的 RxJava 适配器
 */
public class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The full package name is needed because this class has the same simple name.
     */
    private final retrofit2.adapter.rxjava.RxJavaCallAdapterFactory factory =
            retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create();

    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
