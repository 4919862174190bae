// Test stand-in for the app's backend: version, points, statistics, messages, COS signature/path and the COS file store.
package com.fenmevo.foodest.server;

import com.alibaba.fastjson.JSONObject;
import com.fenmevo.foodest.server.FoodestServer.ApiException;
import com.fenmevo.foodest.server.FoodestServer.Req;
import com.fenmevo.foodest.server.FoodestServer.Tok;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

final class MiscApi {

    private MiscApi() {
    }

    static void register(FoodestServer s) {
        final Store st = s.store;

        s.route("api/version", Tok.N, r -> st.version);

        // ---- points ----

        s.route("api/point/effective", Tok.Y, r -> r.user.getLongValue("point"));

        s.route("api/point/missions", Tok.Y, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : st.missions) {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                JSONObject um = new JSONObject();
                um.put("status", st.missionStatus(r.user, m.getString("action")));
                o.put("userMission", um);
                l.add(o);
            }
            return l;
        });

        s.route("api/point/missionstatus", Tok.Y, r -> String.valueOf(st.missionStatus(r.user, r.p("actionCode"))));

        s.route("api/point/signin", Tok.Y, r -> {
            if (st.missionStatus(r.user, "dailysignin") == 1) {
                throw new ApiException("2211", "今日已签到", "今日已签到");
            }
            String value = st.award(r.user, "dailysignin");
            List<Long> days = st.signIns.computeIfAbsent(r.userId(), k -> new ArrayList<>());
            days.add(System.currentTimeMillis());
            JSONObject o = new JSONObject(true);
            o.put("value", value);
            o.put("keepCount", String.valueOf(keepCount(days)));
            o.put("nextValue", String.valueOf(st.mission("dailysignin").getIntValue("value")));
            o.put("signInPic", "{base}cos/foodest/seed/sign.png");
            return o;
        });

        s.route("api/point/signinrecord", Tok.Y, r -> {
            List<Long> days = st.signIns.containsKey(r.userId()) ? st.signIns.get(r.userId()) : new ArrayList<Long>();
            int v = st.mission("dailysignin").getIntValue("value");
            JSONObject o = new JSONObject(true);
            o.put("keepCount", keepCount(days));
            o.put("todayValue", v);
            o.put("nextValue", v);
            List<String> record = new ArrayList<>();
            for (Long d : days) {
                record.add(String.valueOf(d));
            }
            o.put("dateRecord", record);
            return o;
        });

        s.route("api/point/signinpic", Tok.Y, r -> "{base}cos/foodest/seed/sign.png");

        s.route("api/point/currentdate", Tok.N, r -> System.currentTimeMillis());

        // ---- statistics ----

        s.route("api/stat/client/basis", Tok.OPT, r -> {
            keepStat(st, r);
            return "ok";
        });

        s.route("api/stat/client/content", Tok.N, r -> {
            keepStat(st, r);
            String mv = "";
            if ("READ".equals(r.p("statType"))) {
                JSONObject c = st.content(r.p("contentId"));
                if (c != null) {
                    c.put("readTotal", c.getLongValue("readTotal") + 1);
                }
            } else if ("SHARE".equals(r.p("statType"))) {
                mv = st.award(st.userById(r.p("userId")), "dailyshare");
            }
            return AccountApi.score(mv);
        });

        // ---- messages ----

        s.route("api/message/list", Tok.Y, r -> {
            long date = r.longP("lastItemDate", Long.MAX_VALUE);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : st.messages) {
                if (r.userId().equals(m.getString("userId")) && r.p("messageType").equals(m.getString("messageType"))
                        && m.getLongValue("createTime") < date) {
                    l.add(message(m));
                }
            }
            l.sort(Comparator.comparingLong(o -> -o.getLongValue("createTime")));
            return Store.page(l, r.intP("pageSize", 6));
        });

        s.route("api/message/getActivityMessage", Tok.Y, r -> {
            JSONObject m = Store.find(st.messages, "id", r.p("messageId"));
            if (m == null) {
                throw new ApiException("2140", "消息不存在");
            }
            m.put("read", true);
            return message(m);
        });

        s.route("api/message/updateUserMessage", Tok.Y, r -> {
            int n = 0;
            for (JSONObject m : st.messages) {
                if (r.userId().equals(m.getString("userId")) && r.p("messageType").equals(m.getString("messageType"))
                        && (r.p("messageId").isEmpty() || r.p("messageId").equals(m.getString("id")))) {
                    m.put("read", true);
                    n++;
                }
            }
            return String.valueOf(n);
        });

        s.route("api/message/getUnReadMessageCount", Tok.Y, r -> {
            JSONObject o = new JSONObject(true);
            o.put("messageCount", unread(st, r.userId()));
            o.put("messageType", "ALL");
            return o;
        });

        s.route("api/message/isExistUnReadMessage", Tok.Y, r -> unread(st, r.userId()));

        // ---- COS ----

        s.route("common/service/tencentSignature", Tok.N, r -> {
            String sign = st.randomHex(24);
            st.cosSigns.add(sign);
            return sign;
        });

        s.route("common/service/getKey", Tok.N, r -> {
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
            return ("1".equals(r.p("fileType")) ? "video/" : "image/") + day + "/" + st.randomHex(8);
        });
    }

    /** Keeps the statistics body with the time it came. */
    private static void keepStat(Store st, Req r) {
        JSONObject o = new JSONObject(true);
        o.putAll(r.body);
        o.put("time", System.currentTimeMillis());
        st.stats.add(o);
    }

    static int unread(Store st, String userId) {
        int n = 0;
        for (JSONObject m : st.messages) {
            if (userId.equals(m.getString("userId")) && !m.getBooleanValue("read")) {
                n++;
            }
        }
        return n;
    }

    static JSONObject message(JSONObject m) {
        JSONObject o = new JSONObject(true);
        o.putAll(m);
        for (String k : new String[]{"id", "title", "content", "coverImg", "userName", "userCover", "contentId", "contentType",
                "resourceBlock", "noticeType"}) {
            o.put(k, Store.str(m, k));
        }
        o.put("createTime", m.getLongValue("createTime"));
        o.put("noticeLevel", m.getIntValue("noticeLevel"));
        return o;
    }

    /** Consecutive days up to the last sign-in. */
    static int keepCount(List<Long> days) {
        int n = 0;
        long expect = -1;
        for (int i = days.size() - 1; i >= 0; i--) {
            long d = Store.day(days.get(i));
            if (expect != -1 && d != expect) {
                break;
            }
            n++;
            expect = Store.day(days.get(i) - 24L * 3600 * 1000);
        }
        return n;
    }

    /** POST cos/<bucket>/<path>: raw bytes, header Authorization = a sign from tencentSignature. GET serves them back. */
    static void cos(FoodestServer s, Req r) throws IOException {
        Store st = s.store;
        String key = r.path.substring("cos/".length()).replaceAll("/+", "/");
        if ("POST".equals(r.method) || "PUT".equals(r.method)) {
            String sign = r.exchange.getRequestHeaders().getFirst("Authorization");
            // Any Authorization value that common/service/tencentSignature has handed out is
            // accepted here, whatever the request holds. Signs are never removed from cosSigns, so
            // one sign serves any number of uploads. Tencent COS instead recomputes an HMAC-SHA1
            // signature over the request and rejects one that does not match.
            if (sign == null || !st.cosSigns.contains(sign)) {
                s.sendEnvelope(r.exchange, "-133", "签名无效", "");
                return;
            }
            st.cosFiles.put(key, r.raw);
            JSONObject o = new JSONObject(true);
            o.put("access_url", s.baseUrl() + "cos/" + key);
            o.put("resource_path", "/" + key);
            s.sendEnvelope(r.exchange, "0", "成功", o);
            return;
        }
        byte[] bytes = st.cosFiles.get(key);
        // A key under /seed/ that was never uploaded still gets an answer here, a generated PNG.
        // Tencent COS answers a missing object with 404.
        if (bytes == null && key.contains("/seed/")) {
            bytes = placeholder(key);
        }
        if (bytes == null) {
            FoodestServer.send(r.exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String lower = key.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".mp4") ? "video/mp4"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        FoodestServer.send(r.exchange, 200, type, bytes);
    }

    /** Seed pictures: a solid PNG whose colour follows the name. */
    private static byte[] placeholder(String key) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
