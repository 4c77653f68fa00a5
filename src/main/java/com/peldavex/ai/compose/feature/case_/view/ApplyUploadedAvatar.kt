/*
 * Uploads an avatar file; on success it copies the returned URL, base URL and resource id into the
 * open identity editor, and on failure it shows a toast.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import app.toast.ToastUtil
import java.io.File

internal suspend fun applyUploadedAvatar(
    uploadAvatar: suspend (String) -> Result<UploadedImage>,
    file: File,
    editorState: MutableState<IdentityEditorState?>,
) {
    uploadAvatar(file.absolutePath).onSuccess { uploadedImage ->
        editorState.value?.let {
            it.avatarUrl.value = uploadedImage.firstNonBlankUrl
            it.avatarBaseUrl.value = uploadedImage.baseUrl
            it.avatarResourceId.value = uploadedImage.resourceId
        }
    }.onFailure { error ->
        ToastUtil.show(error.message ?: "头像上传失败，请稍后重试")
    }
}
