/*
 * Animates to the last item only while follow-bottom is set; an empty list gives an index of -1
 * and is left alone.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun scrollToBottomWhenFollowing(
    listState: LazyListState,
    followBottom: MutableState<Boolean>
) {
    if (!followBottom.value) return
    val lastListIndex = listState.layoutInfo.totalItemsCount - 1
    if (lastListIndex >= 0) listState.animateScrollToItem(lastListIndex)
}
