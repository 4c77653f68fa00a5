/*
 * Fetches preset write styles into state; on failure state is left unchanged, and the loading flag
 * is cleared either way.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseStyleMode

suspend fun CreateCaseViewModel.loadPresetStyles() {
    caseRepository.presetWriteStyles().onSuccess { presets ->
        val current = mutableState.value
        // A trimmed match picks PRESET, e.g. style " Calm " against preset "Calm"; a blank style
        // or no match keeps the current mode.
        val nextMode = if (current.style.isNotBlank() && presets.orEmpty().any {
                it.content.trim() == current.style.trim()
            }
        ) {
            CaseStyleMode.PRESET
        } else {
            current.styleMode
        }
        setState(current.copy(styleMode = nextMode, presetStyles = presets.orEmpty()))
    }
    // Loading finished, whether or not it succeeded
    isLoadingPresetStyles = false
}
