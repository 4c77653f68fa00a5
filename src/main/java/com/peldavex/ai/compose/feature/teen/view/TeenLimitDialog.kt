/*
 * Shows a teen mode limit dialog and decides when it appears. TeenLimitHost works out a
 * TeenLimitReason from the teen flag, the time-out flag and the current hour, which is refreshed
 * once a minute. It shows TeenLimitDialog until the user dismisses it or its countdown ends.
 */
package com.peldavex.ai.compose.feature.teen.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import theme.scaledDp
import java.util.Calendar

@Composable
fun TeenLimitDialog(
    reason: TeenLimitReason,
    onDismiss: () -> Unit,
    widthDp: Dp = scaledDp(327)
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties()
    ) {
        TeenModeDialogContent(
            widthDp = widthDp,
            reason = reason,
            onCountdownFinish = onDismiss
        )
    }
}

@Composable
fun TeenLimitHost(isTeenMode: Boolean, modelTimeout: Boolean) {
    var now by remember { mutableStateOf(Calendar.getInstance()) }

    // Restarts whenever isTeenMode changes. With teen mode off it returns at once, so no clock
    // refresh runs.
    LaunchedEffect(isTeenMode) {
        if (!isTeenMode) return@LaunchedEffect
        while (true) {
            delay(60_000L)
            now = Calendar.getInstance()
        }
    }

    // TIMEOUT takes priority over the hour check. For example, hour 23 or 5 gives OFF_HOURS, and
    // hour 6 or 21 gives null.
    val limited = remember(isTeenMode, modelTimeout, now) {
        if (!isTeenMode) null
        else if (modelTimeout) TeenLimitReason.TIMEOUT
        // 22 点至次日 6 点为限制时段
        else now.get(Calendar.HOUR_OF_DAY).let {
            if (it >= 22 || it < 6) TeenLimitReason.OFF_HOURS else null
        }
    }
    val shown = remember { mutableStateOf<TeenLimitReason?>(null) }
    // Clears the dismissed reason once no limit applies.
    LaunchedEffect(limited) {
        if (limited == null) shown.value = null
    }
    // A dismissed reason stays hidden until a different reason appears, for example TIMEOUT after
    // OFF_HOURS. The reason shows again if limited drops to null and comes back the same.
    val reason = if (limited != null && limited != shown.value) limited else null

    if (reason != null) {
        TeenLimitDialog(reason = reason, onDismiss = { shown.value = reason })
    }
}
