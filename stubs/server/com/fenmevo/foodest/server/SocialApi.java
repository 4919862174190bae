// Test stand-in for the app's backend: comments, likes, collections, shows, follows, user lists, danmu.
package com.fenmevo.foodest.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevo.foodest.server.FoodestServer.ApiException;
import com.fenmevo.foodest.server.FoodestServer.Tok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class SocialApi {

    private SocialApi() {
    }

    static void register(FoodestServer s) {
        final Store st = s.store;

        // ---- comments ----

        s.route("api/comment/list", Tok.N, r -> {
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            JSONObject viewer = st.userById(r.p("userId"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : st.comments) {
                if (r.p("contentId").equals(c.getString("contentId")) && Store.str(c, "mainCommentId").isEmpty()
                        && c.getLongValue("createTime") < date) {
                    JSONObject o = comment(st, c, viewer);
                    JSONArray sub = new JSONArray();
                    for (JSONObject reply : st.comments) {
                        if (c.getString("commentId").equals(reply.getString("mainCommentId"))) {
                            sub.add(comment(st, reply, viewer));
                        }
                    }
                    o.put("subComment", sub);
                    l.add(o);
                }
            }
            l.sort(Comparator.comparingLong(o -> -o.getLongValue("createTime")));
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/comment/add", Tok.Y, r -> {
            if (r.p("commentText").trim().isEmpty()) {
                throw new ApiException("2140", "评论内容不能为空");
            }
            JSONObject main = st.comment(r.p("mainCommentId"));
            String contentId = main != null ? main.getString("contentId") : r.p("contentId");
            JSONObject c = new JSONObject(true);
            c.put("commentId", st.nextId("m"));
            c.put("contentId", contentId);
            c.put("moduleType", main != null ? Store.str(main, "moduleType") : r.p("moduleType"));
            c.put("userId", r.userId());
            c.put("comment", r.p("commentText"));
            c.put("createTime", System.currentTimeMillis());
            c.put("level", r.p("level"));
            c.put("mainCommentId", main == null ? "" : main.getString("commentId"));
            c.put("repliedUserId", r.p("repliedUserId"));
            c.put("repliedUserName", r.p("repliedUserName"));
            st.comments.add(c);
            String target = main != null ? r.p("repliedUserId") : ownerOf(st, contentId, r.p("authorId"));
            notify(st, target, r.user, "COMMENT", main != null ? 2 : 1, r.p("commentText"), contentId);
            return fresh(st.award(r.user, "dailycomment"), st.commentCount(contentId));
        });

        // ---- likes and collections ----

        s.route("api/like/add", Tok.Y, r -> {
            String id = r.p("contentId");
            st.likes.add(r.userId() + "|" + id);
            String target = "COMMENT".equals(r.p("moduleType")) || "ACTIVITY".equals(r.p("moduleType"))
                    ? r.p("repliedUserId") : ownerOf(st, id, r.p("authorId"));
            notify(st, target, r.user, "LIKE", 1, "赞了你", id);
            return fresh(st.award(r.user, "firstlike"), total(st, st.likes, id, "likeTotal"));
        });

        s.route("api/like/remove", Tok.Y, r -> {
            st.likes.remove(r.userId() + "|" + r.p("contentId"));
            return total(st, st.likes, r.p("contentId"), "likeTotal");
        });

        s.route("api/like/isliked", Tok.OPT, r -> String.valueOf(st.likes.contains(r.userId() + "|" + r.p("contentId"))));

        s.route("api/collection/add", Tok.Y, r -> {
            String id = r.p("contentId");
            st.collections.add(r.userId() + "|" + id);
            return fresh(st.award(r.user, "firstcollect"), total(st, st.collections, id, "collectionTotal"));
        });

        s.route("api/collection/remove", Tok.Y, r -> {
            st.collections.remove(r.userId() + "|" + r.p("contentId"));
            return total(st, st.collections, r.p("contentId"), "collectionTotal");
        });

        s.route("api/collection/iscollected", Tok.OPT, r -> String.valueOf(st.collections.contains(r.userId() + "|" + r.p("contentId"))));

        s.route("api/users/collectedlist", Tok.Y, r -> markedContents(st, st.collections, r));
        s.route("api/users/likedlist", Tok.Y, r -> markedContents(st, st.likes, r));
        s.route("api/users/collectedShowlist", Tok.Y, r -> markedShows(st, st.collections, r));
        s.route("api/users/likedShowlist", Tok.Y, r -> markedShows(st, st.likes, r));

        // ---- shows ----

        s.route("api/show/list", Tok.N, r -> {
            String order = r.p("orderType");
            JSONObject viewer = st.userById(r.p("userId"));
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            long score = r.longP("lastItemScore", Long.MAX_VALUE);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject sh : st.shows) {
                if (!r.p("authorId").isEmpty() && !r.p("authorId").equals(sh.getString("authorId"))) {
                    continue;
                }
                if (!r.p("contentId").isEmpty() && !r.p("contentId").equals(sh.getString("contentId"))) {
                    continue;
                }
                if ("FOCUS".equals(order) && (viewer == null || !st.follows(viewer.getString("id"), sh.getString("authorId")))) {
                    continue;
                }
                if (!ContentApi.matches(r.p("keyWord"), sh, "showDescription", "labels")) {
                    continue;
                }
                JSONObject o = show(st, sh, viewer);
                long hot = o.getLongValue("hot");
                long rd = o.getLongValue("releaseDate");
                if ("HOT".equals(order) ? hot < score || hot == score && rd < date : rd < date) {
                    l.add(o);
                }
            }
            if ("HOT".equals(order)) {
                l.sort(Comparator.<JSONObject>comparingLong(o -> -o.getLongValue("hot")).thenComparing(ContentApi.NEWEST));
            } else {
                l.sort(ContentApi.NEWEST);
            }
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/show/data", Tok.N, r -> {
            JSONObject sh = st.show(r.p("contentId"));
            if (sh == null) {
                throw new ApiException("2140", "数据已被删除");
            }
            return show(st, sh, null);
        });

        s.route("api/show/add", Tok.Y, r -> {
            JSONObject sh = new JSONObject(true);
            sh.put("id", st.nextId("s"));
            sh.put("authorId", r.userId());
            sh.put("contentId", r.p("contentId"));
            sh.put("showDescription", r.p("description"));
            sh.put("imgUrls", r.p("imageUrls"));
            sh.put("videoUrl", r.p("videoUrl"));
            sh.put("labels", r.p("labels").isEmpty() ? "晒物" : r.p("labels"));
            sh.put("showType", "VIDEO".equals(r.p("showType")) ? 2 : 1);
            sh.put("releaseDate", System.currentTimeMillis());
            st.shows.add(sh);
            JSONObject o = new JSONObject(true);
            o.put("showContentId", sh.getString("id"));
            o.put("missionValue", st.award(r.user, "dailyshow"));
            return o;
        });

        s.route("api/show/delete", Tok.Y, r -> {
            JSONObject sh = st.show(r.p("contentId"));
            if (sh == null || !r.userId().equals(sh.getString("authorId"))) {
                throw new ApiException("2142", "不能删除这条晒物");
            }
            st.shows.remove(sh);
            return "晒物删除成功";
        });

        s.route("api/show/countVideoViewsTotal", Tok.N, r -> {
            JSONObject sh = st.show(r.p("contentId"));
            if (sh == null) {
                throw new ApiException("2140", "数据已被删除");
            }
            sh.put("videoViewsTotal", sh.getLongValue("videoViewsTotal") + 1);
            return sh.getLongValue("videoViewsTotal");
        });

        // ---- follows and users ----

        s.route("api/fans/addFans", Tok.Y, r -> follow(st, r.user, r.p("userId"), !"CANCEL".equals(r.p("type"))));

        s.route("api/fans/mutualOther", Tok.Y, r -> {
            follow(st, r.user, r.p("userId"), !"CANCEL".equals(r.p("type")));
            return "MUTUAL";
        });

        s.route("api/fans/addFansByGroup", Tok.Y, r -> {
            for (String id : r.p("userIds").split(",")) {
                if (!id.trim().isEmpty() && !id.trim().equals(r.userId()) && st.userById(id.trim()) != null) {
                    follow(st, r.user, id.trim(), true);
                }
            }
            r.user.put("recommendStatus", 2);
            return "ok";
        });

        s.route("api/fans/getFocus", Tok.OPT, r -> fanList(st, r.p("userId"), r.user, false, r.p("lastItemPhone"), r.intP("pageSize", 6)));
        s.route("api/fans/getFans", Tok.OPT, r -> fanList(st, r.p("userId"), r.user, true, r.p("lastItemPhone"), r.intP("pageSize", 6)));

        s.route("api/users/searchUsers", Tok.OPT, r -> {
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : st.users) {
                if (ContentApi.matches(r.p("keyword"), u, "name") && u.getLongValue("releaseDate") < date) {
                    l.add(brief(st, u, r.user));
                }
            }
            l.sort(ContentApi.NEWEST);
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/users/getRecommentUser", Tok.Y, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject u : st.users) {
                if (!u.getString("id").equals(r.userId())) {
                    JSONObject o = brief(st, u, r.user);
                    o.put("fansNum", st.fansOf(u.getString("id")).size());
                    l.add(o);
                }
            }
            l.sort(Comparator.comparingLong(o -> -o.getLongValue("fansNum")));
            return Store.page(l, r.intP("num", 7));
        });

        // ---- danmu ----

        s.route("api/danmu/list", Tok.N, r -> {
            List<JSONObject> l = Store.findAll(st.danmus, "videoId", r.p("videoId"));
            l.sort(Comparator.comparingLong(o -> o.getLongValue("appearTime")));
            return l;
        });

        s.route("api/danmu/add", Tok.Y, r -> {
            if (r.p("content").trim().isEmpty()) {
                throw new ApiException("2190", "弹幕发送失败");
            }
            JSONObject d = new JSONObject(true);
            d.put("videoId", r.p("videoId"));
            d.put("appearTime", r.longP("appearTime", 0));
            d.put("content", r.p("content"));
            d.put("userId", r.userId());
            d.put("userName", Store.str(r.user, "name"));
            d.put("userPicture", Store.str(r.user, "coverImg"));
            st.danmus.add(d);
            return AccountApi.score(st.award(r.user, "dailydanmu"));
        });
    }

    /** The answer to a comment, like or collection: the mission points won and the new total. */
    static JSONObject fresh(String missionValue, long total) {
        JSONObject o = AccountApi.score(missionValue);
        o.put("freshTotal", total);
        return o;
    }

    /** Base count of the content, show or comment plus the stored marks. */
    static long total(Store st, Set<String> marks, String id, String field) {
        JSONObject o = st.content(id);
        if (o == null) {
            o = st.show(id);
        }
        if (o == null) {
            o = st.comment(id);
        }
        return (o == null ? 0 : o.getLongValue(field)) + Store.count(marks, id);
    }

    /** The user to notify for an action on a content/show/activity: the show author, else the sent authorId. */
    static String ownerOf(Store st, String id, String authorId) {
        JSONObject sh = st.show(id);
        return sh != null ? sh.getString("authorId") : authorId;
    }

    static void notify(Store st, String toUserId, JSONObject from, String type, int level, String text, String contentId) {
        if (toUserId == null || toUserId.isEmpty() || toUserId.equals(from.getString("id")) || st.userById(toUserId) == null) {
            return;
        }
        JSONObject sh = st.show(contentId);
        JSONObject m = new JSONObject(true);
        m.put("id", st.nextId("n"));
        m.put("userId", toUserId);
        m.put("messageType", type);
        m.put("title", Store.str(from, "name"));
        m.put("content", text);
        m.put("userName", Store.str(from, "name"));
        m.put("userCover", Store.str(from, "coverImg"));
        m.put("createTime", System.currentTimeMillis());
        m.put("contentId", contentId);
        m.put("contentType", sh == null ? "" : sh.getIntValue("showType") == 2 ? "VIDEO" : "IMAGE");
        m.put("resourceBlock", sh != null ? "SHOW" : st.content(contentId) != null ? "INFORMATION" : "ACTIVITY");
        m.put("noticeLevel", level);
        m.put("read", false);
        st.messages.add(m);
    }

    static JSONObject comment(Store st, JSONObject c, JSONObject viewer) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        JSONObject u = st.userById(c.getString("userId"));
        o.put("userName", u == null ? "" : Store.str(u, "name"));
        o.put("coverImg", u == null ? "" : Store.str(u, "coverImg"));
        o.put("repliedUserName", Store.str(c, "repliedUserName"));
        o.put("likeTotal", c.getLongValue("likeTotal") + Store.count(st.likes, c.getString("commentId")));
        o.put("liked", viewer != null && st.likes.contains(viewer.getString("id") + "|" + c.getString("commentId")));
        o.put("subComment", new JSONArray());
        return o;
    }

    /** A show (T-SHOW) with the author's fields, counts, the viewer's marks and the hot score. */
    static JSONObject show(Store st, JSONObject sh, JSONObject viewer) {
        JSONObject o = new JSONObject(true);
        o.putAll(sh);
        String id = sh.getString("id");
        JSONObject a = st.userById(sh.getString("authorId"));
        o.put("authorName", a == null ? "" : Store.str(a, "name"));
        o.put("authorImg", a == null ? "" : Store.str(a, "coverImg"));
        for (String k : new String[]{"showDescription", "imgUrls", "videoUrl", "labels", "contentId"}) {
            o.put(k, Store.str(sh, k));
        }
        long like = total(st, st.likes, id, "likeTotal");
        long collect = total(st, st.collections, id, "collectionTotal");
        long comment = st.commentCount(id);
        o.put("likeTotal", like);
        o.put("collectionTotal", collect);
        o.put("commentTotal", comment);
        o.put("videoViewsTotal", sh.getLongValue("videoViewsTotal"));
        String vid = viewer == null ? "" : viewer.getString("id");
        o.put("liked", st.likes.contains(vid + "|" + id));
        o.put("collected", st.collections.contains(vid + "|" + id));
        o.put("hot", String.valueOf(like * 3 + comment * 2 + collect * 2));
        return o;
    }

    static List<JSONObject> markedContents(Store st, Set<String> marks, FoodestServer.Req r) {
        long date = r.longP("lastItemDate", Long.MAX_VALUE);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : st.contents) {
            if (marks.contains(r.userId() + "|" + c.getString("contentId")) && c.getLongValue("releaseDate") < date) {
                l.add(st.item(c, r.user));
            }
        }
        l.sort(ContentApi.NEWEST);
        return Store.page(l, r.intP("pageSize", 6));
    }

    static List<JSONObject> markedShows(Store st, Set<String> marks, FoodestServer.Req r) {
        long date = r.longP("lastItemDate", Long.MAX_VALUE);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject sh : st.shows) {
            if (marks.contains(r.userId() + "|" + sh.getString("id")) && sh.getLongValue("releaseDate") < date) {
                l.add(show(st, sh, r.user));
            }
        }
        l.sort(ContentApi.NEWEST);
        return Store.page(l, r.intP("pageSize", 6));
    }

    static Object follow(Store st, JSONObject me, String userId, boolean on) throws ApiException {
        if (userId.equals(me.getString("id"))) {
            throw new ApiException("2151", "不可关注自己");
        }
        if (st.userById(userId) == null) {
            throw new ApiException("2166", "该用户已被后台删除");
        }
        boolean has = st.follows(me.getString("id"), userId);
        if (on && !has) {
            JSONObject f = new JSONObject(true);
            f.put("id", st.nextId("f"));
            f.put("fanId", me.getString("id"));
            f.put("userId", userId);
            f.put("releaseDate", System.currentTimeMillis());
            st.fans.add(f);
            notify(st, userId, me, "FUNS", 1, "关注了你", "");
        } else if (!on) {
            st.fans.removeIf(f -> me.getString("id").equals(f.getString("fanId")) && userId.equals(f.getString("userId")));
        }
        return on ? "关注成功" : "已取消关注";
    }

    /** Fans (or followed users) of owner, ordered and paged by phone. */
    static List<JSONObject> fanList(Store st, String ownerId, JSONObject viewer, boolean fansOf, String lastPhone, int size) {
        String v = viewer == null ? ownerId : viewer.getString("id");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject f : fansOf ? st.fansOf(ownerId) : st.focusOf(ownerId)) {
            JSONObject u = st.userById(f.getString(fansOf ? "fanId" : "userId"));
            if (u == null || u.getString("phone").compareTo(lastPhone) <= 0 && !lastPhone.isEmpty()) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", f.getString("id"));
            o.put("userId", u.getString("id"));
            o.put("name", Store.str(u, "name"));
            o.put("coverImg", Store.str(u, "coverImg"));
            o.put("phone", u.getString("phone"));
            o.put("focusStatus", st.follows(v, u.getString("id")) ? "USER_FOCUSED" : "USER_UNFOCUS");
            l.add(o);
        }
        l.sort(Comparator.comparing(o -> o.getString("phone")));
        return Store.page(l, size);
    }

    static JSONObject brief(Store st, JSONObject u, JSONObject viewer) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.getString("id"));
        o.put("name", Store.str(u, "name"));
        o.put("coverImg", Store.str(u, "coverImg"));
        o.put("releaseDate", u.getLongValue("releaseDate"));
        o.put("focusStatus", viewer != null && st.follows(viewer.getString("id"), u.getString("id")) ? "USER_FOCUSED" : "USER_UNFOCUS");
        return o;
    }
}
