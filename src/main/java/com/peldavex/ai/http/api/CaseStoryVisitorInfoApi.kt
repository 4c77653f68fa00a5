/*
 * Holds the user_id for a visitor profile request and describes the reply as Bean. getCacheKey
 * returns one fixed string, so it is the same for every user_id. The camelCase getters on Bean
 * give other code a second name for each field without copying or converting it.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryVisitorInfoApi: Keyed {
    var user_id: String? = null

    fun setUserId(user_id: String?) {
        this.user_id = user_id
    }
    override fun getCacheKey(): String = "caseStory/visitorInfo"

    /**
     * Counts such as play_num, successes_num and play_level_exp are strings defaulting to "0",
     * while is_follow and play_level are Int defaulting to 0. is_member is a String, so a check on
     * it compares text, not a number.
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
    ) {
        /**
         * Each alias returns the raw field as is, so null or an empty default passes straight
         * through.
         */
        val headImage get() = head_image
        val isMember get() = is_member
        val isFollow get() = is_follow
        val personalitySignature get() = personality_signature
        val successesRate get() = successes_rate
        val totalFans get() = total_fans
        val totalStory get() = total_story
        val playLevel get() = play_level
        val playLevelName get() = play_level_name
        val playNum get() = play_num
        val successesNum get() = successes_num
        val failsRate get() = fails_rate
        val totalFollow get() = total_follow
    }
}
