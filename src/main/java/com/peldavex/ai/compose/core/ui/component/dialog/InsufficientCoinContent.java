/*
 * Composable lambda whose kind field picks a branch in invoke. Only the case 0 branch builds its
 * layout inline; the other branches pass onRecharge and onClose, in that order, to
 * HelpCenterScreen or RankHeader. The inline layout nests four containers: a full-screen scrim, a
 * fixed-width card, a column and a button. Each container is emitted with the same sequence of
 * composer calls, and the coin artwork is placed in the card after the column. Every dimension is
 * a literal multiplied by DimensionTokens.screenScale(composer), and text sizes go through
 * DimensionTokens.scaledSp. As a result, one scale factor resizes the whole dialog together.
 */
package com.peldavex.ai.compose.core.ui.component.dialog;

import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x1_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.z_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.graphics.t0_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.text.font.r_2;

import com.peldavex.ai.compose.feature.case_.view.HelpCenterScreenKt;

import compose.theme.DimensionTokens;

import functions.ActionCallback;
import functions.Function2;

import holders.AppDatabaseHolder;

import kotlin.Unit;

import modifiers.ModifierExtensions;

import app.ui.nav.NavBarColor;

import nodes.NodeUpdater;

import painter.PainterResolver;

import app.rank.ui.RankScreenKt2;

import app.resources.DrawableIds;

import scene.SceneAction;

import shapes.ShapeTokens;

import text.TextAppearance;

import textfield.CaseTextFieldKt;

public final class InsufficientCoinContent implements Function2 {
    public final ActionCallback onClose;
    public final ActionCallback onRecharge;
    // 0 renders the insufficient-coin dialog, 1 the help center, anything else the rank header.
    public final int kind;

    /**
     * This two-argument form fixes kind at 0, so it always produces the inline dialog.
     */
    public InsufficientCoinContent(ActionCallback onRecharge, ActionCallback onClose) {
        this.kind = 0;
        this.onRecharge = onRecharge;
        this.onClose = onClose;
    }

    /**
     * The third parameter is ignored and kind is stored as given. Values 1 and anything other than
     * 0 reach the delegating branches.
     */
    public InsufficientCoinContent(ActionCallback onRecharge, ActionCallback onClose, int unused, int kind) {
        this.kind = kind;
        this.onRecharge = onRecharge;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ActionCallback actionCallback;
        l_2 composer;
        switch (this.kind) {
            case 1: {
                actionCallback = this.onRecharge;
                ActionCallback actionCallback2 = this.onClose;
                composer = (l_2) p1;
                // The incoming changed int is unboxed and dropped. HelpCenterScreen gets a fixed
                // h.a(55) value, with onRecharge as its first callback and onClose as its second.
                int n = (Integer) p2;
                HelpCenterScreenKt.HelpCenterScreen(actionCallback, actionCallback2, composer, androidx.compose.runtime.h.a(55));
                return Unit.INSTANCE;
            }
            // default appears before case 0, but Java still matches case 0 by value. This branch
            // therefore runs only for kinds other than 0 and 1, and it passes the callbacks to
            // RankHeader in the same order as the help center branch.
            default: {
                actionCallback = this.onRecharge;
                ActionCallback actionCallback3 = this.onClose;
                composer = (l_2) p1;
                int n2 = (Integer) p2;
                RankScreenKt2.RankHeader(actionCallback, actionCallback3, composer, androidx.compose.runtime.h.a(55));
                return Unit.INSTANCE;
            }
            case 0: {
                composer = (l_2) p1;
                int changed = (Integer) p2;
                // These boxed numbers are reused below. padding (12) also sets the message font
                // size and the button corner radius, and textGap (20) sets both gaps around the
                // message.
                Number textGap = 20;
                Integer titleSize = 24;
                Number padding = 12;
                // The layout is built only when composer.B returns true. Its second argument is
                // false only when the low two bits of changed equal 2: changed = 2 gives 2 & 3 =
                // 2, so false is passed, while changed = 0 or 1 passes true.
                if (composer.B(changed & 1, (changed & 3) != 2)) {
                    // The navigation bar call runs first, with color argument 0L, before any
                    // container is emitted.
                    NavBarColor.applyNavBarColor(0L, composer, 0);
                    // Full-screen scrim behind the card.
                    k0_2 fillMaxSize = t2_2.c;
                    long scrimColor = BalanceInsufficientDialogKt.ScrimColor;
                    g1_2 rectangleShape = a1_2.a;
                    androidx.compose.ui.i_2 scrimBackground = androidx.compose.foundation.f_2.b(fillMaxSize, scrimColor, rectangleShape);
                    // composer.g() is compared to the sentinel l_2.a_2.a. Only on that sentinel is
                    // a fresh interaction source created; otherwise the returned object is reused.
                    // The card and the button repeat this same check.
                    Object rememberedScrim = composer.g();
                    l_2.a_2.a empty = l_2.a_2.a;
                    // Taps on the scrim run onClose, while the button further down runs
                    // onRecharge.
                    androidx.compose.ui.i_2 scrimModifier = z_2.b(scrimBackground,
                            (androidx.compose.foundation.interaction.h) (rememberedScrim == empty
                                    ? CaseTextFieldKt.rememberInteractionSource(composer) : rememberedScrim), null, false,
                            null, this.onClose, 28);
                    androidx.compose.ui.e_2 center = androidx.compose.ui.c_2.a_2.e;
                    v0_2 scrimPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
                    // Long.hashCode folds the 64-bit value into an int by xoring its two halves;
                    // for example, 0x100000002L gives 1 ^ 2 = 3.
                    int scrimKeyHash = Long.hashCode(composer.v());
                    b2_2 scrimLocals = composer.y();
                    androidx.compose.ui.i_2 scrimMaterialized = androidx.compose.ui.h.c(composer, scrimModifier);
                    g_2.F.getClass();
                    // nodeFactory and the g_2.a_2 setter objects read here are reused by all four
                    // containers below.
                    c0_2.a nodeFactory = g_2.a_2.b_3;
                    // If composer.t() is null, the throw null after e3_2.f() keeps this path from
                    // falling through: should f() return, a NullPointerException is raised.
                    if (composer.t() == null) {
                        e3_2.f();
                        throw null;
                    }
                    composer.r();
                    // composer.m() chooses between composer.D(nodeFactory) and composer.z(), and
                    // the setter calls that follow run in both cases.
                    if (composer.m()) {
                        composer.D(nodeFactory);
                    } else {
                        composer.z();
                    }
                    g_2.a_2.e setMeasurePolicy = g_2.a_2.f_4;
                    // The measure policy, locals, key hash, attach block and materialized modifier
                    // are written in this order. The card, column and button keep the same order.
                    AppDatabaseHolder.setValue(composer, setMeasurePolicy, scrimPolicy);
                    g_2.a_2.g setLocals = g_2.a_2.e_4;
                    AppDatabaseHolder.setValue(composer, setLocals, scrimLocals);
                    Integer scrimKey = scrimKeyHash;
                    g_2.a_2.b setKeyHash = g_2.a_2.g_4;
                    AppDatabaseHolder.setIntValue(composer, scrimKey, setKeyHash);
                    g_2.a_2.a onAttach = g_2.a_2.h_3;
                    AppDatabaseHolder.setBlock(composer, onAttach);
                    g_2.a_2.f setModifier = g_2.a_2.d_4;
                    AppDatabaseHolder.setValue(composer, setModifier, scrimMaterialized);

                    // Card container.
                    Number cardWidth = 288;
                    float sizeLarge = DimensionTokens.sizeLarge;
                    // Card width is 288 × screenScale, so a scale of 1.5 gives 432. The second
                    // offset argument, 51.5 × scale, is positive here, while the artwork later
                    // uses the same x1_2.c call with a negative value.
                    float cardWidthScaled = cardWidth.floatValue() * DimensionTokens.screenScale(composer);
                    androidx.compose.ui.i_2.a_2 modifier = androidx.compose.ui.i_2.a_2.a;
                    androidx.compose.ui.i_2 cardContainer = x1_2.c(t2_2.p(modifier, cardWidthScaled), 0.0F,
                            DimensionTokens.screenScale(composer) * 51.5F, 1);
                    // The card uses alignment c_2.a_2.a, rather than the center alignment used by
                    // the scrim and the button.
                    v0_2 cardPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
                    int cardKeyHash = Long.hashCode(composer.v());
                    b2_2 cardLocals = composer.y();
                    androidx.compose.ui.i_2 cardMaterialized = androidx.compose.ui.h.c(composer, cardContainer);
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
                    AppDatabaseHolder.setValue(composer, setMeasurePolicy, cardPolicy);
                    AppDatabaseHolder.setValue(composer, setLocals, cardLocals);
                    // applyNodeLayers takes the key hash together with both the key-hash setter
                    // and the attach block. It replaces the separate setIntValue and setBlock
                    // calls made for the scrim, and the column and button use it the same way.
                    NodeUpdater.applyNodeLayers(cardKeyHash, composer, setKeyHash, composer, onAttach);
                    AppDatabaseHolder.setValue(composer, setModifier, cardMaterialized);
                    androidx.compose.ui.i_2 cardFill = t2_2.d(modifier, 1.0F);
                    // The corner radius is 11 × scale. The clip wraps the full-width modifier
                    // before DarkGrayColor is applied around it.
                    float cardCorner = Integer.valueOf(11).floatValue();
                    androidx.compose.ui.i_2 cardBackground = androidx.compose.foundation.f_2.b(ModifierExtensions.clip(cardFill,
                            ShapeTokens.cornerRadius(DimensionTokens.screenScale(composer) * cardCorner)),
                            BalanceInsufficientDialogKt.DarkGrayColor, rectangleShape);
                    Object rememberedCard = composer.g();
                    androidx.compose.foundation.interaction.h cardInteraction = (androidx.compose.foundation.interaction.h) (rememberedCard
                            == empty ? CaseTextFieldKt.rememberInteractionSource(composer) : rememberedCard);
                    // The card's click action is created once as SceneAction(11), when
                    // composer.g() returns the sentinel, and is stored with composer.E. This keeps
                    // it separate from the scrim's onClose.
                    Object cardClick = composer.g();
                    if (cardClick == empty) {
                        cardClick = new SceneAction(11);
                        composer.E(cardClick);
                    }
                    androidx.compose.ui.i_2 cardClickable = z_2.b(cardBackground, cardInteraction, null, false, null, (ActionCallback) cardClick, 28);
                    float paddingStart = padding.floatValue();
                    float startScaled = DimensionTokens.screenScale(composer) * paddingStart;
                    float paddingEnd = padding.floatValue();
                    float endScaled = DimensionTokens.screenScale(composer) * paddingEnd;
                    float paddingBottom = Integer.valueOf(17).floatValue();
                    // Padding is 12 × scale at start and end, 0 at the top and 17 × scale at the
                    // bottom, applied outside the clickable modifier.
                    androidx.compose.ui.i_2 cardPadded = e2_2.k(cardClickable, startScaled, 0.0F, endScaled,
                            DimensionTokens.screenScale(composer) * paddingBottom, 2);

                    // Column holding title, message and the recharge button.
                    androidx.compose.foundation.layout.z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c,
                            androidx.compose.ui.c_2.a_2.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.v());
                    b2_2 columnLocals = composer.y();
                    androidx.compose.ui.i_2 columnMaterialized = androidx.compose.ui.h.c(composer, cardPadded);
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
                    AppDatabaseHolder.setValue(composer, setMeasurePolicy, columnPolicy);
                    AppDatabaseHolder.setValue(composer, setLocals, columnLocals);
                    NodeUpdater.applyNodeLayers(columnKeyHash, composer, setKeyHash, composer, onAttach);
                    AppDatabaseHolder.setValue(composer, setModifier, columnMaterialized);
                    float topSpace = Integer.valueOf(79).floatValue();
                    // A 79 × scale space comes before the title. The 20 × scale textGap is then
                    // used after the title and again after the message.
                    e2_2.c(composer, t2_2.f(modifier, DimensionTokens.screenScale(composer) * topSpace));
                    t0_2 gradientBrush = BalanceInsufficientDialogKt.GradientBrush;
                    long titleFontSize = DimensionTokens.scaledSp(titleSize, composer);
                    long titleLineHeight = DimensionTokens.scaledSp(titleSize, composer);
                    r_2 bold = r_2.h;
                    // The title uses the gradient brush, with titleSize (24) passed through
                    // scaledSp for both font size and line height, so the two are equal.
                    TextAppearance titleStyle = new TextAppearance(gradientBrush, titleFontSize, bold, null, 0L, titleLineHeight, 33226738);
                    k7_2.b("\u91d1\u5e01\u4f59\u989d\u4e0d\u8db3", t2_2.d(modifier, 1.0F), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 131068);
                    float titleGap = textGap.floatValue();
                    e2_2.c(composer, t2_2.f(modifier, DimensionTokens.screenScale(composer) * titleGap));
                    // The message font size reuses padding (12), its line height is 16, and it
                    // uses the same gradient brush as the title.
                    long messageFontSize = DimensionTokens.scaledSp(padding, composer);
                    long messageLineHeight = DimensionTokens.scaledSp(16, composer);
                    TextAppearance messageStyle = new TextAppearance(gradientBrush, messageFontSize, null, null, 0L, messageLineHeight, 33226746);
                    k7_2.b("\u5f53\u524d\u5269\u4f59\u91d1\u5e01\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c\u540e\u7ee7\u7eed",
                            t2_2.d(modifier, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            messageStyle, composer, 54, 0, 131068);
                    float messageGap = textGap.floatValue();
                    e2_2.c(composer, t2_2.f(modifier, DimensionTokens.screenScale(composer) * messageGap));

                    // Recharge button.
                    androidx.compose.ui.i_2 buttonFill = t2_2.d(modifier, 1.0F);
                    float buttonHeight = Integer.valueOf(45).floatValue();
                    // The button fills the width and is 45 × scale tall, with corners of 12 ×
                    // scale and the gradient brush as its background. Its clickable runs
                    // onRecharge.
                    androidx.compose.ui.i_2 buttonSized = t2_2.f(buttonFill, DimensionTokens.screenScale(composer) * buttonHeight);
                    float buttonCorner = padding.floatValue();
                    androidx.compose.ui.i_2 buttonBackground = androidx.compose.foundation.f_2.a(ModifierExtensions.clip(buttonSized,
                            ShapeTokens.cornerRadius(DimensionTokens.screenScale(composer) * buttonCorner)), gradientBrush, null, 6);
                    Object rememberedButton = composer.g();
                    androidx.compose.ui.i_2 buttonClickable = z_2.b(buttonBackground,
                            (androidx.compose.foundation.interaction.h) (rememberedButton == empty
                                    ? CaseTextFieldKt.rememberInteractionSource(composer) : rememberedButton), null, false,
                            null, this.onRecharge, 28);
                    v0_2 buttonPolicy = androidx.compose.foundation.layout.l_2.d(center, false);
                    int buttonKeyHash = Long.hashCode(composer.v());
                    b2_2 buttonLocals = composer.y();
                    androidx.compose.ui.i_2 buttonMaterialized = androidx.compose.ui.h.c(composer, buttonClickable);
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
                    AppDatabaseHolder.setValue(composer, setMeasurePolicy, buttonPolicy);
                    AppDatabaseHolder.setValue(composer, setLocals, buttonLocals);
                    NodeUpdater.applyNodeLayers(buttonKeyHash, composer, setKeyHash, composer, onAttach);
                    AppDatabaseHolder.setValue(composer, setModifier, buttonMaterialized);
                    // The button label is drawn in NearBlackColor at 14 with a 21 line height,
                    // unlike the gradient-brush title and message.
                    long nearBlack = BalanceInsufficientDialogKt.NearBlackColor;
                    long buttonFontSize = DimensionTokens.scaledSp(14, composer);
                    long buttonLineHeight = DimensionTokens.scaledSp(21, composer);
                    k7_2.b("\u7acb\u5373\u5145\u503c", null, nearBlack, buttonFontSize, null, r_2.e, null, 0L, null, null,
                            buttonLineHeight, 0, false, 1, 0, null, null, composer, 1573254, 24576, 243626);
                    // Four containers opened with composer.r() above are followed by four K()
                    // calls in total. These two come right after the button label, and the
                    // remaining two come after the artwork.
                    composer.K();
                    composer.K();

                    // Coin artwork overlapping the top edge of the card.
                    androidx.compose.ui.graphics.painter.b art = PainterResolver.resolve(DrawableIds.coin_insufficient_art, 0, composer);
                    androidx.compose.ui.e_2 topCenter = androidx.compose.ui.c_2.a_2.b;
                    // The artwork is emitted between the second and third K() calls and aligned
                    // with topCenter through q_2.a.a.
                    androidx.compose.ui.i_2 artAligned = q_2.a.a(modifier, topCenter);
                    float artOffset = Integer.valueOf(103).floatValue();
                    // The offset is -(103 × scale), so at scale 1 the art moves 103 units in the
                    // opposite sense to the card's 51.5.
                    androidx.compose.ui.i_2 artOffsetModifier = x1_2.c(artAligned, 0.0F, -(DimensionTokens.screenScale(composer) * artOffset), 1);
                    float artWidth = Integer.valueOf(198).floatValue();
                    // The width is 198 × scale, and 1.0209556 is passed along with it to f_2.a.
                    // The content description is null.
                    androidx.compose.foundation.t0_2.a(art, null,
                            androidx.compose.foundation.layout.f_2.a(t2_2.p(artOffsetModifier, DimensionTokens.screenScale(composer) * artWidth),
                                    1.0209556F, false), null, androidx.compose.ui.layout.l_2.a_2.b, 0.0F, null, composer, 24632,
                            104);
                    composer.K();
                    composer.K();
                } else {
                    // When composer.B returns false, the whole dialog, including the navigation
                    // bar call, is skipped and only composer.u() runs.
                    composer.u();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
