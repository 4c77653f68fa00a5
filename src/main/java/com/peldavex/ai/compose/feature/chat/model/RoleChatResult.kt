/*
 * Parsed role-chat result, the data that a Payload event carries; all fields are nullable and
 * default to null.
 */
package com.peldavex.ai.compose.feature.chat.model

import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi

/**
 * 角色对话的结构化解析结果。
 */
data class RoleChatResult(
    val content: String? = null,
    val read_content: String? = null,
    val evidence: List<EvidenceReward>? = null,
    val state: String? = null,
    val round: String? = null,
    val read_time: String? = null,
    val history: CasePlayRoleChatHistoryApi.Record? = null
) {
    companion object
}
