/*
 * Renders the case result screen from one CaseResultUi snapshot. When there is no result it shows
 * the empty state. Otherwise it fills CaseResultContent from the data, from two state holders
 * owned by the caller, and from callbacks wired to the view model and the navigator.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultUi
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel
import app.casefeature.navigation.CaseResult

class CaseResultScreenContent(
    private val viewModel: CaseResultViewModel,
    private val navigator: CaseResult,
    private val onBack: () -> Unit,
    private val textState: State<String>,
    private val flagState: State<Boolean>
) {
    @Composable
    operator fun invoke(data: CaseResultUi) {
        // Returning early means nothing below runs when hasResult is false; the empty state's
        // config click does nothing.
        if (!data.hasResult) {
            EmptyResultContent(onClickConfig = {})
            return
        }
        // A blank suspect name becomes a fixed placeholder, and a blank avatar URL is passed as
        // null.
        val suspect = data.suspectName.ifBlank { "未知" }
        val truth = data.truth
        CaseResultContent(
            win = data.win,
            suspectName = suspect,
            murderer = data.murdererName,
            avatar = data.avatarUrl.takeIf { it.isNotBlank() },
            truth = truth,
            titleContent = data.titleContent,
            titleRed = data.titleRed,
            assessmentReady = data.reportReady,
            assessmentText = textState.value,
            covered = flagState.value,
            onRetry = CaseResultRetryAction(viewModel),
            onClickConfigToAdjust = { navigator.toConfig() },
            onBack = onBack,
            onCreate = {}
        )
    }
}
