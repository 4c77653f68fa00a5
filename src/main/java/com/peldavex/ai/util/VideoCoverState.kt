package com.peldavex.ai.util

/** 当前播放的视频信息 */
data class VideoCoverState(
    val url: String = "",
    val failed: Boolean = false,
    val firstFrameRendered: Boolean = false,
)
