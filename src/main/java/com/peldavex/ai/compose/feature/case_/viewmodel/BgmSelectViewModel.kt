/*
 * Lets the user pick a background music track from a paged official list, with tag filtering,
 * selection and audio preview. On creation it loads tags and the first page. The base list class
 * pages through requestPage, which reads the current page and selected tag. Preview goes through
 * togglePlay. It stops any playback, then plays a cached mp3 or downloads one first. In shared
 * state, playingTrackId together with loading is the guard that late player and download callbacks
 * check before changing anything. The read-only flows near the end derive the screen's flags from
 * that state.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.ComposeColorUtils
import androidx.lifecycle.viewModelScope
import app.toast.ToastUtil
import appContext.AppContextHolder
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.feature.case_.repository.MusicRepository
import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.util.AudioPlayer.AudioPlayerHolder
import com.peldavex.ai.util.DownloadUtils
import com.peldavex.ai.util.FileResolver
import app.state3.LoadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import paths.FilePaths
import java.io.File

/**
 * 输入：[MusicRepository]，分页拉取官方 BGM 列表。
 * 输出：[BgmSelectUiState]；暴露 [togglePlay]、[playFromCache]、刷新/加载。
 * 副作用：停止播放、重置 UI 播放标记。
 */
class BgmSelectViewModel(
    private val repository: MusicRepository
) : BaseNetWorkListViewModel<MusicLibraryOfficialApi.Data, BgmSelectUiState, Unit, Unit>(
    initialState = BgmSelectUiState()
) {

    /**
     * Sent with every fetch and also returned to the base class through getPageSize, so both use
     * one value.
     */
    private val pageSize = 10
    override fun getPageSize(): Int = pageSize

    init {
        // Tags load in their own coroutine, so the first list request starts without waiting for
        // them; on failure the tags field keeps its initial value.
        viewModelScope.launch {
            repository.fetchTagList()
                .onSuccess { list -> setState { copy(tags = list) } }
        }
        loadListData()
    }

    /**
     * Intents are Unit and ignored; the public methods change state through setState instead.
     */
    override fun reduce(oldState: BgmSelectUiState, intent: Unit): Pair<BgmSelectUiState, Unit?> {
        return oldState to null
    }

    override fun requestPage() = requestListData()

    /**
     * The flow is cold, so tag and page are read when it is collected, not when it is built; a
     * null or blank tag is sent as null.
     */
    fun requestListData(): Flow<Result<HttpListData<MusicLibraryOfficialApi.Data>>> = flow {
        val tag = state.value.selectedTag?.takeIf { it.isNotBlank() }
        emit(repository.fetchOfficialMusic(page = page, pageSize = pageSize, tag = tag))
    }

    override fun releasePlayer() {
        AudioPlayerHolder.getInstance().stopPlayback()
    }

    /**
     * 输入：曲目主键与本地文件路径。
     * 输出：开始播放，更新当前播放 id 并清除加载状态；播放结束时若仍为该曲目则清除播放标记。
     */
    fun playFromCache(trackId: Int, filePath: String) {
        setState { copy(playingTrackId = trackId, loading = false) }
        AudioPlayerHolder.getInstance().startPlay(
            filePath,
            object : AudioPlayerHolder.SimplePlaybackCallback() {
                override fun onFinished(manualStop: Boolean) {
                    // Stops a late finish of an older track from clearing a newer one; for
                    // example, play 5 then 7, and the finish of 5 sees 7 and leaves it.
                    if (state.value.playingTrackId == trackId) {
                        setState { copy(playingTrackId = null, loading = false) }
                    }
                }
            }
        )
    }

    /**
     * 输入：接口曲目；点击切换播放；无本地缓存时下载 mp3 至下载目录后播放。
     * 输出：无；副作用为更新 UI 与播放器。
     * 约束：下载路径为 [FileResolver.getDownloadDir]；空 URL 不触发下载。
     */
    fun togglePlay(track: MusicLibraryOfficialApi.Data) {
        // The id keys both the playing state and the cache file name, so tracks without one are
        // ignored.
        val id = track.id ?: return
        val s = state.value

        // Tapping the track that is playing or still downloading stops it.
        if (s.playingTrackId == id) {
            AudioPlayerHolder.getInstance().stopPlayback()
            setState { copy(playingTrackId = null, loading = false) }
            return
        }

        // Any other preview is stopped first, so at most one plays.
        AudioPlayerHolder.getInstance().stopPlayback()
        setState { copy(playingTrackId = null, loading = false) }

        val url = track.url.orEmpty()
        if (url.isBlank()) {
            ToastUtil.show("该曲目暂不可试听")
            return
        }

        val context = AppContextHolder.getApplication()
        // The cache name is built from both id and url, so a new url for the same id gets a new
        // file.
        val safeUrl = ComposeColorUtils.safeFileName("music_bgm_official_${id}_$url")
        val filePath = FilePaths.join(FileResolver.getDownloadDir(context), safeUrl, ".mp3")

        if (File(filePath).exists()) {
            playFromCache(id, filePath)
            return
        }

        // Marking the track as playing while it loads means a second tap during the download takes
        // the stop branch above, and the listener below then returns early.
        setState { copy(playingTrackId = id, loading = true) }

        viewModelScope.launch {
            DownloadUtils.downloadAsync(
                url,
                filePath,
                object : DownloadUtils.DownloadListener {
                    override fun onFailure() {
                        // Results for a track that is no longer current are dropped without a
                        // toast.
                        if (state.value.playingTrackId != id) return
                        ToastUtil.show("音频下载失败")
                        setState { copy(playingTrackId = null, loading = false) }
                    }

                    override fun onSuccess(path: String) {
                        if (state.value.playingTrackId != id) return
                        setState { copy(loading = false) }
                        if (path != null) {
                            playFromCache(id, path)
                        }
                    }
                }
            )
        }
    }

    // 页面（BgmSelectScreen）读取的状态与操作。
    val selectedBgm: StateFlow<BgmSelectUiState> get() = state
    val bgmListStatus: StateFlow<LoadStatus> get() = uiStateFlow
    val bgmList: StateFlow<List<MusicLibraryOfficialApi.Data>> get() = itemsFlow
    /**
     * False only while downloading; eager sharing keeps these values current before the screen
     * collects them.
     */
    val bgmPreviewPlayerVisible: StateFlow<Boolean> =
        state.map { !it.loading }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val bgmPreviewPlayerPlaying: StateFlow<Boolean> =
        state.map { it.playingTrackId != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val bgmPreviewPlayerTime: StateFlow<Boolean> =
        state.map { it.loading }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** 切换标签：按新标签从第一页重新拉取。 */
    fun selectTag(tag: String) {
        // Choosing the same tag again does nothing, which avoids a needless reload.
        if (tag == state.value.selectedTag) return
        setState { copy(selectedTag = tag) }
        // The state is set before reset, so the next requestListData reads the new tag.
        reset()
    }

    /** 选中曲目；再点已选中的曲目取消选中（无 id 的曲目不处理）。 */
    fun selectTrack(track: MusicLibraryOfficialApi.Data) {
        val id = track.id ?: return
        if (state.value.selectedTrackId == id) {
            setState { copy(selectedTrack = null, selectedTrackId = null) }
        } else {
            setState { copy(selectedTrack = track, selectedTrackId = id) }
        }
    }

    fun togglePreview(track: MusicLibraryOfficialApi.Data) {
        // previewTrack is recorded even when this call ends up stopping playback.
        setState { copy(previewTrack = track) }
        togglePlay(track)
    }

    fun reloadBgmList() = reset()

    fun refreshBgmList() = refresh()

    fun loadMoreBgmList() = loadMore()

    /** 保存：未选曲目时提示；选中后停止试听并交回所选曲目。 */
    fun confirmSelection(onSelectBgm: (MusicLibraryOfficialApi.Data) -> Unit) {
        val track = state.value.selectedTrack
        if (track == null) {
            ToastUtil.show("请先选择背景音乐")
            return
        }
        // The preview is stopped and its flags cleared before the callback receives the track.
        releasePlayer()
        setState { copy(playingTrackId = null, loading = false) }
        onSelectBgm(track)
    }
}
