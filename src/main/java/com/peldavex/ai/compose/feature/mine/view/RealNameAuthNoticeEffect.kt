/*
 * Shows a toast for each notice the real-name view model emits, suspending while collecting.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.RealNameAuthViewModel

internal suspend fun collectRealNameNotices(viewModel: RealNameAuthViewModel) {
    viewModel.notices.collect(RealNameAuthResultCollector)
}
