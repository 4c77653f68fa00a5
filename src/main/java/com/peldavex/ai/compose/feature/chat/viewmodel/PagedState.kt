/*
 * Immutable snapshot of one paged list: its load status, loaded items, refresh and load-more
 * flags, more-data flag, and current page, which starts at 1.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import app.state3.LoadStatus

data class PagedState<T>(
    // 列表状态
    val uiState: LoadStatus = LoadStatus.Idle,
    
    // 列表数据
    val listData: List<T> = emptyList(),
    
    // 列表刷新状态
    val isRefreshing: Boolean = false,
    
    // 列表加载更多状态
    val isLoadingMore: Boolean = false,
    
    // 是否还有更多数据
    val hasMoreData: Boolean = false,
    
    // 当前页
    val currentPage: Int = 1
)
