package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi

/**
 * 分页角色聊天历史
 */
data class RoleHistoryPage(
    val records: List<CasePlayRoleChatHistoryApi.Record>,
    val total: Int
)
