/*
 * A brush with an alpha and a color, where EmptyBrush means no brush. orElse uses the fallback
 * only when this is EmptyBrush. merge prefers a BrushStyle on the right, keeps a BrushStyle on the
 * left over a non-style, and otherwise takes other unless it is EmptyBrush.
 */
package brush

import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.w_2

interface BrushSpec {
    val brush: w_2?
    val alpha: Float
    val color: Long

    fun orElse(block: () -> BrushSpec): BrushSpec {
        return if (this != EmptyBrush) this else block()
    }

    fun merge(other: BrushSpec): BrushSpec {
        return when {
            other is BrushStyle && this is BrushStyle -> {
                // A NaN alpha in other falls back to this alpha, so merging alpha NaN onto alpha
                // 0.5 keeps 0.5.
                val newAlpha = if (other.alpha.isNaN()) this.alpha else other.alpha
                BrushStyle(other.value, newAlpha)
            }

            other is BrushStyle && this !is BrushStyle -> other
            other !is BrushStyle && this is BrushStyle -> this
            else -> other.orElse { this }
        }
    }

    object EmptyBrush : BrushSpec {
        override val alpha: Float get() = Float.NaN
        override val color: Long get() = b0_2.h_3
        override val brush: w_2? get() = null
    }
}
