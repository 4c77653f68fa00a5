/*
 * User actions for editing a profile: change nickname, signature or avatar from a Uri, then save.
 */
package app.screen

import android.net.Uri

/** 编辑资料页意图 */
sealed interface ProfileIntent {
    data class ChangeNickname(val value: String) : ProfileIntent
    data class ChangeSignature(val value: String) : ProfileIntent
    data class ChangeAvatar(val uri: Uri) : ProfileIntent
    data object Save : ProfileIntent
}
