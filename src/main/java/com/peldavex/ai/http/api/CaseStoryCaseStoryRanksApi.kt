package com.peldavex.ai.http.api

import net.request.Keyed

class CaseStoryCaseStoryRanksApi : Keyed {
    override fun getCacheKey(): String {
        return "caseStory/caseStoryRanks"
    }

    /**
     * limit is a String here, unlike the Int paging fields in the other requests.
     */
    var limit: String? = null

    data class Data(
        val category_names: List<String>? = emptyList(),
        val cover_img: String? = "",
        val heat: String? = "",
        val id: String? = "0",
        val intro: String? = "",
        val play_num: String? = "",
        val title: String? = ""
    ) {
        // camelCase name the search view model reads (no backing field, not serialized).
        val categoryNames get() = category_names
    }
}
