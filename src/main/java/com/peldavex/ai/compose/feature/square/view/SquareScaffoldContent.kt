/*
 * Lays out the scaffold body as one full-width column, with dp_16 passed to e2_2.i. The column
 * holds an optional banner block, then LeaderboardRow, then a trailing e2_2.c call with t2_2.f of
 * dp_12. The banner block, preceded by an a1.a_2.p call with dp_12, appears only when items is
 * non-empty. Nothing is built when the changed check fails.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.runtime.e3_2

class SquareScaffoldContent(
    val items: List<com.peldavex.ai.compose.feature.square.viewModel.SquareBannerItem>,
) : (androidx.compose.foundation.layout.p_2, () -> Unit, androidx.compose.runtime.l_2, Int) -> Unit {
    override fun invoke(
        scaffoldScope: androidx.compose.foundation.layout.p_2,
        onReleaseCase: () -> Unit,
        composer: androidx.compose.runtime.l_2,
        changed: Int,
    ) {
        // B gets bit 0 of changed and whether the 0x81 bits differ from 128. For example, changed
        // = 128 makes the second argument false, while 129 or 0 make it true.
        if (composer.B(changed and 1, (changed and 0x81) != 128)) {
            val modifierCompanion = androidx.compose.ui.i_2.a_2.a
            val fullWidth = t2_2.d(modifierCompanion, 1.0f)
            val paddedModifier = e2_2.i(fullWidth, th.a_2.q0(composer, nc.c_2.dp_16), 0.0f, 2)
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.d_2.c,
                androidx.compose.ui.c_2.a_2.m,
                composer,
                0,
            )
            val keyHash = composer.v().hashCode()
            val localMap = composer.y()
            val materializedModifier = androidx.compose.ui.h.c(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
            if (composer.t() == null) {
                e3_2.f()
            }
            composer.r()
            if (composer.m()) {
                composer.D(nodeFactory)
            } else {
                composer.z()
            }
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            ai.b.q0(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g_4)
            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materializedModifier)
            // Both branches call N with their own key and then C, the empty branch included, so
            // each branch keeps a distinct key.
            if (items.isNotEmpty()) {
                composer.N(-634835064)
                a1.a_2.p(nc.c_2.dp_12, composer, modifierCompanion, composer)
                SquareBanner(items, composer, 0)
                composer.C()
            } else {
                composer.N(-634660162)
                composer.C()
            }
            a1.a_2.p(nc.c_2.dp_16, composer, modifierCompanion, composer)
            LeaderboardRow(composer, 0)
            e2_2.c(composer, t2_2.f(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_12)))
            // This K pairs with the r() of the column opened above.
            composer.K()
        } else {
            composer.u()
        }
    }
}
