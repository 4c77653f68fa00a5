package com.peldavex.ai.compose.core.proxy.timbre.enums

/** 音色试听的播放状态：空闲、缓冲（下载/生成中）、播放中。 */
enum class PlayUiState { Idle, Buffering, Playing }

/** 一条音色（或混音）的试听状态，按音色 id 存放。 */
data class TimbrePlayState(val uiState: PlayUiState)
