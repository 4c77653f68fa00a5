/*
 * Writes each sign-in result emitted by the flow into the shared state, overwriting the last one,
 * so Compose readers of that state recompose.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.mine.viewModel.SignResult
import kotlinx.coroutines.flow.FlowCollector

internal class MineCheckInResultCollector(
    private val checkInResult: MutableState<SignResult?>,
) : FlowCollector<SignResult> {
    override suspend fun emit(value: SignResult) {
        checkInResult.value = value
    }
}
