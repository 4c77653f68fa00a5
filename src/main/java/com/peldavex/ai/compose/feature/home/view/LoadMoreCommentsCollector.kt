/*
 * Takes pairs of last visible index and total item count from a scroll flow, and sends LoadMore to
 * the view model when the list is near its end.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.State
import app.home.mvi.CommentAction
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCommentsCollector(
    private val viewModel: CaseCommentViewModel,
    private val hasMoreComments: State<Boolean>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val f = value.first
        val n = value.second
        // Having no more pages, or a list that is empty or not yet laid out, never triggers a
        // load.
        if (!hasMoreComments.value || n <= 0) {
            return
        }

        // Trigger near the end of the lazy column.
        if (f >= n - 2) {
            // With 10 items, last visible indices 8 and 9 fire, and each such emission sends
            // another LoadMore.
            viewModel.handleIntent(CommentAction.LoadMore)
        }
    }
}
