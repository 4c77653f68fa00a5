/*
 * Describes the author-list request: a fixed cache key, three optional query values and the Data
 * shape for each returned author. Data keeps snake_case properties that match the payload and adds
 * camelCase getters that just return them.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryAuthorListApi : Keyed {
    override fun getCacheKey(): String {
        return "caseStory/authorList"
    }

    /**
     * page and page_size start null and nothing here sets them, so callers fill them before
     * sending.
     */
    var page: Int? = null
    var page_size: Int? = null
    var title: String? = null

    data class Data(
        val head_image: String? = "",
        val is_follow: Int? = 0,
        val is_member: Int? = 0,
        val nickname: String? = "",
        val personality_signature: String? = "",
        val story: List<String>? = emptyList(),
        val success_rate: String? = "0",
        val total_fans: String? = "",
        val total_story: String? = "",
        val user_id: String? = "0"
    ) {
        // camelCase names the search view model reads (no backing fields, not serialized).
        val headImage get() = head_image
        val isFollow get() = is_follow
        val isMember get() = is_member
        val personalitySignature get() = personality_signature
        val successRate get() = success_rate
        val totalFans get() = total_fans
        val totalStory get() = total_story
        val userId get() = user_id
    }
}
