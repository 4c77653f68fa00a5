/*
 * Builds the content of a payment-success dialog. A full-size scrim calls onDismiss when clicked,
 * and on it sits an animated layer holding a fixed-size card. The card holds a rounded column
 * panel with a title picked by isVip, the message text and a confirm button that also calls
 * onDismiss, plus a badge image placed above the panel. A remembered boolean state, initially
 * false, is passed to an effect started once. The scale and alpha animations take their targets
 * from that boolean, and a layer block built from both animated values is applied to the inner
 * layer. The scrim, layer, card, panel and button nodes are each emitted by the same fixed
 * sequence of composer calls.
 */
package com.peldavex.ai.compose.feature.shop.view.component;

import app.audio.processing.j0_2;

import a5.g_2;

import androidx.compose.animation.core.j_2;
import androidx.compose.animation.core.p1_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.interaction.h;
import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x1_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.w0_2;
import androidx.compose.foundation.z_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.runtime.p0_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.graphics.n0_2;
import androidx.compose.ui.graphics.t0_2;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;
import androidx.compose.ui.text.font.r_2;
import androidx.compose.ui.text.font.t_2;

import com.peldavex.ai.compose.feature.mine.view.MineRouteProvider;

import j1.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.resources.DimenIds;
import app.resources.DrawableIds;
import compose.theme.DimensionTokens;

public final class PaySuccessDialogContent implements Function2 {
    public final Function0 onDismiss;
    public final boolean isVip;
    public final String message;

    public PaySuccessDialogContent(Function0 onDismiss, boolean isVip, String message) {
        this.onDismiss = onDismiss;
        this.isVip = isVip;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2) composerArg;
        int changed = (Integer) changedArg;
        // The body runs only when composer.B accepts bit 0 of changed and the test (changed & 3)
        // != 2. For example, changed = 2 passes 0 and false, and if B then returns false, the else
        // branch calls composer.u() and nothing is drawn.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            // The slot value is compared with the shared empty marker. Only on a match is a new
            // state holding FALSE created and handed to composer.E, so later passes reuse the same
            // state object.
            Object visibleSlot = composer.g();
            l_2$a_2$a empty = l_2.a_2.a;
            if (visibleSlot == empty) {
                visibleSlot = e3_2.g(Boolean.FALSE);
                composer.E(visibleSlot);
            }
            l1_2 visible = (l1_2) visibleSlot;
            Unit unit = Unit.INSTANCE;
            // The effect object is built once from the visible state, following the same
            // empty-marker rule, so later passes reuse it.
            Object showEffect = composer.g();
            if (showEffect == empty) {
                showEffect = new PaySuccessDialogKt$PaySuccessDialog$1$1$1(visible, null);
                composer.E(showEffect);
            }
            // Effect keyed on Unit, started once when the dialog enters composition
            p0_2.d(composer, (Function2) showEffect, unit);
            // The target is 1.0 when visible holds true and 0.9 otherwise, animated with the
            // constants 0.62 and 400 under the label paySuccessScale.
            i3_2 scale = androidx.compose.animation.core.d_2.b(((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.9F,
                    j_2.b(0.62F, 400.0F, null, 4), "paySuccessScale", composer, 3120, 20);
            // The alpha target is 1.0 when visible is true and 0.0 when it is false, so before the
            // state changes the content is built at alpha 0.
            i3_2 alpha = androidx.compose.animation.core.d_2.b(((Boolean) visible.getValue()).booleanValue() ? 1.0F : 0.0F,
                    j_2.c(160, 0, null, 6), "paySuccessAlpha", composer, 3120, 20);
            k0_2 fillMaxSize = t2_2.c;
            long scrimColor = PaySuccessDialogKt.scrimColor;
            g1_2 shape = a1_2.a;
            // The scrim fills the full size with scrimColor drawn in shape a1_2.a. The same
            // fillMaxSize and shape values are reused later for the panel.
            i_2 scrimModifier = f_2.b(fillMaxSize, scrimColor, shape);
            Object scrimSourceSlot = composer.g();
            // The stored interaction source is used unless the slot holds the empty marker, in
            // which case g_2.m(composer) supplies one. The card, button and badge repeat this
            // rule.
            h scrimSource = (h) (scrimSourceSlot == empty ? g_2.m(composer) : scrimSourceSlot);
            Function0 dismiss = onDismiss;
            // A click on the scrim calls onDismiss. The same dismiss reference is reused by the
            // confirm button, so both paths end in the same callback.
            i_2 scrimClickable = z_2.b(scrimModifier, scrimSource, null, false, null, dismiss, 28);
            e_2 center = androidx.compose.ui.c_2.a_2.e;
            v0_2 scrimPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            int scrimHash = Long.hashCode(composer.v());
            b2_2 scrimLocals = composer.y();
            i_2 scrimMaterialized = androidx.compose.ui.h.c(composer, scrimClickable);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
            // If composer.t() returns null, e3_2.f() is called and throw null raises a
            // NullPointerException, so the node below is never emitted. Each later node repeats
            // this guard.
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            // composer.m() decides whether the node is created through composer.D with nodeFactory
            // or goes through composer.z(). The same choice is repeated for every node.
            if (composer.m()) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            // These setter constants are fetched once here and reused for all five nodes, always
            // applied in this order: measure policy, locals, key hash, init, modifier.
            g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
            ai.b.E0(composer, setMeasurePolicy, scrimPolicy);
            g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
            ai.b.E0(composer, setLocals, scrimLocals);
            Integer scrimHashBoxed = scrimHash;
            g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
            ai.b.q0(composer, scrimHashBoxed, setKeyHash);
            g_2$a_2$a nodeInit = androidx.compose.ui.node.g_2.a_2.h_3;
            ai.b.C0(composer, nodeInit);
            g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
            ai.b.E0(composer, setModifier, scrimMaterialized);
            // Both M calls run, because the operator is | and not ||. The layer block is rebuilt
            // whenever either animation state reports a change or the slot is empty, so it always
            // holds the current scale and alpha objects.
            boolean animationChanged = composer.M(scale) | composer.M(alpha);
            Object layerSlot = composer.g();
            if (animationChanged || layerSlot == empty) {
                layerSlot = new p1_2(scale, 16, alpha);
                composer.E(layerSlot);
            }
            Function1 layerBlock = (Function1) layerSlot;
            i_2.a_2 modifier = i_2.a_2.a;
            // The layer block is applied on top of the plain modifier, and the layer's children
            // are aligned top-start.
            i_2 layerModifier = n0_2.a(modifier, layerBlock);
            e_2 topStart = androidx.compose.ui.c_2.a_2.a;
            v0_2 layerPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false);
            int layerHash = Long.hashCode(composer.v());
            b2_2 layerLocals = composer.y();
            i_2 layerMaterialized = androidx.compose.ui.h.c(composer, layerModifier);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, layerPolicy);
            ai.b.E0(composer, setLocals, layerLocals);
            // j0_2.n receives the layer hash along with the key-hash and init setters. The scrim
            // applied these same two setters through separate calls.
            j0_2.n(layerHash, composer, setKeyHash, composer, nodeInit);
            ai.b.E0(composer, setModifier, layerMaterialized);
            float size = DimensionTokens.sizeMedium;
            // The card size comes from two dimension ids, resolved through th.a_2.q0: dp_287 is
            // applied first through t2_2.p, then dp_222 through t2_2.f.
            i_2 cardSize = t2_2.f(t2_2.p(modifier, th.a_2.q0(composer, DimenIds.dp_287)),
                    th.a_2.q0(composer, DimenIds.dp_222));
            Object cardSourceSlot = composer.g();
            h cardSource = (h) (cardSourceSlot == empty ? g_2.m(composer) : cardSourceSlot);
            Object cardClickSlot = composer.g();
            if (cardClickSlot == empty) {
                // The card's click handler, MineRouteProvider(4), is created once and stored. Card
                // clicks use it rather than the dismiss callback.
                cardClickSlot = new MineRouteProvider(4);
                composer.E(cardClickSlot);
            }
            i_2 cardClickable = z_2.b(cardSize, cardSource, null, false, null, (Function0) cardClickSlot, 28);
            v0_2 cardPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false);
            int cardHash = Long.hashCode(composer.v());
            b2_2 cardLocals = composer.y();
            i_2 cardMaterialized = androidx.compose.ui.h.c(composer, cardClickable);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, cardPolicy);
            ai.b.E0(composer, setLocals, cardLocals);
            j0_2.n(cardHash, composer, setKeyHash, composer, nodeInit);
            ai.b.E0(composer, setModifier, cardMaterialized);
            // The panel fills the size, is shaped with a radius resolved from dp_11, gets a
            // titleColor background and a padding of dp_80 passed through e2_2.k.
            i_2 panelModifier = e2_2.k(f_2.b(a1.d_2.t0(fillMaxSize, a0.f_2.a(th.a_2.q0(composer, DimenIds.dp_11))),
                    PaySuccessDialogKt.titleColor, shape), 0.0F, th.a_2.q0(composer, DimenIds.dp_80), 0.0F, 0.0F, 13);
            // The column policy pairs arrangement layout.d_2.c with alignment c_2.a_2.n, and every
            // child below is stacked in it.
            androidx.compose.foundation.layout.z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c,
                    androidx.compose.ui.c_2.a_2.n, composer, 48);
            int columnHash = Long.hashCode(composer.v());
            b2_2 columnLocals = composer.y();
            i_2 columnMaterialized = androidx.compose.ui.h.c(composer, panelModifier);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, columnPolicy);
            ai.b.E0(composer, setLocals, columnLocals);
            j0_2.n(columnHash, composer, setKeyHash, composer, nodeInit);
            ai.b.E0(composer, setModifier, columnMaterialized);
            boolean vip = this.isVip;
            // One of two fixed strings is chosen by isVip. The same vip value later picks the
            // badge drawable, so the title and the badge always match.
            String title = vip ? "\u5f00\u901a\u4f1a\u5458\u6210\u529f!" : "\u8d2d\u4e70\u91d1\u5e01\u6210\u529f!";
            t0_2 textBrush = PaySuccessDialogKt.textBrush;
            long titleSize = ai.a_2.d0(composer, DimenIds.sp_24);
            long titleLineHeight = ai.a_2.d0(composer, DimenIds.sp_24);
            t_2 titleFont = androidx.compose.ui.text.font.j_2.c;
            r_2 titleWeight = r_2.g;
            // The title is drawn with textBrush in weight r_2.g and font j_2.c, with both size and
            // line height taken from sp_24.
            k7_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new i0_2(textBrush, titleSize, titleWeight, titleFont, 0L, titleLineHeight, 33292210), composer, 0,
                    0, 131070);
            // A dp_20 gap separates the title from the message, and a second one at the later call
            // separates the message from the button.
            a1.a_2.p(DimenIds.dp_20, composer, modifier, composer);
            long messageSize = ai.a_2.d0(composer, DimenIds.sp_12);
            long messageLineHeight = ai.a_2.d0(composer, DimenIds.sp_16);
            // The message shares the title's brush but uses sp_12 for size and sp_16 for line
            // height, with no weight or font given.
            i0_2 messageStyle = new i0_2(textBrush, messageSize, null, null, 0L, messageLineHeight, 33226746);
            // The message is padded by dp_24 through e2_2.i.
            i_2 messagePadding = e2_2.i(modifier, th.a_2.q0(composer, DimenIds.dp_24), 0.0F, 2);
            k7_2.b(this.message, messagePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    messageStyle, composer, 0, 0, 131068);
            a1.a_2.p(DimenIds.dp_20, composer, modifier, composer);
            // The button takes full width, gets dp_12 padding and dp_46 through t2_2.f, is shaped
            // with dp_12 and gets a goldGradientBorder border.
            i_2 buttonModifier = f_2.a(g_2.o(t2_2.f(e2_2.i(t2_2.d(modifier, 1.0F), th.a_2.q0(composer, DimenIds.dp_12),
                    0.0F, 2), th.a_2.q0(composer, DimenIds.dp_46)), composer, DimenIds.dp_12),
                    PaySuccessDialogKt.goldGradientBorder, null, 6);
            Object buttonSourceSlot = composer.g();
            // Clicking the confirm button calls the same onDismiss as the scrim.
            i_2 buttonClickable = z_2.b(buttonModifier, (h) (buttonSourceSlot == empty ? g_2.m(composer) : buttonSourceSlot),
                    null, false, null, dismiss, 28);
            v0_2 buttonPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            int buttonHash = Long.hashCode(composer.v());
            b2_2 buttonLocals = composer.y();
            i_2 buttonMaterialized = androidx.compose.ui.h.c(composer, buttonClickable);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, buttonPolicy);
            ai.b.E0(composer, setLocals, buttonLocals);
            j0_2.n(buttonHash, composer, setKeyHash, composer, nodeInit);
            ai.b.E0(composer, setModifier, buttonMaterialized);
            long buttonTextSize = ai.a_2.d0(composer, DimenIds.sp_14);
            r_2 buttonWeight = r_2.e;
            // A fixed label is drawn with the color built from constant 4278848010L and the size
            // from sp_14, in weight r_2.e.
            k7_2.b("\u786e\u8ba4\u6536\u4e0b", null, ai.a_2.l(4278848010L), buttonTextSize, null, buttonWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058);
            composer.K();
            composer.K();
            // isVip chooses between shop_pay_success_vip and shop_pay_success_coin.
            androidx.compose.ui.graphics.painter.b badgePainter = h1.b.a(vip ? DrawableIds.shop_pay_success_vip
                    : DrawableIds.shop_pay_success_coin, 0, composer);
            e_2 topCenter = androidx.compose.ui.c_2.a_2.b;
            // The badge is aligned top-center, shifted by minus dp_56 on the second axis of x1_2.c
            // and sized by dp_133.
            i_2 badgeModifier = t2_2.l(x1_2.c(q_2.a.a(modifier, topCenter), 0.0F,
                    -th.a_2.q0(composer, DimenIds.dp_56), 1), th.a_2.q0(composer, DimenIds.dp_133));
            Object badgeSourceSlot = composer.g();
            h badgeSource = (h) (badgeSourceSlot == empty ? g_2.m(composer) : badgeSourceSlot);
            Object badgeClickSlot = composer.g();
            if (badgeClickSlot == empty) {
                // The badge's click handler, w0_2(29), is created once and stored. Badge clicks
                // use it instead of the dismiss callback.
                badgeClickSlot = new w0_2(29);
                composer.E(badgeClickSlot);
            }
            androidx.compose.foundation.t0_2.a(badgePainter, null,
                    z_2.b(badgeModifier, badgeSource, null, false, null, (Function0) badgeClickSlot, 28), null, null,
                    0.0F, null, composer, 56, 120);
            composer.K();
            composer.K();
            composer.K();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
