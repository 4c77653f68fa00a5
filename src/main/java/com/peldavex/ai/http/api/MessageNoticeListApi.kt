package com.peldavex.ai.http.api

import net.request.Keyed

/** 通知消息列表（案件审核 / 探案报告），分页同系统消息。 */
class MessageNoticeListApi : Keyed {
    override fun getCacheKey(): String = "message/noticeMessage"
    var page: String? = null
    var page_size: String? = null

    data class StoryInfo(val title: String? = "")

    data class Item(
        val id: String? = "",
        val title: String? = "",
        val content: String? = "",
        val type: Int? = 1,            // 1 案件审核，2 探案报告
        val status: Int? = 0,          // 1 通过，2 审核中，3 失败
        val status_desc: String? = "",
        val exp_points: Int? = 0,
        val report_id: String? = "",
        val case_story_id: String? = "",
        val story_info: StoryInfo? = null,
        val is_read: Int? = 0,
        val created_at_ago: String? = ""
    ) {
        val statusDesc get() = status_desc
        val expPoints get() = exp_points
        val reportId get() = report_id
        val caseStoryId get() = case_story_id
        val storyInfo get() = story_info
        val isRead get() = is_read
        val createdAtAgo get() = created_at_ago
    }

    data class Data(val total: Int = 0, val data_list: List<Item>? = null)
}
