/*
 * Turns a local video into a case cover by extracting its first frame, uploading that frame and
 * the video at the same time, and writing both into state only if both uploads succeed. If frame
 * extraction or either upload fails, the cover fields are cleared in the same way, the kind goes
 * back to IMAGE, and a toast is posted.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.CaseCreateEffect
import com.peldavex.ai.compose.feature.case.model.CaseCoverKind
import com.peldavex.ai.compose.feature.case_.util.CoverMediaUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CreateCaseViewModel.uploadVideoCover(localUri: String) {
    val coverFrameResult = CoverMediaUtils.extractFirstFrame(localUri)
    // If no frame can be read, nothing is uploaded, and the error message or a fallback text is
    // shown.
    coverFrameResult.onFailure { error ->
        setState(
            state.value.copy(
                coverLocalUri = null,
                cover = null,
                coverKind = CaseCoverKind.IMAGE,
                coverVideo = null,
                isCoverUploading = false
            )
        )
        postEffect(CaseCreateEffect.ShowToast(error.message ?: "该视频无法读取封面，请换一个视频"))
        return
    }

    val framePath = coverFrameResult.getOrThrow()
    // The local frame path is put into state before the uploads so it can be shown while they run.
    setState(state.value.copy(coverLocalUri = framePath))

    // Upload the extracted frame and the video in parallel
    val (frameUpload, videoUpload) = coroutineScope {
        val frameTask = async { uploadVideoCoverFrame(framePath) }
        val videoTask = async { uploadVideoCoverVideo(localUri) }
        frameTask.await() to videoTask.await()
    }

    val uploadedFrame = frameUpload.getOrNull()
    val uploadedVideo = videoUpload.getOrNull()
    // One successful upload on its own is discarded, and the cover is treated as failed.
    if (uploadedFrame != null && uploadedVideo != null) {
        setState(
            state.value.copy(
                cover = uploadedFrame,
                coverKind = CaseCoverKind.VIDEO,
                coverVideo = uploadedVideo,
                isCoverUploading = false
            )
        )
    } else {
        // The extracted frame file is deleted only on failure; the message prefers the frame
        // error, then the video error, then a default.
        CoverMediaUtils.deleteCoverFrame(framePath)
        val errorMessage = frameUpload.exceptionOrNull()?.message
            ?: videoUpload.exceptionOrNull()?.message
            ?: "封面上传失败"
        setState(
            state.value.copy(
                coverLocalUri = null,
                cover = null,
                coverKind = CaseCoverKind.IMAGE,
                coverVideo = null,
                isCoverUploading = false
            )
        )
        postEffect(CaseCreateEffect.ShowToast(errorMessage))
    }
}
