/*
 * Describes a paged evidence-list call and its reply. The three nullable vars are set on an
 * instance before the request. Data wraps one page of Item records, with count, page and page_size
 * returned as strings. Each Item also exposes title and imageUrl.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayEvidenceListApi : Keyed {
    var id: String? = null
    var page_size: String? = null
    var page: String? = null
    /**
     * The key is a fixed string, so every instance returns the same key whatever id, page or
     * page_size hold.
     */
    override fun getCacheKey(): String = "caseStoryPlayEvidence/list"

    data class Data(
        val list: List<Item>? = null,
        val count: String? = "",
        val page: String? = "",
        val page_size: String? = ""
    )

    data class Item(
        val id: String? = "",
        val name: String? = "",
        val description: String? = "",
        val icon: String? = "",
        val icon_id: String? = "",
        val icon_url: String? = "",
        val type: String? = "",
        val from: String? = "",
        val clue: String? = "",
        val round: String? = "",
        val evidence_id: String? = "",
        val case_story_play_id: String? = "",
        val user_id: String? = "",
        val created_at: String? = "",
        val updated_at: String? = ""
    ) {
        // The evidence tab's names.
        val title get() = name
        val imageUrl get() = icon_url
    }
}
