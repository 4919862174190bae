package com.fenmevo.foodest;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.fenmevo.foodest.Adapter.AdapterCookBook;
import com.fenmevo.foodest.Adapter.ShopDisBanner;
import com.fenmevo.foodest.activity.AtyActivityDetail;
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyColumn;
import com.fenmevo.foodest.activity.AtyColumnAll;
import com.fenmevo.foodest.activity.AtyCommunityEdit;
import com.fenmevo.foodest.activity.AtyCookBookImgDetail;
import com.fenmevo.foodest.activity.AtyCookBookType;
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail;
import com.fenmevo.foodest.activity.AtyCookQuery;
import com.fenmevo.foodest.activity.AtyEvaluatingImgDetail;
import com.fenmevo.foodest.activity.AtyEvaluatingVideoDetail;
import com.fenmevo.foodest.activity.AtyLogin;
import com.fenmevo.foodest.activity.AtyQueryResList;
import com.fenmevo.foodest.activity.AtySearch;
import com.fenmevo.foodest.activity.AtyShopDisImgDetail;
import com.fenmevo.foodest.activity.AtyShopDisVideoDetail;
import com.fenmevo.foodest.activity.AtySpecialAlbum;
import com.fenmevo.foodest.activity.AtyVideoDetail;
import com.fenmevo.foodest.activity.AtyWebView;
import com.fenmevo.foodest.activity.Aty_Base;
import com.fenmevo.foodest.activity.MainActivity;
import com.fenmevo.foodest.fragment.FrgIndex;
import com.fenmevo.foodest.fragment.FrgIndexRecommend;
import com.fenmevo.foodest.model.response.ResBannerShop;
import com.fenmevo.foodest.model.response.ResMissionBase;
import com.fenmevo.foodest.server.Store;
import com.fenmevo.foodest.myview.PullToRefreshRecyclerView;
import com.fenmevo.foodest.utils.pulltorefreshlibrary.PullToRefreshBase;
import com.alibaba.fastjson.JSONObject;
import android.support.v7.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs C (home feed and index tabs), D (cookbook), E (evaluating), F (shop discovery) and I (search),
 * each started with the extras its caller passes.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest extends Backend.Fixture {

    private static final String PHONE = "13800000002";
    private static final String USER = "u2";

    private Store store;
    private long points;
    private java.util.Set<String> missionsDone;

    @Before
    public void setUp() throws Exception {
        store = server.store();
        Backend.firstUseDone();
        points = store.userById(USER).getLongValue("point");
        missionsDone = new java.util.HashSet<>(store.missionsDone.keySet());
        forget();
    }

    @After
    public void tearDown() {
        screens.closeAll();
        Backend.resetUser();
        forget();
    }

    // C1: the section "more" links switch Home to the cookbook, shop discovery and evaluating tabs.
    @Test
    public void c1MoreLinksSwitchTheHomeTab() throws Exception {
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        View decor = main.getWindow().getDecorView();
        waitText(decor, "老城区的一家小面馆");
        FrgIndex index = main.findFragment(FrgIndex.class);
        TabLayout tabs = (TabLayout) index.getView().findViewById(R.id.tl_tab);
        View recommend = index.findChildFragment(FrgIndexRecommend.class).getView();
        recommend.findViewById(R.id.ll_cook_more).performClick();
        Backend.idle();
        assertEquals(3, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).select();
        Backend.idle();
        recommend.findViewById(R.id.ll_shopdis_more).performClick();
        Backend.idle();
        assertEquals(2, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).select();
        Backend.idle();
        recommend.findViewById(R.id.ll_evaluating_more).performClick();
        Backend.idle();
        assertEquals(4, tabs.getSelectedTabPosition());
    }

    // C2 + C3: banners open content, a column and an activity; a column card follow is stored.
    @Test
    public void c2c3BannersOpenTheirTargetsAndAColumnIsFollowed() throws Exception {
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        View decor = main.getWindow().getDecorView();
        waitText(decor, "美食研究所");
        View recommend = main.findFragment(FrgIndex.class).findChildFragment(FrgIndexRecommend.class).getView();
        android.support.v4.view.ViewPager banner = (android.support.v4.view.ViewPager) recommend.findViewById(R.id.vp_index_recommend);
        until(() -> banner.getAdapter() != null && Backend.findById(recommend.findViewById(R.id.mgv_rec_inner), R.id.tv_focus) != null);
        bannerPage(banner, "c1").performClick();
        opened(AtyArticleDetail.class, "contentId", "c1");
        bannerPage(banner, "a1").performClick();
        opened(AtyColumn.class, "authorId", "a1");
        bannerPage(banner, "t1").performClick();
        opened(AtyActivityDetail.class, "atyId", "t1");

        // C3 check: a logged-out follow tap opens the login screen.
        Backend.findById(recommend.findViewById(R.id.mgv_rec_inner), R.id.tv_focus).performClick();
        assertEquals(AtyLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void c3FollowAColumnFromHome() throws Exception {
        Backend.logIn(PHONE);
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        View decor = main.getWindow().getDecorView();
        waitText(decor, "美食研究所");
        View recommend = main.findFragment(FrgIndex.class).findChildFragment(FrgIndexRecommend.class).getView();
        until(() -> Backend.findById(recommend.findViewById(R.id.mgv_rec_inner), R.id.tv_focus) != null);
        Backend.findById(recommend.findViewById(R.id.mgv_rec_inner), R.id.tv_focus).performClick();
        until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.columnFollows.contains(USER + "|a1"));
    }

    // C4: all columns, tap one → its page.
    @Test
    public void c4AllColumnsListAndOpenOne() throws Exception {
        Activity all = screens.open(new Intent(app, AtyColumnAll.class));
        View decor = all.getWindow().getDecorView();
        waitText(decor, "美食研究所 美食研究所官方");
        Backend.clickText(decor, "美食研究所 美食研究所官方");
        opened(AtyColumn.class, "authorId", "a1");
    }

    // C4: a page that the pager brings back still lists its rows, each once.
    @Test
    public void c4AllColumnsTabsKeepTheirPages() throws Exception {
        AtyColumnAll all = (AtyColumnAll) screens.open(new Intent(app, AtyColumnAll.class));
        waitText(all.getWindow().getDecorView(), "美食研究所 美食研究所官方");
        for (int tab : new int[]{R.id.ll_hot, R.id.ll_fresh, R.id.ll_default}) {
            all.findViewById(tab).performClick();
            Backend.idleFor(1000);
        }
        View page = all.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_column + ":0").getView();
        assertEquals(1, java.util.Collections.frequency(Backend.texts(page), "美食研究所 美食研究所官方"));
    }

    // C5: a column page shows its author and articles, and follows it.
    @Test
    public void c5ColumnPageShowsArticlesAndFollows() throws Exception {
        Backend.logIn(PHONE);
        Activity column = screens.open(new Intent(app, AtyColumn.class).putExtra("title", "探店小分队").putExtra("authorId", "a2"));
        View decor = column.getWindow().getDecorView();
        waitText(decor, "江边的烧烤摊");
        assertTrue(Backend.texts(decor).contains("老城区的一家小面馆"));
        column.findViewById(R.id.tv_focus).performClick();
        until(() -> "关注专栏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.columnFollows.contains(USER + "|a2"));
    }

    // C5: a column without articles shows its header with 暂无数据 under it; logged out, its follow button opens login.
    @Test
    public void c5AColumnWithoutArticlesShowsNoData() throws Exception {
        JSONObject empty = new JSONObject();
        empty.put("authorId", "a9");
        empty.put("authorName", "川味小厨");
        store.columns.add(empty);
        try {
            Activity column = screens.open(new Intent(app, AtyColumn.class).putExtra("title", "川味小厨").putExtra("authorId", "a9"));
            until(() -> column.findViewById(R.id.ll_without_data).isShown());
            waitText(column.getWindow().getDecorView(), "川味小厨");
            View focus = column.findViewById(R.id.tv_focus);
            assertTrue(focus.isShown());
            focus.performClick();
            assertEquals(AtyLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            store.columns.remove(empty);
        }
    }

    // C6b: a reply to a comment is stored as typed; after a cancelled reply, the next comment is a plain one.
    @Test
    public void c6bRepliesKeepTheirTextAndACancelledReplyEnds() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyArticleDetail.class, "c1", "香椿炒蛋太好吃了");
        EditText input = detail.findViewById(R.id.et_item_rec);
        try {
            Backend.clickText(detail.getWindow().getDecorView(), "香椿炒蛋太好吃了");
            input.setText("做法:少放盐");
            detail.findViewById(R.id.tv_comment_send).performClick();
            until(() -> store.comments.stream().anyMatch(c -> USER.equals(c.getString("userId")) && "m1".equals(c.getString("mainCommentId"))));
            assertTrue(store.comments.stream().anyMatch(c -> "m1".equals(c.getString("mainCommentId")) && "做法:少放盐".equals(c.getString("comment"))));
            waitText(detail.getWindow().getDecorView(), "香椿炒蛋太好吃了");
            Backend.clickText(detail.getWindow().getDecorView(), "香椿炒蛋太好吃了");
            input.clearFocus();
            detail.findViewById(R.id.iv_item_comment).performClick();
            input.setText("收藏了");
            detail.findViewById(R.id.tv_comment_send).performClick();
            until(() -> store.comments.stream().anyMatch(c -> "收藏了".equals(c.getString("comment"))));
            assertTrue(store.comments.stream().anyMatch(c -> "收藏了".equals(c.getString("comment")) && "".equals(c.getString("mainCommentId"))));
        } finally {
            store.comments.removeIf(c -> USER.equals(c.getString("userId")) && "c1".equals(c.getString("contentId")) && !"m1".equals(c.getString("commentId")));
        }
    }

    @Test
    public void c6cAReplyToTheFirstReplyAnswersThatReplysAuthor() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyArticleDetail.class, "c1", "香椿炒蛋太好吃了");
        try {
            Backend.clickText(detail.getWindow().getDecorView(), "小食客 回复 吃货阿明 : 同意！");
            ((EditText) detail.findViewById(R.id.et_item_rec)).setText("一起吃");
            detail.findViewById(R.id.tv_comment_send).performClick();
            waitText(detail.getWindow().getDecorView(), "吃货阿明 回复 小食客 : 一起吃");
        } finally {
            store.comments.removeIf(c -> USER.equals(c.getString("userId")) && "c1".equals(c.getString("contentId")) && !"m1".equals(c.getString("commentId")));
        }
    }

    // C6: an article is shown; a blank comment is refused, a comment and a praise are stored.
    @Test
    public void c6ReadAnArticleCommentAndPraise() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyArticleDetail.class, "c3", "早餐吃什么才健康");
        View decor = detail.getWindow().getDecorView();
        detail.findViewById(R.id.iv_item_comment).performClick();
        detail.findViewById(R.id.tv_comment_send).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_item_rec)).setText("看完就去做");
        detail.findViewById(R.id.tv_comment_send).performClick();
        until(() -> ((EditText) detail.findViewById(R.id.et_item_rec)).length() == 0);
        waitText(decor, "看完就去做");
        assertTrue(store.comments.stream().anyMatch(c -> "c3".equals(c.getString("contentId"))
                && "看完就去做".equals(c.getString("comment")) && USER.equals(c.getString("userId"))));
        detail.findViewById(R.id.iv_item_praise).performClick();
        until(() -> store.likes.contains(USER + "|c3"));
        detail.findViewById(R.id.iv_item_collect).performClick();
        until(() -> store.collections.contains(USER + "|c3"));
    }

    // C7: a video article is shown and praised.
    @Test
    public void c7WatchAVideoArticleAndPraise() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyVideoDetail.class, "c2", "三分钟学会葱油拌面");
        detail.findViewById(R.id.iv_item_praise).performClick();
        until(() -> store.likes.contains(USER + "|c2"));
    }

    // C7: a video page shows its comments once when it comes back to the front, and takes over
    // the page handed to it from a recommendation.
    @Test
    public void c7bAVideoPageResumedOrReusedShowsItsOwnCommentsOnce() throws Exception {
        ActivityController<? extends Activity> video = screens.start(new Intent(app, AtyVideoDetail.class).putExtra("contentId", "c1"));
        View decor = video.get().getWindow().getDecorView();
        waitText(decor, "香椿炒蛋太好吃了");
        video.pause().resume();
        until(() -> server.quietFor(300));
        assertEquals(1, Collections.frequency(Backend.texts(decor), "香椿炒蛋太好吃了"));
        video.pause().newIntent(new Intent(app, AtyVideoDetail.class).putExtra("contentId", "c3")).resume();
        waitText(decor, "早餐吃什么才健康");
        until(() -> server.quietFor(300));
        assertFalse(Backend.texts(decor).contains("香椿炒蛋太好吃了"));
    }

    // C8: the topics tab opens an album, whose items open their pages; no id gives the toast.
    @Test
    public void c8TopicsOpenAnAlbumAndItsItems() throws Exception {
        View tab = homeTab(5, "夏日冰饮专题");
        Backend.clickText(tab, "夏日冰饮专题");
        Intent albumIntent = opened(AtySpecialAlbum.class, "contentId", "c13");
        Activity album = screens.open(albumIntent);
        View decor = album.getWindow().getDecorView();
        waitText(decor, "番茄炒蛋");
        Backend.clickText(decor, "番茄炒蛋");
        opened(AtyCookBookVideoDetail.class, "contentId", "c6");

        screens.open(new Intent(app, AtySpecialAlbum.class).putExtra("title", "专题"));
        assertEquals("目标专题不存在，拉取数据失败", ShadowToast.getTextOfLatestToast());
    }

    // C9: an activity page shows its campaign and its button opens the show editor; a missing one toasts.
    @Test
    public void c9ActivityPageAndItsButton() throws Exception {
        Activity aty = screens.open(new Intent(app, AtyActivityDetail.class).putExtra("atyId", "t1"));
        View decor = aty.getWindow().getDecorView();
        waitText(decor, "我要晒图");
        aty.findViewById(R.id.btn_go).performClick();
        opened(AtyCommunityEdit.class, "uploadType", "IMAGE");

        screens.open(new Intent(app, AtyActivityDetail.class).putExtra("atyId", "t9"));
        until(() -> "抱歉，活动页内容不知被谁吃掉了~~".equals(ShadowToast.getTextOfLatestToast()));
    }

    // D1: the cookbook tab's hot category opens its recipe list.
    @Test
    public void d1CookbookTabHotCategory() throws Exception {
        View tab = homeTab(3, "红烧");
        Backend.clickText(tab, "红烧");
        opened(AtyCookQuery.class, "id", "k11");
    }

    // D1: the cookbook tab lists the newest recipes first, and a pull-up past the end adds the next page.
    @Test
    public void d1CookbookTabListsNewestRecipesAndPagesOn() throws Exception {
        List<JSONObject> added = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            JSONObject recipe = (JSONObject) store.content("c7").clone();
            recipe.put("contentId", "c7" + i);
            recipe.put("title", "旧菜谱" + i);
            recipe.put("releaseDate", 1700000000000L - i);
            added.add(recipe);
        }
        store.contents.addAll(added);
        try {
            View tab = homeTab(3, "红烧");
            PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) tab.findViewById(R.id.simulation_id4);
            RecyclerView recycler = list.getRefreshableView();
            // five header rows, then the first page of six recipes
            until(() -> recycler.getAdapter().getItemCount() == 11);
            assertTrue(row(recycler, 5).contains("红烧肉的家常做法"));
            assertTrue(row(recycler, 6).contains("番茄炒蛋"));
            assertTrue(row(recycler, 7).contains("戚风蛋糕"));
            // tapping the tab already shown keeps one copy of each recipe
            row(recycler, 3);
            recycler.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_fresh).performClick();
            assertEquals(11, recycler.getAdapter().getItemCount());
            row(recycler, 10);
            Backend.pull(list, true);
            until(() -> recycler.getAdapter().getItemCount() == 12 && !list.isRefreshing());
            assertTrue(row(recycler, 11).contains("旧菜谱4"));
        } finally {
            store.contents.removeAll(added);
        }
    }

    // D1: with no recipes on the server, a pull-up on the cookbook tab ends without a crash.
    @Test
    public void d1PullUpOnAnEmptyCookbookListEnds() throws Exception {
        List<JSONObject> recipes = new ArrayList<>();
        for (JSONObject c : store.contents) {
            if ("MENU".equals(c.getString("blockType"))) {
                recipes.add(c);
            }
        }
        store.contents.removeAll(recipes);
        try {
            View tab = homeTab(3, "红烧");
            PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) tab.findViewById(R.id.simulation_id4);
            RecyclerView recycler = list.getRefreshableView();
            until(() -> recycler.getAdapter().getItemCount() == 5);
            row(recycler, 4);
            Backend.pull(list, true);
            until(() -> !list.isRefreshing());
            assertEquals(5, recycler.getAdapter().getItemCount());
            // an empty hot tab is not switched to
            row(recycler, 3);
            recycler.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_hot).performClick();
            assertTrue(((AdapterCookBook) recycler.getAdapter()).getIsFresh());
        } finally {
            store.contents.addAll(recipes);
        }
    }

    // D1: a recipe collected from the cookbook list, then uncollected, can be collected again.
    @Test
    public void d1ARecipeCanBeCollectedAgainFromTheList() throws Exception {
        Backend.logIn(PHONE);
        View tab = homeTab(3, "红烧");
        RecyclerView recycler = ((PullToRefreshRecyclerView) tab.findViewById(R.id.simulation_id4)).getRefreshableView();
        until(() -> recycler.getAdapter().getItemCount() > 5);
        assertTrue(row(recycler, 5).contains("红烧肉的家常做法"));
        View like = recycler.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_like);
        List<Object> events = Backend.record();
        like.performClick();
        until(() -> events.stream().anyMatch(e -> e instanceof ResMissionBase));
        like.performClick();
        until(() -> !store.collections.contains(USER + "|c5"));
        like.performClick();
        until(() -> store.collections.contains(USER + "|c5"));
    }

    // D2: all categories, a second-level one opens its recipe list.
    @Test
    public void d2AllRecipeCategories() throws Exception {
        Activity types = screens.open(new Intent(app, AtyCookBookType.class));
        View decor = types.getWindow().getDecorView();
        waitText(decor, "红烧");
        assertTrue(Backend.texts(decor).contains("烘焙甜点"));
        Backend.clickText(decor, "红烧");
        opened(AtyCookQuery.class, "id", "k11");
    }

    // D3: a category lists its recipes; a video recipe opens its page.
    @Test
    public void d3RecipesOfACategory() throws Exception {
        Activity query = screens.open(new Intent(app, AtyCookQuery.class).putExtra("id", "k21").putExtra("title", "下饭菜"));
        View decor = query.getWindow().getDecorView();
        waitText(decor, "番茄炒蛋");
        assertTrue(Backend.texts(decor).contains("红烧肉的家常做法"));
        assertTrue(!Backend.texts(decor).contains("戚风蛋糕"));
        Backend.clickText(decor, "番茄炒蛋");
        opened(AtyCookBookVideoDetail.class, "contentId", "c6");
    }

    // D4: an image recipe shows its steps; a blank comment is refused; collecting is stored.
    @Test
    public void d4ImageRecipeStepsAndCollect() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyCookBookImgDetail.class, "c5", "炒糖色后下肉翻炒，加水炖一小时。");
        View decor = detail.getWindow().getDecorView();
        assertTrue(Backend.texts(decor).contains("五花肉"));
        detail.findViewById(R.id.iv_item_comment).performClick();
        detail.findViewById(R.id.tv_comment_send).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.iv_item_collect).performClick();
        until(() -> store.collections.contains(USER + "|c5"));
    }

    // D5: a video recipe shows its steps and is praised.
    @Test
    public void d5VideoRecipeAndPraise() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyCookBookVideoDetail.class, "c6", "番茄炒出汁，倒回鸡蛋。");
        detail.findViewById(R.id.iv_item_praise).performClick();
        until(() -> store.likes.contains(USER + "|c6"));
    }

    // D5: a video recipe page handed another recipe from a recommendation shows that one.
    @Test
    public void d5AVideoRecipePageTakesOverTheRecipeHandedToIt() throws Exception {
        ActivityController<? extends Activity> recipe = screens.start(new Intent(app, AtyCookBookVideoDetail.class).putExtra("contentId", "c6"));
        waitText(recipe.get().getWindow().getDecorView(), "番茄炒出汁，倒回鸡蛋。");
        recipe.pause().newIntent(new Intent(app, AtyCookBookVideoDetail.class).putExtra("contentId", "c5")).resume();
        waitText(recipe.get().getWindow().getDecorView(), "炒糖色后下肉翻炒，加水炖一小时。");
    }

    // D6: the browsing history list loads nothing, so a pull on it ends at once.
    @Test
    public void d6APullOnTheHistoryListEnds() throws Exception {
        Activity history = screens.open(new Intent(app, AtyQueryResList.class).putExtra("actionSource", "myHistory"));
        PullToRefreshBase<?> list = history.findViewById(R.id.prsv_query_res_list);
        Backend.pull(list, false);
        assertFalse(list.isRefreshing());
    }

    // E1: the evaluating tab shows the first category's cards; the right menu picks another; a card opens.
    @Test
    public void e1EvaluationsByCategory() throws Exception {
        View tab = homeTab(4, "三款空气炸锅横评");
        tab.findViewById(R.id.iv_menu).performClick();
        Backend.idle();
        Backend.clickText(tab, "调味品");
        waitText(tab, "五款酱油盲测");
        Backend.clickText(tab, "五款酱油盲测");
        opened(AtyEvaluatingImgDetail.class, "contentId", "c12");
    }

    // E1: a category without evaluations shows no cards of the one picked before.
    @Test
    public void e1ACategoryWithoutEvaluationsShowsNoCards() throws Exception {
        JSONObject empty = new JSONObject();
        empty.put("id", "e9");
        empty.put("level", "evaluate");
        empty.put("title", "烘焙工具");
        empty.put("orderValue", 9);
        store.categories.add(empty);
        try {
            View tab = homeTab(4, "三款空气炸锅横评");
            tab.findViewById(R.id.iv_menu).performClick();
            Backend.idle();
            Backend.clickText(tab, "烘焙工具");
            until(() -> !Backend.texts(tab).contains("三款空气炸锅横评"));
        } finally {
            store.categories.remove(empty);
        }
    }

    // E2: an image evaluation; "buy" opens its link, praise is stored.
    @Test
    public void e2ImageEvaluationBuyAndPraise() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyEvaluatingImgDetail.class, "c10", "三款空气炸锅横评");
        detail.findViewById(R.id.tv_youzan).performClick();
        opened(AtyWebView.class, "url", "https://shop.example/item/1");
        detail.findViewById(R.id.iv_praise).performClick();
        until(() -> store.likes.contains(USER + "|c10"));
    }

    // E2: a collect refused because the login expired opens the login screen, from this page or
    // one below it; after logging in again and coming back, collect is sent.
    @Test
    public void e2AfterAnExpiredLoginCollectWorksAgain() throws Exception {
        Backend.logIn(PHONE);
        page(AtyEvaluatingImgDetail.class, "c12", "五款酱油盲测");
        ActivityController<? extends Activity> page = screens.start(new Intent(app, AtyEvaluatingImgDetail.class).putExtra("contentId", "c10"));
        waitText(page.get().getWindow().getDecorView(), "三款空气炸锅横评");
        store.tokens.clear();
        page.get().findViewById(R.id.iv_collect).performClick();
        until(() -> !Aty_Base.isUserOnline);
        assertEquals(AtyLogin.class.getName(), Backend.nextStarted().getComponent().getClassName());
        Backend.logIn(PHONE);
        page.pause().resume();
        until(() -> server.quietFor(300));
        page.get().findViewById(R.id.iv_collect).performClick();
        until(() -> store.collections.contains(USER + "|c10"));
    }

    // E3: a video evaluation; its shop link is disabled, so "buy" opens no page; collect is stored.
    @Test
    public void e3VideoEvaluationCollect() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyEvaluatingVideoDetail.class, "c11", "电饭煲测评");
        detail.findViewById(R.id.tv_youzan).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        detail.findViewById(R.id.iv_collect).performClick();
        until(() -> store.collections.contains(USER + "|c11"));
    }

    // F1: the shop discovery tab lists restaurants; a tap opens the restaurant article.
    @Test
    public void f1ShopDiscoveryList() throws Exception {
        View tab = homeTab(2, "老城区的一家小面馆");
        Backend.clickText(tab, "老城区的一家小面馆");
        opened(AtyShopDisImgDetail.class, "contentId", "c8");
    }

    // F1: when a refresh brings fewer shop banners, the indicator shows one dot per page again.
    @Test
    public void f1ShopBannerDotsFollowAShorterList() throws Exception {
        ShopDisBanner banner = new ShopDisBanner(app);
        List<ResBannerShop> shops = new ArrayList<>();
        for (String title : new String[]{"老王牛肉面", "江边烧烤", "小面馆"}) {
            ResBannerShop shop = new ResBannerShop();
            shop.setTitle(title);
            shops.add(shop);
        }
        banner.updateBanner(shops);
        banner.updateBanner(shops.subList(0, 1));
        assertEquals(1, ((ViewGroup) banner.findViewById(R.id.ll_shop_banner_indicator)).getChildCount());
    }

    // F2 + F4: a restaurant article, its popup's phone opens the dialer, "more" searches its shows.
    @Test
    public void f2f4RestaurantArticleCallAndMore() throws Exception {
        Activity detail = page(AtyShopDisImgDetail.class, "c8", "老王牛肉面");
        View decor = detail.getWindow().getDecorView();
        detail.findViewById(R.id.ll_shop_head).performClick();
        Backend.idle();
        Backend.findById(decor, R.id.ll_phone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-12345678", dial.getDataString());
        detail.findViewById(R.id.ll_more).performClick();
        Intent search = opened(AtySearch.class, "key", "老王牛肉面");
        assertEquals(1, search.getIntExtra("position", 0));
    }

    // F2: a restaurant article handed another restaurant from its recommendations shows that one.
    @Test
    public void f2ARestaurantArticleTakesOverTheRestaurantHandedToIt() throws Exception {
        ActivityController<? extends Activity> article = screens.start(new Intent(app, AtyShopDisImgDetail.class).putExtra("contentId", "c8"));
        waitText(article.get().getWindow().getDecorView(), "老王牛肉面");
        article.pause().newIntent(new Intent(app, AtyShopDisImgDetail.class).putExtra("contentId", "c9")).resume();
        waitText(article.get().getWindow().getDecorView(), "江边烧烤");
    }

    // F3: a restaurant video is shown and praised.
    @Test
    public void f3RestaurantVideoAndPraise() throws Exception {
        Backend.logIn(PHONE);
        Activity detail = page(AtyShopDisVideoDetail.class, "c9", "江边烧烤");
        detail.findViewById(R.id.ll_praise_bottom).performClick();
        until(() -> store.likes.contains(USER + "|c9"));
    }

    // I1: an empty key is refused; a typed key lists content, a result opens its page.
    @Test
    public void i1SearchFood() throws Exception {
        Activity search = screens.open(new Intent(app, AtySearch.class));
        View decor = search.getWindow().getDecorView();
        search.findViewById(R.id.iv_search).performClick();
        assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("面");
        search.findViewById(R.id.iv_search).performClick();
        waitText(decor, "老城区的一家小面馆");
        assertTrue(Backend.texts(decor).contains("三分钟学会葱油拌面"));
        assertTrue(!Backend.texts(decor).contains("戚风蛋糕"));
        Backend.clickText(decor, "三分钟学会葱油拌面");
        opened(AtyVideoDetail.class, "contentId", "c2");
    }

    // I2: the show tab lists matching shows.
    @Test
    public void i2SearchShows() throws Exception {
        Activity search = screens.open(new Intent(app, AtySearch.class).putExtra("key", "烧烤").putExtra("position", 1));
        View decor = search.getWindow().getDecorView();
        waitText(decor, "江边烧烤真香");
        assertTrue(!Backend.texts(decor).contains("今天的戚风成功了"));
    }

    // I3: the column tab lists matching columns and follows one.
    @Test
    public void i3SearchColumnsAndFollow() throws Exception {
        Backend.logIn(PHONE);
        Activity search = screens.open(new Intent(app, AtySearch.class).putExtra("key", "探店").putExtra("position", 2));
        View decor = search.getWindow().getDecorView();
        waitText(decor, "探店小分队资深探店");
        Backend.findById(rowOf(decor, "探店小分队资深探店"), R.id.tv_focus).performClick();
        until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.columnFollows.contains(USER + "|a2"));
    }

    // I4: the user tab lists matching users and follows one.
    @Test
    public void i4SearchUsersAndFollow() throws Exception {
        Backend.logIn(PHONE);
        Activity search = screens.open(new Intent(app, AtySearch.class).putExtra("key", "烘焙").putExtra("position", 3));
        View decor = search.getWindow().getDecorView();
        waitText(decor, "烘焙达人");
        Backend.findById(rowOf(decor, "烘焙达人"), R.id.tv_focus).performClick();
        until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.fans.stream().anyMatch(f -> USER.equals(f.getString("fanId")) && "u3".equals(f.getString("userId"))));
        // a follow that the server refuses, for a user it has deleted, leaves the button working
        JSONObject u3 = store.userById("u3");
        int at = store.users.indexOf(u3);
        store.users.remove(u3);
        try {
            Backend.findById(rowOf(decor, "烘焙达人"), R.id.tv_focus).performClick();
            until(() -> "该用户已被后台删除".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            store.users.add(at, u3);
        }
        Backend.findById(rowOf(decor, "烘焙达人"), R.id.tv_focus).performClick();
        until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // I5: a tag on a detail page opens the search with that key.
    @Test
    public void i5TagOpensTheSearch() throws Exception {
        Activity detail = page(AtyArticleDetail.class, "c1", "蔬菜");
        View decor = detail.getWindow().getDecorView();
        Backend.clickText(decor, "蔬菜");
        Intent search = opened(AtySearch.class, "key", "蔬菜");
        assertEquals(0, search.getIntExtra("position", -1));
    }

    // ---- helpers ----

    /** Undoes what the tests may have stored for the test user. */
    private void forget() {
        store.likes.removeIf(k -> k.startsWith(USER + "|"));
        store.collections.removeIf(k -> k.startsWith(USER + "|"));
        store.columnFollows.removeIf(k -> k.startsWith(USER + "|"));
        store.comments.removeIf(c -> USER.equals(c.getString("userId")) && "c3".equals(c.getString("contentId")));
        store.fans.removeIf(f -> USER.equals(f.getString("fanId")) && "u3".equals(f.getString("userId")));
        store.missionsDone.keySet().removeIf(k -> k.startsWith(USER + "|") && !missionsDone.contains(k));
        store.userById(USER).put("point", points);
    }

    /** Runs the main looper, letting its clock move on (delayed posts fire), until the condition holds. */
    private static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            Backend.idleFor(100);
            Thread.sleep(20);
        }
        Backend.idle();
    }

    /** Waits until the tree shows text; on a time-out says what it shows instead. */
    private static void waitText(View root, String text) throws Exception {
        try {
            until(() -> Backend.texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + Backend.texts(root));
        }
    }

    /** Home with tab i selected, once the tab shows text. */
    private View homeTab(int i, String text) throws Exception {
        MainActivity main = (MainActivity) screens.open(new Intent(app, MainActivity.class));
        View decor = main.getWindow().getDecorView();
        waitText(decor, "春季时令蔬菜怎么吃");
        FrgIndex index = main.findFragment(FrgIndex.class);
        ((TabLayout) index.getView().findViewById(R.id.tl_tab)).getTabAt(i).select();
        Backend.idle();
        waitText(decor, text);
        return decor;
    }

    /** The texts of a recycler row, once scrolled to it. */
    private static List<String> row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        Backend.idle();
        return Backend.texts(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The list row that shows text. */
    private static View rowOf(View root, String text) {
        View child = Backend.findText(root, text);
        assertNotNull(text, child);
        while (!(child.getParent() instanceof AdapterView) && !(child.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            child = (View) child.getParent();
        }
        return child;
    }

    /** The screen opened last, once it is opened: of that class, with that extra. */
    private Intent opened(Class<? extends Activity> type, String extra, String value) throws Exception {
        Intent next = Backend.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
        return next;
    }

    /** A content page opened as its lists open it, once it shows text. */
    private Activity page(Class<? extends Activity> type, String contentId, String text) throws Exception {
        Activity page = screens.open(new Intent(app, type).putExtra("contentId", contentId));
        waitText(page.getWindow().getDecorView(), text);
        return page;
    }

    /** The banner page whose item points at url (pages are built as the pager turns to them). */
    private static View bannerPage(android.support.v4.view.ViewPager pager, String url) throws Exception {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            Backend.idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                Object tag = pager.getChildAt(c).getTag();
                if (tag != null && url.equals(tag.getClass().getMethod("getUrl").invoke(tag))) {
                    return pager.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no banner for " + url);
    }
}
