package com.peldavex.ai.compose.feature.chat.model

/** 嫌疑人语音气泡的播放状态。 */
enum class VoicePlayState { IDLE, LOADING, PLAYING, ERROR }
