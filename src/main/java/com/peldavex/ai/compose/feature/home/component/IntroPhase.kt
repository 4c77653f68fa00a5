package com.peldavex.ai.compose.feature.home.component

/** 介绍文字的逐字入场阶段：未开始、播放中、已全部显示。 */
enum class IntroPhase {
    Idle,
    Playing,
    Done,
}
