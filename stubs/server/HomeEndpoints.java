/*
 * Stand-in endpoints of the home tab and the discovery lists (NOT the real service): the case index
 * the home pager pages through, banners, case categories and the filtered case list. Cases are
 * kept in memory; every list answers the page / page_size (and filters) the app sent, as
 * {"data_list": [...], "count": total}. No image URLs are given (empty strings): nothing is fetched
 * from outside. The case music is a tone this server writes (installMedia). The index and the list
 * leave out, for a signed-in user, the cases of the authors it banned (MineEndpoints).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeEndpoints {

    /** The cases, in the order the index lists them; each holds the fields of CaseStoryIndexApi.Data. */
    public static final List<Map<String, Object>> CASES = new ArrayList<>();

    /** Category id ("1".."3") of each case, by case id. */
    static final Map<String, String> CASE_TYPE = new LinkedHashMap<>();

    static final String[] TYPES = {"本格推理", "悬疑惊悚", "情感故事"};

    static {
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(i));
            c.put("title", "测试案件" + i);
            c.put("intro", "测试案件" + i + "的简介");
            c.put("nickname", "作者" + i);
            c.put("user_id", String.valueOf(100 + i));
            c.put("head_image", "");
            c.put("cover_img", "");
            c.put("cover_video", "");
            c.put("back_music", "");
            c.put("show_base_info", "1");
            c.put("play_num", String.valueOf(i * 37 % 100 + 1));
            c.put("success_rate", String.valueOf(i * 53 % 90 + 5));
            // Case 8 costs 30 coins to play (CasePlayEndpoints takes them when its first save is made).
            if (i == 8) c.put("play_coin", "30");
            List<Object> roles = new ArrayList<>();
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("id", String.valueOf(1000 + i));
            role.put("case_story_id", String.valueOf(i));
            role.put("name", "侦探" + i);
            role.put("intro", "");
            role.put("avatar", "");
            role.put("role", "侦探");
            roles.add(role);
            c.put("role", roles);
            CASES.add(c);
            CASE_TYPE.put(String.valueOf(i), String.valueOf((i - 1) % TYPES.length + 1));
        }
    }

    private HomeEndpoints() {
    }

    /**
     * Serves the case music under /media/ (a short tone written by [tone]) and, once the port is
     * known, gives every case with no music its address.
     */
    static void installMedia(HttpServer server) {
        server.createContext("/media/", HomeEndpoints::tone);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/case";
        for (Map<String, Object> c : CASES) {
            if ("".equals(c.get("back_music"))) c.put("back_music", base + c.get("id") + ".wav");
        }
    }

    /** Two seconds of a soft 220 Hz tone: a plain WAV file, loopable. */
    static void tone(HttpExchange exchange) throws IOException {
        CreateLibraryEndpoints.sendWav(exchange, CreateLibraryEndpoints.tone(220, 16000, 4000));
    }

    static void install() {
        StandInServer.register("caseStory/index", HomeEndpoints::index);
        StandInServer.register("common_api/banners", HomeEndpoints::banners);
        StandInServer.register("caseStoryCate/cateList", HomeEndpoints::cateList);
        StandInServer.register("caseStoryCate/caseStoryCateList", HomeEndpoints::caseStoryCateList);
        StandInServer.register("caseStory/list", HomeEndpoints::list);
        StandInServer.register("caseStory/shareInfo", HomeEndpoints::shareInfo);
        StandInServer.register("caseStory/info", HomeEndpoints::info);
    }

    static int number(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of [all]: page (from 1) and page_size as sent. */
    static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> params) {
        int page = Math.max(1, number(params, "page", 1));
        int size = Math.max(1, number(params, "page_size", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", new ArrayList<>(all.subList(from, to)));
        data.put("count", all.size());
        return data;
    }

    /** [cases] less those whose author the user of the "token" header banned (MineEndpoints.bans). */
    static List<Map<String, Object>> unbanned(List<Map<String, Object>> cases, Map<String, String> headers) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> c : cases) if (!MineEndpoints.bans(headers, (String) c.get("user_id"))) shown.add(c);
        return shown;
    }

    static StandInServer.Reply index(Map<String, String> params, Map<String, String> headers) {
        return StandInServer.Reply.ok(page(unbanned(CASES, headers), params));
    }

    /** source: where the banners show; every banner names it as its position. */
    static StandInServer.Reply banners(Map<String, String> params, Map<String, String> headers) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", i);
            b.put("title", "活动" + i);
            b.put("image_id", i);
            b.put("type", "1");
            b.put("position", params.getOrDefault("source", ""));
            b.put("url", "");
            b.put("status", "1");
            b.put("image", "");
            list.add(b);
        }
        return StandInServer.Reply.ok(list);
    }

    static List<Object> named(String[] names, boolean withUser) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", withUser ? String.valueOf(i + 1) : (Object) (i + 1));
            e.put("name", names[i]);
            if (withUser) e.put("is_user", "0");
            list.add(e);
        }
        return list;
    }

    static Map<String, Object> categories(boolean withUser) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("background", named(new String[]{"古代", "现代", "未来"}, withUser));
        data.put("case_motive", named(new String[]{"复仇", "财产", "情感"}, withUser));
        data.put("case_type", named(TYPES, withUser));
        return data;
    }

    static StandInServer.Reply cateList(Map<String, String> params, Map<String, String> headers) {
        return StandInServer.Reply.ok(categories(false));
    }

    /** case_story_id: the case whose categories are asked for; an unknown case is an error. */
    static StandInServer.Reply caseStoryCateList(Map<String, String> params, Map<String, String> headers) {
        String caseId = params.getOrDefault("case_story_id", "");
        if (!CASE_TYPE.containsKey(caseId) && CreateEndpoints.ownInfo(caseId) == null) {
            return StandInServer.Reply.fail(400, "案件不存在");
        }
        return StandInServer.Reply.ok(categories(true));
    }

    /**
     * title (contained) and type_cate_id filter the cases; type orders them (the square's tabs: "1"
     * best success rate first, "2" most played first, "3" newest first); then page / page_size as sent.
     */
    static StandInServer.Reply list(Map<String, String> params, Map<String, String> headers) {
        String title = params.getOrDefault("title", "");
        String type = params.getOrDefault("type_cate_id", "");
        List<Map<String, Object>> ordered = unbanned(CASES, headers);
        String order = params.getOrDefault("type", "");
        if (order.equals("1") || order.equals("2")) {
            String key = order.equals("1") ? "success_rate" : "play_num";
            ordered.sort((a, b) -> Integer.parseInt((String) b.get(key)) - Integer.parseInt((String) a.get(key)));
        } else if (order.equals("3")) {
            ordered.sort((a, b) -> Integer.parseInt((String) b.get("id")) - Integer.parseInt((String) a.get("id")));
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : ordered) {
            String id = (String) c.get("id");
            if (!title.isEmpty() && !((String) c.get("title")).contains(title)) continue;
            if (!type.isEmpty() && !type.equals(CASE_TYPE.get(id))) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", id);
            e.put("title", c.get("title"));
            e.put("cover_img", "");
            e.put("difficulty", 1);
            List<String> names = new ArrayList<>();
            names.add(TYPES[Integer.parseInt(CASE_TYPE.get(id)) - 1]);
            e.put("category_names", names);
            e.put("play_num", c.get("play_num"));
            e.put("success_rate", c.get("success_rate"));
            e.put("successes_num", "0");
            e.put("fails_num", "0");
            found.add(e);
        }
        return StandInServer.Reply.ok(page(found, params));
    }

    /**
     * id: the case; user_code: the sharer. The QR link is the configured H5 share page with the
     * case id as its unnamed query value and the sharer's code; a sample case or an own one
     * (CreateEndpoints.ownInfo) answers, an unknown case or no code is 400.
     */
    static StandInServer.Reply shareInfo(Map<String, String> params, Map<String, String> headers) {
        String id = params.getOrDefault("id", "");
        String code = params.getOrDefault("user_code", "").trim();
        if (code.isEmpty()) return StandInServer.Reply.fail(400, "用户码不能为空");
        List<Map<String, Object>> known = new ArrayList<>(CASES);
        Map<String, Object> own = CreateEndpoints.ownInfo(id);
        if (own != null) own.put("nickname", own.get("user_nickname"));
        if (own != null) known.add(own);
        for (Map<String, Object> c : known) {
            if (!id.equals(c.get("id"))) continue;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("qr_code_url", "http://127.0.0.1/share.html?=" + id + "&user_code=" + code);
            data.put("title", c.get("title"));
            data.put("intro", c.get("intro"));
            data.put("cover_img_url", c.getOrDefault("cover_img_url", ""));
            data.put("user_nickname", c.get("nickname"));
            data.put("user_head_image", c.getOrDefault("user_head_image", ""));
            data.put("user_code", code);
            return StandInServer.Reply.ok(data);
        }
        return StandInServer.Reply.fail(400, "案件不存在");
    }

    /** id: the case; its details as CaseStoryInfoApi.Bean, or 400 for an unknown case. */
    static StandInServer.Reply info(Map<String, String> params, Map<String, String> headers) {
        String id = params.getOrDefault("id", "");
        for (Map<String, Object> c : CASES) {
            if (!id.equals(c.get("id"))) continue;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", id);
            data.put("title", c.get("title"));
            data.put("intro", c.get("intro"));
            data.put("user_id", c.get("user_id"));
            data.put("user_nickname", c.get("nickname"));
            data.put("user_head_image", "");
            data.put("cover_img_url", "");
            data.put("cover_video_url", "");
            data.put("back_music_url", "");
            data.put("difficulty", "0");
            data.put("play_num", "0");
            data.put("success_rate", "0");
            data.put("show_base_info", c.get("show_base_info"));
            List<String> names = new ArrayList<>();
            names.add(TYPES[Integer.parseInt(CASE_TYPE.get(id)) - 1]);
            data.put("cate_name", names);
            List<Object> roles = new ArrayList<>();
            for (Object o : (List<?>) c.get("role")) {
                Map<String, Object> role = new LinkedHashMap<>((Map<String, Object>) o);
                role.put("id", Integer.parseInt((String) role.get("id")));
                role.put("case_story_id", Integer.parseInt(id));
                roles.add(role);
            }
            data.put("role", roles);
            return StandInServer.Reply.ok(data);
        }
        Map<String, Object> own = CreateEndpoints.ownInfo(id);
        if (own != null) return StandInServer.Reply.ok(own);
        return StandInServer.Reply.fail(400, "案件不存在");
    }
}
