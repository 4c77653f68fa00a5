package com.peldavex.ai.util

/** 打字音效模式：SHORT 每次点一下短音，LONG 播放一段长音 */
enum class TickSoundMode {
    SHORT,
    LONG
}
