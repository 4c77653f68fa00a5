/*
 * Creates a single o0.e_2 once, when the class is initialized, and exposes it through composable.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class MaterialComposableCache {
    public static final o0.e_2 composable;

    static {
        androidx.compose.material3.internal.a_2 content = new androidx.compose.material3.internal.a_2(3);
        composable = new o0.e_2(content, false, -253634989);
    }
}
