package searchcontract

import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.search.model.AuthorItem
import com.peldavex.ai.compose.feature.search.model.HotCaseItem
import com.peldavex.ai.compose.feature.square.view.CaseItem

/**
 * State of the search screen (fields as SearchViewModel sets them): the query text, history, hot
 * cases, the selected result tab (cases / authors) and each result list with its own paging flags.
 */
data class SearchUiState(
    val query: String = "",
    val history: List<String> = emptyList(),
    val hotCases: List<HotCaseItem> = emptyList(),
    val selectedTab: Int = 0,
    val cases: List<CaseItem> = emptyList(),
    val caseUiState: LoadStatus = LoadStatus.Idle,
    val caseTotal: Int = 0,
    val caseRefreshing: Boolean = false,
    val caseLoadingMore: Boolean = false,
    val caseHasMore: Boolean = false,
    val authors: List<AuthorItem> = emptyList(),
    val authorUiState: LoadStatus = LoadStatus.Idle,
    val authorTotal: Int = 0,
    val authorRefreshing: Boolean = false,
    val authorLoadingMore: Boolean = false,
    val authorHasMore: Boolean = false,
)

/** The state with [query] as the search field's text. */
fun SearchUiState.withQuery(query: String): SearchUiState = copy(query = query)
