package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.http.api.UserDiyProtagonistListApi

/**
 * One protagonist record as a DetectiveIdentity (the Kotlin form of DetectiveIdentityMapperKt.java,
 * which Java cannot compile: it names the package `case`). Null texts become ""; a blank avatar_url
 * falls back to avatar; an avatar_id that is blank or "0" becomes ""; is_action 1 marks it custom.
 */
fun UserDiyProtagonistListApi.Data.toDetectiveIdentity(): DetectiveIdentity {
    val avatarUrl = avatar_url.orEmpty().ifBlank { avatar.orEmpty() }
    val avatarId = avatar_id.orEmpty().takeUnless { it.isBlank() || it == "0" }.orEmpty()
    return DetectiveIdentity(
        id.orEmpty(), name.orEmpty(), sex.orEmpty(), level.orEmpty(), style.orEmpty(), intro.orEmpty(),
        avatarUrl, avatar.orEmpty(), avatarId, is_action == 1,
    )
}
