package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import com.peldavex.ai.http.api.CasePlayCaseResultApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * 案件结算页：拉取 [StartPlayRepository] 中的案件结果，必要时收集评估进度流。
 *
 * 字段来自 `CasePlayCaseResultApi.Data`，转换后通过 [CaseResultUi] 交给 UI 层。
 */
class CaseResultViewModel(
    private val playRepository: StartPlayRepository,
    private val caseContext: CloseCaseInfo,
    private val saveId: String,
) : UiStateViewModel<Unit, Unit, Nothing, CaseResultUi>(Unit) {

    override fun reduce(oldState: Unit, intent: Unit) = Pair(oldState, null)

    override fun requestData() = flow {
        // runCatching turns a failed caseResult call into a failed Result that is emitted, so the
        // flow does not end with an exception.
        val result = runCatching { buildUiState(playRepository.caseResult(saveId).getOrThrow()) }
        emit(result)
        // Assessment starts only after the result is emitted, and only when a result exists but
        // its report is not ready yet.
        result.getOrNull()?.let { ui ->
            if (ui.hasResult && !ui.reportReady) {
                restartAssessment(force = false)
            }
        }
    }

    private val _reportText = MutableStateFlow("")
    val reportText: StateFlow<String> = _reportText.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private var assessmentJob: Job? = null

    /** 结算数据的加载状态（即 [stateFlow]），结算页订阅它。 */
    val uiState: StateFlow<app.state3.Resource<CaseResultUi>> get() = stateFlow

    /** 加载失败后重试：重新请求案件结果。 */
    fun reload() = startCollecting()

    /** 报告生成失败后重试：强制重新收集评估进度（模型已按存档 id 绑定，[caseId]、[rounds] 不再使用）。 */
    fun retryGeneration(caseId: String, rounds: Int?) = restartAssessment(force = true)

    init {
        startCollecting()
    }

    override fun onCleared() {
        assessmentJob?.cancel()
    }

    /**
     * 非强制时，若已有评估任务在进行则不重复启动。
     */
    fun restartAssessment(force: Boolean) {
        // A non-forced call leaves a running collection alone, so its current progress text is
        // kept.
        if (!force && assessmentJob?.isActive == true) return
        // Cancel the previous job first so only one collector writes to reportText.
        assessmentJob?.cancel()
        _loading.value = false
        _reportText.value = ""
        assessmentJob = viewModelScope.launch {
            var finished = false
            try {
                playRepository.assessmentProcessFlow(saveId).collect { item ->
                    _reportText.value = item.message.ifBlank { "案件报告生成中..." }
                    if (item.isOk) {
                        finished = true
                        updateState { this }
                        _loading.value = false
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation from a restart or onCleared is rethrown so it is not shown as an
                // error message.
                throw e
            } catch (e: Throwable) {
                _loading.value = true
                _reportText.value = e.message.orEmpty()
                return@launch
            }
            // The flow ended without any isOk item.
            if (!finished) {
                _loading.value = true
                _reportText.value = ""
            }
        }
    }

    private fun buildUiState(data: CasePlayCaseResultApi.Data): CaseResultUi {
        val ctx = caseContext
        // isWin 为 1 表示胜利
        val win = data.isWin == 1
        // 是否为当前打开的这条存档
        val sameSave = ctx.saveId.isNotBlank() && ctx.saveId == saveId

        // A non-blank subCriminal always wins; the fallbacks apply only when it is blank.
        val suspectName = data.subCriminal.orEmpty().ifBlank {
            if (sameSave) {
                ctx.suspects.find { it.id == ctx.caseName }?.name.orEmpty()
            } else if (win) {
                data.criminal.orEmpty()
            } else {
                ""
            }
        }

        return CaseResultUi(
            win = win,
            suspectName = suspectName,
            murdererName = data.criminal.orEmpty(),
            avatarUrl = data.avatar.orEmpty(),
            truth = data.truth.orEmpty(),
            reportReady = data.isAssessment == 1,
            titleContent = data.title?.content.orEmpty(),
            titleRed = data.title?.red.orEmpty(),
            // win || 任一结果字段非空
            hasResult = win || !(
                data.subCriminal.isNullOrBlank() &&
                    data.criminal.isNullOrBlank() &&
                    data.truth.isNullOrBlank() &&
                    data.title?.content.isNullOrBlank() &&
                    data.avatar.isNullOrBlank()
                ),
        )
    }
}
