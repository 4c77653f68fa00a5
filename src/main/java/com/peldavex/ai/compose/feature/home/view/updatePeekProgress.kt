/*
 * Maps back-gesture progress onto the pager, moving from the detail page toward page 0 as the
 * gesture advances.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

internal suspend fun updatePeekProgress(
    pagerState: PagerState,
    isBackGestureInProgress: MutableState<Boolean>,
    progress: Float?,
) {
    // Null progress means no gesture, so the flag clears and the pager is left where it is.
    isBackGestureInProgress.value = progress != null
    progress ?: return

    // For example, progress 0.3 gives detail 0.7, target page 1 and offset -0.3.
    val detailProgress = (1f - progress).coerceIn(0f, 1f)
    val targetPage = detailProgress.roundToInt()
    val pageOffset = (detailProgress - targetPage).coerceIn(-0.5f, 0.5f)
    pagerState.scrollToPage(targetPage, pageOffset)
}
