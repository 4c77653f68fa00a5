package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay

internal suspend fun animateModelSwitchSheet(visible: Boolean, windowVisible: MutableState<Boolean>, contentVisible: MutableState<Boolean>) {
    if (visible) {
        windowVisible.value = true
        // wait one frame so the window is laid out before the content animates in
        withFrameNanos { }
        contentVisible.value = true
    } else {
        contentVisible.value = false
        delay(260)
        windowVisible.value = false
    }
}
