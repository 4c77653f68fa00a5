/*
 * Describes the reply to a ranking request: Bean pairs a list of Data entries with one UserList
 * entry. The request has no parameters, and getCacheKey returns one fixed string.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

// 案件排行榜
class CaseStoryUserRanksApi: Keyed {
    override fun getCacheKey(): String = "caseStory/userRanks"

    data class Bean(
        val data_list: List<Data>? = emptyList(),
        val user_list: UserList? = UserList(),
    )

    data class Data(
        val head_image: String? = "",
        val nickname: String? = "",
        val play_level: Int? = 0,
        val play_level_name: String? = "",
        val successes_num: String? = "",
        val user_id: String? = "0"
    )

    /**
     * Unlike Data, this carries a rank, and Bean holds only one of it rather than a list.
     */
    data class UserList(
        val head_image: String? = "",
        val nickname: String? = "",
        val play_level: Int? = 0,
        val play_level_name: String? = "",
        val rank: Int? = 0,
        val successes_num: String? = "",
        val user_id: String? = "0"
    )
}
