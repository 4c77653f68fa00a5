/*
 * Drives a screenshot-submission screen for one activity. It loads the activity by id, keeps a
 * draft of image paths and a topic, and submits them through the repository. reduce turns each
 * intent into a new state plus an optional one-shot effect. The load and submit calls run in
 * viewModelScope and later write their results back with setState on the latest state. reduce and
 * those coroutines share the isLoading, isSubmitting and errorMessage flags.
 */
package com.peldavex.ai.compose.feature.welfare.viewmodel

import androidx.lifecycle.viewModelScope
import app.pages.FeedbackEffect
import app.pages.FeedbackIntent
import app.pages.FeedbackUiState
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.welfare.repository.SpreadActivityRepository
import kotlinx.coroutines.launch

/**
 * 传播任务截图提交。
 *
 * - 通过 [activityId] 加载活动详情；
 * - 通过[FeedbackIntent.AddImages]/[FeedbackIntent.RemoveImage]/[FeedbackIntent.ChangeTopic]维护草稿；
 * - 提交成功后发出[FeedbackEffect.SubmitSuccess]。
 */
class ActivitySubmitViewModel(
    val repository: SpreadActivityRepository,
    val activityId: String,
) : BaseMviViewModel<FeedbackUiState, FeedbackIntent, FeedbackEffect>(FeedbackUiState()) {

    /** 当前状态（同 [state]）。 */
    private val uiState get() = state

    /**
     * Loading starts as soon as the view model is built, so the screen does not need to send Load
     * first.
     */
    init {
        loadActivity()
    }

    override fun reduce(
        oldState: FeedbackUiState,
        intent: FeedbackIntent,
    ): Pair<FeedbackUiState, FeedbackEffect?> {
        return when (intent) {
            FeedbackIntent.Load -> {
                loadActivity()
                // For a blank id, the returned state repeats what loadActivity has just set, so
                // both writes agree on the missing-activity error.
                if (activityId.isBlank()) {
                    oldState.copy(isLoading = false, errorMessage = "活动信息缺失") to null
                } else {
                    oldState.copy(isLoading = true, errorMessage = null) to null
                }
            }
            FeedbackIntent.Submit -> {
                // A second Submit while one is in flight is ignored, so the same draft is not
                // uploaded twice.
                if (oldState.isSubmitting) {
                    oldState to null
                } else if (oldState.images.isEmpty()) {
                    oldState to FeedbackEffect.ShowToast("请至少上传1张截图")
                } else {
                    // The result handlers copy uiState.value rather than oldState, so image or
                    // topic edits made while the request runs are kept when isSubmitting is
                    // cleared.
                    viewModelScope.launch {
                        val result = repository.submit(activityId, oldState.topic, oldState.images)
                        result.onSuccess {
                            setState(uiState.value.copy(isSubmitting = false))
                            emitEffect(FeedbackEffect.ShowToast("提交成功，审核结果 3 个工作日内通知"))
                            emitEffect(FeedbackEffect.SubmitSuccess)
                        }.onFailure {
                            setState(uiState.value.copy(isSubmitting = false))
                            emitEffect(FeedbackEffect.ShowToast(it.message ?: "提交失败，请稍后重试"))
                        }
                    }
                    oldState.copy(isSubmitting = true) to null
                }
            }
            is FeedbackIntent.AddImages -> {
                // New paths go first, duplicates are dropped, and then the list is cut to
                // MAX_IMAGES. For example, adding [a, b] to [c, d, e, f] gives [a, b, c, d], and
                // adding [b] to [a, b] gives [b, a].
                val merged = (intent.paths + oldState.images).distinct().take(MAX_IMAGES)
                oldState.copy(images = merged) to null
            }
            is FeedbackIntent.RemoveImage -> {
                // An index outside the list matches no element, so the images stay unchanged.
                val updated = oldState.images.filterIndexed { index, _ -> index != intent.index }
                oldState.copy(images = updated) to null
            }
            is FeedbackIntent.ChangeTopic -> oldState.copy(topic = intent.value) to null
        }
    }

    fun loadActivity() {
        if (activityId.isBlank()) {
            setState(uiState.value.copy(isLoading = false, errorMessage = "活动信息缺失"))
            return
        }
        viewModelScope.launch {
            val result = repository.info(activityId)
            result.onSuccess { bean ->
                setState(
                    uiState.value.copy(isLoading = false, errorMessage = null, activity = bean)
                )
            }.onFailure {
                setState(uiState.value.copy(isLoading = false, errorMessage = it.message ?: "加载失败，请稍后重试"))
            }
        }
    }

    private companion object {
        const val MAX_IMAGES = 4
    }
}
