/*
 * On a keyboard change, hides the assist panel when the keyboard opens, and pauses briefly before
 * scrolling to the last item while following the bottom.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import kotlinx.coroutines.delay

internal suspend fun scrollAfterImeChange(
    isImeActive: Boolean,
    vm: InterrogateViewModel,
    listState: LazyListState,
    followBottom: MutableState<Boolean>
) {
    if (isImeActive) vm.setAssistPanelVisible(false)
    if (!followBottom.value) return
    delay(120)
    // An empty list gives an index of -1, so no scroll happens.
    val lastListIndex = listState.layoutInfo.totalItemsCount - 1
    if (lastListIndex >= 0) listState.animateScrollToItem(lastListIndex)
}
