/*
 * Draws one text line showing count, taking the composer and change flags from the second and
 * third invoke arguments (a wrong type throws ClassCastException); when composer.B rejects those
 * flags it calls composer.u() instead of drawing.
 */
package counter

import androidx.compose.foundation.layout.e2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.TextComposables
import compose.theme.DimensionTokens
import fj.q_2

class CounterCardContent(val count: Int) : q_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // Example: changed 0x11 passes 1 and false, while changed 0 passes 0 and true.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val modifier = e2_2.g(
                Modifier,
                DimensionTokens.paddingMedium
            )
            // The label comes before the number. For example, count 10 gives "全局计数器：10". The
            // modifier adds DimensionTokens.paddingMedium around the text.
            TextComposables.styledText(
                "全局计数器：" + count.toString(), modifier, null, null, 0L, 0L, 0L, 0, false, 0, 0,
                null, null, composer, 48, 1048572
            )
        } else {
            composer.u()
        }
        return Unit
    }

}
