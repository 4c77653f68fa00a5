/*
 * Decorates an inner text field with a placeholder. The text is captured at construction, so
 * whether the placeholder shows depends on the value this object was built with; reacting to new
 * text needs a new instance. innerTextField is called on every non-skipped pass, after the
 * placeholder when one is shown.
 */
package com.peldavex.ai.compose.feature.case_.view

class PlaceholderTextField2(
    private val text: String,
    private val placeholder: String,
) : ((androidx.compose.runtime.l_2, Int) -> Any?, androidx.compose.runtime.l_2, Int) -> Any? {
    override fun invoke(
        innerTextField: (androidx.compose.runtime.l_2, Int) -> Any?,
        composer: androidx.compose.runtime.l_2,
        changed: Int,
    ): Any? {
        val innerTextField1 = innerTextField
        val composer2 = composer
        val changed2 = changed

        var changed3 = changed2
        // When bits 6 of the mask are clear, innerTextField is checked and the mask gets 4 if l
        // reports a change, or 2 otherwise.
        if ((changed2 and 6) == 0) {
            changed3 = changed3 or (if (composer2.l(innerTextField1)) 4 else 2)
        }
        // False is passed only when the mask has bits 16 and 2 set and bit 1 clear; that skip path
        // calls composer2.u() and composes nothing.
        if (composer2.B(changed3 and 1, (changed3 and 19) != 18)) {
            // The placeholder is only shown while the field is empty
            if ((text.length == 0)) {
                composer2.N(1527054609)
                // The placeholder uses sp_12 with an sp_20 line height and weight r_2.e.
                androidx.compose.material3.k7_2.b(
                    placeholder,
                    null,
                    ai.a_2.l(4283782485L),
                    ai.a_2.d0(composer2, nc.c_2.sp_12),
                    null,
                    androidx.compose.ui.text.font.r_2.e,
                    null,
                    0L,
                    null,
                    null,
                    ai.a_2.d0(composer2, nc.c_2.sp_20),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    1_573_248,
                    0,
                    260_010
                )
                composer2.C()
            } else {
                // The non-empty branch still opens and closes its own keyed pair, matching the
                // empty branch.
                composer2.N(1527347714)
                composer2.C()
            }
            // Only the bits of the mask kept by and 14 are passed on to innerTextField.
            innerTextField1(composer2, changed3 and 14)
        } else {
            composer2.u()
        }
        return Unit
    }
}
