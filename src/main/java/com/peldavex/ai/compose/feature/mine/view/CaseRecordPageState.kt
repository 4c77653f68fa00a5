package com.peldavex.ai.compose.feature.mine.view

import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem

/**
 * Defaults to idle and empty, with hasMore false until a load sets it.
 */
data class CaseRecordPageState(
    val recordsState: LoadStatus = LoadStatus.Idle,
    val records: List<CaseRecordItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false
)
