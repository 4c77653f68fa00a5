/*
 * Holds the play settings of one case in a StateFlow and writes changes through to a repository.
 * Callers load a case first with load or refresh; setters then copy the loaded value, publish it
 * at once and save it in the background under a mutex, but only when a case id is set. Queries and
 * the mute setter for a case that is not loaded go straight to the repository without touching the
 * published state.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.data.CasePlaySettingsRepository
import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings
import com.peldavex.ai.util.AppScopeHolder
import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CasePlaySettingsStore(
    private val repository: CasePlaySettingsRepository,
) {
    val settingsState = MutableStateFlow(CasePlaySettings())
    val settings: StateFlow<CasePlaySettings> = settingsState.asStateFlow()

    private val mutex = Mutex()
    /**
     * Set before the repository call, so repeated loads of the same id, even overlapping ones,
     * return early.
     */
    private var lastCaseId = ""

    fun update(transform: (CasePlaySettings) -> CasePlaySettings) {
        val old = settingsState.value
        val newSettings = transform(old)
        if (newSettings == old) return
        settingsState.value = newSettings
        // Edits made before any case is loaded stay in memory only.
        if (newSettings.caseId.isNotBlank()) {
            // Persist whatever is current once the lock is held, so saves never go out of order.
            AppScopeHolder.scope.launch { mutex.withLock { repository.save(settingsState.value) } }
        }
    }

    suspend fun load(caseId: String) {
        if (caseId.isBlank() || caseId == lastCaseId) return
        lastCaseId = caseId
        val loaded = repository.load(caseId)
        // Replaces the whole state, including any edits made to the previous case.
        settingsState.value = loaded
    }

    /** Loads the settings of [caseId] once it is known (null until the play info arrives). */
    suspend fun refresh(caseId: String?) {
        if (!caseId.isNullOrBlank()) load(caseId)
    }

    suspend fun resolveBgmVolume(caseId: String): Int {
        val current = settingsState.value
        // With case c1 loaded, asking for c1 returns the in-memory volume, while c2 or a blank id
        // goes to the repository.
        if (caseId.isNotBlank() && current.caseId == caseId) {
            return current.bgmVolume
        }
        return repository.bgmVolumeOf(caseId)
    }

    suspend fun resolveBgmMuted(caseId: String): Boolean {
        // A blank id short-circuits to not muted without reaching the repository.
        if (caseId.isBlank()) {
            return false
        }
        val current = settingsState.value
        return if (current.caseId == caseId) current.bgmMutedByHand else repository.isBgmMutedByHand(caseId)
    }

    // The settings screen's setters for the loaded case.
    fun setBgmMutedByHand(muted: Boolean) = setBgmMutedByHand(settingsState.value.caseId, muted)

    fun setBgmVolume(volume: Int) = update { it.copy(bgmVolume = volume) }

    fun setBgDisabled(disabled: Boolean) = update { it.copy(bgDisabled = disabled) }

    /** The chosen background is dropped; the case cover shows again. */
    fun clearBackground() = update { it.copy(bgLocalPath = "") }

    /** Copies the picked image [uri] into the app's files as the background of [caseId]. */
    fun saveBackground(context: Context, caseId: String, uri: String) {
        if (caseId.isBlank()) return
        AppScopeHolder.scope.launch {
            val path = withContext(Dispatchers.IO) {
                runCatching {
                    // The name mixes the id's hash with the current time, so each pick writes a
                    // new file instead of overwriting.
                    val file = File(context.filesDir, "chat_bg_${caseId.hashCode()}_${System.currentTimeMillis()}")
                    // A null stream makes !! throw inside runCatching, so it, like any read or
                    // write failure, ends the job with no state change.
                    context.contentResolver.openInputStream(Uri.parse(uri))!!.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    file.absolutePath
                }.getOrNull()
            } ?: return@launch
            // Applied to whichever settings are loaded when the copy finishes; caseId only names
            // the file.
            update { it.copy(bgLocalPath = path) }
        }
    }

    fun setBgmMutedByHand(caseId: String, muted: Boolean) {
        if (caseId.isBlank()) {
            return
        }
        val current = settingsState.value
        if (current.caseId == caseId) {
            // Muting by hand also disables BGM, and unmuting enables it again.
            val newSettings = current.copy(bgmEnabled = !muted, bgmMutedByHand = muted)
            if (newSettings != current) {
                settingsState.value = newSettings
                if (newSettings.caseId.isNotBlank()) {
                    AppScopeHolder.scope.launch { mutex.withLock { repository.save(settingsState.value) } }
                }
            }
            return
        }
        // For a case that is not loaded, the flag goes straight to the repository, outside the
        // mutex.
        AppScopeHolder.scope.launch { repository.setBgmMutedByHand(caseId, muted) }
    }
}
