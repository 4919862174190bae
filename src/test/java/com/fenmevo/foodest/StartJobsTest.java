/*
 * Robolectric tests that start the app from the manifest's launcher intent and follow each
 * activity it opens in turn. They cover the splash screen's branches (first-run guide, no network,
 * saved token that works or is stale), a push-notification click, the home screen's tabs and
 * back-to-exit, and the version-update dialog. The inherited fixture supplies app, server and
 * screens: tests seed or change the server's store, and screens starts activities and follows the
 * next one started. tearDown closes every screen and undoes the shared state a test may leave, so
 * each test starts from the same point.
 */
package com.fenmevo.foodest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.AtySplash;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.activity.MainActivity;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.fragment.FrgFind;
import com.fenmevo.foodest.fragment.FrgIndex;
import com.fenmevo.foodest.fragment.FrgIndexRecommend;
import com.fenmevo.foodest.fragment.FrgVideo;
import com.fenmevo.foodest.model.response.ResUserInfoNormal;
import com.fenmevo.foodest.model.response.ResVersion;
import com.fenmevo.foodest.myview.CusToast;
import com.fenmevo.foodest.myview.VersionUpdateDialog;
import com.fenmevo.foodest.utils.SpUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1 (first run, no network, returning user), the main screen and M5 (version check), each started
 * from the manifest's launcher as the app starts; a push notification's click.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends Backend.Fixture {

    /**
     * The store's version object from before the update test swapped it out. JUnit makes a new
     * instance for each test, so it stays null elsewhere and tearDown leaves the store alone.
     */
    private JSONObject seededVersion;

    /**
     * Aty_Base.isUserOnline is static and outlives a test in the same JVM, so a test that logged
     * in would make the next one look online unless it is reset here.
     */
    @After
    public void tearDown() {
        screens.closeAll();
        Aty_Base.isUserOnline = false;
        if (seededVersion != null) {
            server.store().version = seededVersion;
        }
    }

    @Test
    public void firstRunShowsTheGuideOnceThenTheSplash() throws Exception {
        Activity splash = launch().get();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.vp);
        assertNotNull(guide);
        // The guide has three pages, and the first-use flag is already written while it shows,
        // which is why the second launch below skips it.
        assertEquals(3, guide.getAdapter().getCount());
        assertEquals("USED", SpUtil.getSpString("registInfo", "is_first_use", ""));
        // Each drag swipes from 90% to 10% of the width. Nothing may start before a swipe, and
        // only the swipe that leaves the third page finishes the splash. idleFor gives each scroll
        // time to settle before the next check.
        for (int page = 0; page < 3; page++) {
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
            Backend.drag(guide, guide.getWidth() * 0.9f, 300, guide.getWidth() * 0.1f, 300);
            Backend.idleFor(1000);
        }
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) screens.follow().get();
        // follow consumed MainActivity; null here shows the guide started exactly one screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        screens.close(main);

        // Second launch: the flag makes the splash show its plain screen with the app name and go
        // straight on to main.
        Activity again = launch().get();
        assertNull(again.findViewById(R.id.vp));
        assertTrue(Backend.texts(again.getWindow().getDecorView()).contains("美食家"));
        assertTrue(screens.follow().get() instanceof MainActivity);
    }

    @Test
    public void withoutNetworkTheSplashToastsAndOpensMain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash's connectivity check see no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = launch().get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有网络"));
        assertTrue(splash.isFinishing());
        assertTrue(screens.follow().get() instanceof MainActivity);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSavedTokenLogsInAgainWithTheDailyLoginScore() throws Exception {
        ResUserInfoNormal login = Backend.loginAnswer("13800000003");
        JSONObject user = server.store().userByPhone("13800000003");
        // Removing the done-record for today's login mission lets the login award its score again,
        // so the point total can be checked against the value read on the next line.
        server.store().missionsDone.remove(user.getString("id") + "|dailylogin");
        long points = user.getLongValue("point");
        // Marks the guide as seen, so the splash takes the token path instead of showing the
        // guide.
        Backend.firstUseDone();
        SpUtil.setSpString("userInfo", "token", login.getToken());

        Activity splash = launch().get();
        // The splash finishes only after the token login answers, so the test waits for it rather
        // than checking at once.
        Backend.until(splash::isFinishing);
        assertTrue(Aty_Base.isUserOnline);
        assertEquals("烘焙达人", MyApplication.getUserInfo().getName());
        assertEquals(user.getString("id"), SpUtil.getSpString("userInfo", "user_id", ""));
        assertEquals("13800000003", SpUtil.getSpString("userInfo", "user_phone", ""));
        Toast toast = ShadowToast.getLatestToast();
        // The mission score shows as a CusToast whose own view carries the mission name and
        // points, not as plain toast text.
        assertTrue(toast instanceof CusToast);
        assertEquals("每日登录", ((TextView) toast.getView().findViewById(R.id.tv_task_content)).getText().toString());
        assertEquals("5", ((TextView) toast.getView().findViewById(R.id.tv_task_score)).getText().toString());
        // The 5 points land on the server's user record, and user is read live from the store, so
        // the increase shows without reloading.
        assertEquals(points + 5, user.getLongValue("point"));
        assertTrue(screens.follow().get() instanceof MainActivity);
    }

    @Test
    public void aStaleTokenOpensMainAsAGuest() throws Exception {
        Backend.firstUseDone();
        // A token the server does not know: the user stays a guest and no user id is saved.
        SpUtil.setSpString("userInfo", "token", "stale-token");
        Activity splash = launch().get();
        Backend.until(splash::isFinishing);
        assertFalse(Aty_Base.isUserOnline);
        assertTrue(screens.follow().get() instanceof MainActivity);
        assertEquals("", SpUtil.getSpString("userInfo", "user_id", ""));
    }

    @Test
    public void aPushClickNamingAnArticleOpensIt() throws Exception {
        UMessage msg = new UMessage();
        msg.after_open = UMessage.NOTIFICATION_GO_ACTIVITY;
        // The custom field names the activity class and, after '#', the content id. The assertions
        // check that the click starts that class with contentId c1.
        msg.custom = "com.fenmevo.foodest.activity.AtyArticleDetail#c1";
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        Intent article = Backend.nextStarted();
        assertEquals(AtyArticleDetail.class.getName(), article.getComponent().getClassName());
        assertEquals("c1", article.getStringExtra("contentId"));
        // The handler starts the activity from the application context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((article.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void mainShowsHomeWithTheSeedAndSwitchesTabs() throws Exception {
        Backend.firstUseDone();
        launch();
        MainActivity main = (MainActivity) screens.follow().get();
        View decor = main.getWindow().getDecorView();
        // Home content arrives asynchronously, so the test waits until one seeded title is on
        // screen.
        Backend.until(() -> Backend.texts(decor).contains("春季时令蔬菜怎么吃"));

        FrgIndex index = main.findFragment(FrgIndex.class);
        assertShown(index);
        TabLayout tabs = (TabLayout) index.getView().findViewById(R.id.tl_tab);
        // Each tab uses a custom view, so titles are read from its tv_title, in this order.
        String[] titles = {"推荐", "商城", "探店", "菜谱", "测评", "专题"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = (TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title);
            assertEquals(titles[i], title.getText().toString());
        }
        FrgIndexRecommend recommend = index.findChildFragment(FrgIndexRecommend.class);
        assertShown(recommend);
        ViewPager banner = (ViewPager) recommend.getView().findViewById(R.id.vp_index_recommend);
        assertTrue(banner.getAdapter().getCount() > 0);
        List<String> shown = Backend.texts(recommend.getView());
        for (String seed : new String[]{"热门栏目", "美食研究所", "红烧肉的家常做法", "老城区的一家小面馆",
                "三款空气炸锅横评", "春季时令蔬菜怎么吃"}) {
            assertTrue(seed, shown.contains(seed));
        }

        // Bottom-bar clicks hide the previous fragment instead of removing it, so the same
        // instances are found again and checked as hidden.
        main.findViewById(R.id.ll_video).performClick();
        Backend.idle();
        assertShown(main.findFragment(FrgVideo.class));
        assertTrue(index.isHidden());
        main.findViewById(R.id.ll_find).performClick();
        Backend.idle();
        assertShown(main.findFragment(FrgFind.class));
        assertTrue(main.findFragment(FrgVideo.class).isHidden());
        // As a guest (isUserOnline is false), the account tap opens login and tags the request
        // with where it came from.
        main.findViewById(R.id.fl_account).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(AtyLogin.class.getName(), login.getComponent().getClassName());
        assertEquals("MainActivity", login.getStringExtra("actionSource"));

        // The first back press only warns; the second one, right after it, finishes main and kills
        // the process.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateDialogOnce() throws Exception {
        // The seed carries the app's own version: the server is raised to offer a newer one.
        seededVersion = server.store().version;
        // The clone keeps the seeded object itself unchanged, so tearDown can put it back for
        // later tests.
        server.store().version = (JSONObject) seededVersion.clone();
        server.store().version.put("clientVersion", "2");
        server.store().version.put("versionNum", "1.1.0");
        Backend.firstUseDone();
        launch();
        ActivityController<? extends Activity> screen = screens.follow();
        MainActivity main = (MainActivity) screen.get();
        VersionUpdateDialog dialog = (VersionUpdateDialog) main.findViewById(R.id.version_dialog);
        Backend.until(() -> dialog.getVisibility() == View.VISIBLE);
        // The app only reads the server's version; the raised value is still there.
        assertEquals("2", server.store().version.getString("clientVersion"));
        assertEquals("updateShowed", SpUtil.getSpString("userInfo", "is_update_showed", ""));
        assertEquals("1.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // The stored download URL is the server's value with its {base} placeholder swapped for
        // the server's base URL.
        assertEquals(server.store().version.getString("apkDownloadUrl").replace("{base}", server.baseUrl()),
                SpUtil.getSpString("userInfo", "apk_download_url", ""));
        // 2 - 1 is above forcedInterval 0: a forced update, no cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());

        // Update opens the store listing for the package and hides the dialog.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.fenmevo.foodest", market.getDataString());
        assertEquals(View.GONE, dialog.getVisibility());

        // A pause and resume makes the app check the version again. The test waits for that
        // ResVersion answer and then checks the dialog is still hidden, so it is shown only once.
        List<Object> events = Backend.record();
        screen.pause().resume();
        Backend.until(() -> Backend.first(events, ResVersion.class) != null);
        assertEquals(View.GONE, dialog.getVisibility());
    }

    /** Starts the manifest's launcher activity as the system does. */
    private ActivityController<? extends Activity> launch() throws Exception {
        // Also confirms the manifest's launcher is the splash, so every test starts where a user
        // would.
        Intent intent = Backend.launcherIntent();
        assertEquals(AtySplash.class.getName(), intent.getComponent().getClassName());
        return screens.start(intent);
    }

    /**
     * Both key events are sent so a handler on either down or up sees a full press. idle runs
     * anything the press posted, such as the toast.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Backend.idle();
    }

    /**
     * Checks both the fragment's hidden flag and its root view's visibility, since either alone
     * could pass while the fragment is not on screen.
     */
    private static void assertShown(SupportFragment fragment) {
        assertNotNull(fragment);
        assertFalse(fragment.getClass().getSimpleName(), fragment.isHidden());
        assertEquals(View.VISIBLE, fragment.getView().getVisibility());
    }
}
