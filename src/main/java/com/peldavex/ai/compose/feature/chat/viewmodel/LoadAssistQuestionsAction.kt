/*
 * Fetches assist questions for saveId and suspectId, keeping busyMutable true until the result is
 * handled.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

/**
 * 拉取辅助提问：成功时写入问题列表并清除待重试标记，失败时置错误状态并标记待重试。
 */
private suspend fun InterrogateViewModel.loadAssistQuestionsAction() {
    busyMutable.value = true
    // evidenceLoadingMutable serves as the error flag here: it is cleared before each request and
    // set again on failure.
    evidenceLoadingMutable.value = false
    val assistResult = chatRepository.loadAssistQuestions(saveId, suspectId)
    assistResult.onSuccess { questions ->
        assistQuestionsMutable.value = questions
        questionPending = false
    }
    assistResult.onFailure {
        evidenceLoadingMutable.value = true
        questionPending = true
    }
    busyMutable.value = false
}
