/*
 * Stand-in endpoints of the creation libraries (NOT the real service): the official background
 * music and its tags, kept in memory. Answers are built from what the app sends (tag, page,
 * page_size); audio URLs point back at this server.
 */
package stubs.server;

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

    private CreateLibraryEndpoints() {
    }

    static void install() {
        StandInServer.register("musicLibrary/tagList", (p, h) -> musicTags());
        StandInServer.register("musicLibrary/official", CreateLibraryEndpoints::officialMusic);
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
            e.put("path", "music/" + m.get("id") + ".mp3");
            e.put("url", base + "music/" + m.get("id") + ".mp3");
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
