/*
 * Renders a modal sheet by emitting Compose layout nodes by hand: a full-size scrim box, a column
 * inside it, a card whose body is state-driven, a spacer and a round close button. Each node is
 * opened with the shared node factory and given a measure policy, composition locals, a key hash
 * and a modifier. It is closed with K() in the reverse order of opening. The scrim and the close
 * button both call onClose. The card hands its body to StatefulContent, together with state,
 * onDismiss and an InvestSheetContentLambda built from the remaining fields.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.animation.core.o1_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.n_2;
import androidx.compose.material3.g2_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.ui.c_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.graphics.painter.b;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;

import dimens.ComposeDimenUtils;
import functions.ActionCallback;
import functions.Function2;
import kotlin.f0_2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import modifiers.ModifierExtensions;
import modifiers.SpacerComposables;
import nodes.NodeSetupKt;
import painters.PainterResolver;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import shapes.CornerShape;
import shapes.ShapeTokens;
import app.state3.LoadStatus;
import statecontainer.StatefulContentKt;
import textfield.CaseTextFieldKt;
import compose.theme.DimensionTokens;
import ai.ComposeColorUtils;
import uikit.NodeUpdater;

import java.util.List;

/**
 * items, title, showTitle, dismissible, loading, onConfirm and onCancel are read only to build the
 * card's InvestSheetContentLambda.
 */
public final class InvestSheetLambda implements Function2 {
    public final ActionCallback onClose;
    public final LoadStatus state;
    public final ActionCallback onDismiss;
    public final List items;
    public final String title;
    public final boolean showTitle;
    public final boolean dismissible;
    public final boolean loading;
    public final ActionCallback onConfirm;
    public final ActionCallback onCancel;

    public InvestSheetLambda(ActionCallback onClose, LoadStatus state, ActionCallback onDismiss, List items, String title, boolean showTitle, boolean dismissible, boolean loading, ActionCallback onConfirm, ActionCallback onCancel) {
        this.onClose = onClose;
        this.state = state;
        this.onDismiss = onDismiss;
        this.items = items;
        this.title = title;
        this.showTitle = showTitle;
        this.dismissible = dismissible;
        this.loading = loading;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        int changed = ((Integer) obj2).intValue();
        // B gets bit 0 of changed and whether the low two bits differ from 2. For example, changed
        // = 2 gives (0, false) and changed = 3 gives (1, true). When B returns false, no node is
        // emitted on this pass.
        if (composer.B(changed & 1, (changed & 3) != 2)) {
            // Full-screen scrim that closes the sheet when clicked
            k0_2 fillModifier = t2_2.c;
            long scrimColor = ComposeColorUtils.color(3204448256L);
            g1_2 rectangleShape = a1_2.a;
            i_2 scrimBackground = f_2.b(fillModifier, scrimColor, rectangleShape);
            // g() reads the next remembered slot, and l_2.a_2.a marks an empty one. The four g()
            // reads run in a fixed order: scrim source, column source, click handler, close
            // source. A read made conditional or moved between them would shift which stored value
            // each one gets.
            Object rememberedSource = composer.g();
            l_2$a_2$a empty = l_2.a_2.a;
            if (rememberedSource == empty) {
                rememberedSource = CaseTextFieldKt.rememberInteractionSource(composer);
            }
            androidx.compose.foundation.interaction.h scrimSource = (androidx.compose.foundation.interaction.h) rememberedSource;
            ActionCallback closeAction = this.onClose;
            // onClose is read once into closeAction and reused by the close button, so both areas
            // call the same callback instance.
            i_2 scrimModifier = androidx.compose.foundation.z_2.b(scrimBackground, scrimSource, null, false, null, closeAction, 28);
            e_2 center = c_2.a_2.e;
            v0_2 scrimPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            // Long.hashCode folds the value from composer.v() into an int by XOR-ing its high and
            // low 32 bits.
            int scrimHash = Long.hashCode(composer.v());
            b2_2 scrimLocals = composer.y();
            i_2 scrimMaterialized = androidx.compose.ui.h.c(composer, scrimModifier);
            g_2.F.getClass();
            c0_2$a nodeFactory = g_2.a_2.b_3;
            // If e3_2.f() returns, throw null raises a NullPointerException, so composition stops
            // rather than emitting a node. The same guard comes before each of the four nodes.
            if (composer.t() == null) {
                e3_2.f();
                throw null;
            }
            composer.r();
            // The measure policy, locals, key hash and modifier setters below run on both the
            // D(nodeFactory) path and the z() path, so they are reapplied on every pass.
            if (composer.m()) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            // These four setter keys are also used for the column, card and close-button nodes.
            // The later nodes apply the key hash through NodeSetupKt.applyKeyHash with the same
            // setKeyHash and applyNode pair.
            g_2$a_2$e setMeasurePolicy = g_2.a_2.f_4;
            NodeUpdater.setValue(composer, setMeasurePolicy, scrimPolicy);
            g_2$a_2$g setLocals = g_2.a_2.e_4;
            NodeUpdater.setValue(composer, setLocals, scrimLocals);
            Integer scrimHashValue = scrimHash;
            g_2$a_2$b setKeyHash = g_2.a_2.g_4;
            NodeUpdater.setKeyHash(composer, scrimHashValue, setKeyHash);
            g_2$a_2$a applyNode = g_2.a_2.h_3;
            NodeUpdater.runSetter(composer, applyNode);
            g_2$a_2$f setModifier = g_2.a_2.d_4;
            NodeUpdater.setValue(composer, setModifier, scrimMaterialized);
            // Column that swallows clicks so they do not reach the scrim
            Object rememberedColumnSource = composer.g();
            if (rememberedColumnSource == empty) {
                rememberedColumnSource = CaseTextFieldKt.rememberInteractionSource(composer);
            }
            androidx.compose.foundation.interaction.h columnSource = (androidx.compose.foundation.interaction.h) rememberedColumnSource;
            Object rememberedClick = composer.g();
            if (rememberedClick == empty) {
                rememberedClick = new o1_2(25);
                // E() stores the new o1_2 in this slot, so later passes get the same handler back
                // from g() and do not allocate a new one.
                composer.E(rememberedClick);
            }
            ActionCallback consumeClick = (ActionCallback) rememberedClick;
            i_2.a_2 modifier = i_2.a_2.a;
            i_2 columnModifier = androidx.compose.foundation.z_2.b(modifier, columnSource, null, false, null, consumeClick, 28);
            // The children of this column are the nodes emitted before the K() that closes it: the
            // card, then the spacer, then the close button.
            androidx.compose.foundation.layout.z_2 columnPolicy = x_2.a(d_2.c, c_2.a_2.n, composer, 48);
            int columnHash = Long.hashCode(composer.v());
            b2_2 columnLocals = composer.y();
            i_2 columnMaterialized = androidx.compose.ui.h.c(composer, columnModifier);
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
            NodeUpdater.setValue(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.setValue(composer, setLocals, columnLocals);
            NodeSetupKt.applyKeyHash(columnHash, composer, setKeyHash, composer, applyNode);
            NodeUpdater.setValue(composer, setModifier, columnMaterialized);
            // Sheet card
            i_2 widthModifier = t2_2.d(modifier, 0.92F);
            float largeSize = DimensionTokens.sizeLarge;
            i_2 cardModifier = n_2.a(f_2.b(CaseTextFieldKt.withPadding(t2_2.f(t2_2.q(widthModifier,
                    0.0F, ComposeDimenUtils.dimen(composer, DimenIds.dp_343), 1), ComposeDimenUtils.dimen(composer, DimenIds.dp_348)), composer, DimenIds.dp_12),
                    ComposeColorUtils.color(4279900698L), rectangleShape), ComposeDimenUtils.dimen(composer, DimenIds.dp_1), ComposeColorUtils.color(3425248550L),
                    ShapeTokens.rounded(ComposeDimenUtils.dimen(composer, DimenIds.dp_12)));
            // The card box uses alignment c_2.a_2.a, while the scrim and close-button boxes use
            // center.
            v0_2 cardPolicy = androidx.compose.foundation.layout.l_2.d(c_2.a_2.a, false);
            int cardHash = Long.hashCode(composer.v());
            b2_2 cardLocals = composer.y();
            i_2 cardMaterialized = androidx.compose.ui.h.c(composer, cardModifier);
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
            NodeUpdater.setValue(composer, setMeasurePolicy, cardPolicy);
            NodeUpdater.setValue(composer, setLocals, cardLocals);
            NodeSetupKt.applyKeyHash(cardHash, composer, setKeyHash, composer, applyNode);
            NodeUpdater.setValue(composer, setModifier, cardMaterialized);
            // rememberLambda is keyed by -986511881 and is given a new InvestSheetContentLambda
            // built from the current field values on each pass.
            ComposableLambda sheetContent = ComposableLambdas.rememberLambda(-986511881, new InvestSheetContentLambda(items, title, showTitle, dismissible, this.loading, onConfirm, onCancel), composer);
            // fillModifier is the same modifier that sizes the scrim, and
            // DefaultComposables.lambda is the shared composable built once at class load.
            StatefulContentKt.StatefulContent(this.state, fillModifier, null, this.onDismiss, DefaultComposables.lambda, false, sheetContent, composer, 102236208, 180);
            // This K() closes the card box. The spacer and close button that follow are siblings
            // of the card inside the column.
            composer.K();
            SpacerComposables.spacer(DimenIds.dp_24, composer, modifier, composer);
            // Round close button below the card
            i_2 closeSize = t2_2.l(modifier, ComposeDimenUtils.dimen(composer, DimenIds.dp_28));
            CornerShape circle = ShapeTokens.circle;
            // The close button is clipped to circle before its background, whose own shape is
            // rectangleShape. Its dp_1 border uses circle as well.
            i_2 closeBorder = n_2.a(f_2.b(ModifierExtensions.clipTo(closeSize,
                    circle), ComposeColorUtils.color(4280427046L), rectangleShape), ComposeDimenUtils.dimen(composer, DimenIds.dp_1), ComposeColorUtils.color(2571124800L), circle);
            Object rememberedCloseSource = composer.g();
            if (rememberedCloseSource == empty) {
                rememberedCloseSource = CaseTextFieldKt.rememberInteractionSource(composer);
            }
            i_2 closeModifier = androidx.compose.foundation.z_2.b(closeBorder,
                    (androidx.compose.foundation.interaction.h) rememberedCloseSource, null, false, null, closeAction,
                    28);
            v0_2 closePolicy = androidx.compose.foundation.layout.l_2.d(center, false);
            int closeHash = Long.hashCode(composer.v());
            b2_2 closeLocals = composer.y();
            i_2 closeMaterialized = androidx.compose.ui.h.c(composer, closeModifier);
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
            NodeUpdater.setValue(composer, setMeasurePolicy, closePolicy);
            NodeUpdater.setValue(composer, setLocals, closeLocals);
            NodeSetupKt.applyKeyHash(closeHash, composer, setKeyHash, composer, applyNode);
            NodeUpdater.setValue(composer, setModifier, closeMaterialized);
            // The icon is sized dp_14 inside the dp_28 button and tinted with iconTint. The second
            // argument to g2_2.a is a fixed string.
            b closeIcon = PainterResolver.resolve(DrawableIds.invest_sheet_close_icon, 0, composer);
            long iconTint = ComposeColorUtils.color(4289241758L);
            g2_2.a(closeIcon, "\u5173\u95ed",
                    t2_2.l(modifier, ComposeDimenUtils.dimen(composer, DimenIds.dp_14)), iconTint, composer, 3128, 0);
            // These three K() calls close the close-button box, the column and the scrim box, in
            // that order. Each K() must pair with one node opened above, or the composer's group
            // structure no longer matches.
            composer.K();
            composer.K();
            composer.K();
        } else {
            // u() is the only call made when B returns false; nothing is emitted or updated on
            // that path.
            composer.u();
        }
        return f0_2.a;
    }
}
