package com.peldavex.ai.compose.feature.case_.viewmodel

/**
 * Returns a state update that sets the weight of one timbre.
 *
 * @param timbreId The id of the system timbre whose weight is set.
 * @param weight The weight stored for `timbreId` in the `timbreWeights` map.
 * @return A function that takes a `SoundLibraryState` and returns a copy of it whose `timbreWeights`
 * map holds `weight` for `timbreId`.
 */
fun setTimbreWeight(timbreId: Int, weight: Int): (SoundLibraryState) -> SoundLibraryState {
    return { state ->
        val map = state.timbreWeights.toMutableMap()
        map[timbreId] = weight
        state.copy(timbreWeights = map)
    }
}
