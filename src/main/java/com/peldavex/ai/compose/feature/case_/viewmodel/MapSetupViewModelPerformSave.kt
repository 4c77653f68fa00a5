/*
 * Saves a draft under the given SavePolicy. Each SaveDraftResult becomes either a stored draft id
 * with a toast, or a name conflict placed in state. No busy flag is set or cleared here.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.DraftNameConflict
import com.peldavex.ai.compose.feature.case_.repository.SavePolicy
import com.peldavex.ai.compose.feature.case_.repository.SaveDraftResult
import ai.feature.mvi.SubmitEffect

internal suspend fun MapSetupViewModel.performSave(
    draft: CaseDraft,
    policy: SavePolicy,
) {
    imageRepository.save(draft, policy)
        .onSuccess { result ->
            when (result) {
                is SaveDraftResult.Inserted -> {
                    // Inserted and Updated both record the returned draft id in draftStore. They
                    // differ only in the toast they show.
                    draftStore.setDraftId(result.draftId)
                    postEffect(SubmitEffect.ShowToast("草稿已保存"))
                }
                is SaveDraftResult.Updated -> {
                    draftStore.setDraftId(result.draftId)
                    postEffect(SubmitEffect.ShowToast("草稿已更新"))
                }
                is SaveDraftResult.NameConflict -> {
                    // A name conflict posts no toast. Instead it stores the case name, the
                    // existing draft's id and the number of drafts with that name in
                    // draftConflict.
                    val current = mutableState.value
                    setState(
                        current.copy(
                            draftConflict = DraftNameConflict(
                                caseName = result.caseName,
                                draftId = result.existingDraftId,
                                sameNameCount = result.sameNameCount,
                            ),
                        ),
                    )
                }
            }
        }
        .onFailure { throwable ->
            postEffect(SubmitEffect.ShowToast(throwable.message ?: "草稿保存失败"))
        }
}
