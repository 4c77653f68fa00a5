/*
 * Profile editing UI snapshot: text fields, avatar URL, optional new avatar Uri, saving flag.
 */
package app.screen

import android.net.Uri

data class ProfileUiState(
    val nickname: String = "",
    val signature: String = "",
    val avatarUrl: String = "",
    val newAvatarUri: Uri? = null,
    val isSaving: Boolean = false,
)
