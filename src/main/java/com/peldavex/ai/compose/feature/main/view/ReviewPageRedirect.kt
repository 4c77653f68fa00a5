/*
 * Sends a review build back to the home destination whenever the current top-level page index is
 * not home, mall or mine, comparing enum ordinals; outside review builds it does nothing.
 */
package com.peldavex.ai.compose.feature.main.view

import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination
import viewmodel.MainViewModel

/**
 * 审核版本下只允许停留在首页、商城、我的；当前页不在其中时跳回首页。
 */
fun redirectReviewPage(
    viewModel: MainViewModel,
    isReviewVersion: State<Boolean>,
    currentPageIndex: State<Int>,
) {
    val allowedReviewPageIndexes = setOf(
        TopLevelDestination.HOME.ordinal,
        TopLevelDestination.MALL.ordinal,
        TopLevelDestination.MINE.ordinal,
    )
    if (isReviewVersion.value && currentPageIndex.value !in allowedReviewPageIndexes) {
        viewModel.updateDestination(TopLevelDestination.HOME.ordinal)
    }
}
