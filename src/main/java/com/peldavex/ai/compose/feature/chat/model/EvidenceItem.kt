package com.peldavex.ai.compose.feature.chat.model

/**
 * thumbModel is untyped and nullable; iconRes is 0 unless given.
 */
data class EvidenceItem(
    val id: String,
    val name: String,
    val desc: String,
    val source: String,
    val thumbModel: Any?,
    val iconRes: Int = 0,
    val evidenceId: String
)
