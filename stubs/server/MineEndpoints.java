package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in endpoints of the mine screen (NOT the real service): unread messages, the detective
 * level rule, profile editing (the avatar upload is WelfareEndpoints' common_api/fileUpload), follows and fans,
 * the ban list, invite codes, the played-case records (the user's own cases are CreateEndpoints'); all for the user of
 * the "token" header (-401 without a known token, like user/info). Lists answer the page /
 * page_size the app sent as {"data_list": [...], "count": total}.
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

    /** Other users, by id: nickname, head_image, story_count, total_fans. */
    static final Map<String, String[]> PEOPLE = new LinkedHashMap<>();
    /** Whom each user (playerKey) follows, who follows it, whom it banned (user ids, in order). */
    static final Map<String, Set<String>> FOLLOWING = new ConcurrentHashMap<>();
    static final Map<String, Set<String>> FANS = new ConcurrentHashMap<>();
    static final Map<String, Set<String>> BANNED = new ConcurrentHashMap<>();
    /** Other users' invite codes (code to user id); a signed-up user's own code is its "code" field. */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Whose invite code each user (playerKey) entered or signed up with (user id), and the friends each user invited, newest first. */
    static final Map<String, String> INVITED_BY = new ConcurrentHashMap<>();
    /** The coins an invite gives (the register page's invite_bind). */
    static final int INVITE_COINS = 100;
    static final Map<String, List<Map<String, Object>>> INVITES = new ConcurrentHashMap<>();
    /** Cases each user (playerKey) played to the end (CaseStoryCaseStoryRecordApi.Data's fields), newest first. */
    static final Map<String, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();
    /** A key per user: the same user map under every token it signed in with; a copied map is another user. */
    private static final Map<Map<String, Object>, String> PLAYER_KEYS = java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<>());

    private MineEndpoints() {
    }

    static void install() {
        UNREAD.put("demo-token", true);
        StandInServer.register("user/unreadMessageCount", MineEndpoints::unreadMessageCount);
        StandInServer.register("user/caseStoryLevelRule", MineEndpoints::levelRule);
        PEOPLE.put("2", new String[]{"侦探小李", "", "3", "12"});
        PEOPLE.put("3", new String[]{"推理迷", "", "1", "5"});
        PEOPLE.put("4", new String[]{"夜行者", "", "0", "2"});
        String demo = playerKey(Map.of("token", "demo-token"));
        FOLLOWING.put(demo, new LinkedHashSet<>(List.of("2", "3")));
        FANS.put(demo, new LinkedHashSet<>(List.of("3", "4")));
        BANNED.put(demo, new LinkedHashSet<>(List.of("4")));
        StandInServer.register("user/myFollow", (p, h) -> people(p, h, FOLLOWING));
        StandInServer.register("user/myFans", (p, h) -> people(p, h, FANS));
        StandInServer.register("user/myBanList", (p, h) -> people(p, h, BANNED));
        StandInServer.register("user/followUser", (p, h) -> follow(p, h, true));
        StandInServer.register("user/unFollowUser", (p, h) -> follow(p, h, false));
        StandInServer.register("author/banUser", MineEndpoints::banUser);
        StandInServer.register("user/update", MineEndpoints::update);
        StandInServer.USERS.get("demo-token").put("code", "DEMO01");
        CODES.put("LI2024", "2");
        CODES.put("TL8888", "3");
        StandInServer.register("user/enterInviteCode", MineEndpoints::enterInviteCode);
        StandInServer.register("user/inviteDetail", MineEndpoints::inviteDetail);
        StandInServer.register("user/inviteShare", MineEndpoints::inviteShare);
        List<Map<String, Object>> played = new ArrayList<>();
        played.add(record("101", "雨夜钟楼", 0, 1, "15", "2026-12-01 20:00"));
        played.add(record("102", "消失的证人", 1, 0, "0", "2026-12-03 21:30"));
        played.add(record("103", "密室里的第三人", 2, 1, "30", "2026-12-05 19:10"));
        RECORDS.put(playerKey(Map.of("token", "demo-token")), played);
        StandInServer.register("caseStory/caseStoryRecord", MineEndpoints::caseStoryRecord);
        StandInServer.register("message/systemMessage", MineEndpoints::systemMessages);
        StandInServer.register("message/unreadMessageCount", MineEndpoints::systemUnread);
        StandInServer.register("message/systemMessageRead", MineEndpoints::systemRead);
        StandInServer.register("message/messageAllRead", MineEndpoints::allRead);
        StandInServer.register("send_message/detail", MineEndpoints::messageDetail);
        // No notice or interaction messages are kept: empty lists, nothing unread, nothing to read.
        StandInServer.register("message/noticeMessage", MineEndpoints::noMessages);
        StandInServer.register("message/interactionMessage", MineEndpoints::noMessages);
        StandInServer.register("message/noticeUnreadMessageCount", (p, h) -> user(h) == null
                ? StandInServer.Reply.fail(-401, "请先登录") : StandInServer.Reply.ok(Map.of("unread_count", 0)));
        StandInServer.register("message/interactionMessageAllRead", (p, h) -> user(h) == null
                ? StandInServer.Reply.fail(-401, "请先登录") : StandInServer.Reply.ok(null));
        StandInServer.register("message/messageRead", (p, h) -> StandInServer.Reply.fail(404, "消息不存在"));
    }

    /** Each token's system messages (MessageSystemListApi.Item's fields), newest first; three to start. */
    static final Map<String, List<Map<String, Object>>> SYSTEM_MESSAGES = new ConcurrentHashMap<>();

    private static List<Map<String, Object>> systemList(Map<String, String> headers) {
        return SYSTEM_MESSAGES.computeIfAbsent(headers.get("token"), t -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[][] seed = {{"1", "欢迎来到侦探社", "新手礼包已发放，快去探案吧。", "刚刚"},
                    {"2", "版本更新", "新增了案件排行榜。", "1小时前"},
                    {"3", "活动通知", "周末探案经验翻倍。", "1天前"}};
            for (String[] m : seed) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", m[0]);
                item.put("title", m[1]);
                item.put("content", m[2]);
                item.put("image_url", "");
                item.put("is_read", 0);
                item.put("create_time", "2026-12-0" + m[0] + " 10:00:00");
                item.put("created_at_ago", m[3]);
                list.add(item);
            }
            return java.util.Collections.synchronizedList(list);
        });
    }

    private static Map<String, Object> systemMessage(Map<String, String> headers, String id) {
        for (Map<String, Object> m : systemList(headers)) if (m.get("id").equals(id)) return m;
        return null;
    }

    static StandInServer.Reply systemMessages(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        List<Map<String, Object>> all = systemList(headers);
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("page_size", "10"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("data_list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply systemUnread(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        int count = 0;
        for (Map<String, Object> m : systemList(headers)) if (Integer.valueOf(0).equals(m.get("is_read"))) count++;
        return StandInServer.Reply.ok(Map.of("unread_count", count));
    }

    static StandInServer.Reply systemRead(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> m = systemMessage(headers, params.get("message_id"));
        if (m == null) return StandInServer.Reply.fail(404, "消息不存在");
        m.put("is_read", 1);
        return StandInServer.Reply.ok(null);
    }

    /** biz_type 0 marks every system message read; notice (2) has none to mark. */
    static StandInServer.Reply allRead(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        if ("0".equals(params.get("biz_type"))) for (Map<String, Object> m : systemList(headers)) m.put("is_read", 1);
        return StandInServer.Reply.ok(null);
    }

    static StandInServer.Reply messageDetail(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> m = systemMessage(headers, params.get("id"));
        if (m == null) return StandInServer.Reply.fail(404, "消息不存在");
        Map<String, Object> data = new LinkedHashMap<>(m);
        data.put("send_time", m.get("create_time"));
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply noMessages(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", 0);
        data.put("data_list", new ArrayList<>());
        return StandInServer.Reply.ok(data);
    }

    /** The key of the user of the "token" header (null without a known token). */
    static String playerKey(Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        return user == null ? null : key(user);
    }

    /** The key of a user (see PLAYER_KEYS). */
    static String key(Map<String, Object> user) {
        return PLAYER_KEYS.computeIfAbsent(user, u -> "u" + (PLAYER_KEYS.size() + 1));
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

    /** is_complete: 1 reached, 2 the user's current level, 0 not reached; from the user's experience. */
    static StandInServer.Reply levelRule(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        int current = levelIndex(user);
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

    /** The user's experience: the exp of the cases it played to the end. */
    static int exp(Map<String, Object> user) {
        int exp = 0;
        for (Map<String, Object> r : RECORDS.getOrDefault(key(user), List.of())) exp += Integer.parseInt(String.valueOf(r.get("exp")));
        return exp;
    }

    /** Index in LEVELS of the user's level, by the experience the user has. */
    static int levelIndex(Map<String, Object> user) {
        int exp = exp(user);
        int current = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            if (exp >= Integer.parseInt(LEVELS[i][3])) current = i;
        }
        return current;
    }

    /**
     * The user as user/info answers it, with the level (play_level, play_level_name) its experience gives, the next
     * level and the experience it needs, the totals of its played cases, its follow, fan and own case counts, and the VIP days
     * left to its member_end_time (ShopEndpoints sets it).
     */
    static Map<String, Object> withLevel(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        String[] level = LEVELS[levelIndex(user)];
        out.put("play_level", level[0]);
        out.put("play_level_name", level[1]);
        int exp = exp(user);
        String[] next = LEVELS[Math.min(levelIndex(user) + 1, LEVELS.length - 1)];
        out.put("play_level_exp", String.valueOf(exp));
        out.put("next_level_level", next[0]);
        out.put("next_level_name", next[1]);
        out.put("next_level_exp", next[3]);
        out.put("next_level_need_exp", String.valueOf(Math.max(0, Integer.parseInt(next[3]) - exp)));
        List<Map<String, Object>> plays = RECORDS.getOrDefault(key(user), List.of());
        int won = 0;
        for (Map<String, Object> r : plays) if (Integer.valueOf(1).equals(r.get("is_win"))) won++;
        out.put("play_num", String.valueOf(plays.size()));
        out.put("successes_num", String.valueOf(won));
        out.put("fails_num", String.valueOf(plays.size() - won));
        out.put("successes_rate", String.valueOf(plays.isEmpty() ? 0 : Math.round(won * 100f / plays.size())));
        out.put("total_follow", String.valueOf(set(FOLLOWING, user).size()));
        out.put("total_fans", String.valueOf(set(FANS, user).size()));
        out.put("total_case_story", String.valueOf(CreateEndpoints.caseCount(String.valueOf(user.get("id")))));
        out.put("member_expired_days", String.valueOf(vipDays(user)));
        return out;
    }

    /** Another user by id: one of PEOPLE, or an author of the sample cases (nickname, head_image, cases, fans). */
    static String[] person(String id) {
        if (PEOPLE.containsKey(id)) return PEOPLE.get(id);
        String name = null;
        int cases = 0;
        for (Map<String, Object> c : HomeEndpoints.CASES) {
            if (id.equals(c.get("user_id"))) {
                name = (String) c.get("nickname");
                cases++;
            }
        }
        return name == null ? null : new String[]{name, "", String.valueOf(cases), String.valueOf(fans(id))};
    }

    /** How many users follow the user id. */
    static int fans(String id) {
        int n = 0;
        for (Set<String> s : FOLLOWING.values()) if (s.contains(id)) n++;
        return n;
    }

    /** Days from today to the user's member_end_time (0 without one, or past it). */
    static long vipDays(Map<String, Object> user) {
        Object end = user.get("member_end_time");
        return end == null ? 0 : Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(String.valueOf(end))));
    }

    /** Whether the user of the "token" header follows the user id (no for a guest). */
    static boolean follows(Map<String, String> headers, String id) {
        return user(headers) != null && of(FOLLOWING, headers).contains(id);
    }

    /** Whether the user of the "token" header banned the user id (no for a guest). */
    static boolean bans(Map<String, String> headers, String id) {
        return user(headers) != null && of(BANNED, headers).contains(id);
    }

    /** The user's set in FOLLOWING, FANS or BANNED. */
    static Set<String> set(Map<String, Set<String>> sets, Map<String, Object> user) {
        return sets.computeIfAbsent(key(user), k -> new LinkedHashSet<>());
    }

    private static Set<String> of(Map<String, Set<String>> sets, Map<String, String> headers) {
        return set(sets, user(headers));
    }

    /** One page of the user's follows, fans or banned users; is_follow: 1 when the other side also follows. */
    static StandInServer.Reply people(Map<String, String> params, Map<String, String> headers, Map<String, Set<String>> sets) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        List<String> ids = new ArrayList<>(of(sets, headers));
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(params.getOrDefault("page_size", "10")));
        Set<String> other = sets == FANS ? of(FOLLOWING, headers) : of(FANS, headers);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            String[] p = person(ids.get(i));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ids.get(i));
            item.put("nickname", p[0]);
            item.put("head_image", p[1]);
            item.put("story_count", p[2]);
            item.put("total_case_story", p[2]);
            item.put("total_fans", p[3]);
            item.put("is_follow", other.contains(ids.get(i)) ? 1 : 0);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", list);
        data.put("count", ids.size());
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply follow(Map<String, String> params, Map<String, String> headers, boolean follow) {
        String id = params.getOrDefault("user_id", "");
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        if (person(id) == null) return StandInServer.Reply.fail(400, "用户不存在");
        Set<String> following = of(FOLLOWING, headers);
        if (follow ? !following.add(id) : !following.remove(id)) {
            return StandInServer.Reply.fail(400, follow ? "已关注该用户" : "未关注该用户");
        }
        return StandInServer.Reply.ok(null);
    }

    /** status "1" bans author_id, "0" lifts the ban. */
    static StandInServer.Reply banUser(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        String id = params.getOrDefault("author_id", "");
        if (person(id) == null) return StandInServer.Reply.fail(400, "用户不存在");
        Set<String> banned = of(BANNED, headers);
        if ("0".equals(params.get("status")) ? !banned.remove(id) : !banned.add(id)) {
            return StandInServer.Reply.fail(400, "0".equals(params.get("status")) ? "该用户不在黑名单中" : "已拉黑该用户");
        }
        return StandInServer.Reply.ok(null);
    }

    /** Stores the nickname, signature and head image the app sent on the user (user/info answers them). */
    static StandInServer.Reply update(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        String nickname = params.getOrDefault("nickname", "").trim();
        if (nickname.isEmpty()) return StandInServer.Reply.fail(400, "昵称不能为空");
        if (nickname.length() > 20) return StandInServer.Reply.fail(400, "昵称不能超过20个字");
        user.put("nickname", nickname);
        if (params.containsKey("personality_signature")) user.put("personality_signature", params.get("personality_signature"));
        if (params.containsKey("head_image")) {
            user.put("head_image", params.get("head_image"));
            user.put("head_image_id", params.getOrDefault("head_image_id", "0"));
        }
        return StandInServer.Reply.ok(null);
    }

    /** Accepts another user's code once; unknown, own or second codes are refused with the reason. */
    static StandInServer.Reply enterInviteCode(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        String code = params.getOrDefault("invite_code", "").trim().toUpperCase();
        if (code.isEmpty()) return StandInServer.Reply.fail(400, "请输入邀请码");
        if (code.equals(user.get("code"))) return StandInServer.Reply.fail(400, "不能填写自己的邀请码");
        String inviter = CODES.get(code);
        // Another signed-up user's own code, found as sign-up (AccountEndpoints.mobileSetup) finds it.
        Map<String, Object> account = null;
        for (AccountEndpoints.Account a : AccountEndpoints.ACCOUNTS.values()) if (code.equals(a.user.get("code"))) account = a.user;
        if (account != null) inviter = String.valueOf(account.get("id"));
        if (inviter == null) return StandInServer.Reply.fail(400, "邀请码不存在");
        if (INVITED_BY.putIfAbsent(key(user), inviter) != null) {
            return StandInServer.Reply.fail(400, "已填写过邀请码");
        }
        user.put("is_fill_invite_code", 1);
        if (account != null) invited(account, user);
        else reward(user);
        return StandInServer.Reply.ok(null);
    }

    /** The user's code, invite counts and coins, and one page of invited friends. */
    static StandInServer.Reply inviteDetail(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        List<Map<String, Object>> all = INVITES.getOrDefault(playerKey(headers), List.of());
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(params.getOrDefault("page_size", "10")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("invite_code", user.getOrDefault("code", ""));
        data.put("invite_coin", String.valueOf(INVITE_COINS));
        data.put("invite_today_limit", "10");
        data.put("todayCount", String.valueOf(all.size()));
        data.put("todayCoin", String.valueOf(all.size() * INVITE_COINS));
        data.put("totalCoin", String.valueOf(all.size() * INVITE_COINS));
        data.put("invite_list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return StandInServer.Reply.ok(data);
    }

    /**
     * A friend signed up with (AccountEndpoints.mobileSetup) or entered the inviter's code: one more invite of the
     * inviter, and the invite's coins to both.
     */
    static void invited(Map<String, Object> inviter, Map<String, Object> friend) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("from_user_id", inviter.get("id"));
        item.put("to_user_id", friend.get("id"));
        item.put("nickname", friend.get("nickname"));
        item.put("head_image", friend.get("head_image"));
        item.put("num", String.valueOf(INVITE_COINS));
        item.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        INVITES.computeIfAbsent(PLAYER_KEYS.computeIfAbsent(inviter, u -> "u" + (PLAYER_KEYS.size() + 1)),
                k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(0, item);
        reward(inviter);
        reward(friend);
    }

    /** Adds an invite's 100 coins to the user's credit2, as a sign-in adds its coins. */
    private static void reward(Map<String, Object> user) {
        synchronized (user) {
            user.put("credit2", String.valueOf(Integer.parseInt(String.valueOf(user.getOrDefault("credit2", "0"))) + INVITE_COINS));
            ShopEndpoints.coinRecord(user, "邀请奖励", INVITE_COINS);
        }
    }

    static StandInServer.Reply inviteShare(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("invite_url", "http://127.0.0.1/invite.html?code=" + user.getOrDefault("code", ""));
        return StandInServer.Reply.ok(data);
    }

    static Map<String, Object> record(String id, String title, int difficulty, int win, String exp, String at) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("title", title);
        item.put("cover_img", "");
        item.put("difficulty", difficulty);
        item.put("is_win", win);
        item.put("win_dec", win == 1 ? "破案成功" : "破案失败");
        item.put("exp", exp);
        item.put("updated_at", at);
        return item;
    }

    /** One page of the user's played cases, filtered by the difficulty and is_win the app sent (empty: all). */
    static StandInServer.Reply caseStoryRecord(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        String difficulty = params.getOrDefault("difficulty", "");
        String win = params.getOrDefault("is_win", "");
        List<Object> matching = new ArrayList<>();
        for (Map<String, Object> r : RECORDS.getOrDefault(playerKey(headers), List.of())) {
            if (!difficulty.isEmpty() && !difficulty.equals(String.valueOf(r.get("difficulty")))) continue;
            if (!win.isEmpty() && !win.equals(String.valueOf(r.get("is_win")))) continue;
            matching.add(r);
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(params.getOrDefault("page_size", "10")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", matching.subList(Math.min(matching.size(), (page - 1) * size), Math.min(matching.size(), page * size)));
        data.put("count", matching.size());
        return StandInServer.Reply.ok(data);
    }
}
