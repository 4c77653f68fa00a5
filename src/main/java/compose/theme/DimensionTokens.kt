package compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size tokens as the Kotlin callers read them (a Dp). `DimensionTokens.java`, the compiled form of
 * this object (a Dp is a float there, next to composer-bound lookups), stays out.
 */
object DimensionTokens {
    /** Medium padding: the medium size, 16. */
    val paddingMedium: Dp = 16.dp
}
