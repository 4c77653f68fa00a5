/*
 * Runs one interrogation of a single suspect inside a saved case. It loads paged chat history, the
 * suspect profile (from the cache or the role list) and the case's evidence, and exposes each as a
 * StateFlow for the screen. Asking a question or presenting evidence first appends a player
 * message. runRoleChat then streams the suspect's reply into a placeholder message through a
 * Typewriter, queues any evidence rewards and may auto-play the reply's voice. The intro bubble
 * needs both an empty loaded history and a suspect with an intro, so loadHistory and applySuspect
 * each try to show it, and whichever finishes later succeeds.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appContext.AppContextHolder as AppContext
import com.peldavex.ai.compose.feature.case_.repository.CaseImageRepository as ImageUploadRepository
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository as ChatRepository
import com.peldavex.ai.compose.feature.chat.data.roleChatEvents
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.ChatScene
import com.peldavex.ai.compose.feature.chat.model.EvidenceItem
import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import com.peldavex.ai.compose.feature.chat.model.PlayerSendState
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.chat.model.Typewriter
import com.peldavex.ai.compose.feature.chat.model.VoicePlayState
import com.peldavex.ai.compose.feature.chat.view.component.defaultEvidenceIcon
import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi
import com.peldavex.ai.http.sse.SseException
import com.peldavex.ai.util.FileDirs
import com.peldavex.ai.util.VoicePlayer
import com.peldavex.ai.util.downloadFile
import errors.SilentException
import hashing.md5Hex
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.casefeature.navigation.CloseCaseRoute
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case.model.CloseCaseEvidence
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo
import app.state3.LoadStatus as LoadState
import toast.showToast

/**
 * 详审对话：聊天记录、嫌疑人信息、提问与出示证物、辅助问题、证物奖励与语音播放。
 */
class InterrogateViewModel(
    val suspectId: String,
    val chatRepository: ChatRepository,
    val suspectStore: SuspectStore,
    val assistQuestionSource: AssistQuestionSource,
    val suspectCache: SuspectCache,
    val imageUploadRepository: ImageUploadRepository,
    val saveId: String,
    val autoFollowUp: Boolean,
) : ViewModel() {

    val lock = Any()

    /**
     * appendMessages inserts new messages at index 0. Loaded history pages are sorted by round,
     * then created_at, and onRefresh adds older pages after the existing items.
     */
    val _state = MutableStateFlow(PagedState<ChatMessage>())
    val state = _state.asStateFlow()

    /**
     * Stays null until applySuspect runs, and maybeShowIntro returns early while it is null.
     */
    val _suspect = MutableStateFlow<Suspect?>(null)
    val suspect = _suspect.asStateFlow()

    /**
     * Title shown for the suspect; updateStageName and applySuspect also copy it into
     * Suspect.mood.
     */
    val _stageName = MutableStateFlow("")
    val stageName = _stageName.asStateFlow()

    /**
     * Filled only by a successful loadAssistQuestions; a failed load keeps the previous list and
     * sets the failed flag instead.
     */
    val _quickQuestions = MutableStateFlow<List<String>>(emptyList())
    val quickQuestions = _quickQuestions.asStateFlow()

    val _quickQuestionsLoading = MutableStateFlow(false)
    val quickQuestionsLoading = _quickQuestionsLoading.asStateFlow()

    val _quickQuestionsFailed = MutableStateFlow(false)
    val quickQuestionsFailed = _quickQuestionsFailed.asStateFlow()

    /** 发送提问或出示证物后置为 true，下次打开辅助面板时重新拉取问题。 */
    var assistQuestionsAuto: Boolean = true

    /**
     * Handle of the latest assist-question load; while it is still active, loadAssistQuestions
     * returns without starting another.
     */
    var assistQuestionsLoadJob: Job? = null

    /**
     * Evidence staged above the input to go out with the next message; presentEvidences empties it
     * as soon as it sends.
     */
    val _selectedEvidences = MutableStateFlow<List<EvidenceItem>>(emptyList())
    val selectedEvidences = _selectedEvidences.asStateFlow()

    val _evidencePanelVisible = MutableStateFlow(false)
    val evidencePanelVisible = _evidencePanelVisible.asStateFlow()

    val _voiceBusy = MutableStateFlow(false)
    val voiceBusy = _voiceBusy.asStateFlow()

    val _assistPanelVisible = MutableStateFlow(false)
    val assistPanelVisible = _assistPanelVisible.asStateFlow()

    /**
     * True from the start of runRoleChat until its finally block; sendQuestion, presentEvidences
     * and retryPlayerMessage do nothing while it is set.
     */
    val _sending = MutableStateFlow(false)
    val sending = _sending.asStateFlow()

    /**
     * Typewriter of the latest reply; a new reply and every voice toggle call reset on it.
     */
    var typewriter: Typewriter? = null
    /**
     * Makes maybeShowIntro insert the intro at most once per view model.
     */
    var hasShownIntro = false

    /** 每次问讯递增，用于判断后续任务是否仍属于最新一轮。 */
    var roleChatTurn = 0

    /**
     * Case evidence from loadEvidences, replaced as a whole on each successful load.
     */
    val _evidences = MutableStateFlow<List<EvidenceItem>>(emptyList())
    val evidences = _evidences.asStateFlow()

    val _selectedEvidenceIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedEvidenceIds = _selectedEvidenceIds.asStateFlow()

    /**
     * Holds the same ids as _selectedEvidenceIds in the order they were checked, which the Set
     * does not keep; presentSelectedEvidence stages evidence in this order.
     */
    val selectionOrder = ArrayList<String>()

    /**
     * Passed unchanged to assistQuestionSource.load; it stays -1 unless applySuspect parses a
     * number.
     */
    var assistQuestionCount = -1

    /**
     * Context text sent with assist-question requests: the suspect's intro, or desc when the intro
     * is blank.
     */
    val _assistQuestionApiContext = MutableStateFlow("")
    val assistQuestionApiContext = _assistQuestionApiContext.asStateFlow()

    /** 待采纳并保存的证物奖励。 */
    val _evidenceDraft = MutableStateFlow<List<EvidenceReward>>(emptyList())

    /**
     * Head of the reward queue, the one reward the UI offers to save, or null when the queue is
     * empty; sharing starts eagerly so dismissEvidenceReward can read value without a collector.
     */
    val pendingEvidenceForSave: StateFlow<EvidenceReward?> =
        _evidenceDraft.map { it.firstOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Blocks a second save while one is in flight.
     */
    val _isEvidenceSaving = MutableStateFlow(false)
    val isEvidenceSaving = _isEvidenceSaving.asStateFlow()

    /**
     * Reply ids already auto-played; add returns false for a repeated id, so a reply plays
     * automatically at most once.
     */
    val autoPlayedVoiceIds = LinkedHashSet<String>()

    /**
     * Which message's voice is loading, playing or failed; the default value means no voice is
     * active.
     */
    val _voiceUi = MutableStateFlow(VoicePlayUi())
    val voiceUi = _voiceUi.asStateFlow()

    /**
     * Record ids from every loaded history page; comparing its size with the page total decides
     * hasMoreData, and because it is a set, a record repeated across pages counts once.
     */
    val seenChatItemKeys = LinkedHashSet<String>()

    /**
     * The cache key is "$saveId|$suspectId". A cache hit applies the suspect synchronously,
     * otherwise it is fetched in the background, and evidence is always loaded.
     */
    init {
        loadHistory()
        val fromCache = if (saveId.isNotBlank() && suspectId.isNotBlank()) {
            suspectCache.suspects["$saveId|$suspectId"]
        } else null
        if (fromCache != null) {
            applySuspect(fromCache)
        } else {
            viewModelScope.launch { loadSuspect() }
        }
        viewModelScope.launch { loadEvidences() }
    }

    /**
     * Rewrites only the message carrying the fixed intro id; a null argument keeps that counter's
     * current value, so intro and hint lengths advance independently.
     */
    fun updateIntro(visibleTextLength: Int? = null, visibleHintLength: Int? = null) {
        val cur = _state.value
        val updated = _state.value.listData.map { message ->
            if (message.id == "interrogate-intro") {
                val intro = message as? ChatMessage.InterrogateIntro
                if (intro != null) {
                    intro.copy(
                        introShown = visibleTextLength ?: intro.introShown,
                        hintShown = visibleHintLength ?: intro.hintShown,
                    )
                } else message
            } else message
        }
        _state.value = cur.copy(listData = updated)
    }

    /**
     * Sets the title and the suspect's mood together and re-caches the updated suspect. The name
     * goes into the shared stage-name map only when it differs from the stored one, and a blank
     * name never goes into the map.
     */
    fun updateStageName(stageName: String) {
        _stageName.value = stageName
        val updated = _suspect.value?.copy(mood = stageName)
        _suspect.value = updated
        val stageNames = suspectStore.stageNames
        if (suspectId.isNotBlank() && stageName.isNotBlank() && stageNames.value[suspectId] != stageName) {
            stageNames.value = stageNames.value + (suspectId to stageName)
        }
        if (updated != null) {
            suspectCache.put(saveId, updated)
        }
    }

    /**
     * Loads only the first page of up to 50 items. Failure has no branch, so the previous list
     * stays, and a blank icon URL falls back to defaultEvidenceIcon for the item's type.
     */
    suspend fun loadEvidences() {
        if (saveId.isBlank()) return
        chatRepository.loadEvidences(1, 50, saveId).onSuccess { page ->
            _evidences.value = page.items.map { item ->
                var icon = item.icon_url.orEmpty()
                if (icon.isBlank()) {
                    icon = defaultEvidenceIcon(item.type)
                }
                val iconId = item.icon_id.orEmpty().takeIf { it.isNotBlank() }
                EvidenceItem(
                    item.id.orEmpty(),
                    item.name.orEmpty(),
                    item.description.orEmpty(),
                    item.from.orEmpty(),
                    icon,
                    evidenceId = item.evidence_id.orEmpty(),
                )
            }
        }
    }

    /**
     * Looks for this suspect among the first 50 roles; if it is absent or the request fails, the
     * current suspect is left as it is.
     */
    suspend fun loadSuspect() {
        if (saveId.isBlank()) return
        chatRepository.loadRoles(1, 50, saveId).onSuccess { page ->
            page.roles.firstOrNull { it.id == suspectId }?.let { applySuspect(it) }
        }
    }

    /**
     * Runs one question turn: shows a typing indicator, streams text into a reply bubble, queues
     * rewards, and settles the player message as SENT, FAILED or removed.
     */
    suspend fun runRoleChat(content: String, evidenceIds: List<String>, playerMessageId: String?) {
        val typingId = UUID.randomUUID().toString()
        val replyId = UUID.randomUUID().toString()
        _sending.value = true
        // The turn number is captured before any suspension. The deferred work below compares it
        // with roleChatTurn and quits once a newer turn has begun, e.g. turn 3's work sees
        // roleChatTurn 4 and returns.
        val turn = roleChatTurn + 1
        roleChatTurn = turn
        // The indicator stays until the first non-empty text arrives or the call ends.
        appendMessages(ChatMessage.TypingIndicator(typingId, ChatScene.SINGLE))
        val reply = StringBuilder()
        var replyStarted = false
        var replyDone = false
        var rewards: List<EvidenceReward> = emptyList()
        // Resets the previous reply's typewriter before the shared field is pointed at this one.
        typewriter?.reset()
        // The first callback writes the currently shown text into the message with replyId; until
        // that message is added on the first delta, the map finds nothing to change.
        val replyTyper = Typewriter(
            viewModelScope,
            { shown ->
                val cur = _state.value
                _state.value = cur.copy(
                    listData = cur.listData.map { message ->
                        if (message.id == replyId && message is ChatMessage.SuspectMessage) {
                            message.copy(content = shown)
                        } else message
                    },
                )
            },
            { },
            { },
        )
        replyTyper.start()
        typewriter = replyTyper
        var failed = false
        try {
            // Each event may carry a text delta, rewards and a finished flag, and all three are
            // handled independently, so one event can do all of them.
            chatRepository.roleChatEvents(saveId, suspectId, content, evidenceIds).collect { event ->
                val delta = event.text.orEmpty()
                if (delta.isNotEmpty()) {
                    // The swap happens once: the typing indicator gives way to an empty
                    // SuspectMessage under replyId, so a stream with no text never creates a reply
                    // bubble.
                    if (!replyStarted) {
                        replyStarted = true
                        removeMessage(typingId)
                        appendMessages(ChatMessage.SuspectMessage(replyId, "", voiceDuration = null))
                    }
                    reply.append(delta)
                    replyTyper.appendText(delta)
                }
                // Rewards accumulate across events, e.g. one reward then two more queue three
                // after the turn.
                event.rewards?.let { rewards = rewards + it }
                // A finished event after only whitespace leaves replyDone false, so no voice plays
                // automatically.
                if (event.finished) {
                    replyDone = reply.isNotBlank()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic handler, so a cancelled scope is not
            // reported as a failed send.
            throw e
        } catch (e: Throwable) {
            // Stops finally from marking the player message SENT.
            failed = true
            // 错误码 50001 时移除玩家消息，其余错误标记为发送失败
            if (e is SseException && e.code == 50001) {
                if (playerMessageId != null) {
                    removeMessage(playerMessageId)
                }
            } else if (playerMessageId != null) {
                updatePlayerSendState(playerMessageId, PlayerSendState.FAILED)
            }
            // Drops the partial reply so a failed turn leaves no half answer.
            if (replyStarted) {
                removeMessage(replyId)
            }
            replyTyper.finish()
            // A SilentException shows no toast, and a blank error message falls back to the
            // generic text.
            if (e !is SilentException) {
                val message = e.message.orEmpty()
                showToast(if (message.isBlank()) "问讯失败，请稍后重试" else message)
            }
        } finally {
            // Runs on every exit path, because the indicator is still showing when the stream
            // ended without text.
            removeMessage(typingId)
            if (!failed && playerMessageId != null) {
                updatePlayerSendState(playerMessageId, PlayerSendState.SENT)
            }
            _sending.value = false
        }
        // && binds tighter than ||, so this means rewards, or (replyDone and autoFollowUp); e.g.
        // rewards with autoFollowUp false still launch the block.
        if (rewards.isNotEmpty() || replyDone && autoFollowUp) {
            viewModelScope.launch {
                // Waits for the typewriter to drain, so rewards and voice follow the fully
                // revealed reply.
                replyTyper.awaitDrained()
                if (turn != roleChatTurn) return@launch
                if (rewards.isNotEmpty()) {
                    _evidenceDraft.value = _evidenceDraft.value + rewards
                }
                if (replyDone && autoFollowUp) {
                    val replyMessage = _state.value.listData
                        .firstOrNull { it.id == replyId } as? ChatMessage.SuspectMessage
                    // toggleVoicePlay runs only the first time this reply id is added.
                    if (replyMessage != null && autoPlayedVoiceIds.add(replyId)) {
                        toggleVoicePlay(replyMessage)
                    }
                }
            }
        }
    }

    /**
     * On success the evidence list is reloaded; on failure a toast shows the server message or the
     * fallback text.
     */
    fun updateEvidenceIcon(evidenceId: String, iconPath: String, iconId: String) {
        if (evidenceId.isBlank()) return
        viewModelScope.launch {
            val result = chatRepository.updateEvidenceIcon(evidenceId, iconPath, iconId)
            if (result.isSuccess) {
                loadEvidences()
            }
            result.exceptionOrNull()?.let {
                val message = it.message.orEmpty()
                showToast(if (message.isBlank()) "设置证物图片失败" else message)
            }
        }
    }

    /**
     * Uploads the local image first, then saves its baseUrl as the icon, or showUrl when baseUrl
     * is blank. Upload and save failures show different fallback toasts, and the list reloads only
     * after a successful save.
     */
    fun uploadEvidenceIcon(evidenceId: String, localUri: String) {
        if (evidenceId.isBlank() || localUri.isBlank()) return
        viewModelScope.launch {
            val uploaded = imageUploadRepository.uploadImage(localUri, false)
            uploaded.onSuccess { image ->
                val path = image.baseUrl
                val saved = chatRepository.updateEvidenceIcon(
                    evidenceId,
                    if (path.isBlank()) image.showUrl else path,
                    image.resourceId,
                )
                if (saved.isSuccess) {
                    loadEvidences()
                }
                saved.exceptionOrNull()?.let {
                    val message = it.message.orEmpty()
                    showToast(if (message.isBlank()) "设置证物图片失败" else message)
                }
            }
            uploaded.exceptionOrNull()?.let {
                val message = it.message.orEmpty()
                showToast(if (message.isBlank()) "图片上传失败" else message)
            }
        }
    }

    /**
     * Stops the shared player so playback started here does not outlive the view model.
     */
    override fun onCleared() {
        VoicePlayer.instance.stop()
    }

    fun acceptCurrentEvidence() {
        // Returns without change when the queue is empty, a save is running or saveId is blank.
        val target = _evidenceDraft.value.firstOrNull() ?: return
        if (_isEvidenceSaving.value) return
        if (saveId.isBlank()) return
        viewModelScope.launch {
            _isEvidenceSaving.value = true
            // Success removes every queued reward with that name and reloads evidence; failure
            // keeps the reward at the head for another try.
            chatRepository.saveEvidence(saveId, target.nameOrEmpty).fold(
                onSuccess = {
                    removeEvidenceReward(target.nameOrEmpty)
                    loadEvidences()
                },
                onFailure = {
                    val m = it.message?.takeIf { s -> s.isNotBlank() } ?: "保存证物失败，请重试"
                    showToast(m)
                },
            )
            // Reset after either branch of fold.
            _isEvidenceSaving.value = false
        }
    }

    /** 追加新消息（去重），新消息放在列表最前。 */
    fun appendMessages(vararg message: ChatMessage) {
        val cur = _state.value
        // Deduplicates only against ids already in the list; two arguments sharing an id would
        // both be added.
        val seen = cur.listData.mapTo(HashSet()) { it.id }
        val deduped = message.filter { it.id !in seen }
        // When every message is already present, the state is not reassigned.
        if (deduped.isEmpty()) return
        val updatedList = deduped + cur.listData
        // updatedList has at least one element here, so uiState becomes Content, which also stops
        // maybeShowIntro from running afterwards.
        _state.value = cur.copy(
            uiState = if (updatedList.isEmpty()) cur.uiState else LoadState.Content,
            listData = updatedList,
        )
    }

    /**
     * Merges a fetched or cached suspect with the locally stored stage name and icon, publishes
     * it, derives the title and the assist-question inputs, caches the merged copy and tries to
     * show the intro.
     */
    fun applySuspect(suspect: Suspect) {
        val cachedStageName = suspectStore.stageNames.value[suspectId]
        // avatarModel serves as the icon only if it is a non-blank String; otherwise the stored
        // icon for this suspect is used, or "".
        var finalIcon: String? = suspect.avatarModel as? String
        if (finalIcon.isNullOrBlank()) {
            finalIcon = suspectStore.icons.value[suspectId] ?: ""
        }
        // A cached stage name wins for mood even when blank, e.g. cached "" gives mood "" while
        // the title on the next lines falls back to suspect.mood.
        val merged = suspect.copy(
            mood = cachedStageName ?: suspect.mood,
            avatarModel = finalIcon,
        )
        _suspect.value = merged
        val resolvedStageName = cachedStageName?.takeIf { it.isNotBlank() } ?: suspect.mood
        _stageName.value = resolvedStageName
        val apiStageName = suspect.intro.ifBlank { suspect.desc }
        _assistQuestionApiContext.value = apiStageName
        assistQuestionCount = finalIcon.toIntOrNull() ?: -1
        suspectCache.put(saveId, merged)
        // If history already loaded empty, the intro shows now; otherwise loadHistory calls this
        // again later.
        maybeShowIntro()
    }

    /**
     * Without userInitiatedRefresh, a non-empty list is reused while assistQuestionsAuto is false.
     * Sending a question or presenting evidence sets the flag, so the next panel opening fetches
     * again. The load runs in its own job, and this returns before it ends.
     */
    suspend fun loadAssistQuestions(userInitiatedRefresh: Boolean) {
        if (saveId.isBlank() || suspectId.isBlank()) return
        val cur = _quickQuestions.value
        if (!userInitiatedRefresh && !assistQuestionsAuto && cur.isNotEmpty()) return
        if (assistQuestionsLoadJob?.isActive == true) return
        assistQuestionsLoadJob = viewModelScope.launch {
            _quickQuestionsLoading.value = true
            _quickQuestionsFailed.value = false
            assistQuestionSource.load(
                saveId,
                suspectId,
                _assistQuestionApiContext.value,
                assistQuestionCount,
            ).onSuccess { questions ->
                _quickQuestions.value = questions
                // Cleared only on success, so after a failed load the next panel opening tries
                // again.
                assistQuestionsAuto = false
            }.onFailure {
                _quickQuestionsFailed.value = true
            }
            // Reset after success and failure alike.
            _quickQuestionsLoading.value = false
        }
    }

    /**
     * Loads the first 20 history records and replaces the whole list, or sets Empty at once
     * without a request when saveId is blank. Records are deduplicated by id, sorted by round,
     * then created_at, and each expands through toChatMessages.
     */
    fun loadHistory() {
        if (saveId.isBlank()) {
            _state.value = PagedState(uiState = LoadState.Empty)
            return
        }
        viewModelScope.launch {
            val result = chatRepository.loadRoleHistory(saveId, suspectId, 1, 20)
            result.onSuccess { page ->
                val distinctRecords = page.records
                    .distinctBy { it.id }
                    .sortedWith(
                        compareBy<CasePlayRoleChatHistoryApi.Record> { it.round }
                            .thenBy { it.created_at },
                    )
                val history = distinctRecords.flatMap { toChatMessages(it) }
                // Cleared because this load replaces the list, e.g. total 35 after 20 ids gives
                // hasMoreData true.
                seenChatItemKeys.clear()
                page.records.forEach { rec ->
                    rec.id?.let { seenChatItemKeys += it }
                }
                _state.value = PagedState(
                    uiState = if (history.isEmpty()) LoadState.Empty else LoadState.Content,
                    listData = history,
                    hasMoreData = seenChatItemKeys.size < page.total,
                    currentPage = 1,
                )
                // The last record's state becomes the title only when no stage name is stored; a
                // stored name is kept.
                val lastSt = distinctRecords.lastOrNull()?.state.orEmpty()
                if (lastSt.isNotBlank()) {
                    val cachedStageName = suspectStore.stageNames.value[suspectId]
                    if (cachedStageName.isNullOrBlank()) {
                        updateStageName(lastSt)
                    }
                }
                // Only an empty history may show the intro; if the suspect is still missing,
                // applySuspect will call it later.
                if (history.isEmpty()) {
                    maybeShowIntro()
                }
            }
            // On failure only uiState changes to Error, and the list is kept.
            if (result.exceptionOrNull() != null) {
                _state.value = _state.value.copy(uiState = LoadState.Error)
            }
        }
    }

    /**
     * Shows the suspect's intro as the only message, revealed through a typewriter, then makes a
     * random hint fully visible once the intro text has drained.
     */
    fun maybeShowIntro() {
        if (hasShownIntro) return
        // Runs only while history reported Empty; any loaded or appended message makes uiState
        // Content and blocks the intro.
        if (_state.value.uiState != LoadState.Empty) return
        val current = _suspect.value ?: return
        val intro = current.intro.trim()
        if (intro.isBlank()) return
        // Set before inserting, so repeated calls from loadHistory and applySuspect insert once.
        hasShownIntro = true
        val hint = hints.random()
        // The list is replaced rather than prepended, since the Empty state means there is nothing
        // to keep.
        _state.value = _state.value.copy(
            uiState = LoadState.Content,
            listData = listOf(
                ChatMessage.InterrogateIntro(
                    introShown = 0,
                    hintShown = 0,
                    id = "interrogate-intro",
                    intro = intro,
                    hint = hint,
                ),
            ),
        )
        // Each shown text length becomes introShown through updateIntro.
        val tw = Typewriter(
            viewModelScope,
            { shown -> updateIntro(visibleTextLength = shown.length) },
            { },
            { },
        )
        tw.start()
        tw.appendText(intro)
        // The hint appears in one step after the intro text; it is not typed.
        viewModelScope.launch {
            tw.awaitDrained()
            updateIntro(visibleHintLength = hint.length)
        }
    }

    fun onRefresh() {
        val cur = _state.value
        // Skips when saveId is blank, a refresh is running, or no pages remain.
        if (saveId.isBlank() || cur.isRefreshing || !cur.hasMoreData) return
        _state.value = cur.copy(isRefreshing = true)
        viewModelScope.launch {
            // The page number comes from the state captured at the request, and success sets
            // currentPage to that value plus one.
            val result = chatRepository.loadRoleHistory(saveId, suspectId, cur.currentPage + 1, 20)
            result.onSuccess { page ->
                val older = page.records
                    .distinctBy { it.id }
                    .sortedWith(
                        compareBy<CasePlayRoleChatHistoryApi.Record> { it.round }
                            .thenBy { it.created_at },
                    )
                    .flatMap { toChatMessages(it) }
                page.records.forEach { rec ->
                    rec.id?.let { seenChatItemKeys += it }
                }
                // Existing items come first for distinctBy, so a duplicate id keeps the existing
                // copy and drops the one from the older page.
                val merged = (_state.value.listData + older).distinctBy { it.id }
                _state.value = _state.value.copy(
                    listData = merged,
                    isRefreshing = false,
                    hasMoreData = seenChatItemKeys.size < page.total,
                    currentPage = cur.currentPage + 1,
                )
            }
            // On failure only the refreshing flag is cleared; currentPage stays, so the next
            // refresh requests the same page.
            if (result.exceptionOrNull() != null) {
                _state.value = _state.value.copy(isRefreshing = false)
            }
        }
    }

    /**
     * Filters by name, so every queued reward with that name goes at once, e.g. [A, B, A] after
     * removing "A" leaves [B].
     */
    fun removeEvidenceReward(title: String) {
        _evidenceDraft.value = _evidenceDraft.value.filterNot { it.nameOrEmpty == title }
    }

    fun presentEvidences(question: String) {
        val evidences = _selectedEvidences.value
        if (evidences.isEmpty() || _sending.value) return
        val trimmed = question.trim()
        // A blank question becomes the default line, so staged evidence can go out without typed
        // text.
        val content = if (trimmed.isEmpty()) "这些证物，你要怎么解释？" else trimmed
        val playerMessageId = UUID.randomUUID().toString()
        appendMessages(ChatMessage.PlayerMessage(id = playerMessageId, content = content, evidences = evidences))
        // Forces the next opening of the assist panel to fetch fresh questions.
        assistQuestionsAuto = true
        _selectedEvidences.value = emptyList()
        viewModelScope.launch {
            // Uses evidenceId, or the item id when evidenceId is blank.
            val ids = evidences.map { item -> item.evidenceId.ifBlank { item.id } }
            runRoleChat(content, ids, playerMessageId)
        }
    }

    /**
     * Removes every message with this id; with no match, the list content is unchanged but still
     * reassigned.
     */
    fun removeMessage(clientId: String) {
        val cur = _state.value
        _state.value = cur.copy(listData = _state.value.listData.filter { it.id != clientId })
    }

    fun retryAssistQuestions() {
        // Clearing the handle lets loadAssistQuestions start even while the old job is active, and
        // passing true bypasses the reuse rule.
        assistQuestionsLoadJob = null
        viewModelScope.launch { loadAssistQuestions(true) }
    }

    /**
     * Re-sends a player message under its own id, so runRoleChat marks that same bubble SENT or
     * FAILED, or removes it on error 50001.
     */
    fun retryPlayerMessage(messageId: String) {
        if (_sending.value) return
        val message = _state.value.listData
            .firstOrNull { it.id == messageId } as? ChatMessage.PlayerMessage ?: return
        // Ignored while the message is already retrying.
        if (message.sendState == PlayerSendState.RETRYING) return
        updatePlayerSendState(messageId, PlayerSendState.RETRYING)
        // Uses the same evidence id fallback as presentEvidences.
        val evidenceIds = message.evidences.map { item -> item.evidenceId.ifBlank { item.id } }
        viewModelScope.launch {
            runRoleChat(message.content, evidenceIds, messageId)
        }
    }

    /**
     * Trims the input and ignores blank text or a turn in flight; the player message appears
     * before the reply starts.
     */
    fun sendQuestion(text: String) {
        val content = text.trim()
        if (content.isEmpty() || _sending.value) return
        val playerMessageId = UUID.randomUUID().toString()
        appendMessages(ChatMessage.PlayerMessage(id = playerMessageId, content = content))
        assistQuestionsAuto = true
        viewModelScope.launch {
            runRoleChat(content, emptyList(), playerMessageId)
        }
    }

    /**
     * Opening the panel loads questions under the reuse rule; closing only hides it.
     */
    fun setAssistPanelVisible(visible: Boolean) {
        _assistPanelVisible.value = visible
        if (visible) {
            viewModelScope.launch { loadAssistQuestions(false) }
        }
    }

    /**
     * Closing clears the checkmarks and their order, so each opening starts unchecked; evidence
     * already staged in _selectedEvidences stays.
     */
    fun setEvidencePanelVisible(visible: Boolean) {
        if (!visible) {
            _selectedEvidenceIds.value = emptySet()
            selectionOrder.clear()
        }
        _evidencePanelVisible.value = visible
    }

    /**
     * Changes the send state only of a PlayerMessage with that id; other message types are left as
     * they are.
     */
    fun updatePlayerSendState(messageId: String, nextState: PlayerSendState) {
        val cur = _state.value
        val updated = _state.value.listData.map { item ->
            if (item.id == messageId && item is ChatMessage.PlayerMessage) {
                item.copy(sendState = nextState)
            } else {
                item
            }
        }
        _state.value = cur.copy(listData = updated)
    }

    /**
     * Marks the message PLAYING before starting; completion clears to idle on success, or sets
     * ERROR for this message on failure.
     */
    fun playVoiceFile(messageId: String, filePath: String) {
        _voiceUi.value = VoicePlayUi(messageId, VoicePlayState.PLAYING)
        VoicePlayer.instance.play(filePath, object : VoicePlayer.PlayListener {
            override fun onComplete(success: Boolean) {
                if (success) _voiceUi.value = VoicePlayUi()
                else _voiceUi.value = VoicePlayUi(messageId, VoicePlayState.ERROR)
            }
        })
    }

    /** 播放中或加载中再次点击则停止；否则优先使用本地缓存文件，没有时先合成语音再下载播放。 */
    fun toggleVoicePlay(msg: ChatMessage.SuspectMessage) {
        typewriter?.reset()
        // Reads the current copy by id, because msg may be a snapshot taken while the reply was
        // still streaming; msg is used when the id is not in the list.
        val live = (_state.value.listData.firstOrNull { it.id == msg.id } as? ChatMessage.SuspectMessage)
            ?: msg
        val speakText = live.content.trim()
        if (speakText.isEmpty()) return
        val cur = _voiceUi.value
        // Tapping the message that is already playing or loading stops it and returns to idle; any
        // other tap stops the current voice and starts this one.
        if (cur.messageId == msg.id &&
            (cur.state == VoicePlayState.PLAYING || cur.state == VoicePlayState.LOADING)
        ) {
            VoicePlayer.instance.stop()
            _voiceUi.value = VoicePlayUi()
            return
        }
        VoicePlayer.instance.stop()
        val roleSnapshot = _suspect.value?.timbreId.orEmpty()
        // The key joins save, suspect, timbre and trimmed text, so a change to any of them maps to
        // a different cached file; md5 gives the file a fixed-length name.
        val cacheKey = listOf("role", saveId, suspectId, roleSnapshot, speakText).joinToString("|")
        val application = AppContext.application
        val soundPath = "${FileDirs.voiceCacheDir(application)}${md5Hex(cacheKey)}.mp3"
        // A cached file plays directly, with no synthesis.
        if (File(soundPath).exists()) {
            playVoiceFile(msg.id, soundPath)
            return
        }
        // LOADING is set before the request, so a second tap during synthesis stops instead of
        // starting another.
        _voiceUi.value = VoicePlayUi(msg.id, VoicePlayState.LOADING)
        viewModelScope.launch {
            val result = chatRepository.speechSynthesis(speakText, _suspect.value?.timbreId.orEmpty())
            // The download runs only while this message is still LOADING; a stop, or a tap on
            // another message in the meantime, changes _voiceUi, and the URL is dropped.
            result.onSuccess { remoteUrl ->
                if (_voiceUi.value.messageId == msg.id && _voiceUi.value.state == VoicePlayState.LOADING) {
                    downloadFile(remoteUrl, soundPath) { path ->
                        playVoiceFile(msg.id, path)
                    }
                }
            }
            val error = result.exceptionOrNull()
            // The error is reported only while this message is still the current one.
            if (error != null && _voiceUi.value.messageId == msg.id) {
                val message = error.message.orEmpty()
                showToast(if (message.isBlank()) "语音合成失败" else message)
                _voiceUi.value = VoicePlayUi(msg.id, VoicePlayState.ERROR)
            }
        }
    }

    // ---- 详审页（InterrogateScreen）读取的状态与调用的动作 ----

    val chatState: StateFlow<PagedState<ChatMessage>> get() = state
    val suspectState: StateFlow<Suspect?> get() = suspect
    val suspectName: StateFlow<String> get() = stageName
    val assistQuestions: StateFlow<List<String>> get() = quickQuestions
    val assistQuestionsLoading: StateFlow<Boolean> get() = quickQuestionsLoading
    val assistQuestionsFailed: StateFlow<Boolean> get() = quickQuestionsFailed
    val busy: StateFlow<Boolean> get() = sending
    val evidenceSheetVisible: StateFlow<Boolean> get() = evidencePanelVisible
    val evidenceItems: StateFlow<List<EvidenceItem>> get() = evidences
    val presentedEvidence: StateFlow<List<EvidenceItem>> get() = selectedEvidences
    val evidenceReward: StateFlow<EvidenceReward?> get() = pendingEvidenceForSave
    val rewardClaiming: StateFlow<Boolean> get() = isEvidenceSaving

    /** 首页聊天记录返回前为 true（状态仍是 Idle）。 */
    val historyLoading: StateFlow<Boolean> =
        _state.map { it.uiState == LoadState.Idle }.stateIn(viewModelScope, SharingStarted.Eagerly, _state.value.uiState == LoadState.Idle)

    val _suspectProfileVisible = MutableStateFlow(false)
    val suspectProfileVisible = _suspectProfileVisible.asStateFlow()

    /** 档案弹层的正文：嫌疑人简介。 */
    val suspectProfile: StateFlow<String> =
        _suspect.map { it?.desc.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, _suspect.value?.desc.orEmpty())

    fun showSuspectProfile() { _suspectProfileVisible.value = true }

    fun hideSuspectProfile() { _suspectProfileVisible.value = false }

    fun showEvidenceSheet() = setEvidencePanelVisible(true)

    fun hideEvidenceSheet() = setEvidencePanelVisible(false)

    /** 键盘弹出时展开推荐提问，收起时隐藏。 */
    fun onImeVisibilityChanged(visible: Boolean) = setAssistPanelVisible(visible)

    fun reloadAssistQuestions() = retryAssistQuestions()

    /** 有待出示的证物时连同证物发出，否则作为普通提问。 */
    fun sendPlayerMessage(text: String) {
        // Staged evidence routes to presentEvidences, which accepts blank text; otherwise
        // sendQuestion, which ignores blank text.
        if (_selectedEvidences.value.isNotEmpty()) presentEvidences(text) else sendQuestion(text)
    }

    /** 证物面板里勾选/取消一件证物（按勾选先后记顺序）。 */
    fun toggleEvidence(id: String) {
        // Keeps the set and the order list in step: unchecking removes from both, checking adds to
        // both.
        if (id in _selectedEvidenceIds.value) {
            _selectedEvidenceIds.value = _selectedEvidenceIds.value - id
            selectionOrder.remove(id)
        } else {
            _selectedEvidenceIds.value = _selectedEvidenceIds.value + id
            selectionOrder.add(id)
        }
    }

    /** 把勾选的证物按勾选顺序放到输入框上方待出示，并收起面板。 */
    fun presentSelectedEvidence() {
        // Ids missing from the loaded evidence list are dropped, and the order follows
        // selectionOrder.
        val picked = selectionOrder.mapNotNull { id -> _evidences.value.firstOrNull { it.id == id } }
        // Adds to evidence already staged, with duplicates keeping their earlier position, e.g.
        // staged [A] plus picked [B, A] gives [A, B].
        _selectedEvidences.value = (_selectedEvidences.value + picked).distinctBy { it.id }
        // Closing the panel also clears the checkmarks.
        setEvidencePanelVisible(false)
    }

    fun cancelPresentedEvidence(item: EvidenceItem) {
        _selectedEvidences.value = _selectedEvidences.value.filterNot { it.id == item.id }
    }

    /** 相册选图后上传并设为该证物的图片。 */
    fun uploadEvidenceImage(item: EvidenceItem, localUri: String) = uploadEvidenceIcon(item.id, localUri)

    /** 图库里选中的图片设为该证物的图片。 */
    fun setEvidenceImage(item: EvidenceItem, image: UploadedImage) =
        updateEvidenceIcon(item.id, image.baseUrl.ifBlank { image.showUrl }, image.resourceId)

    fun claimEvidenceReward() = acceptCurrentEvidence()

    /**
     * Drops the head reward without saving it, together with any other queued reward of the same
     * name.
     */
    fun dismissEvidenceReward() {
        pendingEvidenceForSave.value?.let { removeEvidenceReward(it.nameOrEmpty) }
    }

    /** 结案：把本存档与已有证物交给结案页，再打开结案页。 */
    fun closeCase(info: CloseCaseInfo, evidenceItems: List<EvidenceItem>) {
        // Evidence ids use the same evidenceId-or-id fallback as sending.
        info.update(
            saveId,
            evidences = ArrayList(evidenceItems.map { CloseCaseEvidence(it.evidenceId.ifBlank { it.id }, it.name) }),
        )
        // Navigates only after info has been updated with this save.
        AppNavigator.navigate(CloseCaseRoute)
    }

    /** 离开详审页时停止语音。 */
    fun onScreenDisposed() {
        // Unlike onCleared, this also resets the voice UI to idle.
        VoicePlayer.instance.stop()
        _voiceUi.value = VoicePlayUi()
    }

    /**
     * A null messageId with IDLE means no message's voice is active.
     */
    data class VoicePlayUi(
        val messageId: String? = null,
        val state: VoicePlayState = VoicePlayState.IDLE,
    )

    /**
     * maybeShowIntro picks one of these hints at random for each intro.
     */
    companion object {
        /** 开场旁白下方随机展示的提示语。 */
        val hints = listOf(
            "仔细询问，答案往往藏在细节里。",
            "留意他回避了什么，而不只是他说了什么。",
            "这场询问才刚刚开始。",
            "先了解他，再寻找矛盾。",
            "你的问题，将决定真相浮现的方向。",
            "每一轮询问，都会离真相更近一步。",
            "从最简单的问题开始，建立他的时间线。",
        )
    }
}
