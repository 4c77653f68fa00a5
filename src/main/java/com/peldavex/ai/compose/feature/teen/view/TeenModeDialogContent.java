/*
 * Emits a dialog body through the composer. A column node holds an image, the title and message
 * read from dialogState, and a nested box node whose modifier is built with onConfirm and which
 * shows a fixed label. Both nodes are opened with the same setup sequence and the same setter
 * locals, and each is closed by one of the two K calls at the end. Colors come from ai.a_2.l with
 * literal values, and sizes come from spacing and from sc.d_2 helpers.
 */
package com.peldavex.ai.compose.feature.teen.view;

import app.audio.processing.j0_2;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.foundation.t0_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.b0_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;
import androidx.compose.ui.text.font.r_2;

import fj.p_2;

import kotlin.Unit;

public final class TeenModeDialogContent implements p_2 {

    /**
     * This is the first value applied to the modifier chain that the column's modifier is built
     * on.
     */
    public final float spacing;
    /**
     * Supplies the title and message strings each time the body runs.
     */
    public final CaseDraftMapper dialogState;
    public final fj.a_2 onConfirm;

    public TeenModeDialogContent(float spacing, CaseDraftMapper dialogState, fj.a_2 onConfirm) {
        this.spacing = spacing;
        this.dialogState = dialogState;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        final l_2 $composer = (l_2) arg1;
        final int $changed = (Integer) arg2;
        // Passed through sc.d_2.r twice: once for the column modifier and once for the e2_2.c
        // element just before the button.
        Integer contentPadding = 32;
        // The body runs only when B returns true for ($changed & 1) and ($changed & 3) != 2. For
        // example, $changed = 2 passes 0 and false, and $changed = 3 passes 1 and true. Otherwise
        // only $composer.u() is called.
        if ($composer.B($changed & 1, ($changed & 3) != 2)) {
            androidx.compose.ui.i_2.a_2 modifier = androidx.compose.ui.i_2.a_2.a;
            androidx.compose.ui.i_2 sized = t2_2.p(modifier, spacing);
            float designScale = sc.d_2.a;
            androidx.compose.ui.i_2 clipped = a5.g_2.o(sized, $composer, nc.c_2.dp_8);
            long backgroundColor = ai.a_2.l(4279440150L);
            g1_2 shape = a1_2.a;
            androidx.compose.ui.i_2 columnModifier = e2_2.g(androidx.compose.foundation.f_2.b(clipped, backgroundColor, shape),
                    sc.d_2.r(contentPadding, $composer, 6));
            z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.c_2.a_2.n, $composer, 48);
            int columnKeyHash = Long.hashCode($composer.v());
            b2_2 columnLocals = $composer.y();
            androidx.compose.ui.i_2 columnMaterialized = androidx.compose.ui.h.c($composer, columnModifier);
            c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
            // If $composer.t() is null, e3_2.f() runs and throw null raises a
            // NullPointerException, so the node sequence never starts.
            if ($composer.t() == null) {
                e3_2.f();
                throw null;
            }
            $composer.r();
            // $composer.m() decides whether D(nodeConstructor) or z() runs, and exactly one of
            // them does. The box repeats the same choice with the same nodeConstructor.
            if ($composer.m()) {
                $composer.D(nodeConstructor);
            } else {
                $composer.z();
            }
            // The setters are kept in locals because the box reuses them in the same order:
            // measure policy, then locals, then key hash with apply, then modifier.
            g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
            ai.b.E0($composer, setMeasurePolicy, columnPolicy);
            g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
            ai.b.E0($composer, setLocals, columnLocals);
            Integer boxedKeyHash = columnKeyHash;
            g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
            ai.b.q0($composer, boxedKeyHash, setKeyHash);
            g_2$a_2$a applyNode = androidx.compose.ui.node.g_2.a_2.h_3;
            ai.b.C0($composer, applyNode);
            g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
            ai.b.E0($composer, setModifier, columnMaterialized);
            t0_2.a(h1.b.a(nc.d_2.teen_mode_on_img, 0, $composer), null, t2_2.l(modifier, sc.d_2.r(76, $composer, 6)), null, null, 0.0F,
                    null, $composer, 56, 120);
            e2_2.c($composer, t2_2.f(modifier, th.a_2.q0($composer, nc.c_2.dp_16)));
            CaseDraftMapper state = this.dialogState;
            String title = state.getTitle();
            long titleColor = b0_2.d;
            long titleSize = ai.a_2.d0($composer, nc.c_2.sp_20);
            long titleLineHeight = sc.d_2.D(28, $composer, 6);
            r_2 fontWeight = r_2.e;
            // new s1.h(3) is passed for the title and the message only; the button label passes
            // null in that position.
            k7_2.b(title, null, titleColor, titleSize, null, fontWeight, null, 0L, null, new s1.h(3), titleLineHeight, 0, false, 0, 0, null, null, $composer,
                    1573248, 0, 258986);
            e2_2.c($composer, t2_2.f(modifier, th.a_2.q0($composer, nc.c_2.dp_16)));
            String message = state.getMessage();
            long messageColor = ai.a_2.l(4291282380L);
            long messageSize = ai.a_2.d0($composer, nc.c_2.sp_14);
            long messageLineHeight = sc.d_2.D(22.75F, $composer, 6);
            k7_2.b(message, t2_2.p(modifier, sc.d_2.r(285, $composer, 6)), messageColor, messageSize, null, null, null, 0L, null, new s1.h(3), messageLineHeight, 0,
                    false, 0, 0, null, null, $composer, 384, 0, 259048);
            e2_2.c($composer, t2_2.f(modifier, sc.d_2.r(contentPadding, $composer, 6)));
            // Built from the inside out: fraction 1.0F, then the value 45, then a5.g_2.o with
            // dp_12, then a background color with the same shape as the column.
            androidx.compose.ui.i_2 buttonBackground = androidx.compose.foundation.f_2.b(a5.g_2.o(t2_2.f(t2_2.d(modifier, 1.0F),
                    sc.d_2.r(45, $composer, 6)), $composer, nc.c_2.dp_12), ai.a_2.l(4290746735L), shape);
            // Reuse the remembered interaction source, creating it on first composition.
            Object remembered = $composer.g();
            androidx.compose.ui.i_2 buttonModifier = androidx.compose.foundation.z_2.b(buttonBackground,
                    (androidx.compose.foundation.interaction.h) (remembered == l_2.a_2.a ? a5.g_2.m($composer) : remembered), null, false,
                    null, onConfirm, 28);
            v0_2 boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false);
            int boxKeyHash = Long.hashCode($composer.v());
            b2_2 boxLocals = $composer.y();
            androidx.compose.ui.i_2 boxMaterialized = androidx.compose.ui.h.c($composer, buttonModifier);
            if ($composer.t() == null) {
                e3_2.f();
                throw null;
            }
            $composer.r();
            if ($composer.m()) {
                $composer.D(nodeConstructor);
            } else {
                $composer.z();
            }
            ai.b.E0($composer, setMeasurePolicy, boxPolicy);
            ai.b.E0($composer, setLocals, boxLocals);
            // This single j0_2.n call takes the same setKeyHash and applyNode that the column
            // passes separately to q0 and C0, using boxKeyHash in place of the column's hash.
            j0_2.n(boxKeyHash, $composer, setKeyHash, $composer, applyNode);
            ai.b.E0($composer, setModifier, boxMaterialized);
            // The label is a fixed literal in this call and is not read from dialogState. It
            // shares fontWeight with the title.
            k7_2.b("\u660e\u65e5\u518d\u4f1a", null, ai.a_2.l(4278848010L), ai.a_2.d0($composer, nc.c_2.sp_14), null, fontWeight, null,
                    0L, null, null, sc.d_2.D(21, $composer, 6), 0, false, 0, 0, null, null, $composer, 1573254, 0, 260010);
            // There is one K call for each of the two node sequences opened above; the box was
            // opened while the column was still open.
            $composer.K();
            $composer.K();
        } else {
            $composer.u();
        }
        return Unit.INSTANCE;
    }
}
