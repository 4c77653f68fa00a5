/*
 * Scrolls the comment list to index 2 once, when comments were requested and their state is no
 * longer loading; the caller's jumpedToComments flag records the jump across calls.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state3.Resource

internal suspend inline fun autoJumpToComments(
    openComments: Boolean,
    commentListState: LazyListState,
    jumpedToComments: MutableState<Boolean>,
    commentUiState: State<Resource<Unit>>,
) {
    if (openComments && !jumpedToComments.value) {
        // Only jump once the comments are no longer loading.
        when (commentUiState.value) {
            is Resource.Loading -> return
            else -> {}
        }

        // Set before the suspending scroll, so a repeat call during the animation skips the jump.
        jumpedToComments.value = true
        commentListState.animateScrollToItem(2)
    }
}
