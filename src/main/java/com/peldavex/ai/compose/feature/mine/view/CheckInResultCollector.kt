/*
 * Pushes each emitted sign-in result into a Compose state holder, so the newest result replaces
 * whatever was held before.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.mine.viewModel.SignResult
import kotlinx.coroutines.flow.FlowCollector

internal class CheckInResultCollector(
    private val checkInResult: MutableState<SignResult?>,
) : FlowCollector<SignResult> {
    override suspend fun emit(value: SignResult) {
        checkInResult.value = value
    }
}
