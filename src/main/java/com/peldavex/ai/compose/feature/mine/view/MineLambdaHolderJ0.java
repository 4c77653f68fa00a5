/*
 * Builds one o0.e_2 around a grid l_2(11) when the class is initialised and shares it through the
 * static final field.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.foundation.lazy.grid.l_2;

public final class MineLambdaHolderJ0 {

    public static final o0.e_2 lambda;

    static {
        l_2 lazyGridSwitchLambda = new l_2(11);
        lambda = new o0.e_2(
            lazyGridSwitchLambda, false, 416888178);
    }
}
