/*
 * Links a timbre id and a voice id to a weight, all kept as strings that default to empty.
 */
package app.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class DraftWeightDto(
    val timbreId: String = "",
    val voiceId: String = "",
    val weight: String = ""
)
