/*
 * Case entry pairing story display fields with save records, from which getters derive counts,
 * level and progress text.
 */
package com.peldavex.ai.compose.feature.case_.model

data class MyCaseItem(
    val recordId: String,
    val caseStoryId: String,
    val title: String,
    val coverUrl: String,
    val videoUrl: String,
    val difficulty: Int,
    val tags: List<String>,
    val showBaseInfo: String,
    val musicUrl: String,
    val ongoing: CaseSaveRecord?,
    val finished: List<CaseSaveRecord>,
    val finishedCount: Int,
    val isFolded: Boolean,
) {
    val hasOngoing: Boolean get() = ongoing != null
    /**
     * A non-empty finished list wins over finishedCount.
     */
    val finishedTotal: Int get() = if (finished.isNotEmpty()) finished.size else finishedCount
    /**
     * Example: difficulty 1 gives level 4; values above 2 clamp to 5.
     */
    val difficultyLevel: Int get() = (difficulty + 3).coerceIn(0, 5)
    val progressLabel: String
        get() = ongoing?.let { "第${it.round}回" } ?: "已结案"
}
