/*
 * Collects the list's interactions until the calling coroutine is cancelled, passing each one to
 * FollowBottomCollector to update the follow-bottom flag.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun trackFollowBottom(
    listState: LazyListState,
    followBottom: MutableState<Boolean>
) {
    listState.interactionSource.interactions.collect(
        FollowBottomCollector(listState, followBottom)
    )
}
