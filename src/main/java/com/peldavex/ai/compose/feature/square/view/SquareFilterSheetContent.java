/*
 * Composable body for the drag area at the top of the square filter sheet. It emits a full-width,
 * padded layout box that carries a vertical draggable modifier, with one small bar inside as its
 * only child. Drag start and drag stop go to handlers created in SquareScreenKt. The stop handler
 * is rebuilt whenever the threshold, scope, sheet state or dismiss callback changes, and it
 * receives the shared dragOffset. Because of this, the dismissal decision depends on
 * dismissThreshold together with whatever offset the start handler has recorded.
 */
package com.peldavex.ai.compose.feature.square.view;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.h0_2;
import androidx.compose.foundation.gestures.u0_2;
import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.material3.k5_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;

import app.resources.DimenIds;

import compose.theme.DimensionTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.z_2;

import dimens.ComposeDimenUtils;

/**
 * 过滤弹窗内容
 */
public final class SquareFilterSheetContent implements Function2 {
    public final h0_2 draggableState;
    /**
     * Passed as a key to the stop handler, so a new threshold value causes a new handler to be
     * built on the next composition.
     */
    public final float dismissThreshold;
    public final z_2 coroutineScope;
    public final k5_2 sheetState;
    public final Function0 onDismiss;
    /**
     * Shared between both drag handlers: each one is constructed with this same offset holder.
     */
    public final i1_2 dragOffset;

    public SquareFilterSheetContent(h0_2 draggableState, float dismissThreshold, z_2 coroutineScope, k5_2 sheetState, Function0 onDismiss, i1_2 dragOffset) {
        this.draggableState = draggableState;
        this.dismissThreshold = dismissThreshold;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        int changed = (Integer) obj2;
        // Bit 0 of changed and the test (changed & 3) != 2 decide whether the sheet content is
        // built; when the check returns false, the else branch runs instead.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            androidx.compose.ui.i_2.a_2 modifier = androidx.compose.ui.i_2.a_2.a;
            androidx.compose.ui.i_2 fillWidthModifier = t2_2.d(modifier, 1.0F);
            float sizeLarge = DimensionTokens.sizeLarge;
            // Starts from the full-width modifier and adds vertical spacing from the dp_12 and
            // dp_4 dimensions, with zero for the two horizontal arguments.
            androidx.compose.ui.i_2 paddedModifier = e2_2.k(fillWidthModifier, 0.0F, ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_12), 0.0F, ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_4), 5);
            u0_2 orientation = u0_2.Vertical;
            Object remembered = composer.g();
            i1_2 offset = this.dragOffset;
            l_2$a_2$a empty = androidx.compose.runtime.l_2.a_2.a;
            // The start handler is built only while nothing is remembered yet, so it keeps the
            // dragOffset it captured on first composition for every later recomposition.
            if (remembered == empty) {
                remembered = new SquareScreenKt$SquareFilterBottomSheet$1$1$1(offset, null);
                composer.E(remembered);
            }
            Function3 onDragStarted = (Function3) remembered;
            float threshold = this.dismissThreshold;
            boolean thresholdChanged = composer.h(threshold);
            z_2 scope = this.coroutineScope;
            // The change flags are combined with a non-short-circuit OR, so every key is checked
            // on every pass. This keeps the composer's key checks in the same order each time.
            boolean scopeChanged = thresholdChanged | composer.l(scope);
            k5_2 state = this.sheetState;
            boolean stateChanged = scopeChanged | composer.M(state);
            Function0 dismiss = this.onDismiss;
            boolean dismissChanged = stateChanged | composer.M(dismiss);
            Object rememberedStopped = composer.g();
            // A new stop handler is built if any key changed or if nothing is remembered yet. For
            // example, if only onDismiss changes, dismissChanged becomes true and the handler is
            // rebuilt with the new callback.
            if (dismissChanged || rememberedStopped == empty) {
                rememberedStopped = new SquareScreenKt$SquareFilterBottomSheet$1$2$1(threshold, scope, offset, state, dismiss, null);
                composer.E(rememberedStopped);
            }
            Function3 onDragStopped = (Function3) rememberedStopped;
            // The draggable modifier sits on the padded parent box rather than on the small bar,
            // so a vertical drag anywhere in that padded area reaches the handlers.
            androidx.compose.ui.i_2 draggableModifier = DraggableKt.a(paddedModifier, this.draggableState, orientation, false, null, false, onDragStarted, onDragStopped, false, 156);
            v0_2 measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false);
            int compositeKeyHash = Long.hashCode(composer.v());
            b2_2 localMap = composer.y();
            // The modifier chain is materialized against this composer before the layout node is
            // set up, and the result is stored on the node further down.
            androidx.compose.ui.i_2 materializedModifier = androidx.compose.ui.h.c(composer, draggableModifier);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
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
            // Stores the measure policy, the local map, the composite key hash and then the
            // materialized modifier on the emitted layout node, in that order.
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
            ai.b.q0(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g_4);
            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3);
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materializedModifier);
            // 顶部拖拽指示条
            androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.f_2.b(a1.d_2.t0(t2_2.m(modifier, ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_40), ComposeDimenUtils.dimenToDp(composer, DimenIds.dp_4)), a0.f_2.a), ai.a_2.b(872415231), a1_2.a), composer, 0);
            composer.K();
        } else {
            composer.u();
        }
        return Unit.INSTANCE;
    }
}
