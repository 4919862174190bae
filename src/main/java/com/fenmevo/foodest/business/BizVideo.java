/*
 * Static helpers for the video, danmu and evaluation endpoints. Each builds a Retrofit call,
 * enqueues it asynchronously with a MyCallBack that is given the expected response class, and
 * returns the Call so the caller can cancel it later. Only addDanmu sends the stored user token as
 * a cookie; every other method uses the shared ServiceManager instance. The two paged video lists
 * share the page size held in mPageSize.
 */
package com.fenmevo.foodest.business;

import com.fenmevo.foodest.model.request.ReqDanmu;
import com.fenmevo.foodest.model.response.MyCallBack;
import com.fenmevo.foodest.model.response.ResCategoryVideo;
import com.fenmevo.foodest.model.response.ResChosenVideoContent;
import com.fenmevo.foodest.model.response.ResDanmuBase;
import com.fenmevo.foodest.model.response.ResEvaluatingCategory;
import com.fenmevo.foodest.model.response.ResEvaluatingContent;
import com.fenmevo.foodest.model.response.ResEvaluatingType;
import com.fenmevo.foodest.model.response.ResVideoContent;
import com.fenmevo.foodest.service.ServiceCookieManager;
import com.fenmevo.foodest.service.ServiceManager;
import com.fenmevo.foodest.utils.SpUtil;

import retrofit2.Call;

public class BizVideo {
    /**
     * Page size sent as a string with both paged video requests. It is static and not final, so
     * any change applies to every later paged request in the process.
     */
    private static  String  mPageSize="6";
    public static final String DANMU_SEND_SUCCESS = "DANMU_SEND_SUCCESS";
    public static final String ENABLE_YOUZAN="ENABLE";
    public static final String UNABLE_YOUZAN="UNABLE";

    /**
     * Copies the six arguments into a ReqDanmu unchanged and posts it. The response is handled by
     * a MyCallBack bound to the caller's clazz instead of a fixed response type.
     */
    public static Call addDanmu(String appearMode, String appearTime, String content, String  fontColor, String fontSize, String videoId, final Class clazz) {

        ReqDanmu req = new ReqDanmu();
        req.setAppearMode(appearMode);
        req.setAppearTime(appearTime);
        req.setContent(content);
        req.setFontColor(fontColor);
        req.setFontSize(fontSize);
        req.setVideoId(videoId);

        // A new ServiceCookieManager is built on every call, carrying "token=" plus the token
        // stored under userInfo/token. If no token is stored, the cookie becomes just "token=".
        ServiceCookieManager manager=new ServiceCookieManager("token="+ SpUtil.getSpString("userInfo","token",""));
        Call call = manager.service.addDanmu(req);
        // enqueue returns at once and the response arrives later on the callback, so the returned
        // Call is only useful for cancelling or inspecting the request.
        call.enqueue(new MyCallBack<>(clazz, null,true));
        return call;

    }
    /**
     * Unlike addDanmu, this and the methods below go through the shared ServiceManager instance
     * and send no token cookie.
     */
    public static Call getDanmuList(String videoId){
        Call call=ServiceManager.getInstance().service.getDanmuList(videoId);
        call.enqueue(new MyCallBack<>(ResDanmuBase.class,null,true));
        return call;
    }
    public static Call getAllEvaluates(){
        Call call=ServiceManager.getInstance().service.getAllEvaluates();
        call.enqueue(new MyCallBack<>(ResEvaluatingType.class,null,true));
        return call;
    }
    public static Call getCategoryList(){
        Call call=ServiceManager.getInstance().service.getCategoryList();
        call.enqueue(new MyCallBack<>(ResEvaluatingCategory.class,null,true));
        return call;
    }
    public static Call getEvaluatesByCategory(String categoryId){
        Call call=ServiceManager.getInstance().service.getEvaluatesByCategory(categoryId);
        call.enqueue(new MyCallBack<>(ResEvaluatingContent.class,null,true));
        return call;
    }
    public static Call getVideoCategory(){
        Call call=ServiceManager.getInstance().service.getVideoCategory();
        call.enqueue(new MyCallBack<>(ResCategoryVideo.class,null,true));
        return call;
    }
    /**
     * The caller's page string is passed through unchanged, together with mPageSize.
     */
    public static Call getChosenVideoList(String page){
        Call call=ServiceManager.getInstance().service.getChosenVideoList(page,mPageSize);
        call.enqueue(new MyCallBack<>(ResVideoContent.class,null,true));
        return call;
    }
    /**
     * Same paging as getChosenVideoList, with the category string sent as an extra filter.
     */
    public static Call getVideoByCategory(String category,String page){
        Call call=ServiceManager.getInstance().service.getVideoByCategory(category,page,mPageSize);
        call.enqueue(new MyCallBack<>(ResChosenVideoContent.class,null,true));
        return call;
    }
}
