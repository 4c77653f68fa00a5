/*
 * Holds captured arguments for one of two composable bodies and runs the chosen body when invoked
 * with a composer and an Integer of changed flags. With caseIndex 0 it replays a
 * CaseCoverMediaKt.VideoPlayer call. With any other index it emits a check-in dialog: a clickable
 * full-screen overlay around a fixed-width panel that holds a header image, a card with a coin
 * image and a "+amount" label, a membership banner shown only when isVip is false, and a title
 * image drawn last. Every layout node is opened, configured and closed in a fixed order on one
 * composer, and the click wrappers sit in remembered slots that are rebuilt only when the composer
 * reports their callbacks changed.
 */
package com.peldavex.ai.compose.core.ui.component.video;

import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.n2_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.t0_2;
import androidx.compose.foundation.z_2;
import androidx.compose.material3.k7_2;
import androidx.compose.material3.r2_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.text.font.r_2;

import functions.ActionCallback;
import functions.Function2;

import kotlin.Unit;

import app.audio.processing.CallbackAdapter;

import scene.ClickCallback;

import shapes.ShapeTokens;

import spacers.SpacerComposables;

import textfield.CaseTextFieldKt;

import ai.AppDatabaseHolder;
import ai.ComposeColorUtils;

import app.resources.DimenIds;
import app.resources.DrawableIds;

import compose.theme.DimensionTokens;

import painters.PainterResolver;

import dimens.ComposeDimenUtils;

public final class DailyCheckinContent implements Function2 {
    /**
     * Selects the body: 0 runs the video player, and every other value runs the check-in dialog.
     */
    public final int caseIndex;
    /**
     * The meaning depends on caseIndex: the video source String for case 0, and the check-in
     * callback in the dialog.
     */
    public final Object firstArg;
    /**
     * For case 0 these are real changed flags. The dialog never uses them as flags: it shows them
     * as the coin amount.
     */
    public final int changedFlags;
    /**
     * Passed to VideoPlayer in case 0. In the dialog, false adds the membership banner and its
     * click handler.
     */
    public final boolean isVip;
    /**
     * The Modifier for case 0, and the reward callback that the banner handler combines with the
     * check-in callback in the dialog.
     */
    public final Object secondArg;

    /**
     * Parameter order differs from field order, so callers must pass (first, vip, second, flags,
     * index) and not the declared field order.
     */
    public DailyCheckinContent(Object first, boolean vip, Object second, int flags, int index) {
        this.caseIndex = index;
        this.firstArg = first;
        this.isVip = vip;
        this.secondArg = second;
        this.changedFlags = flags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int flags = this.changedFlags;
        int index = this.caseIndex;
        Object second = this.secondArg;
        boolean vip = this.isVip;
        Object first = this.firstArg;
        switch (index) {
            case 0:
                String videoSource = (String) first;
                i_2 videoModifier = (i_2) second;
                l_2 videoComposer = (l_2) obj;
                ((Integer) obj2).intValue();
                // Setting the low bit before h.a matches how the other replayed call in this
                // package forwards its flags.
                CaseCoverMediaKt.VideoPlayer(videoSource, vip, videoModifier, videoComposer, h.a(flags | 1));
                return Unit.INSTANCE;
            default:
                final ActionCallback onCheckinClick = (ActionCallback) first;
                final ActionCallback onRewardClick = (ActionCallback) second;
                l_2 composer = (l_2) obj;
                int changed = ((Integer) obj2).intValue();
                // The composer gets the low bit of changed and whether the low two bits are
                // anything other than 2. When it answers false, nothing is emitted and the else
                // branch skips the group. With changed = 2, for example, the second argument is
                // false.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    // The overlay fills the available size and gets a solid colour background, so
                    // it covers everything behind the dialog.
                    i_2 overlayBackground = f_2.b(t2_2.c, ComposeColorUtils.colorLong(2147483648L), a1_2.a);
                    Object rememberedOverlay = composer.g();
                    l_2.a_2.a emptyValue = l_2.a_2.a;
                    // The slot value is reused unless it is still the empty sentinel, so the
                    // interaction source survives recompositions.
                    androidx.compose.foundation.interaction.h overlayInteraction = (androidx.compose.foundation.interaction.h) (rememberedOverlay
                            == emptyValue ? CaseTextFieldKt.createInteractionSource(composer) : rememberedOverlay);
                    boolean checkinChanged = composer.M(onCheckinClick);
                    Object overlayClick = composer.g();
                    // The wrapper is rebuilt and stored again whenever onCheckinClick changes, so
                    // a tap on the overlay never calls a stale callback.
                    if (checkinChanged || overlayClick == emptyValue) {
                        overlayClick = new r2_2(onCheckinClick, 9);
                        composer.E(overlayClick);
                    }
                    i_2 overlayModifier = z_2.b(overlayBackground, overlayInteraction, null, false, null, (ActionCallback) overlayClick, 28);
                    v0_2 overlayPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false);
                    // The next block emits the overlay Box as a node. It gathers the key hash, the
                    // local values and the materialized modifier, then requires an applier. It
                    // starts a node, creates it when inserting or reuses it otherwise, and then
                    // sets policy, locals, key hash and modifier. Every later node in this method
                    // repeats the same steps.
                    int overlayKeyHash = Long.hashCode(composer.v());
                    b2_2 overlayLocals = composer.y();
                    i_2 overlayMaterialized = androidx.compose.ui.h.c(composer, overlayModifier);
                    g_2.F.getClass();
                    c0_2.a block = g_2.a_2.b_3;
                    // Without an applier the composition has nowhere to put nodes, so this path
                    // ends by throwing.
                    if (composer.t() == null) {
                        e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(block);
                    } else {
                        composer.z();
                    }
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.f_4, overlayPolicy);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.e_4, overlayLocals);
                    AppDatabaseHolder.setIntUpdate(composer, overlayKeyHash, g_2.a_2.g_4);
                    AppDatabaseHolder.initUpdate(composer, g_2.a_2.h_3);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.d_4, overlayMaterialized);
                    i_2.a_2 modifierCompanion = i_2.a_2.a;
                    // The panel is 305 wide. Its height comes only from its children.
                    i_2 panelSize = t2_2.p(modifierCompanion, 305);
                    Object rememberedPanel = composer.g();
                    androidx.compose.foundation.interaction.h panelInteraction = (androidx.compose.foundation.interaction.h) (rememberedPanel
                            == emptyValue ? CaseTextFieldKt.createInteractionSource(composer) : rememberedPanel);
                    Object panelClick = composer.g();
                    // This callback is remembered once with no keys because it captures nothing
                    // from this lambda. As a separate clickable, it handles taps inside the panel
                    // in place of the overlay's handler.
                    if (panelClick == emptyValue) {
                        panelClick = new ClickCallback(25);
                        composer.E(panelClick);
                    }
                    i_2 panelModifier = z_2.b(panelSize, panelInteraction, null, false, null, (ActionCallback) panelClick, 28);
                    v0_2 panelPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
                    int panelKeyHash = Long.hashCode(composer.v());
                    b2_2 panelLocals = composer.y();
                    i_2 panelMaterialized = androidx.compose.ui.h.c(composer, panelModifier);
                    if (composer.t() == null) {
                        e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(block);
                    } else {
                        composer.z();
                    }
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.f_4, panelPolicy);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.e_4, panelLocals);
                    // This helper takes the place of the separate key-hash and init calls used for
                    // the overlay node, so later nodes follow the same setter order in fewer
                    // calls.
                    CallbackAdapter.applyCompositeKeyHash(panelKeyHash, composer, g_2.a_2.g_4, composer, g_2.a_2.h_3);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.d_4, panelMaterialized);
                    androidx.compose.ui.graphics.painter.b backgroundPainter = PainterResolver.resolve(DrawableIds.daily_checkin_img, 0, composer);
                    q_2 boxScope = q_2.a;
                    // The header image is aligned in the panel box and sized 290 by 163, with the
                    // content scale taken from the layout companion.
                    t0_2.a(backgroundPainter, null, t2_2.f(t2_2.p(boxScope.a(modifierCompanion, androidx.compose.ui.c_2.a_2.b), 290), 163), null, androidx.compose.ui.layout.l_2.a_2.f, 0.0f, null, composer, 24632, 104);
                    // The card fills the width and starts with 131 of top padding. When both start
                    // at the same edge as the 163-high header image, the card overlaps the image's
                    // lower 32.
                    i_2 cardBase = e2_2.k(t2_2.d(modifierCompanion, 1.0f), 0.0f, 131, 0.0f, 0.0f, 13);
                    float largeSize = DimensionTokens.sizeLarge;
                    // The card is clipped with the dp_15 radius and given a background. It gets a
                    // dp_1 border whose shape uses the same radius, so the border follows the
                    // clip, and then inner padding from dp_16 and dp_20.
                    i_2 cardModifier = e2_2.h(androidx.compose.foundation.n_2.a(f_2.b(CaseTextFieldKt.roundedClip(cardBase, composer, DimenIds.dp_15), ComposeColorUtils.colorLong(4279834389L), a1_2.a), ComposeDimenUtils.dimenDp(composer, DimenIds.dp_1), ComposeColorUtils.colorInt(234881023), ShapeTokens.roundedShape(ComposeDimenUtils.dimenDp(composer, DimenIds.dp_15))), ComposeDimenUtils.dimenDp(composer, DimenIds.dp_16),
                            ComposeDimenUtils.dimenDp(composer, DimenIds.dp_20));
                    androidx.compose.foundation.layout.z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.c_2.a_2.n, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.v());
                    b2_2 columnLocals = composer.y();
                    i_2 columnMaterialized = androidx.compose.ui.h.c(composer, cardModifier);
                    if (composer.t() == null) {
                        e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(block);
                    } else {
                        composer.z();
                    }
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.f_4, columnPolicy);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.e_4, columnLocals);
                    CallbackAdapter.applyCompositeKeyHash(columnKeyHash, composer, g_2.a_2.g_4, composer, g_2.a_2.h_3);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.d_4, columnMaterialized);
                    // A dp_24 gap separates the top of the card from the amount row.
                    SpacerComposables.spacerHeight(DimenIds.dp_24, composer, modifierCompanion, composer);
                    p2_2 rowPolicy = n2_2.a(androidx.compose.foundation.layout.d_2.e, androidx.compose.ui.c_2.a_2.k, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.v());
                    b2_2 rowLocals = composer.y();
                    i_2 rowMaterialized = androidx.compose.ui.h.c(composer, modifierCompanion);
                    if (composer.t() == null) {
                        e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(block);
                    } else {
                        composer.z();
                    }
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.f_4, rowPolicy);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.e_4, rowLocals);
                    CallbackAdapter.applyCompositeKeyHash(rowKeyHash, composer, g_2.a_2.g_4, composer, g_2.a_2.h_3);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.d_4, rowMaterialized);
                    // The coin image is a dp_48 square, with the same label text as the amount
                    // suffix used as its content description.
                    t0_2.a(PainterResolver.resolve(DrawableIds.coin_plan_2_img, 0, composer), "金币", t2_2.l(modifierCompanion, ComposeDimenUtils.dimenDp(composer, DimenIds.dp_48)), null, null, 0.0f, null, composer, 56, 120);
                    SpacerComposables.spacerWidth(DimenIds.dp_8, composer, modifierCompanion, composer);
                    // The nested row groups the amount and its label so they are aligned together,
                    // apart from the coin image.
                    p2_2 amountPolicy = n2_2.a(androidx.compose.foundation.layout.d_2.a, androidx.compose.ui.c_2.a_2.l, composer, 48);
                    int amountKeyHash = Long.hashCode(composer.v());
                    b2_2 amountLocals = composer.y();
                    i_2 amountMaterialized = androidx.compose.ui.h.c(composer, modifierCompanion);
                    if (composer.t() == null) {
                        e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(block);
                    } else {
                        composer.z();
                    }
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.f_4, amountPolicy);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.e_4, amountLocals);
                    CallbackAdapter.applyCompositeKeyHash(amountKeyHash, composer, g_2.a_2.g_4, composer, g_2.a_2.h_3);
                    AppDatabaseHolder.setUpdate(composer, g_2.a_2.d_4, amountMaterialized);
                    // The field named changedFlags is used here as the coin count, so flags = 15
                    // shows "+15".
                    String amountText = "+" + flags;
                    // The amount is set at sp_32 with an sp_28 line height. The label that follows
                    // uses the same line height, so the two texts share one line box.
                    k7_2.b(amountText, null, ComposeColorUtils.colorLong(4293906592L), ComposeColorUtils.spLong(composer, DimenIds.sp_32), null, r_2.g, null, 0L, null, null, ComposeColorUtils.spLong(composer, DimenIds.sp_28), 0, false, 0, 0, null, null, composer, 1573248, 0, 260010);
                    SpacerComposables.spacerWidth(DimenIds.dp_4, composer, modifierCompanion, composer);
                    // Only the bottom padding of dp_8 is set, which raises the smaller label
                    // inside the shared line.
                    k7_2.b("金币", e2_2.k(modifierCompanion, 0.0f, 0.0f, 0.0f, ComposeDimenUtils.dimenDp(composer, DimenIds.dp_8), 7), ComposeColorUtils.colorLong(4293906592L), ComposeColorUtils.spLong(composer, DimenIds.sp_14), null, r_2.e, null, 0L, null, null, ComposeColorUtils.spLong(composer, DimenIds.sp_28), 0, false, 0, 0, null, null, composer, 1573254, 0, 260008);
                    // These two calls close the amount row and then the outer row, in the reverse
                    // order of how they were opened.
                    composer.K();
                    composer.K();
                    if (!vip) {
                        // The two branches use different group keys, so a change in vip swaps one
                        // whole group for the other rather than matching the banner against an
                        // empty group.
                        composer.N(871608182);
                        SpacerComposables.spacerHeight(DimenIds.dp_24, composer, modifierCompanion, composer);
                        // The banner fills the width and is 45 high, with a dp_12 clip, a
                        // background and a border in matching radius.
                        i_2 vipModifier = androidx.compose.foundation.n_2.a(f_2.b(CaseTextFieldKt.roundedClip(t2_2.f(t2_2.d(modifierCompanion, 1.0f), 45), composer, DimenIds.dp_12), ComposeColorUtils.colorLong(4283045906L), a1_2.a), ComposeDimenUtils.dimenDp(composer, DimenIds.dp_1), ComposeColorUtils.colorInt(448080169), ShapeTokens.roundedShape(ComposeDimenUtils.dimenDp(composer, DimenIds.dp_12)));
                        // The non-short-circuit | makes both change checks run on every pass. The
                        // composer then records both callbacks even when the first one has already
                        // changed.
                        boolean callbacksChanged = composer.M(onRewardClick) | composer.M(onCheckinClick);
                        Object vipClick = composer.g();
                        if (callbacksChanged || vipClick == emptyValue) {
                            // The handler captures both callbacks and is rebuilt whenever either
                            // one changes.
                            vipClick = new androidx.compose.foundation.text.contextmenu.internal.b(onRewardClick, 5, onCheckinClick);
                            composer.E(vipClick);
                        }
                        i_2 vipClickable = z_2.c(15, vipModifier, (ActionCallback) vipClick, null, false);
                        v0_2 vipPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false);
                        int vipKeyHash = Long.hashCode(composer.v());
                        b2_2 vipLocals = composer.y();
                        i_2 vipMaterialized = androidx.compose.ui.h.c(composer, vipClickable);
                        if (composer.t() == null) {
                            e3_2.f();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.D(block);
                        } else {
                            composer.z();
                        }
                        AppDatabaseHolder.setUpdate(composer, g_2.a_2.f_4, vipPolicy);
                        AppDatabaseHolder.setUpdate(composer, g_2.a_2.e_4, vipLocals);
                        CallbackAdapter.applyCompositeKeyHash(vipKeyHash, composer, g_2.a_2.g_4, composer, g_2.a_2.h_3);
                        AppDatabaseHolder.setUpdate(composer, g_2.a_2.d_4, vipMaterialized);
                        k7_2.b("开通会员每日多领20金币", null, ComposeColorUtils.colorLong(4292000699L), ComposeColorUtils.spLong(composer, DimenIds.sp_14), null, r_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058);
                        // This closes the banner box, and the next call ends the replaceable group
                        // opened for the non-vip branch.
                        composer.K();
                        composer.C();
                    } else {
                        composer.N(872702761);
                        // The vip branch opens and ends an empty group, so the slot layout stays
                        // balanced across both cases.
                        composer.C();
                    }
                    // This closes the card column, which must happen before the title is emitted
                    // so the title becomes a child of the panel box.
                    composer.K();
                    // The title is drawn after the card, so it lies on top of it. With 107 of top
                    // padding and a height of 52, it reaches 159, which is 28 past the card's 131
                    // start.
                    t0_2.a(PainterResolver.resolve(DrawableIds.daily_checkin_title, 0, composer), "每日签到", t2_2.f(t2_2.p(e2_2.k(boxScope.a(modifierCompanion, androidx.compose.ui.c_2.a_2.b), 0.0f, 107, 0.0f, 0.0f, 13), 178), 52), null, androidx.compose.ui.layout.l_2.a_2.b, 0.0f, null, composer, 24632, 104);
                    // The last two closes end the panel box and then the overlay box, matching the
                    // order in which they were opened.
                    composer.K();
                    composer.K();
                } else {
                    // This runs when the composer allows skipping: the group's earlier output is
                    // kept and nothing is re-emitted.
                    composer.u();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
