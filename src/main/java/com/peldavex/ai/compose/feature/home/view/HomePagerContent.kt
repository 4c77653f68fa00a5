/*
 * Builds the page lambda for a vertical pager. Each page reads its HomeItem, works out its
 * current, target and selected flags, wraps the callbacks and hands them to HomeItemPager.
 * Selection lives in the shared selectedIds list, and every page action resets
 * selectedCommentState and expandedState. The last page also requests more items.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.home.model.HomeItem

// --- 案件页内容 ---
// VerticalPager 每页渲染单个 HomeItem，传递当前页/目标页、选中状态及回调；到达最后一页时触发加载更多。
internal fun HomePagerContent(
    items: List<HomeItem>,
    pagerState: PagerState,
    selectedIds: SnapshotStateList<String>,
    onItemClick: (HomeItem) -> Unit,
    onItemLongClick: (HomeItem) -> Unit,
    onLoadMore: () -> Unit,
    selectedCommentState: MutableState<CommentItem?>,
    expandedState: MutableState<Boolean>
): @Composable PagerScope.(Int) -> Unit = { index ->
    val item = items[index]
    val isCurrentPage = pagerState.currentPage == index
    val isTargetPage = pagerState.targetPage == index
    val isSelected = selectedIds.contains(item.id)
    // 切换该条目在 selectedIds 中的选中状态
    val onToggleSelected: () -> Unit = remember(selectedIds, item) {
        {
            // remove returns false when the id was absent, so one call toggles: a present id is
            // removed and an absent one is added.
            if (!selectedIds.remove(item.id)) {
                selectedIds.add(item.id)
            }
        }
    }
    val onPageAction: (HomeItem) -> Unit = remember(pagerState, index, onItemClick, onItemLongClick) {
        { clicked: HomeItem ->
            selectedCommentState.value = null
            expandedState.value = false
            // Tapping the settled page runs onItemClick, while tapping any other page routes to
            // onItemLongClick.
            if (pagerState.currentPage == index) onItemClick(clicked) else onItemLongClick(clicked)
        }
    }
    val onItemSelected: (HomeItem) -> Unit = remember(onItemClick) {
        { clicked: HomeItem ->
            onItemClick(clicked)
        }
    }
    HomeItemPager(
        item,
        isCurrentPage,
        isTargetPage,
        isSelected,
        onToggleSelected,
        onPageAction,
        onItemSelected
    )
    if (index == items.size - 1) {
        // Keyed on items.size, the effect runs once per list size, so it fires again only after a
        // load grows the list.
        LaunchedEffect(items.size) {
            onLoadMore()
        }
    }
}
