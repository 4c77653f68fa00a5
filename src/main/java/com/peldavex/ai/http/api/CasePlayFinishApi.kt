/*
 * Bundles a play's closing answer (criminal, inference, show_inference and an evidence list) with
 * a Data reply of is_win (default 0), criminal and truth.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayFinishApi : Keyed {
    var id: String? = null
    var criminal: String? = null
    var inference: String? = null
    var show_inference: String? = null
    var evidence: List<String>? = null

    override fun getCacheKey(): String = "caseStoryPlay/finish"

    data class Data(
        val id: String? = "",
        val is_win: Int? = 0,
        val criminal: String? = "",
        val truth: String? = ""
    )
}
