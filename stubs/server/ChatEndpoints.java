/*
 * Stand-in endpoints of case play (NOT the real service): the suspects of a play, the evidence it
 * collected (list, save, change icon), the chat models, assist questions, speech synthesis, a
 * suspect's chat history, the play's investigate history, and the suspect's reply as an event stream (SSE) built from the question
 * sent. State in memory, by play id.
 */
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChatEndpoints {

    /** The suspects every play has: id, name, role (CasePlayRoleListApi.Role's fields). */
    public static final List<Map<String, Object>> ROLES = new ArrayList<>();

    /** Evidence records by play id (CasePlayEvidenceListApi.Item's fields). */
    public static final Map<String, List<Map<String, Object>>> EVIDENCE = new ConcurrentHashMap<>();

    /** Chat history by "playId|roleId" (CasePlayRoleChatHistoryApi.Record's fields). */
    public static final Map<String, List<Map<String, Object>>> HISTORY = new ConcurrentHashMap<>();

    private static final AtomicInteger IDS = new AtomicInteger(100);
    private static final Gson GSON = new Gson();

    static {
        ROLES.add(role("r1", "管家老周", "管家，沉默寡言", "3"));
        ROLES.add(role("r2", "林小姐", "死者的侄女", "5"));
        ROLES.add(role("r3", "赵医生", "家庭医生", "1"));
    }

    private ChatEndpoints() {
    }

    static void install() {
        StandInServer.register("caseStoryPlay/roleList", ChatEndpoints::roleList);
        StandInServer.register("caseStoryPlayEvidence/list", ChatEndpoints::evidenceList);
        StandInServer.register("caseStoryPlayEvidence/save", ChatEndpoints::evidenceSave);
        StandInServer.register("caseStoryPlayEvidence/updateIcon", ChatEndpoints::evidenceUpdateIcon);
        StandInServer.register("caseStoryPlay/roleChatHistory", ChatEndpoints::roleChatHistory);
        StandInServer.register("caseStoryPlay/history", ChatEndpoints::caseHistory);
        StandInServer.register("caseStoryPlay/generateRoleChatQuestion", ChatEndpoints::assistQuestions);
        StandInServer.register("story_chat/getList", ChatEndpoints::chatModels);
        StandInServer.register("ai/speechSynthesis", ChatEndpoints::speech);
    }

    /**
     * The streamed endpoints, answered as text/event-stream on the running server. A context
     * matches every path it begins, so roleChatHistory keeps the plain handler ([plain]).
     */
    static void installStreams(HttpServer server, HttpHandler plain) {
        server.createContext("/caseStoryPlay/roleChat", ChatEndpoints::roleChat);
        server.createContext("/caseStoryPlay/roleChatHistory", plain);
        server.createContext("/speech/", ChatEndpoints::audio);
    }

    private static Map<String, Object> role(String id, String name, String intro, String state) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("name", name);
        r.put("role", intro);
        r.put("intro", intro);
        r.put("avatar", "");
        r.put("avatar_url", "");
        r.put("speak_style", "");
        r.put("relationship", "");
        r.put("suspects", "");
        r.put("timbre_id", "t-" + id);
        r.put("round", "0");
        r.put("state", state);
        return r;
    }

    /** id: the play; without one, 400. Pages of page_size roles. */
    static StandInServer.Reply roleList(Map<String, String> p, Map<String, String> h) {
        String play = p.getOrDefault("id", "").trim();
        if (play.isEmpty()) return StandInServer.Reply.fail(400, "游玩记录不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", page(ROLES, p));
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply evidenceList(Map<String, String> p, Map<String, String> h) {
        String play = p.getOrDefault("id", "").trim();
        if (play.isEmpty()) return StandInServer.Reply.fail(400, "游玩记录不存在");
        List<Map<String, Object>> all = EVIDENCE.getOrDefault(play, new ArrayList<>());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(all, p));
        data.put("count", String.valueOf(all.size()));
        data.put("page", p.getOrDefault("page", "1"));
        data.put("page_size", p.getOrDefault("page_size", "10"));
        return StandInServer.Reply.ok(data);
    }

    /** id: the play, evidence_id: the evidence found; both needed. Answers the new record's id. */
    static StandInServer.Reply evidenceSave(Map<String, String> p, Map<String, String> h) {
        String play = p.getOrDefault("id", "").trim();
        String evidence = p.getOrDefault("evidence_id", "").trim();
        if (play.isEmpty() || evidence.isEmpty()) return StandInServer.Reply.fail(400, "证物不存在");
        Map<String, Object> e = new LinkedHashMap<>();
        String id = String.valueOf(IDS.incrementAndGet());
        e.put("id", id);
        e.put("evidence_id", evidence);
        // Evidence a scene search found keeps the case's name and text for it.
        Map<String, Object> known = InvestigateEndpoints.findEvidence(play, evidence);
        e.put("name", known != null ? known.get("name") : "证物 " + evidence);
        e.put("description", known != null ? known.get("description") : "在现场找到的" + evidence);
        e.put("icon", "");
        e.put("icon_id", "");
        e.put("icon_url", "");
        e.put("type", "1");
        e.put("from", "现场");
        e.put("clue", known != null ? known.get("clue") : "");
        e.put("round", "1");
        e.put("case_story_play_id", play);
        EVIDENCE.computeIfAbsent(play, k -> new ArrayList<>()).add(0, e);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        return StandInServer.Reply.ok(data);
    }

    /** id: an evidence record; icon and icon_id replace its picture. An unknown id fails. */
    static StandInServer.Reply evidenceUpdateIcon(Map<String, String> p, Map<String, String> h) {
        String id = p.getOrDefault("id", "").trim();
        for (List<Map<String, Object>> list : EVIDENCE.values()) {
            for (Map<String, Object> e : list) {
                if (id.equals(e.get("id"))) {
                    e.put("icon", p.getOrDefault("icon", ""));
                    e.put("icon_url", p.getOrDefault("icon", ""));
                    e.put("icon_id", p.getOrDefault("icon_id", ""));
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", id);
                    return StandInServer.Reply.ok(data);
                }
            }
        }
        return StandInServer.Reply.fail(400, "证物不存在");
    }

    static StandInServer.Reply roleChatHistory(Map<String, String> p, Map<String, String> h) {
        List<Map<String, Object>> all = HISTORY.getOrDefault(p.getOrDefault("play_id", "") + "|" + p.getOrDefault("role_id", ""), new ArrayList<>());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(all.size()));
        data.put("data_list", page(all, p));
        return StandInServer.Reply.ok(data);
    }

    /** Investigate (map search) records of a play by its id, newest first; a play without records has none. */
    public static final Map<String, List<Map<String, Object>>> CASE_HISTORY = new ConcurrentHashMap<>();

    static StandInServer.Reply caseHistory(Map<String, String> p, Map<String, String> h) {
        List<Map<String, Object>> all = CASE_HISTORY.getOrDefault(p.getOrDefault("id", ""), new ArrayList<>());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(all.size()));
        data.put("data_list", page(all, p));
        return StandInServer.Reply.ok(data);
    }

    /** Three questions for the suspect asked about (role_id); an unknown suspect gets none. */
    static StandInServer.Reply assistQuestions(Map<String, String> p, Map<String, String> h) {
        Map<String, Object> r = find(p.getOrDefault("role_id", ""));
        List<String> questions = new ArrayList<>();
        if (r != null) {
            String name = String.valueOf(r.get("name"));
            questions.add(name + "，案发当晚你在哪里？");
            questions.add(name + "，你和死者是什么关系？");
            questions.add(name + "，你最后一次见到死者是什么时候？");
        }
        return StandInServer.Reply.ok(questions);
    }

    static StandInServer.Reply chatModels(Map<String, String> p, Map<String, String> h) {
        List<Object> list = new ArrayList<>();
        list.add(model("m1", "标准模型", "0", "1", "0"));
        list.add(model("m2", "进阶模型", "2", "0", "0"));
        list.add(model("m3", "停用模型", "5", "0", "1"));
        return StandInServer.Reply.ok(list);
    }

    /** The coins a round on the chat model id costs (its money; an unknown model is free). */
    @SuppressWarnings("unchecked")
    static int modelMoney(String id) {
        for (Object m : (List<Object>) chatModels(Map.of(), Map.of()).data) {
            if (id.equals(((Map<String, Object>) m).get("id"))) return Integer.parseInt(String.valueOf(((Map<String, Object>) m).get("money")));
        }
        return 0;
    }

    private static Map<String, Object> model(String id, String name, String money, String def, String disabled) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("money", money);
        m.put("is_user_default", def);
        m.put("is_exclusive", "0");
        m.put("is_member_free", "0");
        m.put("describe", name + "的说明");
        m.put("is_disabled", disabled);
        return m;
    }

    /**
     * text to speak; blank text fails. Answers an address on this server (the request's host) of the
     * speech: named after the timbre and the text, its length from the text's ([audio]).
     */
    static StandInServer.Reply speech(Map<String, String> p, Map<String, String> h) {
        String text = p.getOrDefault("text", "").trim();
        if (text.isEmpty()) return StandInServer.Reply.fail(400, "合成文本不能为空");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("audio", "http://" + h.getOrDefault("host", "127.0.0.1") + "/speech/" + p.getOrDefault("mix_timbre_id", "")
                + "-" + Integer.toHexString(text.hashCode()) + "-" + text.length() + ".wav");
        return StandInServer.Reply.ok(data);
    }

    /** The speech of /speech/{timbre}-{hash}-{chars}.wav: a quiet 8 kHz tone of 50 ms a character (at most 2 s). */
    static void audio(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        int chars = Integer.parseInt(name.replaceAll(".*-(\\d+)\\.wav$", "$1"));
        CreateLibraryEndpoints.sendWav(exchange, CreateLibraryEndpoints.tone(440, Math.min(chars * 400, 16000), 2000));
    }

    /**
     * The suspect (id) answers the question (message) of a play (play_id) as an event stream: the
     * reply in message events, then done with the record, which is kept in the chat history. An
     * unknown suspect or a blank question gets an error event.
     */
    static void roleChat(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String play = p.getOrDefault("play_id", "");
        Map<String, Object> r = find(p.getOrDefault("id", ""));
        String question = p.getOrDefault("message", "").trim();
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            if (r == null || question.isEmpty()) {
                event(out, "error", GSON.toJson(Map.of("code", 400, "message", r == null ? "嫌疑人不存在" : "问题不能为空")));
                return;
            }
            if (!CasePlayEndpoints.chargeRound(play, exchange.getRequestHeaders().getFirst("token"))) {
                event(out, "error", GSON.toJson(Map.of("code", 40001, "message", "金币余额不足")));
                return;
            }
            String reply = "关于“" + question + "”，我（" + r.get("name") + "）什么都不知道。";
            for (int i = 0; i < reply.length(); i += 4) {
                event(out, "message", GSON.toJson(reply.substring(i, Math.min(reply.length(), i + 4))));
            }
            List<Map<String, Object>> history = HISTORY.computeIfAbsent(play + "|" + r.get("id"), k -> new ArrayList<>());
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", String.valueOf(IDS.incrementAndGet()));
            record.put("role_id", r.get("id"));
            record.put("message", question);
            record.put("reply", reply);
            record.put("read_content", reply);
            record.put("state", r.get("state"));
            record.put("round", String.valueOf(history.size() + 1));
            history.add(0, record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", reply);
            data.put("read_content", reply);
            data.put("state", r.get("state"));
            data.put("round", record.get("round"));
            data.put("history", record);
            Map<String, Object> done = new LinkedHashMap<>();
            done.put("code", 200);
            done.put("msg", "success");
            done.put("data", data);
            event(out, "done", GSON.toJson(done));
        }
    }

    private static void event(OutputStream out, String name, String data) throws IOException {
        out.write(("event: " + name + "\ndata: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static Map<String, Object> find(String roleId) {
        for (Map<String, Object> r : ROLES) if (r.get("id").equals(roleId)) return r;
        return null;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Math.max(1, parse(p.get("page"), 1));
        int size = Math.max(1, parse(p.get("page_size"), 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
