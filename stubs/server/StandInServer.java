/*
 * Stand-in for the app's server: NOT the real service. A small in-memory HTTP server (JDK
 * com.sun.net.httpserver) that answers the endpoints the app calls, in the reply encoding the app
 * decodes: {"code": 200, "msg": "...", "data": ...} (HttpData; code 200 or 0 is success, -400..-403
 * means signed out). Start it with start(port) or main(port); point the app at it with the system
 * property app.baseUrl = "http://127.0.0.1:<port>/".
 *
 * One handler per path in ENDPOINTS; add an endpoint with register(path, handler).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    /** What a handler answers: the reply's code, msg and data. */
    public static final class Reply {
        public final int code;
        public final String msg;
        public final Object data;

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }

        public static Reply fail(int code, String msg) {
            return new Reply(code, msg, null);
        }
    }

    /** One endpoint: the request's parameters (query and body) and headers (lower-case names). */
    public interface Handler {
        Reply handle(Map<String, String> params, Map<String, String> headers);
    }

    /** Path (without the leading slash) to handler. */
    public static final Map<String, Handler> ENDPOINTS = new ConcurrentHashMap<>();

    // ---- state, in memory ----

    /** Config groups by name: code to value. GetConfigsApi asks for groups by name ("keys"). */
    public static final Map<String, Map<String, String>> CONFIGS = new ConcurrentHashMap<>();

    /** Signed-in users by token; each user is the fields of UserInfoApi.Bean. */
    public static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();

    /** The latest app version (GetVersionApi.Data's fields). */
    public static final Map<String, Object> VERSION = new ConcurrentHashMap<>();

    private static final Gson GSON = new Gson();
    private static HttpServer server;

    static {
        Map<String, String> app = new LinkedHashMap<>();
        app.put("report_type", "[\"色情低俗\",\"政治敏感\",\"广告营销\",\"其他\"]");
        app.put("h5_share_url", "[\"http://127.0.0.1/share.html\"]");
        app.put("case_story_img_generate_icon", "");
        app.put("new_register", "1");
        app.put("invite_bind", String.valueOf(MineEndpoints.INVITE_COINS));
        CONFIGS.put("Zhentanlu配置", app);
        Map<String, String> agreements = new LinkedHashMap<>();
        agreements.put("user_protocol", "用户协议（测试）");
        agreements.put("privacy_protocol", "隐私政策（测试）");
        CONFIGS.put("系统协议", agreements);

        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "1");
        user.put("nickname", "测试用户");
        user.put("mobile", "13800000000");
        user.put("head_image", "");
        user.put("is_member", "0");
        user.put("total_fans", "0");
        user.put("total_follow", "0");
        USERS.put("demo-token", user);

        VERSION.put("id", "1");
        VERSION.put("version", "100");
        VERSION.put("show_version", "1.0.0");
        VERSION.put("tips", "");
        VERSION.put("url", "");
        VERSION.put("is_force", "0");
        VERSION.put("file_name", "");
        VERSION.put("source", "");

        register("common_api/getConfigs", StandInServer::getConfigs);
        register("user/info", StandInServer::userInfo);
        register("common_api/getVersion", StandInServer::getVersion);
        AccountEndpoints.install();
        HomeEndpoints.install();
        CommentEndpoints.install();
        TeenEndpoints.install();
        SearchEndpoints.install();
        MineEndpoints.install();
        RankEndpoints.install();
        WelfareEndpoints.install();
        FeedbackEndpoints.install();
        SettingsEndpoints.install();
        ChatEndpoints.install();
        CreateEndpoints.install();
        CasePlayEndpoints.install();
        CaseRecordEndpoints.install();
        ShopEndpoints.install();
        CreateLibraryEndpoints.install();
    }

    private StandInServer() {
    }

    public static void register(String path, Handler handler) {
        ENDPOINTS.put(path, handler);
    }

    // ---- endpoints ----

    /** keys: group names, comma separated; answers those groups (in the order asked) that exist. */
    static Reply getConfigs(Map<String, String> params, Map<String, String> headers) {
        List<Object> groups = new ArrayList<>();
        String keys = params.getOrDefault("keys", "");
        int groupId = 0;
        int configId = 0;
        for (String key : keys.split(",")) {
            String name = key.trim();
            Map<String, String> values = CONFIGS.get(name);
            groupId++;
            if (values == null) continue;
            List<Object> entries = new ArrayList<>();
            for (Map.Entry<String, String> e : values.entrySet()) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("code", e.getKey());
                entry.put("config_id", ++configId);
                entry.put("title", e.getKey());
                entry.put("type", "text");
                entry.put("value", e.getValue());
                entries.add(entry);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", groupId);
            group.put("name", name);
            group.put("data", entries);
            groups.add(group);
        }
        return Reply.ok(groups);
    }

    /** The user of the "token" header; without a known token, -401 (signed out). */
    static Reply userInfo(Map<String, String> params, Map<String, String> headers) {
        String token = headers.get("token");
        Map<String, Object> user = token == null ? null : USERS.get(token);
        if (user == null) return Reply.fail(-401, "请先登录");
        return Reply.ok(MineEndpoints.withLevel(user));
    }

    /**
     * The latest version (VERSION; a test offers a newer one by setting its fields) for the page
     * that asks: from_page is a page number (1 home, 2 settings); without one, 400.
     */
    static Reply getVersion(Map<String, String> params, Map<String, String> headers) {
        String page = params.getOrDefault("from_page", "").trim();
        if (!page.matches("\\d+")) return Reply.fail(400, "from_page 参数错误");
        return Reply.ok(new LinkedHashMap<>(VERSION));
    }

    // ---- server ----

    /** Starts the server on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StandInServer::serve);
        // One thread per exchange: a client that is slow to send its body holds up no other request.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        ChatEndpoints.installStreams(server, StandInServer::serve);
        CreateEndpoints.installStreams(server);
        InvestigateEndpoints.installStreams(server);
        HomeEndpoints.installMedia(server);
        CreateLibraryEndpoints.installMedia(server);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler handler = ENDPOINTS.get(path);
            if (handler == null) {
                status = 404;
                reply = Reply.fail(404, "no such endpoint: " + path);
            } else {
                Map<String, String> headers = new LinkedHashMap<>();
                exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                String type = headers.getOrDefault("content-type", "");
                String body = read(exchange.getRequestBody());
                if (type.startsWith("application/json") && !body.isEmpty()) {
                    JsonElement json = JsonParser.parseString(body);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                            JsonElement v = e.getValue();
                            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } else if (type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(body, params);
                }
                reply = handler.handle(params, headers);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = Reply.fail(500, String.valueOf(e));
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply.code);
        envelope.put("msg", reply.msg);
        envelope.put("data", reply.data);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
