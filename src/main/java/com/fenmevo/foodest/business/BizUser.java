/*
 * Static helpers that save account data on the device and send account, profile, message,
 * statistics and points requests to the server. Each request method fills a request object or
 * parameters, gets a Retrofit Call from either the shared ServiceManager client or a new
 * ServiceCookieManager, and enqueues it with a MyCallBack that is given the expected response
 * class and an optional notify tag. Calls that use ServiceCookieManager read the token saved under
 * "userInfo" at the moment they run, so they carry a token only after saveUserInfo has stored one.
 * getAtyMessage alone checks the network first and, when offline, answers from the local cache
 * over RxBus instead of making a request.
 */
package com.fenmevo.foodest.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.bean.RegInfo;
import com.fenmevo.foodest.model.request.ReqCountInfo;
import com.fenmevo.foodest.model.request.ReqCountStat;
import com.fenmevo.foodest.model.request.ReqLogin;
import com.fenmevo.foodest.model.request.ReqRegister;
import com.fenmevo.foodest.model.request.ReqResetPwd;
import com.fenmevo.foodest.model.request.ReqSmsCode;
import com.fenmevo.foodest.model.request.ReqThridLogin;
import com.fenmevo.foodest.model.request.ReqThridRegister;
import com.fenmevo.foodest.model.response.MyCallBack;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResColumnFocus;
import com.fenmevo.foodest.model.response.ResCommunityCollect;
import com.fenmevo.foodest.model.response.ResCommunityPraise;
import com.fenmevo.foodest.model.response.ResEffective;
import com.fenmevo.foodest.model.response.ResItemCollect;
import com.fenmevo.foodest.model.response.ResItemPraise;
import com.fenmevo.foodest.model.response.ResMsgAty;
import com.fenmevo.foodest.model.response.ResPointMissions;
import com.fenmevo.foodest.model.response.ResPointRecord;
import com.fenmevo.foodest.model.response.ResRecommendUser;
import com.fenmevo.foodest.model.response.ResScoreBase;
import com.fenmevo.foodest.model.response.ResSignIn;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUnReadMsg;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.model.response.ResUserInfoNormal;
import com.fenmevo.foodest.model.response.ResUserInfoPwdSetting;
import com.fenmevo.foodest.model.response.ResUserInfoThird;
import com.fenmevo.foodest.model.response.ResUserInfoThrid;
import com.fenmevo.foodest.model.response.ResVersion;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.service.ServiceCookieManager;
import com.fenmevo.foodest.service.ServiceManager;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.Encrypt;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.SpUtil;

import java.util.List;

import retrofit2.Call;

/**
 * Stateless holder of static methods and string constants; nothing here is instantiated, and every
 * request result arrives asynchronously through MyCallBack rather than as a return value.
 */
public class BizUser {
    public static final String NODATA = "NODATA";//用于缓存机制，当没有网络并且本地无数据时的通知标识
    /**
     * Notify tags handed to MyCallBack so that a request's result can be told apart from other
     * requests that map to the same response class, such as the several ResString calls below.
     */
    public static final String NOTIFY_VEVIFYCHECKCODE_SUCCESS="NOTIFY_VEVIFYCHECKCODE_SUCCESS";
    public static final String NOTIFY_GETCHECKCODE_SUCCESS="NOTIFY_GETCHECKCODE_SUCCESS";
    public static final String NOTIFY_CHKPHONE_SUCCESS="NOTIFY_CHKPHONE_SUCCESS";
    public static final String NOTIFY_LOGIN_SUCCESS="NOTIFY_LOGIN_SUCCESS";
    /**
     * Page size sent as a string by searchUsers, getCollectedShowList, getMsgList and
     * getFocusColumnList; getCollectedList, getPraisedList and getPraisedShowList take the size
     * from their caller instead.
     */
    public static final String PAGE_SIZE="6";
    public static final String NOTIFY_UPDATESIGN_SUCCESS="NOTIFY_UPDATESIGN_SUCCESS";
    public static final String NOTIFY_CHG_AVATAR_SUCCESS="NOTIFY_CHG_AVATAR_SUCCESS";
    public static final String NOTIFY_CHG_BG_SUCCESS="NOTIFY_CHG_BG_SUCCESS";
    public static final String NOTIFY_CHG_NAME_SUCCESS="NOTIFY_CHG_NAME_SUCCESS";
    public static final String NOTIFY_CHG_PASSWORD_SUCCESS="NOTIFY_CHG_PASSWORD_SUCCESS";
    public static final String NOTIFY_CHG_MSGSTATE_SUCCESS="NOTIFY_CHG_MSGSTATE_SUCCESS";
    public static final String NOTIFY_CHG_PHONENUM_SUCCESS="NOTIFY_CHG_PHONENUM_SUCCESS";
    public static final String NOTIFY_RESET_PWD_SUCCESS="NOTIFY_RESET_PWD_SUCCESS";
    public static final String NOTIFY_ADD_FEEDBACK_SUCCESS="NOTIFY_ADD_FEEDBACK_SUCCESS";
    public static final String NOTIFY_GET_COS_SIGN_SUCCESS="NOTIFY_GET_COS_SIGN_SUCCESS";
    public static final String NOTIFY_GET_COS_PATH_SUCCESS="NOTIFY_GET_COS_PATH_SUCCESS";
    public static final String NOTIFY_FRG_GET_COS_SIGN_SUCCESS="NOTIFY_FRG_GET_COS_SIGN_SUCCESS";
    public static final String NOTIFY_FRG_GET_COS_PATH_SUCCESS="NOTIFY_FRG_GET_COS_PATH_SUCCESS";
    public static final String FILE_TYPE_IMG = "0";
    public static final String FILE_TYPE_VIDEO = "1";
    public static final String NOTIFY_LOGIN="NOTIFY_LOGIN";
    public static final String NOTIFY_LOGOUT="NOTIFY_LOGOUT";
    /**
     * Client source value written into every ReqCountStat built by countStat.
     */
    public static final String DATASOURCE = "ANDROID";
    public static final String SHARE="SHARE";
    public static final String READ="READ";
    public static final String FOCUSED="USER_FOCUSED";
    public static  final String UN_FOCUS="USER_UNFOCUS";

    public static final String POINT_DAILY_SIGNIN="dailysignin";
    public static final String POINT_FIRST_COLLECT="firstcollect";
    public static final String POINT_FIRST_PRAISE="firstlike";
    public static final String POINT_DAILY_SHOW="dailyshow";
    public static final String POINT_DAILY_COMMENT="dailycomment";
    public static final String POINT_DAILY_DANMU="dailydanmu";
    public static final String POINT_DAILY_SHARE="dailyshare";
    public static final String POINT_COMPLETE_PROFILE="completeprofile";




    /**
     * Writes the non-empty fields of user into the "userInfo" preferences file, which is the same
     * file and the same "token" and "user_id" keys that the cookie-based requests below read
     * through SpUtil; a null user writes nothing.
     */
    public static  void saveUserInfo(Context context, ResUserInfo user) {
        if (user != null) {
            SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            // A field that is null or empty is skipped rather than cleared, so a partial user
            // object keeps the values stored by an earlier save, e.g. a response with no token
            // leaves the old token in place.
            if (!TextUtils.isEmpty(user.getId())) {
                edit.putString("user_id", user.getId());
            }
            if (!TextUtils.isEmpty(user.getPhone())) {
                edit.putString("user_phone", user.getPhone());
            }
            if (!TextUtils.isEmpty(user.getUsername())) {
                edit.putString("user_name", user.getUsername());
            }
            if (!TextUtils.isEmpty(user.getCoverImg())) {
                edit.putString("avatar_url", user.getCoverImg());
            }
            if (!TextUtils.isEmpty(user.getAddress())) {
                edit.putString("address_url", user.getAddress());
            }

            // This stored token becomes the "token=" cookie value for every ServiceCookieManager
            // request, so saving a new token changes what later requests send.
            if (!TextUtils.isEmpty(user.getToken())) {
                edit.putString("token", user.getToken());
            }
            if (!TextUtils.isEmpty(user.getYouzanAccessToken())) {
                edit.putString("youzan_access_token", user.getYouzanAccessToken());
            }
            if (!TextUtils.isEmpty(user.getYouzanCookieKey())) {
                edit.putString("youzan_cookie_key", user.getYouzanCookieKey());
            }
            if (!TextUtils.isEmpty(user.getYouzanCookieValue())) {
                edit.putString("youzan_cookie_value", user.getYouzanCookieValue());
            }
            if (!TextUtils.isEmpty(user.getName())) {
                edit.putString("name", user.getName());
            }
            // apply() commits the edits to memory at once and writes the file in the background,
            // so a read that follows right away already sees the new values.
            edit.apply();

        }
    }

    /**
     * Stores the registration tag and the first-use flag in the separate "registInfo" file; as in
     * saveUserInfo, empty values and a null regInfo leave the stored data untouched.
     */
    public static  void saveRegistTag(Context context,RegInfo regInfo) {
        if (regInfo != null) {
            SharedPreferences sp = context.getSharedPreferences("registInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            if(!TextUtils.isEmpty(regInfo.getRegistTag())) {
                edit.putString("regist_tag",regInfo.getRegistTag());
            }
            if(!TextUtils.isEmpty(regInfo.getIsFirstUse())) {
                edit.putString("is_first_use",regInfo.getIsFirstUse());
            }
            edit.apply();
        }
    }
    /**
     * Goes through the shared client without a token cookie and passes a null notify tag.
     */
    public  static void getVersionInfo() {
        Call call = ServiceManager.getInstance().service.getVersionInfo();
        call.enqueue(new MyCallBack<ResVersion>(ResVersion.class, null, true));
    }

    /**
     * Passes phone, type and thridType straight through as query values; the result carries
     * NOTIFY_CHKPHONE_SUCCESS.
     */
    public static void checkPhone(String phone,String type,String thridType){
        Call call= ServiceManager.getInstance().service.checkPhone(phone,type,thridType);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_CHKPHONE_SUCCESS,true));
    }

    /**
     * Requests an SMS code for phone and returns the already enqueued Call, which the caller can
     * cancel through Retrofit's Call API.
     */
    public static Call getCheckCode(String phone) {
        ReqSmsCode reqData = new ReqSmsCode();
        long time=System.currentTimeMillis();
        // The key is the SHA-256 of phone, then the millisecond timestamp, then the literal
        // "smscodekey"; for phone "555" and time 42 the hashed text is "55542smscodekey", and the
        // same timestamp is sent alongside so both sides can build the same text.
        String key= Encrypt.SHA256(phone+time+"smscodekey");
        // The content field is sent empty here; verifyCode puts its second argument there instead.
        String content="";
        reqData.setPhone(phone);
        reqData.setTimestamp(time);
        reqData.setKey(key);
        reqData.setContent(content);
        Call call = ServiceManager.getInstance().service.getVerificationCode(reqData);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_GETCHECKCODE_SUCCESS, true));
        return call;
    }
    /**
     * Signs the request with the same phone-plus-timestamp-plus-"smscodekey" scheme as
     * getCheckCode, but sends its second argument as content; the key depends only on the first
     * argument and the time, not on the content.
     */
    public static Call verifyCode(String phone, String phonenum) {
        ReqSmsCode reqData = new ReqSmsCode();
        long time=System.currentTimeMillis();
        String key= Encrypt.SHA256(phone+time+"smscodekey");
        reqData.setPhone(phone);
        reqData.setContent(phonenum);
        reqData.setTimestamp(time);
        reqData.setKey(key);

        Call call= ServiceManager.getInstance().service.verifyCode(reqData);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_VEVIFYCHECKCODE_SUCCESS, true));
        return call;
    }
    /**
     * Sends the password exactly as given, with no hashing in this method, and expects a
     * ResUserInfoPwdSetting response with no notify tag.
     */
    public static Call register(String phonenum, String pwd, String device_token) {

        ReqRegister reqData = new ReqRegister();
        reqData.setPhone(phonenum);
        reqData.setPassword(pwd);
        reqData.setDevice_token(device_token);
        Call call= ServiceManager.getInstance().service.registerUser(reqData);
        call.enqueue(new MyCallBack<ResUserInfoPwdSetting>(ResUserInfoPwdSetting.class, null,true));
        return call;
    }
    /**
     * Bundles the external access token, open id, provider type, phone and device token into one
     * login request; the reply is mapped to ResUserInfoThrid.
     */
    public static void thridLogin(String accessToken, String openId, String thridPartyType, String phonenum, String device_token) {
        ReqThridLogin reqData=new ReqThridLogin();
        reqData.setAccessToken(accessToken);
        reqData.setOpenId(openId);
        reqData.setThirdPartyType(thridPartyType);
        reqData.setPhone(phonenum);
        reqData.setDeviceToken(device_token);
        Call call = ServiceManager.getInstance().service.thridLogin(reqData);
        call.enqueue(new MyCallBack<ResUserInfoThrid>(ResUserInfoThrid.class, null,true));
    }

    /**
     * A null request is ignored and nothing is sent.
     */
    public static void thridRegister(ReqThridRegister reqData) {
        if(reqData!=null){
            Call call = ServiceManager.getInstance().service.thridRegisterUser(reqData);
            call.enqueue(new MyCallBack<ResUserInfo>(ResUserInfo.class, null,true));
        }
    }
    /**
     * Reuses the ReqThridRegister body to link an external account to a phone number; the reply is
     * mapped to ResUserInfoThird.
     */
    public static void thridBind(String accessToken, String openId, String phonenum, String thridPartyType, String device_token) {
        ReqThridRegister reqData=new ReqThridRegister();

        reqData.setAccessToken(accessToken);
        reqData.setOpenId(openId);
        reqData.setPhone(phonenum);
        reqData.setThirdPartyType(thridPartyType);
        reqData.setDevice_token(device_token);

        Call call = ServiceManager.getInstance().service.thridBind(reqData);
        call.enqueue(new MyCallBack<ResUserInfoThird>(ResUserInfoThird.class, null,true));
    }

    /**
     * Relies only on the token saved by saveUserInfo; if none was saved the cookie is just
     * "token=" with an empty value.
     */
    public static void autoLogin() {

        // A new ServiceCookieManager is created for every call so that it always carries the token
        // currently stored, rather than one captured earlier.
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo", "token", ""));
        Call call = httpManager_cookie.service.autoLogin();
        call.enqueue(new MyCallBack<ResUserInfo>(ResUserInfo.class, null,true));

    }

    /**
     * Plain-client login whose ResUserInfoNormal result carries NOTIFY_LOGIN_SUCCESS; nothing here
     * saves the returned user, so storing the token is left to whoever handles that result.
     */
    public static Call login(String username, String pwd, String device_token) {
        ReqLogin reqData = new ReqLogin();
        reqData.setUsername(username);
        reqData.setPassword(pwd);
        reqData.setDevice_token(device_token);
        Call call= ServiceManager.getInstance().service.login(reqData);
        call.enqueue(new MyCallBack<ResUserInfoNormal>(ResUserInfoNormal.class,NOTIFY_LOGIN_SUCCESS,true));
        return call;
    }

    /**
     * The caller picks the response class through clazz, so one request can be mapped to different
     * response types.
     */
    public static void getOtherUserInfo(String otherId,String userId,Class clazz){

        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.getOthersInfo(otherId,userId);
        call.enqueue(new MyCallBack<Object>(clazz,null,true));

    }

    /**
     * Sends the new signature text with the token cookie; the reply is mapped to ResScoreBase with
     * no notify tag.
     */
    public static void updateSign(String text) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.updateSign(text);
        call.enqueue(new MyCallBack<ResScoreBase>(ResScoreBase.class,null,true));
    }
    /**
     * Chooses the notify tag from source: "Frg" gives the FRG tag and "Aty" gives the other; any
     * other value builds the Call but never enqueues it, and a null source throws a
     * NullPointerException at equals.
     */
    public static void getCosSign(String source){
        Call call = ServiceManager.getInstance().service.getCosSign();
        if(source.equals("Frg")) {
            call.enqueue(new MyCallBack<ResString>(ResString.class,NOTIFY_FRG_GET_COS_SIGN_SUCCESS,true));
        } else if(source.equals("Aty")) {
            call.enqueue(new MyCallBack<ResString>(ResString.class,NOTIFY_GET_COS_SIGN_SUCCESS,true));
        }
    }

    /**
     * Same source switch as getCosSign, with type passed to the server; FILE_TYPE_IMG "0" and
     * FILE_TYPE_VIDEO "1" are the type values this class defines.
     */
    public static void getCosPath(String source,String type){
        Call call = ServiceManager.getInstance().service.getCosPath(type);

        if(source.equals("Frg")) {
            call.enqueue(new MyCallBack<ResString>(ResString.class,NOTIFY_FRG_GET_COS_PATH_SUCCESS,true));
        } else if(source.equals("Aty")) {
            call.enqueue(new MyCallBack<ResString>(ResString.class,NOTIFY_GET_COS_PATH_SUCCESS,true));
        }
    }

    /**
     * Sends username and the new cover image value together; the result carries
     * NOTIFY_CHG_AVATAR_SUCCESS.
     */
    public static void updateAvatar(String username, final String coverImg) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.updateAvatar(username,coverImg);
        call.enqueue(new MyCallBack<ResScoreBase>(ResScoreBase.class, NOTIFY_CHG_AVATAR_SUCCESS, true));
    }

    /**
     * Returns the enqueued Call; the result carries NOTIFY_CHG_BG_SUCCESS.
     */
    public static Call updateImgBg(final String imgBg) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.updateImgBg(imgBg);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_CHG_BG_SUCCESS,true));
        return call;
    }
    /**
     * The reply is mapped to a plain String rather than a response bean.
     */
    public static void updateUserName(String userId, String username) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.updateUserName(userId,username);
        call.enqueue(new MyCallBack<String>(String.class, NOTIFY_CHG_NAME_SUCCESS, true));
    }

    /**
     * Old and new passwords are both passed as given; the reply is mapped to String with
     * NOTIFY_CHG_PASSWORD_SUCCESS.
     */
    public static void updatePassword(String username, String oldpwd, String newpwd) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.updateUserPassword(username,oldpwd,newpwd);
        call.enqueue(new MyCallBack<String>(String.class, NOTIFY_CHG_PASSWORD_SUCCESS, true));
    }

    /**
     * Builds a second key, key1, from the new number tel with the same timestamp-and-"smscodekey"
     * scheme as getCheckCode, and sends it along with the key the caller supplies.
     */
    public static void updatePhoneNum(String key, String tel) {
        long time=System.currentTimeMillis();
        String key1= Encrypt.SHA256(tel+time+"smscodekey");
        // The first request argument is the value that saveUserInfo stored under "user_id", or ""
        // if none was stored.
        String phone=SpUtil.getSpString("userInfo","user_id","");
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        // The timestamp is sent as a decimal string and must be the same time that went into key1.
        Call call = httpManager_cookie.service.updateUserPhoneNum(phone, key, time+"", key1,tel);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_CHG_PHONENUM_SUCCESS, true));
    }
    /**
     * Uses the fixed PAGE_SIZE of "6"; page and key are passed through unchanged.
     */
    public static Call searchUsers(String page, String key) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.searchUsers(PAGE_SIZE,page,key);
        call.enqueue(new MyCallBack<ResUserInfo>(ResUserInfo.class, null, true));
        return call;
    }
    /**
     * Size and page both come from the caller, unlike the PAGE_SIZE-based list calls.
     */
    public static Call getCollectedList(String Size, String page) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.getCollectedList(Size,page);
        call.enqueue(new MyCallBack<ResItemCollect>(ResItemCollect.class,null,true));
        return call;
    }
    /**
     * Fixed page size of "6"; the reply is mapped to ResCommunityCollect.
     */
    public static Call getCollectedShowList(String page) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.getCollectedShowList(PAGE_SIZE,page);
        call.enqueue(new MyCallBack<ResCommunityCollect>(ResCommunityCollect.class,null,true));
        return call;
    }

    /**
     * Caller-sized page of liked items, mapped to ResItemPraise.
     */
    public static Call getPraisedList(String Size, String page) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.getPraisedList(Size,page);
        call.enqueue(new MyCallBack<ResItemPraise>(ResItemPraise.class,null,true));
        return call;
    }
    /**
     * Caller-sized page of liked community posts, mapped to ResCommunityPraise.
     */
    public static Call getPraisedShowList(String Size, String page) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.getPraisedShowList(Size,page);
        call.enqueue(new MyCallBack<ResCommunityPraise>(ResCommunityPraise.class,null,true));
        return call;
    }


    /**
     * Sends the contact number and feedback text with the token cookie; the result carries
     * NOTIFY_ADD_FEEDBACK_SUCCESS.
     */
    public static void addFeedBack(String phoneNum, String feedBackInfo) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call = httpManager_cookie.service.addFeedBack(phoneNum,feedBackInfo);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_ADD_FEEDBACK_SUCCESS, true));

    }
    /**
     * Uses the plain client with no token cookie, because the request itself carries the phone and
     * the caller-supplied key.
     */
    public static void resetPassword(String pwd, String phone, String key) {
        ReqResetPwd reqData = new ReqResetPwd();
        reqData.setEncrptKey(key);
        reqData.setPassword(pwd);
        reqData.setPhone(phone);
        Call call= ServiceManager.getInstance().service.resetPassword(reqData);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_RESET_PWD_SUCCESS, true));
    }
    /**
     * The caller supplies the notify tag, so separate screens can ask the same question and still
     * tell their answers apart.
     */
    public static void isExistUnReadMsg(final String notifyKey) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.isExistUnReadMessage();
        call.enqueue(new MyCallBack<ResString>(ResString.class, notifyKey, true));
    }
    /**
     * No notify tag is passed; the reply is mapped to ResUnReadMsg.
     */
    public static void getAllUnReadMsgCount() {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getUnReadMsgCount();
        call.enqueue(new MyCallBack<ResUnReadMsg>(ResUnReadMsg.class, null, true));

    }

    /**
     * One request serves every message type; clazz chooses the response type, and the page size is
     * fixed at "6".
     */
    public static Call getMsgList(String msgType,String page,Class clazz) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getMsgList(msgType,PAGE_SIZE,page);
        call.enqueue(new MyCallBack<Object>(clazz, null, true));
        return call;
    }
    /**
     * Sends the message type and id with the token cookie; the result carries
     * NOTIFY_CHG_MSGSTATE_SUCCESS.
     */
    public static Call updateUserMessage(String msgType,String msgId) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.updateUserMessage(msgType,msgId);
        call.enqueue(new MyCallBack<ResString>(ResString.class, NOTIFY_CHG_MSGSTATE_SUCCESS, true));
        return call;
    }
    /**
     * Returns null whenever it answers from the cache, so callers must check for null before using
     * the Call.
     */
    public static Call getAtyMessage(String msgId) {
        // A network type of -1 is the only case that takes the offline path; any other value sends
        // the request.
        if (CommonUtil.getNetType(MyApplication.context)==-1){
            String json = LocalCacheUtil.getJson("ResMsgAty");
            // With no cached JSON under "ResMsgAty", it posts the NODATA string on RxBus so that
            // listeners can show an empty state.
            if(TextUtils.isEmpty(json)){
                RxBus.getInstance().post(NODATA);
                return null;
            }else{
                // Parses the cached JSON array into ResMsgAty objects and wraps them in a MyList
                // tagged with ResMsgAty.class, so subscribers can tell which type the posted list
                // holds.
                List<ResMsgAty> list = JSONArray.parseArray(json, ResMsgAty.class);
                MyList myList=new MyList();
                myList.setClazz(ResMsgAty.class);
                myList.setList(list);
                RxBus.getInstance().post(myList);
                return null;
            }
        }else {
            ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""));
            Call call = httpManager_cookie.service.getAtyMessage(msgId);
            call.enqueue(new MyCallBack<ResMsgAty>(ResMsgAty.class, null, true));
            return call;
        }
    }
    /**
     * usersize is passed through as the number of users to ask for; the reply is mapped to
     * ResRecommendUser.
     */
    public static Call getRecommendUser(String usersize) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getRecommendUser(usersize);
        call.enqueue(new MyCallBack<ResRecommendUser>(ResRecommendUser.class, null, true));
        return call;
    }

    /**
     * Builds a statistics event carrying the client source "ANDROID", the app version from
     * Aty_Base, the event fields and the current user id.
     */
    public static Call countStat(String eventId,String eventName,String itemId,String notifyTag){
        ReqCountStat reqData=new ReqCountStat();

        reqData.setClientSource(DATASOURCE);
        reqData.setClientVersion(Aty_Base.mVersionName);
        reqData.setEventId(eventId);
        reqData.setEventName(eventName);
        reqData.setItemId(itemId);
        // The user id is read only when Aty_Base.isUserOnline is true; when it is false an empty
        // id is sent.
        if(Aty_Base.isUserOnline){
            reqData.setUserId(MyApplication.getUserInfo().getId());
        }else{
            reqData.setUserId("");
        }

        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));

        Call call= httpManager_cookie.service.countStat(reqData);

        call.enqueue(new MyCallBack<ResString>(ResString.class, notifyTag, true));
        return call;
    }

    /**
     * Counts an action on a content item through the plain client, so no token cookie is sent; the
     * caller picks the response class.
     */
    public static Call countContent(String contentId, String statType,Class clazz) {
        ReqCountInfo reqData=new ReqCountInfo();
        reqData.setContentId(contentId);
        reqData.setStatType(statType);
        // Checks both the user object and its id for null, and falls back to an empty user id when
        // either is missing.
        if(MyApplication.getUserInfo()!=null && MyApplication.getUserInfo().getId()!=null) {
            reqData.setUserId(MyApplication.getUserInfo().getId());
        }else{
            reqData.setUserId("");
        }

        Call call= ServiceManager.getInstance().service.countContent(reqData);

        call.enqueue(new MyCallBack<Object>(clazz, null, true));
        return call;
    }


    /**
     * Lists the columns followed by userId, one page of "6" at a time.
     */
    public static Call getFocusColumnList(String userId,String page) {
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getFocusColumnList(userId,PAGE_SIZE,page);
        call.enqueue(new MyCallBack<ResColumnFocus>(ResColumnFocus.class, null, true));
        return call;
    }

    /**
     * Points balance request with the token cookie, mapped to ResEffective.
     */
    public static Call getPointEffective(){
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getPointEffective();
        call.enqueue(new MyCallBack<ResEffective>(ResEffective.class, null, true));
        return call;
    }

    /**
     * Point missions request with the token cookie, mapped to ResPointMissions.
     */
    public static Call getPointMissions(){
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getPointMissions();
        call.enqueue(new MyCallBack<ResPointMissions>(ResPointMissions.class, null, true));
        return call;
    }

    /**
     * Sign-in request with the token cookie and no notify tag, mapped to ResSignIn.
     */
    public static Call signIn(){
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.signIn();
        call.enqueue(new MyCallBack<ResSignIn>(ResSignIn.class, null, true));
        return call;
    }
    /**
     * eventDate is passed through as given; the caller's notifyTag tells this ResString result
     * apart from the other ResString calls.
     */
    public static Call getPointSignInPic(String eventDate,String notifyTag){
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getPointSignInPic(eventDate);
        call.enqueue(new MyCallBack<ResString>(ResString.class, notifyTag, true));
        return call;
    }
    /**
     * Sign-in record request with the token cookie, mapped to ResPointRecord.
     */
    public static Call getPointSignInRecord(){
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getPointSignInRecord();
        call.enqueue(new MyCallBack<ResPointRecord>(ResPointRecord.class, null, true));
        return call;
    }
    /**
     * Uses the plain client, so it works without a stored token; the result is tagged with the
     * caller's notifyTag.
     */
    public static Call getPointCurrentDate(String notifyTag) {
        Call call= ServiceManager.getInstance().service.getPointCurrentDate();
        call.enqueue(new MyCallBack<ResString>(ResString.class, notifyTag, true));
        return call;
    }
    /**
     * actionType is passed through unchanged, and the result carries the caller's notifyTag.
     */
    public static Call getPointMissionStatus(String actionType,String notifyTag){
        ServiceCookieManager httpManager_cookie = new ServiceCookieManager("token="+SpUtil.getSpString("userInfo","token",""));
        Call call= httpManager_cookie.service.getPointMissionStatus(actionType);
        call.enqueue(new MyCallBack<ResString>(ResString.class, notifyTag, true));
        return call;
    }
}
