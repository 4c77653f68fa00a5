/*
 * Bundles one role's voice settings with its weight entries and timbre entries into one
 * serializable draft; numeric settings such as pitch and speed stay strings.
 */
package app.db.entity

import kotlinx.serialization.Serializable

@Serializable
data class DraftVoiceDto(
    val roleId: Long = 0L,
    val selectType: String = "1",
    val pitch: String = "0",
    val speed: String = "1.0",
    val timberModel: String = "3",
    val isServerData: Boolean = false,
    val weights: List<DraftWeightDto> = emptyList(),
    val timbres: List<DraftTimbreDto> = emptyList()
)
