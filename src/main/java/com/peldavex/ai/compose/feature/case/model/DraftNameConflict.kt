package com.peldavex.ai.compose.feature.case.model

/**
 * draftId is a Long, unlike the String id used in DraftItem.
 */
data class DraftNameConflict(
    val draftId: Long,
    val caseName: String,
    val sameNameCount: Int
)
