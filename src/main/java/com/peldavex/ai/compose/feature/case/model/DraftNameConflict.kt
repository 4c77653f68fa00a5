package com.peldavex.ai.compose.feature.case.model

/**
 * draftId is a Long, unlike the String id used in DraftItem.
 */
data class DraftNameConflict(
    val draftId: Long,
    val caseName: String,
    val sameNameCount: Int
) {
    /** The conflict dialog's names for [sameNameCount] and [caseName]. */
    val count: Int get() = sameNameCount
    val name: String get() = caseName
}
