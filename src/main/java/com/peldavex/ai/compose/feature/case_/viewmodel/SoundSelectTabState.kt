package com.peldavex.ai.compose.feature.case_.viewmodel

import app.state3.LoadStatus
import com.peldavex.ai.compose.core.proxy.timbre.enums.PlayUiState
import com.peldavex.ai.compose.core.proxy.timbre.enums.TimbrePlayState
import com.peldavex.ai.http.api.TimbresApi

/** The role voices are shared with the creation screens through the [SoundSelectState] singleton. */
typealias CaseSharedViewModel = SoundSelectState

/** What the voice screen shows of one library (model "1" = A, "3" = B), read from [SoundLibraryState]. */
data class SoundSelectTabState(
    val libraryId: String,
    val loadState: LoadStatus,
    /** 0 全部, 1 男声, 2 女声 (the voice's sex as TimbreListContent filters it). */
    val selectedGender: Int,
    val systemTimbres: List<TimbresApi.SystemTimbre>,
    val selectedSystemTimbre: TimbresApi.SystemTimbre?,
    val selectedMixTimbres: List<TimbresApi.SystemTimbre>,
    val weightMap: Map<Int, Int>,
    val pitch: Float,
    val speed: Float,
    val playStatesByKey: Map<Int, TimbrePlayState>,
    val mixPlayState: TimbrePlayState?,
)

fun SoundLibraryState.toTabState(): SoundSelectTabState = SoundSelectTabState(
    libraryId = model,
    loadState = uiState,
    selectedGender = currentGenderTab,
    systemTimbres = when (currentGenderTab) {
        1 -> allTimbres.filter { it.sex == "男声" }
        2 -> allTimbres.filter { it.sex == "女声" }
        else -> allTimbres
    },
    selectedSystemTimbre = allTimbres.firstOrNull { it.id == selectedSystemTimbreId },
    selectedMixTimbres = selectedTimbres,
    weightMap = timbreWeights,
    pitch = pitch,
    speed = speed,
    playStatesByKey = playingTimbreId?.let { mapOf(it to TimbrePlayState(PlayUiState.Playing)) } ?: emptyMap(),
    mixPlayState = when {
        isMixLoading -> TimbrePlayState(PlayUiState.Buffering)
        isMixPlaying -> TimbrePlayState(PlayUiState.Playing)
        else -> null
    },
)
