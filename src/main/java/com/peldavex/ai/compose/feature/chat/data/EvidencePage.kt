package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.http.api.CasePlayEvidenceListApi

/**
 * 分页证据列表
 */
data class EvidencePage(
    val items: List<CasePlayEvidenceListApi.Item>,
    val total: Int
)
