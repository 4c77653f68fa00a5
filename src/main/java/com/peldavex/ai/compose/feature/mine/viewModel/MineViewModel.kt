package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import app.casefeature.navigation.CaseEditorDestination
import app.state3.Resource
import app.state3.LoadStatus
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.core.base.viewmodel.NetWorkStateHolder
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.state.UserState
import app.casefeature.navigation.CaseDetail
import utils.ComposeDimenUtils
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.mine.model.CreationStatus
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import com.peldavex.ai.compose.feature.mine.repository.MyCaseRepository
import com.peldavex.ai.compose.feature.mine.repository.SignRepository
import com.peldavex.ai.http.api.CaseStoryMyCaseStoryListApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MineViewModel(
    private val repository: MyCaseRepository,
    internal val caseViewModel: CaseDraftStore,
    private val userState: UserState,
    private val messageRepository: MessageRepository,
    private val signInRepository: SignRepository
) :
    BaseNetWorkListViewModel<CaseStoryMyCaseStoryListApi.Data, Unit, Unit, Unit>(
        Unit
    ) {

    private val signingIn = MutableStateFlow(false)
    val isSigningIn: StateFlow<Boolean> = signingIn.asStateFlow()
    private var isDeleting = false

    private val pageStateHolder = NetWorkStateHolder<Unit>()

    val pageState = pageStateHolder.state

    /**
     * Eager sharing starts the mapping during construction, with an empty list until the first
     * page arrives.
     */
    val creations = itemsFlow.map {
        it.map { caseItem ->
            MineCreationItem(
                id = caseItem.id.orEmpty(),
                title = caseItem.title.orEmpty().ifBlank { "未命名案件" },
                tags = caseItem.categoryNames.orEmpty().filterNotNull().filter { tag -> tag.isNotBlank() },
                playCount = caseItem.playNum
                    ?.takeIf { value -> value.isNotBlank() }
                    ?.let { value -> "$value 游玩" }
                    .orEmpty(),
                solveRate = caseItem.successRate
                    ?.takeIf { value -> value.isNotBlank() }
                    ?.let { value -> "$value 破案" }
                    .orEmpty(),
                rating = caseItem.difficulty ?: 0,
                coverUrl = ComposeDimenUtils.fullUrl(caseItem.coverImg).orEmpty(),
                status = when (caseItem.status) {
                    // Codes not listed here, including null, show as NORMAL.
                    0 -> CreationStatus.DRAFT
                    2 -> CreationStatus.UNDER_REVIEW
                    3 -> CreationStatus.FAILED
                    4 -> CreationStatus.FROZEN
                    else -> CreationStatus.NORMAL
                },
                failureReason = caseItem.riskDescription.orEmpty()
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val messageBadgeState = MutableStateFlow(false)
    val messageBadgeFlow = messageBadgeState.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before signInState and
     * signInEvents below exist; nothing called from here may touch them.
     */
    init {
        loadPageData()
        loadListData()
        refreshMessageBadge()
        observeRefreshState()
    }

    private val signInState = MutableStateFlow(
        SignInUiState(rewardCoins = 0)
    )
    val signInStateFlow = signInState.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs again whenever either flow changes; copy keeps rewardCoins from the last
            // sign-in.
            combine(userState.isSignedIn, userState.vipFlag) { signedToday, isVip ->
                signedToday to isVip
            }.collect { (signedToday, isVip) ->
                signInState.value = signInState.value.copy(
                    hasSignedToday = signedToday,
                    isMember = isVip
                )
            }
        }
    }

    /**
     * With no collector the result is dropped; the one-slot buffer lets tryEmit succeed while a
     * collector is still handling the previous result.
     */
    private val signInEvents = MutableSharedFlow<SignResult>(extraBufferCapacity = 1)
    val signInEventFlow: Flow<String> = signInEvents.asSharedFlow().map { "签到成功，获得${it.rewardCoins}金币" }

    override fun requestPage(): Flow<Result<HttpListData<CaseStoryMyCaseStoryListApi.Data>>> =
        flow {
            // page and pageSize are read when the flow is collected, not when requestPage is
            // called.
            emit(repository.myCaseList(page, getPageSize()))
        }


    fun deleteCase(caseId: String) {
        if (caseId.isBlank()) return
        // Ignores repeat taps while a delete is in flight; the flag is cleared after either
        // outcome.
        if (isDeleting) return

        isDeleting = true
        viewModelScope.launch {
            repository.deleteCase(caseId).onSuccess {
                ToastUtil.show("案件已删除")
                // 让列表自己静默刷新
                reloadSilently()
                userState.refresh()
            }.onFailure {
                ToastUtil.show(it.message ?: "删除失败，请稍后重试")
            }
            isDeleting = false
        }
    }

    fun editCase(caseId: String) {
        if (caseId.isBlank()) {
            ToastUtil.show("案件信息不完整，无法修改")
            return
        }
        // The draft store gets the case and route before navigation, so the editor finds them when
        // it opens.
        caseViewModel.openCase(caseId)
        val route = CaseEditorDestination
        caseViewModel.setRoute(route)
        AppNavigator2.navigate(route)
    }

    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Unit?> {
        return oldState to null
    }

    fun loadPageData() {
        // Loading is set before the coroutine starts, so observers see Loading before Success.
        pageStateHolder.mutableState.value = Resource.Loading
        viewModelScope.launch {
            pageStateHolder.setSuccess(Unit)
        }
    }

    fun refreshMessageBadge() {
        viewModelScope.launch {
            messageRepository.hasUnreadMessage().onSuccess {
                messageBadgeState.value = it
            }
        }
    }

    fun signIn() {
        // 未登录时签到先去登录
        if (!userState.isLoggedIn.value) return AppNavigator2.navigate(auth.LoginRoute)
        if (signingIn.value) return
        val current = signInState.value
        if (current.hasSignedToday) {
            ToastUtil.show("今日已签到")
            return
        }

        signingIn.value = true
        viewModelScope.launch {
            signInRepository.signIn(true).onSuccess { bean ->
                val earned = bean.getNum?.takeIf { it > 0 } ?: signInState.value.rewardCoins
                // Membership only turns on here; it turns off only when the vipFlag collector
                // above writes a new value.
                val isMember = bean.isMember == 1 || signInState.value.isMember
                signInState.value = SignInUiState(
                    rewardCoins = earned,
                    hasSignedToday = true,
                    isMember = isMember
                )
                userState.refresh()
                signInEvents.tryEmit(SignResult(earned, isMember))
            }.onFailure {
                ToastUtil.show(it.message ?: "签到失败，请稍后重试")
            }
            signingIn.value = false
        }
    }

    // 我的页（MineContent）读取的名字
    val listState: StateFlow<LoadStatus> get() = uiStateFlow
    val listData: StateFlow<List<MineCreationItem>> get() = creations
    val creationTotal: StateFlow<Int> get() = totalCountFlow
    val isRefreshing: StateFlow<Boolean> get() = refreshingFlow
    val isLoadingMore: StateFlow<Boolean> get() = loadingMoreFlow
    val hasMorePages: StateFlow<Boolean> get() = hasMoreFlow
    val signInUiState: StateFlow<SignInUiState> get() = signInStateFlow

    /** Entering the page fetches the user's info again, so its counts and coins are current. */
    fun bindUserState(state: UserState) {
        state.refresh()
        refreshMessageBadge()
    }

    fun editCase(item: MineCreationItem) = editCase(item.id)

    fun deleteCase(item: MineCreationItem) = deleteCase(item.id)

    fun openCase(item: MineCreationItem) {
        if (item.id.isBlank()) return
        AppNavigator2.navigate(CaseDetail(item.id))
    }
}
