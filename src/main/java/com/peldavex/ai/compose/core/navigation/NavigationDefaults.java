/*
 * Holds one shared ComposableLambda, built once in the static initializer around a
 * NavigationContentLambda of kind 0.
 */
package com.peldavex.ai.compose.core.navigation;

import composable.ComposableLambda;

public final class NavigationDefaults {

    /**
     * 默认的可组合内容
     */
    public static final ComposableLambda defaultModifier;

    static {
        NavigationContentLambda content = new NavigationContentLambda(0);
        defaultModifier = new ComposableLambda(content, false, 419402239);
    }
}
