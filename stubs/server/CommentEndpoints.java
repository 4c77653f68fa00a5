/*
 * Stand-in endpoints of a case's comments (NOT the real service): first-level comments, replies,
 * add, like / unlike, top / untop and delete. Comments are kept in memory, each with the fields of
 * CommentFirstApi.Data / Child; the sender is the user of the "token" header (else a guest).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CommentEndpoints {

    /** Every comment, newest last; pid "0" marks a first-level comment. */
    public static final List<Map<String, Object>> COMMENTS = new CopyOnWriteArrayList<>();

    private static int nextId = 1;

    private CommentEndpoints() {
    }

    static void install() {
        StandInServer.register("comment/first", CommentEndpoints::first);
        StandInServer.register("comment/child", CommentEndpoints::child);
        StandInServer.register("comment/add", CommentEndpoints::add);
        StandInServer.register("comment/like", (p, h) -> like(p, true));
        StandInServer.register("comment/unLike", (p, h) -> like(p, false));
        StandInServer.register("comment/top", (p, h) -> top(p, "1"));
        StandInServer.register("comment/unTop", (p, h) -> top(p, "0"));
        StandInServer.register("comment/delete", CommentEndpoints::delete);
    }

    static Map<String, Object> find(String id) {
        for (Map<String, Object> c : COMMENTS) if (c.get("id").equals(id)) return c;
        return null;
    }

    static List<Map<String, Object>> replies(String pid, String excludeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : COMMENTS) {
            if (pid.equals(c.get("pid")) && !c.get("id").equals(excludeId)) out.add(c);
        }
        return out;
    }

    /** relation_id: the case. Top comments first, then newest first; each carries its first reply. */
    static StandInServer.Reply first(Map<String, String> params, Map<String, String> headers) {
        String relation = params.getOrDefault("relation_id", "");
        if (relation.isEmpty()) return StandInServer.Reply.fail(400, "relation_id 不能为空");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : COMMENTS) {
            if (relation.equals(c.get("relation_id")) && "0".equals(c.get("pid"))) all.add(0, c);
        }
        all.sort((a, b) -> ((String) b.get("is_top")).compareTo((String) a.get("is_top")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : all) {
            Map<String, Object> item = new LinkedHashMap<>(c);
            List<Map<String, Object>> children = replies((String) c.get("id"), null);
            item.put("child_count", children.size());
            item.put("child", children.isEmpty() ? new ArrayList<>() : children.subList(0, 1));
            items.add(item);
        }
        Map<String, Object> data = HomeEndpoints.page(items, params);
        data.put("total", items.size());
        int total = 0;
        for (Map<String, Object> c : COMMENTS) if (relation.equals(c.get("relation_id"))) total++;
        data.put("total_comment", total);
        return StandInServer.Reply.ok(data);
    }

    /** pid: the parent; exclude_id (optional): a reply already shown. */
    static StandInServer.Reply child(Map<String, String> params, Map<String, String> headers) {
        List<Map<String, Object>> found = replies(params.getOrDefault("pid", ""), params.get("exclude_id"));
        Map<String, Object> data = HomeEndpoints.page(found, params);
        data.put("total", found.size());
        return StandInServer.Reply.ok(data);
    }

    /** content and relation_id are required; pid / reply_id make it a reply. Answers the new comment. */
    static StandInServer.Reply add(Map<String, String> params, Map<String, String> headers) {
        String content = params.getOrDefault("content", "").trim();
        String relation = params.getOrDefault("relation_id", "");
        if (content.isEmpty()) return StandInServer.Reply.fail(400, "评论内容不能为空");
        if (relation.isEmpty()) return StandInServer.Reply.fail(400, "relation_id 不能为空");
        String token = headers.get("token");
        Map<String, Object> user = token == null ? null : StandInServer.USERS.get(token);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user == null ? "0" : String.valueOf(user.get("id")));
        info.put("head_image", "");
        info.put("nickname", user == null ? "游客" : String.valueOf(user.get("nickname")));
        Map<String, Object> c = new LinkedHashMap<>();
        synchronized (CommentEndpoints.class) {
            c.put("id", String.valueOf(nextId++));
        }
        c.put("pid", params.getOrDefault("pid", "0"));
        c.put("type", params.getOrDefault("type", ""));
        c.put("relation_id", relation);
        c.put("reply_id", params.getOrDefault("reply_id", "0"));
        c.put("content", content);
        c.put("is_top", "0");
        c.put("status", "1");
        c.put("create_user", info.get("id"));
        c.put("is_own", "1");
        c.put("is_author", "0");
        c.put("is_like", "0");
        c.put("like", "0");
        c.put("create_time", "刚刚");
        c.put("user_info", info);
        Map<String, Object> replied = find(String.valueOf(c.get("reply_id")));
        if (replied != null) c.put("reply_user", replied.get("user_info"));
        COMMENTS.add(c);
        return StandInServer.Reply.ok(c);
    }

    static StandInServer.Reply like(Map<String, String> params, boolean like) {
        Map<String, Object> c = find(params.getOrDefault("id", ""));
        if (c == null) return StandInServer.Reply.fail(400, "评论不存在");
        int count = Integer.parseInt((String) c.get("like"));
        boolean liked = "1".equals(c.get("is_like"));
        if (like != liked) count = Math.max(0, count + (like ? 1 : -1));
        c.put("is_like", like ? "1" : "0");
        c.put("like", String.valueOf(count));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("like", c.get("like"));
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply top(Map<String, String> params, String top) {
        Map<String, Object> c = find(params.getOrDefault("id", ""));
        if (c == null) return StandInServer.Reply.fail(400, "评论不存在");
        c.put("is_top", top);
        return StandInServer.Reply.ok(null);
    }

    /** Removes the comment and its replies. */
    static StandInServer.Reply delete(Map<String, String> params, Map<String, String> headers) {
        String id = params.getOrDefault("id", "");
        Map<String, Object> c = find(id);
        if (c == null) return StandInServer.Reply.fail(400, "评论不存在");
        COMMENTS.remove(c);
        COMMENTS.removeAll(replies(id, null));
        return StandInServer.Reply.ok(null);
    }
}
