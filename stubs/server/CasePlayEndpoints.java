/*
 * Stand-in endpoints of case play (NOT the real service): create a save (play) of a case, its info,
 * the start check, the protagonist settings, closing the case (finish), the case result and the
 * assessment, for the user of the "token" header. Saves are kept in memory by id; every answer is built from what
 * the app sent and from the case list of HomeEndpoints. The culprit of case i is suspect i mod 3 of
 * the suspects every play has (ChatEndpoints.ROLES).
 * A paid case (its play_coin) and a round on a paid chat model (the play's chat_model_id) take coins
 * from the user's credit2 (coins); a short balance answers 40001 (余额不足), as the app expects.
 */
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CasePlayEndpoints {

    /** Saves by save id: case_story_id, status, protagonist_*, finished, is_win, criminal, inference. */
    public static final Map<String, Map<String, Object>> SAVES = new ConcurrentHashMap<>();

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private CasePlayEndpoints() {
    }

    static void install() {
        StandInServer.register("caseStoryPlay/create", CasePlayEndpoints::create);
        StandInServer.register("caseStoryPlay/createToPlay", CasePlayEndpoints::create);
        StandInServer.register("caseStoryPlay/info", CasePlayEndpoints::info);
        StandInServer.register("caseStoryPlay/validStartPlay", CasePlayEndpoints::validStart);
        StandInServer.register("caseStoryPlay/update", CasePlayEndpoints::update);
        StandInServer.register("caseStoryPlay/finish", CasePlayEndpoints::finish);
        StandInServer.register("caseStoryPlay/getCaseResult", CasePlayEndpoints::caseResult);
        StandInServer.register("caseStoryPlay/getAssessment", CasePlayEndpoints::assessment);
        // A play call without a known token answers the token error (-401), as the other user calls do.
        for (String path : List.of("create", "createToPlay", "info", "validStartPlay", "update", "finish", "getCaseResult", "getAssessment")) {
            StandInServer.Handler handler = StandInServer.ENDPOINTS.get("caseStoryPlay/" + path);
            StandInServer.register("caseStoryPlay/" + path, (p, h) -> MineEndpoints.playerKey(h) == null ? StandInServer.Reply.fail(-401, "请先登录") : handler.handle(p, h));
        }
    }

    static String param(Map<String, String> params, String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    static Map<String, Object> findCase(String caseId) {
        for (Map<String, Object> c : HomeEndpoints.CASES) {
            if (caseId.equals(c.get("id"))) return c;
        }
        return null;
    }

    static Map<String, Object> culprit(String caseId) {
        return ChatEndpoints.ROLES.get(Integer.parseInt(caseId) % ChatEndpoints.ROLES.size());
    }

    /** The name of the suspect with [id], or the id itself when no suspect has it. */
    static String suspectName(Object id) {
        for (Map<String, Object> r : ChatEndpoints.ROLES) {
            if (r.get("id").equals(id)) return (String) r.get("name");
        }
        return String.valueOf(id);
    }

    /** A new save of the case sent as id, or the unfinished one already made for it. */
    static StandInServer.Reply create(Map<String, String> params, Map<String, String> headers) {
        String caseId = param(params, "id");
        if (caseId.isEmpty()) return StandInServer.Reply.fail(400, "案件ID不能为空");
        if (findCase(caseId) == null) return StandInServer.Reply.fail(404, CreateEndpoints.MY_CASES.containsKey(caseId) ? "案件审核中" : "案件不存在");
        Map<String, Object> save = null;
        String player = CaseRecordEndpoints.player(headers);
        for (Map<String, Object> s : SAVES.values()) {
            if (caseId.equals(s.get("case_story_id")) && !Boolean.TRUE.equals(s.get("finished")) && player.equals(s.get("player"))) save = s;
        }
        if (save == null) {
            Object price = findCase(caseId).get("play_coin");
            if (!charge(headers.get("token"), price == null ? 0 : Integer.parseInt(String.valueOf(price)), "付费案件")) {
                return StandInServer.Reply.fail(40001, "金币余额不足");
            }
            save = new ConcurrentHashMap<>();
            save.put("id", "p" + NEXT_ID.getAndIncrement());
            save.put("case_story_id", caseId);
            save.put("status", "1");
            save.put("protagonist_name", "");
            save.put("player", player);
            SAVES.put((String) save.get("id"), save);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", save.get("id"));
        data.put("status", save.get("status"));
        data.put("is_set_protagonist", ((String) save.get("protagonist_name")).isEmpty() ? "0" : "1");
        return StandInServer.Reply.ok(data);
    }

    /** Takes coins from the balance (credit2) of the token's user, with a coin record (project); false, taking nothing, when it is short. */
    static synchronized boolean charge(String token, int coins, String project) {
        if (coins <= 0) return true;
        Map<String, Object> user = token == null ? null : StandInServer.USERS.get(token);
        BigDecimal balance = new BigDecimal(String.valueOf(user == null ? "0" : user.getOrDefault("credit2", "0")));
        if (balance.compareTo(BigDecimal.valueOf(coins)) < 0) return false;
        user.put("credit2", balance.subtract(BigDecimal.valueOf(coins)).toPlainString());
        ShopEndpoints.coinRecord(user, project, -coins);
        return true;
    }

    /** Charges a round of the play (the money of its chat model; none chosen is free); false when short. */
    static boolean chargeRound(String playId, String token) {
        Map<String, Object> save = SAVES.get(playId);
        Object model = save == null ? null : save.get("chat_model_id");
        return model == null || charge(token, ChatEndpoints.modelMoney(String.valueOf(model)), "付费模型对话");
    }

    static Map<String, Object> save(Map<String, String> params) {
        return SAVES.get(param(params, "id"));
    }

    static StandInServer.Reply info(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> save = save(params);
        if (save == null) return StandInServer.Reply.fail(404, "存档不存在");
        Map<String, Object> c = findCase((String) save.get("case_story_id"));
        Map<String, Object> data = new LinkedHashMap<>(save);
        data.remove("finished");
        data.remove("player");
        data.put("title", c.get("title"));
        data.put("intro", c.get("intro"));
        data.put("show_base_info", c.get("show_base_info"));
        data.put("cover_img_url", "");
        data.put("cover_video_url", "");
        data.put("back_music_url", c.get("back_music"));
        data.put("is_win", Boolean.TRUE.equals(save.get("finished")) ? String.valueOf(save.get("is_win")) : "0");
        // The scene map of the play: one map of the case with two places (coordinates in percent).
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", "m" + save.get("case_story_id"));
        map.put("name", c.get("title") + "现场");
        map.put("image_url", "");
        map.put("position_list", List.of(Map.of("name", "书房", "x", "30", "y", "40"), Map.of("name", "花园", "x", "70", "y", "60")));
        data.put("map", List.of(map));
        data.put("current_map_id", map.get("id"));
        return StandInServer.Reply.ok(data);
    }

    /** status "1" while the save exists and is not closed. */
    static StandInServer.Reply validStart(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> save = save(params);
        Map<String, Object> data = new LinkedHashMap<>();
        if (save == null) {
            data.put("status", "0");
            data.put("err_msg", "存档不存在");
        } else if (Boolean.TRUE.equals(save.get("finished"))) {
            data.put("status", "0");
            data.put("err_msg", "案件已结案");
        } else {
            data.put("status", "1");
            data.put("err_msg", "");
        }
        return StandInServer.Reply.ok(data);
    }

    /** Stores the protagonist fields sent. */
    static StandInServer.Reply update(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> save = save(params);
        if (save == null) return StandInServer.Reply.fail(404, "存档不存在");
        for (String key : new String[]{"protagonist_name", "protagonist_avatar", "protagonist_sex",
                "protagonist_level", "protagonist_intro", "protagonist_style", "chat_model_id"}) {
            if (params.containsKey(key)) save.put(key, param(params, key));
        }
        return StandInServer.Reply.ok(null);
    }

    /** Closes the case: the criminal named is checked against the case's culprit. */
    static StandInServer.Reply finish(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> save = save(params);
        if (save == null) return StandInServer.Reply.fail(404, "存档不存在");
        String criminal = param(params, "criminal");
        if (criminal.isEmpty()) return StandInServer.Reply.fail(400, "请指认凶手");
        if (Boolean.TRUE.equals(save.get("finished"))) return StandInServer.Reply.fail(400, "案件已结案");
        int win = criminal.equals(culprit((String) save.get("case_story_id")).get("id")) ? 1 : 0;
        save.put("finished", Boolean.TRUE);
        save.put("is_win", win);
        save.put("criminal", criminal);
        save.put("inference", param(params, "inference"));
        CaseRecordEndpoints.finished(save);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", save.get("id"));
        data.put("is_win", win);
        data.put("criminal", culprit((String) save.get("case_story_id")).get("name"));
        data.put("truth", truth(save));
        return StandInServer.Reply.ok(data);
    }

    static String truth(Map<String, Object> save) {
        return "真凶是" + culprit((String) save.get("case_story_id")).get("name") + "。";
    }

    static Map<String, Object> result(Map<String, Object> save) {
        Map<String, Object> data = new LinkedHashMap<>();
        int win = (Integer) save.get("is_win");
        data.put("is_win", win);
        data.put("is_assessment", 1);
        // criminal: the true culprit; sub_criminal: the suspect the player named.
        data.put("criminal", culprit((String) save.get("case_story_id")).get("name"));
        data.put("sub_criminal", suspectName(save.get("criminal")));
        data.put("avatar", "");
        data.put("truth", truth(save));
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("content", win == 1 ? "明察秋毫的侦探" : "误入歧途的侦探");
        title.put("red", win == 1 ? "侦探" : "");
        data.put("title", title);
        return data;
    }

    static StandInServer.Reply caseResult(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> save = save(params);
        if (save == null) return StandInServer.Reply.fail(404, "存档不存在");
        if (!Boolean.TRUE.equals(save.get("finished"))) return StandInServer.Reply.fail(400, "案件尚未结案");
        return StandInServer.Reply.ok(result(save));
    }

    static StandInServer.Reply assessment(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> save = save(params);
        if (save == null) return StandInServer.Reply.fail(404, "存档不存在");
        if (!Boolean.TRUE.equals(save.get("finished"))) return StandInServer.Reply.fail(400, "案件尚未结案");
        Map<String, Object> data = result(save);
        boolean win = (Integer) save.get("is_win") == 1;
        data.put("subtitle", "");
        data.put("overall_comment", win ? "推理严密，指认正确。" : "指认有误，请再接再厉。");
        data.put("epilogue", "");
        List<Object> scores = new ArrayList<>();
        for (String label : new String[]{"观察", "推理", "交涉"}) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("label", label);
            s.put("value", win ? 80 : 40);
            s.put("min", 0);
            s.put("max", 100);
            scores.add(s);
        }
        data.put("score_data", scores);
        List<Object> suggestion = new ArrayList<>();
        suggestion.add(win ? "保持细致的观察。" : "多留意证物之间的联系。");
        data.put("suggestion", suggestion);
        return StandInServer.Reply.ok(data);
    }
}
