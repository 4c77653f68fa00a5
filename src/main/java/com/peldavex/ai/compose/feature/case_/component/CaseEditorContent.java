/*
 * Builds a nested Compose layout each time invoke runs, from the captured strings, flags and
 * callbacks: a full-size box holding a card column with a header row, a label panel (label row
 * with reset action, description, then an input box with a length counter) and a button row. Each
 * layout node is opened by the same sequence: policy, a hash of composerImpl.v(), locals, the
 * materialized modifier, then the node setters in a fixed order. Nine such sequences are matched
 * by nine K() calls, so a node added or removed needs its own pair. The three callbacks reach the
 * user through the reset row, the cancel box and AiGenerateButton, and typing goes through a
 * remembered TextChangeHandler.
 */
package com.peldavex.ai.compose.feature.case_.component;

import app.audio.processing.j0_2;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.n2_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.r2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.text.k2_2;
import androidx.compose.material3.g2_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.b0_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.graphics.j1_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;

import j1.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the prompt editor: header, reset action, editable prompt with
 * a character counter, and the cancel / generate buttons.
 */
public final class CaseEditorContent implements Function2 {

    /**
     * Drawn in the header row after the spark icon, with sp_14 size and the shared font weight.
     */
    public final String hint;
    public final String label;
    public final String description;
    /**
     * Read four times per pass: it blocks the reset row's clickability, is the input's read-only
     * argument, is captured by TextChangeHandler (a change rebuilds that handler) and is
     * AiGenerateButton's first argument.
     */
    public final boolean readOnly;
    /**
     * When true, the reset row cannot be clicked and AiGenerateButton's third argument is false;
     * it is also handed to the k2_2 decoration.
     */
    public final boolean enabled;
    /**
     * Click callback of the reset row inside the label row.
     */
    public final Function0 onClick;
    /**
     * Shown in the input, measured for the counter text and passed to p_2.P when computing the
     * generate button's third argument.
     */
    public final String inputText;
    /**
     * Not given to the input as is; it is wrapped in a TextChangeHandler kept in the composition
     * and reused until the callback or readOnly changes.
     */
    public final Function1 onTextChange;
    /**
     * Click callback of the cancel box in the button row.
     */
    public final Function0 onReset;
    /**
     * Handed to AiGenerateButton as its last callback argument.
     */
    public final Function0 onConfirm;
    /**
     * Read once per pass, at the generate button, and cast to String there, so a value of another
     * type throws ClassCastException.
     */
    public final i3_2 textState;

    /**
     * Stores every argument as given, with no null checks; all state of this lambda lives in these
     * final fields.
     */
    public CaseEditorContent(String hint, String label, String description, boolean readOnly,
                             boolean enabled, Function0 onClick, String inputText,
                             Function1 onTextChange, Function0 onReset,
                             Function0 onConfirm, l1_2 textState) {
        this.hint = hint;
        this.label = label;
        this.description = description;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.onClick = onClick;
        this.inputText = inputText;
        this.onTextChange = onTextChange;
        this.onReset = onReset;
        this.onConfirm = onConfirm;
        this.textState = textState;
    }

    /**
     * composer must be an androidx.compose.runtime.l_2 and changed an Integer, or the first two
     * casts throw ClassCastException; both branches return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        int changedInt = (Integer) changed;
        // The whole tree is emitted only when B returns true; B gets the lowest bit of changed and
        // whether the low two bits differ from 2, so changed = 2 passes 0 and false, and anything
        // else reaches the u() branch at the end.
        if (composerImpl.B(changedInt & 1, (changedInt & 3) != 2)) {
            bd.b.a(0L, composerImpl, 0);
            k0_2 fillMaxSize = t2_2.c;
            long scrimColor = ai.a_2.l(3003121664L);
            g1_2 rectangleShape = a1_2.a;
            // The rectangle shape fetched above is reused for every background in this method;
            // rounding comes from the separate a0.f_2.a shapes.
            androidx.compose.ui.i_2 rootModifier = androidx.compose.foundation.f_2.b(fillMaxSize, scrimColor, rectangleShape);
            androidx.compose.ui.e_2 center = androidx.compose.ui.c_2.a_2.e;
            v0_2 rootPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            // Long.hashCode folds the 64-bit value to an int as (int)(v ^ (v >>> 32)); for example
            // 0x100000002L gives 3.
            int rootHash = Long.hashCode(composerImpl.v());
            b2_2 rootLocals = composerImpl.y();
            androidx.compose.ui.i_2 rootMaterialized = androidx.compose.ui.h.c(composerImpl, rootModifier);
            // The node factory fetched here and the four setters fetched just below are reused
            // unchanged by every later node in this method.
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
            // If t() yields null, e3_2.f() runs and then throw null raises a NullPointerException
            // should f return, so no node is started without a non-null t().
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            // m() decides whether D(nodeFactory) or z() runs for this node; the same branch is
            // repeated for each nested node.
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            g_2$a_2$e setPolicy = androidx.compose.ui.node.g_2.a_2.f_4;
            // Setters run in the order policy, locals, hash, modifier; later nodes keep that
            // order, writing the hash step as one j0_2.n call that receives the hash with setHash
            // and applyHash.
            ai.b.E0(composerImpl, setPolicy, rootPolicy);
            g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
            ai.b.E0(composerImpl, setLocals, rootLocals);
            Integer rootHashKey = rootHash;
            g_2$a_2$b setHash = androidx.compose.ui.node.g_2.a_2.g_4;
            ai.b.q0(composerImpl, rootHashKey, setHash);
            g_2$a_2$a applyHash = androidx.compose.ui.node.g_2.a_2.h_3;
            ai.b.C0(composerImpl, applyHash);
            g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
            ai.b.E0(composerImpl, setModifier, rootMaterialized);
            androidx.compose.ui.i_2.a_2 base = androidx.compose.ui.i_2.a_2.a;
            androidx.compose.ui.i_2 fullWidth = t2_2.d(base, 1.0F);
            float styleDimen = sc.d_2.a;
            androidx.compose.ui.i_2 cardModifier = e2_2.g(androidx.compose.foundation.n_2.a(androidx.compose.foundation.f_2.b(a5.g_2.o(e2_2.i(fullWidth,
                    th.a_2.q0(composerImpl, nc.c_2.dp_24), 0.0F, 2), composerImpl, nc.c_2.dp_16), ai.a_2.l(4279966233L), rectangleShape),
                    th.a_2.q0(composerImpl, nc.c_2.dp_1), ai.a_2.b(868588143), a0.f_2.a(th.a_2.q0(composerImpl, nc.c_2.dp_16))),
                    th.a_2.q0(composerImpl, nc.c_2.dp_16));
            androidx.compose.foundation.layout.d_2.e_2 defaultArrangement = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.foundation.layout.d_2.i_2 cardSpacing = androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composerImpl,
                    nc.c_2.dp_16));
            androidx.compose.ui.e_2.a_2 startAlignment = androidx.compose.ui.c_2.a_2.m;
            // The card column spaces its children by the dp_16 dimension and aligns them to the
            // start alignment reused by the label panel.
            androidx.compose.foundation.layout.z_2 cardPolicy = androidx.compose.foundation.layout.x_2.a(cardSpacing, startAlignment, composerImpl, 0);
            int cardHash = Long.hashCode(composerImpl.v());
            b2_2 cardLocals = composerImpl.y();
            androidx.compose.ui.i_2 cardMaterialized = androidx.compose.ui.h.c(composerImpl, cardModifier);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, cardPolicy);
            ai.b.E0(composerImpl, setLocals, cardLocals);
            j0_2.n(cardHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, cardMaterialized);
            androidx.compose.foundation.layout.d_2.e_2 rowArrangement = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.ui.e_2.b centerVertically = androidx.compose.ui.c_2.a_2.k;
            // Every row built here with rowArrangement and centerVertically passes 48 as the last
            // argument.
            p2_2 headerPolicy = n2_2.a(rowArrangement, centerVertically, composerImpl, 48);
            int headerHash = Long.hashCode(composerImpl.v());
            b2_2 headerLocals = composerImpl.y();
            androidx.compose.ui.i_2 headerMaterialized = androidx.compose.ui.h.c(composerImpl, base);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, headerPolicy);
            ai.b.E0(composerImpl, setLocals, headerLocals);
            j0_2.n(headerHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, headerMaterialized);
            androidx.compose.ui.graphics.painter.b sparkPainter = h1.b.a(nc.d_2.case_ai_spark_icon, 0, composerImpl);
            long iconTint = b0_2.h_3;
            // The spark icon is sized with dp_20 and tinted with the fixed b0_2.h_3 colour.
            g2_2.a(sparkPainter, null, t2_2.l(base, th.a_2.q0(composerImpl, nc.c_2.dp_20)), iconTint, composerImpl, 3128, 0);
            a1.a_2.r(nc.c_2.dp_8, composerImpl, base, composerImpl);
            long hintColor = ai.a_2.l(4293255642L);
            long hintSize = ai.a_2.d0(composerImpl, nc.c_2.sp_14);
            androidx.compose.ui.text.font.r_2 fontWeight = androidx.compose.ui.text.font.r_2.e;
            k7_2.b(hint, null, hintColor, hintSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1573248, 0,
                    262058);
            // Pairs with the header row's open sequence; content after it lands in the card column
            // again.
            composerImpl.K();
            // Label panel: full width, dp_10 shape via a5.g_2.o, a fixed background colour and
            // dp_12 through e2_2.g.
            androidx.compose.ui.i_2 labelBoxModifier = e2_2.g(androidx.compose.foundation.f_2.b(a5.g_2.o(t2_2.d(base, 1.0F), composerImpl,
                    nc.c_2.dp_10), ai.a_2.l(4279505682L), rectangleShape), th.a_2.q0(composerImpl, nc.c_2.dp_12));
            androidx.compose.foundation.layout.z_2 labelPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composerImpl,
                    nc.c_2.dp_8)), startAlignment, composerImpl, 0);
            int labelHash = Long.hashCode(composerImpl.v());
            b2_2 labelLocals = composerImpl.y();
            androidx.compose.ui.i_2 labelMaterialized = androidx.compose.ui.h.c(composerImpl, labelBoxModifier);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, labelPolicy);
            ai.b.E0(composerImpl, setLocals, labelLocals);
            j0_2.n(labelHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, labelMaterialized);
            androidx.compose.ui.i_2 labelRowModifier = t2_2.d(base, 1.0F);
            p2_2 labelRowPolicy = n2_2.a(rowArrangement, centerVertically, composerImpl, 48);
            int labelRowHash = Long.hashCode(composerImpl.v());
            b2_2 labelRowLocals = composerImpl.y();
            androidx.compose.ui.i_2 labelRowMaterialized = androidx.compose.ui.h.c(composerImpl, labelRowModifier);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, labelRowPolicy);
            ai.b.E0(composerImpl, setLocals, labelRowLocals);
            j0_2.n(labelRowHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, labelRowMaterialized);
            // A content-free box whose modifier uses the dp_2 and dp_12 sizes, a fixed colour and
            // a dp_1 rounded shape; it sits before the label text.
            androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.f_2.b(t2_2.f(t2_2.p(base,
                    th.a_2.q0(composerImpl, nc.c_2.dp_2)), th.a_2.q0(composerImpl, nc.c_2.dp_12)), ai.a_2.l(2579864942L),
                    a0.f_2.a(th.a_2.q0(composerImpl, nc.c_2.dp_1))), composerImpl, 0);
            a1.a_2.r(nc.c_2.dp_6, composerImpl, base, composerImpl);
            long labelColor = ai.a_2.l(4293255642L);
            long labelSize = ai.a_2.d0(composerImpl, nc.c_2.sp_12);
            k7_2.b(this.label, null, labelColor, labelSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1573248,
                    0, 262058);
            r2_2 rowScope = r2_2.a;
            // The same rowScope.a(1.0F, true) call also feeds the cancel box; here it goes to
            // e2_2.c between the label text and the reset row.
            e2_2.c(composerImpl, rowScope.a(1.0F, true));
            androidx.compose.ui.i_2 resetBorderModifier = androidx.compose.foundation.n_2.a(a1.d_2.t0(base,
                    a0.f_2.a(th.a_2.q0(composerImpl, nc.c_2.dp_6))), th.a_2.q0(composerImpl, nc.c_2.dp_1), ai.a_2.l(4282005299L),
                    a0.f_2.a(th.a_2.q0(composerImpl, nc.c_2.dp_6)));
            // Example: readOnly false with enabled true leaves the reset row unclickable; only
            // false and false makes it clickable.
            boolean isReadOnly = readOnly;
            boolean isEnabled = enabled;
            // The reset action is clickable only while neither flag is set.
            boolean resetClickable = !isReadOnly && !isEnabled;
            // If the slot read by g() holds emptyMarker, a5.g_2.m(composerImpl) supplies the
            // interaction source; otherwise the stored object is cast to interaction.h, throwing
            // ClassCastException for any other type.
            Object resetSource = composerImpl.g();
            l_2$a_2$a emptyMarker = androidx.compose.runtime.l_2.a_2.a;
            // The reset row wires onClick with resetClickable and mask 24, then adds dp_8 and dp_4
            // through e2_2.h.
            androidx.compose.ui.i_2 resetRowModifier = e2_2.h(androidx.compose.foundation.z_2.b(resetBorderModifier,
                    (androidx.compose.foundation.interaction.h) (resetSource == emptyMarker ? a5.g_2.m(composerImpl) : resetSource), null, resetClickable,
                    null, onClick, 24),
                    th.a_2.q0(composerImpl, nc.c_2.dp_8), th.a_2.q0(composerImpl, nc.c_2.dp_4));
            p2_2 resetRowPolicy = n2_2.a(rowArrangement, centerVertically, composerImpl, 48);
            int resetRowHash = Long.hashCode(composerImpl.v());
            b2_2 resetRowLocals = composerImpl.y();
            androidx.compose.ui.i_2 resetRowMaterialized = androidx.compose.ui.h.c(composerImpl, resetRowModifier);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, resetRowPolicy);
            ai.b.E0(composerImpl, setLocals, resetRowLocals);
            j0_2.n(resetRowHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, resetRowMaterialized);
            androidx.compose.ui.graphics.painter.b refreshPainter = h1.b.a(nc.d_2.ic_refresh, 0, composerImpl);
            // This colour value is also used for the reset label text and the input's cursor
            // brush.
            long refreshTint = ai.a_2.l(4291140207L);
            g2_2.a(refreshPainter, null, t2_2.l(base, th.a_2.q0(composerImpl, nc.c_2.dp_10)), refreshTint, composerImpl, 3128, 0);
            a1.a_2.r(nc.c_2.dp_4, composerImpl, base, composerImpl);
            // The reset label is a fixed string, not a field, passed with flags 1573254 instead of
            // the 1573248 used for the field-driven texts.
            k7_2.b("\u91cd\u7f6e\u9ed8\u8ba4", null, ai.a_2.l(4291140207L), ai.a_2.d0(composerImpl, nc.c_2.sp_10), null, fontWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1573254, 0, 262058);
            composerImpl.K();
            // Pairs with the label row's open sequence, so the description below is placed in the
            // label panel, not in that row.
            composerImpl.K();
            long descriptionColor = ai.a_2.l(4286215536L);
            long descriptionSize = ai.a_2.d0(composerImpl, nc.c_2.sp_10);
            k7_2.b(this.description, null, descriptionColor, descriptionSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 1573248, 0, 262058);
            // Input box: full width, dp_120 through t2_2.h, dp_8 shape, a fixed background colour
            // and dp_10 twice through e2_2.h.
            androidx.compose.ui.i_2 inputBoxModifier = e2_2.h(androidx.compose.foundation.f_2.b(a5.g_2.o(t2_2.h(t2_2.d(base, 1.0F),
                    th.a_2.q0(composerImpl, nc.c_2.dp_120), 0.0F, 2), composerImpl, nc.c_2.dp_8), ai.a_2.l(4279176975L), rectangleShape),
                    th.a_2.q0(composerImpl, nc.c_2.dp_10), th.a_2.q0(composerImpl, nc.c_2.dp_10));
            v0_2 inputBoxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
            int inputBoxHash = Long.hashCode(composerImpl.v());
            b2_2 inputBoxLocals = composerImpl.y();
            androidx.compose.ui.i_2 inputBoxMaterialized = androidx.compose.ui.h.c(composerImpl, inputBoxModifier);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, inputBoxPolicy);
            ai.b.E0(composerImpl, setLocals, inputBoxLocals);
            j0_2.n(inputBoxHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, inputBoxMaterialized);
            long inputColor = ai.a_2.l(4293255642L);
            long inputSize = ai.a_2.d0(composerImpl, nc.c_2.sp_12);
            long inputLineHeight = ai.a_2.d0(composerImpl, nc.c_2.sp_18);
            // Text style uses the same font weight as the labels, sp_12 size and an sp_18 value
            // for its seventh argument; 16646136 is passed as given.
            i0_2 inputStyle = new i0_2(inputColor, inputSize, fontWeight, null, 0L, 0, inputLineHeight, null, 16646136);
            j1_2 cursorBrush = new j1_2(ai.a_2.l(4291140207L));
            androidx.compose.ui.i_2 inputModifier = e2_2.k(t2_2.d(base, 1.0F), 0.0F, 0.0F, 0.0F, th.a_2.q0(composerImpl, nc.c_2.dp_16), 7);
            // Uses | rather than || so both d(isReadOnly) and M(callback) run on every pass, even
            // when the first already returns true.
            boolean readOnlyChanged = composerImpl.d(isReadOnly);
            Function1 textChangeCallback = this.onTextChange;
            boolean invalid = readOnlyChanged | composerImpl.M(textChangeCallback);
            Object rememberedHandler = composerImpl.g();
            // A new handler is built when either check reports a change or the slot is still
            // empty; E stores it, so the next pass reads it back from g().
            if (invalid || rememberedHandler == emptyMarker) {
                rememberedHandler = new TextChangeHandler(textChangeCallback, isReadOnly);
                composerImpl.E(rememberedHandler);
            }
            Function1 valueChange = (Function1) rememberedHandler;
            String currentText = inputText;
            // The decoration lambda is keyed by 12852374 and built from the current text and the
            // enabled flag.
            o0.e_2 decoration = o0.f_2.c(12852374, new k2_2(currentText, isEnabled, 1), composerImpl);
            // The input receives inputText as its value and the remembered handler for changes, so
            // edits show up only after the caller supplies a new inputText.
            androidx.compose.foundation.text.m_2.b(currentText, valueChange, inputModifier, false, isReadOnly, inputStyle, null, null, false, 0, 0, null,
                    null, cursorBrush, decoration, composerImpl, 0, 221184, 16328);
            // String.length counts UTF-16 units, so "hello" gives "5 / 200" and a character
            // outside the Basic Multilingual Plane counts as 2.
            String counterText = currentText.length() + " / 200";
            long counterColor = ai.a_2.l(4285228640L);
            long counterSize = ai.a_2.d0(composerImpl, nc.c_2.sp_10);
            androidx.compose.ui.e_2 bottomEnd = androidx.compose.ui.c_2.a_2.i;
            // The counter is placed inside the input box at bottomEnd, below the input in drawing
            // order.
            k7_2.b(counterText, androidx.compose.foundation.layout.q_2.a.a(base, bottomEnd), counterColor, counterSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 384, 0, 262120);
            composerImpl.K();
            // The first of these two K() calls pairs with the input box and the second with the
            // label panel, so the button row is the card column's last child.
            composerImpl.K();
            androidx.compose.ui.i_2 buttonRowModifier = t2_2.d(base, 1.0F);
            // The button row spaces its two children by dp_12 and uses alignment c_2.a_2.j.
            p2_2 buttonRowPolicy = n2_2.a(androidx.compose.foundation.layout.d_2.h(th.a_2.q0(composerImpl, nc.c_2.dp_12)),
                    androidx.compose.ui.c_2.a_2.j, composerImpl, 0);
            int buttonRowHash = Long.hashCode(composerImpl.v());
            b2_2 buttonRowLocals = composerImpl.y();
            androidx.compose.ui.i_2 buttonRowMaterialized = androidx.compose.ui.h.c(composerImpl, buttonRowModifier);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, buttonRowPolicy);
            ai.b.E0(composerImpl, setLocals, buttonRowLocals);
            j0_2.n(buttonRowHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, buttonRowMaterialized);
            // Cancel box: rowScope.a(1.0F, true), dp_44 through t2_2.f, dp_12 shape via a5.g_2.o
            // and a dp_1 border step with a dp_12 rounded shape.
            androidx.compose.ui.i_2 cancelBorderModifier = androidx.compose.foundation.n_2.a(a5.g_2.o(t2_2.f(rowScope.a(1.0F, true),
                    th.a_2.q0(composerImpl, nc.c_2.dp_44)), composerImpl, nc.c_2.dp_12), th.a_2.q0(composerImpl, nc.c_2.dp_1),
                    ai.a_2.l(4281544748L), a0.f_2.a(th.a_2.q0(composerImpl, nc.c_2.dp_12)));
            Object cancelSource = composerImpl.g();
            // Uses the same emptyMarker fallback as the reset row, but wires onReset with a
            // literal false and mask 28.
            androidx.compose.ui.i_2 cancelModifier = androidx.compose.foundation.z_2.b(cancelBorderModifier,
                    (androidx.compose.foundation.interaction.h) (cancelSource == emptyMarker ? a5.g_2.m(composerImpl) : cancelSource), null, false,
                    null, onReset, 28);
            v0_2 cancelBoxPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            int cancelBoxHash = Long.hashCode(composerImpl.v());
            b2_2 cancelBoxLocals = composerImpl.y();
            androidx.compose.ui.i_2 cancelBoxMaterialized = androidx.compose.ui.h.c(composerImpl, cancelModifier);
            if (composerImpl.t() == null) {
                e3_2.f();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.m()) {
                composerImpl.D(nodeFactory);
            } else {
                composerImpl.z();
            }
            ai.b.E0(composerImpl, setPolicy, cancelBoxPolicy);
            ai.b.E0(composerImpl, setLocals, cancelBoxLocals);
            j0_2.n(cancelBoxHash, composerImpl, setHash, composerImpl, applyHash);
            ai.b.E0(composerImpl, setModifier, cancelBoxMaterialized);
            // Fixed label string for the cancel box, with the same flags as the reset label.
            k7_2.b("\u53d6\u6d88", null, ai.a_2.l(4287531653L), ai.a_2.d0(composerImpl, nc.c_2.sp_12), null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 1573254, 0, 262058);
            composerImpl.K();
            // Third argument example: enabled false and P(inputText) false gives true; enabled
            // true gives false whatever the text. The button takes rowScope.a(1.6F, true) against
            // the cancel box's 1.0F.
            AiImageGenerateDialogKt.AiGenerateButton(isReadOnly, (String) this.textState.getValue(),
                    !isEnabled && !kotlin.text.p_2.P(currentText), rowScope.a(1.6F, true), onConfirm, composerImpl, 0);
            // These three K() calls pair, in order, with the button row, the card column and the
            // root box.
            composerImpl.K();
            composerImpl.K();
            composerImpl.K();
        } else {
            // Reached when B returns false; no node is emitted on this pass.
            composerImpl.u();
        }
        return Unit.INSTANCE;
    }
}
