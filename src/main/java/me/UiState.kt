/*
 * Immutable snapshot of search state: query, history, selected tab and hot cases, then matching
 * case and author sections, each with a load status, items, total, and refreshing, loading-more
 * and has-more flags.
 */
package me

import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.search.model.AuthorItem
import com.peldavex.ai.compose.feature.search.model.HotCaseItem
import com.peldavex.ai.compose.feature.square.view.CaseItem

/**
 * Defaults give a blank query, empty lists, tab 0 and both sections at Content.
 */
data class UiState(
    val query: String = "",
    val history: List<String> = emptyList(),
    val selectedTab: Int = 0,
    val hotCases: List<HotCaseItem> = emptyList(),

    val caseUiState: LoadStatus = LoadStatus.Content,
    val cases: List<CaseItem> = emptyList(),
    val caseTotal: Int = 0,
    val caseRefreshing: Boolean = false,
    val caseLoadingMore: Boolean = false,
    val caseHasMore: Boolean = false,

    val authorUiState: LoadStatus = LoadStatus.Content,
    val authors: List<AuthorItem> = emptyList(),
    val authorTotal: Int = 0,
    val authorRefreshing: Boolean = false,
    val authorLoadingMore: Boolean = false,
    val authorHasMore: Boolean = false
)
