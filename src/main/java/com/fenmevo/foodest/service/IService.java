/*
 * Declares the Retrofit contract for the app's backend, where each method maps to one GET or POST
 * on a path resolved against the base URL given when the interface is instantiated. Most methods
 * return Call<ResponseBase>, which sends nothing until it is executed or enqueued. A few return rx
 * Observable of BasicResponse lists, so a call adapter for RxJava must be registered. Arguments
 * travel as URL query strings, JSON bodies via @Body, or form fields. ServiceCookieManager builds
 * the implementation, with its cookies, converter, call adapter and callback executor.
 */
package com.fenmevo.foodest.service;

import com.fenmevo.foodest.model.request.ReqAddShow;
import com.fenmevo.foodest.model.request.ReqCommentItem;
import com.fenmevo.foodest.model.request.ReqCountInfo;
import com.fenmevo.foodest.model.request.ReqCountStat;
import com.fenmevo.foodest.model.request.ReqCountViewNum;
import com.fenmevo.foodest.model.request.ReqDanmu;
import com.fenmevo.foodest.model.request.ReqItem;
import com.fenmevo.foodest.model.request.ReqLikeItem;
import com.fenmevo.foodest.model.request.ReqLiveLabel;
import com.fenmevo.foodest.model.request.ReqLiveRoomStatus;
import com.fenmevo.foodest.model.request.ReqLogin;
import com.fenmevo.foodest.model.request.ReqRegister;
import com.fenmevo.foodest.model.request.ReqResetPwd;
import com.fenmevo.foodest.model.request.ReqSmsCode;
import com.fenmevo.foodest.model.request.ReqThridLogin;
import com.fenmevo.foodest.model.request.ReqThridRegister;
import com.fenmevo.foodest.model.response.ResBannerCookBook;
import com.fenmevo.foodest.model.response.ResCookBookHot;
import com.fenmevo.foodest.model.response.ResItemCookBookFresh;
import com.fenmevo.foodest.model.response.ResItemCookBookHot;
import com.fenmevo.foodest.model.response.ResLabelCookBook;
import com.fenmevo.foodest.model.response.ResponseBase;
import com.fenmevo.foodest.util_module.framework.network.BasicResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create generates the implementation, and each method needs exactly one HTTP-method
 * annotation and a return type that a registered call adapter supports. Without them, Retrofit
 * rejects the method when it is first invoked.
 */
public interface IService {

    @GET("api/contentlist")
    Call<ResponseBase> getContentList(@Query("blockType") String blockType,
            @Query("pageSize") String pageSize,
            @Query("lastItemDate") String lastItemDate,
            @Query("lastItemCollectNum") String lastItemCollectNum,
            @Query("authorId") String authorId,
            @Query("orderType") String orderType);

    /**
     * Sends the same request as getContentList, but as an Observable whose element type comes from
     * the generic return type. The converter factory registered on the Retrofit instance must
     * therefore build a BasicResponse wrapping ResItemCookBookFresh items.
     */
    @GET("api/contentlist")
    Observable<BasicResponse<List<ResItemCookBookFresh>>> getCookbookFreshData(@Query("blockType") String blockType,
                                                                               @Query("pageSize") String pageSize,
                                                                               @Query("lastItemDate") String lastItemDate,
                                                                               @Query("lastItemCollectNum") String lastItemCollectNum,
                                                                               @Query("authorId") String authorId,
                                                                               @Query("orderType") String orderType);

    /**
     * Takes the same query as getCookbookFreshData, and only the element type of the parsed list
     * differs.
     */
    @GET("api/contentlist")
    Observable<BasicResponse<List<ResItemCookBookHot>>> getCookbookHotData(@Query("blockType") String blockType,
                                                                           @Query("pageSize") String pageSize,
                                                                           @Query("lastItemDate") String lastItemDate,
                                                                           @Query("lastItemCollectNum") String lastItemCollectNum,
                                                                           @Query("authorId") String authorId,
                                                                           @Query("orderType") String orderType);

    /**
     * Has no arguments, so the URL is fixed.
     */
    @GET("api/category/hotCategorys")
    Observable<BasicResponse<List<ResCookBookHot>>> getCookBookHotCategoryData();

    /**
     * This and getCookbookLabelData are typed Observable counterparts of getBannerData and the
     * one-argument getLabelList, on the same paths with the same blockType query.
     */
    @GET("api/banner")
    Observable<BasicResponse<List<ResBannerCookBook>>> getCookbookBannerData(@Query("blockType") String blockType);

    @GET("api/label")
    Observable<BasicResponse<List<ResLabelCookBook>>> getCookbookLabelData(@Query("blockType") String blockType);

    /**
     * Both SMS calls post a ReqSmsCode body, and only the path differs between this one and
     * verifyCode.
     */
    @POST("service/sms/code")
    Call<ResponseBase> getVerificationCode(@Body ReqSmsCode item);

    @POST("service/sms/checkCode")
    Call<ResponseBase> verifyCode(@Body ReqSmsCode item);

    /**
     * Any of the three values passed as null is omitted from the URL.
     */
    @GET("api/token/checkphone")
    Call<ResponseBase> checkPhone(@Query("phone") String phone, @Query("checkType")String checkType,@Query("thirdPartyType")String thirdPartyType);

    /**
     * This and thridRegisterUser post to the same path and differ only in the body class the
     * converter serializes.
     */
    @POST("api/token/register")
    Call<ResponseBase> registerUser(@Body ReqRegister item);

    @POST("api/token/register")
    Call<ResponseBase> thridRegisterUser(@Body ReqThridRegister item);

    @POST("api/token/resetpassword")
    Call<ResponseBase> resetPassword(@Body ReqResetPwd item);

    @POST("api/token/login")
    Call<ResponseBase> login(@Body ReqLogin item);

    /**
     * Has no parameters, so when built by ServiceCookieManager the request carries only the Cookie
     * headers its interceptor adds.
     */
    @POST("api/token/autologin")
    Call<ResponseBase> autoLogin();

    @POST("api/token/thirdpartylogin")
    Call<ResponseBase> thridLogin(@Body ReqThridLogin item);

    /**
     * Reuses ReqThridRegister, the same body class thridRegisterUser sends, on a different path.
     */
    @POST("api/token/thirdpartybind")
    Call<ResponseBase> thridBind(@Body ReqThridRegister item);

    @GET("api/banner")
    Call<ResponseBase> getBannerData(@Query("blockType") String blockType);

    @GET("api/version")
    Call<ResponseBase> getVersionInfo();

    /**
     * This overload sends its single argument as the blockType query, while the three-argument
     * getLabelList calls api/label/list, and Java chooses between them by argument count.
     */
    @GET("api/label")
    Call<ResponseBase> getLabelList(@Query("blockType")String pageSize);

    @GET("api/recommend/list")
    Call<ResponseBase> getRecommendList(@Query("blockType")String blockType,@Query("pageSize") String pageSize,@Query("releaseDate") String releaseDate);

   /**
    * This POST has no body, because both values go into the URL query and Retrofit URL-encodes
    * them.
    */
   @POST("api/label/add")
    Call<ResponseBase> addLabel(@Query("label") String label, @Query("blockType")String blockType);

    @GET("api/label/list")
    Call<ResponseBase> getLabelList(@Query("pageSize") String pageSize,
                                    @Query("lastItemDate") String lastItemDate,
                                    @Query("keyWord")String keyWord);

    /**
     * The second argument is sent under the query name phone, in the URL of this POST.
     */
    @POST("api/feedback/addFeedBack")
    Call<ResponseBase> addFeedBack(@Query("content") String content, @Query("phone")String blockType);

    @GET("api/activity/data")
    Call<ResponseBase> getActivityData(@Query("id") String id);

    /**
     * Search takes four query values, and any passed as null is left out.
     */
    @GET("api/search")
    Call<ResponseBase> getSearchList(@Query("labelBlockType") String labelBlockType,
                                     @Query("pageSize") String pageSize,
                                     @Query("lastItemDate") String lastItemDate,
                                     @Query("keyWord")String keyWord);


    @GET("api/content/data")
    Call<ResponseBase> getContentData(@Query("contentId") String contentId);

    /**
     * The argument is sent under the query name recordId.
     */
    @GET("api/live/record/data")
    Call<ResponseBase> getLiveRecordData(@Query("recordId") String contentId);

    @GET("api/live/record/list")
    Call<ResponseBase> getLiveRecordList(@Query("pageSize") String pageSize,
                                         @Query("lastItemDate") String lastItemDate,
                                         @Query("keyWord")String keyWord,
                                         @Query("anchorId")String anchorId);

    /**
     * Pages by page and pageSize, unlike the calls that take lastItemDate.
     */
    @GET("api/chosenVideo/getChosenVideoList")
    Call<ResponseBase> getChosenVideoList(@Query("page") String page,@Query("pageSize") String pageSize);


    @GET("api/category")
    Call<ResponseBase> getCategory(@Query("level") String level);

    @GET("api/evaluate/getCategoryList")
    Call<ResponseBase> getCategoryList();

    @GET("api/evaluate/getAllEvaluates")
    Call<ResponseBase> getAllEvaluates();

    @GET("api/evaluate/getEvaluatesByCategory")
    Call<ResponseBase> getEvaluatesByCategory(@Query("categoryId") String categoryId);

    /**
     * This and getCollectedShowList share the pageSize and lastItemDate shape on separate paths.
     */
    @GET("api/users/collectedlist")
    Call<ResponseBase> getCollectedList(@Query("pageSize") String pageSize,@Query("lastItemDate") String lastItemDate);

    @GET("api/users/collectedShowlist")
    Call<ResponseBase> getCollectedShowList(@Query("pageSize") String pageSize,@Query("lastItemDate") String lastItemDate);

    @GET("api/category/videoCategory")
    Call<ResponseBase> getVideoCategory();

    @GET("api/category/getVideoByCategory")
    Call<ResponseBase> getVideoByCategory(@Query("category") String category, @Query("page")String page, @Query("pageSize")String pageSize);

    /**
     * This and removeCollection post the same ReqItem body to paired add and remove paths, and
     * getIsCollected reads the state back by contentId.
     */
    @POST("api/collection/add")
    Call<ResponseBase> addCollection(@Body ReqItem item);

    @POST("api/collection/remove")
    Call<ResponseBase> removeCollection(@Body ReqItem item);

    @GET("api/collection/iscollected")
    Call<ResponseBase> getIsCollected(@Query("contentId") String contentId);

    /**
     * This and removePraise mirror the collection pair, with a ReqLikeItem body, and getIsPraised
     * queries the state.
     */
    @POST("api/like/add")
    Call<ResponseBase> addPraise(@Body ReqLikeItem item);

    @POST("api/like/remove")
    Call<ResponseBase> removePraise(@Body ReqLikeItem item);

    @GET("api/like/isliked")
    Call<ResponseBase> getIsPraised(@Query("contentId") String contentId);

    @GET("api/users/likedlist")
    Call<ResponseBase> getPraisedList(@Query("pageSize") String pageSize,@Query("lastItemDate") String lastItemDate);

    @GET("api/users/likedShowlist")
    Call<ResponseBase> getPraisedShowList(@Query("pageSize") String pageSize,@Query("lastItemDate") String lastItemDate);

    /**
     * This overload of getRecommendList is chosen by argument count: one argument calls
     * api/content/recommendList, while three call api/recommend/list.
     */
    @GET("api/content/recommendList")
    Call<ResponseBase> getRecommendList(@Query("contentId") String contentId);

    /**
     * Sends six query values, and a caller can pass null for any unused filter, such as
     * mainCommentId, to drop it from the URL.
     */
    @GET("api/comment/list")
    Call<ResponseBase> getCommentList(@Query("contentId") String contentId, @Query("pageSize")String pageSize,@Query("lastItemDate")String lastItemDate, @Query("level")String level, @Query("mainCommentId")String mainCommentId,@Query("userId")String userId);

    @POST("api/comment/add")
    Call<ResponseBase> addComment(@Body ReqCommentItem item);

    @GET("api/danmu/list")
    Call<ResponseBase> getDanmuList(@Query("videoId") String videoId);

    @POST("api/danmu/add")
    Call<ResponseBase> addDanmu(@Body ReqDanmu item);

    /**
     * This POST sends id and userId in the query rather than in a body.
     */
    @POST("api/users/getOthersInfo")
    Call<ResponseBase> getOthersInfo(@Query("id") String id,@Query("userId") String userId);

    @GET("api/live/getUserSig")
    Call<ResponseBase> getUserSign();


    /**
     * The only input is fileType, sent as a query on a POST, and the answer arrives as
     * ResponseBase.
     */
    @POST("common/service/getKey")
    Call<ResponseBase> getCosPath(@Query("fileType") String fileType);

    @POST("common/service/tencentSignature")
    Call<ResponseBase> getCosSign();

    @POST("api/users/updateImgBg")
    Call<ResponseBase> updateImgBg(@Query("imgBg") String imgBg);

    /**
     * The first argument is sent under the query name userId.
     */
    @POST("api/users/updateCover")
    Call<ResponseBase> updateAvatar(@Query("userId") String join_name,@Query("coverImg") String coverImg);

    @POST("api/users/updateSign")
    Call<ResponseBase> updateSign(@Query("personal_signature") String personal_signature);

    @FormUrlEncoded
    @POST("api/users/password")
    Call<ResponseBase> updateUserPassword(@Query("username") String join_name,
                                          @Field("oldPassword") String oldPassword,
                                          @Field("newPassword") String newPassword);

    /**
     * Both values are sent as query parameters, under the names id and name.
     */
    @POST("api/users/name")
    Call<ResponseBase> updateUserName(@Query("id") String join_name,@Query("name") String newPassword);

    /**
     * All five values, including timestamp and key, are placed in the URL of this POST, and the
     * last one is sent under the name phone.
     */
    @POST("api/users/changePhone")
    Call<ResponseBase> updateUserPhoneNum(@Query("userId") String join_name,
                                          @Query("content") String content,
                                          @Query("timestamp") String timestamp,
                                          @Query("key") String key,
                                          @Query("phone")String newPassword);

    /**
     * userIds is a single String, so a caller with several ids must join them before the call.
     */
    @POST("api/fans/addFansByGroup")
    Call<ResponseBase> addFansByGroup(@Query("userIds") String userIds);

    @POST("api/fans/addFans")
    Call<ResponseBase> addFans(@Query("userId") String userId, @Query("type")String type);

    @POST("api/fans/mutualOther")
    Call<ResponseBase> mutualOther(@Query("id") String id, @Query("userId")String userId, @Query("type")String type);

    /**
     * This and getFans share one shape, with userId, pageSize and lastItemPhone sent as queries on
     * a POST.
     */
    @POST("api/fans/getFocus")
    Call<ResponseBase> getFocus(@Query("userId") String userId,@Query("pageSize") String pageSize,@Query("lastItemPhone") String lastItemPhone);

    @POST("api/fans/getFans")
    Call<ResponseBase> getFans(@Query("userId") String userId,@Query("pageSize") String pageSize,@Query("lastItemPhone") String lastItemPhone);

    /**
     * This and countContent post JSON bodies, ReqCountStat and ReqCountInfo, to separate stat
     * paths.
     */
    @POST("api/stat/client/basis")
    Call<ResponseBase> countStat(@Body ReqCountStat item);

    @POST("api/stat/client/content")
    Call<ResponseBase> countContent(@Body ReqCountInfo item);

    @POST("api/show/add")
    Call<ResponseBase> addShow(@Body ReqAddShow item);

    /**
     * This and deleteShow both identify the show only by the contentId query.
     */
    @POST("api/show/countVideoViewsTotal")
    Call<ResponseBase> addPlayTimes(@Query("contentId") String contentId);

    @POST("api/show/delete")
    Call<ResponseBase> deleteShow(@Query("contentId") String contentId);


    @GET("api/show/data")
    Call<ResponseBase> getShowData(@Query("contentId") String contentId);

    /**
     * Takes eight filters, and any passed as null is omitted, so one method covers any mix of them
     * on api/show/list.
     */
    @GET("api/show/list")
    Call<ResponseBase> getShowList(@Query("pageSize") String pageSize,
                                   @Query("orderType") String orderType,
                                   @Query("lastItemDate") String lastItemDate,
                                   @Query("lastItemScore") String lastItemScore,
                                   @Query("keyWord") String keyWord,
                                   @Query("authorId") String authorId,
                                   @Query("contentId") String contentId,
                                   @Query("userId") String userId);
    /**
     * Pages with lastIndex rather than a date.
     */
    @GET("api/topic/list")
    Call<ResponseBase> getTopicList(@Query("pageSize") String pageSize,
                                    @Query("lastIndex") String lastIndex,
                                    @Query("topicId") String topicId);

    /**
     * Pages by page number, while getColumnList and getFocusColumnList take other paging values.
     */
    @GET("api/column/searchColumns")
    Call<ResponseBase> searchColumns(@Query("keyword") String keyword,
                                  @Query("pageSize") String pageSize,
                                  @Query("orderType") String orderType,
                                  @Query("page") String page);

    /**
     * Both authorIds and type are sent as single query strings on a GET.
     */
    @GET("api/column/focusColumns")
    Call<ResponseBase> focusColumns(@Query("authorIds") String authorIds,
                                     @Query("type") String type);

    @GET("api/column/getFocusColumns")
    Call<ResponseBase> getFocusColumns();

    @GET("api/column")
    Call<ResponseBase> getColumnData();

    /**
     * This and getRecommendUser take one num query value.
     */
    @GET("api/column/getRecommentColumn")
    Call<ResponseBase> getRecommendColumn(@Query("num") String num);

    @GET("api/column/userColumns")
    Call<ResponseBase> getColumnList(@Query("pageSize") String pageSize,
                                  @Query("lastItemDate") String lastItemDate,
                                  @Query("authorId") String authorId);

    @GET("api/column/data")
    Call<ResponseBase> getColumnAuthorData(@Query("authorId") String authorId);


    @GET("api/column/focusColumnsPages")
    Call<ResponseBase> getFocusColumnList(@Query("userId") String userId,
                                  @Query("pageSize") String pageSize,
                                  @Query("page") String page);

    @GET("api/users/getRecommentUser")
    Call<ResponseBase> getRecommendUser(@Query("num") String num);

    @GET("api/users/searchUsers")
    Call<ResponseBase> searchUsers(@Query("pageSize") String pageSize,
                                   @Query("lastItemDate") String lastItemDate,
                                   @Query("keyword") String keyword);

    /**
     * Takes pageSize and lastItemDate plus id.
     */
    @GET("api/category/getCookingList")
    Call<ResponseBase> getCookList(@Query("pageSize") String pageSize,
                                   @Query("lastItemDate") String lastItemDate,
                                   @Query("id") String id);

    @GET("api/recipe")
    Call<ResponseBase> getCookDetail(@Query("contentId") String contentId);


    /**
     * Point endpoints, where only signIn uses POST and the rest are GETs.
     */
    @GET("api/point/currentdate")
    Call<ResponseBase> getPointCurrentDate();

    @GET("api/point/effective")
    Call<ResponseBase> getPointEffective();

    @GET("api/point/missionstatus")
    Call<ResponseBase> getPointMissionStatus(@Query("actionCode") String actionCode);

    @GET("api/point/missions")
    Call<ResponseBase> getPointMissions();

    @GET("api/point/signinpic")
    Call<ResponseBase> getPointSignInPic(@Query("signInDate") String signInDate);

    @GET("api/point/signinrecord")
    Call<ResponseBase> getPointSignInRecord();

    @POST("api/point/signin")
    Call<ResponseBase> signIn();

    /**
     * Live-room calls post JSON bodies: openRoom sends a ReqLiveLabel, countViewNum a
     * ReqCountViewNum, and setRoomStatus a ReqLiveRoomStatus.
     */
    @POST("api/live/room/open")
    Call<ResponseBase> openRoom(@Body ReqLiveLabel reqLiveRoomItem);

    @POST("api/live/room/countViewNum")
    Call<ResponseBase> countViewNum(@Body ReqCountViewNum reqCountViewNum);

    @POST("api/live/room/setStatus")
    Call<ResponseBase> setRoomStatus(@Body ReqLiveRoomStatus reqLiveRoomItem);

    /**
     * 实名认证
     */
    @POST("api/live/authentic")
    Call<ResponseBase> liveAuthentic(@Query("name") String name, @Query("file_type") String file_type,
                                     @Query("file_num") String file_num, @Query("img") String img, @Query("img_bg") String img_bg);

    /**
     * 获得消息列表
     *
     * @param messageType 消息类型
     * @param pageSize 分页大小
     * @param lastItemDate 最后项的日期*/
    @GET("api/message/list")
    Call<ResponseBase> getMsgList(@Query("messageType") String messageType,
                                  @Query("pageSize") String pageSize,
                                  @Query("lastItemDate")String lastItemDate);

    /**
     * 获取活动消息
     *
     * @param messageId 消息的id */
    @GET("api/message/getActivityMessage")
    Call<ResponseBase> getAtyMessage(@Query("messageId") String messageId);


    /**
     * 更新用户消息
     *
     * @param messageType 消息的类型
     * @param messageId 消息的id*/
    @GET("api/message/updateUserMessage")
    Call<ResponseBase> updateUserMessage(@Query("messageType") String messageType,
                                         @Query("messageId") String messageId);

    /**
     * 获取未读消息总数
     */
    @GET("api/message/getUnReadMessageCount")
    Call<ResponseBase> getUnReadMsgCount();

    /**
     * 是否存在未读消息
     */
    @GET("api/message/isExistUnReadMessage")
    Call<ResponseBase> isExistUnReadMessage();
}
