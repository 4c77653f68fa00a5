/*
 * Builds one o0.e_2 in the static initializer when the class is first initialized, and shares that
 * instance through composable.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class FoundationComposableCache {
    public static final o0.e_2 composable;

    static {
        androidx.compose.foundation.text.selection.v_2 content = new androidx.compose.foundation.text.selection.v_2(1);
        composable = new o0.e_2(content, false, 180462573);
    }
}
