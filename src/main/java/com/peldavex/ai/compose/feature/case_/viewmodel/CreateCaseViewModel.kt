/*
 * Drives the create/edit case form. Each action passed to reduce yields a new CaseEditUiState plus
 * an optional one-shot effect, usually a toast. Loading, uploading, generating and saving are
 * launched as coroutines in viewModelScope that hand off to suspend helpers. On construction it
 * restores any stored draft into state, dispatches the tag-board and preset-style loads, follows
 * the external BGM selection, and writes each distinct draft-info projection of state back into
 * draftStore. When a save builds a CaseDraft, draftStore.draft supplies the id, stage and other
 * fields the form does not touch, while state supplies the form data.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import app.state3.Resource
import appContext.AppContextHolder
import ai.feature.mvi.AiGenerateParams
import ai.feature.mvi.CaseCreateAction
import ai.feature.mvi.CaseCreateEffect
import ai.feature.mvi.CaseEditUiState
import ai.feature.mvi.CaseEditIntent
import casestate.CreateCaseEvent
import ai.feature.mvi.CaseTagBoard
import ai.feature.mvi.TagCategory
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import com.peldavex.ai.compose.feature.case.model.CaseStyleMode
import com.peldavex.ai.compose.feature.case_.repository.CaseCreateRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseImageRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseInfoRepository
import com.peldavex.ai.compose.feature.case_.repository.SavePolicy
import com.peldavex.ai.compose.feature.case_.util.CoverMediaUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 创建/编辑案例 ViewModel：[reduce] 根据当前 state 与意图计算新 state，
 * 远程加载、上传、生成与保存等副作用在协程中执行。
 */
class CreateCaseViewModel(
    internal val caseRepository: CaseCreateRepository,
    internal val styleRepository: CaseImageRepository,
    internal val tagRepository: CaseDraftRepository,
    private val uploadRepository: CaseImageRepository,
    internal val draftStore: CaseDraftStore,
    internal val tagBoardStore: SoundSelectState,
    internal val historyRepository: CaseInfoRepository,
) : BaseMviViewModel<CaseEditUiState, CaseCreateAction, CaseCreateEffect>(CaseEditUiState()) {

    /**
     * Limits preset-style loading to one launch per view model. Both LoadPresetStyles and
     * ChangeStyleMode set it before launching loadPresetStyles, and no code in this class resets
     * it.
     */
    private var presetLoaded = false

    /** Cleared by [loadPresetStyles] when the preset styles have loaded (or failed to). */
    internal var isLoadingPresetStyles = false

    init {
        // 进入创建/编辑页：若本地已有草稿则恢复到 State。
        val d = draftStore.draft
        // A draft is restored only when it has content or its info differs from a default
        // CaseDraftInfo(), so an empty store leaves the initial state as it is.
        if (d.hasContent() || d.info != CaseDraftInfo()) applyDraft(d)

        // These go through handleIntent rather than direct launches: that way the tag board is
        // marked Loading in state and the presetLoaded guard is applied.
        handleIntent(CaseCreateAction.LoadTagBoard)
        handleIntent(CaseCreateAction.LoadPresetStyles)

        // 跟随外部 BGM 选择。
        viewModelScope.launch { observeBgmSelection() }

        // 由 state 派生的草稿信息变化时写回草稿存储。
        viewModelScope.launch {
            // Each state emission is mapped to its draft info and equal consecutive values are
            // dropped, so emissions that leave the draft info unchanged cause no store write.
            state.map { it.toDraftInfo() }
                .distinctUntilChanged()
                .collect { info -> draftStore.setDraftInfo(info) }
        }
    }

    /**
     * 处理一个用户意图，返回新 state 与可选的一次性效果；副作用在这里启动协程。
     */
    override fun reduce(
        oldState: CaseEditUiState,
        intent: CaseCreateAction
    ): Pair<CaseEditUiState, CaseCreateEffect?> =
        when (intent) {
            /* 远程标签板：发起加载并标记为加载中。 */
            CaseCreateAction.LoadTagBoard -> {
                // The Loading placeholder is returned synchronously while onLoadTagBoard runs
                // later, so its result can only reach the screen as a later state update.
                viewModelScope.launch { onLoadTagBoard() }
                oldState.copy(tagBoard = Resource.Loading) to null
            }

            is CaseCreateAction.ChangeCaseName -> oldState.copy(caseName = intent.value) to null

            /* 封面选图：按 mime/文件名识别 IMAGE / VIDEO / GIF（无法判定回落 IMAGE），
             * 以本地 URI 落地并发起后台上传。 */
            is CaseCreateAction.ChangeCover -> {
                // The raw string is used as-is for the preview, the uploads and the size and
                // duration probes. Each resolver lookup below is wrapped in runCatching, so an
                // unparseable URI or a provider failure becomes null instead of throwing out of
                // reduce.
                val raw = intent.uri
                val ctx = AppContextHolder.get()
                val uri = runCatching { Uri.parse(raw) }.getOrNull()
                val mime = uri?.let { runCatching { ctx.contentResolver.getType(it) }.getOrNull() }
                // The display name falls back to the raw string when the URI is null, the query
                // fails or returns no row, or the name is blank. The extension is then still
                // checked, e.g. raw "x/clip.MOV" with no provider row gives lowerName
                // "x/clip.mov".
                val displayName = uri
                    ?.let { u ->
                        runCatching {
                            ctx.contentResolver.query(
                                u,
                                arrayOf(OpenableColumns.DISPLAY_NAME),
                                null,
                                null,
                                null
                            )
                                ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
                        }.getOrNull().orEmpty()
                    }
                    ?.ifBlank { raw }
                    ?: raw
                val lowerMime = mime.orEmpty().lowercase()
                val lowerName = displayName.lowercase()
                // The video check comes first: a "video/" mime or an .mp4/.mov/.m4v name gives
                // VIDEO. Then "image/gif" or .gif gives GIF, and anything else, including no mime
                // and an unknown extension, falls back to IMAGE. For example, mime "image/gif"
                // with name "a.mp4" is VIDEO.
                val kind = when {
                    lowerMime.startsWith("video/") || lowerName.endsWith(".mp4") ||
                    lowerName.endsWith(".mov") || lowerName.endsWith(".m4v") -> CaseCoverKind.VIDEO

                    lowerMime == "image/gif" || lowerName.endsWith(".gif") -> CaseCoverKind.GIF
                    else -> CaseCoverKind.IMAGE
                }
                if (kind == CaseCoverKind.VIDEO) {
                    // 视频封面约束：大小 ≤50MB、时长 ≤20s（超限拦截并提示）。
                    val sizeBytes = runCatching {
                        // The size is -1 when the query throws, no cursor is returned or there is
                        // no first row. The range check below ignores -1, so an unknown size never
                        // blocks the pick.
                        ctx.contentResolver.query(Uri.parse(raw), arrayOf(OpenableColumns.SIZE), null, null, null)
                            ?.use { c -> if (c.moveToFirst()) c.getLong(0) else -1L } ?: -1L
                    }.getOrDefault(-1L)
                    // 50 MiB is 52,428,800 bytes. The message divides by 1024 twice and truncates,
                    // so 60,000,000 bytes reports 57MB.
                    val sizeLimit = 50L * 1024 * 1024
                    val violation = when {
                        // The duration is probed only when the size check passes. A size of 0 or
                        // -1 skips the size limit and goes straight to the duration check.
                        sizeBytes in 1..Long.MAX_VALUE && sizeBytes > sizeLimit ->
                            "视频不能超过 50MB，当前 ${sizeBytes / 1024 / 1024}MB"

                        else -> {
                            // 时长用 MediaMetadataRetriever：try 内取值，finally 单独 runCatching 释放。
                            var durationMs = -1L
                            // Any failure in setDataSource or extraction leaves durationMs at -1,
                            // which passes the check. release runs in finally under its own
                            // runCatching, so a release error cannot discard an already extracted
                            // value.
                            runCatching {
                                val mmr = MediaMetadataRetriever()
                                try {
                                    mmr.setDataSource(AppContextHolder.get(), Uri.parse(raw))
                                    durationMs =
                                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                            ?.toLongOrNull() ?: -1L
                                } finally {
                                    runCatching { mmr.release() }
                                }
                            }
                            // Only more than 20,000 ms is rejected, so exactly 20 s passes. The
                            // message truncates, e.g. 20,999 ms shows 20s.
                            if (durationMs > 20_000L) "视频不能超过 20s，当前 ${durationMs / 1000}s"
                            else null
                        }
                    }
                    if (violation != null) {
                        // On a violation the state is returned unchanged, so the existing cover
                        // stays and only the toast is emitted.
                        oldState to CaseCreateEffect.ShowToast(violation)
                    } else {
                        // Unlike images, a video cover gets no local preview here: coverLocalUri
                        // and coverVideo are null in the returned state, so any value for them has
                        // to come from uploadVideoCover's coroutine.
                        viewModelScope.launch { uploadVideoCover(raw) }
                        // 视频封面：清空本地 URI 与已上传封面，标记上传中。
                        oldState.copy(
                            coverLocalUri = null,
                            cover = null,
                            coverKind = CaseCoverKind.VIDEO,
                            coverVideo = null,
                            isCoverUploading = true,
                        ) to null
                    }
                } else {
                    // For IMAGE and GIF the raw URI is shown at once as coverLocalUri while
                    // onCoverSelected runs. cover is cleared so that a previous upload result does
                    // not sit beside the new preview.
                    viewModelScope.launch { onCoverSelected(raw, kind) }
                    // 先以本地 URI 预览并标记上传中。
                    oldState.copy(
                        coverLocalUri = raw,
                        cover = null,
                        coverKind = kind,
                        coverVideo = null,
                        isCoverUploading = true,
                    ) to null
                }
            }

            // The local file at coverLocalUri is deleted only when the current cover is a VIDEO.
            // In every case the kind then resets to IMAGE and the uploading flag is cleared.
            CaseCreateAction.RemoveCover -> {
                // 视频封面时一并删除本地文件。
                if (oldState.coverKind == CaseCoverKind.VIDEO) CoverMediaUtils.deleteCoverFrame(oldState.coverLocalUri)
                oldState.copy(
                    coverLocalUri = null,
                    cover = null,
                    coverKind = CaseCoverKind.IMAGE,
                    coverVideo = null,
                    isCoverUploading = false,
                ) to null
            }

            is CaseCreateAction.ChangeSynopsis -> oldState.copy(synopsis = intent.value) to null
            is CaseCreateAction.ChangeBaseInfo -> oldState.copy(baseInfo = intent.value) to null
            is CaseCreateAction.ChangeStyle -> oldState.copy(style = intent.value) to null

            is CaseCreateAction.ChangeStyleMode -> {
                // 进入 PRESET 若列表尚空且未请求过 → 加载预设风格。
                if (intent.mode == CaseStyleMode.PRESET &&
                    oldState.presetStyles.isEmpty() &&
                    !presetLoaded
                ) {
                    // The flag is set before launching, so a second switch to PRESET before the
                    // load finishes starts no new request. A presetStyles list that already has
                    // entries also skips the load.
                    presetLoaded = true
                    viewModelScope.launch { loadPresetStyles() }
                }
                oldState.copy(styleMode = intent.mode) to null
            }

            is CaseCreateAction.SelectPresetStyle ->
                oldState.copy(style = intent.content, styleMode = CaseStyleMode.PRESET) to null

            // Unlike ChangeStyleMode, this checks only the flag and not presetStyles. Since init
            // dispatches it, later dispatches find the flag set and return the state unchanged.
            CaseCreateAction.LoadPresetStyles -> {
                // 预设风格只请求一次。
                if (!presetLoaded) {
                    presetLoaded = true
                    viewModelScope.launch { loadPresetStyles() }
                }
                oldState to null
            }

            is CaseCreateAction.ChangePrivacy ->
                oldState.copy(privacy = intent.value) to null

            is CaseCreateAction.ChangeBgm -> oldState.copy(bgm = intent.track) to null

            is CaseCreateAction.ToggleTag -> {
                // 已选则取消；每个分类最多选 2 个。
                val cat = intent.category
                val tag = intent.tag
                // Tags are matched by id, not by name. Adding an unselected tag to a category that
                // already holds two emits a toast and leaves state unchanged, e.g. picking a third
                // TYPE tag.
                val current = oldState.tagsFor(cat)
                if (current.any { it.id == tag.id }) {
                    oldState.withCategoryTags(cat, current.filterNot { it.id == tag.id }) to null
                } else if (current.size >= 2) {
                    oldState to CaseCreateEffect.ShowToast("${cat.label}最多只能选择 2 个标签")
                } else {
                    oldState.withCategoryTags(cat, current + tag) to null
                }
            }

            is CaseCreateAction.AddCustomTag -> {
                // 添加自定义标签：校验失败以 Toast 反馈。
                val cat = intent.category
                // The name is trimmed first, so "  x " and "x" are the same tag, and a
                // whitespace-only name gets the empty-name toast.
                val name = intent.name.trim()
                when {
                    name.isEmpty() ->
                        oldState to CaseCreateEffect.ShowToast("请输入标签名称")

                    else -> {
                        // When no board is loaded, a default CaseTagBoard is searched instead, so
                        // the duplicate checks see only that board's contents.
                        val board = oldState.loadedTagBoard ?: CaseTagBoard()
                        // The name must match exactly, case included, within this category. A
                        // found tag is selected instead of creating a new one, under the same
                        // two-per-category limit and with a toast if it is already selected.
                        val existing = board.getTags(cat).find { it.name == name }
                        if (existing != null) {
                            // 同名标签已在本章节标签板中：选中它（不新增）。
                            val cur = oldState.tagsFor(cat)
                            if (cur.any { it.id == existing.id }) {
                                oldState to CaseCreateEffect.ShowToast("「${existing.name}」已选中")
                            } else if (cur.size >= 2) {
                                oldState to CaseCreateEffect.ShowToast("${cat.label}最多只能选择 2 个标签")
                            } else {
                                oldState.withCategoryTags(cat, cur + existing) to null
                            }
                        } else {
                            // 本名若已存在于【其它章节】，不允许重复添加。
                            val dupCat =
                                TagCategory.entries.firstOrNull { it != cat && board.getTags(it).any { t -> t.name == name } }
                            // A name found in any other category blocks the add and nothing is
                            // selected. Only a name absent from every category reaches
                            // onAddCustomTag, and that result arrives after reduce has returned
                            // the unchanged state.
                            if (dupCat != null) {
                                oldState to CaseCreateEffect.ShowToast("「$name」已存在于「${dupCat.label}」，不能重复添加")
                            } else {
                                viewModelScope.launch { onAddCustomTag(name, intent) }
                                oldState to null
                            }
                        }
                    }
                }
            }

            /* 删除自定义标签：从标签板该章节与已选中移除。 */
            is CaseCreateAction.RemoveCustomTag -> {
                val tag = intent.tag
                val cat = intent.category
                when {
                    // Tags with isUser false are ignored without a toast.
                    !tag.isUser -> oldState to null   /* 预设标签不可删：直接无事发生 */
                    else -> {
                        // This return exits reduce itself with the unchanged state when no board
                        // is loaded.
                        val board = oldState.loadedTagBoard ?: return oldState to null
                        // The tag is removed by id from the board's list for its category and from
                        // that category's selected tags, and the edited board replaces tagBoard as
                        // a Success.
                        val newBoard = when (cat) {
                            TagCategory.BACKGROUND -> board.copy(background = board.background.filter { it.id != tag.id })
                            TagCategory.TYPE -> board.copy(type = board.type.filter { it.id != tag.id })
                            TagCategory.MOTIVE -> board.copy(motive = board.motive.filter { it.id != tag.id })
                        }
                        oldState.withCategoryTags(
                            cat,
                            oldState.tagsFor(cat).filter { it.id != tag.id }).copy(
                            tagBoard = Resource.Success(newBoard)
                        ) to null
                    }
                }
            }

            /* AI 生成：以当前草稿信息作为请求上下文。 */
            is CaseCreateAction.Generate -> {
                // 案件名称必填。
                if (oldState.caseName.isBlank()) {
                    // A blank name, including one of only whitespace, stops generation with a
                    // toast and the state is left unchanged.
                    oldState to CaseCreateEffect.ShowToast("请先填写案件名称")
                } else {
                    // The params come from the same draft-info projection that is written to
                    // draftStore, so the request sees the form as it is saved. onGenerate runs
                    // after reduce returns the unchanged state.
                    val ctx = oldState.toDraftInfo().toAiContext()
                    val params = AiGenerateParams(
                        name = ctx.name,
                        background = ctx.background,
                        type = ctx.type,
                        motive = ctx.motive,
                        intro = ctx.intro,
                        baseInfo = ctx.baseInfo,
                    )
                    viewModelScope.launch { onGenerate(intent, params) }
                    oldState to null
                }
            }

            /* 撤回该目标的 AI 生成：恢复生成前的值并移除对应的撤回记录。 */
            is CaseCreateAction.UndoAiGenerate -> {
                val target = intent.target
                // aiUndo holds the pre-generation value for each target. With no entry the undo is
                // ignored; otherwise the field is restored and only that entry is removed, so a
                // second undo of the same target does nothing.
                val snapshot = oldState.aiUndo[target] ?: return oldState to null
                val restored = oldState.updateField(target, snapshot)
                restored.copy(aiUndo = oldState.aiUndo - target) to null
            }

            CaseCreateAction.SaveDraft -> {
                // The store is written synchronously first. buildDraft then reads draftStore.draft
                // for the id and stage and takes info from the state, and id 0 keeps the stored
                // draft's id.
                draftStore.setDraftInfo(oldState.toDraftInfo())
                val draft = buildDraft(oldState, 0L)
                viewModelScope.launch { performSave(draft, SavePolicy.AUTO) }
                oldState to null
            }

            is CaseCreateAction.ResolveDraftConflict -> {
                val conflict = oldState.draftConflict ?: return oldState to null
                // Overwrite reuses the conflicting draft's id with OVERWRITE. Otherwise id 0 keeps
                // the stored id and INSERT_NEW is passed. In both cases the conflict is cleared in
                // state before the save runs.
                val id = if (intent.overwrite) conflict.draftId else 0L
                val policy = if (intent.overwrite) SavePolicy.OVERWRITE else SavePolicy.INSERT_NEW
                val draft = buildDraft(oldState, id)
                viewModelScope.launch { performSave(draft, policy) }
                oldState.copy(draftConflict = null) to null
            }

            CaseCreateAction.DismissDraftConflict ->
                oldState.copy(draftConflict = null) to null

            is CaseEditIntent.PickCover ->
                intent.uris.firstOrNull()?.let { reduce(oldState, CaseCreateAction.ChangeCover(it.toString())) }
                    ?: (oldState to null)

            is CaseEditIntent.ConfirmTag -> reduce(oldState, CaseCreateAction.RemoveCustomTag(intent.category, intent.tag))

            is CaseEditIntent.SubmitTag -> reduce(oldState, CaseCreateAction.AddCustomTag(intent.category, intent.name))
        }

    /** The creation flow's entry for the form's intents ([handleIntent]). */
    fun onEvent(event: CaseEditIntent) = handleIntent(event as CaseCreateAction)

    /** Save draft: with a same-name conflict open, [CreateCaseEvent.SetReady] overwrites (true) or saves anew. */
    fun onEvent(event: CreateCaseEvent) = when (event) {
        is CreateCaseEvent.SetReady ->
            if (state.value.draftConflict != null) handleIntent(CaseCreateAction.ResolveDraftConflict(event.ready))
            else handleIntent(CaseCreateAction.SaveDraft)
    }

    /** Closes the same-name draft dialog. */
    fun dismissDraftConflict() = handleIntent(CaseCreateAction.DismissDraftConflict)

    /** Runs while the screen is shown: the view model's toasts ([effect]) go to the screen. */
    suspend fun load() = com.peldavex.ai.compose.feature.case_.view.collectErrorMessages(this)

    /** 把已选标签并入标签板。 */
    internal fun mergeSelectedTags(state: CaseEditUiState, board: CaseTagBoard): CaseTagBoard {
        // Each selected tag is added to its category via addTag, one at a time. An empty selection
        // returns the board unchanged.
        var merged = board
        for ((category, tags) in state.selectedTags) {
            for (tag in tags) {
                merged = merged.addTag(category, tag)
            }
        }
        return merged
    }

    private suspend fun onLoadTagBoard() {
        runOnLoadTagBoard()
    }

    private suspend fun onGenerate(intent: CaseCreateAction.Generate, params: AiGenerateParams) {
        runOnGenerate(intent, params)
    }

    private suspend fun performSave(draft: CaseDraft, policy: SavePolicy) {
        runPerformSave(draft, policy)
    }

    /**
     * 把当前状态组装成待保存的 [CaseDraft]；draftId 为 0 时沿用原草稿 id。
     */
    private fun buildDraft(state: CaseEditUiState, draftId: Long): CaseDraft {
        // Fields other than id, info, voices, stage and updateTime are copied from the stored
        // draft. stage is raised to at least 1, so a stored 0 gives 1 and a stored 3 stays 3.
        // voices are read from tagBoardStore.sounds at build time, and resetIds is applied last to
        // the copy.
        val old = draftStore.draft
        return old.copy(
            id = if (draftId == 0L) old.id else draftId,
            info = state.toDraftInfo(),
            voices = tagBoardStore.sounds.value,
            stage = 1.coerceAtLeast(old.stage),
            updateTime = System.currentTimeMillis(),
        ).resetIds()
    }

    /**
     * 将草稿的表单数据恢复到 State 并写回草稿存储；风格文本为空或与某个预设风格一致时为 PRESET，否则 CUSTOM。
     */
    internal fun applyDraft(d: CaseDraft) {
        val info = d.info
        // The new state is copied from mutableState's current value, so fields not listed here,
        // such as tagBoard, presetStyles and draftConflict, keep their current values.
        setState(
            mutableState.value.copy(
            caseName = info.caseName,
            coverLocalUri = info.coverLocalUri,
            cover = info.cover,
            coverKind = info.coverKind,
            coverVideo = info.coverVideo,
            isCoverUploading = false,
            selectedTags = info.tags,
            synopsis = info.synopsis,
            baseInfo = info.baseInfo,
            style = info.style,
            styleMode = if (info.style.isBlank() || mutableState.value.presetStyles.any {
                    // The styles are compared after trimming, against presetStyles as it stands at
                    // call time. A preset that has not loaded yet cannot match, so a non-blank
                    // style is then CUSTOM.
                    it.content.trim() == info.style.trim()
                }) CaseStyleMode.PRESET else CaseStyleMode.CUSTOM,
            bgm = info.bgm,
            privacy = info.privacy,
            auditFailedReason = d.failReason,
        )
        )
        // The info is written back directly because init calls applyDraft before it launches the
        // state collector that would otherwise write it.
        draftStore.setDraftInfo(info)
    }
}
