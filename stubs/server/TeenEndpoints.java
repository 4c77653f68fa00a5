package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in endpoints of teen mode, for the user of the "token" header (-401 without a known token,
 * like user/info). user/setModel with user_model "2" turns the mode on and stores
 * teenagers_password; "1" turns it off only with that password. user/addTeenagersModelTime adds
 * the 180 s the app reports each time; at 40 minutes a day, teenagers_mode_timeout becomes "1".
 * user/info shows both through the user's fields.
 */
final class TeenEndpoints {

    /** Teen mode password by token, while the mode is on. */
    static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();

    /** Seconds used in teen mode by token. */
    static final Map<String, Integer> USED_SECONDS = new ConcurrentHashMap<>();

    static final int REPORT_SECONDS = 180;
    static final int LIMIT_SECONDS = 40 * 60;

    private TeenEndpoints() {
    }

    static void install() {
        StandInServer.register("user/setModel", TeenEndpoints::setModel);
        StandInServer.register("user/addTeenagersModelTime", TeenEndpoints::addModelTime);
    }

    static StandInServer.Reply setModel(Map<String, String> params, Map<String, String> headers) {
        String token = headers.get("token");
        Map<String, Object> user = token == null ? null : StandInServer.USERS.get(token);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        String model = params.get("user_model");
        String password = params.get("teenagers_password");
        if ("2".equals(model)) {
            if (password == null || !password.matches("\\d{4}")) {
                return StandInServer.Reply.fail(400, "请设置 4 位数字密码");
            }
            PASSWORDS.put(token, password);
            USED_SECONDS.put(token, 0);
            user.put("user_model", "2");
            user.put("teenagers_mode_timeout", "0");
            return StandInServer.Reply.ok(null);
        }
        if ("1".equals(model)) {
            String stored = PASSWORDS.get(token);
            if (stored != null && !stored.equals(password)) {
                return StandInServer.Reply.fail(400, "密码错误");
            }
            PASSWORDS.remove(token);
            user.put("user_model", "1");
            user.put("teenagers_mode_timeout", "0");
            return StandInServer.Reply.ok(null);
        }
        return StandInServer.Reply.fail(400, "参数错误");
    }

    static StandInServer.Reply addModelTime(Map<String, String> params, Map<String, String> headers) {
        String token = headers.get("token");
        Map<String, Object> user = token == null ? null : StandInServer.USERS.get(token);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        if (!"2".equals(user.get("user_model"))) return StandInServer.Reply.ok(null);
        int used = USED_SECONDS.merge(token, REPORT_SECONDS, Integer::sum);
        if (used >= LIMIT_SECONDS) user.put("teenagers_mode_timeout", "1");
        return StandInServer.Reply.ok(null);
    }
}
