/*
 * Marks the cover preview as not playing and touches no player.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState

fun resetCoverPreview(isCoverPreviewPlaying: MutableState<Boolean>) {
    isCoverPreviewPlaying.value = false
}
