/*
 * Describes the author-rankings response: Bean pairs a data_list of ranked authors with one
 * UserList record, and only that record carries a rank. No request parameters are declared, so the
 * cache key alone identifies the call.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryAuthorRanksApi : Keyed {
    override fun getCacheKey(): String {
        return "caseStory/authorRanks"
    }

    data class Bean(
        val data_list: List<Data>? = emptyList(),
        val user_list: UserList? = UserList()
    )

    data class Data(
        val head_image: String? = "",
        val influence: String? = "",
        val nickname: String? = "",
        val total_fans: String? = "",
        val total_play_num: String? = "",
        val total_story_num: String? = "",
        val user_id: String? = "0"
    )

    /**
     * Has the same fields as Data plus rank, which defaults to 0.
     */
    data class UserList(
        val head_image: String? = "",
        val influence: String? = "",
        val nickname: String? = "",
        val rank: Int? = 0,
        val total_fans: String? = "",
        val total_play_num: String? = "",
        val total_story_num: String? = "",
        val user_id: String? = "0"
    )
}
