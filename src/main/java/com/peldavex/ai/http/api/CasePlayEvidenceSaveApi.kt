/*
 * Holds id and evidence_id for a save call, answered by a Data that carries only an id.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayEvidenceSaveApi : Keyed {
    var id: String? = null
    var evidence_id: String? = null

    override fun getCacheKey(): String = "caseStoryPlayEvidence/save"

    data class Data(
        val id: String? = ""
    )
}
