package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in endpoints of the welfare screens: daily sign-in (once a day per token), the spread
 * activity list/info, screenshot upload and the share submit. Each needs the user of the "token"
 * header (-401 without a known token, like user/info).
 */
final class WelfareEndpoints {

    /** Coins given for one daily sign-in. */
    static final int SIGN_COINS = 10;

    /** Day of the last sign-in, by token. */
    static final Map<String, LocalDate> SIGNED_ON = new ConcurrentHashMap<>();

    /** Activities: id, name/title, type ("1" sign-in, "2" invite, other: screenshot submit), tips. */
    static final String[][] ACTIVITIES = {
            {"1", "每日签到", "1", "签到可得", "+" + SIGN_COINS + "金币"},
            {"2", "邀请好友", "2", "每邀请1人得", "+" + MineEndpoints.INVITE_COINS + "金币"},
            {"3", "分享到朋友圈", "3", "截图审核通过得", "+30金币"},
    };

    /** Submitted shares: activity_id, topic, image_ids (as sent), token. */
    static final List<Map<String, String>> SHARES = new ArrayList<>();

    private static final AtomicInteger RESOURCE_IDS = new AtomicInteger();

    private WelfareEndpoints() {
    }

    static void install() {
        StandInServer.register("sign/signIn", WelfareEndpoints::signIn);
        StandInServer.register("spreadActivity/list", WelfareEndpoints::list);
        StandInServer.register("spreadActivity/info", WelfareEndpoints::info);
        StandInServer.register("spreadActivity/shareActivity", WelfareEndpoints::share);
        StandInServer.register("common_api/fileUpload", WelfareEndpoints::fileUpload);
    }

    private static Map<String, Object> user(Map<String, String> headers) {
        String token = headers.get("token");
        return token == null ? null : StandInServer.USERS.get(token);
    }

    private static boolean signedToday(String token) {
        return LocalDate.now().equals(SIGNED_ON.get(token));
    }

    /** First sign-in of the day adds the coins to the user's credit2 and marks the user signed; a second one fails. */
    static StandInServer.Reply signIn(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        String token = headers.get("token");
        synchronized (SIGNED_ON) {
            if (signedToday(token)) return StandInServer.Reply.fail(400, "今日已签到");
            SIGNED_ON.put(token, LocalDate.now());
        }
        user.put("is_sign", "1");
        user.put("credit2", String.valueOf(Integer.parseInt(String.valueOf(user.getOrDefault("credit2", "0"))) + SIGN_COINS));
        ShopEndpoints.coinRecord(user, "签到奖励", SIGN_COINS);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("get_num", SIGN_COINS);
        data.put("is_member", Integer.parseInt(String.valueOf(user.getOrDefault("is_member", "0"))));
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply list(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        boolean signed = signedToday(headers.get("token"));
        List<Object> list = new ArrayList<>();
        for (String[] a : ACTIVITIES) {
            Map<String, Object> item = activity(a);
            item.put("is_sign", "1".equals(a[2]) && signed ? "1" : "0");
            list.add(item);
        }
        return StandInServer.Reply.ok(list);
    }

    static StandInServer.Reply info(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        String id = params.getOrDefault("id", "");
        for (String[] a : ACTIVITIES) {
            if (a[0].equals(id)) return StandInServer.Reply.ok(activity(a));
        }
        return StandInServer.Reply.fail(404, "活动不存在");
    }

    /** Needs a known activity and at least one uploaded image id. */
    static StandInServer.Reply share(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        String id = params.getOrDefault("activity_id", "");
        boolean known = false;
        for (String[] a : ACTIVITIES) known |= a[0].equals(id);
        if (!known) return StandInServer.Reply.fail(404, "活动不存在");
        String images = params.getOrDefault("image_ids", "");
        if (images.isEmpty() || "[]".equals(images)) return StandInServer.Reply.fail(400, "请上传截图");
        Map<String, String> share = new LinkedHashMap<>();
        share.put("activity_id", id);
        share.put("topic", params.getOrDefault("topic", ""));
        share.put("image_ids", images);
        share.put("token", headers.get("token"));
        synchronized (SHARES) {
            SHARES.add(share);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", String.valueOf(SHARES.size()));
        return StandInServer.Reply.ok(data);
    }

    /** The file itself (a multipart body) is not kept; answers a new resource id for it. */
    static StandInServer.Reply fileUpload(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        String resourceId = "res-" + RESOURCE_IDS.incrementAndGet();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("base_url", "http://127.0.0.1/");
        data.put("resource_id", resourceId);
        data.put("show_url", "http://127.0.0.1/" + resourceId + ".png");
        data.put("task_id", "");
        return StandInServer.Reply.ok(data);
    }

    private static Map<String, Object> activity(String[] a) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", a[0]);
        item.put("name", a[1]);
        item.put("title", a[1]);
        item.put("tag", "");
        item.put("content", a[1] + "：完成后领取金币奖励");
        item.put("btn_text", "");
        item.put("status", "1");
        item.put("order", a[0]);
        item.put("item_tips", a[3]);
        item.put("item_high_tips", a[4]);
        item.put("type", a[2]);
        return item;
    }
}
