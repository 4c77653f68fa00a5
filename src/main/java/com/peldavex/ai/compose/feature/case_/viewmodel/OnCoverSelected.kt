/*
 * Uploads the chosen cover image and records the outcome in state; both outcomes clear
 * isCoverUploading and re-read current state instead of a snapshot from before the upload.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import ai.feature.mvi.CaseCreateEffect

suspend fun CreateCaseViewModel.onCoverSelected(localUri: String,
                                                kind: CaseCoverKind) {
    val result = styleRepository.uploadImage(localUri, true)
    result.onSuccess { uploaded ->
            setState(mutableState.value.copy(
                    cover = uploaded,
                    coverKind = kind,
                    coverVideo = null,
                    isCoverUploading = false
                )
            )
        }
    // Failure resets the cover to no local URI, no cover and IMAGE kind, then shows the error
    // message or a fallback toast.
    result.onFailure { error ->
            setState(
                mutableState.value.copy(
                    coverLocalUri = null,
                    cover = null,
                    coverKind = CaseCoverKind.IMAGE,
                    isCoverUploading = false
                )
            )
            postEffect(CaseCreateEffect.ShowToast(error.message ?: "封面上传失败"))
        }
}
