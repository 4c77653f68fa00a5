/*
 * Does nothing unless the list is already at the bottom; a negative index from an empty result is
 * skipped.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun scrollToBottomIfAtBottom(isAtBottom: State<Boolean>, listState: LazyListState) {
    if (!isAtBottom.value) return
    val last = listState.j().e() - 1
    if (last >= 0) listState.k(last)
}
