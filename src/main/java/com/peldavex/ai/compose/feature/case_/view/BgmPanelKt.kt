/*
 * Draws a titled background-music panel: a rounded column that holds a section title and then one
 * of two bodies, chosen by whether track is null. With no track, it shows a bordered placeholder
 * that calls onTrackClick when tapped. With a track, it shows a card with a listen button, the
 * track name and tag, a progress bar with elapsed and total time, and links that call onReplace
 * and onDelete. position and duration drive the bar and the time text, and both are divided by
 * 1000 before formatting. A per-argument flag mask, dirty, decides whether the body is emitted and
 * whether the stored click wrappers are rebuilt, and the function registers itself with the same
 * arguments at the end.
 */
package com.peldavex.ai.compose.feature.case_.view

import actions.ForwardingAction
import ai.AppDatabaseHolder
import ai.ComposeColorUtils
import app.audio.processing.SharedHelpers
import app.audio.processing.TaggedAdapter
import app.audio.processing.TextUtil
import app.resources.DimenIds
import app.resources.DrawableIds
import callback.ActionCallback
import checks.Preconditions
import collections.CollectionUtils
import com.peldavex.ai.compose.feature.case_.component.CallbackInvoker
import com.peldavex.ai.compose.feature.case.model.BgmTrack
import com.peldavex.ai.compose.feature.case_.view.component.TrialListenButton
import compose.layout.ClipModifiers
import compose.layout.SpacerComposables
import shapes.ShapeTokens
import compose.theme.DimensionTokens
import dimens.ComposeDimenUtils
import layouthelpers.LayoutHelpers
import mathutil.MathUtils
import painter.PainterResolver

/**
 * Composable-style entry point taking the nullable track, the playback state and four click
 * callbacks, plus a composer and the caller's change flags; it returns nothing and emits the whole
 * panel through impl.
 */
fun bgmTrackPanel(
    track: BgmTrack?,
    playing: Boolean,
    position: Int,
    duration: Int,
    onTrackClick: ActionCallback<Unit>,
    onListen: ActionCallback<Unit>,
    onReplace: ActionCallback<Unit>,
    onDelete: ActionCallback<Unit>,
    composer: androidx.compose.runtime.l_2,
    changed: Int
) {
    val impl = composer.p(-1980307675)
    // Each argument gets its own 3-bit slot in dirty, starting at bit 1 and moving up 3 bits per
    // argument; the slot gets the higher of two bits when the composer check returns true, e.g.
    // playing sets 32 on true and 16 on false, and onDelete sets 8388608 or 4194304; the caller's
    // changed bits are OR-ed in unchanged.
    val dirty = changed or (if (impl.M(track)) 4 else 2) or (if (impl.d(playing)) 32 else 16) or
        (if (impl.i(position)) 256 else 128) or (if (impl.i(duration)) 2048 else 1024) or
        (if (impl.l(onTrackClick)) 16384 else 8192) or (if (impl.l(onListen)) 131072 else 65536) or
        (if (impl.l(onReplace)) 1048576 else 524288) or (if (impl.l(onDelete)) 8388608 else 4194304)
    // The masked dirty flags are compared with a fixed pattern and passed with the low bit of
    // dirty to impl.B; when B returns false the whole body below is skipped and only impl.u() runs
    // in the else branch.
    if (impl.B(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val modifier = androidx.compose.ui.i_2.a_2.a
        val fullWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
        val panelColor = ComposeColorUtils.colorOf(4279900698L)
        val sizeNormal = DimensionTokens.sizeNormal
        // Panel container: the full-width modifier gets a 4dp rounded background in the panel
        // color, and then 16dp of padding is resolved through the composer.
        val panelModifier = androidx.compose.foundation.layout.e2_2.g(
            SpacerComposables.roundedBackground(DimenIds.dp_4, impl, fullWidth, panelColor),
            ComposeDimenUtils.resolveDp(impl, DimenIds.dp_16)
        )
        val topArrangement = androidx.compose.foundation.layout.d_2.a
        // The column's children are separated by 16dp, so the section title, the placeholder or
        // card below it are spaced the same amount apart.
        val spacedArrangement = androidx.compose.foundation.layout.d_2.h(
            ComposeDimenUtils.resolveDp(impl, DimenIds.dp_16)
        )
        val startAlignment = androidx.compose.ui.c_2.a_2.m
        val columnPolicy = androidx.compose.foundation.layout.x_2.a(spacedArrangement, startAlignment, impl, 0)
        // Every node emitted in this function follows this same order: hash of impl.v(), the local
        // map from impl.R(), the modifier materialized against impl, the impl.S branch choosing
        // D(nodeConstructor) or z(), and then measure policy, local map, key hash and modifier are
        // applied; keeping that order for each nested node below matters, because each block
        // reuses the setter objects taken here.
        val keyHash = impl.v().hashCode()
        val localMap = impl.R()
        val panelMaterialized = androidx.compose.ui.h.c(impl, panelModifier)
        // These node setters are read once here and reused by every nested layout in both
        // branches, so a new node block should pass the same objects rather than fetch its own.
        val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3
        impl.r()
        if (impl.S) {
            impl.D(nodeConstructor)
        } else {
            impl.z()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
        AppDatabaseHolder.setValue(impl, setMeasurePolicy, columnPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
        AppDatabaseHolder.setValue(impl, setLocalMap, localMap)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4
        AppDatabaseHolder.applyKeyHash(impl, keyHash, setKeyHash)
        val reuseSetter = androidx.compose.ui.node.g_2.a_2.h_3
        AppDatabaseHolder.applySetter(impl, reuseSetter)
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        AppDatabaseHolder.setValue(impl, setModifier, panelMaterialized)
        // Section heading with the fixed text meaning "background music", drawn before the branch
        // so it appears above both the placeholder and the track card.
        sectionTitle("背景音乐", null, impl, 6, 2)
        val centerVertically = androidx.compose.ui.c_2.a_2.k
        val topStart = androidx.compose.ui.c_2.a_2.a
        // Sentinel that the cached click wrappers are compared against by identity to tell whether
        // anything has been stored yet.
        val empty = androidx.compose.runtime.l_2.a_2.a
        if (track == null) {
            // No track chosen yet: clickable placeholder that asks the user to pick one
            impl.N(1470959334)
            val emptyWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
            val emptyColor = ComposeColorUtils.colorOf(4279176975L)
            val emptyBackground = SpacerComposables.roundedBackground(DimenIds.dp_12, impl, emptyWidth, emptyColor)
            val strokeWidth = ComposeDimenUtils.resolveDp(impl, DimenIds.dp_1)
            val borderColor = ComposeColorUtils.colorOf(4282335046L)
            val cornerRadius = ComposeDimenUtils.resolveDp(impl, DimenIds.dp_12)
            // The placeholder gets a 12dp rounded background and then a RoundedBorderDrawer with a
            // 1dp stroke and the same 12dp corner radius, so the border follows the background's
            // corners.
            val bordered = androidx.compose.ui.draw.l_2.b(
                emptyBackground,
                RoundedBorderDrawer(strokeWidth, cornerRadius, 0, borderColor)
            )
            // The onTrackClick slot sits in bits 13 to 15 (mask 0xe000); it equals 16384 only when
            // the composer check on onTrackClick returned true and the caller's changed bits add
            // nothing to that slot.
            val trackClickChanged = (dirty and 0xe000) == 16384
            var onClick = impl.g()
            // The stored wrapper is reused across calls and is only rebuilt, and handed back to
            // impl.E, when the onTrackClick slot reports 16384 or nothing has been stored yet (the
            // value is the empty sentinel); the same pattern guards the replace and delete links
            // further down.
            if (trackClickChanged || onClick === empty) {
                onClick = DelegatingClickAction(onTrackClick, 2)
                impl.E(onClick)
            }
            // The click handling is applied to the bordered modifier before the 15dp padding, so
            // the padding area is part of the tappable placeholder.
            val clickableModifier = androidx.compose.foundation.layout.e2_2.g(
                androidx.compose.foundation.z_2.c(15, bordered, onClick as ActionCallback<*>, null, false),
                ComposeDimenUtils.resolveDp(impl, DimenIds.dp_15)
            )
            val boxPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val boxKeyHash = impl.v().hashCode()
            val boxLocalMap = impl.R()
            val boxMaterialized = androidx.compose.ui.h.c(impl, clickableModifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, boxPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, boxLocalMap)
            TaggedAdapter.bindPair(boxKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, boxMaterialized)
            val rowWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
            // Outer row of the placeholder, spanning the full width: the icon and text group goes
            // in one child and the upload icon in the other, using the d_2.g arrangement and flag
            // 54.
            val spaceBetweenRowPolicy = androidx.compose.foundation.layout.n2_2.a(
                androidx.compose.foundation.layout.d_2.g,
                centerVertically, impl, 54
            )
            val rowKeyHash = impl.v().hashCode()
            val rowLocalMap = impl.R()
            val rowMaterialized = androidx.compose.ui.h.c(impl, rowWidth)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, spaceBetweenRowPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, rowLocalMap)
            TaggedAdapter.bindPair(rowKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, rowMaterialized)
            // Inner row that keeps the icon box and the two text lines together, using the same
            // d_2.a arrangement as the card's header row.
            val startRowPolicy = androidx.compose.foundation.layout.n2_2.a(
                androidx.compose.foundation.layout.d_2.a,
                centerVertically, impl, 48
            )
            val startRowKeyHash = impl.v().hashCode()
            val startRowLocalMap = impl.R()
            val startRowMaterialized = androidx.compose.ui.h.c(impl, modifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, startRowPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, startRowLocalMap)
            TaggedAdapter.bindPair(startRowKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, startRowMaterialized)
            // Icon box of 40dp with an 8dp rounded background; the note icon inside is drawn at
            // 20dp, half the box size.
            val iconBoxSize = androidx.compose.foundation.layout.t2_2.l(
                modifier,
                ComposeDimenUtils.resolveDp(impl, DimenIds.dp_40)
            )
            val iconBoxColor = ComposeColorUtils.colorOf(4280756010L)
            val iconBoxModifier = SpacerComposables.roundedBackground(DimenIds.dp_8, impl, iconBoxSize, iconBoxColor)
            val iconBoxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false)
            val iconBoxKeyHash = impl.v().hashCode()
            val iconBoxLocalMap = impl.R()
            val iconBoxMaterialized = androidx.compose.ui.h.c(impl, iconBoxModifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, iconBoxPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, iconBoxLocalMap)
            TaggedAdapter.bindPair(iconBoxKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, iconBoxMaterialized)
            val notePainter = PainterResolver.resolve(DrawableIds.case_bgm_note_icon, 0, impl)
            val unspecified = androidx.compose.ui.graphics.b0_2.h_3
            androidx.compose.material3.g2_2.a(
                notePainter, null,
                androidx.compose.foundation.layout.t2_2.l(modifier, ComposeDimenUtils.resolveDp(impl, DimenIds.dp_20)),
                unspecified, impl, 3128, 0
            )
            impl.W(true)
            // 12dp gap between the icon box and the text column.
            SharedHelpers.applyLayoutModifier(DimenIds.dp_12, impl, modifier, impl)
            // Two-line text column with 2dp between the lines: the prompt to tap and choose
            // background music, then a smaller "required" marker.
            val textColumnPolicy = TextUtil.columnLayout(DimenIds.dp_2, impl, startAlignment, impl, 0)
            val textColumnKeyHash = impl.v().hashCode()
            val textColumnLocalMap = impl.R()
            val textColumnMaterialized = androidx.compose.ui.h.c(impl, modifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, textColumnPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, textColumnLocalMap)
            TaggedAdapter.bindPair(textColumnKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, textColumnMaterialized)
            val hintColor = ComposeColorUtils.colorOf(4293190887L)
            val hintSize = ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_12)
            val mediumWeight = androidx.compose.ui.text.font.r_2.e
            androidx.compose.material3.k7_2.b(
                "点击选择背景音乐", null, hintColor, hintSize,
                null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1573254, 0, 262058
            )
            // The "required" marker is 11sp against the prompt's 12sp and uses its own color; both
            // lines use the medium font weight.
            androidx.compose.material3.k7_2.b(
                "必选项", null, ComposeColorUtils.colorOf(4285624698L),
                ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_11), null, mediumWeight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, impl, 1573254, 0, 262058
            )
            impl.W(true)
            impl.W(true)
            // Trailing upload icon at 20dp; unlike the note icon, which passes null, it passes the
            // text meaning "choose" as its second argument.
            androidx.compose.material3.g2_2.a(
                PainterResolver.resolve(DrawableIds.case_upload_icon, 0, impl), "选择",
                androidx.compose.foundation.layout.t2_2.l(modifier, ComposeDimenUtils.resolveDp(impl, DimenIds.dp_20)),
                unspecified, impl, 3128, 0
            )
            SharedHelpers.writeBooleans(impl, true, true, false)
        } else {
            impl.N(1473516431)
            // Fraction of the track played, used as the fill width of the progress bar; e.g.
            // position 30000 and duration 120000 give 0.25, and a position past the duration is
            // clamped to 1.0.
            val progress: Float
            if (duration > 0) {
                progress = MathUtils.clamp(position.toFloat() / duration, 0.0f, 1.0f)
            } else {
                // A zero or negative duration would make the division meaningless, so the bar
                // shows empty in that case.
                progress = 0.0f
            }
            // Integer division drops the sub-second part before formatting, e.g. position 65999
            // becomes 65 seconds.
            val elapsedText = AppDatabaseHolder.formatTime(position / 1000)
            // When no duration is known yet (0 or less), the track's own durationText is shown as
            // the total instead of a formatted time.
            val totalText = if (duration > 0) AppDatabaseHolder.formatTime(duration / 1000) else track.durationText
            val cardWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
            val cardColor = ComposeColorUtils.colorOf(4279571735L)
            // Track card: full width, 12dp rounded background in the card color and 14dp padding,
            // holding a column whose rows are 12dp apart.
            val cardModifier = androidx.compose.foundation.layout.e2_2.g(
                SpacerComposables.roundedBackground(DimenIds.dp_12, impl, cardWidth, cardColor),
                ComposeDimenUtils.resolveDp(impl, DimenIds.dp_14)
            )
            val cardColumnPolicy = TextUtil.columnLayout(DimenIds.dp_12, impl, startAlignment, impl, 0)
            val cardKeyHash = impl.v().hashCode()
            val cardLocalMap = impl.R()
            val cardMaterialized = androidx.compose.ui.h.c(impl, cardModifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, cardColumnPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, cardLocalMap)
            TaggedAdapter.bindPair(cardKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, cardMaterialized)
            val headerWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
            val startArrangement = androidx.compose.foundation.layout.d_2.a
            val headerRowPolicy = androidx.compose.foundation.layout.n2_2.a(startArrangement, centerVertically, impl, 48)
            val headerKeyHash = impl.v().hashCode()
            val headerLocalMap = impl.R()
            val headerMaterialized = androidx.compose.ui.h.c(impl, headerWidth)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, headerRowPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, headerLocalMap)
            TaggedAdapter.bindPair(headerKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, headerMaterialized)
            // The flags passed on are rebuilt from dirty: shifting right by 3 moves the playing
            // slot (bits 4 to 6) into the first slot (mask 0xe), and shifting right by 9 moves the
            // onListen slot (bits 16 to 18) into the third slot (mask 0x380), which matches
            // onListen being the third argument.
            TrialListenButton.render(
                playing, false, onListen, impl,
                ((dirty shr 3) and 0xe) or ((dirty shr 9) and 0x380),
                2
            )
            SharedHelpers.applyLayoutModifier(DimenIds.dp_12, impl, modifier, impl)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The same weight value of 1.0f, passed with true, is used here for the info column
            // and again below for the progress bar.
            val infoWeight = androidx.compose.foundation.layout.r1_2(
                if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
            )
            val infoColumnPolicy = TextUtil.columnLayout(DimenIds.dp_4, impl, startAlignment, impl, 0)
            val infoKeyHash = impl.v().hashCode()
            val infoLocalMap = impl.R()
            val infoMaterialized = androidx.compose.ui.h.c(impl, infoWeight)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, infoColumnPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, infoLocalMap)
            TaggedAdapter.bindPair(infoKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, infoMaterialized)
            // The displayed name is always track.name with ".mp3" appended, whatever the track's
            // actual source.
            val fileName = TaggedAdapter.concat(track.name, ".mp3")
            val nameColor = ComposeColorUtils.colorOf(4294243573L)
            val nameSize = ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_12)
            val mediumWeight = androidx.compose.ui.text.font.r_2.e
            // Among the texts in this function, only the name passes DimensionTokens.scaledSp(0.3)
            // where the others pass 0L; it is drawn at 12sp with medium weight.
            androidx.compose.material3.k7_2.b(
                fileName, null, nameColor, nameSize, null, mediumWeight, null,
                DimensionTokens.scaledSp(0.3, impl), null, null, 0L,
                0, false, 0, 0, null, null, impl, 1573248, 0, 261802
            )
            // Tag chip: a rounded 4dp background, then a 1dp outline built from the tag color with
            // a 0.4f factor on the same 4dp shape, and then 7dp horizontal and 3dp vertical
            // padding passed as the two padding arguments.
            val tagModifier = androidx.compose.foundation.layout.e2_2.h(
                androidx.compose.foundation.n_2.a(
                    androidx.compose.foundation.f_2.b(
                        modifier,
                        ComposeColorUtils.colorOf(4279966494L),
                        ShapeTokens.rounded(ComposeDimenUtils.resolveDp(impl, DimenIds.dp_4))
                    ),
                    ComposeDimenUtils.resolveDp(impl, DimenIds.dp_1),
                    androidx.compose.ui.graphics.b0_2.c(0.4f, ComposeColorUtils.colorOf(4291140207L)),
                    ShapeTokens.rounded(ComposeDimenUtils.resolveDp(impl, DimenIds.dp_4))
                ),
                ComposeDimenUtils.resolveDp(impl, DimenIds.dp_7),
                ComposeDimenUtils.resolveDp(impl, DimenIds.dp_3)
            )
            val tagBoxPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val tagKeyHash = impl.v().hashCode()
            val tagLocalMap = impl.R()
            val tagMaterialized = androidx.compose.ui.h.c(impl, tagModifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, tagBoxPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, tagLocalMap)
            TaggedAdapter.bindPair(tagKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, tagMaterialized)
            // The tag text uses the same color literal as the chip outline and the end of the
            // progress gradient, so all three stay visually linked.
            androidx.compose.material3.k7_2.b(
                track.tag, null, ComposeColorUtils.colorOf(4291140207L),
                ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_10),
                null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1573248, 0, 262058
            )
            SharedHelpers.writeBooleans(impl, true, true, true)
            // Progress bar followed by the elapsed / total time
            val progressRowWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
            val progressRowPolicy = androidx.compose.foundation.layout.n2_2.a(startArrangement, centerVertically, impl, 48)
            val progressRowKeyHash = impl.v().hashCode()
            val progressRowLocalMap = impl.R()
            val progressRowMaterialized = androidx.compose.ui.h.c(impl, progressRowWidth)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, progressRowPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, progressRowLocalMap)
            TaggedAdapter.bindPair(progressRowKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, progressRowMaterialized)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Bar track: it takes the weighted share of the row and is 6dp tall, clipped to the
            // pill shape so the rectangular background below gets round ends.
            val barHeight = androidx.compose.foundation.layout.t2_2.f(
                androidx.compose.foundation.layout.r1_2(
                    if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true
                ),
                ComposeDimenUtils.resolveDp(impl, DimenIds.dp_6)
            )
            val pillShape = ShapeTokens.pillShape
            val clippedBar = ClipModifiers.clip(barHeight, pillShape)
            val barColor = ComposeColorUtils.colorOf(4280756010L)
            val rectangle = androidx.compose.ui.graphics.a1_2.a
            val barModifier = androidx.compose.foundation.f_2.b(clippedBar, barColor, rectangle)
            val barBoxPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val barKeyHash = impl.v().hashCode()
            val barLocalMap = impl.R()
            val barMaterialized = androidx.compose.ui.h.c(impl, barModifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, barBoxPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, barLocalMap)
            TaggedAdapter.bindPair(barKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, barMaterialized)
            // Fill layer: it is clipped to the same pill shape, and its width fraction is
            // progress, passed to the same t2_2.d call that gives other elements their full width
            // with 1.0f; e.g. progress 0.25 fills a quarter of the track's width.
            val fillModifier = ClipModifiers.clip(
                androidx.compose.foundation.layout.t2_2.d(
                    androidx.compose.foundation.layout.t2_2.b(modifier, 1.0f),
                    progress
                ),
                pillShape
            )
            // Two-stop gradient for the fill, from the start color to the end color; the array is
            // converted to a list before it is passed to the brush factory.
            val gradientColors = arrayOfNulls<androidx.compose.ui.graphics.b0_2>(2)
            val gradientStart = ComposeColorUtils.colorOf(4292258170L)
            gradientColors[0] = androidx.compose.ui.graphics.b0_2(gradientStart)
            val gradientEnd = ComposeColorUtils.colorOf(4291140207L)
            gradientColors[1] = androidx.compose.ui.graphics.b0_2(gradientEnd)
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.a(
                    fillModifier,
                    androidx.compose.ui.graphics.w_2.a_2.a(CollectionUtils.toList(gradientColors), 0.0f, 0.0f, 14),
                    null, 6
                ),
                impl, 0
            )
            impl.W(true)
            // 8dp horizontal gap between the bar and the time label.
            androidx.compose.foundation.layout.e2_2.c(
                impl,
                androidx.compose.foundation.layout.t2_2.p(modifier, ComposeDimenUtils.resolveDp(impl, DimenIds.dp_8))
            )
            // Time label in the form elapsed / total, e.g. the formatted 65 seconds followed by
            // the formatted total or by track.durationText.
            androidx.compose.material3.k7_2.b(
                TextUtil.joinText(StringBuilder().append(elapsedText), " / ", totalText), null,
                ComposeColorUtils.colorOf(4288782762L), ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_10), null,
                mediumWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, impl, 1573248, 0, 262058
            )
            impl.W(true)
            // Footer column holding a full-width divider, a 5dp spacer and the action row below
            // it.
            val footerColumnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.d_2.c,
                startAlignment, impl, 0
            )
            val footerKeyHash = impl.v().hashCode()
            val footerLocalMap = impl.R()
            val footerMaterialized = androidx.compose.ui.h.c(impl, modifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, footerColumnPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, footerLocalMap)
            TaggedAdapter.bindPair(footerKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, footerMaterialized)
            // Divider: full width, 1dp tall, in the same color as the unfilled bar track.
            androidx.compose.foundation.layout.l_2.a(
                androidx.compose.foundation.f_2.b(
                    androidx.compose.foundation.layout.t2_2.f(
                        androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f),
                        ComposeDimenUtils.resolveDp(impl, DimenIds.dp_1)
                    ),
                    ComposeColorUtils.colorOf(4280756010L), rectangle
                ),
                impl, 0
            )
            LayoutHelpers.verticalSpacer(DimenIds.dp_5, impl, modifier, impl)
            val actionRowWidth = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f)
            // Action row using the same d_2.g arrangement and flag 54 as the placeholder's outer
            // row: the play-mode label goes in one child and the two text links in the other.
            val actionRowPolicy = androidx.compose.foundation.layout.n2_2.a(
                androidx.compose.foundation.layout.d_2.g,
                centerVertically, impl, 54
            )
            val actionRowKeyHash = impl.v().hashCode()
            val actionRowLocalMap = impl.R()
            val actionRowMaterialized = androidx.compose.ui.h.c(impl, actionRowWidth)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, actionRowPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, actionRowLocalMap)
            TaggedAdapter.bindPair(actionRowKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, actionRowMaterialized)
            val modeRowPolicy = androidx.compose.foundation.layout.n2_2.a(startArrangement, centerVertically, impl, 48)
            val modeRowKeyHash = impl.v().hashCode()
            val modeRowLocalMap = impl.R()
            val modeRowMaterialized = androidx.compose.ui.h.c(impl, modifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, modeRowPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, modeRowLocalMap)
            TaggedAdapter.bindPair(modeRowKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, modeRowMaterialized)
            // Loop icon at 14dp, followed by a 4dp gap and a fixed label saying that playback
            // loops over the whole play.
            val loopPainter = PainterResolver.resolve(DrawableIds.case_loop_music_icon, 0, impl)
            val unspecified = androidx.compose.ui.graphics.b0_2.h_3
            androidx.compose.material3.g2_2.a(
                loopPainter, null,
                androidx.compose.foundation.layout.t2_2.l(modifier, ComposeDimenUtils.resolveDp(impl, DimenIds.dp_14)),
                unspecified, impl, 3128, 0
            )
            SharedHelpers.applyLayoutModifier(DimenIds.dp_4, impl, modifier, impl)
            androidx.compose.material3.k7_2.b(
                "播放模式：全剧循环", null,
                ComposeColorUtils.colorOf(4288782762L), ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_10), null,
                mediumWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, impl, 1573254, 0, 262058
            )
            impl.W(true)
            // Row for the two text links, spaced 8dp apart and vertically centered.
            val buttonsRowPolicy = LayoutHelpers.spacedRowPolicy(DimenIds.dp_8, impl, centerVertically, impl, 48)
            val buttonsKeyHash = impl.v().hashCode()
            val buttonsLocalMap = impl.R()
            val buttonsMaterialized = androidx.compose.ui.h.c(impl, modifier)
            impl.r()
            if (impl.S) {
                impl.D(nodeConstructor)
            } else {
                impl.z()
            }
            AppDatabaseHolder.setValue(impl, setMeasurePolicy, buttonsRowPolicy)
            AppDatabaseHolder.setValue(impl, setLocalMap, buttonsLocalMap)
            TaggedAdapter.bindPair(buttonsKeyHash, impl, setKeyHash, impl, reuseSetter)
            AppDatabaseHolder.setValue(impl, setModifier, buttonsMaterialized)
            val replaceColor = ComposeColorUtils.colorOf(4291140207L)
            val replaceSize = ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_12)
            // The onReplace slot is bits 19 to 21 (mask 0x380000); 1048576 is the value written
            // when the composer check on onReplace returned true.
            val replaceChanged = (dirty and 0x380000) == 1048576
            var onReplaceClick = impl.g()
            if (replaceChanged || onReplaceClick === empty) {
                // The ForwardingAction is built around onReplace and stored, so the same wrapper
                // is reused until onReplace's slot reports 1048576.
                onReplaceClick = ForwardingAction(onReplace, 4)
                impl.E(onReplaceClick)
            }
            // The "change music" text is made clickable by wrapping the plain modifier, so only
            // the text itself responds to taps.
            androidx.compose.material3.k7_2.b(
                "更换音乐",
                androidx.compose.foundation.z_2.c(15, modifier, onReplaceClick as ActionCallback<*>, null, false),
                replaceColor, replaceSize, null, mediumWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, impl, 1573254, 0, 262056
            )
            val deleteColor = ComposeColorUtils.colorOf(4285624698L)
            val deleteSize = ComposeColorUtils.resolveSpSize(impl, DimenIds.sp_12)
            // The onDelete slot is bits 22 to 24 (mask 0x1c00000); 8388608 is the value written
            // when the composer check on onDelete returned true.
            val deleteChanged = (dirty and 0x1c00000) == 8388608
            var onDeleteClick = impl.g()
            if (deleteChanged || onDeleteClick === empty) {
                onDeleteClick = CallbackInvoker(onDelete, 6)
                impl.E(onDeleteClick)
            }
            // The "remove" link is drawn in the same color literal as the placeholder's "required"
            // marker and is made clickable the same way as the replace link.
            androidx.compose.material3.k7_2.b(
                "移除",
                androidx.compose.foundation.z_2.c(15, modifier, onDeleteClick as ActionCallback<*>, null, false),
                deleteColor, deleteSize, null, mediumWeight, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1573254, 0, 262056
            )
            // These four closing calls, together with impl.C(), end the track branch; any node
            // block added to this branch has to be matched here.
            impl.W(true)
            impl.W(true)
            impl.W(true)
            impl.W(true)
            impl.C()
        }
        // Runs after either branch, but only when the body was emitted.
        impl.K()
    } else {
        impl.u()
    }
    // A scope from impl.Y() is only present in some calls; when it exists, it is given a
    // BgmTrackContent with all eight arguments and the caller's original changed value, not dirty,
    // so a re-run recomputes every slot from the arguments again.
    val scope = impl.Y()
    if (scope != null) {
        scope.f(BgmTrackContent(track, playing, position, duration, onTrackClick, onListen, onReplace, onDelete, changed))
    }
}
