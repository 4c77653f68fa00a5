/*
 * Composes the mention popup as a column with MentionPanel above MentionList, under a fill
 * modifier that carries a tap handler. Both children read the current MentionType from typeState.
 * Their callbacks are kept across passes and rebuilt only when focusManager or lookup change. Only
 * p2 is used, as the composer; p1 and p3 are ignored.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.peldavex.ai.compose.feature.case.model.MentionLookup
import com.peldavex.ai.compose.feature.case.model.MentionType

class MentionPopupContent(
    private val maxCount: Int,
    private val focusManager: androidx.compose.ui.focus.o_2,
    private val query: String,
    private val items: List<Any?>,
    private val filteredItems: List<Any?>,
    private val selectedIds: Set<Any?>,
    private val lookup: MentionLookup,
    private val typeState: androidx.compose.runtime.l1_2,
    private val selectionState: androidx.compose.runtime.l1_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as androidx.compose.runtime.l_2
        val fillModifier = androidx.compose.foundation.layout.m3_2.b(
            androidx.compose.foundation.layout.t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0F)
        )
        val empty = androidx.compose.runtime.l_2.a_2.a

        var rememberedValue = composer.g()
        // TapGestureHandler has no inputs, so it is stored once, the first time the empty marker
        // is read, and reused on every later pass.
        if (rememberedValue === empty) {
            rememberedValue = TapGestureHandler
            composer.E(rememberedValue)
        }

        val tapGestureHandler = androidx.compose.ui.input.pointer.o0_2.a(
            fillModifier,
            Unit,
            rememberedValue as PointerInputEventHandler
        )
        val columnPolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.d_2.c,
            androidx.compose.ui.c_2.a_2.m,
            composer, 0
        )
        // The node steps from here to K() run in a fixed order. First the hash, y() result and
        // modifier are collected and t() is checked. Then r() runs, then D(target) or z()
        // depending on m(), then the four ai.b updates, and finally the children.
        val hashCode = java.lang.Long.hashCode(composer.v())
        val scopeState = composer.y()
        val pointerOwnerModifier = androidx.compose.ui.h.c(composer, tapGestureHandler)
        val target = androidx.compose.ui.node.g_2.a_2.b_3
        // A null t() runs e3_2.f() and then throws NullPointerException, so neither child is
        // composed.
        if (composer.t() == null) {
            androidx.compose.runtime.e3_2.f()
            throw NullPointerException()
        }
        composer.r()

        if (composer.m()) {
            composer.D(target)
        } else {
            composer.z()
        }
        // The policy, y() result, hash and modifier are applied with their g_2.a_2 targets before
        // MentionPanel and MentionList are composed.
        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy)
        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, scopeState)
        ai.b.q0(composer, hashCode, androidx.compose.ui.node.g_2.a_2.g_4)
        ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, pointerOwnerModifier)

        val mentionType = typeState.value as MentionType
        var onTypeSelected = composer.g()
        // Created once with no key, so it keeps the typeState captured on the first pass.
        if (onTypeSelected === empty) {
            onTypeSelected = androidx.compose.material3.u7_2(typeState, 2)
            composer.E(onTypeSelected)
        }
        val focusManagerChanged = composer.l(focusManager)
        var onDismiss = composer.g()
        // Rebuilt whenever focusManager changes, from n_2 with that manager and 16.
        if (focusManagerChanged || onDismiss === empty) {
            onDismiss = androidx.activity.n_2(focusManager, 16)
            composer.E(onDismiss)
        }

        MentionPanel(
            mentionType,
            maxCount,
            onTypeSelected as Function1<Any?, Any?>,
            onDismiss as () -> Unit,
            composer,
            3456
        )

        // typeState is read again for the list within the same pass as the panel's read.
        val listMentionType = typeState.value as MentionType
        val lookupChanged = composer.l(lookup)
        var rememberedValue2 = composer.g()
        // Only lookup is a key here; a new selectionState alone does not rebuild this callback.
        if (lookupChanged || rememberedValue2 === empty) {
            rememberedValue2 = androidx.compose.animation.core.l0_2(lookup, 12, selectionState)
            composer.E(rememberedValue2)
        }

        MentionList(
            listMentionType,
            query,
            items,
            filteredItems,
            selectedIds,
            rememberedValue2 as Function1<Any?, Any?>,
            composer,
            0
        )

        // Closes the node opened by r(), after both children.
        composer.K()

        return Unit
    }
}
