package app.db.entity

import kotlinx.serialization.Serializable

// DTO for serialization
@Serializable
data class DraftMarkerDto(
    val id: Long = 0,
    val name: String = "",
    val description: String = "",
    val isStartPoint: Boolean = false,
    val x: Float = 0f,
    val y: Float = 0f,
    val remoteId: String = ""
)
