package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.http.api.CasePlayHistoryApi

/**
 * 分页历史记录
 */
data class HistoryPage(
    val records: List<CasePlayHistoryApi.Record>,
    val total: Int
)
