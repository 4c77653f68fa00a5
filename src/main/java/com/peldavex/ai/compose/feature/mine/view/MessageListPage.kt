/*
 * Renders one message tab inside RefreshLayout, which takes the refresh, load-more and retry
 * callbacks, while the content adds one MessageListItem per entry in the tab state's listData and
 * reports taps through onItemClick.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.peldavex.ai.compose.feature.mine.model.MessageItem
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.viewModel.MessageTabState

/**
 * 消息列表组件
 */
@Composable
fun MessageList(
    messageType: MessageType,
    messageViewModel: MessageTabState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (MessageItem) -> Unit,
) {
    RefreshLayout(
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        onRetry = onRetry,
    ) {
        val messages = messageViewModel.listData
        // Message ids serve as item keys, so they must be unique within listData; a duplicate key
        // makes the lazy list throw.
        items(items = messages, key = { it.id }) { item ->
            MessageListItem(
                item = item,
                messageType = messageType,
                onClick = onItemClick,
            )
        }
    }
}
