/*
 * Keeps the message list positioned as messages load or stream in. Between calls, it stores the
 * first id, the last size, the initial-jump flag and a tail key in caller-held state.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState

internal suspend fun syncMessageScroll(
    lastContentLength: Int,
    listState: LazyListState,
    isAtBottom: State<Boolean>,
    messagesState: State<PagedState<ChatMessage>>,
    firstMessageId: MutableState<String?>,
    lastListSize: MutableIntState,
    didInitialScroll: MutableState<Boolean>,
    tailKey: MutableState<String?>,
) {
    val items = messagesState.value.listData
    if (items.isEmpty()) return
    val firstId = items.first().id
    val prevFirst = firstMessageId.value
    // A changed first id means older messages were added at the top, so only the size is recorded
    // and nothing scrolls.
    val prepend = prevFirst != null && firstId != prevFirst
    firstMessageId.value = firstId
    if (prepend) {
        lastListSize.intValue = items.size
        return
    }
    // For example, "m9:120" becomes "m9:130" while a reply streams in, so the tail key changes
    // even though the size does not.
    val newTailKey = "${items.last().id}:${lastContentLength}"
    val sizeChanged = items.size != lastListSize.intValue
    lastListSize.intValue = items.size
    if (!didInitialScroll.value) {
        didInitialScroll.value = true
        tailKey.value = newTailKey
        listState.k(items.size - 1)
        return
    }
    if (newTailKey != tailKey.value) {
        tailKey.value = newTailKey
        // A size change calls f; growth alone calls k only when the list is at the bottom.
        when {
            sizeChanged -> listState.f(items.size - 1)
            isAtBottom.value -> listState.k(items.size - 1)
        }
    }
}
