/*
 * Drives a search screen as an MVI view model: each intent goes through reduce, which returns the
 * next state at once and launches coroutines that fetch case and author result pages from the
 * repository and write them later with setState. On creation it restores search history from the
 * app store, loads a ranked hot list, and listens for follow-change results so author results can
 * be reloaded. Generation counters are bumped on every new query, refresh or retry, so late
 * responses from older requests are dropped. Page counters hold the last page requested. A set of
 * pending ids keeps each author to at most one follow request in flight.
 */
package com.peldavex.ai.compose.feature.search.viewModel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.FollowChangedResultKey
import com.peldavex.ai.compose.feature.search.model.AuthorItem
import com.peldavex.ai.compose.feature.search.model.HotCaseItem
import com.peldavex.ai.compose.feature.search.repository.SearchRepository
import com.peldavex.ai.compose.feature.square.view.toCaseModel
import com.peldavex.ai.util.AppStore
import kotlinx.coroutines.launch
import app.state3.LoadStatus
import me.SearchEffect
import me.SearchIntent
import searchcontract.SearchUiState
import searchcontract.withQuery

class SearchViewModel(
    private val repository: SearchRepository,
) : BaseMviViewModel<SearchUiState, SearchIntent, SearchEffect>(SearchUiState()) {
    /**
     * Last case page requested. Load-more advances it, and a new query, refresh or retry resets it
     * to 1. A failed append rolls it back.
     */
    private var casePage = 1
    private var authorPage = 1
    /**
     * Each load captures the current value and applies its response only if no bump happened
     * since. Example: a load for "a" captures 1, then typing "ab" bumps it to 2, so the "a"
     * response sees 1 != 2 and is discarded.
     */
    private var casesGeneration = 0
    private var authorsGeneration = 0
    /**
     * Author ids with a follow or unfollow request still running; a second toggle for the same id
     * is ignored until the first finishes.
     */
    private val pendingFollowIds = mutableSetOf<String>()
    /**
     * Coroutines read this when they finish, so they build on the latest state rather than the
     * state at launch.
     */
    private val _state get() = mutableState

    init {
        viewModelScope.launch {
            // The default list is used only when nothing is stored or the stored value is not a
            // String. An empty stored string yields an empty history through the blank check
            // below.
            val cache = AppStore.cache[SEARCH_HISTORY_KEY] as? String ?: DEFAULT_HISTORY;
            val restored = cache
                .takeIf { it.isNotBlank() }
                ?.split(",")
                ?.filter { it.isNotBlank() }
                .orEmpty()
            setState(_state.value.copy(history = restored))
        }

        viewModelScope.launch {
            // Asks for 5 ranked entries; on failure the hot list is left as it was.
            repository.hotRanks(5).onSuccess { resp ->
                val items = resp.data?.dataList.orEmpty().filterNotNull()
                setState(
                    _state.value.copy(
                        hotCases = items.mapIndexed { idx, d ->
                            HotCaseItem(
                                id = d.id.orEmpty(),
                                rank = idx + 1,
                                title = d.title.orEmpty(),
                                subtitle = d.intro.orEmpty(),
                                heat = d.heat.orEmpty().let { if (it.isBlank()) "" else "热度 $it" },
                                tags = d.categoryNames.orEmpty().filterNotNull().filter { it.isNotBlank() },
                            )
                        }
                    )
                )
            }
        }

        viewModelScope.launch {
            // Follow state changed elsewhere: reload the author results for the current query.
            AppNavigator.resultEvents(FollowChangedResultKey).collect {
                // With a blank query there are no author results to refresh, so the event is
                // ignored.
                val keyword = _state.value.query.trim()
                if (keyword.isNotEmpty()) {
                    // Bumping first makes any author page still loading discard its response.
                    authorsGeneration++
                    authorPage = 1
                    loadAuthors(keyword, 1, append = false)
                }
            }
        }
    }



    override fun reduce(
        oldState: SearchUiState,
        intent: SearchIntent,
    ): Pair<SearchUiState, SearchEffect?> {
        return when (intent) {
            is SearchIntent.UpdateQuery -> {
                val q = intent.text
                val keyword = q.trim()
                // No request is sent for an empty query, but the counters are still bumped so
                // responses for the previous keyword are ignored.
                if (keyword.isEmpty()) {
                    casesGeneration++
                    authorsGeneration++
                    casePage = 1
                    authorPage = 1
                    oldState.withQuery(q) to null
                } else {
                    // Typing alone never adds to history; only a Search intent does.
                    val newHistory = oldState.history
                    casesGeneration++
                    authorsGeneration++
                    casePage = 1
                    authorPage = 1
                    loadCases(keyword, 1, append = false)
                    loadAuthors(keyword, 1, append = false)
                    oldState.withQuery(q).copy(history = newHistory) to null
                }
            }

            is SearchIntent.Search -> {
                val k = intent.keyword.trim()
                // A blank search leaves state, counters and any loads in flight untouched.
                if (k.isEmpty()) return oldState to null
                // Also persists the merged list.
                val newHistory = mergeWithHistory(oldState, k)
                casesGeneration++
                authorsGeneration++
                casePage = 1
                authorPage = 1
                loadCases(k, 1, append = false)
                loadAuthors(k, 1, append = false)
                oldState.withQuery(k).copy(history = newHistory) to null
            }

            is SearchIntent.DeleteHistory -> {
                // Removes every entry equal to the keyword, then stores the result.
                val next = oldState.history.filterNot { it == intent.keyword }
                persistHistory(next)
                oldState.copy(history = next) to null
            }

            SearchIntent.ClearHistory -> {
                persistHistory(emptyList())
                oldState.copy(history = emptyList()) to null
            }

            is SearchIntent.SelectTab -> {
                oldState.copy(selectedTab = intent.index) to null
            }

            is SearchIntent.ToggleFollow -> {
                val authorId = intent.authorId
                // The set's add returns false when the id is already pending, so duplicate taps
                // send nothing.
                val canToggle = authorId.isNotBlank() && pendingFollowIds.add(authorId)
                if (canToggle) {
                    // An author missing from the list counts as not followed, so a follow request
                    // is sent.
                    val current = _state.value.authors.firstOrNull { it.id == authorId }?.isFollowed == true
                    viewModelScope.launch {
                        val result = if (current) repository.unFollow(authorId) else repository.follow(authorId)
                        // Removed before handling the result, so the id is freed on success and on
                        // failure alike.
                        pendingFollowIds.remove(authorId)
                        result.onSuccess {
                            setState(
                                _state.value.copy(
                                    authors = _state.value.authors.map { a -> if (a.id == authorId) a.copy(isFollowed = !current) else a }
                                )
                            )
                        }
                        result.onFailure { e ->
                            postEffect(SearchEffect.ShowToast(e.message ?: "操作失败，请稍后重试"))
                        }
                    }
                }
                // The state is returned unchanged; the flipped flag arrives later through
                // setState.
                oldState to null
            }

            SearchIntent.RefreshCases -> {
                val k = oldState.query.trim()
                if (k.isEmpty()) {
                    oldState to null
                } else {
                    casesGeneration++
                    casePage = 1
                    loadCases(k, 1, append = false)
                    // loadCases clears this flag on either outcome; if the request is superseded,
                    // the newer request clears it.
                    oldState.copy(caseRefreshing = true) to null
                }
            }

            SearchIntent.LoadMoreCases -> {
                val k = oldState.query.trim()
                // Skips when there is no query, a load-more is already running, or the last
                // response reported no further pages.
                if (k.isEmpty() || oldState.caseLoadingMore || !oldState.caseHasMore) {
                    oldState to null
                } else {
                    // The page advances before the request. It is rolled back on failure, so
                    // the next load-more asks for the same page again.
                    casePage += 1
                    loadCases(k, casePage, append = true)
                    oldState.copy(caseLoadingMore = true) to null
                }
            }

            SearchIntent.RetryCases -> {
                val k = oldState.query.trim()
                if (k.isEmpty()) {
                    oldState to null
                } else {
                    casesGeneration++
                    casePage = 1
                    loadCases(k, 1, append = false)
                    // Resets the status to Idle while the first page loads again.
                    oldState.copy(caseUiState = LoadStatus.Idle) to null
                }
            }

            SearchIntent.RefreshAuthors -> {
                val k = oldState.query.trim()
                if (k.isEmpty()) {
                    oldState to null
                } else {
                    authorsGeneration++
                    authorPage = 1
                    loadAuthors(k, 1, append = false)
                    oldState.copy(authorRefreshing = true) to null
                }
            }

            SearchIntent.LoadMoreAuthors -> {
                val k = oldState.query.trim()
                // Same guards as for cases: no query, a load already running, or no further pages.
                if (k.isEmpty() || oldState.authorLoadingMore || !oldState.authorHasMore) {
                    oldState to null
                } else {
                    // Advanced before the request and rolled back in loadAuthors if it fails.
                    authorPage += 1
                    loadAuthors(k, authorPage, append = true)
                    oldState.copy(authorLoadingMore = true) to null
                }
            }

            SearchIntent.RetryAuthors -> {
                val k = oldState.query.trim()
                if (k.isEmpty()) {
                    oldState to null
                } else {
                    authorsGeneration++
                    authorPage = 1
                    loadAuthors(k, 1, append = false)
                    oldState.copy(authorUiState = LoadStatus.Idle) to null
                }
            }
        }
    }

    private fun mergeWithHistory(state: SearchUiState, keyword: String): List<String> {
        // Moves the keyword to the front and drops older copies. Example: [a, b, c] searched with
        // "b" gives [b, a, c]. The list is capped at maxHistorySize, so the oldest entries fall
        // off.
        val newHistory = (listOf(keyword) + state.history.filterNot { it == keyword }).take(maxHistorySize)
        persistHistory(newHistory)
        return newHistory
    }

    private fun persistHistory(list: List<String>) {
        viewModelScope.launch {
            // Stored as one comma-joined string, the format the init block splits when restoring.
            AppStore.put(SEARCH_HISTORY_KEY, list.joinToString(","))
        }
    }



    private fun loadCases(keyword: String, page: Int, append: Boolean) {
        // Captured before launching, so the check below compares against any bumps made while the
        // request ran.
        val requestId = casesGeneration
        viewModelScope.launch {
            val result = repository.caseList(page, casePageSize, keyword)
            result.onSuccess { resp ->
                // Ignore responses from superseded requests.
                if (requestId != casesGeneration) return@onSuccess
                val mapped = resp.data?.dataList.orEmpty().filterNotNull().map { it.toCaseModel() }
                // A missing total counts as 0, which makes hasMore false.
                val total = resp.data?.totalCount ?: 0
                // Appends onto the latest list; a non-append load replaces it.
                val next = if (append) _state.value.cases + mapped else mapped
                // hasMore compares the items covered by the pages so far with the total. Example:
                // size 10, total 25: page 2 gives 20 < 25, so more pages remain; page 3 gives 30 <
                // 25, which is false.
                setState(
                    _state.value.copy(
                        caseUiState = if (next.isEmpty()) LoadStatus.Empty else LoadStatus.Content,
                        cases = next,
                        caseTotal = total,
                        caseRefreshing = false,
                        caseLoadingMore = false,
                        caseHasMore = page * casePageSize < total
                    )
                )
            }
            result.onFailure { e ->
                if (requestId != casesGeneration) return@onFailure
                // Example: page 3 fails, so casePage returns to 2 and the next load-more asks for
                // page 3 again.
                if (append) casePage = page - 1
                // Error is shown only when no cases are on screen; otherwise the existing list
                // stays and a toast reports the failure.
                setState(
                    _state.value.copy(
                        caseUiState = if (_state.value.cases.isEmpty()) LoadStatus.Error else LoadStatus.Content,
                        caseRefreshing = false,
                        caseLoadingMore = false
                    )
                )
                // Falls back to a fixed message when the exception has none.
                postEffect(SearchEffect.ShowToast(e.message ?: "搜索失败，请稍后重试"))
            }
        }
    }

    private fun loadAuthors(keyword: String, page: Int, append: Boolean) {
        val requestId = authorsGeneration
        viewModelScope.launch {
            val result = repository.authorList(page, authorPageSize, keyword)
            result.onSuccess { resp ->
                // Ignore responses from superseded requests.
                if (requestId != authorsGeneration) return@onSuccess
                val mapped = resp.data?.dataList.orEmpty().filterNotNull().map { d ->
                    val rate = d.successRate.orEmpty()
                        .let {
                            // The trim is used only to test the value. Example: "85" becomes
                            // "85%", "85%" is kept, and "85% " is kept as is with its trailing
                            // space. A blank value becomes empty.
                            val trimmed = it.trimEnd()
                            if (trimmed.isBlank()) "" else if (trimmed.endsWith("%")) it else "$it%"
                        }
                    // isMember and isFollowed are true only when the flag equals 1. Representative
                    // works drop blank entries and are joined with no separator.
                    AuthorItem(
                        id = d.userId.orEmpty(),
                        name = d.nickname.orEmpty(),
                        avatarUrl = d.headImage.orEmpty(),
                        false,
                        isMember = d.isMember == 1,
                        description = d.personalitySignature.orEmpty(),
                        isFollowed = d.isFollow == 1,
                        worksCount = d.totalStory.orEmpty(),
                        fansCount = d.totalFans.orEmpty(),
                        solveRate = rate,
                        representativeWorks = d.story.orEmpty().filterNotNull().filter { it.isNotBlank() }.joinToString("") { it },
                    )
                }
                // Same paging, total and status rules as loadCases, applied to the author fields.
                val total = resp.data?.totalCount ?: 0
                val next = if (append) _state.value.authors + mapped else mapped
                setState(
                    _state.value.copy(
                        authorUiState = if (next.isEmpty()) LoadStatus.Empty else LoadStatus.Content,
                        authors = next,
                        authorTotal = total,
                        authorRefreshing = false,
                        authorLoadingMore = false,
                        authorHasMore = page * authorPageSize < total
                    )
                )
            }
            result.onFailure { e ->
                if (requestId != authorsGeneration) return@onFailure
                // Rolls back an advanced author page so the failed page is requested again.
                if (append) authorPage = page - 1
                setState(
                    _state.value.copy(
                        authorUiState = if (_state.value.authors.isEmpty()) LoadStatus.Error else LoadStatus.Content,
                        authorRefreshing = false,
                        authorLoadingMore = false
                    )
                )
                postEffect(SearchEffect.ShowToast(e.message ?: "搜索失败，请稍后重试"))
            }
        }
    }

    companion object {
        /**
         * The same key is read in init and written by persistHistory.
         */
        private const val SEARCH_HISTORY_KEY = "SEARCH_HISTORY_KEY"
        /**
         * Comma-separated seed for the history, used only when no string is stored under the key.
         */
        private const val DEFAULT_HISTORY = "第七个献祭者,民国密室,夏目档案,暴风雪山庄,砒霜毒杀案"
        /**
         * Upper bound on history entries kept by mergeWithHistory.
         */
        private const val maxHistorySize = 10
        /**
         * Page sizes are passed to each request and also used in the hasMore calculation.
         */
        private const val casePageSize = 10
        private const val authorPageSize = 10
    }
}
