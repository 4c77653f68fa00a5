/*
 * Stand-in endpoint of the investigate screen (NOT the real service): the scene search of a play
 * (caseStoryPlay/mapSearch) as an event stream built from the action sent. Each search is kept as
 * a record of the play's history (ChatEndpoints.CASE_HISTORY).
 */
package stubs.server;

import com.google.gson.Gson;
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

public final class InvestigateEndpoints {

    private static final Gson GSON = new Gson();

    private InvestigateEndpoints() {
    }

    static void installStreams(HttpServer server) {
        server.createContext("/caseStoryPlay/mapSearch", InvestigateEndpoints::mapSearch);
    }

    /**
     * The evidence hidden at the places of a case's scene map (CasePlayEndpoints.info gives the
     * places): EvidenceReward's fields and the place.
     */
    static List<Map<String, Object>> caseEvidence(String caseId) {
        return List.of(
                Map.of("id", "e" + caseId + "-1", "place", "书房", "name", "撕碎的信", "type", "map",
                        "description", "书桌下揉成一团的信，字迹被水晕开。", "clue", "写信人约死者当晚在书房见面。"),
                Map.of("id", "e" + caseId + "-2", "place", "花园", "name", "泥泞的鞋印", "type", "map",
                        "description", "花园小径上一串新鲜的鞋印，通向后门。", "clue", "有人在雨停后从后门离开。"));
    }

    /** The evidence [id] of the case that play [play] is a save of; null when there is none. */
    static Map<String, Object> findEvidence(String play, String id) {
        Map<String, Object> save = CasePlayEndpoints.SAVES.get(play);
        if (save == null) return null;
        for (Map<String, Object> e : caseEvidence(String.valueOf(save.get("case_story_id")))) {
            if (e.get("id").equals(id)) return e;
        }
        return null;
    }

    /**
     * Form body: id (the play, required), play_action (blank = the opening look around). Streams
     * handle, the narration in chunks, then done with the result (content, choices, round, and the
     * evidence of a place the action names that the play has not collected yet).
     */
    static void mapSearch(HttpExchange exchange) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String play = p.getOrDefault("id", "").trim();
        String action = p.getOrDefault("play_action", "").trim();
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            if (play.isEmpty()) {
                event(out, "error", GSON.toJson(Map.of("code", 400, "message", "游玩记录不存在")));
                return;
            }
            if (!CasePlayEndpoints.chargeRound(play, exchange.getRequestHeaders().getFirst("token"))) {
                event(out, "error", GSON.toJson(Map.of("code", 40001, "message", "金币余额不足")));
                return;
            }
            List<Map<String, Object>> history = ChatEndpoints.CASE_HISTORY.computeIfAbsent(play, k -> new ArrayList<>());
            List<Map<String, Object>> found = new ArrayList<>();
            Map<String, Object> save = CasePlayEndpoints.SAVES.get(play);
            if (save != null && !action.isEmpty()) {
                for (Map<String, Object> e : caseEvidence(String.valueOf(save.get("case_story_id")))) {
                    boolean collected = ChatEndpoints.EVIDENCE.getOrDefault(play, List.of()).stream()
                            .anyMatch(c -> e.get("id").equals(c.get("evidence_id")));
                    if (action.contains((String) e.get("place")) && !collected) found.add(e);
                }
            }
            String content = action.isEmpty() ? "你来到案发现场，四下一片寂静。"
                    : found.isEmpty() ? "你" + action + "，没有发现新的线索。" : "你" + action + "，发现了" + found.get(0).get("name") + "。";
            event(out, "handle", "");
            for (int i = 0; i < content.length(); i += 4) {
                event(out, "message", GSON.toJson(content.substring(i, Math.min(content.length(), i + 4))));
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", "s" + play + "-" + (history.size() + 1));
            record.put("round", String.valueOf(history.size() + 1));
            record.put("content", content);
            record.put("play_action", action);
            record.put("choices", List.of(Map.of("id", "c1", "text", "查看四周"), Map.of("id", "c2", "text", "询问在场的人")));
            history.add(0, record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", content);
            data.put("choices", record.get("choices"));
            data.put("round", record.get("round"));
            data.put("evidence", found);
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
}
