/*
 * Uploads an image as the base image for one map and stores the result on the map with that id. On
 * failure, that map's local uri and uploaded image are both cleared and a toast is shown.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.SubmitEffect

internal suspend fun MapSetupViewModel.uploadMapImage(
    uri: String,
    mapId: Long,
) {
    videoAuditRepository.uploadImage(uri, true)
        .onSuccess { image ->
            val state = mutableState.value
            // If no map has mapId, the list stays unchanged.
            val next = state.maps.map { item ->
                if (item.id == mapId) item.copy(uploadedImage = image) else item
            }
            setState(state.copy(maps = next))
        }
        .onFailure { throwable ->
            val state = mutableState.value
            val next = state.maps.map { item ->
                if (item.id == mapId) item.copy(imageLocalUri = null, uploadedImage = null) else item
            }
            setState(state.copy(maps = next))
            postEffect(SubmitEffect.ShowToast(throwable.message ?: "底图上传失败"))
        }
}
