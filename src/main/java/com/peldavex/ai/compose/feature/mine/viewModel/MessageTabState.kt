/*
 * Holds an immutable state for a paged message tab: load status, loaded messages, unread count,
 * refresh and load-more flags, and currentPage, which starts at 1.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.mine.model.MessageItem

/**
 * The defaults describe a tab before its first result: Idle status, no items and no more data.
 */
data class MessageTabState(
    val uiState: LoadStatus = LoadStatus.Idle,               // 初始加载状态
    val listData: List<MessageItem> = emptyList(),    // 列表数据
    val unreadCount: Int = 0,                   // 未读数
    val isRefreshing: Boolean = false,             // 下拉刷新状态
    val isLoadingMore: Boolean = false,            // 加载更多状态
    val hasMoreData: Boolean = false,               // 是否有更多数据
    val currentPage: Int = 1
) {
    /** 首次加载中：还没有任何结果（Idle）。 */
    val isLoading: Boolean get() = uiState == LoadStatus.Idle
}
