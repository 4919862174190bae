/*
 * Retrofit converter factory that hands both response-body and request-body conversion to
 * fastjson's Retrofit 2 converter factory. It holds one delegate and passes every call through
 * unchanged, so the JSON mapping rules are the delegate's.
 */
package com.fenmevo.foodest.rxandroid.io;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求体与响应体都用 fastjson 转换
 */
public class FastJsonConverterFactory extends Converter.Factory {

    /**
     * Each factory gets its own delegate, and create makes a new factory on every call.
     */
    private final Retrofit2ConverterFactory factory = Retrofit2ConverterFactory.create();

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
