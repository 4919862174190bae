/*
 * Static helpers that start the live-streaming network requests: fetching a signing string,
 * submitting verification, loading record details and pages of records, opening a room and
 * reporting room status. Calls that need the user's session build a fresh ServiceCookieManager
 * whose cookie is "token=" plus the token stored under "userInfo"; the others use the shared
 * ServiceManager instance. Most methods enqueue the call with a MyCallBack that names the response
 * class and a code string, then return the Call so the caller can cancel it. getLiveRecordList
 * instead answers over RxBus from cached JSON when there is no network.
 */
package com.fenmevo.foodest.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.request.ReqCountViewNum;
import com.fenmevo.foodest.model.request.ReqLiveLabel;
import com.fenmevo.foodest.model.request.ReqLiveRoomStatus;
import com.fenmevo.foodest.model.response.MyCallBack;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResLiveContent;
import com.fenmevo.foodest.model.response.ResLiveDetail;
import com.fenmevo.foodest.model.response.ResLiveItem;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResponseBase;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.service.ServiceCookieManager;
import com.fenmevo.foodest.service.ServiceManager;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.SpUtil;

import java.util.List;

import retrofit2.Call;

public class BizLive
{

    /**
     * 获取用户签名
     *
     * @return
     */
    public static Call getUserSign(String successCode)
    {
        // With no stored token the cookie is "token=" with an empty value, and the request is
        // still sent.
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call<ResponseBase> listCall = serviceCookieManager.service.getUserSign();
        // ResString is the parse target, and the caller's code string, such as GET_LIVE_USER_SIGN,
        // is passed to MyCallBack along with it.
        listCall.enqueue(new MyCallBack<>(ResString.class, successCode, true));
        return listCall;
    }

    public static Call liveAuthentic(String sign, String type, String url, String url1, String url2, String success)
    {
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        // The sign and the three URL strings are passed through in the given order without checks,
        // and the caller chooses the code string given to the callback.
        Call<ResponseBase> listCall = serviceCookieManager.service.liveAuthentic(sign, type, url, url1, url2);
        listCall.enqueue(new MyCallBack<>(ResString.class, success, true));
        return listCall;
    }

    public static Call getLiveRecordData(String recordId)
    {

        // Uses the shared ServiceManager with no token cookie and passes no code string to the
        // callback.
        Call<ResponseBase> listCall = ServiceManager.getInstance().service.getLiveRecordData(recordId);
        listCall.enqueue(new MyCallBack<>(ResLiveDetail.class, null, true));
        return listCall;
    }

    // Same request as getLiveRecordData, parsed as ResLiveItem
    public static Call getLiveStatus(String recordId)
    {

        Call listCall = ServiceManager.getInstance().service.getLiveRecordData(recordId);
        listCall.enqueue(new MyCallBack<>(ResLiveItem.class, null, true));
        return listCall;
    }


    /**
     * 获取直播列表
     *
     * @return
     */
    public static Call getLiveRecordList(String lastItemDate
            , String videoType, String userId, Class className)
    {
        // Stays null on the offline path, so callers must check the returned Call before
        // cancelling it.
        Call callList = null;
        // A result of -1 from getNetType selects the offline path, which answers over RxBus
        // instead of the network.
        if (CommonUtil.getNetType(MyApplication.context) == -1)
        {
            // The cache key is always "ResLiveItem", whatever className is.
            String offlineJson = LocalCacheUtil.getJson("ResLiveItem");
            if (TextUtils.isEmpty(offlineJson))
            {
                HJToast.showShort("离线状态，暂无数据");
                // Subscribers receive the plain string NODATA when nothing is cached, after the
                // toast is shown.
                RxBus.getInstance().post(NODATA);
            }
            else
            {
                MyList dataList = new MyList();

                // Only ResLiveItem is parsed from the cache; for any other class, the posted
                // MyList carries the class but no list set here.
                if (className.equals(ResLiveItem.class))
                {
                    List<ResLiveItem> resLiveItemList = JSONArray.parseArray(offlineJson, ResLiveItem.class);
                    dataList.setList(resLiveItemList);
                }
                // Setting the class lets subscribers tell which list type this MyList holds.
                dataList.setClazz(className);
                RxBus.getInstance().post(dataList);

            }

        }
        else
        {
            if (TextUtils.isEmpty(userId))
            {
                // An empty userId is turned into null so that an empty string is not passed to the
                // service as is.
                userId = null;
            }
            // PAGE_SIZE fixes each request at the string "6"; the remaining arguments are passed
            // as given.
            callList = ServiceManager.getInstance().service.getLiveRecordList(PAGE_SIZE, lastItemDate, videoType, userId);
            callList.enqueue(new MyCallBack<>(className, null, true));
        }

        return callList;
    }

    /**
     * 开播
     *
     * @return
     */
    public static Call openRoom(String labelIds)
    {
        // labelIds goes into the request body as one string inside ReqLiveLabel.
        ReqLiveLabel req = new ReqLiveLabel();
        req.setLabels(labelIds);
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call<ResponseBase> listCall = serviceCookieManager.service.openRoom(req);
        listCall.enqueue(new MyCallBack<>(ResLiveContent.class, null, true));
        return listCall;
    }

    public static Call setRoomStatus(String recordId, String viewNum, String status, String successCode)
    {
        // recordId, viewer count and status travel together in one body with the session cookie,
        // and the viewer count is a string, not a number.
        ReqLiveRoomStatus req = new ReqLiveRoomStatus();
        req.setRecordId(recordId);
        req.setRoomViewNum(viewNum);
        req.setStatus(status);
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call<ResponseBase> listCall = serviceCookieManager.service.setRoomStatus(req);
        listCall.enqueue(new MyCallBack<>(ResString.class, successCode, true));
        return listCall;
    }

    // Returns the call without enqueuing it
    public static Call countViewNum(String recordId, String viewNum, String status)
    {
        // Fills the same three fields as setRoomStatus but in a ReqCountViewNum and with no
        // session cookie, so the caller must enqueue or execute the returned Call.
        ReqCountViewNum req = new ReqCountViewNum();
        req.setRecordId(recordId);
        req.setRoomViewNum(viewNum);
        req.setStatus(status);
        Call<ResponseBase> listCall = ServiceManager.getInstance().service.countViewNum(req);
        return listCall;
    }


    private static final String PAGE_SIZE = "6";

    /**
     * Posted on RxBus by getLiveRecordList when it is offline and no cached JSON exists.
     */
    public static final String NODATA = "NODATA";
    public static final String SET_LIVE_SAVE_SUCCESS = "SET_LIVE_SAVE_SUCCESS";
    public static final String SET_LIVE_PUSH_SUCCESS = "SET_LIVE_PUSH_SUCCESS";
    public static final String GET_LIVE_USER_SIGN = "GET_LIVE_USER_SIGN";
    public static final String SET_LIVE_END_SUCCESS = "SET_LIVE_END_SUCCESS";

}
