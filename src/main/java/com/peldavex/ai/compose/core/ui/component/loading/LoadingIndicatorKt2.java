/*
 * Emits a column-style layout node whose content depends on a DownloadInfo style. SKELETON shows
 * text through showShimmerText. LOTTIE shows showLottieLoading, a spacer and a localized loading
 * label. LoadingIndicator first settles its arguments, then reads a hash, locals and a
 * materialized modifier, starts the node and writes them in through CallbackAdapter. It then
 * branches on the style and finally stores a restart object built from its arguments in the scope
 * returned by Y().
 */
package com.peldavex.ai.compose.core.ui.component.loading;

import a1.StringResources;

import a5.CaseTextFieldKt;

import app.ui.TextComposables;
import app.ui.TextStyleKind;

import app.audio.processing.CallbackAdapter;
import ai.ComposeColorUtils;

import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.i_2;
import androidx.compose.ui.node.c0_2$a;

import app.resources.DimenIds;
import app.resources.StringIds;

import compose.theme.DimensionTokens;

/**
 * Holds only the static LoadingIndicator function and keeps no state.
 */
public final class LoadingIndicatorKt2 {

    /**
     * App应用全局加载指示器
     * SKELETON 显示闪烁文本，LOTTIE 显示 Lottie 动画及加载文字
     *
     * @param modifier         布局修饰符，控制间距、大小等
     * @param loadingAnimStyle 加载动画样式类型，默认使用 LOTTIE 动画
     * @param animationText    加载文本内容，默认显示应用名称
     */
    public static final void LoadingIndicator(
            i_2 modifier,
            DownloadInfo loadingAnimStyle,
            String animationText,
            l_2 composer,
            int changed
    ) {
        n_2 composerThenStable = composer.p(616837355);
        // ORing with 0xb6 already supplies the masked bits 0x80, 0x10 and 0x02 that the test below
        // reads through 0x93.
        int changed$iv = changed | 0xb6;
        // Trace: changed 0 gives (0xb6 & 0x93) = 146, so the second argument is false. changed 1
        // gives 147, so it is true. Only the lowest bit of changed can alter this comparison.
        if (composerThenStable.B(changed$iv & 1, (changed$iv & 0x93) != 146)) {
            composerThenStable.x0();
            // The passed arguments are kept only when the lowest bit of changed is set and e0()
            // returns false. Otherwise all three are overwritten, so such a caller always gets
            // LOTTIE, the app_name string and i_2.a_2.a, whatever it passed.
            if ((changed & 1) != 0 && !composerThenStable.e0()) {
                composerThenStable.u();
            } else {
                // 使用默认参数
                loadingAnimStyle = DownloadInfo.LOTTIE;
                animationText = StringResources.stringResource(composerThenStable, StringIds.app_name);
                modifier = i_2.a_2.a;
            }
            composerThenStable.X();
            // The caller's modifier is chained with t2_2.c before it is materialized for the node.
            i_2 modifier2 = modifier.Z(t2_2.c);
            z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.e, androidx.compose.ui.c_2.a_2.n,
                    composerThenStable, 54);
            // hash, locals and materialized are read before the node is started and written into
            // it by the five setter calls that follow.
            int hash = Long.hashCode(composerThenStable.T);
            b2_2 locals = composerThenStable.R();
            i_2 materialized = androidx.compose.ui.h.c(composerThenStable, modifier2);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
            composerThenStable.r();
            // S chooses between D(nodeConstructor) and z(). Both paths are followed by the same
            // setter calls in the same order.
            if (composerThenStable.S) {
                composerThenStable.D(nodeConstructor);
            } else {
                composerThenStable.z();
            }
            CallbackAdapter.applyMod(composerThenStable, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy);
            CallbackAdapter.applyMod(composerThenStable, androidx.compose.ui.node.g_2.a_2.e_4, locals);
            CallbackAdapter.applyHash(composerThenStable, hash, androidx.compose.ui.node.g_2.a_2.g_4);
            CallbackAdapter.applyNodeCheck(composerThenStable, androidx.compose.ui.node.g_2.a_2.h_3);
            CallbackAdapter.applyMod(composerThenStable, androidx.compose.ui.node.g_2.a_2.d_4, materialized);
            // Each branch passes its own constant to N and closes with W(false), which keeps N and
            // W paired on every path. Any style other than these two throws kotlin.l_2 after that
            // pair.
            switch (loadingAnimStyle) {
                case SKELETON:
                    composerThenStable.N(1054366405);
                    // Only animationText is forwarded. The modifier argument of LoadingIndicator
                    // is not passed to showShimmerText.
                    LoadingIndicatorKt.showShimmerText(null, animationText, 0L, composerThenStable, 0);
                    composerThenStable.W(false);
                    break;
                case LOTTIE: {
                    composerThenStable.N(1054472673);
                    // This branch ignores animationText. The label below always comes from the
                    // loading string resource.
                    LoadingIndicatorKt.showLottieLoading(null, 0, 0.0f, composerThenStable, 0);
                    float sizeLarge = DimensionTokens.sizeLarge;
                    CaseTextFieldKt.spacer(DimenIds.dp_2, composerThenStable, i_2.a_2.a, composerThenStable);
                    String strStringResource = StringResources.stringResource(composerThenStable, StringIds.loading);
                    // The label colour is a fixed constant converted by colorFromLong, not a value
                    // taken from the arguments.
                    long textColor = ComposeColorUtils.colorFromLong(4285691775L);
                    TextComposables.styledText(strStringResource, null, null, TextStyleKind.BODY_MEDIUM, textColor, 0L,
                            0L, 0, false, 0, 0, null, null, composerThenStable, 27648, 1048550);
                    composerThenStable.W(false);
                    break;
                }
                default:
                    composerThenStable.N(1696578748);
                    composerThenStable.W(false);
                    throw new kotlin.l_2();
            }
            composerThenStable.W(true);
        } else {
            composerThenStable.u();
        }
        // The restart object receives the arguments as they stand after defaulting, together with
        // the original changed value and the constant 1.
        j2_2 scope = composerThenStable.Y();
        if (scope != null) {
            scope.d = new androidx.compose.foundation.lazy.staggeredgrid.d_2(modifier, loadingAnimStyle,
                    animationText, changed, 1);
        }
    }

}
