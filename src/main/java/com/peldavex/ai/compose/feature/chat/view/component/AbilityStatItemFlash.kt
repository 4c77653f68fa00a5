/*
 * Shows a nonzero ability delta briefly by setting the caller's flag, pausing, then clearing it.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.chat.model.AbilityStat
import kotlinx.coroutines.delay

internal suspend fun flashAbilityDelta(stat: AbilityStat, showDelta: MutableState<Boolean>) {
    // A zero delta leaves the flag untouched.
    if (stat.delta != 0) {
        showDelta.value = true
        delay(2200)
        showDelta.value = false
    }
}
