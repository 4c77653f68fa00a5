package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.snapshots.SnapshotStateMap

private suspend fun scrollToSection(scrollState: ScrollState, sectionY: SnapshotStateMap<Int, Int>, index: Int) {
    // An index with no recorded offset falls back to 0, scrolling to the top.
    val targetY = sectionY[index] ?: 0
    // animateScrollBy takes a delta: target 1200 from 300 scrolls by 900.
    val distance = targetY - scrollState.value
    // distance may be negative if targetY is above the current scroll position (i.e., already passed)
    // animateScrollBy handles both positive and negative deltas; negative means scroll back up
    scrollState.animateScrollBy(
        distance.toFloat(),
        animationSpec = SpringSpec()
    )
}
