/*
 * Emits one of three composable contents from a single Function3, chosen by kind: 0 shows
 * EvidenceTabScreen for a text payload, 1 lays out a scrollable column holding LevelHeader and
 * LevelList, and any other value shows a column of HotCaseCard items inside a styled box. What
 * payload, extra and even the scope argument hold changes per branch, so the constructor arguments
 * must match the kind or the casts throw ClassCastException. Branches 1 and the default build
 * layout nodes with the same composer sequence and end each node they start with composer.K before
 * returning Unit.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.runtime.e3_2
import androidx.compose.ui.node.g_2

import com.peldavex.ai.compose.feature.case_.view.StateUpdateLambda
import com.peldavex.ai.compose.feature.mine.view.LevelHeader
import com.peldavex.ai.compose.feature.mine.view.LevelList
import com.peldavex.ai.compose.feature.search.model.HotCaseItem
import com.peldavex.ai.compose.feature.search.view.HotCaseCard

/**
 * Shared content lambda; [kind] selects which item content is emitted.
 */
class ChatListItemContent(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Compared by identity with the results of composer.g() below; a match means the lambda
        // has to be built and handed to composer.E.
        val empty = androidx.compose.runtime.l_2.a_2.a
        val startAlignment = androidx.compose.ui.c_2.a_2.m
        val baseModifier = androidx.compose.ui.i_2.a_2.a
        when (kind) {
            0 -> {
                val text = payload as String
                val id = extra as androidx.compose.runtime.l1_2
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = changedArg as Int
                // Both arguments come from the changed bits: for changed = 16, changed and 1 is 0
                // and (16 and 0x11) == 16 gives false; for changed = 17 the first is 1 and the
                // second is true. When composer.B returns false, nothing is emitted and composer.u
                // is called instead.
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    var onPlaced = composer.g()
                    if (onPlaced === empty) {
                        // Built only when the slot value is the empty marker, so the
                        // StateUpdateLambda keeps the id captured on that pass even if a later
                        // call passes a different extra.
                        onPlaced = StateUpdateLambda(id, 1)
                        composer.E(onPlaced)
                    }
                    // The callback reaches EvidenceTabScreen only through the modifier built by
                    // layout.d0_2.c on baseModifier.
                    EvidenceTabScreen(
                        text,
                        androidx.compose.ui.layout.d0_2.c(baseModifier, onPlaced as (Any?) -> Unit),
                        composer,
                        48
                    )
                } else {
                    composer.u()
                }
                return Unit
            }
            1 -> {
                // Here payload is the scroll state, extra the overview list and scope the level
                // list; unlike the other branches there is no composer.B check, so this content is
                // emitted on every call.
                val tabIndexState = payload as androidx.compose.foundation.y1_2
                val overviewList = extra as List<*>
                val levelList = scope as List<*>
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = changedArg as Int
                val scrollModifier =
                    androidx.compose.foundation.i1_2.c(t2_2.d(baseModifier, 1.0f), tabIndexState, true)
                val paddedModifier = e2_2.h(
                    scrollModifier,
                    th.a_2.q0(composer, nc.c_2.dp_16),
                    th.a_2.q0(composer, nc.c_2.dp_10)
                )
                val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                    androidx.compose.foundation.layout.d_2.c,
                    startAlignment,
                    composer,
                    0
                )
                // Node setup order used throughout: read the key hash and local map, materialize
                // the modifier, call composer.r, then composer.D when composer.m is true or
                // composer.z otherwise, then pass measure policy, local map, key hash, node
                // application and modifier through ai.b. A matching composer.K ends the node.
                val keyHash = composer.v().hashCode()
                val localMap = composer.y()
                val materialized = androidx.compose.ui.h.c(composer, paddedModifier)
                val constructor = g_2.a_2.b_3
                if (composer.t() == null) e3_2.f()
                composer.r()
                if (composer.m()) composer.D(constructor) else composer.z()
                ai.b.E0(composer, g_2.a_2.f_4, columnPolicy)
                ai.b.E0(composer, g_2.a_2.e_4, localMap)
                ai.b.q0(composer, keyHash, g_2.a_2.g_4)
                ai.b.C0(composer, g_2.a_2.h_3)
                ai.b.E0(composer, g_2.a_2.d_4, materialized)
                LevelHeader(overviewList, composer, 0)
                // The t2_2.f elements sized 16 and 24 follow the header and the list and stay
                // inside the column because composer.K comes after them.
                e2_2.c(composer, t2_2.f(baseModifier, 16))
                // Only the bits of changed selected by 0xe are forwarded to LevelList.
                LevelList(levelList, composer, changed and 0xe)
                e2_2.c(composer, t2_2.f(baseModifier, 24))
                composer.K()
                return Unit
            }
            else -> {
                // Default branch: payload is the case list and extra a one-argument click handler;
                // scope is not read here.
                val caseList = payload as List<HotCaseItem>
                val onCaseClick = extra as (Any?) -> Unit
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = changedArg as Int
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = t2_2.d(baseModifier, 1.0f)
                    // The box modifier starts from full width, chains a5.g_2.o with dp_12, then
                    // f_2.b with the fixed value from ai.a_2.l and shape a1_2.a, and ends with
                    // e2_2.g using dp_14.
                    val boxModifier = e2_2.g(
                        androidx.compose.foundation.f_2.b(
                            a5.g_2.o(fillWidth, composer, nc.c_2.dp_12),
                            ai.a_2.l(4279769112L),
                            androidx.compose.ui.graphics.a1_2.a
                        ),
                        th.a_2.q0(composer, nc.c_2.dp_14)
                    )
                    val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
                    val boxKeyHash = composer.v().hashCode()
                    val boxLocalMap = composer.y()
                    val boxMaterialized = androidx.compose.ui.h.c(composer, boxModifier)
                    val constructor = g_2.a_2.b_3
                    if (composer.t() == null) e3_2.f()
                    composer.r()
                    if (composer.m()) composer.D(constructor) else composer.z()
                    // The node setters are kept in locals so the nested column below reuses the
                    // same values as the box.
                    val setMeasurePolicy = g_2.a_2.f_4
                    ai.b.E0(composer, setMeasurePolicy, boxPolicy)
                    val setLocalMap = g_2.a_2.e_4
                    ai.b.E0(composer, setLocalMap, boxLocalMap)
                    val setKeyHash = g_2.a_2.g_4
                    ai.b.q0(composer, boxKeyHash, setKeyHash)
                    val applyNode = g_2.a_2.h_3
                    ai.b.C0(composer, applyNode)
                    val setModifier = g_2.a_2.d_4
                    ai.b.E0(composer, setModifier, boxMaterialized)
                    // Column of hot case cards inside the box
                    val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_16)),
                        startAlignment,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.v().hashCode()
                    val columnLocalMap = composer.y()
                    val columnMaterialized = androidx.compose.ui.h.c(composer, baseModifier)
                    if (composer.t() == null) e3_2.f()
                    composer.r()
                    if (composer.m()) composer.D(constructor) else composer.z()
                    ai.b.E0(composer, setMeasurePolicy, columnPolicy)
                    ai.b.E0(composer, setLocalMap, columnLocalMap)
                    // Passes the column's key hash, the key-hash setter and applyNode in one call,
                    // where the box setup used separate ai.b.q0 and ai.b.C0 calls.
                    a4.j0_2.n(columnKeyHash, composer, setKeyHash, composer, applyNode)
                    ai.b.E0(composer, setModifier, columnMaterialized)
                    // The loop sits between composer.N and composer.C, so however many cards are
                    // emitted they stay between one call pair with a fixed key.
                    composer.N(1028585471)
                    for (item in caseList) {
                        // A card's callback is rebuilt when composer.M reports onCaseClick or
                        // composer.l reports item, or when the slot holds the empty marker;
                        // otherwise the stored one is reused.
                        val clickChanged = composer.M(onCaseClick) or composer.l(item)
                        var onClick = composer.g()
                        if (clickChanged || onClick === empty) {
                            // Binds the current item to onCaseClick, turning the one-argument
                            // handler into the zero-argument callback HotCaseCard takes.
                            onClick = androidx.compose.animation.core.c_2(onCaseClick, 18, item)
                            composer.E(onClick)
                        }
                        HotCaseCard(item, onClick as () -> Unit, composer, HotCaseItem.`$stable`)
                    }
                    composer.C()
                    // Two composer.K calls end the column and then the box, matching the two node
                    // starts above; adding or removing a node must keep these counts equal.
                    composer.K()
                    composer.K()
                } else {
                    composer.u()
                }
                return Unit
            }
        }
    }
}
