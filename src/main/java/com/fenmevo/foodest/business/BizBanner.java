/*
 * Static helpers that load feed data (banners, columns, content lists, labels, comments,
 * categories, recipe details, activities) from a remote service and send follow, comment, like and
 * collection actions to it. Many read methods first call CommonUtil.getNetType. When it returns
 * -1, they read cached JSON from LocalCacheUtil, parse it with fastjson and post the result on
 * RxBus, either as a MyList tagged with the response class or as a single detail object, and they
 * return null. Otherwise they enqueue a Retrofit Call with a MyCallBack that carries the response
 * class, and sometimes a tip string, and they return that Call. Requests tied to a user go through
 * a new ServiceCookieManager built from the token stored under "userInfo"; the others use the
 * shared ServiceManager instance.
 */
package com.fenmevo.foodest.business;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.model.request.ReqCommentItem;
import com.fenmevo.foodest.model.request.ReqItem;
import com.fenmevo.foodest.model.request.ReqLikeItem;
import com.fenmevo.foodest.model.response.MyCallBack;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResActivity;
import com.fenmevo.foodest.model.response.ResBannerCookBook;
import com.fenmevo.foodest.model.response.ResBannerEvaluating;
import com.fenmevo.foodest.model.response.ResBannerRec;
import com.fenmevo.foodest.model.response.ResBannerShopDis;
import com.fenmevo.foodest.model.response.ResBannerSpecial;
import com.fenmevo.foodest.model.response.ResBannerVideo;
import com.fenmevo.foodest.model.response.ResColumnAuthor;
import com.fenmevo.foodest.model.response.ResColumnFocus;
import com.fenmevo.foodest.model.response.ResColumnHot;
import com.fenmevo.foodest.model.response.ResColumnRec;
import com.fenmevo.foodest.model.response.ResComment;
import com.fenmevo.foodest.model.response.ResCookBookFirst;
import com.fenmevo.foodest.model.response.ResCookBookSecond;
import com.fenmevo.foodest.model.response.ResCookDetailImg;
import com.fenmevo.foodest.model.response.ResCookDetailVideo;
import com.fenmevo.foodest.model.response.ResItemCollectFood;
import com.fenmevo.foodest.model.response.ResItemCollectShow;
import com.fenmevo.foodest.model.response.ResItemContent;
import com.fenmevo.foodest.model.response.ResItemCookBanner;
import com.fenmevo.foodest.model.response.ResItemCookBook;
import com.fenmevo.foodest.model.response.ResItemEvaluating;
import com.fenmevo.foodest.model.response.ResItemEvaluatingBanner;
import com.fenmevo.foodest.model.response.ResItemPraiseFood;
import com.fenmevo.foodest.model.response.ResItemPraiseShow;
import com.fenmevo.foodest.model.response.ResItemRec;
import com.fenmevo.foodest.model.response.ResItemRecBanner;
import com.fenmevo.foodest.model.response.ResItemRecommend;
import com.fenmevo.foodest.model.response.ResItemSearch;
import com.fenmevo.foodest.model.response.ResItemShopDis;
import com.fenmevo.foodest.model.response.ResItemShopDisBanner;
import com.fenmevo.foodest.model.response.ResItemSpecial;
import com.fenmevo.foodest.model.response.ResItemSpecialBanner;
import com.fenmevo.foodest.model.response.ResItemTopicAlbum;
import com.fenmevo.foodest.model.response.ResItemVideo;
import com.fenmevo.foodest.model.response.ResItemVideoBanner;
import com.fenmevo.foodest.model.response.ResLabelCookBook;
import com.fenmevo.foodest.model.response.ResLabelEvaluating;
import com.fenmevo.foodest.model.response.ResLabelHot;
import com.fenmevo.foodest.model.response.ResLabelShopDis;
import com.fenmevo.foodest.model.response.ResLabelVideo;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.service.ServiceCookieManager;
import com.fenmevo.foodest.service.ServiceManager;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.SpUtil;

import java.util.List;

import retrofit2.Call;

/**
 * Every member is static, and the only state is constant strings. The paging size "6" is shared by
 * each request that sends pageSize, so changing it changes the page length of banners, columns,
 * search, topics, comments and recipe lists together.
 */
public class BizBanner {
    public static final String testImgUrl = "http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg";
    public static final String testImgUrl1 = "http://images.example/content/image/42c3ffffe1ea41b299aa734a2d885926.jpg";
    public static final String testImgUrl2 = "http://images.example/content/image/f74643b5aaff41d795a637f02c557dab.jpg";
    public static final String testImgUrl3 = "http://images.example/content/image/9f8dbb964a0e4f39887a7e7acf1bb314.png";
    public static final String testImgUrl4 = "http://images.example/content/image/1d1d5e3c7ed64bba90804afd19ae2553.jpg";
    public static final String testImgUrl5 = "http://images.example/content/image/979562ebad014270b5720c953aacf6be.jpg";
    public static final String testImgUrl6 = "http://images.example/content/image/e91414bec17e4ed48cfc1ef60a1ac92d.jpg";
    public static final String testImgUrl7 = "http://images.example/content/image/979562ebad014270b5720c953aacf6be.jpg";

    /***********
     * 官方预设bannerType值定义
     **********/
    public final static String BANNER_RECOMMEND = "RECOMMEND"; // 推荐页banner
    public final static String BANNER_EXPLORE = "EXPLORE"; // 探店页banner
    public final static String BANNER_MENU = "MENU"; // 菜谱页banner
    public final static String BANNER_EVALUATION = "EVALUATION"; // 测评页banner
    public final static String BANNER_TOPIC = "TOPIC"; // 专题页banner
    public final static String BANNER_VIDEO = "VIDEO"; // 视频页banner
    public final static String BANNER_LIVE = "LIVE"; // 直播页banner

    /***********
     * 板块名称
     **********/
    public final static String EXPLORE = "探店";
    public final static String MENU = "菜谱";
    public final static String EVALUATION = "测评";
    public final static String TOPIC = "专题";
    public final static String LIVE = "直播";
    public final static String SHOW = "晒物";

    /**
     * bannerType is sent unchanged only on the online path. Offline, only clazz matters, because
     * it picks both the cache key and the fastjson target type. Online, clazz is handed to
     * MyCallBack, so the same class tags the result either way.
     */
    public static Call getBannerData(String bannerType, final Class clazz) {
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(clazz.getSimpleName());
            if (TextUtils.isEmpty(json)) {
                // This is the only offline path in this class that shows a toast when the cache is
                // empty; the other methods return null without any message.
                HJToast.showShort("离线状态，暂无数据");
                return null;
            } else {
                // The branches compare clazz by equality with the six banner classes. If clazz
                // matches none of them, no list is set, but the MyList is still tagged with clazz
                // and posted.
                MyList list = new MyList();
                if (clazz.equals(ResBannerRec.class)) {
                    List<ResBannerRec> item = JSONArray.parseArray(json, ResBannerRec.class);
                    list.setList(item);
                } else if (clazz.equals(ResBannerShopDis.class)) {
                    List<ResBannerShopDis> item = JSONArray.parseArray(json, ResBannerShopDis.class);
                    list.setList(item);
                } else if (clazz.equals(ResBannerCookBook.class)) {
                    List<ResBannerCookBook> item = JSONArray.parseArray(json, ResBannerCookBook.class);
                    list.setList(item);
                } else if (clazz.equals(ResBannerEvaluating.class)) {
                    List<ResBannerEvaluating> item = JSONArray.parseArray(json, ResBannerEvaluating.class);
                    list.setList(item);
                } else if (clazz.equals(ResBannerSpecial.class)) {
                    List<ResBannerSpecial> item = JSONArray.parseArray(json, ResBannerSpecial.class);
                    list.setList(item);
                } else if (clazz.equals(ResBannerVideo.class)) {
                    List<ResBannerVideo> item = JSONArray.parseArray(json, ResBannerVideo.class);
                    list.setList(item);
                }
                list.setClazz(clazz);
                // The post happens before this method returns, so the offline result is handed to
                // RxBus during the call itself rather than later from a network callback.
                RxBus.getInstance().post(list);
                // A null return tells the caller there is no request in flight to cancel. Callers
                // must null-check the result before calling cancel on it.
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            call = ServiceManager.getInstance().service.getBannerData(bannerType);
            // The first argument gives MyCallBack the response class to use for the result. The
            // tip is null here, so only the class distinguishes this response from other banner
            // responses.
            MyCallBack<Object> callback = new MyCallBack<>(clazz, null, true);
            call.enqueue(callback);
        }

        return call;
    }

    /***********
     * 栏目搜索 searchKey：搜索关键词 orderType：排序类型 pageIndex：页码
     **********/
    private static final String pageSize = "6";
    /**
     * DEFAULT, HOT and TIME are the values passed as orderType to searchColumns and to the
     * content-list methods; the service receives the string unchanged.
     */
    public final static String ORDER_TYPE_DEFAULT = "DEFAULT";
    public final static String ORDER_TYPE_HOT = "HOT"; // 热榜
    public final static String ORDER_TYPE_TIME = "TIME"; // 时间

    /**
     * There is no offline branch, so this method always makes a network request and always returns
     * a non-null Call. The page size sent is the shared "6"; pageIndex selects the page.
     */
    public static Call searchColumns(String searchKey, String orderType, String pageIndex, final Class clazz) {
        // The token is read fresh from the "userInfo" preferences on each call, defaulting to "".
        // With no stored token, the cookie header is just "token=".
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.searchColumns(searchKey, pageSize, orderType, pageIndex);
        MyCallBack<List> callback = new MyCallBack<>(clazz, null, true);
        call.enqueue(callback);

        return call;
    }

    /***********
     * 获取栏目(近期较为受欢迎)
     **********/
    public static Call getColumnData() {
        // Offline data is read from the ResColumnHot cache key and parsed and posted as
        // ResColumnHot, the same class the online results go to MyCallBack with.
        Call call;
        // Offline and with an empty cache, this returns null and posts nothing. Subscribers then
        // receive no event and must rely on the null return to detect the case.
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(ResColumnHot.class.getSimpleName());
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                // The cached JSON is parsed as a list, because the online result for ResColumnHot
                // is also handled as a list by MyCallBack<List>.
                List<ResColumnHot> list = JSONArray.parseArray(json, ResColumnHot.class);

                MyList item = new MyList();
                item.setClazz(ResColumnHot.class);
                item.setList(list);

                RxBus.getInstance().post(item);
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 = new ServiceCookieManager("token=" +SpUtil.getSpString("userInfo", "token", "")).service
                    .getColumnData();

            // The Call is stored in call2 and only then copied into call. Both paths assign call
            // exactly once, so the single return statement gives null offline and the live request
            // online.
            MyCallBack<List> callback = new MyCallBack<>(ResColumnHot.class, null, true);

            call2.enqueue(callback);
            call = call2;
        }

        return call;
    }

    /***********
     * 获取作者作品
     **********/
    public static Call getColumnAuthorData(String accountId) {
        // accountId is sent only with the online request. Offline, the single "ResColumnAuthor"
        // cache key is read whatever accountId is passed.
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(ResColumnAuthor.class.getSimpleName());
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                List<ResColumnAuthor> list = JSONArray.parseArray(json, ResColumnAuthor.class);
                MyList item = new MyList();
                item.setClazz(ResColumnAuthor.class);
                item.setList(list);
                RxBus.getInstance().post(item);
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 = new ServiceCookieManager("token=" +SpUtil.getSpString("userInfo", "token", ""))
                    .service.getColumnAuthorData(accountId);

            // The same ResColumnAuthor class is used online, so subscribers can treat cached and
            // fresh author lists alike by checking the MyList class tag.
            MyCallBack<List> callback = new MyCallBack<>(ResColumnAuthor.class, null, true);
            call2.enqueue(callback);
            call = call2;
        }
        return call;
    }

    /***********
     * 获取栏目列表、栏目下所有作品列表
     **********/
    public static Call getColumnList(String lastKey, String accountId) {
        // This request uses the shared ServiceManager without a token cookie. It pages with
        // lastKey, the key of the last item already loaded, and the fixed page size "6".
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(ResColumnRec.class.getSimpleName());
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                List<ResColumnRec> list = JSONArray.parseArray(json, ResColumnRec.class);
                MyList item = new MyList();
                // Offline results are read from the ResColumnRec cache key and posted with
                // ResColumnRec as their class, the same tag the online callback uses.
                item.setClazz(ResColumnRec.class);
                item.setList(list);
                RxBus.getInstance().post(item);
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 = ServiceManager.getInstance().service.getColumnList(pageSize, lastKey, accountId);
            // lastKey and accountId shape only the online request. The offline cache under
            // "ResColumnRec" holds one list, so paging has no effect without a network.
            MyCallBack<List> callback = new MyCallBack<>(ResColumnRec.class, null, true);
            call2.enqueue(callback);
            call = call2;
        }
        return call;
    }

    /***********
     * 获取推荐栏目 
     **********/
    public static Call getRecommendColumn(String num, final Class clazz) {
        // num is sent as the requested count of recommended columns. There is no offline branch,
        // and the result class comes from the caller.
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.getRecommendColumn(num);
        MyCallBack<List> callback = new MyCallBack<>(clazz, null, true);
        call.enqueue(callback);

        return call;
    }

    /***********
     * 关注、取消关注栏目
     **********/
    final public static String FOCUSED = "USER_FOCUSED"; // 已关注栏目
    final public static String UNFUOCUS = "USER_UNFOCUS"; // 未关注栏目

    /**
     * accountIds is sent as a single string, so several ids must already be joined by the caller.
     * actionType takes FOCUSED or UNFUOCUS, and successTip is passed to MyCallBack together with
     * ResString.
     */
    public static Call focusColumns(String token, String accountIds, String actionType, String successTip) {
        // A null or empty token argument falls back to the stored "userInfo" token. This lets
        // callers pass a token they already hold, or nothing at all.
        if (TextUtils.isEmpty(token)) token = SpUtil.getSpString("userInfo", "token", "");
        Call call = new ServiceCookieManager("token=" + token)
                .service.focusColumns(accountIds, actionType);
        MyCallBack<List> callback = new MyCallBack<>(ResString.class, successTip, true);
        
        call.enqueue(callback);
        return call;
    }

    /***********
     * 获取已关注栏目
     **********/
    public static Call getFocusColumns() {
        // This query always goes online with the stored token. Results are tagged with
        // ResColumnFocus, so subscribers can tell them apart from the other column lists.
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.getFocusColumns();
        MyCallBack<List> callback = new MyCallBack<>(ResColumnFocus.class, null, true);
        call.enqueue(callback);

        return call;
    }

    /***********
     * 分页查询内容列表（多个模块共用）
     **********/
    public final static String RESTAURANT = "RESTAURANT"; // 探店
    /**
     * These values are the blockType argument for the content and label queries. LEVEL_1 and
     * LEVEL_2 are rating strings, not block types.
     */
    public final static String RECIPE = "RECIPE"; // 分享
    public final static String VIDEO = "视频"; // 视频
    public final static String NODATA = "NODATA"; // 热评
    public final static String GRAPHIC = "GRAPHIC"; // 图文
    public final static String EVALUATE = "EVALUATE"; // 测评
    public final static String LEVEL_1 = "1"; // 测评等级-表示优
    public final static String LEVEL_2 = "2"; // 测评等级-表示良

    /**
     * This variant has no offline branch. size is turned into a string for the request, so 10
     * becomes "10".
     */
    public static Call getContentListCusPageSize(final String releasedDate, String lastKey, String blockType, final Class clazz, String accountId, String orderType, int size) {
        // The service takes blockType, size, releasedDate, lastKey, accountId and orderType in
        // that order, which differs from this method's parameter order. Keep the mapping when
        // editing either side.
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.getContentList(blockType, size + "", releasedDate, lastKey, accountId, orderType);
        MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
        call.enqueue(callback2);

        return call;
    }

    /**
     * This is the cache-aware form of getContentListCusPageSize: offline it replays the cached
     * list for clazz, and online it sends the same request.
     */
    public static Call getContentList(final String releasedDate, String lastKey, String blockType, final Class clazz, String accountId, String orderType, int size) {
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(clazz.getSimpleName());
            // An empty cache returns null before any MyList is created, so nothing is posted on
            // RxBus in that case.
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                // Only six item classes are parsed. For any other clazz, the MyList is posted
                // tagged with clazz but has no list set.
                MyList list = new MyList();
                if (clazz.equals(ResItemRec.class)) {
                    List<ResItemRec> item = JSONArray.parseArray(json, ResItemRec.class);
                    list.setList(item);
                } else if (clazz.equals(ResItemShopDis.class)) {
                    List<ResItemShopDis> item = JSONArray.parseArray(json, ResItemShopDis.class);
                    list.setList(item);
                } else if (clazz.equals(ResItemCookBook.class)) {
                    List<ResItemCookBook> item = JSONArray.parseArray(json, ResItemCookBook.class);
                    list.setList(item);
                } else if (clazz.equals(ResItemEvaluating.class)) {
                    List<ResItemEvaluating> item = JSONArray.parseArray(json, ResItemEvaluating.class);
                    list.setList(item);
                } else if (clazz.equals(ResItemSpecial.class)) {
                    List<ResItemSpecial> item = JSONArray.parseArray(json, ResItemSpecial.class);
                    list.setList(item);
                } else if (clazz.equals(ResItemVideo.class)) {
                    List<ResItemVideo> item = JSONArray.parseArray(json, ResItemVideo.class);
                    list.setList(item);
                }
                // The class tag is set after the branch, so it is applied whether or not one of
                // the six parsers ran.
                list.setClazz(clazz);
                RxBus.getInstance().post(list);
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                    .service.getContentList(blockType, size + "", releasedDate, lastKey, accountId, orderType);
            // MyCallBack receives the caller's clazz, so the online and offline results share the
            // same class tag.
            MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
            call2.enqueue(callback2);
            call = call2;
        }

        return call;
    }

    /**
     * This overload uses the shared page size: Integer.parseInt("6") gives 6, which is then turned
     * back into "6" for the request.
     */
    public static Call getContentList(final String releasedDate, String lastKey, String blockType, final Class clazz, String accountId, String orderType) {
        return getContentList(releasedDate, lastKey, blockType, clazz, accountId, orderType, Integer.parseInt(pageSize));
    }

    /***********
     * 根据条件，查询搜索内容
     **********/
    public static Call getSearchList(String labelBlockType, final String releasedDate, String searchKey) {
        // Search always goes online without a token. It sends labelBlockType, the page size "6",
        // releasedDate as the paging anchor, and searchKey, and the results are tagged
        // ResItemSearch.
        Call call = ServiceManager.getInstance().service.getSearchList(labelBlockType, pageSize, releasedDate, searchKey);
        MyCallBack<List> callback = new MyCallBack<>(ResItemSearch.class, null, true);
        call.enqueue(callback);

        return call;
    }

    /***********
     * 根据文章内容id获取文章数据
     **********/
    public static Call getContentData(String contentId , Class clazz) {
        // Unlike the list methods, the offline cache key here includes the content id. For
        // example, ResItemContent with contentId "42" reads "ResItemContent_42", so each article
        // is cached separately.
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(clazz.getSimpleName() + "_" + contentId);
            // With no cached copy of this particular article, the method returns null and posts
            // nothing.
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                // Each branch parses a single object, not a list, and posts it directly on RxBus
                // without a MyList wrapper. Subscribers therefore match on the object's own type.
                if (clazz.equals(ResItemContent.class)) {
                    ResItemContent item = JSON.parseObject(json, ResItemContent.class);
                    // contentId is written onto the parsed object, so the posted item carries the
                    // id that was requested, whatever the cached JSON holds.
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemRecBanner.class)) {
                    // 分享
                    ResItemRecBanner item = JSON.parseObject(json, ResItemRecBanner.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemShopDisBanner.class)) {
                    // 探店
                    ResItemShopDisBanner item = JSON.parseObject(json, ResItemShopDisBanner.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemCookBanner.class)) {
                    // 菜谱
                    ResItemCookBanner item = JSON.parseObject(json, ResItemCookBanner.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemEvaluatingBanner.class)) {
                    // 测评
                    ResItemEvaluatingBanner item = JSON.parseObject(json, ResItemEvaluatingBanner.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemSpecialBanner.class)) {
                    // 专题
                    ResItemSpecialBanner item = JSON.parseObject(json, ResItemSpecialBanner.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemVideoBanner.class)) {
                    // 视频
                    ResItemVideoBanner item = JSON.parseObject(json, ResItemVideoBanner.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } 
                // 收藏内容
                if (clazz.equals(ResItemCollectFood.class)) {
                    // 探店、测评、菜谱
                    ResItemCollectFood item = JSON.parseObject(json, ResItemCollectFood.class);
                    // This collection check is a separate if chain from the banner chain above.
                    // Because clazz equals only one class, at most one object is posted for a
                    // call.
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemCollectShow.class)) {
                    // 晒物
                    ResItemCollectShow item = JSON.parseObject(json, ResItemCollectShow.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } 
                // 点赞内容
                if (clazz.equals(ResItemPraiseFood.class)) {
                    // 探店、测评、菜谱
                    ResItemPraiseFood item = JSON.parseObject(json, ResItemPraiseFood.class);
                    // Likes form a third independent chain. If clazz matches none of the ten
                    // classes in the three chains, nothing is posted, and null is still returned.
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResItemPraiseShow.class)) {
                    // 晒物
                    ResItemPraiseShow item = JSON.parseObject(json, ResItemPraiseShow.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } 
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 =  ServiceManager.getInstance().service.getContentData(contentId);
            MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
            call2.enqueue(callback2);
            call = call2;
        }

        return call;
    }
    

    /***********
     * 获取专题内文章列表
     **********/
    public static Call getTopicList(String lastDate, String topicId) {
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(ResItemTopicAlbum.class.getSimpleName());
            // This offline path has no empty-cache check, unlike most methods here. lastDate and
            // topicId shape only the online request.
            List<ResItemTopicAlbum> list = JSONArray.parseArray(json, ResItemTopicAlbum.class);
            MyList item = new MyList();
            item.setList(list);
            RxBus.getInstance().post(item);
            call = null;
        } else { // 有网络
            // 从接口请求数据
            Call call2 = ServiceManager.getInstance().service.getTopicList(pageSize, lastDate, topicId);
            MyCallBack<List> callback2 = new MyCallBack<>(ResItemTopicAlbum.class, null, true);
            call2.enqueue(callback2);
            call = call2;
        }
        return call;
    }

    /***********
     * 获取推荐相关内容列表(相关标签的文章)
     **********/
    public static Call getRecommendList(String contentId) {
        // Offline, the cached "ResItemRecommend" list is replayed whatever contentId is passed;
        // online, contentId selects the related articles.
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(ResItemRecommend.class.getSimpleName());
            List<ResItemRecommend> list = JSONArray.parseArray(json, ResItemRecommend.class);
            MyList item = new MyList();
            item.setList(list);
            RxBus.getInstance().post(item);
            call = null;
        } else { // 有网络
            // 从接口请求数据
            Call call2 = ServiceManager.getInstance().service.getRecommendList(contentId);
            MyCallBack<List> callback2 = new MyCallBack<>(ResItemRecommend.class, null, true);
            call2.enqueue(callback2);
            call = call2;
        }
        return call;
    }

    /***********
     * 获取标签
     **********/
    public static Call getLabelList(String blockType, final Class clazz) {
        // blockType is sent only online. Offline, clazz alone picks the cache key and the label
        // class that the JSON is parsed into.
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(clazz.getSimpleName());
            // An empty label cache returns null without posting, so the list screen gets no event
            // for it.
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                // The branches map the label classes to fastjson parsers. If clazz is not among
                // them, the posted MyList carries the class tag but no list.
                MyList list = new MyList();
                if (clazz.equals(ResLabelShopDis.class)) {
                    List<ResLabelShopDis> item = JSONArray.parseArray(json, ResLabelShopDis.class);
                    list.setList(item);
                } else if (clazz.equals(ResLabelCookBook.class)) {
                    List<ResLabelCookBook> item = JSONArray.parseArray(json, ResLabelCookBook.class);
                    list.setList(item);
                } else if (clazz.equals(ResLabelEvaluating.class)) {
                    List<ResLabelEvaluating> item = JSONArray.parseArray(json, ResLabelEvaluating.class);
                    list.setList(item);
                } else if (clazz.equals(ResLabelShopDis.class)) {
                    List<ResLabelShopDis> item = JSONArray.parseArray(json, ResLabelShopDis.class);
                    list.setList(item);
                } else if (clazz.equals(ResLabelVideo.class)) {
                    List<ResLabelVideo> item = JSONArray.parseArray(json, ResLabelVideo.class);
                    list.setList(item);
                } else if (clazz.equals(ResLabelHot.class)) {
                    List<ResLabelHot> item = JSONArray.parseArray(json, ResLabelHot.class);
                    list.setList(item);
                }
                // Tagging with clazz lets a subscriber that handles several label types tell which
                // block this list belongs to.
                list.setClazz(clazz);
                RxBus.getInstance().post(list);
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 = ServiceManager.getInstance().service.getLabelList(blockType);
            MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
            call2.enqueue(callback2);
            call = call2;
        }
        return call;
    }

    /***********
     * 添加评论
     **********/
    public final static String MODULETYPE_INFO = "INFORMATION";
    /**
     * The MODULETYPE values are passed as moduleType in the comment, like and collection request
     * bodies; the server receives the string as is.
     */
    public final static String MODULETYPE_VIDEO = "VIDEO";
    public final static String MODULETYPE_ACTIVITY = "ACTIVITY";
    public final static String MODULETYPE_TOPIC = "TOPIC";
    public final static String MODULETYPE_COMMENT = "COMMENT";
    public final static String MODULETYPE_SHOW = "SHOW";

    /**
     * Returns nothing, so the request cannot be cancelled by the caller, and its outcome is seen
     * only through MyCallBack with clazz. There is no offline branch: without a network, the
     * failure is left to the callback.
     */
    public static void addComment(String authorId, String commentText, String contentId, String level, String mainCommentId, String moduleType, String repliedUserId, String repliedUserName, final Class clazz) {
        // Every parameter is copied onto the request body unchanged; no field is validated or
        // defaulted here.
        ReqCommentItem item = new ReqCommentItem();
        item.setAuthorId(authorId);
        item.setCommentText(commentText);
        item.setContentId(contentId);
        item.setLevel(level);
        item.setMainCommentId(mainCommentId);
        item.setModuleType(moduleType);
        item.setRepliedUserId(repliedUserId);
        item.setRepliedUserName(repliedUserName);

        // Posting a comment is tied to the user through the stored token; an empty token still
        // sends the request with "token=".
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.addComment(item);
        MyCallBack<List> callback = new MyCallBack<>(clazz, null, true);
        call.enqueue(callback);
    }

    /***********
     * 获取内容评论列表
     **********/
    public final static String SPECIAL_NORMAL = "Normal"; // 普通
    public final static String SPECIAL_ALBUM = "Album"; // 专题

    /**
     * Offline, all of the paging and filter arguments are ignored, and the single cached
     * ResComment list is replayed.
     */
    public static Call getCommentList(String contentId, String lastDate, String lastItemLevel, String mainCommentId, String userId) {
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(ResComment.class.getSimpleName());
            // When nothing is cached, the method returns null, and no MyList is posted for the
            // comment view.
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                List<ResComment> list = JSONArray.parseArray(json, ResComment.class);
                MyList item = new MyList();
                item.setClazz(ResComment.class);
                item.setList(list);

                RxBus.getInstance().post(item);
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 = ServiceManager.getInstance().service.getCommentList(contentId, pageSize, lastDate, lastItemLevel, mainCommentId, userId);
            MyCallBack<List> callback = new MyCallBack<>(ResComment.class, null, true);
            call2.enqueue(callback);
            call = call2;
        }
        return call;
    }

    /***********
     * 增加点赞
     **********/
    public static void addPraise(String authorId, String contentId, String level, String mainCommentId, String moduleType, String repliedUserId, String repliedUserName, final Class clazz) {
        ReqLikeItem item = new ReqLikeItem();
        item.setAuthorId(authorId);
        // A like has no text, so commentText is set to an empty string rather than being taken
        // from a parameter.
        item.setCommentText("");
        item.setContentId(contentId);
        item.setLevel(level);
        item.setMainCommentId(mainCommentId);
        item.setModuleType(moduleType);
        item.setRepliedUserId(repliedUserId);
        item.setRepliedUserName(repliedUserName);

        // The like goes to addPraise with the stored token; removePraise below sends an identical
        // body to a different endpoint.
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.addPraise(item);
        MyCallBack<List> callback = new MyCallBack<>(clazz, null, true);
        call.enqueue(callback);
    }

    /***********
     * 取消点赞
     **********/
    public static void removePraise(String authorId, String contentId, String level, String mainCommentId, String moduleType, String repliedUserId, String repliedUserName, String successTip) {
        ReqLikeItem item = new ReqLikeItem();
        item.setAuthorId(authorId);
        item.setCommentText("");
        item.setContentId(contentId);
        item.setLevel(level);
        item.setMainCommentId(mainCommentId);
        item.setModuleType(moduleType);
        item.setRepliedUserId(repliedUserId);
        item.setRepliedUserName(repliedUserName);

        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.removePraise(item);
        // successTip is passed to MyCallBack, so the caller picks the message or marker for this
        // response.
        MyCallBack<List> callback = new MyCallBack<>(ResString.class, successTip, true);
        call.enqueue(callback);

    }

    /***********
     * 获取点赞状态
     **********/
    final public static String GET_IS_PRAISED_SUCCESS = "GET_IS_PRAISED_SUCCESS";

    /**
     * The status query shares ResString with getIsCollected, so the tip GET_IS_PRAISED_SUCCESS is
     * what tells the two answers apart in MyCallBack.
     */
    public static Call getIsPraised(String contentId) {
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.getIsPraised(contentId);
        // The constant string is passed as the tip, so the praise-status reply is marked with a
        // fixed value instead of caller text.
        MyCallBack<List> callback = new MyCallBack<>(ResString.class, GET_IS_PRAISED_SUCCESS, true);
        call.enqueue(callback);

        return call;
    }

    /***********
     * 获取收藏状态
     **********/
    final public static String GET_IS_COLLECTIONED_SUCCESS = "GET_IS_COLLECTIONED_SUCCESS";

    /**
     * This mirrors getIsPraised, with GET_IS_COLLECTIONED_SUCCESS as the tip so the collection
     * status can be told apart from the like status.
     */
    public static Call getIsCollected(String contentId) {
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.getIsCollected(contentId);
        MyCallBack<List> callback = new MyCallBack<>(ResString.class, GET_IS_COLLECTIONED_SUCCESS, true);
        call.enqueue(callback);

        return call;
    }

    /***********
     * 添加收藏
     **********/
    public static void addCollection(String authorId, String contentId, String moduleType, final Class clazz) {
        // The collection body holds only the author, the content and the module type; commentText
        // is set to "" as in the like requests.
        ReqItem item = new ReqItem();
        item.setCommentText("");
        item.setAuthorId(authorId);
        item.setContentId(contentId);
        item.setModuleType(moduleType);
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.addCollection(item);
        // The caller's clazz tags the result. Unlike removeCollection, no tip string is passed.
        MyCallBack<List> callback = new MyCallBack<>(clazz, null, true);
        call.enqueue(callback);
    }

    /***********
     * 取消收藏
     **********/
    public static void removeCollection(String authorId, String contentId, String moduleType, String successTip) {
        // The body is the same as in addCollection, so the same fields identify the entry to
        // remove.
        ReqItem item = new ReqItem();
        item.setCommentText("");
        item.setAuthorId(authorId);
        item.setContentId(contentId);
        item.setModuleType(moduleType);
        Call call = new ServiceCookieManager("token=" + SpUtil.getSpString("userInfo", "token", ""))
                .service.removeCollection(item);
        // The result is handled as ResString with the caller's successTip, matching the pattern
        // used by removePraise and focusColumns.
        MyCallBack<List> callback = new MyCallBack<>(ResString.class, successTip, true);
        call.enqueue(callback);
    }
    
    /***********
     * 获取分类
     **********/
    public static Call getCategory(String level, final Class clazz) {
        // level is sent only online. Offline, clazz chooses between the ResCookBookFirst and
        // ResCookBookSecond caches, each under its own class-name key.
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(clazz.getSimpleName());
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                MyList list = new MyList();
                // Only the two category classes are parsed. Any other clazz is posted as an
                // empty-tagged MyList.
                if (clazz.equals(ResCookBookFirst.class)) {
                    List<ResCookBookFirst> item = JSONArray.parseArray(json, ResCookBookFirst.class);
                    list.setList(item);
                } else if (clazz.equals(ResCookBookSecond.class)) {
                    List<ResCookBookSecond> item = JSONArray.parseArray(json, ResCookBookSecond.class);
                    list.setList(item);
                }
                list.setClazz(clazz);
                RxBus.getInstance().post(list);
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 = ServiceManager.getInstance().service.getCategory(level);
            MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
            call2.enqueue(callback2);
            call = call2;
        }
        return call;
    }
    
    /***********
     * 获取菜谱详情（图文版、视频版）
     **********/
    public static Call getCookDetail(String contentId, final Class clazz) {
        // The offline key is the class name alone, without contentId. The cached detail is
        // therefore the last one stored for that format, and it is relabelled with the requested
        // contentId.
        Call call;
        if (CommonUtil.getNetType(MyApplication.context) == -1) { // 无网络
            // 使用本地数据
            String json = LocalCacheUtil.getJson(clazz.getSimpleName());
            // With no cached detail, the method returns null and posts nothing.
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                if (clazz.equals(ResCookDetailImg.class)) {
                    // 图文版
                    ResCookDetailImg item = JSON.parseObject(json, ResCookDetailImg.class);
                    // As in getContentData, the detail object is posted directly, not wrapped in a
                    // MyList, after its contentId is set.
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                } else if (clazz.equals(ResCookDetailVideo.class)) {
                    // 视频版
                    ResCookDetailVideo item = JSON.parseObject(json, ResCookDetailVideo.class);
                    item.setContentId(contentId);
                    RxBus.getInstance().post(item);
                }
                call = null;
            }
        } else { // 有网络
            // 从接口请求数据
            Call call2 =  ServiceManager.getInstance().service.getCookDetail(contentId);
            MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
            call2.enqueue(callback2);
            call = call2;
        }
        return call;
    }
    
    /***********
     * 获取菜谱列表
     **********/
    public static Call getCookList(String lastKey, String id, final Class clazz) {
        // This method always goes online, sending the page size "6", lastKey and id, and it
        // returns the live Call for cancellation.
        Call call2 =  ServiceManager.getInstance().service.getCookList(pageSize, lastKey, id);
        MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
        call2.enqueue(callback2);
        
        return call2;
    }
    
    /***********
     * 获取相关推荐
     **********/
    public static Call getRecommendList(String blockType, String releasedDate, final Class clazz) {
        // The count "4" is fixed here, not taken from the shared page size. releasedDate anchors
        // the query and blockType selects the block.
        Call call2 =  ServiceManager.getInstance().service.getRecommendList(blockType, "4", releasedDate);
        MyCallBack<List> callback2 = new MyCallBack<>(clazz, null, true);
        call2.enqueue(callback2);
                
        return call2;
    }

    public final static String LINK_COMMON = "COMMON";
    public final static String LINK_YOUZAN = "YOUZAN";
    
    /**
     * The activity is fetched by campaignId without a token or an offline fallback, and the result
     * is tagged ResActivity.
     */
    public static Call getActivityData(String campaignId) {
        Call call2 =  ServiceManager.getInstance().service.getActivityData(campaignId);
        MyCallBack<List> callback2 = new MyCallBack<>(ResActivity.class, null, true);
        call2.enqueue(callback2);
                
        return call2;
    }

    public final static String CONFIRM = "CONFIRM";
    public final static String CANCEL = "CANCEL";
}
