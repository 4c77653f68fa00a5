/*
 * Supplies two composable bodies, chosen by variant, that share one state holder. Variant 0 reads
 * a LoadingUiState from the holder and emits a full-size tinted box. Inside it sit a centred
 * rounded card and a column holding an indicator, a gap and the state's message. Any other variant
 * reads a String from the same holder and emits a rounded, padded box containing a text field. The
 * field's edits go back into the holder through a remembered o_2 callback. Every node follows one
 * sequence: read hash and locals, materialize the modifier, check t(), start the node, apply the
 * setters.
 */
package com.peldavex.ai.compose.core.ui.component.loading;

import shapes.ShapeTokens;

import app.audio.processing.NodeSetters;

import a5.CaseTextFieldKt;

import app.audio.processing.CallbackAdapter;
import ai.ComposeColorUtils;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.foundation.text.m_2;
import androidx.compose.foundation.text.o_2;
import androidx.compose.material3.k7_2;
import androidx.compose.material3.v3_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.graphics.j1_2;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;
import androidx.compose.ui.text.font.r_2;

import com.peldavex.ai.compose.feature.feedback.view.InnerTextFieldSlot;
import com.peldavex.ai.manager.LoadingUiState;

import fj.Function1;
import fj.Function2;

import j1.TextStyleSpec;

import kotlin.f0_2;

import app.resources.DimenIds;

import o0.ComposableLambdas;

import compose.theme.DimensionTokens;

import dimens.ComposeDimenUtils;

/**
 * @描述 Compose 内容 lambda：variant 0 为加载遮罩内容，其余为文本输入框
 */
public final class LoadingLambda implements Function2 {
    /**
     * Fixed at construction, so a given instance always renders the same body, whichever one
     * invoke selects.
     */
    public final int variant;
    /**
     * Read as a LoadingUiState in variant 0 and as a String otherwise. The caller must pass a
     * holder whose value type matches the variant, or the cast fails when the body runs.
     */
    public final l1_2 pinnedInputStateFlattened$delegate;

    public LoadingLambda(l1_2 state, int variant) {
        this.variant = variant;
        this.pinnedInputStateFlattened$delegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                l_2 composer = (l_2) obj;
                // The boxed flags are unboxed here, so a null second argument throws.
                int changed = (Integer) obj2;
                // The body runs only when B returns true; otherwise only u() is called. The second
                // argument is (changed & 3) != 2. For example, changed 2 gives false, while 0 and
                // 3 give true.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    k0_2 fillMaxSize = t2_2.c;
                    long overlayColor = LoadingOverlayKt.overlayColor;
                    g1_2 rectangleShape = a1_2.a;
                    // The outer box modifier is fillMaxSize tinted with overlayColor over the
                    // shape a1_2.a.
                    i_2 overlayModifier = androidx.compose.foundation.f_2.b(fillMaxSize, overlayColor, rectangleShape);
                    androidx.compose.ui.e_2 center = androidx.compose.ui.c_2.a_2.e;
                    v0_2 overlayPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
                    int overlayHash = Long.hashCode(composer.v());
                    b2_2 overlayLocals = composer.y();
                    i_2 overlayMaterialized = androidx.compose.ui.h.c(composer, overlayModifier);
                    androidx.compose.ui.node.g_2.F.getClass();
                    c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
                    // When t() is null, e3_2.f() runs and throw null raises a
                    // NullPointerException, so no node is started. The same guard precedes each of
                    // the three nodes.
                    if (composer.t() == null) {
                        e3_2.f();
                        throw null;
                    }
                    composer.r();
                    // The single nodeConstructor read above serves the overlay, card and column
                    // nodes alike.
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    // The five setters are held in locals so the card and column nodes reuse them.
                    // They are always applied as measure policy, locals, hash, node check,
                    // modifier.
                    g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
                    CallbackAdapter.applyMod(composer, setMeasurePolicy, overlayPolicy);
                    g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
                    CallbackAdapter.applyMod(composer, setLocals, overlayLocals);
                    Integer overlayHashKey = overlayHash;
                    g_2$a_2$b setHash = androidx.compose.ui.node.g_2.a_2.g_4;
                    CallbackAdapter.applyHash(composer, overlayHashKey, setHash);
                    g_2$a_2$a nodeCheck = androidx.compose.ui.node.g_2.a_2.h_3;
                    CallbackAdapter.applyNodeCheck(composer, nodeCheck);
                    g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
                    CallbackAdapter.applyMod(composer, setModifier, overlayMaterialized);
                    float sizeLarge = DimensionTokens.sizeLarge;
                    // The card modifier starts from t2_2.l with dp_120, is rounded by clipRounded
                    // at dp_12, and then gets cardColor. All sizes are resolved through resolveDp
                    // on every run of this body.
                    i_2 cardModifier = androidx.compose.foundation.f_2.b(
                            CaseTextFieldKt.clipRounded(
                                    t2_2.l(i_2.a_2.a, ComposeDimenUtils.resolveDp(composer, DimenIds.dp_120)),
                                    composer, DimenIds.dp_12),
                            LoadingOverlayKt.cardColor, rectangleShape);
                    v0_2 cardPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
                    int cardHash = Long.hashCode(composer.v());
                    b2_2 cardLocals = composer.y();
                    i_2 cardMaterialized = androidx.compose.ui.h.c(composer, cardModifier);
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
                    CallbackAdapter.applyMod(composer, setMeasurePolicy, cardPolicy);
                    CallbackAdapter.applyMod(composer, setLocals, cardLocals);
                    // Receives the same hash setter and node check that the overlay node applied
                    // with two separate CallbackAdapter calls.
                    NodeSetters.setHashAndCheck(cardHash, composer, setHash, composer, nodeCheck);
                    CallbackAdapter.applyMod(composer, setModifier, cardMaterialized);
                    z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.c_2.a_2.n,
                            composer, 48);
                    int columnHash = Long.hashCode(composer.v());
                    b2_2 columnLocals = composer.y();
                    // The column materializes only i_2.a_2.a and adds no modifier of its own.
                    i_2 columnMaterialized = androidx.compose.ui.h.c(composer, i_2.a_2.a);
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
                    CallbackAdapter.applyMod(composer, setMeasurePolicy, columnPolicy);
                    CallbackAdapter.applyMod(composer, setLocals, columnLocals);
                    NodeSetters.setHashAndCheck(columnHash, composer, setHash, composer, nodeCheck);
                    CallbackAdapter.applyMod(composer, setModifier, columnMaterialized);
                    i_2 indicatorModifier = t2_2.l(i_2.a_2.a, ComposeDimenUtils.resolveDp(composer, DimenIds.dp_28));
                    long indicatorColor = LoadingOverlayKt.indicatorColor;
                    long trackColor = LoadingOverlayKt.indicatorTrackColor;
                    // The indicator gets a dp_28 modifier, dp_2 as its third argument and the two
                    // indicator colours from LoadingOverlayKt.
                    v3_2.a(indicatorModifier, indicatorColor, ComposeDimenUtils.resolveDp(composer, DimenIds.dp_2),
                            trackColor, 0, 0.0f, composer, 3120, 48);
                    // e2_2.c gets a dp_12 modifier, placed between the indicator and the message.
                    e2_2.c(composer, t2_2.f(i_2.a_2.a, ComposeDimenUtils.resolveDp(composer, DimenIds.dp_12)));
                    // The message is read from the holder each time this body runs, so it shows
                    // whatever LoadingUiState the holder contains at that moment.
                    k7_2.b(((LoadingUiState) this.pinnedInputStateFlattened$delegate.getValue()).message, null,
                            LoadingOverlayKt.textColor, ComposeColorUtils.resolveSp(composer, DimenIds.sp_13), null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262122);
                    // One K() for each of the three nodes started above, in reverse order of
                    // starting.
                    composer.K();
                    composer.K();
                    composer.K();
                } else {
                    composer.u();
                }
                return f0_2.a;
            }
            default: {
                l_2 composer = (l_2) obj;
                int changed = (Integer) obj2;
                // Same gate as variant 0: the body is skipped only when B returns false.
                if (composer.B(1 & changed, (changed & 3) != 2)) {
                    i_2 fillMaxWidth = t2_2.d(i_2.a_2.a, 1.0f);
                    float sizeLarge = DimensionTokens.sizeLarge;
                    // The box fills the width, applies t2_2.h with dp_120, and paints a fixed
                    // colour in a dp_12 rounded shape. It then passes dp_14 twice to e2_2.h.
                    i_2 boxModifier = e2_2.h(
                            androidx.compose.foundation.f_2.b(
                                    t2_2.h(fillMaxWidth, ComposeDimenUtils.resolveDp(composer, DimenIds.dp_120), 0.0f, 2),
                                    ComposeColorUtils.colorFromLong(4279900698L),
                                    ShapeTokens.roundedShape(ComposeDimenUtils.resolveDp(composer, DimenIds.dp_12))),
                            ComposeDimenUtils.resolveDp(composer, DimenIds.dp_14),
                            ComposeDimenUtils.resolveDp(composer, DimenIds.dp_14));
                    // Unlike the centred boxes of variant 0, this box uses the alignment value
                    // c_2.a_2.a.
                    v0_2 boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
                    int boxHash = Long.hashCode(composer.v());
                    b2_2 boxLocals = composer.y();
                    i_2 boxMaterialized = androidx.compose.ui.h.c(composer, boxModifier);
                    androidx.compose.ui.node.g_2.F.getClass();
                    c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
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
                    CallbackAdapter.applyMod(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy);
                    CallbackAdapter.applyMod(composer, androidx.compose.ui.node.g_2.a_2.e_4, boxLocals);
                    CallbackAdapter.applyHash(composer, boxHash, androidx.compose.ui.node.g_2.a_2.g_4);
                    CallbackAdapter.applyNodeCheck(composer, androidx.compose.ui.node.g_2.a_2.h_3);
                    CallbackAdapter.applyMod(composer, androidx.compose.ui.node.g_2.a_2.d_4, boxMaterialized);
                    String value = (String) this.pinnedInputStateFlattened$delegate.getValue();
                    // The callback is created only once. g() returns the stored object, and only
                    // when that equals l_2.a_2.a is a new o_2 built over the holder and stored
                    // with E. Later runs reuse that instance.
                    Object onValueChange = composer.g();
                    if (onValueChange == l_2.a_2.a) {
                        onValueChange = new o_2(this.pinnedInputStateFlattened$delegate, 6);
                        composer.E(onValueChange);
                    }
                    Function1 onValueChangeCallback = (Function1) onValueChange;
                    i_2 fieldModifier = t2_2.d(i_2.a_2.a, 1.0f);
                    // The text colour is a fixed constant, and the size is resolved from sp_14 on
                    // each run.
                    TextStyleSpec textStyle = new TextStyleSpec(ComposeColorUtils.colorFromLong(4293256677L),
                            ComposeColorUtils.resolveSp(composer, DimenIds.sp_14), r_2.d, null, 0L, 0, 0L, null,
                            16777208);
                    // The j1_2 is built from the same colour literal as
                    // LoadingOverlayKt.indicatorColor. The InnerTextFieldSlot lambda wraps the
                    // same holder that supplies value.
                    m_2.b(value, onValueChangeCallback, fieldModifier, false, false, textStyle, null, null, false, 0, 0,
                            null, null, new j1_2(ComposeColorUtils.colorFromLong(4290746735L)),
                            ComposableLambdas.composableLambda(-1181310485,
                                    new InnerTextFieldSlot(this.pinnedInputStateFlattened$delegate, 0), composer),
                            composer, 432, 221184, 16344);
                    // A single K() for the one node started in this branch.
                    composer.K();
                } else {
                    composer.u();
                }
                return f0_2.a;
            }
        }
    }
}
