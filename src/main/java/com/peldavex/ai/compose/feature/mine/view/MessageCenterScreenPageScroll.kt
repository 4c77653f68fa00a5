/*
 * Jumps the pager to targetPage with zero page offset, without animation.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.pager.PagerState

// 页面滚动
suspend fun scrollPagerToIndex(pagerState: PagerState, targetPage: Int) {
    pagerState.scrollToPage(targetPage, 0f)
}
