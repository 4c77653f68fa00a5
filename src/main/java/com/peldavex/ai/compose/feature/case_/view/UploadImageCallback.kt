/*
 * Handles an image picked from the library. It dispatches a SetRoleAvatarFromLibrary action for
 * userId and then sets uploadingState to null, so anything watching that state sees it cleared
 * only after onUpload has returned.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import ai.feature.mvi.RoleAction

class UploadImageCallback(
    val onUpload: (RoleAction) -> Unit,
    val userId: Long,
    val uploadingState: MutableState<String?>
) : (UploadedImage) -> Unit {
    override fun invoke(image: UploadedImage) {
        onUpload(RoleAction.SetRoleAvatarFromLibrary(userId, image))
        uploadingState.value = null
    }
}
