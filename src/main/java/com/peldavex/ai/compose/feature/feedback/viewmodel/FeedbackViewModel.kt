/*
 * Runs one feedback upload at a time. reduce marks the state as submitting and launches the
 * repository call. When that call finishes, it resets the state through setState and posts either
 * a submitted effect or a toast effect.
 */
package com.peldavex.ai.compose.feature.feedback.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.feedback.repository.FeedbackRepository
import kotlinx.coroutines.launch
import report.FeedbackState
import report.ReportAction
import report.ReportEffect

/**
 * 反馈提交 ViewModel。
 */
class FeedbackViewModel(private val repository: FeedbackRepository) :
    BaseMviViewModel<FeedbackState, ReportAction, ReportEffect>(FeedbackState()) {

    override fun reduce(oldState: FeedbackState, intent: ReportAction):
        Pair<FeedbackState, ReportEffect?> = when (intent) {
        is ReportAction.SubmitAction -> {
            // A repeat submit while one is in flight leaves the state unchanged and posts no
            // effect.
            if (oldState.submitting) oldState to null
            else {
                // launch returns at once, so reduce returns the submitting state before the upload
                // ends; the result branches run later in viewModelScope.
                viewModelScope.launch {
                    repository.submit(intent.content, intent.imagePaths)
                        .onSuccess {
                            setState(FeedbackState(submitting = false))
                            postEffect(ReportEffect.SubmittedEffect)
                        }
                        .onFailure {
                            setState(FeedbackState(submitting = false))
                            // Shows the failure's own message when it has one, otherwise the fixed
                            // fallback text.
                            postEffect(
                                ReportEffect.ShowToast(
                                    it.message ?: "反馈提交失败，请稍后重试"
                                )
                            )
                        }
                }
                FeedbackState(submitting = true) to null
            }
        }
    }
}
