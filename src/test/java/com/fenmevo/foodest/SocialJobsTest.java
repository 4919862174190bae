/*
 * Drives the app's screens end to end under Robolectric against the fixture's backend. Each test
 * opens an activity with the intent its caller would send, taps views, polls with Backend.until
 * for asynchronous replies, and checks both the shown texts and the records in server.store().
 * Screens are chained by reading the intent an activity started through Backend.nextStarted().
 * That intent is either opened with screens or answered by handing a result back with
 * receiveResult. setUp calls Backend.firstUseDone() before each test, and tearDown closes the
 * popup menu singleton and all screens and resets the user so no state carries into the next test.
 * Helpers at the end scan the store's collections and locate list rows.
 */
package com.fenmevo.foodest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenmevo.foodest.activity.AtyAccountScore;
import com.fenmevo.foodest.activity.AtyAccountSign;
import com.fenmevo.foodest.activity.AtyAccountSignShare;
import com.fenmevo.foodest.activity.AtyAuthorCenter;
import com.fenmevo.foodest.activity.AtyMap;
import com.fenmevo.foodest.activity.AtySysSetting;
import com.fenmevo.foodest.activity.AtyVideoDetail2;
import com.fenmevo.foodest.activity.AtyWebView;
import com.fenmevo.foodest.activity.AtyYouzanShop;
import com.fenmevo.foodest.activity.AtyCommunityImageDetail;
import com.fenmevo.foodest.activity.AtyCommunityVideoDetail;
import com.fenmevo.foodest.activity.AtyCommunityEdit;
import com.fenmevo.foodest.activity.AtyLabel;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.AtyVideoList;
import com.fenmevo.foodest.activity.AtyVideoPlayerPort;
import com.fenmevo.foodest.activity.MainActivity;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.fragment.FrgIndex;
import com.fenmevo.foodest.model.bean.ShopMessageBean;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshListView;
import com.fenmevo.foodest.model.response.ResVersion;
import com.fenmevo.foodest.myview.MyPopupMenuVice;
import com.fenmevo.foodest.myview.VideoClassificationItemView;

import cn.sharesdk.framework.Platform;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G (shows), H (videos), K (points), N (sharing), O (shop and web pages) and P (map), each started as its caller starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest extends Backend.Fixture {

    /**
     * Fixed image bytes used as the picked photo's file content. g5 compares the stored upload
     * against this same array byte for byte.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Before
    public void setUp() throws Exception {
        // Runs before any screen is opened in a test.
        Backend.firstUseDone();
    }

    @After
    public void tearDown() {
        // MyPopupMenuVice is reached through getInstance(), so an open menu outlives the test that
        // opened it. It is closed before the screens are torn down.
        MyPopupMenuVice.getInstance().close();
        screens.closeAll();
        // Logs out, so a test that called logIn does not leave the next one signed in. Tests such
        // as g1's following-tab check rely on nobody being logged in.
        Backend.resetUser();
    }

    // ---- G. shows ----

    @Test
    public void g1BrowsesNewestAndHotShowsAndGatesFollowing() throws Exception {
        // MainActivity opens without a login. ll_find switches to the shows tab, whose pager
        // vp_find holds the lists searched below.
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.ll_find).performClick();
        View find = main.findViewById(R.id.vp_find);
        // The text is polled because the list fills only after the backend answers.
        Backend.until(() -> Backend.texts(find).contains("江边烧烤真香"));
        assertTrue(Backend.texts(find).contains("吃货阿明"));
        // rl_hot switches to the hot ordering, and the same seed show must appear there too.
        main.findViewById(R.id.rl_hot).performClick();
        Backend.until(() -> Backend.texts(find).contains("江边烧烤真香"));
        // With nobody logged in, the following tab starts AtyLogin instead of loading a list.
        main.findViewById(R.id.rl_focus).performClick();
        assertEquals(AtyLogin.class.getName(), Backend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void g1FollowingTabOfAUserWhoFollowsNobodyShowsNoData() throws Exception {
        // A fresh number per run takes the clock modulo 100000000 after a 137 prefix, so
        // registration does not hit an existing account. For example, 1700000012345678 ms gives
        // 13712345678.
        String phone = "137" + (System.currentTimeMillis() % 100000000L);
        Backend.register(phone);
        Backend.logIn(phone);
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.ll_find).performClick();
        main.findViewById(R.id.rl_focus).performClick();
        // Gives the tab time to send its request for an empty following list and handle the reply.
        Backend.idleFor(400);
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.mlv_focus);
        // ll_no_data is a sibling of the list inside the list's parent, so it is searched from the
        // parent.
        View noData = ((View) list.getParent()).findViewById(R.id.ll_no_data);
        Backend.until(() -> noData.getVisibility() == View.VISIBLE);
        // Pulling to refresh on an empty list still ends with the refreshed toast. The refreshing
        // state must then clear.
        Backend.pull(list, false);
        assertEquals("数据已刷新", ShadowToast.getTextOfLatestToast());
        Backend.until(() -> !list.isRefreshing());
    }

    @Test
    public void g2PraisesACollectsAShowFromTheListAndOpensItsVideo() throws Exception {
        // 13800000001 is seed user u1, as the u1|s2 keys checked below show.
        Backend.logIn("13800000001");
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.ll_find).performClick();
        View find = main.findViewById(R.id.vp_find);
        Backend.until(() -> Backend.texts(find).contains("江边烧烤真香"));
        View row = rowWith(find, "江边烧烤真香");
        row.findViewById(R.id.iv_praise).performClick();
        // Likes and collections are stored as userId|showId keys. The test waits until the server
        // has recorded the tap.
        Backend.until(() -> server.store().likes.contains("u1|s2"));
        // The row is looked up again rather than reused, since the list can rebind its row views
        // once the praise reply arrives.
        row = rowWith(find, "江边烧烤真香");
        row.findViewById(R.id.iv_collect).performClick();
        Backend.until(() -> server.store().collections.contains("u1|s2"));
        View video = rowWith(find, "第一次做葱油拌面");
        // On a video show's row, iv_11 starts the portrait player directly, with the clip's
        // address in playAddress.
        video.findViewById(R.id.iv_11).performClick();
        Intent player = Backend.nextStarted();
        assertEquals(AtyVideoPlayerPort.class.getName(), player.getComponent().getClassName());
        // Only the file suffix is checked, so the host part of the address can differ.
        assertTrue(player.getStringExtra("playAddress").endsWith("s3.mp4"));
    }

    @Test
    public void g3OpensAPhotoShowCommentsFollowsAndShares() throws Exception {
        // 13800000003 is seed user u3, whose comment and follow records are checked below.
        Backend.logIn("13800000003");
        Activity detail = screens.open(showIntent(AtyCommunityImageDetail.class, "s2"));
        View decor = detail.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("江边烧烤真香"));
        assertTrue(Backend.texts(decor).contains("吃货阿明"));

        // Sending with the field still empty must be refused with a toast.
        detail.findViewById(R.id.tv_comment_send).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_item_rec)).setText("看着就好吃");
        detail.findViewById(R.id.tv_comment_send).performClick();
        // Waits first for the stored comment and then for the list to show it, since the screen
        // refreshes only after the server reply.
        Backend.until(() -> hasComment("s2", "u3", "看着就好吃"));
        Backend.until(() -> Backend.texts(decor).contains("看着就好吃"));

        // Follows the author of s2, which is checked as a fans record from u3 to u2.
        detail.findViewById(R.id.tv_focus).performClick();
        Backend.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows("u3", "u2"));

        // The stats count is taken before sharing, so the wait below needs a new record and not
        // one from earlier.
        int stats = server.store().stats.size();
        // The share icon opens a panel, and iv_wechat inside that panel picks the platform.
        detail.findViewById(R.id.iv_item_article_share).performClick();
        detail.findViewById(R.id.iv_wechat).performClick();
        // Both a SHARE stat for s2 and growth of the stats list must appear.
        Backend.until(() -> sharedCount("s2") > 0 && server.store().stats.size() > stats);
    }

    @Test
    public void g3AShowEndingInAnUnclosedTopicOpens() throws Exception {
        // Seed show s1's text ends with a # topic that is never closed. The detail must still open
        // and show the text unchanged.
        Activity detail = screens.open(showIntent(AtyCommunityImageDetail.class, "s1"));
        Backend.until(() -> Backend.texts(detail.getWindow().getDecorView()).contains("周末做的红烧肉#家常菜"));
    }

    @Test
    public void g3APhotoShowHandedAnotherShowsThatOnesPhotosOnce() throws Exception {
        // start returns the controller, so the same activity instance can be paused and handed new
        // intents below.
        ActivityController<? extends Activity> show = screens.start(showIntent(AtyCommunityImageDetail.class, "s1"));
        View decor = show.get().getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("看起来好好吃！"));
        // Switches to s4 and then back to s1. The photo counter must end at s1's own value, not a
        // sum built up across the switches.
        show.pause().newIntent(showIntent(AtyCommunityImageDetail.class, "s4")).resume();
        Backend.until(() -> Backend.texts(decor).contains("今天的戚风成功了"));
        show.pause().newIntent(showIntent(AtyCommunityImageDetail.class, "s1")).resume();
        Backend.until(() -> Backend.texts(decor).contains("周末做的红烧肉#家常菜"));
        // server.quietFor(300) is polled until it holds, so replies for the earlier intents are
        // handled before the count is read.
        Backend.until(() -> server.quietFor(300));
        // 2 is s1's own count. Photos added twice, or left over from s4, would show a different
        // number.
        assertEquals("2", ((TextView) show.get().findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void g4OpensAVideoShowAndItsPlayer() throws Exception {
        // The seed view total is read first, so the wait below can require an increase after the
        // detail opens.
        long views = server.store().show("s3").getLongValue("videoViewsTotal");
        Activity detail = screens.open(showIntent(AtyCommunityVideoDetail.class, "s3"));
        View decor = detail.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("第一次做葱油拌面"));
        // Opening a video show reports a view, which raises videoViewsTotal in the store.
        Backend.until(() -> server.store().show("s3").getLongValue("videoViewsTotal") > views);
    }

    @Test
    public void g4AVideoShowResumedOrHandedAnotherShowsItsOwnCommentsOnce() throws Exception {
        ActivityController<? extends Activity> show = screens.start(showIntent(AtyCommunityVideoDetail.class, "s1"));
        View decor = show.get().getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("看起来好好吃！"));
        // A pause and resume cycle alone must not append the comments again.
        show.pause().resume();
        Backend.until(() -> server.quietFor(300));
        // frequency counts matching texts across the whole decor view, so exactly one means no
        // duplicated comment row.
        assertEquals(1, Collections.frequency(Backend.texts(decor), "看起来好好吃！"));
        show.pause().newIntent(showIntent(AtyCommunityVideoDetail.class, "s3")).resume();
        Backend.until(() -> Backend.texts(decor).contains("第一次做葱油拌面"));
        Backend.until(() -> server.quietFor(300));
        // After switching to s3, s1's comment must be gone, not just joined by s3's comments.
        assertFalse(Backend.texts(decor).contains("看起来好好吃！"));
    }

    @Test
    public void g4ALoginFromAVideoShowListsItsCommentsOnce() throws Exception {
        ActivityController<? extends Activity> show = screens.start(showIntent(AtyCommunityVideoDetail.class, "s1"));
        View decor = show.get().getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("看起来好好吃！"));
        // Praising while logged out starts the login screen, and screens.follow() opens that
        // started activity.
        show.get().findViewById(R.id.iv_item_praise).performClick();
        Activity login = screens.follow().get();
        ((EditText) login.findViewById(R.id.met_login_top)).setText("13800000003");
        ((EditText) login.findViewById(R.id.met_pwd_top)).setText(Backend.PASSWORD);
        login.findViewById(R.id.tv_login_top).performClick();
        Backend.until(login::isFinishing);
        // Waits until the server is quiet and the looper has idled, so any reload set off by the
        // login has finished before the comments are counted.
        Backend.until(() -> server.quietFor(300) && Backend.idleFor(100));
        assertEquals(1, Collections.frequency(Backend.texts(decor), "看起来好好吃！"));
    }

    @Test
    public void g4APraiseOnAShowOpenedFromTheListCountsInItsRow() throws Exception {
        Backend.logIn("13800000003");
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.ll_find).performClick();
        View find = main.findViewById(R.id.vp_find);
        // Each entry is a row's description, its show id, and the praise total the row must show
        // after returning from the detail.
        String[][] shows = {{"第一次做葱油拌面", "s3", "2"}, {"周末做的红烧肉#家常菜", "s1", "4"}};
        for (String[] show : shows) {
            // Tapping a row starts the detail screen. Its intent is kept so the detail's result
            // can be routed back to main.
            rowWith(find, show[0]).performClick();
            Intent open = Backend.nextStarted();
            Activity detail = screens.open(open);
            Backend.until(() -> Backend.texts(detail.getWindow().getDecorView()).contains(show[0]));
            detail.findViewById(R.id.iv_item_praise).performClick();
            Backend.until(() -> server.store().likes.contains("u3|" + show[1]));
            Backend.idle();
            // Back on the detail sets its result. receiveResult then delivers that result to main
            // as the system would, since Robolectric does not route results between activities by
            // itself.
            detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
            Backend.idle();
            // The show id is the assertion message, so a failure names which row is wrong.
            assertEquals(show[1], show[2], ((TextView) rowWith(find, show[0]).findViewById(R.id.tv_praise_total)).getText().toString());
        }
    }

    @Test
    public void g4BackOnAVideoShowThatNeverLoadedReturnsToTheList() throws Exception {
        // gone is an id with no show in the store, so the detail never loads. actionSource is set
        // to Frg, as a list caller sets it.
        Activity detail = screens.open(showIntent(AtyCommunityVideoDetail.class, "gone").putExtra("actionSource", "Frg"));
        Backend.until(() -> server.quietFor(300));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must still set RESULT_OK, so the opening list gets a result even though nothing
        // loaded.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void g5PostsAShowWithAPickedPhoto() throws Exception {
        Backend.logIn("13800000001");
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        // ll_upload shows a popup window, and ll_img in it chooses a photo show and starts the
        // image picker.
        main.findViewById(R.id.ll_upload).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_img).performClick();
        Intent pick = Backend.nextStarted();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        File png = new File(app.getFilesDir(), "dish.png");
        // The fixed image bytes go into the app's files directory, and that path is handed back as
        // the picked item.
        Files.write(png.toPath(), PNG);
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers the picker with the image library's own result code and items extra, as its grid
        // activity would.
        shadowOf(main).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        Intent editIntent = Backend.nextStarted();
        assertEquals("IMAGE", editIntent.getStringExtra("uploadType"));
        // Recording starts before the editor opens, so the COS path and signature events it
        // requests on opening are captured.
        List<Object> events = Backend.record();
        Activity edit = screens.open(editIntent);
        // One picked photo needs one path and one signature before posting.
        cosReady(events, 1);
        ((EditText) edit.findViewById(R.id.et_content)).setText("刚出锅的糖醋排骨");
        edit.findViewById(R.id.tv_head_right).performClick();
        // The editor finishes once the post is done, and the show is then looked up in the store.
        Backend.until(edit::isFinishing);
        JSONObject show = showBy("u1", "刚出锅的糖醋排骨");
        assertNotNull(show);
        String url = show.getString("imgUrls");
        // The stored image address must lie under the server's cos/foodest/ area.
        assertTrue(url, url.startsWith(server.baseUrl() + "cos/foodest/"));
        // Stripping baseUrl plus cos/ gives the key the stored bytes are kept under. For example,
        // base/cos/foodest/a.png gives foodest/a.png, whose bytes must equal PNG.
        assertTrue(Arrays.equals(PNG, server.store().cosFiles.get(url.substring((server.baseUrl() + "cos/").length()))));
    }

    @Test
    public void g5WithoutAPhotoNothingIsPosted() throws Exception {
        Backend.logIn("13800000001");
        // Opens the editor directly in IMAGE mode with no picked items.
        Activity edit = screens.open(new Intent(app, AtyCommunityEdit.class).putExtra("uploadType", "IMAGE"));
        edit.findViewById(R.id.tv_head_right).performClick();
        Backend.idle();
        assertEquals("晒物图片不能为空！", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the editor open.
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void g6PostsAShowWithAPickedVideo() throws Exception {
        Backend.logIn("13800000002");
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.ll_upload).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_video).performClick();
        Intent pick = Backend.nextStarted();
        assertEquals(AtyVideoList.class.getName(), pick.getComponent().getClassName());
        // The picked file, with the frame and size a real video would give the thumbnailer.
        File clip = new File(app.getFilesDir(), "clip.mp4");
        // A few bytes suffice, because the width, height, duration and frame below come from the
        // retriever shadow, keyed by this path.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "16");
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame sits at 1000000 µs (one second), inside the 2000 ms duration set above.
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 1000000, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        // AtyVideoList answers with the chosen file's path in videoUrl.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("videoUrl", clip.getAbsolutePath()));
        Intent editIntent = Backend.nextStarted();
        assertEquals("VIDEO", editIntent.getStringExtra("uploadType"));
        List<Object> events = Backend.record();
        Activity edit = screens.open(editIntent);
        // A video show waits for two paths and two signatures, against one of each for a photo
        // show.
        cosReady(events, 2);
        ((EditText) edit.findViewById(R.id.et_content)).setText("我的第一条视频");
        edit.findViewById(R.id.tv_head_right).performClick();
        Backend.until(edit::isFinishing);
        JSONObject show = showBy("u2", "我的第一条视频");
        assertNotNull(show);
        // showType 2 is the video kind, against 1 for the photo show built in g8.
        assertEquals(2, show.getIntValue("showType"));
        assertTrue(show.getString("videoUrl").endsWith(".mp4"));
    }

    @Test
    public void g7PicksAHotTagAndCreatesANewOne() throws Exception {
        Backend.logIn("13800000001");
        // Opens the tag screen with no tags chosen yet.
        Activity label = screens.open(new Intent(app, AtyLabel.class).putExtra("labels", "").putExtra("key", "labelRes"));
        View hot = label.findViewById(R.id.mtv_hot);
        // Waits until the hot tag cloud shows the seeded tag and the looper has idled.
        Backend.until(() -> Backend.idleFor(100) && Backend.texts(hot).contains("家常菜"));
        // Adding with an empty search field is refused with a toast.
        label.findViewById(R.id.iv_add).performClick();
        assertEquals("新增标签内容为空", ShadowToast.getTextOfLatestToast());
        ((EditText) label.findViewById(R.id.et_search)).setText("深夜食堂");
        label.findViewById(R.id.iv_add).performClick();
        // The typed tag is created on the server and appears among the chosen results.
        Backend.until(() -> Backend.idleFor(100) && Backend.texts(label.findViewById(R.id.mtv_result)).contains("深夜食堂"));
        assertTrue(labelExists("深夜食堂"));
        Backend.findText(hot, "家常菜").performClick();
        Backend.idleFor(100);
        label.findViewById(R.id.tv_head_right).performClick();
        Backend.until(label::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(label).getResultCode());
        // The result joins the picks with commas in the order chosen: the new tag first, then the
        // hot tag tapped after it.
        assertEquals("深夜食堂,家常菜", shadowOf(label).getResultIntent().getStringExtra("key"));
    }

    @Test
    public void g8DeletesMyShowFromTheList() throws Exception {
        // A show owned by u3 is added to the store before opening, so the list fetch includes it.
        JSONObject mine = new JSONObject();
        mine.put("id", "s-g8");
        mine.put("authorId", "u3");
        mine.put("showDescription", "要删掉的晒物");
        mine.put("showType", 1);
        mine.put("imgUrls", server.baseUrl() + "cos/foodest/seed/s4a.png");
        mine.put("labels", "晒物");
        mine.put("releaseDate", System.currentTimeMillis());
        server.store().shows.add(mine);
        Backend.logIn("13800000003");
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.ll_find).performClick();
        View find = main.findViewById(R.id.vp_find);
        Backend.until(() -> Backend.texts(find).contains("要删掉的晒物"));
        rowWith(find, "要删掉的晒物").findViewById(R.id.iv_delete).performClick();
        // Deleting asks for confirmation, and the latest dialog is that AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(confirm.getWindow().getDecorView()).contains("确定删除这条晒物吗？"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The show must leave the store first and then the list.
        Backend.until(() -> server.store().show("s-g8") == null);
        Backend.until(() -> !Backend.texts(find).contains("要删掉的晒物"));
        assertEquals("晒物删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void g9OpensAnotherUsersPageAndFollowsThem() throws Exception {
        Backend.logIn("13800000003");
        Intent intent = new Intent(app, AtyAuthorCenter.class).putExtra("userId", "u2");
        Activity page = screens.open(intent);
        View decor = page.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("吃货阿明"));
        // The starting follow state is read rather than assumed, so the test holds whether or not
        // u3 already follows u2.
        boolean before = follows("u3", "u2");
        // A tap waits for the answer to the last one: the button is locked until it arrives.
        page.findViewById(R.id.tv_focus).performClick();
        // The expected toast depends on the starting state: the unfollow message if u3 already
        // follows u2, otherwise the follow message.
        Backend.until(() -> (before ? "已取消关注" : "关注成功").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows("u3", "u2") != before);
        // A second tap toggles back, and the state must return to where it began.
        page.findViewById(R.id.tv_focus).performClick();
        Backend.until(() -> (before ? "关注成功" : "已取消关注").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, follows("u3", "u2"));
    }

    @Test
    public void g9TheFirstShowOnAUsersPageHasNoDaySeparator() throws Exception {
        Activity page = screens.open(new Intent(app, AtyAuthorCenter.class).putExtra("userId", "u2"));
        // The first show on the page has its day separator hidden. With nobody logged in, its
        // delete icon is hidden too.
        View row = rowWith(page.getWindow().getDecorView(), "江边烧烤真香");
        assertEquals(View.GONE, row.findViewById(R.id.v_sep_another_day).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void g9OnMyOwnUserPageMyShowCanBeDeleted() throws Exception {
        // A clone of s2 under a new id and text, so deleting it leaves the seed show in place.
        JSONObject mine = (JSONObject) server.store().show("s2").clone();
        mine.put("id", "s-g9");
        mine.put("showDescription", "我自己的晒物");
        server.store().shows.add(mine);
        // 13800000002 is u2, who owns the cloned show, so its row must offer delete.
        Backend.logIn("13800000002");
        Activity page = screens.open(new Intent(app, AtyAuthorCenter.class).putExtra("userId", "u2"));
        View delete = rowWith(page.getWindow().getDecorView(), "我自己的晒物").findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.until(() -> server.store().show("s-g9") == null);
    }

    // ---- H. videos ----

    @Test
    public void h1WatchesFeaturedVideosAndOpensOne() throws Exception {
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        // ll_video opens the video tab, and vp_video is its pager.
        main.findViewById(R.id.ll_video).performClick();
        View videos = main.findViewById(R.id.vp_video);
        Backend.until(() -> Backend.texts(videos).contains("三分钟学会葱油拌面"));
        View info = Backend.findText(videos, "三分钟学会葱油拌面");
        // Climbs from the title text to the rl_video_item_info container, whose click opens the
        // detail.
        while (info.getId() != R.id.rl_video_item_info) {
            info = (View) info.getParent();
        }
        info.performClick();
        Intent detail = Backend.nextStarted();
        assertEquals(AtyVideoDetail2.class.getName(), detail.getComponent().getClassName());
        // The featured item with that title is content c2.
        assertEquals("c2", detail.getStringExtra("contentId"));
    }

    @Test
    public void h2BrowsesAVideoCategory() throws Exception {
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.ll_video).performClick();
        // rl_classification switches to the category view.
        main.findViewById(R.id.rl_classification).performClick();
        View videos = main.findViewById(R.id.vp_video);
        // Polls until the looper has idled 500 ms and a category with that name is shown.
        Backend.until(() -> Backend.idleFor(500) && Backend.findText(videos, "测评") != null);
        View item = Backend.findText(videos, "测评");
        // The click is handled by the enclosing VideoClassificationItemView, which is found by
        // walking up the parents.
        while (!(item instanceof VideoClassificationItemView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent list = Backend.nextStarted();
        // The category name travels to the list screen in the key extra.
        assertEquals("测评", list.getStringExtra("key"));
        Activity category = screens.open(list);
        Backend.until(() -> Backend.texts(category.getWindow().getDecorView()).contains("电饭煲测评"));
    }

    @Test
    public void h3SendsADanmuOnAVideo() throws Exception {
        Backend.logIn("13800000003");
        Activity detail = screens.open(new Intent(app, AtyVideoDetail2.class).putExtra("contentId", "c2"));
        View decor = detail.getWindow().getDecorView();
        Backend.until(() -> Backend.texts(decor).contains("三分钟学会葱油拌面"));
        ((EditText) detail.findViewById(R.id.et_item_rec)).setText("太香了");
        // On a video detail, send posts a danmu, which is stored with videoId, userId and content.
        detail.findViewById(R.id.tv_comment_send).performClick();
        Backend.until(() -> danmu("c2", "u3", "太香了"));
        // More idle time lets delayed work from the send run before tearDown closes the screen.
        Backend.idleFor(600);
    }

    @Test
    public void h4PortraitPlayerHandsThePositionBack() throws Exception {
        String url = server.baseUrl() + "cos/foodest/seed/s3.mp4";
        // Opens the player the way a video show does, with playback already running.
        Activity player = screens.open(new Intent(app, AtyVideoPlayerPort.class).putExtra("playAddress", url)
                .putExtra("isPlaying", true).putExtra("actionSource", "AtyCommunityVideoDetail"));
        // Back must finish with RESULT_OK and return the same address in videoAddress.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals(url, shadowOf(player).getResultIntent().getStringExtra("videoAddress"));
    }

    // ---- K. points ----

    @Test
    public void k1ShowsMyPointsBalance() throws Exception {
        Backend.logIn("13800000002");
        Activity score = screens.open(new Intent(app, AtyAccountScore.class));
        // The expected text is u2's stored point balance, as a decimal string.
        String points = String.valueOf(server.store().userById("u2").getLongValue("point"));
        Backend.until(() -> points.equals(((TextView) score.findViewById(R.id.tv_score)).getText().toString()));
    }

    @Test
    public void k2TaskListShowsDoneTasksAndOpensSignIn() throws Exception {
        Backend.logIn("13800000002");
        // Marks u2's first-like mission done, keyed userId|mission, so the tv_praised badge should
        // become visible.
        server.store().missionsDone.put("u2|firstlike", System.currentTimeMillis());
        Activity score = screens.open(new Intent(app, AtyAccountScore.class));
        Backend.until(() -> score.findViewById(R.id.tv_praised).getVisibility() == View.VISIBLE);
        // Clears today's sign-in mission before the sign-in entry is tapped.
        server.store().missionsDone.remove("u2|dailysignin");
        score.findViewById(R.id.ll_score_sign).performClick();
        assertEquals(AtyAccountSign.class.getName(), Backend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void k3SignsInOnceADay() throws Exception {
        // Removes u1's sign-in history and daily mission, so the next tap is a first sign-in.
        server.store().signIns.remove("u1");
        server.store().missionsDone.remove("u1|dailysignin");
        Backend.logIn("13800000001");
        List<Object> events = Backend.record();
        Activity sign = screens.open(new Intent(app, AtyAccountSign.class));
        // The sign button is tapped only after the getDateSuccess event has been posted.
        Backend.until(() -> Backend.posted(events, "getDateSuccess"));
        // The balance is read just before signing, so the check below covers only the sign-in.
        long points = server.store().userById("u1").getLongValue("point");
        sign.findViewById(R.id.ll_sign).performClick();
        Backend.until(() -> server.store().signIns.containsKey("u1"));
        Intent share = Backend.nextStarted();
        assertEquals(AtyAccountSignShare.class.getName(), share.getComponent().getClassName());
        // days is 1 because the sign-in history was cleared above.
        assertEquals(1, share.getIntExtra("days", 0));
        // Signing in adds 5 points; for example, 100 becomes 105.
        assertEquals(points + 5, server.store().userById("u1").getLongValue("point"));
        // A second tap on the same day is refused with the already_signed string.
        sign.findViewById(R.id.ll_sign).performClick();
        Backend.until(() -> getString(R.string.already_signed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void k4UploadsTheSignInCardAndSharesItsUrl() throws Exception {
        Backend.logIn("13800000001");
        // The existing storage keys are copied, so the card upload can be found as the one new
        // key.
        Set<String> files = new HashSet<>(server.store().cosFiles.keySet());
        Activity card = screens.open(new Intent(app, AtyAccountSignShare.class).putExtra("signDate", String.valueOf(System.currentTimeMillis())).putExtra("days", 3));
        // The days extra of 3 is shown as the text 3.
        assertEquals("3", ((TextView) card.findViewById(R.id.tv_days)).getText().toString());
        // The card is shot and uploaded once its picture has loaded; a user shares it after that.
        Backend.until(() -> Backend.idleFor(100) && server.store().cosFiles.size() > files.size() && server.quietFor(200));
        // Rebuilds the public address from the new key; for example, key foodest/a.png gives
        // baseUrl plus cos/foodest/a.png.
        String url = server.baseUrl() + "cos/" + server.store().cosFiles.keySet().stream().filter(k -> !files.contains(k)).findFirst().get();
        card.findViewById(R.id.iv_weixin).performClick();
        Backend.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The share parameters sit in the private wxParam field, and the share SDK keeps them in a
        // private values map. Reflection reads imageUrl to prove the uploaded card's address was
        // shared.
        Field wx = AtyAccountSignShare.class.getDeclaredField("wxParam");
        Field values = Platform.ShareParams.class.getDeclaredField("values");
        wx.setAccessible(true);
        values.setAccessible(true);
        assertEquals(url, ((Map<?, ?>) values.get(wx.get(card))).get("imageUrl"));
    }

    @Test
    public void k5APraiseEarnsTheFirstLikeScoreOnce() throws Exception {
        // Clears u2's like on s4 and the first-like mission, so this praise counts as the first
        // one.
        server.store().likes.remove("u2|s4");
        server.store().missionsDone.remove("u2|firstlike");
        Backend.logIn("13800000002");
        long points = server.store().userById("u2").getLongValue("point");
        Activity detail = screens.open(showIntent(AtyCommunityImageDetail.class, "s4"));
        Backend.until(() -> Backend.texts(detail.getWindow().getDecorView()).contains("今天的戚风成功了"));
        detail.findViewById(R.id.iv_item_praise).performClick();
        Backend.until(() -> server.store().likes.contains("u2|s4"));
        // The first like adds 5 points on top of the balance read before the tap.
        assertEquals(points + 5, server.store().userById("u2").getLongValue("point"));
    }

    // ---- N. sharing ----

    @Test
    public void n2RecommendsTheAppFromSettings() throws Exception {
        Backend.logIn("13800000001");
        // Recording starts before settings opens, so the version reply it requests can be waited
        // for.
        List<Object> events = Backend.record();
        Activity settings = screens.open(new Intent(app, AtySysSetting.class));
        // Sharing is tried only after a ResVersion reply has been delivered.
        Backend.untilDelivered(() -> Backend.first(events, ResVersion.class) != null);
        settings.findViewById(R.id.rl_share).performClick();
        settings.findViewById(R.id.iv_wechat).performClick();
        Backend.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // With no active network, the next share attempt fails the connectivity check and shows
        // the disconnected toast.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        settings.findViewById(R.id.rl_share).performClick();
        assertEquals("您已断开网络连接", ShadowToast.getTextOfLatestToast());
    }

    // ---- O. shop and web pages ----

    @Test
    public void o1OpensTheShopFromHome() throws Exception {
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        FrgIndex index = main.findFragment(FrgIndex.class);
        ((TabLayout) index.getView().findViewById(R.id.tl_tab)).getTabAt(1).select();
        Intent shop = Backend.nextStarted();
        assertEquals(AtyYouzanShop.class.getName(), shop.getComponent().getClassName());
        Activity page = screens.open(shop);
        WebView web = Backend.findShown(page.getWindow().getDecorView(), WebView.class);
        // The shop's web view must load exactly the shopUrl it was given.
        assertEquals(shop.getStringExtra("shopUrl"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void o2OpensTheCartFromMe() throws Exception {
        Backend.logIn("13800000001");
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        // fl_account shows the account tab. Idling lets that tab settle before the cart button is
        // tapped.
        main.findViewById(R.id.fl_account).performClick();
        Backend.idle();
        main.findViewById(R.id.fl_shop_car).performClick();
        Intent shop = Backend.nextStarted();
        assertEquals(AtyYouzanShop.class.getName(), shop.getComponent().getClassName());
        // The cart button passes this fixed cart page as shopUrl.
        assertEquals("https://h5.youzan.com/v2/trade/cart", shop.getStringExtra("shopUrl"));
    }

    @Test
    public void o3LogsInFromTheCartAndReloadsIt() throws Exception {
        String cart = "https://h5.youzan.com/v2/trade/cart";
        // Opened logged out on the cart page, the shop screen starts the login screen.
        Activity shop = screens.open(new Intent(app, AtyYouzanShop.class).putExtra("shopUrl", cart));
        Intent login = Backend.nextStarted();
        assertEquals(AtyLogin.class.getName(), login.getComponent().getClassName());
        Activity page = screens.open(login);
        ((EditText) page.findViewById(R.id.met_login_top)).setText("13800000001");
        ((EditText) page.findViewById(R.id.met_pwd_top)).setText(Backend.PASSWORD);
        page.findViewById(R.id.tv_login_top).performClick();
        Backend.until(page::isFinishing);
        // The login result is handed to the shop by hand. The shop must reload its web view once
        // and set the cookie.
        shadowOf(shop).receiveResult(login, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        WebView web = Backend.findShown(shop.getWindow().getDecorView(), WebView.class);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The cookie is open_cookie= followed by the logged-in user's stored value; for example,
        // value V gives open_cookie=V.
        assertEquals("open_cookie=" + MyApplication.getUserInfo().getYouzanCookieValue(), CookieManager.getInstance().getCookie(cart));
    }

    @Test
    public void o4OpensAnInAppWebPage() throws Exception {
        // A page on the test server. The title extra must appear in the header.
        String url = server.baseUrl() + "protocol";
        Activity page = screens.open(new Intent(app, AtyWebView.class).putExtra("url", url).putExtra("title", "服务条款"));
        assertTrue(Backend.texts(page.getWindow().getDecorView()).contains("服务条款"));
        WebView web = Backend.findShown(page.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    // ---- P. map ----

    @Test
    public void p1AndP2ShowTheRestaurantAndNavigateThroughTheWebMap() throws Exception {
        // A shop with coordinates, passed in the shop_message extra.
        ShopMessageBean shop = new ShopMessageBean();
        shop.setShopName("老城区的一家小面馆");
        shop.setShopAddress("老城区解放路12号");
        shop.setShopRunTime("10:00-21:00");
        shop.setLatitude(22.54);
        shop.setLongitude(114.05);
        Activity map = screens.open(new Intent(app, AtyMap.class).putExtra("shop_message", shop));
        assertTrue(Backend.texts(map.getWindow().getDecorView()).contains("老城区解放路12号"));
        // The header's right button must start an ACTION_VIEW intent whose URL carries the
        // latitude.
        map.findViewById(R.id.tv_head_right).performClick();
        Intent web = Backend.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().contains("22.54"));
    }

    @Test
    public void p1WithoutShopInfoTheMapSaysLocatingFailed() throws Exception {
        // Without shop_message, the map screen toasts that locating failed as soon as it opens.
        screens.open(new Intent(app, AtyMap.class));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p2WithoutShopInfoNavigationOpensNothing() throws Exception {
        Activity map = screens.open(new Intent(app, AtyMap.class));
        // Clears anything started while opening, so only a start caused by the tap could be seen.
        shadowOf(app).clearNextStartedActivities();
        map.findViewById(R.id.tv_head_right).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- helpers ----

    private JSONObject showBy(String authorId, String description) {
        // Returns the first show with both that author and that exact description, or null if none
        // matches.
        for (JSONObject sh : server.store().shows) {
            if (authorId.equals(sh.getString("authorId")) && description.equals(sh.getString("showDescription"))) {
                return sh;
            }
        }
        return null;
    }

    private boolean danmu(String videoId, String userId, String text) {
        // Iterates over a copy, so a record added while the condition is polled does not disturb
        // the loop.
        for (JSONObject d : new ArrayList<>(server.store().danmus)) {
            if (videoId.equals(d.getString("videoId")) && userId.equals(d.getString("userId")) && text.equals(d.getString("content"))) {
                return true;
            }
        }
        return false;
    }

    private String getString(int id) {
        // Resolves a string resource through the application context.
        return app.getString(id);
    }

    private boolean labelExists(String title) {
        for (JSONObject l : server.store().labels) {
            if (title.equals(l.getString("title"))) {
                return true;
            }
        }
        return false;
    }

    private Intent showIntent(Class<?> type, String id) {
        // Detail screens read the show from id. position 0 is passed as a list would pass the row
        // index.
        return new Intent(app, type).putExtra("id", id).putExtra("position", 0);
    }

    private boolean hasComment(String contentId, String userId, String text) {
        for (JSONObject c : server.store().comments) {
            if (contentId.equals(c.getString("contentId")) && userId.equals(c.getString("userId")) && text.equals(c.getString("comment"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A follow is a fans record, with fanId as the follower and userId as the user followed.
     */
    private boolean follows(String fanId, String userId) {
        for (JSONObject f : server.store().fans) {
            if (fanId.equals(f.getString("fanId")) && userId.equals(f.getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    private long sharedCount(String contentId) {
        long n = 0;
        // Counts only SHARE stats for the content, iterating a copy just as danmu does.
        for (JSONObject o : new ArrayList<>(server.store().stats)) {
            if (contentId.equals(o.getString("contentId")) && "SHARE".equals(o.getString("statType"))) {
                n++;
            }
        }
        return n;
    }

    /** The row (a direct child of the shown list) that shows the text, scrolling the list to it once it has loaded. */
    private static View rowWith(View root, String text) throws Exception {
        // A one-slot array lets the lambda store the list it found, since captured locals must be
        // effectively final.
        final AbsListView[] list = new AbsListView[1];
        Backend.until(() -> {
            list[0] = Backend.findShown(root, AbsListView.class);
            // Scrolls one position at a time, idling after each, until the text is bound or the
            // count is reached. A list view builds rows only near its shown position.
            for (int i = 0; list[0] != null && Backend.findText(list[0], text) == null && i < list[0].getCount(); i++) {
                list[0].setSelection(i);
                Backend.idle();
            }
            // until retries while the list or the text is still missing.
            return list[0] != null && Backend.findText(list[0], text) != null;
        });
        View found = Backend.findText(list[0], text);
        // Walks up to the list's direct child, which is the row itself.
        while (found.getParent() != list[0]) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The editor asks for its COS paths and signatures on opening; a user types while they arrive. */
    private static void cosReady(List<Object> events, int files) throws Exception {
        // Both counts must reach files, that is, one path and one signature for each upload.
        Backend.untilDelivered(() -> Backend.count(events, "NOTIFY_GET_COS_SIGN_SUCCESS") >= files
                && Backend.count(events, "NOTIFY_GET_COS_PATH_SUCCESS") >= files);
    }
}
