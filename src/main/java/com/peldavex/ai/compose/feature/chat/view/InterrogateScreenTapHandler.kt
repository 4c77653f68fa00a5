/*
 * Plays a click sound once for every pointer gesture without consuming any events, so other
 * pointer handlers still receive them.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.peldavex.ai.util.SfxManager

internal object InterrogateScreenTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // A cancelled gesture returns null here, so the click still plays.
            waitForUpOrCancellation()
            SfxManager.playClick()
        }
    }
}
