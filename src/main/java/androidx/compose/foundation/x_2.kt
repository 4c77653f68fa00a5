/*
 * Holds a callback b and, depending on variant a, either builds a modifier through z_2.a from the
 * current indication and a possibly remembered interaction source, or composes
 * screen.ScreenContent with b.
 */
package androidx.compose.foundation

class x_2(callback: fj.a_2<Unit>, variant: Int) : fj.q_2<Any?, Any?, Any?, Any?> {

    @JvmField
    val a: Int = variant

    @JvmField
    val b: fj.a_2<Unit> = callback

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (a) {
            0 -> {
                val composer = second as androidx.compose.runtime.l_2
                // Each N call here is matched by a C call: the inner pair on whichever branch
                // runs, and the outer pair after z_2.a returns.
                composer.N(-756081143)
                val indication = composer.O(x0_2.a) as u0_2
                val interactionSource: androidx.compose.foundation.interaction.h?
                if (indication is b1_2) {
                    composer.N(-1604682242)
                    composer.C()
                    interactionSource = null
                } else {
                    composer.N(-1604549624)
                    val remembered = composer.g()
                    // A remembered value equal to l_2.a_2.a is replaced by the result of
                    // a5.g_2.m(composer).
                    interactionSource = (if (remembered === androidx.compose.runtime.l_2.a_2.a)
                        a5.g_2.m(composer) else remembered) as androidx.compose.foundation.interaction.h?
                    composer.C()
                }
                val result = z_2.a(androidx.compose.ui.i_2.a_2.a, interactionSource, indication, true, null, b)
                composer.C()
                result
            }
            else -> {
                val composer = second as androidx.compose.runtime.l_2
                val changed = third as Int
                // The second argument to B is false only when bits 0 and 4 of changed give exactly
                // 16.
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    screen.ScreenContent(b, composer, 0)
                } else {
                    composer.u()
                }
                Unit
            }
        }
    }
}
