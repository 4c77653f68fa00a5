/*
 * Holds user_id, page and page_size for a visitor case-list request and describes each listed case
 * as Data. getCacheKey returns one fixed string, whatever the field values.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

// 游客案件列表
class CaseStoryVisitorCaseStoryListApi: Keyed {
    var user_id: String? = null
    /**
     * page has no setter, so it is set by direct assignment; all three fields start as null.
     */
    var page: Int? = null
    var page_size: Int? = null
    override fun getCacheKey(): String = "caseStory/visitorCaseStoryList"

    fun setUserId(user_id: String?) {
        this.user_id = user_id
    }

    fun setPageSize(page_size: Int?) {
        this.page_size = page_size
    }

    data class Data(
        val category_names: List<String>? = listOf(),
        val cover_img: String? = "",
        val difficulty: Int? = 0,
        val id: String? = "0",
        val play_num: String? = "",
        val success_rate: String? = "",
        val title: String? = ""
    ) {
        /**
         * These getters only rename the snake_case fields and return the same nullable values.
         */
        val categoryNames get() = category_names
        val coverImg get() = cover_img
        val playNum get() = play_num
        val successRate get() = success_rate
    }
}
