// Test stand-in for the app's backend: content, banners, columns, labels, search, topics, cookbook endpoints.
package com.fenmevo.foodest.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevo.foodest.server.FoodestServer.ApiException;
import com.fenmevo.foodest.server.FoodestServer.Tok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class ContentApi {

    private ContentApi() {
    }

    static final Comparator<JSONObject> NEWEST = (a, b) -> Long.compare(b.getLongValue("releaseDate"), a.getLongValue("releaseDate"));
    static final Comparator<JSONObject> BY_ORDER = Comparator.comparingInt(o -> o.getIntValue("orderValue"));

    static void register(FoodestServer s) {
        final Store st = s.store;

        s.route("api/banner", Tok.N, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : st.banners) {
                if (r.p("blockType").isEmpty() || r.p("blockType").equals(b.getString("blockType"))) {
                    JSONObject o = new JSONObject(true);
                    o.putAll(b);
                    for (String k : new String[]{"id", "title", "label", "cover", "url", "reLevel", "special"}) {
                        o.put(k, Store.str(b, k));
                    }
                    l.add(o);
                }
            }
            l.sort(BY_ORDER);
            return l;
        });

        s.route("api/contentlist", Tok.OPT, r -> {
            boolean hot = "HOT".equals(r.p("orderType"));
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            long num = r.longP("lastItemCollectNum", -1);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.contents) {
                if (!r.p("blockType").isEmpty() && !r.p("blockType").equals(c.getString("blockType"))) {
                    continue;
                }
                if (!r.p("authorId").isEmpty() && !r.p("authorId").equals(c.getString("authorId"))) {
                    continue;
                }
                JSONObject o = st.item(c, r.user);
                long rd = o.getLongValue("releaseDate");
                long cn = o.getLongValue("collectionNum");
                boolean after = hot && num >= 0 ? cn < num || cn == num && rd < date : rd < date;
                if (after) {
                    l.add(o);
                }
            }
            if (hot) {
                l.sort(Comparator.<JSONObject>comparingLong(o -> -o.getLongValue("collectionNum")).thenComparing(NEWEST));
            } else {
                l.sort(NEWEST);
            }
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/recommend/list", Tok.N,
                r -> contentsBy(st, "blockType", r.p("blockType"), r.longP("releaseDate", Long.MAX_VALUE), r.intP("pageSize", 4)));

        s.route("api/content/data", Tok.N, r -> {
            JSONObject c = st.content(r.p("contentId"));
            return c == null ? noContent() : st.item(c, null);
        });

        s.route("api/content/recommendList", Tok.N, r -> {
            JSONObject c = st.content(r.p("contentId"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : st.contents) {
                if (c != null && o != c && Store.str(c, "blockType").equals(o.getString("blockType"))) {
                    l.add(st.item(o, null));
                }
            }
            l.sort(NEWEST);
            return Store.page(l, 4);
        });

        // The food search tab sends RECOMMEND; that block stands for all content.
        s.route("api/search", Tok.N, r -> {
            String block = r.p("labelBlockType");
            String key = r.p("keyWord");
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.contents) {
                if (!block.isEmpty() && !"RECOMMEND".equals(block) && !block.equals(c.getString("blockType"))) {
                    continue;
                }
                if (matches(key, c, "title", "summary", "label") && c.getLongValue("releaseDate") < date) {
                    l.add(st.item(c, null));
                }
            }
            l.sort(NEWEST);
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/topic/list", Tok.N, r -> {
            JSONObject album = st.content(r.p("topicId"));
            List<JSONObject> l = new ArrayList<>();
            JSONArray items = album == null ? null : album.getJSONArray("topicItems");
            int last = r.intP("lastIndex", -1);
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    JSONObject t = items.getJSONObject(i);
                    JSONObject c = st.content(t.getString("contentId"));
                    if (c != null && t.getIntValue("tcSequence") > last) {
                        JSONObject o = st.item(c, null);
                        o.put("tcDescription", Store.str(t, "tcDescription"));
                        o.put("tcSequence", t.getString("tcSequence"));
                        l.add(o);
                    }
                }
            }
            l.sort(Comparator.comparingInt(o -> o.getIntValue("tcSequence")));
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/activity/data", Tok.N, r -> {
            JSONObject a = Store.find(st.activities, "id", r.p("id"));
            if (a == null) {
                throw new ApiException("2141", "活动页数据为空");
            }
            JSONObject o = new JSONObject(true);
            o.putAll(a);
            o.put("commentNum", st.commentCount(a.getString("id")));
            return o;
        });

        s.route("api/label", Tok.N, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : st.labels) {
                if (r.p("blockType").isEmpty() ? b.getBooleanValue("isHot") : r.p("blockType").equals(b.getString("block"))) {
                    l.add(b);
                }
            }
            l.sort(BY_ORDER);
            return l;
        });

        s.route("api/label/list", Tok.N, r -> {
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : st.labels) {
                if (matches(r.p("keyWord"), b, "title") && b.getLongValue("modifyTime") < date) {
                    l.add(b);
                }
            }
            l.sort(Comparator.comparingLong(o -> -o.getLongValue("modifyTime")));
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/label/add", Tok.Y, r -> {
            String title = r.p("label");
            for (JSONObject b : st.labels) {
                if (title.equals(b.getString("title")) && r.p("blockType").equals(b.getString("block"))) {
                    throw new ApiException("2171", "标签已存在", title);
                }
            }
            JSONObject b = new JSONObject(true);
            b.put("id", st.nextId("l"));
            b.put("title", title);
            b.put("block", r.p("blockType"));
            b.put("orderValue", st.labels.size() + 1);
            b.put("createTime", System.currentTimeMillis());
            b.put("modifyTime", System.currentTimeMillis());
            st.labels.add(b);
            return title;
        });

        // ---- columns ----

        s.route("api/column", Tok.OPT, r -> columnsByFocus(st, r.user));

        s.route("api/column/getFocusColumns", Tok.Y, r -> focusedColumns(st, r.user));

        s.route("api/column/focusColumns", Tok.Y, r -> {
            boolean on = !"CANCEL".equals(r.p("type"));
            for (String id : r.p("authorIds").split(",")) {
                if (st.column(id.trim()) != null) {
                    String mark = r.userId() + "|" + id.trim();
                    if (on) {
                        st.columnFollows.add(mark);
                    } else {
                        st.columnFollows.remove(mark);
                    }
                }
            }
            if (on && r.user.getIntValue("recommendStatus") == 0) {
                r.user.put("recommendStatus", 1);
            }
            return on ? "关注成功" : "已取消关注";
        });

        s.route("api/column/searchColumns", Tok.OPT, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.columns) {
                if (matches(r.p("keyword"), c, "authorName", "summary", "sign")) {
                    l.add(st.columnJson(c, r.user));
                }
            }
            if ("HOT".equals(r.p("orderType"))) {
                l.sort(Comparator.comparingLong(o -> -o.getLongValue("focusNum")));
            } else if ("TIME".equals(r.p("orderType"))) {
                l.sort(NEWEST);
            }
            return pageNo(l, r.intP("page", 0), r.intP("pageSize", 6));
        });

        s.route("api/column/getRecommentColumn", Tok.Y, r -> Store.page(columnsByFocus(st, r.user), r.intP("num", 7)));

        s.route("api/column/userColumns", Tok.N,
                r -> contentsBy(st, "authorId", r.p("authorId"), r.longP("lastItemDate", Long.MAX_VALUE), r.intP("pageSize", 6)));

        s.route("api/column/data", Tok.OPT, r -> {
            JSONObject c = st.column(r.p("authorId"));
            if (c == null) {
                throw new ApiException("2140", "专栏不存在");
            }
            return st.columnJson(c, r.user);
        });

        s.route("api/column/focusColumnsPages", Tok.OPT, r -> {
            JSONObject u = r.p("userId").isEmpty() ? r.user : st.userById(r.p("userId"));
            return pageNo(focusedColumns(st, u), r.intP("page", 0), r.intP("pageSize", 6));
        });

        // ---- cookbook ----

        s.route("api/category/hotCategorys", Tok.N, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.categories) {
                if (c.getBooleanValue("hot")) {
                    l.add(c);
                }
            }
            l.sort(BY_ORDER);
            return l;
        });

        s.route("api/category", Tok.N, r -> Store.findAll(st.categories, "level", r.p("level")));

        s.route("api/category/getCookingList", Tok.N, r -> {
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            String id = r.p("id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.contents) {
                String cats = "," + Store.str(c, "categoryIds") + ",";
                if (cats.contains("," + id + ",") && c.getLongValue("releaseDate") < date) {
                    l.add(st.item(c, null));
                }
            }
            l.sort(NEWEST);
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/recipe", Tok.N, r -> {
            JSONObject c = st.content(r.p("contentId"));
            if (c == null) {
                return noContent();
            }
            JSONObject o = st.item(c, null);
            for (String k : new String[]{"majorIngredientsList", "ingredientsList", "nutrientList", "stepList"}) {
                if (o.get(k) == null) {
                    o.put(k, new JSONArray());
                }
            }
            if (o.get("recipeFeature") == null) {
                JSONObject f = new JSONObject();
                f.put("story", "");
                o.put("recipeFeature", f);
            }
            return o;
        });
    }

    /** Videos and evaluations: chosen videos, video and evaluation categories (categories with level "video"/"evaluate"). */
    static void registerVideo(FoodestServer s) {
        final Store st = s.store;

        s.route("api/chosenVideo/getChosenVideoList", Tok.N, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.contents) {
                if (c.getBooleanValue("chosen")) {
                    l.add(st.item(c, null));
                }
            }
            l.sort(NEWEST);
            return pageNo(l, r.intP("page", 0), r.intP("pageSize", 6));
        });

        s.route("api/category/videoCategory", Tok.N, r -> categories(st, "video"));

        s.route("api/category/getVideoByCategory", Tok.N, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.contents) {
                if (!r.p("category").isEmpty() && r.p("category").equals(c.getString("videoCategory"))) {
                    l.add(st.item(c, null));
                }
            }
            l.sort(NEWEST);
            return pageNo(l, r.intP("page", 0), r.intP("pageSize", 6));
        });

        s.route("api/evaluate/getCategoryList", Tok.N, r -> categories(st, "evaluate"));

        s.route("api/evaluate/getEvaluatesByCategory", Tok.N, r -> evaluates(st, r.p("categoryId")));

        s.route("api/evaluate/getAllEvaluates", Tok.N, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : categories(st, "evaluate")) {
                JSONObject o = new JSONObject(true);
                o.put("category", c);
                o.put("evaluates", evaluates(st, c.getString("id")));
                l.add(o);
            }
            return l;
        });
    }

    static List<JSONObject> categories(Store st, String level) {
        List<JSONObject> l = Store.findAll(st.categories, "level", level);
        l.sort(BY_ORDER);
        return l;
    }

    static List<JSONObject> evaluates(Store st, String categoryId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : st.contents) {
            if (!categoryId.isEmpty() && categoryId.equals(c.getString("evaluateCategoryId"))) {
                l.add(st.item(c, null));
            }
        }
        l.sort(NEWEST);
        return l;
    }

    /** The "no content" answer: detail screens show their empty view for an empty contentId. */
    static JSONObject noContent() {
        JSONObject o = new JSONObject();
        o.put("contentId", "");
        return o;
    }

    /** Contents whose field holds the value, released before the date, newest first, one page. */
    static List<JSONObject> contentsBy(Store st, String field, String value, long date, int size) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : st.contents) {
            if (value.equals(c.getString(field)) && c.getLongValue("releaseDate") < date) {
                l.add(st.item(c, null));
            }
        }
        l.sort(NEWEST);
        return Store.page(l, size);
    }

    /** Every column with the viewer's follow state, most followed first. */
    static List<JSONObject> columnsByFocus(Store st, JSONObject viewer) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : st.columns) {
            l.add(st.columnJson(c, viewer));
        }
        l.sort(Comparator.comparingLong(o -> -o.getLongValue("focusNum")));
        return l;
    }

    static List<JSONObject> focusedColumns(Store st, JSONObject user) {
        List<JSONObject> l = new ArrayList<>();
        if (user != null) {
            for (JSONObject c : st.columns) {
                if (st.columnFollows.contains(user.getString("id") + "|" + c.getString("authorId"))) {
                    l.add(st.columnJson(c, user));
                }
            }
        }
        return l;
    }

    static List<JSONObject> pageNo(List<JSONObject> l, int page, int size) {
        int from = Math.min(l.size(), Math.max(0, page) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** True when key is empty or any of the fields contains it. */
    static boolean matches(String key, JSONObject o, String... fields) {
        if (key.isEmpty()) {
            return true;
        }
        for (String f : Arrays.asList(fields)) {
            if (Store.str(o, f).contains(key)) {
                return true;
            }
        }
        return false;
    }
}
