/*
 * Carries an id for the createToPlay path; its Data holds only a returned id.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayCreateToPlayApi : Keyed {
    var id: String? = null
    data class Data(val id: String? = "")

    override fun getCacheKey(): String {
        return "caseStoryPlay/createToPlay"
    }
}
