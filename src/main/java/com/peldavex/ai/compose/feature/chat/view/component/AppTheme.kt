package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.peldavex.ai.compose.R

/** The option dialog's palette (OptionSelectDialog): the case screens' dark colours. */
class AppThemeColors(
    val surfaceDim: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val primary: Color,
    val onSurfaceVariant: Color,
)

class AppThemeValues(val isDark: Boolean, val colors: AppThemeColors)

/** The theme the option dialog reads (AppTheme.current); the case screens are dark. */
val AppTheme = staticCompositionLocalOf {
    AppThemeValues(
        isDark = true,
        colors = AppThemeColors(
            surfaceDim = Color(0xFF1C1B1A),
            textPrimary = Color(0xFFEAE1D8),
            textSecondary = Color(0xFFD3C4B3),
            primary = Color(0xFF9E7F5F),
            onSurfaceVariant = Color(0xFF3C3835),
        ),
    )
}

/** The option dialog's sizes, shapes and weights. */
object AppDims {
    object Radius { val xl = RoundedCornerShape(16.dp) }
    object Spacing { val sm = 8.dp; val lg = 16.dp; val xl = 20.dp }
    object FW { val ostMid = FontWeight.Medium }
    object S { val icon = 20.dp }
    object J { val space3 = 12.dp }
    val PADDING6 = 24.dp
    val rf = CircleShape
    val rsm = RoundedCornerShape(8.dp)
}

/** The option dialog's radio icons under the names it reads them by. */
object DrawableIds {
    val ic_radio_checked_dark = R.drawable.ic_radio_checked_dark
    val ic_radio_checked_light = R.drawable.ic_radio_checked_light
    val ic_radio_unchecked_dark = R.drawable.ic_radio_unchecked_dark
    val ic_radio_unchecked_light = R.drawable.ic_radio_unchecked_light
}
