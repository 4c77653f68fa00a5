/*
 * Describes one map of a case: its name and remote id, several optional sources for the base
 * image, and the markers placed on it.
 */
package com.peldavex.ai.compose.feature.case.model

/**
 * Only id and name have no default, so displayImageUri is null when no image source is set.
 */
data class CaseMap(
    val id: Long,
    val remoteId: String = "",
    val name: String,
    // 地图底图来源：
    //  - imageUrl：远端图地址
    //  - imageLocalUri：本地 uri
    //  - uploadedImage：上传后得到的图片
    //  - imageId / imagePath：后端保存的图片 id 与路径
    val imageUrl: String? = null,
    val imageLocalUri: String? = null,
    val uploadedImage: UploadedImage? = null,
    val imageId: String? = null,
    val imagePath: String? = null,
    val markers: List<MapMarker> = emptyList(),
) {
    /** 展示图：上传后的地址 → 远端地址 → 本地 uri（跳过空白地址）。 */
    val displayImageUri: String?
        get() = uploadedImage?.firstNonBlankUrl?.takeIf { it.isNotBlank() }
            ?: imageUrl?.takeIf { it.isNotBlank() }
            ?: imageLocalUri
}
