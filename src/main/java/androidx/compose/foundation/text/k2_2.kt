/*
 * Implements a three-argument lambda whose work is chosen by a. Case 0 turns the captured o2_2
 * into a scroll modifier for a text field. It keeps a delta callback, a DefaultScrollableState and
 * an m2_2 wrapper in successive composer slots, so they survive recomposition. Any other case
 * draws a hint when the captured string is empty and then calls the inner text field.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.material3.k7_2
import androidx.compose.runtime.e3_2

class k2_2(captured: Any?, flag: Boolean, which: Int) : fj.q_2 {
    /**
     * Branch selector: 0 builds the scroll modifier, and any other value builds the hint
     * decoration.
     */
    @JvmField val a: Int = which
    @JvmField val c: Any? = captured
    /**
     * In case 0 this lets scrolling be enabled; otherwise it picks which of the two hint strings
     * is shown.
     */
    @JvmField val b: Boolean = flag

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val flag = this.b
        val captured = this.c
        when (a) {
            0 -> {
                // Scroll modifier of the text field; scrolling is enabled only when there is something to scroll.
                val position = captured as o2_2
                val orientation = position.f
                val composer = second as androidx.compose.runtime.l_2
                composer.N(-2137546592)
                val isRtl = composer.O(androidx.compose.ui.platform.i1_2.n_3) == t1.m_2.Rtl
                // This is true for vertical fields and for horizontal fields in left-to-right
                // layout; only a horizontal field in right-to-left layout gets false.
                val reverseDirection = orientation.value as androidx.compose.foundation.gestures.u0_2 ==
                        androidx.compose.foundation.gestures.u0_2.Vertical || !isRtl
                val positionChanged = composer.M(position)
                var deltaCallback = composer.g()
                val empty = androidx.compose.runtime.l_2.a_2.a
                // The callback is rebuilt when position changed or the slot still holds the
                // l_2.a_2.a marker, and E stores it for the next pass.
                if (positionChanged || deltaCallback === empty) {
                    deltaCallback = androidx.compose.animation.core.z0_2(position, 4)
                    composer.E(deltaCallback)
                }
                val latestCallback = e3_2.k(deltaCallback as fj.l_2, composer)
                var rememberedState = composer.g()
                // The scrollable state is created once and kept even when position changes; new
                // callbacks reach it through latestCallback.
                if (rememberedState === empty) {
                    val delta = androidx.compose.foundation.gestures.m1_2(latestCallback, 0)
                    val state = DefaultScrollableState(delta)
                    composer.E(state)
                    rememberedState = state
                }
                val scrollableState = rememberedState as androidx.compose.foundation.gestures.l1_2
                // The non-short-circuit or makes both M checks run on every pass.
                val stateChanged = composer.M(scrollableState) or composer.M(position)
                var wrappedState = composer.g()
                if (stateChanged || wrappedState === empty) {
                    wrappedState = m2_2(scrollableState, position)
                    composer.E(wrappedState)
                }
                // With flag true but position.b.q() equal to 0, scrolling is off.
                val modifier = androidx.compose.foundation.gestures.h1_2.b(
                    wrappedState as m2_2,
                    orientation.value as androidx.compose.foundation.gestures.u0_2,
                    flag && position.b.q() != 0.0f,
                    reverseDirection
                )
                // This closes the group opened by N above; the two calls must stay paired.
                composer.C()
                return modifier
            }
            else -> {
                // Decoration box that shows a hint while the prompt is empty.
                val text = captured as String
                val innerTextField = first as fj.p_2
                val composer = second as androidx.compose.runtime.l_2
                val changedFlags = third as Int
                // If bits 6 are clear, 4 or 2 is added depending on composer.l; for example,
                // changedFlags 0 with l false gives dirty 2.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.l(innerTextField)) 2 else 4)
                } else {
                    changedFlags
                }
                // When dirty and 0x13 equals 18 (for example dirty 18), the second argument is
                // false; if B then returns false, u() skips the body.
                if (composer.B(dirty and 1, (dirty and 0x13) != 18)) {
                    if (text.length == 0) {
                        composer.N(633108027)
                        val hint = if (flag) "\u6b63\u5728\u83b7\u53d6\u9ed8\u8ba4\u63d0\u793a\u8bcd..."
                                else "\u8bf7\u8f93\u5165\u751f\u56fe\u63d0\u793a\u8bcd"
                        val color = ai.a_2.l(4283781195L)
                        val spacing = sc.d_2.a
                        val fontSize = ai.a_2.d0(composer, nc.c_2.sp_12)
                        val lineHeight = ai.a_2.d0(composer, nc.c_2.sp_18)
                        k7_2.b(hint, null, color, fontSize, null, androidx.compose.ui.text.font.r_2.e, null, 0L, null, null,
                                lineHeight, 0, false, 0, 0, null, null, composer, 1573248, 0, 260010)
                        composer.C()
                    } else {
                        composer.N(633527116)
                        composer.C()
                    }
                    // The inner field is drawn on both branches, after any hint, and only bits 0xe
                    // of dirty are passed on.
                    innerTextField.invoke(composer, dirty and 0xe)
                } else {
                    composer.u()
                }
                return Unit
            }
        }
    }
}
