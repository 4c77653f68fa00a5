/*
 * Turns paged case-story responses into home feed items and keeps the background music matched to
 * the page the user is on. Pages of five are requested through the repository. The base list view
 * model holds the raw list, and items maps it into HomeItem values with null fields replaced by
 * empty strings. Page settles, detail visibility changes and finished loads all pass through
 * syncPlaybackState, which stops or starts BackgroundMusic and sets playingMusicUrl. A collector
 * started in init copies BackgroundMusic's playing URL into page state, and syncToken lets only
 * the newest sync act once its settings lookup returns.
 */
package com.peldavex.ai.compose.feature.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.home.mvi.DetailAction
import app.home.mvi.PageUiState
import app.home.mvi.PlayState
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.feature.chat.data.CasePlaySettingsRepository
import com.peldavex.ai.compose.feature.home.model.HomeItem
import com.peldavex.ai.compose.feature.home.model.HomeRole
import com.peldavex.ai.compose.feature.home.repository.HomeRepository
import com.peldavex.ai.http.api.CaseStoryIndexApi
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.BgmType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.crash2.ComposeDimenUtils

class HomeViewModel(
    private val repository: HomeRepository,
    private val settingsRepository: CasePlaySettingsRepository,
) : BaseNetWorkListViewModel<CaseStoryIndexApi.Data, PageUiState, DetailAction, PlayState>(initialState = PageUiState()) {

    /**
     * The same value is given to the base through getPageSize and to repository.index, so both
     * always agree on the page size.
     */
    private val pageSize = 5
    override fun getPageSize(): Int {
        return pageSize
    }

    /**
     * Sharing starts eagerly, so items follows the list even before any screen collects it. Null
     * role entries are dropped, and the video URL is trimmed.
     */
    val items = list.map {
        it.map { dto ->
            HomeItem(
                id = dto.id.orEmpty(),
                title = dto.title.orEmpty(),
                author = dto.nickname.orEmpty(),
                authorId = dto.userId.orEmpty(),
                authorAvatar = dto.headImage.orEmpty(),
                description = dto.intro.orEmpty(),
                backgroundUrl = ComposeDimenUtils.normalizeUrl(dto.coverImg).orEmpty(),
                videoUrl = dto.coverVideo.orEmpty().trim(),
                musicUrl = dto.backMusic.orEmpty(),
                roles = (dto.role.orEmpty()).filterNotNull().map { role ->
                    HomeRole(
                        id = role.id.orEmpty(),
                        name = role.name.orEmpty(),
                        intro = role.intro.orEmpty(),
                        avatarUrl = role.avatar.orEmpty(),
                        roleTag = role.role.orEmpty()
                    )
                },
                showBaseInfo = dto.showBaseInfo.orEmpty()
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    /** 正在播放的背景音乐地址（页面状态里的 playingMusicUrl），首页按它显示音乐按钮的播放状态。 */
    val playingId = state.map { it.playingMusicUrl }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    init {
        // 加载列表数据
        loadListData()
        // 持续将背景音乐的播放地址同步到页面状态
        viewModelScope.launch {
            // State is written only when the URL changes, so repeated emissions of the same state
            // cause no update. A loaded but not playing state maps to null.
            BackgroundMusic.stateFlow.collect { state ->
                val isPlaying = state.isPlaying
                val playingUrl = if (isPlaying) state.url else null
                if (mutableState.value.playingMusicUrl != playingUrl) {
                    setState(mutableState.value.copy(playingMusicUrl = playingUrl))
                }
            }
        }
    }

    /**
     * Incremented by every syncPlaybackState call. A launched lookup compares the value it
     * captured against this counter before acting.
     */
    private var syncToken: Int = 0

    override fun requestPage(): Flow<Result<HttpListData<CaseStoryIndexApi.Data>>> =
        flow {
            // The page number is read from the base class when the flow is collected, not when
            // requestPage is called.
            emit(repository.index(page = page, pageSize = pageSize))
        }

    /**
     * Returns the next state and an optional one-off PlayState. Only a ToggleMusic with a blank
     * URL produces PlayStateSuccess.
     */
    override fun reduce(state: PageUiState, action: DetailAction): Pair<PageUiState, PlayState?> {
        return when (action) {
            is DetailAction.SettlePage -> {
                // 翻页时同步对应案件的播放
                Pair(syncPlaybackState(state.copy(currentPage = action.index)), null)
            }
            is DetailAction.DetailVisible -> {
                // 打开/关闭详情时同步播放状态：
                // - 进入详情：停止播放
                // - 关闭详情：恢复当前案件的播放
                Pair(syncPlaybackState(state.copy(isDetailVisible = action.visible)), null)
            }
            is DetailAction.ToggleMusic -> {
                val url = action.url
                if (url.isBlank()) {
                    return Pair(state, PlayState.PlayStateSuccess())
                }
                // 获取当前案件 ID
                val currentCase = list.value.getOrNull(state.currentPage)
                val caseId = currentCase?.id.orEmpty()
                // Equal URLs mean this toggle stops the music. Any other value means it starts the
                // music.
                val isCurrentlyPlaying = state.playingMusicUrl == url

                // The work runs asynchronously and the returned pair keeps the old state.
                // playingMusicUrl is changed later through setState.
                viewModelScope.launch {
                    if (!isCurrentlyPlaying) {
                        // 准备播放：清除手动关闭标志，设置音量
                        settingsRepository.setBgmMutedByHand(caseId, false)
                        // The stored volume is divided by 100, so a stored 80 becomes 0.8f.
                        val volume = settingsRepository.bgmVolumeOf(caseId) / 100f
                        BackgroundMusic.setVolume(volume)
                        BackgroundMusic.play(url, BgmType.HOME)
                        // 更新播放状态
                        setState(mutableState.value.copy(playingMusicUrl = url))
                    } else {
                        // 准备停止：设置手动关闭标志
                        settingsRepository.setBgmMutedByHand(caseId, true)
                        BackgroundMusic.stop()
                        // 更新播放状态
                        setState(mutableState.value.copy(playingMusicUrl = null))
                    }
                }
                Pair(state, null)
            }
            DetailAction.StopMusic -> {
                // Stops the music and clears the URL only when isLoaded is false. Otherwise the
                // state is returned unchanged.
                if (!BackgroundMusic.isLoaded) {
                    BackgroundMusic.stop()
                    return Pair(state.copy(playingMusicUrl = null), null)
                }
                Pair(state, null)
            }
            is DetailAction.RemoveCase -> {
                // 从本地列表中移除指定案件
                val caseId = action.caseId
                if (caseId.isBlank()) return Pair(state, null)
                // Comparing the sizes before and after shows whether anything matched. Every item
                // with that id is dropped, but totalCount is decremented only once and never goes
                // below zero.
                val beforeSize = list.value.size
                list.update { src ->
                    src.filter { it.id.orEmpty() != caseId }
                }
                val afterSize = list.value.size
                if (afterSize != beforeSize) {
                    totalCount.update { current -> (current - 1).coerceAtLeast(0) }
                    // 本地列表被清空时重新加载数据
                    if (list.value.isEmpty()) {
                        reloadSilently()
                    }
                }
                Pair(state, null)
            }
        }
    }

    override fun handleSuccess(data: HttpListData<CaseStoryIndexApi.Data>) {
        // The base handler runs first so that list.value already holds the new data when
        // syncPlaybackState reads it.
        super.handleSuccess(data)
        // 数据加载完成后，确保播放正确的案件
        setState(syncPlaybackState(mutableState.value))
    }

    /**
     * 同步播放状态
     * - 详情页展示时：停止播放
     * - 关闭详情时或切换案件时：播放当前案件音乐（需检查是否被手动关闭）
     * - 当前案件没有音乐时：停止播放
     */
    private fun syncPlaybackState(state: PageUiState): PageUiState {
        // The token is bumped before any branch, so a call that shows the detail view or has no
        // music still cancels lookups that are still pending.
        val token = ++syncToken
        if (state.isDetailVisible) {
            // 详情页展示时，停止播放
            BackgroundMusic.stop()
            return state.copy(playingMusicUrl = null)
        }
        val currentIndex = state.currentPage
        val currentCase = list.value.getOrNull(currentIndex)
        // backMusic is read from the raw item, untrimmed, whereas items trims only the video URL.
        val musicUrl = currentCase?.backMusic

        if (!musicUrl.isNullOrBlank()) {
            val caseId = currentCase?.id.orEmpty()
            viewModelScope.launch {
                val isManuallyMuted = settingsRepository.isBgmMutedByHand(caseId)
                // 期间已有新的同步请求时放弃本次结果
                if (token != syncToken) return@launch
                if (!isManuallyMuted) {
                    val volume = settingsRepository.bgmVolumeOf(caseId) / 100f
                    BackgroundMusic.setVolume(volume)
                    // The playing URL is not set here. It reaches page state through the stateFlow
                    // collector in init.
                    BackgroundMusic.play(musicUrl, BgmType.HOME)
                } else {
                    // 被手动关闭，确保停止播放
                    BackgroundMusic.stop()
                    setState(mutableState.value.copy(playingMusicUrl = null))
                }
            }
        } else {
            BackgroundMusic.stop()
            return state.copy(playingMusicUrl = null)
        }
        // When the case has music, the state is returned unchanged, and playing or stopping
        // happens later in the launched coroutine.
        return state
    }

    override fun onCleared() {
        // Uses the same isLoaded guard as StopMusic, so the music is stopped only when isLoaded is
        // false.
        if (!BackgroundMusic.isLoaded) {
            BackgroundMusic.stop()
        }
    }
}
