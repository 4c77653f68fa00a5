/*
 * Persists a case draft and turns the repository outcome into draft-store updates, state changes
 * or toast effects. Inserted and Updated both store the returned draftId in draftStore before
 * showing their toast, so draftStore holds the id the repository reported. NameConflict shows no
 * toast and records the conflict details in state instead.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.CaseCreateEffect
import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.DraftNameConflict
import com.peldavex.ai.compose.feature.case_.repository.SaveDraftResult
import com.peldavex.ai.compose.feature.case_.repository.SavePolicy

/**
 * 把 [CaseDraft] 经 `tagRepository` 持久化，并集中处理保存结果的副作用
 * （draftId 刷新、Toast、`draftNameConflict` 状态）。
 *
 * - `Inserted`：Toast "草稿已保存"
 * - `Updated`：Toast "草稿已更新"
 * - `NameConflict`：写入 `draftNameConflict` 状态
 * - 失败：Toast `e.message ?: "草稿保存失败"`
 */
internal suspend fun CreateCaseViewModel.runPerformSave(draft: CaseDraft, policy: SavePolicy) {
    // A name conflict comes back as a successful result rather than a failure, so it is handled
    // inside onSuccess; onFailure only covers exceptions carried by the Result.
    tagRepository.save(draft, policy).onSuccess { result ->
        when (result) {
            is SaveDraftResult.Inserted -> {
                draftStore.setDraftId(result.draftId)
                postEffect(CaseCreateEffect.ShowToast("草稿已保存"))
            }
            is SaveDraftResult.Updated -> {
                draftStore.setDraftId(result.draftId)  // 覆盖写：确保 draftId 同步
                postEffect(CaseCreateEffect.ShowToast("草稿已更新"))
            }
            is SaveDraftResult.NameConflict -> {
                setState(state.value.copy(
                    draftConflict = DraftNameConflict(
                        sameNameCount = result.sameNameCount,
                        draftId = result.existingDraftId,
                        caseName = result.caseName,
                    ),
                ))
            }
        }
    }.onFailure { e ->
        postEffect(CaseCreateEffect.ShowToast(e.message ?: "草稿保存失败"))
    }
}
