// Test stand-in for the app's backend: JDK HttpServer on 127.0.0.1, fastjson, in-memory state from seed.json.
package com.fenmevo.foodest.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FoodestServer {

    /** Who may call an endpoint: N no cookie, OPT anonymous allowed, Y login required (2114 otherwise). */
    enum Tok { N, OPT, Y }

    interface Handler {
        Object handle(Req r) throws ApiException;
    }

    /** A non-zero answer code. */
    static class ApiException extends Exception {
        final String code;
        final Object data;

        ApiException(String code, String info) {
            this(code, info, "");
        }

        ApiException(String code, String info, Object data) {
            super(info);
            this.code = code;
            this.data = data;
        }
    }

    /** One request as the handlers see it. */
    static class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        byte[] raw = new byte[0];
        JSONObject body = new JSONObject();
        String token = "";
        JSONObject user;
        HttpExchange exchange;

        /** Query or form value, or the body field of that name; "" when absent (empty == absent). */
        String p(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                v = body.getString(name);
            }
            return v == null ? "" : v;
        }

        int intP(String name, int def) {
            String v = p(name);
            try {
                return v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long longP(String name, long def) {
            String v = p(name);
            try {
                return v.isEmpty() ? def : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String userId() {
            return user == null ? "" : user.getString("id");
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Tok> toks = new HashMap<>();
    final Store store;
    private HttpServer http;
    private int port;
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;

    public FoodestServer() {
        store = Store.load();
        AccountApi.register(this);
        ContentApi.register(this);
        ContentApi.registerVideo(this);
        SocialApi.register(this);
        MiscApi.register(this);
    }

    void route(String path, Tok tok, Handler h) {
        routes.put(path, h);
        toks.put(path, tok);
    }

    public synchronized FoodestServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
        System.out.println("[FoodestServer] listening on " + baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The last SMS code generated for the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The live state; read it inside synchronized (server.store()) { ... } while the server runs. */
    public Store store() {
        return store;
    }

    /** Whether no request has been served for that many milliseconds, so no earlier answer is on its way. */
    public boolean quietFor(long ms) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= ms;
    }

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            Req r = new Req();
            r.exchange = ex;
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            r.path = URLDecoder.decode(path, "UTF-8");
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.raw = readAll(ex.getRequestBody());
            r.token = cookieToken(ex.getRequestHeaders().get("Cookie"));
            if (r.path.startsWith("cos/")) {
                synchronized (store) {
                    MiscApi.cos(this, r);
                }
                return;
            }
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JSON.parseObject(text);
            } else if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                parseQuery(text, r.query);
            }
            Object data;
            String code = "0";
            String info = "成功";
            Handler h = routes.get(r.path);
            synchronized (store) {
                try {
                    if (h == null) {
                        throw new ApiException("404", "接口不存在：" + r.path);
                    }
                    r.user = store.userByToken(r.token);
                    if (toks.get(r.path) == Tok.Y && r.user == null) {
                        throw new ApiException("2114", "token无效");
                    }
                    data = h.handle(r);
                } catch (ApiException e) {
                    code = e.code;
                    info = e.getMessage();
                    data = e.data;
                }
            }
            sendEnvelope(ex, code, info, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(ex, "500", "服务器错误：" + e, "");
        } finally {
            ex.close();
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    void sendEnvelope(HttpExchange ex, String code, String info, Object data) throws IOException {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("info", info);
        env.put("data", data);
        String text = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).replace("{base}", baseUrl());
        send(ex, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String cookieToken(List<String> headers) {
        if (headers == null) {
            return "";
        }
        for (String h : headers) {
            for (String part : h.split(";")) {
                String s = part.trim();
                if (s.startsWith("token=")) {
                    return s.substring(6).trim();
                }
            }
        }
        return "";
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs alone: java ... FoodestServer [port] (default 8080), from the project root so stubs/server/seed.json is found. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new FoodestServer().start(port);
    }
}
