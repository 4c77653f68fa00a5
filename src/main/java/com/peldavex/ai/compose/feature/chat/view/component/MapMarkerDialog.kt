/*
 * Declares shared colors and a gradient brush, and shows a marker dialog that plays the dialog
 * sound once and delegates its body to MapMarkerDialogContent.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.peldavex.ai.util.SfxManager

val ShadowColor = Color(0x80000000)

val PrimaryColor   = Color(0xFF1C1B1A)
val SecondaryColor = Color(0xFF2A2826)
val HighlightColor = Color(0xFFEAE1D8)
val MarkerAccentColor = Color(0xFF888888)
val GradientBrush  = Brush.verticalGradient(
    listOf(Color(0xFF9E7F5F), Color(0xFFB79169))
)
val BorderColor    = Color(0xFF3C2F23)

// ── 地图标记地点弹窗 ──
@Composable
fun MapMarkerDialog(caseId: String?, label: String?, onGoto: () -> Unit, onDismiss: () -> Unit) {
    // Keyed on Unit, so the sound plays once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { SfxManager.playDialog() }
    // Back presses and outside taps call onDismiss, and the content is not held to the platform's
    // default dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        MapMarkerDialogContent(
            onDismiss,
            label,
            onGoto,
            caseId
        )
    }
}
