/*
 * Feeds sign-in results from the review screen's flow into the given state; with a null flow it
 * does nothing.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.mine.viewModel.SignResult
import kotlinx.coroutines.flow.Flow

internal suspend fun collectMineReviewCheckIn(signEvent: Flow<SignResult>?, checkInResult: MutableState<SignResult?>) {
    signEvent?.collect(CheckInResultCollector(checkInResult))
}
