package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the feedback screens: the user question (feedback) submit and the case
 * report. Both need the user of the "token" header and keep what was sent in memory.
 */
public final class FeedbackEndpoints {

    /** Submitted questions: content, image_ids, image_urls (as sent), token. */
    public static final List<Map<String, String>> QUESTIONS = new ArrayList<>();

    /** Submitted reports: case_story_id, content, report_type, image_ids, image_urls, token. */
    public static final List<Map<String, String>> REPORTS = new ArrayList<>();

    private FeedbackEndpoints() {
    }

    static void install() {
        StandInServer.register("user/question", FeedbackEndpoints::question);
        StandInServer.register("caseStory/report", FeedbackEndpoints::report);
    }

    static StandInServer.Reply question(Map<String, String> params, Map<String, String> headers) {
        if (!StandInServer.USERS.containsKey(String.valueOf(headers.get("token")))) return StandInServer.Reply.fail(-401, "请先登录");
        String content = params.getOrDefault("content", "");
        if (content.trim().isEmpty()) return StandInServer.Reply.fail(400, "请填写问题说明");
        Map<String, String> question = new LinkedHashMap<>();
        question.put("content", content);
        question.put("image_ids", params.getOrDefault("image_ids", ""));
        question.put("image_urls", params.getOrDefault("image_urls", ""));
        question.put("token", headers.get("token"));
        synchronized (QUESTIONS) {
            QUESTIONS.add(question);
        }
        return StandInServer.Reply.ok(null);
    }

    static StandInServer.Reply report(Map<String, String> params, Map<String, String> headers) {
        if (!StandInServer.USERS.containsKey(String.valueOf(headers.get("token")))) return StandInServer.Reply.fail(-401, "请先登录");
        String id = params.getOrDefault("case_story_id", "");
        if (id.isEmpty()) return StandInServer.Reply.fail(400, "案件不存在");
        Map<String, String> report = new LinkedHashMap<>();
        report.put("case_story_id", id);
        report.put("content", params.getOrDefault("content", ""));
        report.put("report_type", params.getOrDefault("report_type", ""));
        report.put("image_ids", params.getOrDefault("image_ids", ""));
        report.put("image_urls", params.getOrDefault("image_urls", ""));
        report.put("token", headers.get("token"));
        synchronized (REPORTS) {
            REPORTS.add(report);
        }
        return StandInServer.Reply.ok(null);
    }
}
