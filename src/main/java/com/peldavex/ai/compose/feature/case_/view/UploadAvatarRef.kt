/*
 * Turns an IdentitySelectViewModel into a suspending one-argument function that uploads an avatar
 * and returns a Result carrying the UploadedImage.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.viewmodel.IdentitySelectViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [IdentitySelectViewModel.uploadAvatar].
 */
class UploadAvatarRef(
    receiver: Any?,
) : FunctionReferenceImpl(
    2,
    receiver,
    IdentitySelectViewModel::class.java,
    "uploadAvatar",
    "uploadAvatar-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
), suspend (String) -> Result<UploadedImage> {
    /**
     * Suspends for as long as the receiver's uploadAvatar does and passes its Result through
     * unchanged; the String argument is forwarded as given.
     */
    override suspend fun invoke(channel: String): Result<UploadedImage> =
        (receiver as IdentitySelectViewModel).uploadAvatar(channel)
}
