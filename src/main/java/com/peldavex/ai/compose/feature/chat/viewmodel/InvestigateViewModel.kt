/*
 * Runs the investigation chat for one case: at construction it takes the start payload out of the
 * shared StartPlayStore and clears the store, then exposes play info, maps, attribute stats,
 * case-close progress, messages and evidence as state flows. Messages live in one paged list kept
 * newest first. appendMessages puts new entries in front, history pages are added behind, and
 * other methods edit entries in place by id. A search (runSearch) collects a streamed role chat
 * reply through InvestigateEventCollector, which shares reference cells with it, while a
 * Typewriter types the narration out. When the reply carries a map result, its options and
 * evidence are offered after the typing drains, and searchCounter lets only the newest search
 * publish. The init coroutine applies the payload first, then loads play data, then history, and
 * runs an opening search when no round has been played yet.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.state.CounterStateDefaults
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.data.roleChat
import com.peldavex.ai.compose.feature.chat.model.CaseCloseProgress
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.ChatMessage.Narration
import com.peldavex.ai.compose.feature.chat.model.ChatMessage.PlayerMessage
import com.peldavex.ai.compose.feature.chat.model.ChatMessage.TypingIndicator
import com.peldavex.ai.compose.feature.chat.model.ChatModelOption
import com.peldavex.ai.compose.feature.chat.model.ChatScene
import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import com.peldavex.ai.compose.feature.chat.model.MapSearchResult
import com.peldavex.ai.compose.feature.chat.model.PlayerSendState
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.chat.view.Speech
import com.peldavex.ai.compose.feature.chat.model.Typewriter
import com.peldavex.ai.compose.feature.chat.model.isCaseFinished
import com.peldavex.ai.http.api.CasePlayInfoApi.Data
import com.peldavex.ai.http.api.CasePlayInfoApi.MapData
import com.peldavex.ai.http.model.StartPlayPayload
import com.peldavex.ai.http.sse.SseException
import com.peldavex.ai.util.SfxManager
import exception.QuotaException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.toast.ToastUtil
import app.state3.LoadStatus
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/**
 * The store is read only in init, and chatListState and downloadInfo are only reset there; the
 * other constructor arguments are kept as fields.
 */
class InvestigateViewModel(
    private val chatRepository: CaseChatRepository,
    store: StartPlayStore,
    private val startPlayRepository: StartPlayRepository,
    private val identityRepository: IdentityRepository,
    private val caseCloseStateHolder: CaseCloseStateHolder,
    chatListState: ChatListState,
    downloadInfo: DownloadInfo,
    private val userState: UserState
) : ViewModel() {
    private val stateLock = Any()

    /**
     * Typewriter of the latest search. A new search and onKeyboardShown both skip it to the end,
     * so no earlier narration is left half typed.
     */
    private var typewriter: Typewriter? = null
    /**
     * Incremented by each runSearch. A map result is published only if its search id still equals
     * this counter, so an older search whose typing drains late does not overwrite a newer tip.
     */
    private var searchCounter = 0
    private var isFetchingEvidence = false
    /**
     * Set after an opening search fails with QuotaException. While it is true, the count collector
     * in loadPlayData re-runs the opening search once CounterStateDefaults.count differs from
     * retryCount.
     */
    private var isMapSearchPending = false
    private val defaultTitle = "雾港旧宅失踪案"
    private var retryCount = 0
    /**
     * Job of the search started by startSearch or retryPlayerMessage. Cancelling it raises
     * CancellationException inside runSearch, whose finally block still removes the indicator and
     * clears _isSending.
     */
    private var searchJob: Job? = null

    /** The owner the narration's typing sound plays under; the screen registers it while it shows. */
    val soundTarget = Any()

    /**
     * List index 0 holds the newest message, because appendMessages prepends. uiState reverses the
     * list so the screen shows the oldest message first.
     */
    private val _pagedState = MutableStateFlow(PagedState<ChatMessage>())
    val pagedStateFlow: StateFlow<PagedState<ChatMessage>> = _pagedState.asStateFlow()

    private val _chatModels = MutableStateFlow<List<ChatModelOption>>(emptyList())
    val chatModelsFlow: StateFlow<List<ChatModelOption>> = _chatModels.asStateFlow()

    private val _selectedModelId = MutableStateFlow("")
    val selectedModelIdFlow: StateFlow<String> = _selectedModelId.asStateFlow()
    /**
     * Set before the request is made, so repeated ensureChatModels calls start only one load. A
     * failure resets it so a later call can retry.
     */
    private var chatModelsLoaded = false

    /**
     * Ids of history records loaded so far. Their count is compared with page.total to decide
     * whether an older page exists.
     */
    private val loadedRecordIds = linkedSetOf<String>()

    private val payload: StartPlayPayload
    private val _attributeStats: MutableStateFlow<List<Pair<String, Int>>>
    val attributeStatsFlow: StateFlow<List<Pair<String, Int>>>

    private val _mapList: MutableStateFlow<List<MapData>>
    val mapListFlow: StateFlow<List<MapData>>
    /**
     * Index into _mapList. applyPlayData points it at the current map, and cycleMap moves it with
     * wrap-around.
     */
    private val currentMapIndex = MutableStateFlow(0)
    val currentMap: StateFlow<MapData?>

    private val _isLoading = MutableStateFlow(true)
    val isLoadingFlow: StateFlow<Boolean>
    private val _isSending = MutableStateFlow(false)
    val isSendingFlow: StateFlow<Boolean>

    private val _playData: MutableStateFlow<Data?>
    val playDataFlow: StateFlow<Data?>
    private val _isPlayDataLoading: MutableStateFlow<Boolean>
    val isPlayDataLoadingFlow: StateFlow<Boolean>
    val isFinishedFlow: StateFlow<Boolean>

    /**
     * Queue of evidence offered to the player. Its head is currentEvidenceFlow, and accepting or
     * removing an entry drops it so the next one becomes current.
     */
    internal val _evidenceRewards = MutableStateFlow<List<EvidenceReward>>(emptyList())
    val currentEvidenceFlow: StateFlow<EvidenceReward?>
    private val _isAccepting = MutableStateFlow(false)
    val isAcceptingFlow: StateFlow<Boolean>

    /**
     * Every evidence id ever offered. The set's add returns false for a repeated id, which keeps
     * offerSearchResult from offering the same evidence twice.
     */
    internal val shownEvidenceIds = linkedSetOf<String>()
    /**
     * Starts from the payload's stage. A non-blank stage from applyPlayData or from the first
     * history record replaces it.
     */
    internal var currentStage: String
    /**
     * The latest action options joined with newlines, or empty when none are known.
     */
    internal var latestOptions = ""

    private val _tip = MutableStateFlow<MapSearchResult?>(null)
    val tipFlow: StateFlow<MapSearchResult?>

    init {
        // Copying and clearing under the store's monitor hands the payload to this view model
        // once. A later reader finds blank ids and null infos, and with a blank processId
        // runSearch returns at once.
        payload = synchronized(store) {
            val snapshot = StartPlayPayload(
                store.caseId,
                store.inviteCode,
                store.initialOptions,
                store.playInfo,
                store.processId
            )
            store.caseId = ""
            store.inviteCode = ""
            store.statusText.value = ""
            store.initialOptions = null
            store.playInfo = null
            store.processId = ""
            store.isStarting = false
            snapshot
        }

        _attributeStats = MutableStateFlow(
            payload.playInfo?.attribute?.let { buildAttributeStats(
                it,
                emptyList()
            ) } ?: emptyList())
        attributeStatsFlow = _attributeStats.asStateFlow()

        _mapList = MutableStateFlow(buildMapList(payload.playInfo))
        mapListFlow = _mapList.asStateFlow()

        // Becomes null when the index is out of range or the map list is empty. It is shared
        // eagerly so its value is usable right away, starting from the first map.
        currentMap = combine(_mapList, currentMapIndex) { maps, index ->
            maps.getOrNull(index)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, _mapList.value.firstOrNull())

        isLoadingFlow = _isLoading.asStateFlow()
        isSendingFlow = _isSending.asStateFlow()
        _playData = MutableStateFlow(payload.playInfo)
        playDataFlow = _playData.asStateFlow()
        // Starts true only when the payload carried no play info. loadPlayData turns it off
        // whether or not the fetch succeeds.
        _isPlayDataLoading = MutableStateFlow(payload.playInfo == null)
        isPlayDataLoadingFlow = _isPlayDataLoading.asStateFlow()
        isFinishedFlow = _playData.map { isCaseFinished(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, isCaseFinished(payload.playInfo))
        currentEvidenceFlow = _evidenceRewards.map { it.firstOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        isAcceptingFlow = _isAccepting.asStateFlow()
        currentStage = payload.playInfo?.stage ?: ""
        tipFlow = _tip.asStateFlow()

        // Empties the shared chat list maps and the download queue so this play starts with them
        // clear.
        chatListState.messagesState.value = emptyMap()
        chatListState.itemsState.value = emptyMap()
        downloadInfo.queue.clear()

        // Also fills the selected model, the map index and the close progress, which the field
        // initializers above do not set.
        applyPlayData(payload.playInfo) // 设置基础数据
        viewModelScope.launch {
            loadPlayData()
            // The review version only questions suspects: no history load and no opening search.
            if (userState.isReviewVersion.value) {
                return@launch
            }
            // 优先加载历史，之后再进行特定逻辑判断
            loadInitialInternal()

            // 只有在首次进入时才执行自动化搜证逻辑
            if (!isFetchingEvidence && _playData.value != null) {
                // A currentRound that intOrZero reads as 0 means nothing has been played yet. For
                // example, "3" gives 3, so a resumed play gets no opening search.
                val isResumeDone = intOrZero(_playData.value?.currentRound) > 0
                if (!isResumeDone) {
                    isFetchingEvidence = true
                    // Called directly in the init coroutine, so this search has no searchJob for a
                    // later search to cancel. While it runs, _isSending still blocks sendText.
                    runSearch(
                        currentAction = "", // 第一轮初始化
                        playerMessageId = null, // 不显示玩家侧的发送气泡
                        isOpening = true
                    )
                }
            }
        }
    }

    /**
     * Must stay below the init block, because payload is only assigned there.
     */
    internal val initialOptions = MutableStateFlow(payload.initialOptions)

    /**
     * Fetches play info only when the payload brought none and a processId exists. Whatever the
     * outcome, the loading flag is cleared before the count collector starts.
     */
    private suspend fun loadPlayData() {
        if (_playData.value == null) {
            val processId = payload.processId
            if (processId.isNotBlank()) {
                startPlayRepository.initProcessFlow(processId).onSuccess { processInfo ->
                    applyPlayData(processInfo)
                }
            }
            _isPlayDataLoading.value = false
        }

        // This collector lives as long as the view model. The search runs inside the collect
        // lambda, so the next count is handled only after the search finishes.
        viewModelScope.launch {
            // 额度变化后重新发起被拦下的开场搜证
            CounterStateDefaults.count.collect { count ->
                if (isMapSearchPending && count != retryCount) {
                    runSearch("", null, true)
                }
            }
        }
    }

    /**
     * Loads page 1 with 10 records and replaces the whole list. Any messages already shown are
     * dropped.
     */
    private suspend fun loadInitialInternal() {
        chatRepository.loadHistory(1, 10, payload.processId)
            .onSuccess { page ->
                val uniqueRecords = page.records.distinctBy { it.id }
                val firstId = uniqueRecords.firstOrNull()?.id

                val firstPageData = buildHistoryMessages(uniqueRecords, firstId, currentCreatedAt())

                loadedRecordIds.clear()
                // Records without an id are not counted. With a total of 25 and 10 ids loaded,
                // hasMoreData is true.
                uniqueRecords.forEach { it.id?.let { id -> loadedRecordIds.add(id) } }

                // Empty is shown when the records produce no messages, even if records exist.
                _pagedState.value = PagedState(
                    uiState = if (firstPageData.isEmpty()) LoadStatus.Empty else LoadStatus.Content,
                    listData = firstPageData,
                    hasMoreData = page.total > loadedRecordIds.size,
                    currentPage = 1
                )

                // 尝试从首屏历史中提取最新的选项状态
                val lastNarration = firstPageData.lastOrNull { it is Narration } as? Narration
                // Cleared to empty when the first page holds no options message.
                latestOptions = (firstPageData.lastOrNull { it is ChatMessage.ActionOptions } as? ChatMessage.ActionOptions)?.options?.joinToString("\n").orEmpty()
                // Reads the first raw record, before duplicates are removed. A blank or missing
                // stage keeps the current one.
                page.records.firstOrNull()?.let {
                    it.stage?.takeIf { s -> s.isNotBlank() }?.let { stage ->
                        currentStage = stage
                    }
                }
            }.onFailure {
                // Existing messages stay in place; only the status becomes Error.
                _pagedState.value = _pagedState.value.copy(uiState = LoadStatus.Error)
            }
    }

    private fun currentCreatedAt(): String {
        return _playData.value?.createdAt.orEmpty()
    }

    /**
     * Acts only on the head of the queue and ignores calls while a save is in progress. The flag
     * is cleared after both success and failure.
     */
    fun acceptCurrentEvidence() {
        val evidence = _evidenceRewards.value.firstOrNull() ?: return
        if (_isAccepting.value) return
        viewModelScope.launch {
            _isAccepting.value = true
            chatRepository.saveEvidence(payload.processId, evidence.id.orEmpty())
                .onSuccess {
                    // The evidence leaves the queue only when the save succeeds. After a failure
                    // it stays current so the player can try again.
                    removeEvidence(evidence.id.orEmpty())
                }
                .onFailure { error ->
                    ToastUtil.show(error.message.orEmpty().ifBlank { "保存证物失败，请重试" })
                }
            _isAccepting.value = false
        }
    }

    /**
     * Messages whose id is already listed are skipped. The new ones go in front, in argument
     * order, ahead of the existing list.
     */
    fun appendMessages(vararg messages: ChatMessage) {
        val currentList = _pagedState.value
        val newItems =
            messages.filter { msg -> currentList.listData.none { it.id == msg.id } }
        if (newItems.isEmpty()) return
        val newList = newItems + currentList.listData
        _pagedState.value = currentList.copy(
            uiState = if (newList.isEmpty()) currentList.uiState else LoadStatus.Content,
            listData = newList
        )
    }

    /** The protagonist saved on the settings tab: its play info replaces the loaded one. */
    fun onProfileUpdated(data: Data) = applyPlayData(data)

    /**
     * A null value clears the play data, the stats and the map list, but leaves the stage, the
     * model and the close progress as they were. Stage and model id are overwritten only by
     * non-blank values.
     */
    fun applyPlayData(data: Data?) {
        _playData.value = data
        _attributeStats.value = data?.attribute?.let { buildAttributeStats(
            it,
            emptyList()
        ) } ?: emptyList()
        data?.stage?.takeIf { it.isNotBlank() }?.let { stage ->
            currentStage = stage
        }
        data?.modelId?.takeIf { it.isNotBlank() }?.let { modelId ->
            _selectedModelId.value = modelId
        }
        val maps = buildMapList(data)
        _mapList.value = maps
        // Picks the first map whose mapId equals currentMapId, or the first map when none matches.
        val index = maps.indexOfFirst { it.mapId == data?.currentMapId }.takeIf { it >= 0 } ?: 0
        currentMapIndex.value = index

        data?.let {
            val totalRounds = intOrZero(it.totalRounds)
            val maxLength = intOrZero(it.maxLength)
            // Example: totalChars 0, totalRounds 20 and maxLength 60 give 1200. If that product is
            // also 0, the value is 1300.
            val totalChars =
                intOrZero(it.totalChars).takeIf { it > 0 } ?: (totalRounds * maxLength).takeIf { it > 0 }
                ?: 1300

            // A close-rounds value of zero or less becomes 50, min rounds become 5 and min chars
            // become 10. The other values pass through as intOrZero reads them.
            val progress = CaseCloseProgress(
                intOrZero(it.currentRound),
                intOrZero(it.closeRounds).takeIf { round -> round > 0 } ?: 50,
                intOrZero(it.currentChars),
                totalChars,
                totalRounds,
                maxLength,
                intOrZero(it.minRounds).takeIf { round -> round > 0 } ?: 5,
                intOrZero(it.minChars).takeIf { char -> char > 0 } ?: 10,
                intOrZero(it.closeStatus)
            )
            caseCloseStateHolder.closingState.value = progress
        }
    }

    fun ensureChatModels() {
        if (chatModelsLoaded) return
        chatModelsLoaded = true
        viewModelScope.launch {
            chatRepository.loadChatModels()
                .onSuccess { models ->
                    _chatModels.value = models
                    if (_selectedModelId.value.isBlank()) {
                        // Picks the model flagged as default only when play data has not already
                        // selected one. The id stays empty if no model is flagged.
                        _selectedModelId.value = models.firstOrNull { it.isDefault }?.id.orEmpty()
                    }
                }
                .onFailure { error ->
                    chatModelsLoaded = false
                    ToastUtil.show(error.message.orEmpty().ifBlank { "模型列表加载失败" })
                }
        }
    }

    /**
     * Loads the next page and adds it behind the current items. Calls are ignored while a page is
     * loading or once no more data exists.
     */
    fun onRefresh() {
        val currentState = _pagedState.value
        if (currentState.isLoadingMore || !currentState.hasMoreData) return
        _pagedState.value = currentState.copy(isLoadingMore = true)
        viewModelScope.launch {
            chatRepository.loadHistory(currentState.currentPage + 1, 10, payload.processId)
                .onSuccess { page ->
                    val uniqueNew =
                        page.records.distinctBy { it.id }
                    val newItems = buildHistoryMessages(uniqueNew, null, currentCreatedAt())
                    page.records.forEach { it.id?.let { id -> loadedRecordIds.add(id) } }
                    // distinctBy keeps the first occurrence, so items already listed win over
                    // duplicates from the new page. The page number comes from the snapshot taken
                    // before the request.
                    _pagedState.value = _pagedState.value.copy(
                        listData = (_pagedState.value.listData + newItems).distinctBy { it.id },
                        isLoadingMore = false,
                        hasMoreData = loadedRecordIds.size < page.total,
                        currentPage = currentState.currentPage + 1
                    )
                }
                .onFailure { _pagedState.value = _pagedState.value.copy(isLoadingMore = false) }
        }
    }

    fun removeEvidence(id: String) {
        _evidenceRewards.value = _evidenceRewards.value.filterNot { it.id == id }
    }

    fun removeMessage(id: String) {
        val s = _pagedState.value
        _pagedState.value = s.copy(listData = s.listData.filterNot { it.id == id })
    }

    /**
     * Works only on a listed player message that is not already retrying, and only when no search
     * is being sent. The same id is reused, so the existing bubble later becomes SENT or FAILED,
     * or is removed for error code 50001.
     */
    fun retryPlayerMessage(messageId: String) {
        if (_isSending.value) return
        val message = _pagedState.value.listData.firstOrNull { it.id == messageId } as? PlayerMessage
        if (message == null || message.sendState == PlayerSendState.RETRYING) return
        val s = _pagedState.value
        _pagedState.value = s.copy(
            listData = s.listData.map {
                if (it.id == messageId) (it as PlayerMessage).copy(sendState = PlayerSendState.RETRYING) else it
            }
        )
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            runSearch(message.text, messageId, false)
        }
    }

    /**
     * Resets to a default PagedState, then reloads the first history page.
     */
    fun retryRequest() {
        loadedRecordIds.clear()
        _pagedState.value = PagedState()
        viewModelScope.launch {
            loadInitialInternal()
        }
    }

    /**
     * Shows a typing indicator, streams the reply for processId through the collector, and then
     * cleans up in finally whether the stream succeeded, failed or was cancelled.
     */
    suspend fun runSearch(
        currentAction: String,
        playerMessageId: String?,
        isOpening: Boolean
    ) {
        val processId = payload.processId
        if (processId.isBlank()) return

        _isSending.value = true
        val searchId = ++searchCounter
        // 添加“主角正在搜证”的反馈
        val searchingId = newId()
        // The indicator id is removed in finally, and beginTurn lets the collector remove it
        // earlier.
        appendMessages(TypingIndicator(searchingId, ChatScene.CASE))

        val responseId = newId()
        val currentBuffer = StringBuilder()
        // These cells are shared with InvestigateEventCollector. finally removes the message whose
        // id the collector left in pendingIdRef. A failure removes the narration when
        // narrationShownRef is set. A map result in mapResultRef delays cleanup until typing ends.
        val pendingIdRef = Ref.ObjectRef<String?>()
        val narrationShownRef = Ref.BooleanRef()
        val streamEndedRef = Ref.BooleanRef()
        val mapResultRef = Ref.ObjectRef<MapSearchResult?>()

        typewriter?.skipToEnd()
        // Each typed step rewrites narration responseId, and each tick plays the typing sound
        // under soundTarget.
        val writer = Typewriter(
            viewModelScope,
            { text -> showNarration(responseId, text) },
            { SfxManager.playTypewriter(soundTarget) },
            { }
        )
        writer.reset()
        typewriter = writer

        var failed = false
        try {
            chatRepository.roleChat(processId, currentAction).collect(
                InvestigateEventCollector(
                    pendingIdRef,
                    this,
                    searchingId,
                    currentBuffer,
                    narrationShownRef,
                    responseId,
                    writer,
                    streamEndedRef,
                    mapResultRef
                )
            )
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is not handled as a failed search. The finally block
            // still runs.
            throw error
        } catch (error: Throwable) {
            failed = true
            // For code 50001 the player's bubble is removed. Any other error marks it FAILED.
            if (error is SseException && error.code == 50001) {
                playerMessageId?.let { removeMessage(it) }
            } else {
                playerMessageId?.let { updateSendState(it, PlayerSendState.FAILED) }
            }
            if (narrationShownRef.element) {
                removeMessage(responseId)
            }
            // A quota error raises no toast. When it hits the opening search, the current count is
            // saved so the search can run again later.
            val isQuotaError = error is QuotaException
            if (!isQuotaError) {
                val message = error.message.orEmpty().ifBlank { "搜证失败，请稍后重试" }
                ToastUtil.show(message)
            }
            if (isOpening && isQuotaError) {
                isMapSearchPending = true
                retryCount = CounterStateDefaults.count.value
            } else if (isOpening) {
                isMapSearchPending = false
            }
        } finally {
            removeMessage(searchingId)
            // Without a map result, the pending message is removed and the typewriter is completed
            // right away. With one, both wait for the launch below.
            if (mapResultRef.element == null) {
                pendingIdRef.element?.let { removeMessage(it) }
                pendingIdRef.element = null
                writer.complete()
            }
            if (!failed && playerMessageId != null) {
                updateSendState(playerMessageId, PlayerSendState.SENT)
            }
            if (!failed && isOpening) {
                isMapSearchPending = false
            }
            // Cleared before the result is offered, so a new search can start while this narration
            // is still typing. searchCounter then decides whether this result may still be shown.
            _isSending.value = false
            mapResultRef.element?.let { mapResult ->
                val pendingId = pendingIdRef.element
                // Launched in viewModelScope rather than in the search job, so a later
                // searchJob.cancel does not stop it. Example: if search 3 drains after search 4
                // has begun, the counter reads 4, and the tip and options of search 3 are skipped.
                viewModelScope.launch {
                    // The narration is typed out before the options and the evidence show.
                    writer.awaitDrained()
                    pendingId?.let { removeMessage(it) }
                    writer.complete()
                    if (searchCounter == searchId) {
                        _tip.value = mapResult
                        offerSearchResult(mapResult)
                    }
                }
            }
        }
    }

    fun sendText(text: String) {
        // Trims the input and ignores it when blank or while a search is sending. Otherwise it
        // shows a player bubble and starts a search.
        val content = text.trim()
        if (content.isEmpty() || _isSending.value) return

        // 发送文字，并在界面显示玩家消息
        startSearch(content, showPlayerMessage = true, isOpening = false)
    }

    // 因为 appendMessages 只能用于新增，更新状态需要 copy
    fun updateSendState(id: String, state: PlayerSendState) {
        // Changes only a PlayerMessage with that id. An unknown id leaves the list unchanged.
        val s = _pagedState.value
        _pagedState.value = s.copy(
            listData = s.listData.map { if (it.id == id && it is PlayerMessage) it.copy(sendState = state) else it }
        )
    }

    /**
     * Does nothing while a search is sending. Otherwise it cancels any earlier job and launches
     * runSearch as the new searchJob.
     */
    fun startSearch(currentAction: String, showPlayerMessage: Boolean, isOpening: Boolean) {
        if (_isSending.value) return

        searchJob?.cancel() // 先取消之前可能残留的任务
        // A null id means no bubble is shown, so runSearch has no send state to update.
        val requestId = if (showPlayerMessage) newId() else null
        if (requestId != null) {
            appendMessages(PlayerMessage(requestId, currentAction))
        }
        searchJob = viewModelScope.launch {
            runSearch(currentAction, requestId, isOpening)
        }
    }

    /**
     * Blank ids return without calling onFinished. The already selected model reports true without
     * a request. The selection changes only after the server accepts it.
     */
    fun switchChatModel(modelId: String, onFinished: (Boolean) -> Unit) {
        val processId = payload.processId
        if (processId.isBlank() || modelId.isBlank()) return
        if (_selectedModelId.value == modelId) {
            onFinished(true)
            return
        }
        viewModelScope.launch {
            chatRepository.updateChatModel(processId, modelId)
                .onSuccess { _selectedModelId.value = modelId; onFinished(true) }
                .onFailure { onFinished(false) }
        }
    }

    fun cycleMap(delta: Int) {
        val size = _mapList.value.size
        if (size <= 1) return
        // Adding size before the second modulo turns negative values into valid indices. Example:
        // size 3, index 0, delta -1 gives ((-1 % 3) + 3) % 3 = 2.
        val nextIndex = ((currentMapIndex.value + delta) % size + size) % size
        currentMapIndex.value = nextIndex
    }

    private fun newId() = UUID.randomUUID().toString()

    /** The typewriter's text [text] shows as narration [id] (added when it is not listed yet). */
    private fun showNarration(id: String, text: String) {
        // The first text adds the narration message, and later texts replace the content of the
        // Narration with that id.
        val s = _pagedState.value
        if (s.listData.none { it.id == id }) return appendMessages(Narration(id = id, text = text))
        _pagedState.value = s.copy(listData = s.listData.map { if (it.id == id && it is Narration) it.copy(content = text) else it })
    }

    /** A search's choices become the next options; its evidence rewards are offered, each once. */
    private fun offerSearchResult(result: MapSearchResult) {
        // Choice texts are trimmed, and null or blank ones are dropped. latestOptions and the
        // options message change only if at least one text remains.
        val options = result.choices.orEmpty().mapNotNull { it.text?.trim()?.takeIf { text -> text.isNotEmpty() } }
        if (options.isNotEmpty()) {
            latestOptions = options.joinToString("\n")
            appendMessages(ChatMessage.ActionOptions(newId(), options))
        }
        // Evidence with a null or blank id is skipped. The add inside the filter marks each id as
        // shown while it tests for repeats.
        val found = result.evidence.orEmpty().filter { !it.id.isNullOrBlank() && shownEvidenceIds.add(it.idOrEmpty) }
        if (found.isNotEmpty()) _evidenceRewards.value = _evidenceRewards.value + found
    }

    // Read and written by InvestigateEventCollector.
    internal val mapResultState: MutableStateFlow<PagedState<ChatMessage>> get() = _pagedState
    internal var narratorName: String = ""
    internal var narrationHeader: String = ""

    /** A reply begins: the typing indicator [indicatorId] gives way to it. */
    internal fun beginTurn(indicatorId: String) = removeMessage(indicatorId)

    internal fun appendMessage(message: ChatMessage) = appendMessages(message)

    /** The play's start date; narration headers count days from it. */
    internal fun currentTimeLabel(): String = currentCreatedAt()

    // The investigate screen's names for this state (InvestigateScreen, SceneTabScreen).
    /** The save (session) id the play runs under. */
    val sessionId: String get() = payload.processId
    val casePlayInfo: StateFlow<Data?> get() = playDataFlow
    /** True while the play info is still being fetched; the screen covers itself meanwhile. */
    val isGenerating: StateFlow<Boolean> get() = isPlayDataLoadingFlow
    val caseOpenLoading: StateFlow<Boolean> get() = isPlayDataLoadingFlow
    /**
     * True once play data exists. applyPlayData(null) turns it false again.
     */
    val caseOpened: StateFlow<Boolean> = _playData.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _playData.value != null)
    val statusFlags: StateFlow<Boolean> get() = isFinishedFlow
    val sending: StateFlow<Boolean> get() = isSendingFlow
    /** The scene's messages, oldest first ([pagedStateFlow] keeps them newest first). */
    val uiState: StateFlow<SceneUiState> = _pagedState.map { SceneUiState(it.listData.asReversed()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SceneUiState(_pagedState.value.listData.asReversed()))
    val inputText = MutableStateFlow("")
    val currentSpeaker = MutableStateFlow("")
    val currentSpeed = MutableStateFlow(1f)
    val selectedSuspectId = MutableStateFlow("")
    val suspects = MutableStateFlow<List<Suspect>>(emptyList())
    val clues: StateFlow<MapSearchResult?> get() = tipFlow
    /**
     * A read-only view of the evidence queue; its head is currentEvidenceFlow.
     */
    val evidences: StateFlow<List<EvidenceReward>> get() = _evidenceRewards

    /** The keyboard opened: the narration being typed out is shown whole. */
    fun onKeyboardShown() {
        // Does nothing before the first search has created a typewriter.
        typewriter?.skipToEnd()
    }

    fun stopSpeech() = Speech.stop()

    /** Speech stops when the screen is no longer visible. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Other lifecycle events leave speech running.
        if (event == Lifecycle.Event.ON_STOP) stopSpeech()
    }

    /**
     * chatModelsRead returns a new random UUID string on each call, in the same way newId does.
     */
    companion object {
        /** A new message id. */
        internal fun chatModelsRead(): String = UUID.randomUUID().toString()
    }
}

/** What the scene tab reads: its messages, oldest first. */
data class SceneUiState(val messages: List<ChatMessage> = emptyList())
