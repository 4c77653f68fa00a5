/*
 * Holds the play and role ids for the role chat question request.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayAssistQuestionsApi : Keyed {
    var play_id: String? = null
    var role_id: String? = null
    override fun getCacheKey(): String = "caseStoryPlay/generateRoleChatQuestion"
}
