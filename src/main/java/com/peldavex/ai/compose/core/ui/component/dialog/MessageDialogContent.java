/*
 * Draws a message dialog in one composer pass. An outer box covers the given modifier and is
 * painted with MessageDialogKt.containerColor, and its modifier is built by z_2.b with onConfirm.
 * Inside it a card column holds the title, an optional subtitle and a row of buttons. Every
 * constructor argument is kept in a final field that only invoke reads, so one instance always
 * draws the same content. The same sequence of composer calls and AppDatabaseHolder setters runs
 * three times, for the box, the column and the row. The three composer.K calls at the end pair
 * with those three sequences.
 */
package com.peldavex.ai.compose.core.ui.component.dialog;

import a5.CaseTextFieldKt;

import ai.AppDatabaseHolder;

import ai.ComposeColorUtils;

import app.audio.processing.CallbackAdapter;

import app.resources.DimenIds;

import app.scene.SceneAction;

import app.ui.nav.NavBarColor;

import compose.theme.DimensionTokens;

import dimens.ComposeDimenUtils;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.n2_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.r1_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.z_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.b0_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;
import androidx.compose.ui.text.font.r_2;

import fj.Function0;

import fj.Function2;

import kotlin.Unit;

public final class MessageDialogContent implements Function2 {
    public final i_2 modifier;
    public final Function0 onConfirm;
    public final String title;
    public final String subtitle;
    /**
     * When true, an extra MessageButton built from the four weighted* fields is drawn in the row
     * before the action button. When false, only the action button appears.
     */
    public final boolean weighted;
    public final String weightedText;
    public final long weightedColor;
    public final long weightedBackground;
    public final Function0 weightedAction;
    public final String actionText;
    public final long actionColor;
    public final long actionBackground;
    public final Function0 onAction;

    public MessageDialogContent(
            i_2 modifier,
            Function0 onConfirm,
            String title,
            String subtitle,
            boolean weighted,
            String weightedText,
            long weightedColor,
            long weightedBackground,
            Function0 weightedAction,
            String actionText,
            long actionColor,
            long actionBackground,
            Function0 onAction) {
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.title = title;
        this.subtitle = subtitle;
        this.weighted = weighted;
        this.weightedText = weightedText;
        this.weightedColor = weightedColor;
        this.weightedBackground = weightedBackground;
        this.weightedAction = weightedAction;
        this.actionText = actionText;
        this.actionColor = actionColor;
        this.actionBackground = actionBackground;
        this.onAction = onAction;
    }

    /**
     * Bridge for the untyped Function2 interface. It casts the first argument to the composer type
     * and unboxes the second as the changed flags, so a null second argument throws a
     * NullPointerException and a wrong type throws a ClassCastException.
     */
    @Override // fj.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke(
                (l_2) obj,
                ((Integer) obj2).intValue());
    }

    public Unit invoke(l_2 composer, int changed) {
        // The body runs only when composer.B returns true. B is given bit 0 of changed and whether
        // the low two bits differ from 2. For example, changed = 2 gives (2 & 3) == 2, so the
        // second argument is false, while changed = 3 gives true. When B returns false, composer.u
        // is called and none of the steps below run.
        if (!composer.B(changed & 1, (changed & 3) != 2)) {
            composer.u();
        } else {
            NavBarColor.applyNavBarColor(0L, composer, 0);
            k0_2 sizeMode = t2_2.c;
            i_2 sized = modifier.Z(sizeMode);
            long containerColor = MessageDialogKt.containerColor;
            g1_2 shape = a1_2.a;
            i_2 withBackground = androidx.compose.foundation.f_2.b(sized, containerColor, shape);
            // The outer box's interaction source is the value from composer.g. If that value
            // equals emptyValue, CaseTextFieldKt.rememberInteractionSource supplies one instead.
            Object rememberedValue = composer.g();
            l_2$a_2$a emptyValue = l_2.a_2.a;
            if (rememberedValue == emptyValue) {
                rememberedValue = CaseTextFieldKt.rememberInteractionSource(composer);
            }
            i_2 clickableModifier = z_2.b(withBackground, (androidx.compose.foundation.interaction.h) rememberedValue, null, false, null, onConfirm, 28);
            v0_2 measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false);
            // The hash, local map and combined modifier are read before composer.r because the
            // setters after it take them as values. The column and the row repeat this with their
            // own hash, map and modifier.
            int compositeKeyHash = Long.hashCode(composer.v());
            b2_2 localMap = composer.y();
            i_2 combined = androidx.compose.ui.h.c(composer, clickableModifier);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a constructorLambda = androidx.compose.ui.node.g_2.a_2.b_3;
            // When composer.t returns null, e3_2.f is called and throw null follows, which raises
            // a NullPointerException if f returns. The node calls below therefore run only with a
            // non-null result.
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            // composer.m chooses between passing constructorLambda to composer.D and calling
            // composer.z. The same constructorLambda is reused for the column and the row.
            if (composer.m()) {
                composer.D(constructorLambda);
            } else {
                composer.z();
            }
            // These setters are kept in locals because the column and row sequences pass the same
            // ones again. For those two nodes, CallbackAdapter.applyNodeLayers replaces the setInt
            // and init pair used here for the box.
            g_2$a_2$e setValue = androidx.compose.ui.node.g_2.a_2.f_4;
            AppDatabaseHolder.setValue(composer, setValue, measurePolicy);
            g_2$a_2$g setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4;
            AppDatabaseHolder.setValue(composer, setLocalMap, localMap);
            Integer setCompositeKeyHash = compositeKeyHash;
            g_2$a_2$b compositeKeyHashSetter = androidx.compose.ui.node.g_2.a_2.g_4;
            AppDatabaseHolder.setInt(composer, setCompositeKeyHash, compositeKeyHashSetter);
            g_2$a_2$a setApplier = androidx.compose.ui.node.g_2.a_2.h_3;
            AppDatabaseHolder.init(composer, setApplier);
            g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
            AppDatabaseHolder.setValue(composer, setModifier, combined);

            // The card's width comes from resolveDpValue(320, composer, 6) and its shape from
            // resolveDpValue(16, composer, 6). The card starts from the empty companion modifier,
            // not from the outer modifier, so a caller's modifier reaches only the outer box.
            float maxWidth = DimensionTokens.resolveDpValue(320, composer, 6);
            i_2.a_2 companion = i_2.a_2.a;
            i_2 centered = t2_2.p(companion, maxWidth);
            g1_2 cardShape = a0.f_2.a(DimensionTokens.resolveDpValue(16, composer, 6));
            i_2 cardBase = a1.d_2.t0(centered, cardShape);
            long surfaceColor = MessageDialogKt.surfaceColor;
            i_2 styledCard = androidx.compose.foundation.f_2.b(cardBase, surfaceColor, shape);
            // The card gets its own interaction source and passes a SceneAction(9) to z_2.b
            // instead of onConfirm. The SceneAction is created only when composer.g returns
            // emptyValue, and it is then handed to composer.E.
            Object rememberedValue2 = composer.g();
            androidx.compose.foundation.interaction.h interactionSource = rememberedValue2 == emptyValue
                    ? CaseTextFieldKt.rememberInteractionSource(composer)
                    : (androidx.compose.foundation.interaction.h) rememberedValue2;
            Object rememberedValue3 = composer.g();
            if (rememberedValue3 == emptyValue) {
                rememberedValue3 = new SceneAction(9);
                composer.E(rememberedValue3);
            }
            i_2 clickable = z_2.b(styledCard, interactionSource, null, false, null, (Function0) rememberedValue3, 28);
            // The dp_24 padding is applied to the result of z_2.b, so it wraps the card modifier
            // built just above.
            i_2 padded = e2_2.g(clickable, ComposeDimenUtils.dp(composer, DimenIds.dp_24));

            androidx.compose.foundation.layout.z_2 columnPolicy = x_2.a(
                    androidx.compose.foundation.layout.d_2.c,
                    androidx.compose.ui.c_2.a_2.n,
                    composer,
                    48);
            int columnHash = Long.hashCode(composer.v());
            b2_2 columnLocalMap = composer.y();
            i_2 columnCombined = androidx.compose.ui.h.c(composer, padded);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(constructorLambda);
            } else {
                composer.z();
            }
            AppDatabaseHolder.setValue(composer, setValue, columnPolicy);
            AppDatabaseHolder.setValue(composer, setLocalMap, columnLocalMap);
            CallbackAdapter.applyNodeLayers(columnHash, composer, compositeKeyHashSetter, composer, setApplier);
            AppDatabaseHolder.setValue(composer, setModifier, columnCombined);

            // The title uses b0_2.d, size resolveSpValue(19), line height from sp_28, letter
            // spacing from sp_1 and r_2.e in the sixth slot. The subtitle below uses
            // MessageDialogKt.textColor with sizes 14 and 21 and passes 0L for letter spacing.
            long textColor = b0_2.d;
            long titleSize = DimensionTokens.resolveSpValue(19, composer, 6);
            long titleLineHeight = ComposeColorUtils.resolveSp(composer, DimenIds.sp_28);
            long letterSpacing = ComposeColorUtils.resolveSp(composer, DimenIds.sp_1);
            k7_2.b(
                    title,
                    null,
                    textColor,
                    titleSize,
                    null,
                    r_2.e,
                    null,
                    letterSpacing,
                    null,
                    new s1.h(3),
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
                    258730);
            // The subtitle, together with the dp_12 call before it, is drawn only when subtitle is
            // non-null and kotlin.text.p_2.P returns false for it. Each branch makes one
            // composer.N call with its own key followed by composer.C, so the call shape is the
            // same whichever branch runs.
            if (subtitle != null && !kotlin.text.p_2.P(subtitle)) {
                composer.N(-1212032731);
                a1.a_2.p(DimenIds.dp_12, composer, companion, composer);

                long subtitleColor = MessageDialogKt.textColor;
                long subtitleSize = DimensionTokens.resolveSpValue(14, composer, 6);
                long subtitleLineHeight = DimensionTokens.resolveSpValue(21, composer, 6);
                k7_2.b(subtitle, null,
                        subtitleColor,
                        subtitleSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        new s1.h(3),
                        subtitleLineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        259050);
                composer.C();
            } else {
                composer.N(-1211673317);
                composer.C();
            }
            // The dp_30 call comes between the text and the button row. The row starts from the
            // companion with t2_2.d(..., 1.0F) and is given dp_20 through d_2.h.
            a1.a_2.p(DimenIds.dp_30, composer, companion, composer);
            i_2 actionsRow = t2_2.d(companion, 1.0F);
            float rowSpacing = ComposeDimenUtils.dp(composer, DimenIds.dp_20);
            p2_2 rowPolicy = n2_2.a(
                    androidx.compose.foundation.layout.d_2.h(rowSpacing),
                    androidx.compose.ui.c_2.a_2.j,
                    composer,
                    0);
            int rowHash = Long.hashCode(composer.v());
            b2_2 rowLocalMap = composer.y();
            i_2 rowComposedModifier = androidx.compose.ui.h.c(composer, actionsRow);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(constructorLambda);
            } else {
                composer.z();
            }
            AppDatabaseHolder.setValue(composer, setValue, rowPolicy);
            AppDatabaseHolder.setValue(composer, setLocalMap, rowLocalMap);
            CallbackAdapter.applyNodeLayers(rowHash, composer, compositeKeyHashSetter, composer, setApplier);
            AppDatabaseHolder.setValue(composer, setModifier, rowComposedModifier);
            // The weighted button comes first in the row, so when weighted is true the row holds
            // it and then the action button. Its N/C keys differ from the false branch, in the
            // same way as the subtitle branches.
            if (weighted) {
                composer.N(202814468);
                // With the literal 1.0F the positive check passes and the Float.MAX_VALUE cap
                // leaves 1.0F unchanged, so weightElement is r1_2(1.0F, true). The action button
                // below gets an r1_2 built the same way, so both buttons receive equal arguments.
                if (!(1.0F > 0.0d)) {
                    y.a_2.a("invalid weight; must be greater than zero");
                }
                r1_2 weightElement = new r1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);

                MessageDialogKt.MessageButton(
                        weightedText,
                        weightedColor,
                        weightedBackground,
                        weightedAction,
                        weightElement,
                        composer,
                        0);

                composer.C();
            } else {
                composer.N(203170999);
                composer.C();
            }

            if (!(1.0F > 0.0d)) {
                y.a_2.a("invalid weight; must be greater than zero");
            }
            r1_2 finalWeightElement = new r1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);

            // The action button is drawn on every pass of the body whatever weighted is, with
            // actionColor and actionBackground in MessageButton's second and third slots.
            MessageDialogKt.MessageButton(
                    actionText,
                    actionColor,
                    actionBackground,
                    onAction,
                    finalWeightElement,
                    composer,
                    0);
            // These three K calls pair with the three composer.r sequences above, for the box, the
            // column and the row.
            composer.K();
            composer.K();
            composer.K();
        }

        return Unit.INSTANCE;
    }
}
