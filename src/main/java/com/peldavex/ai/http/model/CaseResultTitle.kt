/*
 * A case result title's text and its red flag, both defaulting empty.
 */
package com.peldavex.ai.http.model

data class CaseResultTitle(
    /** 案件结果名称 */
    val content: String? = "",

    /** 是否标红 */
    val red: String? = "",
)
