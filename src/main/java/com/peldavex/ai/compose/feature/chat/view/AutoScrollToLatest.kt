package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState

internal suspend fun autoScrollToLatest(
    listState: LazyListState, messages: State<PagedState<ChatMessage>>,
    firstMessageId: MutableState<String?>,
    lastListSize: MutableIntState,
    followBottom: MutableState<Boolean>
) {
    val list = messages.value.listData
    // An empty list leaves the stored id and size unchanged.
    if (list.isEmpty()) return
    val id = list.first().id
    // A first id that differs from the stored one returns without scrolling. On the first call the
    // stored id is null, so it falls through.
    val historyLoaded = firstMessageId.value != null && id != firstMessageId.value
    firstMessageId.value = id
    if (historyLoaded) {
        lastListSize.intValue = list.size
        return
    }
    // A size change jumps to the end without animation and turns following on. With the same size,
    // it animates only while following.
    val grown = list.size != lastListSize.intValue
    lastListSize.intValue = list.size
    when {
        grown -> {
            listState.scrollToItem(list.size - 1)
            followBottom.value = true
        }

        followBottom.value -> listState.animateScrollToItem(list.size - 1)
    }
}
