/*
 * Implements one two-argument function object whose invoke runs one of four unrelated routines,
 * picked by the mode field, and reads the four constructor slots as different types in each. Mode
 * 0 builds a button whose click action is cached in the composer and rebuilt only when the submit
 * function or tab changes. Mode 1 passes its slots and the composer to CaseMapViews.caseContent.
 * Mode 2 lays out a map-marker popup: a scrim and a card with a header, an optional coordinate
 * line and a "go here" button. Any other mode parses one ZIP extra field and writes timestamps
 * into holders passed in at construction.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.ComposeColorUtils
import ai.ComposeNodeUpdater
import com.peldavex.ai.compose.feature.chat.view.component.AccentColor
import com.peldavex.ai.compose.feature.chat.view.component.BorderColor
import com.peldavex.ai.compose.feature.chat.view.component.GradientBrush
import com.peldavex.ai.compose.feature.chat.view.component.HighlightColor
import com.peldavex.ai.compose.feature.chat.view.component.PrimaryColor
import com.peldavex.ai.compose.feature.chat.view.component.SecondaryColor
import com.peldavex.ai.compose.feature.chat.view.component.ShadowColor
import dimens.ComposeDimenUtils
import ai.feature.mvi.TagCategory
import modifiers.ModifierUtils
import app.audio.processing.CallbackAdapter
import painters.PainterResolver
import app.resources.DimenIds
import app.resources.DrawableIds
import spacing.SpacerComposables

import java.io.IOException
import java.io.Serializable

/**
 * The four constructor slots have no fixed type, and invoke casts them according to mode. A slot
 * that does not match its mode's expected type fails the cast with a ClassCastException as soon as
 * invoke runs.
 */
class MapMarkerPopupLambda(
    val owner: Any?,
    val label: Serializable?,
    val extra: Any?,
    val extraSecond: Any?,
    val mode: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The mode argument is ignored: 1 is always passed to the primary constructor, so objects
     * built here always run the mode 1 branch. Note that owner and label change places when
     * forwarded, matching the casts in that branch.
     */
    constructor(
        label: String,
        owner: Function1<*, *>,
        extra: Function0<*>,
        extraSecond: Function0<*>,
        mode: Int,
    ) : this(owner, label as Serializable, extra, extraSecond, 1)

    /**
     * In the three Compose branches p1 is the composer and p2 is an Int of flags. In the ZIP
     * branch p1 is a header ID and p2 is a data length. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel that composer.g() results are compared to by identity, to decide whether a
        // fresh object must be built instead of reusing the returned one.
        val emptyValue = androidx.compose.runtime.l_2.a_2.a
        return when (mode) {
            0 -> {
                // Mode 0 slots: the submit function, the tab whose ordinal becomes part of the
                // cache key, and two state holders for the input text and the sending flag.
                val submit = owner as Function1<String, Unit>
                val tab = label as TagCategory
                val input = extra as androidx.compose.runtime.l1_2<String>
                val isSending = extraSecond as androidx.compose.runtime.l1_2<Boolean>
                val composer = p1 as androidx.compose.runtime.l_2
                val changed = (p2 as Int)
                // The bits of changed become the two arguments. For example, changed = 2 gives (0,
                // false) and changed = 3 gives (1, true). When B returns false, the else branch
                // calls composer.u() and no content is emitted.
                if (composer.B(
                        changed and 1,
                        changed and 3 != 2,
                    )
                ) {
                    // Uses non-short-circuit or, so both composer.M(submit) and
                    // composer.i(tab.ordinal) are always called, whatever the first result is.
                    val changedKey = composer.M(submit) or composer.i(tab.ordinal)
                    val rememberedAction = composer.g()
                    // A new SubmitTextAction is built and handed to composer.E only when the key
                    // changed or nothing usable came back from composer.g(). Otherwise the object
                    // returned by composer.g() is reused as the click action.
                    val onClickAction = if (changedKey || rememberedAction === emptyValue) {
                        SubmitTextAction(submit, tab, input, isSending).also {
                            composer.E(it)
                        }
                    } else {
                        rememberedAction
                    }
                    // The button content comes from the shared CaseComposableCache.buttonContent
                    // rather than being built here, so every mode 0 button shows the same content.
                    androidx.compose.material3.j0_2.c(
                        onClickAction as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        CaseComposableCache.buttonContent,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.u()
                }
                Unit
            }
            1 -> {
                // Mode 1 slots, in the order set by the secondary constructor: label holds the
                // suggestion ID and owner holds the plan callback.
                val suggestionId = label as String
                val onLlmPlanClicked = owner as Function1<String, Unit>
                val onCancelClicked = extra as Function0<Unit>
                val onVoiceInputClicked = extraSecond as Function0<Unit>
                val composer = p1 as androidx.compose.runtime.l_2
                // p2 is never read in this branch. The final argument is computed from the fixed
                // constant 3121, not from the caller's flags.
                CaseMapViews.caseContent(
                    suggestionId,
                    onLlmPlanClicked,
                    onCancelClicked,
                    onVoiceInputClicked,
                    composer,
                    androidx.compose.runtime.h.a(3121),
                )
                Unit
            }
            2 -> {
                // Mode 2 slots: the dismiss callback, the coordinate text, the go-to-place
                // callback and the title. The scrim and the close icon both call onDismiss.
                val onDismiss = owner as Function0<Unit>
                val coordinate = label as String
                val onGoToPlace = extra as Function0<Unit>
                val title = extraSecond as String
                val composer = p1 as androidx.compose.runtime.l_2
                val changed = (p2 as Int)
                if (composer.B(
                        changed and 1,
                        changed and 3 != 2,
                    )
                ) {
                    // The outermost node is a full-size box aligned with
                    // androidx.compose.ui.c_2.a_2.a. Its first child is the scrim, and the card is
                    // placed above it at the centre.
                    val fillMaxSize = androidx.compose.foundation.layout.t2_2.c
                    val maybeCachedBoxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(
                        androidx.compose.ui.c_2.a_2.a,
                        false,
                    )
                    // The key hash, the local map and the modifier are taken before the node is
                    // set up. Each of the six node blocks in this branch repeats this sequence,
                    // then sets the measure policy, local map, key hash and modifier on the new
                    // node in the same order.
                    val compositeKeyHash = composer.v().hashCode()
                    val compositionLocalMap = composer.y()
                    val modifier = androidx.compose.ui.h.c(composer, fillMaxSize)
                    val factory = androidx.compose.ui.node.g_2.a_2.b_3
                    // The composer.t() check comes before any node work. When it returns null,
                    // e3_2.f() runs and a NullPointerException is thrown, so the node-setup calls
                    // below never run.
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    // composer.m() chooses between calling composer.D(factory) with the shared
                    // factory and calling composer.z(). The same factory is reused by all six node
                    // blocks.
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
                    ComposeNodeUpdater.set(composer, setMeasurePolicy, maybeCachedBoxMeasurePolicy)
                    val setCompositionLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
                    ComposeNodeUpdater.set(composer, setCompositionLocalMap, compositionLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
                    ComposeNodeUpdater.setCompositeKeyHash(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyNode = androidx.compose.ui.node.g_2.a_2.h_3
                    ComposeNodeUpdater.applyUpdate(composer, applyNode)
                    val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                    ComposeNodeUpdater.set(composer, setModifier, modifier)

                    // Full-screen scrim that dismisses the popup
                    val rectangleShape = androidx.compose.ui.graphics.a1_2.a
                    // The scrim fills the whole box with ShadowColor on a rectangle shape. Its
                    // click handler is onDismiss, so a tap outside the card triggers the dismiss
                    // callback.
                    val scrimModifier = androidx.compose.foundation.f_2.b(fillMaxSize, ShadowColor, rectangleShape)
                    val rememberedScrimSource = composer.g()
                    androidx.compose.foundation.layout.l_2.a(
                        androidx.compose.foundation.z_2.b(
                            scrimModifier,
                            (if (rememberedScrimSource === emptyValue) {
                                ModifierUtils.rememberInteractionSource(composer)
                            } else {
                                rememberedScrimSource
                            }) as androidx.compose.foundation.interaction.h,
                            null,
                            false,
                            null,
                            onDismiss,
                            28,
                        ),
                        composer,
                        0,
                    )

                    val boxScope = androidx.compose.foundation.layout.q_2.a
                    val modifierCompanion = androidx.compose.ui.i_2.a_2.a
                    val center = androidx.compose.ui.c_2.a_2.e
                    // The card is centred in the box scope, spans the full width, has dp_24
                    // horizontal padding and a dp_8 corner radius, and is filled with
                    // PrimaryColor.
                    val cardWidth = androidx.compose.foundation.layout.t2_2.d(
                        boxScope.a(modifierCompanion, center),
                        1.0f,
                    )
                    val modifier2 = androidx.compose.foundation.f_2.b(
                        ModifierUtils.withCornerRadius(
                            androidx.compose.foundation.layout.e2_2.i(
                                cardWidth,
                                ComposeDimenUtils.dimenDp(composer, DimenIds.dp_24),
                                0.0f,
                                2,
                            ),
                            composer,
                            DimenIds.dp_8,
                        ),
                        PrimaryColor,
                        rectangleShape,
                    )
                    val rememberedCardSource = composer.g()
                    val cardInteractionSource = (if (rememberedCardSource === emptyValue) {
                        ModifierUtils.rememberInteractionSource(composer)
                    } else {
                        rememberedCardSource
                    }) as androidx.compose.foundation.interaction.h
                    // The card gets its own empty click lambda. It is created once, handed to
                    // composer.E, and reused on later passes when composer.g() returns it. This
                    // gives the card a handler in the same slot where the scrim passes onDismiss.
                    var onClick = composer.g()
                    if (onClick === emptyValue) {
                        onClick = { }
                        composer.E(onClick)
                    }
                    // The dp_16 inner padding is applied after the click modifier, so the
                    // clickable area includes the padding.
                    val cardModifier = androidx.compose.foundation.layout.e2_2.g(
                        androidx.compose.foundation.z_2.b(
                            modifier2,
                            cardInteractionSource,
                            null,
                            false,
                            null,
                            onClick as Function0<Unit>,
                            28,
                        ),
                        ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16),
                    )
                    // The card's children are stacked vertically by a column measure policy. From
                    // here on, CallbackAdapter.applyNodeLayers replaces the separate key-hash and
                    // apply calls used for the outer box, and it receives the composer twice.
                    val columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.d_2.c,
                        androidx.compose.ui.c_2.a_2.m,
                        composer,
                        0,
                    )
                    val compositeKeyHash2 = composer.v().hashCode()
                    val compositionLocalMap2 = composer.y()
                    val modifier3 = androidx.compose.ui.h.c(composer, cardModifier)
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ComposeNodeUpdater.set(composer, setMeasurePolicy, columnMeasurePolicy)
                    ComposeNodeUpdater.set(composer, setCompositionLocalMap, compositionLocalMap2)
                    CallbackAdapter.applyNodeLayers(
                        compositeKeyHash2,
                        composer,
                        setCompositeKeyHash,
                        composer,
                        applyNode,
                    )
                    ComposeNodeUpdater.set(composer, setModifier, modifier3)

                    // Header row: location icon with title, close icon
                    val headerModifier = androidx.compose.foundation.layout.e2_2.k(
                        androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        ComposeDimenUtils.dimenDp(composer, DimenIds.dp_13),
                        7,
                    )
                    val headerMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(
                        androidx.compose.foundation.layout.d_2.g,
                        androidx.compose.ui.c_2.a_2.j,
                        composer,
                        54,
                    )
                    val compositeKeyHash3 = composer.v().hashCode()
                    val compositionLocalMap3 = composer.y()
                    val modifier4 = androidx.compose.ui.h.c(composer, headerModifier)
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ComposeNodeUpdater.set(composer, setMeasurePolicy, headerMeasurePolicy)
                    ComposeNodeUpdater.set(composer, setCompositionLocalMap, compositionLocalMap3)
                    CallbackAdapter.applyNodeLayers(compositeKeyHash3, composer, setCompositeKeyHash, composer, applyNode)
                    ComposeNodeUpdater.set(composer, setModifier, modifier4)
                    // The location icon and the title are grouped in an inner row with dp_4
                    // spacing and are centred vertically.
                    val titleArrangement = androidx.compose.foundation.layout.d_2.h(
                        ComposeDimenUtils.dimenDp(composer, DimenIds.dp_4),
                    )
                    val centerVertically = androidx.compose.ui.c_2.a_2.k
                    val titleMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(
                        titleArrangement,
                        centerVertically,
                        composer,
                        48,
                    )
                    val compositeKeyHash4 = composer.v().hashCode()
                    val compositionLocalMap4 = composer.y()
                    val modifier5 = androidx.compose.ui.h.c(composer, modifierCompanion)
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ComposeNodeUpdater.set(composer, setMeasurePolicy, titleMeasurePolicy)
                    ComposeNodeUpdater.set(composer, setCompositionLocalMap, compositionLocalMap4)
                    CallbackAdapter.applyNodeLayers(compositeKeyHash4, composer, setCompositeKeyHash, composer, applyNode)
                    ComposeNodeUpdater.set(composer, setModifier, modifier5)
                    val locationIcon = PainterResolver.painter(
                        DrawableIds.invest_map_popup_location_icon,
                        0,
                        composer,
                    )
                    val iconTint = androidx.compose.ui.graphics.b0_2.h_3
                    androidx.compose.material3.g2_2.a(
                        locationIcon,
                        null,
                        androidx.compose.foundation.layout.t2_2.l(
                            modifierCompanion,
                            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_20),
                        ),
                        iconTint,
                        composer,
                        3128,
                        0,
                    )
                    // The title uses sp_20 text with an sp_28 line height, bold weight and
                    // HighlightColor.
                    val titleFontSize = ComposeColorUtils.dimenSp(composer, DimenIds.sp_20)
                    val titleLineHeight = ComposeColorUtils.dimenSp(composer, DimenIds.sp_28)
                    val bold = androidx.compose.ui.text.font.r_2.e
                    androidx.compose.material3.k7_2.b(
                        title,
                        null,
                        HighlightColor,
                        titleFontSize,
                        null,
                        bold,
                        null,
                        0L,
                        null,
                        null,
                        titleLineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1573248,
                        0,
                        260010,
                    )
                    // Each node block in this branch is followed later by one composer.K() call,
                    // nested like brackets. This one follows the inner title row, and the next
                    // one, after the close icon, follows the header row.
                    composer.K()
                    val closeIcon = PainterResolver.painter(
                        DrawableIds.invest_map_popup_close_icon,
                        0,
                        composer,
                    )
                    // The close icon gets dp_7 of top padding and a dp_14 size, unlike the dp_20
                    // location icon, and its click handler is the same onDismiss used by the
                    // scrim.
                    val closeModifier = androidx.compose.foundation.layout.t2_2.l(
                        androidx.compose.foundation.layout.e2_2.k(
                            modifierCompanion,
                            0.0f,
                            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_7),
                            0.0f,
                            0.0f,
                            13,
                        ),
                        ComposeDimenUtils.dimenDp(composer, DimenIds.dp_14),
                    )
                    val rememberedCloseSource = composer.g()
                    // Unlike the other icons, the close icon passes a non-null content
                    // description.
                    androidx.compose.material3.g2_2.a(
                        closeIcon,
                        "关闭",
                        androidx.compose.foundation.z_2.b(
                            closeModifier,
                            (if (rememberedCloseSource === emptyValue) {
                                ModifierUtils.rememberInteractionSource(composer)
                            } else {
                                rememberedCloseSource
                            }) as androidx.compose.foundation.interaction.h,
                            null,
                            false,
                            null,
                            onDismiss,
                            28,
                        ),
                        iconTint,
                        composer,
                        3128,
                        0,
                    )
                    composer.K()

                    // Divider
                    androidx.compose.foundation.layout.l_2.a(
                        androidx.compose.foundation.f_2.b(
                            androidx.compose.foundation.layout.t2_2.f(
                                androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f),
                                ComposeDimenUtils.dimenDp(composer, DimenIds.dp_1),
                            ),
                            BorderColor,
                            rectangleShape,
                        ),
                        composer,
                        0,
                    )
                    // The dp_16 spacer and the coordinate text are emitted only when
                    // kotlin.text.p_2.P(coordinate) returns false. Either way, the following
                    // spacer keeps the dp_16 gap above the button.
                    if (!kotlin.text.p_2.P(coordinate)) {
                        // Each branch calls composer.N with its own integer and then composer.C(),
                        // so both paths make the same pair of calls. The coordinate text takes the
                        // full width in SecondaryColor at sp_14 with an sp_22 line height.
                        composer.N(-1612705022)
                        SpacerComposables.spacer(
                            DimenIds.dp_16,
                            composer,
                            modifierCompanion,
                            composer,
                        )
                        val coordinateFontSize = ComposeColorUtils.dimenSp(composer, DimenIds.sp_14)
                        val coordinateLineHeight = ComposeColorUtils.dimenSp(composer, DimenIds.sp_22)
                        val coordinateColor = SecondaryColor
                        androidx.compose.material3.k7_2.b(
                            coordinate,
                            androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f),
                            coordinateColor,
                            coordinateFontSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            coordinateLineHeight,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            432,
                            0,
                            260072,
                        )
                        composer.C()
                    } else {
                        // Empty path: only the N/C pair runs, and no spacer or text is emitted for
                        // the coordinate.
                        composer.N(-1612359062)
                        composer.C()
                    }
                    SpacerComposables.spacer(
                        DimenIds.dp_16,
                        composer,
                        modifierCompanion,
                        composer,
                    )

                    // "Go here" button
                    val gradientModifier = androidx.compose.foundation.f_2.a(
                        ModifierUtils.withCornerRadius(
                            androidx.compose.foundation.layout.t2_2.f(
                                androidx.compose.foundation.layout.e2_2.k(
                                    androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0f),
                                    0.0f,
                                    ComposeDimenUtils.dimenDp(composer, DimenIds.dp_8),
                                    0.0f,
                                    0.0f,
                                    13,
                                ),
                                ComposeDimenUtils.dimenDp(composer, DimenIds.dp_48),
                            ),
                            composer,
                            DimenIds.dp_4,
                        ),
                        GradientBrush,
                        null,
                        6,
                    )
                    // The button is full width and dp_48 tall, with dp_8 of top padding and a dp_4
                    // corner radius, painted with GradientBrush. A click runs onGoToPlace.
                    val rememberedButtonSource = composer.g()
                    val buttonModifier = androidx.compose.foundation.z_2.b(
                        gradientModifier,
                        (if (rememberedButtonSource === emptyValue) {
                            ModifierUtils.rememberInteractionSource(composer)
                        } else {
                            rememberedButtonSource
                        }) as androidx.compose.foundation.interaction.h,
                        null,
                        false,
                        null,
                        onGoToPlace,
                        28,
                    )
                    // The button box centres its single child, a row with dp_4 spacing that holds
                    // the go-to icon and the label.
                    val buttonMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center, false)
                    val compositeKeyHash5 = composer.v().hashCode()
                    val compositionLocalMap5 = composer.y()
                    val modifier6 = androidx.compose.ui.h.c(composer, buttonModifier)
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ComposeNodeUpdater.set(composer, setMeasurePolicy, buttonMeasurePolicy)
                    ComposeNodeUpdater.set(composer, setCompositionLocalMap, compositionLocalMap5)
                    CallbackAdapter.applyNodeLayers(
                        compositeKeyHash5,
                        composer,
                        setCompositeKeyHash,
                        composer,
                        applyNode,
                    )
                    ComposeNodeUpdater.set(composer, setModifier, modifier6)
                    val buttonRowMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(
                        androidx.compose.foundation.layout.d_2.h(
                            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_4),
                        ),
                        centerVertically,
                        composer,
                        48,
                    )
                    val compositeKeyHash6 = composer.v().hashCode()
                    val compositionLocalMap6 = composer.y()
                    val modifier7 = androidx.compose.ui.h.c(composer, modifierCompanion)
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f()
                        throw NullPointerException()
                    }
                    composer.r()
                    if (composer.m()) {
                        composer.D(factory)
                    } else {
                        composer.z()
                    }
                    ComposeNodeUpdater.set(composer, setMeasurePolicy, buttonRowMeasurePolicy)
                    ComposeNodeUpdater.set(composer, setCompositionLocalMap, compositionLocalMap6)
                    CallbackAdapter.applyNodeLayers(compositeKeyHash6, composer, setCompositeKeyHash, composer, applyNode)
                    ComposeNodeUpdater.set(composer, setModifier, modifier7)
                    androidx.compose.material3.g2_2.a(
                        PainterResolver.painter(
                            DrawableIds.invest_map_popup_goto_icon,
                            0,
                            composer,
                        ),
                        null,
                        androidx.compose.foundation.layout.t2_2.l(
                            modifierCompanion,
                            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_14),
                        ),
                        iconTint,
                        composer,
                        3128,
                        0,
                    )
                    val buttonFontSize = ComposeColorUtils.dimenSp(composer, DimenIds.sp_16)
                    val buttonLineHeight = ComposeColorUtils.dimenSp(composer, DimenIds.sp_22)
                    // The button label uses AccentColor at sp_16 with an sp_22 line height, and
                    // s1.h(3) is passed in the tenth argument slot.
                    androidx.compose.material3.k7_2.b(
                        "去到这里",
                        null,
                        AccentColor,
                        buttonFontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        s1.h(3),
                        buttonLineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        390,
                        0,
                        259050,
                    )
                    // These four calls follow, innermost first, the button row, the button box,
                    // the card column and the outer box. Adding or removing a node block means
                    // changing this count as well.
                    composer.K()
                    composer.K()
                    composer.K()
                    composer.K()
                } else {
                    composer.u()
                }
                Unit
            }
            else -> {
                // In this branch, owner is the byte source and label, extra and extraSecond are
                // holders whose element receives up to three timestamps. p1 is the extra-field
                // header ID and p2 is its data length.
                val source = owner as qk.z_2
                val firstTimestamp = label as kotlin.jvm.internal.i0_2
                val secondTimestamp = extra as kotlin.jvm.internal.i0_2
                val thirdTimestamp = extraSecond as kotlin.jvm.internal.i0_2
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // The data must hold at least the one flags byte before anything is read from
                    // source.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Bits 0, 1 and 2 of the flags byte mark which of the three timestamps are
                    // present. Higher bits are ignored.
                    val flags = source.readByte().toInt()
                    val hasFirst = (flags and 1) == 1
                    val hasSecond = (flags and 2) == 2
                    val hasThird = (flags and 4) == 4
                    // The required size is 1 for the flags byte plus 4 for each timestamp present.
                    // For example, flags = 5 (bits 0 and 2) gives 1 + 4 = 5, then 5 + 4 = 9 at the
                    // check, so a dataSize of 8 throws and 9 passes.
                    var requiredSize = 1L
                    if (hasFirst) {
                        requiredSize = 5L
                    }
                    if (hasSecond) {
                        requiredSize += 4L
                    }
                    // The third timestamp's 4 bytes are added only inside this comparison, so
                    // requiredSize itself never includes them.
                    if (dataSize < (if (hasThird) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Values from source.n() are stored in the order first, second, third, one per
                    // set bit. Because the holders were passed to the constructor, whoever built
                    // this object can read them after invoke returns.
                    if (hasFirst) {
                        firstTimestamp.element = source.n()
                    }
                    if (hasSecond) {
                        secondTimestamp.element = source.n()
                    }
                    if (hasThird) {
                        thirdTimestamp.element = source.n()
                    }
                }
                // For any header ID other than 0x5455, nothing is read from source and no holder
                // changes.
                Unit
            }
        }
    }
}
