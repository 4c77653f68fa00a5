/*
 * Calls g on the pager with index every time, with no comparison against l().
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToIndex(
    pagerState: PagerState,
    index: Int,
) {
    pagerState.g(index)
}
