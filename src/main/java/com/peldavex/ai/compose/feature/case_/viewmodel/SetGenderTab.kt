/*
 * Builds a state update that stores the chosen gender tab index unchecked.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

fun setGenderTab(genderTab: Int): (SoundLibraryState) -> SoundLibraryState {
    return { state ->
        state.copy(currentGenderTab = genderTab)
    }
}
