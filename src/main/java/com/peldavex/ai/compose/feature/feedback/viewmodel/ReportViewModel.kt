/*
 * Checks and submits a case report and exposes report-type options from SystemConfigState. reduce
 * rejects blank content with a toast and ignores repeats while submitting. Otherwise it launches
 * the repository report call and returns a submitting state right away. The call's outcome then
 * resets the state and posts either a submitted event or a toast.
 */
package com.peldavex.ai.compose.feature.feedback.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.SystemConfigState
import com.peldavex.ai.compose.feature.feedback.repository.ReportRepository
import kotlinx.coroutines.launch
import report.CaseReportAction
import report.ReportEvent
import report.ReportState

/**
 * 提交案件举报 ViewModel。举报类型下拉来自系统配置的 report_type
 * （[SystemConfigState.reportTypes]）。
 */
class ReportViewModel(
    private val reportRepository: ReportRepository,
    state: SystemConfigState,
) : BaseMviViewModel<ReportState, CaseReportAction, ReportEvent>(ReportState()) {

    /** 举报类型下拉选项。 */
    val configFlow = state.reportTypes

    /**
     * Runs once per ViewModel instance, asking the config state for report_type before the form
     * uses configFlow.
     */
    init {
        state.refreshIfMissing("report_type")
    }

    override fun reduce(oldState: ReportState, intent: CaseReportAction):
        Pair<ReportState, ReportEvent?> = when (intent) {
        is CaseReportAction.CaseSubmitAction -> {
            // The blank check comes before the submitting check, so whitespace-only content gets
            // the toast even while a submit is in flight.
            if (intent.content.isBlank()) {
                oldState to ReportEvent.ShowToastEvent("请填写违规详细说明")
            } else if (oldState.submitting) {
                oldState to null
            } else {
                viewModelScope.launch {
                    reportRepository.report(intent.caseId, intent.content, intent.reportType, intent.imagePaths)
                        .onSuccess {
                            setState(ReportState(submitting = false))
                            postEffect(ReportEvent.SubmittedEvent)
                        }
                        .onFailure {
                            setState(ReportState(submitting = false))
                            postEffect(ReportEvent.ShowToastEvent(it.message ?: "举报提交失败，请稍后重试"))
                        }
                }
                ReportState(submitting = true) to null
            }
        }
    }
}
