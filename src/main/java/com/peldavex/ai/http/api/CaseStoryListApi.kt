/*
 * Holds the filter and paging values for a story list query and describes one list entry. Each
 * field starts as null and changes only through its setter, and this class has no getters.
 * getCacheKey always returns the same fixed string, so two instances with different filters share
 * one key.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 故事汇→故事列表
 */
class CaseStoryListApi : Keyed {
    private var page: Int? = null
    private var page_size: Int? = null
    private var title: String? = null
    private var type: String? = null


    private var background_cate_id: String? = null


    private var motive_cate_id: String? = null


    private var type_cate_id: String? = null

    private var difficulty: String? = null


    override fun getCacheKey() = "caseStory/list"

    fun setPage(page: Int?) {
        this.page = page
    }

    fun setPageSize(page_size: Int?) {
        this.page_size = page_size
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun setBackgroundCateId(background_cate_id: String?) {
        this.background_cate_id = background_cate_id
    }

    fun setMotiveCateId(motive_cate_id: String?) {
        this.motive_cate_id = motive_cate_id
    }

    fun setTypeCateId(type_cate_id: String?) {
        this.type_cate_id = type_cate_id
    }

    fun setDifficulty(difficulty: String?) {
        this.difficulty = difficulty
    }


    /**
     * One list entry. Every property is nullable and has a default, so a missing value falls back
     * to an empty list, an empty string, 0, or "0" for id.
     */
    data class Data(
        val category_names: List<String>? = emptyList(),
        val cover_img: String? = "",
        val difficulty: Int? = 0,
        val fails_num: String? = "",
        val id: String? = "0",
        val play_num: String? = "",
        val success_rate: String? = "",
        val successes_num: String? = "",
        val title: String? = "",
    )
}
