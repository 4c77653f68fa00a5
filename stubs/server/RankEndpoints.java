/*
 * Stand-in endpoints of the ranking page (NOT the real service): the creator ranking and the
 * player level ranking, built from HomeEndpoints' case authors in index order. The case ranking
 * itself is SearchEndpoints' caseStory/caseStoryRanks. No user_list: nobody signed in has a rank.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RankEndpoints {

    private RankEndpoints() {
    }

    static void install() {
        StandInServer.register("caseStory/authorRanks", (p, h) -> board(true));
        StandInServer.register("caseStory/userRanks", (p, h) -> board(false));
    }

    /** author: story count / fans / play count; player: level and success count, falling by rank. */
    static StandInServer.Reply board(boolean author) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : HomeEndpoints.CASES) {
            Map<String, Object> e = new LinkedHashMap<>();
            int n = list.size();
            e.put("user_id", c.get("user_id"));
            e.put("nickname", c.get("nickname"));
            e.put("head_image", "");
            if (author) {
                e.put("total_story_num", "1");
                e.put("total_fans", String.valueOf(100 - n));
                e.put("total_play_num", String.valueOf(1000 - 10 * n));
                e.put("influence", String.valueOf(500 - 5 * n));
            } else {
                e.put("play_level", Math.max(1, 10 - n));
                e.put("play_level_name", "");
                e.put("successes_num", String.valueOf(50 - n));
            }
            list.add(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data_list", list);
        return StandInServer.Reply.ok(data);
    }
}
