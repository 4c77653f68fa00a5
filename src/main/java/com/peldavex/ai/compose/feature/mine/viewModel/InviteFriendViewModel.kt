/*
 * Loads a paged list of invite records together with header statistics, a share URL and a filtered
 * activity list, and publishes each as a read-only StateFlow. Construction starts the list load
 * and the URL load, and starts the activity load only when loadActivitiesImmediately is true. One
 * requestPage response fills both the header state and the inherited list, totalCount, hasMore and
 * uiState fields. The URL and activity loads run as separate viewModelScope coroutines, each with
 * its own state. The getters at the end expose the same flows under second names.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.feature.mine.repository.InviteRepository
import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import com.peldavex.ai.http.api.SpreadActivityListApi
import com.peldavex.ai.http.api.UserInviteDetailApi
import com.peldavex.ai.http.model.HttpListData
import convert.toIntOrZero
import format.toDisplayString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.state3.LoadStatus

open class InviteFriendViewModel(
    private val mineRepository: InviteRepository,
    private val welfareRepository: SpreadActivityRepository,
    loadActivitiesImmediately: Boolean
) : BaseNetWorkListViewModel<UserInviteDetailApi.Invite, Unit, Unit, Nothing>(Unit) {

    private val _inviteDetailState: MutableStateFlow<InviteFriendHeaderInfo> =
        MutableStateFlow(InviteFriendHeaderInfo())
    val inviteDetailFlow: StateFlow<InviteFriendHeaderInfo> = _inviteDetailState.asStateFlow()
    private val _inviteUrlState: MutableStateFlow<String> = MutableStateFlow("")
    val inviteUrlFlow: StateFlow<String> = _inviteUrlState.asStateFlow()
    private val _activitiesState: MutableStateFlow<List<SpreadActivityListApi.Item>> =
        MutableStateFlow(emptyList())
    val activitiesFlow: StateFlow<List<SpreadActivityListApi.Item>> = _activitiesState.asStateFlow()
    /**
     * Starts true, so the activity section reads as loading until loadActivities has finished at
     * least once, including when init skipped it.
     */
    private val _loadingActivitiesState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loadingActivitiesFlow: StateFlow<Boolean> = _loadingActivitiesState.asStateFlow()
    /**
     * Null means no error. Only a successful load clears it, so an old message stays visible while
     * a retry is running.
     */
    private val _activitiesErrorState: MutableStateFlow<String?> = MutableStateFlow(null)
    val activitiesErrorFlow: StateFlow<String?> = _activitiesErrorState.asStateFlow()

    init {
        loadListData()
        loadInviteUrl()
        if (loadActivitiesImmediately) {
            loadActivities()
        }
    }

    // Results are written straight into the list state; the flow itself emits nothing.
    override fun requestPage(): Flow<Result<HttpListData<UserInviteDetailApi.Invite>>> = flow {
        val result = mineRepository.inviteDetail(page, getPageSize())
        result.onSuccess { data ->
            val detail = data.data
            // The header is rebuilt from every page's response. Missing fields become empty text
            // or 0 rather than keeping earlier values.
            _inviteDetailState.value = InviteFriendHeaderInfo(
                inviteCode = detail?.inviteCode.orEmpty(),
                todayInviteCount = detail?.todayCount.toIntOrZero(),
                maxDailyInviteCount = detail?.inviteTodayLimit.toIntOrZero(),
                todayRewardCoin = detail?.todayCoin.toDisplayString(),
                totalRewardCoin = detail?.totalCoin.toDisplayString(),
                rewardPerPerson = detail?.inviteCoin.toDisplayString()
            )
            val incoming = detail?.inviteList.orEmpty().toMutableList()
            // A missing count becomes 0, which makes hasMore false whatever was loaded.
            totalCount.value = detail?.count ?: 0
            // Page 1 replaces the list; any later page is appended after the items already
            // loaded.
            list.value = if (page == 1) incoming else list.value + incoming
            refreshing.value = false
            loadingMore.value = false
            // With totalCount 25 and pages of 10, after two pages 20 < 25 keeps hasMore true. The
            // third page brings the size to 25 and ends paging.
            hasMore.value = list.value.size < totalCount.value
            // The status comes from the merged list, so an empty later page still shows Content
            // when earlier items exist.
            uiState.value = if (list.value.isEmpty()) {
                LoadStatus.Empty
            } else {
                LoadStatus.Content
            }
        }
        // On failure the list, totalCount and hasMore are left as they were; handleError decides
        // what the UI shows.
        result.onFailure { error -> handleError(error.message, error) }
    }

    override fun reduce(
        oldState: Unit,
        intent: Unit
    ): Pair<Unit, Nothing?> {
        // There are no intents: the state stays Unit and no effect is produced.
        return Pair(oldState, null)
    }

    fun loadActivities() {
        viewModelScope.launch {
            _loadingActivitiesState.value = true
            welfareRepository.list()
                .onSuccess { data ->
                    _activitiesState.value = data.filter { it.type != "1" && it.type != "2" }
                    _activitiesErrorState.value = null
                }
                .onFailure { error ->
                    _activitiesErrorState.value = error.message ?: "加载失败，请稍后重试"
                }
            // Runs after either branch, because onSuccess and onFailure finish before this line.
            _loadingActivitiesState.value = false
        }
    }

    fun loadInviteUrl() {
        // Once a non-blank URL is stored, later calls do nothing. A failed or blank result leaves
        // the state empty, so the next call requests it again.
        if (_inviteUrlState.value.isNotBlank()) return
        viewModelScope.launch {
            mineRepository.inviteShareUrl()
                .onSuccess { url ->
                    _inviteUrlState.value = url.getData()?.invite_url.orEmpty().trim()
                }
        }
    }

    // 邀请好友页（InviteFriendScreen）和我的页（审核版）读取的名字
    val items: StateFlow<List<UserInviteDetailApi.Invite>> get() = itemsFlow
    val inviteDetailState: StateFlow<InviteFriendHeaderInfo> get() = inviteDetailFlow
    val inviteUrl: StateFlow<String> get() = inviteUrlFlow
    val activities: StateFlow<List<SpreadActivityListApi.Item>> get() = activitiesFlow
    val activitiesLoading: StateFlow<Boolean> get() = loadingActivitiesFlow
    val activitiesError: StateFlow<String?> get() = activitiesErrorFlow
}
