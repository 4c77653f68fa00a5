/*
 * Runs the map step of case creation as an MVI view model. Screen actions go into reduce, which
 * returns the next UiState2 and at most one SubmitEffect toast; slower work such as map
 * generation, marker position generation, image uploads, saves and submit is launched in
 * viewModelScope. The draft store is the shared source of maps: init copies its maps into state
 * and keeps mirroring later changes, and SaveDraft and Submit write the state's maps back before
 * building a CaseDraft. A draft combines the store's draft, the shared sound list and the current
 * maps, with its stage raised to at least 3. The flow page calls onStepChanged, updateAiContext
 * and the onEvent overloads, which turn their input into actions for handleIntent.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.MapMarker
import com.peldavex.ai.compose.feature.case.model.firstDuplicateRoleName
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseImageRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseSubmitRepository
import com.peldavex.ai.compose.feature.case_.repository.MapSetupRepository
import com.peldavex.ai.compose.feature.case_.repository.SavePolicy
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ai.feature.mvi.CaseContentStatus
import ai.feature.mvi.CaseMapAction
import ai.feature.mvi.SubmitEffect
import ai.feature.mvi.UiState2
import casestate.MapSetupEvent
import mvi.CaseMapIntent
import mvi.toAction
import com.peldavex.ai.compose.feature.case.model.CaseAiContext

/**
 * 现场地图
 *
 * - 读取 AI 生成的候选地图初始化地图列表。
 * - 管理地图选择、标点和提交前最终校验。
 * - 共享音效状态，提交时写入完整草稿。
 */
class MapSetupViewModel(
    internal val caseAiRepository: MapSetupRepository,
    internal val videoAuditRepository: CaseImageRepository,
    internal val imageRepository: CaseDraftRepository,
    internal val draftRepository: CaseSubmitRepository,
    private val sharedMapState: SoundSelectState,
    internal val draftStore: CaseDraftStore
) : BaseMviViewModel<UiState2, CaseMapAction, SubmitEffect>(UiState2()) {

    /**
     * Follows whether the stage is CONTENT. The third collector in init keeps it current.
     */
    private var loaded = false
    /**
     * Set before map generation is launched, so a repeated Load while it is true does not start a
     * second generation.
     */
    internal var generating = false
    /**
     * Becomes true once non-empty maps have reached state. After that, the first collector in init
     * no longer resets the page through withMaps.
     */
    internal var hasInitialMaps = false

    init {
        // Snapshot of the store's maps taken at construction time. It decides whether the page can
        // show content without waiting for generation.
        val initialMaps = draftStore.draft.maps
        // Only the first non-empty map list is handled here. It resets the page with withMaps,
        // which selects the first map and clears marker mode and errors. Later lists are handled
        // by the second collector.
        viewModelScope.launch {
            draftStore.draftState
                .map { draft -> draft.maps }
                .distinctUntilChanged()
                .collect { maps ->
                    if (!hasInitialMaps && maps.isNotEmpty()) {
                        hasInitialMaps = true
                        setState { withMaps(this, maps) }
                    }
                }
        }
        // When the store already holds maps, the page opens in CONTENT with the first map
        // selected. onStepChanged then skips Load because the stage is already CONTENT.
        if (initialMaps.isNotEmpty()) {
            hasInitialMaps = true
            setState {
                copy(
                    stage = CaseContentStatus.CONTENT,
                    maps = initialMaps,
                    currentMapId = initialMaps.firstOrNull()?.id
                )
            }
        }
        // Mirrors every later change of the store's maps into state.maps and leaves the current
        // map and marker selection as they are. When the lists are equal, the state object is
        // returned unchanged.
        viewModelScope.launch {
            draftStore.draftState
                .map { draft -> draft.maps }
                .distinctUntilChanged()
                .collect { maps ->
                    setState {
                        if (this.maps == maps) this else copy(maps = maps)
                    }
                }
        }
        // Keeps loaded in step with the stage. distinctUntilChanged means it only reacts to actual
        // stage changes.
        viewModelScope.launch {
            state
                .map { it.stage }
                .distinctUntilChanged()
                .collect { stage ->
                    loaded = stage == CaseContentStatus.CONTENT
                }
        }
    }

    /**
     * Computes the next state and an optional one-shot effect from the old state and one action.
     * Network and storage work is launched from here but not awaited, so each branch returns at
     * once with the immediate state. For example, GeneratePositions sets isGeneratingPositions and
     * Submit sets isSubmitting.
     */
    override fun reduce(
        oldState: UiState2,
        intent: CaseMapAction
    ): Pair<UiState2, SubmitEffect?> {
        // Snapshots of the old state that the branches below read. Branches that go through
        // updateCurrentMap read the same values from oldState.
        val currentMapId = oldState.currentMapId
        val selectedMarkerId = oldState.selectedMarkerId
        val maps = oldState.maps

        var newState: UiState2
        var effect: SubmitEffect? = null

        when (intent) {
            CaseMapAction.Load -> {
                // Without a case name, the page goes to ERROR and nothing is generated.
                // updateAiContext retries Load once a named context arrives.
                val aiContext = draftStore.aiContext.value
                if (!aiContext.hasName) {
                    newState = oldState.copy(
                        stage = CaseContentStatus.ERROR,
                        errorMessage = "未获取到案件信息，请返回前两步填写后再试"
                    )
                } else {
                    // The page shows LOADING even when generation is already running, so a
                    // repeated Load only changes the stage.
                    if (!generating) {
                        val sync = draftStore.aiContext.value
                        if (sync.hasName) {
                            generating = true
                            // Roles are read from the store's draft at dispatch time and passed to
                            // generation as they are now.
                            val roles = draftStore.draft.roles
                            viewModelScope.launch {
                                launchGenerateMaps(sync, roles)
                            }
                        }
                    }
                    newState = oldState.copy(
                        stage = CaseContentStatus.LOADING,
                        errorMessage = null
                    )
                }
            }

            CaseMapAction.GeneratePositions -> {
                // While positions are being generated, a second request is ignored without a
                // toast.
                if (oldState.isGeneratingPositions) {
                    newState = oldState
                } else if (oldState.currentMap == null) {
                    newState = oldState
                    effect = SubmitEffect.ShowToast("请先选择一张地图")
                } else {
                    // currentMap cannot be null here, because the previous branch handled the null
                    // case.
                    val targetMap = oldState.currentMap!!
                    // When the current map has no free marker slots, a toast is shown. The toast
                    // text names a limit of 6.
                    if (oldState.remainingMarkerSlots == 0) {
                        newState = oldState
                        effect = SubmitEffect.ShowToast("「${targetMap.name}」标点已达上限（最多 6 个）")
                    } else {
                        val aiContext = draftStore.aiContext.value
                        if (!aiContext.hasName) {
                            newState = oldState
                            effect = SubmitEffect.ShowToast("未获取到案件信息，请返回前两步填写")
                        } else {
                            // Bounds the request by the free slots. Example: with generateCount 5
                            // and 2 slots left, it asks for 2; with generateCount 0 and 3 left, it
                            // asks for 1.
                            val requestCount = oldState.generateCount.coerceIn(1, oldState.remainingMarkerSlots)
                            val roles = draftStore.draft.roles
                            // Existing marker coordinates are captured now, together with the old
                            // state and target map, and handed to the launched generation.
                            val existingPoints = targetMap.markers.map { it.x to it.y }
                            viewModelScope.launch {
                                onGeneratePositions(aiContext, roles, oldState, targetMap, requestCount, existingPoints)
                            }
                            newState = oldState.copy(isGeneratingPositions = true)
                        }
                    }
                }
            }

            is CaseMapAction.ChangeGenerateCount -> {
                // The count is stored as given. The clamp at the end of reduce then brings it into
                // range.
                newState = oldState.copy(generateCount = intent.count)
            }

            CaseMapAction.ToggleMarkerMode -> {
                // Leaving marker mode always works. Entering it needs a selected map and at least
                // one free slot.
                if (oldState.markerMode) {
                    newState = oldState.copy(markerMode = false)
                } else if (oldState.currentMap == null) {
                    newState = oldState
                } else if (oldState.remainingMarkerSlots <= 0) {
                    newState = oldState
                    effect = SubmitEffect.ShowToast(
                        "「${oldState.currentMap!!.name}」标点已达上限（最多 6 个）"
                    )
                } else {
                    newState = oldState.copy(markerMode = true)
                }
            }

            is CaseMapAction.AddMarker -> {
                val targetMap = oldState.currentMap
                if (targetMap == null) {
                    newState = oldState
                } else if (oldState.remainingMarkerSlots > 0) {
                    // The new id is one more than the largest marker id on this map, or 1 when the
                    // map has none. Example: ids 1 and 3 give 4. If the marker with the highest id
                    // is deleted, its id can be given out again.
                    val nextId = targetMap.markers.maxOfOrNull { it.id }?.plus(1)?.toLong() ?: 1L
                    val newMarker = MapMarker(
                        id = nextId,
                        name = "初始地点",
                        x = intent.x,
                        y = intent.y
                    )
                    // Placing a marker ends marker mode and selects the new marker, so every tap
                    // adds at most one marker.
                    newState = updateCurrentMap(oldState) { map ->
                        map.copy(markers = map.markers + newMarker)
                    }.copy(markerMode = false, selectedMarkerId = nextId)
                } else {
                    newState = oldState
                    effect = SubmitEffect.ShowToast(
                        "「${targetMap.name}」标点已达上限（最多 6 个）"
                    )
                }
            }

            is CaseMapAction.MoveMarker -> {
                // The marker with the given id moves by (dx, dy), kept within 0.02..0.98 of the map;
                // an unknown id changes nothing.
                newState = updateCurrentMap(oldState) { map ->
                    map.copy(
                        markers = map.markers.mapIndexed { idx, marker ->
                            if (marker.id == intent.markerId) marker.copy(x = (marker.x + intent.dx).coerceIn(0.02f, 0.98f), y = (marker.y + intent.dy).coerceIn(0.02f, 0.98f)) else marker
                        }
                    )
                }
            }

            is CaseMapAction.SelectMarker -> {
                // Selecting the marker that is already selected clears the selection. Selecting
                // any other marker switches to it.
                newState = oldState.copy(
                    selectedMarkerId = if (selectedMarkerId == intent.markerId) null else intent.markerId
                )
            }

            is CaseMapAction.UpdateMarker -> {
                // Replaces the whole marker that has the same id on the current map. If no marker
                // matches, nothing changes.
                newState = updateCurrentMap(oldState) { map ->
                    map.copy(
                        markers = map.markers.map { marker ->
                            if (marker.id == intent.marker.id) intent.marker else marker
                        }
                    )
                }
            }

            is CaseMapAction.SetStartPoint -> {
                // The start point is a toggle that covers every map. If the marker is already the
                // start point, all flags are cleared; otherwise only this marker on this map gets
                // the flag. As a result, at most one marker across all maps is the start point.
                val targetMap = oldState.currentMap
                if (targetMap == null) {
                    newState = oldState
                } else {
                    val markerId = intent.markerId
                    val marker = targetMap.markers.firstOrNull { it.id == markerId }
                    if (marker == null) {
                        newState = oldState
                    } else {
                        val shouldSelectStartPoint = !marker.isStartPoint
                        newState = oldState.copy(
                            maps = maps.map { map ->
                                map.copy(
                                    markers = map.markers.map { item ->
                                        item.copy(
                                            isStartPoint = shouldSelectStartPoint && map.id == targetMap.id && item.id == intent.markerId
                                        )
                                    }
                                )
                            }
                        )
                    }
                }
            }

            is CaseMapAction.DeleteMarker -> {
                // The selection is cleared only when the deleted marker was the selected one.
                newState = updateCurrentMap(oldState) { map ->
                    map.copy(markers = map.markers.filter { it.id != intent.markerId })
                }.copy(
                    selectedMarkerId = if (selectedMarkerId == intent.markerId) null else selectedMarkerId
                )
            }

            CaseMapAction.ClearMarkers -> {
                // Removes every marker on the current map and clears the selection. Other maps are
                // untouched.
                newState = updateCurrentMap(oldState) { map ->
                    map.copy(markers = emptyList())
                }.copy(selectedMarkerId = null)
            }

            // After the current map is removed, the first remaining map becomes current. If no
            // maps are left, currentMapId becomes null.
            CaseMapAction.DeleteMap -> {
                val mapIdToRemove = currentMapId
                if (mapIdToRemove != null) {
                    val remaining = maps.filter { it.id != mapIdToRemove }
                    newState = oldState.copy(
                        maps = remaining,
                        currentMapId = remaining.firstOrNull()?.id,
                        markerMode = false,
                        selectedMarkerId = null
                    )
                } else {
                    newState = oldState
                }
            }

            is CaseMapAction.ChangeMapImage -> {
                // The upload receives the map id captured now, not whichever map is current when
                // it finishes.
                val targetMapId = currentMapId
                if (targetMapId != null) {
                    val imageUri = intent.uri
                    viewModelScope.launch {
                        uploadMapImage(uri = imageUri, mapId = targetMapId)
                    }
                    // The local uri replaces the previous image, and the library and uploaded
                    // image fields are cleared.
                    newState = updateCurrentMap(oldState) { map ->
                        map.copy(
                            imageLocalUri = imageUri,
                            uploadedImage = null,
                            imageId = null,
                            imageUrl = null,
                            imagePath = null
                        )
                    }
                } else {
                    newState = oldState
                }
            }

            is CaseMapAction.AddMap -> {
                // Both ways of adding a map refuse a sixth map with a toast.
                if (maps.size >= 5) {
                    newState = oldState
                    effect = SubmitEffect.ShowToast("地图数量已达上限（最多 5 张）")
                } else {
                    // The new map id is one more than the largest existing id. Example: ids 1, 2
                    // and 4 give 5, and the default name becomes 自定义地图5.
                    val nextId = maps.maxOfOrNull { it.id }?.plus(1)?.toLong() ?: 1L
                    val imageUri = intent.uri
                    viewModelScope.launch {
                        uploadMapImage(uri = imageUri, mapId = nextId)
                    }
                    // The new map starts with only the local uri. It becomes current, with marker
                    // mode off and no marker selected.
                    val newMap = CaseMap(
                        id = nextId,
                        name = "自定义地图$nextId",
                        imageLocalUri = imageUri
                    )
                    newState = oldState.copy(
                        maps = maps + newMap,
                        currentMapId = newMap.id,
                        markerMode = false,
                        selectedMarkerId = null
                    )
                }
            }

            is CaseMapAction.AddMapFromLibrary -> {
                // A library image already carries its resourceId and baseUrl, so no upload is
                // launched for it.
                if (maps.size >= 5) {
                    newState = oldState
                    effect = SubmitEffect.ShowToast("地图数量已达上限（最多 5 张）")
                } else {
                    val nextId = maps.maxOfOrNull { it.id }?.plus(1)?.toLong() ?: 1L
                    val selected = intent.image
                    val newMap = CaseMap(
                        id = nextId,
                        name = "自定义地图$nextId",
                        uploadedImage = selected,
                        imageId = selected.resourceId,
                        imageUrl = selected.baseUrl
                    )
                    newState = oldState.copy(
                        maps = maps + newMap,
                        currentMapId = newMap.id,
                        markerMode = false,
                        selectedMarkerId = null
                    )
                }
            }

            is CaseMapAction.ChangeMapImageFromLibrary -> {
                val selected = intent.image
                // Takes the library image's id and url and clears the local uri and path. With no
                // current map, updateCurrentMap returns the state unchanged.
                newState = updateCurrentMap(oldState) { map ->
                    map.copy(
                        imageId = selected.resourceId,
                        imageUrl = selected.baseUrl,
                        uploadedImage = selected,
                        imageLocalUri = null,
                        imagePath = null
                    )
                }
            }

            is CaseMapAction.SelectMap -> {
                // Switching maps always leaves marker mode and clears the marker selection, so
                // these never refer to another map's markers.
                newState = oldState.copy(
                    currentMapId = intent.mapId,
                    markerMode = false,
                    selectedMarkerId = null
                )
            }

            is CaseMapAction.RenameMap -> {
                // The name is stored trimmed. An empty or blank name is refused with a toast.
                val trimmed = intent.name.trim()
                if (trimmed.isEmpty()) {
                    newState = oldState
                    effect = SubmitEffect.ShowToast("请输入地图名称")
                } else {
                    newState = updateCurrentMap(oldState) { map ->
                        map.copy(name = trimmed)
                    }
                }
            }

            CaseMapAction.SaveDraft -> {
                // The maps are written to the store first. buildDraft then takes the rest of the
                // draft from the store and the maps from this state. The save runs with
                // SavePolicy.AUTO and the state is left unchanged.
                draftStore.maps = maps
                val draft = buildDraft(state = oldState)
                viewModelScope.launch {
                    performSave(draft, SavePolicy.AUTO)
                }
                newState = oldState
            }

            is CaseMapAction.ResolveDraftConflict -> {
                // Only acts while a conflict is open. Overwriting saves under the conflicting
                // draft's id with OVERWRITE; otherwise the current id is kept and INSERT_NEW is
                // used. The conflict is closed either way.
                val conflict = oldState.draftConflict
                if (conflict == null) {
                    newState = oldState
                } else {
                    val draft = buildDraft(state = oldState, overrideId = if (intent.overwrite) conflict.draftId else 0L)
                    viewModelScope.launch {
                        performSave(draft, if (intent.overwrite) SavePolicy.OVERWRITE else SavePolicy.INSERT_NEW)
                    }
                    newState = oldState.copy(draftConflict = null)
                }
            }

            CaseMapAction.DismissDraftConflict -> {
                newState = oldState.copy(draftConflict = null)
            }

            CaseMapAction.Submit -> {
                // Guards against a second submit while one is in flight.
                if (oldState.isSubmitting) {
                    newState = oldState
                } else {
                    draftStore.maps = maps
                    // Built like buildDraft but without resetIds. Example: a stored stage of 1
                    // becomes 3, while 4 stays 4.
                    val draft = draftStore.draft.copy(
                        voices = sharedMapState.mutableSounds.value,
                        maps = maps,
                        stage = maxOf(draftStore.draft.stage, 3),
                        updateTime = System.currentTimeMillis()
                    )
                    // The first failing check is shown as a toast and nothing is sent.
                    val error = submitError(draft)
                    if (error != null) {
                        newState = oldState
                        effect = SubmitEffect.ShowToast(error)
                    } else {
                        // A non-blank caseId marks the submit as a sync of an existing case rather
                        // than a new one.
                        val isSync = draft.caseId.isNotBlank()
                        viewModelScope.launch {
                            onSubmit(draft, isSync)
                        }
                        newState = oldState.copy(isSubmitting = true)
                    }
                }
            }
        }

        // 生成数量始终限制在当前地图剩余可添加的标点数以内
        val remaining = newState.remainingMarkerSlots
        // Runs after every action. Example: with 2 slots left, a count of 5 becomes 2; with no
        // slots or no current map, it becomes 0; with 3 left, a count of 0 becomes 1.
        val clamped = if (remaining <= 0) 0 else newState.generateCount.coerceIn(1, remaining)
        if (clamped != newState.generateCount) {
            newState = newState.copy(generateCount = clamped)
        }

        // Returns the state and the optional effect together, and the effect is shown once.
        return newState to effect
    }

    // ---- The creation flow's (CaseCreateFlowRoute) names ----

    /** Set once the map step has asked for its maps, so the load runs once per view model. */
    private var mapsLoadRequested = false

    /**
     * The flow's page changed to the 1-based [step]. On the map step (3) the maps load once (unless they are
     * already shown), and while the step stays shown its toasts and the submit result go to the screen.
     */
    suspend fun onStepChanged(step: Int) {
        // Pages other than 3 return at once.
        if (step != 3) return
        if (!mapsLoadRequested) {
            mapsLoadRequested = true
            // The load is skipped when the stage is already CONTENT, for example when maps came
            // with the stored draft.
            if (state.value.stage != CaseContentStatus.CONTENT) handleIntent(CaseMapAction.Load)
        }
        com.peldavex.ai.compose.feature.case_.view.collectNavigationEvents(this, draftStore)
    }

    /** The case info changed: a map step that failed for want of it ([CaseContentStatus.ERROR]) loads again. */
    fun updateAiContext(context: CaseAiContext) {
        // Only a named context retries, and only from ERROR. This means a load that is already
        // running or finished is not restarted.
        if (context.hasName && state.value.stage == CaseContentStatus.ERROR) handleIntent(CaseMapAction.Load)
    }

    /** The map screen's intents, as the view model's actions ([toAction]). */
    fun onEvent(event: CaseMapIntent) = handleIntent(event.toAction(state.value))

    /** Save draft: with a same-name conflict open, [MapSetupEvent.SetReady] overwrites (true) or saves anew. */
    fun onEvent(event: MapSetupEvent) = when (event) {
        is MapSetupEvent.SetReady ->
            if (state.value.draftConflict != null) handleIntent(CaseMapAction.ResolveDraftConflict(event.ready))
            else handleIntent(CaseMapAction.SaveDraft)
    }

    /**
     * Goes through the Submit branch, which checks isSubmitting and then submitError.
     */
    fun submit() = handleIntent(CaseMapAction.Submit)

    /**
     * Closes the conflict without saving anything.
     */
    fun dismissDraftConflict() = handleIntent(CaseMapAction.DismissDraftConflict)


    /** 用新的地图列表重置页面内容，并默认选中第一张地图。 */
    internal fun withMaps(
        state: UiState2,
        maps: List<CaseMap>
    ): UiState2 {
        // Resets the page to CONTENT for a new map list. It selects the first map, or none when
        // the list is empty, and clears marker mode, marker selection and errors.
        return state.copy(
            stage = CaseContentStatus.CONTENT,
            maps = maps,
            currentMapId = maps.firstOrNull()?.id,
            markerMode = false,
            selectedMarkerId = null,
            errorMessage = null
        )
    }

    /** 只对当前选中的地图应用修改；没有选中地图时原样返回。 */
    private fun updateCurrentMap(state: UiState2, transform: (CaseMap) -> CaseMap): UiState2 {
        // All marker edits go through here, so they only ever touch the map whose id is current.
        val mapId = state.currentMapId ?: return state
        return state.copy(
            maps = state.maps.map { map -> if (map.id == mapId) transform(map) else map }
        )
    }

    /**
     * Returns true when submitting may go on. Non-video covers pass. A missing video or a blank
     * task id shows a toast and fails, while a null task id passes. A failed query shows its
     * message and fails. A result with status 2 fails with its message, or a default text if that
     * is blank, and every other status passes.
     */
    suspend fun checkCoverVideoRisk(
        draft: CaseDraft
    ): Boolean {
        val info = draft.info
        if (info.coverKind != CaseCoverKind.VIDEO) return true

        val video = info.coverVideo
        if (video == null) {
            postEffect(SubmitEffect.ShowToast("封面视频还未上传完成，请稍后重试"))
            return false
        }
        val taskId = video.taskId
        if (taskId.isNullOrBlank()) {
            if (taskId == null) return true
            postEffect(SubmitEffect.ShowToast("封面视频还未上传完成，请稍后重试"))
            return false
        }

        val risk = videoAuditRepository.queryVideoRisk(taskId).getOrElse { t ->
            postEffect(SubmitEffect.ShowToast(t.message ?: "视频审核状态查询失败，请稍后重试"))
            return false
        }

        return when (risk.status) {
            2 -> {
                postEffect(SubmitEffect.ShowToast(risk.message.ifBlank { "封面视频未通过审核，请更换视频后重试" }))
                false
            }
            else -> true
        }
    }

    /**
     * Merges the store's draft with the state's maps and the shared sounds, raises the stage to at
     * least 3 and stamps the current time. An overrideId of 0 keeps the current id; any other
     * value replaces it. Example: buildDraft(state, 42) saves under id 42.
     */
    private fun buildDraft(state: UiState2, overrideId: Long = 0L): CaseDraft {
        val current = draftStore.draft
        return current.copy(
            id = if (overrideId == 0L) current.id else overrideId,
            voices = sharedMapState.mutableSounds.value,
            maps = state.maps,
            stage = maxOf(current.stage, 3),
            updateTime = System.currentTimeMillis()
        ).resetIds()
    }

    /** 找到第一张存在重名地点的地图并返回提示信息，没有则返回 null。 */
    private fun duplicateMarkerMessage(maps: List<CaseMap>): String? {
        // Scans the maps in order and reports only the first map with a repeated name. Names are
        // trimmed and blank ones ignored, so "A" and " A" count as the same name, while two blank
        // names are not reported.
        for (map in maps) {
            val name = firstDuplicate(map.markers.map { it.name.trim() }.filter { it.isNotEmpty() })
            if (name != null) {
                return "「${map.name.trim().ifEmpty { "地图" }}」里的地点名称不能重复：$name"
            }
        }
        return null
    }

    /** 校验案件基础信息、标签、角色、地图和标点，返回第一条错误信息，通过返回 null。 */
    private fun validationMessage(draft: CaseDraft): String? {
        val info = draft.info
        // The first rule that fails wins, in the order listed. If the tag map has no entries at
        // all, all() is true and it counts as no tag chosen.
        return when {
            info.caseName.isBlank() -> "请先填写案件名称"
            info.cover == null -> "请先上传案件封面"
            info.synopsis.isBlank() -> "请先填写案件简介"
            info.baseInfo.isBlank() -> "请先填写案件基本情况"
            info.tags.values.all { it.isEmpty() } -> "请至少选择一个案件标签"
            draft.roles.isEmpty() -> "请至少添加一名角色"
            draft.maps.isEmpty() -> "请至少保留一张现场地图"
            else -> draft.maps.withIndex().firstNotNullOfOrNull { (index, map) ->
                if (map.markers.isEmpty()) {
                    "「${map.name.trim().ifEmpty { "第${index + 1}张地图" }}」还没有添加标点，请至少添加一个"
                } else {
                    // Stops at the first map without markers. An unnamed map is reported by its
                    // position, so the second map becomes 第2张地图.
                    null
                }
            }
        }
    }

    /** 提交前最终校验（角色名/地图名/地点名重复 + 基础信息 + 各地图是否有标点），返回错误信息，通过返回 null。 */
    private fun submitError(draft: CaseDraft): String? =
        draft.roles.firstDuplicateRoleName()?.let { "角色名称不能重复：$it" }
            ?: firstDuplicate(draft.maps.map { it.name.trim() }.filter { it.isNotEmpty() })?.let {
                "地图名称不能重复：$it"
            }
            ?: duplicateMarkerMessage(draft.maps)
            ?: validationMessage(draft)
}

/** 列表中出现次数 > 1 的第一个值（若没有重复则返回 null）。 */
private fun firstDuplicate(names: List<String>): String? =
    names.groupingBy { it }.eachCount().entries.firstOrNull { it.value > 1 }?.key
