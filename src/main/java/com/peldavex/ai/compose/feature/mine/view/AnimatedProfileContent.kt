/*
 * Draws a full-size box with three children: a tinted backdrop that runs onClick when tapped, a
 * profile card from ProfileCardContent, and an action block from LayerActionContent. The card and
 * the action block are each wrapped in l_2.b with the same visible flag, so they appear and
 * disappear together. Each has an enter and an exit built from two a0_2 transitions over j_2.c
 * specs. The graphicsLayer is handed to both the card and the action block, and onClick reaches
 * both the backdrop and the action block.
 */
package com.peldavex.ai.compose.feature.mine.view

import android.content.Context
import androidx.compose.runtime.l_2
import com.peldavex.ai.compose.feature.case.view.LayerActionContent
import com.peldavex.ai.compose.feature.case.viewmodel.CaseViewModelLambdas

class AnimatedProfileContent(
    private val onClick: Function0<Unit>,
    private val visible: Boolean,
    private val name: String,
    private val avatarUrl: String,
    private val subtitle: String,
    private val badge: String,
    private val graphicsLayer: androidx.compose.ui.graphics.layer.b,
    private val expandedState: androidx.compose.runtime.i3_2,
    private val selectedTabState: androidx.compose.runtime.i3_2,
    private val context: Context,
    private val scope: kotlinx.coroutines.z_2,
    private val scrollState: androidx.compose.runtime.l1_2,
) : Function3<androidx.compose.animation.n_2, l_2, Int, Unit> {
    override fun invoke(
        visibilityScope: androidx.compose.animation.n_2,
        composer: l_2,
        changed: Int
    ) {
        val fillModifier = androidx.compose.foundation.layout.t2_2.c
        val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
        val compositeKeyHash = composer.v().hashCode()
        val localMap = composer.y()
        val materializedModifier = androidx.compose.ui.h.c(composer, fillModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3
        if (composer.t() == null) {
            androidx.compose.runtime.e3_2.f()
        }
        // Emits the layout node of the outer container
        composer.r()
        // The node is built from nodeFactory only when composer.m() is true; otherwise
        // composer.z() is called and the factory goes unused.
        if (composer.m()) {
            composer.D(nodeFactory)
        } else {
            composer.z()
        }
        // These writes give the container node its measure policy, local map, key hash and
        // materialized modifier. They sit after the node is created (or z() is called) and before
        // any child is emitted.
        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
        ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4)
        ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3)
        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materializedModifier)
        val scrimModifier = androidx.compose.foundation.f_2.b(
            fillModifier,
            ai.a_2.l(3422552064L),
            androidx.compose.ui.graphics.a1_2.a
        )
        // The interaction source is the composer's value unless that value is the empty marker, in
        // which case a5.g_2.m makes a new one.
        val rememberedSource = composer.g()
        val empty = l_2.a_2.a
        val interactionSource = (if (rememberedSource === empty) a5.g_2.m(composer) else rememberedSource)
            as androidx.compose.foundation.interaction.h
        val clickAction = onClick
        // The backdrop fills the container and calls onClick on tap. LayerActionContent gets the
        // same clickAction, so tapping the backdrop and triggering it from the action block run
        // one callback.
        androidx.compose.foundation.layout.l_2.a(
            androidx.compose.foundation.z_2.b(scrimModifier, interactionSource, null, false, null, clickAction, 28),
            composer,
            0
        )
        // The top enter combines two a0_2 parts with .b: one from a j_2.c spec, and one from a
        // second spec plus an offset function. The exit below mirrors it with a0_2.c and a0_2.h.
        val topEnterFade = androidx.compose.animation.a0_2.b(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2)
        val topEnterSpec = androidx.compose.animation.core.j_2.c(260, 0, null, 6)
        var topEnterOffset = composer.g()
        // The offset function is only created when composer.g() yields the empty marker, and is
        // then handed to composer.E; the same check guards each offset function in this method.
        if (topEnterOffset === empty) {
            topEnterOffset = androidx.activity.l0_2(28)
            composer.E(topEnterOffset)
        }
        val topEnter = topEnterFade.b(
            androidx.compose.animation.a0_2.f(topEnterSpec, topEnterOffset as Function1<*, *>)
        )
        val topExitFade = androidx.compose.animation.a0_2.c(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2)
        val topExitSpec = androidx.compose.animation.core.j_2.c(260, 0, null, 6)
        var topExitOffset = composer.g()
        if (topExitOffset === empty) {
            topExitOffset = CaseViewModelLambdas(5)
            composer.E(topExitOffset)
        }
        val topExit = topExitFade.b(
            androidx.compose.animation.a0_2.h(topExitSpec, topExitOffset as Function1<*, *>)
        )
        val topAlignment = androidx.compose.ui.c_2.a_2.b
        val boxScope = androidx.compose.foundation.layout.q_2.a
        val modifierCompanion = androidx.compose.ui.i_2.a_2.a
        val topModifier = boxScope.a(modifierCompanion, topAlignment)
        val layer = graphicsLayer
        val cardContent = o0.f_2.c(
            -1409077760,
            ProfileCardContent(name, avatarUrl, subtitle, badge, layer, expandedState, selectedTabState, 1),
            composer
        )
        val isVisible = visible
        // Both animated blocks take isVisible, so toggling visible drives the card and the action
        // block at once.
        androidx.compose.animation.l_2.b(isVisible, topModifier, topEnter, topExit, null, cardContent, composer, 200064, 16)
        val bottomEnterFade = androidx.compose.animation.a0_2.b(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2)
        val bottomEnterSpec = androidx.compose.animation.core.j_2.c(260, 0, null, 6)
        var bottomEnterOffset = composer.g()
        if (bottomEnterOffset === empty) {
            // Unlike the top pair, the bottom enter and exit both build their offset function from
            // q1_2 with the same argument 17.
            bottomEnterOffset = androidx.compose.animation.core.q1_2(17)
            composer.E(bottomEnterOffset)
        }
        val bottomEnter = bottomEnterFade.b(
            androidx.compose.animation.a0_2.f(bottomEnterSpec, bottomEnterOffset as Function1<*, *>)
        )
        val bottomExitFade = androidx.compose.animation.a0_2.c(androidx.compose.animation.core.j_2.c(260, 0, null, 6), 2)
        val bottomExitSpec = androidx.compose.animation.core.j_2.c(260, 0, null, 6)
        var bottomExitOffset = composer.g()
        if (bottomExitOffset === empty) {
            bottomExitOffset = androidx.compose.animation.core.q1_2(17)
            composer.E(bottomExitOffset)
        }
        val bottomExit = bottomExitFade.b(
            androidx.compose.animation.a0_2.h(bottomExitSpec, bottomExitOffset as Function1<*, *>)
        )
        androidx.compose.animation.l_2.b(
            isVisible,
            boxScope.a(modifierCompanion, androidx.compose.ui.c_2.a_2.h),
            bottomEnter,
            bottomExit,
            null,
            o0.f_2.c(2127216439, LayerActionContent(context, layer, scope, clickAction, scrollState), composer),
            composer,
            200064,
            16
        )
        composer.K()
    }

}
