/*
 * Holds one role of a draft as a kotlinx.serialization data class; every property has a default,
 * so decoding accepts missing fields, and only the four avatar fields may be null.
 */
package app.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class DraftRoleDto(
    val id: Long = 0,
    val remoteId: String = "",
    val name: String = "",
    val identity: String = "",
    val isCulprit: Boolean = false,
    val avatarLocalUri: String? = null,
    val avatarShowUrl: String? = null,
    val avatarBaseUrl: String? = null,
    val avatarResourceId: String? = null,
    val intro: String = "",
    val speakStyle: String = "",
    val relations: String = "",
    val suspicion: String = "",
    val voiceName: String = ""
)
