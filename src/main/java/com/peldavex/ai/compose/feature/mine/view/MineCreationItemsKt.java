/*
 * Holds two composable renderers for the mine screen: a card for one creation item, and a
 * clickable summary row with an icon box, a title and subtitle, and a trailing arrow. Both fold
 * the incoming flags with per-argument comparison codes into a changed mask and skip the body when
 * that mask shows the expected pattern; otherwise they emit nodes. On every path both end by
 * storing a lambda with the same arguments into the scope from composer.Y() when that scope is
 * non-null. The card hands its inner layout to HomeDetailSheetLambda, while the row builds its
 * nested nodes inline.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.material3.k5_2;
import androidx.compose.material3.k7_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;

import ai.AppDatabaseHolder;
import ai.ComposeColorUtils;
import compose.ComposeNodeHelpers;
import app.audio.processing.SharedHelpers;
import dimens.ComposeDimenUtils;
import painter.PainterResolver;
import app.resources.DimenIds;
import shape.CornerShape;
import shapes.ShapeTokens;
import textfield.CaseTextFieldKt;
import compose.theme.DimensionTokens;

import com.peldavex.ai.compose.feature.home.view.HomeDetailSheetLambda;
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MineCreationItemsKt {
    /**
     * Each parameter owns a slot in flags and changed: item bits 1-2, colors bits 4-5, onClick
     * bits 7-8, onEdit bits 10-11, onShare bits 13-14 and onDelete bits 16-17. Bit 0 is kept from
     * flags.
     */
    public static final void MineCreationItemView(MineCreationItem item, k5_2 colors, Function0 onClick, Function1 onEdit, Function1 onShare, Function1 onDelete, androidx.compose.runtime.l_2 parentComposer, final int flags) {
        k5_2 cardColors;
        int dirtyMasked;
        androidx.compose.runtime.n_2 composer;
        composer = parentComposer.p(-1486129789);
        int changed;
        if ((flags & 6) == 0) {
            // When the item slot is empty, flag bit 3 (value 8) picks composer.l over composer.M
            // to compare item. A true result records 4, otherwise 2.
            changed = (((flags & 8) == 0 ? composer.M(item) : composer.l(item)) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 48) == 0) {
            // The colors slot is never compared, so an empty slot always gets the lower code 16.
            changed |= 16;
        }
        if ((flags & 384) == 0) {
            changed |= composer.l(onClick) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            changed |= composer.l(onEdit) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            changed |= composer.l(onShare) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            changed |= composer.l(onDelete) ? 131072 : 65536;
        }
        // The mask 74899 keeps bit 0 and the lower code of each slot (2, 16, 128, 1024, 8192,
        // 65536). The second argument is false only when all six lower codes are set and bit 0 is
        // clear. Example: if onClick records 256 instead of 128, changed goes from 74898 to 75026,
        // masked to 74770, which is not 74898, so the body runs.
        if (composer.B(changed & 1, (74899 & changed) != 74898)) {
            composer.x0();
            // When bit 0 of flags is set and composer.e0() is false, the caller's colors are kept;
            // otherwise the branch below computes defaults.
            if ((flags & 1) != 0 && !composer.e0()) {
                composer.u();
                // -113 clears bits 4-6, the colors slot. Both branches do this before the mask is
                // reused.
                dirtyMasked = changed & -113;
                cardColors = colors;
            } else {
                // Default card colors when none were supplied
                cardColors = androidx.compose.material3.i3_2.f(6, 2, composer);
                dirtyMasked = changed & -113;
            }
            composer.X();
            // A null item draws nothing and returns here, so the MineCreationItemContent
            // assignment at the end is never reached on this path. The lambda stored instead is a
            // MineCreationCardContent with the same arguments.
            if (item == null) {
                androidx.compose.runtime.j2_2 scope = composer.Y();
                if (scope != null) {
                    scope.d = new MineCreationCardContent(item, cardColors, onClick, onEdit, onShare, onDelete, flags);
                    return;
                }
                return;
            }
            long background = ComposeColorUtils.color(4279374354L);
            float sizeLarge = DimensionTokens.sizeLarge;
            // Two corners take the dp_16 dimension and two are 0. The final 12 is passed through
            // as is.
            CornerShape roundedCorners = ShapeTokens.roundedCorners(ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_16), ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_16), 0.0f, 0.0f, 12);
            // The card receives onClick, the resolved colors, the rounded shape and the fixed
            // background. HomeDetailSheetLambda variant 1 supplies its content with the item and
            // all four callbacks. dirtyMasked >> 6 & 14 moves the onClick slot down to bits 1-3,
            // so a code of 256 becomes 4 and 128 becomes 2, before 0x180030 is ORed in.
            androidx.compose.material3.i3_2.a(onClick, androidx.compose.foundation.layout.t2_2.d(androidx.compose.ui.i_2.a_2.a, 1.0f), cardColors, 0.0f, false, roundedCorners, background, 0L, 0.0f, 0L, null, null, null, o0.f_2.c(-1653734687, new HomeDetailSheetLambda(onClick, item, onEdit, onShare, onDelete, 1), composer), composer, dirtyMasked >> 6 & 14 | 0x180030, 7064);
        } else {
            // The skip branch reuses the given colors, so the lambda stored below carries the
            // caller's value.
            composer.u();
            cardColors = colors;
        }
        androidx.compose.runtime.j2_2 scope2 = composer.Y();
        if (scope2 == null) {
            return;
        }
        // Recompose with the same arguments
        scope2.d = new MineCreationItemContent(item, cardColors, onClick, onEdit, onShare, onDelete, flags);
    }

    /**
     * Only iconRes and onClick are compared here: iconRes takes bits 1-2 (4 or 2) and onClick bits
     * 25-26 (67108864 or 33554432). Every other slot comes only from the caller's flags.
     */
    public static final void MineSummaryRow(int iconRes, long iconBackground, long borderColor, long iconTint, String title, long titleColor, String subtitle, long subtitleColor, Function0<Unit> onClick, androidx.compose.runtime.l_2 parentComposer, final int flags) {
        androidx.compose.runtime.n_2 composer;
        composer = parentComposer.p(-1655289732);
        int changed = flags | (composer.i(iconRes) ? 4 : 2) | (composer.l(onClick) ? 67108864 : 33554432);
        // The mask 38347923 covers bit 0 and bits 1, 4, 7, 10, 13, 16, 19, 22 and 25. The body is
        // skipped only when bit 0 is clear and all nine of those lower codes are set. For
        // instance, onClick coded 67108864 instead of 33554432 leaves bit 25 clear under the mask
        // and forces the body to run.
        if (composer.B(changed & 1, (38347923 & changed) != 38347922)) {
            androidx.compose.ui.i_2.a_2 modifier = androidx.compose.ui.i_2.a_2.a;
            androidx.compose.ui.i_2 modifier2 = androidx.compose.foundation.layout.t2_2.d(modifier, 1.0f);
            float dp12 = DimensionTokens.sizeLarge;
            androidx.compose.ui.i_2 paddedModifier = SharedHelpers.applyPadding(DimenIds.dp_12, composer, modifier2);
            Object rememberedValue = composer.g();
            // The interaction source is read from composer.g(); a new one is made via
            // SharedHelpers.rememberInteractionSource only when that value equals the empty
            // sentinel. Padding from dp_12 is applied first, the click handler wraps the padded
            // modifier, and dp_8 and dp_12 go to the outer e2_2 call last.
            androidx.compose.ui.i_2 clickableModifier = androidx.compose.foundation.layout.e2_2.h(androidx.compose.foundation.z_2.b(paddedModifier, (androidx.compose.foundation.interaction.h) (rememberedValue == androidx.compose.runtime.l_2.a_2.a ? SharedHelpers.rememberInteractionSource(composer) : rememberedValue), null, false, null, onClick, 28), ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_8), ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_12));
            androidx.compose.ui.e_2.b verticalAlignment = androidx.compose.ui.c_2.a_2.k;
            androidx.compose.foundation.layout.p2_2 rowMeasurePolicy = androidx.compose.foundation.layout.n2_2.a(androidx.compose.foundation.layout.d_2.g, verticalAlignment, composer, 54);
            // Each node below repeats the same sequence: measure policy, key hash from composer.T,
            // composition local and modifier. Then composer.D(nodeFactory) runs when composer.S is
            // true, or composer.z() otherwise. Last come policy, local, key hash, init and
            // modifier, set in that order.
            int keyHash = Long.hashCode(composer.T);
            androidx.compose.runtime.b2_2 compositionLocal = composer.R();
            androidx.compose.ui.i_2 rowModifier = androidx.compose.ui.h.c(composer, clickableModifier);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
            composer.r();
            if (composer.S) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            // The setter objects fetched here are reused for every nested node below, so each is
            // read once per call.
            g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
            AppDatabaseHolder.set(composer, setMeasurePolicy, rowMeasurePolicy);
            g_2$a_2$g setCompositionLocal = androidx.compose.ui.node.g_2.a_2.e_4;
            AppDatabaseHolder.set(composer, setCompositionLocal, compositionLocal);
            Integer keyHashValue = keyHash;
            g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
            AppDatabaseHolder.setKeyHash(composer, keyHashValue, setKeyHash);
            g_2$a_2$a initNode = androidx.compose.ui.node.g_2.a_2.h_3;
            AppDatabaseHolder.initNode(composer, initNode);
            g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
            AppDatabaseHolder.set(composer, setModifier, rowModifier);

            // Icon and texts
            androidx.compose.foundation.layout.p2_2 columnMeasurePolicy = CaseTextFieldKt.columnPolicy(DimenIds.dp_12, composer, verticalAlignment, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            androidx.compose.runtime.b2_2 compositionLocal2 = composer.R();
            androidx.compose.ui.i_2 innerRowModifier = androidx.compose.ui.h.c(composer, modifier);
            composer.r();
            if (composer.S) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            AppDatabaseHolder.set(composer, setMeasurePolicy, columnMeasurePolicy);
            AppDatabaseHolder.set(composer, setCompositionLocal, compositionLocal2);
            ComposeNodeHelpers.applyKeyHash(keyHash2, composer, setKeyHash, composer, initNode);
            AppDatabaseHolder.set(composer, setModifier, innerRowModifier);

            // Icon box with background and border
            androidx.compose.ui.i_2 imageFrameModifier = androidx.compose.foundation.layout.t2_2.l(modifier, ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_32));
            androidx.compose.ui.i_2 imageModifier = androidx.compose.foundation.f_2.b(SharedHelpers.applyPadding(DimenIds.dp_8, composer, imageFrameModifier), iconBackground, androidx.compose.ui.graphics.a1_2.a);
            float borderWidth = ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_1);
            float cornerRadius = ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_8);
            imageModifier = androidx.compose.foundation.n_2.a(imageModifier, borderWidth, borderColor, ShapeTokens.roundedCorner(cornerRadius));
            androidx.compose.ui.layout.v0_2 boxMeasurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.e, false);
            int keyHash3 = Long.hashCode(composer.T);
            androidx.compose.runtime.b2_2 compositionLocal3 = composer.R();
            androidx.compose.ui.i_2 boxModifier = androidx.compose.ui.h.c(composer, imageModifier);
            composer.r();
            if (composer.S) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            AppDatabaseHolder.set(composer, setMeasurePolicy, boxMeasurePolicy);
            AppDatabaseHolder.set(composer, setCompositionLocal, compositionLocal3);
            ComposeNodeHelpers.applyKeyHash(keyHash3, composer, setKeyHash, composer, initNode);
            AppDatabaseHolder.set(composer, setModifier, boxModifier);
            // changed & 14 passes on only the iconRes slot bits. The icon itself is sized from
            // dp_16 and tinted with iconTint.
            androidx.compose.material3.g2_2.a(PainterResolver.resolve(iconRes, changed & 14, composer), null, androidx.compose.foundation.layout.t2_2.l(modifier, ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_16)), iconTint, composer, 3128, 0);
            // Pairs with the icon box node opened above.
            composer.W(true);

            // Title and subtitle column
            androidx.compose.foundation.layout.z_2 textColumnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.h(ComposeDimenUtils.resolveDimen(composer, DimenIds.dp_4)), androidx.compose.ui.c_2.a_2.m, composer, 0);
            int keyHash4 = Long.hashCode(composer.T);
            androidx.compose.runtime.b2_2 compositionLocal4 = composer.R();
            androidx.compose.ui.i_2 textColumnModifier = androidx.compose.ui.h.c(composer, modifier);
            composer.r();
            if (composer.S) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            AppDatabaseHolder.set(composer, setMeasurePolicy, textColumnPolicy);
            AppDatabaseHolder.set(composer, setCompositionLocal, compositionLocal4);
            ComposeNodeHelpers.applyKeyHash(keyHash4, composer, setKeyHash, composer, initNode);
            AppDatabaseHolder.set(composer, setModifier, textColumnModifier);
            // The title uses sp_14 and the subtitle sp_11, each with its own color argument and
            // font weight token.
            k7_2.b(title, null, titleColor, ComposeColorUtils.resolveSp(composer, DimenIds.sp_14), null, androidx.compose.ui.text.font.r_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058);
            k7_2.b(subtitle, null, subtitleColor, ComposeColorUtils.resolveSp(composer, DimenIds.sp_11), null, androidx.compose.ui.text.font.r_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058);
            // These two W(true) calls pair with the text column and then the inner row, so the
            // arrow below lands in the outer row.
            composer.W(true);
            composer.W(true);
            // The trailing arrow uses a fixed color value and sp_16.
            k7_2.b("›", null, ComposeColorUtils.color(4285756275L), ComposeColorUtils.resolveSp(composer, DimenIds.sp_16), null, androidx.compose.ui.text.font.r_2.c, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058);
            // Pairs with the outermost row opened first.
            composer.W(true);
        } else {
            composer.u();
        }
        androidx.compose.runtime.j2_2 scope = composer.Y();
        if (scope == null) {
            return;
        }
        // Recompose with the same arguments
        scope.d = new MineBadgeContent(iconRes, iconBackground, borderColor, iconTint, title, titleColor, subtitle, subtitleColor, onClick, flags);
    }

}
