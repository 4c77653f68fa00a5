/*
 * Turns an added sound into a state update that keeps either one system timbre or a weighted
 * timbre mix, and copies the sound's pitch and speed.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.bean.AddSoundBean
import com.peldavex.ai.http.api.TimbresApi

fun applyAddSoundResult(
    resetTimbres: Boolean,
    timbres: ArrayList<TimbresApi.SystemTimbre>,
    weights: Map<Int, Int>,
    sound: AddSoundBean
): (SoundLibraryState) -> SoundLibraryState {
    return { state ->
        val systemId = if (resetTimbres) timbres.firstOrNull()?.id else null
        state.copy(
            selectedTimbres = timbres.takeIf { !resetTimbres } ?: emptyList(),
            selectedSystemTimbreId = systemId,
            timbreWeights = if (resetTimbres) emptyMap() else weights,
            pitch = sound.pitch?.toFloatOrNull() ?: 0f,
            speed = sound.speed?.toFloatOrNull() ?: 1f
        )
    }
}
