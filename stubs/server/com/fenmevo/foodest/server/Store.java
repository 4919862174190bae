// Test stand-in for the app's backend: the in-memory state, seeded from stubs/server/seed.json.
package com.fenmevo.foodest.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public final List<JSONObject> users = new ArrayList<>();
    public final List<JSONObject> contents = new ArrayList<>();
    public final List<JSONObject> banners = new ArrayList<>();
    public final List<JSONObject> columns = new ArrayList<>();
    public final List<JSONObject> missions = new ArrayList<>();
    public final List<JSONObject> messages = new ArrayList<>();
    public final List<JSONObject> shows = new ArrayList<>();
    public final List<JSONObject> comments = new ArrayList<>();
    public final List<JSONObject> labels = new ArrayList<>();
    public final List<JSONObject> categories = new ArrayList<>();
    public final List<JSONObject> activities = new ArrayList<>();
    public final List<JSONObject> danmus = new ArrayList<>();
    public final List<JSONObject> feedbacks = new ArrayList<>();
    public final List<JSONObject> stats = new ArrayList<>();
    /** Follow records between users: id, fanId (follower), userId (followed), releaseDate. */
    public final List<JSONObject> fans = new ArrayList<>();
    public JSONObject version = new JSONObject();

    /** token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> reset key from service/sms/checkCode */
    public final Map<String, String> resetKeys = new HashMap<>();
    /** COS signatures this server issued */
    public final Set<String> cosSigns = new HashSet<>();
    /** "bucket/path" -> uploaded bytes */
    public final Map<String, byte[]> cosFiles = new HashMap<>();
    /** "userId|targetId" (content, show or comment id) */
    public final Set<String> likes = new HashSet<>();
    public final Set<String> collections = new HashSet<>();
    /** "userId|authorId" */
    public final Set<String> columnFollows = new HashSet<>();
    /** "userId|action" -> time the mission was done */
    public final Map<String, Long> missionsDone = new HashMap<>();
    /** user id -> sign-in times (ms), oldest first */
    public final Map<String, List<Long>> signIns = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    static Store load() {
        String text;
        try {
            File f = new File("stubs/server/seed.json");
            if (!f.isFile()) {
                throw new IllegalStateException("seed.json not found (run from the project root)");
            }
            text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JSONObject seed = JSON.parseObject(text);
        Store s = new Store();
        s.fill(seed, "users", s.users);
        s.fill(seed, "contents", s.contents);
        s.fill(seed, "banners", s.banners);
        s.fill(seed, "columns", s.columns);
        s.fill(seed, "missions", s.missions);
        s.fill(seed, "messages", s.messages);
        s.fill(seed, "shows", s.shows);
        s.fill(seed, "comments", s.comments);
        s.fill(seed, "labels", s.labels);
        s.fill(seed, "categories", s.categories);
        s.fill(seed, "activities", s.activities);
        s.fill(seed, "danmus", s.danmus);
        s.fill(seed, "fans", s.fans);
        for (Object o : seed.getJSONArray("columnFollows") == null ? new JSONArray() : seed.getJSONArray("columnFollows")) {
            s.columnFollows.add((String) o);
        }
        s.version = seed.getJSONObject("version");
        return s;
    }

    private void fill(JSONObject seed, String key, List<JSONObject> into) {
        JSONArray a = seed.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                into.add(a.getJSONObject(i));
            }
        }
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    String smsCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- users ----

    public JSONObject userById(String id) {
        return find(users, "id", id);
    }

    public JSONObject userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    public JSONObject userByToken(String token) {
        String id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    String issueToken(JSONObject user) {
        String t = randomHex(16);
        tokens.put(t, user.getString("id"));
        return t;
    }

    /** The user as the app reads it (T-USER); never the password. */
    JSONObject userJson(JSONObject u, String token, String missionValue) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.getString("id"));
        o.put("username", u.getString("phone"));
        o.put("phone", u.getString("phone"));
        o.put("name", u.getString("name"));
        o.put("coverImg", str(u, "coverImg"));
        o.put("imgBg", str(u, "imgBg"));
        o.put("address", str(u, "address"));
        o.put("personalSign", str(u, "personalSign"));
        o.put("completedPersonalSignature", !str(u, "personalSign").isEmpty());
        o.put("recommendStatus", u.getIntValue("recommendStatus"));
        o.put("releaseDate", u.getLongValue("releaseDate"));
        o.put("deviceToken", str(u, "deviceToken"));
        o.put("fansNum", fansOf(u.getString("id")).size());
        o.put("focusNum", focusOf(u.getString("id")).size());
        o.put("youzanAccessToken", randomHex(16));
        o.put("youzanCookieKey", "open_cookie");
        o.put("youzanCookieValue", randomHex(16));
        if (token != null) {
            o.put("token", token);
        }
        o.put("missionValue", missionValue == null ? "" : missionValue);
        return o;
    }

    List<JSONObject> fansOf(String userId) {
        return findAll(fans, "userId", userId);
    }

    List<JSONObject> focusOf(String userId) {
        return findAll(fans, "fanId", userId);
    }

    boolean follows(String fanId, String userId) {
        for (JSONObject f : fans) {
            if (fanId.equals(f.getString("fanId")) && userId.equals(f.getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    // ---- missions and points ----

    JSONObject mission(String action) {
        return find(missions, "action", action);
    }

    /** 1 when the user has done the mission (daily ones: today), else 0. */
    int missionStatus(JSONObject user, String action) {
        Long t = missionsDone.get(user.getString("id") + "|" + action);
        if (t == null) {
            return 0;
        }
        if (action.startsWith("daily")) {
            return day(t) == day(System.currentTimeMillis()) ? 1 : 0;
        }
        return 1;
    }

    /** Marks the mission done and credits its points; returns the points as text, "" if already done. */
    String award(JSONObject user, String action) {
        JSONObject m = mission(action);
        if (user == null || m == null || missionStatus(user, action) == 1) {
            return "";
        }
        missionsDone.put(user.getString("id") + "|" + action, System.currentTimeMillis());
        int v = m.getIntValue("value");
        user.put("point", user.getLongValue("point") + v);
        return String.valueOf(v);
    }

    static long day(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    // ---- content ----

    public JSONObject content(String id) {
        return find(contents, "contentId", id);
    }

    public JSONObject column(String authorId) {
        return find(columns, "authorId", authorId);
    }

    public JSONObject show(String id) {
        return find(shows, "id", id);
    }

    public JSONObject comment(String id) {
        return find(comments, "commentId", id);
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    /** Every item whose key holds the value. */
    static List<JSONObject> findAll(List<JSONObject> list, String key, String value) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) {
                r.add(o);
            }
        }
        return r;
    }

    static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    static final String[] ITEM_TEXT = {"contentId", "contentType", "textType", "blockType", "title", "summary", "coverImg",
            "bgImg", "videoCover", "videoUrl", "shopImg", "label", "duration", "reLevel", "reComment", "reContent", "special",
            "tips", "giftImgUrl", "topicStartDate", "topicEndDate", "tcDescription", "tcSequence", "youzhanUrl", "authorId"};

    /** A content item with the author's fields and the viewer's state (T-ITEM / T-INDEX / T-CONTENT union). */
    JSONObject item(JSONObject c, JSONObject viewer) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        for (String k : ITEM_TEXT) {
            o.put(k, str(c, k));
        }
        o.put("topicType", c.getIntValue("topicType"));
        o.put("releaseDate", c.getLongValue("releaseDate"));
        String id = c.getString("contentId");
        long collects = count(collections, id);
        long likeCount = count(likes, id);
        o.put("collectionTotal", c.getLongValue("collectionTotal") + collects);
        o.put("collectionNum", c.getLongValue("collectionTotal") + collects);
        o.put("likeTotal", c.getLongValue("likeTotal") + likeCount);
        o.put("readTotal", c.getLongValue("readTotal"));
        o.put("commentTotal", commentCount(id));
        String vid = viewer == null ? "" : viewer.getString("id");
        o.put("collected", collections.contains(vid + "|" + id));
        o.put("liked", likes.contains(vid + "|" + id));
        o.put("praised", likes.contains(vid + "|" + id));
        o.put("recommend", c.getBooleanValue("recommend"));
        if (!o.containsKey("youzhanStatus")) {
            o.put("youzhanStatus", "UNABLE");
        }
        JSONObject a = column(c.getString("authorId"));
        String name = a == null ? "" : str(a, "authorName");
        String cover = a == null ? "" : str(a, "imgCover");
        int leve = a == null ? 0 : a.getIntValue("leve");
        o.put("authorName", name);
        o.put("authorCoverImg", cover);
        o.put("authorImg", cover);
        o.put("authorLeve", leve);
        o.put("leve", leve);
        o.put("authenticateName", a == null ? "" : str(a, "authenticateName"));
        return o;
    }

    /** The number of stored marks (likes or collections) for the id. */
    static long count(Set<String> marks, String id) {
        long n = 0;
        for (String m : marks) {
            if (m.endsWith("|" + id)) {
                n++;
            }
        }
        return n;
    }

    long commentCount(String contentId) {
        return findAll(comments, "contentId", contentId).size();
    }

    /** A column (T-COLUMN) with the viewer's follow state. */
    JSONObject columnJson(JSONObject col, JSONObject viewer) {
        JSONObject o = new JSONObject(true);
        o.putAll(col);
        String id = col.getString("authorId");
        o.put("contentNum", findAll(contents, "authorId", id).size());
        o.put("focusNum", col.getLongValue("focusNum") + count(columnFollows, id));
        o.put("focusStatus", viewer != null && columnFollows.contains(viewer.getString("id") + "|" + id) ? "USER_FOCUSED" : "USER_UNFOCUS");
        o.put("authorLeve", col.getIntValue("leve"));
        o.put("columId", id);
        return o;
    }

    /** First page after the cursor, at most size items. */
    static List<JSONObject> page(List<JSONObject> sorted, int size) {
        return new ArrayList<>(sorted.subList(0, Math.min(size, sorted.size())));
    }
}
