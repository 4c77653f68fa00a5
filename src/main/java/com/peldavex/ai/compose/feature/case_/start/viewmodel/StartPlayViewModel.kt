/*
 * Drives the start screen of a case: prepare creates or reuses a save and runs its initialization
 * in the background, and startPlay later waits for that save, checks that play may begin, stores
 * the chosen detective and signals entry. The save id, prepared flag, info, progress and the
 * shared pending-init deferred live in StartPlayStore, so that state outlives this view model.
 * runInit lets concurrent callers share one init stream. Progress reaches the UI through progress
 * only while a caller asked to be notified, and toasts and navigation go out through messageFlow.
 */
package com.peldavex.ai.compose.feature.case_.start.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.feature.case_.start.model.InitProgress
import com.peldavex.ai.compose.feature.case_.start.model.StartPlayDetective
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.manager.LoadingManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StartPlayViewModel(
    private val repository: StartPlayRepository,
    private val store: StartPlayStore,
) : ViewModel() {

    /**
     * Guards startPlay against a second run while one is still active, such as a double tap.
     */
    private var initJob: Job? = null

    private val _progress = MutableStateFlow<InitProgress?>(null)
    val progress: StateFlow<InitProgress?> = _progress.asStateFlow()

    /**
     * tryEmit never suspends. With subscribers, up to four undelivered events are buffered and
     * further ones are dropped. With no subscriber the event is lost.
     */
    private val _messageFlow = MutableSharedFlow<UiEvent>(extraBufferCapacity = 4)
    val messageFlow: SharedFlow<UiEvent> = _messageFlow.asSharedFlow()

    /**
     * A blank id, or an active preparation for the same case, returns at once. A case that already
     * holds a save id only fills in what is missing (cover, init, info). Any other case clears the
     * store and creates a fresh save.
     */
    fun prepare(caseId: String, coverUrl: String) {
        if (caseId.isBlank()) return
        if (store.prepareJob?.isActive == true && store.lastCaseId == caseId) return
        if (store.preparedCaseId == caseId && store.preparedSaveId.isNotBlank()) {
            if (coverUrl.isNotBlank() && store.coverUrl.isBlank()) {
                store.updateCover(coverUrl)
            }
            val saveId = store.preparedSaveId
            store.launchPrepare(caseId) {
                if (!store.prepared) {
                    // notify is false, so no progress is shown here, and a failed init stops
                    // before info is fetched.
                    if (!runInit(saveId, notify = false)) return@launchPrepare
                }
                if (store.info == null) {
                    repository.saveInfo(saveId).onSuccess { store.info = it }
                }
            }
            return
        }
        // Reached only for a new case, so the previous case's save, flags and info are dropped.
        store.reset()
        store.updateCover(coverUrl)
        store.launchPrepare(caseId) {
            val save = repository.createSave(caseId).getOrElse {
                _messageFlow.tryEmit(UiEvent.Toast(it.message ?: "创建案件存档失败"))
                return@launchPrepare
            }
            val saveId = save.id.orEmpty()
            if (saveId.isBlank()) {
                _messageFlow.tryEmit(UiEvent.Toast("创建案件存档失败"))
                return@launchPrepare
            }
            // A status of "1" is treated as already initialized, so the init stream is skipped and
            // only info is loaded.
            val isPrepared = save.status.orEmpty().trim() == "1"
            store.setSave(caseId, saveId)
            if (isPrepared) {
                store.prepared = true
                store.progress.value = null
            } else {
                if (!runInit(saveId, notify = false)) return@launchPrepare
            }
            repository.saveInfo(saveId).onSuccess { store.info = it }
        }
    }

    fun startPlay(detective: StartPlayDetective?) {
        if (initJob?.isActive == true) return
        initJob = viewModelScope.launch {
            // If prepare has not published a save id yet, this waits up to 15 seconds behind a
            // loading overlay. The finally block hides the overlay even on failure or
            // cancellation.
            val saveId = if (store.preparedSaveId.isNotBlank()) {
                store.preparedSaveId
            } else {
                LoadingManager.show("案件准备中...")
                try {
                    store.waitForSaveId(15_000L)
                } finally {
                    LoadingManager.hide()
                }
            }
            if (saveId.isBlank()) {
                _messageFlow.tryEmit(UiEvent.Toast("案件准备中，请稍候重试"))
                return@launch
            }
            // Init runs here only if prepare has not finished it, and notify=true surfaces its
            // progress to the UI.
            if (!store.prepared) {
                if (!runInit(saveId, notify = true)) return@launch
            }
            val validStart = repository.validStart(saveId).getOrElse {
                _messageFlow.tryEmit(UiEvent.Toast(it.message ?: "开始探案失败"))
                return@launch
            }
            if (!validStart.isValid) {
                _messageFlow.tryEmit(UiEvent.Toast(validStart.errMsg.orEmpty().ifBlank { "当前暂时无法开始探案" }))
                return@launch
            }
            repository.updateDetective(saveId, detective).getOrElse {
                _messageFlow.tryEmit(UiEvent.Toast(it.message ?: "保存探案身份失败"))
                return@launch
            }
            // Cached info is updated only when a detective was chosen and info already exists. A
            // blank avatarUrl keeps the previous URL, so "" leaves the stored one unchanged.
            if (detective != null) {
                store.info = store.info?.copy(
                    protagonist_avatar = detective.avatar,
                    protagonist_avatar_url = detective.avatarUrl.ifBlank { store.info?.protagonistAvatarUrl.orEmpty() },
                    protagonist_name = detective.name,
                    protagonist_sex = detective.sex,
                    protagonist_level = detective.level,
                    protagonist_intro = detective.intro,
                    protagonist_style = detective.style,
                )
            }
            _messageFlow.tryEmit(UiEvent.EnterInvestigate)
        }
    }

    // Only one init stream runs at a time; later callers wait on the shared result.
    private suspend fun runInit(saveId: String, notify: Boolean): Boolean {
        // Joins an init that is already under way instead of starting another.
        val existing = synchronized(store) { store.pendingInit }
        if (existing != null) return awaitPending(existing, notify)
        // Re-checks under the lock because another caller may have installed a deferred between
        // the two blocks. In that case this caller does not wait and returns the current prepared
        // flag.
        val pending = synchronized(store) {
            if (store.pendingInit != null) {
                null
            } else {
                CompletableDeferred<Boolean>().also { store.pendingInit = it }
            }
        } ?: return store.prepared
        store.launchInit(pending) {
            try {
                if (streamInit(saveId)) {
                    store.prepared = true
                    store.progress.value = null
                }
            } finally {
                // Clears progress even when streamInit fails or is cancelled, so a stale bar is
                // not left behind.
                store.progress.value = null
            }
        }
        return awaitPending(pending, notify)
    }

    private suspend fun awaitPending(pending: CompletableDeferred<Boolean>, notify: Boolean): Boolean {
        val watcher = if (notify) {
            // Seeds progress with the store's current value or a default, so the UI shows progress
            // at once. Nulls from the store are skipped, so the bar stays until the wait ends.
            _progress.value = store.progressFlow.value ?: InitProgress()
            // Mirror the store's progress into this view model while waiting.
            viewModelScope.launch {
                store.progressFlow.collect {
                    if (it != null) {
                        _progress.value = it
                    }
                }
            }
        } else {
            null
        }
        return try {
            // The finally block cancels the mirroring job and clears progress whether the wait
            // completes, fails or is cancelled.
            pending.await()
        } finally {
            watcher?.cancel()
            if (notify) {
                _progress.value = null
            }
        }
    }

    /**
     * Copies each init update into store progress until the first item with isOk. It returns false
     * with a toast if the stream ends without such an item or throws.
     */
    private suspend fun streamInit(saveId: String): Boolean {
        store.progress.value = InitProgress()
        return try {
            val finished = repository.initProcess(saveId)
                .onEach { store.progress.value = it.toProgress() }
                .firstOrNull { it.isOk }
            if (finished == null) {
                _messageFlow.tryEmit(UiEvent.Toast("案件初始化未完成，请稍后重试"))
                false
            } else {
                true
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than being reported as an
            // init failure.
            throw e
        } catch (t: Throwable) {
            _messageFlow.tryEmit(UiEvent.Toast(t.message ?: "案件初始化失败"))
            false
        }
    }
}
