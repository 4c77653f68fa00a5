/*
 * Stand-in for the app's server, case creation part (NOT the real service): AI text / image / map /
 * position generation, publishing, editing and deleting an own case, the own case list, image upload
 * and a creator's visitor page. State in memory; answers are built from what the app sent.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class CreateEndpoints {

    /** Published cases by id: the fields the app sent, plus user_id, status and difficulty. */
    static final Map<String, Map<String, String>> MY_CASES = new LinkedHashMap<>();

    private static final AtomicInteger CASE_IDS = new AtomicInteger(500);
    private static final AtomicInteger IMAGE_IDS = new AtomicInteger();

    private CreateEndpoints() {
    }

    static void install() {
        StandInServer.register("aiGenerate/baseInfo", (p, h) -> generateText(p, "基础信息"));
        StandInServer.register("aiGenerate/intro", (p, h) -> generateText(p, "案情简介"));
        StandInServer.register("aiGenerate/getPresetWriteStyle", CreateEndpoints::presetStyles);
        StandInServer.register("aiGenerate/getGenerateImagePrompt", CreateEndpoints::imagePrompt);
        StandInServer.register("aiGenerate/image", CreateEndpoints::image);
        StandInServer.register("aiGenerate/map", CreateEndpoints::maps);
        StandInServer.register("aiGenerate/position", CreateEndpoints::positions);
        StandInServer.register("api/v1/system/upload", (p, h) -> uploaded("upload"));
        StandInServer.register("caseStory/create", (p, h) -> save(p, h, null));
        StandInServer.register("caseStory/edit", (p, h) -> save(p, h, p.getOrDefault("id", "")));
        StandInServer.register("caseStory/delete", CreateEndpoints::delete);
        StandInServer.register("caseStory/myCaseStoryList", CreateEndpoints::myList);
        StandInServer.register("caseStory/visitorInfo", CreateEndpoints::visitorInfo);
        StandInServer.register("caseStory/visitorCaseStoryList", CreateEndpoints::visitorList);
        StandInServer.register("caseStoryCate/getId", CreateEndpoints::customTag);
    }

    /** Custom tag ids by "type/name": the same name and type always get the same id. */
    static final Map<String, String> CUSTOM_TAGS = new LinkedHashMap<>();
    private static final AtomicInteger TAG_IDS = new AtomicInteger(9000);

    /** A custom tag (name, type): answers its id (new for a name not seen under that type), name and type. */
    static StandInServer.Reply customTag(Map<String, String> p, Map<String, String> h) {
        String name = p.getOrDefault("name", "").trim();
        String type = p.getOrDefault("type", "");
        if (name.isEmpty()) return StandInServer.Reply.fail(400, "标签名称不能为空");
        String id;
        synchronized (CUSTOM_TAGS) {
            id = CUSTOM_TAGS.computeIfAbsent(type + "/" + name, k -> String.valueOf(TAG_IDS.incrementAndGet()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("name", name);
        data.put("type", type);
        return StandInServer.Reply.ok(data);
    }

    /** The streamed endpoint (text/event-stream) on the running server: AI role generation. */
    static void installStreams(HttpServer server) {
        server.createContext("/aiGenerate/role", CreateEndpoints::roleStream);
    }

    /**
     * AI roles as an event stream (form body: name, role_num, role[i][name] of the roles already
     * there): one alldata event with role_num new suspects named after the case, then done. A
     * blank name or a count outside 1..15 gives an error event.
     */
    static void roleStream(HttpExchange exchange) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String name = p.getOrDefault("name", "").trim();
        int num;
        try {
            num = Integer.parseInt(p.getOrDefault("role_num", "").trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        int existing = 0;
        while (p.containsKey("role[" + existing + "][name]")) existing++;
        Gson gson = new Gson();
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            if (name.isEmpty() || num < 1 || num > 15) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("code", 400);
                error.put("message", name.isEmpty() ? "请先填写案件名称" : "角色数量需为 1-15 名");
                event(out, "error", gson.toJson(error));
                return;
            }
            List<Object> suspects = new ArrayList<>();
            for (int i = 1; i <= num; i++) {
                Map<String, Object> r = new LinkedHashMap<>();
                String role = name + "·角色" + (existing + i);
                r.put("name", role);
                r.put("public_identity", "《" + name + "》中的相关人物");
                r.put("intro", role + "与《" + name + "》一案有关");
                r.put("speak_style", "谨慎");
                r.put("relationships", "与其他角色相识");
                r.put("suspects", "案发当晚行踪不明");
                suspects.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("suspects", suspects);
            event(out, "alldata", gson.toJson(data));
            Map<String, Object> done = new LinkedHashMap<>();
            done.put("code", 200);
            done.put("msg", "success");
            event(out, "done", gson.toJson(done));
        }
    }

    private static void event(OutputStream out, String name, String data) throws IOException {
        out.write(("event: " + name + "\ndata: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static Map<String, Object> user(Map<String, String> headers) {
        String token = headers.get("token");
        return token == null ? null : StandInServer.USERS.get(token);
    }

    /** The text names the case and the choices sent (name is required, as the app checks). */
    static StandInServer.Reply generateText(Map<String, String> p, String what) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) return StandInServer.Reply.fail(400, "请先填写案件名称");
        StringBuilder text = new StringBuilder("《").append(name).append("》").append(what).append("：");
        append(text, "时代背景", p.get("background"));
        append(text, "案件类型", p.get("type"));
        append(text, "作案动机", p.get("motive"));
        append(text, "案情", p.get("intro"));
        // String data goes out encrypted, the way RequestHandler reads a string payload.
        return StandInServer.Reply.ok(CreateLibraryEndpoints.encrypted(new com.google.gson.Gson().toJson(text.toString())));
    }

    private static void append(StringBuilder text, String label, String value) {
        if (value != null && !value.isBlank()) text.append(label).append("为").append(value.trim()).append("；");
    }

    static StandInServer.Reply presetStyles(Map<String, String> p, Map<String, String> h) {
        List<Object> list = new ArrayList<>();
        String[][] styles = {{"本格推理", "线索公平", "冷静克制的推理笔调"}, {"悬疑惊悚", "氛围紧张", "压抑紧张的悬疑笔调"}};
        for (String[] s : styles) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("title", s[0]);
            e.put("subtitle", s[1]);
            e.put("content", s[2]);
            list.add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", list);
        return StandInServer.Reply.ok(data);
    }

    /** type "role" describes the role sent, anything else the map sent. */
    static StandInServer.Reply imagePrompt(Map<String, String> p, Map<String, String> h) {
        String type = p.getOrDefault("type", "");
        String subject = "role".equals(type) ? p.getOrDefault("role", "") : p.getOrDefault("map", "");
        return StandInServer.Reply.ok(("role".equals(type) ? "人物肖像：" : "场景地图：") + subject);
    }

    static StandInServer.Reply image(Map<String, String> p, Map<String, String> h) {
        if (p.getOrDefault("prompt", "").isBlank()) return StandInServer.Reply.fail(400, "请输入描述");
        return uploaded("ai-" + p.getOrDefault("type", ""));
    }

    private static StandInServer.Reply uploaded(String kind) {
        String id = kind + "-" + IMAGE_IDS.incrementAndGet();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("base_url", "http://127.0.0.1/");
        data.put("resource_id", id);
        data.put("show_url", "http://127.0.0.1/" + id + ".png");
        return StandInServer.Reply.ok(data);
    }

    /** One map a role sent (at least one), named after the case, each with three places. */
    static StandInServer.Reply maps(Map<String, String> p, Map<String, String> h) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) return StandInServer.Reply.fail(400, "请先填写案件名称");
        int count = Math.max(1, Math.min(5, array(p.get("role")).size()));
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            String id = "map-" + IMAGE_IDS.incrementAndGet();
            m.put("name", name + "地图" + i);
            m.put("img", "http://127.0.0.1/" + id + ".png");
            m.put("img_id", id);
            m.put("image_id", id);
            m.put("path", "/" + id + ".png");
            m.put("position_list", places(name + "地图" + i, 3));
            list.add(m);
        }
        return StandInServer.Reply.ok(list);
    }

    /** num places (as asked, 1..6) named after map_name, skipping the names its places sent in map already have. */
    static StandInServer.Reply positions(Map<String, String> p, Map<String, String> h) {
        int num;
        try {
            num = Integer.parseInt(p.getOrDefault("num", "").trim());
        } catch (NumberFormatException e) {
            return StandInServer.Reply.fail(400, "num 参数错误");
        }
        if (num < 1 || num > 6) return StandInServer.Reply.fail(400, "num 参数错误");
        String mapName = p.getOrDefault("map_name", "地图");
        List<String> taken = new ArrayList<>();
        for (JsonElement m : array(p.get("map"))) {
            JsonObject map = m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
            JsonElement places = map.get("position_list");
            if (!map.has("name") || !mapName.equals(map.get("name").getAsString()) || places == null || !places.isJsonArray()) continue;
            for (JsonElement e : places.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("name")) taken.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return StandInServer.Reply.ok(places(mapName, num, taken));
    }

    private static List<Object> places(String mapName, int num) {
        return places(mapName, num, List.of());
    }

    private static List<Object> places(String mapName, int num, List<String> taken) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; list.size() < num; i++) {
            if (taken.contains(mapName + "·地点" + i)) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("name", mapName + "·地点" + i);
            e.put("desc", mapName + "中的第" + i + "处地点");
            e.put("init", i == 1 ? 1 : 0);
            e.put("is_init", i == 1 ? 1 : 0);
            list.add(e);
        }
        return list;
    }

    private static JsonArray array(String json) {
        if (json == null || json.isBlank()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /**
     * Publishes (id null) or edits an own case, stored as sent for review (status 2, 审核中): the name is
     * required and 3..15 roles; the answer carries the id and a difficulty from the number of roles.
     */
    static synchronized StandInServer.Reply save(Map<String, String> p, Map<String, String> h, String id) {
        Map<String, Object> user = user(h);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) return StandInServer.Reply.fail(400, "请填写案件名称");
        int roles = array(p.get("role")).size();
        if (roles < 3 || roles > 15) return StandInServer.Reply.fail(400, "角色数量需为 3-15 名");
        Map<String, String> stored;
        if (id == null) {
            id = String.valueOf(CASE_IDS.incrementAndGet());
            stored = new LinkedHashMap<>();
            MY_CASES.put(id, stored);
        } else {
            stored = MY_CASES.get(id);
            if (stored == null || !String.valueOf(user.get("id")).equals(stored.get("user_id"))) {
                return StandInServer.Reply.fail(400, "案件不存在");
            }
        }
        stored.putAll(p);
        stored.put("id", id);
        stored.put("user_id", String.valueOf(user.get("id")));
        stored.put("status", "2");
        stored.put("difficulty", String.valueOf(roles >= 10 ? 2 : roles >= 6 ? 1 : 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("difficulty", stored.get("difficulty"));
        return StandInServer.Reply.ok(data);
    }

    /**
     * The detail of an own case (caseStory/info answers it when the id is no listed case): what was
     * published, under the detail's names, with its owner (a user signed in once); roles, maps and places
     * get numeric ids by position, and the paths sent (cover, role avatars, map images) their full
     * addresses on this server.
     */
    @SuppressWarnings("unchecked")
    static synchronized Map<String, Object> ownInfo(String id) {
        Map<String, String> c = MY_CASES.get(id);
        if (c == null) return null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("title", c.get("name"));
        Map<String, Object> owner = signedInUser(c.get("user_id"));
        data.put("user_id", c.get("user_id"));
        data.put("user_nickname", owner == null ? "" : owner.get("nickname"));
        data.put("user_head_image", owner == null ? "" : owner.getOrDefault("head_image", ""));
        for (String key : new String[]{"intro", "base_info", "writing_style", "is_public", "cover_img", "cover_img_id",
                "cover_video", "cover_video_id", "back_music", "back_music_id", "status", "difficulty"}) {
            data.put(key, c.getOrDefault(key, ""));
        }
        data.put("cover_img_url", fullUrl(c.get("cover_img")));
        List<Integer> cates = new ArrayList<>();
        for (JsonElement e : array(c.get("cate_id"))) cates.add(Integer.parseInt(e.getAsString()));
        data.put("cate_id", cates);
        Gson gson = new Gson();
        List<Object> roles = new ArrayList<>();
        int n = 0;
        for (JsonElement e : array(c.get("role"))) {
            Map<String, Object> role = gson.fromJson(e, Map.class);
            role.put("id", ++n);
            role.put("role", role.remove("public_identity"));
            role.put("timbre_model", String.valueOf(role.remove("timber_model")));
            role.put("avatar_url", fullUrl((String) role.get("avatar")));
            roles.add(role);
        }
        data.put("role", roles);
        List<Object> maps = new ArrayList<>();
        n = 0;
        int places = 0;
        for (JsonElement e : array(c.get("map"))) {
            Map<String, Object> map = gson.fromJson(e, Map.class);
            map.put("id", ++n);
            map.put("image_url", fullUrl((String) map.get("image")));
            for (Object o : (List<?>) map.getOrDefault("position_list", new ArrayList<>())) {
                ((Map<String, Object>) o).put("id", ++places);
            }
            maps.add(map);
        }
        data.put("map", maps);
        return data;
    }

    /** A path as sent (e.g. "/library/1.png") as an address on this server; full addresses and blanks stay. */
    private static String fullUrl(String path) {
        if (path == null || path.isBlank() || path.startsWith("http")) return path == null ? "" : path;
        return "http://127.0.0.1/" + path.replaceFirst("^/+", "");
    }

    static synchronized StandInServer.Reply delete(Map<String, String> p, Map<String, String> h) {
        Map<String, Object> user = user(h);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, String> c = MY_CASES.get(p.getOrDefault("id", ""));
        if (c == null || !String.valueOf(user.get("id")).equals(c.get("user_id"))) {
            return StandInServer.Reply.fail(400, "案件不存在");
        }
        MY_CASES.remove(c.get("id"));
        return StandInServer.Reply.ok(null);
    }

    static synchronized StandInServer.Reply myList(Map<String, String> p, Map<String, String> h) {
        Map<String, Object> user = user(h);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        return page(p, casesOf(String.valueOf(user.get("id"))));
    }

    /** How many own cases the user id has (the ones caseStory/myCaseStoryList lists; user/info's total_case_story). */
    static synchronized int caseCount(String userId) {
        return casesOf(userId).size();
    }

    private static List<Object> casesOf(String userId) {
        List<Object> all = new ArrayList<>();
        for (Map<String, String> c : MY_CASES.values()) {
            if (!userId.equals(c.get("user_id"))) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", c.get("id"));
            e.put("title", c.get("name"));
            e.put("cover_img", c.getOrDefault("cover_img", ""));
            e.put("difficulty", Integer.parseInt(c.get("difficulty")));
            e.put("status", Integer.parseInt(c.get("status")));
            e.put("status_dec", "审核中");
            e.put("play_num", "0");
            e.put("success_rate", "0");
            e.put("category_names", new ArrayList<>());
            all.add(e);
        }
        return all;
    }

    private static StandInServer.Reply page(Map<String, String> p, List<Object> all) {
        int page = Math.max(1, HomeEndpoints.number(p, "page", 1));
        int size = Math.max(1, HomeEndpoints.number(p, "page_size", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", new ArrayList<>(all.subList(from, to)));
        data.put("count", all.size());
        return StandInServer.Reply.ok(data);
    }

    /** The user with the id among those signed in (the last token's when several), or null. */
    private static Map<String, Object> signedInUser(String userId) {
        Map<String, Object> user = null;
        for (Map<String, Object> u : StandInServer.USERS.values()) {
            if (userId.equals(String.valueOf(u.get("id")))) user = u;
        }
        return user;
    }

    /** A creator's page: the signed-in user or an author of the sample cases, by user_id; fans and follows are MineEndpoints' follows. */
    static StandInServer.Reply visitorInfo(Map<String, String> p, Map<String, String> h) {
        String userId = p.getOrDefault("user_id", "");
        Map<String, Object> user = signedInUser(userId);
        String nickname = user == null ? null : String.valueOf(user.get("nickname"));
        for (Map<String, Object> c : HomeEndpoints.CASES) {
            if (userId.equals(c.get("user_id"))) nickname = (String) c.get("nickname");
        }
        if (nickname == null) return StandInServer.Reply.fail(400, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", userId);
        data.put("nickname", nickname);
        data.put("head_image", "");
        data.put("is_member", "0");
        data.put("is_follow", MineEndpoints.follows(h, userId) ? 1 : 0);
        data.put("total_story", String.valueOf(worksOf(userId).size()));
        data.put("total_fans", String.valueOf(MineEndpoints.fans(userId)));
        data.put("total_follow", String.valueOf(user == null ? 0 : MineEndpoints.set(MineEndpoints.FOLLOWING, user).size()));
        return StandInServer.Reply.ok(data);
    }

    static synchronized StandInServer.Reply visitorList(Map<String, String> p, Map<String, String> h) {
        return page(p, worksOf(p.getOrDefault("user_id", "")));
    }

    /** A creator's works: the sample cases by that user, then the cases that user published. */
    private static List<Object> worksOf(String userId) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : HomeEndpoints.CASES) {
            if (!userId.equals(c.get("user_id"))) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", c.get("id"));
            e.put("title", c.get("title"));
            e.put("cover_img", "");
            e.put("difficulty", 0);
            e.put("play_num", "0");
            e.put("success_rate", "0");
            e.put("category_names", new ArrayList<>());
            all.add(e);
        }
        all.addAll(casesOf(userId));
        return all;
    }
}
