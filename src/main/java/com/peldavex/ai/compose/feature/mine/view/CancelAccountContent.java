/*
 * Draws one of two composable contents, picked by kind, which is fixed by the constructor that
 * ran. Kind 0 emits a nested node tree: a full-size scrim box, a card column holding a title, a
 * message and a row of two boxes, each wrapping a label. Kind 1 hands callback, the String in
 * value and cancelling to ShopScreenKt.ShopActionButton. Every node is opened with r() plus D or
 * z, then gets five setter calls, then its children, and is closed by a K() call in reverse order.
 * Click lambdas are cached in composer slots and rebuilt only when their inputs change.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.material3.k7_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;

import com.peldavex.ai.compose.feature.case_.view.RepeatedActionWrapper;
import com.peldavex.ai.compose.feature.login.component.ToggleAction;
import com.peldavex.ai.compose.feature.shop.view.ShopScreenKt;

// kind 0：注销账号确认弹框内容；kind 1：转发到 ShopScreenKt 的可组合内容
public final class CancelAccountContent implements fj.p_2 {
    /**
     * Kind 0 passes this to the scrim's ToggleAction and the cancel button's
     * RepeatedActionWrapper. Kind 1 passes it to ShopActionButton.
     */
    public final fj.a_2 callback;

    /**
     * Kind 0 uses this to disable both buttons, choose the confirm label and key the scrim click.
     * Kind 1 only forwards it.
     */
    public final boolean cancelling;

    /**
     * Holds an fj.a_2 for kind 0 and a String for kind 1. invoke casts it by kind, so a value of
     * the wrong type throws ClassCastException.
     */
    public final Object value;

    public final int kind;

    /**
     * Selects kind 0 and stores onConfirm in value.
     */
    public CancelAccountContent(boolean cancelling, fj.a_2 callback, fj.a_2 onConfirm) {
        this.kind = 0;
        this.cancelling = cancelling;
        this.callback = callback;
        this.value = onConfirm;
    }

    /**
     * Selects kind 1. The leading int is never read. It only gives this constructor a different
     * parameter list from the kind 0 one.
     */
    public CancelAccountContent(int unused, fj.a_2 callback, String text, boolean cancelling) {
        this.kind = 1;
        this.value = text;
        this.cancelling = cancelling;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Copied into locals once, so every branch below reads the same snapshot of the fields.
        fj.a_2 callback = this.callback;
        boolean cancelling = this.cancelling;
        Object value = this.value;
        switch (this.kind) {
            case 0: {
                // Only kind 0 reaches this line, so value holds the fj.a_2 stored by the first
                // constructor.
                fj.a_2 onConfirm = (fj.a_2) value;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p1;
                // Unboxing throws NullPointerException if p2 is null.
                int changed = (Integer) p2;
                // These boxed sizes are shared by both button labels, so the two buttons always
                // match: 13 is the font size and 20 the line height passed to sc.d_2.D.
                Integer buttonLineHeight = 20;
                Integer buttonFontSize = 13;
                // The low two bits of changed decide the arguments. changed = 2 gives (0, false).
                // changed = 3 gives (1, true). When B returns false, nothing is emitted and the
                // else branch calls u().
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    bd.b.a(0L, composer, 0);
                    androidx.compose.foundation.layout.k0_2 fillMaxSize = androidx.compose.foundation.layout.t2_2.c;
                    long scrimColor = ai.a_2.l(2147483648L);
                    androidx.compose.ui.graphics.g1_2 rectangleShape = androidx.compose.ui.graphics.a1_2.a;
                    androidx.compose.ui.i_2 scrimModifier = androidx.compose.foundation.f_2.b(fillMaxSize, scrimColor,
                            rectangleShape);
                    // When the slot read back is the empty sentinel, a5.g_2.m(composer) supplies
                    // the interaction source. Otherwise the earlier object is reused.
                    Object rememberedScrimSource = composer.g();
                    l_2$a_2$a empty = androidx.compose.runtime.l_2.a_2.a;
                    androidx.compose.foundation.interaction.h scrimInteractionSource = (androidx.compose.foundation.interaction.h) (rememberedScrimSource
                            == empty ? a5.g_2.m(composer) : rememberedScrimSource);
                    // The non-short-circuit | makes both d and M run on every pass.
                    boolean scrimClickChanged = composer.d(cancelling) | composer.M(callback);
                    Object scrimClick = composer.g();
                    // A new ToggleAction is built and stored with E only when cancelling or
                    // callback changed, or the slot is still empty. Otherwise the cached instance
                    // is kept.
                    if (scrimClickChanged || scrimClick == empty) {
                        scrimClick = new ToggleAction(cancelling, callback);
                        composer.E(scrimClick);
                    }
                    androidx.compose.ui.i_2 scrimClickable = androidx.compose.foundation.z_2.b(scrimModifier,
                            scrimInteractionSource, null, false, null, (fj.a_2) scrimClick, 28);
                    androidx.compose.ui.e_2 center = androidx.compose.ui.c_2.a_2.e;
                    androidx.compose.ui.layout.v0_2 scrimMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center,
                            false);
                    // Long.hashCode folds the 64-bit value into an int. For example, v() = 1L <<
                    // 32 gives 1.
                    int scrimKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 scrimLocals = composer.y();
                    androidx.compose.ui.i_2 scrimMaterialized = androidx.compose.ui.h.c(composer, scrimClickable);
                    androidx.compose.ui.node.g_2.F.getClass();
                    c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
                    // If t() returns null, e3_2.f() is called. If that returns, throw null raises
                    // NullPointerException, so the node is never opened.
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    // m() chooses between creating a node with nodeConstructor (D) and reusing the
                    // existing one (z). The same branch opens all five nodes below.
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    // These five setter keys are fetched once here. They are reused in this order
                    // for the column, the row and both button boxes.
                    g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
                    ai.b.E0(composer, setMeasurePolicy, scrimMeasurePolicy);
                    g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
                    ai.b.E0(composer, setLocals, scrimLocals);
                    Integer scrimKeyHashBoxed = scrimKeyHash;
                    g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
                    ai.b.q0(composer, scrimKeyHashBoxed, setKeyHash);
                    g_2$a_2$a nodeCheck = androidx.compose.ui.node.g_2.a_2.h_3;
                    ai.b.C0(composer, nodeCheck);
                    g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
                    ai.b.E0(composer, setModifier, scrimMaterialized);
                    androidx.compose.ui.i_2.a_2 modifierCompanion = androidx.compose.ui.i_2.a_2.a;
                    // The card fills the full width, gets a dp_28 horizontal inset (e2_2.i) and
                    // then a background, using the same rectangleShape as the scrim.
                    androidx.compose.ui.i_2 cardWidth = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F);
                    float scale = sc.d_2.a;
                    androidx.compose.ui.i_2 cardBackground = androidx.compose.foundation.f_2.b(a5.g_2.o(androidx.compose.foundation.layout.e2_2.i(cardWidth,
                            th.a_2.q0(composer, nc.c_2.dp_28), 0.0F, 2), composer, nc.c_2.dp_16),
                            ai.a_2.l(4280032026L), rectangleShape);
                    // Same remembered-slot fallback as the scrim's interaction source above.
                    Object rememberedCardSource = composer.g();
                    androidx.compose.foundation.interaction.h cardInteractionSource = (androidx.compose.foundation.interaction.h) (rememberedCardSource
                            == empty ? a5.g_2.m(composer) : rememberedCardSource);
                    // 吞掉卡片上的点击，避免触发遮罩的关闭
                    Object cardClick = composer.g();
                    // The card lambda has no inputs to watch, so it is created only when the slot
                    // is empty and never rebuilt.
                    if (cardClick == empty) {
                        cardClick = new NoOpAction(1);
                        composer.E(cardClick);
                    }
                    // The dp_25 padding is applied after the clickable, so the whole padded card
                    // takes clicks.
                    androidx.compose.ui.i_2 cardModifier = androidx.compose.foundation.layout.e2_2.g(androidx.compose.foundation.z_2.b(cardBackground,
                            cardInteractionSource, null, false, null, (fj.a_2) cardClick, 28),
                            th.a_2.q0(composer, nc.c_2.dp_25));
                    // The column children use the flag 48 and the alignment constant c_2.a_2.n.
                    androidx.compose.foundation.layout.z_2 columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.c,
                            androidx.compose.ui.c_2.a_2.n, composer, 48);
                    int columnKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 columnLocals = composer.y();
                    androidx.compose.ui.i_2 columnMaterialized = androidx.compose.ui.h.c(composer, cardModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, columnMeasurePolicy);
                    ai.b.E0(composer, setLocals, columnLocals);
                    // a4.j0_2.n does the key-hash and nodeCheck steps that the scrim node did in
                    // two separate calls.
                    a4.j0_2.n(columnKeyHash, composer, setKeyHash, composer, nodeCheck);
                    ai.b.E0(composer, setModifier, columnMaterialized);
                    // Each size goes through sc.d_2.D with the composer and the flag 6, like the
                    // message and button sizes below.
                    long titleFontSize = sc.d_2.D(19, composer, 6);
                    long titleLineHeight = sc.d_2.D(26, composer, 6);
                    long titleLetterSpacing = sc.d_2.D(1, composer, 6);
                    // The title text. It and the message both get new s1.h(3), and only the title
                    // sets a letter spacing.
                    k7_2.b("\u786e\u8ba4\u6ce8\u9500\u8d26\u53f7\uff1f", null, ai.a_2.l(4294108888L), titleFontSize,
                            null, null, null, titleLetterSpacing, null, new s1.h(3), titleLineHeight, 0, false, 0, 0,
                            null, null, composer, 390, 0, 258794);
                    // A dp_3-high element between the title and the message.
                    androidx.compose.foundation.layout.e2_2.c(composer,
                            androidx.compose.foundation.layout.t2_2.f(modifierCompanion, th.a_2.q0(composer, nc.c_2.dp_3)));
                    long messageFontSize = sc.d_2.D(12, composer, 6);
                    long messageLineHeight = sc.d_2.D(18, composer, 6);
                    long messageColor = ai.a_2.l(4289240977L);
                    // The message spans the full width with the same dp_8 horizontal inset as the
                    // title area, and dp_24 bottom padding that separates it from the button row.
                    k7_2.b("\u6ce8\u9500\u540e\uff0c\u4f60\u7684\u8d26\u53f7\u53ca\u76f8\u5173\u6570\u636e\u5c06\u88ab\u6c38\u4e45\u5220\u9664\uff0c\u5305\u62ec\u8d26\u53f7\u8d44\u4ea7\u3001\u6848\u4ef6\u8fdb\u5ea6\u3001\u89d2\u8272\u6863\u6848\u7b49\u3002\u8be5\u64cd\u4f5c\u65e0\u6cd5\u64a4\u9500\uff0c\u8bf7\u8c28\u614e\u786e\u8ba4\u3002",
                            androidx.compose.foundation.layout.e2_2.k(androidx.compose.foundation.layout.e2_2.i(androidx.compose.foundation.layout.t2_2.d(modifierCompanion,
                            1.0F), th.a_2.q0(composer, nc.c_2.dp_8), 0.0F, 2), 0.0F, 0.0F, 0.0F,
                            th.a_2.q0(composer, nc.c_2.dp_24), 7), messageColor, messageFontSize, null, null, null, 0L,
                            null, new s1.h(3), messageLineHeight, 0, false, 0, 0, null, null, composer, 384, 0, 259048);
                    androidx.compose.ui.i_2 rowModifier = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F);
                    // The row spaces its children dp_12 apart (d_2.h) and aligns them with
                    // c_2.a_2.j.
                    androidx.compose.foundation.layout.p2_2 rowMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composer,
                            nc.c_2.dp_12)), androidx.compose.ui.c_2.a_2.j, composer, 0);
                    int rowKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 rowLocals = composer.y();
                    androidx.compose.ui.i_2 rowMaterialized = androidx.compose.ui.h.c(composer, rowModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, rowMeasurePolicy);
                    ai.b.E0(composer, setLocals, rowLocals);
                    a4.j0_2.n(rowKeyHash, composer, setKeyHash, composer, nodeCheck);
                    ai.b.E0(composer, setModifier, rowMaterialized);
                    // The value tested is the constant 1.0F, so the message call cannot run. The
                    // clamp next to it also leaves 1.0 unchanged.
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The cancel box has the same height (dp_44), dp_12 value and fill as the
                    // card. Unlike the confirm box, it is also wrapped by n_2.a with dp_1 and a
                    // dp_12 shape.
                    androidx.compose.ui.i_2 cancelButtonModifier = androidx.compose.foundation.n_2.a(androidx.compose.foundation.f_2.b(a5.g_2.o(androidx.compose.foundation.layout.t2_2.f(new androidx.compose.foundation.layout.r1_2(1.0F
                            > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), th.a_2.q0(composer, nc.c_2.dp_44)), composer,
                            nc.c_2.dp_12), ai.a_2.l(4280032026L), rectangleShape), th.a_2.q0(composer, nc.c_2.dp_1),
                            ai.a_2.b(234881023), a0.f_2.a(th.a_2.q0(composer, nc.c_2.dp_12)));
                    // Both buttons stop taking clicks while cancelling is true. The scrim's
                    // ToggleAction still gets cancelling and decides for itself.
                    boolean buttonsEnabled = !cancelling;
                    // Keyed only on callback. Changes to cancelling reach the button through
                    // buttonsEnabled, not through a rebuilt lambda.
                    boolean cancelClickChanged = composer.M(callback);
                    Object cancelClick = composer.g();
                    if (cancelClickChanged || cancelClick == empty) {
                        cancelClick = new RepeatedActionWrapper(callback, 10);
                        composer.E(cancelClick);
                    }
                    // z_2.c gets the cached lambda and the enabled flag, with 14 as its first
                    // argument. The confirm button gets the same arguments.
                    androidx.compose.ui.i_2 cancelClickable = androidx.compose.foundation.z_2.c(14, cancelButtonModifier,
                            (fj.a_2) cancelClick, null, buttonsEnabled);
                    androidx.compose.ui.layout.v0_2 cancelMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center,
                            false);
                    int cancelKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 cancelLocals = composer.y();
                    androidx.compose.ui.i_2 cancelMaterialized = androidx.compose.ui.h.c(composer, cancelClickable);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, cancelMeasurePolicy);
                    ai.b.E0(composer, setLocals, cancelLocals);
                    a4.j0_2.n(cancelKeyHash, composer, setKeyHash, composer, nodeCheck);
                    ai.b.E0(composer, setModifier, cancelMaterialized);
                    long cancelFontSize = sc.d_2.D(buttonFontSize, composer, 6);
                    long cancelLineHeight = sc.d_2.D(buttonLineHeight, composer, 6);
                    // The cancel label. Its size comes from the shared 13 and 20 values.
                    k7_2.b("\u53d6\u6d88", null, ai.a_2.l(4291806648L), cancelFontSize, null, null, null, 0L, null,
                            null, cancelLineHeight, 0, false, 0, 0, null, null, composer, 390, 0, 260074);
                    // Closes the cancel box, so the confirm box opens as a sibling inside the row
                    // and not as its child.
                    composer.K();
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    androidx.compose.ui.i_2 confirmButtonModifier = androidx.compose.foundation.f_2.b(a5.g_2.o(androidx.compose.foundation.layout.t2_2.f(new androidx.compose.foundation.layout.r1_2(1.0F
                            > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), th.a_2.q0(composer, nc.c_2.dp_44)), composer,
                            nc.c_2.dp_12), ai.a_2.l(4287241236L), rectangleShape);
                    // Rebuilt only when onConfirm changes, or on the first pass when the slot is
                    // empty.
                    boolean confirmClickChanged = composer.M(onConfirm);
                    Object confirmClick = composer.g();
                    if (confirmClickChanged || confirmClick == empty) {
                        confirmClick = new ak.r_2(onConfirm, 19);
                        composer.E(confirmClick);
                    }
                    androidx.compose.ui.i_2 confirmClickable = androidx.compose.foundation.z_2.c(14, confirmButtonModifier,
                            (fj.a_2) confirmClick, null, buttonsEnabled);
                    androidx.compose.ui.layout.v0_2 confirmMeasurePolicy = androidx.compose.foundation.layout.l_2.d(center,
                            false);
                    int confirmKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 confirmLocals = composer.y();
                    androidx.compose.ui.i_2 confirmMaterialized = androidx.compose.ui.h.c(composer, confirmClickable);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, confirmMeasurePolicy);
                    ai.b.E0(composer, setLocals, confirmLocals);
                    a4.j0_2.n(confirmKeyHash, composer, setKeyHash, composer, nodeCheck);
                    ai.b.E0(composer, setModifier, confirmMaterialized);
                    // The label switches to its in-progress form while cancelling is true. The
                    // same flag disables the button.
                    String confirmLabel = cancelling ? "\u6ce8\u9500\u4e2d\u2026" : "\u786e\u8ba4\u6ce8\u9500";
                    long confirmFontSize = sc.d_2.D(buttonFontSize, composer, 6);
                    long confirmLineHeight = sc.d_2.D(buttonLineHeight, composer, 6);
                    k7_2.b(confirmLabel, null, androidx.compose.ui.graphics.b0_2.d, confirmFontSize, null, null, null,
                            0L, null, null, confirmLineHeight, 0, false, 0, 0, null, null, composer, 384, 0, 260074);
                    // Closes the confirm box, then the row, the column and the scrim. There are
                    // five K() calls for five opened nodes. Changing the nesting needs the opens
                    // and closes to stay balanced.
                    composer.K();
                    composer.K();
                    composer.K();
                    composer.K();
                } else {
                    composer.u();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 lands here. Only kind 1 is ever set, by the second
                // constructor.
                String text = (String) value;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p1;
                ((Integer) p2).getClass();
                // The flags passed on come from h.a(7), not from the incoming p2.
                ShopScreenKt.ShopActionButton(androidx.compose.runtime.h.a(7), composer, callback, text, cancelling);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
