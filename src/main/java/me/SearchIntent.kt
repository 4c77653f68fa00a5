/*
 * Closed set of actions the search code accepts: editing and submitting the query, clearing or
 * deleting history, picking a tab, toggling a follow, and refresh, load-more and retry for the
 * case and author lists.
 */
package me

sealed interface SearchIntent {
    data class UpdateQuery(val text: String) : SearchIntent
    data class Search(val keyword: String) : SearchIntent
    data object ClearHistory : SearchIntent
    data class DeleteHistory(val keyword: String) : SearchIntent

    data class SelectTab(val index: Int) : SearchIntent
    data class ToggleFollow(val authorId: String) : SearchIntent

    data object RefreshCases : SearchIntent
    data object LoadMoreCases : SearchIntent
    data object RetryCases : SearchIntent

    data object RefreshAuthors : SearchIntent
    data object LoadMoreAuthors : SearchIntent
    data object RetryAuthors : SearchIntent
}
