/*
 * Holds an immutable snapshot of one follow list tab: its load status, loaded users, total count,
 * and the refresh, load-more and has-more flags.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem

data class FollowTabState(
    val uiState: LoadStatus,               // 初始加载状态
    val listData: List<FollowUserItem>,    // 列表数据
    val totalCount: Int,                   // 总数
    val isRefreshing: Boolean,             // 下拉刷新状态
    val isLoadingMore: Boolean,            // 加载更多状态
    val hasMoreData: Boolean               // 是否有更多数据
) {
    /** 列表页读取的名字：[listData]、[uiState]。 */
    val items: List<FollowUserItem> get() = listData
    /**
     * Both aliases are computed getters, so they always match the stored fields.
     */
    val state: LoadStatus get() = uiState
}
