/*
 * Brush spec wrapping a concrete brush value with its own alpha, which merge may override.
 */
package brush

import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.w_2

data class BrushStyle(
    val value: e1_2,
    override val alpha: Float,
) : BrushSpec {
    override val brush: w_2 get() = value
    override val color: Long get() = b0_2.h_3
}
