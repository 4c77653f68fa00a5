/*
 * Turns the image library sheet's calls into CaseEvent intents and turns those intents into
 * UiState changes and one-off AiEffects. reduce computes the next state synchronously and starts
 * repository work on viewModelScope. That work writes back later through setState on
 * mutableState.value and through postEffect. List state is kept per sex value in the tabs map, and
 * requestTab keeps a single tracked list job per sex. When type is "2", listing is filtered by a
 * tag loaded from the repository and the AI dialog is disabled. For other types, the dialog
 * fetches a default prompt, lets the user edit or reset it, and runs one image generation at a
 * time; promptEntry ties late prompt results to the dialog that asked for them.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.AiEffect
import ai.feature.mvi.AiImageEntry
import ai.feature.mvi.CaseEvent
import ai.feature.mvi.LibraryImage
import ai.feature.mvi.TabState
import ai.feature.mvi.UiState
import androidx.lifecycle.viewModelScope
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.case_.repository.ImageLibraryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * 图库页 ViewModel：按性别分 tab 分页加载图片，并处理 AI 生成图片弹窗。
 */
class ImageLibraryViewModel(
    private val type: String,
    private val repository: ImageLibraryRepository,
) : BaseMviViewModel<UiState, CaseEvent, AiEffect>(UiState()) {

    /**
     * Set on every Load to initialSelectedImageId, or to null when that id is null or blank; it is
     * separate from state.tag, which holds the filter tag.
     */
    internal var tag: String? = null
    /**
     * One list job per sex key. requestTab cancels the stored job before replacing it, so an older
     * page or tag request stops at its next suspension point instead of racing the new one.
     */
    private val tabJobs = mutableMapOf<Int, Job>()
    /**
     * The running generation, cancelled by CloseAiDialog and before a new generation starts.
     */
    private var generateJob: Job? = null
    /** 弹窗内“重置”要重新拉提示词时用的入参。 */
    private var promptEntry: AiImageEntry? = null

    /**
     * Type "2" means list requests carry the selected tag and OpenAiDialog is ignored.
     */
    private val isTypeTwo: Boolean get() = type == "2"

    // The sheet's names for its events (ImageLibrarySheetContent calls these).
    fun onSexChange(sex: Int) = handleIntent(CaseEvent.ChangeSex(sex))

    fun onTagChange(tag: String) = handleIntent(CaseEvent.ChangeTag(tag))

    /**
     * Maps to Retry, which reloads page 1 of the current sex tab as a refresh rather than an
     * append.
     */
    fun requestFirstPage() = handleIntent(CaseEvent.Retry)

    fun loadNextPage() = handleIntent(CaseEvent.LoadNextPage)

    /**
     * Only the image id is forwarded. It is stored as selectedId of the current sex tab, so each
     * sex tab keeps its own selection.
     */
    fun onSingleMultipleImageSelect(image: ai.feature.mvi.LibraryImage) = handleIntent(CaseEvent.Select(image.id))

    /** "立即生成" opens the AI dialog for [aiConfig]; the dialog's generate sends GenerateAiImage. */
    fun generateAiImage(aiConfig: model.AiConfig) = handleIntent(CaseEvent.OpenAiDialog(aiConfig.toEntry()))

    /**
     * Coroutines launched here resume after the returned state has been applied. They read
     * mutableState.value at that time rather than the captured state, so they build on whatever
     * the user has changed since.
     */
    override fun reduce(oldState: UiState, intent: CaseEvent): Pair<UiState, AiEffect?> {
        val state = oldState
        val sex = state.sex
        val tabs = state.tabs
        return when (intent) {
            is CaseEvent.Load -> {
                // Loading the tab for the current sex starts from the page fetch below; tabs for
                // other sex values are dropped here and reload on the next ChangeSex.
                tag = intent.initialSelectedImageId?.takeIf { it.isNotBlank() }
                val newState = state.copy(tabs = mapOf(sex to TabState()))
                // The first page waits for tags. If loadTags fails, the list is empty and firstTag
                // is "", which requestTab turns into a null tag, so the list loads unfiltered.
                if (isTypeTwo && state.tags.isEmpty()) {
                    // 先拉标签，再按首个标签加载
                    viewModelScope.launch {
                        val loaded = repository.loadTags().getOrNull().orEmpty()
                        val firstTag = loaded.firstOrNull().orEmpty()
                        setState(mutableState.value.copy(tags = loaded, tag = firstTag))
                        requestTab(sex = sex, page = 1, tag = firstTag)
                    }
                } else {
                    // With tags already known, type "2" reuses the selected tag; every other type
                    // sends no tag.
                    requestTab(sex = sex, page = 1, tag = if (isTypeTwo) state.tag else null)
                }
                newState to null
            }

            is CaseEvent.ChangeTag -> {
                // Reselecting the same tag neither resets nor reloads anything.
                if (state.tag == intent.tag) return state to null
                // tag 变化：把当前 tab 的状态也重置掉
                val newState = state.copy(
                    tabs = tabs + (sex to TabState()),
                    tag = intent.tag,
                )
                // Only the current sex tab is reset; tabs of other sex values keep the items
                // loaded under the previous tag.
                requestTab(sex = sex, page = 1, tag = if (isTypeTwo) intent.tag else null)
                newState to null
            }

            is CaseEvent.ChangeSex -> {
                if (sex == intent.sex) return state to null
                // A sex that already has a tab keeps its items, page and selection, and no request
                // is made.
                if (tabs[intent.sex] != null) {
                    // 该性别已经加载过：只切 sex，不重置 tab 状态
                    return state.copy(sex = intent.sex) to null
                }
                // 该性别没加载：一次性切 sex + 给新 sex 准备一个空 tab，再触发首页加载
                val newState = state.copy(sex = intent.sex, tabs = tabs + (intent.sex to TabState()))
                requestTab(sex = intent.sex, page = 1, tag = if (isTypeTwo) state.tag else null)
                newState to null
            }

            is CaseEvent.Select -> {
                val tabState = state.currentTabState()
                state.copy(tabs = tabs + (sex to tabState.copy(selectedId = intent.id))) to null
            }

            CaseEvent.Retry -> {
                // Retry keeps the tab's items and page and only marks it Idle; the page-1 response
                // then replaces them through refreshSuccess.
                val tabState = state.currentTabState()
                val newState = state.copy(
                    tabs = tabs + (sex to tabState.copy(listState = LoadStatus.Idle)),
                )
                requestTab(sex = sex, page = 1, tag = if (isTypeTwo) state.tag else null)
                newState to null
            }

            CaseEvent.LoadNextPage -> {
                val tabState = state.currentTabState()
                // 未加载完、正在翻页或没有更多时不再请求下一页
                if (!tabState.loaded || tabState.listState != LoadStatus.Content || tabState.isLoadingMore || !tabState.hasMore) {
                    return state to null
                }
                // page 0 or 1 both give 2, and page 3 gives 4.
                val nextPage = tabState.page.coerceAtLeast(1) + 1
                // isLoadingMore is set before the request so the guard above blocks duplicates;
                // loadMoreError clears it on failure.
                val newState = state.copy(tabs = tabs + (sex to tabState.copy(isLoadingMore = true)))
                requestTab(sex = sex, page = nextPage, tag = if (isTypeTwo) state.tag else null, append = true)
                newState to null
            }

            is CaseEvent.OpenAiDialog -> {
                if (isTypeTwo) return state to null
                // The result callbacks compare promptEntry with this entry by reference. A prompt
                // that arrives after the dialog was reopened with another entry is dropped.
                promptEntry = intent.entry
                val newState = state.copy(
                    aiDialogVisible = true,
                    aiPrompt = "",
                    aiDefaultPrompt = "",
                    isAiPromptLoading = true,
                    isAiGenerating = false,
                )
                // 拉默认提示词：成功回填；失败仅 toast，保留用户可手输
                viewModelScope.launch {
                    repository.generateImagePrompt(intent.entry.aiType, intent.entry.role, intent.entry.map)
                        .onSuccess { prompt ->
                            if (promptEntry !== intent.entry) return@onSuccess
                            val current = mutableState.value
                            // Capped at 200 characters, the same limit ChangeAiPrompt applies to
                            // typed text.
                            val safe = prompt.take(200)
                            setState(
                                current.copy(
                                    // 用户已经手输了就不动，没输才填默认
                                    aiPrompt = current.aiPrompt.ifBlank { safe },
                                    aiDefaultPrompt = safe,
                                    isAiPromptLoading = false,
                                )
                            )
                        }
                        .onFailure { error ->
                            if (promptEntry !== intent.entry) return@onFailure
                            setState(mutableState.value.copy(isAiPromptLoading = false))
                            // A failure with a null or blank message falls back to the default
                            // text.
                            val msg = error.message.orEmpty()
                                .ifBlank { "提示词获取失败，可手动输入" }
                            postEffect(AiEffect.ShowToast(msg))
                        }
                }
                newState to null
            }

            CaseEvent.CloseAiDialog -> {
                // Cancelling the generation also means its success or failure callbacks never run,
                // so no image effect follows a close.
                generateJob?.cancel()
                generateJob = null
                state.copy(aiDialogVisible = false, isAiGenerating = false) to null
            }

            is CaseEvent.ChangeAiPrompt -> {
                // Longer input is cut to its first 200 characters.
                state.copy(aiPrompt = intent.value.take(200)) to null
            }

            CaseEvent.ResetAiPrompt -> {
                // A known default is restored at once. Otherwise the prompt is fetched again, and
                // that result overwrites aiPrompt even if the user has typed in the meantime.
                if (state.aiDefaultPrompt.isNotBlank()) {
                    state.copy(aiPrompt = state.aiDefaultPrompt) to null
                } else {
                    promptEntry?.let { entry ->
                        viewModelScope.launch {
                            repository.generateImagePrompt(entry.aiType, entry.role, entry.map)
                                .onSuccess { prompt ->
                                    val current = mutableState.value
                                    val safe = prompt.take(200)
                                    setState(
                                        current.copy(
                                            aiPrompt = safe,
                                            aiDefaultPrompt = safe,
                                            isAiPromptLoading = false,
                                        )
                                    )
                                }
                                .onFailure { error ->
                                    setState(mutableState.value.copy(isAiPromptLoading = false))
                                    val msg = error.message.orEmpty().ifBlank { "提示词获取失败，可手动输入" }
                                    postEffect(AiEffect.ShowToast(msg))
                                }
                        }
                    }
                    // The loading flag is set in the same step as the fetch is launched, so the
                    // dialog shows loading until the callback clears it.
                    state.copy(isAiPromptLoading = true) to null
                }
            }

            CaseEvent.GenerateAiImage -> {
                // A second generate while one is running is ignored. So is a generate with no
                // promptEntry, which is only set when the dialog opens.
                if (state.isAiGenerating) return state to null
                val entry = promptEntry ?: return state to null
                // A prompt of only spaces trims to empty and returns a toast effect directly,
                // without starting a job.
                val prompt = state.aiPrompt.trim()
                if (prompt.isEmpty()) return state to AiEffect.ShowToast("请先填写提示词")
                val newState = state.copy(isAiGenerating = true)
                generateJob?.cancel()
                generateJob = viewModelScope.launch {
                    repository.generateImage(prompt, entry.aiType)
                        .onSuccess { image ->
                            setState(mutableState.value.copy(aiDialogVisible = false, isAiGenerating = false))
                            postEffect(AiEffect.AiImageGenerated(image))
                        }
                        .onFailure { error ->
                            setState(mutableState.value.copy(isAiGenerating = false))
                            val msg = error.message.orEmpty()
                                .ifBlank { "图片生成失败，请稍后重试" }
                            postEffect(AiEffect.ShowToast(msg))
                        }
                }
                newState to null
            }
        }
    }

    /**
     * If the sex has no tab, for example after Load dropped it while a request was in flight, a
     * fresh TabState is created and the result lands there.
     */
    private fun updateTabState(sex: Int, transform: TabState.() -> TabState) {
        val current = mutableState.value
        val tabState = current.tabs.getOrElse(sex) { TabState() }
        val updated = tabState.transform()
        setState(current.copy(tabs = current.tabs + (sex to updated)))
    }

    private fun requestTab(sex: Int, page: Int, tag: String?, append: Boolean = false) {
        // Cancelling first keeps one tracked request per sex, so a refresh and a next-page request
        // for the same sex never both complete.
        tabJobs[sex]?.cancel()
        tabJobs[sex] = viewModelScope.launch {
            // 协程取消照常抛出，其余异常不外抛
            runCatching {
                // Only type "0" sends sex as a filter, as a string such as "1"; other types send
                // null. Each page asks for 40 items.
                val targetSex = if (type == "0") sex.toString() else null
                val targetTag = tag?.takeIf { it.isNotBlank() }
                repository.list(type, targetSex, targetTag, page, 40)
                    .onSuccess { result ->
                        val items = result.items.mapNotNull { entry ->
                            val imageUrl = entry.image_url.orEmpty()
                            val image = entry.image.orEmpty()
                            // Entries with neither a URL nor a path are skipped. If image_url is
                            // null and image is "a.png", both imageUrl and imagePath become
                            // "a.png".
                            if (imageUrl.isBlank() && image.isBlank()) return@mapNotNull null
                            LibraryImage(
                                id = entry.id ?: 0,
                                imageUrl = imageUrl.ifBlank { image },
                                imagePath = image,
                                imageId = entry.image_id?.takeIf { it > 0 }?.toString() ?: "",
                            )
                        }
                        // Applied to the state current when the response arrives, not to the state
                        // at request time.
                        updateTabState(sex) {
                            if (append) appendSuccess(items, result, page) else refreshSuccess(items, result, page)
                        }
                    }
                    .onFailure { error ->
                        if (append) {
                            // 翻页失败时额外弹 toast
                            updateTabState(sex) { loadMoreError() }
                            val msg = error.message.orEmpty().ifBlank { "加载更多失败，请稍后重试" }
                            postEffect(AiEffect.ShowToast(msg))
                        } else {
                            updateTabState(sex) { refreshError() }
                        }
                    }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    // 一页结果并入 tab 状态（ImageLibraryStateReducer）；失败时只改加载标记。
    private fun TabState.refreshSuccess(items: List<LibraryImage>, result: ImageLibraryRepository.Page, page: Int): TabState =
        ImageLibraryStateReducer(false, items, result, page, this@ImageLibraryViewModel)(this)

    /**
     * Both helpers build an ImageLibraryStateReducer with the append flag and apply it to this
     * TabState; the merge rules live there.
     */
    private fun TabState.appendSuccess(items: List<LibraryImage>, result: ImageLibraryRepository.Page, page: Int): TabState =
        ImageLibraryStateReducer(true, items, result, page, this@ImageLibraryViewModel)(this)

    /**
     * Items and the Content status are kept, so the next LoadNextPage passes the guard and retries
     * the same page.
     */
    private fun TabState.loadMoreError(): TabState = copy(isLoadingMore = false)

    /**
     * A failed refresh marks the tab Error but leaves its existing items in place.
     */
    private fun TabState.refreshError(): TabState = copy(listState = LoadStatus.Error, isLoadingMore = false)
}
