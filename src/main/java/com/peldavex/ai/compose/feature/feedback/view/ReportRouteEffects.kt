/*
 * Feeds each report view-model event to ReportResultCollector, suspending while collection runs.
 */
package com.peldavex.ai.compose.feature.feedback.view

import com.peldavex.ai.compose.feature.feedback.viewmodel.ReportViewModel

suspend fun collectReportEvents(viewModel: ReportViewModel) {
    viewModel.effect.collect(ReportResultCollector)
}
