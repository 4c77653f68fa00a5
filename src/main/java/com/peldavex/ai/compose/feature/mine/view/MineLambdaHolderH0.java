/*
 * Builds one o0.e_2 around an x1_2 when the class is initialised and keeps it in a static final
 * field, so every reader gets the same instance.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.foundation.x1_2;

/**
 * Holds a shared composable lambda instance.
 */
public final class MineLambdaHolderH0 {

    public static final o0.e_2 lambda;

    static {
        x1_2 libraryLambda = new x1_2((byte) 0, 7);
        lambda = new o0.e_2(
            libraryLambda, false, 1236646100);
    }
}
