/*
 * Emits one selectable chip for each CloseCaseEvidence inside a flow-row content lambda. For every
 * evidence, membership of its id in checkedIds picks the chip's fill, border colour, icon and text
 * colour. A click handler built for that evidence calls onToggle with it. Each chip is a row node
 * that holds an icon and the evidence name. The class only reports the tapped evidence and never
 * changes checkedIds itself, so the caller must pass an updated set for the look to change.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.layout.z0_2
import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.case.model.CloseCaseEvidence
import res.R

class EvidenceFlowContent(
    val evidences: List<CloseCaseEvidence>,
    val checkedIds: Set<String>,
    val onToggle: (CloseCaseEvidence) -> Unit,
) : (z0_2, l_2, Int) -> Unit {
    override fun invoke(flowRowScope: z0_2, composer: l_2, changed: Int) {
        // The body runs only when composer.B returns true for the lowest bit of changed together
        // with whether its 0x11 bits differ from 16; for changed = 16 that second argument is
        // false. Otherwise only composer.u() is called and nothing is emitted.
        if (composer.B(changed and 1, (changed and 0x11) != 16)) {
            for (evidence in evidences) {
                val id = evidence.id
                // If evidences has duplicate ids, the result is duplicate chips that share one
                // checked state.
                val isChecked = checkedIds.contains(id)
                val baseSpacing = sc.d_2.a
                val height = th.a_2.q0(composer, R.dimen.dp_38)
                val companion = androidx.compose.ui.i_2.a_2.a
                // Builds the chip from a dp_38 height and dp_12 through a5.g_2.o, then a colour
                // chosen by isChecked, then a dp_1 border width with a second isChecked colour and
                // an a0.f_2.a shape of dp_12.
                val chipModifier = androidx.compose.foundation.n_2.a(
                    androidx.compose.foundation.f_2.b(
                        a5.g_2.o(androidx.compose.foundation.layout.t2_2.f(companion, height), composer, R.dimen.dp_12),
                        ai.a_2.l(if (isChecked) 4280623905L else 4280032026L),
                        androidx.compose.ui.graphics.a1_2.a,
                    ),
                    th.a_2.q0(composer, R.dimen.dp_1),
                    if (isChecked) ai.a_2.l(4290746735L) else ai.a_2.l(4280952870L),
                    a0.f_2.a(th.a_2.q0(composer, R.dimen.dp_12)),
                )
                // The value from composer.g() is used unless it is the empty marker, in which case
                // a5.g_2.m creates one.
                var interactionSource = composer.g()
                val empty = l_2.a_2.a
                if (interactionSource === empty) {
                    interactionSource = a5.g_2.m(composer)
                }
                val source = interactionSource as androidx.compose.foundation.interaction.h
                val toggle = onToggle
                // The click handler is rebuilt and passed to composer.E when toggle or evidence
                // reports a change, or when the slot holds the empty marker. Otherwise the earlier
                // handler is reused.
                val invalid = composer.M(toggle) or composer.M(evidence)
                var onClick = composer.g()
                if (invalid || onClick === empty) {
                    // The handler captures this loop's evidence, so each chip reports its own item
                    // to onToggle.
                    onClick = androidx.compose.foundation.g_2(toggle, 9, evidence)
                    composer.E(onClick)
                }
                // e2_2.i wraps the clickable chip with dp_9.
                val rowModifier = androidx.compose.foundation.layout.e2_2.i(
                    androidx.compose.foundation.z_2.b(chipModifier, source, null, false, null, onClick as () -> Unit, 28),
                    th.a_2.q0(composer, R.dimen.dp_9),
                    0.0f,
                    2,
                )
                val arrangement = androidx.compose.foundation.layout.d_2.a
                // Row children are separated by dp_4 and use alignment c_2.a_2.k.
                val measurePolicy = androidx.compose.foundation.layout.n2_2.a(
                    androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, R.dimen.dp_4)),
                    androidx.compose.ui.c_2.a_2.k,
                    composer,
                    48,
                )
                // Emit the row layout node and set its measure policy, locals, key hash and modifier
                val keyHash = composer.v().hashCode()
                val localMap = composer.y()
                val materialized = androidx.compose.ui.h.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
                // If composer.t() returns null, e3_2.f() runs and then a NullPointerException is
                // thrown, so no chip node is emitted.
                if (composer.t() == null) {
                    androidx.compose.runtime.e3_2.f()
                    throw NullPointerException()
                }
                composer.r()
                // When m() is true, a node is created from nodeFactory; otherwise z() is called.
                if (composer.m()) {
                    composer.D(nodeFactory)
                } else {
                    composer.z()
                }
                // The measure policy, local map, key hash and modifier are set in this fixed order
                // before the icon and text are emitted as children.
                ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                ai.b.q0(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g_4)
                ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
                ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized)
                // The icon resource switches on isChecked and is drawn at dp_14 with tint
                // b0_2.h_3.
                val painter = h1.b.a(
                    if (isChecked) R.drawable.close_case_evidence_checked_icon else R.drawable.close_case_evidence_unchecked_icon,
                    0,
                    composer,
                )
                val tint = androidx.compose.ui.graphics.b0_2.h_3
                androidx.compose.material3.g2_2.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.t2_2.l(companion, th.a_2.q0(composer, R.dimen.dp_14)),
                    tint,
                    composer,
                    3128,
                    0,
                )
                val name = evidence.name
                // A checked chip's text uses the same colour value as its border.
                val textColor = if (isChecked) ai.a_2.l(4290746735L) else ai.a_2.l(4292068531L)
                val fontSize = ai.a_2.d0(composer, R.dimen.sp_14)
                val lineHeight = ai.a_2.d0(composer, R.dimen.sp_14)
                androidx.compose.material3.k7_2.b(
                    name, null, textColor, fontSize, null, androidx.compose.ui.text.font.r_2.e, null, 0L,
                    null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1572864, 0, 260010,
                )
                // Closes the node opened at composer.r() for this chip before the next evidence
                // starts.
                composer.K()
            }
        } else {
            composer.u()
        }
    }
}
