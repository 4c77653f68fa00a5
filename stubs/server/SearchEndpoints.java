/*
 * Stand-in endpoints of the search page (NOT the real service): the hot case ranking and the
 * author search, built from HomeEndpoints' cases (the case search itself is HomeEndpoints'
 * caseStory/list filtered by title); follows are MineEndpoints', per user. Both leave out the cases
 * of the authors the user banned.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchEndpoints {

    private SearchEndpoints() {
    }

    static void install() {
        StandInServer.register("caseStory/caseStoryRanks", SearchEndpoints::ranks);
        StandInServer.register("caseStory/authorList", SearchEndpoints::authorList);
    }

    /** limit: how many of the cases, hottest first (the index order). */
    static StandInServer.Reply ranks(Map<String, String> params, Map<String, String> headers) {
        int limit = Math.max(0, HomeEndpoints.number(params, "limit", 10));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : HomeEndpoints.unbanned(HomeEndpoints.CASES, headers)) {
            if (list.size() >= limit) break;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", c.get("id"));
            e.put("title", c.get("title"));
            e.put("intro", c.get("intro"));
            e.put("cover_img", "");
            e.put("heat", String.valueOf(1000 - 10 * list.size()));
            e.put("play_num", "0");
            List<String> names = new ArrayList<>();
            names.add(HomeEndpoints.TYPES[Integer.parseInt(HomeEndpoints.CASE_TYPE.get((String) c.get("id"))) - 1]);
            e.put("category_names", names);
            list.add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", list);
        data.put("count", list.size());
        return StandInServer.Reply.ok(data);
    }

    /** title (contained in the nickname) filters the case authors; then page / page_size as sent. */
    static StandInServer.Reply authorList(Map<String, String> params, Map<String, String> headers) {
        String title = params.getOrDefault("title", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : HomeEndpoints.unbanned(HomeEndpoints.CASES, headers)) {
            String name = (String) c.get("nickname");
            if (!title.isEmpty() && !name.contains(title)) continue;
            String userId = (String) c.get("user_id");
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("user_id", userId);
            e.put("nickname", name);
            e.put("head_image", "");
            e.put("is_follow", MineEndpoints.follows(headers, userId) ? 1 : 0);
            e.put("is_member", 0);
            e.put("personality_signature", "");
            List<String> story = new ArrayList<>();
            story.add((String) c.get("title"));
            e.put("story", story);
            e.put("success_rate", "0");
            e.put("total_fans", String.valueOf(MineEndpoints.fans(userId)));
            e.put("total_story", "1");
            found.add(e);
        }
        return StandInServer.Reply.ok(HomeEndpoints.page(found, params));
    }
}
