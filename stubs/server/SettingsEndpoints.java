/*
 * Stand-in for the app's server (NOT the real service): the account settings endpoints — change
 * password (image captcha -> SMS code -> new password), real-name authentication, account removal
 * and logout. State in memory, answers built from what the app sent. Installed by StandInServer.
 */
package stubs.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

import stubs.server.StandInServer.Reply;

public final class SettingsEndpoints {

    private static final Random RANDOM = new Random();

    /** The code drawn in the latest image captcha; user/captcha checks image_captcha against it. */
    public static volatile String imageCode = "";

    /** SMS codes sent, by mobile; user/changePassword checks captcha against the signed-in user's. */
    public static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    private SettingsEndpoints() {
    }

    static void install() {
        // The login endpoints may serve the captchas too; these answer only where nothing else does.
        StandInServer.ENDPOINTS.putIfAbsent("common_api/imageCaptcha", SettingsEndpoints::imageCaptcha);
        StandInServer.ENDPOINTS.putIfAbsent("user/captcha", SettingsEndpoints::smsCaptcha);
        StandInServer.register("user/changePassword", SettingsEndpoints::changePassword);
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

    /** A 4-digit code drawn into a PNG, answered as Base64 (CommonApiImageCaptchaApi.Bean.captcha). */
    static Reply imageCaptcha(Map<String, String> params, Map<String, String> headers) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        imageCode = code;
        BufferedImage image = new BufferedImage(96, 52, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 96, 52);
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 35);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put("captcha", Base64.getEncoder().encodeToString(out.toByteArray()));
        return Reply.ok(data);
    }

    /** mobile, type, image_captcha: the image code must match; a 6-digit SMS code is kept for the mobile. */
    static Reply smsCaptcha(Map<String, String> params, Map<String, String> headers) {
        String mobile = param(params, "mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) return Reply.fail(400, "手机号格式不正确");
        if (imageCode.isEmpty() || !imageCode.equals(param(params, "image_captcha"))) {
            return Reply.fail(400, "图形验证码错误");
        }
        imageCode = "";
        SMS_CODES.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return Reply.ok(null);
    }

    /** captcha, password, password_confirm for the signed-in user: SMS code of the user's mobile. */
    static Reply changePassword(Map<String, String> params, Map<String, String> headers) {
        Map<String, Object> user = user(headers);
        if (user == null) return Reply.fail(-401, "请先登录");
        String sent = SMS_CODES.get(String.valueOf(user.get("mobile")));
        if (sent == null || !sent.equals(param(params, "captcha"))) return Reply.fail(400, "短信验证码错误");
        String password = params.getOrDefault("password", "");
        if (password.length() < 8 || password.length() > 20) return Reply.fail(400, "密码需为8-20位字符");
        if (!password.equals(params.get("password_confirm"))) return Reply.fail(400, "两次输入的密码不一致");
        SMS_CODES.remove(String.valueOf(user.get("mobile")));
        user.put("password", password);
        return Reply.ok(null);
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

    /** Removes the signed-in user; its token no longer signs in. */
    static Reply remove(Map<String, String> params, Map<String, String> headers) {
        String token = headers.get("token");
        if (token == null || StandInServer.USERS.remove(token) == null) return Reply.fail(-401, "请先登录");
        return Reply.ok(null);
    }

    static Reply logout(Map<String, String> params, Map<String, String> headers) {
        return Reply.ok(null);
    }
}
