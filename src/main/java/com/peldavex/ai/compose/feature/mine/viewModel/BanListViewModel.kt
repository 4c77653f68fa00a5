package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import banlist.BanListState
import app.screen.Moderation
import app.screen.Toast2
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.BanChangedResult
import com.peldavex.ai.compose.core.navigation.BanChangedResultKey
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem
import com.peldavex.ai.compose.feature.mine.repository.BanRepository
import com.peldavex.ai.http.api.UserMyBanListApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.mine.view.BanListAction
import com.peldavex.ai.compose.feature.mine.view.BanListIntent

/**
 * Shows the user's ban list page by page from BanRepository, keeps a UI-ready copy of the rows,
 * and lifts a ban when the screen asks.
 */
class BanListViewModel(private val repository: BanRepository) :
    BaseNetWorkListViewModel<UserMyBanListApi.Data, BanListState, Moderation, Toast2>(BanListState(null)) {

    private val _listState = MutableStateFlow<List<FollowUserItem>>(emptyList())
    val listFlow: StateFlow<List<FollowUserItem>> = _listState.asStateFlow()

    /**
     * Lets only one unban run at a time: a tap while a request is in flight is dropped, and the
     * flag clears once the request returns, whether it worked or not.
     */
    private var isRequesting = false

    init {
        loadListData()
        viewModelScope.launch {
            // Every result sent under BanChangedResultKey triggers a quiet reload, so the list
            // follows ban changes made elsewhere.
            AppNavigator2.resultEvents(BanChangedResultKey).collect {
                reloadSilently()
            }
        }
        // Map the raw list items into the UI model
        viewModelScope.launch {
            // Missing fields become empty strings or zero, and counts that do not parse as whole
            // numbers fall back to 0: "34" gives 34, while "1.2k" or null give 0.
            itemsFlow.collect { data ->
                _listState.value = data.map { item ->
                    FollowUserItem(
                        id = item.id ?: "",
                        nickname = item.nickname ?: "",
                        avatarUrl = item.headImage ?: "",
                        worksCount = item.totalCaseStory?.toIntOrNull() ?: 0,
                        fansCount = item.totalFans?.toIntOrNull() ?: 0,
                        isFollowing = false,
                        isMutualFollow = false
                    )
                }
            }
        }
    }

    override fun requestPage(): Flow<Result<HttpListData<UserMyBanListApi.Data>>> {
        // Each page is a one-shot flow of the repository result for the current page and page
        // size.
        return flow { emit(repository.myBanList(page, getPageSize())) }
    }

    override fun reduce(oldState: BanListState, intent: Moderation): Pair<BanListState, Toast2?> {
        return when (intent) {
            is Moderation.Unban -> {
                // The id is kept in a local so the launched coroutine uses this intent's user.
                val targetId = intent.userId
                if (!isRequesting) {
                    isRequesting = true
                    // actioningUserId names the row being unbanned; it is set to null before the
                    // result is handled.
                    setState(state.value.copy(actioningUserId = targetId))
                    viewModelScope.launch {
                        val result = repository.unban(targetId)
                        isRequesting = false
                        setState(state.value.copy(actioningUserId = null))
                        result.onSuccess {
                            // The row is dropped locally instead of reloading: rows [a, b, c] with
                            // b unbanned become [a, c].
                            _listState.value = _listState.value.filter { it.id != targetId }
                            AppNavigator2.sendResult(
                                BanChangedResultKey,
                                BanChangedResult(targetId, false),
                            )
                        }
                        // When the error has no message, a fixed Chinese fallback text is shown.
                        result.onFailure { postEffect(Toast2.ShowToast(it.message ?: "操作失败，请稍后重试")) }
                    }
                }
                // The state and effect are returned unchanged, because the unban is applied later,
                // inside the coroutine.
                oldState to null
            }
        }
    }

    // 黑名单页（BanListRoute）读取的名字
    val banList: StateFlow<List<FollowUserItem>> get() = listFlow
    /**
     * These three getters pass through the base class's paging flows under the names the screen
     * reads.
     */
    val isRefreshing: StateFlow<Boolean> get() = refreshingFlow
    val isLoadingMore: StateFlow<Boolean> get() = loadingMoreFlow
    val hasMoreData: StateFlow<Boolean> get() = hasMoreFlow

    /** The first page, unless a load already brought one (the view model loads it when made). */
    fun loadBanList() {
        // Reloads only after a failed load; in any other status this does nothing.
        if (uiState.value == LoadStatus.Error) reloadSilently()
    }

    fun retry() = refresh()

    /** Screen actions: tapping a row's button lifts the ban on that user. */
    fun accept(intent: BanListIntent) {
        // A row click becomes an Unban intent for that row's id.
        when (val action = intent.action) {
            is BanListAction.OnItemClick -> handleIntent(Moderation.Unban(action.id))
        }
    }
}
