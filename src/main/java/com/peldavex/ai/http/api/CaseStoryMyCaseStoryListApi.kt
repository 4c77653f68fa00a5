/*
 * Holds only page and page size for the user's own story list. Both stay null until set, and the
 * cache key stays fixed whatever they hold.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 故事汇---我的故事列表
 */
class CaseStoryMyCaseStoryListApi : Keyed {
    private var page: Int? = null
    private var page_size: Int? = null

    override fun getCacheKey() = "caseStory/myCaseStoryList"

    fun setPage(page: Int?) {
        this.page = page
    }

    fun setPageSize(page_size: Int?) {
        this.page_size = page_size
    }


    /**
     * Same entry shape as CaseStoryListApi.Data, plus status, status_dec and risk_description.
     */
    data class Data(
        val category_names: List<String>? = emptyList(),
        val cover_img: String? = "",
        val difficulty: Int? = 0,
        val fails_num: String? = "",
        val id: String? = "0",
        val play_num: String? = "",
        val risk_description: String? = "",
        val status: Int? = 0,
        val status_dec: String? = "",
        val success_rate: String? = "",
        val successes_num: String? = "",
        val title: String? = "",
    )
}
