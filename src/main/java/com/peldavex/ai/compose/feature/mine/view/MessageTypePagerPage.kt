/*
 * Builds one pager page: pageIndex picks a MessageType, the type picks one of three tab states,
 * and MessageList gets callbacks that prepend the type so shared handlers know which tab fired.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.peldavex.ai.compose.feature.mine.model.MessageItem
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.viewModel.MessageTabState

/**
 * 消息类型分页内容
 */
@Composable
internal fun MessageTypePagerPage(
    pageIndex: Int,
    messageItems: List<MessageType>,
    systemViewModel: MessageTabState,
    noticeViewModel: MessageTabState,
    interactionViewModel: MessageTabState,
    onPageShown: (MessageType) -> Unit,
    onRefresh: (MessageType) -> Unit,
    onLoadMore: (MessageType) -> Unit,
    onRetry: (MessageType) -> Unit,
    onMessageAction: (MessageType, MessageItem) -> Unit,
) {
    // pageIndex must lie within messageItems, otherwise the lookup throws
    // IndexOutOfBoundsException.
    val messageType = messageItems[pageIndex]
    // Because this when is an expression, it must stay exhaustive, so a new MessageType needs its
    // own branch here.
    val viewModel = when (messageType) {
        MessageType.SYSTEM -> systemViewModel
        MessageType.NOTICE -> noticeViewModel
        MessageType.INTERACTION -> interactionViewModel
    }

    // Keyed on the type, onPageShown runs when the page enters composition and again only if the
    // type at this index changes, not on every recomposition.
    LaunchedEffect(messageType) {
        onPageShown(messageType)
    }

    MessageList(
        messageType = messageType,
        messageViewModel = viewModel,
        onRefresh = { onRefresh(messageType) },
        onLoadMore = { onLoadMore(messageType) },
        onRetry = { onRetry(messageType) },
        onItemClick = { item ->
            onMessageAction(messageType, item)
        },
    )
}
