/*
 * Stand-in for the app's server (NOT the real service): the account settings endpoints — real-name
 * authentication, account removal and logout (change password, with its captcha and SMS code, is
 * served by AccountEndpoints). State in memory, answers built from what the app sent. Installed by StandInServer.
 */
package stubs.server;

import java.util.Map;

import stubs.server.StandInServer.Reply;

public final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void install() {
        StandInServer.register("user/authRealName", SettingsEndpoints::authRealName);
        StandInServer.register("user/remove", SettingsEndpoints::remove);
        StandInServer.register("user/logout", SettingsEndpoints::logout);
    }

    private static Map<String, Object> user(Map<String, String> headers) {
        String token = headers.get("token");
        return token == null ? null : StandInServer.USERS.get(token);
    }

    private static String param(Map<String, String> params, String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** real_name, id_card_number for the signed-in user; marks the user real-name verified (is_real 2). */
    static Reply authRealName(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return Reply.fail(-401, "请先登录");
        String name = param(params, "real_name");
        String id = param(params, "id_card_number");
        if (name.isEmpty() || id.length() != 18) return Reply.fail(400, "身份信息有误");
        user.put("real_name", name);
        user.put("id_card_number", id);
        user.put("is_real", "2");
        return Reply.ok(null);
    }

    /** Removes the signed-in user (its tokens end, its mobile is unregistered again); a member (is_member 1) is refused. */
    static Reply remove(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return Reply.fail(-401, "请先登录");
        if ("1".equals(String.valueOf(user.get("is_member")))) return Reply.fail(400, "会员有效期内无法注销账号");
        StandInServer.USERS.values().removeIf(u -> u == user);
        AccountEndpoints.ACCOUNTS.values().removeIf(a -> a.user == user);
        return Reply.ok(null);
    }

    static Reply logout(Map<String, String> params, Map<String, String> headers) {
        return Reply.ok(null);
    }
}
