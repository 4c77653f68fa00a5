package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.data.CasePlaySettingsRepository
import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings
import com.peldavex.ai.util.AppScopeHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the current case's settings in memory; changes carrying a non-blank caseId are saved on
 * the app scope.
 */
class CasePlaySettingsStore(
    private val repository: CasePlaySettingsRepository,
) {
    val settingsState = MutableStateFlow(CasePlaySettings())
    val settings: StateFlow<CasePlaySettings> = settingsState.asStateFlow()

    private val mutex = Mutex()
    private var lastCaseId = ""

    fun update(transform: (CasePlaySettings) -> CasePlaySettings) {
        val old = settingsState.value
        val newSettings = transform(old)
        // A no-op transform neither emits nor saves.
        if (newSettings == old) return
        settingsState.value = newSettings
        if (newSettings.caseId.isNotBlank()) {
            // Persist whatever is current once the lock is held, so saves never go out of order.
            AppScopeHolder.scope.launch { mutex.withLock { repository.save(settingsState.value) } }
        }
    }

    suspend fun load(caseId: String) {
        // lastCaseId is set before the suspend, so a second call for the same case returns at
        // once. The loaded value replaces any edits made meanwhile.
        if (caseId.isBlank() || caseId == lastCaseId) return
        lastCaseId = caseId
        val loaded = repository.load(caseId)
        settingsState.value = loaded
    }

    /** Loads the settings of [caseId] once it is known (null until the play info arrives). */
    suspend fun refresh(caseId: String?) {
        if (!caseId.isNullOrBlank()) load(caseId)
    }

    suspend fun resolveBgmVolume(caseId: String): Int {
        val current = settingsState.value
        if (caseId.isNotBlank() && current.caseId == caseId) {
            return current.bgmVolume
        }
        return repository.bgmVolumeOf(caseId)
    }

    suspend fun resolveBgmMuted(caseId: String): Boolean {
        // Blank ids report unmuted without touching the repository, while resolveBgmVolume passes
        // a blank id through to it.
        if (caseId.isBlank()) {
            return false
        }
        val current = settingsState.value
        return if (current.caseId == caseId) current.bgmMutedByHand else repository.isBgmMutedByHand(caseId)
    }

    fun setBgmMutedByHand(caseId: String, muted: Boolean) {
        if (caseId.isBlank()) {
            return
        }
        val current = settingsState.value
        if (current.caseId == caseId) {
            // Muting by hand also disables bgm, and unmuting re-enables it.
            val newSettings = current.copy(bgmEnabled = !muted, bgmMutedByHand = muted)
            if (newSettings != current) {
                settingsState.value = newSettings
                if (newSettings.caseId.isNotBlank()) {
                    AppScopeHolder.scope.launch { mutex.withLock { repository.save(settingsState.value) } }
                }
            }
            return
        }
        // Another case is written straight to the repository, outside the mutex, leaving the
        // in-memory settings untouched.
        AppScopeHolder.scope.launch { repository.setBgmMutedByHand(caseId, muted) }
    }
}
