/*
 * Shows the hint text after the intro typewriter finishes, through a new typewriter that reports
 * text to onHintTextChanged and completion to onHintDrained.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.feature.chat.model.Typewriter

/**
 * 等待开场打字机输出完毕后，用新的打字机输出提示文本。
 */
private suspend fun InterrogateViewModel.showIntro(introWriter: Typewriter, hint: String) {
    introWriter.awaitDrained()
    val hintWriter = Typewriter(
        viewModelScope,
        { text -> onHintTextChanged(text) },
        { onHintDrained() },
        { },
    )
    hintWriter.reset()
    hintWriter.updateFinalText(hint)
}
