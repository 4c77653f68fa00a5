/*
 * Points the comment view model at the detail's id and reloads from the first page only when that
 * id is non-blank and new.
 */
package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel

/**
 * Reloads the comments only when the relation id changes.
 */
private suspend fun syncRelationComments(
    commentViewModel: CaseCommentViewModel,
    detail: HomeDetail,
) {
    val relationId = detail.id
    if (relationId.isNotBlank() && relationId != commentViewModel.caseId) {
        // caseId is stored before the reload, so a second call with the same detail does nothing.
        commentViewModel.caseId = relationId
        commentViewModel.reset()

        commentViewModel.loadFirstPage()
    }
}
