/*
 * Draws the body of the case-creation progress dialog as a function of the composer and a change
 * mask. Over a full-screen scrim it lays out a column with a Lottie loading animation and a text
 * area that re-animates whenever a remembered integer progress state changes. Below these come a
 * hint that the user may return to the square while the case is generated in the background, and a
 * gradient, dash-bordered "return to square" button that calls onClick. Every layout node is
 * emitted inline with the same open, configure and close steps, so the composer.K() calls at the
 * end must stay matched to the nodes opened above.
 */
package com.peldavex.ai.compose.feature.case_.start.component;

import app.audio.processing.j0_2;
import app.audio.processing.m0_2;

import androidx.compose.foundation.layout.a0_2;
import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.m3_2;
import androidx.compose.foundation.layout.n2_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.material3.g2_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.b0_2;
import androidx.compose.ui.h;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;
import androidx.compose.ui.text.font.j_2;
import androidx.compose.ui.text.font.r_2;
import androidx.compose.ui.text.font.t_2;

import com.airbnb.lottie.compose.n_2;
import com.airbnb.lottie.compose.v_2;

import fj.p_2;

import kotlin.Unit;

/**
 * Implements p_2 so it can be invoked with the composer and change mask as its two arguments. Both
 * callbacks are fixed at construction and read on every pass.
 */
public final class InitProgressDialogContent implements p_2 {
    public final fj.a_2 onDismiss;
    public final fj.a_2 onClick;

    public InitProgressDialogContent(fj.a_2 onDismiss, fj.a_2 onClick) {
        this.onDismiss = onDismiss;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        l_2 composer = (l_2) p0;
        int changed = (Integer) p1;
        // The second argument is false when changed & 3 equals 2, for example changed = 2. When B
        // returns false, the else branch calls composer.u() and nothing below is emitted.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            k0_2 fillMaxSize = t2_2.c;
            i_2 scrimModifier = androidx.compose.foundation.f_2.b(fillMaxSize, InitProgressDialogKt.SCRIM_COLOR, a1_2.a);
            composer.N(121951845);
            composer.C();
            i_2.a_2 modifier = i_2.a_2.a;
            i_2 boxModifier = scrimModifier.Z(modifier);
            v0_2 boxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
            int boxHash = Long.hashCode(composer.v());
            b2_2 boxLocalMap = composer.y();
            i_2 boxMaterialized = h.c(composer, boxModifier);
            g_2.F.getClass();
            c0_2$a nodeConstructor = g_2.a_2.b_3;
            // Each node emission needs composer.t() to be non-null. Otherwise e3_2.f() runs and
            // the call ends in a throw.
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            // When the composer is inserting, a new node is built with nodeConstructor. On later
            // passes z() moves onto the existing node instead of creating another.
            if (composer.m()) {
                composer.D(nodeConstructor);
            } else {
                composer.z();
            }
            // The measure policy, local map, key hash and modifier are applied to the just-opened
            // node in this order. Every node below repeats the same sequence with its own values.
            g_2$a_2$e setMeasurePolicy = g_2.a_2.f_4;
            ai.b.E0(composer, setMeasurePolicy, boxMeasurePolicy);
            g_2$a_2$g setLocalMap = g_2.a_2.e_4;
            ai.b.E0(composer, setLocalMap, boxLocalMap);
            Integer boxHashKey = boxHash;
            g_2$a_2$b setCompositeKeyHash = g_2.a_2.g_4;
            ai.b.q0(composer, boxHashKey, setCompositeKeyHash);
            g_2$a_2$a deactivatedNodeAssertion = g_2.a_2.h_3;
            ai.b.C0(composer, deactivatedNodeAssertion);
            g_2$a_2$f setModifier = g_2.a_2.d_4;
            ai.b.E0(composer, setModifier, boxMaterialized);
            i_2 columnBase = m3_2.c(fillMaxSize);
            float scrimHeight = sc.d_2.a;
            i_2 columnModifier = e2_2.i(columnBase, th.a_2.q0(composer, nc.c_2.dp_16), 0.0F, 2);
            z_2 columnMeasurePolicy = x_2.a(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.c_2.a_2.n, composer, 48);
            int columnHash = Long.hashCode(composer.v());
            b2_2 columnLocalMap = composer.y();
            i_2 columnMaterialized = h.c(composer, columnModifier);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeConstructor);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, columnMeasurePolicy);
            ai.b.E0(composer, setLocalMap, columnLocalMap);
            // Receives the same key-hash setter and node assertion that the outer box applied
            // through its explicit q0 and C0 calls.
            j0_2.n(columnHash, composer, setCompositeKeyHash, composer, deactivatedNodeAssertion);
            ai.b.E0(composer, setModifier, columnMaterialized);
            e2_2.c(composer, a0_2.a(modifier, 1.0F));
            int loadingAnimation = nc.h.case_story_play_create_loading;
            // The composition comes from the case_story_play_create_loading resource, is given
            // full width and the dp_160 size, and is passed Integer.MAX_VALUE among its arguments.
            com.airbnb.lottie.compose.f_2.a((o7.f_2) v_2.c(new n_2.e_2(loadingAnimation), composer).getValue(),
                    t2_2.f(t2_2.d(modifier, 1.0F), th.a_2.q0(composer, nc.c_2.dp_160)), false, false, null, 0.0F, Integer.MAX_VALUE,
                    false, false, false, false, null, false, false, null, null, androidx.compose.ui.layout.l_2.a_2.b,
                    false, false, null, false, null, composer, 1572864, 1572864, 0, 4128700);
            e2_2.c(composer, t2_2.f(modifier, th.a_2.q0(composer, nc.c_2.dp_20)));
            // The progress state is created with 0 only when the slot is empty, on the first pass,
            // and stored with the composer. Later passes read back the same object rather than
            // resetting it.
            Object progressState = composer.g();
            l_2$a_2$a emptySlot = l_2.a_2.a;
            if (progressState == emptySlot) {
                progressState = new s1_2(0);
                composer.E(progressState);
            }
            j1_2 progress = (j1_2) progressState;
            // Unit never changes, so the key given to p0_2.d is identical on every pass. The
            // effect block is likewise created once and holds the progress state it updates.
            Unit effectKey = Unit.INSTANCE;
            Object progressEffect = composer.g();
            if (progressEffect == emptySlot) {
                progressEffect = new InitProgressDialogKt$InitProgressDialog$3$2$1$1$1(progress, null);
                composer.E(progressEffect);
            }
            p0_2.d(composer, (p_2) progressEffect, effectKey);
            i_2 textBoxModifier = t2_2.h(t2_2.d(modifier, 1.0F), th.a_2.q0(composer, nc.c_2.dp_58), 0.0F, 2);
            androidx.compose.ui.e_2 center = androidx.compose.ui.c_2.a_2.e;
            v0_2 textBoxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            int textBoxHash = Long.hashCode(composer.v());
            b2_2 textBoxLocalMap = composer.y();
            i_2 textBoxMaterialized = h.c(composer, textBoxModifier);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeConstructor);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, textBoxMeasurePolicy);
            ai.b.E0(composer, setLocalMap, textBoxLocalMap);
            j0_2.n(textBoxHash, composer, setCompositeKeyHash, composer, deactivatedNodeAssertion);
            ai.b.E0(composer, setModifier, textBoxMaterialized);
            // The current progress value is the target of the text animation. Each new value from
            // the progress state replays the transition with loadingContent as the content.
            int progressValue = progress.u();
            i_2 textModifier = t2_2.d(modifier, 1.0F);
            Integer targetState = progressValue;
            Object transitionSpec = composer.g();
            if (transitionSpec == emptySlot) {
                // The transition spec is built once, like the progress state, so recompositions
                // reuse the same instance.
                transitionSpec = new ad.a_2(23);
                composer.E(transitionSpec);
            }
            // Animates the loading text whenever the progress step changes
            androidx.compose.animation.c_2.b(targetState, textModifier, (fj.l_2) transitionSpec, center, "initLoadingText", null, ProgressDialogComposables.loadingContent, composer, 1600944,
                    32);
            // Closes the text box; the remaining K() calls close the row, the button, the column
            // and the outer box, in that order.
            composer.K();
            e2_2.c(composer, a0_2.a(modifier, 1.6F));
            long hintTextSize = ai.a_2.d0(composer, nc.c_2.sp_10);
            // The hint tells the user they can go back to the square while the case is generated
            // in the background, and open it later from the home page's case files. Its color
            // comes from InitProgressDialogKt.DARK_TEXT_COLOR.
            k7_2.b("可返回至广场，案件可在后台生成，完成后可在主页【案宗】页面进入！",
                    null, InitProgressDialogKt.DARK_TEXT_COLOR, hintTextSize, null, null, null, 0L, null, new s1.h(3), 0L, 0, false, 0, 0, null, null, composer, 390,
                    0, 261098);
            a1.a_2.p(nc.c_2.dp_18, composer, modifier, composer);
            // The button's full-width, dp_48 modifier is passed on with dp_12 to a5.g_2.o, and the
            // result carries the gradient, border and click handling built next.
            i_2 buttonModifier = a5.g_2.o(t2_2.f(t2_2.d(modifier, 1.0F), th.a_2.q0(composer, nc.c_2.dp_48)), composer, nc.c_2.dp_12);
            b0_2[] gradientColors = new b0_2[2];
            long gradientStart = ai.a_2.l(4288577375L);
            gradientColors[0] = new b0_2(gradientStart);
            long gradientEnd = ai.a_2.l(4290220393L);
            gradientColors[1] = new b0_2(gradientEnd);
            i_2 gradientModifier = m0_2.n(gradientColors, 14, buttonModifier, null, 6);
            float strokeWidth = th.a_2.q0(composer, nc.c_2.dp_1);
            long borderColor = ai.a_2.b(1497112586);
            float cornerRadius = th.a_2.q0(composer, nc.c_2.dp_12);
            float inset = th.a_2.q0(composer, nc.c_2.dp_2);
            // DashedLineDrawer receives the dp_2 inset, the dp_12 corner radius, the dp_1 stroke
            // width and the border color, in that argument order.
            i_2 borderModifier = androidx.compose.ui.draw.l_2.a(gradientModifier, new DashedLineDrawer(inset, cornerRadius, strokeWidth, borderColor));
            // An interaction source already in the slot is reused; only an empty slot makes
            // a5.g_2.m create one. Taps anywhere on the button run onClick.
            Object interactionSource = composer.g();
            i_2 clickableModifier = androidx.compose.foundation.z_2.b(borderModifier,
                    (androidx.compose.foundation.interaction.h) (interactionSource == emptySlot ? a5.g_2.m(composer) : interactionSource), null, false, null,
                    this.onClick, 28);
            v0_2 buttonMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            int buttonHash = Long.hashCode(composer.v());
            b2_2 buttonLocalMap = composer.y();
            i_2 buttonMaterialized = h.c(composer, clickableModifier);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeConstructor);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, buttonMeasurePolicy);
            ai.b.E0(composer, setLocalMap, buttonLocalMap);
            j0_2.n(buttonHash, composer, setCompositeKeyHash, composer, deactivatedNodeAssertion);
            ai.b.E0(composer, setModifier, buttonMaterialized);
            // The icon and label sit in a row spaced by dp_6, inside the centered button box.
            p2_2 rowMeasurePolicy = n2_2.a(androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_6)),
                    androidx.compose.ui.c_2.a_2.k, composer, 48);
            int rowHash = Long.hashCode(composer.v());
            b2_2 rowLocalMap = composer.y();
            i_2 rowMaterialized = h.c(composer, modifier);
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            if (composer.m()) {
                composer.D(nodeConstructor);
            } else {
                composer.z();
            }
            ai.b.E0(composer, setMeasurePolicy, rowMeasurePolicy);
            ai.b.E0(composer, setLocalMap, rowLocalMap);
            j0_2.n(rowHash, composer, setCompositeKeyHash, composer, deactivatedNodeAssertion);
            ai.b.E0(composer, setModifier, rowMaterialized);
            // The icon tint and the label color are built from the same value, so changing one
            // without the other would split the button's colors.
            androidx.compose.ui.graphics.painter.b iconPainter = h1.b.a(nc.d_2.fingerprint_icon, 0, composer);
            long iconTint = ai.a_2.l(4287241236L);
            g2_2.a(iconPainter, null, t2_2.l(modifier, th.a_2.q0(composer, nc.c_2.dp_16)), iconTint, composer, 3128, 0);
            long buttonTextColor = ai.a_2.l(4287241236L);
            long buttonTextSize = ai.a_2.d0(composer, nc.c_2.sp_16);
            t_2 fontFamily = j_2.c;
            k7_2.b("返回广场", null, buttonTextColor, buttonTextSize, null, r_2.g, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1573254, 0, 261930);
            // These close the row and then the button; the spacer that follows is the column's
            // last child, before the column and outer box are closed.
            composer.K();
            composer.K();
            e2_2.c(composer, t2_2.f(modifier, th.a_2.q0(composer, nc.c_2.dp_24)));
            composer.K();
            composer.K();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
