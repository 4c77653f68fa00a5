/*
 * Keeps the case being edited in flows: the draft, an AI context derived from its info, the case
 * id and the editor route. openCase and clear reset all of them together and also empty the
 * SoundSelectState sounds map, so no choices carry over to the next case. setDraft replaces the
 * whole draft and re-derives the context, while the other setters copy one field into the current
 * draft.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.casefeature.navigation.CaseEditorDestination
import com.peldavex.ai.compose.core.navigation.AppNavigator

class CaseDraftStore(
    private val repository: SoundSelectState,
) {
    private val _aiContext = MutableStateFlow(CaseAiContext())
    private val _draft = MutableStateFlow(CaseDraft())
    private val _caseId = MutableStateFlow<String?>(null)
    private val _route = MutableStateFlow<CaseEditorDestination?>(null)

    /**
     * Returns the mutable flow itself, so callers can write the AI context directly, not only
     * through setDraft.
     */
    val aiContext get() = _aiContext
    val draftState: StateFlow<CaseDraft> = _draft.asStateFlow()

    /** The draft as it stands now (as [getDraft]); [draftState] follows its changes. */
    val draft: CaseDraft
        @JvmName("currentDraft") get() = _draft.value
    /**
     * Like aiContext, exposed as a MutableStateFlow that callers may set.
     */
    val caseId: MutableStateFlow<String?> get() = _caseId
    val route: StateFlow<CaseEditorDestination?> get() = _route

    fun openCase(caseId: String) {
        _draft.value = CaseDraft()
        _aiContext.value = CaseAiContext()
        _route.value = null
        // Clears the sounds chosen for the roles. The write is skipped when the map is already
        // empty.
        if (repository.mutableSounds.value.isNotEmpty()) {
            repository.mutableSounds.value = emptyMap()
        }
        // The id is set last, after the reset, so anything observing caseId finds the draft,
        // context, route and sounds already cleared.
        _caseId.value = caseId
    }

    fun clear() {
        _draft.value = CaseDraft()
        _aiContext.value = CaseAiContext()
        _route.value = null
        _caseId.value = null
        if (repository.mutableSounds.value.isNotEmpty()) {
            repository.mutableSounds.value = emptyMap()
        }
    }

    fun setDraft(draft: CaseDraft) {
        _draft.value = draft
        // Only this setter rebuilds the context; setDraftInfo and updateDraft leave it as it was.
        _aiContext.value = draft.info.toAiContext()
    }

    fun setRoute(route: CaseEditorDestination) {
        _route.value = route
    }

    fun getDraft(): CaseDraft = _draft.value

    fun setDraftId(id: Long) {
        _draft.value = _draft.value.copy(id = id)
    }

    fun setDraftInfo(info: CaseDraftInfo) {
        _draft.value = _draft.value.copy(info = info)
    }

    /** The draft's maps; setting them is [setMaps]. */
    var maps: List<CaseMap>
        @JvmName("currentMaps") get() = _draft.value.maps
        /**
         * Both accessors are renamed on the JVM because getMaps and setMaps would clash with
         * setMaps below.
         */
        @JvmName("assignMaps") set(value) = setMaps(value)

    fun setMaps(maps: List<CaseMap>) {
        _draft.value = _draft.value.copy(maps = maps)
    }

    fun setRoles(roles: List<CaseRole>) {
        _draft.value = _draft.value.copy(roles = roles)
    }

    /** The creation flow's name for [setDraftInfo]. */
    fun updateDraft(info: CaseDraftInfo) = setDraftInfo(info)

    /** Leaves the creation flow (its back icon and system back). */
    fun requestExit() = AppNavigator.navigateUp()
}
