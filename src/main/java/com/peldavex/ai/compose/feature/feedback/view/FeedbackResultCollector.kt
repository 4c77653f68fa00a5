/*
 * Turns feedback view-model effects into UI actions with a stateless singleton, so one instance
 * can serve any number of collections.
 */
package com.peldavex.ai.compose.feature.feedback.view

import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator as AppNavigator2
import report.ReportEffect
import kotlinx.coroutines.flow.FlowCollector

object FeedbackResultCollector : FlowCollector<ReportEffect> {
    override suspend fun emit(value: ReportEffect) {
        when (value) {
            is ReportEffect.ShowToast -> ToastUtil.show(value.message)
            ReportEffect.SubmittedEffect -> {
                ToastUtil.show("反馈提交成功，感谢您的反馈")
                // Runs only after the success toast call, leaving the feedback screen once
                // submission succeeds.
                AppNavigator2.navigateUp()
            }
        }
    }
}
