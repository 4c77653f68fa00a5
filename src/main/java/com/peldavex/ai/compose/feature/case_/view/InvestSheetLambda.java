/*
 * Draws a promotional sheet. It has a full-screen layer painted with RewardComponents.ScrimColor
 * that calls onClose when tapped, and a card holding three parts: a gradient panel with a text
 * blurb, two rows of reward tiers and a participate button bound to onParticipate; an image; and a
 * round button that also calls onClose. One class serves two roles, chosen by the variant the
 * constructor sets. Variant 0 re-enters InvestSheetKt.InvestSheet with the same two callbacks, and
 * any other value, which in practice is 1, builds the layout itself through the composer. Every
 * length is a plain number multiplied by DimensionTokens.scale(composer), so the whole sheet grows
 * and shrinks by one factor.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.mine.view.MineViewLambda;
import com.peldavex.ai.compose.feature.mine.view.component.Reward;
import com.peldavex.ai.compose.feature.mine.view.component.RewardComponents;

import compose.theme.DimensionTokens;
import app.ui.nav.NavBarColor;
import resources.Drawables;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements fj.p_2 with a two-argument invoke that takes a composer and a changed value and
 * always returns kotlin.Unit.INSTANCE.
 */
public final class InvestSheetLambda implements fj.p_2 {
    // 0: restarts the sheet composable, 1: draws the sheet content
    public final int variant;
    /**
     * Runs when the scrim is tapped and when the round close button is tapped; case 0 hands it on
     * to InvestSheet.
     */
    public final fj.a_2 onClose;
    /**
     * In the drawing branch this is bound only to the participate button's click; case 0 hands it
     * on to InvestSheet.
     */
    public final fj.a_2 onParticipate;

    /**
     * Builds the drawing form: variant 1 sends invoke to the default branch, which lays out the
     * sheet itself.
     */
    public InvestSheetLambda(fj.a_2 onClose, fj.a_2 onParticipate) {
        variant = 1;
        this.onClose = onClose;
        this.onParticipate = onParticipate;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only the variant field picks the branch. Any value other than 0 falls to default, and
        // the two constructors only ever set 0 or 1.
        switch (variant) {
            case 0: {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                ((Integer) changedObj).intValue();
                // The incoming changed value is unboxed and dropped, and a fixed 7 goes through
                // h.a instead, so this call never depends on the caller's flags.
                int updatedChanged = androidx.compose.runtime.h.a(7);
                InvestSheetKt.InvestSheet(this.onClose, this.onParticipate, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                // Unlike case 0, this branch keeps the changed value, because it feeds the check
                // that decides whether anything is built.
                int changed = (Integer) changedObj;
                // These boxed numbers are reused for several lengths. 22 serves as bottom padding,
                // text line height and close offset; 28 as side padding and close size; 16 as both
                // corner radii and the icon size; 1 as both border widths.
                Number dp22 = 22;
                Number dp28 = 28;
                Number dp16 = 16;
                Number dp1 = 1;
                // The second argument is false only when the low two bits of changed equal 2. For
                // changed 2, 2 & 3 = 2 gives false; for changed 3, 3 & 3 = 3 gives true; for 0 it
                // is also true. When B returns false, nothing below is built and only u() runs.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    // Called before any layout block is opened, on every pass that builds the
                    // sheet.
                    NavBarColor.applyNavBarColor(0L, composer, 0);
                    // Full-screen scrim that closes the sheet when tapped
                    androidx.compose.foundation.layout.k0_2 fillMaxSize = androidx.compose.foundation.layout.t2_2.c;
                    long scrimColor = RewardComponents.ScrimColor;
                    androidx.compose.ui.graphics.g1_2 rectangleShape = androidx.compose.ui.graphics.a1_2.a;
                    // The scrim modifier fills the available size with ScrimColor in a rectangle
                    // shape; the following steps add onClose to it as a click handler.
                    androidx.compose.ui.i_2 overlayModifier = androidx.compose.foundation.f_2.b(fillMaxSize, scrimColor,
                            rectangleShape);
                    // This slot-read pattern is shared by the overlay, panel, button and close
                    // interaction values. When g() returns the empty sentinel, a fresh value comes
                    // from a5.g_2.m(composer); otherwise the stored value is cast and used.
                    Object rememberedOverlay = composer.g();
                    androidx.compose.runtime.l_2.a_2.a empty = androidx.compose.runtime.l_2.a_2.a;
                    androidx.compose.foundation.interaction.h overlayInteraction = (androidx.compose.foundation.interaction.h) (rememberedOverlay
                            == empty ? a5.g_2.m(composer) : rememberedOverlay);
                    fj.a_2 onClose = this.onClose;
                    // Binding onClose to the full-screen layer lets the sheet be dismissed from
                    // the scrim as well as from the round button at the end.
                    androidx.compose.ui.i_2 rootModifier = androidx.compose.foundation.z_2.b(overlayModifier,
                            overlayInteraction, null, false, null, onClose, 28);
                    androidx.compose.ui.e_2 center = androidx.compose.ui.c_2.a_2.e;
                    androidx.compose.ui.layout.v0_2 rootMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center,
                            false);
                    // Long.hashCode folds the 64-bit value into an int as the high half XOR the
                    // low half; for example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composer.v());
                    // The local map and the resolved modifier are read before the node step and
                    // applied to the node after it.
                    androidx.compose.runtime.b2_2 localMap = composer.y();
                    androidx.compose.ui.i_2 resolvedRootModifier = androidx.compose.ui.h.c(composer, rootModifier);
                    androidx.compose.ui.node.g_2.F.getClass();
                    androidx.compose.ui.node.c0_2.a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
                    // If t() is null, e3_2.f() runs, and should it return, throw null raises a
                    // NullPointerException, so no node is set up without t(). The same guard comes
                    // before each of the five layout blocks in this branch.
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    // m() decides whether D(nodeFactory) or z() runs; the setters below follow
                    // whichever of the two ran.
                    if (composer.m()) {
                        composer.D(nodeFactory);
                    } else {
                        composer.z();
                    }
                    androidx.compose.ui.node.g_2.a_2.e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
                    // The measure policy, local map, key hash, attach step and resolved modifier
                    // are applied in that order. The card, column, rewards and close blocks repeat
                    // the same sequence with their own values.
                    ai.b.E0(composer, setMeasurePolicy, rootMeasurePolicy);
                    androidx.compose.ui.node.g_2.a_2.g setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4;
                    ai.b.E0(composer, setLocalMap, localMap);
                    Integer compositeKeyHashBoxed = compositeKeyHash;
                    androidx.compose.ui.node.g_2.a_2.b setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
                    ai.b.q0(composer, compositeKeyHashBoxed, setCompositeKeyHash);
                    androidx.compose.ui.node.g_2.a_2.a applyOnAttach = androidx.compose.ui.node.g_2.a_2.h_3;
                    ai.b.C0(composer, applyOnAttach);
                    androidx.compose.ui.node.g_2.a_2.f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
                    ai.b.E0(composer, setModifier, resolvedRootModifier);
                    Number cardWidth = 309;
                    float baseScale = DimensionTokens.baseScale;
                    // The card is 309 units wide times the scale; at a scale of 1.2 that is 309 ×
                    // 1.2 = 370.8.
                    float scaledCardWidth = cardWidth.floatValue() * DimensionTokens.scale(composer);
                    androidx.compose.ui.i_2.a_2 baseModifier = androidx.compose.ui.i_2.a_2.a;
                    androidx.compose.ui.i_2 contentModifier = androidx.compose.foundation.layout.t2_2.p(baseModifier,
                            scaledCardWidth);
                    // The card is moved up: x stays 0 and y is minus 40 times the scale, so -40 at
                    // scale 1 and -60 at scale 1.5.
                    float offsetY = Integer.valueOf(40).floatValue();
                    androidx.compose.ui.i_2 offsetModifier = androidx.compose.foundation.layout.x1_2.c(contentModifier,
                            0.0F, -(DimensionTokens.scale(composer) * offsetY), 1);
                    // The card block uses c_2.a_2.a as its alignment, not the center value the
                    // root block uses.
                    androidx.compose.ui.layout.v0_2 cardMeasurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a,
                            false);
                    int cardKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 cardLocalMap = composer.y();
                    androidx.compose.ui.i_2 resolvedCardModifier = androidx.compose.ui.h.c(composer, offsetModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeFactory);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, cardMeasurePolicy);
                    ai.b.E0(composer, setLocalMap, cardLocalMap);
                    // Receives the same hash, hash setter and attach value that the root block
                    // passes to q0 and C0 in separate calls.
                    a4.j0_2.n(cardKeyHash, composer, setCompositeKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, resolvedCardModifier);
                    androidx.compose.ui.i_2 fillWidth = androidx.compose.foundation.layout.t2_2.d(baseModifier, 1.0F);
                    androidx.compose.foundation.layout.q_2 boxScope = androidx.compose.foundation.layout.q_2.a;
                    androidx.compose.ui.e_2 topCenter = androidx.compose.ui.c_2.a_2.b;
                    // The panel's modifier chain starts at full width and is aligned with
                    // topCenter, the same alignment the image uses later.
                    androidx.compose.ui.i_2 alignedModifier = boxScope.a(fillWidth, topCenter);
                    float topPadding = Integer.valueOf(142).floatValue();
                    // The 142 here plus the 64 top padding added later comes to 206, the height
                    // given to the image. All three scale by the same factor, so the sum matches
                    // at any scale.
                    androidx.compose.ui.i_2 paddedModifier = androidx.compose.foundation.layout.e2_2.k(alignedModifier,
                            0.0F, DimensionTokens.scale(composer) * topPadding, 0.0F, 0.0F, 13);
                    float panelWidth = Integer.valueOf(347).floatValue();
                    androidx.compose.ui.i_2 sizedModifier = androidx.compose.foundation.layout.t2_2.h(paddedModifier,
                            DimensionTokens.scale(composer) * panelWidth, 0.0F, 2);
                    float panelRadius = dp16.floatValue();
                    // Clips the panel to corners of 16 scaled units. The border later uses the
                    // same 16, so its outline matches the clip.
                    androidx.compose.ui.i_2 clippedModifier = a1.d_2.t0(sizedModifier,
                            a0.f_2.a(DimensionTokens.scale(composer) * panelRadius));
                    // There are three stops: AccentColorStart at 0, AccentColorEnd at 0.46635 and
                    // CardColor at 1. The array order is the order in which the gradient's lists
                    // are built.
                    kotlin.Pair[] stops = new kotlin.Pair[3];
                    Float startStop = 0.0F;
                    long accentStart = RewardComponents.AccentColorStart;
                    androidx.compose.ui.graphics.b0_2 accentStartColor = new androidx.compose.ui.graphics.b0_2(accentStart);
                    stops[0] = new kotlin.Pair<>(startStop, accentStartColor);
                    Float middleStop = 0.46635F;
                    long accentEnd = RewardComponents.AccentColorEnd;
                    androidx.compose.ui.graphics.b0_2 accentEndColor = new androidx.compose.ui.graphics.b0_2(accentEnd);
                    stops[1] = new kotlin.Pair<>(middleStop, accentEndColor);
                    Float endStop = 1.0F;
                    long card = RewardComponents.CardColor;
                    androidx.compose.ui.graphics.b0_2 cardColor = new androidx.compose.ui.graphics.b0_2(card);
                    stops[2] = new kotlin.Pair<>(endStop, cardColor);
                    // Copying with the same length 3 gives an equal-sized array, and both loops
                    // below read from this copy.
                    kotlin.Pair[] stopsCopy = Arrays.copyOf(stops, 3);
                    // Vertical gradient: from (0, 0) down to (0, infinity)
                    long startOffset = (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                    // Each offset packs x into the high 32 bits and y into the low 32. The &
                    // 0xffffffffL mask stops a negative float's sign-extended int from overwriting
                    // the x half. The start packs to 0L because the bits of 0.0F are 0; the end is
                    // 0x7F800000L, the bits of positive infinity in the low half.
                    long endOffset = (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
                    // colors and positions are filled in the same index order, so entry i of each
                    // describes the same stop.
                    int colorCount = stopsCopy.length;
                    ArrayList colors = new ArrayList<>(colorCount);
                    for (int i = 0; i < colorCount; i++) {
                        // Each stop's color is rebuilt as a new b0_2 from its a field instead of
                        // the stored object being added.
                        long color = ((androidx.compose.ui.graphics.b0_2) stopsCopy[i].getSecond()).a;
                        colors.add(new androidx.compose.ui.graphics.b0_2(color));
                    }
                    int positionCount = stopsCopy.length;
                    ArrayList positions = new ArrayList<>(positionCount);
                    for (int i = 0; i < positionCount; i++) {
                        // Each getFirst() is read as a Number and stored as a Float, giving 0.0,
                        // 0.46635 and 1.0.
                        positions.add(Float.valueOf(((Number) stopsCopy[i].getFirst()).floatValue()));
                    }
                    // The gradient is applied after the clip in the modifier chain.
                    androidx.compose.ui.i_2 gradientModifier = androidx.compose.foundation.f_2.a(clippedModifier,
                            new androidx.compose.ui.graphics.t0_2(colors, positions, startOffset, endOffset), null, 6);
                    float borderWidth = dp1.floatValue();
                    float scaledBorderWidth = DimensionTokens.scale(composer) * borderWidth;
                    long borderColor = RewardComponents.BorderColor;
                    float borderRadius = dp16.floatValue();
                    // The border is 1 scaled unit wide, in BorderColor, on the same 16-unit
                    // rounded shape as the clip.
                    androidx.compose.ui.i_2 borderedModifier = androidx.compose.foundation.n_2.a(gradientModifier,
                            scaledBorderWidth, borderColor, a0.f_2.a(DimensionTokens.scale(composer) * borderRadius));
                    Object rememberedPanel = composer.g();
                    androidx.compose.foundation.interaction.h panelInteraction = (androidx.compose.foundation.interaction.h) (rememberedPanel
                            == empty ? a5.g_2.m(composer) : rememberedPanel);
                    // Unlike the other slot reads, this one stores its fallback: when the slot is
                    // empty, a MineViewLambda(4) is created and passed to E; otherwise the stored
                    // value is cast to fj.a_2 and used.
                    Object panelClick = composer.g();
                    if (panelClick == empty) {
                        panelClick = new MineViewLambda(4);
                        composer.E(panelClick);
                    }
                    // The panel gets its own click handler, separate from the onClose used by the
                    // scrim and the close button.
                    androidx.compose.ui.i_2 clickableModifier = androidx.compose.foundation.z_2.b(borderedModifier,
                            panelInteraction, null, false, null, (fj.a_2) panelClick, 28);
                    float paddingStart = dp28.floatValue();
                    float scaledStart = DimensionTokens.scale(composer) * paddingStart;
                    float paddingEnd = dp28.floatValue();
                    float scaledEnd = DimensionTokens.scale(composer) * paddingEnd;
                    float paddingTop = Integer.valueOf(64).floatValue();
                    float scaledTop = DimensionTokens.scale(composer) * paddingTop;
                    float paddingBottom = dp22.floatValue();
                    // scaledStart, scaledTop, scaledEnd and the scaled bottom are passed in that
                    // order: 28, 64, 28 and 22 at scale 1, or 42, 96, 42 and 33 at scale 1.5.
                    androidx.compose.ui.i_2 panelModifier = androidx.compose.foundation.layout.e2_2.j(clickableModifier,
                            scaledStart, scaledTop, scaledEnd, DimensionTokens.scale(composer) * paddingBottom);
                    androidx.compose.foundation.layout.z_2 columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.c,
                            androidx.compose.ui.c_2.a_2.n, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 columnLocalMap = composer.y();
                    androidx.compose.ui.i_2 resolvedColumnModifier = androidx.compose.ui.h.c(composer, panelModifier);
                    androidx.compose.ui.node.g_2.F.getClass();
                    // columnNodeFactory reads the same b_3 field as nodeFactory, and the column
                    // setters read the same g_2.a_2 fields as the root's setters. The rewards and
                    // close blocks reuse these column values too.
                    androidx.compose.ui.node.c0_2.a columnNodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(columnNodeFactory);
                    } else {
                        composer.z();
                    }
                    androidx.compose.ui.node.g_2.a_2.e columnSetMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
                    ai.b.E0(composer, columnSetMeasurePolicy, columnMeasurePolicy);
                    androidx.compose.ui.node.g_2.a_2.g columnSetLocalMap = androidx.compose.ui.node.g_2.a_2.e_4;
                    ai.b.E0(composer, columnSetLocalMap, columnLocalMap);
                    Integer columnKeyHashBoxed = columnKeyHash;
                    androidx.compose.ui.node.g_2.a_2.b columnSetCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
                    ai.b.q0(composer, columnKeyHashBoxed, columnSetCompositeKeyHash);
                    androidx.compose.ui.node.g_2.a_2.a columnApplyOnAttach = androidx.compose.ui.node.g_2.a_2.h_3;
                    ai.b.C0(composer, columnApplyOnAttach);
                    androidx.compose.ui.node.g_2.a_2.f columnSetModifier = androidx.compose.ui.node.g_2.a_2.d_4;
                    ai.b.E0(composer, columnSetModifier, resolvedColumnModifier);
                    long textColor = RewardComponents.PopupSurfaceColor;
                    // The blurb's font size is 14 and its line height is 22, both from
                    // DimensionTokens.sp, and its text box is 214 scaled units wide.
                    long fontSize = DimensionTokens.sp(14, composer);
                    long lineHeight = DimensionTokens.sp(dp22, composer);
                    float textWidth = Integer.valueOf(214).floatValue();
                    // The blurb is drawn in PopupSurfaceColor.
                    androidx.compose.material3.k7_2.b("小红书、抖音晒出你的探案精彩时刻，点赞越多，奖励越丰厚！",
                            androidx.compose.foundation.layout.t2_2.p(baseModifier,
                                    DimensionTokens.scale(composer) * textWidth),
                            textColor, fontSize, null, null, null, 0L, null, new s1.h(3), lineHeight, 0, false, 0, 0,
                            null, null, composer, 390, 0, 259048);
                    float textSpacing = Integer.valueOf(15).floatValue();
                    // A 15-unit scaled gap separates the blurb from the reward rows.
                    androidx.compose.foundation.layout.e2_2.c(composer,
                            androidx.compose.foundation.layout.t2_2.f(baseModifier,
                                    DimensionTokens.scale(composer) * textSpacing));
                    androidx.compose.ui.i_2 rewardsModifier = androidx.compose.foundation.layout.t2_2.d(baseModifier, 1.0F);
                    float rowSpacing = Integer.valueOf(8).floatValue();
                    // The reward rows fill the panel's width and are spaced 8 scaled units apart.
                    androidx.compose.foundation.layout.z_2 rewardsMeasurePolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.h(DimensionTokens.scale(composer)
                            * rowSpacing), androidx.compose.ui.c_2.a_2.m, composer, 0);
                    int rewardsKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 rewardsLocalMap = composer.y();
                    androidx.compose.ui.i_2 resolvedRewardsModifier = androidx.compose.ui.h.c(composer, rewardsModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(columnNodeFactory);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, columnSetMeasurePolicy, rewardsMeasurePolicy);
                    ai.b.E0(composer, columnSetLocalMap, rewardsLocalMap);
                    a4.j0_2.n(rewardsKeyHash, composer, columnSetCompositeKeyHash, composer, columnApplyOnAttach);
                    ai.b.E0(composer, columnSetModifier, resolvedRewardsModifier);
                    // Four tiers are shown in two rows. Each second string is twice the number at
                    // the start of its label: 50 to 100, 200 to 400, 500 to 1000 and 1000 to 2000.
                    RewardComponents.RewardRow(new Reward("50 赞奖励", "100"), new Reward("200 赞奖励", "400"), null,
                            composer, 0);
                    RewardComponents.RewardRow(new Reward("500 赞奖励", "1000"), new Reward("1000 赞奖励", "2000"),
                            null, composer, 0);
                    // This K() comes right after the two reward rows, following the rewards block
                    // that was opened last.
                    composer.K();
                    float buttonSpacing = Integer.valueOf(19).floatValue();
                    // A 19-unit scaled gap comes before the button.
                    androidx.compose.foundation.layout.e2_2.c(composer,
                            androidx.compose.foundation.layout.t2_2.f(baseModifier,
                                    DimensionTokens.scale(composer) * buttonSpacing));
                    androidx.compose.ui.graphics.painter.b buttonPainter = h1.b.a(Drawables.invite_friend_btn, 0,
                            composer);
                    float buttonWidth = Integer.valueOf(190).floatValue();
                    androidx.compose.ui.i_2 buttonWidthModifier = androidx.compose.foundation.layout.t2_2.p(baseModifier,
                            DimensionTokens.scale(composer) * buttonWidth);
                    float buttonHeight = Integer.valueOf(55).floatValue();
                    // The button image is 190 by 55 scaled units, so 380 by 110 at scale 2.
                    androidx.compose.ui.i_2 buttonModifier = androidx.compose.foundation.layout.t2_2.f(buttonWidthModifier,
                            DimensionTokens.scale(composer) * buttonHeight);
                    Object rememberedButton = composer.g();
                    // The button's click goes to onParticipate and it carries the given label as
                    // its content description. Its interaction value uses the same g()-or-a5.g_2.m
                    // fallback as the others.
                    androidx.compose.foundation.t0_2.a(buttonPainter, "立即参与",
                            androidx.compose.foundation.z_2.b(buttonModifier,
                                    (androidx.compose.foundation.interaction.h) (rememberedButton == empty
                                            ? a5.g_2.m(composer) : rememberedButton),
                                    null, false, null, this.onParticipate, 28),
                            null, androidx.compose.ui.layout.l_2.a_2.b, 0.0F, null, composer, 24632, 104);
                    // This K() follows the panel column block, so the image and close button after
                    // it are emitted outside that column, in the card block.
                    composer.K();
                    // The image is emitted after the panel column. It is full width, 206 scaled
                    // units tall, aligned with topCenter and has a null content description.
                    androidx.compose.ui.graphics.painter.b artPainter = h1.b.a(Drawables.invite_friend_art, 0, composer);
                    androidx.compose.ui.i_2 artWidthModifier = androidx.compose.foundation.layout.t2_2.d(baseModifier, 1.0F);
                    float artHeight = Integer.valueOf(206).floatValue();
                    androidx.compose.foundation.t0_2.a(artPainter, null,
                            boxScope.a(androidx.compose.foundation.layout.t2_2.f(artWidthModifier,
                                    DimensionTokens.scale(composer) * artHeight), topCenter),
                            null, androidx.compose.ui.layout.l_2.a_2.f, 0.0F, null, composer, 24632, 104);
                    // Round close button
                    androidx.compose.ui.i_2 closeAligned = boxScope.a(baseModifier, androidx.compose.ui.c_2.a_2.c);
                    // The close button is aligned with c_2.a_2.c, moved down by 22 scaled units
                    // and then sized to 28 scaled units.
                    float closeOffset = dp22.floatValue();
                    androidx.compose.ui.i_2 closeOffsetModifier = androidx.compose.foundation.layout.x1_2.c(closeAligned,
                            0.0F, DimensionTokens.scale(composer) * closeOffset, 1);
                    float closeSize = dp28.floatValue();
                    androidx.compose.ui.i_2 closeSizeModifier = androidx.compose.foundation.layout.t2_2.l(closeOffsetModifier,
                            DimensionTokens.scale(composer) * closeSize);
                    a0.e_2 circleShape = a0.f_2.a;
                    // Clipped to circleShape, the same shape that is used for its border.
                    androidx.compose.ui.i_2 closeClipped = a1.d_2.t0(closeSizeModifier, circleShape);
                    long closeColor = androidx.compose.ui.graphics.b0_2.d;
                    // The background and the border both use b0_2.c(0.1F, closeColor), while the
                    // icon below uses closeColor unchanged.
                    androidx.compose.ui.i_2 closeBackground = androidx.compose.foundation.f_2.b(closeClipped,
                            androidx.compose.ui.graphics.b0_2.c(0.1F, closeColor), rectangleShape);
                    float closeBorderWidth = dp1.floatValue();
                    androidx.compose.ui.i_2 closeBordered = androidx.compose.foundation.n_2.a(closeBackground,
                            DimensionTokens.scale(composer) * closeBorderWidth,
                            androidx.compose.ui.graphics.b0_2.c(0.1F, closeColor), circleShape);
                    Object rememberedClose = composer.g();
                    // Tapping the round button calls the same onClose as tapping the scrim.
                    androidx.compose.ui.i_2 closeModifier = androidx.compose.foundation.z_2.b(closeBordered,
                            (androidx.compose.foundation.interaction.h) (rememberedClose == empty
                                    ? a5.g_2.m(composer) : rememberedClose),
                            null, false, null, onClose, 28);
                    // The close block uses the same center alignment value as the root block.
                    androidx.compose.ui.layout.v0_2 closeMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center,
                            false);
                    int closeKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 closeLocalMap = composer.y();
                    androidx.compose.ui.i_2 resolvedCloseModifier = androidx.compose.ui.h.c(composer, closeModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(columnNodeFactory);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, columnSetMeasurePolicy, closeMeasurePolicy);
                    ai.b.E0(composer, columnSetLocalMap, closeLocalMap);
                    a4.j0_2.n(closeKeyHash, composer, columnSetCompositeKeyHash, composer, columnApplyOnAttach);
                    ai.b.E0(composer, columnSetModifier, resolvedCloseModifier);
                    androidx.compose.ui.graphics.painter.b closeIcon = h1.b.a(Drawables.invest_sheet_close_icon, 0,
                            composer);
                    float iconSize = dp16.floatValue();
                    // The icon is 16 scaled units, tinted with closeColor, and carries the given
                    // content description.
                    androidx.compose.material3.g2_2.a(closeIcon, "关闭",
                            androidx.compose.foundation.layout.t2_2.l(baseModifier,
                                    DimensionTokens.scale(composer) * iconSize),
                            closeColor, composer, 3128, 0);
                    // These three K() calls, in order, follow the close block, the card block and
                    // the root block, the reverse of the order in which those blocks were opened.
                    composer.K();
                    composer.K();
                    composer.K();
                } else {
                    // Reached when B returns false; nothing is built on this pass.
                    composer.u();
                }
                // Unit is returned whether or not the layout was built.
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the re-entry form: variant 0 sends invoke to InvestSheetKt.InvestSheet. The third
     * argument is not stored.
     */
    public InvestSheetLambda(fj.a_2 onClose, fj.a_2 onParticipate, int unused) {
        variant = 0;
        this.onClose = onClose;
        this.onParticipate = onParticipate;
    }
}
