package me

import app.state3.LoadStatus

// Sets the query and resets case and author results; history, tab and hot cases are kept.
fun UiState.withQuery(keyword: String): UiState {
    // A blank keyword gives Content with empty lists, the same as the defaults; any other keyword
    // sets both tabs to Idle.
    val resetStatus = if (keyword.isBlank()) LoadStatus.Content else LoadStatus.Idle
    return copy(
        query = keyword,
        caseUiState = resetStatus,
        cases = emptyList(),
        caseTotal = 0,
        caseRefreshing = false,
        caseLoadingMore = false,
        caseHasMore = false,
        authorUiState = resetStatus,
        authors = emptyList(),
        authorTotal = 0,
        authorRefreshing = false,
        authorLoadingMore = false,
        authorHasMore = false
    )
}
