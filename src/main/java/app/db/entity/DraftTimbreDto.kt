/*
 * Holds one timbre's details as an entry in a voice draft's timbre list; each field has a default,
 * so absent keys still decode.
 */
package app.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class DraftTimbreDto(
    val id: Int = 0,
    val name: String = "",
    val sex: String = "",
    val voiceId: String = "",
    val useUrl: String = "",
    val trial: String = "",
    val level: String = "",
    val tags: List<String> = emptyList()
)
