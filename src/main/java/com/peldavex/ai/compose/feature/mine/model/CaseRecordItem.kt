package com.peldavex.ai.compose.feature.mine.model

/**
 * 已结案记录数据模型（COMPOSE UI 数据模型）
 */
data class CaseRecordItem(
    val id: String,
    val title: String,
    val coverUrl: String,
    val time: String,
    val exp: String,
    val isSuccess: Boolean,
    val rating: Int,
)
