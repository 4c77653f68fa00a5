/*
 * Renders one page of an identity pager: the card for identities[page], inside a box layout node
 * whose withAlpha value falls with the page's distance from the scroll position. It reads
 * pagerState to get a signed offset clamped to [-1, 1] and hands that offset to a graphics-layer
 * block. It also wires two remembered actions into the card's modifier: one built from the
 * identity and selectedIdentityState, and one that scrolls the pager to this page.
 * scaleAnimatable's value reaches the card only for the current page, and only while
 * isSelectedState is true; every other page gets null.
 */
package com.peldavex.ai.compose.feature.case_.view

import a5.InteractionSources
import ai.NodeUpdater
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.ComposeUiNode
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import kotlinx.coroutines.CoroutineScope
import th.ComposeDimenUtils
import kotlin.math.abs

class IdentityPagerItemContent(
    val identities: List<*>,
    val pagerState: PagerState,
    val scaleAnimatable: Animatable<*, *>,
    val alphaAnimatable: Animatable<*, *>,
    val scope: CoroutineScope,
    val cardElevation: Float,
    val isSelectedState: MutableState<Boolean>,
    val selectedIdentityState: MutableState<DetectiveIdentity?>
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // Throws if page is past the end of the list or if the element is not a DetectiveIdentity.
        val identity = identities[page] as DetectiveIdentity

        val pageOffset = (pagerState.currentPage - page).toFloat()
        // Example: currentPage 2 with fraction 0.3 and page 3 gives -1 + 0.3 = -0.7, so withAlpha
        // gets 1 - 0.7 = 0.3. Pages two or more away clamp to ±1 and get 0.
        val normalizedOffset = (pagerState.currentPageOffsetFraction + pageOffset).coerceIn(-1f, 1f)
        val absNormalizedOffset = abs(normalizedOffset)

        val boxModifier = ComposeDimenUtils.withAlpha(
            androidx.compose.foundation.layout.t2_2.d(Modifier, 1f),
            1f - absNormalizedOffset
        )

        // Layout node that hosts the card
        val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.h.c(composer, boxModifier)
        val factory = ComposeUiNode.Constructor
        var selectedScale: Float? = null
        if (composer.applier == null) {
            invalidApplier()
        }
        // Node emission must stay balanced. The node is created on first composition and reused
        // after that, its setters run next, and endNode closes it after IdentityCard, so the card
        // becomes this node's child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        NodeUpdater.setCompositeKeyHash(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        NodeUpdater.applyUpdate(composer, ComposeUiNode.Companion.h_3)
        NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)

        if (isSelectedState.value && page == pagerState.currentPage) {
            selectedScale = scaleAnimatable.value as Float
        }

        // alphaAnimatable may hold any Number, while scaleAnimatable must hold a Float or the cast
        // above throws.
        val alpha = (alphaAnimatable.value as Number).toFloat()

        val offsetChanged = composer.changed(normalizedOffset) or composer.changed(absNormalizedOffset)
        // Each rememberedValue call reads the next slot. These remembers must keep their order and
        // run on every composition, or their slots get mismatched.
        var layerBlock = composer.rememberedValue()
        if (offsetChanged || layerBlock == Composer.Empty) {
            layerBlock = androidx.compose.foundation.layout.v1_2(normalizedOffset, absNormalizedOffset, 1)
            composer.updateRememberedValue(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val layerModifier = Modifier.graphicsLayer(layerBlock as (GraphicsLayerScope) -> Unit)

        val rememberedSource = composer.rememberedValue()
        val interactionSource = (if (rememberedSource == Composer.Empty) {
            InteractionSources.create(composer)
        } else {
            rememberedSource
        }) as androidx.compose.foundation.interaction.h

        // changedInstance compares by reference, so a new but equal DetectiveIdentity still
        // rebuilds the select action.
        val identityChanged = composer.changedInstance(identity)
        var selectAction = composer.rememberedValue()
        if (identityChanged || selectAction == Composer.Empty) {
            selectAction = androidx.compose.foundation.j0_2(identity, 7, selectedIdentityState)
            composer.updateRememberedValue(selectAction)
        }

        val pageChanged = ((changed and 0x70) xor 0x30) > 32 && composer.changed(page) ||
                (changed and 0x30) == 32
        // Non-short-circuit or makes every changed call run, and so consume its slot, on every
        // composition.
        val scrollChanged = composer.changed(pagerState) or pageChanged or composer.changedInstance(scope)
        var scrollAction = composer.rememberedValue()
        if (scrollChanged || scrollAction == Composer.Empty) {
            scrollAction = ScrollToPageAction(page, pagerState, scope)
            composer.updateRememberedValue(scrollAction)
        }

        @Suppress("UNCHECKED_CAST")
        val cardModifier = androidx.compose.foundation.z_2.d(
            layerModifier,
            interactionSource,
            false,
            selectAction as () -> Unit,
            scrollAction as () -> Unit,
            444
        )

        IdentityCard(
            identity,
            selectedScale,
            alpha,
            cardElevation,
            cardModifier,
            composer,
            DetectiveIdentity.`$stable`
        )
        composer.endNode()
    }
}
