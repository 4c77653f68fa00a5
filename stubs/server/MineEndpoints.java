package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in endpoints of the mine screen: unread messages and the detective level rule, both for
 * the user of the "token" header (-401 without a known token, like user/info).
 */
final class MineEndpoints {

    /** Unread flag by token; a user not listed has nothing unread. */
    static final Map<String, Boolean> UNREAD = new ConcurrentHashMap<>();

    /** Level rule: level, name, stage (tier text), experience needed. */
    static final String[][] LEVELS = {
            {"1", "见习侦探", "青铜", "0"},
            {"2", "初级侦探", "白银", "300"},
            {"3", "中级侦探", "黄金", "1000"},
            {"4", "高级侦探", "铂金", "3000"},
    };

    private MineEndpoints() {
    }

    static void install() {
        UNREAD.put("demo-token", true);
        StandInServer.register("user/unreadMessageCount", MineEndpoints::unreadMessageCount);
        StandInServer.register("user/caseStoryLevelRule", MineEndpoints::levelRule);
    }

    private static Map<String, Object> user(Map<String, String> headers) {
        String token = headers.get("token");
        return token == null ? null : StandInServer.USERS.get(token);
    }

    static StandInServer.Reply unreadMessageCount(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unread_message", UNREAD.getOrDefault(headers.get("token"), false));
        return StandInServer.Reply.ok(data);
    }

    /** is_complete: 1 reached, 2 the user's current level, 0 not reached; from the user's "exp". */
    static StandInServer.Reply levelRule(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        int exp = Integer.parseInt(String.valueOf(user.getOrDefault("exp", "0")));
        int current = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            if (exp >= Integer.parseInt(LEVELS[i][3])) current = i;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("level", LEVELS[i][0]);
            item.put("name", LEVELS[i][1]);
            item.put("stage", LEVELS[i][2]);
            item.put("exp", LEVELS[i][3]);
            item.put("is_complete", i < current ? 1 : i == current ? 2 : 0);
            list.add(item);
        }
        return StandInServer.Reply.ok(list);
    }
}
