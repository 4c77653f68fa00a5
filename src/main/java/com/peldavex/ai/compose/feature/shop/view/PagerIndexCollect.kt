/*
 * Mirrors pager values into selectedIndex: a snapshotFlow over PagerIndexLambda feeds
 * PagerIndexCollector, which writes each emitted Int.
 */
package com.peldavex.ai.compose.feature.shop.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectPagerIndex(
    pagerState: PagerState,
    selectedIndex: MutableIntState,
) {
    snapshotFlow(PagerIndexLambda(pagerState, 0)).collect(PagerIndexCollector(selectedIndex))
}
