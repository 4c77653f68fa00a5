/*
 * Stand-in for the app's server, account part: NOT the real service. The image captcha, password
 * login, SMS code send, sign-up by mobile (which also sets a new password for a known mobile: the
 * app's forgot-password page sends the same request) and password change. State in memory:
 * ACCOUNTS by mobile; signed-in users go into StandInServer.USERS by token.
 */
package stubs.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public final class AccountEndpoints {

    /** One account: its password and its user (the fields of UserInfoApi.Bean). */
    public static final class Account {
        public volatile String password;
        public final Map<String, Object> user;

        public Account(String password, Map<String, Object> user) {
            this.password = password;
            this.user = user;
        }
    }

    /** Accounts by mobile. */
    public static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();

    /** SMS codes sent, by mobile. */
    public static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    /** The code of the latest captcha image (the request carries no captcha id); used once. */
    public static volatile String captcha = "";

    private static final Random RANDOM = new Random();

    /** The last user id given (the demo user is 1); a removed account's id is not given again. */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private AccountEndpoints() {
    }

    static void install() {
        // The demo user of StandInServer signs in with this password.
        Map<String, Object> demo = StandInServer.USERS.get("demo-token");
        if (demo != null) {
            demo.putIfAbsent("code", "DEMO01");
            ACCOUNTS.put(String.valueOf(demo.get("mobile")), new Account("12345678", demo));
        }
        StandInServer.register("common_api/imageCaptcha", AccountEndpoints::imageCaptcha);
        StandInServer.register("user/mobilePwdLogin", AccountEndpoints::login);
        StandInServer.register("user/captcha", AccountEndpoints::sendSms);
        StandInServer.register("user/mobileSetup", AccountEndpoints::mobileSetup);
        StandInServer.register("user/changePassword", AccountEndpoints::changePassword);
    }

    /** A new 4-character code, drawn as a PNG: data {captcha: base64 PNG}. */
    static StandInServer.Reply imageCaptcha(Map<String, String> params, Map<String, String> headers) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(chars.charAt(RANDOM.nextInt(chars.length())));
        captcha = code.toString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captcha", png(captcha));
        return StandInServer.Reply.ok(data);
    }

    /** mobile + password (and the image captcha, when the request carries one): data {token}. */
    static StandInServer.Reply login(Map<String, String> params, Map<String, String> headers) {
        String mobile = params.getOrDefault("mobile", "");
        String password = params.getOrDefault("password", "");
        if (params.containsKey("image_captcha") && !takeCaptcha(params.get("image_captcha"))) {
            return StandInServer.Reply.fail(400, "图形验证码错误");
        }
        Account account = ACCOUNTS.get(mobile);
        if (account == null) return StandInServer.Reply.fail(400, "该手机号未注册");
        if (!account.password.equals(password)) return StandInServer.Reply.fail(400, "手机号或密码错误");
        return StandInServer.Reply.ok(signIn(account));
    }

    /** mobile, type, image_captcha: checks the captcha, then "sends" a 6-digit code (kept in SMS_CODES). */
    static StandInServer.Reply sendSms(Map<String, String> params, Map<String, String> headers) {
        String mobile = params.getOrDefault("mobile", "");
        if (!mobile.matches("1[3-9]\\d{9}")) return StandInServer.Reply.fail(400, "手机号格式不正确");
        if (!takeCaptcha(params.get("image_captcha"))) return StandInServer.Reply.fail(400, "图形验证码错误");
        SMS_CODES.put(mobile, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return StandInServer.Reply.ok(null);
    }

    /**
     * mobile, captcha (the SMS code), password, password_confirm, optional invite_code: a new
     * mobile gets an account with a code of its own (listed among the invites of the user whose
     * code was sent), a known one its new password; either way signed in: data {token}.
     */
    static StandInServer.Reply mobileSetup(Map<String, String> params, Map<String, String> headers) {
        String mobile = params.getOrDefault("mobile", "");
        String code = SMS_CODES.get(mobile);
        if (code == null || !code.equals(params.get("captcha"))) return StandInServer.Reply.fail(400, "短信验证码错误");
        String password = params.getOrDefault("password", "");
        if (password.length() < 8 || password.length() > 20) return StandInServer.Reply.fail(400, "密码需为8-20位字符");
        if (!password.equals(params.get("password_confirm"))) return StandInServer.Reply.fail(400, "两次输入的密码不一致");
        String invite = params.getOrDefault("invite_code", "").trim().toUpperCase();
        Account inviter = null;
        if (invite != null && !invite.isEmpty()) {
            for (Account a : ACCOUNTS.values()) if (invite.equals(a.user.get("code"))) inviter = a;
            if (inviter == null) return StandInServer.Reply.fail(400, "邀请码无效");
        }
        SMS_CODES.remove(mobile);
        Account account = ACCOUNTS.get(mobile);
        if (account != null) {
            account.password = password;
        } else {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", String.valueOf(NEXT_ID.incrementAndGet()));
            user.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
            user.put("mobile", mobile);
            user.put("head_image", "");
            user.put("is_member", "0");
            user.put("total_fans", "0");
            user.put("total_follow", "0");
            user.put("code", Long.toString(Math.abs(RANDOM.nextLong()) % 2176782336L, 36).toUpperCase());
            if (inviter != null) user.put("invited_by", inviter.user.get("id"));
            if (inviter != null) MineEndpoints.invited(inviter.user, user);
            if (inviter != null) MineEndpoints.INVITED_BY.put(MineEndpoints.key(user), String.valueOf(inviter.user.get("id")));
            account = new Account(password, user);
            ACCOUNTS.put(mobile, account);
        }
        return StandInServer.Reply.ok(signIn(account));
    }

    /** The signed-in user ("token" header) sets a new password with the SMS code sent to its mobile. */
    static StandInServer.Reply changePassword(Map<String, String> params, Map<String, String> headers) {
        String token = headers.get("token");
        Map<String, Object> user = token == null ? null : StandInServer.USERS.get(token);
        if (user == null) return StandInServer.Reply.fail(-401, "请先登录");
        String mobile = String.valueOf(user.get("mobile"));
        Account account = ACCOUNTS.get(mobile);
        String code = SMS_CODES.get(mobile);
        if (account == null || code == null || !code.equals(params.get("captcha"))) {
            return StandInServer.Reply.fail(400, "短信验证码错误");
        }
        String password = params.getOrDefault("password", "");
        if (password.length() < 8 || password.length() > 20) return StandInServer.Reply.fail(400, "密码需为8-20位字符");
        if (!password.equals(params.get("password_confirm"))) return StandInServer.Reply.fail(400, "两次输入的密码不一致");
        SMS_CODES.remove(mobile);
        account.password = password;
        return StandInServer.Reply.ok(null);
    }

    private static Map<String, Object> signIn(Account account) {
        String token = UUID.randomUUID().toString();
        StandInServer.USERS.put(token, account.user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }

    private static synchronized boolean takeCaptcha(String given) {
        boolean ok = !captcha.isEmpty() && captcha.equalsIgnoreCase(given == null ? "" : given.trim());
        captcha = "";
        return ok;
    }

    private static String png(String text) {
        BufferedImage image = new BufferedImage(96, 52, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF5F5F4));
        g.fillRect(0, 0, 96, 52);
        g.setColor(new Color(0x2C2C2C));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 10, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
