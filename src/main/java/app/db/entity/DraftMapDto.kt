package app.db.entity

import kotlinx.serialization.Serializable

/**
 * 草稿地图数据的 kotlinx.serialization DTO，所有字段均有默认值。
 */
@Serializable
internal data class DraftMapDto(
    val id: Long = 0,
    val remoteId: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val imageLocalUri: String = "",
    val uploadShowUrl: String = "",
    val uploadBaseUrl: String = "",
    val uploadResourceId: String = "",
    val imageId: String = "",
    val imagePath: String = "",
    val markers: List<DraftMarkerDto> = emptyList(),
)
