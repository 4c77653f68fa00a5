/*
 * Carries the story-instance id and paging values for listing the roles of a play, and defines the
 * Data wrapper that holds a list of Role records from the reply. The setters only store strings,
 * and getCacheKey returns one constant path whatever they hold.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayRoleListApi : Keyed {

    // 故事实例ID
    private var id: String? = null

    // 第几页
    private var page: String? = null

    // 一页多少条
    private var page_size: String? = null

    fun setId(id: String?) {
        this.id = id
    }

    fun setPage(page: String?) {
        this.page = page
    }

    fun setPageSize(pageSize: String?) {
        this.page_size = pageSize
    }

    data class Data(

        val data_list: List<Role>? = null

    )

    /**
     * Every property has a default, so a Role can be built with no arguments, and all values, ids
     * and timestamps included, are kept as strings.
     */
    data class Role(

        val id: String? = "",
        val user_id: String? = "",
        val case_story_id: String? = "",
        val name: String? = "",
        val avatar: String? = "",
        val avatar_id: String? = "",
        val avatar_url: String? = "",
        val intro: String? = "",
        val role: String? = "",
        val speak_style: String? = "",
        val relationship: String? = "",
        val relationships: String? = "",
        val suspects: String? = "",
        val timbre_id: String? = "",
        val timbre_type: String? = "",
        val round: String? = "",
        val state: String? = "",
        val created_at: String? = "",
        val updated_at: String? = ""

    )

    override fun getCacheKey(): String {
        return "caseStoryPlay/roleList"
    }

}
