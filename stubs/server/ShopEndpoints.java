// Stand-in for the app's shop endpoints (recharge categories, pay types, orders): state in memory,
// answers built from what the app sends. Balance payment (pay_type 1) takes the price from the
// user's balance (credit1) and fails when it is short; other pay types get an order with a pay page
// that no one can pay here, so the order detail always answers unpaid.
package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class ShopEndpoints {
    /** Orders by order_sn: order_sn, pay_price, pay_status. */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger ORDER_NO = new AtomicInteger(1000);
    /** Coin and VIP records by user (MineEndpoints.playerKey), newest first: id, project, num, balance, type, create_time. */
    static final Map<String, List<Map<String, Object>>> COIN_RECORDS = new ConcurrentHashMap<>();
    static final Map<String, List<Map<String, Object>>> VIP_RECORDS = new ConcurrentHashMap<>();
    private static final AtomicInteger RECORD_NO = new AtomicInteger(1);

    /** type "1" coins: id, title, show_num, actual_num, pay_price, is_first, extra, tips. */
    private static final Object[][] COIN_PLANS = {
            {11, "60金币", 60, 60, "6", false, "", ""},
            {12, "300金币", 300, 330, "30", true, "30", "首充加赠"},
            {13, "980金币", 980, 980, "98", false, "", ""},
    };
    /** type "2" VIP: id, title, show_num (days), pay_price, market_price, unit_price, sub_title. */
    private static final Object[][] VIP_PLANS = {
            {21, "月卡", 30, "30", "45", "1", ""},
            {22, "季卡", 90, "68", "135", "0.76", "推荐"},
            {23, "年卡", 365, "198", "540", "0.54", ""},
    };

    private ShopEndpoints() {
    }

    static void install() {
        StandInServer.register("user_recharge/category", ShopEndpoints::category);
        StandInServer.register("common_api/payType", ShopEndpoints::payType);
        StandInServer.register("user_recharge/rechargeCoin", (p, h) -> recharge(p, h, false));
        StandInServer.register("user_recharge/rechargeVip", (p, h) -> recharge(p, h, true));
        StandInServer.register("user_recharge/orderDetail", ShopEndpoints::orderDetail);
        StandInServer.register("user/coinRecords", (p, h) -> records(p, h, COIN_RECORDS));
        StandInServer.register("user/vipRecords", (p, h) -> records(p, h, VIP_RECORDS));
    }

    private static Map<String, Object> user(Map<String, String> headers) {
        String token = headers.get("token");
        return token == null ? null : StandInServer.USERS.get(token);
    }

    private static Map<String, Object> plan(Object[] a, boolean vip) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a[0]);
        m.put("title", a[1]);
        m.put("show_title", a[1]);
        m.put("product_id", "p" + a[0]);
        m.put("show_num", a[2]);
        m.put("type", vip ? "2" : "1");
        if (vip) {
            m.put("pay_price", a[3]);
            m.put("show_pay_price", a[3] + ".00");
            m.put("market_price", a[4]);
            m.put("unit_price", a[5]);
            m.put("sub_title", a[6]);
        } else {
            m.put("actual_num", a[3]);
            m.put("pay_price", a[4]);
            m.put("show_pay_price", a[4] + ".00");
            m.put("is_first", a[5]);
            m.put("extra", a[6]);
            m.put("tips", a[7]);
            m.put("unit_price", new BigDecimal((String) a[4]).divide(new BigDecimal((Integer) a[2]), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        return m;
    }

    static StandInServer.Reply category(Map<String, String> params, Map<String, String> headers) {
        String type = params.getOrDefault("type", "");
        if (!type.equals("1") && !type.equals("2")) return StandInServer.Reply.fail(400, "type 参数错误");
        List<Object> list = new ArrayList<>();
        for (Object[] a : type.equals("2") ? VIP_PLANS : COIN_PLANS) list.add(plan(a, type.equals("2")));
        return StandInServer.Reply.ok(list);
    }

    static StandInServer.Reply payType(Map<String, String> params, Map<String, String> headers) {
        List<Object> list = new ArrayList<>();
        String[][] types = {{"1", "余额支付"}, {"2", "支付宝"}, {"3", "微信支付"}};
        for (String[] t : types) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pay_type", Integer.parseInt(t[0]));
            m.put("name", t[1]);
            m.put("icon", "");
            list.add(m);
        }
        return StandInServer.Reply.ok(list);
    }

    static StandInServer.Reply recharge(Map<String, String> params, Map<String, String> headers, boolean vip) {
        Map<String, Object> user = user(headers);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        String categoryId = params.getOrDefault("category_id", "");
        Object[] found = null;
        for (Object[] a : vip ? VIP_PLANS : COIN_PLANS) if (String.valueOf(a[0]).equals(categoryId)) found = a;
        if (found == null) return StandInServer.Reply.fail(400, "档位不存在");
        String payType = params.getOrDefault("pay_type", "");
        if (!payType.matches("[123]")) return StandInServer.Reply.fail(400, "支付方式不存在");
        BigDecimal price = new BigDecimal((String) (vip ? found[3] : found[4]));
        String orderSn = "SN" + ORDER_NO.incrementAndGet();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_sn", orderSn);
        order.put("pay_price", price.toPlainString());
        order.put("pay_status", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pay_type", payType);
        data.put("order_sn", orderSn);
        if (payType.equals("1")) {
            synchronized (user) {
                BigDecimal balance = new BigDecimal(String.valueOf(user.getOrDefault("credit1", "0")));
                if (balance.compareTo(price) < 0) return StandInServer.Reply.fail(400, "余额不足");
                user.put("credit1", balance.subtract(price).toPlainString());
                if (vip) {
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("id", RECORD_NO.getAndIncrement());
                    record.put("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                    user.put("is_member", "1");
                    user.put("member_end_time", java.time.LocalDate.now().plusDays(MineEndpoints.vipDays(user) + (Integer) found[2]).toString());
                    record.put("project", "开通会员" + found[1]);
                    record.put("num", String.valueOf(found[2]));
                    VIP_RECORDS.computeIfAbsent(MineEndpoints.key(user), k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(0, record);
                } else {
                    int coins = Integer.parseInt(String.valueOf(user.getOrDefault("credit2", "0"))) + (Integer) found[3];
                    user.put("credit2", String.valueOf(coins));
                    coinRecord(user, "充值金币", (Integer) found[3]);
                }
            }
            order.put("pay_status", "1");
        } else {
            data.put("pay_url", "http://" + headers.getOrDefault("host", "127.0.0.1") + "/pay?order_sn=" + orderSn);
        }
        ORDERS.put(orderSn, order);
        return StandInServer.Reply.ok(data);
    }

    /** Adds a coin record of the user: project, num (negative: spent), the balance (credit2) after it; type 1 in, 2 out. */
    static void coinRecord(Map<String, Object> user, String project, int num) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", RECORD_NO.getAndIncrement());
        record.put("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        record.put("project", project);
        record.put("num", String.valueOf(num));
        record.put("balance", String.valueOf(user.getOrDefault("credit2", "0")));
        record.put("type", num < 0 ? "2" : "1");
        COIN_RECORDS.computeIfAbsent(MineEndpoints.key(user), k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(0, record);
    }

    /** One page (page from 1, page_size) of the signed-in user's records, with the total count. */
    static StandInServer.Reply records(Map<String, String> params, Map<String, String> headers,
                                       Map<String, List<Map<String, Object>>> all) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        int page, size;
        try {
            page = Integer.parseInt(params.getOrDefault("page", "1"));
            size = Integer.parseInt(params.getOrDefault("page_size", "10"));
        } catch (NumberFormatException e) {
            return StandInServer.Reply.fail(400, "分页参数错误");
        }
        if (page < 1 || size < 1) return StandInServer.Reply.fail(400, "分页参数错误");
        List<Map<String, Object>> list = all.getOrDefault(MineEndpoints.playerKey(headers), new ArrayList<>());
        List<Object> pageList;
        synchronized (list) {
            int from = Math.min((page - 1) * size, list.size());
            pageList = new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", pageList);
        data.put("count", list.size());
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply orderDetail(Map<String, String> params, Map<String, String> headers) {
        if (user(headers) == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> order = ORDERS.get(params.getOrDefault("order_sn", ""));
        if (order == null) return StandInServer.Reply.fail(404, "订单不存在");
        return StandInServer.Reply.ok(new LinkedHashMap<>(order));
    }
}
