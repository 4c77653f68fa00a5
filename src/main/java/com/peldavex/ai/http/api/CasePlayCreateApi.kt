/*
 * Defines a case play creation request; Data returns the new id, a status defaulting to "0", and a
 * leniently parsed protagonist flag.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CasePlayCreateApi : Keyed {
    var id: String? = null
    data class Data(
        val id: String? = "",
        val status: String?="0",
        private val is_set_protagonist: String? = "",
    ) {
        // 兼容 is_set_protagonist 为 "1" 或忽略大小写的 "true"
        val isProtagonistSet: Boolean
            get() {
                // Null becomes "" and spaces are trimmed, so " TRUE " and "1" give true, while
                // "0", "yes" or null give false.
                val value = (is_set_protagonist ?: "").trim()
                return value == "1" || value.equals("true", ignoreCase = true)
            }
    }
    override fun getCacheKey(): String = "caseStoryPlay/create"
}
