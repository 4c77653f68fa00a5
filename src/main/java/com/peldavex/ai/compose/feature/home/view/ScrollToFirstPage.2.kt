/*
 * Jumps the pager straight to page 0 without animation, suspending until done.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFirstPage(pagerState:PagerState){
    pagerState.scrollToPage(0)
}
