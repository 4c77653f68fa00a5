/*
 * Carries id, icon_id and icon for an icon update, answered by a Data holding just an id.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayEvidenceUpdateIconApi : Keyed {
    var id: String? = null
    var icon_id: String? = null
    var icon: String? = null


    override fun getCacheKey(): String = "caseStoryPlayEvidence/updateIcon"

    data class Data(
        val id: String? = ""
    )
}
