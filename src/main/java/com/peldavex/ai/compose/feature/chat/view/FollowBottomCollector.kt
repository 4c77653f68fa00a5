/*
 * Turns drag interactions on the chat list into the shared follow-bottom flag, which the scroll
 * helpers read before pinning the list to its last item.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FollowBottomCollector(
    private val listState: LazyListState,
    private val followBottom: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is DragInteraction.Start || value is DragInteraction.Stop) {
            // The flag becomes true exactly when no scroll is in progress at that moment; other
            // interactions leave it unchanged.
            followBottom.value = !listState.isScrollInProgress
        }
    }
}
