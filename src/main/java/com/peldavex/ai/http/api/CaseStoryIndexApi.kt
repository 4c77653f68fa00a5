/*
 * Holds nullable paging parameters for the case list. Data and Role describe the items in the
 * response. Their fields are nullable with non-null defaults, and the id-like fields default to
 * the string "0".
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 案件列表
 *
 */
class CaseStoryIndexApi() : Keyed {

    // 页数
    var page: Int? = null

    // 每页条数
    var page_size: Int? = null

    /**
     * 响应数据
     */
    data class Data(
        val back_music: String? = "",
        val cover_img: String? = "",
        val cover_video: String? = "",
        val head_image: String? = "",
        val id: String? = "0",
        val intro: String? = "",
        val nickname: String? = "",
        val role: List<Role>? = emptyList(),
        val title: String? = "",
        val user_id: String? = "0",
        val show_base_info: String? = ""
    ) {
        /**
         * Each alias is a read-only getter with no backing field that reads the snake_case
         * property on every call. Because these are declared in the class body, they are left out
         * of the generated equals, hashCode, copy and toString.
         */
        val userId: String? get() = user_id
        val headImage: String? get() = head_image
        val coverImg: String? get() = cover_img
        val coverVideo: String? get() = cover_video
        val backMusic: String? get() = back_music
        val showBaseInfo: String? get() = show_base_info
    }

    /**
     * 角色信息
     */
    data class Role(
        val avatar: String? = "",
        val case_story_id: String? = "0",
        val id: String? = "0",
        val intro: String? = "",
        val name: String? = "",
        val role: String? = ""
    )

    /**
     * Returns the same literal whatever page and page_size hold.
     */
    override fun getCacheKey(): String = "caseStory/index"
}
