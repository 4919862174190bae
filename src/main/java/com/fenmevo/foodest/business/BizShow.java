/*
 * Static helpers for the community "show" features: paging show lists, loading one show,
 * publishing and deleting shows, searching and adding labels, counting plays, and follow, fan and
 * mutual operations. The read methods first check the network. Offline, they read cached JSON from
 * LocalCacheUtil, parse it into a MyList tagged with its class and post it on RxBus, or post
 * NODATA when the cache is empty. Online, and for every write, a Retrofit call is enqueued with a
 * MyCallBack that names the response class and, for some calls, a code string. Requests tied to
 * the user carry a "token=" cookie from the stored session, and the follow operations also adjust
 * the focus count held in MyApplication's user info.
 */
package com.fenmevo.foodest.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.request.ReqAddShow;
import com.fenmevo.foodest.model.response.MyCallBack;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResCommunityFresh;
import com.fenmevo.foodest.model.response.ResCommunityHot;
import com.fenmevo.foodest.model.response.ResCommunityImage;
import com.fenmevo.foodest.model.response.ResCommunityVideo;
import com.fenmevo.foodest.model.response.ResFansFans;
import com.fenmevo.foodest.model.response.ResFansFocus;
import com.fenmevo.foodest.model.response.ResLabelSearch;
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

public class BizShow
{

    //获取社区列表
    public static Call getShowList(String showType, String lastItemDate, String lastItemScore, String keyWord, String labelId, String userId, String publisherId, Class clazz)
    {
        // Null is returned whenever the offline branch runs, because no request is made.
        Call callList = null;
        if (CommonUtil.getNetType(MyApplication.context) == -1)
        {
            // The cache key is the simple name of clazz, so a list cached under ResCommunityHot is
            // read back only for that class.
            String offlineJson = LocalCacheUtil.getJson(clazz.getSimpleName());
            if (TextUtils.isEmpty(offlineJson))
            {
                HJToast.showShort("离线状态，暂无数据");
                RxBus.getInstance().post(NODATA);
            }
            else
            {
                MyList dataList = new MyList();

                // Only the fresh and hot classes are parsed; any other clazz yields a MyList with
                // its class set and no list set here.
                if (clazz.equals(ResCommunityFresh.class))
                {
                    List<ResCommunityFresh> resCommunityFreshList = JSONArray.parseArray(offlineJson, ResCommunityFresh.class);
                    dataList.setList(resCommunityFreshList);
                }
                else if (clazz.equals(ResCommunityHot.class))
                {
                    List<ResCommunityHot> resCommunityHotList = JSONArray.parseArray(offlineJson, ResCommunityHot.class);
                    dataList.setList(resCommunityHotList);
                }

                dataList.setClazz(clazz);
                RxBus.getInstance().post(dataList);

            }

        } else
        {
            // publisherId comes before userId in the service call, the reverse of this method's
            // parameter order, so keep both orders in step when changing either one.
            callList = ServiceManager.getInstance().service.getShowList(pageSize,showType,
                    lastItemDate,lastItemScore, keyWord,labelId,publisherId, userId);
            callList.enqueue(new MyCallBack<>(clazz, null, true));
        }

        return callList;
    }

    //获取作品数据
    public static Call getShowData(String showId, Class clazz)
    {
        // Returns null offline, as getShowList does.
        Call callList = null;
        if (CommonUtil.getNetType(MyApplication.context) == -1)
        {
            String offlineJson = LocalCacheUtil.getJson(clazz.getSimpleName());
            if (TextUtils.isEmpty(offlineJson))
            {

                // Unlike getShowList, no toast is shown before NODATA is posted.
                RxBus.getInstance().post(NODATA);
            } else
            {
                MyList dataList = new MyList();

                // Image and video shows are the two classes parsed from the cache here.
                if (clazz.equals(ResCommunityImage.class))
                {
                    List<ResCommunityImage> resCommunityImageList = JSONArray.parseArray(offlineJson, ResCommunityImage.class);
                    dataList.setList(resCommunityImageList);
                } else if (clazz.equals(ResCommunityVideo.class))
                {
                    List<ResCommunityVideo> resCommunityVideoList = JSONArray.parseArray(offlineJson, ResCommunityVideo.class);
                    dataList.setList(resCommunityVideoList);
                }

                dataList.setClazz(clazz);
                RxBus.getInstance().post(dataList);

            }

        } else
        {
            // Online, the request needs only showId and sends no session cookie.
            callList = ServiceManager.getInstance().service.getShowData(showId);
            callList.enqueue(new MyCallBack<>(clazz, null, true));
        }

        return callList;
    }

    //发布share
    public static void addShow(String showId, String Description, StringBuilder imgList, StringBuilder labelList, String showType, String videoUrl, Class clazz)
    {
        // showId is sent as the content id, and imgList and labelList must not be null because
        // toString is called on each.
        ReqAddShow req = new ReqAddShow();
        req.setContentId(showId);
        req.setDescription(Description);
        req.setImageUrls(imgList.toString());
        req.setLabels(labelList.toString());
        req.setShowType(showType);
        req.setVideoUrl(videoUrl);
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call listCall = serviceCookieManager.service.addShow(req);
        // No Call is returned, so the caller cannot cancel this request, and the result arrives
        // only through the callback.
        listCall.enqueue(new MyCallBack<>(clazz, null, true));
    }

    //获取标签列表
    public static Call getLabelList(String pageLastItemDate,String keyWord)
    {
        // Label search has no offline path; it pages by pageSize, "6", and passes pageLastItemDate
        // as given.
        Call callList = ServiceManager.getInstance().service.getLabelList(pageSize,pageLastItemDate,keyWord);
        callList.enqueue(new MyCallBack<>(ResLabelSearch.class, null, true));
        return callList;
    }

    /**
     * Code string passed to MyCallBack by addLabel.
     */
    public final static String ADD_LABEL = "ADD_LABEL";

    public static void addLabel(String keyWord,String type)
    {
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call<ResponseBase> listCall =  serviceCookieManager.service.addLabel(keyWord,type);
        listCall.enqueue(new MyCallBack<>(ResString.class, ADD_LABEL, true));
    }

    /**
     * Code string passed to MyCallBack by countPlayTimes.
     */
    public final static String COUNT_PLAY = "COUNT_PLAY";
    //统计作品播放量
    public static Call countPlayTimes(String contentId)
    {
        // Play counts are reported without a session cookie.
        Call callList = ServiceManager.getInstance().service.addPlayTimes(contentId);
        callList.enqueue(new MyCallBack<ResString>(ResString.class, COUNT_PLAY, true));
        return callList;
    }

    public static void deleteShow(String showId,String strSuccess)
    {
        // strSuccess is the caller's own code string, passed to MyCallBack together with
        // ResString.
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call<ResponseBase> listCall = serviceCookieManager.service.deleteShow(showId);
        listCall.enqueue(new MyCallBack<>(ResString.class, strSuccess, true));
    }

    /**
     * Values for the follow type or status; addFans and mutualOther change the local focus count
     * only for these two.
     */
    public final static String CANCEL = "CANCEL";
    public final static String CONFIRM = "CONFIRM";

    public static void addFans(String userId,String type,String strSuccess)
    {
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call<ResponseBase> listCall = serviceCookieManager.service.addFans(userId,type);
        listCall.enqueue(new MyCallBack<>(ResString.class, strSuccess, true));
        // The local count changes right after enqueue, without waiting for the reply; for example,
        // CONFIRM on a count of 10 gives 11 at once. type must not be null, because equals is
        // called on it.
        if(type.equals(CONFIRM)){
            MyApplication.getUserInfo().setFocusNum(MyApplication.getUserInfo().getFocusNum()+1);
        }else if(type.equals(CANCEL)){
            MyApplication.getUserInfo().setFocusNum(MyApplication.getUserInfo().getFocusNum()-1);
        }
    }

    public static void getFans(String userId,String lastDate)
    {
        if (CommonUtil.getNetType(MyApplication.context) == -1)
        {
            // Fans use the fixed cache key "ResFansFans", whatever userId is.
            String offlineJson = LocalCacheUtil.getJson("ResFansFans");
            if (TextUtils.isEmpty(offlineJson))
            {
                RxBus.getInstance().post(NODATA);
            } else
            {
                List<ResFansFans> jsonList = JSONArray.parseArray(offlineJson, ResFansFans.class);
                MyList dataList = new MyList();
                dataList.setClazz(ResFansFans.class);
                dataList.setList(jsonList);
                RxBus.getInstance().post(dataList);
            }
        } else
        {
            ServiceCookieManager serviceCookieManager;
            Call listCall;
            // Without a stored token a placeholder token is sent
            if(TextUtils.isEmpty( SpUtil.getSpString("userInfo", "token", "")))
            {
                serviceCookieManager = new ServiceCookieManager("token="+1);
                listCall = serviceCookieManager.service.getFans(userId,pageSize,lastDate);
            }
            else
            {
                serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
                // Both branches make the same getFans request, and only the cookie differs.
                listCall = serviceCookieManager.service.getFans(userId,pageSize,lastDate);
            }


            listCall.enqueue(new MyCallBack<>(ResFansFans.class, null, true));
        }

    }

    public static void getFocus(String userId,String lastDate)
    {
        if (CommonUtil.getNetType(MyApplication.context) == -1)
        {
            // The cache key is fixed as "ResFansFocus", so any userId reads the same cached list.
            String offlineJson = LocalCacheUtil.getJson("ResFansFocus");
            if (TextUtils.isEmpty(offlineJson))
            {
                RxBus.getInstance().post(NODATA);
            } else
            {
                List<ResFansFocus> jsonList = JSONArray.parseArray(offlineJson, ResFansFocus.class);
                MyList dataList = new MyList();
                dataList.setClazz(ResFansFocus.class);
                dataList.setList(jsonList);
                RxBus.getInstance().post(dataList);
            }
        } else
        {
            ServiceCookieManager serviceCookieManager;
            Call listCall;
            // Same token fallback as getFans, and both branches make the same getFocus request.
            if(TextUtils.isEmpty(SpUtil.getSpString("userInfo", "token", "")))
            {
                serviceCookieManager = new ServiceCookieManager("token="+1);
                listCall = serviceCookieManager.service.getFocus(userId,pageSize,lastDate);
            }
            else
            {
                serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
                listCall = serviceCookieManager.service.getFocus(userId,pageSize,lastDate);
            }

            listCall.enqueue(new MyCallBack<>(ResFansFocus.class, null, true));
        }

    }

    /**
     * Code string passed to MyCallBack by mutualOther.
     */
    public final static String MUTUAL = "MUTUAL";
    public static void mutualOther(String contentId,String userId,String status)
    {
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        Call<ResponseBase> listCall = serviceCookieManager.service.mutualOther(contentId,userId,status);
        listCall.enqueue(new MyCallBack<>(ResString.class, MUTUAL, true));
        // Same local focus count rule as addFans, keyed on status; a status other than CONFIRM or
        // CANCEL leaves the count unchanged, and a null status throws.
        if(status.equals(CONFIRM)){
            MyApplication.getUserInfo().setFocusNum(MyApplication.getUserInfo().getFocusNum()+1);
        }else if(status.equals(CANCEL)){
            MyApplication.getUserInfo().setFocusNum(MyApplication.getUserInfo().getFocusNum()-1);
        }
    }

    public static void addFansByGroup(String ids,String success)
    {
        ServiceCookieManager serviceCookieManager = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
        // ids is sent as one string for the whole group, and unlike addFans no local focus count
        // is changed here.
        Call<ResponseBase> listCall = serviceCookieManager.service.addFansByGroup(ids);
        listCall.enqueue(new MyCallBack<>(ResString.class, success, true));
    }

    /**
     * Same value as BizLive.NODATA, so a subscriber matching this string receives it from either
     * class.
     */
    public static final String NODATA = "NODATA";
    public static final String SHOW = "SHOW";
    public static final String ADD_SHOW = "ADD_SHOW";
    /** 视频 */
    public static final String VIDEO = "VIDEO";
    /** 图片 */
    public static final String IMAGE = "IMAGE";
    /**
     * Page size "6", shared by getShowList, getLabelList, getFans and getFocus.
     */
    private static final String pageSize = "6";

    /** 创建时间 */
    public static final String TIME = "TIME";
    /** 热度 */
    public static final String HOT = "HOT";
    /** 直播 */
    public static final String LIVE = "LIVE";

    public static final String FOCUS = "FOCUS";
}
