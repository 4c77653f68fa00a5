/*
 * Holds a single record id, null until setId is called. The cache key is fixed.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 故事汇记录——删除记录
 */
class CaseStoryRecordDeleteApi : Keyed {
    private var id: String? = null

    override fun getCacheKey() = "caseStoryRecord/delete"

    fun setId(id: String?) {
        this.id = id
    }
}
