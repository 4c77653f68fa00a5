/*
 * Pushes selectedIndex to the pager by calling g with it, but only when pagerState.l() returns a
 * different value; otherwise nothing happens.
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

internal suspend fun syncPagerToSelected(
    pagerState: PagerState,
    selectedIndex: MutableIntState,
) {
    if (pagerState.l() != selectedIndex.intValue) {
        pagerState.g(selectedIndex.intValue)
    }
}
