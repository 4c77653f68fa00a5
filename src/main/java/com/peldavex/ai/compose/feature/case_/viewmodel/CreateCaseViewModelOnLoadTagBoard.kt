package com.peldavex.ai.compose.feature.case_.viewmodel

import app.state3.Resource

/**
 * 内部 · `LoadTagBoard` Intent 处理：
 * - 若 `draftStore.caseId != null`，走 `historyRepository.loadDraft` 一次拿到草稿与 TagBoard，
 *   回填草稿后清空 caseId；返回的 TagBoard 为空时再单独拉取。
 * - 否则以当前草稿的 caseId（空白视为无）调用 `caseRepository.tagBoard` 拉取。
 *
 * 加载失败时 tagBoard 置为 [Resource.Error]。
 */
internal suspend fun CreateCaseViewModel.runOnLoadTagBoard() {
    val loadedDraftFromCase = draftStore.caseId.value?.let { caseId ->
        val result = historyRepository.loadDraft(caseId)
        if (result.isSuccess) {
            val pair = result.getOrThrow()
            draftStore.setDraft(pair.draft)
            // 草稿中已合成的音频写入 TagBoardStore，作为播放态的数据源
            tagBoardStore.mutableSounds.value = pair.draft.voices
            // 载入草稿后清空 caseId：之后再 LoadTagBoard 不再走草稿复用分支
            draftStore.caseId.value = null
            applyDraft(pair.draft)
            // A null TagBoard here falls through to the separate fetch below, which then reads the
            // caseId of the draft just applied.
            pair.tagBoard
        } else {
            setState(state.value.copy(
                tagBoard = Resource.Error(result.exceptionOrNull()?.message, result.exceptionOrNull()),
            ))
            // caseId stays set on failure, so the next LoadTagBoard retries the draft branch.
            return
        }
    }
    val boardResult = if (loadedDraftFromCase != null) {
        Result.success(loadedDraftFromCase)
    } else {
        // 草稿 caseId 为空白时按"无 caseId"请求
        val caseId = draftStore.getDraft().caseId.takeIf { it.isNotBlank() }
        caseRepository.tagBoard(caseId = caseId)
    }
    boardResult.onSuccess { board ->
        val s = state.value
        setState(s.copy(
            tagBoard = Resource.Success(mergeSelectedTags(s, board)),
        ))
    }.onFailure { e ->
        setState(state.value.copy(
            tagBoard = Resource.Error(e.message, e),
        ))
    }
}
