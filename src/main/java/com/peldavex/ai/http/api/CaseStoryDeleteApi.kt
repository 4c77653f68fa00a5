/*
 * Carries only the case id for a delete request.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 删除案件
 *
 */
class CaseStoryDeleteApi : Keyed {

    // 案件ID
    var id: String? = null

    /**
     * A fixed literal, whatever id is set.
     */
    override fun getCacheKey(): String = "caseStory/delete"
}
