/*
 * Lays out the under-review page inside a constraints box as a stack: a spacer, the case summary
 * card, a second spacer and a fixed notice text. The card width is a fraction of verticalScope.e()
 * and its height keeps a 313:444 ratio. A single scale factor, clamped to 0.7–1, shrinks the card
 * and both spacers together so the stack fits verticalScope.f(). The same factor is also passed
 * into CaseSummaryCard.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.AppDatabaseHolder
import ai.ComposeColorUtils
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.peldavex.ai.compose.feature.case_.view.component.ScaleAlphaAnims
import dimens.ComposeDimenUtils
import math.MathUtils
import app.resources.DimenIds
import compose.theme.DimensionTokens

/** 审核中页面内容：按可用高度缩放案件卡片，并在下方显示审核提示文字 */
class ReviewStatusBoxContent(
    val title: String,
    val subtitle: String,
    val data: Any,
    val index: Int,
    val state: ScaleAlphaAnims,
) :
    (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(verticalScope: BoxWithConstraintsScope, context: Composer, pageIndex: Int) {
        // If neither bit 2 nor bit 4 of the incoming bit field is set, 4 is added when
        // context.M(verticalScope) is true and 2 otherwise.
        var renderCount = pageIndex
        if (renderCount and 6 == 0) {
            renderCount = renderCount or if (context.M(verticalScope)) 4 else 2
        }
        // The second argument is false only when the 0x13 bits equal 18.
        if (context.B(renderCount and 1, renderCount and 0x13 != 18)) {
            // Example: e() = 375 gives containerWidth ≈ 313 and cardHeight ≈ 444, since the height
            // keeps the 313:444 ratio to the width.
            val containerWidth = verticalScope.e() * 0.83466667f
            val cardHeight = 444f * containerWidth / 313f
            val footerSpacing = DimensionTokens.sizeLarge
            val campSpacing = ComposeDimenUtils.resolveDimen(context, DimenIds.dp_76)
            val avatarSpacing = ComposeDimenUtils.resolveDimen(context, DimenIds.dp_44)
            val titleSpacing = ComposeDimenUtils.resolveDimen(context, DimenIds.dp_40)
            // unitHeight is the unscaled stack height and includes titleSpacing. If the three
            // dimens resolve to 76, 44 and 40, the example gives 76 + 444 + 44 + 40 = 604.
            val unitHeight = campSpacing + cardHeight + avatarSpacing + titleSpacing
            val baseScale = verticalScope.f() / unitHeight
            // Continuing the example, f() = 500 gives about 0.83, which is kept. f() = 300 gives
            // about 0.50, which is raised to 0.7, so the stack (about 423) is then taller than
            // f(). Any f() above 604 is capped at 1, so content never grows.
            val targetScale = MathUtils.clamp(baseScale, 0.7f, 1f)
            val boxModifier =
                androidx.compose.foundation.i1_2.c(
                    androidx.compose.foundation.layout.t2_2.c,
                    androidx.compose.foundation.i1_2.b(context),
                    true,
                )
            val boxPolicy =
                androidx.compose.foundation.layout.x_2.a(
                    androidx.compose.foundation.layout.d_2.c,
                    androidx.compose.ui.c_2.a_2.n,
                    context,
                    48
                )
            val persistHash = java.lang.Long.hashCode(context.v())
            val persistCompositionLocalMap = context.y()
            val boxResolveModifier = androidx.compose.ui.h.c(context, boxModifier)
            val columnFactory = androidx.compose.ui.node.g_2.a_2.b_3
            if (context.t() == null) {
                androidx.compose.runtime.e3_2.f()
            } else {
                context.r()
            }
            if (context.m()) {
                context.D(columnFactory)
            } else {
                context.z()
            }
            AppDatabaseHolder.setUpdate(context, androidx.compose.ui.node.g_2.a_2.f_4, boxPolicy)
            AppDatabaseHolder.setUpdate(context, androidx.compose.ui.node.g_2.a_2.e_4, persistCompositionLocalMap)
            AppDatabaseHolder.setIntUpdate(context, persistHash, androidx.compose.ui.node.g_2.a_2.g_4)
            AppDatabaseHolder.initUpdate(context, androidx.compose.ui.node.g_2.a_2.h_3)
            AppDatabaseHolder.setUpdate(context, androidx.compose.ui.node.g_2.a_2.d_4, boxResolveModifier)
            // The top gap shrinks by the same factor as the card, so 76 at a scale of 0.83 becomes
            // about 63.
            val resolvedCampSpacing = campSpacing * targetScale
            androidx.compose.foundation.layout.e2_2.c(
                context,
                androidx.compose.foundation.layout.t2_2.f(Modifier, resolvedCampSpacing)
            )
            // Width and height share one factor, so the 313:444 ratio survives clamping.
            val resolvedWidth = containerWidth * targetScale
            val resolvedHeight = cardHeight * targetScale
            val cardModifier =
                androidx.compose.foundation.layout.t2_2.f(
                    androidx.compose.foundation.layout.t2_2.p(Modifier, resolvedWidth),
                    resolvedHeight
                )
            CaseSummaryCard(
                title,
                subtitle,
                data,
                index,
                state,
                cardModifier,
                targetScale,
                context,
                32768
            )
            // The gap under the card is scaled the same way as the top gap.
            val resolvedAvatarSpacing = avatarSpacing * targetScale
            androidx.compose.foundation.layout.e2_2.c(
                context,
                androidx.compose.foundation.layout.t2_2.f(Modifier, resolvedAvatarSpacing)
            )
            // The notice uses a fixed colour, sp_14 size and sp_20 line height. Its message is
            // constant and does not depend on title, subtitle or data.
            val textColor = ComposeColorUtils.colorOf(4288254076L)
            val textSize = ComposeColorUtils.resolveSp(context, DimenIds.sp_14)
            val lineHeight = ComposeColorUtils.resolveSp(context, DimenIds.sp_20)
            androidx.compose.material3.k7_2.b(
                "官方审核案件中...\n(审核状态可在我的案件中查看)",
                androidx.compose.foundation.layout.t2_2.d(Modifier, 1f),
                textColor,
                textSize,
                null,
                null,
                null,
                0L,
                null,
                s1.h(3),
                lineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                context,
                438,
                0,
                259048
            )
            context.K()
        } else {
            // When B returns false, nothing is laid out; only context.u() is called.
            context.u()
        }
        return Unit
    }
}
