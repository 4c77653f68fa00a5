/*
 * Stand-in endpoints of the creation libraries (NOT the real service): the official background
 * music and its tags, the system image library (by type, sex and tag) and AI image generation
 * (prompt text and an image made from the prompt sent), the system voices (timbres) per model and
 * the mixed-voice audition, and the user's own protagonists (identities: list, options, add, edit,
 * delete, info), kept in memory per user (MineEndpoints.playerKey; no known token is -401). Answers
 * are built from what the app sends (tag, page, page_size); audio URLs point back at this server,
 * which serves each under /audio/ as a short tone it generates itself (a WAV file, its pitch taken
 * from the name).
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class CreateLibraryEndpoints {

    /** The official tracks: id, name, tag, duration (seconds). */
    static final List<Map<String, Object>> MUSIC = new ArrayList<>();

    static {
        String[] tags = {"悬疑", "温馨", "紧张"};
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i);
            m.put("name", "配乐" + i);
            m.put("tag", tags[(i - 1) % tags.length]);
            m.put("duration", 60 + i);
            MUSIC.add(m);
        }
    }

    /** The system images: id, type ("0" role portraits by sex, "1" scene maps, "2" evidence by tag), sex, tag. */
    static final List<Map<String, Object>> IMAGES = new ArrayList<>();

    /** Images made by aiGenerate/image, counted for their resource ids. */
    static int generated;

    static {
        String[] sceneTags = {"室内", "街道", "野外"};
        int id = 1;
        for (int sex = 1; sex <= 2; sex++) {
            for (int i = 0; i < 45; i++) IMAGES.add(image(id++, 0, sex, ""));
        }
        for (int i = 0; i < 9; i++) IMAGES.add(image(id++, 2, 0, sceneTags[i % sceneTags.length]));
        for (int i = 0; i < 6; i++) IMAGES.add(image(id++, 1, 0, ""));
    }

    static Map<String, Object> image(int id, int type, int sex, String tag) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("image_id", 1000 + id);
        m.put("image", "/library/" + id + ".png");
        m.put("type", type);
        m.put("sex", sex);
        m.put("tag", tag);
        m.put("name", "图" + id);
        return m;
    }

    /** Each user's (playerKey) own protagonists in list order (newest first). */
    static final Map<String, List<Map<String, Object>>> PROTAGONISTS = new java.util.concurrent.ConcurrentHashMap<>();
    static int protagonistIds;
    static final List<String> SEXES = List.of("男", "女");
    static final List<String> LEVELS = List.of("探长", "警司", "少卿", "顾问", "见习侦探");
    static final List<String> STYLES = List.of("缜密推理", "大胆果决", "锐利多疑", "心理博弈", "痕迹鉴定");

    private CreateLibraryEndpoints() {
    }

    static void install() {
        StandInServer.register("musicLibrary/tagList", (p, h) -> musicTags());
        StandInServer.register("musicLibrary/official", CreateLibraryEndpoints::officialMusic);
        StandInServer.register("ai/getTimbres", CreateLibraryEndpoints::timbres);
        StandInServer.register("timbre/mixTimbre", CreateLibraryEndpoints::mixTimbre);
        StandInServer.register("userDiyProtagonist/list", CreateLibraryEndpoints::protagonistList);
        StandInServer.register("userDiyProtagonist/allOptionsData", (p, h) -> protagonistOptions());
        StandInServer.register("userDiyProtagonist/add", (p, h) -> saveProtagonist(p, h, null));
        StandInServer.register("userDiyProtagonist/edit", (p, h) -> saveProtagonist(p, h, p.getOrDefault("id", "")));
        StandInServer.register("userDiyProtagonist/delete", CreateLibraryEndpoints::deleteProtagonist);
        StandInServer.register("userDiyProtagonist/info", CreateLibraryEndpoints::protagonistInfo);
        StandInServer.register("systemImgLibrary/getAllTag", (p, h) -> imageTags());
        StandInServer.register("systemImgLibrary/list", CreateLibraryEndpoints::imageList);
        StandInServer.register("aiGenerate/getGenerateImagePrompt", CreateLibraryEndpoints::imagePrompt);
        StandInServer.register("aiGenerate/image", CreateLibraryEndpoints::generateImage);
    }

    static void installMedia(HttpServer server) {
        server.createContext("/audio/", CreateLibraryEndpoints::audio);
    }

    /** GET /audio/<name>.wav: half a second of a sine tone (8 kHz, 16-bit mono WAV); other names are 404. */
    static void audio(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/audio/".length());
        byte[] body = name.endsWith(".wav") ? tone(220 + Math.floorMod(name.hashCode(), 440)) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] tone(int hz) {
        return tone(hz, 4000, 8000);
    }

    /** [samples] of a sine tone at [hz] and [amplitude] (8 kHz, 16-bit mono): a plain WAV file. */
    static byte[] tone(int hz, int samples, int amplitude) {
        int rate = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        out.writeBytes("RIFF".getBytes());
        writeLe(out, 36 + samples * 2, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, rate, 4);
        writeLe(out, rate * 2, 4);
        writeLe(out, 2, 2);
        writeLe(out, 16, 2);
        out.writeBytes("data".getBytes());
        writeLe(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) writeLe(out, (int) (amplitude * Math.sin(2 * Math.PI * hz * i / rate)), 2);
        return out.toByteArray();
    }

    /** Answers [body] as audio/wav. */
    static void sendWav(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    /** model "1" or "3": six system voices each (three male, three female), ids by model. */
    static StandInServer.Reply timbres(Map<String, String> params, Map<String, String> headers) {
        String model = params.getOrDefault("model", "");
        if (!"1".equals(model) && !"3".equals(model)) return StandInServer.Reply.fail(400, "未知的音色模型");
        String base = "http://" + headers.getOrDefault("host", "127.0.0.1");
        int first = "1".equals(model) ? 100 : 300;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            int id = first + i + 1;
            t.put("id", id);
            t.put("name", (i < 3 ? "男声" : "女声") + (i % 3 + 1) + "-" + model);
            t.put("sex", i < 3 ? "男声" : "女声");
            t.put("tags", List.of(i % 2 == 0 ? "沉稳" : "清亮"));
            t.put("use_url", base + "/audio/timbre-" + id + ".wav");
            t.put("level", "1");
            t.put("trial", "你好，我是" + t.get("name"));
            t.put("voice_id", "voice-" + id);
            list.add(t);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("custom_timbres", new ArrayList<>());
        data.put("system_timbres", list);
        data.put("voice_status", "1");
        return StandInServer.Reply.ok(data);
    }

    /** A mix needs text and the voices; the audio (served under /audio/) is named from the text, pitch, speed and model sent. */
    static StandInServer.Reply mixTimbre(Map<String, String> params, Map<String, String> headers) {
        String text = params.getOrDefault("text", "");
        if (text.isEmpty() || params.getOrDefault("timber_weights", "").isEmpty()) {
            return StandInServer.Reply.fail(400, "缺少试听文本或音色");
        }
        String name = Integer.toHexString((text + params.get("pitch") + params.get("speed") + params.get("model")).hashCode());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("audio", "http://" + headers.getOrDefault("host", "127.0.0.1") + "/audio/mix-" + name + ".wav");
        return StandInServer.Reply.ok(data);
    }

    /** The own protagonists of the user of the "token" header (null without a known token). */
    static List<Map<String, Object>> protagonists(Map<String, String> headers) {
        String key = MineEndpoints.playerKey(headers);
        return key == null ? null : PROTAGONISTS.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static synchronized StandInServer.Reply protagonistList(Map<String, String> p, Map<String, String> h) {
        List<Map<String, Object>> own = protagonists(h);
        if (own == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", new ArrayList<>(own));
        data.put("count", own.size());
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply protagonistOptions() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sex", SEXES);
        data.put("level", LEVELS);
        data.put("style", STYLES);
        return StandInServer.Reply.ok(data);
    }

    /** Name, sex, level and style are required and must be among the options; edit needs a known id. */
    static synchronized StandInServer.Reply saveProtagonist(Map<String, String> p, Map<String, String> h, String editId) {
        List<Map<String, Object>> own = protagonists(h);
        if (own == null) return StandInServer.Reply.fail(-401, "请先登录");
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) return StandInServer.Reply.fail(400, "请填写侦探名称");
        if (!SEXES.contains(p.getOrDefault("sex", ""))) return StandInServer.Reply.fail(400, "请选择性别");
        if (!LEVELS.contains(p.getOrDefault("level", ""))) return StandInServer.Reply.fail(400, "请选择级别");
        if (!STYLES.contains(p.getOrDefault("style", ""))) return StandInServer.Reply.fail(400, "请选择风格");
        Map<String, Object> item = null;
        if (editId != null) {
            item = protagonist(own, editId);
            if (item == null) return StandInServer.Reply.fail(404, "侦探身份不存在");
        } else {
            item = new LinkedHashMap<>();
            item.put("id", String.valueOf(++protagonistIds));
            item.put("is_action", 1);
            own.add(0, item);
        }
        for (String k : new String[] {"name", "sex", "level", "style", "intro", "avatar", "avatar_id"}) {
            item.put(k, p.getOrDefault(k, ""));
        }
        item.put("name", name);
        item.put("avatar_url", p.getOrDefault("avatar", ""));
        return StandInServer.Reply.ok(new LinkedHashMap<>(item));
    }

    static synchronized StandInServer.Reply deleteProtagonist(Map<String, String> p, Map<String, String> h) {
        List<Map<String, Object>> own = protagonists(h);
        if (own == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> item = protagonist(own, p.getOrDefault("id", ""));
        if (item == null) return StandInServer.Reply.fail(404, "侦探身份不存在");
        own.remove(item);
        return StandInServer.Reply.ok(null);
    }

    static synchronized StandInServer.Reply protagonistInfo(Map<String, String> p, Map<String, String> h) {
        List<Map<String, Object>> own = protagonists(h);
        if (own == null) return StandInServer.Reply.fail(-401, "请先登录");
        Map<String, Object> item = protagonist(own, p.getOrDefault("id", ""));
        return item == null ? StandInServer.Reply.fail(404, "侦探身份不存在") : StandInServer.Reply.ok(new LinkedHashMap<>(item));
    }

    static Map<String, Object> protagonist(List<Map<String, Object>> own, String id) {
        for (Map<String, Object> m : own) if (id.equals(m.get("id"))) return m;
        return null;
    }

    static StandInServer.Reply imageTags() {
        LinkedHashSet<Object> tags = new LinkedHashSet<>();
        for (Map<String, Object> m : IMAGES) if (!"".equals(m.get("tag"))) tags.add(m.get("tag"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", new ArrayList<>(tags));
        data.put("count", tags.size());
        return StandInServer.Reply.ok(data);
    }

    /** type (required), sex and tag (optional) filter; page / page_size as sent. */
    static StandInServer.Reply imageList(Map<String, String> params, Map<String, String> headers) {
        String type = params.getOrDefault("type", "");
        if (type.isEmpty()) return StandInServer.Reply.fail(400, "缺少图库类型");
        String sex = params.getOrDefault("sex", "");
        String tag = params.getOrDefault("tag", "");
        String base = "http://" + headers.getOrDefault("host", "127.0.0.1");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : IMAGES) {
            if (!type.equals(String.valueOf(m.get("type")))) continue;
            if (!sex.isEmpty() && !sex.equals(String.valueOf(m.get("sex")))) continue;
            if (!tag.isEmpty() && !tag.equals(m.get("tag"))) continue;
            found.add(m);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : page(found, params)) {
            Map<String, Object> e = new LinkedHashMap<>(m);
            e.put("image_url", base + m.get("image"));
            list.add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", list);
        data.put("count", found.size());
        return StandInServer.Reply.ok(data);
    }

    /** A default prompt built from the role or map fields sent. */
    static StandInServer.Reply imagePrompt(Map<String, String> params, Map<String, String> headers) {
        String type = params.getOrDefault("type", "");
        String source = "role".equals(type) ? params.getOrDefault("role", "") : params.getOrDefault("map", "");
        return StandInServer.Reply.ok(encrypted(new com.google.gson.Gson().toJson("悬疑风格插画：" + source)));
    }

    /**
     * String data goes out the way the app's RequestHandler reads it: AES/ECB (the key the app
     * decrypts with), padded with spaces to whole blocks, Base64 without line breaks.
     */
    static String encrypted(String json) {
        try {
            byte[] raw = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            byte[] padded = java.util.Arrays.copyOf(raw, (raw.length + 15) / 16 * 16);
            java.util.Arrays.fill(padded, raw.length, padded.length, (byte) ' ');
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec("AES_KEY_16_BYTES".getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An empty prompt is refused; otherwise a new image whose URLs carry the prompt's count. */
    static StandInServer.Reply generateImage(Map<String, String> params, Map<String, String> headers) {
        String prompt = params.getOrDefault("prompt", "").trim();
        if (prompt.isEmpty()) return StandInServer.Reply.fail(400, "提示词不能为空");
        int n;
        synchronized (CreateLibraryEndpoints.class) {
            n = ++generated;
        }
        String base = "http://" + headers.getOrDefault("host", "127.0.0.1");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("base_url", "/ai/" + params.getOrDefault("type", "") + "_" + n + ".png");
        data.put("show_url", base + "/ai/" + params.getOrDefault("type", "") + "_" + n + ".png");
        data.put("resource_id", "ai-" + n);
        return StandInServer.Reply.ok(data);
    }

    static StandInServer.Reply musicTags() {
        LinkedHashSet<Object> tags = new LinkedHashSet<>();
        for (Map<String, Object> m : MUSIC) tags.add(m.get("tag"));
        return StandInServer.Reply.ok(new ArrayList<>(tags));
    }

    /** tag (optional) filters; page / page_size as sent; url points at this server. */
    static StandInServer.Reply officialMusic(Map<String, String> params, Map<String, String> headers) {
        String tag = params.getOrDefault("tag", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : MUSIC) {
            if (tag.isEmpty() || tag.equals(m.get("tag"))) found.add(m);
        }
        String base = "http://" + headers.getOrDefault("host", "127.0.0.1") + "/";
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : page(found, params)) {
            Map<String, Object> e = new LinkedHashMap<>(m);
            e.put("path", "audio/music-" + m.get("id") + ".wav");
            e.put("url", base + "audio/music-" + m.get("id") + ".wav");
            list.add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", list);
        data.put("count", found.size());
        return StandInServer.Reply.ok(data);
    }

    static <T> List<T> page(List<T> all, Map<String, String> params) {
        int page = Math.max(1, HomeEndpoints.number(params, "page", 1));
        int size = Math.max(1, HomeEndpoints.number(params, "page_size", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
