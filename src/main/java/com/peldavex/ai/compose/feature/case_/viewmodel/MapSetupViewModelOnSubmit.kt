/*
 * Submits a draft, either as an edit or as a new case, after a cover-video check. Every exit path
 * sets isSubmitting back to false. An edit posts SubmitEdited. A new case navigates on using the
 * created case's difficulty.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import ai.feature.mvi.SubmitEffect

internal suspend fun MapSetupViewModel.onSubmit(
    draft: CaseDraft,
    isEditing: Boolean,
) {
    // If the check returns false, the draft is not sent to the repository.
    if (!checkCoverVideoRisk(draft)) {
        setState(mutableState.value.copy(isSubmitting = false))
        return
    }
    val result = if (isEditing) {
        draftRepository.editCase(draft)
    } else {
        draftRepository.createCase(draft)
    }
    result.onSuccess { editedCase ->
        if (isEditing) {
            setState(mutableState.value.copy(isSubmitting = false))
            postEffect(SubmitEffect.SubmitEdited)
        } else {
            setState(mutableState.value.copy(isSubmitting = false))
            postEffect(SubmitEffect.NavigateToSubmitted(editedCase.difficulty))
        }
    }.onFailure { throwable ->
        setState(mutableState.value.copy(isSubmitting = false))
        // The error's own message is shown if it has one. Otherwise the fallback text depends on
        // whether this was an edit or a creation.
        postEffect(
            SubmitEffect.ShowToast(
                throwable.message ?: if (isEditing) "保存失败，请稍后重试" else "创建失败，请稍后重试",
            ),
        )
    }
}
