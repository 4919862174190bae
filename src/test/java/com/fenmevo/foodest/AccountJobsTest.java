/*
 * Drives account, profile, message and settings screens end to end under Robolectric against the
 * fixture's server store. Each test opens screens with the extras their callers pass and types and
 * taps through them. It then checks toasts, the next started activity and the records the server
 * holds. setUp and tearDown snapshot and restore the shared server data that tests change, such as
 * message read flags, third-party bindings and the cache directory. They also drain the
 * started-activity queue, so opened sees only the current test's intents.
 */
package com.fenmevo.foodest;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevo.foodest.activity.AtyAboutUs;
import com.fenmevo.foodest.activity.AtyAccountBind;
import com.fenmevo.foodest.activity.AtyAccountManagement;
import com.fenmevo.foodest.activity.AtyAccountShow;
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyChgNickName;
import com.fenmevo.foodest.activity.AtyChgPhone;
import com.fenmevo.foodest.activity.AtyChgPwd;
import com.fenmevo.foodest.activity.AtyComment;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyDetail;
import com.fenmevo.foodest.activity.AtyFans;
import com.fenmevo.foodest.activity.AtyFeedBack;
import com.fenmevo.foodest.activity.AtyFocus;
import com.fenmevo.foodest.activity.AtyForgetPwd;
import com.fenmevo.foodest.activity.AtyGuideColumn;
import com.fenmevo.foodest.activity.AtyGuidePeople;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.AtyMessage;
import com.fenmevo.foodest.activity.AtyMyCollect;
import com.fenmevo.foodest.activity.AtyMyPraise;
import com.fenmevo.foodest.activity.AtyOfficialAty;
import com.fenmevo.foodest.activity.AtyPraise;
import com.fenmevo.foodest.activity.AtyPwdSetting;
import com.fenmevo.foodest.activity.AtyRegist;
import com.fenmevo.foodest.activity.AtyRegistMulti;
import com.fenmevo.foodest.activity.AtySecretary;
import com.fenmevo.foodest.activity.AtySysSetting;
import com.fenmevo.foodest.activity.AtyUpdateSign;
import com.fenmevo.foodest.activity.AtyWebView;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.activity.MainActivity;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.fragment.FrgAccountCenter;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.myview.MyPopupMenuVice;
import com.fenmevo.foodest.service.ServiceCookieManager;
import com.fenmevo.foodest.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs (B1-B8), my profile and lists (J1-J9), messages (L1-L6) and settings (M1-M4),
 * each started with the extras its caller passes and driven by taps and typing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends Backend.Fixture {

    /**
     * Shared password, typed into login and password screens and compared with the passwords the
     * server stores.
     */
    private static final String PWD = Backend.PASSWORD;
    /**
     * Seeded from the clock so that phone numbers differ between runs; freshPhone increments it.
     */
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 10000000L);
    /**
     * Cache directory that m2 fills and tearDown deletes; the path is relative to the working
     * directory.
     */
    private static final File CACHE = new File("data/data/com.fenmevo.foodest/bmps");

    /**
     * Read flag of each server message by id, taken in setUp and put back in tearDown.
     */
    private final Map<String, Boolean> readFlags = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Marks first use done and the guide finished for every test; b3A clears the guide flag to
        // walk through the guide screens.
        Backend.firstUseDone();
        SpUtil.setSpString("registInfo", "is_guide_finished", "guideFinished");
        for (JSONObject m : server.store().messages) {
            readFlags.put(m.getString("id"), m.getBooleanValue("read"));
        }
        // Drains intents left in the started-activity queue, so opened only finds intents this
        // test causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what earlier tests opened
        }
    }

    @After
    public void tearDown() {
        screens.closeAll();
        Backend.idle();
        // Only messages that existed at setUp are restored; messages a test added keep whatever
        // flag they ended with.
        for (JSONObject m : server.store().messages) {
            if (readFlags.containsKey(m.getString("id"))) {
                m.put("read", readFlags.get(m.getString("id")));
            }
        }
        // Drops the third-party binding that b2 stores in a user's thirdParty object.
        for (JSONObject u : server.store().users) {
            if (u.getJSONObject("thirdParty") != null) {
                u.getJSONObject("thirdParty").remove("QQ");
            }
        }
        Backend.resetUser();
        // Deletes the cache directory and its files, so m2 starts with no cache.
        delete(CACHE);
    }

    // ---- B. Account ----

    @Test
    public void b1LogInWithPhoneAndPassword() throws Exception {
        // The point count is read before login so the award can be checked afterwards.
        String phone = newUser();
        JSONObject user = server.store().userByPhone(phone);
        long points = user.getLongValue("point");
        // Recording starts before the screen opens, so the login event posted during the flow is
        // captured.
        List<Object> events = Backend.record();
        Activity login = screens.open(new Intent(app, AtyLogin.class).putExtra("actionSource", "MainActivity"));
        type(login, R.id.met_login_top, phone);
        click(login, R.id.tv_login_top);
        // An empty password is refused first; a wrong one then fails at the server with the
        // user-or-password error.
        assertTrue(ShadowToast.showedToast("登录密码不能为空"));
        type(login, R.id.met_pwd_top, "wrong1a");
        click(login, R.id.tv_login_top);
        Backend.until(() -> ShadowToast.showedToast("用户名或密码错误"));
        type(login, R.id.met_pwd_top, PWD);
        click(login, R.id.tv_login_top);
        Backend.until(login::isFinishing);
        assertTrue(ShadowToast.showedToast("恭喜您登录成功"));
        assertTrue(Aty_Base.isUserOnline);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(user.getString("id"), SpUtil.getSpString("userInfo", "user_id", ""));
        // The saved token must map back to the same user on the server, not merely exist.
        assertEquals(user.getString("id"), server.store().userByToken(SpUtil.getSpString("userInfo", "token", "")).getString("id"));
        assertTrue(Backend.posted(events, "NOTIFY_LOGIN"));
        // A successful login raises the stored point count by exactly 5.
        assertEquals(points + 5, user.getLongValue("point"));
    }

    @Test
    public void b2ThirdPartyLogInBindsAPhone() throws Exception {
        String phone = newUser();
        Activity login = screens.open(new Intent(app, AtyLogin.class));
        // The third-party login button finishes the login screen and opens the phone-binding
        // screen, with the third-party type and openId as extras.
        click(login, R.id.iv_qq_login);
        Backend.until(login::isFinishing);
        Intent bind = opened(AtyRegistMulti.class);
        assertEquals("QQ", bind.getStringExtra("thridPartyType"));
        Activity multi = screens.open(bind);
        type(multi, R.id.met_phone, phone);
        click(multi, R.id.tv_get_checkcode);
        Backend.until(() -> server.lastSmsCode(phone) != null);
        // Tapping confirm before entering the code shows the empty-code toast.
        click(multi, R.id.btn_enter);
        assertTrue(ShadowToast.showedToast("验证码内容不能为空！"));
        type(multi, R.id.met_code, server.lastSmsCode(phone));
        click(multi, R.id.btn_enter);
        Backend.until(multi::isFinishing);
        assertNotNull(opened(MainActivity.class));
        assertTrue(Aty_Base.isUserOnline);
        JSONObject user = server.store().userByPhone(phone);
        // The server stores the openId under the third-party type key of the bound user; tearDown
        // removes it.
        assertEquals(bind.getStringExtra("openId"), user.getJSONObject("thirdParty").getString("QQ"));
        assertEquals(user.getString("id"), SpUtil.getSpString("userInfo", "user_id", ""));
    }

    @Test
    public void b3RegisterWithPhoneCodeAndPassword() throws Exception {
        // First half: a phone that is already registered ends the register screen and opens login
        // with that phone passed as an extra.
        Activity regist = screens.open(new Intent(app, AtyRegist.class).putExtra("actionSource", "AtyLogin"));
        type(regist, R.id.met_phone, "13800000001");
        click(regist, R.id.tv_get_checkcode);
        Backend.until(regist::isFinishing);
        assertTrue(ShadowToast.showedToast("您的手机号码已注册过，请直接登录"));
        assertEquals("13800000001", opened(AtyLogin.class).getStringExtra("phone"));

        String phone = freshPhone();
        List<Object> events = Backend.record();
        regist = screens.open(new Intent(app, AtyRegist.class).putExtra("actionSource", "AtyLogin"));
        type(regist, R.id.met_phone, phone);
        click(regist, R.id.tv_get_checkcode);
        Backend.until(() -> server.lastSmsCode(phone) != null);
        type(regist, R.id.met_code, server.lastSmsCode(phone));
        click(regist, R.id.btn_enter);
        // The service-terms checkbox must be ticked before the code is accepted.
        assertTrue(ShadowToast.showedToast("请先同意Gourmia服务条款，再进行下一步注册"));
        ((CheckBox) regist.findViewById(R.id.cb_protocol)).setChecked(true);
        click(regist, R.id.btn_enter);
        Backend.until(regist::isFinishing);
        // A valid code leads to the password screen, which shows the phone it was passed.
        Intent next = opened(AtyPwdSetting.class);
        assertEquals(phone, next.getStringExtra("phone"));
        Activity setting = screens.open(next);
        assertEquals(phone, text(setting, R.id.met_phone));
        type(setting, R.id.met_pwd, PWD);
        click(setting, R.id.tv_login);
        Backend.until(setting::isFinishing);
        assertTrue(ShadowToast.showedToast("恭喜您注册成功"));
        JSONObject user = server.store().userByPhone(phone);
        assertEquals(PWD, user.getString("password"));
        assertTrue(Aty_Base.isUserOnline);
        assertEquals(user.getString("id"), SpUtil.getSpString("userInfo", "user_id", ""));
        assertTrue(events.contains("USER REGIST FINISHED"));
        // The default "x" differs from "", so the flag must actually be stored empty; b3A shows
        // that an empty flag sends the user through the guide.
        assertEquals("", SpUtil.getSpString("registInfo", "is_guide_finished", "x"));
    }

    @Test
    public void b3ANewUserIsLedThroughBothGuideScreensToTheMeTabWithTheStartOverlay() throws Exception {
        // An empty guide flag makes the main screen route a newly registered user through both
        // guide screens.
        SpUtil.setSpString("registInfo", "is_guide_finished", "");
        screens.start(Backend.launcherIntent());
        Activity main = screens.follow().get();
        click(main, R.id.fl_account);
        click(screens.follow().get(), R.id.tv_regist_top);
        Activity regist = screens.follow().get();
        String phone = freshPhone();
        type(regist, R.id.met_phone, phone);
        click(regist, R.id.tv_get_checkcode);
        Backend.until(() -> server.lastSmsCode(phone) != null);
        type(regist, R.id.met_code, server.lastSmsCode(phone));
        ((CheckBox) regist.findViewById(R.id.cb_protocol)).setChecked(true);
        click(regist, R.id.btn_enter);
        Backend.until(regist::isFinishing);
        Activity setting = screens.follow().get();
        type(setting, R.id.met_pwd, PWD);
        click(setting, R.id.tv_login);
        Backend.until(setting::isFinishing);
        // After the password screen finishes, the main screen is current again; it then finishes
        // itself and the column guide opens.
        assertSame(main, screens.back().get());
        Backend.until(() -> Backend.idleFor(100) && main.isFinishing());
        Activity columns = screens.follow().get();
        assertTrue(columns instanceof AtyGuideColumn);
        // Each guide screen loads its list from the server before Next is tapped.
        Backend.until(() -> Backend.texts(columns.getWindow().getDecorView()).contains("美食研究所"));
        click(columns, R.id.btn_next);
        Backend.until(columns::isFinishing);
        Activity people = screens.follow().get();
        assertTrue(people instanceof AtyGuidePeople);
        Backend.until(() -> Backend.texts(people.getWindow().getDecorView()).contains("烘焙达人"));
        click(people, R.id.btn_next);
        Backend.until(people::isFinishing);
        // Leaving the people guide stores the finished flag and, on the server, the user's follows
        // of a person and a column.
        assertEquals("guideFinished", SpUtil.getSpString("registInfo", "is_guide_finished", ""));
        String userId = server.store().userByPhone(phone).getString("id");
        assertTrue(server.store().fans.stream().anyMatch(f -> userId.equals(f.getString("fanId"))));
        // Column follows are stored as strings that begin with the user id and a bar, hence the
        // prefix match.
        assertTrue(server.store().columnFollows.stream().anyMatch(f -> f.startsWith(userId + "|")));
        MainActivity me = (MainActivity) screens.follow().get();
        // Exactly one MainActivity is running, and its account centre tab is showing.
        assertEquals(1, screens.running(MainActivity.class));
        Backend.idle();
        assertFalse(me.findFragment(FrgAccountCenter.class).isHidden());
        View start = me.findViewById(R.id.fl_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        // Back is swallowed while the start overlay shows, so the main screen does not finish.
        me.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(me.isFinishing());
        click(me, R.id.iv_start);
        assertEquals(View.GONE, start.getVisibility());
        // Tapping the start icon hides the overlay and opens the shared popup menu. The menu is
        // closed here so it does not carry into later tests.
        assertTrue(MyPopupMenuVice.getInstance().isShowing());
        MyPopupMenuVice.getInstance().close();
    }

    @Test
    public void b4ReadTheServiceTerms() throws Exception {
        Activity regist = screens.open(new Intent(app, AtyRegist.class).putExtra("actionSource", "AtyLogin"));
        click(regist, R.id.tv_protocol);
        // The terms link opens the web screen with the terms address, and that screen shows the
        // protocol title string.
        Intent terms = opened(AtyWebView.class);
        assertEquals("http://www.app-site.example/protocol", terms.getStringExtra("url"));
        Activity web = screens.open(terms);
        assertEquals(app.getString(R.string.regist_protocol), text(web, R.id.tv_head_title));
    }

    @Test
    public void b5ResetAForgottenPassword() throws Exception {
        // Unknown phone: the code request answers that the user does not exist, and the screen
        // then finishes by itself and opens login.
        Activity forget = screens.open(new Intent(app, AtyForgetPwd.class).putExtra("phone", "13900000000"));
        click(forget, R.id.tv_get_checkcode);
        Backend.until(() -> ShadowToast.showedToast("用户不存在，请先注册"));
        // 1600 ms of idle time lets the delayed finish run.
        Backend.idleFor(1600);
        assertTrue(forget.isFinishing());
        assertNotNull(opened(AtyLogin.class));

        String phone = newUser();
        Activity login = screens.open(new Intent(app, AtyLogin.class));
        type(login, R.id.met_login_top, phone);
        // The forgot-password link carries the typed phone to the reset screen.
        click(login, R.id.tv_forget_pwd_top);
        Intent next = opened(AtyForgetPwd.class);
        assertEquals(phone, next.getStringExtra("phone"));
        forget = screens.open(next);
        click(forget, R.id.tv_get_checkcode);
        Backend.until(() -> server.lastSmsCode(phone) != null);
        type(forget, R.id.met_code, server.lastSmsCode(phone));
        click(forget, R.id.btn_enter);
        Backend.until(forget::isFinishing);
        next = opened(AtyPwdSetting.class);
        // actionSource tells the password screen that it is resetting, not registering; the next
        // test shows that its title depends on this.
        assertEquals("AtyForgetPwd", next.getStringExtra("actionSource"));
        Activity setting = screens.open(next);
        type(setting, R.id.met_pwd, "654321b");
        click(setting, R.id.tv_login);
        Backend.until(setting::isFinishing);
        assertTrue(ShadowToast.showedToast("重置密码成功"));
        assertNotNull(opened(AtyLogin.class));
        // The new password replaces the old one on the server.
        assertEquals("654321b", server.store().userByPhone(phone).getString("password"));
    }

    @Test
    public void b5TheNewPasswordScreenOfAResetIsTitledFindPassword() throws Exception {
        // Opened directly with the reset source, the password screen is titled for password
        // recovery.
        Activity setting = screens.open(new Intent(app, AtyPwdSetting.class)
                .putExtra("actionSource", "AtyForgetPwd").putExtra("phone", "13900000000"));
        assertEquals("找回密码", text(setting, R.id.tv_head_title));
    }

    @Test
    public void b6ChangeTheBoundPhone() throws Exception {
        String phone = newUser();
        // The user id is kept to check that the record moved to the new phone rather than a new
        // user being made.
        String id = Backend.logIn(phone).getId();
        Activity bind = screens.open(new Intent(app, AtyAccountBind.class));
        assertEquals(phone, text(bind, R.id.tv_phone));
        click(bind, R.id.rl_phone);
        Activity chg = screens.open(opened(AtyChgPhone.class));
        String newPhone = freshPhone();
        type(chg, R.id.met_phone, newPhone);
        click(chg, R.id.tv_get_checkcode);
        Backend.until(() -> server.lastSmsCode(newPhone) != null);
        click(chg, R.id.tv_login);
        assertTrue(ShadowToast.showedToast("验证码内容不能为空！"));
        type(chg, R.id.met_code, server.lastSmsCode(newPhone));
        click(chg, R.id.tv_login);
        Backend.until(chg::isFinishing);
        assertTrue(ShadowToast.showedToast("恭喜您改绑手机号码成功"));
        assertEquals("AtyChgPhone", opened(AtyLogin.class).getStringExtra("actionSource"));
        // The same id now sits under the new phone, and no user has the old one.
        assertEquals(id, server.store().userByPhone(newPhone).getString("id"));
        assertNull(server.store().userByPhone(phone));
        // Rebinding the phone logs the user out and clears the saved token.
        assertFalse(Aty_Base.isUserOnline);
        assertEquals("", SpUtil.getSpString("userInfo", "token", ""));
    }

    @Test
    public void b7ChangePassword() throws Exception {
        String phone = newUser();
        Backend.logIn(phone);
        Activity bind = screens.open(new Intent(app, AtyAccountBind.class));
        click(bind, R.id.rl_pwd);
        Activity chg = screens.open(opened(AtyChgPwd.class));
        type(chg, R.id.met_old, PWD);
        type(chg, R.id.met_new, "12");
        click(chg, R.id.tv_login);
        // A two-character new password is refused, and focus is put on its field.
        assertTrue(chg.findViewById(R.id.met_new).hasFocus());
        type(chg, R.id.met_new, "abcdef9");
        click(chg, R.id.tv_login);
        Backend.until(chg::isFinishing);
        assertTrue(ShadowToast.showedToast("恭喜您修改密码成功"));
        assertEquals("AtyChgPwd", opened(AtyLogin.class).getStringExtra("actionSource"));
        assertEquals("abcdef9", server.store().userByPhone(phone).getString("password"));
        assertFalse(Aty_Base.isUserOnline);
        // Builds the password-change request without sending it and requires that neither password
        // appears in its URL.
        String url = new ServiceCookieManager("").service.updateUserPassword(phone, PWD, "abcdef9").request().url().toString();
        assertFalse(url.contains(PWD) || url.contains("abcdef9"));
    }

    @Test
    public void b8LogOut() throws Exception {
        Backend.logIn(newUser());
        // The device token and praise-mission flag are set before logout to check which local
        // fields it keeps.
        MyApplication.getUserInfo().setDeviceToken("device-1");
        MyApplication.getUserInfo().setPraiseMissionDone(true);
        Activity setting = screens.open(new Intent(app, AtySysSetting.class));
        click(setting, R.id.rl_exit);
        assertTrue(setting.isFinishing());
        assertEquals("AtySysSetting", opened(AtyLogin.class).getStringExtra("actionSource"));
        assertFalse(Aty_Base.isUserOnline);
        assertEquals("", SpUtil.getSpString("userInfo", "token", ""));
        // Logout keeps the device token but clears the praise-mission flag.
        assertEquals("device-1", MyApplication.getUserInfo().getDeviceToken());
        assertFalse(MyApplication.getUserInfo().isPraiseMissionDone());
    }

    // ---- J. Me ----

    @Test
    public void j1MyProfileSummary() throws Exception {
        // Uses a seeded user whose name, signature and points the assertions below expect.
        ResUserInfo me = Backend.logIn("13800000001");
        // Marks this user's messages unread so the unread dot has something to show.
        for (JSONObject m : server.store().messages) {
            if (me.getId().equals(m.getString("userId"))) {
                m.put("read", false);
            }
        }
        ActivityController<? extends Activity> controller = screens.start(new Intent(app, MainActivity.class));
        MainActivity main = (MainActivity) controller.get();
        main.findViewById(R.id.fl_account).performClick();
        // Half a second of idle time lets the tab switch and the fragment load before the fragment
        // is looked up.
        Backend.idleFor(500);
        FrgAccountCenter center = main.findFragment(FrgAccountCenter.class);
        View root = center.getView();
        Backend.until(() -> "小食客".equals(text(root, R.id.tv_name)));
        assertEquals("爱吃也爱做", text(root, R.id.tv_sign));
        // The fans count is the records whose userId is this user, and the follows count is the
        // records whose fanId is this user.
        assertEquals(String.valueOf(count(server.store().fans, "userId", me.getId())), text(root, R.id.tv_fans_num));
        assertEquals(String.valueOf(count(server.store().fans, "fanId", me.getId())), text(root, R.id.tv_focus_num));
        assertEquals(String.valueOf(count(server.store().shows, "authorId", me.getId())), text(root, R.id.tv_show_num));
        JSONObject user = server.store().userById(me.getId());
        Backend.until(() -> user.getString("point").equals(text(root, R.id.tv_score)));
        Backend.until(() -> root.findViewById(R.id.v_msg).getVisibility() == View.VISIBLE);

        root.findViewById(R.id.tv_fans).performClick();
        Intent fans = opened(AtyFans.class);
        assertEquals(me.getId(), fans.getStringExtra("AuthorId"));
        root.findViewById(R.id.iv_set).performClick();
        assertNotNull(opened(AtySysSetting.class));
        root.findViewById(R.id.fl_my_collect).performClick();
        assertNotNull(opened(AtyMyCollect.class));
        root.findViewById(R.id.iv_msg).performClick();
        assertNotNull(opened(AtyMessage.class));
    }

    @Test
    public void j2ChangeMyAvatar() throws Exception {
        // Writes a small .png file and registers a provider under the media authority that lists
        // it as the only picture, with read permission granted.
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ShadowContentResolver.registerProviderInternal("media", new OnePhoto(photo.getPath()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String phone = newUser();
        ResUserInfo me = Backend.logIn(phone);
        Activity manage = screens.open(new Intent(app, AtyAccountManagement.class));
        Backend.until(() -> me.getName().equals(text(manage, R.id.tv_username)));

        click(manage, R.id.rl_am_avatar);
        // Choosing the camera and then delivering a denied camera permission result shows the
        // missing-permission toast.
        clickDialog(R.id.tv_shoot);
        manage.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("Foodest缺少相机打开权限,请到手机应用管理中授予"));

        // The file option opens the photo picker; its first grid item is selected and the confirm
        // button is pressed.
        clickDialog(R.id.tv_file);
        Activity picker = screens.open(opened(PhotoSelectActivity.class));
        GridView grid = Backend.find(picker.getWindow().getDecorView(), GridView.class);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Backend.find(picker.getWindow().getDecorView(), android.widget.Button.class).performClick();
        JSONObject user = server.store().userByPhone(phone);
        // Waits until the upload has set the server's coverImg and the screen shows a task tip.
        Backend.until(() -> user.getString("coverImg") != null && !text(manage, R.id.tv_task_tip).isEmpty());
        // The stored image address is served from the test server and is copied into the local
        // user info.
        assertTrue(user.getString("coverImg").startsWith(server.baseUrl()));
        assertEquals(user.getString("coverImg"), MyApplication.getUserInfo().getCoverImg());
    }

    @Test
    public void j3ChangeNickname() throws Exception {
        String phone = newUser();
        Backend.logIn(phone);
        Activity manage = screens.open(new Intent(app, AtyAccountManagement.class));
        click(manage, R.id.rl_am_name);
        Activity chg = screens.open(opened(AtyChgNickName.class));
        // A name made only of a space counts as empty.
        type(chg, R.id.et_nickname, " ");
        click(chg, R.id.tv_head_right);
        assertTrue(ShadowToast.showedToast("用户名不能为空"));
        type(chg, R.id.et_nickname, "新名字");
        click(chg, R.id.tv_head_right);
        Backend.until(chg::isFinishing);
        assertTrue(ShadowToast.showedToast("恭喜您修改昵称成功"));
        assertEquals("新名字", server.store().userByPhone(phone).getString("name"));
        // Both the server and the in-memory user info get the new name.
        assertEquals("新名字", MyApplication.getUserInfo().getName());
    }

    @Test
    public void j4ChangeSignature() throws Exception {
        String phone = newUser();
        Backend.logIn(phone);
        Activity manage = screens.open(new Intent(app, AtyAccountManagement.class));
        click(manage, R.id.rl_sign);
        Intent next = opened(AtyUpdateSign.class);
        ActivityController<? extends Activity> controller = screens.start(next);
        Activity sign = controller.get();
        // Saving with no signature shows the empty-signature toast.
        click(sign, R.id.tv_head_right);
        assertTrue(ShadowToast.showedToast("个性签名不能为空！"));
        type(sign, R.id.et_sign, "今天也要好好吃饭");
        click(sign, R.id.tv_head_right);
        Backend.until(sign::isFinishing);
        assertTrue(ShadowToast.showedToast("个性签名修改成功"));
        JSONObject user = server.store().userByPhone(phone);
        assertEquals("今天也要好好吃饭", user.getString("personalSign"));
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // Passes the signature screen's result back to the management screen by hand, and that
        // screen then shows the new signature.
        shadowOf(manage).receiveResult(next, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        assertEquals("今天也要好好吃饭", text(manage, R.id.tv_sign));
    }

    @Test
    public void j5SeeFansAndFollowBack() throws Exception {
        String phone = newUser();
        ResUserInfo me = Backend.logIn(phone);
        // Adds a record that u2 follows this user, so the fans list has a row to follow back.
        addFan("f-" + phone, "u2", me.getId());
        Activity fans = screens.open(new Intent(app, AtyFans.class).putExtra("actionSource", "FrgUserCenter")
                .putExtra("AuthorId", me.getId()).putExtra("userName", "我"));
        View decor = fans.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("吃货阿明"));
        clickRowView(decor, "吃货阿明", R.id.tv_focus);
        Backend.until(() -> ShadowToast.showedToast("关注成功"));
        // Following back adds exactly one record of this user following u2.
        assertEquals(1, countFollow(me.getId(), "u2"));
    }

    @Test
    public void j6SeeWhoIFollow() throws Exception {
        ResUserInfo me = Backend.logIn("13800000001");
        Activity focus = screens.open(new Intent(app, AtyFocus.class).putExtra("actionSource", "FrgUserCenter")
                .putExtra("AuthorId", me.getId()).putExtra("userName", "我"));
        View decor = focus.getWindow().getDecorView();
        // The users tab and then the columns tab each load their list from the server.
        click(focus, R.id.rl_user);
        Backend.until(() -> Backend.texts(decor).contains("烘焙达人"));
        click(focus, R.id.rl_column);
        Backend.until(() -> Backend.texts(decor).contains("用心研究每一道菜"));
    }

    @Test
    public void j6AUserWhoFollowsOnlyUsersSeesNoDataUnderColumns() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        // This user follows only user u3, so the columns tab has nothing to list and shows the
        // no-data text.
        addFan("f-j6-" + me.getId(), me.getId(), "u3");
        Activity focus = screens.open(new Intent(app, AtyFocus.class).putExtra("actionSource", "FrgUserCenter")
                .putExtra("AuthorId", me.getId()).putExtra("userName", "我"));
        View decor = focus.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("烘焙达人"));
        click(focus, R.id.rl_column);
        Backend.until(() -> Backend.texts(decor).contains("暂无数据"));
    }

    @Test
    public void j7SeeMyShows() throws Exception {
        Backend.logIn("13800000001");
        Activity shows = screens.open(new Intent(app, AtyAccountShow.class));
        View decor = shows.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("周末做的红烧肉#家常菜"));
        // Tapping the cover in that show's row opens the image detail screen.
        clickRowView(decor, "周末做的红烧肉#家常菜", R.id.iv_cover);
        assertNotNull(opened(AtyCommunityImageDetail.class));
    }

    @Test
    public void j8SeeWhatIPraised() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        // Likes are stored as strings of the user id, a bar and the liked item's id; c1 is listed
        // on the first tab and s2 on the show tab.
        server.store().likes.add(me.getId() + "|c1");
        server.store().likes.add(me.getId() + "|s2");
        Activity praise = screens.open(new Intent(app, AtyMyPraise.class));
        View decor = praise.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("春季时令蔬菜怎么吃"));
        Backend.clickText(decor, "春季时令蔬菜怎么吃");
        // The article screen starts after a server reply, so the test waits for any started
        // activity before reading it.
        Backend.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("c1", opened(AtyArticleDetail.class).getStringExtra("contentId"));
        click(praise, R.id.rl_show);
        Backend.until(() -> Backend.texts(decor).contains("吃货阿明"));
    }

    @Test
    public void j9SeeMyCollections() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        // Collections use the same user-id, bar and item-id form as likes.
        server.store().collections.add(me.getId() + "|c5");
        server.store().collections.add(me.getId() + "|s2");
        Activity collect = screens.open(new Intent(app, AtyMyCollect.class));
        View decor = collect.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("红烧肉的家常做法"));
        click(collect, R.id.rl_show);
        Backend.until(() -> Backend.texts(decor).contains("吃货阿明"));
    }

    @Test
    public void j9ACollectionDeletedSinceIsDroppedFromTheListOnClick() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        server.store().collections.add(me.getId() + "|c1");
        server.store().collections.add(me.getId() + "|c5");
        Activity collect = screens.open(new Intent(app, AtyMyCollect.class));
        View decor = collect.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("红烧肉的家常做法"));
        // Removes c5 from the server after the list has loaded, keeping its index so that finally
        // can put it back in place for later tests.
        JSONObject deleted = server.store().content("c5");
        int at = server.store().contents.indexOf(deleted);
        server.store().contents.remove(at);
        try {
            // Tapping the removed item shows the deleted toast and drops its row, while the c1 row
            // stays.
            Backend.clickText(decor, "红烧肉的家常做法");
            Backend.until(() -> ShadowToast.showedToast("数据已被删除"));
            Backend.until(() -> !Backend.texts(decor).contains("红烧肉的家常做法"));
            assertTrue(Backend.texts(decor).contains("春季时令蔬菜怎么吃"));
        } finally {
            server.store().contents.add(at, deleted);
        }
    }

    // ---- L. Messages ----

    @Test
    public void l1OpenTheMessageCentre() throws Exception {
        Activity centre = screens.open(new Intent(app, AtyMessage.class));
        // Each entry opens its own message list; the centre stays open, so all four taps go to it.
        click(centre, R.id.rl_comment);
        assertNotNull(opened(AtyComment.class));
        click(centre, R.id.rl_praise);
        assertNotNull(opened(AtyPraise.class));
        click(centre, R.id.rl_secretary);
        assertNotNull(opened(AtySecretary.class));
        click(centre, R.id.rl_official_aty);
        assertNotNull(opened(AtyOfficialAty.class));
    }

    @Test
    public void l2CommentMessages() throws Exception {
        Backend.logIn("13800000001");
        Activity comments = screens.open(new Intent(app, AtyComment.class));
        View decor = comments.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("看起来好好吃！"));
        // Relies on the second seeded message being n2, a comment for this user, which opening the
        // list marks read.
        JSONObject n2 = server.store().messages.get(1);
        assertEquals("n2", n2.getString("id"));
        Backend.until(() -> n2.getBooleanValue("read"));
        Backend.clickText(decor, "看起来好好吃！");
        assertNotNull(opened(AtyCommunityImageDetail.class));
    }

    @Test
    public void l3LikeMessages() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        // Builds a like message for this user about article c1; the ordered JSONObject keeps its
        // keys in insertion order.
        JSONObject msg = new JSONObject(true);
        msg.put("id", "m-l3-" + me.getId());
        msg.put("userId", me.getId());
        msg.put("messageType", "LIKE");
        msg.put("title", "吃货阿明");
        msg.put("content", "赞了你");
        msg.put("userName", "吃货阿明");
        msg.put("createTime", System.currentTimeMillis());
        msg.put("contentId", "c1");
        msg.put("resourceBlock", "INFORMATION");
        msg.put("noticeLevel", 1);
        msg.put("read", false);
        server.store().messages.add(msg);
        Activity praise = screens.open(new Intent(app, AtyPraise.class));
        View decor = praise.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("吃货阿明"));
        // Opening the list marks the message read on the server.
        Backend.until(() -> msg.getBooleanValue("read"));
        Backend.clickText(decor, "吃货阿明");
        Backend.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("c1", opened(AtyArticleDetail.class).getStringExtra("contentId"));
    }

    @Test
    public void l4NoticesFromTheSecretary() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        JSONObject notice = new JSONObject(true);
        notice.put("id", "m-l4-" + me.getId());
        notice.put("userId", me.getId());
        notice.put("messageType", "NOTICE");
        // A notice of URL type with HTML content; tapping it opens the detail screen with the
        // message id.
        notice.put("noticeType", "URL");
        notice.put("title", "积分商城上线了");
        notice.put("content", "<p>快来兑换好礼</p>");
        notice.put("userName", "小秘书");
        notice.put("createTime", System.currentTimeMillis());
        notice.put("read", false);
        server.store().messages.add(notice);
        Activity secretary = screens.open(new Intent(app, AtySecretary.class));
        View decor = secretary.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("积分商城上线了"));
        Backend.clickText(decor, "积分商城上线了");
        Intent next = opened(AtyDetail.class);
        assertEquals(notice.getString("id"), next.getStringExtra("messageId"));
        Activity detail = screens.open(next);
        Backend.until(() -> "积分商城上线了".equals(text(detail, R.id.tv_title)));
        assertEquals("小秘书", text(detail, R.id.tv_author));
        // By the time the detail shows its title, the notice is marked read.
        assertTrue(notice.getBooleanValue("read"));
    }

    @Test
    public void l5OfficialActivityMessages() throws Exception {
        Backend.logIn("13800000001");
        Activity aty = screens.open(new Intent(app, AtyOfficialAty.class));
        View decor = aty.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("晒美食赢好礼"));
        Backend.clickText(decor, "晒美食赢好礼");
        // Relies on seeded message n3 being the official activity in the list.
        assertEquals("n3", opened(AtyDetail.class).getStringExtra("messageId"));
    }

    @Test
    public void l6NewFanMessagesAreMarkedRead() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        // Adds a fan record and a matching new-fan message; just opening the fans list marks that
        // message read.
        addFan("f-l6-" + me.getId(), "u2", me.getId());
        JSONObject msg = new JSONObject(true);
        msg.put("id", "m-l6-" + me.getId());
        msg.put("userId", me.getId());
        msg.put("messageType", "FUNS");
        msg.put("title", "吃货阿明");
        msg.put("createTime", System.currentTimeMillis());
        msg.put("read", false);
        server.store().messages.add(msg);
        screens.open(new Intent(app, AtyFans.class).putExtra("AuthorId", me.getId()).putExtra("userName", "我"));
        Backend.until(() -> msg.getBooleanValue("read"));
    }

    // ---- M. Settings ----

    @Test
    public void m1SettingsAndAccountBinding() throws Exception {
        Backend.logIn(newUser());
        Activity setting = screens.open(new Intent(app, AtySysSetting.class));
        assertEquals(app.getString(R.string.aty_settings_set_title), text(setting, R.id.tv_head_title));
        click(setting, R.id.rl_account_bind);
        Activity bind = screens.open(opened(AtyAccountBind.class));
        click(bind, R.id.rl_phone);
        assertNotNull(opened(AtyChgPhone.class));
        // The binding screen stays open, so both of its rows are tapped in turn; the same holds
        // for the settings screen.
        click(bind, R.id.rl_pwd);
        assertNotNull(opened(AtyChgPwd.class));
        click(setting, R.id.rl_about);
        assertNotNull(opened(AtyAboutUs.class));
        click(setting, R.id.rl_feedback);
        assertNotNull(opened(AtyFeedBack.class));
    }

    @Test
    public void m2ClearTheCache() throws Exception {
        Activity setting = screens.open(new Intent(app, AtySysSetting.class));
        // With no cache directory, the clear option reports that nothing is cached.
        click(setting, R.id.rl_clear);
        Backend.idle();
        assertTrue(ShadowToast.showedToast("暂无本地缓存"));
        screens.close(setting);

        // mkdirs must succeed, so the directory must not exist after the first half.
        assertTrue(CACHE.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(CACHE, "a.png"))) {
            out.write(new byte[2048]);
        }
        setting = screens.open(new Intent(app, AtySysSetting.class));
        click(setting, R.id.rl_clear);
        Backend.idle();
        // The 2048 bytes are reported in K with two decimals (2048 / 1024 = 2.00K), and clearing
        // also deletes the directory.
        assertEquals("清理了2.00K本地缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(CACHE.exists());
    }

    @Test
    public void m3AboutUs() throws Exception {
        Activity about = screens.open(new Intent(app, AtyAboutUs.class));
        assertEquals(app.getString(R.string.product_intro_title), text(about, R.id.tv_head_title));
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_about_us).getVisibility());
    }

    @Test
    public void m4SendFeedback() throws Exception {
        ResUserInfo me = Backend.logIn(newUser());
        Activity feedback = screens.open(new Intent(app, AtyFeedBack.class));
        // Submitting with empty content is refused with a toast.
        click(feedback, R.id.tv_head_right);
        assertTrue(ShadowToast.showedToast("反馈内容不能为空！"));
        type(feedback, R.id.et_feedback_content, "希望多一些素食菜谱");
        type(feedback, R.id.et_feedback_phone, "13912345678");
        click(feedback, R.id.tv_head_right);
        Backend.until(() -> ShadowToast.showedToast("提交反馈成功"));
        // The newest feedback record holds the content, the contact phone and the logged-in user's
        // id.
        JSONObject last = server.store().feedbacks.get(server.store().feedbacks.size() - 1);
        assertEquals("希望多一些素食菜谱", last.getString("content"));
        assertEquals("13912345678", last.getString("phone"));
        assertEquals(me.getId(), last.getString("userId"));
    }

    // ---- helpers ----

    private static String freshPhone() {
        // Builds an 11-digit number from "139" and the last 8 digits of the counter. Example:
        // counter 1234567 becomes 1234568 and gives "13901234568".
        return "139" + String.format("%08d", SEQ.incrementAndGet() % 100000000L);
    }

    /** Registers a new user on the server as AtyPwdSetting does, and returns the phone. */
    private String newUser() throws Exception {
        // Each call registers a new phone, so tests do not share account state.
        String phone = freshPhone();
        Backend.register(phone);
        return phone;
    }

    /** The latest started activity of that class, skipping the others. */
    private Intent opened(Class<? extends Activity> type) {
        Intent intent;
        // Consumes the started-activity queue up to the first match and discards the intents
        // before it, so calls must follow launch order. Throws when the queue runs out.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not opened");
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Tapping and then idling lets the checks that follow see what the tap posted.
        Backend.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickDialog(int id) {
        // Acts on the most recently shown dialog, such as the avatar source chooser.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        Backend.idle();
    }

    /** Taps the view with that id in the list row that shows the text. */
    private static void clickRowView(View root, String text, int id) {
        View view = Backend.findText(root, text);
        // Walks up from the text to its row, the view whose parent is the list; the text must sit
        // inside an AdapterView.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        Backend.idle();
    }

    private static long count(List<JSONObject> list, String key, String value) {
        // Counts the records whose value under key equals value; records lacking the key never
        // match.
        long n = 0;
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) {
                n++;
            }
        }
        return n;
    }

    /** Stores on the server that fanId follows userId. */
    private void addFan(String id, String fanId, String userId) {
        // The ordered JSONObject keeps the fields in the order they are put.
        JSONObject fan = new JSONObject(true);
        fan.put("id", id);
        fan.put("fanId", fanId);
        fan.put("userId", userId);
        fan.put("releaseDate", System.currentTimeMillis());
        server.store().fans.add(fan);
    }

    private int countFollow(String fanId, String userId) {
        // Counts records of fanId following userId, so a duplicate follow would show as 2.
        int n = 0;
        for (JSONObject f : server.store().fans) {
            if (fanId.equals(f.getString("fanId")) && userId.equals(f.getString("userId"))) {
                n++;
            }
        }
        return n;
    }

    private static void delete(File file) {
        // Children are deleted first because a non-empty directory cannot be deleted; listFiles is
        // null for a file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The device's media store holding one picture. */
    private static final class OnePhoto extends ContentProvider {
        /**
         * Path that every query returns.
         */
        private final String path;

        OnePhoto(String path) {
            this.path = path;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers every query, whatever the uri or selection, with one row holding the photo
            // path in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
