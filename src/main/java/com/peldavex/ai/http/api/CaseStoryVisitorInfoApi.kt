package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryVisitorInfoApi: Keyed {
    var user_id: String? = null
    /**
     * The key ignores user_id.
     */
    override fun getCacheKey(): String = "caseStory/visitorInfo"

    /**
     * play_num and successes_num are strings defaulting to "0", while fails_num is an Int; parse
     * the strings before doing arithmetic.
     */
    data class Bean(
        val fails_num: Int? = 0,
        val fails_rate: String? = "",
        val head_image: String? = "",
        val id: String? = "0",
        val is_follow: Int? = 0,
        val is_member: String? = "",
        val nickname: String? = "",
        val personality_signature: String? = "",
        val play_level: Int? = 0,
        val play_level_exp: String? = "0",
        val play_level_name: String? = "",
        val play_num: String? = "0",
        val successes_num: String? = "0",
        val successes_rate: String? = "",
        val total_fans: String? = "",
        val total_follow: String? = "",
        val total_story: String? = ""
    )
}
