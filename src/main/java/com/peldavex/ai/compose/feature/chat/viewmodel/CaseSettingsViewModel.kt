/*
 * Loads, edits and saves the protagonist profile of a case save. requestData builds a
 * DetectiveProfile from the held play info when it has a protagonist name or avatar URL, otherwise
 * from the save's stored info, with blank fields and a placeholder drawable as fallback. The field
 * setters and uploadAvatar change the loaded profile in state, and save sends it to the
 * repository. After a successful save, the held play info is rewritten and emitted, so later loads
 * read the saved values, and then a save event is emitted.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.compose.feature.chat.model.DetectiveProfile
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.http.model.StartPlayPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.resources.DrawableIds
import app.state3.Resource

class CaseSettingsViewModel(
    private val caseRepository: IdentityRepository,
    private val startRepository: StartPlayRepository,
    private val payload: StartPlayPayload,
) : UiStateViewModel<Unit, Unit, Unit, DetectiveProfile>(initialState = Unit) {

    val uiState = stateFlow

    /**
     * tryEmit never suspends; one value can wait for a slow collector, and a value emitted with no
     * collector is not kept.
     */
    private val _playInfoEvents = MutableSharedFlow<CasePlayInfoApi.Data>(extraBufferCapacity = 1)
    val playInfoEvents = _playInfoEvents.asSharedFlow()
    /**
     * Server-side avatar value from the last upload; while blank, save sends the play info's
     * protagonistAvatar instead.
     */
    private var avatarUrl: String = ""

    /** The play info the profile is read from: the payload's, then each saved one (the payload is not renewed). */
    private var playInfo: CasePlayInfoApi.Data? = payload.info

    val personalityOptions = listOf("雷厉风行", "缜密推理", "冷静克制")
    val genderOptions = listOf("男", "女")
    val rankOptions = listOf("见习侦探", "探员", "警司", "探长", "总探长")

    private val _saveEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val saveEvents = _saveEvents.asSharedFlow()

    override fun requestData(): Flow<Result<DetectiveProfile>> = flow {
        // A thrown exception becomes a failed Result rather than ending the flow.
        val result = runCatching {
            val fallback = DetectiveProfile(
                name = "",
                gender = "",
                rank = "",
                style = "",
                intro = "",
                avatarModel = DrawableIds.avatar_placeholder_ic,
            )
            val saveId = payload.saveId
            // Example: held info with a blank name and avatar URL is skipped, so the save's info
            // is fetched; with a blank saveId or a failed fetch the fallback is used.
            val info = playInfo?.takeIf {
                !it.protagonistName.isNullOrBlank() || !it.protagonistAvatarUrl.isNullOrBlank()
            } ?: if (saveId.isBlank()) null else startRepository.saveInfo(saveId).getOrNull()
            info?.toProfile(fallback) ?: fallback
        }
        emit(result)
    }

    /**
     * No intents are used, so state stays Unit and no effect is produced.
     */
    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Unit?> {
        return oldState to null
    }

    /**
     * Each null or blank field keeps the fallback value. The avatar is tried as the URL, then the
     * resolved path, then the placeholder, so avatarModel may be a String or a drawable id.
     */
    private fun CasePlayInfoApi.Data.toProfile(fallback: DetectiveProfile): DetectiveProfile {
        val avatar = protagonistAvatarUrl?.takeIf { it.isNotBlank() }
            ?: resolveAvatarUrl(protagonistAvatar)
            ?: fallback.avatarModel
        return fallback.copy(
            name = protagonistName?.takeIf { it.isNotBlank() } ?: fallback.name,
            gender = protagonistSex?.takeIf { it.isNotBlank() } ?: fallback.gender,
            rank = protagonistLevel?.takeIf { it.isNotBlank() } ?: fallback.rank,
            style = protagonistStyle?.takeIf { it.isNotBlank() } ?: fallback.style,
            intro = protagonistIntro?.takeIf { it.isNotBlank() } ?: fallback.intro,
            avatarModel = avatar as Any,
        )
    }

    // Relative avatar paths are resolved against the service host.
    private fun resolveAvatarUrl(path: String?): String? {
        // Example: "img/a.png" becomes the host plus "/img/a.png", a value starting with "http" in
        // any case is returned trimmed, and null or whitespace gives null.
        val trimmed = path?.trim() ?: ""
        return when {
            trimmed.isEmpty() -> null
            !trimmed.startsWith("http", ignoreCase = true) ->
                "${"https://service.example/".trimEnd('/')}/${trimmed.trimStart('/')}"
            else -> trimmed
        }
    }

    fun save() {
        val saveId = payload.saveId
        // Nothing is sent without a save id or a loaded profile. The profile is read before
        // launching, so edits made during the request are not sent.
        if (saveId.isBlank()) return
        val current = (uiState.value as? Resource.Success)?.data ?: return
        viewModelScope.launch {
            val avatar = avatarUrl.ifBlank { playInfo?.protagonistAvatar ?: "" }
            val r = startRepository.updatePlaySettings(
                saveId = saveId,
                name = current.name,
                avatar = avatar,
                gender = current.gender,
                rank = current.rank,
                intro = current.intro,
                style = current.style,
            )
            // On failure nothing changes. The stored avatar URL takes the avatar model only when
            // that is a String, so a placeholder keeps the old URL.
            if (r.isSuccess) {
                val info = playInfo
                if (info != null) {
                    val updated = info.copy(
                        protagonist_avatar = avatar,
                        protagonist_avatar_url = (current.avatarModel as? String) ?: info.protagonistAvatarUrl,
                        protagonist_name = current.name,
                        protagonist_sex = current.gender,
                        protagonist_level = current.rank,
                        protagonist_intro = current.intro,
                        protagonist_style = current.style,
                    )
                    playInfo = updated
                    _playInfoEvents.tryEmit(updated)
                }
                _saveEvents.tryEmit(Unit)
            }
        }
    }

    fun uploadAvatar(localUri: String) {
        if (localUri.isBlank()) return
        viewModelScope.launch {
            val r = caseRepository.uploadAvatar(localUri)
            val img = r.getOrNull() ?: return@launch
            // Display prefers showUrl and the saved value prefers baseUrl, each falling back to
            // the other; if both are blank, nothing changes.
            val resolved = img.showUrl.ifBlank { img.baseUrl }
            if (resolved.isBlank()) return@launch
            avatarUrl = img.baseUrl.ifBlank { img.showUrl }
            val stateFlow = state3.mutableState
            val prev = stateFlow.value
            // Only a loaded profile shows the new avatar, but avatarUrl is kept for the next save
            // either way.
            if (prev is Resource.Success) {
                stateFlow.value = Resource.Success(prev.data.copy(avatarModel = resolved))
            }
        }
    }

    // The settings screen's names (CaseSettingsComposables.kt).
    /** Each saved protagonist as the play info the investigate view model takes. */
    val profileUpdates: Flow<CasePlayInfoApi.Data> get() = playInfoEvents

    /** Loads the profile again (the screen's first composition and its retry). */
    fun loadProfile() = startCollecting()

    fun updateAvatar(localUri: String) = uploadAvatar(localUri)
    fun updateName(name: String) = updateState { copy(name = name) }
    fun updateGender(gender: String) = updateState { copy(gender = gender) }
    fun updateRank(rank: String) = updateState { copy(rank = rank) }
    fun updateStyle(style: String) = updateState { copy(style = style) }
    fun updateIntro(intro: String) = updateState { copy(intro = intro) }
    fun saveProfile() = save()

    /**
     * Loading starts on construction, so a call to loadProfile loads again.
     */
    init {
        startCollecting()
    }
}
