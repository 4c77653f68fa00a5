/*
 * Shows a loading dialog driven by LoadingManager.state. LoadingOverlay collects that state and,
 * when its visible flag is set, calls window.a_2.a with three things: a remembered dismiss
 * callback, an m_2 built with three false flags, and a LoadingLambda of variant 0 over the
 * collected holder. The colour constants are read by that lambda's overlay, card, indicator and
 * message. When the state is not visible, nothing is emitted.
 */
package com.peldavex.ai.compose.core.ui.component.loading;

import ai.ComposeColorUtils;

import androidx.compose.foundation.gestures.x_2;
import androidx.compose.foundation.lazy.layout.j1_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.window.m_2;

import com.peldavex.ai.manager.LoadingManager;
import com.peldavex.ai.manager.LoadingUiState;

import fj.ActionCallback;

import o0.ComposableLambdas;

/**
 * @描述 加载动画
 */
public final class LoadingOverlayKt {

    /** 背景遮罩颜色（半透明黑色） */
    public static final long overlayColor = ComposeColorUtils.colorFromInt(1711276032);

    /** 卡片背景颜色 */
    public static final long cardColor = ComposeColorUtils.colorFromLong(4062060062L);

    /** 指示器颜色 */
    public static final long indicatorColor = ComposeColorUtils.colorFromLong(4290746735L);

    /** 指示器轨道颜色 */
    public static final long indicatorTrackColor = ComposeColorUtils.colorFromInt(868194671);

    /** 文字颜色 */
    public static final long textColor = ComposeColorUtils.colorFromLong(4293255905L);

    /**
     * @描述 The loading overlay composable, displayed in a dialog when visible.
     */
    public static final void LoadingOverlay(l_2 composer, int i) {
        n_2 restartComposer = composer.p(1423288751);
        // B receives i & 1 and whether i is non-zero. With i 0 the second argument is false; any
        // other value makes it true.
        if (restartComposer.B(i & 1, i != 0)) {
            l1_2 collect = e3_2.a(LoadingManager.state, restartComposer);
            // An invisible state returns early after setting hiddenScope.d, so the restart
            // registration at the end of the method is not reached on that path.
            if (!((LoadingUiState) collect.getValue()).visible) {
                j2_2 hiddenScope = restartComposer.Y();
                if (hiddenScope != null) {
                    hiddenScope.d = new androidx.compose.foundation.lazy.grid.l_2(i, 3);
                    return;
                }
                return;
            }
            // The dismiss callback is built once and stored with E. Later runs reuse it because
            // g() then returns it instead of l_2.a_2.a.
            Object onDismiss = restartComposer.g();
            if (onDismiss == l_2.a_2.a) {
                onDismiss = new x_2(9);
                restartComposer.E(onDismiss);
            }
            // The content lambda wraps the same collected holder whose visible flag was just
            // checked, so the message shown comes from that same state.
            androidx.compose.ui.window.a_2.a((ActionCallback) onDismiss, new m_2(false, false, false),
                    ComposableLambdas.composableLambda(-117493960, new LoadingLambda(collect, 0), restartComposer),
                    restartComposer, 438, 0);
        } else {
            restartComposer.u();
        }
        j2_2 scope = restartComposer.Y();
        if (scope == null) {
            return;
        }
        // On this path the restart object is a j1_2 with the incoming i and 2. The hidden path
        // uses a grid l_2 with i and 3 instead.
        scope.d = new j1_2(i, 2);
    }
}
