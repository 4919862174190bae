/*
 * Drives the app's data layer under Robolectric and checks the events it posts and the state the
 * backend keeps. Before every test the backend server is fetched. Tests then call the BizUser and
 * BizBanner helpers, or a hand-built MyCallBack, and wait on a recorded event list until the
 * expected event or MyList appears. Login tests also read user points and SMS codes from the
 * server. The connection test stops the server and restarts it in a finally block, so later tests
 * can still reach it.
 */
package com.fenmevo.foodest;

import com.fenmevo.foodest.business.BizBanner;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyCallBack;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResBannerRec;
import com.fenmevo.foodest.model.response.ResItemCookBook;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.model.response.ResUserInfoNormal;
import com.fenmevo.foodest.model.response.ResponseBase;
import com.fenmevo.foodest.server.FoodestServer;
import com.fenmevo.foodest.util_module.framework.network.OkhttpUtil;
import com.fenmevo.foodest.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer as the screens use it: Biz* calls through ServiceManager / ServiceCookieManager to
 * stubs/server, answers turned into RxBus events by MyCallBack.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Used by the tests that read the server's stored users or last SMS code, and by the test that
     * stops it.
     */
    private FoodestServer server;

    @Before
    public void setUp() throws Exception {
        // Fetched again before every test, so each test works against the server Backend provides
        // at that moment.
        server = Backend.server();
    }

    @Test
    public void loginPostsTheUserWithItsToken() throws Exception {
        // loginAnswer gives the user returned for that phone; the test needs a non-empty token and
        // the name the stub assigns.
        ResUserInfoNormal user = Backend.loginAnswer("13800000001");
        assertFalse(user.getToken().isEmpty());
        assertEquals("小食客", user.getName());
    }

    @Test
    public void theKotlinFrameworksNetworkObjectBuildsItsService() {
        assertNotNull(OkhttpUtil.INSTANCE.getApiService());
    }

    @Test
    public void theDailyLoginScoreIsGivenOncePerDay() throws Exception {
        // The first login of the day carries mission value "5". The point total is captured after
        // it, so the second login can be compared against it.
        assertEquals("5", Backend.loginAnswer("13800000002").getMissionValue());
        long points = server.store().userByPhone("13800000002").getLongValue("point");

        // A second login on the same day has an empty mission value, and the point total must
        // match the one captured above.
        assertTrue(android.text.TextUtils.isEmpty(Backend.loginAnswer("13800000002").getMissionValue()));
        assertEquals(points, server.store().userByPhone("13800000002").getLongValue("point"));
    }

    @Test
    public void checkPhoneAnswersTheCodesTheScreensReactTo() throws Exception {
        List<Object> events = Backend.record();
        BizUser.checkPhone("13800000001", "1", "");   // registering a phone that is taken
        BizUser.checkPhone("13900000009", "2", "");   // resetting the password of an unknown phone
        // Each call posts one event, so the test waits for two; the asserts check only presence,
        // not order.
        Backend.until(() -> events.size() >= 2);
        assertTrue(Backend.posted(events, MyCallBack.GO_LOGIN));
        assertTrue(Backend.posted(events, MyCallBack.UN_REGISTED));
    }

    @Test
    public void smsCodeIsSentAndVerifiedAsBareValues() throws Exception {
        List<Object> events = Backend.record();
        BizUser.getCheckCode("13900000001");
        Backend.until(() -> Backend.posted(events, BizUser.NOTIFY_GETCHECKCODE_SUCCESS));
        // The code sent is the one the server recorded for this phone, so verification can only
        // succeed if sending stored it.
        BizUser.verifyCode("13900000001", server.lastSmsCode("13900000001"));
        Backend.until(() -> Backend.posted(events, BizUser.NOTIFY_VEVIFYCHECKCODE_SUCCESS));
    }

    @Test
    public void autoLoginWithAStaleTokenPostsInvalidToken() throws Exception {
        // A token the server does not know is stored where autoLogin reads it.
        SpUtil.setSpString("userInfo", "token", "stale-token");
        List<Object> events = Backend.record();
        BizUser.autoLogin();
        Backend.until(() -> Backend.posted(events, MyCallBack.INVALID_TOKEN));
        // Alongside INVALID_TOKEN, no ResUserInfo may be posted.
        assertEquals(null, Backend.first(events, ResUserInfo.class));
    }

    @Test
    public void aListAnswerIsPostedAsAMyListOfTheAskedClass() throws Exception {
        List<Object> events = Backend.record();
        BizBanner.getBannerData("RECOMMEND", ResBannerRec.class);
        Backend.until(() -> Backend.first(events, MyList.class) != null);
        MyList list = Backend.first(events, MyList.class);
        assertEquals(ResBannerRec.class, list.getClazz());
        assertFalse(list.getList().isEmpty());
        assertTrue(list.getList().get(0) instanceof ResBannerRec);
    }

    @Test
    public void theLatestListPagesBackwardsFromTheLastItemsDate() throws Exception {
        List<Object> events = Backend.record();
        // An empty first argument asks for the newest page, so with size 2 the two items come
        // newest first.
        BizBanner.getContentList("", "", "MENU", ResItemCookBook.class, "", "TIME", 2);
        Backend.until(() -> Backend.first(events, MyList.class) != null);
        List<ResItemCookBook> first = Backend.first(events, MyList.class).getList();
        assertEquals(2, first.size());
        assertTrue(first.get(0).getReleaseDate() >= first.get(1).getReleaseDate());

        // Cleared so that first() finds the second page rather than the page already received.
        events.clear();
        // The second item's release date is the cursor. Every item in the next page must be
        // strictly older, so that item is not repeated.
        BizBanner.getContentList(String.valueOf(first.get(1).getReleaseDate()), "", "MENU", ResItemCookBook.class, "", "TIME", 2);
        Backend.until(() -> Backend.first(events, MyList.class) != null);
        List<ResItemCookBook> second = Backend.first(events, MyList.class).getList();
        assertFalse(second.isEmpty());
        for (ResItemCookBook item : second) {
            assertTrue(item.getReleaseDate() < first.get(1).getReleaseDate());
        }
    }

    @Test
    public void emptyAnswersAndUnknownCodesFollowMyCallBacksRules() throws Exception {
        List<Object> events = Backend.record();
        // Built by hand with a null call, so only its own posting logic runs.
        MyCallBack<Object> callBack = new MyCallBack<>(ResBannerRec.class, null, true);
        callBack.onResponse(null, Response.success(answer("0", "[]")));
        callBack.onResponse(null, Response.success(answer("0", "{}")));
        callBack.onResponse(null, Response.success(answer("2105", null)));
        // "[]" posts an empty MyList tagged ResBannerRec, "{}" posts nothing, and "2105" posts
        // THRID_AUTHORITY: two events in that order.
        assertEquals(2, events.size());
        assertEquals(ResBannerRec.class, ((MyList) events.get(0)).getClazz());
        assertEquals(MyCallBack.THRID_AUTHORITY, events.get(1));
    }

    @Test
    public void aRefusedConnectionPostsStopQuery() throws Exception {
        // With the server down the request fails to connect, and STOP_QUERY is expected.
        server.stop();
        try {
            List<Object> events = Backend.record();
            BizUser.getVersionInfo();
            Backend.until(() -> events.contains(MyCallBack.STOP_QUERY));
        } finally {
            Backend.restart();
        }
    }

    /**
     * Builds a raw answer with a code and a data string, for feeding straight into MyCallBack.
     */
    private static ResponseBase answer(String code, String data) {
        ResponseBase base = new ResponseBase();
        base.setCode(code);
        base.setData(data);
        return base;
    }
}
