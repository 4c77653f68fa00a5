/*
 * Creates two shared o0.e_2 values once, when the class initializes, each wrapping its own lambda
 * together with false and a fixed int.
 */
package com.peldavex.ai.compose.core.ui.component.refresh;

import androidx.compose.foundation.x1_2;

/**
 * 刷新组件使用的 Composable lambda 单例
 */
public final class RefreshIndicatorStyles {

    public static final o0.e_2 indicatorDefault;

    public RefreshIndicatorStyles() {
        super();
    }

    static {
        indicatorDefault = new o0.e_2(new androidx.compose.material3.internal.a_2(1), false, 1366781392);
    }

    public static final o0.e_2 indicatorSecondary;

    static {
        // Static blocks run in textual order, so indicatorDefault is set before this field.
        indicatorSecondary = new o0.e_2(new x1_2((byte) 0, 3), false, 808442773);
    }
}
