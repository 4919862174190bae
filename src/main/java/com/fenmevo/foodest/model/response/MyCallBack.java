/*
 * Retrofit callback that turns each ResponseBase into RxBus events, cached JSON or short toasts.
 * onResponse first checks the HTTP status. On success it reads the body's code, and code "0"
 * routes the data string by its leading character: an array becomes a MyList, an object becomes a
 * parsed clazz instance, and other text becomes a ResString, a posted success string, a toast or a
 * ResEffective. Listed non-zero codes are logged, toasted or posted as the token constants below,
 * often wrapped in a ResString along with the data. HTTP errors and onFailure both post
 * STOP_QUERY.
 */
package com.fenmevo.foodest.model.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCallBack<T> implements Callback<ResponseBase> {

    /**
     * These tokens are posted on RxBus to mark particular outcomes. THRID_AUTHORITY and STOP_QUERY
     * are posted as bare strings; the rest are posted inside a ResString together with the
     * response data.
     */
    public static final String THRID_AUTHORITY = "THRID_AUTHORITY";
    public static final String NO_ATY_DATA = "NO_ATY_DATA";
    public static final String FOCUS_SELF = "FOCUS_SELF";
    public static final String GO_LOGIN = "GO_LOGIN";
    public static final String UN_REGISTED = "UN_REGISTED";
    public static final String EMPTY_PARAM = "EMPTY_PARAM";
    public static final String LABEL_ALREADY_EXIST = "LABEL_ALREADY_EXIST";
    public static final String ALREADY_SIGNED = "ALREADY_SIGNED";
    public static final String STOP_QUERY = "STOP_QUERY";
    public static final String INVALID_TOKEN = "INVALID_TOKEN";
    public static final String GET_YOUZAN_TOKEN_FAILED = "GET_YOUZAN_TOKEN_FAILED";

    /**
     * Besides choosing the parse type, clazz's simple name is also the key under which
     * LocalCacheUtil caches the response JSON.
     */
    private Class<? extends Object> clazz;// 接受的特定对象类型
    private String strSuccess;// 请求成功时的文字提示
    /**
     * 是否发送消息总线：clazz为String且strSuccess非空时，发送strSuccess，否则弹出提示
     */
    private boolean isNeedPost;

    /**
     * @param clazz      接受的特定对象类型
     * @param strSuccess 请求成功时的文字提示
     */
    public MyCallBack(Class<? extends Object> clazz, String strSuccess, boolean isNeedPost) {
        this.clazz = clazz;
        this.isNeedPost = isNeedPost;
        this.strSuccess = strSuccess;
        // getSimpleName is called here on clazz, so a null clazz throws NullPointerException at
        // construction.
        LogUtils.e(clazz.getSimpleName() + " onCreate");
    }

    @Override
    public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
        // isSuccessful covers HTTP status codes 200 through 299; any other status goes to the
        // final else branch, which logs the error and posts STOP_QUERY.
        if (response.isSuccessful()) {
            // The server code is compared as a string. "0" means success, each listed non-zero
            // code has its own handling, and any other code falls through to a toast of the info
            // text.
            String code = response.body().getCode();
            if (code.equals("0")) {
                // A success whose data is null posts nothing and shows nothing.
                if (response.body().getData() != null) {
                    // An array is posted as a MyList. The text between the first "[" and the first
                    // "]" decides the element type: "[{\"a\":1}]" yields "{\"a\":1}" and "[]" yields
                    // "", both parsed as clazz, while "[\"x\"]" yields "\"x\"", parsed as String.
                    if (response.body().getData().startsWith("[")) {
                        String result = response.body().getData();
                        result = result.substring(result.indexOf("[") + 1, result.indexOf("]"));
                        if (result.startsWith("{") || result.isEmpty()) {
                            // 缓存数据
                            LocalCacheUtil.saveJson(clazz.getSimpleName(), response.body().getData());
                            // The cache key above is clazz's simple name alone, so every array
                            // response for the same clazz uses the same key.
                            MyList list = new MyList();
                            // JSON.parseArray reads the full data string rather than the extracted
                            // slice, so the slice only decides the element type.
                            list.setList(JSON.parseArray(response.body().getData(), clazz));
                            list.setClazz(clazz);
                            RxBus.getInstance().post(list);
                        } else {
                            // Here the first element is not an object, so the array is parsed,
                            // cached and posted as String elements, whatever clazz was given.
                            LogUtils.e("## data:" + result);
                            // 缓存数据
                            LocalCacheUtil.saveJson(String.class.getSimpleName(), response.body().getData());
                            MyList list = new MyList();
                            list.setList(JSON.parseArray(response.body().getData(), String.class));
                            list.setClazz(String.class);
                            RxBus.getInstance().post(list);// 发布事件总线
                        }
                    } else if (response.body().getData().startsWith("{")) {// 请求单个对象
                        // Only the exact text "{}" is skipped, with nothing posted; "{ }" with a
                        // space inside would still be parsed.
                        if (!response.body().getData().equals("{}")) {
                            // Classes are matched by simple name. For ResItemContent, literal
                            // backslash-n sequences are removed before parsing, so JSON text
                            // "a\nb" becomes "ab". The cache key also gains "_" plus the parsed
                            // contentId, for example ResItemContent_42 for contentId 42, while the
                            // cache keeps the unstripped text.
                            if (clazz.getSimpleName().equals(ResItemContent.class.getSimpleName())) {
                                ResItemContent item = JSON.parseObject(response.body().getData().replaceAll("\\\\n", ""), ResItemContent.class);
                                LocalCacheUtil.saveJson(clazz.getSimpleName() + "_" + item.getContentId(), response.body().getData());
                                RxBus.getInstance().post(item);// 发布事件总线
                            } else {
                                // 缓存数据
                                LocalCacheUtil.saveJson(clazz.getSimpleName(), response.body().getData());
                                // Every other class is cached under its simple name and posted as
                                // one parsed clazz instance.
                                RxBus.getInstance().post(JSON.parseObject(response.body().getData(), clazz));// 发布事件总线
                            }
                        }
                    } else {// 其他情况
                        // Data that starts with neither "[" nor "{", such as a bare number or
                        // plain text, ends up in this branch.
                        if (ResString.class.equals(clazz)) {// ResString类型特殊处理：不弹提示，发布带data的ResString
                            RxBus.getInstance().post(new ResString(strSuccess, response.body().getData()));// 发布事件总线
                        } else {
                            if (!TextUtils.isEmpty(strSuccess)) {// 设置了成功提示
                                if (String.class.equals(clazz) && isNeedPost) {//是否发送消息总线
                                    RxBus.getInstance().post(strSuccess);// 发布事件总线
                                } else {
                                    HJToast.showShort(strSuccess);
                                }
                            } else {
                                // Without a success text, the raw data string is posted wrapped in
                                // a ResEffective, whatever clazz is.
                                RxBus.getInstance().post(new ResEffective(response.body().getData()));// 发布事件总线
                            }
                        }
                    }
                }
            } else if (code.equals("2105")) {// 第三方认证失败
                // 2105 posts the bare THRID_AUTHORITY string, unlike the later codes, which wrap
                // their token in a ResString with the data.
                RxBus.getInstance().post(THRID_AUTHORITY);
            } else if (code.equals("1005")) {// 用户已被禁言
                LogUtils.e("用户已被禁言");
                // For this code, the server's info text is shown to the user.
                HJToast.showShort(response.body().getInfo());
            } else if (code.equals("2103")) {// token保存失败
                // Codes from here through 2137, except 2114, are only logged: nothing is posted
                // and no toast is shown.
                LogUtils.e("token保存失败");
            } else if (code.equals("2110")) {// cookie为空
                LogUtils.e("cookie为空");
            } else if (code.equals("2111")) {// cookie中不含有token属性
                LogUtils.e("cookie中不含有token属性");
            } else if (code.equals("2112")) {// token格式错误
                LogUtils.e("token格式错误");
            } else if (code.equals("2113")) {// token超时失效
                LogUtils.e("token超时失效");
            } else if (code.equals("2114")) {// token无效
                // 2114 is the only token-related code that posts an event, carrying INVALID_TOKEN
                // and the data in a ResString.
                RxBus.getInstance().post(new ResString(INVALID_TOKEN, response.body().getData()));// 发布事件总线
                LogUtils.e("token无效");
            } else if (code.equals("2115")) {// token验证失败
                LogUtils.e("token验证失败");
            } else if (code.equals("2130")) {// 发送短信参数不合格
                LogUtils.e("发送短信参数不合格");
            } else if (code.equals("2131")) {// 发送的文本编码错误
                LogUtils.e("发送的文本编码错误");
            } else if (code.equals("2133")) {// 调用短信验证码接口参数为空
                LogUtils.e("调用短信验证码接口参数为空");
            } else if (code.equals("2134")) {// 调用短信验证码接口key无效
                LogUtils.e("调用短信验证码接口key无效");
            } else if (code.equals("2135")) {// 调用验证短信验证码接口参数为空
                LogUtils.e("调用验证短信验证码接口参数为空");
            } else if (code.equals("2137")) {// 接口调用超时
                LogUtils.e("接口调用超时");
            } else if (code.equals("2140")) {
                LogUtils.e("调用接口参数为空");
                RxBus.getInstance().post(new ResString(EMPTY_PARAM, response.body().getData()));
            } else if (code.equals("2141")) {
                LogUtils.e("活动页数据为空");
                RxBus.getInstance().post(new ResString(NO_ATY_DATA, response.body().getData()));
            } else if (code.equals("2151")) {
                LogUtils.e("不可关注自己");
                RxBus.getInstance().post(new ResString(FOCUS_SELF, response.body().getData()));
            } else if (code.equals("2160")) {
                RxBus.getInstance().post(new ResString(GO_LOGIN, response.body().getData()));
                LogUtils.e("账号已注册，直接登录");
            } else if (code.equals("2162")) {
                // 2162 and 2166 post the same UN_REGISTED token, so subscribers cannot tell them
                // apart from the token alone.
                RxBus.getInstance().post(new ResString(UN_REGISTED, response.body().getData()));
                LogUtils.e("用户未注册，点击忘记密码");
            } else if (code.equals("2166")) {
                RxBus.getInstance().post(new ResString(UN_REGISTED, response.body().getData()));
                LogUtils.e("用户未注册，第三方新注册");
            } else if (code.equals("2171")) {
                RxBus.getInstance().post(new ResString(LABEL_ALREADY_EXIST, response.body().getData()));
                LogUtils.e("标签已存在");
            } else if (code.equals("135000006")) {
                RxBus.getInstance().post(new ResString(GET_YOUZAN_TOKEN_FAILED, response.body().getData()));
                LogUtils.e("获取有赞Token失败，请稍后重试");
            } else if (code.equals("2190")) {
                // 2190 and 2191 are only logged, with no event and no toast.
                LogUtils.e("error code 2190: 弹幕发送失败");
            } else if (code.equals("2191")) {
                LogUtils.e("error code 2191: 弹幕文本包含敏感词汇，弹幕发送失败");
            } else if (code.equals("2211")) {
                RxBus.getInstance().post(new ResString(ALREADY_SIGNED, response.body().getData()));
                LogUtils.e("今日已签到");
            } else {
                // Any code not listed above is logged, and its info text is shown as a toast.
                LogUtils.e("code:" + response.body().getCode());
                HJToast.showShort(response.body().getInfo());
            }
        } else {
            // HTTP-level errors are logged, and STOP_QUERY is posted as in onFailure.
            try {
                // errorBody().string() can throw IOException; that exception is caught here so
                // that STOP_QUERY is still posted afterwards.
                LogUtils.e(response.message() + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
            RxBus.getInstance().post(STOP_QUERY);
        }
    }

    @Override
    public void onFailure(Call<ResponseBase> call, Throwable t) {
        // Both the throwable and its message are null-checked before logging; STOP_QUERY is posted
        // either way.
        if (t != null && t.getMessage() != null) {
            LogUtils.e(t.getMessage());
        }
        RxBus.getInstance().post(STOP_QUERY);
        LogUtils.e("请求超时");
    }
}
