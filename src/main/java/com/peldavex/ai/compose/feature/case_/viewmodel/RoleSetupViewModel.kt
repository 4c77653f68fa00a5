/*
 * Runs the role step of case creation as an MVI view model. It reduces each RoleAction into a new
 * CaseRoleUiState and an optional one-shot CaseMapEffect. Branches that need AI generation, avatar
 * upload or draft saving launch a coroutine, and that coroutine reports back through setState and
 * postEffect. State flows both ways with CaseDraftStore: the first non-empty draft roles are
 * loaded once, the store's fail reason is copied in, and every distinct roles list is written
 * back. Per-role sounds live in SoundSelectState, which is pruned on removal and consulted during
 * validation. The screen drives it through the onEvent overloads, reset and dismissDraftConflict,
 * and reads pageRequests to learn when to move on.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.DraftNameConflict
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseImageRepository
import com.peldavex.ai.compose.feature.case_.repository.RoleSetupRepository
import com.peldavex.ai.compose.feature.case_.repository.SaveDraftResult
import com.peldavex.ai.compose.feature.case_.repository.SavePolicy
import mappers.toRoleParam
import ai.feature.mvi.CaseMapEffect
import ai.feature.mvi.CaseRoleUiState
import ai.feature.mvi.RoleAction
import casestate.RoleSetupEvent
import rolesetup.AddSoundUiIntent
import rolesetup.toAction
import ai.feature.mvi.RoleValidator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import app.toast.ToastUtil
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Starts from a default CaseRoleUiState. The repositories do the generation, upload and save
 * calls, while roleStore and draftStore hold state that this class both reads and writes.
 */
class RoleSetupViewModel(
    private val aiRepository: RoleSetupRepository,
    private val imageRepository: CaseImageRepository,
    private val draftRepository: CaseDraftRepository,
    private val roleStore: SoundSelectState,
    private val draftStore: CaseDraftStore,
) : BaseMviViewModel<CaseRoleUiState, RoleAction, CaseMapEffect>(CaseRoleUiState()) {

    /**
     * A getter alias for the base class's mutableState, so each read sees the latest value. Async
     * callbacks read it instead of the oldState captured when the action was reduced.
     */
    private val _state get() = mutableState
    /**
     * Source of ids for new roles, post-incremented on each use. loadDraft rebases it past the
     * largest loaded id, so loaded ids 3 and 7 make the next new role 8.
     */
    private var nextRoleId = 1L
    /**
     * Set on the first draft load so that neither init nor the store collector loads a draft again
     * over the user's edits.
     */
    private var draftLoaded = false

    init {
        // If the store already has a draft with roles at construction, it is loaded synchronously
        // so the first state already shows them.
        draftStore.draft.takeIf { it.roles.isNotEmpty() }?.let { draft ->
            draftLoaded = true
            loadDraft(draft)
        }

        // Handles roles that reach the store after construction. It loads only on a non-empty
        // list, only once, and only while this screen has no roles of its own.
        viewModelScope.launch {
            draftStore.draftState
                .map { it.roles }
                .distinctUntilChanged()
                .collect { roles ->
                    if (roles.isNotEmpty() && !draftLoaded && _state.value.roles.isEmpty()) {
                        draftLoaded = true
                        // Loads the store's whole current draft, not just the collected roles, so
                        // the AI context derived from its info comes along too.
                        loadDraft(draftStore.draft)
                    }
                }
        }

        // Copies the store's fail reason into auditFailedReason each time it changes.
        viewModelScope.launch {
            draftStore.draftState
                .map { it.failReason }
                .distinctUntilChanged()
                .collect { reason ->
                    setState(_state.value.copy(auditFailedReason = reason))
                }
        }

        // Writes each distinct roles list back to the store, so changes made by any reducer branch
        // or async callback reach it.
        viewModelScope.launch {
            state
                .map { it.roles }
                .distinctUntilChanged()
                .collect { roles ->
                    draftStore.setRoles(roles)
                }
        }
    }

    /**
     * Returns the next state plus an optional effect. Async branches return an interim state at
     * once, and their coroutine later applies its result to the then-current state.
     */
    override fun reduce(oldState: CaseRoleUiState, intent: RoleAction): Pair<CaseRoleUiState, CaseMapEffect?> {
        val roles = oldState.roles
        return when (intent) {

            is RoleAction.ChangeGenerateCount -> {
                // Caps the count by free slots and by MAX_GENERATE_COUNT. With 12 roles, remain is
                // 3 and maxGen is min(3, 5) = 3, so a request for 5 becomes 3 and a request for 0
                // becomes 1.
                val remain = MAX_ROLE_COUNT - roles.size
                val maxGen = min(remain, MAX_GENERATE_COUNT)
                // With 15 roles maxGen is 0, and coerceIn(1, 0) would throw, so the full case is
                // answered with a toast before clamping.
                if (maxGen < 1) {
                    oldState to CaseMapEffect.ShowToast("角色数量已达上限（最多 $MAX_ROLE_COUNT 个）")
                } else {
                    oldState.copy(generateCount = intent.count.coerceIn(1, maxGen)) to null
                }
            }

            is RoleAction.GenerateRoles -> {
                // Ignores repeat taps while a generation is running. This branch sets
                // isGenerating, and both callback paths clear it.
                if (oldState.isGenerating) return oldState to null
                if (!oldState.aiContext.hasName) return oldState to CaseMapEffect.ShowToast("未获取到案件名称，请返回第一步填写")
                // Generation needs a case name in aiContext and at least one free slot.
                val remain = MAX_ROLE_COUNT - roles.size
                if (remain < 1) return oldState to CaseMapEffect.ShowToast("角色数量已达上限（最多 $MAX_ROLE_COUNT 个）")
                // Re-clamps the stored count, since roles may have been added after it was chosen.
                // A generateCount of 5 with 13 roles yields 2.
                val count = oldState.generateCount.coerceIn(1, min(remain, MAX_GENERATE_COUNT))
                // The current roles are sent with the request as role params.
                val existing = roles.map { it.toRoleParam() }
                viewModelScope.launch {
                    aiRepository.generateRoles(oldState.aiContext, count, existing)
                        .onSuccess { generated ->
                            if (generated.isEmpty()) {
                                setState(_state.value.copy(isGenerating = false))
                                postEffect(CaseMapEffect.ShowToast("未生成角色，请稍后重试"))
                            } else {
                                val value = _state.value
                                // Generated roles get fresh ids from nextRoleId and start
                                // collapsed. They are appended to the roles as they are now, so
                                // edits made while waiting are kept.
                                setState(value.copy(roles = value.roles + generated.map { it.copy(id = nextRoleId++, expanded = false) }, isGenerating = false))
                            }
                        }
                        .onFailure { e -> setState(_state.value.copy(isGenerating = false)); postEffect(CaseMapEffect.ShowToast(e.message ?: "AI 生成角色失败")) }
                }
                // Returned immediately, so the busy flag shows before the request completes.
                oldState.copy(isGenerating = true) to null
            }

            is RoleAction.AddRole -> {
                if (roles.size >= MAX_ROLE_COUNT) return oldState to CaseMapEffect.ShowToast("角色数量已达上限（最多 $MAX_ROLE_COUNT 个）")
                // Collapses every existing role. The new blank role takes the next id and keeps
                // CaseRole's default expanded flag.
                oldState.copy(roles = roles.map { it.copy(expanded = false) } + CaseRole(id = nextRoleId++)) to null
            }

            is RoleAction.RemoveRole -> {
                val roleId = intent.roleId
                // Drops the removed role's entry from the sounds map by replacing the map's value,
                // so validation and later drafts see no sound for that id.
                val sounds = roleStore.mutableSounds
                if (sounds.value.containsKey(roleId)) {
                    sounds.value = sounds.value - roleId
                }
                oldState.copy(roles = roles.filter { it.id != roleId }) to null
            }

            is RoleAction.ToggleRoleExpand -> {
                oldState.copy(roles = roles.map { if (it.id == intent.roleId) it.copy(expanded = !it.expanded) else it }) to null
            }

            is RoleAction.UpdateRole -> {
                val updated = intent.role
                // Replaces the role with the matching id. When the update marks it as culprit,
                // every other role loses the flag.
                val newRoles = roles.map { r ->
                    when {
                        r.id == updated.id -> updated
                        updated.isCulprit -> r.copy(isCulprit = false)
                        else -> r
                    }
                }
                oldState.copy(roles = newRoles) to null
            }

            is RoleAction.MoveRole -> {
                // Equal or out-of-range indices leave the state unchanged. Otherwise the role is
                // removed and reinserted: moving index 0 to 2 on [A, B, C] gives [B, C, A].
                val from = intent.from; val to = intent.to
                if (from == to || from !in roles.indices || to !in roles.indices) oldState to null
                else oldState.copy(roles = roles.toMutableList().apply { add(to, removeAt(from)) }) to null
            }

            is RoleAction.UploadRoleAvatar -> {
                val roleId = intent.roleId
                // The local uri shows at once and any earlier uploaded avatar is cleared. Success
                // sets the uploaded image; failure clears the local uri and shows a toast.
                val uri = intent.uri
                viewModelScope.launch {
                    imageRepository.uploadImage(uri, true)
                        .onSuccess { image ->
                            val value = _state.value
                            setState(value.copy(roles = value.roles.map { if (it.id == roleId) it.copy(avatar = image) else it }))
                        }
                        .onFailure { e ->
                            val value = _state.value
                            setState(value.copy(roles = value.roles.map { if (it.id == roleId) it.copy(avatarLocalUri = null) else it }))
                            postEffect(CaseMapEffect.ShowToast(e.message ?: "头像上传失败"))
                        }
                }
                oldState.copy(
                    roles = roles.map { if (it.id == roleId) it.copy(avatarLocalUri = uri, avatar = null) else it },
                ) to null
            }

            is RoleAction.SetRoleAvatarFromLibrary -> {
                // Choosing from the library clears the local uri, so only the chosen image
                // remains.
                oldState.copy(
                    roles = roles.map { if (it.id == intent.roleId) it.copy(avatarLocalUri = null, avatar = intent.image) else it },
                ) to null
            }

            is RoleAction.SaveDraft -> {
                // Syncs the store's roles right away rather than waiting for the state collector.
                draftStore.setRoles(roles)
                // A draftId of 0 makes buildDraft keep the store draft's own id.
                val draft = buildDraft(oldState, draftId = 0L)
                viewModelScope.launch {
                    // Inserted and Updated both record the returned id in the store. NameConflict
                    // opens the conflict dialog through draftConflict.
                    draftRepository.save(draft, SavePolicy.AUTO)
                        .onSuccess { result ->
                            when (result) {
                                is SaveDraftResult.Inserted -> {
                                    draftStore.setDraftId(result.draftId)
                                    postEffect(CaseMapEffect.ShowToast("草稿已保存"))
                                }
                                is SaveDraftResult.Updated -> {
                                    draftStore.setDraftId(result.draftId)
                                    postEffect(CaseMapEffect.ShowToast("草稿已更新"))
                                }
                                is SaveDraftResult.NameConflict -> {
                                    setState(_state.value.copy(draftConflict = DraftNameConflict(sameNameCount = result.sameNameCount, draftId = result.existingDraftId, caseName = result.caseName)))
                                }
                            }
                        }
                        .onFailure { e ->
                            postEffect(CaseMapEffect.ShowToast(e.message ?: "草稿保存失败"))
                        }
                }
                // The state is unchanged here; results arrive later through setState and
                // postEffect.
                oldState to null
            }

            is RoleAction.ResolveDraftConflict -> {
                // Without an open conflict this action does nothing.
                val conflict = oldState.draftConflict ?: return oldState to null
                // Overwrite saves under the conflicting draft's id with OVERWRITE. Otherwise the
                // store's id is kept and INSERT_NEW is used.
                val draft = buildDraft(oldState, draftId = if (intent.overwrite) conflict.draftId else 0L)
                val policy = if (intent.overwrite) SavePolicy.OVERWRITE else SavePolicy.INSERT_NEW
                viewModelScope.launch {
                    draftRepository.save(draft, policy)
                        .onSuccess { result ->
                            when (result) {
                                is SaveDraftResult.Inserted -> {
                                    draftStore.setDraftId(result.draftId)
                                    postEffect(CaseMapEffect.ShowToast("草稿已保存"))
                                }
                                is SaveDraftResult.Updated -> {
                                    draftStore.setDraftId(result.draftId)
                                    postEffect(CaseMapEffect.ShowToast("草稿已更新"))
                                }
                                is SaveDraftResult.NameConflict -> {
                                    setState(_state.value.copy(draftConflict = DraftNameConflict(sameNameCount = result.sameNameCount, draftId = result.existingDraftId, caseName = result.caseName)))
                                }
                            }
                        }
                        .onFailure { e ->
                            postEffect(CaseMapEffect.ShowToast(e.message ?: "草稿保存失败"))
                        }
                }
                // The dialog closes at once, and another NameConflict from this save reopens it.
                oldState.copy(draftConflict = null) to null
            }

            is RoleAction.DismissDraftConflict -> {
                oldState.copy(draftConflict = null) to null
            }

            is RoleAction.GoToMapSetup -> {
                // The lookup tells the validator whether roleStore holds a sound for a given role.
                val validation = RoleValidator.validateRoles(roles) { roleId -> roleStore.sounds.value.containsKey(roleId) }
                // A message means validation failed: the state may change to focus one role, and
                // the message is shown as a toast. No message means navigation.
                validation.message?.let { msg ->
                    // Expand only the role that failed validation
                    val next = validation.highlightRoleId?.let { id ->
                        oldState.copy(roles = roles.map { it.copy(expanded = it.id == id) })
                    } ?: oldState
                    next to CaseMapEffect.ShowToast(msg)
                } ?: (oldState to CaseMapEffect.NavigateToMapSetup)
            }
        }
    }

    /**
     * Starts from the store's draft, takes roles from the given state and sounds from roleStore,
     * raises stage to at least 2 (1 becomes 2, 3 stays 3), stamps the current time, then applies
     * resetIds.
     */
    private fun buildDraft(oldState: CaseRoleUiState, draftId: Long): CaseDraft {
        val draft = draftStore.draft
        return draft.copy(
            id = if (draftId == 0L) draft.id else draftId,
            roles = oldState.roles,
            voices = roleStore.sounds.value,
            stage = maxOf(draft.stage, 2),
            updateTime = System.currentTimeMillis(),
        ).resetIds()
    }

    /**
     * Collapses all loaded roles and rebases nextRoleId, so a draft with no roles gives 1. It
     * derives the AI context from the draft's info and writes the context and roles to both the
     * state and the store.
     */
    fun loadDraft(draft: CaseDraft) {
        val loadedRoles = draft.roles.map { it.copy(expanded = false) }
        nextRoleId = (loadedRoles.maxOfOrNull { it.id } ?: 0L) + 1L
        val context = draft.info.toAiContext()
        setState(_state.value.copy(aiContext = context, roles = loadedRoles))
        draftStore.aiContext.value = context
        draftStore.setRoles(loadedRoles)
    }

    fun setAiContext(context: CaseAiContext) {
        // An equal context skips setState, avoiding a redundant state emission.
        if (_state.value.aiContext == context) return
        setState(_state.value.copy(aiContext = context))
    }

    /** The creation flow's names: [setAiContext], the next-step check, closing the conflict dialog. */
    fun updateAiContext(context: CaseAiContext) = setAiContext(context)

    /** The role screen's intents, as the view model's actions ([toAction]). */
    fun onEvent(event: AddSoundUiIntent) {
        // toAction receives the current roles. When it returns null, the event is dropped.
        event.toAction(state.value.roles)?.let { handleIntent(it) }
    }

    /** Save draft: with a same-name conflict open, [RoleSetupEvent.SetReady] overwrites (true) or saves anew. */
    fun onEvent(event: RoleSetupEvent) = when (event) {
        is RoleSetupEvent.SetReady ->
            if (state.value.draftConflict != null) handleIntent(RoleAction.ResolveDraftConflict(event.ready))
            else handleIntent(RoleAction.SaveDraft)
    }

    /** The step bar's next button: checks the roles ([RoleAction.GoToMapSetup]); [pageRequests] then asks for the map page. */
    fun reset() = handleIntent(RoleAction.GoToMapSetup)

    /**
     * Closes the conflict dialog without saving.
     */
    fun dismissDraftConflict() = handleIntent(RoleAction.DismissDraftConflict)

    /**
     * Pager pages (0-based) this step asks the flow to show: the map page (2) once the roles pass the check.
     * A check message ([CaseMapEffect.ShowToast]) is shown on the way.
     */
    val pageRequests: Flow<Int>
        get() = effect
            .onEach { if (it is CaseMapEffect.ShowToast) ToastUtil.show(it.message) }
            .filter { it == CaseMapEffect.NavigateToMapSetup }
            .map { 2 }

    /**
     * Reducer limits: at most 15 roles in total and at most 5 generated per request.
     */
    private companion object {
        const val MAX_ROLE_COUNT = 15
        const val MAX_GENERATE_COUNT = 5
    }
}
