/*
 * Watches the comment list layout and feeds its last visible index and total count to
 * LoadMoreCommentsCollector for paging.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel

private suspend fun loadMoreOnScroll(
    commentListState: LazyListState,
    commentViewModel: CaseCommentViewModel,
    hasMoreComments: State<Boolean>,
) {
    // snapshotFlow emits only when the pair changes; with nothing visible, the index falls back to
    // 0.
    snapshotFlow {
        val layoutInfo = commentListState.layoutInfo
        (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) to layoutInfo.totalItemsCount
    }.collect(
        LoadMoreCommentsCollector(
            commentViewModel,
            hasMoreComments
        )
    )
}
