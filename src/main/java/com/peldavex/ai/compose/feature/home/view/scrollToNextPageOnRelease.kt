package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.pager.PagerState

/** Animates to the detail page (1). */
private suspend fun scrollToNextPageOnRelease(pagerState: PagerState) {
    // Suspends until the animation ends; a newer scroll on this state cancels it.
    pagerState.animateScrollToPage(1)
}
