/*
 * Describes the case-story record request, with optional difficulty, paging and is_win filters,
 * and the Data shape of each record.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryCaseStoryRecordApi : Keyed {
    override fun getCacheKey(): String {
        return "caseStory/caseStoryRecord"
    }

    var difficulty: String? = null
    var page: Int? = null
    var page_size: Int? = null
    /**
     * is_win is a String here but an Int in Data.
     */
    var is_win: String? = null

    data class Data(
        val cover_img: String? = "",
        val difficulty: Int? = 0,
        val exp: String? = "0",
        val id: String? = "0",
        val is_win: Int? = 0,
        val title: String? = "",
        val updated_at: String? = "",
        val win_dec: String? = ""
    )
}
