package com.peldavex.ai.compose.feature.case.model

/** 视频文件项。 */
data class UploadedVideo(
    val localUri: String = "",
    val showUrl: String = "",
    val baseUrl: String = "",
    val resourceId: String = "",
    val taskId: String? = null,
)
