/*
 * Holds the query values for one role's chat history in a play, fetched page by page, and declares
 * the reply shapes Data, Record and SubEvidence, nested in that order. The values are set through
 * the setters and stay private, and getCacheKey returns one fixed path for every instance.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 *
 * 对话历史
 *
 */
class CasePlayRoleChatHistoryApi : Keyed {

    // 游戏Id
    private var play_id: String? = null
    //角色Id
    private var role_id: String? = null
    // 分页
    private var page: String? = null
    // 分页大小
    private var page_size: String? = null

    fun setPage(page: String?) {
        this.page = page
    }

    /**
     * Stores the page size in the snake_case field page_size, and null is kept as given with no
     * check.
     */
    fun setPageSize(pageSize: String?) {
        this.page_size = pageSize
    }

    fun setPlayId(playId: String?) {
        this.play_id = playId
    }

    fun setRoleId(roleId: String?) {
        this.role_id = roleId
    }


    data class Data(

        val count: String? = "",
        val data_list: List<Record>? = null

    )


    /**
     * read_time defaults to null while the other text fields default to an empty string, so a
     * missing read_time shows up as null.
     */
    data class Record(

        val id: String? = "",
        val role_id: String? = "",
        val message: String? = "",
        val reply: String? = "",
        val read_content: String? = "",
        val sub_evidence: List<SubEvidence>? = null,
        val state: String? = "",
        val round: String? = "",
        val created_at: String? = "",
        val read_time: String? = null

    )


    data class SubEvidence(

        val id: String? = "",
        val evidence_id: String? = "",
        val name: String? = "",
        val description: String? = "",
        val icon: String? = "",
        val icon_id: String? = "",
        val icon_url: String? = "",
        val type: String? = "",
        val from: String? = "",
        val clue: String? = "",
        val round: String? = ""

    )

    override fun getCacheKey(): String {
        return "caseStoryPlay/roleChatHistory"
    }

}
