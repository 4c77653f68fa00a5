/*
 * Parsed map-search result; all fields, including those of Choice and PlayerPosition, are nullable
 * and default to null.
 */
package com.peldavex.ai.compose.feature.chat.model

import com.peldavex.ai.http.api.CasePlayHistoryApi
import com.peldavex.ai.http.api.CasePlayInfoApi

/**
 * 地图搜索的结构化解析结果。
 */
data class MapSearchResult(
    val content: String? = null,
    val choices: List<Choice>? = null,
    val evidence: List<EvidenceReward>? = null,
    val attribute: CasePlayInfoApi.Attribute? = null,
    val old_attribute: CasePlayInfoApi.Attribute? = null,
    val position: PlayerPosition? = null,
    val current_date: String? = null,
    val round: String? = null,
    val history: CasePlayHistoryApi.Record? = null
) {
    /**
     * Camel-case alias that returns current_date as is.
     */
    val currentDate get() = current_date

    /**
     * Choice's id is private and has no accessor, so outside code can read only text.
     */
    data class Choice(
        private val id: String? = null,
        val text: String? = null
    )

    data class PlayerPosition(
        val map: String? = null,
        val position: String? = null
    )

    companion object
}
