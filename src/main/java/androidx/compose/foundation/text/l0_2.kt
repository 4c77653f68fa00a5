/*
 * Composes a text field's layout node whose p0_2 measure policy is built from the captured state,
 * layout callback, value, offset mapping, density and line count. The node is created or reused,
 * and its measure policy, local map, hash and modifier are set. The node is then closed before the
 * selection handles and the cursor handle are composed.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.e3_2

class l0_2(
    manager: TextFieldSelectionManager,
    state: k1_2,
    enabled: Boolean,
    readOnly: Boolean,
    onTextLayout: fj.l_2,
    value: androidx.compose.ui.text.input.h0_2,
    offsetMapping: androidx.compose.ui.text.input.z_2,
    density: t1.c_2,
    lines: Int
) : fj.p_2 {
    @JvmField val a: TextFieldSelectionManager = manager
    @JvmField val b_3: k1_2 = state
    @JvmField val c: Boolean = enabled
    @JvmField val d: Boolean = readOnly
    @JvmField val e: fj.l_2 = onTextLayout
    @JvmField val f: androidx.compose.ui.text.input.h0_2 = value
    @JvmField val g: androidx.compose.ui.text.input.z_2 = offsetMapping
    @JvmField val h_3: t1.c_2 = density
    @JvmField val i: Int = lines

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as androidx.compose.runtime.l_2
        val changedFlags = second as Int
        // This starts true and is cleared by the checks below.
        var showHandles = true
        // This is the skip check: when B returns false, nothing is emitted and u() skips the
        // group.
        if (composer.B(changedFlags and 1, (changedFlags and 3) != 2)) {
            val state = this.b_3
            val measurePolicy = p0_2(state, e, f, g, h_3, i)
            val compositeKeyHash = composer.v().hashCode()
            val localMap = composer.y()
            val modifier = androidx.compose.ui.h.c(composer, androidx.compose.ui.i_2.a_2.a)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
            // A node can only be emitted when t() is non-null; otherwise e3_2.f() runs and a
            // NullPointerException is thrown.
            if (composer.t() == null) {
                e3_2.f()
                throw NullPointerException()
            }
            composer.r()
            // m() decides between creating a fresh node from nodeFactory and reusing the existing
            // one.
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, modifier)
            // This ends the node begun by r(); the handle content below is composed outside it.
            composer.K()
            val handleState = state.a()
            val enabled = c
            // Selection handles are shown only when a handle is active, the layout is attached and the field is enabled.
            if (handleState != x0_2.None && state.c() != null) {
                val coordinates = state.c()
                // The !! relies on c() returning the same non-null value that was checked just
                // above.
                if (!coordinates!!.e() || !enabled) {
                    showHandles = false
                }
            } else {
                showHandles = false
            }
            val manager = a
            // This is called on every pass, with showHandles false whenever any check above fails.
            CoreTextFieldKt.c(manager, showHandles, composer, 0)
            // The cursor handle needs the Cursor state, a field that is not read-only, and an
            // enabled field; each branch opens a group with its own key, and C below closes it.
            if (state.a() == x0_2.Cursor && !d && enabled) {
                composer.N(-714666198)
                CoreTextFieldKt.d(manager, composer, 0)
            } else {
                composer.N(-747377894)
            }
            composer.C()
        } else {
            composer.u()
        }
        return Unit
    }
}
