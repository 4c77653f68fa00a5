/*
 * Builds a rank-rules screen from nested layout nodes. RankScreenEntry settles the back callback
 * and calls RankScreen, which stacks RankTopBar over a content column holding three RankSection
 * cards and then the RankRuleContent card. RankSection draws an icon and label header, then runs
 * the content lambda it was given. RankRuleContent draws a header, then one RankRuleItem per
 * string from RankRuleData.rules(). Each function starts with composer.p and a fixed key and folds
 * argument checks into a dirty mask; it emits nodes through ComposeNodeUpdater in a fixed order,
 * or calls u() when B returns false. On both paths it then stores an object built from its own
 * arguments into the d field of whatever Y() returns.
 */
package com.peldavex.ai.compose.feature.rank.view

import androidx.compose.animation.core.m1_2
import androidx.compose.foundation.i1_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.m3_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.text.n2_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.k7_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.r_2

import com.peldavex.ai.compose.feature.case_.view.FeatureScreenLambda
import com.peldavex.ai.compose.feature.chat.view.component.ComponentSwitchLambda
import com.peldavex.ai.compose.feature.rank.model.RankRuleData
import ai.ComposeColorUtils
import composeutil.ComposeNodeUpdater
import dimens.ComposeDimenUtils
import app.audio.processing.SharedHelpers
import app.audio.processing.TaggedAdapter
import app.audio.processing.TextUtil
import layouthelpers.SpacerComposables
import modifiers.ModifierHelpers
import painters.PainterResolver
import app.resources.DimenIds
import app.resources.DrawableIds
import shapes.ShapeFactory
import units.TextUnits

/**
 * Fill color of the outermost screen column in RankScreen; in this file it is read only there.
 */
val BackgroundColor = ComposeColorUtils.color(0xFF0C0D12)

/**
 * In this file it is used only as the section card fill passed to
 * ModifierHelpers.roundedBackground in RankSection, not as an icon tint.
 */
val IconTintColor = ComposeColorUtils.color(0xFF1A1A1A)

/**
 * Shared by the RankRuleContent title and every RankSection label.
 */
val SecondaryTextColor = ComposeColorUtils.color(0xFFEFBD8D)

val ItemTextColor = ComposeColorUtils.color(0xFFE4E1E7)

/**
 * Colors the bullet glyph in RankRuleItem, and is also passed through b0_2.c(0.2f, ...) for the
 * line under the RankRuleContent header.
 */
val BulletColor = ComposeColorUtils.color(0xFFC99B6D)

val TitleTextColor = ComposeColorUtils.color(0xFFF5F5F4)

/**
 * Takes no data argument; the rule strings are read from RankRuleData.rules() each time the body
 * runs. RankScreen calls it with changedBits 0, so both values passed to B are 0 and false in that
 * call.
 */
fun RankRuleContent(composer: l_2, changedBits: Int) {
    val composerImpl = composer.p(-1310680786)
    // B gets the low bit of changedBits and whether any bit is set. When it returns false the
    // whole card is left out and u() runs instead, but the Y() step at the end runs on both paths.
    if (composerImpl.B(changedBits and 1, changedBits != 0)) {
        val modifier = androidx.compose.ui.i_2.a_2.a
        val fullWidth = t2_2.d(modifier, 1.0f)
        val gradient = w_2.a_2.c(
            14,
            listOf(b0_2(ComposeColorUtils.color(0xFF251F1A)), b0_2(ComposeColorUtils.color(0xFF1B1716)))
        )
        // Built inside out: full width, then the two-stop gradient with an 8dp rounded shape
        // through f_2.a, and e2_2.g with dp_10 applied last.
        val cardModifier = e2_2.g(
            androidx.compose.foundation.f_2.a(
                fullWidth,
                gradient,
                ShapeFactory.rounded(ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_8)),
                4
            ),
            ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_10)
        )
        val cardSpacing = androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_8))
        val start = androidx.compose.ui.c_2.a_2.m
        val cardPolicy = x_2.a(cardSpacing, start, composerImpl, 0)
        // The key hash, locals and materialized modifier are all read before r() opens the block;
        // every node block below repeats this capture-then-open order with its own values.
        val cardKeyHash = composerImpl.T.hashCode()
        val cardLocals = composerImpl.R()
        val cardMaterialized = androidx.compose.ui.h.c(composerImpl, cardModifier)
        val constructor = g_2.a_2.b_3
        // Card column node
        composerImpl.r()
        // S chooses between D, which gets the factory g_2.a_2.b_3, and z(). Every node block in
        // this file uses this same factory and the same branch.
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        // The five updates run in a fixed order for every node: measure policy, locals, composite
        // key hash, the h_3 update, then the modifier. The setter references captured here are
        // reused by the child blocks below, which reach the key-hash and h_3 steps through
        // TaggedAdapter.updateCompositeKeyHash.
        val setMeasurePolicy = g_2.a_2.f_4
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, cardPolicy)
        val setLocals = g_2.a_2.e_4
        ComposeNodeUpdater.set(composerImpl, setLocals, cardLocals)
        val setKeyHash = g_2.a_2.g_4
        ComposeNodeUpdater.setCompositeKeyHash(composerImpl, cardKeyHash, setKeyHash)
        val applyUpdate = g_2.a_2.h_3
        ComposeNodeUpdater.runUpdate(composerImpl, applyUpdate)
        val setModifier = g_2.a_2.d_4
        ComposeNodeUpdater.set(composerImpl, setModifier, cardMaterialized)

        // Header column node
        val headerModifier = t2_2.d(modifier, 1.0f)
        // The header column uses the d_2.c arrangement, not the dp_8 spacing the card column gets.
        val headerPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c, start, composerImpl, 0)
        val headerKeyHash = composerImpl.T.hashCode()
        val headerLocals = composerImpl.R()
        val headerMaterialized = androidx.compose.ui.h.c(composerImpl, headerModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, headerPolicy)
        ComposeNodeUpdater.set(composerImpl, setLocals, headerLocals)
        TaggedAdapter.updateCompositeKeyHash(headerKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeNodeUpdater.set(composerImpl, setModifier, headerMaterialized)

        // Title row node
        val titleRowPolicy = SpacerComposables.rowMeasurePolicy(
            DimenIds.dp_4, composerImpl, androidx.compose.ui.c_2.a_2.k, composerImpl, 48
        )
        val titleRowKeyHash = composerImpl.T.hashCode()
        val titleRowLocals = composerImpl.R()
        // The title row gets the bare modifier, with no full-width step, unlike the header and
        // card. Its policy comes from SpacerComposables.rowMeasurePolicy with dp_4, alignment
        // c_2.a_2.k and flag 48.
        val titleRowMaterialized = androidx.compose.ui.h.c(composerImpl, modifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, titleRowPolicy)
        ComposeNodeUpdater.set(composerImpl, setLocals, titleRowLocals)
        TaggedAdapter.updateCompositeKeyHash(titleRowKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeNodeUpdater.set(composerImpl, setModifier, titleRowMaterialized)

        // Icon box node
        val iconBoxModifier = t2_2.l(modifier, ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_16))
        // The icon box passes dp_16 to t2_2.l, while the icon inside passes dp_12 to the same
        // function.
        val iconBoxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false)
        val iconBoxKeyHash = composerImpl.T.hashCode()
        val iconBoxLocals = composerImpl.R()
        val iconBoxMaterialized = androidx.compose.ui.h.c(composerImpl, iconBoxModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, iconBoxPolicy)
        ComposeNodeUpdater.set(composerImpl, setLocals, iconBoxLocals)
        TaggedAdapter.updateCompositeKeyHash(iconBoxKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeNodeUpdater.set(composerImpl, setModifier, iconBoxMaterialized)
        // The second argument is 0 here; RankSection passes bits taken from its dirty mask in this
        // slot.
        val notePainter = PainterResolver.painter(DrawableIds.rank_rule_note_icon, 0, composerImpl)
        val iconTint = b0_2.h_3
        // The second argument is null here, whereas RankTopBar passes a string in that slot.
        g2_2.a(
            notePainter,
            null,
            t2_2.l(modifier, ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_12)),
            iconTint,
            composerImpl,
            3128,
            0
        )
        composerImpl.W(true)
        // This title style matches RankSection's label exactly: sp_16 size, r_2.e weight, sp_22
        // line height, 0.425em spacing, SecondaryTextColor and the same trailing integers.
        // Changing one heading without the other makes them differ.
        val titleSize = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_16)
        val titleWeight = r_2.e
        val titleLineHeight = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_22)
        val titleSpacing = TextUnits.em(0.425)
        k7_2.b(
            "\u8bf4\u660e", null, SecondaryTextColor, titleSize, null, titleWeight, null, titleSpacing, null, null,
            titleLineHeight, 0, false, 0, 0, null, null, composerImpl, 102236550, 0, 259754
        )
        composerImpl.W(true)
        // A dp_5 spacer and a line sit after the title row inside the header column. The line is
        // full width, passes dp_1 to t2_2.f, and is colored with b0_2.c(0.2f, BulletColor).
        SpacerComposables.spacer(DimenIds.dp_5, composerImpl, modifier, composerImpl)
        androidx.compose.foundation.layout.l_2.a(
            androidx.compose.foundation.f_2.b(
                t2_2.f(t2_2.d(modifier, 1.0f), ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_1)),
                b0_2.c(0.2f, BulletColor),
                a1_2.a
            ),
            composerImpl,
            0
        )
        composerImpl.W(true)

        // Rule list column node
        val rulesModifier = e2_2.k(
            t2_2.d(modifier, 1.0f), 0.0f, ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_4), 0.0f, 0.0f, 13
        )
        // The rule rows are spaced by dp_10 through TextUtil.columnMeasurePolicy. The column's
        // modifier puts dp_4 in the second of the four float slots of e2_2.k, with 13 as the last
        // argument.
        val rulesPolicy = TextUtil.columnMeasurePolicy(DimenIds.dp_10, composerImpl, start, composerImpl, 0)
        val rulesKeyHash = composerImpl.T.hashCode()
        val rulesLocals = composerImpl.R()
        val rulesMaterialized = androidx.compose.ui.h.c(composerImpl, rulesModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, rulesPolicy)
        ComposeNodeUpdater.set(composerImpl, setLocals, rulesLocals)
        TaggedAdapter.updateCompositeKeyHash(rulesKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeNodeUpdater.set(composerImpl, setModifier, rulesMaterialized)
        composerImpl.N(-572375451)
        // Each string becomes one RankRuleItem, in list order, with changedBits 0. An empty list
        // emits no rows, but the rule column node is still created inside the card.
        for (rule in RankRuleData.rules()) {
            RankRuleItem(rule, composerImpl, 0)
        }
        SharedHelpers.endNodes(composerImpl, false, true, true)
    } else {
        composerImpl.u()
    }

    // Y() runs on both paths. When it returns non-null, its d field gets an object built from the
    // caller's changedBits and 12.
    val endRestartGroup = composerImpl.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d = n2_2(changedBits, 12)
    }
}

/**
 * Only the back callback varies here; RankScreen is always called with changedBits 6.
 */
fun RankScreenEntry(onBackClick: (() -> Unit)?, composer: l_2, changedBits: Int) {
    var backAction = onBackClick
    val composerImpl = composer.p(-1331682013)
    // OR-ing in 6 sets bits 1 and 2, so dirty and 3 equals 2 unless the caller set bit 0. For
    // example, changedBits 0 gives dirty 6 and a false second check, while changedBits 1 gives
    // dirty 7, 7 and 3 = 3, and a true check.
    val dirty = changedBits or 6
    if (composerImpl.B(dirty and 1, (dirty and 3) != 2)) {
        // Remembered default back callback (navigates up), used when the caller gives none
        var remembered = composerImpl.g()
        if (remembered == l_2.a_2.a) {
            remembered = NavigationRouteSupplier(0)
            composerImpl.E(remembered)
        }
        // The cast is on the right of ?:, so it is evaluated only when onBackClick is null; in
        // that case the value from g(), or the new NavigationRouteSupplier(0), must be a () ->
        // Unit.
        @Suppress("UNCHECKED_CAST")
        backAction = onBackClick ?: remembered as () -> Unit
        // Passing 6 sets bits 1 and 2, so RankScreen's (changedBits and 6) == 0 test fails and it
        // takes 6 as dirty without calling l(). With 6, dirty and 3 is 2, so RankScreen's second B
        // check is false.
        RankScreen(backAction, composerImpl, 6)
    } else {
        composerImpl.u()
    }

    val endRestartGroup = composerImpl.Y()
    if (endRestartGroup != null) {
        // Captures backAction, which is the remembered callback if the first branch ran with a
        // null onBackClick and the original onBackClick otherwise. It also takes the original
        // changedBits, not dirty.
        endRestartGroup.d = ComponentSwitchLambda(backAction, changedBits, 2)
    }
}

/**
 * Passes the callback to RankTopBar, then fills the content column in a fixed vertical order:
 * three RankSection cards, each given a label string, a drawable id and a content lambda from
 * RankComposables, and RankRuleContent last.
 */
fun RankScreen(onBackClick: () -> Unit, composer: l_2, changedBits: Int) {
    val composerImpl = composer.p(9197876)
    // Bits 1 and 2 (mask 6) carry the callback's state, and l(onBackClick) is consulted only when
    // the caller left both at 0. For example, changedBits 0 with l true gives dirty 4, so dirty
    // and 3 is 0 and the check passes; with l false, dirty is 2 and the check fails.
    val dirty = if ((changedBits and 6) == 0) {
        (if (composerImpl.l(onBackClick)) 4 else 2) or changedBits
    } else {
        changedBits
    }

    if (composerImpl.B(dirty and 1, (dirty and 3) != 2)) {
        // The outermost modifier passes t2_2.c, BackgroundColor and a1_2.a to f_2.b, then wraps
        // the result with m3_2.d.
        val screenModifier = m3_2.d(androidx.compose.foundation.f_2.b(t2_2.c, BackgroundColor, a1_2.a))
        val top = androidx.compose.foundation.layout.d_2.c
        val start = androidx.compose.ui.c_2.a_2.m
        val screenPolicy = x_2.a(top, start, composerImpl, 0)
        val screenKeyHash = composerImpl.T.hashCode()
        val screenLocals = composerImpl.R()
        val screenMaterialized = androidx.compose.ui.h.c(composerImpl, screenModifier)
        val constructor = g_2.a_2.b_3
        // Screen column node
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy = g_2.a_2.f_4
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, screenPolicy)
        val setLocals = g_2.a_2.e_4
        ComposeNodeUpdater.set(composerImpl, setLocals, screenLocals)
        val setKeyHash = g_2.a_2.g_4
        ComposeNodeUpdater.setCompositeKeyHash(composerImpl, screenKeyHash, setKeyHash)
        val applyUpdate = g_2.a_2.h_3
        ComposeNodeUpdater.runUpdate(composerImpl, applyUpdate)
        val setModifier = g_2.a_2.d_4
        ComposeNodeUpdater.set(composerImpl, setModifier, screenMaterialized)
        // dirty and 0xe forwards bits 1 to 3, so the top bar receives the callback state already
        // computed here. With dirty 4 it gets 4, and since 4 and 6 is non-zero, RankTopBar does
        // not call l() again.
        RankTopBar(onBackClick, composerImpl, dirty and 0xe)

        // Scrollable content column node
        val fullWidth = t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0f)
        val scrollModifier = i1_2.c(fullWidth.Z(r1_2(1.0f, true)), i1_2.b(composerImpl), true)
        val startPadding = ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_16)
        val endPadding = ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_16)
        // Four dp values are passed to e2_2.j over scrollModifier: three dp_16 and a final dp_24.
        val contentModifier = e2_2.j(
            scrollModifier,
            startPadding,
            ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_16),
            endPadding,
            ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_24)
        )
        // Children of this column are spaced by dp_16, through the same helper the rule list uses
        // with dp_10.
        val contentPolicy = TextUtil.columnMeasurePolicy(DimenIds.dp_16, composerImpl, start, composerImpl, 0)
        val contentKeyHash = composerImpl.T.hashCode()
        val contentLocals = composerImpl.R()
        val contentMaterialized = androidx.compose.ui.h.c(composerImpl, contentModifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, contentPolicy)
        ComposeNodeUpdater.set(composerImpl, setLocals, contentLocals)
        TaggedAdapter.updateCompositeKeyHash(contentKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeNodeUpdater.set(composerImpl, setModifier, contentMaterialized)
        // Each RankSection gets changedBits 390 (0x186): bits 1, 2, 7 and 8 are set and bit 0 is
        // clear. Whether the section is built therefore depends on the bit RankSection adds for
        // iconRes.
        RankSection(
            "\u73a9\u5bb6\u7b49\u7ea7\u699c", DrawableIds.rank_rule_level_icon, RankComposables.levelRuleContent,
            composerImpl, 390
        )
        RankSection(
            "\u6848\u4ef6\u70ed\u5ea6\u699c", DrawableIds.rank_rule_heat_icon, RankComposables.heatRuleContent,
            composerImpl, 390
        )
        RankSection(
            "\u521b\u4f5c\u8005\u699c", DrawableIds.rank_rule_creator_icon, RankComposables.creatorRuleContent,
            composerImpl, 390
        )
        // RankRuleContent is a sibling of the sections, placed after them in the same column.
        RankRuleContent(composerImpl, 0)
        // Two W(true) calls follow, one for each of the two node blocks this function opened.
        composerImpl.W(true)
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }

    val endRestartGroup = composerImpl.Y()
    if (endRestartGroup != null) {
        // The stored object is built from the callback, the caller's changedBits (not dirty) and
        // 3.
        endRestartGroup.d = FeatureScreenLambda(onBackClick, changedBits, 3)
    }
}

/**
 * Draws a box holding the back icon and the title. onBackClick reaches the UI only through the
 * z_2.b call wrapped around the icon's modifier.
 */
fun RankTopBar(onBackClick: () -> Unit, composer: l_2, changedBits: Int) {
    val composerImpl = composer.p(1562393826)
    val dirty = if ((changedBits and 6) == 0) {
        (if (composerImpl.l(onBackClick)) 4 else 2) or changedBits
    } else {
        changedBits
    }

    if (composerImpl.B(dirty and 1, (dirty and 3) != 2)) {
        val modifier = androidx.compose.ui.i_2.a_2.a
        val fullWidth = t2_2.d(modifier, 1.0f)
        // Bar modifier: full width, t2_2.f with dp_48, then e2_2.i with dp_16, 0.0f and 2.
        val barModifier = e2_2.i(
            t2_2.f(fullWidth, ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_48)),
            ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_16),
            0.0f,
            2
        )
        val barPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
        val barKeyHash = composerImpl.T.hashCode()
        val barLocals = composerImpl.R()
        val barMaterialized = androidx.compose.ui.h.c(composerImpl, barModifier)
        val constructor = g_2.a_2.b_3
        // Top bar box node
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        // With only one node, this function passes the setter references inline and calls
        // setCompositeKeyHash and runUpdate directly.
        ComposeNodeUpdater.set(composerImpl, g_2.a_2.f_4, barPolicy)
        ComposeNodeUpdater.set(composerImpl, g_2.a_2.e_4, barLocals)
        ComposeNodeUpdater.setCompositeKeyHash(composerImpl, barKeyHash, g_2.a_2.g_4)
        ComposeNodeUpdater.runUpdate(composerImpl, g_2.a_2.h_3)
        ComposeNodeUpdater.set(composerImpl, g_2.a_2.d_4, barMaterialized)
        val backPainter = PainterResolver.painter(DrawableIds.return_icon, 0, composerImpl)
        val iconTint = b0_2.h_3
        val centerStart = androidx.compose.ui.c_2.a_2.d
        val boxScope = q_2.a
        // The icon and the title are each placed through boxScope.a, with c_2.a_2.d and c_2.a_2.e
        // respectively.
        val backModifier = t2_2.l(boxScope.a(modifier, centerStart), ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_24))
        // g() is read once. When it yields the marker, SharedHelpers.newInteractionSource supplies
        // the value; otherwise the stored value is cast to interaction.h, so a value of any other
        // type throws here.
        val remembered = composerImpl.g()
        g2_2.a(
            backPainter,
            "\u8fd4\u56de",
            androidx.compose.foundation.z_2.b(
                backModifier,
                (if (remembered == l_2.a_2.a) SharedHelpers.newInteractionSource(composerImpl) else remembered)
                    as androidx.compose.foundation.interaction.h,
                null,
                false,
                null,
                onBackClick,
                28
            ),
            iconTint,
            composerImpl,
            3128,
            0
        )
        // The title uses sp_17, and passes 0L in the line-height slot where the other headings
        // pass a value; the r_2.e weight and 0.425em spacing match them.
        val titleSize = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_17)
        val titleWeight = r_2.e
        val titleSpacing = TextUnits.em(0.425)
        k7_2.b(
            "\u6392\u884c\u699c\u89c4\u5219", boxScope.a(modifier, androidx.compose.ui.c_2.a_2.e), TitleTextColor,
            titleSize, null, titleWeight, null, titleSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
            102236550, 0, 261800
        )
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }

    val endRestartGroup = composerImpl.Y()
    if (endRestartGroup != null) {
        // The stored object is built from the callback and the caller's changedBits.
        endRestartGroup.d = CaseDraftMapper(onBackClick, changedBits)
    }
}

/**
 * Draws one rule line: a bullet glyph and the rule text in a row.
 */
fun RankRuleItem(text: String, composer: l_2, changedBits: Int) {
    val composerImpl = composer.p(126330137)
    // M(text) adds 4 or 2 without checking bits 1 and 2 first, so any bits the caller set remain.
    // With changedBits 0 from RankRuleContent, dirty 2 gives dirty and 3 = 2, so u() runs, while
    // dirty 4 builds the row.
    val dirty = changedBits or (if (composerImpl.M(text)) 4 else 2)

    if (composerImpl.B(dirty and 1, (dirty and 3) != 2)) {
        val rowModifier = t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0f)
        val rowPolicy = androidx.compose.foundation.layout.n2_2.a(
            androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_10)),
            androidx.compose.ui.c_2.a_2.j,
            composerImpl,
            48
        )
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.R()
        val rowMaterialized = androidx.compose.ui.h.c(composerImpl, rowModifier)
        val constructor = g_2.a_2.b_3
        // Rule row node
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        ComposeNodeUpdater.set(composerImpl, g_2.a_2.f_4, rowPolicy)
        ComposeNodeUpdater.set(composerImpl, g_2.a_2.e_4, rowLocals)
        ComposeNodeUpdater.setCompositeKeyHash(composerImpl, rowKeyHash, g_2.a_2.g_4)
        ComposeNodeUpdater.runUpdate(composerImpl, g_2.a_2.h_3)
        ComposeNodeUpdater.set(composerImpl, g_2.a_2.d_4, rowMaterialized)
        val bulletSize = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_10)
        val bulletLineHeight = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_20)
        val bulletSpacing = TextUnits.em(0.07)
        // The bullet uses sp_10 with an sp_20 line height, the same line height the rule text
        // gets.
        k7_2.b(
            "\u25c6", null, BulletColor, bulletSize, null, null, null, bulletSpacing, null, null, bulletLineHeight, 0,
            false, 0, 0, null, null, composerImpl, 100663686, 0, 259818
        )
        val textSize = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_12)
        val textLineHeight = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_20)
        val textSpacing = TextUnits.em(0.07)
        // The text takes r1_2(1.0f, true) as its modifier and the flag (dirty and 0xe) or
        // 0x6000180. With dirty 4 that flag is 0x6000184, carrying the M(text) result in bits 1 to
        // 3.
        k7_2.b(
            text, r1_2(1.0f, true), ItemTextColor, textSize, null, null, null, textSpacing, null, null, textLineHeight,
            0, false, 0, 0, null, null, composerImpl, (dirty and 0xe) or 0x6000180, 0, 259816
        )
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }

    val endRestartGroup = composerImpl.Y()
    if (endRestartGroup != null) {
        endRestartGroup.d = RankTitleContent(text, changedBits)
    }
}

/**
 * Draws a card whose column holds a header row with icon and label, followed by the caller's
 * content. Only iconRes is checked into dirty, as bit 4 or 5 from i(iconRes); label and content
 * are not checked, so their state comes only from changedBits.
 */
fun RankSection(label: String, iconRes: Int, content: (l_2, Int) -> Unit, composer: l_2, changedBits: Int) {
    val composerImpl = composer.p(-883555003)
    val dirty = changedBits or (if (composerImpl.i(iconRes)) 32 else 16)

    // Mask 0x93 covers bits 0, 1, 4 and 7, and the check fails when the masked value is 146. With
    // 390 and i() false, dirty is 0x196 and the masked value is 0x92 = 146, so u() runs. With i()
    // true, dirty is 0x1A6, the masked value is 0x82 = 130, and the card is built.
    if (composerImpl.B(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = androidx.compose.ui.i_2.a_2.a
        val fullWidth = t2_2.d(modifier, 1.0f)
        val elevation = ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_4)
        val shape = ShapeFactory.rounded(ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_8))
        val shadowColor = b0_2.b
        // w_2.a gets fullWidth, dp_4, the rounded dp_8 shape and b0_2.c(0.35f, b0_2.b) twice.
        val shadowModifier = androidx.compose.ui.draw.w_2.a(
            fullWidth, elevation, shape, b0_2.c(0.35f, shadowColor), b0_2.c(0.35f, shadowColor), 4
        )
        val cardColor = IconTintColor
        // The card fill through ModifierHelpers.roundedBackground is chained onto shadowModifier,
        // and e2_2.g with dp_10 is applied last.
        val cardModifier = e2_2.g(
            ModifierHelpers.roundedBackground(DimenIds.dp_8, composerImpl, shadowModifier, cardColor),
            ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_10)
        )
        val cardPolicy = x_2.a(
            androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_10)),
            androidx.compose.ui.c_2.a_2.m,
            composerImpl,
            0
        )
        val cardKeyHash = composerImpl.T.hashCode()
        val cardLocals = composerImpl.R()
        val cardMaterialized = androidx.compose.ui.h.c(composerImpl, cardModifier)
        val constructor = g_2.a_2.b_3
        // Section card column node
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy = g_2.a_2.f_4
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, cardPolicy)
        val setLocals = g_2.a_2.e_4
        ComposeNodeUpdater.set(composerImpl, setLocals, cardLocals)
        val setKeyHash = g_2.a_2.g_4
        ComposeNodeUpdater.setCompositeKeyHash(composerImpl, cardKeyHash, setKeyHash)
        val applyUpdate = g_2.a_2.h_3
        ComposeNodeUpdater.runUpdate(composerImpl, applyUpdate)
        val setModifier = g_2.a_2.d_4
        ComposeNodeUpdater.set(composerImpl, setModifier, cardMaterialized)

        // Section header row node
        val centerVertically = androidx.compose.ui.c_2.a_2.k
        val headerPolicy = SpacerComposables.rowMeasurePolicy(DimenIds.dp_4, composerImpl, centerVertically, composerImpl, 48)
        val headerKeyHash = composerImpl.T.hashCode()
        val headerLocals = composerImpl.R()
        val headerMaterialized = androidx.compose.ui.h.c(composerImpl, modifier)
        composerImpl.r()
        if (composerImpl.S) {
            composerImpl.D(constructor)
        } else {
            composerImpl.z()
        }
        ComposeNodeUpdater.set(composerImpl, setMeasurePolicy, headerPolicy)
        ComposeNodeUpdater.set(composerImpl, setLocals, headerLocals)
        TaggedAdapter.updateCompositeKeyHash(headerKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate)
        ComposeNodeUpdater.set(composerImpl, setModifier, headerMaterialized)
        // (dirty shr 3) and 0xe moves the iconRes bits 4 and 5 down to bits 1 and 2. For example,
        // dirty 0x1A6 gives 4, and 0x196 gives 2.
        val iconPainter = PainterResolver.painter(iconRes, (dirty shr 3) and 0xe, composerImpl)
        val iconTint = b0_2.h_3
        g2_2.a(
            iconPainter,
            null,
            t2_2.l(modifier, ComposeDimenUtils.dimen(composerImpl, DimenIds.dp_16)),
            iconTint,
            composerImpl,
            3128,
            0
        )
        val labelSize = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_16)
        val labelWeight = r_2.e
        val labelLineHeight = ComposeColorUtils.textSize(composerImpl, DimenIds.sp_22)
        val labelSpacing = TextUnits.em(0.425)
        // k7_2.b is called for any label, including an empty one, so the header row always holds
        // both icon and text.
        k7_2.b(
            label, null, SecondaryTextColor, labelSize, null, labelWeight, null, labelSpacing, null, null,
            labelLineHeight, 0, false, 0, 0, null, null, composerImpl, 102236550, 0, 259754
        )
        composerImpl.W(true)
        // The content lambda runs after the header row's icon and label, always with changedBits
        // 6, whatever bits RankSection itself received.
        content.invoke(composerImpl, 6)
        composerImpl.W(true)
    } else {
        composerImpl.u()
    }

    val endRestartGroup = composerImpl.Y()
    if (endRestartGroup != null) {
        // m1_2 receives label, iconRes, content, the caller's changedBits (not dirty) and 5.
        endRestartGroup.d = m1_2(label, iconRes, content, changedBits, 5)
    }
}
