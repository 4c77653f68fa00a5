/*
 * Takes new layout coordinates for a text field and records them on the k1_2 state and on its
 * current layout result. When `b` is true, it also refreshes handle visibility and forwards the
 * updated geometry to the input session. The handle work reads the selection manager `d`, the
 * field value `e` and the offset mapping `f`. CoreTextFieldKt.f always runs before the session
 * update.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.i3_2

class i0_2(
    @JvmField val a: k1_2,
    @JvmField val b: Boolean,
    @JvmField val c: i3_2,
    @JvmField val d: TextFieldSelectionManager,
    @JvmField val e: androidx.compose.ui.text.input.h0_2,
    @JvmField val f: androidx.compose.ui.text.input.z_2,
) : fj.l_2<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val state = a
        val showCursorHandle = state.o
        val coordinates = o as androidx.compose.ui.layout.a0_2
        // The coordinates are stored even when no layout result exists yet; only the copy on the
        // result is skipped then.
        state.h = coordinates
        val layoutResult = state.d()
        if (layoutResult != null) {
            layoutResult.b = coordinates
        }
        if (b) {
            val handleState = state.a()
            val selectionHandle = x0_2.Selection
            val manager = d
            val value = e
            if (handleState == selectionHandle) {
                // In selection mode, manager.z() runs only when state.l holds true and c.a() is
                // true; otherwise manager.v() runs.
                if ((state.l.value as Boolean) && c.a()) {
                    manager.z()
                } else {
                    manager.v()
                }
                val startHandleShown = androidx.compose.foundation.text.selection.j1_2.a(manager, true)
                state.m.value = startHandleShown
                val endHandleShown = androidx.compose.foundation.text.selection.j1_2.a(manager, false)
                state.n.value = endHandleShown
                showCursorHandle.value = j1.h0_2.d(value.b)
            } else if (state.a() == x0_2.Cursor) {
                showCursorHandle.value = androidx.compose.foundation.text.selection.j1_2.a(manager, true)
            }
            val offsetMapping = f
            CoreTextFieldKt.f(state, value, offsetMapping)
            // The layout result is read again after CoreTextFieldKt.f. The session is updated only
            // if an input session exists, state.b() is true, the inner coordinates are present and
            // pass e(), and decoration coordinates are present.
            val currentLayout = state.d()
            if (currentLayout != null) {
                val inputSession = state.e
                if (inputSession != null && state.b()) {
                    val innerCoordinates = currentLayout.b
                    if (innerCoordinates != null && innerCoordinates.e()) {
                        val decorationCoordinates = currentLayout.c
                        if (decorationCoordinates != null) {
                            val textLayout = currentLayout.a
                            val matrixUpdater = a2_2(innerCoordinates, 0)
                            val visibleBounds = androidx.compose.foundation.text.selection.n0_2.a(innerCoordinates)
                            val decorationBounds = innerCoordinates.E(decorationCoordinates, false)
                            // Only the session that is still active gets the layout update
                            if (inputSession.a.b.get() == inputSession) {
                                inputSession.b.a(value, offsetMapping, textLayout, matrixUpdater, visibleBounds, decorationBounds)
                            }
                        }
                    }
                }
            }
        }
        return kotlin.f0_2.a
    }
}
