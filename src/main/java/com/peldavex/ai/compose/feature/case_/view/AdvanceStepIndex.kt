/*
 * Reveals levels one at a time by raising a shared index from 0 to the last index, one step every
 * 700 ms.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableIntState
import com.peldavex.ai.compose.feature.case.model.CaseLevelStep
import kotlinx.coroutines.delay

suspend fun advanceStepIndex(
    levels: List<CaseLevelStep>,
    stepIndex: MutableIntState
) {
    stepIndex.intValue = 0
    // Empty or single-item lists leave the index at 0.
    while (stepIndex.intValue < levels.lastIndex) {
        delay(700)
        stepIndex.intValue += 1
    }
}
