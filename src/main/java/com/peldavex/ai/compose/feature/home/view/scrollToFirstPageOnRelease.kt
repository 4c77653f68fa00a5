package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.pager.PagerState

/** Animates back to the first page (0). */
private suspend fun scrollToFirstPageOnRelease(pagerState: PagerState) {
    // Suspends until the animation ends; a newer scroll on this state cancels it.
    pagerState.animateScrollToPage(0)
}
