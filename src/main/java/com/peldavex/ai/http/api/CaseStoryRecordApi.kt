/*
 * Holds paging and a status filter, all as strings, for a story record query, and describes the
 * nested result. Each Record keeps its ongoing saves as a plain list and its finished saves inside
 * Finished, together with a count. Fields stay null until their setters run, and the cache key is
 * fixed.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 故事汇记录
 */
class CaseStoryRecordApi : Keyed {
    /**
     * Paging here is String, unlike the Int paging of the two list classes.
     */
    private var page: String? = null
    private var page_size: String? = null
    private var status: String? = null


    override fun getCacheKey() = "caseStoryRecord/record"

    fun setPage(page: String?) {
        this.page = page
    }

    fun setPageSize(page_size: String?) {
        this.page_size = page_size
    }

    fun setStatus(status: String?) {
        this.status = status
    }


    data class Record(
        val id: String? = "",
        val case_story_id: String? = "",
        val user_id: String? = "",
        val title: String? = "",
        val cover_img: String? = "",
        val cover_video: String? = "",
        val difficulty: String? = "0",
        val show_base_info: String? = "",
        val back_music: String? = "",
        val category_name: MutableList<String?>? = null,
        val created_time: String? = "",
        val updated_time: String? = "",
        val ongoing_list: MutableList<Save>? = null,
        val finished_list: Finished? = null,
    )

    /**
     * count is an Int that defaults to 0 and is kept apart from list. Both the list and its
     * entries may be null.
     */
    data class Finished(
        val count: Int = 0,
        val list: MutableList<Save?>? = null,
    )

    data class Save(
        val id: String? = "",
        val status: String? = "",
        val status_dec: String? = "",
        val is_win: String? = "",
        val win_dec: String? = "",
        val updated_at: String? = "",
        val round: String? = "",
    )
}
