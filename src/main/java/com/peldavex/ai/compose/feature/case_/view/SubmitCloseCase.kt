/*
 * Sends the close-case result to finish the save. On success it goes to the result screen; on
 * failure it shows a toast.
 */
package com.peldavex.ai.compose.feature.case_.view

import app.casefeature.navigation.CaseResult
import app.misc.Investigate
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.case.model.CloseCaseResult
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository

suspend fun submitCloseCase(
    startPlayRepository: StartPlayRepository,
    saveId: String,
    result: CloseCaseResult
) {
    // An empty or whitespace-only inference is replaced by the statement, which is also sent as
    // the recap.
    val inferenceText = result.inference.ifBlank { result.statement }
    startPlayRepository.finish(
        saveId = saveId,
        suspectId = result.suspectId,
        evidenceIds = result.evidenceIds,
        inference = inferenceText,
        recap = result.statement
    ).onSuccess {
        AppNavigator2.navigateAndPopUpTo(CaseResult(saveId), Investigate, true)
    }.onFailure {
        // Uses the error message when it has text, otherwise a fixed retry prompt.
        ToastUtil.show(it.message.orEmpty().ifBlank { "结案失败，请重试" })
    }
}
