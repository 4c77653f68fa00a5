/*
 * Immutable snapshot of the requested track url and its playing flag.
 */
package com.peldavex.ai.util

data class HomeMusicState(
    val url: String? = null,
    val isPlaying: Boolean = false
)
