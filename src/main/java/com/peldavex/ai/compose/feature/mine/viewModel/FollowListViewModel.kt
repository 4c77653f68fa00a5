/*
 * Abstract ViewModel for follow-type user lists. The base class loads raw T pages, and each list
 * it emits is mapped into FollowUserItem rows exposed through userItemsFlow. A follow toggle goes
 * through reduce, which calls the repository in a coroutine, patches the local rows and then
 * broadcasts a FollowChangedResult. Any such result received through AppNavigator2 triggers a
 * silent reload. Subclasses supply the row mapping and a followType, which decides whether an
 * unfollow removes a row.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import app.screen.FollowIntent
import app.screen.FollowListState
import app.screen.ToastEffect
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.FollowChangedResult
import com.peldavex.ai.compose.core.navigation.FollowChangedResultKey
import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem
import com.peldavex.ai.compose.feature.mine.repository.FollowRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 关注/粉丝列表 ViewModel 基类。
 */
abstract class FollowListViewModel<T>(
    protected val repository: FollowRepository,
) : BaseNetWorkListViewModel<T, FollowListState, FollowIntent, ToastEffect>(
    initialState = FollowListState(),
) {

    /**
     * Display rows, written both by the itemsFlow collector and by toggle results; a local patch
     * lasts only until itemsFlow next emits and the whole list is replaced.
     */
    private val items = MutableStateFlow<List<FollowUserItem>>(emptyList())
    val userItemsFlow: StateFlow<List<FollowUserItem>> = items.asStateFlow()

    /**
     * While a request is in flight, further ToggleFollow intents are dropped, not queued.
     */
    private var isToggling: Boolean = false

    init {
        loadListData()

        viewModelScope.launch {
            // Every follow change result, whatever its userId, leads to reloadSilently.
            AppNavigator2.resultEvents(FollowChangedResultKey).collect { result ->
                reloadSilently()
            }
        }

        // 将基类加载的列表数据映射为展示用的用户条目
        viewModelScope.launch {
            itemsFlow.collect { list ->
                items.value = list.map { it.toFollowUserItem() }
            }
        }
    }

    override fun reduce(
        oldState: FollowListState,
        intent: FollowIntent,
    ): Pair<FollowListState, ToastEffect?> {
        return when (intent) {
            is FollowIntent.ToggleFollow -> {
                val targetUserId = intent.userId
                val isFollowing = intent.isFollowing

                if (!isToggling) {
                    isToggling = true
                    // Builds a fresh FollowListState, so any other state fields fall back to their
                    // defaults.
                    setState(FollowListState(pendingUserId = targetUserId))

                    viewModelScope.launch {
                        val actionResult = if (isFollowing) {
                            repository.unFollow(targetUserId)
                        } else {
                            repository.follow(targetUserId)
                        }

                        // The flag and pending marker are cleared before the result is checked, so
                        // they reset on both success and failure.
                        isToggling = false
                        setState(FollowListState(pendingUserId = null))

                        actionResult.onSuccess {
                            val followingNow = !isFollowing

                            // Example: on a FOLLOWING list, unfollow("a") removes row a. On any
                            // other list, followBack("b") gives followingNow = true, and row b is
                            // marked both following and mutual.
                            if (followType == FollowType.FOLLOWING && isFollowing) {
                                items.value = items.value.filterNot { it.id == targetUserId }
                            } else {
                                items.value = items.value.map { item ->
                                    if (item.id == targetUserId) {
                                        FollowUserItem.withFollowState(
                                            origin = item,
                                            isFollowing = followingNow,
                                            isMutual = followingNow,
                                        )
                                    } else {
                                        item
                                    }
                                }
                            }

                            // Sent only after a successful change; a failure only shows a toast.
                            AppNavigator2.sendResult(
                                FollowChangedResultKey,
                                FollowChangedResult(userId = targetUserId),
                            )
                        }.onFailure { throwable ->
                            postEffect(ToastEffect.ShowToast(throwable.message ?: "操作失败，请稍后重试"))
                        }
                    }
                }
                // State comes back unchanged and with no effect; all updates for a toggle happen
                // later, through setState and postEffect in the coroutine.
                oldState to null
            }
        }
    }

    /** 列表页的重试：从第一页重新加载。 */
    fun retry() = reset()

    /** 取消关注（我的关注页）。 */
    fun unfollow(userId: String) = handleIntent(FollowIntent.ToggleFollow(userId, isFollowing = true))

    /** 回关（我的粉丝页）。 */
    fun followBack(userId: String) = handleIntent(FollowIntent.ToggleFollow(userId, isFollowing = false))

    /**
     * 子类提供关注列表或粉丝列表映射、类型
     */
    abstract fun T.toFollowUserItem(): FollowUserItem
    /**
     * Read in reduce to decide whether a successful unfollow removes the row or only updates it.
     */
    abstract val followType: FollowType
}
