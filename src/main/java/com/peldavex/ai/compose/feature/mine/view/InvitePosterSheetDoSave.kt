/*
 * Runs the invite poster save from a graphics layer and exposes its saving flag as Compose state.
 */
package com.peldavex.ai.compose.feature.mine.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer

// 执行保存
suspend fun doSave(
    context: Context,
    posterGraphicsLayer: GraphicsLayer,
    saving: MutableState<Boolean>
) {
    // Each boolean the save reports is written straight into saving.
    saveInvitePoster(context, posterGraphicsLayer) { saving.value = it }
}
