/*
 * Emits the content of a sheet for picking a voice filter. A full-width column holds a drag-handle
 * box, a title row with a circular close box, a divider box and a column of three SelectableOption
 * rows. selectedVoice decides which row is marked, onDismiss is wired to the close box, and
 * onVoiceSelected is wrapped in a different action class for each row. Every layout node is opened
 * with the same call sequence and closed with composer.K, so the K calls must mirror the nesting.
 */
package com.peldavex.ai.compose.feature.case_.view

import app.resources.DimenIds
import app.resources.DrawableIds
import app.ui.nav.NavBarColor
import com.peldavex.ai.compose.feature.case_.component.DelegatingClickAction
import com.peldavex.ai.compose.feature.case_.component.SelectionCallbackAction
import compose.theme.DimensionTokens

class TimbreFilterSheet(
    val onDismiss: () -> Unit,
    val selectedVoice: Int,
    val onVoiceSelected: (Int) -> Unit,
) : (androidx.compose.foundation.layout.a0_2, androidx.compose.runtime.l_2, Int) -> Unit {
    override fun invoke(
        sheetScope: androidx.compose.foundation.layout.a0_2,
        composer: androidx.compose.runtime.l_2,
        changed: Int,
    ) {
        // When composer.B returns false, none of the sheet is emitted in this pass and only
        // composer.u runs.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = androidx.compose.ui.i_2.a_2.a
            val fullWidth = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f)
            DimensionTokens.sizeLarge
            // The outer column spans full width. Its dp_20 value goes to e2_2.i with mask 2,
            // whereas the handle box passes dp_10 with mask 1.
            val columnModifier = androidx.compose.foundation.layout.e2_2.i(
                fullWidth,
                th.a_2.q0(composer, DimenIds.dp_20),
                0.0f,
                2
            )
            val verticalArrangement = androidx.compose.foundation.layout.d_2.c
            val horizontalAlignment = androidx.compose.ui.c_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = composer.v().hashCode()
            val columnLocals = composer.y()
            val columnMaterialized = androidx.compose.ui.h.c(composer, columnModifier)
            // constructor and the g_2.a_2 targets below are read once and reused for every node in
            // this method, so each node gets its policy, locals, key hash and modifier in the same
            // order.
            val constructor = androidx.compose.ui.node.g_2.a_2.b_3
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f()
            }
            composer.r()
            // Each node follows this pattern: composer.m picks between D(constructor) and z, then
            // the ai.b calls feed the node before its children are emitted.
            if (composer.m()) composer.D(constructor) else composer.z()
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            ai.b.E0(composer, setMeasurePolicy, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            ai.b.E0(composer, setLocals, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
            ai.b.q0(composer, columnKeyHash, setKeyHash)
            val applyKeyHash = androidx.compose.ui.node.g_2.a_2.h_3
            ai.b.C0(composer, applyKeyHash)
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            ai.b.E0(composer, setModifier, columnMaterialized)
            NavBarColor.Apply(0L, composer, 0)

            // Drag handle
            val handleBoxModifier = androidx.compose.foundation.layout.e2_2.i(
                androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f),
                0.0f,
                th.a_2.q0(composer, DimenIds.dp_10),
                1
            )
            val center = androidx.compose.ui.c_2.a_2.e
            val handleBoxPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
            val handleBoxKeyHash = composer.v().hashCode()
            val handleBoxLocals = composer.y()
            val handleBoxMaterialized = androidx.compose.ui.h.c(composer, handleBoxModifier)
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f()
            }
            composer.r()
            if (composer.m()) composer.D(constructor) else composer.z()
            ai.b.E0(composer, setMeasurePolicy, handleBoxPolicy)
            ai.b.E0(composer, setLocals, handleBoxLocals)
            ai.b.q0(composer, handleBoxKeyHash, setKeyHash)
            ai.b.C0(composer, applyKeyHash)
            ai.b.E0(composer, setModifier, handleBoxMaterialized)
            val handleSize = androidx.compose.foundation.layout.t2_2.m(
                modifierCompanion,
                th.a_2.q0(composer, DimenIds.dp_40),
                th.a_2.q0(composer, DimenIds.dp_4)
            )
            val circle = a0.f_2.a
            // The handle is a dp_40 by dp_4 box clipped to circle and filled with black at the
            // 0.2f value passed to b0_2.c. It has no children, so only its enclosing box needs a
            // K.
            val clippedHandle = a1.d_2.t0(handleSize, circle)
            val black = androidx.compose.ui.graphics.b0_2.d
            val handleColor = androidx.compose.ui.graphics.b0_2.c(0.2f, black)
            val rectangle = androidx.compose.ui.graphics.a1_2.a
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.b(clippedHandle, handleColor, rectangle),
                composer,
                0
            )
            composer.K()

            // Title row with close button
            val rowModifier = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f)
            // The children of the title row are the fixed title text and the close box, measured
            // by the policy from n2_2.a with d_2.g, c_2.a_2.k and flag 54.
            val rowPolicy = androidx.compose.foundation.layout.n2_2.a(
                androidx.compose.foundation.layout.d_2.g,
                androidx.compose.ui.c_2.a_2.k,
                composer,
                54
            )
            val rowKeyHash = composer.v().hashCode()
            val rowLocals = composer.y()
            val rowMaterialized = androidx.compose.ui.h.c(composer, rowModifier)
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f()
            }
            composer.r()
            if (composer.m()) composer.D(constructor) else composer.z()
            ai.b.E0(composer, setMeasurePolicy, rowPolicy)
            ai.b.E0(composer, setLocals, rowLocals)
            ai.b.q0(composer, rowKeyHash, setKeyHash)
            ai.b.C0(composer, applyKeyHash)
            ai.b.E0(composer, setModifier, rowMaterialized)
            androidx.compose.material3.k7_2.b(
                "音色筛选", null, black, ai.a_2.d0(composer, DimenIds.sp_15), null,
                androidx.compose.ui.text.font.r_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1573254, 0, 262058
            )
            // closeBackground is a dp_28 box clipped to circle and filled with black at 0.05f; the
            // dismiss action and the icon are added on top of it.
            val closeBackground = androidx.compose.foundation.f_2.b(
                a1.d_2.t0(
                    androidx.compose.foundation.layout.t2_2.l(modifierCompanion, th.a_2.q0(composer, DimenIds.dp_28)),
                    circle
                ),
                androidx.compose.ui.graphics.b0_2.c(0.05f, black),
                rectangle
            )
            val dismiss = onDismiss
            val dismissChanged = composer.M(dismiss)
            var dismissAction = composer.g()
            val empty = androidx.compose.runtime.l_2.a_2.a
            // A new DelegatingClickAction is made only when composer.M reports that dismiss
            // changed or composer.g returned the empty sentinel, and that new action is passed to
            // composer.E. Otherwise the value from composer.g is used as is.
            if (dismissChanged || dismissAction === empty) {
                dismissAction = DelegatingClickAction(dismiss, 10)
                composer.E(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            val closeModifier = androidx.compose.foundation.z_2.c(
                15,
                closeBackground,
                dismissAction as () -> Unit,
                null,
                false
            )
            val closeBoxPolicy = androidx.compose.foundation.layout.l_2.d(center, false)
            val closeBoxKeyHash = composer.v().hashCode()
            val closeBoxLocals = composer.y()
            val closeBoxMaterialized = androidx.compose.ui.h.c(composer, closeModifier)
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f()
            }
            composer.r()
            if (composer.m()) composer.D(constructor) else composer.z()
            ai.b.E0(composer, setMeasurePolicy, closeBoxPolicy)
            ai.b.E0(composer, setLocals, closeBoxLocals)
            ai.b.q0(composer, closeBoxKeyHash, setKeyHash)
            ai.b.C0(composer, applyKeyHash)
            ai.b.E0(composer, setModifier, closeBoxMaterialized)
            val closePainter = h1.b.a(DrawableIds.invest_sheet_close_icon, 0, composer)
            val closeTint = ai.a_2.l(4292068531L)
            androidx.compose.material3.g2_2.a(
                closePainter, "关闭",
                androidx.compose.foundation.layout.t2_2.l(modifierCompanion, th.a_2.q0(composer, DimenIds.dp_14)),
                closeTint, composer, 3128, 0
            )
            // The first K closes the close box and the second closes the title row. Dropping or
            // reordering them would leave the divider inside the row.
            composer.K()
            composer.K()

            // Divider
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.b(
                    androidx.compose.foundation.layout.t2_2.f(
                        androidx.compose.foundation.layout.e2_2.k(
                            androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f), 0.0f,
                            th.a_2.q0(composer, DimenIds.dp_15), 0.0f, 0.0f, 13
                        ),
                        th.a_2.q0(composer, DimenIds.dp_1)
                    ),
                    androidx.compose.ui.graphics.b0_2.c(0.06f, black),
                    rectangle
                ),
                composer,
                0
            )

            // Voice options
            val optionsModifier = androidx.compose.foundation.layout.e2_2.k(
                androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f), 0.0f,
                th.a_2.q0(composer, DimenIds.dp_15), 0.0f, th.a_2.q0(composer, DimenIds.dp_16), 5
            )
            val optionsPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, DimenIds.dp_8)),
                horizontalAlignment,
                composer,
                0
            )
            val optionsKeyHash = composer.v().hashCode()
            val optionsLocals = composer.y()
            val optionsMaterialized = androidx.compose.ui.h.c(composer, optionsModifier)
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f()
            }
            composer.r()
            if (composer.m()) composer.D(constructor) else composer.z()
            ai.b.E0(composer, setMeasurePolicy, optionsPolicy)
            ai.b.E0(composer, setLocals, optionsLocals)
            ai.b.q0(composer, optionsKeyHash, setKeyHash)
            ai.b.C0(composer, applyKeyHash)
            ai.b.E0(composer, setModifier, optionsMaterialized)
            val selected = selectedVoice
            // Selection is by index: 0 marks the first row, 1 the second and 2 the third. Any
            // other value, such as -1 or 3, marks none, and for 0 to 2 exactly one row is marked.
            val allSelected = selected == 0
            val onSelected = onVoiceSelected
            val allChanged = composer.M(onSelected)
            var allAction = composer.g()
            // Each row repeats the dismiss pattern in its own slot and rebuilds its action only
            // when composer.M(onSelected) is true or the slot holds the empty sentinel. Here the
            // action is IndexedCallbackAction with 8.
            if (allChanged || allAction === empty) {
                allAction = IndexedCallbackAction(8, onSelected)
                composer.E(allAction)
            }
            @Suppress("UNCHECKED_CAST")
            SelectableOption("全部音色", "", allSelected, allAction as () -> Unit, composer, 54)
            val maleSelected = selected == 1
            val maleChanged = composer.M(onSelected)
            var maleAction = composer.g()
            if (maleChanged || maleAction === empty) {
                // Same onSelected, but wrapped in SelectionCallbackAction with 6.
                maleAction = SelectionCallbackAction(6, onSelected)
                composer.E(maleAction)
            }
            @Suppress("UNCHECKED_CAST")
            SelectableOption("男声", "沉稳 / 磁性", maleSelected, maleAction as () -> Unit, composer, 54)
            val femaleSelected = selected == 2
            val femaleChanged = composer.M(onSelected)
            var femaleAction = composer.g()
            if (femaleChanged || femaleAction === empty) {
                // Same onSelected, but wrapped in CaseTabClickAction with 1.
                femaleAction = CaseTabClickAction(1, onSelected)
                composer.E(femaleAction)
            }
            @Suppress("UNCHECKED_CAST")
            SelectableOption("女声", "灵动 / 甜美", femaleSelected, femaleAction as () -> Unit, composer, 54)
            // Closes the options column and then the outer column opened first in this method.
            composer.K()
            composer.K()
        } else {
            composer.u()
        }
    }
}
