/*
 * Backs the "mine" page. It adds an unread-message badge and sign-in state on top of the invite
 * records it inherits. The badge and sign-in state are private mutable flows exposed read-only.
 * Sign-in flags come from `UserState` through a `combine` collector started in `init`. `signIn`
 * calls the repository, writes the returned coins and membership, refreshes `UserState`, and emits
 * a one-off `SignResult`. The block of getters near the end exposes the same flows under the names
 * `MineReviewRoute` reads.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.repository.InviteRepository
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.repository.SignRepository
import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.toast.ToastUtil
import app.state3.LoadStatus

/**
 * 我的页 ViewModel：消息未读红点与签到状态，邀请入口继承自 [InviteFriendViewModel]。
 */
class MineReviewViewModel(
    inviteRepository: InviteRepository,
    spreadActivityRepository: SpreadActivityRepository,
    private val mineRepository2: MessageRepository,
    private val signInRepository: SignRepository,
    private val userState: UserState,
) : InviteFriendViewModel(
    inviteRepository,
    spreadActivityRepository,
    false,
) {
    // -------------------------------------------------------------------------
    // 消息未读红点
    // -------------------------------------------------------------------------
    private val messageBadgeState = MutableStateFlow(false)
    /**
     * Changes only when `hasUnreadMessage` succeeds; on failure it keeps its previous value.
     */
    val messageBadge: StateFlow<Boolean> = messageBadgeState.asStateFlow()

    // -------------------------------------------------------------------------
    // 签到
    // -------------------------------------------------------------------------
    private val signInState = MutableStateFlow(SignInUiState())
    val signInStateFlow: StateFlow<SignInUiState> = signInState.asStateFlow()

    /**
     * With replay 0 and one extra buffer slot, `tryEmit` does not suspend. If nothing is
     * collecting at that moment, the result is dropped.
     */
    private val signInEvents = MutableSharedFlow<SignResult>(extraBufferCapacity = 1)
    val signInEventFlow: SharedFlow<SignResult> = signInEvents.asSharedFlow()

    /**
     * Set before the request launches and cleared after it finishes, so a second tap while a
     * sign-in is running does nothing.
     */
    private var signingInProgress = false

    init {
        // 消息红点：进入即拉一次
        refreshMessageBadge()
        // 签到状态跟随 UserState 同步
        viewModelScope.launch {
            // combine emits only after both flows have a value; isSignedIn drives hasSignedToday,
            // and copy keeps the current rewardCoins.
            combine(userState.isSignedIn, userState.vipFlag) { checked, vip -> checked to vip }
                .collect { (checked, vip) ->
                    signInState.value = signInState.value.copy(
                        hasSignedToday = checked,
                        isMember = vip,
                    )
                }
        }
    }

    // -------------------------------------------------------------------------
    // 消息
    // -------------------------------------------------------------------------
    fun refreshMessageBadge() {
        viewModelScope.launch {
            mineRepository2.hasUnreadMessage()
                .onSuccess { messageBadgeState.value = it }
        }
    }

    // -------------------------------------------------------------------------
    // 签到
    // -------------------------------------------------------------------------
    fun signIn() {
        // The in-progress flag is checked before the signed-today toast, so a tap during a request
        // shows nothing.
        if (signingInProgress) return
        val current = signInState.value
        if (current.hasSignedToday) {
            ToastUtil.show("今日已签到")
            return
        }
        signingInProgress = true
        viewModelScope.launch {
            signInRepository.signIn(true)
                .onSuccess { signIn ->
                    val coins = signIn.getNum?.takeIf { it > 0 } ?: signInState.value.rewardCoins
                    // Membership only turns on here: a server value of 1 or an existing member
                    // flag gives true.
                    val isMember = (signIn.isMember == 1) || signInState.value.isMember
                    val next = SignInUiState(
                        hasSignedToday = true,
                        rewardCoins = coins,
                        isMember = isMember,
                    )
                    signInState.value = next
                    // If the refresh publishes new `isSignedIn` or `vipFlag` values, the collector
                    // in `init` overwrites `hasSignedToday` and `isMember` in the state just
                    // written.
                    userState.refresh()
                    signInEvents.tryEmit(SignResult(coins, isMember))
                }
                .onFailure { ToastUtil.show(it.message ?: "签到失败，请稍后重试") }
            // Runs after both the success and failure branches, so the next tap can retry after an
            // error.
            signingInProgress = false
        }
    }

    // -------------------------------------------------------------------------
    // MineReviewRoute 读取的名字
    // -------------------------------------------------------------------------
    val headerInfo: StateFlow<InviteFriendHeaderInfo> get() = inviteDetailFlow
    /**
     * The record flows come from the `InviteFriendViewModel` parent; these getters only rename
     * them.
     */
    val recordUiState: StateFlow<LoadStatus> get() = uiStateFlow
    val recordList: StateFlow<List<Any>> get() = itemsFlow
    val isRecordRefreshing: StateFlow<Boolean> get() = refreshingFlow
    val isRecordLoadingMore: StateFlow<Boolean> get() = loadingMoreFlow
    val hasMoreRecord: StateFlow<Boolean> get() = hasMoreFlow
    val signState: StateFlow<SignInUiState> get() = signInStateFlow
    val hasUnreadMessage: StateFlow<Boolean> get() = messageBadge
    val signResultFlow: SharedFlow<SignResult> get() = signInEventFlow

    /** Entering the page fetches the user's info and the unread badge again. */
    fun load(state: UserState) {
        // Refreshes the `UserState` passed in, which may differ from the one given to the
        // constructor.
        state.refresh()
        refreshMessageBadge()
    }

    fun refreshRecords() = refresh()

    fun loadMoreRecords() = loadMore()

    /**
     * Retry and pull-to-refresh both go through the parent's `refresh()`.
     */
    fun retryRecords() = refresh()
}
