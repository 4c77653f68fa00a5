/*
 * Drives a creator profile page: it loads one creator's profile into a state flow, pages through
 * that creator's cases through the base list view model, and handles follow, unfollow and block
 * actions. Page intents become user actions passed to the base handleIntent, and this class
 * handles those actions in reduce. reduce always returns the UiState it was given and does its
 * work in launched coroutines, which update creatorInfoState, set the profile loading status
 * through setState and send one-off events through postEffect. Three flags stop a second load,
 * follow or ban request while one is running, and follow and ban outcomes are broadcast through
 * AppNavigator.
 */
package com.peldavex.ai.compose.feature.creator.viewModel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.crash2.ComposeDimenUtils
import app.state2.UiEvent
import app.state2.UiState
import app.state2.UserAction
import app.state3.Resource
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BanChangedResult
import com.peldavex.ai.compose.core.navigation.BanChangedResultKey
import com.peldavex.ai.compose.core.navigation.FollowChangedResult
import com.peldavex.ai.compose.core.navigation.FollowChangedResultKey
import com.peldavex.ai.compose.feature.creator.model.CreatorInfo
import com.peldavex.ai.compose.feature.creator.model.nonBlankOrZero
import com.peldavex.ai.compose.feature.creator.repository.CreatorRepository
import com.peldavex.ai.compose.feature.square.view.CaseItem
import com.peldavex.ai.compose.feature.creator.view.CreatorIntent
import com.peldavex.ai.http.api.CaseStoryVisitorCaseStoryListApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * userId picks the creator whose profile and cases are loaded, and it is the key that incoming ban
 * results are matched against.
 */
class CreatorViewModel(
    val userId: String,
    val repository: CreatorRepository,
) : BaseNetWorkListViewModel<CaseStoryVisitorCaseStoryListApi.Data, UiState, UserAction, UiEvent>(UiState()) {
    /**
     * Each guard is set in reduce before its coroutine starts and cleared once the repository call
     * returns, whether it succeeds or fails.
     */
    private var loadingInfo = false
    private var followInProgress = false
    private var banInProgress = false

    /** 故事列表对外暴露。 */
    val storiesFlow: StateFlow<List<CaseItem>> = itemsFlow
        .map { list ->
            list.map { item ->
                val difficulty = item.difficulty?:0
                // The rating shifts difficulty by 3 and clamps it: null or 0 gives 3, 1 gives 4, 2
                // gives 5, 4 gives 7 clamped to 5, and -5 gives -2 clamped to 0.
                CaseItem(
                    // 难度偏移 3 后限制在 0..5
                    rating = (difficulty + 3).coerceIn(0, 5),
                    bgColor = Color(0xFF000000),
                    id = item.id.orEmpty(),
                    title = item.title.orEmpty().ifBlank { "未命名案件" },
                    difficultyLabel = when(item.difficulty){
                        // The label switches on the raw nullable difficulty, so null and any value
                        // other than 1 or 2 get the default label.
                        1 -> {
                            "困难"
                        }
                        2 -> {
                            "硬核"
                        }
                        else -> {
                            "普通"
                        }
                    },
                    playCount = item.playNum.orEmpty(),
                    solveCount = item.successRate.orEmpty(),
                    coverUrl = ComposeDimenUtils.normalizeUrl(item.coverImg).orEmpty(),
                    tags = ArrayList(item.categoryNames?.toMutableList()?.filterNot { it.isBlank() }
                    ?: emptyList()),
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    /** 创作者信息 */
    private val creatorInfoState = MutableStateFlow(CreatorInfo(id = userId))
    /**
     * Read-only view of creatorInfoState, which this class writes from the profile load, the
     * follow toggle, its own ban and incoming ban results.
     */
    val creatorInfoFlow: StateFlow<CreatorInfo> = creatorInfoState.asStateFlow()

    /** 页面读取的名字：创作者信息、作品列表、列表加载状态。 */
    val currentCreatorInfo: StateFlow<CreatorInfo> get() = creatorInfoFlow
    val listData: StateFlow<List<CaseItem>> get() = storiesFlow
    /**
     * The list status comes from the base class's uiStateFlow, kept apart from infoUiState, which
     * tracks only the profile load.
     */
    val listUiState: StateFlow<app.state3.LoadStatus> get() = uiStateFlow

    /** 列表出错后重试：重新加载第一页。 */
    fun retry() = refresh()

    /** 页面的意图：关注与取消关注都切换关注状态，拉黑即确认拉黑。 */
    fun processIntent(intent: CreatorIntent) = handleIntent(
        when (intent) {
            CreatorIntent.LoadInfo -> UserAction.LoadInfo.INSTANCE
            // Follow and Unfollow lead to the same action; the direction is decided in reduce from
            // the current isFollowed, not from which intent was sent.
            CreatorIntent.Follow, CreatorIntent.Unfollow -> UserAction.ToggleFollow.INSTANCE
            CreatorIntent.Block -> UserAction.ConfirmBlockUser.INSTANCE
        }
    )

    /**
     * The list load and the profile load start when the view model is created, so the page does
     * not need to send LoadInfo first.
     */
    init {
        loadListData()
        handleIntent(UserAction.LoadInfo.INSTANCE)
        viewModelScope.launch {
            // Collects ban results while viewModelScope lives; results for other users are
            // ignored, and a match changes only isBlocked and leaves isFollowed untouched.
            AppNavigator.resultEvents(BanChangedResultKey).collect { result ->
                if (result.userId == userId) {
                    creatorInfoState.value = creatorInfoState.value.copy(isBlocked = result.isBanned)
                }
            }
        }
    }

    /**
     * Each call emits one Result for the base class's current page and page size, limited to this
     * creator's cases.
     */
    override fun requestPage(): Flow<Result<HttpListData<CaseStoryVisitorCaseStoryListApi.Data>>> = flow {
        emit(
            repository.caseList(
                page = page,
                pageSize = getPageSize(),
                userId = userId,
            ),
        )
    }


    /**
     * Every branch returns the incoming state with no event, and all changes happen later inside
     * launched coroutines.
     */
    override fun reduce(state: UiState, action: UserAction): Pair<UiState, UiEvent?> {
        when (action) {
            is UserAction.LoadInfo -> {
                // A LoadInfo that arrives while a load is running is dropped, not queued.
                if (loadingInfo) return (state to null)
                loadingInfo = true
                // The copy is built from mutableState.value rather than the state parameter, so it
                // starts from the latest state.
                setState(mutableState.value.copy(infoUiState = Resource.Loading))
                viewModelScope.launch {
                    repository.visitorInfo(userId)
                        .onSuccess { data ->
                            loadingInfo = false
                            // The whole profile is replaced: isMember is true only for the string
                            // "1", isFollowed only when isFollow is 1 (null counts as 0), and
                            // level defaults to 0.
                            creatorInfoState.value = CreatorInfo(
                                id = data.id.orEmpty(),
                                name = data.nickname.orEmpty(),
                                avatarUrl = data.headImage.orEmpty(),
                                isMember = data.isMember == "1",
                                isFollowed = (data.isFollow ?: 0) == 1,
                                bio = data.personalitySignature.orEmpty(),
                                successRate = data.successesRate.nonBlankOrZero(),
                                fansCount = data.totalFans.nonBlankOrZero(),
                                caseCount = data.totalStory.nonBlankOrZero(),
                                level = data.playLevel ?: 0,
                                levelName = data.playLevelName.orEmpty(),
                                totalGames = data.playNum.nonBlankOrZero(),
                                successSolve = data.successesNum.nonBlankOrZero(),
                                failsRate = data.failsRate.nonBlankOrZero(),
                                followCount = data.totalFollow.nonBlankOrZero(),
                            )
                            // Success carries Unit because the profile data lives in
                            // creatorInfoState, not in the UiState.
                            setState(mutableState.value.copy(infoUiState = Resource.Success(Unit)))
                        }
                        .onFailure {
                            loadingInfo = false
                            setState(
                                mutableState.value.copy(
                                    infoUiState = Resource.Error(
                                        message = it.message,
                                        exception = it,
                                    )
                                )
                            )
                        }
                }
                return (state to null)
            }

            is UserAction.ToggleFollow -> {
                if (followInProgress) return (state to null)
                followInProgress = true
                // The follow state is read before the request, so the call chosen and the value
                // written afterwards agree; for example, true leads to unFollow and then
                // isFollowed false.
                val currentFollowed = creatorInfoState.value.isFollowed
                viewModelScope.launch {
                    val result = if (currentFollowed) {
                        repository.unFollow(userId)
                    } else {
                        repository.follow(userId)
                    }
                    // The guard is cleared before the result is checked, so a new toggle is
                    // accepted as soon as the request returns.
                    followInProgress = false
                    result.onSuccess {
                        creatorInfoState.value = creatorInfoState.value.copy(
                            isFollowed = !currentFollowed,
                        )
                        // Other screens are told only which user changed, not the new follow
                        // state.
                        AppNavigator.sendResult(FollowChangedResultKey, FollowChangedResult(userId = userId))
                    }.onFailure {
                        // A fixed retry message is used when the exception has no message, and the
                        // profile is left as it was.
                        postEffect(
                            UiEvent.ShowToast(it.message ?: "操作失败，请稍后重试")
                        )
                    }
                }
                return (state to null)
            }

            is UserAction.ConfirmBlockUser -> {
                if (banInProgress) return (state to null)
                banInProgress = true
                viewModelScope.launch {
                    repository.banUser(userId)
                        .onSuccess {
                            banInProgress = false
                            // A successful ban also clears isFollowed locally without sending an
                            // unfollow request.
                            creatorInfoState.value = creatorInfoState.value.copy(
                                isFollowed = false,
                                isBlocked = true,
                            )
                            AppNavigator.sendResult(BanChangedResultKey, BanChangedResult(userId = userId, isBanned = true))
                            // Blocked is posted after the profile and the broadcast are updated,
                            // so a page reacting to it already sees isBlocked set.
                            postEffect(UiEvent.Blocked)
                        }
                        .onFailure {
                            banInProgress = false
                            // On failure only the flag is cleared and a toast is posted, so
                            // isBlocked keeps its previous value.
                            postEffect(UiEvent.ShowToast(it.message ?: "拉黑失败，请稍后重试"))
                        }
                }
                return (state to null)
            }
            else -> return (state to null)
        }
    }

}
