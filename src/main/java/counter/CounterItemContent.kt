/*
 * Both branches of the variant switch cast the second and third invoke arguments to Composer and
 * Int, and guard their drawing with the same composer.B check on those flags, falling back to
 * composer.u() when it returns false.
 */
package counter

import a1.i_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.Composer
import fj.q_2

/**
 * Composable content; [variant] 0 draws the counter card, any other value draws a text label
 * for the string resource held in [count].
 */
class CounterItemContent(val count: Int, val variant: Int) : q_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        when (variant) {
            0 -> {
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    // Passes 0 as the change flags, so CounterCard derives its own flags, 4 or 2,
                    // from the result of composer.i(count).
                    CounterCard(count, 0, composer)
                } else {
                    composer.u()
                }
            }
            else -> {
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    k7_2.b(
                        i_2.U0(composer, count), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.u()
                }
            }
        }
        return Unit
    }

}
