/*
 * Collects the comment view model's effect flow into the shared toast collector, suspending as
 * long as the flow keeps emitting.
 */
package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel

private suspend fun collectCommentEffects(
    commentViewModel: CaseCommentViewModel,
) {
    commentViewModel.effect.collect(HomeDetailUiStateCollector)
}
