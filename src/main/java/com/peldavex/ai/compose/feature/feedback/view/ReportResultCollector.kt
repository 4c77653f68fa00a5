/*
 * Turns report view-model events into UI actions with a stateless singleton: a toast event shows
 * its message.
 */
package com.peldavex.ai.compose.feature.feedback.view

import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator as AppNavigator2
import report.ReportEvent
import kotlinx.coroutines.flow.FlowCollector

object ReportResultCollector : FlowCollector<ReportEvent> {
    override suspend fun emit(value: ReportEvent) {
        when (value) {
            is ReportEvent.ShowToastEvent -> ToastUtil.show(value.message)
            ReportEvent.SubmittedEvent -> {
                ToastUtil.show("举报已提交，结果将以系统消息告知您")
                // Runs only after the confirmation toast call, leaving the report screen once the
                // report is accepted.
                AppNavigator2.navigateUp()
            }
        }
    }
}
