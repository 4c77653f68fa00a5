/*
 * Feeds each feedback view-model effect to FeedbackResultCollector, suspending while collection
 * runs.
 */
package com.peldavex.ai.compose.feature.feedback.view

import com.peldavex.ai.compose.feature.feedback.viewmodel.FeedbackViewModel

suspend fun collectFeedbackEffects(viewModel: FeedbackViewModel) {
    viewModel.effect.collect(FeedbackResultCollector)
}
