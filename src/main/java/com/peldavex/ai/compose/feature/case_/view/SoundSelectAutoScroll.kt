/*
 * Holds one suspend helper that must run inside a coroutine, such as an effect. The caller owns
 * the MutableState flag, which keeps the flag across calls and limits the automatic scroll to once
 * per non-empty run.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

/**
 * 混合音色 tab 下仅有 1 种混合音色时，首次自动滚到列表顶部。
 *
 * - count == 0 → 清 flag,下次切到非空重新允许首次滚
 * - count == 1 且 !scrolled 且 tab=混合音色 → 标 scrolled = true,等一帧后若首项不在顶部则滚到顶部;一次性
 * - 其余情况直接 return,不消耗 [firstMixAutoScrolled] flag
 */
internal suspend fun autoScrollToFirstMix(
    mixTimbreCount: Int,
    currentTabIndex: Int,
    listState: LazyListState,
    firstMixAutoScrolled: MutableState<Boolean>,
) {
    when {
        mixTimbreCount == 0 -> {
            firstMixAutoScrolled.value = false
        }
        mixTimbreCount == 1 && !firstMixAutoScrolled.value && currentTabIndex == 1 -> {
            // 标志意为"已触发过",即使随后条件不再满足也不复位
            firstMixAutoScrolled.value = true
            // Waits one frame so that layoutInfo describes the current items before visibility is
            // checked.
            withFrameNanos {}
            val firstVisible = listState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.index == 0 }
            // For example, if item 0 is visible at offset -20, it is partly scrolled off, so
            // scrollToItem(0) runs. If item 0 is not visible at all, the scroll also runs.
            val isTopReached = firstVisible != null && firstVisible.offset >= 0
            if (!isTopReached) {
                listState.scrollToItem(0)
            }
        }
    }
}
