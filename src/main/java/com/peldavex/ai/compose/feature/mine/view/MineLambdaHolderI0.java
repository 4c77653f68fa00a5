/*
 * Builds one o0.e_2 around a y_2(3) when the class is initialised and shares it through the static
 * final field.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.foundation.text.y_2;

public final class MineLambdaHolderI0 {

    public static final o0.e_2 lambda;

    static {
        y_2 textLambdaFn3 = new y_2(3);
        lambda = new o0.e_2(
            textLambdaFn3, false, -487118289);
    }
}
