package com.peldavex.ai.compose.feature.case_.repository

/** 视频风险检测结果。 */
data class VideoRiskResult(
    val status: Int,
    val message: String
)
