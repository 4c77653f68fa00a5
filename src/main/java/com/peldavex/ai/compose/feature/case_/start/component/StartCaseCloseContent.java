/*
 * Renders one of two dialog bodies through a single Function2, picked by the mode field that each
 * constructor fixes. In mode 0 it passes both callbacks to InitProgressDialog. In mode 1 it lays
 * out a decorated card holding a column with a DialogHeader, a warning text and a row that
 * contains a cancel box and a DialogActionButton. In that card onStartClick drives both the header
 * and the cancel box, while onCloseClick reaches only the close-case button. The column, row and
 * box are each set up by the same sequence of composer calls and shared setter objects, so those
 * steps must keep their order.
 */
package com.peldavex.ai.compose.feature.case_.start.component;

import app.audio.processing.j0_2;

import a5.g_2;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.n2_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.r1_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.foundation.n_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.text.font.j_2;

import com.peldavex.ai.compose.feature.case_.view.component.DialogComponentsKt;

import fj.Function0;
import fj.Function2;

import kotlin.Unit;

public final class StartCaseCloseContent implements Function2 {
    /**
     * Fixed at construction: 0 from the three-argument constructor, 1 from the two-argument one;
     * invoke handles any value other than 0 the same way as 1.
     */
    public final int mode;
    /**
     * In mode 1 this runs from both the header and the cancel box; in mode 0 it is
     * InitProgressDialog's first argument.
     */
    public final Function0 onStartClick;
    /**
     * In mode 1 only the close-case action button receives this; in mode 0 it is
     * InitProgressDialog's second argument.
     */
    public final Function0 onCloseClick;

    /**
     * Selects the card layout (mode 1).
     */
    public StartCaseCloseContent(Function0 onStartClick, Function0 onCloseClick) {
        mode = 1;
        this.onStartClick = onStartClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only mode 0 takes the forwarding path; every other value, including 1, falls to default.
        switch (mode) {
            case 0:
                {
                    // The second argument is cast to Integer only as a check, so a non-Integer
                    // throws ClassCastException; the flags come from h.a(1), not from this value.
                    l_2 composer = (l_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changedFlags = h.a(1);
                    InitProgressDialogKt.InitProgressDialog(this.onStartClick, this.onCloseClick, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    l_2 composer = (l_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Bit 1 of changed is the first argument to composer.B, and whether the low
                    // two bits differ from 2 is the second. For example, changed = 2 gives B(0,
                    // false) and changed = 0 gives B(0, true). When B returns false, only
                    // composer.u() runs and nothing is laid out.
                    if (composer.B(changed & 1, (changed & 3) != 2)) {
                        i_2.a_2 modifierCompanion = i_2.a_2.a;
                        i_2 fullWidth = t2_2.d(modifierCompanion, 1.0F);
                        float themeDimen = sc.d_2.a;
                        // The card modifier is built inside out. It starts from full width, then
                        // adds e2_2.i with dp_24, g_2.o with dp_8, f_2.b with accentColor, n_2.a
                        // with dp_1, borderColor and a0.f_2.a(dp_8), and finally e2_2.g with
                        // dp_16. Reordering these calls changes which step wraps which.
                        i_2 cardModifier = e2_2.g(n_2.a(androidx.compose.foundation.f_2.b(g_2.o(e2_2.i(fullWidth,
                                th.a_2.q0(composer, nc.c_2.dp_24), 0.0F, 2), composer, nc.c_2.dp_8),
                                DialogComponentsKt.accentColor, a1_2.a),
                                th.a_2.q0(composer, nc.c_2.dp_1), DialogComponentsKt.borderColor,
                                a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_8))), th.a_2.q0(composer, nc.c_2.dp_16));
                        androidx.compose.foundation.layout.d_2.e_2 arrangementTop = androidx.compose.foundation.layout.d_2.a;
                        // Column: header, warning text and the button row
                        z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_16)),
                                androidx.compose.ui.c_2.a_2.m, composer, 0);
                        // The key hash, locals and modifier are captured before the composer.t()
                        // guard and the r/m calls, and they are written only afterwards through
                        // the shared setters.
                        int columnKeyHash = Long.hashCode(composer.v());
                        b2_2 columnLocals = composer.y();
                        i_2 columnModifier = androidx.compose.ui.h.c(composer, cardModifier);
                        androidx.compose.ui.node.g_2.F.getClass();
                        androidx.compose.ui.node.c0_2.a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
                        // A null from composer.t() ends in throw null, so the code below runs only
                        // when it is non-null; the row and the box repeat the same guard.
                        if (composer.t() == null) {
                            e3_2.f();
                            throw null;
                        }
                        composer.r();
                        // composer.m() chooses between D(nodeFactory) and z(); nodeFactory is read
                        // once here and reused by the row and the box.
                        if (composer.m()) {
                            composer.D(nodeFactory);
                        } else {
                            composer.z();
                        }
                        // These setter objects are read once and reused by all three layouts,
                        // always in the order: measure policy, locals, key hash, apply, modifier.
                        androidx.compose.ui.node.g_2.a_2.e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
                        ai.b.E0(composer, setMeasurePolicy, columnPolicy);
                        androidx.compose.ui.node.g_2.a_2.g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
                        ai.b.E0(composer, setLocals, columnLocals);
                        Integer columnKey = columnKeyHash;
                        androidx.compose.ui.node.g_2.a_2.b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
                        ai.b.q0(composer, columnKey, setKeyHash);
                        androidx.compose.ui.node.g_2.a_2.a applyNode = androidx.compose.ui.node.g_2.a_2.h_3;
                        ai.b.C0(composer, applyNode);
                        androidx.compose.ui.node.g_2.a_2.f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
                        ai.b.E0(composer, setModifier, columnModifier);
                        // onStartClick is read once as dismiss and used twice: by the header and
                        // by the cancel box's modifier below.
                        Function0 dismiss = this.onStartClick;
                        DialogComponentsKt.DialogHeader("开始推凶结案",
                                dismiss, composer, 6);
                        // ai.a_2.l turns the raw long constant into the text color, and ai.a_2.d0
                        // resolves sp_14 and sp_22 through the composer for font size and line
                        // height.
                        long hintColor = ai.a_2.l(4290746735L);
                        long hintFontSize = ai.a_2.d0(composer, nc.c_2.sp_14);
                        long hintLineHeight = ai.a_2.d0(composer, nc.c_2.sp_22);
                        // The full-width warning says that submitting closes the case at once with
                        // no return to searching or questioning, and that a wrong accusation still
                        // ends the round.
                        k7_2.b("提交后，本局案件将立即结案，无法返回继续搜证、问询或整理线索。\n若指控错误，本局仍会结束。\n请确认你已锁定好的真凶。",
                                t2_2.d(modifierCompanion, 1.0F), hintColor, hintFontSize, null, null, null, 0L, null, null,
                                hintLineHeight, 0, false, 0, 0, null, null, composer, 432, 0, 260072);
                        // Row with the cancel and close-case buttons
                        i_2 buttonRowModifier = e2_2.k(t2_2.d(modifierCompanion, 1.0F), 0.0F,
                                th.a_2.q0(composer, nc.c_2.dp_8), 0.0F, 0.0F, 13);
                        // The row spaces its children by dp_12 and aligns them with c_2.a_2.k; its
                        // modifier is full width plus e2_2.k with dp_8 in the second position.
                        p2_2 rowPolicy = n2_2.a(androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer, nc.c_2.dp_12)),
                                androidx.compose.ui.c_2.a_2.k, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.v());
                        b2_2 rowLocals = composer.y();
                        i_2 rowModifier = androidx.compose.ui.h.c(composer, buttonRowModifier);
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
                        ai.b.E0(composer, setMeasurePolicy, rowPolicy);
                        ai.b.E0(composer, setLocals, rowLocals);
                        // j0_2.n receives rowKeyHash, setKeyHash and applyNode, in the spot where
                        // the column called ai.b.q0 and then ai.b.C0.
                        j0_2.n(rowKeyHash, composer, setKeyHash, composer, applyNode);
                        ai.b.E0(composer, setModifier, rowModifier);
                        if (!(1.0F > 0.0)) {
                            y.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The cancel box takes a dp_48 value through t2_2.f, g_2.o with dp_12, and
                        // n_2.a with dp_1, a fixed color and a0.f_2.a(dp_12). Its r1_2 value is
                        // built from 1.0F exactly like the close button's.
                        i_2 cancelButtonModifier = n_2.a(g_2.o(t2_2.f(new r1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                                th.a_2.q0(composer, nc.c_2.dp_48)), composer, nc.c_2.dp_12), th.a_2.q0(composer, nc.c_2.dp_1),
                                ai.a_2.l(4283385144L), a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_12)));
                        // composer.g() is read once. If it returns l_2.a_2.a, a value from
                        // g_2.m(composer) is used instead; otherwise the returned object is cast
                        // and passed on with dismiss.
                        Object remembered = composer.g();
                        i_2 cancelClickable = androidx.compose.foundation.z_2.b(cancelButtonModifier,
                                (androidx.compose.foundation.interaction.h) (remembered == l_2.a_2.a ? g_2.m(composer) : remembered), null,
                                false, null, dismiss, 28);
                        // The box's modifier is the one that received dismiss, so dismiss is bound
                        // to the whole box and not to the label inside it.
                        v0_2 boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false);
                        int boxKeyHash = Long.hashCode(composer.v());
                        b2_2 boxLocals = composer.y();
                        i_2 boxModifier = androidx.compose.ui.h.c(composer, cancelClickable);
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
                        ai.b.E0(composer, setMeasurePolicy, boxPolicy);
                        ai.b.E0(composer, setLocals, boxLocals);
                        j0_2.n(boxKeyHash, composer, setKeyHash, composer, applyNode);
                        ai.b.E0(composer, setModifier, boxModifier);
                        // The label uses font weight j_2.c and a fixed color; 390 and 259946 are
                        // its flags arguments.
                        long cancelTextColor = ai.a_2.l(4292068531L);
                        long cancelFontSize = ai.a_2.d0(composer, nc.c_2.sp_16);
                        long cancelLineHeight = ai.a_2.d0(composer, nc.c_2.sp_24);
                        k7_2.b("再想想", null, cancelTextColor, cancelFontSize, null, null, j_2.c, 0L, null, null,
                                cancelLineHeight, 0, false, 0, 0, null, null, composer, 390, 0, 259946);
                        // There is one composer.K() call for each layout opened above (box, row,
                        // column). This first one follows the box's label, so the action button
                        // below is added after the box.
                        composer.K();
                        // One fixed color value serves for both the text and the icon of the
                        // close-case button, whose icon is resource nc.d_2.invest_close_case_icon.
                        int closeCaseIcon = nc.d_2.invest_close_case_icon;
                        long closeTextColor = ai.a_2.l(4282134307L);
                        long closeIconColor = ai.a_2.l(4282134307L);
                        if (!(1.0F > 0.0)) {
                            y.a_2.a("invalid weight; must be greater than zero");
                        }
                        // This is the only place onCloseClick is used in mode 1.
                        DialogComponentsKt.DialogActionButton("结案",
                                new r1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), closeCaseIcon,
                                closeTextColor, closeIconColor, this.onCloseClick, composer, 27654, 0);
                        // These two calls bring the number of K() calls to three, one each for the
                        // box, row and column; dropping or moving one breaks that one-to-one
                        // count.
                        composer.K();
                        composer.K();
                    } else {
                        // Reached when composer.B returns false; no layout is built and no
                        // callbacks are wired.
                        composer.u();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects the forwarding path (mode 0) to InitProgressDialog; the int argument only tells this
     * constructor apart from the other one.
     */
    public StartCaseCloseContent(Function0 onStartClick, Function0 onCloseClick, int marker) {
        mode = 0;
        this.onStartClick = onStartClick;
        this.onCloseClick = onCloseClick;
    }
}
