/*
 * Jumps the pager without animation to a step numbered from one, so step 3 lands on page 2.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerState

internal suspend fun goToStep(
    pagerState: PagerState,
    target: Int
) {
    pagerState.scrollToPage(target - 1)
}
