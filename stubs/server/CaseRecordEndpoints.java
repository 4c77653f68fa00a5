/*
 * Stand-in endpoints of the case tab's play records (NOT the real service): caseStoryRecord/record
 * lists the cases the user of the "token" header has plays (saves of CasePlayEndpoints) of, one
 * record a case with its ongoing and finished plays; caseStoryRecord/delete hides the records whose
 * ids the app sent. A finished play also goes into the user's played-case list of MineEndpoints.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CaseRecordEndpoints {

    /** Save ids whose record the user deleted; their plays no longer show in the record list. */
    static final Set<String> HIDDEN = ConcurrentHashMap.newKeySet();

    private CaseRecordEndpoints() {
    }

    static void install() {
        StandInServer.register("caseStoryRecord/record", CaseRecordEndpoints::records);
        StandInServer.register("caseStoryRecord/delete", CaseRecordEndpoints::delete);
    }

    /** The player a save belongs to: the user's key, or "" without a known token. */
    static String player(Map<String, String> headers) {
        String key = MineEndpoints.playerKey(headers);
        return key == null ? "" : key;
    }

    /** A finished play: a played-case record for its user (is_win and the case's title). */
    static void finished(Map<String, Object> save) {
        String player = (String) save.get("player");
        if (player == null || player.isEmpty()) return;
        Map<String, Object> c = CasePlayEndpoints.findCase((String) save.get("case_story_id"));
        int win = (Integer) save.get("is_win");
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        MineEndpoints.RECORDS.computeIfAbsent(player, k -> java.util.Collections.synchronizedList(new ArrayList<>()))
                .add(0, MineEndpoints.record((String) save.get("id"), (String) c.get("title"), 0, win, win == 1 ? "15" : "0", at));
    }

    /** The record id of a case in a user's list. */
    private static String recordId(String caseId) {
        return "r" + caseId;
    }

    /** The user's visible saves by case id, the newest case first. */
    private static Map<String, List<Map<String, Object>>> playsByCase(String player) {
        List<Map<String, Object>> saves = new ArrayList<>();
        for (Map<String, Object> s : CasePlayEndpoints.SAVES.values()) {
            if (player.equals(s.get("player")) && !HIDDEN.contains((String) s.get("id"))) saves.add(s);
        }
        saves.sort((a, b) -> Integer.compare(number(b), number(a)));
        Map<String, List<Map<String, Object>>> byCase = new LinkedHashMap<>();
        for (Map<String, Object> s : saves) {
            byCase.computeIfAbsent((String) s.get("case_story_id"), k -> new ArrayList<>()).add(s);
        }
        return byCase;
    }

    private static int number(Map<String, Object> save) {
        return Integer.parseInt(((String) save.get("id")).substring(1));
    }

    /** One play as CaseStoryRecordApi.Save: its round is the number of searches made in it. */
    private static Map<String, Object> play(Map<String, Object> save) {
        boolean finished = Boolean.TRUE.equals(save.get("finished"));
        boolean win = finished && (Integer) save.get("is_win") == 1;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", save.get("id"));
        p.put("status", finished ? "2" : "1");
        p.put("status_dec", finished ? "已结案" : "进行中");
        p.put("is_win", win ? "1" : "0");
        p.put("win_dec", finished ? (win ? "破案成功" : "破案失败") : "");
        p.put("updated_at", "");
        p.put("round", String.valueOf(ChatEndpoints.CASE_HISTORY.getOrDefault((String) save.get("id"), List.of()).size() + 1));
        return p;
    }

    /** One page of the user's records; status "1" keeps those with an ongoing play, "2" those with a finished one. */
    static StandInServer.Reply records(Map<String, String> params, Map<String, String> headers) {
        String player = MineEndpoints.playerKey(headers);
        if (player == null) return StandInServer.Reply.fail(-401, "请先登录");
        String status = CasePlayEndpoints.param(params, "status");
        List<Object> matching = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : playsByCase(player).entrySet()) {
            List<Object> ongoing = new ArrayList<>();
            List<Object> finished = new ArrayList<>();
            for (Map<String, Object> s : e.getValue()) {
                (Boolean.TRUE.equals(s.get("finished")) ? finished : ongoing).add(play(s));
            }
            if (status.equals("1") && ongoing.isEmpty() || status.equals("2") && finished.isEmpty()) continue;
            Map<String, Object> c = CasePlayEndpoints.findCase(e.getKey());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", recordId(e.getKey()));
            r.put("case_story_id", e.getKey());
            r.put("title", c.get("title"));
            r.put("cover_img", c.get("cover_img"));
            r.put("cover_video", c.get("cover_video"));
            r.put("difficulty", "0");
            r.put("show_base_info", c.get("show_base_info"));
            r.put("back_music", c.get("back_music"));
            String type = HomeEndpoints.CASE_TYPE.get(e.getKey());
            r.put("category_name", type == null ? List.of() : List.of(HomeEndpoints.TYPES[Integer.parseInt(type) - 1]));
            r.put("ongoing_list", ongoing);
            r.put("finished_list", Map.of("count", finished.size(), "list", finished));
            matching.add(r);
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(params.getOrDefault("page_size", "10")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", matching.subList(Math.min(matching.size(), (page - 1) * size), Math.min(matching.size(), page * size)));
        data.put("count", matching.size());
        return StandInServer.Reply.ok(data);
    }

    /** Hides the user's records whose ids were sent ("id", comma separated); none of them found: 404. */
    static StandInServer.Reply delete(Map<String, String> params, Map<String, String> headers) {
        String player = MineEndpoints.playerKey(headers);
        if (player == null) return StandInServer.Reply.fail(-401, "请先登录");
        Set<String> ids = new java.util.HashSet<>(java.util.Arrays.asList(CasePlayEndpoints.param(params, "id").split(",")));
        int hidden = 0;
        for (Map.Entry<String, List<Map<String, Object>>> e : playsByCase(player).entrySet()) {
            if (!ids.contains(recordId(e.getKey()))) continue;
            for (Map<String, Object> s : e.getValue()) HIDDEN.add((String) s.get("id"));
            hidden++;
        }
        return hidden == 0 ? StandInServer.Reply.fail(404, "记录不存在") : StandInServer.Reply.ok(null);
    }
}
