/*
 * Outcomes of saving a draft: inserted, updated, or blocked by a name clash.
 */
package com.peldavex.ai.compose.feature.case_.repository

sealed interface SaveDraftResult {

    data class Inserted(val draftId: Long) : SaveDraftResult

    data class Updated(val draftId: Long) : SaveDraftResult

    /**
     * Reports the clashing draft's id, its name and the same-name count.
     */
    data class NameConflict(
        val existingDraftId: Long,
        val caseName: String,
        val sameNameCount: Int,
    ) : SaveDraftResult
}
