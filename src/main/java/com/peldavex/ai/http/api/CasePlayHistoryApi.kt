/*
 * Describes a paged history call and its reply. Data holds a count and a list of Record rounds.
 * Each Record has content, attribute and old_attribute snapshots typed as
 * CasePlayInfoApi.Attribute, play_action, current_date, stage and a list of Choice items.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayHistoryApi : Keyed {
    var id: String? = null
    var page_size: String? = null
    var page: String? = null
    /**
     * As with the evidence list, the key ignores id and the paging fields, so every page of every
     * play shares one key.
     */
    override fun getCacheKey(): String = "caseStoryPlay/history"

    data class Data(
        val count: String? = "",
        val data_list: List<Record>? = null
    )

    data class Record(
        val id: String? = "",
        val round: String? = "",
        val content: String? = "",
        val attribute: CasePlayInfoApi.Attribute? = null,
        val old_attribute: CasePlayInfoApi.Attribute? = null,
        val play_action: String? = "",
        val current_date: String? = "",
        val choices: List<Choice>? = null,
        val stage: String? = "" // 阶段
    ) {
        // camelCase names the chat builders read (no backing fields, not serialized).
        val oldAttribute get() = old_attribute
        val playAction get() = play_action
        val currentDate get() = current_date

        data class Choice(
            val id: String? = "",
            val text: String? = ""
        )
    }
}
